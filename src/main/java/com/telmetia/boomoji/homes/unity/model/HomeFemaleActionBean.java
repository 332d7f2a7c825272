/*
 * Plain data holder for one female action entry: its id, name, download URL, version, local zip
 * and unzip paths, and display order. It has no logic or validation, and each field is read and
 * written through its own getter and setter. String fields stay null and order stays 0 until set.
 */
package com.telmetia.boomoji.homes.unity.model;

public class HomeFemaleActionBean {
    private String id;
    private String name;
    private String female_url;
    private String female_version;
    private String female_zipPath;
    private String female_unzipPath;
    /**
     * Defaults to 0 when unset, so entries that were never given an order share the same value.
     */
    private int  order;

    public String getFemale_url() {
        return female_url;
    }

    public void setFemale_url(String female_url) {
        this.female_url = female_url;
    }

    public String getFemale_zipPath() {
        return female_zipPath;
    }

    public void setFemale_zipPath(String female_zipPath) {
        this.female_zipPath = female_zipPath;
    }

    public String getFemale_unzipPath() {
        return female_unzipPath;
    }

    public void setFemale_unzipPath(String female_unzipPath) {
        this.female_unzipPath = female_unzipPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFemale_version() {
        return female_version;
    }

    public void setFemale_version(String female_version) {
        this.female_version = female_version;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
