/*
 * Builds the 141-vertex mesh at class load. grid fills the shared position and uv arrays in place
 * and returns the triangle list that becomes indices. Static initialisers run in textual order, so
 * both arrays exist before grid writes into them.
 */
package com.zalrano;

import java.util.Arrays;

/**
 * The face mesh JpctFace2 puts on the tracked face: the tracker overwrites the positions of its 141
 * vertices every frame; the texture coordinates and triangles stay. The rest positions lay the
 * vertices out row by row over a unit square, with the texture spread over it.
 */
public class JpctDataClass {
	public static final float[] coordinates = new float[141 * 3];
	public static final float[] uvs = new float[141 * 2];
	public static final int[] indices = grid(12, coordinates, uvs);

	/**
	 * Fills coordinates and uvs for as many vertices as they hold, cols to a row (y and v growing
	 * downwards), and returns two triangles for each cell whose four corners exist.
	 */
	static int[] grid(int cols, float[] coordinates, float[] uvs) {
		// rows rounds up: 141 vertices at 12 per row need 12 rows, and the last row holds only 9.
		int count = uvs.length / 2, rows = (count + cols - 1) / cols, n = 0;
		// Sized for a full grid of (rows-1)*(cols-1) cells with 6 indices each, here 11*11*6 =
		// 726. The short last row has only 8 cells, so 708 are filled and copyOf trims the rest.
		int[] triangles = new int[(rows - 1) * (cols - 1) * 6];
		for (int i = 0; i < count; i++) {
			int row = i / cols, col = i % cols;
			uvs[i * 2] = col / (float) (cols - 1);
			uvs[i * 2 + 1] = row / (float) (rows - 1);
			// Shifting by 0.5 centres the unit square on the origin, so x and y run from -0.5 to
			// 0.5; z is never written and stays 0.
			coordinates[i * 3] = uvs[i * 2] - 0.5f;
			coordinates[i * 3 + 1] = uvs[i * 2 + 1] - 0.5f;
			if (row > 0 && col > 0) {
				// Each vertex closes the cell to its upper left with two triangles: (up-left,
				// left, up) and (up, left, this vertex).
				int[] cell = { i - cols - 1, i - 1, i - cols, i - cols, i - 1, i };
				System.arraycopy(cell, 0, triangles, n, 6);
				n += 6;
			}
		}
		return Arrays.copyOf(triangles, n);
	}
}
