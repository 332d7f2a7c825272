/*
 * Detects foreground and background for the whole process by counting started activities. init
 * creates one shared tracker and registers it with an Application. registerListener reads that
 * tracker directly, so init must run first. Start and stop callbacks move the counter and notify
 * listeners when it goes from 0 to 1 and from 1 to 0, while resume records the class name of the
 * top activity.
 */
package com.telmetia.boomoji.management.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the app comes to the foreground (its first activity starts) and goes to
 * the background (its last started activity stops). It also remembers the last resumed activity.
 */
public class Foreback implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onApplicationEnterForeground(Activity activity);

        void onApplicationEnterBackground(Activity activity);
    }

    private static Foreback mForeback;
    private final List<Listener> mListeners = new ArrayList<>();
    /**
     * Counts activities started and not yet stopped, e.g. A starts (1, foreground), B starts (2),
     * A stops (1), B stops (0, background).
     */
    private int mStarted;
    private String mTopActivity = "";

    /**
     * One tracker for the process; each Application that starts (one in the app, a new one for
     * every Robolectric test) reports its activities to it.
     */
    public static void init(Application application) {
        if (mForeback == null) {
            mForeback = new Foreback();
        }
        application.registerActivityLifecycleCallbacks(mForeback);
    }

    public static void registerListener(Listener listener) {
        mForeback.mListeners.add(listener);
    }

    /**
     * Class name of the last resumed activity, "" before any.
     */
    public static String getTopActivity() {
        return mForeback == null ? "" : mForeback.mTopActivity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStarted++ == 0) {
            // Iterating over a copy lets a listener register another listener during the callback
            // without a ConcurrentModificationException.
            for (Listener listener : new ArrayList<>(mListeners)) {
                listener.onApplicationEnterForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 guard keeps a stop without a matching start from driving the count below zero.
        if (mStarted > 0 && --mStarted == 0) {
            for (Listener listener : new ArrayList<>(mListeners)) {
                listener.onApplicationEnterBackground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The name is not cleared on pause, so it stays set after the app goes to the background.
        mTopActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
