/*
 * Holds five PointF positions named for the mouth, its left and right, and the two eyes. Each
 * position is paired by name with a radius float and a scale float, and there are five
 * aspect-ratio floats. Setters store values as given and getters return them, with no derived
 * state, no checks and no required call order. The aspect ratios alone carry a non-zero starting
 * value.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class Awkward {

    /**
     * Each point is null until its setter is called; the getters supply no fallback, so callers
     * must set or null-check them.
     */
    private PointF pointMouth;
    private PointF pointMouthLeft;
    private PointF pointMouthRight;
    private PointF pointLeftEye;
    private PointF pointRightEye;

    /**
     * Radius floats start at 0.0F and change only through their own setters.
     */
    private float fMouthRadius;
    private float fMouthLeftRadius;
    private float fMouthRightRadius;
    private float fLeftEyeRadius;
    private float fRightEyeRadius;

    /**
     * Scale floats also start at 0.0F, so an unset scale reads as zero rather than one.
     */
    private float fMouthScale;
    private float fMouthLeftScale;
    private float fMouthRightScale;
    private float fLeftEyeScale;
    private float fRightEyeScale;

    /**
     * All five ratios start at 0.5625F, so a caller that never sets one reads 0.5625F, not 0.0F;
     * each ratio is set independently of the others.
     */
    private float fAspectRatio = 0.5625F;
    private float fAspectRatio1 = 0.5625F;
    private float fAspectRatio2 = 0.5625F;
    private float fAspectRatio3 = 0.5625F;
    private float fAspectRatio4 = 0.5625F;

    /**
     * The mouth and eye setters keep the caller's PointF instance, so passing one object to two
     * setters makes both getters return that same object.
     */
    public void setpointMouth(PointF pointMouth) {
        this.pointMouth = pointMouth;
    }

    public void setpointMouthLeft(PointF pointMouthLeft) {
        this.pointMouthLeft = pointMouthLeft;
    }

    public void setpointMouthRight(PointF pointMouthRight) {
        this.pointMouthRight = pointMouthRight;
    }

    public void setpointLeftEye(PointF pointLeftEye) {
        this.pointLeftEye = pointLeftEye;
    }

    public void setpointRightEye(PointF pointRightEye) {
        this.pointRightEye = pointRightEye;
    }



    /**
     * Radius setters accept any float without clamping.
     */
    public void setfMouthRadius(float fMouthRadius) {
        this.fMouthRadius = fMouthRadius;
    }

    public void setfMouthLeftRadius(float fMouthLeftRadius) {
        this.fMouthLeftRadius = fMouthLeftRadius;
    }

    public void setfMouthRightRadius(float fMouthRightRadius) {
        this.fMouthRightRadius = fMouthRightRadius;
    }

    public void setfLeftEyeRadius(float fLeftEyeRadius) {
        this.fLeftEyeRadius = fLeftEyeRadius;
    }

    public void setfRightEyeRadius(float fRightEyeRadius) {
        this.fRightEyeRadius = fRightEyeRadius;
    }



    /**
     * Scale setters store the value as passed; nothing ties a scale to its radius.
     */
    public void setfMouthScale(float fMouthScale) {
        this.fMouthScale = fMouthScale;
    }

    public void setfMouthLeftScale(float fMouthLeftScale) {
        this.fMouthLeftScale = fMouthLeftScale;
    }

    public void setfMouthRightScale(float fMouthRightScale) {
        this.fMouthRightScale = fMouthRightScale;
    }

    public void setfLeftEyeScale(float fLeftEyeScale) {
        this.fLeftEyeScale = fLeftEyeScale;
    }

    public void setfRightEyeScale(float fRightEyeScale) {
        this.fRightEyeScale = fRightEyeScale;
    }



    /**
     * Overwrites the 0.5625F default with whatever float is passed, zero or negative included.
     */
    public void setfAspectRatio(float fAspectRatio) {
        this.fAspectRatio = fAspectRatio;
    }

    public void setfAspectRatio1(float fAspectRatio1) {
        this.fAspectRatio1 = fAspectRatio1;
    }

    public void setfAspectRatio2(float fAspectRatio2) {
        this.fAspectRatio2 = fAspectRatio2;
    }

    public void setfAspectRatio3(float fAspectRatio3) {
        this.fAspectRatio3 = fAspectRatio3;
    }

    public void setfAspectRatio4(float fAspectRatio4) {
        this.fAspectRatio4 = fAspectRatio4;
    }



    public PointF getpointMouth() {
        return pointMouth;
    }

    public PointF getpointMouthLeft() {
        return pointMouthLeft;
    }

    public PointF getpointMouthRight() {
        return pointMouthRight;
    }

    public PointF getpointLeftEye() {
        return pointLeftEye;
    }

    public PointF getpointRightEye() {
        return pointRightEye;
    }



    public float getfMouthRadius() {
        return fMouthRadius;
    }

    public float getfMouthLeftRadius() {
        return fMouthLeftRadius;
    }

    public float getfMouthRightRadius() {
        return fMouthRightRadius;
    }

    public float getfLeftEyeRadius() {
        return fLeftEyeRadius;
    }

    public float getfRightEyeRadius() {
        return fRightEyeRadius;
    }



    public float getfMouthScale() {
        return fMouthScale;
    }

    public float getfMouthLeftScale() {
        return fMouthLeftScale;
    }

    public float getfMouthRightScale() {
        return fMouthRightScale;
    }

    public float getfLeftEyeScale() {
        return fLeftEyeScale;
    }

    public float getfRightEyeScale() {
        return fRightEyeScale;
    }



    /**
     * Returns 0.5625F until setfAspectRatio has been called.
     */
    public float getfAspectRatio() {
        return fAspectRatio;
    }

    public float getfAspectRatio1() {
        return fAspectRatio1;
    }

    /**
     * fAspectRatio2 and fAspectRatio4 are read through getAspectRatio2 and getAspectRatio4,
     * without the f used by the other getters.
     */
    public float getAspectRatio2() {
        return fAspectRatio2;
    }

    /**
     * This getter keeps the getf prefix, unlike those for ratios 2 and 4.
     */
    public float getfAspectRatio3() {
        return fAspectRatio3;
    }

    public float getAspectRatio4() {
        return fAspectRatio4;
    }

}
