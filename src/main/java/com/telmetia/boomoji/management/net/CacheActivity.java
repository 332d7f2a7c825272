/*
 * Keeps a static, public list shared by the whole process: each screen of a flow adds itself, and
 * finishActivity closes them all at once.
 */
package com.telmetia.boomoji.management.net;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one create-and-share flow, kept so that the flow can be closed in one step.
 */
public class CacheActivity {
    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // There is no duplicate check, but a screen added twice is finished only once, because on
        // its second visit it is already finishing.
        activityList.add(activity);
    }

    /**
     * Finishes every kept screen that is not finishing yet and empties the list.
     */
    public static void finishActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
