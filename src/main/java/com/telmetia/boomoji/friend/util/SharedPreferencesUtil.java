/*
 * A process-wide key-value store over the private "bemoji_face_avatar" preferences file, reached
 * through share(), with typed save overloads and matching getters. The single instance is created
 * when the class loads and reads BooMojiApplication.mContext at that moment, so that context must
 * be set before the class is first used.
 */
package com.telmetia.boomoji.friend.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmetia.boomoji.controllers.BooMojiApplication;

public class SharedPreferencesUtil {
    private static final SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil();
    private SharedPreferences mSharedPreferences;
    public static String BEMOJI_USER_LIST = "bemoji_user_list";
    public static String BEMOJI_SUB_PURCHASE_ID = "my_be_bmoji_purchase_id";
    public static String BEMOJI_NICK_NAME = "bemoji_nick_name";
    public static String BEMOJI_SUB_STATE = "bemoji_sub_state";
    public static String BEMOJI_DELETE_FILE = "bemoji_delete_file";
    public static String BEMOJI_JOIN_FIRST_SUB = "bemoji_join_first_sub";


    private SharedPreferencesUtil() {
        mSharedPreferences = BooMojiApplication.mContext.getSharedPreferences("bemoji_face_avatar", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil share() {
        return sharedPreferencesUtil;
    }

    public void save(String key, String value) {
        // commit writes to disk synchronously on the calling thread, and its success result is
        // dropped.
        mSharedPreferences.edit().putString(key, value).commit();
    }

    public String getString(String Key) {
        // Missing keys read as "", 0 or false, so a stored default cannot be told apart from an
        // absent key.
        return mSharedPreferences.getString(Key, "");
    }

    /**
     * The overload is chosen by the value's static type: save(k, 5) stores an int, and getLong on
     * that key then throws ClassCastException.
     */
    public void save(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).commit();
    }

    public long getLong(String Key) {
        return mSharedPreferences.getLong(Key, 0);
    }

    public void save(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public void save(String Key, boolean b) {
        mSharedPreferences.edit().putBoolean(Key, b).commit();
    }

    public boolean getBoolean(String Key) {
        return mSharedPreferences.getBoolean(Key, false);
    }
}
