/*
 * Runs a subscription paywall: a paging video banner with nine indicator dots and a caption, two
 * purchase buttons and a linked terms line, all backed by Google Play Billing for two subscription
 * ids. The listener of one BillingManager updates mPurchaseState, caches SkuDetails once setup
 * finishes, and passes a purchased sku and token to updateSubInfo. Taps go through buySub, which
 * checks the network, the billing state and the cached details. It then either starts the purchase
 * flow or lets SubcriptPresent decide, through checkBuySubResult, whether an owned subscription
 * gets replaced. sku_id and isContinueDialog are set by the tap paths; they pick the analytics
 * events and gate success handling.
 */
package com.telmetia.boomoji.subscription;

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
 * Plays three roles. It is the presenter's view (SubcriptContract.View), receiving
 * showSubSubcessUsbid and checkBuySubResult. It is the BillingProvider that exposes
 * mBillingManager. It is also the callback target of both dialogs it shows, so dialog choices come
 * back as openSubYear, openSubMonth, continueSub and closeSub at the end of the class.
 */
public class SubscriptionActivity extends BaseActivityLogin implements SubcriptContract.View, BillingProvider, CloseSubSureDialog.ActionCallBlack, SubOPenDialog.ActionCallBlack {

    /**
     * Both ids are requested in fetchSubMonthInfo and compared against sku_id in updateSubInfo;
     * the click paths repeat them as literals. BEMOJI_NEW_WEEKLY04 holds the same id that the year
     * buttons and openSubYear pass to buySub, and BEMOJI_NEW_WEEKLY05 the one that openSubMonth
     * passes, so a change to either id must be made in all those places together.
     */
    public static final String BEMOJI_NEW_WEEKLY04 = "com.telmetia.bemoji.subscription.yearly.02";//bemoji 年订阅产品
    public static final String BEMOJI_NEW_WEEKLY05 = "com.telmetia.bemoji.subscription.weekly.07";/*bemoji 周订阅产品*/



    //连接中
    private static final int PURCHASE_STATE_CONNECTED_START = 0;
    //连接失败
    private static final int PURCHASE_STATE_CONNECTED_FAILED = 1;
    //连接成功
    private static final int PURCHASE_STATE_CONNECTED_SUCCESS = 2;
    //更新失败
    private static final int PURCHASE_STATE_UPDATE_FAILED = 3;
    //更新成功
    private static final int PURCHASE_STATE_UPDATE_SUCCESS = 4;
    //购买取消
    private static final int PURCHASE_STATE_UPDATE_CANCEL = 5;
    @BindView(R.id.iv_tool_bar_left)
    ImageView ivToolBarLeft;
    /**
     * The horizontal video pager. initBanner sizes it from the screen width and attaches the snap
     * helper, the adapter, the settle listener and the detach listener.
     */
    @BindView(R.id.banner)
    RecyclerView mVpVideo;
    @BindView(R.id.text_video_des)
    TextView textVideoDes;
    @BindView(R.id.rel_year_sub)
    RelativeLayout relYearSub;
    @BindView(R.id.rel_sub_month)
    RelativeLayout relSubMonth;
    /**
     * Receives the spannable terms text from showPolicy; its movement method is what makes the two
     * spans tappable.
     */
    @BindView(R.id.text_des_sub)
    TextView tvPolicy;
    /**
     * These nine dot images are switched by setSmallPoint and setSubBigPoint. After any call with
     * an index from 0 to 8, exactly one shows sub_icon_selected: index k selects dot k+1. An index
     * outside that range leaves all nine unchanged.
     */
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
    /**
     * Resized in initBanner to the full screen width and placed so it overlaps the last 100 px of
     * the banner.
     */
    @BindView(R.id.image_bg)
    ImageView imageBg;


    @BindView(R.id.text_continue)
    TextView textContinue;
    @BindView(R.id.rel_bmoji_coin)
    RelativeLayout relBmojiCoin;

    @BindView(R.id.text_year_des)
    TextView textYearDes;
    @BindView(R.id.text_week_des)
    TextView textWeekDes;
    @BindView(R.id.rel_des_year)
    ImageView relDesYear;
    /**
     * The ab variants are hidden with INVISIBLE in onCreate, but onClick still routes their ids to
     * the same handlers as the standard buttons.
     */
    @BindView(R.id.text_ab_continue)
    TextView textAbContinue;
    @BindView(R.id.rel_year_ab_sub)
    RelativeLayout relYearAbSub;
    @BindView(R.id.text_year_ab_des)
    TextView textYearAbDes;
    @BindView(R.id.text_week_ab_des)
    TextView textWeekAbDes;
    @BindView(R.id.rel_sub_ab_month)
    RelativeLayout relSubAbMonth;

    @BindView(R.id.scrollow)
    NestedScrollView scrollow;



    /**
     * Positioned in initBanner so its top sits 120 px above the bottom edge of the banner.
     */
    @BindView(R.id.ll_coin)
    LinearLayout llCoin;


