/*
 * Draws one 2D texture onto a quad with OpenGL ES 2.0. The constructor packs vertex, texture and
 * index arrays into native-order direct buffers, compiles both shaders through createShapeHandle,
 * links them in createProgram, looks up attribute and sampler locations, and leaves the program in
 * use with texture unit 0 active. drawdh then clears the screen, binds the given texture to that
 * unit and draws the quad. All of it needs a current GL context on the calling thread, and drawdh
 * relies on the program and active unit set by the constructor still being in place.
 */
package com.norsavik.customfilter;

import android.annotation.TargetApi;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

@TargetApi(8)
public class drawview {
	// ======顶点坐标值==========
	final float[] vertexCoord = { -0.5f, 0.5f, 0f, -0.5f, -0.5f, 0f, 0.5f,
			-0.5f, 0f, 0.5f, 0.5f, 0f };
	// ===== 纹理坐标值==========
	final float[] textureCoord = { 1f, 0f, 0f, 0f, 0f, 1f, 1f, 1f };
	// =====绘图顺序值=========
	final short[] mdrawCoord = { 0, 1, 2, 0, 2, 3 };
	// ====着色器对象Obj=========
	public int mvertexShaderHandle;
	public int mfragmentShaderHandle;
	// ====顶点着色器=====
	final String sVertexShader = "uniform mat4 u_MVPMatrix;"
			+ "attribute vec4 a_position;" + "attribute vec2 a_texturecoord;"
			+ "varying vec2 v_texturecoord;"

			+ "void main(){" + "gl_Position = a_position;"
			+ "v_texturecoord = a_texturecoord;" + "}";
	// ====片段着色器=====
	final String sFragmentShader = "precision mediump float;"
			+ "varying vec2 v_texturecoord;"
			+ "uniform sampler2D u_samplerTexture;" + "void main(){"
			+ "gl_FragColor = texture2D(u_samplerTexture,v_texturecoord);"
			+ "}";
	// ==程序句柄==
	public int mprogramHandle;
	// ==== 顶点坐标indx、纹理坐标indx、纹理indx === ===
	public int mAPositionIndex;
	public int mATextureCoordIndex;
	public int mUniformTextureIndex;
	// 存储着顶点的坐标
	public FloatBuffer fb_position;
	// 存储着纹理的坐标点，与上面的数据对应起来
	public FloatBuffer fb_texturecoord;
	public ShortBuffer fb_drawCoord;

