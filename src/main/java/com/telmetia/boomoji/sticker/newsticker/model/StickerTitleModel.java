/*
 * Holds one sticker entry as plain private fields with a getter and setter for each and no other
 * logic; the setters store whatever they are given, including null or negative values, and unset
 * numbers read as 0 while unset strings read as null. StickerTitleBinder reads only the icon URL
 * from it.
 */
package com.telmetia.boomoji.sticker.newsticker.model;

public class StickerTitleModel {

    /**
     * order is an int and showOrder a long; they are stored independently, so setting one leaves
     * the other unchanged.
     */
    private int order;
    private int status;
    private long showOrder;
    private String name;
    /**
     * stickerType is a String while type below is an int; the two are separate fields and nothing
     * here keeps them consistent.
     */
    private String stickerType;
    private String uid;
    /**
     * The local path fields (plain, zip, gif, sequence, first sequence) each hold their own
     * string; setting one does not derive or clear any of the others.
     */
    private String localPath;
    private String localZipPath;
    private String localGifPath;
    private String localSequencePath;
    private String firstSequencePath;
    private int size;
    private int type;
    private String download_url;
    /**
     * Passed unchanged to Glide by StickerTitleBinder and also logged there; a null value logs as
     * item=tx=null.
     */
    private String icon_url;
    private String show_name;
    /**
     * Kept as strings, so this class never compares versions; compared as text, "10" would sort
     * before "9".
     */
    private String last_sup_app_version;
    private String res_version;
    private String res_name;
    private int sex;
    private int lock_type;
    /**
     * Three fixed tag slots rather than a collection; an entry with more than three tags cannot be
     * stored here.
     */
    private String tag_1;
    private String tag_2;
    private String tag_3;
    private String res_id;
    /**
     * user_id and sticker_user_id are distinct fields; nothing here copies one into the other.
     */
    private String user_id;
    private String sticker_user_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStickerType() {
        return stickerType;
    }

    public void setStickerType(String stickerType) {
        this.stickerType = stickerType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored reference as is, possibly null; callers that need a URL must check it
     * themselves.
     */
    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getLast_sup_app_version() {
        return last_sup_app_version;
    }

    public void setLast_sup_app_version(String last_sup_app_version) {
        this.last_sup_app_version = last_sup_app_version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRes_name() {
        return res_name;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public String getRes_version() {
        return res_version;
    }

    public void setRes_version(String res_version) {
        this.res_version = res_version;
    }

    public int getLock_type() {
        return lock_type;
    }

    public void setLock_type(int lock_type) {
        this.lock_type = lock_type;
    }

    public String getTag_1() {
        return tag_1;
    }

    public void setTag_1(String tag_1) {
        this.tag_1 = tag_1;
    }

    public String getTag_2() {
        return tag_2;
    }

    public void setTag_2(String tag_2) {
        this.tag_2 = tag_2;
    }

    public String getTag_3() {
        return tag_3;
    }

    public void setTag_3(String tag_3) {
        this.tag_3 = tag_3;
    }

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Returned as a long, so narrowing it to int without a range check would wrap values above
     * 2147483647.
     */
    public long getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(long showOrder) {
        this.showOrder = showOrder;
    }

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
}
