/*
 * Holds two strings, mSku and mPurchaseToken, each null until its setter runs; the accessors store
 * and return values without checks or copies.
 */
package com.telmetia.boomoji.subscription.event.info;

public class SubSkuBean {
    private String mSku;
    private String mPurchaseToken;

    public String getmSku() {
        return mSku;
    }

    public void setmSku(String mSku) {
        this.mSku = mSku;
    }

    public String getmPurchaseToken() {
        return mPurchaseToken;
    }

    public void setmPurchaseToken(String mPurchaseToken) {
        this.mPurchaseToken = mPurchaseToken;
    }
}
