/*
 * Plain mutable row object. PhotoDbColorsDao.readEntity builds new instances through the
 * all-arguments constructor, and its in-place form fills an existing instance through the setters.
 * id is a boxed Long so that it can be null before insert; the DAO then binds no key, and after
 * the insert it writes the new row id back through setId.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

/**
 * Entity for table PHOTO_DB_COLORS; the fields keep the column order of PhotoDbColorsDao.
 */
public class PhotoDbColors {

    private Long id;
    private String name;
    private String rgb;
    private int alpha;
    private int lock;
    private int order;
    private int isSelectColor;

    public PhotoDbColors() {
    }

    /**
     * The argument order must match cursor columns offset+0 to offset+6 as
     * PhotoDbColorsDao.readEntity passes them; swapping two ints would still compile but would mix
     * up columns.
     */
    public PhotoDbColors(Long id, String name, String rgb, int alpha, int lock, int order, int isSelectColor) {
        this.id = id;
        this.name = name;
        this.rgb = rgb;
        this.alpha = alpha;
        this.lock = lock;
        this.order = order;
        this.isSelectColor = isSelectColor;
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

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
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

    public int getIsSelectColor() {
        return isSelectColor;
    }

    public void setIsSelectColor(int isSelectColor) {
        this.isSelectColor = isSelectColor;
    }
}
