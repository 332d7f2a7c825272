/*
 * Plain data holder for one sticker type row, with a no-argument constructor and one that takes
 * every column in table order, which StickerDbTypeInfoDao uses when it reads a cursor.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

/**
 * Entity for table STICKER_DB_TYPE_INFO; the fields keep the column order of StickerDbTypeInfoDao.
 */
public class StickerDbTypeInfo {

    /**
     * Nullable key. It stays null until the row is inserted, when the DAO writes the generated row
     * id back here. While it is null, the DAO treats the entity as having no key.
     */
    private Long id;
    private String uid;
    private String type;
    /**
     * sex and order are primitives backed by NOT NULL columns, so they always hold a value and are
     * 0 when never set.
     */
    private int sex;
    private String normal_icon;
    private String pressed_icon;
    private int order;

    public StickerDbTypeInfo() {
    }

    public StickerDbTypeInfo(Long id, String uid, String type, int sex, String normal_icon, String pressed_icon, int order) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.sex = sex;
        this.normal_icon = normal_icon;
        this.pressed_icon = pressed_icon;
        this.order = order;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNormal_icon() {
        return normal_icon;
    }

    public void setNormal_icon(String normal_icon) {
        this.normal_icon = normal_icon;
    }

    public String getPressed_icon() {
        return pressed_icon;
    }

    public void setPressed_icon(String pressed_icon) {
        this.pressed_icon = pressed_icon;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
