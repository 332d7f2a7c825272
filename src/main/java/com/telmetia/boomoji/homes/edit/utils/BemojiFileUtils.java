/*
 * Writes a text file in one call: it creates missing parent folders, then overwrites the file as
 * UTF-8.
 */
package com.telmetia.boomoji.homes.edit.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * File helpers of the avatar editor.
 */
public class BemojiFileUtils {

    /**
     * Writes content as UTF-8 to path, replacing the file and making its folders.
     */
    public static void writeToFile(String path, String content) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // getParentFile is null for a bare file name; the result of mkdirs is ignored, so a folder
        // that cannot be made shows up as a FileNotFoundException from FileOutputStream.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources flushes and closes the writer even when write throws.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(content);
        }
    }
}
