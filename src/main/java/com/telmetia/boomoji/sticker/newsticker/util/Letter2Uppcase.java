/*
 * Display-only mapping of a-z to A-Z: the base class swaps each character found in getOriginal for
 * the one at the same position in getReplacement, so every other character, accented ones
 * included, shows unchanged.
 */
package com.telmetia.boomoji.sticker.newsticker.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows a text in capitals without changing it: the tag list keeps tags as typed.
 */
public class Letter2Uppcase extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
