/*
 * Plain data holder for one belongType plus a count and a type for each of three positions: left,
 * center and right. Every getter and setter reads or assigns its field directly with no checks, so
 * any int, negative values included, is kept as given. A field that was never set reads as 0.
 */
package com.telmetia.boomoji.photo.creat.model;

public class BemojiPhotoDetailBean {

    /**
     * The three counts and three types are separate fields, so a count can change without its
     * matching type changing.
     */
    private int belongType;
    private int leftCount;
    private int centerCount;
    private int rightCount;

    private int leftType;
    private int centerType;
    private int rightType;


    public int getBelongType() {
        return belongType;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public int getCenterCount() {
        return centerCount;
    }

    public void setCenterCount(int centerCount) {
        this.centerCount = centerCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getLeftType() {
        return leftType;
    }

    public void setLeftType(int leftType) {
        this.leftType = leftType;
    }

    public int getCenterType() {
        return centerType;
    }

    public void setCenterType(int centerType) {
        this.centerType = centerType;
    }

    public int getRightType() {
        return rightType;
    }

    public void setRightType(int rightType) {
        this.rightType = rightType;
    }
}
