/*
 * Scales each page by its distance from the centre to give a card look. No scaling happens until
 * showTransformer installs the transformer.
 */
package com.telmetia.boomoji.video.vrfilm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card pager: the pages beside the centred one are drawn smaller.
 */
public class VrFilmViewPager extends ViewPager {

    public VrFilmViewPager(Context context) {
        super(context);
    }

    public VrFilmViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shrinks each page by up to scale (0.2 draws a neighbouring page at 80 %) as it moves away
     * from the centre.
     */
    public void showTransformer(final float scale) {
        // false keeps the normal page drawing order.
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is 0 for the centred page and ±1 one page away; clamping at 1 keeps
                // farther pages at the smallest size. E.g. scale 0.2 at position -0.5 gives 1 -
                // 0.2*0.5 = 0.9.
                float offset = Math.min(Math.abs(position), 1f);
                float s = 1f - scale * offset;
                page.setScaleX(s);
                page.setScaleY(s);
            }
        });
    }
}
