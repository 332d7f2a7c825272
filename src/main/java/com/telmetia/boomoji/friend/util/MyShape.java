/*
 * A ShapeDrawable shape that fills a circle in one fixed color, sized by the width given at
 * construction.
 */
package com.telmetia.boomoji.friend.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public class MyShape extends Shape {

    private int color;
    private int width;
    private Context context;

    public MyShape(Context context,int color,int width) {
        this.context=context;
        this.color=color;
        this.width=width;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        // A corner radius of half the width turns the width-by-width square into a circle. Integer
        // division rounds odd widths down, so a width of 45 gives a radius of 22.
        canvas.drawRoundRect(new RectF(0,0,this.width,this.width),this.width/2,this.width/2, paint);
    }
}
