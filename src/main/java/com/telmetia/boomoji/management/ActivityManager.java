/*
 * Keeps the live activities in registration order so they can be closed together. getInstance
 * creates the one instance lazily, addActivity ignores duplicates, and clearAll walks the list
 * from its end and then empties it.
 */
package com.telmetia.boomoji.management;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, added and removed by BaseActivityLogin, so that all of them can be
 * closed at once before the process exits.
 */
public class ActivityManager {
    private static ActivityManager mActivityManager;
    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized ActivityManager getInstance() {
        if (mActivityManager == null) {
            mActivityManager = new ActivityManager();
        }
        return mActivityManager;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every registered activity that is not finishing yet, newest first.
     */
    public void clearAll() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            // Activities that are already finishing are skipped, so finish is not called on them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Because the list is emptied here, later removeActivity calls for these activities find
        // nothing to remove and have no effect.
        mActivities.clear();
    }
}
