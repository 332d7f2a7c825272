/*
 * Draws one filled pie sector over the view's whole bounds. setProgress clamps the value to 0..100
 * and invalidates the view, so onDraw repaints with the new sweep.
 */
package com.telmetia.boomoji.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress shade laid over an avatar while it loads: a dark sector covering progress
 * percent of the circle (100 covers it all), drawn clockwise from the top.
 */
public class CustomProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 100, so the view is fully shaded until the first update.
     */
    private int progress = 100;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 150 of 255 makes a semi-transparent black.
        paint.setColor(Color.argb(150, 0, 0, 0));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        oval.set(0, 0, getWidth(), getHeight());
        // -90 degrees starts at the top and the sweep is progress*3.6 degrees, e.g. 25 gives 90, a
        // quarter; useCenter true closes the arc into a sector.
        canvas.drawArc(oval, -90, progress * 360f / 100, true, paint);
    }
}
