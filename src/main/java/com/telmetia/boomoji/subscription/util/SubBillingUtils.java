/*
 * Holds subscription SKU ids and purchase state codes behind a lazily created shared instance.
 * newInstance stores the given context in a static field on every call and always returns the same
 * object, so the last caller's context is the one kept.
 */
package com.telmetia.boomoji.subscription.util;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.nixi.subscription.billing.BillingManager;

import java.util.Map;

public class SubBillingUtils {
    private static SubBillingUtils subBillingUtils;
    private static Context mContext;

    //连接的状态
    private static final int PURCHASE_STATE_CONNECTED_START = 0;
    private static final int PURCHASE_STATE_CONNECTED_FAILED = 1;
    private static final int PURCHASE_STATE_CONNECTED_SUCCESS = 2;
    private static final int PURCHASE_STATE_UPDATE_FAILED = 3;
    private static final int PURCHASE_STATE_UPDATE_SUCCESS = 4;
    private static final int PURCHASE_STATE_UPDATE_CANCEL = 5;
    /**
     * These ids differ from the SKU strings BemojiBuySubUtils queries, so the two classes refer to
     * separate products.
     */
    public static final String MONTH_ID = "bemoji_new_month0001";
    public static final String BEMOJI_NEW_YEAR_ID = "com.telmetia.bemoji.subscription.yearly.01";//年
    public static final String BEMOJI_NEW_WEELIY_ID = "com.telmetia.bemoji.subscription.weekly.01";//星期

    private BillingManager mBillingManager;
    private String mSku;
    private String mPurchaseToken;
    /**
     * Starts at 0, the value of PURCHASE_STATE_CONNECTED_START.
     */
    private int mPurchaseState = 0;


    private boolean isPurchaseSub;
    private Map<String, SkuDetails> mSkuDetailsMap;

    public static SubBillingUtils newInstance(Context context) {
        mContext = context;
        if (subBillingUtils == null) {
            subBillingUtils = new SubBillingUtils();
        }
        return subBillingUtils;
    }





}
