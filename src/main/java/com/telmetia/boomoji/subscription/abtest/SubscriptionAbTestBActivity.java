/*
 * Shows a subscription paywall that pairs a horizontally paged, auto-playing video carousel with a
 * single subscription purchase through Google Play Billing. onCreate reads the entry source and
 * resource name from the intent and starts a BillingManager, whose setup callback fetches the
 * product's SkuDetails. It then lays out the carousel so that the page indicator and caption
 * follow the snapped page modulo 9. A tap on continue, or on the close dialog's continue action,
 * runs buySub, which either starts a purchase flow directly or first asks SubcriptPresent whether
 * an owned purchase may be changed. Purchase results arrive on mBillingUpdatesListener, which
 * records mPurchaseState, mSku and mPurchaseToken and hands the purchase to updateSubInfo; the
 * Handler then leaves the page in a way that depends on the entry source.
 */
package com.telmetia.boomoji.subscription.abtest;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.term.WebActivity;
import com.telmetia.boomoji.management.bean.AppsFlyerSubInfo;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.subscription.SubcriptContract;
import com.telmetia.boomoji.subscription.SubcriptPresent;
import com.telmetia.boomoji.subscription.abtest.dialog.CloseSubSureDialog;
import com.telmetia.boomoji.subscription.adapter.AdapterRecyclerView;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.subscription.info.SubPayBean;
import com.telmetia.boomoji.subscription.info.SubUpdateInfo;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nixi.subscription.billing.BillingManager;
import com.nixi.subscription.billing.BillingProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's View, as the BillingProvider handed to billing code, and as the callback
 * target of CloseSubSureDialog. Back presses and the toolbar icon never close the page directly;
 * they go through that dialog's continueSub or closeSub.
 */
public class SubscriptionAbTestBActivity extends BaseActivityLogin implements SubcriptContract.View, BillingProvider, CloseSubSureDialog.ActionCallBlack {
    /**
     * The single subscription product this page queries, buys, reports to analytics and
     * re-verifies after purchase; comparisons against sku_id use equalsIgnoreCase.
     */
    public static final String BEMOJI_NEW_WEEKLY05 = "com.telmetia.bemoji.subscription.monthly.b.01";

    @BindView(R.id.iv_tool_bar_left)
    ImageView ivToolBarLeft;

    /**
     * Billing progress codes stored in mPurchaseState. buySub reads them through isConnectFailed
     * and isGetPurchaseFailed to decide whether to reconnect, re-query purchases or go ahead with
     * the purchase.
     */
    private static final int PURCHASE_STATE_CONNECTED_START = 0;
    private static final int PURCHASE_STATE_CONNECTED_FAILED = 1;
    private static final int PURCHASE_STATE_CONNECTED_SUCCESS = 2;
    private static final int PURCHASE_STATE_UPDATE_FAILED = 3;
    private static final int PURCHASE_STATE_UPDATE_SUCCESS = 4;
    private static final int PURCHASE_STATE_UPDATE_CANCEL = 5;
    /**
     * Starts at PURCHASE_STATE_CONNECTED_START and is moved by reconnect and by the billing
     * listener: a finished setup sets 2, a purchase update 4, a cancel 5 and a connection failure
     * 3. Until setup completes, buySub treats the connection as failed and rebuilds it.
     */
    private int mPurchaseState = 0;

    /**
     * Set to the weekly SKU only by the continue button. updateSubInfo and showSubSubcessUsbid
     * branch on whether it is still empty, so a purchase started from the dialog without that
     * button having been pressed leaves it empty and takes the presenter path in updateSubInfo.
     */
    public String sku_id ="" ;
    private boolean isonclick= false;
    private final int CLICK_TIME=1000;


    @BindView(R.id.image_weekly_abtest)
    ImageView imageWeeklyAbtest;
    @BindView(R.id.image_year_abtest)
    ImageView imageYearAbtest;

