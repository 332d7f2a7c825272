/*
 * Shows a subscription paywall with a paged, auto-advancing video carousel and two product cards,
 * and buys either product through BillingManager. onCreate reads the caller's extras, starts
 * billing in initGoogle and lays out the carousel in initBanner. The billing listener fills
 * mSkuDetailsMap and mSkuDetailsList once setup finishes and moves mPurchaseState along. A card
 * tap only records sku_id; the continue button or the exit dialog's continue action calls buySub,
 * which starts a plain purchase or asks the presenter whether to change an existing subscription.
 * A reported purchase goes to updateSubInfo, which logs it and posts a delayed handler message
 * that leaves the screen the way fromSubType asks.
 */
package com.telmetia.boomoji.subscription.abtest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import com.telmetia.boomoji.subscription.dialog.SubOPenDialog;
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
 * Serves as the view for SubcriptPresent, as the BillingProvider that hands out the current
 * BillingManager, and as the callback target of CloseSubSureDialog.
 */
public class SubscriptionAbTestDActivity extends BaseActivityLogin implements SubcriptContract.View, BillingProvider, CloseSubSureDialog.ActionCallBlack {
    @BindView(R.id.iv_tool_bar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.text_des_sub)
    TextView tvPolicy;
    @BindView(R.id.banner)
    RecyclerView mVpVideo;
    @BindView(R.id.text_continue)
    TextView textContinue;
    @BindView(R.id.rel_bmoji_coin)
    RelativeLayout relBmojiCoin;
    /**
     * Set to true right before every purchase flow is launched, whether new or a subscription
     * change.
     */
    private boolean isPurchaseSub;
    //==============================================subscription===================================================
    private Map<String, SkuDetails> mSkuDetailsMap;
    private SkuDetails mSkuDetails;
    private BillingManager mBillingManager;
    /**
     * Product id and token of the last purchase in the most recent onPurchasesUpdated list. A
     * non-empty mSku that differs from the requested product makes buySub ask the presenter about
     * a subscription change instead of buying directly.
     */
    private String mSku;
    private String mPurchaseToken;
    private SubcriptPresent subcriptPresent;
    private SubOPenDialog subOPenDialog;
    private String fromSubType;
    private String theaterType;
    /**
     * Billing progress, one of the PURCHASE_STATE_ constants. It is 0 at start and after
     * reconnect, 2 once setup finishes, and 4, 5 or 3 as purchase callbacks arrive. buySub reads
     * it through isConnectFailed and isGetPurchaseFailed.
     */
    private int mPurchaseState = 0;
    private static final int PURCHASE_STATE_CONNECTED_START = 0;
    private static final int PURCHASE_STATE_CONNECTED_FAILED = 1;
    private static final int PURCHASE_STATE_CONNECTED_SUCCESS = 2;
    private static final int PURCHASE_STATE_UPDATE_FAILED = 3;
    private static final int PURCHASE_STATE_UPDATE_SUCCESS = 4;
    private static final int PURCHASE_STATE_UPDATE_CANCEL = 5;
    /**
     * The two product ids queried from billing. The weekly card selects BEMOJI_NEW_WEEKLY04; the
     * year card, the continue-button default and the exit dialog use BEMOJI_NEW_WEEKLY05.
     */
    public static final String BEMOJI_NEW_WEEKLY04 = "com.telmetia.bemoji.subscription.yearly.d.01";
    public static final String BEMOJI_NEW_WEEKLY05 = "com.telmetia.bemoji.subscription.yearly.d.02";
    /**
     * Product chosen on the cards, empty until a card or the continue button sets it.
     * updateSubInfo treats a non-empty value as a purchase made from this screen, and an empty one
     * as a purchase to forward through setUpdatePurchase.
     */
    public String sku_id = "";
    private String weeklyPriceType;
    private String weeklyProductId;
    private int weeklyPrice;
    private boolean isonclick = false;
    private final int CLICK_TIME = 1 * 1000;
    @BindView(R.id.image_bg)
    ImageView imageBg;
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

    @BindView(R.id.text_video_des)
    TextView textVideoDes;
    @BindView(R.id.text_abtest_weekly)
    TextView textAbtestWeekly;
    @BindView(R.id.text_abtest_year)
    TextView textAbtestYear;
    @BindView(R.id.text_abtest_year_des)
    TextView textAbtestYearDes;

    @BindView(R.id.rel_abtest_weekly)
    RelativeLayout relAbtestWeekly;

    @BindView(R.id.rel_abtest_year)
    RelativeLayout relAbtestYear;
    @BindView(R.id.image_weekly_abtest)
    ImageView imageWeeklyAbtest;
    @BindView(R.id.image_year_abtest)
    ImageView imageYearAbtest;

    @BindView(R.id.ll_coin)
    LinearLayout llCoin;
    @BindView(R.id.rel_des_year)
    ImageView relDesYear;