	public drawview() {
		// 激活纹理2d
		GLES20.glEnable(GLES20.GL_TEXTURE_2D);
		
		//创建操作多维数据的对象,使用顶点数组
		fb_position = ByteBuffer.allocateDirect(vertexCoord.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	    // put leaves the position at the end; rewinding to 0 lets GL read from the first element.
	    fb_position.put(vertexCoord).position(0);
	    
		//创建操作多维数据的对象,使用纹理数组
	    fb_texturecoord = ByteBuffer.allocateDirect(textureCoord.length*4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	    fb_texturecoord.put(textureCoord).position(0);
	    
		//创建操作多维数据的对象,使用绘制顺序数据
	    fb_drawCoord = ByteBuffer.allocateDirect(mdrawCoord.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
	    fb_drawCoord.put(mdrawCoord).position(0);
	    
		//创建顶点着色器
	    mvertexShaderHandle = createShapeHandle(mvertexShaderHandle,sVertexShader,GLES20.GL_VERTEX_SHADER);
		// 创建片段着色器
	    mfragmentShaderHandle = createShapeHandle(mfragmentShaderHandle,sFragmentShader,GLES20.GL_FRAGMENT_SHADER);

		// 创建OpenGL ES程序，注意：需要在OpenGL渲染管线中将着色器加入到程序中
		if (mvertexShaderHandle != 0 && mfragmentShaderHandle != 0) {
			createProgram();
			mAPositionIndex = GLES20.glGetAttribLocation(mprogramHandle,"a_position");
			mATextureCoordIndex = GLES20.glGetAttribLocation(mprogramHandle,"a_texturecoord");
			mUniformTextureIndex = GLES20.glGetUniformLocation(mprogramHandle,"u_samplerTexture");
			GLES20.glUseProgram(mprogramHandle);
			GLES20.glEnableVertexAttribArray(mAPositionIndex);
			GLES20.glEnableVertexAttribArray(mATextureCoordIndex);
			// The sampler reads unit 0, matching the unit activated next; drawdh binds its texture
			// to whichever unit is active.
			GLES20.glUniform1i(mUniformTextureIndex, 0);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		}

	}

	public void drawdh(int textureId) {

		Log.e("sssssssssssss", "fffffffffff");
		// 清屏，将屏幕设置为白色,使用白色清屏
		GLES20.glClearColor(1f, 1f, 1f, 1.0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		// 设置着色器参数， 第二个参数表示一个顶点包含的数据数量，这里为xyz，所以为3
		// 为顶点属性赋值
		GLES20.glVertexAttribPointer(mAPositionIndex, 3, GLES20.GL_FLOAT,false, 3 * 4,fb_position);
		GLES20.glVertexAttribPointer(mATextureCoordIndex, 2, GLES20.GL_FLOAT,false, 2 * 4,fb_texturecoord);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, mdrawCoord.length,GLES20.GL_UNSIGNED_SHORT, fb_drawCoord);
	}

	/**
	 * 创建一个shader的句柄
	 * 
	 * @param mshaderHandle
	 *            创建shape的句柄
	 * @param sShape
	 *            将传入的shape进行编译
	 * @param mshaderType
	 *            shape的类型：顶点或片段
	 * @return 创建的Shape句柄
	 */
	public int createShapeHandle(int mshaderHandle, String sShape,int mshaderType) {
		// 第一步，创建Shader
		mshaderHandle = GLES20.glCreateShader(mshaderType);
		// The incoming mshaderHandle value is replaced by the new shader; glCreateShader returns 0
		// on failure, which skips compilation.
		if (mshaderHandle != 0) {
			// 第二步，加载shader源代码
			GLES20.glShaderSource(mshaderHandle, sShape);
			// 第三步，编译shader源代码
			GLES20.glCompileShader(mshaderHandle);
			// 第四步，获取编译是否成功的标志
			final int[] compileStatus = new int[1];
			GLES20.glGetShaderiv(mshaderHandle, GLES20.GL_COMPILE_STATUS,compileStatus, 0);
			if (compileStatus[0] == 0) {
				// The info log is read before glDeleteShader, since it is gone once the shader is
				// deleted.
				Log.e("qcong_test", GLES20.glGetShaderInfoLog(mshaderHandle));
				GLES20.glDeleteShader(mshaderHandle);
				mshaderHandle = 0;// 返回
			}
		}
		// Failure throws for vertex and fragment types; for any other type a 0 handle is returned
		// without an exception.
		if (mshaderHandle == 0) {
			if (mshaderType == GLES20.GL_VERTEX_SHADER) {
				throw new RuntimeException("Fail to create Vertex Shader!");
			} else if (mshaderType == GLES20.GL_FRAGMENT_SHADER) {
				throw new RuntimeException("Fail to create Fragement Shader!");
			}
		} else {
			if (mshaderType == GLES20.GL_VERTEX_SHADER) {
				Log.e("qcong_test", "Create vertex shader successful!");
			} else if (mshaderType == GLES20.GL_FRAGMENT_SHADER) {
				Log.e("qcong_test", "Create fragment shader successful!");
			}
		}
		return mshaderHandle;
	}

	/**
	 * 创建程序对象
	 */
	public void createProgram() {
		// 创建程序，顺便设置id
		mprogramHandle = GLES20.glCreateProgram();
		if (mprogramHandle != 0) {
			// 将编译好的顶点着色器加入到程序
			GLES20.glAttachShader(mprogramHandle, mvertexShaderHandle);
			// 将编译好的片段着色器加入到程序
			GLES20.glAttachShader(mprogramHandle, mfragmentShaderHandle);
			// 将这方面的两个着色器连接到程序
			GLES20.glLinkProgram(mprogramHandle);
			final int[] linkStatus = new int[1];
			GLES20.glGetProgramiv(mprogramHandle, GLES20.GL_LINK_STATUS,linkStatus, 0);
			// A failed link deletes the program and zeroes the handle, so the check below throws.
			if (linkStatus[0] == 0) {
				GLES20.glDeleteProgram(mprogramHandle);
				mprogramHandle = 0;
			}
		}

		if (mprogramHandle == 0) {
			throw new RuntimeException("Fail to create program!");
		} else {
			Log.e("qcong_test", "Create program succussful!");
		}
	}

}