    /**
     * Created in initBanner. The settle listener calls setStartVideo on it, and its progress
     * callback drives auto-advance.
     */
    AdapterRecyclerView adapterVideoList;
    private SubcriptPresent subcriptPresent;
    /**
     * The last known owned purchase, written by onPurchasesUpdated. buySub reads mSku to decide
     * whether to go through checkBuySub, and changeSubscribe passes it as the old sku being
     * replaced.
     */
    private String mPurchaseToken;
    private String mSku;
    /**
     * Billing progress, using the codes above. It is 0 at start and after reconnect, 2 after
     * setup, 4 after a purchase update, 5 after a cancel and 3 after a connection failure. buySub
     * reads it only through isConnectFailed and isGetPurchaseFailed.
     */
    private int mPurchaseState = PURCHASE_STATE_CONNECTED_START;
    /**
     * Stays empty until a buy path stores the chosen product id. updateSubInfo treats a non-empty
     * value as a purchase made from this screen and runs the success handling. showSubSubcessUsbid
     * stores a failed product id only while it is set.
     */
    public String sku_id = "";
    /**
     * Keyed by sku. initGoogle creates it and fetchSubMonthInfo fills it. buySub refuses to buy
     * while it is empty or lacks the requested sku. Responses overwrite entries by key and never
     * remove them.
     */
    private Map<String, SkuDetails> mSkuDetailsMap;
    /**
     * Passed to AppUtil.isFastDoubleClick at the start of buySub, so a repeated tap inside that
     * window returns before any billing call.
     */
    private final int CLICK_TIME = 1000;
    /**
     * Reset to false by Handler message 0.
     */
    private boolean isonclick = false;
    /**
     * Created only when fromSubType is edit_avatar; openUnity dereferences it only in that same
     * branch.
     */
    private InterstitialAd mInterstitialAd;
    private BillingManager mBillingManager;
    static float density;
    static Point size;
    private String fromSubType;
    private String theaterType;
    private boolean mIsFirstOpen;
    /**
     * Taken from element 0 of the latest details response. weeklyPrice is in whole currency units,
     * truncated from micros: 4,990,000 micros / 1,000,000 gives 4.
     */
    private String weeklyPriceType;
    private String weeklyProductId;
    private int weeklyPrice;
    private SkuDetails mSkuDetails;
    /**
     * Read in onCreate from SharedPreferencesUtil under BEMOJI_SUB_STATE; it defaults to 0 before
     * that.
     */
    private int appStatus = 0;
    private boolean isClose = false;
    private boolean isPurchaseSub;
    /**
     * True only after continueSub. For a yearly success, updateSubInfo then uses the
     * sub_dialog_e_sucess event tags instead of the year-button tags. Every other buy path sets it
     * back to false.
     */
    private boolean isContinueDialog;
    private SubOPenDialog subOPenDialog;
    /**
     * Set to 1 by the year-button tap and to 2 once updateSubInfo has handled a purchase from this
     * screen.
     */
    private int dipFromType;
    /**
     * Enables auto-advance in onVideoProgress. initBanner sets it true only when fromSubType
     * matched none of the listed sources. Any known source, including pta, which does not scroll,
     * keeps the banner on manual paging.
     */
    private boolean isScrollProcess = false;

    /**
     * The same listener instance is handed to every BillingManager this activity creates (in
     * initGoogle, reconnect and queryPurchase). Its callbacks therefore always update these
     * fields, whichever manager is current.
     */
    private BillingManager.BillingUpdatesListener mBillingUpdatesListener =
            new BillingManager.BillingUpdatesListener() {
                @Override
                public void onBillingClientSetupFinished() {
                    // Product details are requested before the state becomes CONNECTED_SUCCESS.
                    // Until the details response arrives, mSkuDetailsMap stays empty and buySub
                    // stops at its details check.
                    fetchSubMonthInfo();
                    mPurchaseState = PURCHASE_STATE_CONNECTED_SUCCESS;
                    Log.d("BillingUpdatesListener", "onBillingClientSetupFinished");
                }

                @Override
                public void onConsumeFinished(String token, @BillingClient.BillingResponse int result) {
                    Log.d("BillingUpdatesListener", "onConsumeFinished, token: " + token + ", result: " + result);
                }

                @Override
                public void onPurchasesUpdated(List<Purchase> purchases) {
                    // The state is set to UPDATE_SUCCESS even when the top-activity check below
                    // skips everything else.
                    mPurchaseState = PURCHASE_STATE_UPDATE_SUCCESS;
                    // Acts only while this class is the top activity, compared by fully qualified
                    // name ignoring case; otherwise this callback does nothing beyond the state
                    // change.
                    if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.subscription.SubscriptionActivity")) {
                        if (purchases.size() > 0) {
                            // The loop overwrites mSku and mPurchaseToken on each pass, so with
                            // purchases [A, B] the bean carries B's sku and token. An empty list
                            // skips updateSubInfo entirely.
                            for (Purchase purchase : purchases) {
                                LogUtil.d("BillingUpdatesListener", "SubscriptionActivity, onPurchasesUpdated, Purchase: " + purchase.toString());
                                mSku = purchase.getSku();
                                mPurchaseToken = purchase.getPurchaseToken();
                            }
                            SubPayBean bean = new SubPayBean();
                            bean.setProductId(mSku);
                            bean.setPurchaseToken(mPurchaseToken);
                            // Every bean built here carries this fixed package name string,
                            // whatever the purchase.
                            bean.setPackageName("com.telmetia.bmoji");
                            updateSubInfo(bean);
                        }
                    }
                }

                @Override
                public void onPurchasesCancelled() {
                    // A user cancel records state 5 and shows the cancel text through the
                    // success-style toast.
                    mPurchaseState = PURCHASE_STATE_UPDATE_CANCEL;
                    ToastUtil.showSuccessToast(SubscriptionActivity.this, getResources().getString(R.string.s_cancel_p));
                }

