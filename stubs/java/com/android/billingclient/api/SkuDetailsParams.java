// Stand-in for Google Play Billing Library 1.x's SkuDetailsParams: which SKUs to look up (their
// type is taken and not kept: the store stand-in has subscriptions only).
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {

    private List<String> skusList;

    /**
     * Package-private here; the library's getSkusList is public.
     */
    List<String> getSkusList() {
        return skusList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        public Builder setType(@BillingClient.SkuType String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
