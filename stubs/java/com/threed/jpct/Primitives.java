// Stand-in for jPCT-AE's com.threed.jpct.Primitives (the renderer is not served).
package com.threed.jpct;

public class Primitives {
	/** A flat square of quads x quads cells, each scale wide, centred on the origin in the x-y plane. */
	public static Object3D getPlane(int quads, float scale) {
		int n = quads + 1;
		float[] coordinates = new float[n * n * 3], uvs = new float[n * n * 2];
		int[] indices = new int[quads * quads * 6];
		int t = 0;
		for (int row = 0; row < n; row++) {
			for (int col = 0; col < n; col++) {
				int i = row * n + col;
				coordinates[i * 3] = (col - quads / 2f) * scale;
				coordinates[i * 3 + 1] = (row - quads / 2f) * scale;
				uvs[i * 2] = col / (float) quads;
				uvs[i * 2 + 1] = row / (float) quads;
				if (row > 0 && col > 0) {
					int[] cell = { i - n - 1, i - 1, i - n, i - n, i - 1, i };
					System.arraycopy(cell, 0, indices, t, 6);
					t += 6;
				}
			}
		}
		return new Object3D(coordinates, uvs, indices, -1);
	}
}
