/*
 * Single helper that divides floats through BigDecimal.
 */
package com.telmetia.boomoji.homes.camera.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for the camera's aspect ratios.
 */
public class ArithUtil {

    private static final int DIV_SCALE = 10;

    /**
     * v1 / v2 rounded half up to ten decimal places, e.g. div(9, 16) is 0.5625.
     */
    public static float div(float v1, float v2) {
        // Float.toString gives the short decimal form, for example 0.1 rather than the float's
        // exact binary expansion. A zero v2 makes divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.divide(b2, DIV_SCALE, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
