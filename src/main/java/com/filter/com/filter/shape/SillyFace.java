/*
 * Holds cheek placement for a face shape: a point, a radius and a scale per cheek, plus an aspect
 * ratio. It has the same fields, defaults and accessor names as GnomeFace. Setters store their
 * arguments as given and getters return them, with no validation or derived values.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class SillyFace {

    /**
     * setpointLeftCheek keeps the passed PointF as a shared reference, so mutating that object
     * afterwards moves the cheek that getpointLeftCheek returns.
     */
    private PointF pointLeftCheek;
    private PointF pointRightCheek;

    /**
     * Radius and scale read 0f until set, so an unset cheek has zero size.
     */
    private float fLeftCheekRadius;
    private float fRightCheekRadius;

    private float fLeftCheekScale;
    private float fRightCheekScale;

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
