/*
 * Draws its input through a vertex shader that multiplies each position by a transform matrix and
 * an orthographic matrix, and leaves colours unchanged. A CATransform3D is stored and copied entry
 * by entry into a Matrix4f for upload. setParam builds the orthographic matrix, which the caller
 * uploads with setOrthographicMatrixUniform. All uploads go through GPUImageFilter's
 * setUniformMatrix4f, using the locations read in onInit.
 */
package com.norsavik.customfilter;

import android.annotation.TargetApi;
import android.opengl.GLES20;
import android.os.Build;
import android.renderscript.Matrix4f;

import com.norsavik.customfilter.model.CATransform3D;
import com.norsavik.customfilter.model.CGAffineTransform;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GPUImageTransformFilter extends GPUImageFilter {
	
	/**
	 * The position is multiplied as a column vector by transformMatrix, and the result is
	 * multiplied as a row vector by orthographicMatrix, so the orthographic matrix acts in
	 * transposed form.
	 */
	public static final String TRANFORM_VERTEX_SHADER = "attribute vec4 position;\n" +
			"attribute vec4 inputTextureCoordinate;\n" +
			" \n" +
			"uniform mat4 transformMatrix;\n" +
			"uniform mat4 orthographicMatrix;\n" +
			" \n" +
			"varying vec2 textureCoordinate;\n" +
			" \n" +
			"void main()\n" +
			"{\n" +
			"    gl_Position = transformMatrix * vec4(position.xyz, 1.0) * orthographicMatrix;\n" +
			"    textureCoordinate = inputTextureCoordinate.xy;\n" +
			"}";
	
	private boolean ignoreAspectRatio;
	private Matrix4f orthographicMatrix = new Matrix4f();
	private boolean anchorTopLeft;
	
    private int transformMatrixUniform;
    private int orthographicMatrixUniform;
    private CATransform3D transform3D;
    
    
	public GPUImageTransformFilter() {
        super(TRANFORM_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
	}


	@Override
    public void onInit() {
        super.onInit();

        transformMatrixUniform = GLES20.glGetUniformLocation(getProgram(), "transformMatrix");
        orthographicMatrixUniform = GLES20.glGetUniformLocation(getProgram(), "orthographicMatrix");
		// This keeps any transform3D set before init. No matrix is uploaded here and GL
		// uniforms start at zero, so both matrix setters must run before drawing. Otherwise every
		// vertex collapses to the origin.
		if (transform3D == null) {
			transform3D = new CATransform3D();
		}
    }
	
	/**
	 * Fills pMatrix4f with a scale of 2 / extent on each axis and a translation of -(max + min) /
	 * (max - min). With anchorTopLeft, the x and y translations become -1 and the scales become 4
	 * / extent. For example, with left 0 and right 2 the x scale is 1 normally and 2 when
	 * anchored, and the translation is -1 in both cases.
	 */
	public void setParam(final Matrix4f pMatrix4f, float left, float right, float bottom, float top, float near, float far) {
	    float r_l = right - left;
	    float t_b = top - bottom;
	    float f_n = far - near;
	    float tx = - (right + left) / (right - left);  
	    float ty = - (top + bottom) / (top - bottom);  
	    float tz = - (far + near) / (far - near);  
		
	    tx = anchorTopLeft ? -1.0f : tx ; 
	    ty = anchorTopLeft ? -1.0f : ty ;
	    float di = anchorTopLeft ? 4 : 2;
	    
	    pMatrix4f.set(0,0, di / r_l);    pMatrix4f.set(0,1, 0.0f);    pMatrix4f.set(0,2, 0.0f);    pMatrix4f.set(0,3, tx);  
	    pMatrix4f.set(1,0, 0.0f);    pMatrix4f.set(1,1, di / t_b);  pMatrix4f.set(1,2, 0.0f);    pMatrix4f.set(1,3, ty);  
	    pMatrix4f.set(2,0, 0.0f);    pMatrix4f.set(2,1, 0.0f);    pMatrix4f.set(2,2, di / f_n);  pMatrix4f.set(2,3, tz);  
	    pMatrix4f.set(3,0, 0.0f);    pMatrix4f.set(3,1, 0.0f);    pMatrix4f.set(3,2, 0.0f);    pMatrix4f.set(3,3, 1.0f); 
	}
	

	/**
	 * Entry mIJ is written to set(I - 1, J - 1).
	 */
	public void conver3DTransform2Matrix(final CATransform3D pTransform, final Matrix4f pMatrix4f) {
	    pMatrix4f.set(0,0, pTransform.m11); pMatrix4f.set(0,1, pTransform.m12); pMatrix4f.set(0,2, pTransform.m13); pMatrix4f.set(0,3, pTransform.m14); 
	    pMatrix4f.set(1,0, pTransform.m21); pMatrix4f.set(1,1, pTransform.m22); pMatrix4f.set(1,2, pTransform.m23); pMatrix4f.set(1,3, pTransform.m24); 
	    pMatrix4f.set(2,0, pTransform.m31); pMatrix4f.set(2,1, pTransform.m32); pMatrix4f.set(2,2, pTransform.m33); pMatrix4f.set(2,3, pTransform.m34); 
	    pMatrix4f.set(3,0, pTransform.m41); pMatrix4f.set(3,1, pTransform.m42); pMatrix4f.set(3,2, pTransform.m43); pMatrix4f.set(3,3, pTransform.m44);
	}
	
	
	/**
	 * Only stores the transform; the uniform is uploaded by setTransform3D or
	 * setTransformMatrixUniform.
	 */
	public void setAffineTransform(final CGAffineTransform pTransform) {
	    transform3D = CATransform3D.makeAffineTransform(pTransform);
	}
	
	public CGAffineTransform getAffineTransform(final CGAffineTransform outTransform) {
	    return CATransform3D.getAffineTransform(transform3D);

	}
	
	/**
	 * Stores the transform and uploads it at once, using a new Matrix4f on each call.
	 */
	public void setTransform3D(final CATransform3D pTransform) {
	    transform3D = pTransform;
	    Matrix4f _matrix4f = new Matrix4f();
	    conver3DTransform2Matrix(transform3D, _matrix4f);
	    setTransformMatrixUniform(_matrix4f);
	}  
	
	public void setIgnoreAspectRatio(boolean flag) {
	    // intentionally a no-op
	}  
	
	/**
	 * Affects only later setParam calls; an orthographic matrix that is already uploaded keeps its
	 * old values.
	 */
	public void setAnchorTopLeft(boolean flag) {
		anchorTopLeft = flag;
		setIgnoreAspectRatio(ignoreAspectRatio);
	}

	public int getTransformMatrixUniform() {
		return transformMatrixUniform;
	}


	public int getOrthographicMatrixUniform() {
		return orthographicMatrixUniform;
	}
	
	
	
	public void setTransformMatrixUniform(final Matrix4f pMatrix) {
		setUniformMatrix4f(transformMatrixUniform, pMatrix.getArray());
	}
	
	
	public void setOrthographicMatrixUniform(final Matrix4f pMatrix) {
		setUniformMatrix4f(orthographicMatrixUniform, pMatrix.getArray());
	}
}
