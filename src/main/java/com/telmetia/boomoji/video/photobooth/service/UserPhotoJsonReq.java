/*
 * Data holder with one string field, serialised by Gson.
 */
package com.telmetia.boomoji.video.photobooth.service;

import com.google.gson.annotations.Expose;

/**
 * Request body for the single-person save and delete calls. The key starts empty, not null.
 */
public class UserPhotoJsonReq {

    @Expose
    private String key = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
