/*
 * Scales ViewPager pages by their distance from the center: the centered page is at full size, and
 * pages shrink linearly to 0.8 at one page away. Height is always scaled; width is scaled only
 * when isFill is true.
 */
package com.telmetia.boomoji.homes.edit.adapter.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer{
    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.8f;
    private boolean isFill;

    public ScalePageTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Clamping to [-1, 1] keeps every page at least at MIN_SCALE.
        if (position<-1){//[-Infinity,-1) //即将离开
            position = -1;
        } else if (position>1){//(1,+Infinity] //完全离开
            position = 1;
        }

        // This is 1 minus |position|; for example, -0.5 gives 0.5.
        float tempScale = position < 0 ? 1 + position : 1 - position;

        float slope = (MAX_SCALE - MIN_SCALE) /1;
        // 0.8 plus 0.5 times 0.2 gives 0.9 for a page half a page away.
        float scaleValue = MIN_SCALE + tempScale * slope;

        if (isFill)
        {
            page.setScaleX(scaleValue);
        }
        page.setScaleY(scaleValue);

    }
}
