// Stand-in for the device's native library folder that Fresco's SoLoader reads (a Robolectric shadow; see below).
package com.facebook.soloader;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's native library folder that Fresco's SoLoader (served 0.6.0) reads at
 * init. Under Robolectric an app has no native library folder (ApplicationInfo.nativeLibraryDir is
 * null) and no .so files, so this shadow (src/test/resources/robolectric.properties: shadows) makes
 * SoLoader.init(Context, int) take the library's own test mode: no library sources, and loading a
 * library does nothing.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
