/*
 * Produces a rounded-corner copy of a bitmap that Glide loads. transform paints the source through
 * a clamped shader into a pooled ARGB bitmap of the same size: first one rounded rectangle, then
 * square patches over any corners marked as excepted. The radius and the four corner flags are the
 * whole configuration. The disk cache key, equals and hashCode are all built from them, so two
 * instances with the same settings count as the same transformation. The flags are mutable, so
 * changing them on an instance already in use changes its key and its equality.
 */
package com.telmetia.boomoji.video.vrfilm.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the loaded bitmap by radius pixels. Corners
 * named in setExceptCorner stay square.
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * Prefixes the key string so this key differs from other transformations' keys that happen to
     * hold the same values.
     */
    private static final String ID = "com.telmetia.boomoji.video.vrfilm.widget.CornerTransform";
    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true keeps that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size and ignores outWidth and outHeight; ARGB_8888 is needed
        // so the area cut off outside the rounded shape can be transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both bitmaps are the same size, so the shader maps source pixels one to one onto the
        // canvas, and any rect drawn below copies exactly the source pixels it covers.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each excepted corner is repainted as a radius-by-radius square taken from the source,
        // filling back the area the rounding cut away; e.g. radius 20 on a 100x100 bitmap restores
        // the top-left corner with the square from 0,0 to 20,20.
        if (exceptLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (exceptRightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (exceptLeftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (exceptRightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Joins the ID, the radius and the four flags; e.g. radius 12 with only the left-top flag
        // set gives ID + "12.0truefalsefalsefalse". Every setting that changes the output has to
        // appear here, or the disk cache could return an image made with other settings.
        messageDigest.update((ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom)
                .getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) return false;
        CornerTransform other = (CornerTransform) o;
        // Compares the same values that go into the cache key, because Glide needs equals and
        // hashCode to agree with the key for memory caching.
        return radius == other.radius && exceptLeftTop == other.exceptLeftTop && exceptRightTop == other.exceptRightTop
                && exceptLeftBottom == other.exceptLeftBottom && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        // Hashes the same string as the disk cache key, so equal instances always hash alike.
        return (ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom).hashCode();
    }
}
