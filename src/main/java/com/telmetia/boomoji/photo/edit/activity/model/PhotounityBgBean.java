/*
 * Mutable holder of an image path, an int type and a colour flag, with plain accessors and no
 * checks. The type is stored as given, so values other than 2 and 3 pass through unchanged.
 */
package com.telmetia.boomoji.photo.edit.activity.model;

/**
 * Background or frame image sent to Unity as JSON; imageType 2 is a background, 3 a frame.
 */
public class PhotounityBgBean {

    private String imagePath;
    private int imageType;
    private boolean isSetColor;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public boolean getIsSetColor() {
        return isSetColor;
    }

    public void setIsSetColor(boolean isSetColor) {
        this.isSetColor = isSetColor;
    }
}
