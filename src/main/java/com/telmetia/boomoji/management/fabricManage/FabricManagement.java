/*
 * A lazily made singleton around FlurryAgent.logEvent that does not keep the context passed to
 * getInstance. Each addFlurryEvent builds a fresh one-entry map, so parameters never carry over
 * from one event to the next.
 */
package com.telmetia.boomoji.management.fabricManage;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends analytics events to Flurry.
 */
public class FabricManagement {
    private static FabricManagement mFabricManagement;

    public static synchronized FabricManagement getInstance(Context context) {
        if (mFabricManagement == null) {
            mFabricManagement = new FabricManagement();
        }
        return mFabricManagement;
    }

    /**
     * Logs event with one parameter, key = value.
     */
    public void addFlurryEvent(String event, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        FlurryAgent.logEvent(event, params);
    }
}
