/*
 * Shows a subscription offer right after the splash screen, decides which Play Billing
 * subscription product to sell, and then sends the user on to the Unity start screen or the
 * permission screen. onCreate picks sku_id and builds the view, which creates a BillingManager;
 * once its setup callback fires, SKU details are fetched into mSkuDetailsMap. A tap on continue
 * runs buySub, which checks the mPurchaseState state machine and then either starts a fresh
 * purchase or asks the presenter whether an owned subscription should be replaced, with the answer
 * coming back through checkBuySubResult. A purchase reported by the billing listener goes through
 * updateSubInfo, which marks the user subscribed and, one second later through mHandler, leaves
 * this screen.
 */
package com.telmetia.boomoji.subscription.splash;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.ads.inflate.InflateAds;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.premission.BemojiPremissionActivity;
import com.telmetia.boomoji.homes.term.WebActivity;
import com.telmetia.boomoji.management.bean.AppsFlyerSubInfo;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.subscription.SubcriptContract;
import com.telmetia.boomoji.subscription.SubcriptPresent;
import com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.subscription.info.SubPayBean;
import com.telmetia.boomoji.subscription.info.SubUpdateInfo;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.ChannelUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.nixi.subscription.billing.BillingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts both as the screen and as the presenter's view, so SubcriptPresent reports its subscription
 * checks back through checkBuySubResult.
 */
public class SplashSubActivity extends BaseActivityLogin implements SubcriptContract.View {

