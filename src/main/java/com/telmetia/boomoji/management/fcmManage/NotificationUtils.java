/*
 * Wraps NotificationManager.cancelAll for the context given at construction, which it keeps for
 * its whole lifetime.
 */
package com.telmetia.boomoji.management.fcmManage;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's status bar notifications.
 */
public class NotificationUtils {
    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * Removes every notification the app has posted.
     */
    public void cancelNotificaton() {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and then nothing is cancelled.
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