    @BindView(R.id.rel_abtest_weekly)
    RelativeLayout relAbtestWeekly;
    @BindView(R.id.text_abtest_weekly)
    TextView textAbtestWeekly;
    @BindView(R.id.ll_coin)
    LinearLayout llCoin;
    @BindView(R.id.rel_abtest_year)
    RelativeLayout relAbtestYear;
    @BindView(R.id.text_abtest_year)
    TextView textAbtestYear;
    @BindView(R.id.text_continue)
    TextView textContinue;
    @BindView(R.id.rel_sub_abtest_continue)
    RelativeLayout relSubAbtestContinue;
    @BindView(R.id.rel_sub_ab_month)
    RelativeLayout relSubAbMonth;
    @BindView(R.id.text_des_sub)
    TextView tvPolicy;
    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.rel_sub_month)
    RelativeLayout relSubMonth;
    @BindView(R.id.text_ab_continue)
    TextView textAbContinue;
    @BindView(R.id.rel_year_ab_sub)
    RelativeLayout relYearAbSub;
    @BindView(R.id.text_year_ab_des)
    TextView textYearAbDes;
    @BindView(R.id.text_week_ab_des)
    TextView textWeekAbDes;
    @BindView(R.id.rel_year_sub)
    RelativeLayout relYearSub;
    @BindView(R.id.text_video_des)
    TextView textVideoDes;
    @BindView(R.id.rel_des_year)
    ImageView relDesYear;

    @BindView(R.id.image_login_name_icon_one)
    ImageView imageLoginNameIconOne;
    @BindView(R.id.image_login_name_icon_two)
    ImageView imageLoginNameIconTwo;
    @BindView(R.id.image_login_name_icon_three)
    ImageView imageLoginNameIconThree;
    @BindView(R.id.image_login_name_icon_four)
    ImageView imageLoginNameIconFour;
    @BindView(R.id.image_login_name_icon_five)
    ImageView imageLoginNameIconFive;
    @BindView(R.id.image_login_name_icon_six)
    ImageView imageLoginNameIconSix;
    @BindView(R.id.image_login_name_icon_seven)
    ImageView imageLoginNameIconSeven;
    @BindView(R.id.image_login_name_icon_eight)
    ImageView imageLoginNameIconEight;
    @BindView(R.id.image_login_name_icon_nine)
    ImageView imageLoginNameIconNine;

    @BindView(R.id.text_week_des)
    TextView textWeekDes;
    @BindView(R.id.text_year_des)
    TextView textYearDes;
    @BindView(R.id.rel_bmoji_coin)
    RelativeLayout relBmojiCoin;

    @BindView(R.id.scrollow)
    NestedScrollView scrollow;

    @BindView(R.id.banner)
    RecyclerView mVpVideo;
    /**
     * Created in initBanner; the scroll listener and the progress callback read this field when
     * they fire, not when they are registered.
     */
    AdapterRecyclerView adapterVideoList;
    /**
     * Replaced by reconnect and released in onDestroy. getBillingManager returns whichever
     * instance is current, so a reference taken before a reconnect can point to a destroyed
     * manager.
     */
    private BillingManager mBillingManager;
    /**
     * Keyed by SKU and filled by fetchSubMonthInfo. buySub refuses to purchase while the map is
     * empty or lacks the requested SKU.
     */
    private Map<String, SkuDetails> mSkuDetailsMap;

    /**
     * Latest SkuDetails from fetchSubMonthInfo; its first entry supplies the price, currency and
     * SKU sent with the success analytics in updateSubInfo.
     */
    private List<SkuDetails> mSkuDetailsList = new ArrayList<>();
    /**
     * theaterType and fromSubType are read from the intent in onCreate and dereferenced without
     * null checks throughout, so callers must pass the sub_name and subscribe_from extras. An
     * empty theaterType selects the analytics calls that carry no resource name.
     */
    private String theaterType;
    private String fromSubType;
    /**
     * SKU and token of the last purchase reported to onPurchasesUpdated. A non-empty mSku that
     * differs from the requested SKU sends buySub through the presenter's change check instead of
     * a plain purchase.
     */
    private String mSku;
    private String mPurchaseToken;
    private SkuDetails mSkuDetails;


    /**
     * Created in initView; it must exist before buySub, updateSubInfo or checkBuySub run.
     */
    private SubcriptPresent subcriptPresent;

    // 0: click lock released, 2: leave the page after a successful purchase, 3: close the page
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, so it can start activities and finish this one. Message 2
            // is posted by updateSubInfo 1000 ms after a successful purchase.
            switch (msg.what) {
                case 0:
                    isonclick = false;
                    break;
                case 2:
                    // Leaving after success mirrors the non-ad branch of openUnity: keyboard opens
                    // UnityInitactivity with no transition animation, launch returns RESULT_OK
                    // (-1) to the caller, and any other source just finishes.
                    if (fromSubType.equalsIgnoreCase("keyboard")) {
                        startActivity(new Intent(SubscriptionAbTestBActivity.this, UnityInitactivity.class));
                        overridePendingTransition(0, 0);
                        finish();
                    } else if (fromSubType.equalsIgnoreCase("launch")) {
                        setResult(-1);
                        finish();
                    } else {
                        finish();
                    }
                    break;
                case 3:
                    // Sets the same sticker flag that openUnity sets before the page closes.
                    Constant.isShowSticker = true;
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created only when fromSubType is edit_avatar; openUnity touches it only for that same
     * source.
     */
    private InterstitialAd mInterstitialAd;
    private int appStatus = 0;
    private boolean mIsFirstOpen;

    /**
     * Set in initGoogle. It is 1 on the launch that first finds the BemojiFirst preference unset
     * and 0 on every later launch.
     */
    private int firstType = 0;
    private boolean isClose = false;

    /**
     * True when the purchase was started from the close dialog and false when it was started from
     * the continue button. updateSubInfo uses it to choose between the sub_dialog_b_sucess and
     * m_3d_1999_s0_b_sucess analytics labels.
     */
    private boolean isContinueDialog = false;

    /**
     * The order of setup matters. The layout and the ButterKnife bind come first because every
     * later step uses bound views. fromSubType is read before initBanner and the ad branch use it.
     * initGoogle starts billing before the carousel is built, so the SKU lookup runs while the
     * page is being drawn.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_abtest_b);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // Tints the status bar black at an alpha of 50 out of 255.
        showStatusBar(Color.argb(50, 0, 0, 0));
        Intent intent = getIntent();
        theaterType = intent.getStringExtra("sub_name");
        fromSubType = intent.getStringExtra("subscribe_from");
        appStatus = SharedPreferencesUtil.share().getInt(SharedPreferencesUtil.BEMOJI_SUB_STATE);
        // An empty sub_name means the page was not opened for a specific resource, so the event
        // without theaterType is logged. A missing extra makes this line throw
        // NullPointerException.
        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "m_3d_1999_s0_b_show");
        } else {
            DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "m_3d_1999_s0_b_show");
        }
        DipperStatisticsHelper.eventEnterAppsSubscribe(fromSubType, "m_3d_1999_s0_b_show");

        initGoogle();
        initView();
        initBanner();
        // Only the edit_avatar source preloads an interstitial. openUnity shows it when the user
        // closes the page, and onAdClosed then finishes the activity, so for this source the ad
        // sits between declining and leaving.
        if (fromSubType.equalsIgnoreCase("edit_avatar")) {
            LogUtil.d("加载插屏广告");
            this.mInterstitialAd = new InterstitialAd(this);
            this.mInterstitialAd.setAdUnitId(getResources().getString(R.string.bemoji_create_interstitial));
            this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            this.mInterstitialAd.setAdListener(new AdListener() {
                // Closing the ad is where the edit_avatar path finishes. It sets
                // SELECT_UNITY_ACTION to 1, just as openUnity does when no ad was loaded.
                public void onAdClosed() {
                    Constant.SELECT_UNITY_ACTION = 1;
                    finish();
                }

                public void onAdLoaded() {
                    LogUtil.d("加载插屏广告===成功");
                }

                public void onAdFailedToLoad(int errorCode) {
                    LogUtil.d("加载插屏广告===失败==" + errorCode);

                }

                public void onAdOpened() {
                }

                public void onAdClicked() {
                }

                public void onAdLeftApplication() {
                }
            });
        }
        showPolicy(getResources().getString(R.string.s_android_sub_1st_week));
    }

    /**
     * Turns the last occurrences of Terms of Service and Privacy Policy in the given text into
     * colored, tappable links that open WebActivity with the terms or the privacy type. The string
     * must contain both phrases exactly; otherwise lastIndexOf returns -1 and setSpan rejects the
     * negative range with an exception.
     */
    private void showPolicy(String string) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // isFastDoubleClick(600) swallows a second tap that falls inside its window, so
                // one tap opens one WebActivity.
                if (!AppUtil.isFastDoubleClick(600)) {
                    Intent i = new Intent(SubscriptionAbTestBActivity.this, WebActivity.class);
                    i.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.TERMS");
                    startActivity(i);
                }
            }
        };

        // Example: for "Read our Terms of Service", i is 9 and j is 9 + 16 = 25, so the span
        // covers exactly the phrase. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when
        // text is inserted at its edges.
        int i = string.lastIndexOf("Terms of Service");
        int j = string.lastIndexOf("Terms of Service") + "Terms of Service".length();
        spanBuilder.setSpan(clickableSpan, i, j, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(spanBuilder);
        // The color span is added after setText. It still appears because the final setText below
        // passes the builder with all spans attached.
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#6CC5FB")), i, j, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!AppUtil.isFastDoubleClick(600)) {
                    Intent i = new Intent(SubscriptionAbTestBActivity.this, WebActivity.class);
                    i.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.PRIACY");
                    startActivity(i);
                }
            }
        };
        int i1 = string.lastIndexOf("Privacy Policy");
        int i2 = string.lastIndexOf("Privacy Policy") + "Privacy Policy".length();
        spanBuilder.setSpan(clickableSpan2, i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(spanBuilder);
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#6CC5FB")), i1, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links
        // render but do not respond.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPolicy.setText(spanBuilder);

    }


    /**
     * The presenter is created here, so buySub and updateSubInfo depend on onCreate having called
     * initView. The back arrow is made visible but keeps the 0.2 alpha that initGoogle set.
     */
    private void initView() {
        subcriptPresent = new SubcriptPresent(this);
        ivToolBarLeft.setVisibility(View.VISIBLE);
    }

    static Point size;
    static float density;
    /**
     * Enables auto-advance in onVideoProgress. It is true only when fromSubType matched none of
     * the known sources in initBanner.
     */
    private boolean isScrollProcess = false;

    /**
     * Sizes the carousel and the views stacked over it from the screen width and attaches
     * horizontal paging. Two paths keep the page indicator in step: the scroll listener when a
     * page settles, and the adapter's progress callback, which can advance to the next page.
     */
    private void initBanner() {
        // Both heights scale with the screen width and are truncated by integer division. For a
        // 1080 px wide screen, mHeight is 1080*1260/1123 = 1211 and mHeight2 is 1080*813/1125 =
        // 780.
        int mHeight = DevUtil.getScreenWidth(this) * 1260 / 1123;
        int mHeight2 = DevUtil.getScreenWidth(this) * 813 / 1125;
        LogUtil.d("mHeight==" + mHeight);
        RelativeLayout.LayoutParams mLlp1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mHeight);
        mLlp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The carousel is pinned to the top of its RelativeLayout at full width and mHeight tall.
        // The overlays below are positioned by top margins measured from that same top edge.
        mVpVideo.setLayoutParams(mLlp1);

        RelativeLayout.LayoutParams mLlp2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The coin row starts 120 px above the bottom of the carousel; with mHeight 1211 its top
        // margin is 1091.
        mLlp2.setMargins(0, mHeight - 120, 0, 0);
        llCoin.setLayoutParams(mLlp2);

        // Screens taller than 640 dp place the caption at mHeight - 330 and shorter ones at
        // mHeight - 390, which is 881 against 821 when mHeight is 1211. setSubPoint uses the same
        // threshold, so later page changes keep matching offsets.
        if (DevUtil.px2dip(this, DevUtil.getScreenHegith(this)) > 640) {
            RelativeLayout.LayoutParams mLlp3 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mLlp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mLlp3.setMargins(0, mHeight - 330, 0, 0);
            textVideoDes.setLayoutParams(mLlp3);
        } else {
            RelativeLayout.LayoutParams mLlp3 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mLlp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mLlp3.setMargins(0, mHeight - 390, 0, 0);
            textVideoDes.setLayoutParams(mLlp3);
        }

        RelativeLayout.LayoutParams mLlp5 = new RelativeLayout.LayoutParams(
                DevUtil.getScreenWidth(this),
                mHeight2);
        mLlp5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The background image spans the full screen width and is mHeight2 tall. It overlaps the
        // last 100 px of the carousel.
        mLlp5.setMargins(0, mHeight - 100, 0, 0);
        imageBg.setLayoutParams(mLlp5);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A horizontal LinearLayoutManager lays the pages side by side. findSnapView and
        // getPosition in the scroll listener depend on this same manager instance.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVpVideo.setLayoutManager(linearLayoutManager);


        // PagerSnapHelper makes each fling settle on exactly one page, which is what lets the idle
        // handler below treat the snapped view as the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mVpVideo);

        mVpVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so the indicator and the video start change once
                // per settled page rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View v = snapHelper.findSnapView(linearLayoutManager);
                    if (v != null) {
                        int i = linearLayoutManager.getPosition(v);
                        // The adapter gets the raw adapter position, so it can start the video for
                        // that exact item.
                        adapterVideoList.setStartVideo(i);
                        // Positions are folded onto the nine indicator dots. For example, position
                        // 11 gives 11 % 9 = 2, which selects the third dot and caption. The chain
                        // below calls setSubPoint with the remainder for every value from 0 to 8.
                        int danqian = i % 9;
                        if (danqian == 0) {
                            setSubPoint(0);
                        } else if (danqian == 1) {
                            setSubPoint(1);
                        } else if (danqian == 2) {
                            setSubPoint(2);
                        } else if (danqian == 3) {
                            setSubPoint(3);
                        } else if (danqian == 4) {
                            setSubPoint(4);
                        } else if (danqian == 5) {
                            setSubPoint(5);
                        } else if (danqian == 6) {
                            setSubPoint(6);
                        } else if (danqian == 7) {
                            setSubPoint(7);
                        } else if (danqian == 8) {
                            setSubPoint(8);
                        }
                    }
                }
            }
        });
        adapterVideoList = new AdapterRecyclerView(this);
        mVpVideo.setAdapter(adapterVideoList);
        mVpVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // The null checks skip pages that have no player and the case where no video is
                // current; the match itself compares the current player's URL with the detached
                // page's data source.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    int screen = Jzvd.CURRENT_JZVD.screen;
                }
            }
        });

        // The entry source picks the starting page and indicator: suit 1, character 2, avatar and
        // photo_banner 3, sticker 4, the photo sources 5, video 6, filter 7, and remove_ad and
        // watermark 8. pta stays on page 0 without updating the indicator, and only an
        // unrecognized source turns on auto-advance. setSubPoint runs at once, so the indicator is
        // right before the smooth scroll settles; the idle listener then selects the same page
        // again.
        if (fromSubType.equalsIgnoreCase("suit")) {
            mVpVideo.smoothScrollToPosition(1);
            setSubPoint(1);
        } else if (fromSubType.equalsIgnoreCase("pta")) {

        } else if (fromSubType.equalsIgnoreCase("character")) {
            mVpVideo.smoothScrollToPosition(2);
            setSubPoint(2);

        } else if (fromSubType.equalsIgnoreCase("avatar")) {
            mVpVideo.smoothScrollToPosition(3);
            setSubPoint(3);
        } else if (fromSubType.equalsIgnoreCase("photo_banner")) {
            mVpVideo.smoothScrollToPosition(3);
            setSubPoint(3);
        } else if (fromSubType.equalsIgnoreCase("sticker")) {
            mVpVideo.smoothScrollToPosition(4);
            setSubPoint(4);

        } else if (fromSubType.equalsIgnoreCase("video")) {
            mVpVideo.smoothScrollToPosition(6);
            setSubPoint(6);

        } else if (fromSubType.equalsIgnoreCase("photo")) {
            mVpVideo.smoothScrollToPosition(5);
            setSubPoint(5);
        } else if (fromSubType.equalsIgnoreCase("photo_filter")) {
            mVpVideo.smoothScrollToPosition(5);
            setSubPoint(5);
        } else if (fromSubType.equalsIgnoreCase("photo_frame")) {
            mVpVideo.smoothScrollToPosition(5);
            setSubPoint(5);
        } else if (fromSubType.equalsIgnoreCase("photo_background")) {
            mVpVideo.smoothScrollToPosition(5);
            setSubPoint(5);
        } else if (fromSubType.equalsIgnoreCase("filter")) {
            mVpVideo.smoothScrollToPosition(7);
            setSubPoint(7);

        } else if (fromSubType.equalsIgnoreCase("remove_ad")) {
            mVpVideo.smoothScrollToPosition(8);
            setSubPoint(8);
        } else if (fromSubType.equalsIgnoreCase("watermark")) {
            mVpVideo.smoothScrollToPosition(8);
            setSubPoint(8);
        } else {
            isScrollProcess = true;
        }

        // Each page has its own progress threshold, between 91 and 97, at which the carousel moves
        // to position + 1, and only while isScrollProcess is on. Example: position 12 is page 12 %
        // 9 = 3, so it advances when progress reaches 97, to position 13, which shows page 4.
        // Because of the modulo, positions beyond 8 reuse the same thresholds.
        adapterVideoList.setActionCallBlack(new AdapterRecyclerView.videoProcess() {
            @Override
            public void onVideoProgress(int progress, int position) {
                LogUtil.d("progress==" + progress + "position==" + position);
                int danqian = position % 9;
                if (danqian == 0) {
                    if (progress >= 94) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(position + 1);
                        }
                    }
                } else if (danqian == 1) {
                    if (progress >= 94) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(position + 1);

                        }
                    }
                } else if (danqian == 2) {
                    if (progress >= 93) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(position + 1);

                        }
                    }
                } else if (danqian == 3) {
                    if (progress >= 97) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(position + 1);

                        }
                    }
                } else if (danqian == 4) {
                    if (progress >= 94) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(position + 1);
                        }
                    }
                } else if (danqian == 5) {
                    if (progress >= 94) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(position + 1);

                        }
                    }
                } else if (danqian == 6) {
                    if (progress >= 97) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(position + 1);

                        }
                    }
                } else if (danqian == 7) {
                    if (progress >= 96) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(position + 1);

                        }
                    }
                } else if (danqian == 8) {
                    if (progress >= 91) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(position + 1);

                        }
                    }
                }
            }
        });


    }

    /**
     * Back never finishes the activity directly, because super.onBackPressed is not called. The
     * close dialog decides instead, through continueSub or closeSub. It is the same dialog, with
     * the same show analytics, that the toolbar icon opens.
     */
    @Override
    public void onBackPressed() {
        CloseSubSureDialog mMyDialog = CloseSubSureDialog.newInstance(1);
        mMyDialog.show(getFragmentManager(), "OK");
        mMyDialog.setActionCallBlack(this);
        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "sub_dialog_b_show");
        } else {
            DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "sub_dialog_b_show");
        }
    }

    /**
     * Leaves the page after the user declines. For edit_avatar it shows the preloaded interstitial
     * if it is ready and lets onAdClosed finish the page; otherwise it sets SELECT_UNITY_ACTION to
     * 1 and finishes now. Other sources leave the same way as Handler message 2.
     */
    private void openUnity() {
        Constant.isShowSticker = true;
        if (this.fromSubType.equalsIgnoreCase("edit_avatar")) {
            // mInterstitialAd is non-null here because onCreate creates it under the same
            // edit_avatar condition.
            if (this.mInterstitialAd.isLoaded()) {
                this.mInterstitialAd.show();
            } else {
                LogUtil.d("加载插屏广告===失败");
                LogUtil.d("The interstitial wasn't loaded yet.");
                Constant.SELECT_UNITY_ACTION = 1;
                finish();
            }
        } else {
            if (this.fromSubType.equalsIgnoreCase("keyboard")) {
                SubscriptionAbTestBActivity.this.startActivity(new Intent(SubscriptionAbTestBActivity.this, UnityInitactivity.class));
                overridePendingTransition(0, 0);
                finish();
            } else if (fromSubType.equalsIgnoreCase("launch")) {
                // -1 is Activity.RESULT_OK.
                SubscriptionAbTestBActivity.this.setResult(-1);
                finish();
            } else {
                finish();
            }
            LogUtil.d("fromSubType==" + fromSubType);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Checks a purchase in order: a 1000 ms double-tap filter, the network, the billing
     * connection, the purchase-query state, and then the SKU details. Each failing check shows a
     * failure toast and returns, except the purchase-query check, which re-queries and then
     * carries on.
     */
    private void buySub(String sku) {
        if (AppUtil.isFastDoubleClick(1000)) {
            return;
        }
        // A false result from isNetworkUnavailable is treated here as having no network.
        if (!isNetworkUnavailable()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_common_network_disconnected));
            return;
        }

        // While billing setup has not finished, the manager is rebuilt and this tap is dropped.
        // The user has to tap again after onBillingClientSetupFinished moves the state to 2.
        if (isConnectFailed()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            reconnect();
            return;
        }

        // Since PURCHASE_STATE_CONNECTED_SUCCESS is 2 and 2 < 4 holds, isGetPurchaseFailed is true
        // only while the state equals 2, meaning setup is done but no purchase update has arrived.
        // Purchases are re-queried and a toast is shown, but the purchase below still proceeds.
        if (isGetPurchaseFailed()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            queryPurchase();
        }
        // SkuDetails must already have arrived from fetchSubMonthInfo; before that the map is
        // empty and the tap ends in a failure toast.
        if (mSkuDetailsMap != null && mSkuDetailsMap.size() > 0) {
            if (TextUtils.isEmpty(sku)) {
                ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
                return;
            }
            // Only a SKU that is present in the map can be bought, so details fetched for other
            // SKUs still block the purchase.
            SkuDetails skuDetail = mSkuDetailsMap.get(sku);

            if (skuDetail == null) {
                ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
                return;
            }
            // A SKU different from the one already owned goes through the presenter, whose answer
            // comes back in checkBuySubResult. The same SKU, or no earlier purchase, starts a
            // plain subscription flow at once.
            if (!sku.equals(mSku) && !TextUtils.isEmpty(mSku)) {
                SubUpdateInfo subUpdateInfo = new SubUpdateInfo();
                SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
                dataBean.setPackage_name("com.telmetia.bmoji");
                dataBean.setSku(mSku);
                dataBean.setToken(mPurchaseToken);
                subUpdateInfo.setData(dataBean);
                subcriptPresent.checkBuySub(mSku, mPurchaseToken, sku);
            } else {
                LogUtil.d("buySubscribe", "initiatePurchaseFlow-01");
                // isPurchaseSub is set before every purchase flow starts: here, in
                // checkBuySubResult and in changeSubscribe.
                isPurchaseSub = true;
                getBillingManager().initiatePurchaseFlow(sku, BillingClient.SkuType.SUBS);
            }
        } else {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
        }
    }

    private boolean isGetPurchaseFailed() {
        return mPurchaseState == PURCHASE_STATE_CONNECTED_SUCCESS && mPurchaseState < PURCHASE_STATE_UPDATE_SUCCESS;
    }

    /**
     * True from creation or reconnect until onBillingClientSetupFinished runs, and also for state
     * 1.
     */
    private boolean isConnectFailed() {
        return mPurchaseState == PURCHASE_STATE_CONNECTED_START || mPurchaseState == PURCHASE_STATE_CONNECTED_FAILED;
    }

    /**
     * Drops any existing manager and connects again. Resetting the state to START keeps buySub in
     * its reconnect branch until setup succeeds again.
     */
    private void reconnect() {
        if (mBillingManager != null) {
            if (mBillingManager != null) {
                mBillingManager.destroy();
            }
            mBillingManager = null;
        }
        mBillingManager = new BillingManager(SubscriptionAbTestBActivity.this, mBillingUpdatesListener);
        mPurchaseState = PURCHASE_STATE_CONNECTED_START;
    }

    /**
     * Without a manager, creating one starts setup, which ends in onBillingClientSetupFinished.
     * With a manager, it asks that manager to query purchases.
     */
    private void queryPurchase() {
        if (mBillingManager == null) {
            mBillingManager = new BillingManager(SubscriptionAbTestBActivity.this, mBillingUpdatesListener);
        } else {
            mBillingManager.queryPurchases();
        }
    }

    /**
     * Presenter callback. An active subscription clears the stored product ID; otherwise productId
     * is stored, but only when the continue button has set sku_id.
     */
    @Override
    public void showSubSubcessUsbid(boolean isSub, String productId) {
        if (isSub) {
            PreferenceManager.getInstance().setBoomojiProductID("");
            if (firstType == 1) {
            }
        } else {
            if (!sku_id.equals("")) {
                PreferenceManager.getInstance().setBoomojiProductID(productId);
            }
        }
    }


    /**
     * The presenter's answer to the checkBuySub call from buySub. When allowChange is true,
     * changeSubscribe replaces the owned SKU; otherwise newSku is bought as a fresh subscription.
     */
    @Override
    public void checkBuySubResult(String newSku, boolean allowChange) {
        if (allowChange) {
            changeSubscribe(newSku);
        } else {
            isPurchaseSub = true;
            LogUtil.d("buySubscribe", "checkBuySubResult initiatePurchaseFlow");
            getBillingManager().initiatePurchaseFlow(newSku, BillingClient.SkuType.SUBS);
        }
    }


    /**
     * Passes the owned mSku as the old SKU, so the billing manager starts a change from it to
     * newSku rather than a separate purchase. mSku must be set, and buySub only reaches this path
     * when it is non-empty.
     */
    private void changeSubscribe(String newSku) {
        LogUtil.d("buySubscribe", "changeSubscribe sku: " + newSku);
        isPurchaseSub = true;
        ArrayList<String> oldSkus = new ArrayList<>();
        oldSkus.add(mSku);
        LogUtil.d("buySubscribe", "changeSubscribe mSku: " + mSku);
        getBillingManager().initiatePurchaseFlow(newSku, oldSkus, BillingClient.SkuType.SUBS);
    }


    private boolean isPurchaseSub;

    /**
     * Handles a purchase reported by onPurchasesUpdated. With sku_id set, it shows a success
     * toast, sets the purchase flag, posts a SubChangeEvent for most sources, logs analytics, asks
     * the presenter to verify the weekly purchase and schedules Handler message 2 to leave after
     * 1000 ms. With sku_id empty, it passes the purchase to the presenter's setUpdatePurchase
     * instead.
     */
    private void updateSubInfo(final SubPayBean subPayBean) {
        SubUpdateInfo subUpdateInfo = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
        dataBean.setPackage_name(subPayBean.getPackageName());
        dataBean.setSku(subPayBean.getProductId());
        dataBean.setToken(subPayBean.getPurchaseToken());
        subUpdateInfo.setData(dataBean);
        if (!sku_id.equals("")) {
            ToastUtil.showSuccessToast(this, getResources().getString(R.string.s_sub_success_content));
            PreferenceManager.getInstance().setSubPurchase(true);
            SubChangeEvent subChangeEvent = new SubChangeEvent();
            subChangeEvent.setAvatarPath(true);
            LogUtil.d("fromSubType==" + fromSubType);
            // The avatar, suit, character and top sources get no SubChangeEvent here.
            if (!fromSubType.equalsIgnoreCase("avatar") && !fromSubType.equalsIgnoreCase("suit") && !fromSubType.equalsIgnoreCase("character") && !fromSubType.equalsIgnoreCase("top")) {
                EventBus.getDefault().post(subChangeEvent);
            }
            // Analytics and re-verification run only for the weekly SKU. The analytics label
            // depends on isContinueDialog, and both branches need SkuDetails to have been fetched.
            if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY05)) {
                if (isContinueDialog) {
                    if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                        if (!theaterType.equalsIgnoreCase("")) {
                            DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "sub_dialog_b_sucess");
                        } else {
                            DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "sub_dialog_b_sucess");
                        }
                        AppsFlyerSubInfo bean = new AppsFlyerSubInfo();
                        // getPriceAmountMicros is divided by 1000 * 10000 = 10,000,000 and
                        // truncated to int; for example, 59,990,000 micros gives 5.
                        bean.setSub_price((int) (mSkuDetailsList.get(0).getPriceAmountMicros() / (1000 * 10000)));
                        bean.setPriceType(mSkuDetailsList.get(0).getPriceCurrencyCode());
                        bean.setContent_id(mSkuDetailsList.get(0).getSku());
                        DipperStatisticsHelper.WeeklyAppsFlyerSucess(bean, "sub_dialog_b_sucess");
                    }
                } else {
                    if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                        if (!theaterType.equalsIgnoreCase("")) {
                            DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "m_3d_1999_s0_b_sucess");
                        } else {
                            DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "m_3d_1999_s0_b_sucess");
                        }

                        AppsFlyerSubInfo bean = new AppsFlyerSubInfo();
                        bean.setSub_price((int) (mSkuDetailsList.get(0).getPriceAmountMicros() / (1000 * 10000)));
                        bean.setPriceType(mSkuDetailsList.get(0).getPriceCurrencyCode());
                        bean.setContent_id(mSkuDetailsList.get(0).getSku());
                        DipperStatisticsHelper.WeeklyAppsFlyerSucess(bean, "m_3d_1999_s0_b_sucess");
                    }
                }
                // Verifies using the token of the purchase just reported, as copied into dataBean.
                subcriptPresent.onlyCheckBuySub(BEMOJI_NEW_WEEKLY05, dataBean.getToken());
            }
            // dipFromType moves from 1, which was set when the purchase started, to 2.
            mHandler.sendEmptyMessageDelayed(2, 1000);
            dipFromType = 2;
        } else {
            subcriptPresent.setUpdatePurchase(subUpdateInfo, subPayBean.getProductId());
        }
    }


    /**
     * Builds the SKU map and the billing manager; when the manager's setup finishes,
     * mBillingUpdatesListener triggers fetchSubMonthInfo. It also records whether this is the
     * first launch that finds the BemojiFirst preference unset: that launch sets the preference
     * and gets firstType 1, and later launches get 0.
     */
    private void initGoogle() {
        // Dims the back arrow to 20% opacity.
        ivToolBarLeft.setAlpha(0.2f);

        mSkuDetailsMap = new ArrayMap<>();

        mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        if (!PreferenceManager.getInstance().getBemojiFirst()) {
            PreferenceManager.getInstance().setBemojiFirst(true);
            firstType = 1;
        } else {
            firstType = 0;
        }
    }

    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }


    /**
     * All the BillingProvider status queries report false; this page keeps no entitlement state of
     * its own.
     */
    @Override
    public boolean isTankFull() {
        return false;
    }

    @Override
    public void onError() {

    }

    @Override
    public boolean isPremiumPurchased() {
        return false;
    }

    @Override
    public boolean isGoldMonthlySubscribed() {
        return false;
    }

    @Override
    public boolean isGoldYearlySubscribed() {
        return false;
    }

    /**
     * Queries details for the single weekly SKU. The callback ignores responseCode and acts only
     * on a non-empty list: it replaces mSkuDetailsList, adds each entry to mSkuDetailsMap by SKU,
     * and copies the first entry's price, currency and SKU. Example: 19,990,000 micros divided by
     * 1,000,000 gives a weeklyPrice of 19, with the fraction truncated.
     */
    private void fetchSubMonthInfo() {
        List<String> skuList = new ArrayList<>();
        skuList.add(BEMOJI_NEW_WEEKLY05);
        getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.SUBS, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@BillingClient.BillingResponse int responseCode, List<SkuDetails> skuDetailsList) {
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    if (mSkuDetailsList != null) {
                        mSkuDetailsList.clear();
                    }
                    mSkuDetailsList.addAll(skuDetailsList);
                    for (final SkuDetails skuDetail : skuDetailsList) {
                        mSkuDetailsMap.put(skuDetail.getSku(), skuDetail);
                    }
                    weeklyPrice = (int) (skuDetailsList.get(0).getPriceAmountMicros() / (1000 * 1000));
                    weeklyPriceType = skuDetailsList.get(0).getPriceCurrencyCode();
                    weeklyProductId = skuDetailsList.get(0).getSku();

                    LogUtil.d("weeklyPriceType-==" + weeklyPriceType + "weeklyProductId==" + weeklyProductId + "weeklyPrice===" + weeklyPrice);

                }
            }
        });
    }


    private String weeklyPriceType;
    private int weeklyPrice;
    private String weeklyProductId;

    private int dipFromType;



    /**
     * Billing callbacks. Each one updates mPurchaseState, which buySub reads on the next tap.
     */
    private BillingManager.BillingUpdatesListener mBillingUpdatesListener = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {
            // SKU details are fetched only after setup, because querySkuDetailsAsync needs a
            // connected client. The state becomes 2 right after the query is sent, not when its
            // answer arrives.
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
            // Every update counts as state 4, including one that this page then ignores.
            mPurchaseState = PURCHASE_STATE_UPDATE_SUCCESS;
            // The update is handled only when this activity, matched by its fully qualified class
            // name, is on top and the list is non-empty. Renaming or moving the class without
            // changing this string would stop purchase handling with no error.
            if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestBActivity") && purchaseList.size() > 0) {
                // When there are several purchases, the SKU and token of the last one are kept.
                for (Purchase purchase : purchaseList) {
                    LogUtil.d("BillingUpdatesListener",
                            "SubscriptionActivity, onPurchasesUpdated, Purchase: " + purchase.toString());
                    mSku = purchase.getSku();
                    mPurchaseToken = purchase.getPurchaseToken();
                }
                SubPayBean subPayBean = new SubPayBean();
                subPayBean.setProductId(mSku);
                subPayBean.setPurchaseToken(mPurchaseToken);
                // The package name stored with the purchase is a fixed string, not one read from
                // the context.
                subPayBean.setPackageName("com.telmetia.bmoji");
                updateSubInfo(subPayBean);
            }
        }

        @Override
        public void onPurchasesCancelled() {
            // Only records the cancel and shows a toast; the page stays open for another attempt.
            mPurchaseState = PURCHASE_STATE_UPDATE_CANCEL;
            ToastUtil.showSuccessToast(SubscriptionAbTestBActivity.this, getResources().getString(R.string.s_cancel_p));
        }

        @Override
        public void onBillingConnectedFailed(@BillingClient.BillingResponse int errorCode) {
            // Sets state 3, which isConnectFailed does not cover. The purchase flag is cleared
            // only when this page is on top.
            mPurchaseState = PURCHASE_STATE_UPDATE_FAILED;
            if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestBActivity")) {
                PreferenceManager.getInstance().setSubPurchase(false);
            }
        }
    };


    /**
     * Releases the billing connection and every Jzvd player so that neither outlives the page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        Jzvd.releaseAllVideos();
    }

    /**
     * Both layouts select the same dot and caption for a page and differ only in the caption
     * offsets. The 640 dp split matches the one in initBanner.
     */
    private void setSubPoint(int danqian) {
        if (DevUtil.px2dip(this, DevUtil.getScreenHegith(this)) > 640) {
            setSubBigPoint(danqian);
        } else {
            setSmallPoint(danqian);
        }
    }

    /**
     * Short-screen variant. The caption is placed at mHeight - 390 px for most pages, mHeight -
     * 290 for pages 3 and 8, and mHeight - 380 for page 7; on a 1080 px wide screen, mHeight is
     * 1211, so page 3's caption margin is 921. Exactly one of the nine dots gets
     * sub_icon_selected, and values outside 0 to 8 change nothing.
     */
    private void setSmallPoint(int danqian) {
        int mHeight = DevUtil.getScreenWidth(this) * 1260 / 1123;

        RelativeLayout.LayoutParams mLlp3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Each case sets the caption text, the caption margin and the dot at the same index, and
        // marks the other eight dots unselected.
        switch (danqian) {
            case 0:
                mLlp3.setMargins(0, mHeight - 390, 0, 0);

                textVideoDes.setLayoutParams(mLlp3);
                textVideoDes.setText(getResources().getString(R.string.s_sub_p2a));
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 1:
                textVideoDes.setText(getResources().getString(R.string.s_sub_suit));
                mLlp3.setMargins(0, mHeight - 390, 0, 0);

                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 2:
                textVideoDes.setText(getResources().getString(R.string.s_sub_character));
                mLlp3.setMargins(0, mHeight - 390, 0, 0);

                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);

                break;
            case 3:
                textVideoDes.setText(getResources().getString(R.string.s_sub_multi));
                mLlp3.setMargins(0, mHeight - 290, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);

                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 4:
                textVideoDes.setText(getResources().getString(R.string.s_sub_stk));
                mLlp3.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 5:
                textVideoDes.setText(getResources().getString(R.string.s_sub_vid));
                mLlp3.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 6:
                textVideoDes.setText(getResources().getString(R.string.s_sub_photo));
                mLlp3.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 7:
                textVideoDes.setText(getResources().getString(R.string.s_sub_ar));
                mLlp3.setMargins(0, mHeight - 380, 0, 0);

                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 8:
                textVideoDes.setText(getResources().getString(R.string.s_sub_removead));
                mLlp3.setMargins(0, mHeight - 290, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);

                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_selected);
                break;
            default:
                break;
        }

    }

    /**
     * Tall-screen variant of setSmallPoint. Captions sit at mHeight - 320, or at mHeight - 260 for
     * pages 3 and 8; with mHeight 1211 those are 891 and 951.
     */
    private void setSubBigPoint(int danqian) {
        int mHeight = DevUtil.getScreenWidth(this) * 1260 / 1123;

        RelativeLayout.LayoutParams mLlp3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlp3.addRule(RelativeLayout.CENTER_HORIZONTAL);


        switch (danqian) {
            case 0:
                textVideoDes.setText(getResources().getString(R.string.s_sub_p2a));
                mLlp3.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 1:
                textVideoDes.setText(getResources().getString(R.string.s_sub_suit));
                mLlp3.setMargins(0, mHeight - 320, 0, 0);

                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 2:
                textVideoDes.setText(getResources().getString(R.string.s_sub_character));
                mLlp3.setMargins(0, mHeight - 320, 0, 0);

                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 3:
                textVideoDes.setText(getResources().getString(R.string.s_sub_multi));
                mLlp3.setMargins(0, mHeight - 260, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);

                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 4:
                textVideoDes.setText(getResources().getString(R.string.s_sub_stk));
                mLlp3.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 5:
                textVideoDes.setText(getResources().getString(R.string.s_sub_vid));
                mLlp3.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 6:
                textVideoDes.setText(getResources().getString(R.string.s_sub_photo));
                mLlp3.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 7:
                textVideoDes.setText(getResources().getString(R.string.s_sub_ar));
                mLlp3.setMargins(0, mHeight - 320, 0, 0);

                textVideoDes.setLayoutParams(mLlp3);
                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_selected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_unselected);
                break;
            case 8:

                textVideoDes.setText(getResources().getString(R.string.s_sub_removead));
                mLlp3.setMargins(0, mHeight - 260, 0, 0);
                textVideoDes.setLayoutParams(mLlp3);

                imageLoginNameIconOne.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconTwo.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconThree.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFour.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconFive.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSix.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconSeven.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconEight.setImageResource(R.drawable.sub_icon_unselected);
                imageLoginNameIconNine.setImageResource(R.drawable.sub_icon_selected);
                break;
            default:
                break;
        }

    }

    /**
     * Click handler bound by ButterKnife for the toolbar back icon and the continue button.
     */
    @OnClick({R.id.iv_tool_bar_left, R.id.rel_sub_abtest_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon opens the same close dialog as onBackPressed and logs the same show
            // event.
            case R.id.iv_tool_bar_left:
                CloseSubSureDialog mMyDialog = CloseSubSureDialog.newInstance(1);
                mMyDialog.show(getFragmentManager(), "OK");
                mMyDialog.setActionCallBlack(this);

                if (!theaterType.equalsIgnoreCase("")) {
                    DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "sub_dialog_b_show");
                } else {
                    DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "sub_dialog_b_show");
                }

                break;

            case R.id.rel_sub_abtest_continue:
                // Continue marks the purchase as not coming from the dialog and sets sku_id, which
                // updateSubInfo needs in order to take its success path. dipFromType is set after
                // buySub returns, whatever its outcome.
                isContinueDialog = false;
                sku_id = BEMOJI_NEW_WEEKLY05;
                buySub(sku_id);
                dipFromType = 1;
                if (!theaterType.equalsIgnoreCase("")) {
                    DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "m_3d_1999_s0_b_continue");
                } else {
                    DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "m_3d_1999_s0_b_continue");
                }
                break;
        }
    }

    /**
     * Continue from the dialog buys the weekly SKU with isContinueDialog set to true but leaves
     * sku_id unchanged. The continue analytics event is logged only when theaterType is non-empty.
     */
    @Override
    public void continueSub(int index) {
        isContinueDialog = true;
        buySub(BEMOJI_NEW_WEEKLY05);
        dipFromType = 1;
        if (!theaterType.equalsIgnoreCase("")) {
            if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY05)) {
                DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "sub_dialog_b_continue");
            } else {
                DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "sub_dialog_b_continue");
            }
        }

    }

    /**
     * Close from the dialog leaves the page through openUnity, including the interstitial path for
     * edit_avatar.
     */
    @Override
    public void closeSub(int index) {
        openUnity();
    }
}