    /**
     * Both product ids are requested in fetchSubMonthInfo, and onCreate stores one of them in
     * sku_id as the product to sell.
     */
    public static final String BR_NEW_WEEK = "com.telmetia.bemoji.subscription.weekly";
    private static String BEMOJI_NEW_YEAR = "com.telmetia.bemoji.subscription.yearly.02";
    /**
     * Values held in mPurchaseState. buySub tests them through isConnectFailed and
     * isGetPurchaseFailed, and isGetPurchaseFailed also depends on their numeric order.
     */
    private static final int PURCHASE_STATE_CONNECTED_START = 0;
    private static final int PURCHASE_STATE_CONNECTED_FAILED = 1;
    private static final int PURCHASE_STATE_CONNECTED_SUCCESS = 2;
    private static final int PURCHASE_STATE_UPDATE_FAILED = 3;
    private static final int PURCHASE_STATE_UPDATE_SUCCESS = 4;
    private static final int PURCHASE_STATE_UPDATE_CANCEL = 5;
    @BindView(R.id.rel_sub_channel)
    View sub_channel;
    @BindView(R.id.iv_tool_bar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_policy)
    AppCompatTextView tvPolicy;
    @BindView(R.id.tv_sub_des)
    TextView tv_sub_des;
    @BindView(R.id.rel_sub_continue)
    RelativeLayout relSubContinue;
    @BindView(R.id.text_sub_continue)
    TextView textSubContinue;
    @BindView(R.id.rel_bmoji_coin)
    RelativeLayout relBmojiCoin;
    @BindView(R.id.scrollow)
    NestedScrollView scrollow;
    @BindView(R.id.ll_content_tip_01)
    LinearLayout llContentTip01;
    @BindView(R.id.ll_content_tip_02)
    LinearLayout llContentTip02;
    @BindView(R.id.ll_content_tip_03)
    LinearLayout llContentTip03;
    @BindView(R.id.ll_content_tip_04)
    LinearLayout llContentTip04;
    @BindView(R.id.rel_continue)
    LinearLayout rel_continue;
    @BindView(R.id.rel_splash_des)
    RelativeLayout rel_splash_des;
    @BindView(R.id.image_open)
    ImageView image_open;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.iv_sub_des)
    ImageView ivSubDes;
    /**
     * Product bought when continue is tapped, chosen in onCreate; updateSubInfo stops early while
     * it is empty.
     */
    public String sku_id = "";
    private BillingManager mBillingManager;
    /**
     * Keyed by product id and filled by fetchSubMonthInfo; buySub refuses to buy while it is empty
     * or lacks the chosen id.
     */
    private Map<String, SkuDetails> mSkuDetailsMap;
    /**
     * Last purchase seen in onPurchasesUpdated; while mSku is empty, buySub treats the user as
     * owning nothing and starts a plain purchase.
     */
    private String mSku;
    private String mPurchaseToken;
    /**
     * Starting at CONNECTED_START makes buySub treat billing as unconnected until
     * onBillingClientSetupFinished runs.
     */
    private int mPurchaseState = PURCHASE_STATE_CONNECTED_START;
    private boolean isPurchaseSub;
    private SubcriptPresent subcriptPresent;
    /**
     * Both must be granted for openUnity and mHandler to go to UnityInitactivity; otherwise they
     * open the permission screen.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Same details as mSkuDetailsMap, in response order; updateSubInfo reads its first entry for
     * the purchase analytics.
     */
    private List<SkuDetails> mSkuDetailsList = new ArrayList<>();
    private int weeklyPrice;
    private String weeklyPriceType;//价格类型
    private String weeklyProductId;//产品id；

    /**
     * Minimum gap in milliseconds between continue taps that buySub accepts.
     */
    private final int CLICK_TIME = 1000;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_subscription);
        ButterKnife.bind(this);
        DipperStatisticsHelper.enterSplashSubEvent("splash");
        DipperStatisticsHelper.eventEnterAppsSubscribe("splash", "y_3d_5999_s1_a_show");
        SharedPreferencesUtil.share().save(SharedPreferencesUtil.BEMOJI_JOIN_FIRST_SUB, true);
        SharedPreferencesUtil.share().save(SharedPreferencesUtil.BEMOJI_SUB_PURCHASE_ID, true);
        setSwipeBackEnable(false);
        // A sub channel on its first visit gets the yearly product and the channel layout;
        // otherwise isOther chooses the weekly product with the sub_tip2 image, or the yearly
        // product with sub_tip1.
        if (ChannelUtils.isSubChannel() && SubscriptionAbTestAActivity.isFirst) {
            sku_id = BEMOJI_NEW_YEAR;
            sub_channel.setVisibility(View.VISIBLE);
            ivSubDes.setVisibility(View.GONE);
        } else {
            if (InflateAds.INSTANCE.isOther(this)) {
                ivSubDes.setVisibility(View.VISIBLE);
                sub_channel.setVisibility(View.GONE);
                ivSubDes.setImageResource(R.mipmap.sub_tip2);
                sku_id = BR_NEW_WEEK;
            } else {
                ivSubDes.setVisibility(View.VISIBLE);
                sub_channel.setVisibility(View.GONE);
                ivSubDes.setImageResource(R.mipmap.sub_tip1);
                sku_id = BEMOJI_NEW_YEAR;
            }
        }
        // Cleared here so that later openings of this screen in the same process skip the channel
        // branch.
        SubscriptionAbTestAActivity.isFirst = false;
        // initView must run after sku_id is chosen, because it starts billing, and billing
        // callbacks lead to buySub and updateSubInfo, which read sku_id.
        initView();
        startIndexAnimation();
    }

    private void startIndexAnimation() {
        PreferenceManager.getInstance().setBemojSuitFirst(true);
        Animation animation = AnimationUtils.loadAnimation(SplashSubActivity.this, R.anim.shake_x);
        // Infinite repeat keeps image_open shaking for as long as the screen is shown.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(-1);
        image_open.startAnimation(animation);
    }

    private void initView() {
        // The presenter is created before billing starts, so it exists by the time checkBuySub or
        // onlyCheckBuySub can be called.
        subcriptPresent = new SubcriptPresent(this);
        showPolicy(getResources().getString(R.string.s_android_sub_1st_week));
        initGoogle();
    }

    /**
     * Finds the last occurrence of each English phrase in the localized text and gives it a tap
     * target and a blue colour. The text must contain both phrases exactly: lastIndexOf returns -1
     * otherwise, and setSpan rejects a negative range.
     */
    private void showPolicy(String content) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(content);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // 点击跳转Terms of Service
                if (AppUtil.isFastDoubleClick(600)) {
                    return;
                }
                Intent intent = new Intent(SplashSubActivity.this, WebActivity.class);
                intent.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.TERMS");
                startActivity(intent);
            }
        };
        int contentStart1 = content.lastIndexOf("Terms of Service");
        // 16 is the length of "Terms of Service"; if the phrase starts at 40, the span covers
        // characters 40 to 56.
        int contentEnd1 = content.lastIndexOf("Terms of Service") + 16;
        spanBuilder.setSpan(clickableSpan, contentStart1, contentEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(spanBuilder);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#6CC5FB"));
        spanBuilder.setSpan(blueSpan, contentStart1, contentEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // 点击跳转Privacy Policy
                if (AppUtil.isFastDoubleClick(600)) {
                    return;
                }
                Intent intent = new Intent(SplashSubActivity.this, WebActivity.class);
                intent.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.PRIACY");
                startActivity(intent);
            }
        };
        int contentStart2 = content.lastIndexOf("Privacy Policy");
        // 14 is the length of "Privacy Policy"; a start of 70 gives a span from 70 to 84.
        int contentEnd2 = content.lastIndexOf("Privacy Policy") + 14;
        spanBuilder.setSpan(clickableSpan2, contentStart2, contentEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(spanBuilder);
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#6CC5FB"));
        spanBuilder.setSpan(blueSpan2, contentStart2, contentEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPolicy.setText(spanBuilder);
    }


    private void initGoogle() {
        // The map is created before the manager so that the setup callback, which fills it, never
        // finds it null.
        mSkuDetailsMap = new ArrayMap<>();
        mBillingManager = new BillingManager(SplashSubActivity.this, mBillingUpdatesListener);
    }

    private BillingManager.BillingUpdatesListener mBillingUpdatesListener = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {
            // SKU details can only be queried once the billing client is ready; the state then
            // moves to CONNECTED_SUCCESS, which lets buySub get past its connection check.
            fetchSubMonthInfo();
            mPurchaseState = PURCHASE_STATE_CONNECTED_SUCCESS;
            Log.d("BillingUpdatesListener", "onBillingClientSetupFinished");
        }

        @Override
        public void onConsumeFinished(String token, int result) {

            Log.d("BillingUpdatesListener", "onConsumeFinished, token: " + token + ", result: " + result);
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchaseList) {
            mPurchaseState = PURCHASE_STATE_UPDATE_SUCCESS;

            // Updates are handled only while this activity is on top, so a purchase finished while
            // another screen is showing is not processed here.
            String componentName = DevUtil.getTopActivity(BooMojiApplication.getAppContext());
            if (componentName.equalsIgnoreCase("com.telmetia.boomoji.subscription.splash.SplashSubActivity")) {
                if (purchaseList.size() > 0) {
                    // Each pass overwrites mSku and mPurchaseToken, so with two purchases in the
                    // list the second one's product and token are used.
                    for (Purchase purchase : purchaseList) {
                        LogUtil.d("BillingUpdatesListener", "SubscriptionActivity, onPurchasesUpdated, Purchase: " + purchase.toString());
                        mSku = purchase.getSku();
                        mPurchaseToken = purchase.getPurchaseToken();
                    }
                    SubPayBean payBean = new SubPayBean();
                    payBean.setProductId(mSku);
                    payBean.setPurchaseToken(mPurchaseToken);
                    payBean.setPackageName("com.telmetia,bmoji");
                    // Hands the collected product and token to updateSubInfo, which shows success
                    // and schedules leaving the screen.
                    updateSubInfo(payBean);
                }
            }
        }

        @Override
        public void onPurchasesCancelled() {
            mPurchaseState = PURCHASE_STATE_UPDATE_CANCEL;
            ToastUtil.showSuccessToast(SplashSubActivity.this, SplashSubActivity.this.getResources().getString(R.string.s_cancel_p));
        }

        @Override
        public void onBillingConnectedFailed(int responseCode) {
            // This state is neither a connect failure nor CONNECTED_SUCCESS, so a later buySub
            // passes both state checks and relies only on the SKU map.
            mPurchaseState = PURCHASE_STATE_UPDATE_FAILED;

            String componentName = DevUtil.getTopActivity(BooMojiApplication.getAppContext());
            if (componentName.equalsIgnoreCase("com.telmetia.boomoji.subscription.splash.SplashSubActivity")) {
                // The stored subscribed flag is cleared only when this screen is on top.
                PreferenceManager.getInstance().setSubPurchase(false);
            }
        }
    };

    @OnClick({R.id.iv_tool_bar_left, R.id.rel_sub_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_bar_left:
                openUnity();
                break;
            // The continue analytics are logged after buySub even when buySub returned early on
            // one of its checks.
            case R.id.rel_sub_continue:
                buySub(sku_id);
                DipperStatisticsHelper.enterMonthContinueEvent("splash", "y_3d_5999_s1_a_continue");
                DipperStatisticsHelper.eventMonthContinnueAppsSubscribe("splash");
                break;
        }
    }

    /**
     * Runs a chain of guards: tap interval, network, billing connection, purchase state, SKU
     * details, then the requested product. Only after all of them does it start a purchase or a
     * subscription change.
     */
    private void buySub(String sku) {
        if (AppUtil.isFastDoubleClick(CLICK_TIME)) {
            return;
        }
        if (!isNetworkUnavailable()) {
            ToastUtil.showFailToast(SplashSubActivity.this, SplashSubActivity.this.getResources().getString(R.string.s_common_network_disconnected));
            return;
        }
        // A failed or unfinished connection rebuilds the billing manager instead of buying, so the
        // user has to tap continue again after setup completes.
        if (isConnectFailed()) {
            ToastUtil.showFailToast(SplashSubActivity.this, SplashSubActivity.this.getResources().getString(R.string.s_p_failed));
            reconnect();
            return;
        }
        // Unlike the other checks, this one does not return: it asks billing for purchases again
        // and still goes on to try the purchase.
        if (isGetPurchaseFailed()) {
            ToastUtil.showFailToast(SplashSubActivity.this, SplashSubActivity.this.getResources().getString(R.string.s_p_failed));
            queryPurchase();
        }
        if (mSkuDetailsMap == null || mSkuDetailsMap.size() <= 0) {
            ToastUtil.showFailToast(SplashSubActivity.this, SplashSubActivity.this.getResources().getString(R.string.s_p_failed));
            return;
        }
        if (TextUtils.isEmpty(sku)) {
            ToastUtil.showFailToast(SplashSubActivity.this, SplashSubActivity.this.getResources().getString(R.string.s_p_failed));
            return;
        }
        SkuDetails skuDetails = mSkuDetailsMap.get(sku);
        if (skuDetails == null) {
            ToastUtil.showFailToast(SplashSubActivity.this, SplashSubActivity.this.getResources().getString(R.string.s_p_failed));
            return;
        }
        // If the user owns nothing or owns this same product, a plain purchase flow starts;
        // otherwise the presenter checks the switch from mSku, and its answer arrives in
        // checkBuySubResult.
        if (sku.equals(mSku) || TextUtils.isEmpty(mSku)) {
            LogUtil.d("buySubscribe", "initiatePurchaseFlow-01");
            isPurchaseSub = true;
            mBillingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.SUBS);
        } else {
            SubUpdateInfo subUpdateInfo = new SubUpdateInfo();
            SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
            dataBean.setPackage_name("com.telmetia.bmoji");
            dataBean.setSku(mSku);
            dataBean.setToken(mPurchaseToken);
            subUpdateInfo.setData(dataBean);
            subcriptPresent.checkBuySub(mSku, mPurchaseToken, sku);
        }
    }

    private boolean isGetPurchaseFailed() {
        // True only in state CONNECTED_SUCCESS (2), meaning setup finished but no purchase update
        // has arrived yet; when the first test holds, 2 < 4 holds too.
        return mPurchaseState == PURCHASE_STATE_CONNECTED_SUCCESS && mPurchaseState < PURCHASE_STATE_UPDATE_SUCCESS;
    }

    private boolean isConnectFailed() {
        // True before setup has finished (CONNECTED_START) or after a failed connection.
        return mPurchaseState == PURCHASE_STATE_CONNECTED_START || mPurchaseState == PURCHASE_STATE_CONNECTED_FAILED;
    }


    /**
     * Destroys the old manager before making a new one, then resets the state to CONNECTED_START,
     * so buySub keeps refusing until the new setup callback arrives.
     */
    private void reconnect() {
        if (null != mBillingManager) {
            if (mBillingManager != null) {
                mBillingManager.destroy();
            }
            mBillingManager = null;
        }
        mBillingManager = new BillingManager(SplashSubActivity.this, mBillingUpdatesListener);
        mPurchaseState = PURCHASE_STATE_CONNECTED_START;
    }

    private void queryPurchase() {
        // With no manager, a new one is created and its setup callback refetches the details;
        // otherwise the purchase query's results come back through mBillingUpdatesListener.
        if (null == mBillingManager) {
            mBillingManager = new BillingManager(SplashSubActivity.this, mBillingUpdatesListener);
        } else {
            mBillingManager.queryPurchases();
        }
    }


    private void fetchSubMonthInfo() {
        List<String> skuList = new ArrayList<>();
        skuList.add(BEMOJI_NEW_YEAR);
        skuList.add(BR_NEW_WEEK);
        mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.SUBS, skuList,
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        // A null or empty response leaves the earlier list and map untouched.
                        if (skuDetailsList == null || skuDetailsList.size() <= 0) {
                            return;
                        }
                        if (null != mSkuDetailsList) {
                            // The list is cleared before refilling so that repeated setups do not
                            // duplicate entries; the map needs no clearing because put replaces
                            // entries by product id.
                            mSkuDetailsList.clear();
                        }
                        mSkuDetailsList.addAll(skuDetailsList);
                        for (SkuDetails details : skuDetailsList) {
                            mSkuDetailsMap.put(details.getSku(), details);
                        }
                        // Micros are divided by 1,000,000 with integer truncation, so 4990000
                        // micros becomes 4. The first entry is whichever product the response
                        // lists first.
                        weeklyPrice = (int) (skuDetailsList.get(0).getPriceAmountMicros() / 1000 / 1000);
                        weeklyPriceType = skuDetailsList.get(0).getPriceCurrencyCode();//价格类型
                        weeklyProductId = skuDetailsList.get(0).getSku();//产品id；
                        LogUtil.d("weeklyPriceType-==" + weeklyPriceType + "weeklyProductId==" + weeklyProductId + "weeklyPrice===" + weeklyPrice);
                    }
                });
    }

    private void updateSubInfo(SubPayBean subPayBean) {
        SubUpdateInfo subUpdateInfo = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
        dataBean.setPackage_name(subPayBean.getPackageName());
        dataBean.setSku(subPayBean.getProductId());
        dataBean.setToken(subPayBean.getPurchaseToken());
        subUpdateInfo.setData(dataBean);
        // An empty sku_id stops before any toast, flag or event, after the data bean has been
        // built.
        if (sku_id.equals("")) {
            return;
        }
        ToastUtil.showSuccessToast(SplashSubActivity.this, SplashSubActivity.this.getResources().getString(R.string.s_sub_success_content));
        // Marks the user as subscribed and posts a SubChangeEvent so that EventBus subscribers
        // elsewhere can react.
        PreferenceManager.getInstance().setSubPurchase(true);
        SubChangeEvent subChangeEvent = new SubChangeEvent();
        subChangeEvent.setAvatarPath(true);
        EventBus.getDefault().post(subChangeEvent);
        // Purchase analytics are sent only if SKU details were fetched, and their price, currency
        // and id come from the first list entry.
        if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
            DipperStatisticsHelper.splashAbtPolicy(PreferenceManager.getInstance().getSplashPoily());
            DipperStatisticsHelper.enterMonthSucessEvent("splash", "y_3d_5999_s1_a_success");
            DipperStatisticsHelper.enterSplashSubSucess(PreferenceManager.getInstance().getSplashPoily());
            AppsFlyerSubInfo info = new AppsFlyerSubInfo();
            info.setSub_price((int) (mSkuDetailsList.get(0).getPriceAmountMicros() / 10000000));
            info.setPriceType(mSkuDetailsList.get(0).getPriceCurrencyCode());
            info.setContent_id(mSkuDetailsList.get(0).getSku());
            DipperStatisticsHelper.WeeklyAppsFlyerSucess(info, "y_3d_5999_s1_a_success");
        }
        // Reports the chosen product and the purchase token to the presenter.
        subcriptPresent.onlyCheckBuySub(sku_id, dataBean.getToken());
        // Message 2 makes mHandler leave the screen after 1000 ms, giving the success toast time
        // to show.
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }


    @Override
    public void onBackPressed() {
        // Back behaves like the close arrow, so the user always moves forward instead of returning
        // to an earlier screen.
        openUnity();
    }

    private void openUnity() {
        DipperStatisticsHelper.enterFunnelEndEvent("funnel_splash");
        DipperStatisticsHelper.clickP2AFirstApp("splash_sub_close");
        // Goes to UnityInitactivity only when every permission in needPermissions is granted, and
        // to the permission screen otherwise. Both paths turn off the transition animation and
        // finish this activity.
        if (EasyPermissions.hasPermissions(SplashSubActivity.this, needPermissions)) {
            Intent intent = new Intent(SplashSubActivity.this, UnityInitactivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            Intent intent = new Intent(SplashSubActivity.this, BemojiPremissionActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    public void checkBuySubResult(String sku, boolean result) {
        if (result) {
            changeSubscribe(sku);
        } else {
            isPurchaseSub = true;
            LogUtil.d("buySubscribe", "checkBuySubResult initiatePurchaseFlow");
            mBillingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.SUBS);
        }
    }

    private void changeSubscribe(String newSKU) {
        LogUtil.d("buySubscribe", "changeSubscribe sku: " + newSKU);
        isPurchaseSub = true;
        ArrayList<String> skuOldList = new ArrayList<>();
        skuOldList.add(mSku);
        LogUtil.d("buySubscribe", "changeSubscribe mSku: " + mSku);
        // Passing mSku as the old product makes the billing flow replace that subscription rather
        // than add a second one.
        mBillingManager.initiatePurchaseFlow(newSKU, skuOldList, BillingClient.SkuType.SUBS);
    }

    @Override
    public void showSubSubcessUsbid(boolean result, String msg) {

    }

    @Override
    public void onError() {

    }

    /**
     * Bound to the main looper so the navigation runs on the UI thread. It handles only what == 2
     * and repeats openUnity's routing without the analytics.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                if (EasyPermissions.hasPermissions(SplashSubActivity.this, needPermissions)) {
                    Intent intent = new Intent(SplashSubActivity.this, UnityInitactivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    Intent intent = new Intent(SplashSubActivity.this, BemojiPremissionActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }

        }
    };
}
