/*
 * Holds placement for a face shape that combines both eyes and both cheeks: a point, a radius and
 * a scale for each of the four features, plus an aspect ratio. Its fields are the union of the
 * OnlyTwoEyes fields and the cheek-only classes' fields, under the same accessor names. Each
 * setter assigns its argument directly and each getter returns it. Nothing is validated, copied or
 * computed, and calls may come in any order.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class SuperMan {

    /**
     * All four points start null, so a getter called before its setter returns null.
     */
    private PointF pointLeftEye;
    private PointF pointRightEye;
    private PointF pointLeftCheek;
    private PointF pointRightCheek;

    /**
     * Radii and scales start at 0f, so an unset feature reads as zero size and zero scale.
     */
    private float fLeftEyeRadius;
    private float fRightEyeRadius;
    private float fLeftCheekRadius;
    private float fRightCheekRadius;

    private float fLeftEyeScale;
    private float fRightEyeScale;
    private float fLeftCheekScale;
    private float fRightCheekScale;

    /**
     * The 0.5625f default matches GnomeFace and SillyFace. setfAspectRatio replaces it with any
     * value, zero included.
     */
    private float fAspectRatio = 0.5625f;

    public void setpointLeftEye( PointF point ) {
        pointLeftEye = point;
    }

    public void setpointRightEye( PointF point ) {
        pointRightEye = point;
    }

    public void setpointLeftCheek( PointF point ) {
        pointLeftCheek = point;
    }

    public void setpointRightCheek( PointF point ) {
        pointRightCheek = point;
    }

    public void setfLeftEyeRadius( float value ) {
        fLeftEyeRadius = value;
    }

    public void setfRightEyeRadius( float value ) {
        fRightEyeRadius = value;
    }

    public void setfLeftCheekRadius( float value ) {
        fLeftCheekRadius = value;
    }

    public void setfRightCheekRadius( float value ) {
        fRightCheekRadius = value;
    }

    public void setfLeftEyeScale( float value ) {
        fLeftEyeScale = value;
    }

    public void setfRightEyeScale( float value ) {
        fRightEyeScale = value;
    }

    public void setfLeftCheekScale( float value ) {
        fLeftCheekScale = value;
    }

    public void setfRightCheekScale( float value ) {
        fRightCheekScale = value;
    }

    public void setfAspectRatio( float value ) {
        fAspectRatio = value;
    }


    public PointF getpointLeftEye() { return pointLeftEye; }
    public PointF getpointRightEye() { return pointRightEye; }
    public PointF getpointLeftCheek() { return pointLeftCheek; }
    public PointF getpointRightCheek() { return pointRightCheek; }

    public float getfLeftEyeRadius() { return fLeftEyeRadius; }
    public float getfRightEyeRadius() { return fRightEyeRadius; }
    public float getfLeftCheekRadius() { return fLeftCheekRadius; }
    public float getfRightCheekRadius() { return fRightCheekRadius; }

    public float getfLeftEyeScale() { return fLeftEyeScale; }
    public float getfRightEyeScale() { return fRightEyeScale; }
    public float getfLeftCheekScale() { return fLeftCheekScale; }
    public float getfRightCheekScale() { return fRightCheekScale; }

    public float getfAspectRatio() { return fAspectRatio; }


}
