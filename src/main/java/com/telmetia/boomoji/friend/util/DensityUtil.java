package com.telmetia.boomoji.friend.util;

import android.content.Context;

/**
 * Unit conversion.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
