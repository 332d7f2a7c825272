/*
 * Holds placement for the shape with the most features here: a point, a radius and a scale for six
 * features, namely both eyes, the left and right mouth, and both cheeks, plus an aspect ratio.
 * Fields come in three parallel groups of six (points, radii, scales), each field with one setter
 * and one getter. Setters store their arguments unchanged and getters hand them back. No state is
 * shared between features, and no call order is required.
 */
package com.filter.com.filter.shape;

import android.graphics.PointF;

public class UFOFace {

    /**
     * Points are null until set. Each setter keeps the caller's PointF, so two features given the
     * same object will move together.
     */
    private PointF pointLeftEye;
    private PointF pointRightEye;
    /**
     * The mouth fields put the side after the feature (pointMouthLeft), while eyes and cheeks put
     * it before (pointLeftEye). The accessors follow the same pattern, so callers must use the
     * exact names.
     */
    private PointF pointMouthLeft;
    private PointF pointMouthRight;
    private PointF pointLeftCheek;
    private PointF pointRightCheek;

    /**
     * Unset radii and scales read 0f, and no setter rejects negative or NaN values.
     */
    private float fLeftEyeRadius;
    private float fRightEyeRadius;
    private float fMouthLeftRadius;
    private float fMouthRightRadius;
    private float fLeftCheekRadius;
    private float fRightCheekRadius;

    private float fLeftEyeScale;
    private float fRightEyeScale;
    private float fMouthLeftScale;
    private float fMouthRightScale;
    private float fLeftCheekScale;
    private float fRightCheekScale;

    /**
     * This shape starts at 1.7777778f instead of the other shapes' 0.5625f. The two defaults are
     * reciprocals (0.5625 × 1.7777778 ≈ 1.0).
     */
    private float fAspectRatio = 1.7777778f;

    public void setpointLeftEye( PointF point ) {
        pointLeftEye = point;
    }

    public void setpointRightEye( PointF point ) {
        pointRightEye = point;
    }

    public void setpointMouthLeft( PointF point ) {
        pointMouthLeft = point;
    }

    public void setpointMouthRight( PointF point ) {
        pointMouthRight = point;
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

    public void setfMouthLeftRadius( float value ) {
        fMouthLeftRadius = value;
    }

    public void setfMouthRightRadius( float value ) {
        fMouthRightRadius = value;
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

    public void setfMouthLeftScale( float value ) {
        fMouthLeftScale = value;
    }

    public void setfMouthRightScale( float value ) {
        fMouthRightScale = value;
    }

    public void setfLeftCheekScale( float value ) {
        fLeftCheekScale = value;
    }

    public void setfRightCheekScale( float value ) {
        fRightCheekScale = value;
    }

    /**
     * Overrides the default with any float. Nothing in this class recomputes radii or points from
     * the new ratio.
     */
    public void setfAspectRatio( float value ) {
        fAspectRatio = value;
    }


    public PointF getpointLeftEye() { return pointLeftEye; }
    public PointF getpointRightEye() { return pointRightEye; }
    public PointF getpointMouthLeft() { return pointMouthLeft; }
    public PointF getpointMouthRight() { return pointMouthRight; }
    public PointF getpointLeftCheek() { return pointLeftCheek; }
    public PointF getpointRightCheek() { return pointRightCheek; }

    public float getfLeftEyeRadius() { return fLeftEyeRadius; }
    public float getfRightEyeRadius() { return fRightEyeRadius; }
    public float getfMouthLeftRadius() { return fMouthLeftRadius; }
    public float getfMouthRightRadius() { return fMouthRightRadius; }
    public float getfLeftCheekRadius() { return fLeftCheekRadius; }
    public float getfRightCheekRadius() { return fRightCheekRadius; }

    public float getfLeftEyeScale() { return fLeftEyeScale; }
    public float getfRightEyeScale() { return fRightEyeScale; }
    public float getfMouthLeftScale() { return fMouthLeftScale; }
    public float getfMouthRightScale() { return fMouthRightScale; }
    public float getfLeftCheekScale() { return fLeftCheekScale; }
    public float getfRightCheekScale() { return fRightCheekScale; }

    public float getfAspectRatio() { return fAspectRatio; }



}
