/*
 * Stores three parallel groups of fields, prefixed left_, center_ and right_, each with the same
 * twenty fields, plus one belongType shared by the whole bean. There is no logic beyond plain
 * accessors: each of the sixty-one fields has one getter and one setter, no setter checks or
 * converts its value, and no field depends on another. Fields never set keep Java defaults: null
 * for the Long ids and the Strings, 0 for the ints and 0.0 for the ratios. Callers build an empty
 * instance and fill it through setters in any order.
 */
package com.telmetia.boomoji.photo.bean;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field at its
 * default until setters run; nothing records which groups have been filled, so an empty group
 * shows only as a null id and null strings.
 */
public class PhotoDetailBigBean {
    /*
        左
     */
    private Long left_id;
    /**
     * The zip and unzip paths are independent fields, so changing one leaves the other as it was;
     * a caller that replaces one must set the other as well if the two are meant to match.
     */
    private String left_local_zip_path;
    private String left_local_unzip_path;
    private String left_typeIcon_url;
    private String left_show_name;
    /**
     * typeOrder and order further down are separate ints; setting one never changes the other, and
     * both read 0 until set.
     */
    private int left_typeOrder;
    private String left_type_id;
    private String left_uid;
    /**
     * lock is an int, not a boolean, so every int value is stored as given; any meaning of
     * particular values lives in the code that reads it.
     */
    private int left_lock;
    private String left_res_name;
    private String left_tag_3;
    /**
     * The ratio is a primitive double, so an unset ratio reads as 0.0 rather than null and cannot
     * be told apart from a ratio explicitly set to zero.
     */
    private double left_ratio;
    private String left_icon_url;
    private String left_res_id;
    /**
     * max_user is stored unchecked, so zero and negative values are kept as given.
     */
    private int left_max_user;
    private String left_tag_1;
    private String left_tag_2;
    private String left_res_url;
    /**
     * is_video is an int with no range check; like lock, it reads 0 when never set.
     */
    private int left_is_video;
    private int left_order;

    /*
       中
    */
    private Long center_id;
    /**
     * The center group repeats the left group's twenty fields with the same types and order;
     * adding or removing a field in one group needs the same change, with its getter and setter,
     * in the other two to keep them parallel.
     */
    private String center_local_zip_path;
    private String center_local_unzip_path;
    private String center_typeIcon_url;
    private String center_show_name;
    private int center_typeOrder;
    private String center_type_id;
    private String center_uid;
    private int center_lock;
    private String center_res_name;
    private String center_tag_3;
    private double center_ratio;
    private String center_icon_url;
    private String center_res_id;
    private int center_max_user;
    private String center_tag_1;
    private String center_tag_2;
    private String center_res_url;
    private int center_is_video;
    private int center_order;

    /*
       右
    */
    private Long right_id;
    /**
     * The right group is the third copy of the same twenty fields; its id is a boxed Long like the
     * others, so it alone among the right group's numeric fields can hold null.
     */
    private String right_local_zip_path;
    private String right_local_unzip_path;
    private String right_typeIcon_url;
    private String right_show_name;
    private int right_typeOrder;
    private String right_type_id;
    private String right_uid;
    private int right_lock;
    private String right_res_name;
    private String right_tag_3;
    private double right_ratio;
    private String right_icon_url;
    private String right_res_id;
    private int right_max_user;
    private String right_tag_1;
    private String right_tag_2;
    private String right_res_url;
    private int right_is_video;
    private int right_order;

    /**
     * belongType has no left, center or right prefix, so one value covers all three groups; it is
     * also unrelated to the public belongType fields on PhotoBigItem and PhotoTwoBigItem, which
     * are stored separately.
     */
    private int belongType;


    /**
     * The three id getters come first and return the boxed Long as stored, so an unset id returns
     * null; unboxing it into a long at a call site throws NullPointerException.
     */
    public Long getLeft_id() {
        return left_id;
    }

