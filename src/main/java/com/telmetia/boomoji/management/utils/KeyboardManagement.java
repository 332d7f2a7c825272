/*
 * Hides the soft keyboard through InputMethodManager; null arguments return early instead of
 * throwing.
 */
package com.telmetia.boomoji.management.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helper.
 */
public class KeyboardManagement {

    /**
     * Hides the soft keyboard that view is typing into.
     */
    public static void closeKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard even when the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
