/*
 * Stores one downloadable photo booth resource as an ObjectBox entity that fastjson can also fill
 * from server JSON. Annotated fields take their values from the named JSON keys, while the
 * unannotated fields such as the paths, status and type hold on-device state. copy merges another
 * record's local state into this one under a version check, and the generated cursor reads every
 * getter here when the object is saved.
 */
package com.telmetia.boomoji.video.photobooth.model;

import com.alibaba.fastjson.annotation.JSONField;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class PhotoBoothItemModel implements Serializable {

  /**
   * Database key; PhotoBoothItemModelCursor.put writes the id it gets back into this field, so a
   * saved object keeps pointing at its row.
   */
  @Id private long photoboothId;

  /**
   * The JSON key uid fills this field, not photoboothId, so the server identity and the database
   * key are kept apart.
   */
  @JSONField(name = "uid")
  private String id;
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

  private String localPath;

  private int status;

  /**
   * lock_type, iconUrl and sex come from JSON, yet unlike the other JSON fields copy also takes
   * them from the other record.
   */
  @JSONField(name = "lock_type")
  private int lock_type;

  @JSONField(name = "icon_url")
  private String iconUrl;

  @JSONField(name = "sex")
  private int sex;

  private String type;

  private String localZipPath;

  /**
   * Free-form string slots with no JSON name; copy carries all five over and the cursor stores
   * each as its own property.
   */
  private String temp1;
  private String temp2;
  private String temp3;
  private String temp4;
  private String temp5;

  /**
   * Paths to files on the device; copy takes them from the other record, so a merged object points
   * at that record's files.
   */
  private String localGifPath;
  private String localSequencePath;
  private String firstSequencePath;

  /**
   * Lists every field by name; null strings appear as null inside the quotes.
   */
  @Override
  public String toString() {
    return "PhotoBoothItemModel{" +
            "photoboothId=" + photoboothId +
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

  public void setPhotoboothId(long photoboothId) {
    this.photoboothId = photoboothId;
  }

  public long getPhotoboothId() {
    return photoboothId;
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
   * Merges the argument's local state into this object and returns this. Nothing changes when the
   * argument is null or has a higher resVersion; otherwise it overwrites id, type, sex, the local
   * paths, temp1 to temp5, status, photoboothId, order, lock_type and iconUrl, while downloadUrl,
   * showName, resId, resVersion, resName, size, lastSupAppVersion and extraInfo keep this object's
   * values. With this at resVersion 3, an argument at 2 or 3 is copied and one at 4 is ignored.
   */
  public PhotoBoothItemModel copy(PhotoBoothItemModel photoBoothItemModel) {
    if (photoBoothItemModel == null || photoBoothItemModel.getResVersion()>this.resVersion) {
      return this;
    }

    this.id = photoBoothItemModel.getId();
    this.type = photoBoothItemModel.getType();
    this.sex = photoBoothItemModel.getSex();
    this.localPath = photoBoothItemModel.getLocalPath();
    this.localZipPath = photoBoothItemModel.getLocalZipPath();
    this.temp1 = photoBoothItemModel.getTemp1();
    this.temp2 = photoBoothItemModel.getTemp2();
    this.temp3 = photoBoothItemModel.getTemp3();
    this.temp4 = photoBoothItemModel.getTemp4();
    this.temp5 = photoBoothItemModel.getTemp5();
    this.status = photoBoothItemModel.getStatus();
    // Taking the argument's key makes this object address the same stored row as the argument.
    this.photoboothId = photoBoothItemModel.getPhotoboothId();
    this.order = photoBoothItemModel.getOrder();
    this.lock_type = photoBoothItemModel.getLock_type();
    this.iconUrl = photoBoothItemModel.getIconUrl();
    this.localGifPath = photoBoothItemModel.getLocalGifPath();
    this.localSequencePath = photoBoothItemModel.getLocalSequencePath();
    this.firstSequencePath = photoBoothItemModel.getFirstSequencePath();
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

  /**
   * copy compares this value to decide whether another record may overwrite this one.
   */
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