    /**
     * Accepts null, which puts the left id back in its initial state.
     */
    public void setLeft_id(Long left_id) {
        this.left_id = left_id;
    }

    public Long getCenter_id() {
        return center_id;
    }

    public void setCenter_id(Long center_id) {
        this.center_id = center_id;
    }

    public Long getRight_id() {
        return right_id;
    }

    public void setRight_id(Long right_id) {
        this.right_id = right_id;
    }

    /**
     * The six local path accessors are grouped here by kind rather than by position; each returns
     * exactly what its setter last stored, or null.
     */
    public String getLeft_local_zip_path() {
        return left_local_zip_path;
    }

    public void setLeft_local_zip_path(String left_local_zip_path) {
        this.left_local_zip_path = left_local_zip_path;
    }

    public String getLeft_local_unzip_path() {
        return left_local_unzip_path;
    }

    public void setLeft_local_unzip_path(String left_local_unzip_path) {
        this.left_local_unzip_path = left_local_unzip_path;
    }

    public String getCenter_local_zip_path() {
        return center_local_zip_path;
    }

    public void setCenter_local_zip_path(String center_local_zip_path) {
        this.center_local_zip_path = center_local_zip_path;
    }

    public String getCenter_local_unzip_path() {
        return center_local_unzip_path;
    }

    public void setCenter_local_unzip_path(String center_local_unzip_path) {
        this.center_local_unzip_path = center_local_unzip_path;
    }

    public String getRight_local_zip_path() {
        return right_local_zip_path;
    }

    public void setRight_local_zip_path(String right_local_zip_path) {
        this.right_local_zip_path = right_local_zip_path;
    }

    public String getRight_local_unzip_path() {
        return right_local_unzip_path;
    }

    public void setRight_local_unzip_path(String right_local_unzip_path) {
        this.right_local_unzip_path = right_local_unzip_path;
    }

    /**
     * From here the accessors run through the left group field by field, then the center group,
     * then the right group, in the same order each time, until the belongType pair at the end.
     */
    public String getLeft_typeIcon_url() {
        return left_typeIcon_url;
    }

    public void setLeft_typeIcon_url(String left_typeIcon_url) {
        this.left_typeIcon_url = left_typeIcon_url;
    }

    public String getLeft_show_name() {
        return left_show_name;
    }

    public void setLeft_show_name(String left_show_name) {
        this.left_show_name = left_show_name;
    }

    /**
     * Returns 0 when typeOrder was never set, the same as an explicit 0.
     */
    public int getLeft_typeOrder() {
        return left_typeOrder;
    }

    public void setLeft_typeOrder(int left_typeOrder) {
        this.left_typeOrder = left_typeOrder;
    }

    public String getLeft_type_id() {
        return left_type_id;
    }

    public void setLeft_type_id(String left_type_id) {
        this.left_type_id = left_type_id;
    }

    public String getLeft_uid() {
        return left_uid;
    }

    public void setLeft_uid(String left_uid) {
        this.left_uid = left_uid;
    }

    public int getLeft_lock() {
        return left_lock;
    }

    public void setLeft_lock(int left_lock) {
        this.left_lock = left_lock;
    }

    public String getLeft_res_name() {
        return left_res_name;
    }

    public void setLeft_res_name(String left_res_name) {
        this.left_res_name = left_res_name;
    }

    public String getLeft_tag_3() {
        return left_tag_3;
    }

    public void setLeft_tag_3(String left_tag_3) {
        this.left_tag_3 = left_tag_3;
    }

    /**
     * Returns the stored double unchanged; no rounding or range check is applied, so NaN and
     * negative values pass through.
     */
    public double getLeft_ratio() {
        return left_ratio;
    }

    public void setLeft_ratio(double left_ratio) {
        this.left_ratio = left_ratio;
    }

    public String getLeft_icon_url() {
        return left_icon_url;
    }

