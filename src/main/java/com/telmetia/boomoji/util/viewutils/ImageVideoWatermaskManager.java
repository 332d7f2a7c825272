/*
 * Saves a bitmap to a file, choosing the image format from the file name's extension.
 */
package com.telmetia.boomoji.util.viewutils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes watermarked images back to storage.
 */
public class ImageVideoWatermaskManager {

    /**
     * Writes bitmap to path, replacing the file: JPEG for .jpg/.jpeg names, PNG otherwise.
     */
    public void saveBitmap(String path, Bitmap bitmap) {
        // Lower-casing makes .JPG and .Jpeg match too; any other name, such as photo.webp, gets
        // PNG bytes under that name.
        String name = path.toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                // 100 is the highest JPEG quality; PNG ignores this value.
                bitmap.compress(format, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Errors are only printed; the caller gets no sign of failure.
            e.printStackTrace();
        }
    }
}
