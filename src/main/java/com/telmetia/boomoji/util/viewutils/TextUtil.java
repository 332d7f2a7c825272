/*
 * Tests whether a string is null or has no characters.
 */
package com.telmetia.boomoji.util.viewutils;

/**
 * Text checks.
 */
public class TextUtil {

    /**
     * True for null and for "".
     */
    public static boolean isNull(String text) {
        // Whitespace counts as text, so " " returns false.
        return text == null || text.length() == 0;
    }
}
