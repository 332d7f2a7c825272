/*
 * Holds three PointF positions named for the mouth, its left and its right, each paired by name
 * with a radius float and a scale float, plus three aspect-ratio floats. Every member is a plain
 * field: its setter writes it and its getter returns it unchanged. Nothing is computed or
 * validated, and the calls may come in any order.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class AoBaMa {

    /**
     * Each point is null until its setter runs, so reading a getter first returns null.
     */
    private PointF pointMouth;
    private PointF pointMouthLeft;
    private PointF pointMouthRight;

    /**
     * Radius and scale floats read 0.0F until set.
     */
    private float fMouthRadius;
    private float fMouthLeftRadius;
    private float fMouthRightRadius;

    private float fMouthScale;
    private float fMouthLeftScale;
    private float fMouthRightScale;

    /**
     * Unlike every other shape holder here, these ratios have no initializer, so an unset ratio
     * reads 0.0F.
     */
    private float fAspectRatio;
    private float fAspectRatio1;
    private float fAspectRatio2;


    /**
     * Keeps the caller's PointF object rather than a copy, so later changes to it show through
     * getpointMouth.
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

    public void setfMouthRadius(float fMouthRadius) {
        this.fMouthRadius = fMouthRadius;
    }

    public void setfMouthLeftRadius(float fMouthLeftRadius) {
        this.fMouthLeftRadius = fMouthLeftRadius;
    }

    public void setfMouthRightRadius(float fMouthRightRadius) {
        this.fMouthRightRadius = fMouthRightRadius;
    }

    public void setfMouthScale(float fMouthScale) {
        this.fMouthScale = fMouthScale;
    }

    public void setfMouthLeftScale(float fMouthLeftScale) {
        this.fMouthLeftScale = fMouthLeftScale;
    }

    public void setfMouthRightScale(float fMouthRightScale) {
        this.fMouthRightScale = fMouthRightScale;
    }

    /**
     * Any float is stored as given, including zero, negative or NaN; there is no range check.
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

    public PointF getpointMouth() {
        return pointMouth;
    }

    public PointF getpointMouthLeft() {
        return pointMouthLeft;
    }

    public PointF getpointMouthRight() {
        return pointMouthRight;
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

    public float getfMouthScale() {
        return fMouthScale;
    }

    public float getfMouthLeftScale() {
        return fMouthLeftScale;
    }

    public float getfMouthRightScale() {
        return fMouthRightScale;
    }

    public float getfAspectRatio() {
        return fAspectRatio;
    }

    public float getfAspectRatio1() {
        return fAspectRatio1;
    }

    /**
     * fAspectRatio2 is read back through getAspectRatio2, without the f, so callers must use that
     * name.
     */
    public float getAspectRatio2() {
        return fAspectRatio2;
    }

}
