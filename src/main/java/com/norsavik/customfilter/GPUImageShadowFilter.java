/*
 * Adjusts shadows in one fragment pass by overlay-blending each pixel with a flat gray. The gray
 * comes from the pixel's own luminance and the shadows uniform. onInit looks up the uniform
 * location and then sets shadows to 0 through setShadow.
 */
package com.norsavik.customfilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageShadowFilter extends GPUImageFilter {
  
	private int shadowUniform;

	/**
	 * Luminance uses the weights 0.3, 0.59 and 0.11. Below 0.5, shadows pulls the gray toward 0.5
	 * and caps it at 0.5; from 0.5 up, the inverted luminance is used instead, floored at 0.5. At
	 * shadows 0.5 both paths give 0.5, and the overlay returns the source unchanged. At shadows 0,
	 * a gray pixel of 0.3 becomes about 0.13.
	 */
	public static final String TILT_SHIFT_SHADOW_SHADER = "uniform sampler2D inputImageTexture;\n" +
			"     varying highp vec2 textureCoordinate;\n" +
			"     \n" +
			"     uniform lowp float shadows;\n" +
			"     \n" +
			"     const mediump vec3 luminanceWeighting = vec3(0.3, 0.59, 0.11);\n" +
			"     \n" +
			"     lowp vec4 blend_overlay(lowp vec4 color1, lowp vec4 color2) {\n" +
			"         \n" +
			"         lowp vec4 res = vec4(                              (2.0 * color1.r * color2.r) * (1.0 - color1.r) + (1.0 - 2.0 * (1.0 - color1.r) * (1.0 - color2.r)) * color1.r,                              (2.0 * color1.g * color2.g) * (1.0 - color1.g) + (1.0 - 2.0 * (1.0 - color1.g) * (1.0 - color2.g)) * color1.g,                              (2.0 * color1.b * color2.b) * (1.0 - color1.b) + (1.0 - 2.0 * (1.0 - color1.b) * (1.0 - color2.b)) * color1.b,                              1.0                              );\n" +
			"         \n" +
			"         res = clamp(res, 0.0, 1.0);\n" +
			"         \n" +
			"         return res ;\n" +
			"         \n" +
			"     }\n" +
			"     \n" +
			"     \n" +
			"     void main()\n" +
			"    {\n" +
			"        lowp vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
			"        lowp float gray = dot(source.rgb, luminanceWeighting);\n" +
			"        lowp float revert = 1.0 - gray;\n" +
			"        \n" +
			"        gray = gray * (1.0 - shadows * 2.0) + 0.5 * (shadows * 2.0);\n" +
			"        gray = gray < 0.5 ? gray : 0.5;\n" +
			"        \n" +
			"        revert = revert * (shadows * 2.0 - 1.0) + 0.5 * (2.0 - shadows * 2.0);\n" +
			"        \n" +
			"        revert = revert >= 0.5 ? revert : 0.5;\n" +
			"        \n" +
			"        lowp float current = shadows < 0.5 ? gray : revert;\n" +
			"        \n" +
			"        lowp vec4 overlay = vec4(vec3(current),1.0);\n" +
			"        \n" +
			"        gl_FragColor = blend_overlay(source,overlay);\n" +
			"\n" +
			"        \n" +
			"    }\n";


    public GPUImageShadowFilter() {
        super(NO_FILTER_VERTEX_SHADER, TILT_SHIFT_SHADOW_SHADER);
    }

	@Override
    public void onInit() {
        super.onInit();
		// The location is read before setShadow, because setShadow writes to it.
		shadowUniform = GLES20.glGetUniformLocation(getProgram(), "shadows");
		 setShadow(0.0f);
    }


	/**
	 * Values below 0.5 take the luminance branch of the shader, and values from 0.5 up take the
	 * inverted branch.
	 */
	public void setShadow(final float pNewValue) {
		setFloat(shadowUniform, pNewValue);
	}
	 
	
}
