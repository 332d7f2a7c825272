/*
 * Plain data holder for one male action entry, mirroring the female bean but with an extra gender
 * field: id, name, download URL, version, local zip and unzip paths, and order. Each field has a
 * plain getter and setter with no checks, so strings stay null and order stays 0 until set.
 */
package com.telmetia.boomoji.homes.unity.model;

public class HomeMaleActionBean {
    private String id;
    /**
     * Of the three beans, only this one stores a gender; the others carry none.
     */
    private String gender;
    private String name;
    private String male_zipPath;
    private String male_unzipPath;
    private String male_version;
    private int  order;
    private String male_url;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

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

    public String getMale_url() {
        return male_url;
    }

    public void setMale_url(String male_url) {
        this.male_url = male_url;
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