    @BindView(R.id.rel_year_ab_sub)
    RelativeLayout relYearAbSub;

    @BindView(R.id.text_ab_continue)
    TextView textAbContinue;

    @BindView(R.id.text_year_ab_des)
    TextView textYearAbDes;

    @BindView(R.id.text_week_ab_des)
    TextView textWeekAbDes;


    @BindView(R.id.rel_sub_abtest_continue)
    RelativeLayout relSubAbtestContinue;

    @BindView(R.id.rel_sub_ab_month)
    RelativeLayout relSubAbMonth;

    @BindView(R.id.rel_sub_day)
    RelativeLayout relSubDay;
    @BindView(R.id.rel_sub_month)
    RelativeLayout relSubMonth;
    @BindView(R.id.rel_year_sub)
    RelativeLayout relYearSub;
    @BindView(R.id.text_year_des)
    TextView textYearDes;
    @BindView(R.id.text_week_des)
    TextView textWeekDes;
    @BindView(R.id.scrollow)
    NestedScrollView scrollow;


    /**
     * Set to 1 when a purchase is started and to 2 after a purchase is reported.
     */
    private int dipFromType;
    /**
     * Created in the constructor on the main looper. updateSubInfo posts message 2 to it so the
     * screen is left one second after a purchase.
     */
    private Handler mHandler;
    /**
     * True when the purchase was started from the exit dialog rather than the continue button.
     * updateSubInfo uses it to pick the statistics event names.
     */
    private boolean isContinueDialog;
    AdapterRecyclerView adapterVideoList;

    /**
     * Requires the extras "sub_name" and "subscribe_from": both are compared with equalsIgnoreCase
     * without a null check, so a missing one throws NullPointerException here. Views are bound
     * first because initGoogle and initView touch bound views, and initBanner needs fromSubType to
     * pick the starting page.
     */
    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_abtest_d);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        showStatusBar(Color.argb(50, 0, 0, 0));
        Intent intent = getIntent();
        theaterType = intent.getStringExtra("sub_name");
        fromSubType = intent.getStringExtra("subscribe_from");

        appStatus = SharedPreferencesUtil.share().getInt(SharedPreferencesUtil.BEMOJI_SUB_STATE);

        // An empty sub_name selects the event variant that carries no theater type.
        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, " y_3d_9999_s0_d_show");
        } else {
            DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, " y_3d_9999_s0_d_show");
        }
        DipperStatisticsHelper.eventEnterAppsSubscribe(fromSubType, " y_3d_9999_s0_d_show");
        // initGoogle creates the BillingManager. The product query itself is issued later, from
        // onBillingClientSetupFinished.
        initGoogle();
        initView();

        initBanner();

        // Only callers passing edit_avatar get an interstitial. mInterstitialAd stays null
        // otherwise, and openUnity touches it only on this same path.
        if (fromSubType.equalsIgnoreCase("edit_avatar")) {
            LogUtil.d("加载插屏广告");
            mInterstitialAd = new InterstitialAd(this);

// set the ad unit ID
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.bemoji_create_interstitial));

