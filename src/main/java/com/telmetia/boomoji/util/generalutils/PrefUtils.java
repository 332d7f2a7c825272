/*
 * Reads and writes boolean flags in one private SharedPreferences file; every call looks the file
 * up again by name.
 */
package com.telmetia.boomoji.util.generalutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the private preferences file "boomoji_config".
 */
public class PrefUtils {
    private static final String NAME = "boomoji_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
