// Stand-in for the keyboard library's KeyboardThemeFactory (not served): the factory of keyboard
// themes that BooMojiApplication creates and hands out; the app calls nothing on it.
package com.anysoftkeyboard.theme;

import android.content.Context;

public class KeyboardThemeFactory {

    public KeyboardThemeFactory(Context context) {
    }
}
