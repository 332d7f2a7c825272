/*
 * Static helpers around InputMethodManager for one text field.
 */
package com.telmetia.boomoji.boomojikeyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard for a text field.
 */
public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Context context) {
        // Focus comes first, since showSoftInput acts on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request, which the system may decline.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs the field's window token, so the field must be attached; the context only supplies
        // the service.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
