// Stand-in for jPCT-AE's com.threed.jpct.Texture (the renderer is not served): no pixels are
// uploaded anywhere.
package com.threed.jpct;

import android.graphics.Bitmap;

public class Texture {
	public Texture(Bitmap image, boolean useAlpha) {
	}

	Texture() {
	}

	public static void defaultToMipmapping(boolean mipmap) {
	}

	public static void defaultTo4bpp(boolean texture4bpp) {
	}

	public static void defaultToKeepPixels(boolean keepPixels) {
	}

	public void keepPixelData(boolean keep) {
	}

	public void removePixels() {
	}

	public void setExternalId(int id, int target) {
	}
}
