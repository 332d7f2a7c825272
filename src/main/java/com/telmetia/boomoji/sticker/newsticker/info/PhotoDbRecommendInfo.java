/*
 * Holds one row of the PHOTO_DB_RECOMMEND_INFO table as a plain mutable object that
 * PhotoDbRecommendInfoDao fills from cursors and reads back when binding statements.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

/**
 * Entity for table PHOTO_DB_RECOMMEND_INFO; the fields keep the column order of PhotoDbRecommendInfoDao.
 */
public class PhotoDbRecommendInfo {

    /**
     * Stays null until the row is inserted; the DAO then writes the new row id here, and a
     * non-null value is what marks the entity as already stored.
     */
    private Long id;
    private String title;
    private String des;
    private String icon_url;
    private String res_type;
    /**
     * Kept as a primitive because its column is NOT NULL, so an entity that never had it set is
     * written as 0 rather than NULL.
     */
    private int show_type;
    /**
     * Spelled as it stands; the DAO property name "resouces" and column RESOUCES use the same
     * spelling, so renaming one side alone breaks the mapping.
     */
    private String resouces;
    private int order;

    public PhotoDbRecommendInfo() {
    }

    /**
     * Arguments follow column positions 0 to 7, which is the order in which the DAO's readEntity
     * passes cursor values.
     */
    public PhotoDbRecommendInfo(Long id, String title, String des, String icon_url, String res_type, int show_type, String resouces, int order) {
        this.id = id;
        this.title = title;
        this.des = des;
        this.icon_url = icon_url;
        this.res_type = res_type;
        this.show_type = show_type;
        this.resouces = resouces;
        this.order = order;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getRes_type() {
        return res_type;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getResouces() {
        return resouces;
    }

    public void setResouces(String resouces) {
        this.resouces = resouces;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
