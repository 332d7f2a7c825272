// Stand-in for the keyboard library's KeyboardFactory (not served): the factory of keyboards that
// BooMojiApplication creates and hands out; the app calls nothing on it.
package com.anysoftkeyboard.keyboards;

import android.content.Context;

public class KeyboardFactory {

    public KeyboardFactory(Context context) {
    }
}
