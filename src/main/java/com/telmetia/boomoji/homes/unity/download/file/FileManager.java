/*
 * Builds, once per process, a fixed set of directory paths under the app's external files
 * directory for downloaded zips, unzipped content and camera files, split into male and female
 * variants. The private constructor derives every path from one root and creates any missing
 * directory. newInstance caches the single instance in a static field, so later callers share
 * those strings through the getters.
 */
package com.telmetia.boomoji.homes.unity.download.file;

import android.content.Context;

import java.io.File;

public class FileManager {

    private String BOOMOJI_BASE_PATH = "download";
    /**
     * Carries its own trailing slash, so the download paths append "male/" directly, while the
     * unzip segment gets "/male/" added in the constructor.
     */
    private static final String BOOMOJI_DOWNLOAD_PATH = "zip/";
    private static final String BOOMOJI_UNZIP_PATH = "unzip";
    private static final String BOOMOJI_CAMERA_PATH = "homecamera";
    private static FileManager mBooFileManager;
    private String sdPath = "";
    private String home_camera_path = "";
    private String unzip_male_Path = "";
    private String unzip_female_Path = "";
    private String delete_Path = "";
    private String down_male_path = "";
    private String down_female_path = "";

    private FileManager(Context context) {
        sdPath = getInnerSDCardPath(context);
        // With a root of X/action/, this yields X/action/download/unzip/male/; each built path
        // ends in a slash.
        unzip_male_Path = sdPath + BOOMOJI_BASE_PATH + "/" + BOOMOJI_UNZIP_PATH + "/male/";
        unzip_female_Path = sdPath + BOOMOJI_BASE_PATH + "/" + BOOMOJI_UNZIP_PATH + "/female/";
        down_male_path = sdPath + BOOMOJI_BASE_PATH + "/" + BOOMOJI_DOWNLOAD_PATH + "male/";
        down_female_path = sdPath + BOOMOJI_BASE_PATH + "/" + BOOMOJI_DOWNLOAD_PATH + "female/";
        home_camera_path = sdPath + BOOMOJI_BASE_PATH + "/" + BOOMOJI_CAMERA_PATH + "/";

        File file = new File(unzip_male_Path);
        // A directory is made only when it is absent, so existing content is left in place.
        if (!file.exists()) file.mkdirs();

        File file2 = new File(unzip_female_Path);
        if (!file2.exists()) file2.mkdirs();

        File file3 = new File(down_male_path);
        if (!file3.exists()) file3.mkdirs();

        File file4 = new File(down_female_path);
        if (!file4.exists()) file4.mkdirs();

        File file5 = new File(home_camera_path);
        if (!file5.exists()) file5.mkdirs();
    }
    private String getInnerSDCardPath(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath() + "/action/";
    }

    /**
     * Only the first call's context is used; later calls return the cached instance and ignore
     * their argument.
     */
    public static FileManager newInstance(Context context) {
        if (mBooFileManager == null) {
            mBooFileManager = new FileManager(context);
        }
        return mBooFileManager;
    }

    public String getFileMaleUnzipPath() {
        return unzip_male_Path;
    }

    public String getFileFemaleUnzipPath(){
        return unzip_female_Path;
    }

    public String getMaleDownloadPath() {
        return down_male_path;
    }

    public String getFemaleDownloadPath() {
        return down_female_path;
    }

    public String getHomeCameraPath() {
        return home_camera_path;
    }

    public String getFileDeletePath() {
        return delete_Path;
    }
}