                @Override
                public void onBillingConnectedFailed(int responseCode) {
                    // Records state 3 and, only while this screen is on top, clears the subscribed
                    // flag in PreferenceManager.
                    mPurchaseState = PURCHASE_STATE_UPDATE_FAILED;
                    if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.subscription.SubscriptionActivity")) {
                        PreferenceManager.getInstance().setSubPurchase(false);
                    }
                }
            };
    /**
     * 1 when initGoogle found the first-launch flag unset and set it; 0 on every later launch.
     * Only showSubSubcessUsbid reads it.
     */
    private int firstType = 0;
    /**
     * Replaced wholesale on every non-empty details response. updateSubInfo reads its elements by
     * index (1 for the yearly tags, 0 for the weekly ones) to fill the attribution info.
     */
    private List<SkuDetails> mSkuDetailsList = new ArrayList<SkuDetails>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // Binding must come before any view access below, including the visibility calls and
        // initBanner.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        showStatusBar(Color.argb(50, 0, 0, 0));
        Intent sData = getIntent();
        // Missing extras become empty strings, so the many equalsIgnoreCase calls on fromSubType
        // and theaterType never run on null.
        theaterType = sData.getStringExtra("sub_name");
        fromSubType = sData.getStringExtra("subscribe_from");
        fromSubType = fromSubType == null ? "" : fromSubType;
        theaterType = theaterType == null ? "" : theaterType;
        appStatus = SharedPreferencesUtil.share().getInt(SharedPreferencesUtil.BEMOJI_SUB_STATE);
        // Shows the standard buttons and hides the ab pair with INVISIBLE, which keeps their
        // layout space. The second identical block below leaves the result unchanged.
        relSubMonth.setVisibility(View.VISIBLE);
        relYearSub.setVisibility(View.VISIBLE);
        relSubAbMonth.setVisibility(View.INVISIBLE);
        relYearAbSub.setVisibility(View.INVISIBLE);


        relSubMonth.setVisibility(View.VISIBLE);
        relYearSub.setVisibility(View.VISIBLE);
        relSubAbMonth.setVisibility(View.INVISIBLE);
        relYearAbSub.setVisibility(View.INVISIBLE);


        // A non-empty theaterType selects the event variant that also carries it. The same split
        // recurs in every analytics call in this class.
        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "y_3d_5999_s0_e_show");
        } else {
            DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "y_3d_5999_s0_e_show");
        }
        DipperStatisticsHelper.eventEnterAppsSubscribe(fromSubType, "y_3d_5999_s0_e_show");
        // initGoogle creates the BillingManager first. initView then creates the presenter that
        // buySub and updateSubInfo call, and initBanner positions the views bound above.
        initGoogle();
        initView();
        initBanner();
        // Only the edit_avatar source gets an interstitial, which openUnity shows on exit. Closing
        // the ad sets Constant.SELECT_UNITY_ACTION to 1 and finishes, the same outcome as exiting
        // when the ad never loaded.
        if (fromSubType.equalsIgnoreCase("edit_avatar")) {

            LogUtil.d("加载插屏广告");
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.bemoji_create_interstitial));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    LogUtil.d("加载插屏广告===成功");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    LogUtil.d("加载插屏广告===失败==" + errorCode);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    Constant.SELECT_UNITY_ACTION = 1;
                    finish();
                }
            });
        }
        // Runs last, once the views are bound; the resource text must contain both link phrases
        // that showPolicy searches for.
        showPolicy(getResources().getString(R.string.s_android_sub_1st_week));
    }

    /**
     * 文本中设置链接
     */
    private void showPolicy(String string) {
        // Builds one SpannableStringBuilder with a clickable span and a coloured span over the
        // last occurrence of each link phrase. Each click opens WebActivity with a type extra that
        // selects either terms or privacy. Repeated clicks are throttled by
        // AppUtil.isFastDoubleClick(600).
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(string);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!AppUtil.isFastDoubleClick(600)) {
                    Intent laIntent = new Intent(SubscriptionActivity.this, WebActivity.class);
                    laIntent.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.TERMS");
                    startActivity(laIntent);
                }
            }
        };
        // 16 is the length of "Terms of Service", so the span covers exactly that phrase, starting
        // at its last occurrence in the text.
        ssb.setSpan(clickableSpan, string.lastIndexOf("Terms of Service"),
                string.lastIndexOf("Terms of Service") + 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(ssb);
        ForegroundColorSpan termColorSpan = new ForegroundColorSpan(Color.parseColor("#6CC5FB"));
        ssb.setSpan(termColorSpan, string.lastIndexOf("Terms of Service"),
                string.lastIndexOf("Terms of Service") + 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!AppUtil.isFastDoubleClick(600)) {
                    Intent laIntent = new Intent(SubscriptionActivity.this, WebActivity.class);
                    laIntent.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.PRIACY");
                    startActivity(laIntent);
                }
            }
        };
        // 14 is the length of "Privacy Policy", so the span ends just after the phrase's last
        // character.
        ssb.setSpan(clickableSpan1, string.lastIndexOf("Privacy Policy"),
                string.lastIndexOf("Privacy Policy") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(ssb);


        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#6CC5FB"));
        ssb.setSpan(privacyColorSpan, string.lastIndexOf("Privacy Policy"),
                string.lastIndexOf("Privacy Policy") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans. The final setText then
        // applies the builder carrying all four spans, which the earlier setText calls did not yet
        // have.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        tvPolicy.setText(ssb);
    }


    /**
     * 初始化布局
     */
    private void initView() {
        // The presenter is built with this activity as its view, so its results come back as
        // showSubSubcessUsbid and checkBuySubResult.
        subcriptPresent = new SubcriptPresent(this);
        ivToolBarLeft.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化banner
     */
    private void initBanner() {


        // The banner keeps a 1123:1260 aspect from the screen width, in integer math. For width
        // 1080: mHeight = 1360800 / 1123 = 1211 and mEditHeithg = 878040 / 1125 = 780.
        int mHeight = DevUtil.getScreenWidth(this) * 1260 / 1123;
        int mEditHeithg = DevUtil.getScreenWidth(this) * 813 / 1125;
        LogUtil.d("mHeight==" + mHeight);
        //顶部视频banner
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        // Pins the banner to the top of the RelativeLayout at mHeight tall; every other offset
        // here is measured from that bottom edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mVpVideo.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // For width 1080, the coin row's top margin is 1211 - 120 = 1091 px.
        layoutParams2.setMargins(0, mHeight - 120, 0, 0); //这个0代表margin值, 要自己根据UI变化
        llCoin.setLayoutParams(layoutParams2);
        //底部字文本
        if (DevUtil.px2dip(this, DevUtil.getScreenHegith(this)) > 640) {
            // Screens taller than 640 dp place the caption 330 px above the banner bottom, smaller
            // ones 390 px; for width 1080 that is 881 or 821. setSubPoint uses the same 640 dp
            // split and later re-places the caption.
            RelativeLayout.LayoutParams layoutParamsdes = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsdes.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParamsdes.setMargins(0, mHeight - 330, 0, 0); //这个0代表margin值, 要自己根据UI变化
            textVideoDes.setLayoutParams(layoutParamsdes);
        } else {
            RelativeLayout.LayoutParams layoutParamsdes = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsdes.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParamsdes.setMargins(0, mHeight - 390, 0, 0); //这个0代表margin值, 要自己根据UI变化
            textVideoDes.setLayoutParams(layoutParamsdes);
        }
        //背景图
        RelativeLayout.LayoutParams layoutParamsedit = new RelativeLayout.LayoutParams(DevUtil.getScreenWidth(this), mEditHeithg);
        layoutParamsedit.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The background spans the full width at mEditHeithg and starts 100 px above the banner
        // bottom; for width 1080 that is a top margin of 1111.
        layoutParamsedit.setMargins(0, mHeight - 100, 0, 0); //这个0代表margin值, 要自己根据UI变化
        imageBg.setLayoutParams(layoutParamsedit);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SubscriptionActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVpVideo.setLayoutManager(linearLayoutManager);
        // The PagerSnapHelper makes each fling settle on a single page. findSnapView in the scroll
        // listener then returns that centred page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mVpVideo);
        mVpVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the snapped position starts its video, and position % 9
                // maps it onto the nine dots; for example, position 10 gives index 1, which lights
                // the second dot.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(linearLayoutManager);
                    if (view != null) {
                        int position = linearLayoutManager.getPosition(view);
                        adapterVideoList.setStartVideo(position);
                        int index = position % 9;
                        if (index == 0) {
                            setSubPoint(0);
                        } else if (index == 1) {
                            setSubPoint(1);
                        } else if (index == 2) {
                            setSubPoint(2);
                        } else if (index == 3) {
                            setSubPoint(3);
                        } else if (index == 4) {
                            setSubPoint(4);
                        } else if (index == 5) {
                            setSubPoint(5);
                        } else if (index == 6) {
                            setSubPoint(6);
                        } else if (index == 7) {
                            setSubPoint(7);
                        } else if (index == 8) {
                            setSubPoint(8);
                        }
                    }
                }
            }
        });
        // The scroll listener above reads this field only when a scroll settles, so the adapter
        // has to be assigned before any programmatic scroll below.
        adapterVideoList = new AdapterRecyclerView(this);
        mVpVideo.setAdapter(adapterVideoList);
        mVpVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                //这里view代表从pager滑出去的view，你可以在这里执行一些停止播放视频的操作。
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                //jzvd为null通常发生在jzvd与旧的holder解绑，还没与新holder绑定。此时正播放的视频就是被切换的那一个，所以不要把它释放掉。
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())
                        && Jzvd.CURRENT_JZVD != null) {
                    int screen = Jzvd.CURRENT_JZVD.screen;
                }
            }
        });
        /*根据来源定位banner页*/
        if (fromSubType.equalsIgnoreCase("suit")) {
            // Known sources jump the banner to a fixed page and light its dot right away instead
            // of waiting for the settle listener. For example, video goes to page 6, and all four
            // photo sources go to page 5.
            mVpVideo.smoothScrollToPosition(1);
            setSubPoint(1);
        } else if (fromSubType.equalsIgnoreCase("pta")) {
            //pta 不自动滚动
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
            // Only an unmatched source turns on auto-advance; this is the one place the flag is
            // set true.
            isScrollProcess = true;
        }

        /*视频播放百分比*/
        adapterVideoList.setActionCallBlack(new AdapterRecyclerView.videoProcess() {
            @Override
            public void onVideoProgress(int process, int move) {
                LogUtil.d("progress==" + process + "position==" + move);

                // 滚动完当前页，自动滚动到下一页
                int index = move % 9;
                // Each page has its own advance threshold keyed by move % 9: indices 0, 1, 4 and 5
                // use 94, index 2 uses 93, indices 3 and 6 use 97, index 7 uses 96 and index 8
                // uses 91. For example, move 11 (index 2) at progress 95 scrolls to 12. Nothing
                // advances while isScrollProcess is false.
                if (index == 0 || index == 1 || index == 4 || index == 5) {
                    if (process >= 94 && isScrollProcess) {
                        mVpVideo.smoothScrollToPosition(move + 1);
                    }
                } else if (index == 2) {
                    if (process >= 93 && isScrollProcess) {
                        mVpVideo.smoothScrollToPosition(move + 1);
                    }
                } else if (index == 3 || index == 6) {
                    if (process >= 97 && isScrollProcess) {
                        mVpVideo.smoothScrollToPosition(move + 1);
                    }
                } else if (index == 7) {
                    if (process >= 96 && isScrollProcess) {
                        mVpVideo.smoothScrollToPosition(move + 1);
                    }
                } else if (index == 8) {
                    if (process >= 91 && isScrollProcess) {
                        mVpVideo.smoothScrollToPosition(move + 1);
                    }
                }
            }
        });
    }

    /**
     * 返回键弹出关闭确认框
     */
    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen by itself. It opens the
        // close-confirm dialog, and leaving happens through that dialog's callbacks, such as
        // closeSub leading to openUnity.
        CloseSubSureDialog closeSubSureDialog = CloseSubSureDialog.newInstance(0);
        closeSubSureDialog.show(getFragmentManager(), "OK");
        closeSubSureDialog.setActionCallBlack(this);
        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "sub_dialog_e_show");
        } else {
            DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "sub_dialog_e_show");
        }
    }

    /**
     * 消除当前订阅页面
     */
    private void openUnity() {
        // Sets Constant.isShowSticker, then exits according to the source. edit_avatar shows the
        // loaded interstitial (its onAdClosed finishes the activity) or finishes at once with
        // SELECT_UNITY_ACTION set to 1. keyboard starts UnityInitactivity with no transition
        // animation. launch returns result -1, which is Activity.RESULT_OK. Every other source
        // simply finishes.
        Constant.isShowSticker = true;
        if (fromSubType.equalsIgnoreCase("edit_avatar")) {
            // mInterstitialAd is non-null only when fromSubType is edit_avatar, and this branch is
            // reached only for that same source.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                LogUtil.d("The interstitial wasn't loaded yet.");
                Constant.SELECT_UNITY_ACTION = 1;
                finish();
            }
        } else if (fromSubType.equalsIgnoreCase("keyboard")) {
            Intent intent = new Intent(this, UnityInitactivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else if (fromSubType.equalsIgnoreCase("launch")) {
            setResult(-1);
            finish();
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_tool_bar_left, R.id.rel_year_sub, R.id.rel_sub_month, R.id.rel_year_ab_sub, R.id.rel_sub_ab_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tool_bar_left:
                // The close icon behaves exactly like Back: it opens the confirm dialog and logs
                // the dialog-show event.
                CloseSubSureDialog closeSubSureDialog = CloseSubSureDialog.newInstance(0);
                closeSubSureDialog.show(getFragmentManager(), "OK");
                closeSubSureDialog.setActionCallBlack(this);
                if (!theaterType.equalsIgnoreCase("")) {
                    DipperStatisticsHelper.enterMonth_SubResEvent(fromSubType, theaterType, "sub_dialog_e_show");
                } else {
                    DipperStatisticsHelper.enterMonth_SubEvent(fromSubType, "sub_dialog_e_show");
                }
                break;
            case R.id.rel_year_sub:
            case R.id.rel_year_ab_sub:
                // Year buttons reset isContinueDialog and store sku_id before buySub, because
                // updateSubInfo later reads both to pick the success events.
                isContinueDialog = false;
                sku_id = "com.telmetia.bemoji.subscription.yearly.02";
                buySub("com.telmetia.bemoji.subscription.yearly.02");
                dipFromType = 1;
                DipperStatisticsHelper.eventYeearContinnueAppsSubscribe(fromSubType, "y_3d_5999_s0_e_continue");

                if (!theaterType.equalsIgnoreCase("")) {
                    DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "y_3d_5999_s0_e_continue");
                } else {
                    DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "y_3d_5999_s0_e_continue");
                }
                break;
            case R.id.rel_sub_month:
            case R.id.rel_sub_ab_month:
                // Month buttons do not buy directly. They open SubOPenDialog, whose choice comes
                // back through the ActionCallBlack methods at the end of this class.
                subOPenDialog = SubOPenDialog.newInstance(0);
                subOPenDialog.setActionCallBlack(this);
                subOPenDialog.show(getFragmentManager(), "OK");

                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    private void buySub(String sku) {


        // Checks run in a fixed order, and each failure shows a toast and stops, except for the
        // re-query case below. The order is: double tap, network, billing connection, purchase
        // state, cached details, empty sku, then unknown sku.
        if (AppUtil.isFastDoubleClick(CLICK_TIME)) {
            return;
        }
        // When isNetworkUnavailable() returns false, the disconnected toast is shown and nothing
        // is sent to billing.
        if (!isNetworkUnavailable()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_common_network_disconnected));
            return;
        }


        // States 0 (still connecting, including right after a reconnect) and 1 block buying.
        // reconnect rebuilds the manager, and the user must tap again once setup completes.
        if (isConnectFailed()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            reconnect();
            return;
        }

        // When setup finished with no purchase update since, the toast shows and purchases are
        // re-queried. The method does not return here, so the purchase flow may still start in
        // this same call.
        if (isGetPurchaseFailed()) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            queryPurchase();
        }

        if (mSkuDetailsMap == null || mSkuDetailsMap.size() <= 0) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            return;
        }

        if (TextUtils.isEmpty(sku)) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            return;
        }

        // Buying is possible only for a sku that a details response has already returned; details
        // fetched after setup make both product ids available.
        SkuDetails skuDetails = mSkuDetailsMap.get(sku);
        if (skuDetails == null) {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_p_failed));
            return;
        }

        // When a different sku is already owned (mSku), the request goes to the presenter's
        // checkBuySub with the old sku, its token and the new sku, and the verdict arrives in
        // checkBuySubResult. Buying the same sku, or owning none, starts the purchase flow
        // directly.
        if (!sku.equals(mSku) && !TextUtils.isEmpty(mSku)) {
            SubUpdateInfo updateInfo = new SubUpdateInfo();
            SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
            dataBean.setPackage_name("com.telmetia.bmoji");
            dataBean.setSku(mSku);
            dataBean.setToken(mPurchaseToken);
            updateInfo.setData(dataBean);
            subcriptPresent.checkBuySub(mSku, mPurchaseToken, sku);
        } else {
            LogUtil.d("buySubscribe", "initiatePurchaseFlow-01");
            isPurchaseSub = true;
            // isPurchaseSub is set to true before every initiatePurchaseFlow call in this class.
            mBillingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.SUBS);
        }
    }


    private boolean isGetPurchaseFailed() {
        // Returns true exactly when the state is 2 (CONNECTED_SUCCESS). Every other code returns
        // false, including 4 after an update and 5 after a cancel.
        return mPurchaseState == PURCHASE_STATE_CONNECTED_SUCCESS && (mPurchaseState < PURCHASE_STATE_UPDATE_SUCCESS);
    }

    private boolean isConnectFailed() {
        // Returns true for 0 (set at start and by reconnect) and for 1.
        return (mPurchaseState == PURCHASE_STATE_CONNECTED_START)
                || (mPurchaseState == PURCHASE_STATE_CONNECTED_FAILED);
    }


    private void reconnect() {
        if (mBillingManager != null) {
            if (mBillingManager != null) {
                // The old manager is destroyed before the field is replaced. The new one uses the
                // same listener, and the state returns to 0 until onBillingClientSetupFinished
                // sets it to 2.
                mBillingManager.destroy();
            }
            mBillingManager = null;
        }
        mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        mPurchaseState = PURCHASE_STATE_CONNECTED_START;
    }


    private void queryPurchase() {
        // With no manager, creating one is the whole action: it reports through the same listener.
        // Otherwise, queryPurchases runs on the existing manager.
        if (mBillingManager == null) {
            mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        } else {
            mBillingManager.queryPurchases();
        }
    }

    @Override
    public void showSubSubcessUsbid(boolean success, String productId) {
        // On success, the stored product id is cleared. On failure, productId is stored only when
        // sku_id shows that a buy path in this screen chose a product.
        if (success) {
            PreferenceManager.getInstance().setBoomojiProductID("");
            if (firstType == 1) {

            } else {

            }
        } else {
            if (!sku_id.equals("")) {
                PreferenceManager.getInstance().setBoomojiProductID(productId);
            }
        }
    }

    @Override
    public void checkBuySubResult(String sku, boolean isCanBuySub) {
        // true: the owned subscription is replaced through changeSubscribe. false: a plain
        // purchase flow starts for the requested sku, as if nothing were owned.
        if (isCanBuySub) {
            changeSubscribe(sku);
        } else {
            isPurchaseSub = true;
            LogUtil.d("buySubscribe", "checkBuySubResult initiatePurchaseFlow");
            mBillingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.SUBS);
        }
    }

    private void changeSubscribe(String userSku) {
        LogUtil.d("buySubscribe", "changeSubscribe sku: " + userSku);
        // The old-sku list holds only mSku, so exactly one owned subscription is named for
        // replacement.
        isPurchaseSub = true;
        ArrayList<String> oldSkus = new ArrayList<>();
        oldSkus.add(mSku);
        LogUtil.d("buySubscribe", "changeSubscribe mSku: " + mSku);
        mBillingManager.initiatePurchaseFlow(userSku, oldSkus, BillingClient.SkuType.SUBS);
    }

    private void updateSubInfo(SubPayBean updateInfo) {
        // Copies the bean into a SubUpdateInfo; only the else branch at the end sends it to the
        // presenter.
        SubUpdateInfo subUpdateInfo = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
        dataBean.setPackage_name(updateInfo.getPackageName());
        dataBean.setSku(updateInfo.getProductId());
        dataBean.setToken(updateInfo.getPurchaseToken());
        subUpdateInfo.setData(dataBean);
        // A non-empty sku_id means the purchase started from this screen. The success path then
        // shows the toast, marks the user subscribed in PreferenceManager and later closes the
        // screen. An empty sku_id instead forwards the update to the presenter.
        if (!sku_id.equals("")) {
            ToastUtil.showSuccessToast(this, getResources().getString(R.string.s_sub_success_content));
            PreferenceManager.getInstance().setSubPurchase(true);
            SubChangeEvent subChangeEvent = new SubChangeEvent();
            subChangeEvent.setAvatarPath(true);
            LogUtil.d("fromSubType==" + fromSubType);
            // SubChangeEvent goes out on the default EventBus for every source except avatar,
            // suit, character and top.
            if (!fromSubType.equalsIgnoreCase("avatar") && !fromSubType.equalsIgnoreCase("suit") && !fromSubType.equalsIgnoreCase("character") && !fromSubType.equalsIgnoreCase("top")) {
                EventBus.getDefault().post(subChangeEvent);
            }

            // Yearly success: isContinueDialog decides whether the events use the sub_dialog tags
            // or the year-button tags. Both variants read list element 1 for the price, currency
            // and sku.
            if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY04)) {
                if (isContinueDialog) {
                    if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                        if (!theaterType.equalsIgnoreCase("")) {
                            DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "sub_dialog_e_sucess");
                        } else {
                            DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "sub_dialog_e_sucess");
                        }
                        AppsFlyerSubInfo appsFlyerSubInfo = new AppsFlyerSubInfo();
                        // Price in micros becomes whole units by integer division: 4,990,000 /
                        // 1,000,000 gives 4, and the fraction is dropped.
                        appsFlyerSubInfo.setSub_price((int) (mSkuDetailsList.get(1).getPriceAmountMicros() / 1000000L));
                        appsFlyerSubInfo.setPriceType(mSkuDetailsList.get(1).getPriceCurrencyCode());
                        appsFlyerSubInfo.setContent_id(mSkuDetailsList.get(1).getSku());
                        DipperStatisticsHelper.WeeklyAppsFlyerSucess(appsFlyerSubInfo, "sub_dialog_e_sucess");

                    }
                } else {
                    if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                        if (!theaterType.equalsIgnoreCase("")) {
                            DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "y_3d_5999_s0_e_sucess");
                        } else {
                            DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "y_3d_5999_s0_e_sucess");
                        }
                        AppsFlyerSubInfo appsFlyerSubInfo = new AppsFlyerSubInfo();
                        appsFlyerSubInfo.setSub_price((int) (mSkuDetailsList.get(1).getPriceAmountMicros() / 1000000L));
                        appsFlyerSubInfo.setPriceType(mSkuDetailsList.get(1).getPriceCurrencyCode());
                        appsFlyerSubInfo.setContent_id(mSkuDetailsList.get(1).getSku());
                        DipperStatisticsHelper.WeeklyAppsFlyerSucess(appsFlyerSubInfo, "y_3d_5999_s0_e_sucess");
                    }
                }
                // The yearly token is sent to the presenter for checking whether or not the detail
                // list was filled.
                subcriptPresent.onlyCheckBuySub(BEMOJI_NEW_WEEKLY04, dataBean.getToken());
            } else if (sku_id.equalsIgnoreCase(BEMOJI_NEW_WEEKLY05)) {
                if (mSkuDetailsList != null && mSkuDetailsList.size() > 0) {
                    if (!theaterType.equalsIgnoreCase("")) {
                        DipperStatisticsHelper.enterMonthSucessResEvent(fromSubType, theaterType, "w_0d_999_s0_e_sucess");
                    } else {
                        DipperStatisticsHelper.enterMonthSucessEvent(fromSubType, "w_0d_999_s0_e_sucess");
                    }
                    AppsFlyerSubInfo appsFlyerSubInfo = new AppsFlyerSubInfo();
                    appsFlyerSubInfo.setSub_price((int) (mSkuDetailsList.get(0).getPriceAmountMicros() / 1000000L));
                    appsFlyerSubInfo.setPriceType(mSkuDetailsList.get(0).getPriceCurrencyCode());
                    appsFlyerSubInfo.setContent_id(mSkuDetailsList.get(0).getSku());
                    DipperStatisticsHelper.WeeklyAppsFlyerSucess(appsFlyerSubInfo, "w_0d_999_s0_e_sucess");
                    // For the weekly product, the presenter check runs only inside the non-empty
                    // list check, using element 0 for the attribution info.
                    subcriptPresent.onlyCheckBuySub(BEMOJI_NEW_WEEKLY05, dataBean.getToken());

                }
            }
            // Message 2 closes the screen (or moves on to UnityInitactivity for keyboard) 1000 ms
            // later, which leaves time for the success toast.
            mHandler.sendEmptyMessageDelayed(2, 1000);
            dipFromType = 2;
        } else {
            // Purchases not started from this screen go to the presenter's setUpdatePurchase along
            // with their product id.
            subcriptPresent.setUpdatePurchase(subUpdateInfo, updateInfo.getProductId());
        }
    }

    private void initGoogle() {
        // The back icon starts at 20% alpha.
        ivToolBarLeft.setAlpha(0.2f);
        mSkuDetailsMap = new ArrayMap<>();
        // The map must exist before the manager is created, because the setup callback's details
        // response writes into it.
        mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        // The first launch sets the persistent flag and marks firstType 1; every later launch sees
        // the flag already set and gets 0.
        if (!PreferenceManager.getInstance().getBemojiFirst()) {
            PreferenceManager.getInstance().setBemojiFirst(true);
            firstType = 1;
        } else {

            firstType = 0;
        }
    }

    @Override
    public BillingManager getBillingManager() {
        // Returns whatever manager is current, so after reconnect callers receive the new
        // instance.
        return mBillingManager;
    }

    @Override
    public boolean isPremiumPurchased() {
        // These BillingProvider queries always answer false here, whatever has been purchased.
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

    @Override
    public boolean isTankFull() {
        return false;
    }

    @Override
    public void onError() {

    }

    private void fetchSubMonthInfo() {
        // Requests details for both subscription ids in one call. The callback is the only place
        // that fills mSkuDetailsList, mSkuDetailsMap and the weekly fields.
        List<String> list = new ArrayList<>();
        list.add(BEMOJI_NEW_WEEKLY05);
        list.add(BEMOJI_NEW_WEEKLY04);
        getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.SUBS, list, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int i, List<SkuDetails> list) {
                // The response code is not examined. Any non-null, non-empty list replaces the
                // cached list and updates the map by sku. A null or empty response keeps the
                // earlier cache.
                if (list != null && list.size() > 0) {
                    if (mSkuDetailsList != null) {
                        mSkuDetailsList.clear();
                    }
                    mSkuDetailsList.addAll(list);
                    for (SkuDetails skuDetails : list) {
                        mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    }
                    // The weekly fields come from list element 0, whichever product the response
                    // put first.
                    weeklyPrice = (int) (list.get(0).getPriceAmountMicros() / 1000000L);
                    weeklyPriceType = list.get(0).getPriceCurrencyCode();
                    weeklyProductId = list.get(0).getSku();

                    LogUtil.d("weeklyPriceType-==" + weeklyPriceType + "weeklyProductId==" + weeklyProductId + "weeklyPrice===" + weeklyPrice);

                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the current billing manager and releases every Jzvd player, so no video keeps
        // playing after the screen closes.
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        Jzvd.releaseAllVideos();

    }

    /**
     * Bound to the main looper, so the finish and startActivity calls inside it run on the UI
     * thread even when posted from elsewhere.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 reopens click handling by clearing isonclick.
                    isonclick = false;
                    break;
                case 2:
                    // Message 2 follows a handled purchase, sent by updateSubInfo 1000 ms after
                    // success. keyboard continues to UnityInitactivity without a transition
                    // animation; every other source just finishes.
                    if (fromSubType.equalsIgnoreCase("keyboard")) {
                        Intent intent = new Intent(SubscriptionActivity.this, UnityInitactivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        finish();
                    }
                    break;
                case 3:
                    // Message 3 sets Constant.isShowSticker and finishes, the same flag openUnity
                    // sets.
                    Constant.isShowSticker = true;
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    private void setSubPoint(int index) {
        // Uses the same 640 dp height split as initBanner, so the caption offsets stay consistent
        // with its initial placement.
        if (DevUtil.px2dip(this, DevUtil.getScreenHegith(this)) > 640) {
            setSubBigPoint(index);
        } else {
            setSmallPoint(index);
        }
    }

    private void setSmallPoint(int index) {
        // Small screens place the caption mHeight - 390 px from the top, except for indices 3 and
        // 8, which use mHeight - 290. For width 1080 that is 821 or 921. Each index also sets its
        // caption string and lights dot index+1.
        int mHeight = DevUtil.getScreenWidth(this) * 1260 / 1123;
        switch (index) {
            case 0:
                //字体
                RelativeLayout.LayoutParams layoutParamsdes = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes.setMargins(0, mHeight - 390, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes);
                textVideoDes.setText(getResources().getString(R.string.s_sub_p2a));

                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes1.setMargins(0, mHeight - 390, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes1);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes2.setMargins(0, mHeight - 390, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes2);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Index 3 sits 100 px lower than most pages: 1211 - 290 = 921 for width 1080.
                layoutParamsdes3.setMargins(0, mHeight - 290, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes3);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes4.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes4.setMargins(0, mHeight - 390, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes4);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes5.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes5.setMargins(0, mHeight - 390, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes5);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes6.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes6.setMargins(0, mHeight - 390, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes6);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes7.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes7.setMargins(0, mHeight - 390, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes7);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes8 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes8.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes8.setMargins(0, mHeight - 290, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes8);
                //按钮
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

    private void setSubBigPoint(int index) {
        // Tall screens use mHeight - 320, except for indices 3 and 8, which use mHeight - 260; for
        // width 1080 that is 891 or 951. The captions and dots match setSmallPoint index for
        // index.
        int mHeight = DevUtil.getScreenWidth(this) * 1260 / 1123;
        switch (index) {
            case 0:
                //字体
                RelativeLayout.LayoutParams layoutParamsdes = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes.setMargins(0, mHeight - 320, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes);
                textVideoDes.setText(getResources().getString(R.string.s_sub_p2a));

                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes1.setMargins(0, mHeight - 320, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes1);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes2.setMargins(0, mHeight - 320, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes2);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Index 3 sits 60 px lower here than the other tall-screen pages.
                layoutParamsdes3.setMargins(0, mHeight - 260, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes3);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes4.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes4.setMargins(0, mHeight - 320, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes4);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes5.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes5.setMargins(0, mHeight - 320, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes5);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes6.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes6.setMargins(0, mHeight - 320, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes6);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes7.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes7.setMargins(0, mHeight - 320, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes7);
                //按钮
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
                RelativeLayout.LayoutParams layoutParamsdes8 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsdes8.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsdes8.setMargins(0, mHeight - 260, 0, 0); //这个0代表margin值, 要自己根据UI变化
                textVideoDes.setLayoutParams(layoutParamsdes8);
                //按钮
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

    @Override
    public void openSubYear(int position) {
        // The same product and event tags as the year button in onClick, except that the events
        // here are logged before buySub runs.
        isContinueDialog = false;
        sku_id = "com.telmetia.bemoji.subscription.yearly.02";
        DipperStatisticsHelper.eventYeearContinnueAppsSubscribe(fromSubType, "y_3d_5999_s0_e_continue");

        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "y_3d_5999_s0_e_continue");
        } else {
            DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "y_3d_5999_s0_e_continue");
        }
        buySub("com.telmetia.bemoji.subscription.yearly.02");
    }

    @Override
    public void openSubMonth(int position) {
        // The weekly choice logs a continue event with w_0d tags. Later, updateSubInfo matches
        // sku_id against BEMOJI_NEW_WEEKLY05 for its weekly success events.
        sku_id = "com.telmetia.bemoji.subscription.weekly.07";
        isContinueDialog = false;
        DipperStatisticsHelper.eventMonthContinnueAppsSubscribe(fromSubType);
        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "w_0d_999_s0_e_continue");
        } else {
            DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "w_0d_999_s0_e_continue");
        }
        buySub("com.telmetia.bemoji.subscription.weekly.07");
    }

    @Override
    public void continueSub(int position) {
        // Marks the purchase as coming from the dialog, so a yearly success logs the
        // sub_dialog_e_sucess tags rather than the year-button ones.
        isContinueDialog = true;
        sku_id = "com.telmetia.bemoji.subscription.yearly.02";
        DipperStatisticsHelper.eventYeearContinnueAppsSubscribe(fromSubType, "y_3d_5999_s0_e_continue");

        if (!theaterType.equalsIgnoreCase("")) {
            DipperStatisticsHelper.enterMonthContinueResEvent(fromSubType, theaterType, "sub_dialog_e_continue");
        } else {
            DipperStatisticsHelper.enterMonthContinueEvent(fromSubType, "sub_dialog_e_continue");
        }
        buySub("com.telmetia.bemoji.subscription.yearly.02");

    }

    @Override
    public void closeSub(int position) {
        // Closing from the dialog goes through openUnity, which picks the exit according to
        // fromSubType.
        openUnity();
    }
}