    public void setLeft_icon_url(String left_icon_url) {
        this.left_icon_url = left_icon_url;
    }

    public String getLeft_res_id() {
        return left_res_id;
    }

    public void setLeft_res_id(String left_res_id) {
        this.left_res_id = left_res_id;
    }

    public int getLeft_max_user() {
        return left_max_user;
    }

    public void setLeft_max_user(int left_max_user) {
        this.left_max_user = left_max_user;
    }

    public String getLeft_tag_1() {
        return left_tag_1;
    }

    public void setLeft_tag_1(String left_tag_1) {
        this.left_tag_1 = left_tag_1;
    }

    public String getLeft_tag_2() {
        return left_tag_2;
    }

    public void setLeft_tag_2(String left_tag_2) {
        this.left_tag_2 = left_tag_2;
    }

    public String getLeft_res_url() {
        return left_res_url;
    }

    public void setLeft_res_url(String left_res_url) {
        this.left_res_url = left_res_url;
    }

    public int getLeft_is_video() {
        return left_is_video;
    }

    public void setLeft_is_video(int left_is_video) {
        this.left_is_video = left_is_video;
    }

    public int getLeft_order() {
        return left_order;
    }

    public void setLeft_order(int left_order) {
        this.left_order = left_order;
    }

    /**
     * The center accessors mirror the left ones one for one; a change to how one left accessor
     * behaves must be repeated here and in the right group to keep the three groups consistent.
     */
    public String getCenter_typeIcon_url() {
        return center_typeIcon_url;
    }

    public void setCenter_typeIcon_url(String center_typeIcon_url) {
        this.center_typeIcon_url = center_typeIcon_url;
    }

    public String getCenter_show_name() {
        return center_show_name;
    }

    public void setCenter_show_name(String center_show_name) {
        this.center_show_name = center_show_name;
    }

    public int getCenter_typeOrder() {
        return center_typeOrder;
    }

    public void setCenter_typeOrder(int center_typeOrder) {
        this.center_typeOrder = center_typeOrder;
    }

    public String getCenter_type_id() {
        return center_type_id;
    }

    public void setCenter_type_id(String center_type_id) {
        this.center_type_id = center_type_id;
    }

    public String getCenter_uid() {
        return center_uid;
    }

    public void setCenter_uid(String center_uid) {
        this.center_uid = center_uid;
    }

    public int getCenter_lock() {
        return center_lock;
    }

    public void setCenter_lock(int center_lock) {
        this.center_lock = center_lock;
    }

    public String getCenter_res_name() {
        return center_res_name;
    }

    public void setCenter_res_name(String center_res_name) {
        this.center_res_name = center_res_name;
    }

    public String getCenter_tag_3() {
        return center_tag_3;
    }

    public void setCenter_tag_3(String center_tag_3) {
        this.center_tag_3 = center_tag_3;
    }

    /**
     * As with the left ratio, an unset center ratio reads 0.0.
     */
    public double getCenter_ratio() {
        return center_ratio;
    }

    public void setCenter_ratio(double center_ratio) {
        this.center_ratio = center_ratio;
    }

    public String getCenter_icon_url() {
        return center_icon_url;
    }

    public void setCenter_icon_url(String center_icon_url) {
        this.center_icon_url = center_icon_url;
    }

    public String getCenter_res_id() {
        return center_res_id;
    }

    public void setCenter_res_id(String center_res_id) {
        this.center_res_id = center_res_id;
    }

    public int getCenter_max_user() {
        return center_max_user;
    }

    public void setCenter_max_user(int center_max_user) {
        this.center_max_user = center_max_user;
    }

    public String getCenter_tag_1() {
        return center_tag_1;
    }

    public void setCenter_tag_1(String center_tag_1) {
        this.center_tag_1 = center_tag_1;
    }

    public String getCenter_tag_2() {
        return center_tag_2;
    }

