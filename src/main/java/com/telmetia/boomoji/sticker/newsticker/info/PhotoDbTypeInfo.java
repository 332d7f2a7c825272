/*
 * Holds one row of the PHOTO_DB_TYPE_INFO table as a plain mutable object that PhotoDbTypeInfoDao
 * fills from cursors and reads when binding statements.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

/**
 * Entity for table PHOTO_DB_TYPE_INFO; the fields keep the column order of PhotoDbTypeInfoDao.
 */
public class PhotoDbTypeInfo {

    /**
     * Null until the row is inserted, then set to the row id the database assigned.
     */
    private Long id;
    /**
     * Stored in a UNIQUE column, so two entities with the same non-null type_id cannot both be
     * inserted.
     */
    private String type_id;
    private String show_name;
    private String icon_url;
    /**
     * Primitive backed by a NOT NULL column; an unset value is persisted as 0.
     */
    private int order;

    public PhotoDbTypeInfo() {
    }

    /**
     * Argument order follows column positions 0 to 4, as used by the DAO's readEntity.
     */
    public PhotoDbTypeInfo(Long id, String type_id, String show_name, String icon_url, int order) {
        this.id = id;
        this.type_id = type_id;
        this.show_name = show_name;
        this.icon_url = icon_url;
        this.order = order;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
