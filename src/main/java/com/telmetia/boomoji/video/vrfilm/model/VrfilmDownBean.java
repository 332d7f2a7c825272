/*
 * Mutable pair of ints linking a position to a download progress value; the setters accept any
 * int, so no range is enforced on progress.
 */
package com.telmetia.boomoji.video.vrfilm.model;

public class VrfilmDownBean {
    private int possitionName;
    private int downProgress;

    public int getPossitionName() {
        return possitionName;
    }

    public void setPossitionName(int possitionName) {
        this.possitionName = possitionName;
    }

    public int getDownProgress() {
        return downProgress;
    }

    public void setDownProgress(int downProgress) {
        this.downProgress = downProgress;
    }
}