    public void setCenter_tag_2(String center_tag_2) {
        this.center_tag_2 = center_tag_2;
    }

    public String getCenter_res_url() {
        return center_res_url;
    }

    public void setCenter_res_url(String center_res_url) {
        this.center_res_url = center_res_url;
    }

    public int getCenter_is_video() {
        return center_is_video;
    }

    public void setCenter_is_video(int center_is_video) {
        this.center_is_video = center_is_video;
    }

    public int getCenter_order() {
        return center_order;
    }

    public void setCenter_order(int center_order) {
        this.center_order = center_order;
    }

    /**
     * The right accessors complete the third copy of the same pattern, again in the left group's
     * order.
     */
    public String getRight_typeIcon_url() {
        return right_typeIcon_url;
    }

    public void setRight_typeIcon_url(String right_typeIcon_url) {
        this.right_typeIcon_url = right_typeIcon_url;
    }

    public String getRight_show_name() {
        return right_show_name;
    }

    public void setRight_show_name(String right_show_name) {
        this.right_show_name = right_show_name;
    }

    public int getRight_typeOrder() {
        return right_typeOrder;
    }

    public void setRight_typeOrder(int right_typeOrder) {
        this.right_typeOrder = right_typeOrder;
    }

    public String getRight_type_id() {
        return right_type_id;
    }

    public void setRight_type_id(String right_type_id) {
        this.right_type_id = right_type_id;
    }

    public String getRight_uid() {
        return right_uid;
    }

    public void setRight_uid(String right_uid) {
        this.right_uid = right_uid;
    }

    public int getRight_lock() {
        return right_lock;
    }

    public void setRight_lock(int right_lock) {
        this.right_lock = right_lock;
    }

    public String getRight_res_name() {
        return right_res_name;
    }

    public void setRight_res_name(String right_res_name) {
        this.right_res_name = right_res_name;
    }

    public String getRight_tag_3() {
        return right_tag_3;
    }

    public void setRight_tag_3(String right_tag_3) {
        this.right_tag_3 = right_tag_3;
    }

    /**
     * An unset right ratio reads 0.0, and the value is returned exactly as stored.
     */
    public double getRight_ratio() {
        return right_ratio;
    }

    public void setRight_ratio(double right_ratio) {
        this.right_ratio = right_ratio;
    }

    public String getRight_icon_url() {
        return right_icon_url;
    }

    public void setRight_icon_url(String right_icon_url) {
        this.right_icon_url = right_icon_url;
    }

    public String getRight_res_id() {
        return right_res_id;
    }

    public void setRight_res_id(String right_res_id) {
        this.right_res_id = right_res_id;
    }

    public int getRight_max_user() {
        return right_max_user;
    }

    public void setRight_max_user(int right_max_user) {
        this.right_max_user = right_max_user;
    }

    public String getRight_tag_1() {
        return right_tag_1;
    }

    public void setRight_tag_1(String right_tag_1) {
        this.right_tag_1 = right_tag_1;
    }

    public String getRight_tag_2() {
        return right_tag_2;
    }

    public void setRight_tag_2(String right_tag_2) {
        this.right_tag_2 = right_tag_2;
    }

    public String getRight_res_url() {
        return right_res_url;
    }

    public void setRight_res_url(String right_res_url) {
        this.right_res_url = right_res_url;
    }

    public int getRight_is_video() {
        return right_is_video;
    }

    public void setRight_is_video(int right_is_video) {
        this.right_is_video = right_is_video;
    }

    public int getRight_order() {
        return right_order;
    }

    /**
     * Last of the per-group setters; nothing after it touches the left, center or right fields.
     */
    public void setRight_order(int right_order) {
        this.right_order = right_order;
    }

    /**
     * Returns the single bean-wide belongType, which reads 0 until setBelongType runs.
     */
    public int getBelongType() {
        return belongType;
    }

    /**
     * Stores any int; no other field changes when belongType is set.
     */
    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }
}
