/*
 * Shows a subscription paywall with a swipeable video carousel and a weekly or yearly plan picker,
 * and runs the purchase through a BillingManager built on the Google Play Billing library.
 * onCreate reads the launch extras and picks which plan layout to show. It also creates the
 * BillingManager, whose setup callback loads SKU details into mSkuDetailsMap and mSkuDetailsList.
 * Continue, from the page or from the close dialog, goes through buySub, which either starts a
 * purchase flow or asks SubcriptPresent whether an existing subscription should be switched. A
 * purchase update reaches updateSubInfo, which records statistics and informs the presenter; one
 * second later mHandler routes by subscribe_from and finishes.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.telmetia.boomoji.ads.inflate.InflateAds;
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
import com.telmetia.boomoji.util.ChannelUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.google.android.gms.ads.InterstitialAd;
import com.nixi.subscription.billing.BillingManager;
import com.nixi.subscription.billing.BillingProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays three roles at once: SubcriptContract.View receives presenter callbacks
 * (checkBuySubResult, showSubSubcessUsbid, onError), BillingProvider hands out the BillingManager,
 * and CloseSubSureDialog.ActionCallBlack receives the dialog's continueSub and closeSub. The
 * shared fields below carry state between these callback paths, so a change to one path usually
 * means checking the others.
 */
public class SubscriptionAbTestAActivity extends BaseActivityLogin implements SubcriptContract.View, BillingProvider, CloseSubSureDialog.ActionCallBlack {
    @BindView(R.id.iv_tool_bar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.text_des_sub)
    TextView tvPolicy;
    @BindView(R.id.banner)
    RecyclerView mVpVideo;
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
    @BindView(R.id.text_continue)
    TextView textContinue;
    @BindView(R.id.ll_coin)
    LinearLayout llCoin;
    @BindView(R.id.image_weekly_abtest)
    ImageView imageWeeklyAbtest;
    @BindView(R.id.text_abtest_weekly)
    TextView textAbtestWeekly;
    @BindView(R.id.text_week_des)
    TextView textWeekDes;
    @BindView(R.id.text_week_ab_des)
    TextView textWeekAbDes;
    @BindView(R.id.rel_sub_month)
    RelativeLayout relSubMonth;
    @BindView(R.id.rel_sub_ab_month)
    RelativeLayout relSubAbMonth;
    @BindView(R.id.rel_bmoji_coin)
    RelativeLayout relBmojiCoin;
    @BindView(R.id.image_year_abtest)
    ImageView imageYearAbtest;
    @BindView(R.id.text_abtest_year)
    TextView textAbtestYear;
    @BindView(R.id.text_year_des)
    TextView textYearDes;
    @BindView(R.id.text_year_ab_des)
    TextView textYearAbDes;
    @BindView(R.id.rel_year_sub)
    RelativeLayout relYearSub;
    @BindView(R.id.scrollow)
    NestedScrollView scrollow;
    @BindView(R.id.rel_year_ab_sub)
    RelativeLayout relYearAbSub;
    @BindView(R.id.rel_sub_abtest_continue)
    RelativeLayout relSubAbtestContinue;
    @BindView(R.id.text_abtest_des_year)
    TextView textAbtestDesYear;
    @BindView(R.id.text_ab_continue)
    TextView textAbContinue;
    @BindView(R.id.rel_abtest_weekly)
    RelativeLayout relAbtestWeekly;
    @BindView(R.id.rel_abtest_year)
    RelativeLayout relAbtestYear;
    @BindView(R.id.rel_des_year)
    ImageView relDesYear;
    /**
     * iv_br_tip and subChannel make up the layout-variant flag set in onCreate. Both onBackPressed
     * and the toolbar close button read their visibility to tell CloseSubSureDialog whether one of
     * the alternate variants is on screen.
     */
    @BindView(R.id.iv_br_tip)
    View iv_br_tip;
    @BindView(R.id.rel_sub_channel)
    View subChannel;
    @BindView(R.id.image_open)
    ImageView image_open;
    static float density;
    /**
     * Static, so it lives for the whole process rather than for one activity instance. Only the
     * first SubscriptionAbTestAActivity created after process start can get the channel or isOther
     * layout; onCreate sets it to false, and every later instance shows the standard weekly/yearly
     * picker.
     */
    public static boolean isFirst = true;
    static Point size;
    AdapterRecyclerView adapterVideoList;
    private int dipFromType;
    private boolean mIsFirstOpen;
    private SubOPenDialog subOPenDialog;
    /**
     * Keyed by SKU string and filled only by the SKU details callback in fetchSubMonthInfo. buySub
     * reads an empty or null map as billing not ready and refuses to start a purchase, so this map
     * controls whether the continue button can do anything.
     */
    private Map<String, SkuDetails> mSkuDetailsMap;       //subs / inapp map
    private boolean isPurchaseSub;
    /**
     * These values form an ordered state machine in mPurchaseState: 0 start, 1 connect failed, 2
     * connected, 3 update failed, 4 update succeeded, 5 cancelled. isGetPurchaseFailed compares
     * them numerically, and mHandler reuses 0, 2 and 3 as message codes, so changing a value
     * changes both uses.
     */
    private static final int PURCHASE_STATE_CONNECTED_START = 0;
    private static final int PURCHASE_STATE_CONNECTED_FAILED = 1;
    private static final int PURCHASE_STATE_CONNECTED_SUCCESS = 2;
    private static final int PURCHASE_STATE_UPDATE_SUCCESS = 4;
    private static final int PURCHASE_STATE_UPDATE_FAILED = 3;
    private static final int PURCHASE_STATE_UPDATE_CANCEL = 5;
    //记录内购各个状态
    private int mPurchaseState = PURCHASE_STATE_CONNECTED_START;
    private SubcriptPresent subcriptPresent;
    /**
     * The product the user has selected on this screen; an empty string means nothing is selected
     * yet. The continue click falls back to the yearly id when empty. updateSubInfo uses a
     * non-empty value to decide that a purchase update came from this screen's own flow.
     */
    public String sku_id = "";
    /**
     * Static and mutable: onCreate resets it to the default weekly id on every creation and may
     * then replace it for the isOther variant. fetchSubMonthInfo queries this id, and the weekly
     * option writes it into sku_id.
     */
    public static String BEMOJI_NEW_WEEKLY05 = "com.telmetia.bemoji.subscription.weekly.a.01";
    /**
     * Despite its name, this constant holds the yearly product id. Every "y_" statistics label and
     * the yearly option refer to it, and the continue button falls back to it when sku_id is
     * empty.
     */
    public final static String BEMOJI_NEW_WEEKLY04 = "com.telmetia.bemoji.subscription.yearly.a.01";
    /**
     * The weekly price, currency and product id are copied from the first entry of the SKU details
     * response. Only the log line in fetchSubMonthInfo reads them in this class.
     */
    private String weeklyPriceType;
    private String weeklyProductId;
    private int weeklyPrice;
    /**
     * mPurchaseToken and mSku hold the SKU and token of the last purchase reported to
     * onPurchasesUpdated. buySub compares mSku with the requested SKU to decide between a fresh
     * purchase and the presenter's switch check, and changeSubscribe passes mSku as the SKU being
     * replaced.
     */
    private String mPurchaseToken;
    private String mSku;
    /**
     * 1 when initGoogle finds the first-run preference unset, and it sets that preference on the
     * same call; 0 on every later creation.
     */
    private int firstType;
    private String fromSubType;
    private String theaterType;
    private SkuDetails mSkuDetails;
    private InterstitialAd mInterstitialAd;
    /**
     * Cleared when mHandler receives message PURCHASE_STATE_CONNECTED_START.
     */
    private boolean isonclick = false;
    /**
     * Debounce window in milliseconds for buySub; a second call within it returns at once.
     */
    private final int CLICK_TIME = 1000;
    /**
     * Owned by this activity. initGoogle creates it, reconnect destroys and replaces it, and
     * onDestroy destroys it. Code that calls it, such as checkBuySubResult and changeSubscribe,
     * relies on it being non-null at that point.
     */
    private BillingManager mBillingManager;
    private int appStatus = 0;
    private boolean isClose = false;
    /**
     * true only when subscribe_from matches none of the deep-link sources in initBanner. It turns
     * on the automatic advance to the next carousel page when a video nearly finishes.
     */
    private boolean isScrollProcess = false;

