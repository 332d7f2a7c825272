/*
 * Converts between a Matrix-based CGAffineTransform and this 4x4 form by copying the scale, skew
 * and translation entries. Entries outside the x-y part are neither read nor written.
 */
package com.norsavik.customfilter.model;

import android.graphics.Matrix;

/**
 * A 4x4 transform laid out for row vectors (p' = p * M, translation in m41..m43); a new one is the
 * identity.
 */
public class CATransform3D {
	public float m11 = 1, m12, m13, m14;
	public float m21, m22 = 1, m23, m24;
	public float m31, m32, m33 = 1, m34;
	public float m41, m42, m43, m44 = 1;

	/** The 2D transform in the x-y plane, z left alone. */
	public static CATransform3D makeAffineTransform(CGAffineTransform transform) {
		float[] v = new float[9];
		// Android's Matrix stores a row-major 3x3 with translation in the last column, which is
		// the transpose of the row-vector layout here, so skew X goes to m21.
		transform.xm_matrixclone().getValues(v);
		CATransform3D t = new CATransform3D();
		t.m11 = v[Matrix.MSCALE_X];
		t.m12 = v[Matrix.MSKEW_Y];
		t.m21 = v[Matrix.MSKEW_X];
		t.m22 = v[Matrix.MSCALE_Y];
		t.m41 = v[Matrix.MTRANS_X];
		t.m42 = v[Matrix.MTRANS_Y];
		return t;
	}

	/** The x-y part of the transform; what it does to z is dropped. */
	public static CGAffineTransform getAffineTransform(CATransform3D t) {
		Matrix m = new Matrix();
		// Rebuilds the row-major 3x3 with the bottom row 0, 0, 1; for example, m41 = 10 becomes
		// MTRANS_X 10.
		m.setValues(new float[] { t.m11, t.m21, t.m41, t.m12, t.m22, t.m42, 0, 0, 1 });
		return CGAffineTransform.xm_new(m);
	}
}
