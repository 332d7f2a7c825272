/*
 * Two static conversions that keep no state.
 */
package com.telmetia.boomoji.photo.edit.activity.util;

/**
 * Conversions between "#rrggbb" colour strings, packed ints and their red, green and blue parts.
 */
public class ColorUtil {

    /**
     * "#rrggbb" or "#aarrggbb" (the "#" may be left out) to a packed colour; six digits give an
     * opaque colour.
     */
    public static int hex2Int(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        // Parsed as a long so that eight digits with a high alpha, such as "#80FF0000", fit; the
        // cast below keeps the low 32 bits.
        long value = Long.parseLong(digits, 16);
        if (digits.length() <= 6) {
            value |= 0xFF000000L;
        }
        return (int) value;
    }

    /**
     * A packed colour to {red, green, blue}, each 0 to 255.
     */
    public static int[] int2Rgb(int color) {
        // Example: 0xFF336699 gives {51, 102, 153}, and the alpha byte is dropped.
        return new int[]{(color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF};
    }
}
