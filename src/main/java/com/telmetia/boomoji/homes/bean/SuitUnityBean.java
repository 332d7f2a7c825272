/*
 * Plain holder for a tapped feature: four strings with getters only. A field that was never filled
 * reads as null.
 */
package com.telmetia.boomoji.homes.bean;

/**
 * Feature item Unity reports when one is tapped; locktype "4" is for subscribers.
 */
public class SuitUnityBean {

    private String assetType;
    private String locktype;
    private String resName;
    private String suitType;

    public String getAssetType() {
        return assetType;
    }

    public String getLocktype() {
        return locktype;
    }

    public String getResName() {
        return resName;
    }

    public String getSuitType() {
        return suitType;
    }
}
