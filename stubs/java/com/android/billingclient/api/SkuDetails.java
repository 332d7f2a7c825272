// Stand-in for Google Play Billing Library 1.x's SkuDetails: the store stand-in knows no SKU, so
// nothing implements it.
package com.android.billingclient.api;

public abstract class SkuDetails {

    public abstract String getSku();

    public abstract long getPriceAmountMicros();

    public abstract String getPriceCurrencyCode();
}
