/*
 * Wraps an android.graphics.Matrix as a 2D affine transform. Factories build a fresh matrix, and
 * rotate, scale, translate and concat copy the input's matrix before post-applying the new step,
 * so arguments are left unchanged and the new step runs after the existing one.
 */
package com.norsavik.customfilter.model;

import android.graphics.Matrix;

public class CGAffineTransform {

private Matrix m = new Matrix();

public CGAffineTransform(){super();}

private CGAffineTransform(Matrix matrix){
m = new Matrix(matrix);
}

public static CGAffineTransform make(float a, float b, float c, float d, float tx, float ty){
CGAffineTransform transform = new CGAffineTransform();
// This row-major 3x3 layout gives x' = a*x + c*y + tx and y' = b*x + d*y + ty.
float[] values = new float[]{
 a, c, tx,
 b, d, ty,
 0.0f, 0.0f, 1.0f
};
transform.m.setValues(values);
return transform;
}

// angle is in radians
public static CGAffineTransform makeRotation(float angle){
CGAffineTransform transform = new CGAffineTransform();
// Matrix takes degrees, so an angle of Math.PI / 2 becomes 90.
transform.m.setRotate((float) (angle * 180.0f / Math.PI));
return transform;
}

public static CGAffineTransform makeScale(float sx, float sy){
CGAffineTransform transform = new CGAffineTransform();
transform.m.setScale(sx, sy);
return transform;
}

public static CGAffineTransform makeTranslation(float tx, float ty){
CGAffineTransform transform = new CGAffineTransform();
transform.m.setTranslate(tx, ty);
return transform;
}

// angle is in radians
public static CGAffineTransform rotate(CGAffineTransform t, float angle){
CGAffineTransform transform = new CGAffineTransform(t.m);
transform.m.postRotate((float) (angle * 180.0f / Math.PI));
return transform;
}

public static CGAffineTransform scale(CGAffineTransform t, float sx, float sy){
CGAffineTransform transform = new CGAffineTransform(t.m);
transform.m.postScale(sx, sy);
return transform;
}

public static CGAffineTransform translate(CGAffineTransform t, float tx, float ty){
CGAffineTransform transform = new CGAffineTransform(t.m);
transform.m.postTranslate(tx, ty);
return transform;
}

public static CGAffineTransform concat(CGAffineTransform t1, CGAffineTransform t2){
// The result applies t1 first, then t2.
CGAffineTransform transform = new CGAffineTransform(t1.m);
transform.m.postConcat(t2.m);
return transform;
}

public static CGAffineTransform identity(){
return new CGAffineTransform();
}

@Override
public String toString(){
return m.toShortString();
}

/**
 * Returns a copy, so changes to it don't reach this transform.
 */
public Matrix xm_matrixclone(){
return new Matrix(m);
}

public static CGAffineTransform xm_new(Matrix value){
return new CGAffineTransform(value);
}
}