// Load ads into Interstitial Ads
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    LogUtil.d("加载插屏广告===成功");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    LogUtil.d("加载插屏广告===失败==" + i);
                }

                public void onAdOpened() {
                }

                public void onAdClicked() {
                }

                public void onAdLeftApplication() {
                }

                // Closing the ad is how the edit_avatar path leaves after the exit dialog. It sets
                // Constant.SELECT_UNITY_ACTION to 1 and finishes, the same as openUnity's
                // not-loaded branch.
                public void onAdClosed() {
                    Constant.SELECT_UNITY_ACTION = 1;
                    finish();
                }
            });
        }
        showPolicy(getResources().getString(R.string.s_android_sub_1st_week));

    }

    /**
     * Turns the last "Terms of Service" and the last "Privacy Policy" in the text into coloured
     * links, each opening WebActivity with its own type extra. The text must contain both phrases:
     * lastIndexOf returns -1 for a missing one, and setSpan then throws. For example, if "Terms of
     * Service" starts at index 40, the span covers 40 up to 56.
     */
    private void showPolicy(String policy) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(policy);
        ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap within 600 ms of the previous one is ignored, so a double tap opens only
                // one page.
                if (!AppUtil.isFastDoubleClick(600)) {
                    Intent intentTerms = new Intent(SubscriptionAbTestDActivity.this, WebActivity.class);
                    intentTerms.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.TERMS");
                    SubscriptionAbTestDActivity.this.startActivity(intentTerms);
                }
            }
        };
        int termsOfStart = policy.lastIndexOf("Terms of Service");
        int termsOfEnd = policy.lastIndexOf("Terms of Service") + "Terms of Service".length();
        style.setSpan(termsClick, termsOfStart, termsOfEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(style);
        // The colour span added after this setText still shows, because the last setText below
        // sets the whole builder again.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#6CC5FB")), termsOfStart, termsOfEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!AppUtil.isFastDoubleClick(600)) {
                    Intent intentTerms = new Intent(SubscriptionAbTestDActivity.this, WebActivity.class);
                    intentTerms.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.PRIACY");
                    SubscriptionAbTestDActivity.this.startActivity(intentTerms);
                }
            }
        };
        int privacyStart = policy.lastIndexOf("Privacy Policy");
        int privacyEnd = policy.lastIndexOf("Privacy Policy") + "Privacy Policy".length();
        style.setSpan(privacyClick, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(style);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#6CC5FB")), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes touches to the ClickableSpans. Without it the links would be
        // drawn but would not respond.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPolicy.setText(style);
    }

    /**
     * Creates the presenter that answers through checkBuySubResult and showSubSubcessUsbid. buySub
     * and updateSubInfo both depend on it.
     */
    private void initView() {
        subcriptPresent = new SubcriptPresent(this);
        ivToolBarLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the carousel and the views stacked over it from the screen width, sets up
     * one-page-at-a-time horizontal paging, and picks the first page from fromSubType. On a 1080
     * px wide screen, integer division gives mHeight = 1080*1260/1123 = 1211 and mHeightImg =
     * 1080*813/1125 = 780.
     */
    private void initBanner() {
        int mHeight = (DevUtil.getScreenWidth(this) * 1260) / 1123;
        int mHeightImg = (DevUtil.getScreenWidth(this) * 813) / 1125;
        LogUtil.d("mHeight==" + mHeight);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, mHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mVpVideo.setLayoutParams(layoutParams);

        //coin
        RelativeLayout.LayoutParams layoutparamsCoin = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparamsCoin.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the coin row 120 px above the carousel's bottom edge, for example at 1091 when
        // mHeight is 1211.
        layoutparamsCoin.setMargins(0, mHeight - 120, 0, 0);
        llCoin.setLayoutParams(layoutparamsCoin);

        // The caption's top margin is mHeight-330 when the screen height, after DevUtil.px2dip, is
        // over 640, and mHeight-390 otherwise. setSubPoint later replaces it with per-page values.
        if (DevUtil.px2dip(this, DevUtil.getScreenHegith(this)) > 640) {
            RelativeLayout.LayoutParams layoutparamsVideo = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutparamsVideo.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutparamsVideo.setMargins(0, mHeight - 330, 0, 0);
            textVideoDes.setLayoutParams(layoutparamsVideo);
        } else {
            RelativeLayout.LayoutParams layoutparamsVideo = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutparamsVideo.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutparamsVideo.setMargins(0, mHeight - 390, 0, 0);
            textVideoDes.setLayoutParams(layoutparamsVideo);
        }


        // The background image spans the full screen width and starts 100 px above the carousel's
        // bottom edge, so the two overlap.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(DevUtil.getScreenWidth(this), mHeightImg);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.setMargins(0, mHeight - 100, 0, 0);
        imageBg.setLayoutParams(layoutParams2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVpVideo.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper makes each fling settle on exactly one item, so findSnapView below
        // returns the page in view.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mVpVideo);
        mVpVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops. The snapped item's adapter position starts that
                // item's video. The position modulo 9 picks one of the nine indicator dots, so
                // position 10 lights the same dot as position 1. Each branch passes on the same
                // value it tests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(linearLayoutManager);
                    if (centerView != null) {
                        int pos = linearLayoutManager.getPosition(centerView);
                        adapterVideoList.setStartVideo(pos);
                        int locatPosition = pos % 9;
                        if (locatPosition == 0) {
                            setSubPoint(0);

                        } else if (locatPosition == 1) {
                            setSubPoint(1);
                        } else if (locatPosition == 2) {
                            setSubPoint(2);
                        } else if (locatPosition == 3) {
                            setSubPoint(3);
                        } else if (locatPosition == 4) {
                            setSubPoint(4);
                        } else if (locatPosition == 5) {
                            setSubPoint(5);
                        } else if (locatPosition == 6) {
                            setSubPoint(6);
                        } else if (locatPosition == 7) {
                            setSubPoint(7);
                        } else if (locatPosition == 8) {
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
                if (jzvd != null && Jzvd.CURRENT_JZVD != null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())
                        && Jzvd.CURRENT_JZVD != null) {
                    int screen = Jzvd.CURRENT_JZVD.screen;
                }
            }
        });

        // A caller from a known feature starts on that feature's page, and isScrollProcess stays
        // false, so the carousel does not auto-advance. "pta" keeps page 0 and also does not
        // auto-advance. Some sources share a page: photo, photo_filter, photo_frame and
        // photo_background all go to page 5.
        if (fromSubType.equalsIgnoreCase("suit")) {

            mVpVideo.smoothScrollToPosition(1);
            setSubPoint(1);
        } else if (fromSubType.equalsIgnoreCase("pta")) {
            // stays on the first page without auto scrolling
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
            // Only an unknown or unlisted source reaches this branch, and it is the only place
            // that enables auto-advance.
            isScrollProcess = true;
        }

        // The adapter reports each page's playback progress. Once the progress reaches that page's
        // threshold, the carousel moves to the next position, but only if isScrollProcess is set.
        // For position 12 the page index is 12 % 9 = 3, so the carousel moves to 13 at progress 97
        // or more. Thresholds range from 91 to 97, depending on the page.
        adapterVideoList.setActionCallBlack(new AdapterRecyclerView.videoProcess() {
            @Override
            public void onVideoProgress(int progress, int positon) {

                LogUtil.d("progress==" + progress + "position==" + positon);
                int locatPosition = positon % 9;
                if (locatPosition == 0) {

                    if (progress >= 94) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(positon + 1);
                        }
                    }


                } else if (locatPosition == 1) {
                    if (progress >= 94) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(positon + 1);
                        }
                    }

                } else if (locatPosition == 2) {
                    if (progress >= 93) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(positon + 1);
                        }
                    }
                } else if (locatPosition == 3) {
                    if (progress >= 97) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(positon + 1);
                        }
                    }
                } else if (locatPosition == 4) {

                    if (progress >= 94) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(positon + 1);
                        }
                    }

                } else if (locatPosition == 5) {

                    if (progress >= 94) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(positon + 1);
                        }
                    }

                } else if (locatPosition == 6) {
                    if (progress >= 97) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(positon + 1);
                        }
                    }
                } else if (locatPosition == 7) {
                    if (progress >= 96) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(positon + 1);
                        }
                    }
                } else if (locatPosition == 8) {
                    if (progress >= 91) {
                        if (isScrollProcess) {
                            mVpVideo.smoothScrollToPosition(positon + 1);
                        }
                    }
                }

            }
        });

    }


    /**
     * Auto-advance switch. It is false from construction until the fallback branch in initBanner
     * sets it.
     */
    private boolean isScrollProcess = false;

    /**
     * Does not call super, so Back never closes the screen directly. It opens the exit dialog,
     * which calls continueSub or closeSub on this activity; the callback is registered right after
     * show.
     */
    @Override
    public void onBackPressed() {
        CloseSubSureDialog customDialog = CloseSubSureDialog.newInstance(2);
        customDialog.show(getFragmentManager(), "OK");
        customDialog.setActionCallBlack(this);
        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "sub_dialog_d_show");
        } else {
            DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "sub_dialog_d_show");
        }
    }


    /**
     * Set only in onCreate, and only for edit_avatar.
     */
    private InterstitialAd mInterstitialAd;//插页广告


    /**
     * Exit path chosen from fromSubType, reached through closeSub. edit_avatar shows the
     * interstitial if it has loaded and leaves when the ad closes. keyboard opens
     * UnityInitactivity with no transition animation, launch returns RESULT_OK to the starting
     * activity, and every other source just finishes. Constant.isShowSticker is set to true on
     * every path.
     */
    private void openUnity() {
        Constant.isShowSticker = true;
        if (fromSubType.equalsIgnoreCase("edit_avatar")) {
            // If the ad has not loaded yet, the screen exits at once with the same
            // SELECT_UNITY_ACTION value that the ad-closed callback sets.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                LogUtil.d("加载插屏广告===失败");
                LogUtil.d("The interstitial wasn't loaded yet.");
                Constant.SELECT_UNITY_ACTION = 1;
                finish();
            }

        } else {
            if (fromSubType.equalsIgnoreCase("keyboard")) {
                Intent intent = new Intent(SubscriptionAbTestDActivity.this, UnityInitactivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else if (fromSubType.equalsIgnoreCase("launch")) {
                setResult(RESULT_OK);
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
     * Runs its checks in order and stops at the first that fails, showing a toast. A repeat call
     * within 1000 ms is dropped silently; the other stops are no network, billing setup not
     * finished, product details not loaded, an empty sku and an unknown sku. If a different
     * product is already owned, the presenter decides how to buy; otherwise the purchase flow
     * starts directly.
     */
    private void buySub(String sku) {
        if (AppUtil.isFastDoubleClick(1000))
            return;
        // The inherited isNetworkUnavailable must return true for the purchase to continue. A
        // false result shows the disconnected toast.
        if (!isNetworkUnavailable()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_common_network_disconnected));
            return;
        } else {
            //==============================================sub===================================================
            if (isConnectFailed()) {
                ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
                reconnect();
                return;
            }
            // There is no return here, so after re-querying purchases the method still goes on to
            // the checks below.
            if (isGetPurchaseFailed()) {
                ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
                queryPurchase();
            }
            //==============================================subscription===================================================
        }
        if (mSkuDetailsMap != null && mSkuDetailsMap.size() > 0) {
            if (TextUtils.isEmpty(sku)) {
                ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
                return;
            }
            if (mSkuDetailsMap.get(sku) == null) {
                ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
                return;
            }
            //====================== update =====================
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
                // Plain purchase, used when nothing is owned yet or the same product is requested
                // again.
                isPurchaseSub = true;
                mBillingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.SUBS);
            }
        } else {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
        }
    }

    /**
     * True only while mPurchaseState is 2, that is, setup has finished and no purchase callback
     * has arrived since.
     */
    private boolean isGetPurchaseFailed() {
        return mPurchaseState == PURCHASE_STATE_CONNECTED_SUCCESS && mPurchaseState < PURCHASE_STATE_UPDATE_SUCCESS;
    }

    /**
     * True before setup completes: state 0 at start or after reconnect, or state 1.
     */
    private boolean isConnectFailed() {
        return mPurchaseState == PURCHASE_STATE_CONNECTED_START || mPurchaseState == PURCHASE_STATE_CONNECTED_FAILED;
    }

    /**
     * Destroys the current BillingManager before creating a new one, so only one connection stays
     * open. mPurchaseState is reset to 0 until the new setup calls onBillingClientSetupFinished.
     */
    private void reconnect() {
        if (mBillingManager != null) {
            if (mBillingManager != null) {
                mBillingManager.destroy();
            }
            mBillingManager = null;
        }
        mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        mPurchaseState = PURCHASE_STATE_CONNECTED_START;
    }

    /**
     * Creates a manager if none exists. Otherwise it asks the existing manager to query purchases,
     * and the result comes back through mBillingUpdatesListener.
     */
    private void queryPurchase() {
        if (mBillingManager == null) {
            mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        } else {
            mBillingManager.queryPurchases();
        }
    }

    /**
     * Presenter's answer about subscription state. An active subscription clears the stored
     * product id; an inactive one stores subscribeNo, but only when a card choice is recorded in
     * sku_id.
     */
    @Override
    public void showSubSubcessUsbid(boolean isSubscribe, String subscribeNo) {
        if (isSubscribe) {
            PreferenceManager.getInstance().setBoomojiProductID("");
            if (firstType == 1) {
            } else {
            }
        } else {
            if (!sku_id.equals(""))
                PreferenceManager.getInstance().setBoomojiProductID(subscribeNo);
        }
    }

    /**
     * Presenter's answer to checkBuySub. True switches the existing subscription through
     * changeSubscribe; false launches a new purchase of sku.
     */
    @Override
    public void checkBuySubResult(String sku, boolean isBuySub) {
        if (isBuySub) {
            changeSubscribe(sku);
        } else {
            isPurchaseSub = true;
            LogUtil.d("buySubscribe", "checkBuySubResult initiatePurchaseFlow");
            mBillingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.SUBS);
        }
    }

    /**
     * update subscription
     *
     * @param sku
     */
    private void changeSubscribe(String sku) {
        // Launches the purchase flow with mSku as the single old product to replace. mSku is
        // already set on this path, because buySub only routes here when mSku is non-empty.
        LogUtil.d("buySubscribe", "changeSubscribe sku: " + sku);
        isPurchaseSub = true;
        ArrayList<String> oldSkus = new ArrayList<>();
        oldSkus.add(mSku);
        LogUtil.d("buySubscribe", "changeSubscribe mSku: " + mSku);
        mBillingManager.initiatePurchaseFlow(sku, oldSkus, BillingClient.SkuType.SUBS);
    }

    /**
     * Handles a reported purchase. With a card choice in sku_id, it confirms success to the user,
     * stores the subscribed flag, notifies other screens, logs statistics for the chosen product,
     * and leaves the screen one second later through handler message 2. With an empty sku_id, it
     * only passes the product id and token to the presenter's setUpdatePurchase.
     */
    private void updateSubInfo(SubPayBean subPayBean) {
        //====================== sku update server  ===========================================================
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
            // SubChangeEvent is posted on the EventBus for every source except avatar, suit,
            // character and top.
            if (!fromSubType.equalsIgnoreCase("avatar") && !fromSubType.equalsIgnoreCase("suit") && !fromSubType.equalsIgnoreCase("character") && !fromSubType.equalsIgnoreCase("top")) {

                EventBus.getDefault().post(subChangeEvent);
            }


            // The statistics read mSkuDetailsList by index: entry 1 for BEMOJI_NEW_WEEKLY04 and
            // entry 0 for BEMOJI_NEW_WEEKLY05. They therefore rely on the order in which the query
            // returned the products.
            if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY04)) {
                if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                    if (!theaterType.equalsIgnoreCase("")) {
                        DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "y_0d_9999_s0_d_sucess");
                    } else {
                        DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "y_0d_9999_s0_d_sucess");
                    }
                    AppsFlyerSubInfo appsFlyerSubInfo = new AppsFlyerSubInfo();
                    appsFlyerSubInfo.setSub_price((int) (mSkuDetailsList.get(1).getPriceAmountMicros() / 10000000));
                    appsFlyerSubInfo.setPriceType(mSkuDetailsList.get(1).getPriceCurrencyCode());
                    appsFlyerSubInfo.setContent_id(mSkuDetailsList.get(1).getSku());
                    DipperStatisticsHelper.WeeklyAppsFlyerSucess(appsFlyerSubInfo, "y_0d_9999_s0_d_sucess");
                }
                // onlyCheckBuySub receives the purchase token whether or not product details were
                // loaded.
                subcriptPresent.onlyCheckBuySub(BEMOJI_NEW_WEEKLY04, dataBean.getToken());
            } else if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY05)) {
                if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                    // isContinueDialog picks the dialog event names instead of the card ones.
                    if (isContinueDialog) {
                        if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                            if (!theaterType.equalsIgnoreCase("")) {
                                DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "sub_dialog_d_sucess");
                            } else {
                                DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "sub_dialog_d_sucess");
                            }
                            AppsFlyerSubInfo appsFlyerSubInfo = new AppsFlyerSubInfo();
                            appsFlyerSubInfo.setSub_price((int) (mSkuDetailsList.get(0).getPriceAmountMicros() / 10000000));
                            appsFlyerSubInfo.setPriceType(mSkuDetailsList.get(0).getPriceCurrencyCode());
                            appsFlyerSubInfo.setContent_id(mSkuDetailsList.get(0).getSku());
                            DipperStatisticsHelper.WeeklyAppsFlyerSucess(appsFlyerSubInfo, "sub_dialog_d_sucess");
                        }
                    } else {
                        if (!theaterType.equalsIgnoreCase("")) {
                            DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "y_3d_9999_s0_d_sucess");
                        } else {
                            DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "y_3d_9999_s0_d_sucess");
                        }
                        AppsFlyerSubInfo appsFlyerSubInfo = new AppsFlyerSubInfo();
                        appsFlyerSubInfo.setSub_price((int) (mSkuDetailsList.get(0).getPriceAmountMicros() / 10000000));
                        appsFlyerSubInfo.setPriceType(mSkuDetailsList.get(0).getPriceCurrencyCode());
                        appsFlyerSubInfo.setContent_id(mSkuDetailsList.get(0).getSku());
                        DipperStatisticsHelper.WeeklyAppsFlyerSucess(appsFlyerSubInfo, "y_3d_9999_s0_d_sucess");
                        subcriptPresent.onlyCheckBuySub(BEMOJI_NEW_WEEKLY05, dataBean.getToken());
                    }
                }
            }
            // mHandler handles message 2 one second later, using the same exits as openUnity's
            // branches without the ad.
            mHandler.sendEmptyMessageDelayed(2, 1000);
            dipFromType = 2;
        } else {
            subcriptPresent.setUpdatePurchase(subUpdateInfo, subPayBean.getProductId());
        }
    }

    //==============================================sub google===================================================
    private BillingManager.BillingUpdatesListener mBillingUpdatesListener = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {
            // Product details are requested just before the state becomes 2. Because the query is
            // asynchronous, buySub can see state 2 while mSkuDetailsMap is still empty, and then
            // it shows the failure toast.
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
            // The state is updated even when this screen is not on top. The purchase itself is
            // processed only when DevUtil.getTopActivity matches this activity's class name.
            mPurchaseState = PURCHASE_STATE_UPDATE_SUCCESS;
            if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestDActivity")) {
                if (purchases.size() > 0) {
                    // With several purchases, the last one in the list sets mSku and
                    // mPurchaseToken. An empty list changes nothing but the state.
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
        }

        @Override
        public void onPurchasesCancelled() {
            // Cancelling moves to state 5, which neither isConnectFailed nor isGetPurchaseFailed
            // matches, so the next tap goes straight to the product checks.
            mPurchaseState = PURCHASE_STATE_UPDATE_CANCEL;
            ToastUtil.showSuccessToast(SubscriptionAbTestDActivity.this, getResources().getString(R.string.s_cancel_p));
        }

        @Override
        public void onBillingConnectedFailed(int responseCode) {
            // A failed connection sets state 3. The stored purchase flag is cleared only while
            // this screen is on top.
            mPurchaseState = PURCHASE_STATE_UPDATE_FAILED;
            if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestDActivity")) {
                PreferenceManager.getInstance().setSubPurchase(false);
            }
        }
    };

    /**
     * 1 the first time initGoogle runs on the device, as recorded by the PreferenceManager flag,
     * otherwise 0.
     */
    private int firstType = 0;

    /**
     * The toolbar icon is hidden by alpha only: it stays VISIBLE and clickable, so a tap in its
     * spot still opens the exit dialog. Creating the BillingManager here is what later leads to
     * fetchSubMonthInfo.
     */
    private void initGoogle() {
        ivToolBarLeft.setAlpha(0);
        mSkuDetailsMap = new ArrayMap<>();
        mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        if (!PreferenceManager.getInstance().getBemojiFirst()) {
            PreferenceManager.getInstance().setBemojiFirst(true);
            firstType = 1;
        } else {
            firstType = 0;
        }
    }

    /**
     * May return a different instance after reconnect replaces the manager.
     */
    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    /**
     * Holds the same product details as mSkuDetailsMap, in the order the query returned them.
     * updateSubInfo reads entries from it by index.
     */
    private List<SkuDetails> mSkuDetailsList = new ArrayList<>();//订阅商品

    /**
     * 加载订阅
     */
    private void fetchSubMonthInfo() {
        // Both product ids are queried in one call. Only a non-empty answer replaces the list and
        // adds to the map, so a failed or empty answer keeps whatever was loaded before.
        List<String> ids = new ArrayList<>();
        ids.add(BEMOJI_NEW_WEEKLY05);
        ids.add(BEMOJI_NEW_WEEKLY04);
        getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.SUBS, ids,
                (responseCode, skuDetailsList) -> {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        if (mSkuDetailsList != null)
                            mSkuDetailsList.clear();
                        mSkuDetailsList.addAll(skuDetailsList);
                        for (SkuDetails details : skuDetailsList) {
                            mSkuDetailsMap.put(details.getSku(), details);
                        }
                        // Prices are reported in micros and truncated by integer division, so
                        // 4990000 micros becomes 4.
                        weeklyPrice = (int) (skuDetailsList.get(0).getPriceAmountMicros() / 1000000);
                        weeklyPriceType = skuDetailsList.get(0).getPriceCurrencyCode();
                        weeklyProductId = skuDetailsList.get(0).getSku();
                        LogUtil.d("weeklyPriceType-==" + weeklyPriceType + "weeklyProductId==" + weeklyProductId + "weeklyPrice===" + weeklyPrice);
                    }
                });
    }

    /**
     * Closes the billing connection and releases every Jzvd player, including the one held in the
     * static Jzvd.CURRENT_JZVD.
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
     * Chooses the caption offsets by screen height: over 640 after DevUtil.px2dip uses
     * setSubBigPoint, otherwise setSmallPoint. Both variants set the caption text and light only
     * the dot at mPosition.
     */
    private void setSubPoint(int mPosition) {
        if (DevUtil.px2dip(this, DevUtil.getScreenHegith(this)) > 640) {
            setSubBigPoint(mPosition);
        } else {
            setSmallPoint(mPosition);
        }
    }

    /**
     * Builds new caption layout params on every call. The top margin is mHeight-390, or
     * mHeight-290 on pages 3 and 8; with mHeight 1211 that is 821 or 921. A value outside 0 to 8
     * matches no case and changes nothing.
     */
    private void setSmallPoint(int mPosition) {
        int mHeight = (DevUtil.getScreenWidth(this) * 1260) / 1123;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        switch (mPosition) {
            case 0:
                layoutParams.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 290, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
            case 6://photo_maker
                textVideoDes.setText(getResources().getString(R.string.s_sub_photo));
                layoutParams.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 290, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
        }
    }

    /**
     * Works like setSmallPoint, with margins of mHeight-320, or mHeight-260 on pages 3 and 8. With
     * mHeight 1211 that is 891 or 951.
     */
    private void setSubBigPoint(int mPosition) {
        int mHeight = (DevUtil.getScreenWidth(this) * 1260) / 1123;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        switch (mPosition) {
            case 0:
                layoutParams.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 260, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
            case 6://photo_maker
                textVideoDes.setText(getResources().getString(R.string.s_sub_photo));
                layoutParams.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
                layoutParams.setMargins(0, mHeight - 260, 0, 0);
                textVideoDes.setLayoutParams(layoutParams);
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
        }
    }

    private int appStatus = 0;

    /**
     * A card tap only records sku_id and restyles both cards so exactly one looks selected. Only
     * the continue button starts a purchase.
     */
    @OnClick({R.id.iv_tool_bar_left, R.id.rel_abtest_weekly, R.id.rel_abtest_year, R.id.rel_sub_abtest_continue})
    public void onClick(View v) {
        switch (v.getId()) {
            // The top-left icon behaves like Back: it opens the exit dialog and logs that it was
            // shown.
            case R.id.iv_tool_bar_left:
                CloseSubSureDialog customDialogViwe = CloseSubSureDialog.newInstance(2);
                customDialogViwe.show(getFragmentManager(), "OK");
                customDialogViwe.setActionCallBlack(this);
                if (!theaterType.equalsIgnoreCase("")) {
                    DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "sub_dialog_d_show");
                } else {
                    DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "sub_dialog_d_show");
                }
                break;
            case R.id.rel_abtest_weekly:
                sku_id = BEMOJI_NEW_WEEKLY04;
                relAbtestWeekly.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_select_bg));
                relAbtestYear.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_unselect_bg));
                imageWeeklyAbtest.setImageResource(R.drawable.bemoji_sub_abtest_select);
                imageYearAbtest.setImageResource(R.drawable.bemoji_sub_abtest_unselect);
                textAbtestWeekly.setTextColor(getResources().getColor(R.color.m7067FD));
                textAbtestYear.setTextColor(getResources().getColor(R.color.m94979E));
                textAbtestYearDes.setTextColor(getResources().getColor(R.color.m94979E));
                break;
            case R.id.rel_abtest_year:
                sku_id = BEMOJI_NEW_WEEKLY05;
                relAbtestWeekly.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_unselect_bg));
                relAbtestYear.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_select_bg));
                imageWeeklyAbtest.setImageResource(R.drawable.bemoji_sub_abtest_unselect);
                imageYearAbtest.setImageResource(R.drawable.bemoji_sub_abtest_select);
                textAbtestWeekly.setTextColor(getResources().getColor(R.color.m94979E));
                textAbtestYear.setTextColor(getResources().getColor(R.color.m7067FD));
                textAbtestYearDes.setTextColor(getResources().getColor(R.color.m70c7067FD));
                break;
            // If no card was chosen, the purchase defaults to BEMOJI_NEW_WEEKLY05, so sku_id is
            // non-empty by the time updateSubInfo runs.
            case R.id.rel_sub_abtest_continue:
                isContinueDialog = false;
                if (sku_id.equalsIgnoreCase("")) {
                    sku_id = BEMOJI_NEW_WEEKLY05;
                }
                buySub(sku_id);
                dipFromType = 1;

                // These statistics are sent right after buySub returns, whether it launched the
                // flow or stopped with a toast.
                DipperStatisticsHelper.eventYeearContinnueAppsSubscribe(fromSubType, "y_0d_9999_s0_d_continue");

                if (!theaterType.equalsIgnoreCase("")) {
                    if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY04)) {
                        DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "y_0d_9999_s0_d_continue");
                    } else {
                        DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "y_0d_9999_s0_d_continue");
                    }
                } else {
                    if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY04)) {
                        DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "y_3d_9999_s0_d_continue");
                    } else {
                        DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "y_3d_9999_s0_d_continue");
                    }
                }
                break;
        }
    }

    /**
     * The exit dialog's continue action always buys BEMOJI_NEW_WEEKLY05. isContinueDialog is set
     * so the success events use the dialog names, and sku_id is left unchanged.
     */
    @Override
    public void continueSub(int type) {
        isContinueDialog = true;
        buySub(BEMOJI_NEW_WEEKLY05);
        dipFromType = 1;

        DipperStatisticsHelper.eventYeearContinnueAppsSubscribe(fromSubType, "y_0d_9999_s0_d_continue");

        if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY05)) {
            DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "sub_dialog_d_continue");
        } else {
            DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "sub_dialog_d_continue");
        }
    }

    /**
     * The exit dialog's close action leaves the screen through openUnity.
     */
    @Override
    public void closeSub(int type) {
        openUnity();
    }

    @Override
    public void onError() {

    }

    /**
     * All four of these BillingProvider queries always answer false on this screen.
     */
    @Override
    public boolean isGoldMonthlySubscribed() {
        return false;
    }

    @Override
    public boolean isGoldYearlySubscribed() {
        return false;
    }

    @Override
    public boolean isPremiumPurchased() {
        return false;
    }

    @Override
    public boolean isTankFull() {
        return false;
    }


    /**
     * The Handler is created in the constructor, before onCreate, and bound to the main looper, so
     * its messages run on the UI thread where startActivity and finish are called. The anonymous
     * subclass holds a reference to the activity, so a pending message keeps the activity
     * reachable until it is delivered.
     */
    @SuppressLint("HandlerLeak")
    public SubscriptionAbTestDActivity() {
        super();

        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Case 0 clears isonclick, case 2 is the exit after a purchase, and case 3
                    // sets Constant.isShowSticker and finishes.
                    case 0:
                        isonclick = false;
                        break;
                    case 2:
                        // fromSubType is read when the message arrives, not in the constructor. By
                        // the time updateSubInfo sends message 2, onCreate has already set it.
                        if (fromSubType.equalsIgnoreCase("keyboard")) {
                            Intent mainActivity = new Intent(SubscriptionAbTestDActivity.this, UnityInitactivity.class);
                            startActivity(mainActivity);
                            overridePendingTransition(0, 0);
                            finish();

                        } else if (fromSubType.equalsIgnoreCase("launch")) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            finish();
                        }

                        break;
                    case 3:
                        Constant.isShowSticker = true;
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };

    }
}
