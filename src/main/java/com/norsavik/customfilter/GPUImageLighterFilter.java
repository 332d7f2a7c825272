/*
 * Scales each pixel's colour in a single GPUImage fragment pass, using a factor that is largest at
 * the image centre and falls off with distance from it. onInit looks up the two uniform locations
 * and then applies defaults through the setters, which pass values to the shader with setFloat.
 */
package com.norsavik.customfilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageLighterFilter extends GPUImageFilter {
	
    private int lightScaleValueUniform;
    private int vignetteEndUniform;

    /**
     * Red, green and blue are multiplied by (1 - smoothstep(0, vignetteEnd, d)) * lightScaleValue,
     * where d is the distance from (0.5, 0.5), and alpha passes through unchanged. With the
     * defaults 1.25 and 1.0, the centre gets a factor of 1.25 and a corner at d≈0.707 gets about
     * 0.26.
     */
    public static final String TILT_SHIFT_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " \n" +
            " uniform highp float lightScaleValue;\n" +
            " uniform highp float vignetteEnd;\n" +
            " \n" +
            " void main()\n" +
            " {\n" +
            "    lowp vec4 sourceImageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp float d = distance(textureCoordinate, vec2(0.5, 0.5));\n" +
            "    lowp float percent = 1.0 -  smoothstep(0.0, vignetteEnd, d);\n" +
            "    \n" +
            "    lowp float scaleEndPer = percent * lightScaleValue;\n" +
            "    \n" +
            "    lowp vec4 imageResult = vec4(1.0);\n" +
            "    imageResult.r = sourceImageColor.r * scaleEndPer;\n" +
            "    imageResult.g = sourceImageColor.g * scaleEndPer;\n" +
            "    imageResult.b = sourceImageColor.b * scaleEndPer;\n" +
            "    imageResult.a = sourceImageColor.a;\n" +
            "    \n" +
            "    gl_FragColor = imageResult;\n" +
            " }";


    public GPUImageLighterFilter() {
        super(NO_FILTER_VERTEX_SHADER, TILT_SHIFT_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        lightScaleValueUniform = GLES20.glGetUniformLocation(getProgram(), "lightScaleValue");
        vignetteEndUniform = GLES20.glGetUniformLocation(getProgram(), "vignetteEnd");
        // The locations are read first because both setters address their uniforms by these
        // locations.
        setLightScaleValue(1.25f);
        setVignetteEnd(1.0f);
    }

    public void setLightScaleValue(float newValue) {
        setFloat(lightScaleValueUniform, newValue);
    }

    public void setVignetteEnd(float newValue) {
        setFloat(vignetteEndUniform, newValue);
    }

}
