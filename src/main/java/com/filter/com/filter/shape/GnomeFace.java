/*
 * Holds cheek placement for a face shape: a point, a radius and a scale for each of the left and
 * right cheeks, plus an aspect ratio. Each setter stores its argument unchanged and each getter
 * returns the stored value. Nothing is checked, derived or ordered between calls.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class GnomeFace {

    /**
     * Both points stay null until their setters run. Each setter keeps the caller's own PointF, so
     * later changes to that object show through the getters.
     */
    private PointF pointLeftCheek;
    private PointF pointRightCheek;

    private float fLeftCheekRadius;
    private float fRightCheekRadius;

    private float fLeftCheekScale;
    private float fRightCheekScale;

    /**
     * This is the only field with a non-zero default; radii and scales start at 0f until set.
     */
    private float fAspectRatio = 0.5625f;

    public void setpointLeftCheek( PointF point ) {
        pointLeftCheek = point;
    }

    public void setpointRightCheek( PointF point ) {
        pointRightCheek = point;
    }

    public void setfLeftCheekRadius( float value ) {
        fLeftCheekRadius = value;
    }

    public void setfRightCheekRadius( float value ) {
        fRightCheekRadius = value;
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



    public PointF getpointLeftCheek() { return pointLeftCheek; }
    public PointF getpointRightCheek() { return pointRightCheek; }

    public float getfLeftCheekRadius() { return fLeftCheekRadius; }
    public float getfRightCheekRadius() { return fRightCheekRadius; }

    public float getfLeftCheekScale() { return fLeftCheekScale; }
    public float getfRightCheekScale() { return fRightCheekScale; }

    public float getfAspectRatio() { return fAspectRatio; }
}
