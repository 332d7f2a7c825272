/*
 * Mutable holder for one animated sticker's identifiers, a status code and three local file paths,
 * with one getter and one setter per field that store and return values unchanged. Nothing is
 * validated, so strings stay null and numbers stay zero until they are set. The status and path
 * fields match same-named fields of StickerModel, but this class has no JSON or persistence
 * annotations.
 */
package com.telmetia.boomoji.sticker.model;

public class GifModel {

    private int id;

    private String stickerId;

    private String booId;

    private String resId;

    private int status;

    private String localGifPath;

    private String localSequencePath;

    private String firstSequencePath;

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getBooId() {
        return booId;
    }

    public void setBooId(String booId) {
        this.booId = booId;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLocalGifPath() {
        return localGifPath;
    }

    public void setLocalGifPath(String localGifPath) {
        this.localGifPath = localGifPath;
    }

    public String getLocalSequencePath() {
        return localSequencePath;
    }

    public void setLocalSequencePath(String localSequencePath) {
        this.localSequencePath = localSequencePath;
    }

    public String getFirstSequencePath() {
        return firstSequencePath;
    }

    public void setFirstSequencePath(String firstSequencePath) {
        this.firstSequencePath = firstSequencePath;
    }
}
