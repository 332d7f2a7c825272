/*
 * Holds one filter row in memory: key, name, icon URL, lock and order numbers, and a selection
 * flag, with plain getters and setters and no logic.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

/**
 * Entity for table PHOTO_DB_FILTER; the fields keep the column order of PhotoDbFilterDao.
 */
public class PhotoDbFilter {

    /**
     * Stays null until the entity is inserted; PhotoDbFilterDao then stores the generated row id
     * here.
     */
    private Long id;
    private String name;
    private String icon_url;
    private int lock;
    private int order;
    private boolean mIsSel;

    public PhotoDbFilter() {
    }

    /**
     * PhotoDbFilterDao.readEntity calls this with its arguments in column order, so the parameter
     * order must not change.
     */
    public PhotoDbFilter(Long id, String name, String icon_url, int lock, int order, boolean mIsSel) {
        this.id = id;
        this.name = name;
        this.icon_url = icon_url;
        this.lock = lock;
        this.order = order;
        this.mIsSel = mIsSel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean ismIsSel() {
        return mIsSel;
    }

    /**
     * Both setMIsSel and setmIsSel assign the same field; the DAO uses setMIsSel.
     */
    public void setMIsSel(boolean mIsSel) {
        this.mIsSel = mIsSel;
    }

    public void setmIsSel(boolean mIsSel) {
        this.mIsSel = mIsSel;
    }
}
