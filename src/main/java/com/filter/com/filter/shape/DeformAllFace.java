/*
 * Holds six PointF positions named for both eyes, both mouth corners and both cheeks, each with a
 * radius float and a scale float, and one aspect ratio that starts at 1.7777778F. There is no
 * single mouth point, unlike ClashFace. Every setter replaces its field and every getter returns
 * it as stored. There are no derived values, checks or required order.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class DeformAllFace {

    /**
     * Points stay null until set; all fields are independent, so setting one leaves the others
     * unchanged.
     */
    private PointF pointLeftEye;
    private PointF pointRightEye;
    private PointF pointMouthLeft;
    private PointF pointMouthRight;
    private PointF pointLeftCheek;
    private PointF pointRightCheek;


    /**
     * Radii read 0.0F when never set.
     */
    private float fLeftEyeRadius;
    private float fRightEyeRadius;
    private float fMouthLeftRadius;
    private float fMouthRightRadius;
    private float fLeftCheekRadius;
    private float fRightCheekRadius;


    /**
     * Scales also default to 0.0F, so an unset scale reads as zero, not one.
     */
    private float fLeftEyeScale;
    private float fRightEyeScale;
    private float fMouthLeftScale;
    private float fMouthRightScale;
    private float fLeftCheekScale;
    private float fRightCheekScale;


    /**
     * Same starting value as ClashFace; an unset ratio reads 1.7777778F.
     */
    private float fAspectRatio = 1.7777778F;

    /**
     * Stores the caller's PointF itself, not a copy, so both sides share one instance after the
     * call.
     */
    public void setpointLeftEye(PointF pointLeftEye) {
        this.pointLeftEye = pointLeftEye;
    }

    public void setpointRightEye(PointF pointRightEye) {
        this.pointRightEye = pointRightEye;
    }

    public void setpointMouthLeft(PointF pointMouthLeft) {
        this.pointMouthLeft = pointMouthLeft;
    }

    public void setpointMouthRight(PointF pointMouthRight) {
        this.pointMouthRight = pointMouthRight;
    }

    public void setpointLeftCheek(PointF pointLeftCheek) {
        this.pointLeftCheek = pointLeftCheek;
    }

    public void setpointRightCheek(PointF pointRightCheek) {
        this.pointRightCheek = pointRightCheek;
    }



    /**
     * Any float is accepted as a radius, including negative or NaN.
     */
    public void setfLeftEyeRadius(float fLeftEyeRadius) {
        this.fLeftEyeRadius = fLeftEyeRadius;
    }

    public void setfRightEyeRadius(float fRightEyeRadius) {
        this.fRightEyeRadius = fRightEyeRadius;
    }

    public void setfMouthLeftRadius(float fMouthLeftRadius) {
        this.fMouthLeftRadius = fMouthLeftRadius;
    }

    public void setfMouthRightRadius(float fMouthRightRadius) {
        this.fMouthRightRadius = fMouthRightRadius;
    }

    public void setfLeftCheekRadius(float fLeftCheekRadius) {
        this.fLeftCheekRadius = fLeftCheekRadius;
    }

    public void setfRightCheekRadius(float fRightCheekRadius) {
        this.fRightCheekRadius = fRightCheekRadius;
    }



    /**
     * Scale setters store the value unchanged, without clamping or relating it to the radius.
     */
    public void setfLeftEyeScale(float fLeftEyeScale) {
        this.fLeftEyeScale = fLeftEyeScale;
    }

    public void setfRightEyeScale(float fRightEyeScale) {
        this.fRightEyeScale = fRightEyeScale;
    }

    public void setfMouthLeftScale(float fMouthLeftScale) {
        this.fMouthLeftScale = fMouthLeftScale;
    }

    public void setfMouthRightScale(float fMouthRightScale) {
        this.fMouthRightScale = fMouthRightScale;
    }

    public void setfLeftCheekScale(float fLeftCheekScale) {
        this.fLeftCheekScale = fLeftCheekScale;
    }

    public void setfRightCheekScale(float fRightCheekScale) {
        this.fRightCheekScale = fRightCheekScale;
    }



    /**
     * Overwrites the 1.7777778F default; a later call replaces the earlier value.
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

    public PointF getpointMouthLeft() {
        return pointMouthLeft;
    }

    public PointF getpointMouthRight() {
        return pointMouthRight;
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

    public float getfMouthLeftRadius() {
        return fMouthLeftRadius;
    }

    public float getfMouthRightRadius() {
        return fMouthRightRadius;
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

    public float getfMouthLeftScale() {
        return fMouthLeftScale;
    }

    public float getfMouthRightScale() {
        return fMouthRightScale;
    }

    public float getfLeftCheekScale() {
        return fLeftCheekScale;
    }

    public float getfRightCheekScale() {
        return fRightCheekScale;
    }

    /**
     * Returns 1.7777778F until setfAspectRatio has been called.
     */
    public float getfAspectRatio() {
        return fAspectRatio;
    }
}
