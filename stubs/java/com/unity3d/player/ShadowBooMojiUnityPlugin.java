// Stand-in for the native Unity plugin libBooMojiUnityPlugin.so (a Robolectric shadow; see below).
package com.unity3d.player;

import com.telmetia.boomoji.unity.unitysticker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native Unity plugin libBooMojiUnityPlugin.so, which keeps the values the app
 * hands it through unitysticker's native setters for Unity's scripts to read. Under Robolectric
 * (src/test/resources/robolectric.properties: shadows, instrumentedPackages) the native methods of
 * the app's unity package do nothing; this shadow keeps the two values the Unity stand-in
 * (UnityPlayer) reads: the folder it renders frames and videos into, and the user info folder it
 * saves Character.json in; and the theme status ("1" night, "0" day) Unity's home scene reads.
 */
@Implements(unitysticker.class)
public class ShadowBooMojiUnityPlugin {
    static volatile String renderFolder;
    static volatile String userInfoFolder;
    static volatile String themeStatus;

    @Implementation
    protected void SetCurrentRenderGifSaveFolder(String path) {
        renderFolder = path;
    }

    @Implementation
    protected void SetCurrentUserInfoFolder(String folder) {
        userInfoFolder = folder;
    }

    @Implementation
    protected void setThemeStatus(String status) {
        themeStatus = status;
    }
}
