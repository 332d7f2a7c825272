/*
 * Shows and hides the soft keyboard for a given view, through the InputMethodManager looked up
 * once from the Context passed to the constructor.
 */
package com.telmetia.boomoji.friend.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodHelper {


    private InputMethodManager mInputMethodManager;

    public InputMethodHelper(Context context) {
        this.mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void showInputMethod(View view) {
        mInputMethodManager.showSoftInput(view, 0);
    }

    public void hideInputMethod(View view) {
        // HIDE_NOT_ALWAYS hides the keyboard only if the user did not explicitly open it.
        mInputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
