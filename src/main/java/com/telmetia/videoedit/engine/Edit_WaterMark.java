/*
 * Process-wide watermark state: an on/off flag and a bitmap. The clearing paths recycle the
 * bitmap, and initdata drops the singleton so the next getInstance creates a new one.
 */
package com.telmetia.videoedit.engine;

import android.graphics.Bitmap;

public class Edit_WaterMark {
	private static Edit_WaterMark mWaterMark = null;

	public static Edit_WaterMark getInstance() {
		synchronized (Edit_WaterMark.class) {
			if (mWaterMark == null) {
				mWaterMark = new Edit_WaterMark();

			}
			return mWaterMark;
		}

	}

	private boolean isTrue = false;

	public boolean isWaterMark() {
		return isTrue;

	}

	public void setWaterMarkzt(Boolean is) {
		isTrue = is;
	}

	private Bitmap bitWaterMark = null;

	/**
	 * A non-null bitmap replaces the stored one without recycling the old one. Null recycles and
	 * clears the stored bitmap.
	 */
	public void setWaterMark(Bitmap bitWaterMark) {
		if (bitWaterMark != null) {
			this.bitWaterMark = bitWaterMark;
		} else {
			if (this.bitWaterMark != null && !this.bitWaterMark.isRecycled()) {
				this.bitWaterMark.recycle();
				this.bitWaterMark = null;
			}

		}

	}

	public Bitmap getWaterMark() {
		return bitWaterMark;

	}

	/**
	 * Switches watermarking off and frees the stored bitmap if it is still live.
	 */
	public void canWaterMark() {
		isTrue = false;
		if (bitWaterMark != null && !bitWaterMark.isRecycled()) {
			bitWaterMark.recycle();
			bitWaterMark = null;
		}
	}

	public void initdata() {
		// Clears the references without recycling the bitmap.
		mWaterMark = null;
		isTrue = false;
		bitWaterMark = null;
	}

}
