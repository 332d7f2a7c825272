/*
 * Plain data holder for subscription details: each private field is set and read through its own
 * getter and setter, with no checks, so any value, including null, is kept as given.
 */
package com.telmetia.boomoji.management.bean;

public class AppsFlyerSubInfo {

    private String contentType;
    private String content_id;
    private String priceType;

    public int getSub_price() {
        return sub_price;
    }

    public void setSub_price(int sub_price) {
        this.sub_price = sub_price;
    }

    /**
     * Declared below its accessors, which Java allows; it stays 0 until setSub_price is called.
     */
    private int sub_price;


    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }
}
