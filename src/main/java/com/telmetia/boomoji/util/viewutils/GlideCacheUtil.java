/*
 * Holds one lazily created instance that empties Glide's memory and disk caches.
 */
package com.telmetia.boomoji.util.viewutils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's caches.
 */
public class GlideCacheUtil {
    private static GlideCacheUtil mInstance;

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized GlideCacheUtil getInstance() {
        if (mInstance == null) {
            mInstance = new GlideCacheUtil();
        }
        return mInstance;
    }

    /**
     * Empties the memory cache (on the main thread only, as Glide requires) and the disk cache (on
     * a background thread).
     */
    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        // Called off the main thread, the memory cache is left as it is and only the disk part
        // runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
        }
        // Glide refuses to clear the disk cache on the main thread, so each call starts a new
        // thread and returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }
}
