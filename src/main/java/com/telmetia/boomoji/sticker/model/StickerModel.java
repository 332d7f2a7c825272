/*
 * Describes one sticker resource in two roles at once: fastjson fills the annotated fields from
 * JSON using their snake_case keys, and ObjectBox stores the object as an entity.
 * StickerModelCursor writes its fields and StickerModel_ describes its properties. Unannotated
 * fields hold local state such as file paths, status and display order. copy merges that local
 * state from another instance, guarded by the resource version.
 */
package com.telmetia.boomoji.sticker.model;

import com.alibaba.fastjson.annotation.JSONField;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A field is stored only if StickerModelCursor.put collects it and StickerModel_ declares a
 * Property for it, so both must change together with this class.
 */
@Entity
public class StickerModel {

    /**
     * Primary key, where 0 marks an object that is not stored yet. StickerModelCursor.put writes
     * the assigned id back here, so putting the same instance again updates its row.
     */
    @Id
    private long id;

    /**
     * The JSONField names decide which JSON keys fastjson reads, whatever the Java field is
     * called; for example, uid fills stickerId.
     */
    @JSONField(name = "uid")
    private String stickerId;
    @JSONField(name = "res_id")
    private String resId;
    @JSONField(name = "download_url")
    private String downloadUrl;
    @JSONField(name = "show_name")
    private String showName;
    @JSONField(name = "sex")
    private int    sex;
    /**
     * copy compares this number to decide whether another instance's local state may replace this
     * one's.
     */
    @JSONField(name = "res_version")
    private int    resVersion;
    @JSONField(name = "res_name")
    private String resName;
    @JSONField(name = "size")
    private long   size;
    @JSONField(name = "last_sup_app_version")
    private String lastSupAppVersion;
    @JSONField(name = "extra_info")
    private String extraInfo;
    /**
     * lock_type is filled from JSON, yet copy also takes it from the source object, so a merge
     * overwrites the value that was fetched.
     */
    @JSONField(name = "lock_type")
    private int    lock_type;
    @JSONField(name = "order")
    private long   order;

    /**
     * These fields have no JSONField name; copy carries the path fields over between instances but
     * leaves type unchanged.
     */
    private String type;
    private String localPath;
    private String localZipPath;
    private String localGifPath;      // gif表情
    private String localSequencePath; // 序列帧表情
    private String firstSequencePath;

    private int    status;

    private long showOrder;
    private String user_id;
    private String sticker_user_id;
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSticker_user_id() {
        return sticker_user_id;
    }

    public void setSticker_user_id(String sticker_user_id) {
        this.sticker_user_id = sticker_user_id;
    }

    /**
     * No-argument constructor, which fastjson and ObjectBox use to create an instance before they
     * fill its fields.
     */
    public StickerModel() {

    }

    /**
     * Merges local state from copyModel into this object and returns this for chaining. Only the
     * five path fields, status and lock_type are taken; fields such as downloadUrl and resVersion
     * keep this object's values. Example: if this has resVersion 3, a source with version 2 is
     * ignored, while a source with version 3 or 4 overwrites those seven fields, even with nulls
     * where the source has none.
     */
    public StickerModel copy(StickerModel copyModel) {

        // Keep the local state when there is nothing to copy or the source is older
        if (copyModel == null || copyModel.getResVersion() < getResVersion()) {
            return this;
        }

        this.localPath = copyModel.getLocalPath();
        this.localZipPath = copyModel.getLocalZipPath();
        this.localGifPath = copyModel.getLocalGifPath();
        this.localSequencePath = copyModel.getLocalSequencePath();
        this.firstSequencePath = copyModel.getFirstSequencePath();
        this.status = copyModel.getStatus();
        this.lock_type = copyModel.getLock_type();

        return this;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLock_type() {
        return lock_type;
    }

    public void setLock_type(int lock_type) {
        this.lock_type = lock_type;
    }

    public int getResVersion() {
        return resVersion;
    }

    public void setResVersion(int resVersion) {
        this.resVersion = resVersion;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getLastSupAppVersion() {
        return lastSupAppVersion;
    }

    public void setLastSupAppVersion(String lastSupAppVersion) {
        this.lastSupAppVersion = lastSupAppVersion;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalZipPath() {
        return localZipPath;
    }

    public void setLocalZipPath(String localZipPath) {
        this.localZipPath = localZipPath;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(long showOrder) {
        this.showOrder = showOrder;
    }

    /**
     * Lists every field except user_id and sticker_user_id.
     */
    @Override
    public String toString() {
        return "StickerModel{" +
                "id=" + id +
                ", stickerId='" + stickerId + '\'' +
                ", resId='" + resId + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", showName='" + showName + '\'' +
                ", sex=" + sex +
                ", lock_type=" + lock_type +
                ", resVersion=" + resVersion +
                ", resName='" + resName + '\'' +
                ", size=" + size +
                ", lastSupAppVersion='" + lastSupAppVersion + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", order=" + order +
                ", type='" + type + '\'' +
                ", localPath='" + localPath + '\'' +
                ", localZipPath='" + localZipPath + '\'' +
                ", localGifPath='" + localGifPath + '\'' +
                ", localSequencePath='" + localSequencePath + '\'' +
                ", firstSequencePath='" + firstSequencePath + '\'' +
                ", status=" + status +
                ", showOrder=" + showOrder +
                '}';
    }
}
