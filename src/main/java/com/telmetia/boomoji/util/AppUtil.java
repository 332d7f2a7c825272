/*
 * Holds the application context statically after init and builds on it: storage paths that create
 * their folders, string and package lookups, an app-wide click throttle and a background fetch of
 * the advertising id. getFileOrDir and getString throw a NullPointerException before init, and the
 * advertising id fetch catches its own failure; the two package lookups take their own context
 * instead.
 */
package com.telmetia.boomoji.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.telmetia.boomoji.management.utils.PreferenceManager;

import java.io.File;

/**
 * App-wide helpers that need the application context, which init stores once at start-up.
 */
public class AppUtil {
    /**
     * Null until init; init stores the application context, not the caller's, so no activity is
     * kept alive by it.
     */
    private static Context mContext;
    /**
     * Shared by every caller, so one gate throttles taps across the whole app; it starts at 0, so
     * the first call always passes.
     */
    private static long lastClickTime;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Path of name under the app's storage folder (external files dir, else internal files dir).
     * A name ending in "/" is a folder and keeps its slash; the folder, or the file's parent, is
     * created. getFileOrDir("banner/") + "rotate.jpg" is therefore a writable file path.
     */
    public static String getFileOrDir(String name) {
        File root = mContext.getExternalFilesDir(null);
        if (root == null) {
            root = mContext.getFilesDir();
        }
        // Strips leading slashes so that root + "/" + name has a single separator: "/banner/"
        // becomes "banner/" under the root.
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        String path = root.getAbsolutePath() + "/" + name;
        // An empty name gives the root folder itself; the result of mkdirs is not checked.
        File dir = name.isEmpty() || name.endsWith("/") ? new File(path) : new File(path).getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static String getString(int resId) {
        return mContext.getString(resId);
    }

    public static String getLocalPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when this call comes less than interval ms after the last one that was let through.
     */
    public static boolean isFastDoubleClick(long interval) {
        long time = System.currentTimeMillis();
        // With interval 500, calls at 1000 and 1300 ms return false and true; a call at 1600
        // passes, since the time counts from 1000, the last call that was let through.
        if (time - lastClickTime < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Reads the Google advertising id on a background thread and stores it as the ads id and the
     * GAID. Without Google Play services, or with no id, nothing is stored.
     */
    public static void getGoogleAdsID() {
        // AdvertisingIdClient blocks and refuses to run on the main thread, hence the new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = AdvertisingIdClient.getAdvertisingIdInfo(mContext).getId();
                    if (id != null && !id.isEmpty()) {
                        PreferenceManager.getInstance().setGooglePlayadsID(id);
                        PreferenceManager.getInstance().setGAID(id);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
