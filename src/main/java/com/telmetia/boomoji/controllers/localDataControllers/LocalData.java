/*
 * Persists small settings in one app-private SharedPreferences file, with a getter and setter pair
 * for each of int, long, boolean and String. Every setter opens a fresh editor and calls apply(),
 * so the in-memory value changes at once and the disk write happens later in the background. The
 * key constants are what callers pass in; the class itself never reads them.
 */
package com.telmetia.boomoji.controllers.localDataControllers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store over one private SharedPreferences file. Unwritten keys read as 0, false or "".
 */
public class LocalData {
    public static final String KEY_CURRENT_TIME = "key_current_time";
    public static final String KEY_UPGRADE_TIME = "key_upgrade_time";
    public static final String KEY_SCENARIO_NAME = "key_scenario_name";
    public static final String KEY_SHARE_COUNT = "key_share_count";
    public static final String WATERMASKSTATUS = "watermask_status";
    public static final String LENS_RES_VERSION = "lens_res_version";
    public static final String STICKER_RES_VERSION = "sticker_res_version";
    public static final String VR_FILM_RES_VERSION = "vr_film_res_version";
    public static final String PHOTO_BOOTH_RES_VERSION = "photo_booth_res_version";
    public static final String PHOTO_BOOTH_MODEL_RES_VERSION = "photo_booth_model_res_version";

    /**
     * All LocalData instances open the file under this one name, so they all see the same values.
     */
    private static final String NAME = "boomoji_local_data";
    private final SharedPreferences mPreferences;

    public LocalData(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Like every getter here, returns its default for a missing key. A key that holds a value of
     * another type makes SharedPreferences throw ClassCastException instead.
     */
    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0);
    }

    public void setLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
