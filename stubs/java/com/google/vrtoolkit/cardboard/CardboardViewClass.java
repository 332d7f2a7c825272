// Stand-in for com.google.vrtoolkit.cardboard.CardboardViewClass (a head-tracking helper on top of
// the Cardboard SDK, not served): there is no rotation sensor here, so no head pose is known.
package com.google.vrtoolkit.cardboard;

import android.content.Context;

public class CardboardViewClass {
	private static CardboardViewClass instance;

	public static synchronized CardboardViewClass getInstance(Context context) {
		if (instance == null)
			instance = new CardboardViewClass();
		return instance;
	}

	/** The head rotation as a 4x4 matrix, or null while none is known. */
	public float[] getdata() {
		return null;
	}
}
