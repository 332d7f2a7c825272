/*
 * Holds one resource entry's type, name and id plus two integer flags, exposed through getters and
 * setters that store and return values without any checks.
 */
package com.telmetia.boomoji.discover.share;

public class BemojiAdsBean  {


    private String res_type;

    private String bemoji_resname;// 资源的名称

    private String bemoji_res_id;// 资源id

    /**
     * Both int fields stay 0 until a setter is called; nothing in this class gives their values a
     * meaning.
     */
    private int bemoji_is_open_ads;

    private int bemoji_lock_type;

    public String getRes_type() {
        return res_type;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public String getBemoji_resname() {
        return bemoji_resname;
    }

    public void setBemoji_resname(String bemoji_resname) {
        this.bemoji_resname = bemoji_resname;
    }

    public String getBemoji_res_id() {
        return bemoji_res_id;
    }

    public void setBemoji_res_id(String bemoji_res_id) {
        this.bemoji_res_id = bemoji_res_id;
    }

    public int getBemoji_is_open_ads() {
        return bemoji_is_open_ads;
    }

    public void setBemoji_is_open_ads(int bemoji_is_open_ads) {
        this.bemoji_is_open_ads = bemoji_is_open_ads;
    }

    public int getBemoji_lock_type() {
        return bemoji_lock_type;
    }

    public void setBemoji_lock_type(int bemoji_lock_type) {
        this.bemoji_lock_type = bemoji_lock_type;
    }
}
