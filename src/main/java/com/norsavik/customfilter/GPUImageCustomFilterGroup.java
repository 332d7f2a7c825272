/*
 * Extends the library's filter group so that some stages receive the group's own input at each
 * draw.
 */
package com.norsavik.customfilter;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * A filter chain whose GPUImageCustomTwoInputFilter stages also see the chain's own input, so a
 * blur followed by one of them can mix the sharp image with the blurred one.
 */
public class GPUImageCustomFilterGroup extends GPUImageFilterGroup {
	@Override
	public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
		// Runs before every draw, so each custom stage receives the texture and coordinates of the
		// frame being drawn now. The parent then runs the chain.
		for (GPUImageFilter filter : getMergedFilters()) {
			if (filter instanceof GPUImageCustomTwoInputFilter) {
				((GPUImageCustomTwoInputFilter) filter).setGroupInput(textureId, textureBuffer);
			}
		}
		super.onDraw(textureId, cubeBuffer, textureBuffer);
	}
}
