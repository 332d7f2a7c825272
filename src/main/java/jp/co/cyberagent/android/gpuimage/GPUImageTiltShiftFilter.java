/*
 * Builds a tilt-shift look as a filter group holding one two-input filter, whose fragment shader
 * blends the first input with a second input texture by a weight that rises above and below a
 * horizontal band. The focus values live in fields: onInit looks up the uniform locations in the
 * inner filter's program, and onInitialized then sends the stored values to the shader. Each
 * setter both updates its field and sends the new value to the shader.
 */
package jp.co.cyberagent.android.gpuimage;

import android.annotation.TargetApi;
import android.opengl.GLES20;

@TargetApi(8)
public class GPUImageTiltShiftFilter extends GPUImageFilterGroup {

    /**
     * The weight comes from textureCoordinate2.y. With the defaults (top 0.4, bottom 0.6, falloff
     * 0.2): at y 0.1 the first term gives 1 and the second gives 0, so the pixel is all second
     * texture. At y 0.5 both terms give 0, so the pixel is all first texture. At y 0.3 smoothstep
     * gives 0.5, so the two are mixed half and half.
     */
    public static final String TILTSHIFT_FRAGMENT_SHADER = " varying vec2 textureCoordinate;\n" +
            " \n" +
            " varying vec2 textureCoordinate2;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " \n" +
            " // Values from \"Graphics Shaders: Theory and Practice\" by Bailey and Cunningham\n" +
            " uniform sampler2D inputImageTexture2;\n" +
            " \n" +
            " uniform float topFocusLevel;\n" +
            " \n" +
            " uniform float bottomFocusLevel;\n" +
            " \n" +
            " uniform float focusFallOffRate;\n" +
            " \n" +
            " void main()\n" +
            " {\n" +
            "    vec4 sharpImageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec4 blurredImageColor = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    float blurIntensity = 1.0 - smoothstep(topFocusLevel - focusFallOffRate, topFocusLevel, textureCoordinate2.y);\n" +
            "     blurIntensity += smoothstep(bottomFocusLevel, bottomFocusLevel + focusFallOffRate, textureCoordinate2.y);\n" +
            "    \n" +
            "    gl_FragColor = mix(sharpImageColor, blurredImageColor, blurIntensity);\n" +
            "     \n" +
            " }";

    private float mblurRadiusInPixels;

    private int mtopFocusLevelLocation, mbottomFocusLevelLocation, mfocusFallOffRateLocation;
    private GPUImageTwoInputFilter mTiltShiftFilter;
    private float mtopFocusLevel, mbottomFocusLevel, mfocusFallOffRate;


    public GPUImageTiltShiftFilter() {
        // The defaults are radius 7, a band from 0.4 to 0.6 of the texture height, and 0.2-wide
        // transitions on each side.
        this(7.0f, 0.4f, 0.6f, 0.2f);
    }

    /**
     * @param mblurRadiusInPixels        A radius in pixels for the blur; stored but not applied.
     * @param mtopFocusLevel             The normalized mtopFocusLevel of the range to remain in focus.
     * @param mbottomFocusLevel          the mbottomFocusLevel of the range to remain in focus.
     * @param mfocusFallOffRate          The rate at which the image gets blurry away from the
     *                                   in-focus region.
     */
    public GPUImageTiltShiftFilter(float mblurRadiusInPixels,
                                   float mtopFocusLevel,
                                   float mbottomFocusLevel,
                                   float mfocusFallOffRate) {
        // The vertex shader passes both coordinate sets through unchanged. The inner filter is
        // kept in a field because the focus uniforms belong to its program, not to the group.
        addFilter(mTiltShiftFilter = new GPUImageTwoInputFilter("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "attribute vec4 inputTextureCoordinate2;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinate2;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                "}", TILTSHIFT_FRAGMENT_SHADER));
        // These values only reach the shader in onInitialized, once the uniform locations are
        // known.
        this.mblurRadiusInPixels = mblurRadiusInPixels;
        this.mtopFocusLevel = mtopFocusLevel;
        this.mbottomFocusLevel = mbottomFocusLevel;
        this.mfocusFallOffRate = mfocusFallOffRate;
    }

    @Override
    public void onInit() {
        super.onInit();
        // This runs after super.onInit so the inner filter's program exists when it is queried by
        // uniform name.
        mtopFocusLevelLocation = GLES20.glGetUniformLocation(mTiltShiftFilter.getProgram(), "topFocusLevel");
        mbottomFocusLevelLocation = GLES20.glGetUniformLocation(mTiltShiftFilter.getProgram(), "bottomFocusLevel");
        mfocusFallOffRateLocation = GLES20.glGetUniformLocation(mTiltShiftFilter.getProgram(), "focusFallOffRate");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The stored values are resent here, so values given to the constructor or set earlier
        // take effect on the initialised program.
        settopFocusLevel(mtopFocusLevel);
        setbottomFocusLevel(mbottomFocusLevel);
        setfocusFallOffRate(mfocusFallOffRate);
    }

    /**
     * The normalized mtopFocusLevel of the range to remain in focus.
     *
     * @param mtopFocusLevel
     */
    public void settopFocusLevel(final float mtopFocusLevel) {
        this.mtopFocusLevel = mtopFocusLevel;
        // The value is passed to the inner filter with the location cached in onInit.
        mTiltShiftFilter.setFloat(mtopFocusLevelLocation, this.mtopFocusLevel);
    }

    /**
     * The mbottomFocusLevel of the range to remain in focus.
     *
     * @param mbottomFocusLevel
     */
    public void setbottomFocusLevel(final float mbottomFocusLevel) {
        this.mbottomFocusLevel = mbottomFocusLevel;
        mTiltShiftFilter.setFloat(mbottomFocusLevelLocation, this.mbottomFocusLevel);
    }

    /**
     * The rate at which the image gets blurry away from the in-focus region.
     *
     * @param mfocusFallOffRate
     */
    public void setfocusFallOffRate(final float mfocusFallOffRate) {
        this.mfocusFallOffRate = mfocusFallOffRate;
        mTiltShiftFilter.setFloat(mfocusFallOffRateLocation, this.mfocusFallOffRate);
    }
}
