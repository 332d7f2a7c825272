/*
 * Deletes single files and whole folder trees, reporting success as a boolean.
 */
package com.telmetia.boomoji.util.fileutils;

import java.io.File;

/**
 * File deletion helpers.
 */
public class AbFileUtil {

    /**
     * Deletes the file at path; false when it is missing or cannot be deleted.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        // isFile is false for folders and missing paths, so a folder path returns false and
        // nothing is deleted.
        return file.isFile() && file.delete();
    }

    /**
     * Deletes the folder at path with everything inside it.
     */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return false;
        }
        File[] files = dir.listFiles();
        // listFiles gives null when the path is a plain file or cannot be listed; then only
        // dir.delete below runs, which also removes a plain file.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        // The results of the inner deletes are ignored; if any child remained, the folder is not
        // empty and this returns false.
        return dir.delete();
    }
}
