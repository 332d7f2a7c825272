/*
 * Holds the data of one row of the PHOTO_DB_BACKGROUND table, which PhotoDbBackgroundDao reads and
 * writes through these getters, setters and the full constructor, whose argument order matches the
 * column order the DAO reads. id stays null until the DAO inserts the row and copies back the
 * generated row id. The int fields map to NOT NULL columns, while the String fields may hold null.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

public class PhotoDbBackground {
    /**
     * Boxed so null can mark an object not yet saved; the DAO binds it only when it is set.
     */
    Long id;
    private String icon_url;
    private String res_name;
    private int lock;
    private String res_url;
    private String res_id;
    private int order;
    private String res_out_path;
    /**
     * Defaults to 0 when built with the no-arg constructor; the full constructor overwrites it.
     */
    private int isSelectBg=0;


    public PhotoDbBackground() {
    }

    public PhotoDbBackground(Long id, String icon_url, String res_name, int lock, String res_url, String res_id, int order, String res_out_path,int isSelectBg) {
        this.id = id;
        this.icon_url = icon_url;
        this.res_name = res_name;
        this.lock = lock;
        this.res_url = res_url;
        this.res_id = res_id;
        this.order = order;
        this.res_out_path = res_out_path;
        this.isSelectBg=isSelectBg;
    }

    public String getRes_out_path() {
        return res_out_path;
    }

    public void setRes_out_path(String res_out_path) {
        this.res_out_path = res_out_path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getRes_name() {
        return res_name;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public String getRes_url() {
        return res_url;
    }

    public void setRes_url(String res_url) {
        this.res_url = res_url;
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

    public int getIsSelectBg() {
        return isSelectBg;
    }

    public void setIsSelectBg(int isSelectBg) {
        this.isSelectBg = isSelectBg;
    }
}
