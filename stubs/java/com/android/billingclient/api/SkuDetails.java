// Stand-in for Google Play Billing Library 1.x's SkuDetails: a subscription the store offers. The
// store stand-in offers each one it is asked about and knows no price: 0 micros, no currency.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;

    /**
     * Takes only the SKU; the library's parses store JSON.
     */
    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public long getPriceAmountMicros() {
        return 0;
    }

    public String getPriceCurrencyCode() {
        return "";
    }
}
