/*
 * Holds one filter entry as FilterPlistData builds it: four strings fixed at construction, plus a
 * selection flag that the strip toggles. Only locktype and the selection flag have setters, so
 * they are the only parts that change after creation.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.model;

/**
 * One camera filter: the effect Unity applies by name, its icon (a drawable named like the file,
 * "warm.png" for drawable "warm"), the label under it, its lock type ("0" free, "1" unlocked by
 * inviting friends, "3" by a rewarded ad, "4" by a subscription) and whether it is selected.
 * Kept in preferences as JSON, written with fastjson through the getters and read with Gson
 * through the fields, so field and property names are the same.
 */
public class FilterModel {
    private String effect_name;
    private String icon_name;
    private String display_name;
    private String locktype;
    /**
     * The constructor does not set it, so every new model starts unselected.
     */
    private boolean mIsSel;

    public FilterModel(String effect_name, String icon_name, String display_name, String locktype) {
        this.effect_name = effect_name;
        this.icon_name = icon_name;
        this.display_name = display_name;
        this.locktype = locktype;
    }

    public String getEffect_name() {
        return effect_name;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getLocktype() {
        return locktype;
    }

    /**
     * The only mutable string, so a model's lock state can be changed in place without rebuilding
     * the model.
     */
    public void setLocktype(String locktype) {
        this.locktype = locktype;
    }

    public boolean ismIsSel() {
        return mIsSel;
    }

    public void setmIsSel(boolean mIsSel) {
        this.mIsSel = mIsSel;
    }
}
