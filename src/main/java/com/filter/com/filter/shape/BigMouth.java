/*
 * Holds a single mouth PointF with one radius float, one scale float and one aspect ratio; each
 * value passes through its setter and getter unchanged.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class BigMouth {


    /**
     * The point stays null until setpointMouth runs.
     */
    private PointF pointMouth;

    private float fMouthRadius;

    private float fMouthScale;

    /**
     * An unset ratio reads 1.0F, not 0.0F.
     */
    private float fAspectRatio = 1.0F;

    public void setpointMouth(PointF pointMouth) {
        this.pointMouth = pointMouth;
    }


    public void setfMouthRadius(float fMouthRadius) {
        this.fMouthRadius = fMouthRadius;
    }


    public void setfMouthScale(float fMouthScale) {
        this.fMouthScale = fMouthScale;
    }

    public void setfAspectRatio(float fAspectRatio) {
        this.fAspectRatio = fAspectRatio;
    }



    public PointF getpointMouth() {
        return pointMouth;
    }

    public float getfMouthRadius() {
        return fMouthRadius;
    }

    public float getfMouthScale() {
        return fMouthScale;
    }

    public float getfAspectRatio() {
        return fAspectRatio;
    }
}
