// Stand-in for Google Play Billing Library 1.x's BillingClient (only 4.x and later are served).
// No store is rebuilt: it answers unpaid. It connects, owns no purchases, offers each subscription
// it is asked about (no price), and every purchase flow ends with USER_CANCELED. Only a test's own
// call to setPurchasesForTest gives it purchases, which it then reports as owned and as bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String SUBS = "subs";
    }

    private static final List<Purchase> purchasesForTest = new ArrayList<>();

    /**
     * For tests only; no app code, setting or start path calls it. From this call on,
     * queryPurchases reports these purchases as owned and a purchase flow for one of their SKUs
     * ends with it; a call with none makes the store unpaid again.
     */
    public static void setPurchasesForTest(Purchase... purchases) {
        purchasesForTest.clear();
        purchasesForTest.addAll(Arrays.asList(purchases));
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is neither kept nor checked, and build() accepts a null listener; the library's
     * builder throws IllegalArgumentException when the context or listener is missing.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Answers without a connection and for any SKU type, where the library returns
     * SERVICE_DISCONNECTED until setup has finished.
     */
    public Purchase.PurchasesResult queryPurchases(@SkuType String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(purchasesForTest));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    /**
     * The flow starts; the user never pays, so it ends cancelled, unless a test has set a purchase
     * of this SKU.
     */
    @BillingResponse
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (final Purchase purchase : purchasesForTest) {
            if (purchase.getSku().equals(params.getSku())) {
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.OK, Arrays.asList(purchase)));
                return BillingResponse.OK;
            }
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }
}