    /**
     * Order matters here: the views are bound first, the extras are normalised to non-null next,
     * the layout variant is chosen, and only then do billing, presenter, carousel, animation and
     * policy text get set up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_abtest_a);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        showStatusBar(Color.argb(50, 0, 0, 0));
        // sub_name and subscribe_from come from the launching Intent. They pick which statistics
        // events fire and, in initBanner, openUnity and mHandler, which carousel page opens first
        // and where the screen goes after it closes.
        theaterType = getIntent().getStringExtra("sub_name");
        fromSubType = getIntent().getStringExtra("subscribe_from");
        appStatus = SharedPreferencesUtil.share().getInt(SharedPreferencesUtil.BEMOJI_SUB_STATE);
        // Normalised to "" because later code calls equalsIgnoreCase on these fields without null
        // checks; a missing extra would otherwise throw there.
        if (fromSubType == null) {
            fromSubType = "";
        }
        if (theaterType == null) {
            theaterType = "";
        }
        // A non-empty sub_name selects the statistics event variant that also carries that value;
        // otherwise the plain variant is logged.
        if (theaterType  != null && !theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "w_0d_999_s0_a_show");
        } else {
            DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "w_0d_999_s0_a_show");
        }
        DipperStatisticsHelper.eventEnterAppsSubscribe(fromSubType, "w_0d_999_s0_a_show");
        // The weekly id is static, so a previous instance may have left the isOther id in it.
        // Resetting it here makes each new screen start from the default weekly product before the
        // variant check.
        BEMOJI_NEW_WEEKLY05 = "com.telmetia.bemoji.subscription.weekly.a.01";
        // Three layout variants. On a subscription channel's first show, the channel view replaces
        // both plan buttons. On an isOther first show, the weekly id switches and is preselected,
        // and a tip view shows. Otherwise both weekly and yearly buttons show and nothing is
        // preselected.
        if (ChannelUtils.isSubChannel() && isFirst) {
            subChannel.setVisibility(View.VISIBLE);
            iv_br_tip.setVisibility(View.GONE);
            relAbtestWeekly.setVisibility(View.GONE);
            relAbtestYear.setVisibility(View.INVISIBLE);
        } else {
            if (InflateAds.INSTANCE.isOther(this)&&isFirst) {
                BEMOJI_NEW_WEEKLY05 = "com.telmetia.bemoji.subscription.weekly";
                // Preselecting the weekly id means continue buys weekly in this variant, because
                // the yearly fallback only applies when sku_id is empty.
                sku_id = BEMOJI_NEW_WEEKLY05;
                subChannel.setVisibility(View.GONE);
                iv_br_tip.setVisibility(View.VISIBLE);
                relAbtestWeekly.setVisibility(View.GONE);
                relAbtestYear.setVisibility(View.INVISIBLE);
            } else {
                subChannel.setVisibility(View.GONE);
                iv_br_tip.setVisibility(View.GONE);
                relAbtestWeekly.setVisibility(View.VISIBLE);
                relAbtestYear.setVisibility(View.VISIBLE);
            }
        }
        // Cleared after the first creation so the special variants above appear at most once per
        // process.
        isFirst = false;
        // initGoogle starts billing setup; initView then creates the presenter that later billing
        // and click paths call; initBanner needs the bound carousel views and fromSubType;
        // showPolicy fills tvPolicy.
        initGoogle();
        initView();
        initBanner();
        startIndexAnimation();
        // The string passed must contain both "Terms of Service" and "Privacy Policy", because
        // showPolicy places its spans from lastIndexOf of those phrases.
        showPolicy(getResources().getString(R.string.s_android_sub_1st_week));
    }

    /**
     * Sets a persistent flag through PreferenceManager, then starts a looping shake animation on
     * image_open. The animation runs until the view or the activity goes away.
     */
    private void startIndexAnimation() {
        PreferenceManager.getInstance().setBemojSuitFirst(true);
        Animation iAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        iAnim.setRepeatCount(Animation.INFINITE);
        iAnim.setRepeatMode(Animation.INFINITE);
        image_open.startAnimation(iAnim);
    }

