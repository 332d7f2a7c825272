/*
 * Holds one row of the STICKER_DB_TAG table as a plain mutable object that StickerDbTagDao fills
 * from cursors and binds into statements.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

/**
 * Entity for table STICKER_DB_TAG; the fields keep the column order of StickerDbTagDao.
 */
public class StickerDbTag {

    /**
     * Null until inserted, then set to the database row id.
     */
    private Long id;
    /**
     * Backed by a UNIQUE column, so two rows cannot share the same non-null tag.
     */
    private String tag;
    /**
     * An independent column; nothing here derives it from tag.
     */
    private String taglow;
    private String color;
    /**
     * An int rather than a boolean, stored in a NOT NULL column, so an unset value persists as 0.
     */
    private int show;
    private int order;

    public StickerDbTag() {
    }

    /**
     * Argument order matches column positions 0 to 5, as read by the DAO's readEntity.
     */
    public StickerDbTag(Long id, String tag, String taglow, String color, int show, int order) {
        this.id = id;
        this.tag = tag;
        this.taglow = taglow;
        this.color = color;
        this.show = show;
        this.order = order;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTaglow() {
        return taglow;
    }

    public void setTaglow(String taglow) {
        this.taglow = taglow;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
