/*
 * Stores the product id, purchase token and package name exactly as set, with no validation; each
 * is null until set, so callers fill all three before passing it on.
 */
package com.telmetia.boomoji.subscription.info;

/**
 * A Play purchase as the app passes it to the purchase check.
 */
public class SubPayBean {
    private String productId;
    private String purchaseToken;
    private String packageName;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
