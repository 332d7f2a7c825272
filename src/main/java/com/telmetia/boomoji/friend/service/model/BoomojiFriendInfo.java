/*
 * Serializable record of one friend entry. String profile fields start as "", so a read before any
 * set gives "" rather than null. The int flags start at 0 and the Boomoji flag starts true. Every
 * field has a plain getter and setter with no checks, so a setter can still store null over an
 * empty default.
 */
package com.telmetia.boomoji.friend.service.model;

import java.io.Serializable;

public class BoomojiFriendInfo implements Serializable {
    /**
     * avatar : 头像url
     * isBoomoji : 是否是boomoji
     */

    private String avatar = "";
    /**
     * Raw JSON text kept with the entry; setJson leaves the separate int isJsonChange untouched,
     * so the two must be updated apart.
     */
    private String json = "";
    private String booid = "";
    private String mcc = "";
    private String nickname = "";
    private String booname = "";
    private String phone = "";
    private String sex = "";
    private String username = "";
    private String sort = "";
    /**
     * Starts true, so an entry counts as Boomoji until setBoomoji(false) is called.
     */
    private boolean isBoomoji = true;
    private String isLetter = "";
    private int isJsonChange;

    /**
     * These int flags default to 0, and no range is enforced on them.
     */
    private int isSelected = 0;
    private int scaleType = 0;
    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Despite the is prefix, this returns the int field declared below, not a boolean.
     */
    public int isNewFriend() {
        return isNewFriend;
    }

    public void setNewFriend(int newFriend) {
        isNewFriend = newFriend;
    }

    private int isNewFriend;

    public String getIsLetter() {
        return isLetter;
    }

    public void setIsLetter(String isLetter) {
        this.isLetter = isLetter;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBooid() {
        return booid;
    }

    public void setBooid(String booid) {
        this.booid = booid;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBooname() {
        return booname;
    }

    public void setBooname(String booname) {
        this.booname = booname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean isBoomoji() {
        return isBoomoji;
    }

    public void setBoomoji(boolean boomoji) {
        isBoomoji = boomoji;
    }

    /**
     * Returns an int, not a boolean; it stays 0 until setJsonChange stores a value.
     */
    public int isJsonChange() {
        return isJsonChange;
    }

    public void setJsonChange(int jsonChange) {
        isJsonChange = jsonChange;
    }
}
