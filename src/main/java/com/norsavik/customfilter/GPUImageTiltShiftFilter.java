/*
 * Keeps a horizontal band sharp and blurs the image above and below it, using a filter group. A
 * Gaussian blur runs first, and a two-input shader then mixes the sharp and blurred images. The
 * setters forward blur size to the blur stage and the focus values to the two-input stage.
 */
package com.norsavik.customfilter;

import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;

public class GPUImageTiltShiftFilter extends GPUImageCustomFilterGroup {

	/**
	 * The blur weight is 1 - smoothstep(top - falloff, top, y) plus smoothstep(bottom, bottom +
	 * falloff, y). With top 0.4, bottom 0.6 and falloff 0.2, rows at y 0.1 and 0.9 get weight 1
	 * and y 0.5 gets 0.
	 */
	public static final String TILT_SHIFT_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
			" varying highp vec2 textureCoordinate2;\n" +
			"\n" +
			" uniform sampler2D inputImageTexture;\n" +
			" uniform sampler2D inputImageTexture2;\n" +
			" \n" +
			" uniform highp float topFocusLevel;\n" +
			" uniform highp float bottomFocusLevel;\n" +
			" uniform highp float focusFallOffRate;\n" +
			" \n" +
			" void main()\n" +
			" {\n" +
			"    lowp vec4 sharpImageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
			"    lowp vec4 blurredImageColor = texture2D(inputImageTexture2, textureCoordinate2);\n" +
			"    \n" +
			"    lowp float blurIntensity = 1.0 - smoothstep(topFocusLevel - focusFallOffRate, topFocusLevel, textureCoordinate2.y);\n" +
			"    blurIntensity += smoothstep(bottomFocusLevel, bottomFocusLevel + focusFallOffRate, textureCoordinate2.y);\n" +
			"    \n" +
			"    gl_FragColor = mix(sharpImageColor, blurredImageColor, blurIntensity);\n" +
			" }";


	private GPUImageGaussianBlurFilter blurFilter;
	private GPUImageCustomTwoInputFilter twoInputFilter;


	public GPUImageTiltShiftFilter() {
		blurFilter = new GPUImageGaussianBlurFilter();
		twoInputFilter = new GPUImageCustomTwoInputFilter(TILT_SHIFT_FRAGMENT_SHADER);
		this.addFilter(blurFilter);
		this.addFilter(twoInputFilter);
	}


	@Override
	public void onInit() {
		super.onInit();
	}



	public void setBlurSize(final float pNewSize) {
		blurFilter.setBlurSize(pNewSize);
	}

	public void setTopFocusLevel(final float pNewSize) {
		twoInputFilter.setTopFocusLevel(pNewSize);
	}

	public void setBottomFocusLevel(final float pNewSize) {
		twoInputFilter.setBottomFocusLevel(pNewSize);
	}

	public void setFocusFallOffRate(final float pNewSize) {
		twoInputFilter.setFocusFallOffRate(pNewSize);
	}

}
