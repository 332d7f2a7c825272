/*
 * Holds one static transform that builds a rotated, optionally mirrored copy of a bitmap through a
 * Matrix.
 */
package com.telmetia.boomoji.homes.camera.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for camera captures.
 */
public class CameraUtils {

    /**
     * Rotates a capture by the sensor orientation in degrees and, for the front camera, mirrors it
     * horizontally so it reads like the preview. The source bitmap is recycled when a new one is
     * made.
     */
    public static Bitmap rotateAndMirror(Bitmap bitmap, int orientation, boolean mirror) {
        // Returns the input untouched for null, or for a multiple of 360 such as 0 or 720 without
        // mirroring. -90 is not a multiple, so it still rotates.
        if (bitmap == null || (orientation % 360 == 0 && !mirror)) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source itself, so the source is recycled only when a new
        // bitmap came back.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }
}
