/*
 * Maps names to section letters: check tests for one upper-case letter, isChineseChar tests the
 * range of the first character, and getPinYinHeadChar replaces each hanzi with a lower-case letter
 * found by a linear search of GB2312 codes.
 */
package com.telmetia.boomoji.management.utils;

import java.nio.charset.Charset;

/**
 * Letters for sorting names into alphabetic sections.
 */
public class StringUtils {

    /**
     * First GB2312 code of each pinyin initial in the level-1 hanzi block, which GB2312 orders by
     * pinyin. There are no hanzi that start with i, u or v.
     */
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * There are 23 letters and 24 bounds: letter i covers codes from bound i up to, but not
     * including, bound i+1, so the last bound only closes the range of z.
     */
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

    /**
     * True when s is one letter A-Z.
     */
    public static boolean check(String s) {
        // Upper case only, so "a", "AB" and "" all give false.
        return s != null && s.matches("[A-Z]");
    }

    /**
     * True when s starts with a CJK ideograph.
     */
    public static boolean isChineseChar(String s) {
        return s != null && !s.isEmpty() && s.charAt(0) >= 0x4E00 && s.charAt(0) <= 0x9FA5;
    }

    /**
     * The pinyin initial of each common hanzi in s, other characters as they are; "zhang san" style
     * names give "zs". Rare hanzi outside GB2312 level 1 are kept unchanged.
     */
    public static String getPinYinHeadChar(String s) {
        StringBuilder head = new StringBuilder();
        Charset gb2312 = Charset.forName("GB2312");
        // s must not be null; characters that are not hanzi, including letters, are copied
        // unchanged with their case.
        for (char c : s.toCharArray()) {
            char initial = c;
            if (isChineseChar(String.valueOf(c))) {
                byte[] bytes = String.valueOf(c).getBytes(gb2312);
                if (bytes.length == 2) {
                    // The two bytes form one big-endian code, and & 0xFF undoes Java's signed
                    // bytes. A code between GB_BOUNDS[1] and GB_BOUNDS[2] gets INITIALS[1], which
                    // is b, while a code outside every range keeps the hanzi.
                    int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
                    for (int i = 0; i < INITIALS.length; i++) {
                        if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                            initial = INITIALS[i];
                            break;
                        }
                    }
                }
            }
            head.append(initial);
        }
        return head.toString();
    }
}
