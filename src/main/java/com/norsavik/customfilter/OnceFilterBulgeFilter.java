/*
 * Applies up to six circular bulge distortions to an image in one GPUImage fragment pass. Each
 * bulge has a radius, scale, center and y-axis aspect factor, kept in Java fields and mirrored
 * into shader uniforms with the same index. The constructor gives all six bulges one set of
 * values, and onInit looks up every uniform location in the linked program. onInitialized then
 * pushes the stored radius, scale and center values, so settings made before the program existed
 * reach the GPU. onOutputSizeChanged sets a fixed aspect factor on all six bulges before handing
 * the size to the base class.
 */
package com.norsavik.customfilter;

import android.annotation.TargetApi;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.os.Build;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Filter with six separately settable bulge zones: index 0 uses the unsuffixed setters setRadius,
 * setScale, setCenter and setAspectRation, and indexes 1 to 5 use the suffixed ones.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
public class OnceFilterBulgeFilter extends GPUImageFilter {
	/**
	 * For each bulge the shader first measures the distance from the pixel to the center, with
	 * both y values stretched about 0.5 by that bulge's aspect factor as y*a + 0.5 - 0.5*a; with a
	 * = 0.5625, y = 1 maps to 0.78125 while y = 0.5 stays put. All six distances use the original
	 * coordinate, but each pull toward a center acts on the already moved, unstretched coordinate,
	 * so overlapping bulges compound in index order. Inside the radius the offset from the center
	 * is multiplied by (1 - ((r - d)/r)*scale)^2: r = 0.25, scale = 0.5, d = 0.125 gives 0.75^2 =
	 * 0.5625, so the sample is drawn nearer the center and that area appears enlarged. At d = r
	 * the factor is 1, so the edge is seamless.
	 */
	public static final String ONCEBULGE_FRAGMENT_SHADER = "" +
			"varying highp vec2 textureCoordinate;\n" +
			"\n" +
			"uniform sampler2D inputImageTexture;\n" +
			"\n" +
			"uniform highp float aspectRatio0;\n" +
			"uniform highp float aspectRatio1;\n" +
			"uniform highp float aspectRatio2;\n" +
			"uniform highp float aspectRatio3;\n" +
			"uniform highp float aspectRatio4;\n" +
			"uniform highp float aspectRatio5;\n" +
			"\n" +
			"uniform highp vec2 center0;\n" +
			"uniform highp float radius0;\n" +
			"uniform highp float scale0;\n" +
			"\n" +
			"uniform highp vec2 center1;\n" +
			"uniform highp float radius1;\n" +
			"uniform highp float scale1;\n" +
			"\n" +
			"uniform highp vec2 center2;\n" +
			"uniform highp float radius2;\n" +
			"uniform highp float scale2;\n" +
			"\n" +
			"uniform highp vec2 center3;\n" +
			"uniform highp float radius3;\n" +
			"uniform highp float scale3;\n" +
			"\n" +
			"uniform highp vec2 center4;\n" +
			"uniform highp float radius4;\n" +
			"uniform highp float scale4;\n" +
			"\n" +
			"uniform highp vec2 center5;\n" +
			"uniform highp float radius5;\n" +
			"uniform highp float scale5;\n" +
			"\n" +
			"void main()\n" +
			"{\n" +
			"highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio0 + 0.5 - 0.5 * aspectRatio0));\n" +
			"highp vec2 _newCenter0 = vec2(center0.x, (center0.y * aspectRatio0 + 0.5 - 0.5 * aspectRatio0));\n" +
			"highp float dist0 = distance(_newCenter0, textureCoordinateToUse);\n" +
			"\n" +
			"textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio1 + 0.5 - 0.5 * aspectRatio1));\n" +
			"highp vec2 _newCenter1 = vec2(center1.x, (center1.y * aspectRatio1 + 0.5 - 0.5 * aspectRatio1));\n" +
			"highp float dist1 = distance(_newCenter1, textureCoordinateToUse);\n" +
			"\n" +
			"textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio2 + 0.5 - 0.5 * aspectRatio2));\n" +
			"highp vec2 _newCenter2 = vec2(center2.x, (center2.y * aspectRatio2 + 0.5 - 0.5 * aspectRatio2));\n" +
			"highp float dist2 = distance(_newCenter2, textureCoordinateToUse);\n" +
			"\n" +
			"textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio3 + 0.5 - 0.5 * aspectRatio3));\n" +
			"highp vec2 _newCenter3 = vec2(center3.x, (center3.y * aspectRatio3 + 0.5 - 0.5 * aspectRatio3));\n" +
			"highp float dist3 = distance(_newCenter3, textureCoordinateToUse);\n" +
			"\n" +
			"textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio4 + 0.5 - 0.5 * aspectRatio4));\n" +
			"highp vec2 _newCenter4 = vec2(center4.x, (center4.y * aspectRatio4 + 0.5 - 0.5 * aspectRatio4));\n" +
			"highp float dist4 = distance(_newCenter4, textureCoordinateToUse);\n" +
			"\n" +
			"textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio5 + 0.5 - 0.5 * aspectRatio5));\n" +
			"highp vec2 _newCenter5 = vec2(center5.x, (center5.y * aspectRatio5 + 0.5 - 0.5 * aspectRatio5));\n" +
			"highp float dist5 = distance(_newCenter5, textureCoordinateToUse);\n" +
			"\n" +
			"textureCoordinateToUse = textureCoordinate;\n" +
			"\n" +
			"if (dist0 < radius0)\n" +
			"{\n" +
			"textureCoordinateToUse -= center0;\n" +
			"highp float percent = 1.0 - ((radius0 - dist0) / radius0) * scale0;\n" +
			"percent = percent * percent;\n" +
			"\n" +
			"textureCoordinateToUse = textureCoordinateToUse * percent;\n" +
			"textureCoordinateToUse += center0;\n" +
			"}\n" +
			"\n" +
			"if (dist1 < radius1)\n" +
			"{\n" +
			"textureCoordinateToUse -= center1;\n" +
			"highp float percent = 1.0 - ((radius1 - dist1) / radius1) * scale1;\n" +
			"percent = percent * percent;\n" +
			"\n" +
			"textureCoordinateToUse = textureCoordinateToUse * percent;\n" +
			"textureCoordinateToUse += center1;\n" +
			"}\n" +
			"\n" +
			"if (dist2 < radius2)\n" +
			"{\n" +
			"textureCoordinateToUse -= center2;\n" +
			"highp float percent = 1.0 - ((radius2 - dist2) / radius2) * scale2;\n" +
			"percent = percent * percent;\n" +
			"\n" +
			"textureCoordinateToUse = textureCoordinateToUse * percent;\n" +
			"textureCoordinateToUse += center2;\n" +
			"}\n" +
			"\n" +
			"if (dist3 < radius3)\n" +
			"{\n" +
			"textureCoordinateToUse -= center3;\n" +
			"highp float percent = 1.0 - ((radius3 - dist3) / radius3) * scale3;\n" +
			"percent = percent * percent;\n" +
			"\n" +
			"textureCoordinateToUse = textureCoordinateToUse * percent;\n" +
			"textureCoordinateToUse += center3;\n" +
			"}\n" +
			"\n" +
			"if (dist4 < radius4)\n" +
			"{\n" +
			"textureCoordinateToUse -= center4;\n" +
			"highp float percent = 1.0 - ((radius4 - dist4) / radius4) * scale4;\n" +
			"percent = percent * percent;\n" +
			"\n" +
			"textureCoordinateToUse = textureCoordinateToUse * percent;\n" +
			"textureCoordinateToUse += center4;\n" +
			"}\n" +
			"\n" +
			"if (dist5 < radius5)\n" +
			"{\n" +
			"textureCoordinateToUse -= center5;\n" +
			"highp float percent = 1.0 - ((radius5 - dist5) / radius5) * scale5;\n" +
			"percent = percent * percent;\n" +
			"\n" +
			"textureCoordinateToUse = textureCoordinateToUse * percent;\n" +
			"textureCoordinateToUse += center5;\n" +
			"}\n" +
			"\n" +
			"gl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse );    \n" +
			"}\n"
			;

