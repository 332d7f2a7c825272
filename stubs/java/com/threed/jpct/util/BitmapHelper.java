// Stand-in for jPCT-AE's com.threed.jpct.util.BitmapHelper (the renderer is not served).
package com.threed.jpct.util;

import android.graphics.Bitmap;

public class BitmapHelper {
	public static Bitmap rescale(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
