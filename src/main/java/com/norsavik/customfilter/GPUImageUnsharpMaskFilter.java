/*
 * Sharpens an image by unsharp masking, comparing each source pixel with a Gaussian-blurred
 * version of itself. The class owns a blur filter and a two-input filter built from its own
 * fragment shader, and registers both in its group. setBlurSize and setIntensity only forward
 * their values to those two filters. Both filters are created by field initializers, so they exist
 * before the constructor registers them.
 */
package com.norsavik.customfilter;

import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;

/**
 * A sharpening filter that uses unsharp masking
 */
public class GPUImageUnsharpMaskFilter extends GPUImageCustomFilterGroup {
    public GPUImageUnsharpMaskFilter() {
        // The blur is added before the two-input filter; the shader treats its second texture as
        // the blurred mask.
        addFilter(blurFilter);
        addFilter(twoInputFilter);
    }

    // Public parameters
    /**
     * The blur size of the underlying blur
     *
     * @param blurSize New blur size
     */
    public void setBlurSize(float blurSize) {
        // A larger blur widens the detail the mask captures, so sharpening affects coarser edges.
        blurFilter.setBlurSize(blurSize);
    }

    /**
     * The strength of the sharpening
     *
     * @param intensity Strength of sharpening
     */
    public void setIntensity(float intensity) {
        // In the shader, intensity2 mixes both masks toward neutral. At 0 the screen mask is 0 and
        // the multiply mask is 1, which leaves the color unchanged. For example, with source
        // luminance 0.6, mask luminance 0.5 and intensity 1, the shader multiplies by 1.1 and then
        // screens with 0.1, brightening the pixel.
        twoInputFilter.setIntensity(intensity);
    }

    // The new fragment shader
    public static final String UNSHARP_MASK_FRAGMENT_SHADER = " precision mediump float ;\n" +
            "     varying highp vec2 textureCoordinate;\n" +
            "     varying highp vec2 textureCoordinate2;\n" +
            "     \n" +
            "     uniform sampler2D inputImageTexture;\n" +
            "     uniform sampler2D inputImageTexture2;\n" +
            "     \n" +
            "     uniform highp float intensity2;\n" +
            "     \n" +
            "     vec4 blend_multiply(vec4 color1, vec4 color2) {\n" +
            "         return vec4((color1.xyz*color2.xyz), 1.0);\n" +
            "     }\n" +
            "     \n" +
            "     vec4 blend_screen(vec4 color1, vec4 color2) {\n" +
            "         return (color1 + color2)- color1 * color2;\n" +
            "     }\n" +
            "     \n" +
            "     void main()\n" +
            "     {\n" +
            "         \n" +
            "         vec4 srcPixel = texture2D(inputImageTexture, textureCoordinate);\n" +
            "         vec4 texMask = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "         \n" +
            "         vec3 grayscale = vec3(0.3, 0.59, 0.11);\n" +
            "         vec4 grayTexMask = vec4(dot(texMask.rgb, grayscale));\n" +
            "         vec4 grayTexSrc = vec4(dot(srcPixel.rgb, grayscale));\n" +
            "         \n" +
            "         vec4 maskForScreen;\n" +
            "         maskForScreen.r = grayTexSrc.r - grayTexMask.r;\n" +
            "         maskForScreen.g = grayTexSrc.g - grayTexMask.g;\n" +
            "         maskForScreen.b = grayTexSrc.b - grayTexMask.b;\n" +
            "         \n" +
            "         vec4 maskForMutiply;\n" +
            "         maskForMutiply.r = grayTexMask.r - grayTexSrc.r;\n" +
            "         maskForMutiply.g = grayTexMask.g - grayTexSrc.g;\n" +
            "         maskForMutiply.b = grayTexMask.b - grayTexSrc.b;\n" +
            "         maskForMutiply = vec4(1.0 - maskForMutiply);\n" +
            "         \n" +
            "         maskForScreen = mix(vec4(0.0), maskForScreen, intensity2) ;\n" +
            "         maskForMutiply = mix(vec4(1.0), maskForMutiply, intensity2) ;\n" +
            "         \n" +
            "         srcPixel = blend_multiply(srcPixel,maskForMutiply);\n" +
            "         srcPixel = blend_screen(srcPixel,maskForScreen);\n" +
            "         \n" +
            "         \n" +
            "         gl_FragColor = srcPixel ;\n" +
            "\n" +
            "     }\n";

    private GPUImageGaussianBlurFilter blurFilter = new GPUImageGaussianBlurFilter();
    /**
     * Luminance uses the weights 0.3, 0.59 and 0.11, so color detail is sharpened through
     * brightness only.
     */
    private GPUImageCustomTwoInputFilter twoInputFilter = new GPUImageCustomTwoInputFilter(UNSHARP_MASK_FRAGMENT_SHADER);



}
