/*
 * Plain data holder combining both variants of one action entry: a shared id, name and order, plus
 * a separate URL, version, zip path and unzip path for male and for female. It carries the union
 * of the male and female beans' fields except gender. Every accessor is a direct get or set with
 * no checks or conversion.
 */
package com.telmetia.boomoji.homes.unity.model;

public class HomeUnityActionBean {
    private String id;
    private String name;
    /**
     * Each variant has its own URL and version, and either side may be set without the other.
     */
    private String male_url;
    private String male_version;
    private String female_url;
    private String female_version;
    private int  order;
    /**
     * The four local path fields are independent strings; nothing here ties them to the URLs or
     * versions, so callers must keep each pair consistent.
     */
    private String male_zipPath;
    private String male_unzipPath;
    private String female_zipPath;
    private String female_unzipPath;

    public String getMale_zipPath() {
        return male_zipPath;
    }

    public void setMale_zipPath(String male_zipPath) {
        this.male_zipPath = male_zipPath;
    }

    public String getMale_unzipPath() {
        return male_unzipPath;
    }

    public void setMale_unzipPath(String male_unzipPath) {
        this.male_unzipPath = male_unzipPath;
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

    public String getMale_url() {
        return male_url;
    }

    public void setMale_url(String male_url) {
        this.male_url = male_url;
    }

    public String getFemale_url() {
        return female_url;
    }

    public void setFemale_url(String female_url) {
        this.female_url = female_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMale_version() {
        return male_version;
    }

    public void setMale_version(String male_version) {
        this.male_version = male_version;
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
