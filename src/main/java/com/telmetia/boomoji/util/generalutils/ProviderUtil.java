/*
 * Builds the FileProvider authority from the package name: package a.b gives a.b.fileprovider.
 */
package com.telmetia.boomoji.util.generalutils;

import android.content.Context;

/**
 * Authority of the app's FileProvider, the one declared in the manifest.
 */
public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
