/*
 * Holds one frame row in memory, with plain getters and setters and no behaviour of its own;
 * PhotoDbFrameDao creates, fills and persists it.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

/**
 * Entity for table PHOTO_DB_FRAME; the fields keep the column order of PhotoDbFrameDao.
 */
public class PhotoDbFrame {

    /**
     * Stays null until PhotoDbFrameDao inserts the entity and writes back the generated row id. A
     * null id is what makes the insert generate one.
     */
    private Long id;
    private String icon_url;
    private String res_name;
    /**
     * have_color, lock and isSelectFrame are plain ints stored in NOT NULL INTEGER columns, so
     * they default to 0 and are never null.
     */
    private int have_color;
    private int lock;
    private String res_url;
    private String res_id;
    private int order;
    private String res_out_path;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are stored and returned
     * unchanged.
     */
    private int isSelectFrame;

    public PhotoDbFrame() {
    }

    /**
     * PhotoDbFrameDao.readEntity passes the ten columns to this constructor by position.
     * Reordering the parameters would silently swap values of the same type, such as icon_url and
     * res_name.
     */
    public PhotoDbFrame(Long id, String icon_url, String res_name, int have_color, int lock, String res_url, String res_id, int order, String res_out_path, int isSelectFrame) {
        this.id = id;
        this.icon_url = icon_url;
        this.res_name = res_name;
        this.have_color = have_color;
        this.lock = lock;
        this.res_url = res_url;
        this.res_id = res_id;
        this.order = order;
        this.res_out_path = res_out_path;
        this.isSelectFrame = isSelectFrame;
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

    public int getHave_color() {
        return have_color;
    }

    public void setHave_color(int have_color) {
        this.have_color = have_color;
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

    public String getRes_out_path() {
        return res_out_path;
    }

    public void setRes_out_path(String res_out_path) {
        this.res_out_path = res_out_path;
    }

    public int getIsSelectFrame() {
        return isSelectFrame;
    }

    public void setIsSelectFrame(int isSelectFrame) {
        this.isSelectFrame = isSelectFrame;
    }
}