    /**
     * Builds tvPolicy's text from policy and makes the last "Terms of Service" and the last
     * "Privacy Policy" clickable and coloured. Each link opens WebActivity with a TYPE extra that
     * selects terms or privacy content. If either phrase is missing, lastIndexOf returns -1 and
     * setSpan gets a negative start.
     */
    private void showPolicy(String policy) {
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(policy);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Taps within 600 ms of the previous one are ignored, so a double tap does not
                // open WebActivity twice.
                if (!AppUtil.isFastDoubleClick(600)) {
                    Intent intent = new Intent(SubscriptionAbTestAActivity.this, WebActivity.class);
                    intent.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.TERMS");
                    startActivity(intent);
                }
            }
        };

        // The end offset adds the phrase length, 16 for "Terms of Service". If the phrase starts
        // at index 40, the span covers 40 to 56. Using lastIndexOf means only the last occurrence
        // is linked when the phrase repeats.
        int startIndex = policy.lastIndexOf("Terms of Service");
        int endIndex = policy.lastIndexOf("Terms of Service") + 16;
        str.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The intermediate setText calls are followed by more spans. The final setText after the
        // movement method is set is what puts all four spans on screen.
        tvPolicy.setText(str);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#6CC5FB")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (!AppUtil.isFastDoubleClick(600)) {
                    Intent intent = new Intent(SubscriptionAbTestAActivity.this, WebActivity.class);
                    intent.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.PRIACY");
                    startActivity(intent);
                }
            }
        };

        // Same rule for the privacy link, with length 14 for "Privacy Policy". For a phrase at
        // index 61 the span is 61 to 75.
        startIndex = policy.lastIndexOf("Privacy Policy");
        endIndex = policy.lastIndexOf("Privacy Policy") + 14;

        str.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(str);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#6CC5FB")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the TextView send taps to the ClickableSpans; without it the
        // links are coloured but inert.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPolicy.setText(str);
    }

    /**
     * Creates the presenter that buySub, updateSubInfo and the purchase-switch path use, and shows
     * the toolbar back icon that opens the close dialog.
     */
    private void initView() {
        subcriptPresent = new SubcriptPresent(this);
        ivToolBarLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the carousel and the views under it from screen width using integer maths, multiplying
     * before dividing to keep precision. For a 1080 px width, mHeight = 1080*1260/1123 = 1211 and
     * mBGHeight = 1080*813/1125 = 780. The coin row then sits at 1211-120 = 1091 and the
     * background image at 1211-100 = 1111.
     */
    private void initBanner() {
        int mHeight = DevUtil.getScreenWidth(this) * 1260 / 1123;
        int mBGHeight = DevUtil.getScreenWidth(SubscriptionAbTestAActivity.this) * 813 / 1125;
        LogUtil.d("mHeight==" + mHeight);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mVpVideo.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParamsCoin = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsCoin.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsCoin.setMargins(0, mHeight - 120, 0, 0);
        llCoin.setLayoutParams(layoutParamsCoin);

        RelativeLayout.LayoutParams layoutParamsBG = new RelativeLayout.LayoutParams(DevUtil.getScreenWidth(this), mBGHeight);
        layoutParamsBG.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsBG.setMargins(0, mHeight - 100, 0, 0);
        imageBg.setLayoutParams(layoutParamsBG);

        // 设置RecyclerView 布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A horizontal LinearLayoutManager together with the PagerSnapHelper below makes the
        // RecyclerView behave like a pager that rests on one item at a time.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVpVideo.setLayoutManager(linearLayoutManager);
        RelativeLayout.LayoutParams layoutParamsCover;
        // Screens taller than 640 dp use the large-layout offsets; others use the small ones.
        // setSubPoint applies the same test so the caption position stays consistent. With mHeight
        // 1211, the caption starts at 881 on tall screens and 821 on short ones.
        if (DevUtil.px2dip(this, DevUtil.getScreenHegith(this)) > 640) {
            layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParamsCover.setMargins(0, mHeight - 330, 0, 0);
            textVideoDes.setLayoutParams(layoutParamsCover);
        } else {
            layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParamsCover.setMargins(0, mHeight - 390, 0, 0);
            textVideoDes.setLayoutParams(layoutParamsCover);
        }
        // When scrolling stops, the snapped child's adapter position is sent to the adapter to
        // start that item's video. The position modulo 9 selects which of the nine indicator dots
        // and captions to show, so positions 9, 18 and so on map back to dot 0.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mVpVideo);
        mVpVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(linearLayoutManager);
                    if (view != null) {
                        int position = linearLayoutManager.getPosition(view);
                        adapterVideoList.setStartVideo(position);
                        switch (position % 9) {
                            case 0:
                                setSubPoint(0);
                                break;
                            case 1:
                                setSubPoint(1);
                                break;
                            case 2:
                                setSubPoint(2);
                                break;
                            case 3:
                                setSubPoint(3);
                                break;
                            case 4:
                                setSubPoint(4);
                                break;
                            case 5:
                                setSubPoint(5);
                                break;
                            case 6:
                                setSubPoint(6);
                                break;
                            case 7:
                                setSubPoint(7);
                                break;
                            case 8:
                                setSubPoint(8);
                                break;
                        }
                    }
                }
            }
        });
        // The adapter is assigned after the scroll listener is added, but the listener reads the
        // field only when a scroll settles. By then the assignment has already run.
        adapterVideoList = new AdapterRecyclerView(this);
        mVpVideo.setAdapter(adapterVideoList);
        // On detach, the view's player is looked up and compared by URL with the globally current
        // Jzvd player. Nothing else happens in either callback.
        mVpVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null) {
                        int screen = Jzvd.CURRENT_JZVD.screen;
                    }
                }
            }
        });
        // Maps the subscribe_from source to the carousel page about that feature and updates the
        // dots and caption at once, without waiting for the scroll to settle. Several sources
        // share a page: all photo_* variants other than photo_banner go to 5, remove_ad and
        // watermark to 8. "pta" keeps page 0.
        if (fromSubType.equalsIgnoreCase("suit")) {
            mVpVideo.smoothScrollToPosition(1);
            setSubPoint(1);
        } else if (fromSubType.equalsIgnoreCase("pta")) {
            // stays on the first page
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
        }else if (fromSubType.equalsIgnoreCase("watermark")) {
            mVpVideo.smoothScrollToPosition(8);
            setSubPoint(8);
        } else {
            // Only an unmatched source, including the empty default, turns on auto-advance. Any
            // deep-link source, even "pta", leaves the user on the chosen page.
            isScrollProcess = true;
        }
        // The adapter reports video progress as a ratio with the item position. When auto-advance
        // is on and the ratio reaches the threshold for that page, the carousel scrolls one item
        // forward.
        adapterVideoList.setActionCallBlack(new AdapterRecyclerView.videoProcess() {
            @Override
            public void onVideoProgress(int progressRatio, int position) {
                LogUtil.d("progress==" + progressRatio + "position==" + position);
                    // The threshold is picked by position modulo 9: pages 0, 1, 4 and 5 advance at
                    // 94, 2 at 93, 3 and 6 at 97, 7 at 96, 8 at 91. For example, position 15 is
                    // page 6, so it advances to 16 only once the ratio reaches 97.
                    switch (position % 9) {
                        case 0:
                            if (progressRatio >= 94&&isScrollProcess) {
                                mVpVideo.smoothScrollToPosition(position+1);
                            }
                            break;
                        case 1:
                            if (progressRatio >= 94&&isScrollProcess) {
                                mVpVideo.smoothScrollToPosition(position+1);
                            }
                            break;
                        case 4:
                            if (progressRatio >= 94&&isScrollProcess) {
                                mVpVideo.smoothScrollToPosition(position+1);
                            }
                            break;
                        case 7:
                            if (progressRatio >= 96&&isScrollProcess) {
                                mVpVideo.smoothScrollToPosition(position+1);
                            }
                            break;
                        case 5:
                            if (progressRatio >= 94&&isScrollProcess) {
                                mVpVideo.smoothScrollToPosition(position+1);
                            }
                            break;
                        case 6:
                            if (progressRatio >= 97&&isScrollProcess) {
                                mVpVideo.smoothScrollToPosition(position+1);
                            }
                            break;
                        case 8:
                            if (progressRatio >= 91&&isScrollProcess) {
                                mVpVideo.smoothScrollToPosition(position+1);
                            }
                            break;
                        case 2:
                            if (progressRatio >= 93&&isScrollProcess) {
                                mVpVideo.smoothScrollToPosition(position+1);
                            }
                            break;
                        case 3:
                            if (progressRatio >= 97&&isScrollProcess) {
                                mVpVideo.smoothScrollToPosition(position+1);
                            }
                            break;
                    }
            }
        });
    }

    /**
     * Presenter error callback; nothing is done on this screen.
     */
    @Override
    public void onError() {
    }

    /**
     * super is not called, so back never closes the screen directly. It shows CloseSubSureDialog,
     * whose continueSub or closeSub decides what happens next, and logs the dialog-shown event
     * with or without sub_name.
     */
    @Override
    public void onBackPressed() {
        CloseSubSureDialog closeSubSureDialog = CloseSubSureDialog.newInstance(0, subChannel.getVisibility() == View.VISIBLE || iv_br_tip.getVisibility() == View.VISIBLE);
        closeSubSureDialog.show(getFragmentManager(), "OK");
        closeSubSureDialog.setActionCallBlack(this);
        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "sub_dialog_a_show");
        } else {
            DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "sub_dialog_a_show");
        }
    }

    /**
     * Leaves the paywall without a purchase. Constant.isShowSticker is set first on every path.
     * The destination depends on subscribe_from and matches what mHandler does after a purchase,
     * except for the edit_avatar branch.
     */
    private void openUnity() {
        Constant.isShowSticker = true;
        if (fromSubType.equalsIgnoreCase("edit_avatar")) {
            // For edit_avatar, a loaded interstitial is shown and the activity stays open.
            // Otherwise Constant.SELECT_UNITY_ACTION is set to 1 before finishing, so the screen
            // below can read it.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                LogUtil.d("加载插屏广告===失败");
                LogUtil.d("The interstitial wasn't loaded yet.");
                Constant.SELECT_UNITY_ACTION = 1;
                finish();
            }
        } else {
            // keyboard starts UnityInitactivity with no transition animation before finishing.
            // launch returns RESULT_OK to its caller. All other sources just finish.
            if (fromSubType.equalsIgnoreCase("keyboard")) {
                Intent intent = new Intent(this, UnityInitactivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else if (fromSubType.equalsIgnoreCase("launch"))
            {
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
     * Guard chain before any purchase: debounce, network, billing connection, purchase state,
     * loaded SKU details, non-empty SKU, known SKU. Each failure shows a toast and returns, except
     * the purchase-state check. Callers log their continue statistics whether or not a purchase
     * actually starts.
     */
    private void buySub(String sub) {
        if (AppUtil.isFastDoubleClick(CLICK_TIME)) {
            return;
        }
        // A false result from isNetworkUnavailable is treated as disconnected here, so the network
        // toast appears when it returns false.
        if (!isNetworkUnavailable()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_common_network_disconnected));
            return;
        }
        // In state 0 or 1 the BillingManager is rebuilt and the tap is consumed. The user has to
        // press again after the new connection's setup callback has loaded SKU details.
        if (isConnectFailed()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            reconnect();
            return;
        }

        // This check does not return. It starts a purchase query and then falls through, so the
        // purchase can still proceed in the same tap.
        if (isGetPurchaseFailed()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            queryPurchase();
        }

        // An empty map means the SKU details callback has not delivered yet or returned nothing,
        // so no purchase flow can start.
        if (mSkuDetailsMap == null || mSkuDetailsMap.size() <= 0) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            return;
        }
        if (TextUtils.isEmpty(sub)) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            return;
        }
        SkuDetails skuDetails = mSkuDetailsMap.get(sub);
        if (skuDetails == null) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            return;
        }
        // When an earlier purchase of a different SKU is known, the presenter decides through
        // checkBuySubResult whether to switch that subscription or start a fresh purchase. Buying
        // the same SKU again, or buying with no known purchase, goes straight to the purchase flow
        // below.
        if (!sub.equals(mSku) && !TextUtils.isEmpty(mSku)) {
            SubUpdateInfo info = new SubUpdateInfo();
            SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
            dataBean.setPackage_name("com.telmetia.bmoji");
            dataBean.setSku(mSku);
            dataBean.setToken(mPurchaseToken);
            info.setData(dataBean);
            subcriptPresent.checkBuySub(mSku, mPurchaseToken, sub);
            return;
        }
        LogUtil.d("buySubscribe", "initiatePurchaseFlow-01");
        // isPurchaseSub is set before launching the flow on every purchase path, including the
        // switch path in changeSubscribe.
        isPurchaseSub = true;
        mBillingManager.initiatePurchaseFlow(sub, BillingClient.SkuType.SUBS);
    }

    /**
     * True exactly when the state is 2, connected with no purchase update yet; the second
     * comparison adds nothing once the first holds. States 3, 4 and 5 all give false.
     */
    private boolean isGetPurchaseFailed() {
        return mPurchaseState == PURCHASE_STATE_CONNECTED_SUCCESS && mPurchaseState < PURCHASE_STATE_UPDATE_SUCCESS;
    }

    /**
     * Only states 0 and 1 count as not connected. After reconnect resets to 0, buySub keeps
     * treating billing as unconnected until onBillingClientSetupFinished moves the state to 2.
     */
    private boolean isConnectFailed() {
        return mPurchaseState == PURCHASE_STATE_CONNECTED_START || mPurchaseState == PURCHASE_STATE_CONNECTED_FAILED;
    }

    /**
     * Destroys the current BillingManager, creates a new one with the same listener and resets the
     * state to 0. The new manager reports readiness through onBillingClientSetupFinished, which
     * fetches SKU details again.
     */
    private void reconnect() {
        if (mBillingManager != null) {
            if (null != mBillingManager) {
                mBillingManager.destroy();
            }
            mBillingManager = null;
        }
        mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        mPurchaseState = PURCHASE_STATE_CONNECTED_START;

    }

    /**
     * Creates a BillingManager when none exists; otherwise asks the existing one to query
     * purchases.
     */
    private void queryPurchase() {
        if (null == mBillingManager) {
            mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        } else {
            mBillingManager.queryPurchases();
        }
    }

    /**
     * Presenter callback with the purchase result id. A store-side error clears the stored product
     * id. On success the uuid is stored only when this screen chose a SKU, so updates from
     * purchases made elsewhere leave the stored value alone.
     */
    @Override
    public void showSubSubcessUsbid(boolean isGoogleError, String uuid) {
        if (isGoogleError) {
            PreferenceManager.getInstance().setBoomojiProductID("");
        } else {
            if (!sku_id.equals("")) {
                PreferenceManager.getInstance().setBoomojiProductID(uuid);
            }
        }
    }

    @Override
    public void checkBuySubResult(String sku, boolean isSub) {
        if (isSub) {
            changeSubscribe(sku);
        } else {
            isPurchaseSub = true;
            LogUtil.d("buySubscribe", "checkBuySubResult initiatePurchaseFlow");
            this.mBillingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.SUBS);
        }
    }

    /**
     * 切换订阅，执行升级操作
     */
    private void changeSubscribe(final String sub) {
        // Passes mSku as the only old SKU so the billing flow replaces the current subscription
        // with sub instead of adding a second one.
        LogUtil.d("buySubscribe", "changeSubscribe " + "sku: " + sub);
        isPurchaseSub = true;
        ArrayList<String> oldSkus = new ArrayList<String>();
        oldSkus.add(mSku);
        LogUtil.d("buySubscribe", "changeSubscribe " + "mSku: " + mSku);
        mBillingManager.initiatePurchaseFlow(sub, oldSkus, BillingClient.SkuType.SUBS);
    }

    /**
     * 购买操作结束后，更新订阅信息
     */
    private void updateSubInfo(SubPayBean subPayBean) {
        // The update info is built first because the branch where no SKU was selected on this
        // screen sends it to the presenter.
        SubUpdateInfo info = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
        dataBean.setPackage_name(subPayBean.getPackageName());
        dataBean.setSku(subPayBean.getProductId());
        dataBean.setToken(subPayBean.getPurchaseToken());
        info.setData(dataBean);
        // A non-empty sku_id means this purchase came from this screen's own selection. Only then
        // are the success toast, the subscribed flag, the SubChangeEvent and the per-plan
        // statistics produced.
        if (!sku_id.equals("")) {
            ToastUtil.showSuccessToast(this, getResources().getString(R.string.s_sub_success_content));
            PreferenceManager.getInstance().setSubPurchase(true);
            SubChangeEvent subscribeEvent = new SubChangeEvent();
            subscribeEvent.setAvatarPath(true);
            LogUtil.d("fromSubType==" + fromSubType);
            // The SubChangeEvent is posted to EventBus subscribers except when the screen was
            // opened from avatar, suit, character or top; those sources get no event from here.
            if (!fromSubType.equalsIgnoreCase("avatar")&&!fromSubType.equalsIgnoreCase("suit")&&!fromSubType.equalsIgnoreCase("character")&&!fromSubType.equalsIgnoreCase("top")) {
                EventBus.getDefault().post(subscribeEvent);
            }
            // For the yearly SKU, the statistics label depends on whether the purchase started
            // from the close dialog (isContinueDialog) or from the page's continue button. The
            // yearly price is read from index 1 of mSkuDetailsList and the weekly price from index
            // 0, the order in which fetchSubMonthInfo asked for the SKUs.
            if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY04)) {
                if (isContinueDialog) {
                    if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                        if (theaterType  != null && !theaterType.equalsIgnoreCase("")) {
                            DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "sub_dialog_a_sucess");
                        } else {
                            DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "sub_dialog_a_sucess");
                        }
                        AppsFlyerSubInfo appsFlyerSubInfo = new AppsFlyerSubInfo();
                        // The price is whole currency units from micros with truncation:
                        // 59,990,000 micros becomes 59, not 59.99.
                        appsFlyerSubInfo.setSub_price(((int) (mSkuDetailsList.get(1).getPriceAmountMicros() / 1000000)));
                        appsFlyerSubInfo.setPriceType(mSkuDetailsList.get(1).getPriceCurrencyCode());
                        appsFlyerSubInfo.setContent_id(mSkuDetailsList.get(1).getSku());
                        DipperStatisticsHelper.WeeklyAppsFlyerSucess(appsFlyerSubInfo, "sub_dialog_a_sucess");
                    }
                } else {
                    if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                        if (theaterType  != null && !theaterType.equalsIgnoreCase("")) {
                            DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "y_0d_5999_s0_a_sucess");
                        } else {
                            DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "y_0d_5999_s0_a_sucess");
                        }
                        AppsFlyerSubInfo appsFlyerSubInfo = new AppsFlyerSubInfo();
                        appsFlyerSubInfo.setSub_price(((int) (mSkuDetailsList.get(1).getPriceAmountMicros() / 1000000)));
                        appsFlyerSubInfo.setPriceType(mSkuDetailsList.get(1).getPriceCurrencyCode());
                        appsFlyerSubInfo.setContent_id(mSkuDetailsList.get(1).getSku());
                        DipperStatisticsHelper.WeeklyAppsFlyerSucess(appsFlyerSubInfo, "y_0d_5999_s0_a_sucess");
                    }
                }

                // For yearly, the presenter's onlyCheckBuySub is always called with the new token.
                // In the weekly branch it is called only when SKU details are loaded.
                subcriptPresent.onlyCheckBuySub(BEMOJI_NEW_WEEKLY04, dataBean.getToken());
            }else if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY05)){
                    if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                        if (theaterType  != null && !theaterType.equalsIgnoreCase("")) {
                            DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "w_0d_999_s0_a_sucess");
                        } else {
                            DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "w_0d_999_s0_a_sucess");
                        }
                        AppsFlyerSubInfo appsFlyerSubInfo = new AppsFlyerSubInfo();
                        appsFlyerSubInfo.setSub_price(((int) (mSkuDetailsList.get(0).getPriceAmountMicros() / 1000000)));
                        appsFlyerSubInfo.setPriceType(mSkuDetailsList.get(0).getPriceCurrencyCode());
                        appsFlyerSubInfo.setContent_id(mSkuDetailsList.get(0).getSku());
                        DipperStatisticsHelper.WeeklyAppsFlyerSucess(appsFlyerSubInfo, "w_0d_999_s0_a_sucess");
                        subcriptPresent.onlyCheckBuySub(BEMOJI_NEW_WEEKLY05, dataBean.getToken());
                    }
            }
            // Waits one second before mHandler's message 2 routes by subscribe_from and finishes,
            // so the success toast can show first.
            mHandler.sendEmptyMessageDelayed(PURCHASE_STATE_CONNECTED_SUCCESS, 1000);
            dipFromType = 2;
        } else {
            // When no SKU was selected here, the purchase info goes only to the presenter: no
            // toast, no statistics and no automatic close.
            subcriptPresent.setUpdatePurchase(info, subPayBean.getProductId());
        }
    }

    /**
     * Creates a fresh SKU map and the BillingManager, and records whether this is the first run.
     * mBillingUpdatesListener is already set by its field initializer before onCreate runs, so it
     * can be passed in here.
     */
    private void initGoogle() {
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
     * Holds the SKU details in response order; the weekly statistics read index 0 and the yearly
     * statistics read index 1. fetchSubMonthInfo clears and refills it on every successful
     * response.
     */
    private List<SkuDetails> mSkuDetailsList = new ArrayList<>();
    /**
     * The single listener for every BillingManager this activity creates. It is shared by
     * initGoogle, reconnect and queryPurchase, and it writes mPurchaseState, mSku and
     * mPurchaseToken, which buySub reads.
     */
    private BillingManager.BillingUpdatesListener mBillingUpdatesListener = new BillingManager.BillingUpdatesListener() {

        // The SKU fetch is requested before the state becomes 2. If the details response arrives
        // while the state is still below 2, buySub still reports a connect failure.
        @Override
        public void onBillingClientSetupFinished() {
            fetchSubMonthInfo();
            mPurchaseState = PURCHASE_STATE_CONNECTED_SUCCESS;
            Log.d("BillingUpdatesListener", "onBillingClientSetupFinished");
        }

        // Any update sets state 4, even an empty one. The purchases are handled only when this
        // activity is the top activity, so updates delivered while another screen is in front are
        // dropped here.
        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            mPurchaseState = PURCHASE_STATE_UPDATE_SUCCESS;
            String topActivity = DevUtil.getTopActivity(BooMojiApplication.getAppContext());
            if (topActivity.equalsIgnoreCase("com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity")) {
                if (purchases.size() > 0) {
                    // Each purchase overwrites mSku and mPurchaseToken, so with several purchases
                    // only the last in the list is reported to updateSubInfo.
                    for (Purchase purchase : purchases) {
                        LogUtil.d("BillingUpdatesListener", "SubscriptionActivity, " + "onPurchasesUpdated, Purchase: " + purchase.toString());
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

        // State 5 afterwards, so buySub's purchase-state check no longer fires. The cancel message
        // uses the success toast style.
        @Override
        public void onPurchasesCancelled() {
            mPurchaseState = PURCHASE_STATE_UPDATE_CANCEL;
            ToastUtil.showSuccessToast(SubscriptionAbTestAActivity.this, getResources().getString(R.string.s_cancel_p));
        }

        // Sets state 3, which isConnectFailed does not include. If this screen is in front, the
        // stored subscribed flag is cleared.
        @Override
        public void onBillingConnectedFailed(int responseCode) {
            mPurchaseState = PURCHASE_STATE_UPDATE_FAILED;
            String topActivity = DevUtil.getTopActivity(BooMojiApplication.getAppContext());
            if (topActivity.equalsIgnoreCase("com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity")) {
                PreferenceManager.getInstance().setSubPurchase(false);
            }
        }

        // Consume results are only logged; subscriptions here are never consumed by this class.
        @Override
        public void onConsumeFinished(String token, int result) {
            Log.d("BillingUpdatesListener", "onConsumeFinished, token: " + token + ", result: " + result);
        }
    };

    /**
     * BillingProvider accessor; fetchSubMonthInfo also goes through it. It can return null before
     * initGoogle or after reconnect has been interrupted.
     */
    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    /**
     * Asks for subscription details of the current weekly id (which may be the isOther id) and the
     * yearly id, in that order. The callback fills both mSkuDetailsList and mSkuDetailsMap.
     */
    private void fetchSubMonthInfo() {
        List<String> skuList = new ArrayList<>();
        skuList.add(BEMOJI_NEW_WEEKLY05);
        skuList.add(BEMOJI_NEW_WEEKLY04);
        getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.SUBS, skuList,
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(@BillingClient.BillingResponse int responseCode, List<SkuDetails> skuDetailsList) {
                        // A null or empty list leaves the earlier contents unchanged. The map is
                        // never cleared, so entries from earlier responses remain and are only
                        // replaced per SKU.
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            if (mSkuDetailsList != null) {
                                mSkuDetailsList.clear();
                            }
                            mSkuDetailsList.addAll(skuDetailsList);
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                mSkuDetailsMap.put(sku, skuDetails);
                            }
                            // Truncating division by one million: 9,990,000 micros gives
                            // weeklyPrice 9.
                            weeklyPrice = (int) (skuDetailsList.get(0).getPriceAmountMicros() / 1000000);
                            weeklyPriceType = skuDetailsList.get(0).getPriceCurrencyCode();
                            weeklyProductId = skuDetailsList.get(0).getSku();
                            LogUtil.d("weeklyPriceType-==" + weeklyPriceType + "weeklyProductId==" + weeklyProductId + "weeklyPrice===" + weeklyPrice);
                        }
                    }
                });
    }

    /**
     * Runs on the main looper so finish and startActivity run on the UI thread. Its message codes
     * reuse the purchase state constants: 0 clears isonclick, 2 routes after a successful
     * purchase, 3 sets the sticker flag and finishes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PURCHASE_STATE_CONNECTED_START:
                    isonclick = false;
                    break;
                // Same routing as openUnity's non-edit_avatar branch: keyboard goes to
                // UnityInitactivity, launch returns RESULT_OK, everything else just finishes.
                case PURCHASE_STATE_CONNECTED_SUCCESS:
                    if (fromSubType.equalsIgnoreCase("keyboard")) {
                        Intent intent = new Intent(SubscriptionAbTestAActivity.this, UnityInitactivity.class);
                        startActivity(intent);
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

    /**
     * Releases the BillingManager connection and every Jzvd player, so no carousel video keeps
     * playing after the screen is gone.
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
     * Chooses the tall-screen or short-screen caption layout with the same 640 dp test used in
     * initBanner. position must be 0 to 8; other values change nothing.
     */
    private void setSubPoint(int position) {
        if (DevUtil.px2dip(this, DevUtil.getScreenHegith(this)) > 640) {
            setSubBigPoint(position);
        } else {
            setSmallPoint(position);
        }
    }

    /**
     * Short-screen caption and dots: moves textVideoDes, sets the page's caption string and marks
     * only the dot at position as selected. mHeight uses the same formula as initBanner, so both
     * compute the same caption top.
     */
    private void setSmallPoint(int position) {
        int mHeight = DevUtil.getScreenWidth(this) * 1260 / 1123;
        RelativeLayout.LayoutParams layoutParamsCover;
        switch (position) {
            case 0:
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Most pages place the caption at mHeight-390; pages 3 and 8 use mHeight-290, 100
                // px lower. With mHeight 1211, that gives 821 or 921.
                layoutParamsCover.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 290, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 390, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 290, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
     * Tall-screen version of setSmallPoint with the same captions and dot handling.
     */
    private void setSubBigPoint(int position) {
        int mHeight = DevUtil.getScreenWidth(this) * 1260 / 1123;
        RelativeLayout.LayoutParams layoutParamsCover;
        switch (position) {
            case 0:
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Tall screens place the caption at mHeight-320, and pages 3 and 8 at mHeight-260.
                // With mHeight 1211, that gives 891 or 951.
                layoutParamsCover.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 260, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 320, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
                layoutParamsCover = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsCover.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsCover.setMargins(0, mHeight - 260, 0, 0);
                textVideoDes.setLayoutParams(layoutParamsCover);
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
     * true only when the purchase was started from the close dialog's continue action; the page's
     * continue button resets it. updateSubInfo reads it to choose the yearly success statistics
     * label.
     */
    private boolean isContinueDialog = false;

    /**
     * The close dialog's continue always buys the yearly SKU, whatever plan is selected on the
     * page, and logs continue statistics whether or not buySub actually started a flow.
     */
    @Override
    public void continueSub(int type) {
        isContinueDialog = true;
        buySub(BEMOJI_NEW_WEEKLY04);
        dipFromType = 1;
        DipperStatisticsHelper.eventYeearContinnueAppsSubscribe(fromSubType, "y_0d_5999_s0_a_continue");
        if (theaterType != null && !theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "sub_dialog_a_continue");
        } else {
            DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "sub_dialog_a_continue");
        }
    }

    /**
     * The close dialog's close action leaves the paywall without buying.
     */
    @Override
    public void closeSub(int type) {
        openUnity();
    }

    /**
     * Click handlers wired by ButterKnife: the close icon, the two plan options and the continue
     * button.
     */
    @OnClick({R.id.iv_tool_bar_left, R.id.rel_abtest_weekly, R.id.rel_abtest_year, R.id.rel_sub_abtest_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_bar_left:
                // Same as onBackPressed: shows the close dialog and logs the shown event.
                CloseSubSureDialog closeSubSureDialog = CloseSubSureDialog.newInstance(0, subChannel.getVisibility() == View.VISIBLE || iv_br_tip.getVisibility() == View.VISIBLE);
                closeSubSureDialog.show(getFragmentManager(), "OK");
                closeSubSureDialog.setActionCallBlack(this);
                if (!theaterType.equalsIgnoreCase("")) {
                    DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "sub_dialog_a_show");
                } else {
                    DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "sub_dialog_a_show");
                }
                break;
            case R.id.rel_abtest_weekly:
                // Selecting weekly stores the current weekly id, which may be the isOther id, and
                // swaps the selected and unselected visuals between the two plan options.
                sku_id = BEMOJI_NEW_WEEKLY05;
                relAbtestWeekly.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_select_bg));
                relAbtestYear.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_unselect_bg));
                imageWeeklyAbtest.setImageResource(R.drawable.bemoji_sub_abtest_select);
                imageYearAbtest.setImageResource(R.drawable.bemoji_sub_abtest_unselect);
                textAbtestWeekly.setTextColor(getResources().getColor(R.color.m7067FD));
                textAbtestYear.setTextColor(getResources().getColor(R.color.m94979E));
                textAbtestDesYear.setTextColor(getResources().getColor(R.color.m94979E));
                break;
            case R.id.rel_abtest_year:
                // Selecting yearly stores the yearly id and highlights the yearly option together
                // with its description text.
                sku_id = BEMOJI_NEW_WEEKLY04;
                relAbtestWeekly.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_unselect_bg));
                relAbtestYear.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_select_bg));
                imageWeeklyAbtest.setImageResource(R.drawable.bemoji_sub_abtest_unselect);
                imageYearAbtest.setImageResource(R.drawable.bemoji_sub_abtest_select);
                textAbtestWeekly.setTextColor(getResources().getColor(R.color.m94979E));
                textAbtestYear.setTextColor(getResources().getColor(R.color.m7067FD));
                textAbtestDesYear.setTextColor(getResources().getColor(R.color.m7067FD));
                break;
            case R.id.rel_sub_abtest_continue:
                // Marks the purchase as coming from the page, so a yearly success is logged with
                // the page label instead of the dialog label.
                isContinueDialog = false;
                // With nothing selected, continue defaults to the yearly plan. In the channel
                // variant neither plan button is visible, so continue always buys yearly there.
                if (sku_id.equalsIgnoreCase("")) {
                    sku_id = BEMOJI_NEW_WEEKLY04;
                }
                buySub(sku_id);
                dipFromType = 1;
                // The yearly continue app event is logged on every continue click, even when
                // weekly was chosen. The event after it carries a "y_" or "w_" label that matches
                // the SKU actually requested.
                DipperStatisticsHelper.eventYeearContinnueAppsSubscribe(fromSubType, "y_0d_5999_s0_a_continue");
                if (theaterType  != null && !theaterType.equalsIgnoreCase("")) {
                    if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY04)) {
                        DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "y_0d_5999_s0_a_continue");
                    } else {
                        DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "w_0d_999_s0_a_continue");
                    }
                } else {
                    if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY04)) {
                        DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "y_0d_5999_s0_a_continue");
                    } else {
                        DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "w_0d_999_s0_a_continue");
                    }
                }
                break;
        }
    }

    /**
     * BillingProvider methods that this screen does not use for decisions; all four always return
     * false.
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
}
