/*
 * Scales by the system display density, so 8 dp is 24 px at density 3; the result is not rounded.
 */
package com.telmetia.boomoji.subscription.util;

import android.content.res.Resources;

/**
 * Unit conversion at the device's screen density; needs no context.
 */
public class DisplayUtil {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