	/**
	 * Last value given for each bulge, kept so onInitialized can resend it once the uniform
	 * locations exist.
	 */
	private float radius0, radius1, radius2, radius3, radius4, radius5;
	private float scale0, scale1, scale2, scale3, scale4, scale5;
	/**
	 * The constructor stores the same PointF reference in all six center fields.
	 */
	private PointF center0, center1, center2, center3, center4, center5;
	/**
	 * Uniform locations in the shader program, filled in by onInit; aspectRatioUniform is the
	 * location of aspectRatio0.
	 */
	private int radiusUniform0, radiusUniform1, radiusUniform2, radiusUniform3, radiusUniform4, radiusUniform5;
	private int aspectRatioUniform, aspectRatioUniform1, aspectRatioUniform2, aspectRatioUniform3, aspectRatioUniform4, aspectRatioUniform5;
	private int scaleUniform0, scaleUniform1, scaleUniform2, scaleUniform3, scaleUniform4, scaleUniform5;
	private int centerUniform0, centerUniform1, centerUniform2, centerUniform3, centerUniform4, centerUniform5;
	/**
	 * Per-bulge aspect factors, set all together by setAspectRatio or one at a time by
	 * setAspectRation through setAspectRation5.
	 */
	private float aspectRatio, aspectRatio1, aspectRatio2, aspectRatio3, aspectRatio4, aspectRatio5;

