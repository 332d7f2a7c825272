/*
 * Request body with a key and a friend booid, sent by the pair save and delete calls; only key has
 * Gson's Expose mark.
 */
package com.telmetia.boomoji.video.photobooth.service;

import com.google.gson.annotations.Expose;

public class DoublePhotoJsonReq {

    /**
     * Both fields start as empty strings, so the getters return "" rather than null until set.
     */
    @Expose
    private String key = "";
    private String friend_booid = "";

    public String getFriend_booid() {
        return friend_booid;
    }

    public void setFriend_booid(String friend_booid) {
        this.friend_booid = friend_booid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
