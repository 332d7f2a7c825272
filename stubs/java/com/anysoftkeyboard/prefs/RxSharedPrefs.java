// Stand-in for the keyboard library's RxSharedPrefs (not served): the keyboard's settings over
// the app's default SharedPreferences; the app calls nothing on it.
package com.anysoftkeyboard.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class RxSharedPrefs {

    public RxSharedPrefs(Context context, SharedPreferences sharedPreferences) {
    }
}
