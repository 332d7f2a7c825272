/*
 * Describes one downloadable photo booth resource, serving as both an ObjectBox entity and an
 * object mapped by fastjson. JSONField annotations bind snake_case keys such as uid, download_url
 * and res_version to the fields; the local paths, temp1 to temp5, status and type have no
 * JSONField name. photoboothmodelId is the database id and is separate from the uid value held in
 * id. copy merges local state from another record into this one, and equals treats two models as
 * the same when id and showName match.
 */
package com.telmetia.boomoji.video.photobooth.model;

import com.alibaba.fastjson.annotation.JSONField;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class PhotoBoothModel implements Serializable {

    /**
     * ObjectBox id; under the library's usual rule, 0 means the object is not yet stored and put
     * assigns a new id.
     */
    @Id
    private long photoboothmodelId;

    /**
     * Filled from the JSON key uid; this is not the database id.
     */
    @JSONField(name = "uid")
    private String id;//请求返回的数据Id
    @JSONField(name = "download_url")
    private String downloadUrl;
    @JSONField(name = "show_name")
    private String showName;
    @JSONField(name = "res_id")
    private String resId;
    @JSONField(name = "res_version")
    private int resVersion;
    @JSONField(name = "res_name")
    private String resName;
    @JSONField(name = "size")
    private long size;
    @JSONField(name = "last_sup_app_version")
    private String lastSupAppVersion;
    @JSONField(name = "extra_info")
    private String extraInfo;
    @JSONField(name = "order")
    private long order;
    @JSONField(name = "category")
    private long category;
    @JSONField(name = "lock_type")
    private int lock_type;
    @JSONField(name = "icon_url")
    private String iconUrl;
    @JSONField(name = "config_file")
    private String configFile;

    /**
     * From here to status, only sex has a JSONField name; copy carries most of these fields across
     * from another record.
     */
    private String type;
    private String localPath;
    private String localZipPath;
    private String localGifPath;//Gif存储地址
    private String localSequencePath;//序列图存储地址
    private String firstSequencePath;
    @JSONField(name = "sex")
    private int sex;//性别
    private String temp1;
    private String temp2;
    private String temp3;
    private String temp4;
    private String temp5;
    private int status;

    /**
     * Left out of both toString and copy, so a merge keeps this object's own value.
     */
    @JSONField(name = "user_id")
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Lists every field except user_id; category is wrapped in quotes even though it is a
        // number.
        return "PhotoBoothModel{" +
                "photoboothmodelId=" + photoboothmodelId +
                ", id='" + id + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", showName='" + showName + '\'' +
                ", resId='" + resId + '\'' +
                ", resVersion=" + resVersion +
                ", resName='" + resName + '\'' +
                ", size=" + size +
                ", lastSupAppVersion='" + lastSupAppVersion + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", order=" + order +
                ", lock_type=" + lock_type +
                ", iconUrl='" + iconUrl + '\'' +
                ", configFile='" + configFile + '\'' +
                ", category='" + category + '\'' +
                ", type='" + type + '\'' +
                ", localPath='" + localPath + '\'' +
                ", localZipPath='" + localZipPath + '\'' +
                ", localGifPath='" + localGifPath + '\'' +
                ", localSequencePath='" + localSequencePath + '\'' +
                ", firstSequencePath='" + firstSequencePath + '\'' +
                ", sex=" + sex +
                ", temp1='" + temp1 + '\'' +
                ", temp2='" + temp2 + '\'' +
                ", temp3='" + temp3 + '\'' +
                ", temp4='" + temp4 + '\'' +
                ", temp5='" + temp5 + '\'' +
                ", status=" + status +
                '}';
    }

    public void setPhotoboothmodelId(long photoboothmodelId) {
        this.photoboothmodelId = photoboothmodelId;
    }

    public long getPhotoboothmodelId() {
        return photoboothmodelId;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTemp1() {
        return temp1;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    public String getTemp2() {
        return temp2;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }

    public String getTemp3() {
        return temp3;
    }

    public void setTemp3(String temp3) {
        this.temp3 = temp3;
    }

    public String getTemp4() {
        return temp4;
    }

    public void setTemp4(String temp4) {
        this.temp4 = temp4;
    }

    public String getTemp5() {
        return temp5;
    }

    public void setTemp5(String temp5) {
        this.temp5 = temp5;
    }

    /**
     * Takes local and state fields from photoboothModel into this object when photoboothModel's
     * resVersion is not newer than this one's. Fields such as downloadUrl, showName, resId,
     * resVersion, resName, size, lastSupAppVersion and extraInfo keep this object's values. For
     * example, with this at version 3, a record at version 2 or 3 is copied in, while a record at
     * version 4 leaves this unchanged. A null argument also changes nothing, and the method
     * returns this in every case, so calls can be chained.
     */
    public PhotoBoothModel copy(PhotoBoothModel photoboothModel) {
        if (photoboothModel != null
                && photoboothModel.getResVersion() <= this.resVersion) {
            // Although id, sex, order, category, lock_type, iconUrl and configFile can also come
            // from JSON, the other record's values replace this object's values here.
            this.id = photoboothModel.getId();
            this.type = photoboothModel.getType();
            this.sex = photoboothModel.getSex();
            this.localPath = photoboothModel.getLocalPath();
            this.localZipPath = photoboothModel.getLocalZipPath();
            this.temp1 = photoboothModel.getTemp1();
            this.temp2 = photoboothModel.getTemp2();
            this.temp3 = photoboothModel.getTemp3();
            this.temp4 = photoboothModel.getTemp4();
            this.temp5 = photoboothModel.getTemp5();
            this.status = photoboothModel.getStatus();
            // This object takes on the other record's database id, so a later put of this object
            // writes to that record's row instead of adding a new one.
            this.photoboothmodelId = photoboothModel.getPhotoboothmodelId();
            this.order = photoboothModel.getOrder();
            this.category = photoboothModel.getCategory();
            this.configFile = photoboothModel.getConfigFile();
            this.lock_type = photoboothModel.getLock_type();
            this.iconUrl = photoboothModel.getIconUrl();
            this.localGifPath = photoboothModel.getLocalGifPath();
            this.localSequencePath = photoboothModel.getLocalSequencePath();
            this.firstSequencePath = photoboothModel.getFirstSequencePath();
        }
        return this;
    }

    public int getLock_type() {
        return lock_type;
    }

    public void setLock_type(int lock_type) {
        this.lock_type = lock_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public String getConfigFile() {
        return configFile;
    }

    public void setConfigFile(String configFile) {
        this.configFile = configFile;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        // Two models are equal when both id and showName match. Each comparison handles null, so
        // two nulls count as equal, and photoboothmodelId and resVersion play no part. For
        // example, two objects with id "a" and a null showName are equal even if their versions
        // differ.
        if (o instanceof PhotoBoothModel) {
            PhotoBoothModel model = (PhotoBoothModel) o;
            return (this.id == null ? model.id == null : this.id.equals(model.id))
                    && (this.showName == null ? model.showName == null : this.showName.equals(model.showName));
        } else {
            // Object.equals compares identity, and o cannot be this object here, so the result is
            // always false, including for null.
            return super.equals(o);
        }
    }

}
