// Stand-in for Google Play Billing Library 1.x's Purchase: an owned subscription. The store
// stand-in makes none; only a test creates one, for BillingClient.setPurchasesForTest.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    private final String sku;
    private final String purchaseToken;
    private final long purchaseTime;

    /**
     * The library builds a Purchase from the store's JSON and signature; this one takes the three
     * fields directly.
     */
    public Purchase(String sku, String purchaseToken, long purchaseTime) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    @Override
    public String toString() {
        return "Purchase{sku=" + sku + ", purchaseToken=" + purchaseToken + ", purchaseTime=" + purchaseTime + "}";
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(@BillingClient.BillingResponse int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        @BillingClient.BillingResponse
        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
