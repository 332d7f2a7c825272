/*
 * Draws one bitmap over a copy of another.
 */
package com.telmetia.boomoji.util.viewutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Puts a watermark image over a picture.
 */
public class ImageWatermarkUtils {

    /**
     * A new bitmap of src with watermark drawn in its top-right corner, paddingRight and
     * paddingTop dp away from the edges.
     */
    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingTop) {
        float density = context.getResources().getDisplayMetrics().density;
        // A new ARGB_8888 bitmap the size of src, so src itself is left unchanged.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        // Example: src 1000 px wide, watermark 200 px, paddingRight 10 at density 3 give x = 1000
        // - 200 - 30 = 770; paddingTop 10 gives y = 30.
        canvas.drawBitmap(watermark, src.getWidth() - watermark.getWidth() - paddingRight * density,
                paddingTop * density, null);
        return result;
    }
}
