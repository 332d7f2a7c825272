/*
 * Blurs an image everywhere except a band around a straight line, using a two-stage filter group.
 * A Gaussian blur runs first, then a two-input shader mixes the original image with the blurred
 * copy. Each setter forwards its value to the stage that uses it: blur size goes to the blur
 * filter, and the line and band values go to the two-input filter.
 */
package com.norsavik.customfilter;

import android.annotation.TargetApi;
import android.os.Build;

import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;

@TargetApi(Build.VERSION_CODES.FROYO)
public class GPUImageLinerTiltShiftFilter extends GPUImageCustomFilterGroup {

	/**
	 * Each pixel's distance to the line y = u_linePA * x + u_linePC is measured after y is
	 * stretched about 0.5 by _fRa. The mix weight is 0 within u_radi, rises linearly over
	 * u_radiGra and is 1 beyond that. With the defaults (A 0.2, C 0, radius 0.1, gradient 0.2),
	 * _fRa is 1.156. The point (0.5, 0.5) then lies 0.39 from the line and is fully blurred, while
	 * (0.5, 0.1) lies 0.06 away and stays sharp.
	 */
	public static final String LINER_TILT_SHIFT_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
			" varying highp vec2 textureCoordinate2;\n" +
			"\n" +
			" uniform sampler2D inputImageTexture;\n" +
			" uniform sampler2D inputImageTexture2;\n" +
			" \n" +
			" uniform highp float u_linePA;\n" +
			" uniform highp float u_linePB;\n" +
			" uniform highp float u_linePC;\n" +
			" uniform highp float u_radi;\n" +
			" uniform highp float u_radiGra;\n" +
			" \n" +
			" void main()\n" +
			" {\n"+
			"      highp float _fRa = 16.0 / 9.0;\n"+
			"     _fRa = (abs(u_linePA) < 1.0) ? (1.0 + 7.0 / 9.0 * abs(u_linePA)) : _fRa;\n"+
			"    highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * _fRa + 0.5 - 0.5 * _fRa));\n"+
			"    \n"+
			"     highp vec4 srcPixel = texture2D(inputImageTexture, textureCoordinate);\n" +
			"     highp vec4 boPixel = texture2D(inputImageTexture2, textureCoordinate2);\n" +
			"     highp float _newA = u_linePA;\n" +
			"     highp float _newB = u_linePB;\n" +
			"     highp float _newC = u_linePC;\n" +
			"     highp float _fM1 = _newA * textureCoordinateToUse.x - 1.0 * textureCoordinateToUse.y + _newC;\n" +
			"     highp float _fM2 = sqrt(_newA * _newA + 1.0);\n" +
			"     highp float fDi = abs(_fM1 / _fM2);\n" +
			"     highp float fA = (fDi <  u_radi) ? 0.0 : ( (fDi < u_radi + u_radiGra) ? (fDi- u_radi)/u_radiGra * 1.0 : 1.0 );\n" +
			"    \n" +
			"   gl_FragColor = mix(srcPixel, boPixel, fA);\n" +
			" }";


	private GPUImageGaussianBlurFilter blurFilter;
	private GPUImageCustomTwoInputFilter twoInputFilter;


	public GPUImageLinerTiltShiftFilter() {
		blurFilter = new GPUImageGaussianBlurFilter();
		twoInputFilter = new GPUImageCustomTwoInputFilter(LINER_TILT_SHIFT_FRAGMENT_SHADER);
		// The blur is added before the two-input filter, so it runs as the first stage of the
		// group.
		this.addFilter(blurFilter);
		this.addFilter(twoInputFilter);
	}


	@Override
	public void onInit() {
		// Defaults are applied only after the group's own initialisation has run.
		super.onInit();
		setBlurSize(3f);
		setfA(0.2f);
		setfB(1.0f);
		setfC(0.0f);
		setfRadius(0.1f);
		setfGradient(0.2f);
	}



	public void setBlurSize(final float pNewSize) {
		blurFilter.setBlurSize(pNewSize);
	}


	public void setfA(final float pNewSize) {
		twoInputFilter.setfA(pNewSize);
	}
	
	public void setfB(final float pNewSize) {
		twoInputFilter.setfB(pNewSize);
	}
	

	public void setfC(final float pNewSize) {
		twoInputFilter.setfC(pNewSize);
	}

	public void setfRadius(final float pNewSize) {
		twoInputFilter.setfRadius(pNewSize);
	}  
	
	
	public void setfGradient(final float pNewSize) {
		twoInputFilter.setfGradient(pNewSize);
	}

}