	/**
	 * With radius 0 every bulge is inactive, since no distance is below 0, so this filter first
	 * draws the image unchanged; the center starts at the middle of the texture.
	 */
	public OnceFilterBulgeFilter() {
		this(0.0f, 0.0f, new PointF(0.5f, 0.5f));
	}

	/**
	 * The vertex shader passes position and texture coordinate through unchanged, so all
	 * distortion happens in the fragment shader.
	 */
	public OnceFilterBulgeFilter(float radius, float scale, PointF center) {
		super("attribute vec4 position;\n" +
				"attribute vec4 inputTextureCoordinate;\n" +
				" \n" +
				"varying vec2 textureCoordinate;\n" +
				" \n" +
				"void main()\n" +
				"{\n" +
				"    gl_Position = position;\n" +
				"    textureCoordinate = inputTextureCoordinate.xy;\n" +
				"}", ONCEBULGE_FRAGMENT_SHADER);
		// Every bulge starts with the same radius, scale and center, so with a nonzero radius all
		// six overlap at one spot and their pulls compound until the caller moves or disables the
		// others.
		this.radius0 = radius;
		this.scale0 = scale;
		this.center0 = center;

		this.radius1 = radius;
		this.scale1 = scale;
		this.center1 = center;

		this.radius2 = radius;
		this.scale2 = scale;
		this.center2 = center;

		this.radius3 = radius;
		this.scale3 = scale;
		this.center3 = center;

		this.radius4 = radius;
		this.scale4 = scale;
		this.center4 = center;

		this.radius5 = radius;
		this.scale5 = scale;
		this.center5 = center;
	}

