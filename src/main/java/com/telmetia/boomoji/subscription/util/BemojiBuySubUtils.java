/*
 * Drives Google Play subscription purchases for an activity through a BillingManager and a backend
 * check service. startGoogleSub creates the manager, whose setup callback fetches the two
 * subscription SKUs into mSkuDetailsMap. buySub then starts a purchase flow directly, or, when
 * another SKU is already owned, asks the server whether that one is still active and chooses
 * between a replace flow and a fresh purchase. Purchase results arrive in mBillingUpdatesListener,
 * which records the SKU and token, updates the cached subscription flag, posts a SubChangeEvent
 * and notifies the registered listener. mPurchaseState is the shared progress marker that buySub
 * reads to decide whether to reconnect or re-query first.
 */
package com.telmetia.boomoji.subscription.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.subscription.info.SubPayBean;
import com.telmetia.boomoji.subscription.info.SubSucessInfo;
import com.telmetia.boomoji.subscription.info.SubUpdateInfo;
import com.telmetia.boomoji.subscription.service.SubService;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.nixi.subscription.billing.BillingManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BemojiBuySubUtils {
    /**
     * One shared instance; its SKU, token and state fields survive across getInstance calls, while
     * the static context, service and disposable container are replaced on each call.
     */
    private static BemojiBuySubUtils mBemojiBuySubUtils;
    private static Activity mContext;
    private static final String TAG = "UserInfoManager";
    /**
     * Mirrors the last non-empty SKU query result; mSkuDetailsMap holds the same entries keyed by
     * SKU for lookup in buySub.
     */
    private List<SkuDetails> mSkuDetailsList = new ArrayList<>();//订阅月、星期、年的信息组织的list
    public static final String BEMOJI_NEW_WEEKLY05 = "com.telmetia.bemoji.subscription.weekly.a.01";//星期
    public static final String BEMOJI_NEW_WEEKLY04 = "com.telmetia.bemoji.subscription.yearly.a.01";//年


    private String weeklyPriceType;//星期价格单位
    private int weeklyPrice;//星期价格

    private String weeklyProductId;

    private BillingManager mBillingManager;
    private boolean isPurchaseSub;
    //连接的状态
    private static final int PURCHASE_STATE_CONNECTED_START = 0;
    private static final int PURCHASE_STATE_CONNECTED_FAILED = 1;
    private static final int PURCHASE_STATE_CONNECTED_SUCCESS = 2;
    private static final int PURCHASE_STATE_UPDATE_FAILED = 3;
    private static final int PURCHASE_STATE_UPDATE_SUCCESS = 4;
    private static final int PURCHASE_STATE_UPDATE_CANCEL = 5;
    private int mPurchaseState = 0;

    /**
     * Set from the last purchase in the most recent update; an empty value means no owned
     * subscription is known, which lets buySub go straight to the purchase flow.
     */
    private String mSku;
    private String mPurchaseToken;
    private Map<String, SkuDetails> mSkuDetailsMap;
    private static SubService subService;
    /**
     * Non-empty only from a buySub call until the next startGoogleSub or setDestory; updateSubInfo
     * takes a non-empty value to mean the purchase was started from buySub.
     */
    private String sku_id = "";//当前订阅的商品类型、用以传递状态以便在不同的回调中均能获取到订阅的类型
    private static CompositeDisposable mCompositeDisposable;
    private BemojiBuySubUtilsListener bemojiSubUtilsListener;

    public interface BemojiBuySubUtilsListener {
        void buySubSucess(String productId);

        void buySubFail(String productId);
    }

    private BillingManager.BillingUpdatesListener mBillingUpdatesListener = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {

            // SKU details are requested only once the client reports setup done, so mSkuDetailsMap
            // stays empty and buySub shows a failure toast until this query answers.
            fetchSubMonthInfo();
            mPurchaseState = PURCHASE_STATE_CONNECTED_SUCCESS;
            Log.d("BillingUpdatesListener", "onBillingClientSetupFinished");

        }

        @Override
        public void onConsumeFinished(String token, int result) {
            Log.d("BillingUpdatesListener", "onConsumeFinished, token: " + token + ", result: " + result);
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            //购买成功
            mPurchaseState = PURCHASE_STATE_UPDATE_SUCCESS;
            // The state has already become UPDATE_SUCCESS even for an empty list; with several
            // purchases, the loop leaves the SKU and token of the last one.
            if (purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    LogUtil.d("BillingUpdatesListener", "SubscriptionActivity, onPurchasesUpdated, Purchase: " + purchase.toString());
                    mSku = purchase.getSku();
                    mPurchaseToken = purchase.getPurchaseToken();
                }
                SubPayBean subPayBean = new SubPayBean();
                subPayBean.setProductId(mSku);
                subPayBean.setPurchaseToken(mPurchaseToken);
                subPayBean.setPackageName("com.telmetia.bmoji");
                updateSubInfo(subPayBean);
            }

        }


        @Override
        public void onPurchasesCancelled() {
            mPurchaseState = PURCHASE_STATE_UPDATE_CANCEL;
            ToastUtil.showSuccessToast(mContext, mContext.getResources().getString(R.string.s_cancel_p));
        }

        @Override
        public void onBillingConnectedFailed(int responseCode) {
            // State 3 is neither value isConnectFailed checks, so a later buySub does not
            // reconnect from here and moves on to the SKU lookup.
            mPurchaseState = PURCHASE_STATE_UPDATE_FAILED;
            PreferenceManager.getInstance().setSubPurchase(false);
        }
    };

    /**
     * Every call swaps in the given activity as the context for toasts and billing, and creates a
     * new SubService and a new CompositeDisposable, so requests added earlier are no longer held
     * by this class.
     */
    public static BemojiBuySubUtils getInstance(Activity context) {
        mContext = context;
        if (mBemojiBuySubUtils == null) {
            mBemojiBuySubUtils = new BemojiBuySubUtils();
        }
        subService = new SubService();
        mCompositeDisposable = new CompositeDisposable();
        return mBemojiBuySubUtils;
    }

    /**
     * 启动google订阅
     */
    public void startGoogleSub() {
        // With sku_id cleared, purchases reported during setup only refresh mSku and
        // mPurchaseToken; the map must exist before the manager is built because its setup
        // callback fills it.
        sku_id = "";
        mSkuDetailsMap = new ArrayMap<>();
        mBillingManager = new BillingManager(mContext, mBillingUpdatesListener);
    }

    /**
     * 监听订阅请求
     *
     * @param sku_id 订阅的产品id
     */
    public void buySub(String sku_id) {
        // The SKU is stored before the double-click check, so a rejected repeat tap still changes
        // which SKU a later purchase callback reports.
        this.sku_id = sku_id;
        if (AppUtil.isFastDoubleClick(1000)) {
            return;
        }
        // States 0 and 1 mean no working connection: the call shows a failure toast, rebuilds the
        // manager and returns, so the user must tap again after setup completes.
        if (isConnectFailed()) {//重新连接
            ToastUtil.showFailToast(mContext, mContext.getResources().getString(R.string.s_p_failed));
            reconnect();
            return;
        }


        // There is no return here: after asking for purchases again, the call goes on to the
        // purchase steps with whatever mSku currently holds.
        if (isGetPurchaseFailed()) {//查询购买历史
            ToastUtil.showFailToast(mContext, mContext.getResources().getString(R.string.s_p_failed));
            queryPurchase();
        }


        if (mSkuDetailsMap != null && mSkuDetailsMap.size() > 0) {//获取当前订阅的商品信息
            if (!TextUtils.isEmpty(sku_id)) {
                SkuDetails skuDetails = mSkuDetailsMap.get(sku_id);
                if (skuDetails != null) {
                    //判断当前的订阅商品是否已经存在、例如当前订阅年付、
                    if (sku_id.equals(mSku) || TextUtils.isEmpty(mSku)) {//进行购买流程
                        LogUtil.d("buySubscribe", "initiatePurchaseFlow-01");
                        isPurchaseSub = true;
                        mBillingManager.initiatePurchaseFlow(sku_id, BillingClient.SkuType.SUBS);
                    } else {
                        //切换前先向服务器校验当前已订阅的商品
                        SubUpdateInfo subInfo = new SubUpdateInfo();
                        SubUpdateInfo.DataBean bean = new SubUpdateInfo.DataBean();
                        bean.setPackage_name("com.telmetia.bmoji");
                        bean.setSku(mSku);
                        bean.setToken(mPurchaseToken);
                        subInfo.setData(bean);
                        checkBuySub(mSku, mPurchaseToken, sku_id);
                    }
                } else {
                    ToastUtil.showFailToast(mContext, mContext.getResources().getString(R.string.s_p_failed));
                }
            } else {
                ToastUtil.showFailToast(mContext, mContext.getResources().getString(R.string.s_p_failed));
            }
        } else {
            ToastUtil.showFailToast(mContext, mContext.getResources().getString(R.string.s_p_failed));

        }
    }

    private boolean isGetPurchaseFailed() {//成功连接、获取购买信息失败、
        // The second test always holds when the first does, so this is true exactly when the state
        // is CONNECTED_SUCCESS: setup finished but no purchase update has arrived yet.
        return mPurchaseState == PURCHASE_STATE_CONNECTED_SUCCESS && mPurchaseState < PURCHASE_STATE_UPDATE_SUCCESS;
    }


    private boolean isConnectFailed() {
        return mPurchaseState == PURCHASE_STATE_CONNECTED_START || mPurchaseState == PURCHASE_STATE_CONNECTED_FAILED;
    }


    /**
     * The old manager is destroyed before a new one is built on the same listener; the state goes
     * back to START until onBillingClientSetupFinished fires again.
     */
    private void reconnect() {
        if (mBillingManager != null) {
            if (mBillingManager != null) {
                mBillingManager.destroy();
            }
            mBillingManager = null;
        }
        mBillingManager = new BillingManager(mContext, mBillingUpdatesListener);
        mPurchaseState = PURCHASE_STATE_CONNECTED_START;
    }


    private void queryPurchase() {
        // Without a manager, a fresh one is built and its setup callback refetches SKU details; an
        // existing manager is asked for purchases instead.
        if (mBillingManager == null) {
            mBillingManager = new BillingManager(mContext, mBillingUpdatesListener);
        } else {
            mBillingManager.queryPurchases();
        }
    }

    private void updateSubInfo(SubPayBean info) {
        /**
         * 说明支付已经成功
         */
        SubUpdateInfo subUpdateInfo = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
        dataBean.setPackage_name(info.getPackageName());
        dataBean.setSku(info.getProductId());
        dataBean.setToken(info.getPurchaseToken());
        subUpdateInfo.setData(dataBean);
        /**
         * 进行马上请求服务器
         */
        if (!sku_id.equals("")) {
            ToastUtil.showSuccessToast(mContext, mContext.getResources().getString(R.string.s_sub_success_content));
            /**
             * 刷新本地缓存的订阅状态
             */
            PreferenceManager.getInstance().setSubPurchase(true);
            SubChangeEvent subChangeEvent = new SubChangeEvent();
            subChangeEvent.setAvatarPath(true);
            EventBus.getDefault().post(subChangeEvent);
            if (bemojiSubUtilsListener != null) {
                bemojiSubUtilsListener.buySubSucess(sku_id);
            }
            onlyCheckBuySub(info.getProductId(), info.getPurchaseToken());

        }
    }

    /**
     * 拉取订阅商品的具体信息、包括按周的、按年的
     */
    private void fetchSubMonthInfo() {
        List<String> skuList = new ArrayList<>();
        skuList.add(BEMOJI_NEW_WEEKLY05);
        skuList.add(BEMOJI_NEW_WEEKLY04);
        if (mBillingManager != null) {
            mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.SUBS, skuList, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        if (mSkuDetailsList != null) {
                            // The list is replaced rather than appended to, while the map keeps
                            // earlier entries and overwrites those with matching SKUs.
                            mSkuDetailsList.clear();
                        }
                        mSkuDetailsList.addAll(skuDetailsList);
                        for (SkuDetails skuDetails : skuDetailsList) {
                            mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                        }
                        // Micros are millionths of the currency unit and the division truncates:
                        // 4,990,000 micros gives a weeklyPrice of 4. The first returned entry is
                        // used, whichever SKU it is.
                        weeklyPrice = (int) (skuDetailsList.get(0).getPriceAmountMicros() / (long) 1000000);
                        weeklyPriceType = skuDetailsList.get(0).getPriceCurrencyCode();
                        weeklyProductId = skuDetailsList.get(0).getSku();
                        LogUtil.d("weeklyPriceType-==" + weeklyPriceType + "weeklyProductId==" + weeklyProductId + "weeklyPrice===" + weeklyPrice);
                    }
                }
            });
        }

    }


    /**
     * 首次购买成功后向服务器校验订阅信息、只记录结果
     */
    public void onlyCheckBuySub(String sku, String purchaseToken) {
        SubUpdateInfo subInfo = new SubUpdateInfo();
        SubUpdateInfo.DataBean bean = new SubUpdateInfo.DataBean();
        bean.setPackage_name("com.telmetia.bmoji");
        bean.setSku(sku);
        bean.setToken(purchaseToken);
        subInfo.setData(bean);
        LogUtil.d("onlyCheckBuySub===首次购买校验");
        // The reply is only logged; a failed request or a non-200 code leaves unchanged the local
        // state that updateSubInfo already set.
        mCompositeDisposable.add(
                subService.getSubApi().update_check(subInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SubSucessInfo>() {
                            @Override
                            public void accept(SubSucessInfo subServiceInfo) throws Exception {
                                if (subServiceInfo.getCode() == 200) {
                                    LogUtil.d("onlyCheckBuySub===购买成功");
                                    LogUtil.d("  购买成功" + (subServiceInfo.getData().getExpiry_time() > subServiceInfo.getData().getServer_time()));
                                }
                            }
                        }, new BooException() {
                            @Override
                            protected void handleException(Throwable e) {
                                LogUtil.d("onlyCheckBuySub===购买成功请求接口失败");
                            }
                        })
        );
    }


    /**
     * 对已经订阅后的情况的效验流程、和未点击订阅的效验的区别为将已经订阅的sku_id传送至下一个效验节点
     *
     * @param checkSku      google返回的本地已经订阅的sku
     * @param purchaseToken 已经订阅的sku的购买token
     * @param buySku        点击订阅的sku
     */
    public void checkBuySub(String checkSku, String purchaseToken, String buySku) {
        LogUtil.d("buySubscribe", "checkBuySub, checkSku: " + checkSku + ", purchaseToken: " + purchaseToken + "， buySku: " + buySku);
        SubUpdateInfo subInfo = new SubUpdateInfo();
        SubUpdateInfo.DataBean bean = new SubUpdateInfo.DataBean();
        bean.setPackage_name("com.telmetia.bmoji");
        bean.setSku(checkSku);
        bean.setToken(purchaseToken);
        subInfo.setData(bean);
        mCompositeDisposable.add(
                subService.getSubApi().update_check(subInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SubSucessInfo>() {
                            @Override
                            public void accept(SubSucessInfo subServiceInfo) throws Exception {
                                // Non-200 replies and request errors end the flow without any
                                // toast or purchase, so the tap has no visible outcome.
                                if (subServiceInfo.getCode() == 200) {
                                    LogUtil.d("  购买成功" + (subServiceInfo.getData().getExpiry_time() > subServiceInfo.getData().getServer_time()));
                                    // A still-active owned SKU, with expiry after the server's
                                    // time, is replaced through changeSubscribe; an expired one is
                                    // ignored and a fresh purchase of buySku begins.
                                    if (subServiceInfo.getData().getExpiry_time() > subServiceInfo.getData().getServer_time()) {
                                        changeSubscribe(buySku);
                                    } else {
                                        isPurchaseSub = true;
                                        LogUtil.d("buySubscribe", "checkBuySubResult initiatePurchaseFlow");
                                        mBillingManager.initiatePurchaseFlow(buySku, BillingClient.SkuType.SUBS);
                                    }
                                }
                            }
                        }, new BooException() {
                            @Override
                            protected void handleException(Throwable e) {
                                LogUtil.d("购买成功请求接口失败");
                            }
                        })
        );
    }

    /**
     * @param sku 要切换到的商品类型
     *            订阅升级切换、以当前已订阅的mSku作为被替换的商品、直接进行商品的切换流程
     */
    private void changeSubscribe(String sku) {
        LogUtil.d("buySubscribe", "changeSubscribe sku: " + sku);
        isPurchaseSub = true;
        // The list names mSku as the subscription being replaced by sku; buySub reaches
        // checkBuySub only with a non-empty mSku.
        ArrayList<String> nowOne = new ArrayList<String>();
        nowOne.add(mSku);
        LogUtil.d("buySubscribe", "changeSubscribe mSku: " + mSku);
        mBillingManager.initiatePurchaseFlow(sku, nowOne, BillingClient.SkuType.SUBS);
    }


    public void setDestory() {
        // Resetting sku_id keeps later purchase reports from being treated as buySub purchases; it
        // is reset only when a manager exists.
        if (mBillingManager != null) {
            mBillingManager.destroy();
            sku_id = "";
        }
    }


    public void setBuySubListener(BemojiBuySubUtilsListener bemojiSubUtilsListener) {
        // Only one listener is held; each call replaces the previous one.
        this.bemojiSubUtilsListener = bemojiSubUtilsListener;
    }

}
