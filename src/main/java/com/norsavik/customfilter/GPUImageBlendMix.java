/*
 * Extends the library's mix blend filter with its own shader and gives it the overlay image at
 * construction; mix goes to the parent, which sets it as mixturePercent.
 */
package com.norsavik.customfilter;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageMixBlendFilter;

/**
 * Lays an image over the frame by its alpha, at the given strength (0 shows only the frame, 1 the
 * image wherever it is opaque).
 */
public class GPUImageBlendMix extends GPUImageMixBlendFilter {
	/**
	 * The weight is overlay alpha times mixturePercent: at alpha 0.5 and mix 0.8 the pixel is 40%
	 * overlay and 60% frame. The output always keeps the frame's alpha.
	 */
	public static final String BLEND_MIX_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
			" varying highp vec2 textureCoordinate2;\n" +
			"\n" +
			" uniform sampler2D inputImageTexture;\n" +
			" uniform sampler2D inputImageTexture2;\n" +
			" uniform lowp float mixturePercent;\n" +
			"\n" +
			" void main()\n" +
			" {\n" +
			"    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
			"    lowp vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
			"    gl_FragColor = vec4(mix(base.rgb, overlay.rgb, overlay.a * mixturePercent), base.a);\n" +
			" }";

	public GPUImageBlendMix(Bitmap bitmap, float mix) {
		super(BLEND_MIX_FRAGMENT_SHADER, mix);
		setBitmap(bitmap);
	}
}
