/*
 * A plain holder for the two values of the upload; nothing is checked, and each value stays null
 * until its setter runs.
 */
package com.telmetia.boomoji.subscription.info;

/**
 * Body of the push token upload, {country, fcm_token}.
 */
public class FcmInfo {
    private String country;
    private String fcm_token;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFcm_token() {
        return fcm_token;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }
}
