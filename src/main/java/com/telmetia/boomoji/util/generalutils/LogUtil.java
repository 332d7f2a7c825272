/*
 * Writes log lines at debug, info or error level through Android's Log. Each level has a tagless
 * overload that forwards to the tagged one, and only the tagged methods test the build flag, so
 * each call tests it once.
 */
package com.telmetia.boomoji.util.generalutils;

import android.util.Log;

import com.telmetia.boomoji.BuildConfig;

/**
 * Log wrapper that writes only when BuildConfig.LOG_DEBUG is on. Calls without a tag use "BooMoji".
 */
public class LogUtil {
    private static final String TAG = "BooMoji";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text null, so a null message is logged
        // rather than making Log fail.
        if (BuildConfig.LOG_DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void dFormat(String tag, String format, Object... args) {
        // The message is formatted only when logging is on, so the arguments cost nothing
        // otherwise; a format string that does not match its arguments throws only then.
        if (BuildConfig.LOG_DEBUG) Log.d(tag, String.format(format, args));
    }

    public static void eFormat(String tag, String format, Object... args) {
        if (BuildConfig.LOG_DEBUG) Log.e(tag, String.format(format, args));
    }
}