	/**
	 * Must run after the base class links the program, because every lookup reads getProgram();
	 * each name must match a uniform declared in ONCEBULGE_FRAGMENT_SHADER exactly.
	 */
	@Override
	public void onInit() {
		super.onInit();

		aspectRatioUniform = GLES20.glGetUniformLocation(getProgram(), "aspectRatio0");
		aspectRatioUniform1 = GLES20.glGetUniformLocation(getProgram(), "aspectRatio1");
		aspectRatioUniform2 = GLES20.glGetUniformLocation(getProgram(), "aspectRatio2");
		aspectRatioUniform3 = GLES20.glGetUniformLocation(getProgram(), "aspectRatio3");
		aspectRatioUniform4 = GLES20.glGetUniformLocation(getProgram(), "aspectRatio4");
		aspectRatioUniform5 = GLES20.glGetUniformLocation(getProgram(), "aspectRatio5");

		radiusUniform0 = GLES20.glGetUniformLocation(getProgram(), "radius0");
		scaleUniform0 = GLES20.glGetUniformLocation(getProgram(), "scale0");
		centerUniform0 = GLES20.glGetUniformLocation(getProgram(), "center0");

		radiusUniform1 = GLES20.glGetUniformLocation(getProgram(), "radius1");
		scaleUniform1 = GLES20.glGetUniformLocation(getProgram(), "scale1");
		centerUniform1 = GLES20.glGetUniformLocation(getProgram(), "center1");

		radiusUniform2 = GLES20.glGetUniformLocation(getProgram(), "radius2");
		scaleUniform2 = GLES20.glGetUniformLocation(getProgram(), "scale2");
		centerUniform2 = GLES20.glGetUniformLocation(getProgram(), "center2");

		radiusUniform3 = GLES20.glGetUniformLocation(getProgram(), "radius3");
		scaleUniform3 = GLES20.glGetUniformLocation(getProgram(), "scale3");
		centerUniform3 = GLES20.glGetUniformLocation(getProgram(), "center3");

		radiusUniform4 = GLES20.glGetUniformLocation(getProgram(), "radius4");
		scaleUniform4 = GLES20.glGetUniformLocation(getProgram(), "scale4");
		centerUniform4 = GLES20.glGetUniformLocation(getProgram(), "center4");

		radiusUniform5 = GLES20.glGetUniformLocation(getProgram(), "radius5");
		scaleUniform5 = GLES20.glGetUniformLocation(getProgram(), "scale5");
		centerUniform5 = GLES20.glGetUniformLocation(getProgram(), "center5");
	}

	/**
	 * Replays the stored radius, scale and center of each bulge through the public setters, now
	 * that onInit has filled in the uniform locations. Aspect factors are not replayed here;
	 * onOutputSizeChanged sets them.
	 */
	@Override
	public void onInitialized() {
		super.onInitialized();
		setRadius(radius0);
		setRadius1(radius1);
		setRadius2(radius2);
		setRadius3(radius3);
		setRadius4(radius4);
		setRadius5(radius5);
		setScale(scale0);
		setScale1(scale1);
		setScale2(scale2);
		setScale3(scale3);
		setScale4(scale4);
		setScale5(scale5);
		setCenter(center0);
		setCenter1(center1);
		setCenter2(center2);
		setCenter3(center3);
		setCenter4(center4);
		setCenter5(center5);
	}

	@Override
	public void onOutputSizeChanged(final int width, final int height) {
		// Width and height are not used: the factor is always 0.5625, and it overwrites any value
		// given earlier through the setAspectRation setters each time the output size changes.
		float aspectRatio = 0.5625f;
		setAspectRatio(aspectRatio);
		super.onOutputSizeChanged(width, height);
	}

	/**
	 * Applies one factor to all six bulges, storing each and writing it to the matching uniform.
	 */
	private void setAspectRatio(float aspectRatio) {
		this.aspectRatio = aspectRatio;
		this.aspectRatio1 = aspectRatio;
		this.aspectRatio2 = aspectRatio;
		this.aspectRatio3 = aspectRatio;
		this.aspectRatio4 = aspectRatio;
		this.aspectRatio5 = aspectRatio;

		setFloat(aspectRatioUniform, this.aspectRatio);
		setFloat(aspectRatioUniform1, this.aspectRatio1);
		setFloat(aspectRatioUniform2, this.aspectRatio2);
		setFloat(aspectRatioUniform3, this.aspectRatio3);
		setFloat(aspectRatioUniform4, this.aspectRatio4);
		setFloat(aspectRatioUniform5, this.aspectRatio5);
	}

	/**
	 * Changes only bulge 0's aspect factor; the next onOutputSizeChanged resets it to 0.5625.
	 */
	public void setAspectRation(float aspectRatio) {
		synchronized (this) {
			this.aspectRatio = aspectRatio;
			setFloat(aspectRatioUniform, this.aspectRatio);
		}
	}

	/**
	 * Same as setAspectRation, but for bulge 1.
	 */
	public void setAspectRation1(float aspectRatio1) {
		synchronized (this) {
			this.aspectRatio1 = aspectRatio1;
			setFloat(aspectRatioUniform1, this.aspectRatio1);
		}
	}

