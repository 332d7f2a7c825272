/*
 * Holds one sticker category as read from JSON. fastjson maps the keys uid, type, normal_icon,
 * pressed_icon, order, extra_info and sex onto the fields, and each getter and setter passes its
 * value through unchanged. The id field has neither a JSON key annotation nor a persistence
 * annotation.
 */
package com.telmetia.boomoji.sticker.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TypeModel {

    @JSONField(name = "uid")
    private String typeId;
    @JSONField(name = "type")
    private String type;
    /**
     * URLs of the category icon in its normal and pressed states.
     */
    @JSONField(name = "normal_icon")
    private String normalImgUrl;
    @JSONField(name = "pressed_icon")
    private String pressImgUrl;
    @JSONField(name = "order")
    private long   order;
    @JSONField(name = "extra_info")
    private String extraInfo;
    @JSONField(name = "sex")
    private int    sex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Declared after its accessors; unlike the fields above, it has no JSONField name.
     */
    private long id;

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

    /**
     * Lists all eight fields, with id first.
     */
    @Override
    public String toString() {
        return "TypeModel{" +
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
}
