/*
 * Describes one VR film resource that is both parsed from server JSON through fastjson key
 * mappings and stored as an ObjectBox entity keyed by vrfilmId. Fields with JSON keys (uid,
 * download URL, names, version, size, order, lock type, icon URL, user count) sit beside fields
 * without them (type, local and zip paths, five spare strings, status). copy merges another
 * record's state into this one when that record's version is not newer, and VrFilmModelCursor
 * writes every field declared here.
 */
package com.telmetia.boomoji.video.vrfilm.model;

import com.alibaba.fastjson.annotation.JSONField;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class VrFilmModel implements Serializable {

    /**
     * ObjectBox key: 0 until the object is stored, after which put replaces it with the ID the
     * store assigned. It is separate from the JSON uid held in id.
     */
    @Id
    private long vrfilmId;
    /**
     * Receives the server's uid key; ObjectBox keeps it as an ordinary string property, not as the
     * key.
     */
    @JSONField(name = "uid")
    private String id;

    @JSONField(name = "download_url")
    private String downloadUrl;

    @JSONField(name = "show_name")
    private String showName;

    @JSONField(name = "res_id")
    private String resId;

    /** 版本号 */
    @JSONField(name = "res_version")
    private int resVersion  ;

    /** 资源名称 */
    @JSONField(name = "res_name")
    private String resName;

    @JSONField(name = "size")
    private long size;

    /** 该资源所需最小版本 */
    @JSONField(name = "last_sup_app_version")
    private String lastSupAppVersion;

    /** 额外信息 */
    @JSONField(name = "extra_info")
    private String extraInfo;

    /** 后台排序信息 */
    @JSONField(name = "order")
    private long order;


    @JSONField(name = "lock_type")
    private int lock_type;

    @JSONField(name = "icon_url")//icon图下载路径
    private String iconUrl;

    @JSONField(name = "user_count")//使用该场景的用户数
    private int userCount;

    /** 资源类型 */
    private String type;

    /** 资源存储路径 */
    private String localPath;

    /** 本地zip存储路径 */
    private String localZipPath;

    /**
     * Spare string columns without JSON keys; copy carries all five over and the cursor stores
     * each one, skipping any that is null.
     */
    private String temp1;
    private String temp2;
    private String temp3;
    private String temp4;
    private String temp5;

    private int status;//vr电影资源的下载转换状态


    /**
     * Prints every field for logging; an unset string shows as the word null inside quotes, for
     * example id='null'.
     */
    @Override
    public String toString() {
        return "VrFilmModel{" +
                "vrfilmId=" + vrfilmId +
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
                ", userCount=" + userCount +
                ", type='" + type + '\'' +
                ", localPath='" + localPath + '\'' +
                ", localZipPath='" + localZipPath + '\'' +
                ", temp1='" + temp1 + '\'' +
                ", temp2='" + temp2 + '\'' +
                ", temp3='" + temp3 + '\'' +
                ", temp4='" + temp4 + '\'' +
                ", temp5='" + temp5 + '\'' +
                ", status=" + status +
                '}';
    }

    public void setVrfilmId(long vrfilmId) {
        this.vrfilmId = vrfilmId;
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

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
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

    public long getVrfilmId() {
        return vrfilmId;
    }

    /**
     * Leaves every field at its default (strings null, numbers 0), the state an instance has
     * before any setter or copy runs.
     */
    public VrFilmModel() {

    }

    /**
     * Merges another record into this one only when it is non-null and its resVersion is not
     * greater than this one's: with this at 3, another at 2 or 3 is copied, one at 4 changes
     * nothing. Copied are uid, type, paths, spare strings, status, ObjectBox key, order, lock
     * type, icon URL and user count; this object's download URL, show name, resId, resVersion,
     * resName, size, minimum app version and extra info stay. Returns this in every case, so the
     * call can be chained.
     */
    public VrFilmModel copy(VrFilmModel vrFilmModel) {
        if (vrFilmModel != null && vrFilmModel.getResVersion() <= this.resVersion) {
            this.id = vrFilmModel.getId();
            this.type = vrFilmModel.getType();
            this.localPath = vrFilmModel.getLocalPath();
            this.localZipPath = vrFilmModel.getLocalZipPath();
            this.temp1 = vrFilmModel.getTemp1();
            this.temp2 = vrFilmModel.getTemp2();
            this.temp3 = vrFilmModel.getTemp3();
            this.temp4 = vrFilmModel.getTemp4();
            this.temp5 = vrFilmModel.getTemp5();
            this.status = vrFilmModel.getStatus();
            // Taking over the other record's key means a later put of this object overwrites that
            // stored row instead of inserting a new one; when the branch is skipped, the key stays
            // as it was, 0 for an object never stored.
            this.vrfilmId = vrFilmModel.getVrfilmId();
            this.order = vrFilmModel.getOrder();
            this.lock_type = vrFilmModel.getLock_type();
            this.iconUrl = vrFilmModel.getIconUrl();
            this.userCount = vrFilmModel.getUserCount();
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
