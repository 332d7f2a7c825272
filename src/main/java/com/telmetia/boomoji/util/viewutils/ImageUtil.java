/*
 * Scales bitmaps to a given size.
 */
package com.telmetia.boomoji.util.viewutils;

import android.graphics.Bitmap;

/**
 * Bitmap sizing.
 */
public class ImageUtil {

    /**
     * A copy of bitmap scaled to width x height.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        // true turns on bilinear filtering; aspect ratio is not kept, so 200x100 scaled to 50x50
        // is squashed.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
