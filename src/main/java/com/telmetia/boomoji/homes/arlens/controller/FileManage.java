/*
 * Hands out one shared instance that builds the lens storage path under the app's external files
 * directory. The first context passed to getInstance is kept for all later calls.
 */
package com.telmetia.boomoji.homes.arlens.controller;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

public class FileManage {
    private static FileManage mFileManage = null;
    private String StrPath = "";
    private Context mContext = null;

    private FileManage(Context context) {
        mContext = context;
    }

    public static FileManage getInstance(Context context) {
        if (mFileManage == null)
            mFileManage = new FileManage(context);
        return mFileManage;
    }

    public String getSourceBasePath() {
        StrPath = getDataFolderPath(mContext) + "/";
        return StrPath;
    }

    @SuppressLint("NewApi")
    public String getDataFolderPath(Context context) {
        String Strfile = context.getExternalFilesDir(null).getPath() + "/lens";
        File file = new File(Strfile);
        // Created on first use with a single mkdir. getSourceBasePath then adds the trailing slash
        // that callers concatenate file names onto.
        if (!file.exists())
            file.mkdir();
        return Strfile;
    }
}
