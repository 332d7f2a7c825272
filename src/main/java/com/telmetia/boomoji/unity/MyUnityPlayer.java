/*
 * UnityPlayer subclass adding a caller-set on/off flag, a lazily created shared instance, and an
 * empty kill override.
 */
package com.telmetia.boomoji.unity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class MyUnityPlayer extends UnityPlayer {


    private static MyUnityPlayer myUnityPlayer;
    private boolean isUnityOn;

    public boolean isUnityOn() {
        return isUnityOn;
    }

    public void setUnityOn(boolean unityOn) {
        isUnityOn = unityOn;
    }

    public MyUnityPlayer(Context context) {
        super(context);
    }

    /**
     * The activity argument is ignored; only the wrapper reaches UnityPlayer.
     */
    public MyUnityPlayer(ContextWrapper contextWrapper, Activity activityWrapper) {
        super(contextWrapper);
    }

    /**
     * Logs on every call but builds a player only on the first, so contexts passed to later calls
     * are ignored.
     */
    public static MyUnityPlayer getInstance(Context context) {
        Log.e("------MyUnityPlayer", "new MyUnityPlayer");
        if (myUnityPlayer == null) {
            myUnityPlayer = new MyUnityPlayer(context);
        }
        return myUnityPlayer;
    }

    @Override
    protected void kill() {

    }
}
