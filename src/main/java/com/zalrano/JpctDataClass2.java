/*
 * Reuses JpctDataClass.grid; 357 vertices at 21 per row make exactly 17 full rows, so all 20*16*6
 * = 1920 indices are used.
 */
package com.zalrano;

/**
 * The face mesh JpctFace puts on the tracked face: 357 vertices whose positions the tracker
 * overwrites every frame, laid out like JpctDataClass's, 21 to a row.
 */
public class JpctDataClass2 {
	public static final float[] coordinates = new float[357 * 3];
	public static final float[] uvs = new float[357 * 2];
	public static final int[] indices = JpctDataClass.grid(21, coordinates, uvs);
}
