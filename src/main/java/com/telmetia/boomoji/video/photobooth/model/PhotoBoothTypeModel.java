/*
 * Holds one photo booth type record that is both parsed from JSON and stored in ObjectBox. The
 * JSONField annotations map server keys such as uid, normal_icon and pressed_icon onto differently
 * named fields. @Id marks the long id that the store assigns on put. copy overwrites this object
 * with another's values so an existing instance can be reused.
 */
package com.telmetia.boomoji.video.photobooth.model;

import com.alibaba.fastjson.annotation.JSONField;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PhotoBoothTypeModel {
    /**
     * Stays 0 for an object never stored. The cursor's put replaces it with the id the store
     * assigned.
     */
    @Id
    private long id;
    /**
     * Public, and the cursor's put reads this field directly rather than through getTypeId.
     */
    @JSONField(name = "uid")
    public String typeId;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "normal_icon")
    private String normalImgUrl;
    @JSONField(name = "pressed_icon")
    private String pressImgUrl;
    @JSONField(name = "order")
    private long order;
    @JSONField(name = "extra_info")
    private String extraInfo;
    @JSONField(name = "sex")
    private int sex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNormalImgUrl() {
        return normalImgUrl;
    }

    public void setNormalImgUrl(String normalImgUrl) {
        this.normalImgUrl = normalImgUrl;
    }

    public String getPressImgUrl() {
        return pressImgUrl;
    }

    public void setPressImgUrl(String pressImgUrl) {
        this.pressImgUrl = pressImgUrl;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "PhotoBoothTypeModel{" +
                "id=" + id +
                ", typeId='" + typeId + '\'' +
                ", type='" + type + '\'' +
                ", normalImgUrl='" + normalImgUrl + '\'' +
                ", pressImgUrl='" + pressImgUrl + '\'' +
                ", order=" + order +
                ", extraInfo='" + extraInfo + '\'' +
                ", sex=" + sex +
                '}';
    }

    /**
     * Copies every field, including the store id, so a later put of this object writes to the
     * source's record. A null argument leaves this object unchanged. Returns this, allowing calls
     * to be chained.
     */
    public PhotoBoothTypeModel copy(PhotoBoothTypeModel model) {
        if (model == null) return this;
        this.id = model.getId();
        this.type = model.getType();
        this.typeId = model.getTypeId();
        this.normalImgUrl = model.getNormalImgUrl();
        this.pressImgUrl = model.getPressImgUrl();
        this.order = model.getOrder();
        this.extraInfo = model.getExtraInfo();
        this.sex = model.getSex();
        return this;
    }
}
