/*
 * Mutable, serializable holder for one video selection: compare position, request type, loading
 * type, a status string, pisition, booid, and JSON and video paths. Each value is set and read
 * through plain getters and setters with no validation, so callers own the meaning and range of
 * every value.
 */
package com.telmetia.boomoji.video.vrfilm.event;

import java.io.Serializable;

public class SelectVideoInfo implements Serializable {

    private int comparePosition;
    private int requestType;
    /**
     * Unlike the other String fields, which start null, this one starts non-null, so reading it
     * before any set never yields null; every int field starts at 0.
     */
    private String videoStatus = "";

    public int getComparePosition() {
        return comparePosition;
    }

    public void setComparePosition(int comparePosition) {
        this.comparePosition = comparePosition;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    private int pisition;
    private String booid;
    private String jsonPath;

    public int getPisition() {
        return pisition;
    }

    public void setPisition(int pisition) {
        this.pisition = pisition;
    }

    public String getBooid() {
        return booid;
    }

    public void setBooid(String booid) {
        this.booid = booid;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    private int loadingType;
    public int getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(int loadingType) {
        this.loadingType = loadingType;
    }
}
