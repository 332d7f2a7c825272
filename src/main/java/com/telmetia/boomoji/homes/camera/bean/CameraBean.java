/*
 * Mutable request body that BemojiCameraPresenter.uploadPhoto fills. The Base64 text, without line
 * breaks, and the gender int are set before the object is sent.
 */
package com.telmetia.boomoji.homes.camera.bean;

/**
 * Request body of the camera JSON call: the photo as Base64 and the chosen gender (0 male, 1
 * female).
 */
public class CameraBean {
    private String image;
    private int gender;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
