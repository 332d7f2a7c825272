// Stand-in for Google Play Billing Library 1.x's PurchasesUpdatedListener: how a purchase flow
// ends.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@BillingClient.BillingResponse int responseCode, List<Purchase> purchases);
}
