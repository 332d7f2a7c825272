/*
 * Process-wide bitmap cache keyed by string and limited by bitmap bytes. It is built on the first
 * getInstance, and clear1 empties it and drops the singleton so the next getInstance builds a
 * fresh one.
 */
package com.telmetia.videoedit;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.util.LruCache;

/**
 * Bitmap.getByteCount, used in sizeOf, needs API level 12.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class StickBitCache {

	private static StickBitCache mStickBitCache = null;

	private StickBitCache() {
		// Capacity is an eighth of the heap limit in bytes, because sizeOf counts bitmap bytes. Entries
		// are evicted only once their total passes it.
		int maxMemory = (int) Runtime.getRuntime().maxMemory();

		// Example: a 268435456-byte heap limit gives a capacity of 33554432 bytes.
		mLruCache = new LruCache<String, Bitmap>(maxMemory / 8) {
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};

	}

	public static StickBitCache getInstance() {
		synchronized (StickBitCache.class) {
			if (mStickBitCache == null) {
				mStickBitCache = new StickBitCache();
			}
			return mStickBitCache;
		}

	}

	private LruCache<String, Bitmap> mLruCache = null;

	public void addBitmapToLruCache(String key, Bitmap bitmap) {
		// An entry already under the key is kept, not replaced; the lookup also marks it recently
		// used. A null bitmap is logged and skipped.
		if (getBitmapFromLruCache(key) == null) {
			if (bitmap == null) {
				Log.e("isnull", "isnull:" + key);
				return;
			}
			mLruCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromLruCache(String key) {
		return mLruCache.get(key);
	}

	public void clear1() {

		if (mLruCache != null) {
			if (mLruCache.size() > 0) {
				mLruCache.evictAll();
			}
		}

		mLruCache.evictAll();
		mStickBitCache = null;

	}

	public int getsize() {
		if (mLruCache == null) {
			return 0;
		} else {
			// putCount is the total number of puts over this cache's life, not the number of
			// entries held now, and evictions do not lower it.
			return mLruCache.putCount();
		}

	}

}
