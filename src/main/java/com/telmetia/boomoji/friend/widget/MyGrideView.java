package com.telmetia.boomoji.friend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGrideView extends GridView {

    public MyGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyGrideView(Context context) {
        super(context);
    }

    public MyGrideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with the largest possible height so all rows are laid out (e.g. inside a scrolling parent)
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
