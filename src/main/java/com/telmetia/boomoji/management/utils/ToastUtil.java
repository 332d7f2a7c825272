/*
 * Shows short toasts through one static Toast: show cancels the previous toast before making the
 * next and records its text and time, which showOnePageNoNetworkToast reads to drop repeats. The
 * three plain show methods behave the same.
 */
package com.telmetia.boomoji.management.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. A new toast replaces the one still showing, so messages do not queue up.
 */
public class ToastUtil {
    private static final long SHORT_MILLIS = 2000;
    private static Toast mToast;
    private static String mLastMessage;
    private static long mLastTime;

    public static void showSuccessToast(Context context, String message) {
        show(context, message);
    }

    public static void showFailToast(Context context, String message) {
        show(context, message);
    }

    public static void showNoNetworkToast(Context context, String message) {
        show(context, message);
    }

    /**
     * For pages whose items may all fail at once: the same message is not shown again while it is
     * still on screen.
     */
    public static void showOnePageNoNetworkToast(Context context, String message) {
        // message must not be null. With the 2000 ms window, the same text at 0 and 1500 ms shows
        // once and shows again at 2600 ms; any show method with that text restarts the window.
        if (message.equals(mLastMessage) && System.currentTimeMillis() - mLastTime < SHORT_MILLIS) {
            return;
        }
        show(context, message);
    }

    private static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        // Using the application context keeps the static toast from holding an activity.
        mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        mToast.show();
        mLastMessage = message;
        mLastTime = System.currentTimeMillis();
    }
}
