/*
 * Holds five PointF positions named for both eyes, the mouth and both cheeks, each paired with a
 * radius float and a scale float, plus an aspect ratio that starts at 1.0F. Setters store values
 * and getters return them untouched, with nothing derived, validated or ordered.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class FatMouse {

    /**
     * Each point is null until its setter runs.
     */
    private PointF pointLeftEye;
    private PointF pointRightEye;
    private PointF pointMouth;
    private PointF pointLeftCheek;
    private PointF pointRightCheek;

    /**
     * Radii read 0.0F until set.
     */
    private float fLeftEyeRadius;
    private float fRightEyeRadius;
    private float fMouthRadius;
    private float fLeftCheekRadius;
    private float fRightCheekRadius;

    /**
     * Scales read 0.0F until set, so an unset scale is zero.
     */
    private float fLeftEyeScale;
    private float fRightEyeScale;
    private float fMouthScale;
    private float fLeftCheekScale;
    private float fRightCheekScale;

    /**
     * Shares the 1.0F starting value with BigMouth.
     */
    private float fAspectRatio = 1.0F;

    /**
     * Keeps the caller's PointF object, so later edits to it are seen by getpointLeftEye.
     */
    public void setpointLeftEye(PointF pointLeftEye) {
        this.pointLeftEye = pointLeftEye;
    }

    public void setpointRightEye(PointF pointRightEye) {
        this.pointRightEye = pointRightEye;
    }

    public void setpointMouth(PointF pointMouth) {
        this.pointMouth = pointMouth;
    }

    public void setpointLeftCheek(PointF pointLeftCheek) {
        this.pointLeftCheek = pointLeftCheek;
    }

    public void setpointRightCheek(PointF pointRightCheek) {
        this.pointRightCheek = pointRightCheek;
    }



    /**
     * Stores any float unchecked, including zero or negative.
     */
    public void setfLeftEyeRadius(float fLeftEyeRadius) {
        this.fLeftEyeRadius = fLeftEyeRadius;
    }

    public void setfRightEyeRadius(float fRightEyeRadius) {
        this.fRightEyeRadius = fRightEyeRadius;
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



    /**
     * Stores the scale as given; it does not depend on the matching radius.
     */
    public void setfLeftEyeScale(float fLeftEyeScale) {
        this.fLeftEyeScale = fLeftEyeScale;
    }

    public void setfRightEyeScale(float fRightEyeScale) {
        this.fRightEyeScale = fRightEyeScale;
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
     * Replaces the 1.0F default.
     */
    public void setfAspectRatio(float fAspectRatio) {
        this.fAspectRatio = fAspectRatio;
    }



    public PointF getpointLeftEye() {
        return pointLeftEye;
    }

    public PointF getpointRightEye() {
        return pointRightEye;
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



    public float getfLeftEyeRadius() {
        return fLeftEyeRadius;
    }

    public float getfRightEyeRadius() {
        return fRightEyeRadius;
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



    public float getfLeftEyeScale() {
        return fLeftEyeScale;
    }

    public float getfRightEyeScale() {
        return fRightEyeScale;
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



    /**
     * Returns 1.0F until setfAspectRatio has been called.
     */
    public float getfAspectRatio() {
        return fAspectRatio;
    }

}
