/*
 * Mutable row object for one photo: a nullable Long id, two local path strings, four fields about
 * the photo's type (typeIcon_url, show_name, typeOrder and type_id), and thirteen photo fields
 * named like those of PhotoTypeBean.DataBean.PhotosBean. Every field has a plain getter and
 * setter, with no checks or copying, and the all-arguments constructor assigns the twenty values
 * in declaration order. Instances are shared by reference, so one held in a PhotoRecommendNNItem
 * list and changed through a setter shows that change wherever the list is read.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

/**
 * Entity for table PHOTO_DB_DETAIL_INFO; the fields keep the column order of PhotoDbDetailInfoDao.
 */
public class PhotoDbDetailInfo {

    /**
     * A boxed Long, so null means no id yet; the int and double fields below cannot be null and
     * start at 0 or 0.0.
     */
    private Long id;
    /**
     * The two local paths have no counterpart in PhotoTypeBean; nothing in this class derives
     * them, so whatever stores the photo locally must set them.
     */
    private String local_zip_path;
    private String local_unzip_path;
    private String typeIcon_url;
    private String show_name;
    /**
     * typeOrder and order are separate values: the first comes from the type level and the second
     * from the photo level, just as PhotoTypeBean has an order on both DataBean and PhotosBean.
     */
    private int typeOrder;
    private String type_id;
    private String uid;
    private int lock;
    private String res_name;
    private String tag_3;
    /**
     * An unset ratio holds 0.0, which cannot be told apart from a real zero.
     */
    private double ratio;
    private String icon_url;
    private String res_id;
    private int max_user;
    private String tag_1;
    private String tag_2;
    private String res_url;
    private int is_video;
    private int order;

    public PhotoDbDetailInfo() {
    }

    /**
     * Twenty positional arguments, several of them sharing a type: swapping two Strings such as
     * tag_1 and tag_2, or the ints lock and order, still compiles but stores wrong data, so keep
     * calls in declaration order.
     */
    public PhotoDbDetailInfo(Long id, String local_zip_path, String local_unzip_path, String typeIcon_url, String show_name, int typeOrder, String type_id, String uid, int lock, String res_name, String tag_3, double ratio, String icon_url, String res_id, int max_user, String tag_1, String tag_2, String res_url, int is_video, int order) {
        this.id = id;
        this.local_zip_path = local_zip_path;
        this.local_unzip_path = local_unzip_path;
        this.typeIcon_url = typeIcon_url;
        this.show_name = show_name;
        this.typeOrder = typeOrder;
        this.type_id = type_id;
        this.uid = uid;
        this.lock = lock;
        this.res_name = res_name;
        this.tag_3 = tag_3;
        this.ratio = ratio;
        this.icon_url = icon_url;
        this.res_id = res_id;
        this.max_user = max_user;
        this.tag_1 = tag_1;
        this.tag_2 = tag_2;
        this.res_url = res_url;
        this.is_video = is_video;
        this.order = order;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocal_zip_path() {
        return local_zip_path;
    }

    public void setLocal_zip_path(String local_zip_path) {
        this.local_zip_path = local_zip_path;
    }

    public String getLocal_unzip_path() {
        return local_unzip_path;
    }

    public void setLocal_unzip_path(String local_unzip_path) {
        this.local_unzip_path = local_unzip_path;
    }

    public String getTypeIcon_url() {
        return typeIcon_url;
    }

    public void setTypeIcon_url(String typeIcon_url) {
        this.typeIcon_url = typeIcon_url;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public int getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(int typeOrder) {
        this.typeOrder = typeOrder;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public String getRes_name() {
        return res_name;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public String getTag_3() {
        return tag_3;
    }

    public void setTag_3(String tag_3) {
        this.tag_3 = tag_3;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public int getMax_user() {
        return max_user;
    }

    public void setMax_user(int max_user) {
        this.max_user = max_user;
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

    public String getRes_url() {
        return res_url;
    }

    public void setRes_url(String res_url) {
        this.res_url = res_url;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
