/*
 * Holds a point, a radius and a scale for each of two eyes, with setters that store the argument
 * as given and getters that return it. Unlike the cheek-based shapes here, it has no aspect ratio
 * field.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class OnlyTwoEyes {

    /**
     * These are null until set, and the stored PointF is the caller's object rather than a copy.
     */
    private PointF pointLeftEye;
    private PointF pointRightEye;

    /**
     * Radii and scales default to 0f and accept any float, including negative values and NaN.
     */
    private float fLeftEyeRadius;
    private float fRightEyeRadius;

    private float fLeftEyeScale;
    private float fRightEyeScale;

    public void setpointLeftEye( PointF point ) {
        pointLeftEye = point;
    }

    public void setpointRightEye( PointF point ) {
        pointRightEye = point;
    }

    public void setfLeftEyeRadius( float value ) {
        fLeftEyeRadius = value;
    }

    public void setfRightEyeRadius( float value ) {
        fRightEyeRadius = value;
    }

    public void setfLeftEyeScale( float value ) {
        fLeftEyeScale = value;
    }

    public void setfRightEyeScale( float value ) {
        fRightEyeScale = value;
    }

    public PointF getpointLeftEye() { return pointLeftEye; }
    public PointF getpointRightEye() { return pointRightEye; }

    public float getfLeftEyeRadius() { return fLeftEyeRadius; }
    public float getfRightEyeRadius() { return fRightEyeRadius; }

    public float getfLeftEyeScale() { return fLeftEyeScale; }
    public float getfRightEyeScale() { return fRightEyeScale; }

}
