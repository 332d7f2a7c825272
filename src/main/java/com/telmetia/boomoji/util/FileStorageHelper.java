/*
 * Copies a bundled raw resource into a file under dir, but only when no non-empty copy exists yet,
 * so repeated calls cost just the existence check.
 */
package com.telmetia.boomoji.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies bundled files to storage.
 */
public class FileStorageHelper {

    /**
     * Copies the raw resource rawId to dir/fileName unless a non-empty file is already there.
     */
    public static void copyFilesFromRaw(Context context, int rawId, String fileName, String dir) {
        File target = new File(dir, fileName);
        // A zero-length file counts as missing, so an earlier run that left an empty file gets its
        // copy redone.
        if (target.exists() && target.length() > 0) {
            return;
        }
        // Creates dir and any missing parents; the result is ignored, and a failure shows up as an
        // IOException when the output file is opened.
        new File(dir).mkdirs();
        try {
            InputStream in = context.getResources().openRawResource(rawId);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removing the partial file stops the length check above from taking a broken copy as
            // finished on the next call.
            target.delete();
        }
    }
}
