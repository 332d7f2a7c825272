// Stand-in for Google Play Billing Library 1.x's BillingClientStateListener.
package com.android.billingclient.api;

/**
 * Unlike the library's, it has no onBillingServiceDisconnected.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(@BillingClient.BillingResponse int responseCode);
}
