// Stand-in for Google Play Billing Library 1.x's BillingFlowParams: the SKU to buy, its type,
// and the SKUs it replaces.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {

    private String sku;
    private String skuType;
    private ArrayList<String> oldSkus;

    String getSku() {
        return sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(@BillingClient.SkuType String type) {
            params.skuType = type;
            return this;
        }

        public Builder setOldSkus(ArrayList<String> oldSkus) {
            params.oldSkus = oldSkus;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
