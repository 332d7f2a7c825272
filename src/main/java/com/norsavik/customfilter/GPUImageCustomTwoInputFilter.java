/*
 * Swaps a two-input filter's inputs inside a group. The texture it gets from the stage before
 * becomes its second input, and the group input, recorded by the group just before the draw, takes
 * the first. The uniform setters queue a lookup by name and a glUniform1f call, which run on the
 * GL thread at the next draw.
 */
package com.norsavik.customfilter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * The last stage of a GPUImageCustomFilterGroup: its shader reads the group's input as
 * inputImageTexture and the output of the stage before (a blur) as inputImageTexture2. The setters
 * fill the uniforms of the tilt-shift, linear tilt-shift and unsharp-mask shaders; a uniform the
 * shader lacks is ignored.
 */
public class GPUImageCustomTwoInputFilter extends GPUImageTwoInputFilter {
	/**
	 * Stays NO_TEXTURE until a GPUImageCustomFilterGroup draws. Outside such a group it is never
	 * set.
	 */
	private int mGroupInputTexture = OpenGlUtils.NO_TEXTURE;
	/**
	 * Null until the group calls setGroupInput.
	 */
	private FloatBuffer mGroupTextureBuffer;

	public GPUImageCustomTwoInputFilter(String fragmentShader) {
		super(fragmentShader);
	}

	/** The group's input, read the way the group's first stage reads it. */
	void setGroupInput(int texture, FloatBuffer textureBuffer) {
		mGroupInputTexture = texture;
		mGroupTextureBuffer = textureBuffer;
	}

	@Override
	public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
		// Stored before super.onDraw so the parent binds the previous stage's output as
		// inputImageTexture2.
		mFilterSourceTexture2 = textureId;
		// Uses the group's texture coordinates so the sharp input has the same orientation as the
		// group's first stage.
		super.onDraw(mGroupInputTexture, cubeBuffer, mGroupTextureBuffer);
	}

	/** The second texture belongs to the group, so it is not deleted with this filter. */
	@Override
	public void onDestroy() {
		mFilterSourceTexture2 = OpenGlUtils.NO_TEXTURE;
		super.onDestroy();
	}

	public void setTopFocusLevel(float value) {
		setUniform("topFocusLevel", value);
	}

	public void setBottomFocusLevel(float value) {
		setUniform("bottomFocusLevel", value);
	}

	public void setFocusFallOffRate(float value) {
		setUniform("focusFallOffRate", value);
	}

	/**
	 * The f* setters and setIntensity write uniforms whose names differ from the setters, so a
	 * shader must keep these exact names.
	 */
	public void setfA(float value) {
		setUniform("u_linePA", value);
	}

	public void setfB(float value) {
		setUniform("u_linePB", value);
	}

	public void setfC(float value) {
		setUniform("u_linePC", value);
	}

	public void setfRadius(float value) {
		setUniform("u_radi", value);
	}

	public void setfGradient(float value) {
		setUniform("u_radiGra", value);
	}

	public void setIntensity(float value) {
		setUniform("intensity2", value);
	}

	/** Set on the GL thread at the next draw, once the program is in use. */
	private void setUniform(final String name, final float value) {
		runOnDraw(new Runnable() {
			@Override
			public void run() {
				// Looked up by name at every call. A name the program lacks gives -1, and
				// glUniform1f does nothing for location -1.
				GLES20.glUniform1f(GLES20.glGetUniformLocation(getProgram(), name), value);
			}
		});
	}
}
