/*
 * Stores one boolean flag per permission in the private SharedPreferences file named by
 * PREFERENCE_NAME. Each key is the permission string followed by "_state". A lazily created
 * singleton keeps the preferences and one shared editor in static fields, and it falls back to the
 * application context. Each setter commits synchronously, and each getter returns false for a key
 * that was never written.
 */
package com.telmetia.boomoji.friend.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.telmetia.boomoji.controllers.BooMojiApplication;

public class PermissionPreference {

    public static final String PREFERENCE_NAME = "boomoji_permission";

    private static SharedPreferences.Editor editor;
    private static PermissionPreference mPreferencemManager;
    private static SharedPreferences mSharedPreferences;

    /**
     * Example: CAMERA_STATE is "android.permission.CAMERA_state". READ_EXTERNAL_STORAGE has no key
     * of its own.
     */
    private String WRITE_EXTERNAL_STORAGE_STATE = Manifest.permission.WRITE_EXTERNAL_STORAGE + "_state";
    private String CAMERA_STATE = Manifest.permission.CAMERA + "_state";
    private String RECORD_AUDIO_STATE = Manifest.permission.RECORD_AUDIO + "_state";
    private String ACCESS_FINE_LOCATIONSTATE = Manifest.permission.ACCESS_FINE_LOCATION + "_state";
    private String SEND_SMS_STATE = Manifest.permission.SEND_SMS + "_state";


    private PermissionPreference(Context context) {


        // MODE_PRIVATE is 0, so adding the two flags gives the same value as OR-ing them.
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS);
        // This one editor is reused by every setter, and each commit writes the change to disk
        // before the setter returns.
        editor = mSharedPreferences.edit();

    }

    /**
     * Only the first call's context is used; later calls keep the existing instance.
     */
    public static synchronized void init(Context context) {
        if (null == mPreferencemManager) {
            mPreferencemManager = new PermissionPreference(context);
        }
    }

    /**
     * If init has not run yet, it runs here with the application context.
     */
    public static synchronized PermissionPreference getInstance() {
        if (null == mPreferencemManager) {
            init(BooMojiApplication.mContext);
        }
        return mPreferencemManager;
    }


    public void setWriteStorageState(boolean isWriteStorage) {
        editor.putBoolean(WRITE_EXTERNAL_STORAGE_STATE, isWriteStorage);
        editor.commit();

    }

    /**
     * Returns false until setWriteStorageState has stored a value.
     */
    public boolean getWriteStorageState() {
        return mSharedPreferences.getBoolean(WRITE_EXTERNAL_STORAGE_STATE,false);
    }

    public void setCameraState(boolean isCameraState) {
        editor.putBoolean(CAMERA_STATE, isCameraState);
        editor.commit();

    }

    public boolean getCameraState() {
        return mSharedPreferences.getBoolean(CAMERA_STATE,false);
    }

    public void setRecordAudioState(boolean isRecordAudioState) {
        editor.putBoolean(RECORD_AUDIO_STATE, isRecordAudioState);
        editor.commit();

    }

    public boolean getRecordAudioState() {
        return mSharedPreferences.getBoolean(RECORD_AUDIO_STATE,false);
    }

    public void setAccessFineLocationState(boolean isAccessFineLocationState) {
        editor.putBoolean(ACCESS_FINE_LOCATIONSTATE, isAccessFineLocationState);
        editor.commit();

    }

    public boolean getAccessFineLocationState() {
        return mSharedPreferences.getBoolean(ACCESS_FINE_LOCATIONSTATE,false);
    }

    public void setSendSmsState(boolean isSendSmsState) {
        editor.putBoolean(SEND_SMS_STATE, isSendSmsState);
        editor.commit();

    }

    public boolean getSendSmsState() {
        return mSharedPreferences.getBoolean(SEND_SMS_STATE,false);
    }

}
