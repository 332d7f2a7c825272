// Stand-in for jPCT-AE's com.threed.jpct.SimpleVector (the renderer is not served): a plain 3D vector.
package com.threed.jpct;

import java.io.Serializable;

public class SimpleVector implements Serializable {
	private static final long serialVersionUID = 1L;

	public float x, y, z;

	public SimpleVector() {
	}

	public SimpleVector(float x, float y, float z) {
		set(x, y, z);
	}

	public SimpleVector(SimpleVector v) {
		set(v);
	}

	public static SimpleVector create(float x, float y, float z) {
		return new SimpleVector(x, y, z);
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void set(SimpleVector v) {
		set(v.x, v.y, v.z);
	}

	public void add(SimpleVector v) {
		set(x + v.x, y + v.y, z + v.z);
	}

	public void scalarMul(float f) {
		set(x * f, y * f, z * f);
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/** A new vector of length 1 in the same direction; the zero vector stays zero. */
	public SimpleVector normalize() {
		float l = length();
		return l == 0 ? new SimpleVector(this) : new SimpleVector(x / l, y / l, z / l);
	}

	/** This vector as a row vector times m (jPCT's convention), in place. */
	public void matMul(Matrix m) {
		float[] d = m.getDump();
		set(x * d[0] + y * d[4] + z * d[8] + d[12], x * d[1] + y * d[5] + z * d[9] + d[13],
				x * d[2] + y * d[6] + z * d[10] + d[14]);
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + "," + z + ")";
	}
}
