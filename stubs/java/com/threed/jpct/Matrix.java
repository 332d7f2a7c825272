// Stand-in for jPCT-AE's com.threed.jpct.Matrix (the renderer is not served): a 4x4 matrix, row-major,
// for row vectors (v * M), translation in the last row, as jPCT has it.
package com.threed.jpct;

import java.io.Serializable;

public class Matrix implements Serializable {
	private static final long serialVersionUID = 1L;

	private float[] m = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };

	public float[] getDump() {
		return m.clone();
	}

	public void setDump(float[] dump) {
		m = dump.clone();
	}

	public void translate(float x, float y, float z) {
		m[12] += x;
		m[13] += y;
		m[14] += z;
	}

	/** this = this * other. */
	public void matMul(Matrix other) {
		float[] r = new float[16];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				for (int k = 0; k < 4; k++)
					r[i * 4 + j] += m[i * 4 + k] * other.m[k * 4 + j];
		m = r;
	}

	public void rotateX(float w) {
		rotate(1, 2, w);
	}

	public void rotateY(float w) {
		rotate(2, 0, w);
	}

	public void rotateZ(float w) {
		rotate(0, 1, w);
	}

	/** Multiplies by the rotation of w radians in the plane of axes a and b. */
	private void rotate(int a, int b, float w) {
		Matrix r = new Matrix();
		float c = (float) Math.cos(w), s = (float) Math.sin(w);
		r.m[a * 4 + a] = c;
		r.m[a * 4 + b] = s;
		r.m[b * 4 + a] = -s;
		r.m[b * 4 + b] = c;
		matMul(r);
	}

	/** Between jPCT's axes and OpenGL's, which differ in the sign of y and z (either way). */
	public void transformToGL() {
		for (int i = 0; i < 16; i++) {
			boolean rowFlip = i / 4 == 1 || i / 4 == 2, colFlip = i % 4 == 1 || i % 4 == 2;
			if (rowFlip != colFlip)
				m[i] = -m[i];
		}
	}
}
