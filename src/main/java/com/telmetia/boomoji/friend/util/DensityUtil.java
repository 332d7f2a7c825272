/*
 * Thin wrapper that forwards dp-to-pixel conversion to DevUtil, giving friend code its own entry
 * point.
 */
package com.telmetia.boomoji.friend.util;

import android.content.Context;

import com.telmetia.boomoji.util.generalutils.DevUtil;

/**
 * Unit conversion.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return DevUtil.dip2px(context, dp);
    }
}
