/*
 * Checks the results of a runtime permission request and opens the app's page in system settings,
 * where the user can grant what was refused.
 */
package com.telmetia.boomoji.util.permissionman;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Runtime permission results and the app's settings page.
 */
public class PermissonUtils {

    /**
     * True when there are results and every one is granted.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // Android delivers empty result arrays when the request was cancelled, so an empty array
        // counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        // Example: {GRANTED, DENIED} returns false at the second entry.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's page in the system settings; the return arrives as requestCode.
     */
    public static void startAppSettings(int requestCode, Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme with this app's package name selects which app's details page opens.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // The settings page returns no result data; only the return itself is reported under
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
