/*
 * Face check that copies the bitmap into the format the platform detector needs. It returns the
 * original bitmap only when at least one face was found.
 */
package com.telmetia.boomoji.homes.camera.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.FaceDetector;

/**
 * Finds a face in a picture with the platform face detector before the picture is uploaded.
 */
public class FaceSDK {

    private static final int MAX_FACES = 1;

    /**
     * Returns the bitmap when it holds a face, else null (also for a null bitmap). The detector
     * works on an RGB_565 copy of even width.
     */
    public Bitmap DetectionBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() < 2) {
            return null;
        }
        // Clearing the low bit rounds the width down to an even number, for example 641 to 640,
        // because FaceDetector needs an even width. The copy therefore drops the last column.
        int width = bitmap.getWidth() & ~1;
        Bitmap copy = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.RGB_565);
        new Canvas(copy).drawBitmap(bitmap, 0, 0, null);
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        int found = new FaceDetector(width, copy.getHeight(), MAX_FACES).findFaces(copy, faces);
        copy.recycle();
        return found > 0 ? bitmap : null;
    }
}
