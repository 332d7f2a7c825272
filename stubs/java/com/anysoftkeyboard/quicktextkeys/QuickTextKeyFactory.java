// Stand-in for the keyboard library's QuickTextKeyFactory (not served): the factory of quick-text
// keys that BooMojiApplication creates and hands out; the app calls nothing on it.
package com.anysoftkeyboard.quicktextkeys;

import android.content.Context;

public class QuickTextKeyFactory {

    public QuickTextKeyFactory(Context context) {
    }
}
