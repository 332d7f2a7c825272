// Stand-in for com.nixi.subscription.billing.BillingManager, the subscription module's wrapper of
// Play Billing 1.x, which no registry serves. Written from the app's callers, on top of the
// BillingClient stand-in: it connects on creation and then reports the owned subscriptions, starts
// purchase flows and looks up SKU details, answering through BillingUpdatesListener.
package com.nixi.subscription.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request goes through executeServiceRequest, which runs it at once while connected and
 * otherwise connects first, running it only if the connection answers OK; a failed connection or a
 * failed purchase query reaches the listener as onBillingConnectedFailed.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String TAG = "BillingManager";

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, @BillingResponse int result);

        void onPurchasesUpdated(List<Purchase> purchases);

        void onPurchasesCancelled();

        void onBillingConnectedFailed(@BillingResponse int responseCode);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private final BillingClient mBillingClient;
    private boolean mIsServiceConnected;

    /** Connects; once connected, the listener hears onBillingClientSetupFinished and then the owned purchases. */
    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
        startServiceConnection(() -> {
            mBillingUpdatesListener.onBillingClientSetupFinished();
            queryPurchases();
        });
    }

    private void startServiceConnection(final Runnable onConnected) {
        mBillingClient.startConnection(responseCode -> {
            if (responseCode == BillingResponse.OK) {
                mIsServiceConnected = true;
                onConnected.run();
            } else {
                mBillingUpdatesListener.onBillingConnectedFailed(responseCode);
            }
        });
    }

    private void executeServiceRequest(Runnable request) {
        if (mIsServiceConnected) {
            request.run();
        } else {
            startServiceConnection(request);
        }
    }

    /** Reports the owned subscriptions through onPurchasesUpdated. */
    public void queryPurchases() {
        executeServiceRequest(() -> {
            Purchase.PurchasesResult result = mBillingClient.queryPurchases(SkuType.SUBS);
            if (result.getResponseCode() == BillingResponse.OK) {
                mBillingUpdatesListener.onPurchasesUpdated(result.getPurchasesList());
            } else {
                mBillingUpdatesListener.onBillingConnectedFailed(result.getResponseCode());
            }
        });
    }

    public void querySkuDetailsAsync(@SkuType final String itemType, final List<String> skuList,
                                     final SkuDetailsResponseListener listener) {
        executeServiceRequest(() -> mBillingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build(), listener));
    }

    public void initiatePurchaseFlow(String skuId, @SkuType String billingType) {
        initiatePurchaseFlow(skuId, null, billingType);
    }

    /** Buys skuId in place of oldSkus; the flow ends in onPurchasesUpdated or onPurchasesCancelled. */
    public void initiatePurchaseFlow(final String skuId, final ArrayList<String> oldSkus,
                                     @SkuType final String billingType) {
        executeServiceRequest(() -> mBillingClient.launchBillingFlow(mActivity,
                BillingFlowParams.newBuilder().setSku(skuId).setType(billingType).setOldSkus(oldSkus).build()));
    }

    @Override
    public void onPurchasesUpdated(@BillingResponse int resultCode, List<Purchase> purchases) {
        if (resultCode == BillingResponse.OK) {
            mBillingUpdatesListener.onPurchasesUpdated(purchases);
        } else if (resultCode == BillingResponse.USER_CANCELED) {
            mBillingUpdatesListener.onPurchasesCancelled();
        } else {
            // Any other response only logs, so the listener hears neither an update nor a
            // cancellation.
            Log.w(TAG, "onPurchasesUpdated: purchase flow ended with response " + resultCode);
        }
    }

    public void destroy() {
        mIsServiceConnected = false;
        mBillingClient.endConnection();
    }
}
