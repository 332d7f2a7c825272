/*
 * Builds a two-input GPUImage filter from an inline shader in which one integer uniform chooses
 * the blend. The mode is fixed at construction, its uniform location is looked up in onInit and
 * its value is sent in onInitialized, once the program exists. Overlay images go to the GL thread
 * through runOnDraw, so each upload happens at the next draw.
 */
package com.norsavik.customfilter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Lays an image over the frame in one of several blend modes: 1 multiply, 2 screen, 3 overlay,
 * 5 source-over for an image with premultiplied alpha (as an Android Bitmap is uploaded), any
 * other normal alpha blending. Unlike GPUImageTwoInputFilter, every setBitmap uploads the image
 * again, so an overlay redrawn each frame is shown each frame; setTexture uses a texture that is
 * already on the GPU.
 */
public class GPUImageBlendForOnce extends GPUImageTwoInputFilter {
	/**
	 * base is the frame and overlay the second texture. The last mix is weighted by overlay alpha,
	 * so a fully transparent overlay pixel leaves the frame as it is, and every mode keeps the
	 * frame's alpha. Overlay mode multiplies per channel where base is under 0.5: base 0.25 with
	 * overlay 0.5 gives step 0, so 2*0.25*0.5 = 0.25.
	 */
	public static final String BLEND_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
			" varying highp vec2 textureCoordinate2;\n" +
			"\n" +
			" uniform sampler2D inputImageTexture;\n" +
			" uniform sampler2D inputImageTexture2;\n" +
			" uniform int blendMode;\n" +
			"\n" +
			" void main()\n" +
			" {\n" +
			"    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
			"    lowp vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
			"    lowp vec3 blended = overlay.rgb;\n" +
			"    if (blendMode == 1) blended = base.rgb * overlay.rgb;\n" +
			"    else if (blendMode == 2) blended = 1.0 - (1.0 - base.rgb) * (1.0 - overlay.rgb);\n" +
			"    else if (blendMode == 3) blended = mix(2.0 * base.rgb * overlay.rgb,\n" +
			"            1.0 - 2.0 * (1.0 - base.rgb) * (1.0 - overlay.rgb), step(0.5, base.rgb));\n" +
			"    if (blendMode == 5) gl_FragColor = vec4(overlay.rgb + base.rgb * (1.0 - overlay.a), base.a);\n" +
			"    else gl_FragColor = vec4(mix(base.rgb, blended, overlay.a), base.a);\n" +
			" }";

	/**
	 * Final, because the shader reads it only through the uniform set in onInitialized.
	 */
	private final int mBlendMode;
	/**
	 * Found in onInit; until then it holds 0.
	 */
	private int mBlendModeLocation;

	public GPUImageBlendForOnce(int blendMode, Bitmap bitmap) {
		super(BLEND_FRAGMENT_SHADER);
		mBlendMode = blendMode;
		// Goes through the override below, so this first image is uploaded again at the first
		// draw.
		setBitmap(bitmap);
	}

	@Override
	public void onInit() {
		super.onInit();
		mBlendModeLocation = GLES20.glGetUniformLocation(getProgram(), "blendMode");
	}

	@Override
	public void onInitialized() {
		super.onInitialized();
		// Must follow onInit, which supplies the location, so it cannot be set in the constructor.
		setInteger(mBlendModeLocation, mBlendMode);
	}

	@Override
	public void setBitmap(final Bitmap bitmap) {
		super.setBitmap(bitmap);
		// A null or recycled image gets only the parent's handling; nothing is queued here.
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		// This is queued after the parent's runnable, so by the time it runs the parent has
		// normally created the texture.
		runOnDraw(new Runnable() {
			@Override
			public void run() {
				// the first upload is the parent's; later ones may change the size, so the
				// texture is specified anew rather than updated in place
				if (!bitmap.isRecycled() && mFilterSourceTexture2 != OpenGlUtils.NO_TEXTURE) {
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFilterSourceTexture2);
					GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
				}
			}
		});
	}

	/**
	 * Replaces the second input at the next draw. A later setBitmap uploads into this texture id,
	 * because the upload binds whatever mFilterSourceTexture2 holds.
	 */
	public void setTexture(final int texture) {
		runOnDraw(new Runnable() {
			@Override
			public void run() {
				mFilterSourceTexture2 = texture;
			}
		});
	}
}
