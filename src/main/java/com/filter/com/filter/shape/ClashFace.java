/*
 * Holds PointF positions named for the mouth and the left and right cheeks, each with a radius and
 * a scale float, plus one aspect ratio that starts at 1.7777778F. Values pass through setters and
 * getters untouched, and nothing is computed, checked or ordered.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class ClashFace {

    /**
     * All three points are null until set, so a reader must set them first or handle null.
     */
    private PointF pointMouth;
    private PointF pointLeftCheek;
    private PointF pointRightCheek;

    /**
     * Radii and scales read 0.0F until their setters run.
     */
    private float fMouthRadius;
    private float fLeftCheekRadius;
    private float fRightCheekRadius;

    private float fMouthScale;
    private float fLeftCheekScale;
    private float fRightCheekScale;

    /**
     * This default differs from the 0.5625F in Awkward and the 1.0F in BigMouth and FatMouse, so
     * relying on it gives a value specific to this shape.
     */
    private float fAspectRatio = 1.7777778F;

    /**
     * Keeps the passed PointF reference; changing that object afterwards changes what
     * getpointMouth returns.
     */
    public void setpointMouth(PointF pointMouth) {
        this.pointMouth = pointMouth;
    }

    public void setpointLeftCheek(PointF pointLeftCheek) {
        this.pointLeftCheek = pointLeftCheek;
    }

    public void setpointRightCheek(PointF pointRightCheek) {
        this.pointRightCheek = pointRightCheek;
    }



    public void setfMouthRadius(float fMouthRadius) {
        this.fMouthRadius = fMouthRadius;
    }

    public void setfLeftCheekRadius(float fLeftCheekRadius) {
        this.fLeftCheekRadius = fLeftCheekRadius;
    }

    public void setfRightCheekRadius(float fRightCheekRadius) {
        this.fRightCheekRadius = fRightCheekRadius;
    }



    public void setfMouthScale(float fMouthScale) {
        this.fMouthScale = fMouthScale;
    }

    public void setfLeftCheekScale(float fLeftCheekScale) {
        this.fLeftCheekScale = fLeftCheekScale;
    }

    public void setfRightCheekScale(float fRightCheekScale) {
        this.fRightCheekScale = fRightCheekScale;
    }



    /**
     * Replaces the 1.7777778F default with any float, with no range check.
     */
    public void setfAspectRatio(float fAspectRatio) {
        this.fAspectRatio = fAspectRatio;
    }



    public PointF getpointMouth() {
        return pointMouth;
    }

    public PointF getpointLeftCheek() {
        return pointLeftCheek;
    }

    public PointF getpointRightCheek() {
        return pointRightCheek;
    }



    public float getfMouthRadius() {
        return fMouthRadius;
    }

    public float getfLeftCheekRadius() {
        return fLeftCheekRadius;
    }

    public float getfRightCheekRadius() {
        return fRightCheekRadius;
    }



    public float getfMouthScale() {
        return fMouthScale;
    }

    public float getfLeftCheekScale() {
        return fLeftCheekScale;
    }

    public float getfRightCheekScale() {
        return fRightCheekScale;
    }



    public float getfAspectRatio() {
        return fAspectRatio;
    }

}
