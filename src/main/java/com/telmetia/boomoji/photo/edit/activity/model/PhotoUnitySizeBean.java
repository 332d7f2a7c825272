/*
 * Mutable pair of ints with plain getters and setters; both stay 0 until set.
 */
package com.telmetia.boomoji.photo.edit.activity.model;

/**
 * Size of the Unity photo view in pixels, sent to Unity as JSON.
 */
public class PhotoUnitySizeBean {

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
