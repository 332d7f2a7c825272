/*
 * Plain holder that pairs a url string with an int usertype; url stays null and usertype stays 0
 * until set.
 */
package com.telmetia.boomoji.photo.creat.model;

public class DetailModel {
    private String url ;
    private int usertype ;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

}
