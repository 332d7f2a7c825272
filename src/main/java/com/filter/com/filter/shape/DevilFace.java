/*
 * Holds PointF positions named left mouth, right mouth, left cheek and right cheek, each with a
 * radius and a scale float, plus an aspect ratio that starts at 1.1111112F. Its mouth members put
 * the side first (LeftMouth rather than MouthLeft), so its accessor names differ from the other
 * holders. All values pass through unchanged.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class DevilFace {

    /**
     * Points are null until their setters run.
     */
    private PointF pointLeftMouth;
    private PointF pointRightMouth;
    private PointF pointLeftCheek;
    private PointF pointRightCheek;

    /**
     * Radii read 0.0F until set.
     */
    private float fLeftMouthRadius;
    private float fRightMouthRadius;
    private float fLeftCheekRadius;
    private float fRightCheekRadius;

    /**
     * Scales read 0.0F until set.
     */
    private float fLeftMouthScale;
    private float fRightMouthScale;
    private float fLeftCheekScale;
    private float fRightCheekScale;

    /**
     * An unset ratio reads 1.1111112F; no other holder here uses this default.
     */
    private float fAspectRatio = 1.1111112F;

    /**
     * Named setpointLeftMouth, not setpointMouthLeft as in Awkward and DeformAllFace; it keeps the
     * caller's PointF object.
     */
    public void setpointLeftMouth(PointF pointLeftMouth) {
        this.pointLeftMouth = pointLeftMouth;
    }

    public void setpointRightMouth(PointF pointRightMouth) {
        this.pointRightMouth = pointRightMouth;
    }

    public void setpointLeftCheek(PointF pointLeftCheek) {
        this.pointLeftCheek = pointLeftCheek;
    }

    public void setpointRightCheek(PointF pointRightCheek) {
        this.pointRightCheek = pointRightCheek;
    }



    /**
     * Accepts any float without a range check.
     */
    public void setfLeftMouthRadius(float fLeftMouthRadius) {
        this.fLeftMouthRadius = fLeftMouthRadius;
    }

    public void setfRightMouthRadius(float fRightMouthRadius) {
        this.fRightMouthRadius = fRightMouthRadius;
    }

    public void setfLeftCheekRadius(float fLeftCheekRadius) {
        this.fLeftCheekRadius = fLeftCheekRadius;
    }

    public void setfRightCheekRadius(float fRightCheekRadius) {
        this.fRightCheekRadius = fRightCheekRadius;
    }



    public void setfLeftMouthScale(float fLeftMouthScale) {
        this.fLeftMouthScale = fLeftMouthScale;
    }

    public void setfRightMouthScale(float fRightMouthScale) {
        this.fRightMouthScale = fRightMouthScale;
    }

    public void setfLeftCheekScale(float fLeftCheekScale) {
        this.fLeftCheekScale = fLeftCheekScale;
    }

    public void setfRightCheekScale(float fRightCheekScale) {
        this.fRightCheekScale = fRightCheekScale;
    }



    /**
     * Replaces the 1.1111112F default with the given float as is.
     */
    public void setfAspectRatio(float fAspectRatio) {
        this.fAspectRatio = fAspectRatio;
    }


    public PointF getpointLeftMouth() {
        return pointLeftMouth;
    }

    public PointF getpointRightMouth() {
        return pointRightMouth;
    }

    public PointF getpointLeftCheek() {
        return pointLeftCheek;
    }

    public PointF getpointRightCheek() {
        return pointRightCheek;
    }



    public float getfLeftMouthRadius() {
        return fLeftMouthRadius;
    }

    public float getfRightMouthRadius() {
        return fRightMouthRadius;
    }

    public float getfLeftCheekRadius() {
        return fLeftCheekRadius;
    }

    public float getfRightCheekRadius() {
        return fRightCheekRadius;
    }



    public float getfLeftMouthScale() {
        return fLeftMouthScale;
    }

    public float getfRightMouthScale() {
        return fRightMouthScale;
    }

    public float getfLeftCheekScale() {
        return fLeftCheekScale;
    }

    public float getfRightCheekScale() {
        return fRightCheekScale;
    }



    /**
     * Returns 1.1111112F if setfAspectRatio was never called.
     */
    public float getfAspectRatio() {
        return fAspectRatio;
    }
}