	public void setAspectRation2(float aspectRatio2) {
		synchronized (this) {
			this.aspectRatio2 = aspectRatio2;
			setFloat(aspectRatioUniform2, this.aspectRatio2);
		}
	}

	public void setAspectRation3(float aspectRatio3) {
		synchronized (this) {
			this.aspectRatio3 = aspectRatio3;
			setFloat(aspectRatioUniform3, this.aspectRatio3);
		}
	}

	public void setAspectRation4(float aspectRatio4) {
		synchronized (this) {
			this.aspectRatio4 = aspectRatio4;
			setFloat(aspectRatioUniform4, this.aspectRatio4);
		}
	}

	public void setAspectRation5(float aspectRatio5) {
		synchronized (this) {
			this.aspectRatio5 = aspectRatio5;
			setFloat(aspectRatioUniform5, this.aspectRatio5);
		}
	}

	/**
	 * A radius of 0 or less switches bulge 0 off, because the shader's test d < r can then never
	 * pass, which also keeps the division by r from running.
	 */
	public void setRadius(float radius0) {
		synchronized (this) {
			this.radius0 = radius0;
			setFloat(radiusUniform0, this.radius0);
		}
	}

	public void setRadius1(float radius1) {
		synchronized (this) {
			this.radius1 = radius1;
			setFloat(radiusUniform1, this.radius1);
		}
	}

	public void setRadius2(float radius2) {
		synchronized (this) {
			this.radius2 = radius2;
			setFloat(radiusUniform2, this.radius2);
		}
	}

	public void setRadius3(float radius3) {
		synchronized (this) {
			this.radius3 = radius3;
			setFloat(radiusUniform3, this.radius3);
		}
	}

	public void setRadius4(float radius4) {
		synchronized (this) {
			this.radius4 = radius4;
			setFloat(radiusUniform4, this.radius4);
		}
	}

	public void setRadius5(float radius5) {
		synchronized (this) {
			this.radius5 = radius5;
			setFloat(radiusUniform5, this.radius5);
		}
	}

	/**
	 * Scale sets the strength at the center, where the offset is multiplied by (1 - scale)^2: 0.5
	 * gives 0.25, 0 leaves the image unchanged, and 1 makes every point at the center sample a
	 * single texel.
	 */
	public void setScale(float scale0) {
		this.scale0 = scale0;
		setFloat(scaleUniform0, this.scale0);
	}

	public void setScale1(float scale1) {
		this.scale1 = scale1;
		setFloat(scaleUniform1, this.scale1);
	}

	public void setScale2(float scale2) {
		this.scale2 = scale2;
		setFloat(scaleUniform2, this.scale2);
	}

	public void setScale3(float scale3) {
		this.scale3 = scale3;
		setFloat(scaleUniform3, this.scale3);
	}

	public void setScale4(float scale4) {
		this.scale4 = scale4;
		setFloat(scaleUniform4, this.scale4);
	}

	public void setScale5(float scale5) {
		this.scale5 = scale5;
		setFloat(scaleUniform5, this.scale5);
	}

	/**
	 * Center is in texture coordinates with (0.5, 0.5) as the middle, the same space in which the
	 * radius and the pixel distance are measured.
	 */
	public void setCenter(PointF center0) {
		this.center0 = center0;
		setPoint(centerUniform0, this.center0);
	}

	public void setCenter1(PointF center1) {
		this.center1 = center1;
		setPoint(centerUniform1, this.center1);
	}

	public void setCenter2(PointF center2) {
		this.center2 = center2;
		setPoint(centerUniform2, this.center2);
	}

	public void setCenter3(PointF center3) {
		this.center3 = center3;
		setPoint(centerUniform3, this.center3);
	}

	public void setCenter4(PointF center4) {
		this.center4 = center4;
		setPoint(centerUniform4, this.center4);
	}

	/**
	 * Last of the six center setters; like the others it stores the value first, so onInitialized
	 * can resend it after the program is built.
	 */
	public void setCenter5(PointF center5) {
		this.center5 = center5;
		setPoint(centerUniform5, this.center5);
	}
}
