/*
 * Runs the launch screen. onCreate checks that the activity is the task root, binds the views,
 * records the screen size and prepares the intro video, then calls next(). next() clears old files
 * once, picks the layout, copies bundled files, refreshes device values and finally reads the
 * launch intent in initGoogle. When the splash-open flag is still false, a looping intro video is
 * shown and the user taps rel_all_set through three steps; otherwise a plain screen, possibly with
 * a native ad, is shown. Apart from the subscription route taken for a keyboard_sub extra,
 * automatic navigation ends in jump or jump2, timed and gated by the shared fields
 * SPLASH_DISPLAY_LENGHT, isShowVideo and canJump, and onDestroy empties the handler so none fire
 * late.
 */
package com.telmetia.boomoji.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.IAdsTrace;
import com.telmetia.boomoji.ads.NxAdLoader;
import com.telmetia.boomoji.ads.inflate.InflateAds;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.boomojikeyboard.KeyBoardUtils;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.friend.util.permission.PermissionBaseUtil;
import com.telmetia.boomoji.homes.edit.user.LocalOlduser;
import com.telmetia.boomoji.homes.premission.BemojiPremissionActivity;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.fabricManage.FabricManagement;
import com.telmetia.boomoji.management.utils.PhoneInfo;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.subscription.SubcriptContract;
import com.telmetia.boomoji.subscription.SubcriptPresent;
import com.telmetia.boomoji.subscription.event.info.SubSkuBean;
import com.telmetia.boomoji.subscription.util.EmptyUtil;
import com.telmetia.boomoji.unity.UnityBoomojiCopy;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.FileStorageHelper;
import com.telmetia.boomoji.util.FireBaseConfig;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.video.photobooth.service.PhototBoothDelegate;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.nixi.subscription.billing.BillingManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view for both SubcriptPresent and SplashPresent, which onCreate creates with this
 * activity; of the subscription callbacks only showSubSubcessUsbid acts.
 */
public class SplashActivity extends BaseActivityLogin implements SubcriptContract.View, SplashContract.View {
    public static final String BEMOJI_UpLOAD_MSG = "bemoji_is_upload_message";
    // 需要进行检测的权限数组
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    /**
     * Delay in ms used by jump2 and by the billing-failure jump. It is not final because the ad
     * close and timeout callbacks set it to 0, so that the next jump2 fires at once.
     */
    private int SPLASH_DISPLAY_LENGHT = 4500;
    /**
     * Short delay used by initGoogle when a keyboard_sub extra arrives together with a non-empty
     * keyboard_mob_Ads value.
     */
    private final int SPLASH_DISPLAY_KEYBOARD = 500;
    private final int SPLASH_DISPLAY_COUNT = 2000;
    private final String TAG = "SplashActivity";
    /**
     * Checked in onRequestPermissionsResult and used when opening app settings; onActivityResult
     * re-checks permissions whatever the request code.
     */
    private final static int PERMISSON_REQUESTCODE = 0;
    /**
     * Launch intent extras read in initGoogle and forwarded by jump, and by jump2 for the
     * permission screen; keyboard_sub is forwarded under the key sticker_id, and
     * sticker_downloadUrl under keyboard_mob_Ads.
     */
    private String keyboard_sub;
    private String sticker_downloadUrl;
    private String sticker_id;
    private SubcriptPresent subcriptPresent;
    private SplashPresent splashPresent;
    private List<LocalOlduser> mUserList;
    @BindView(R.id.rel_all_set)
    RelativeLayout rel_all_set;

    public static boolean isSelectedTrue = false;

    private Context mContext;
    @BindView(R.id.ad_container)
    ViewGroup adContainer;
    @BindView(R.id.rel_splash)
    RelativeLayout relSplash;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.actv_content)
    AppCompatTextView actvContent;
    @BindView(R.id.rel_bottom)
    ImageView relBottom;
    @BindView(R.id.image_open)
    ImageView image_open;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.relativeLayout)
    ImageView relativeLayout;
    @BindView(R.id.rel_all_set_x)
    RelativeLayout relAllSetX;
    @BindView(R.id.video_view_x)
    VideoView videoViewX;
    @BindView(R.id.tv_open_keyboardSetting)
    TextView tvOpenKeyboardSetting;
    @BindView(R.id.ll_enable_keyboard)
    RelativeLayout llEnableKeyboard;
    private Uri mVideoUri;
    private int mVideoDuration;
    /**
     * Intro step advanced by onClick from 1 to 2 to 3; a tap at step 3 leaves the intro.
     */
    private int mCurrentFragment;
    private final int VIDEO_FRAGMENT_01 = 1;
    private final int VIDEO_FRAGMENT_02 = 2;
    private final int VIDEO_FRAGMENT_03 = 3;
    private final int VIDEO_FRAGMENT_04 = 4;
    private final int VIDEO_FRAGMENT_05 = 5;
    private BillingManager mBillingManager;
    /**
     * Set by setSplashVideo when the intro is shown. While it is true, the billing and
     * subscription callbacks post no automatic jump, so leaving depends on the user's taps.
     */
    private boolean isShowVideo = false;
    /**
     * Receives BillingManager results once initGoogle creates the manager for a launch without a
     * keyboard_sub extra; only the failure and purchase callbacks act.
     */
    private BillingManager.BillingUpdatesListener mBillingUpdatesListener = new BillingManager.BillingUpdatesListener() {

        @Override
        public void onBillingConnectedFailed(int resultCode) {
            // The name of the top activity is compared with this class, so a result that arrives
            // after another screen has come to the front posts no jump.
            if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.activity.SplashActivity")) {
                if (!isShowVideo) {
                    // A failed connection falls back to the timed jump that carries the intent
                    // extras.
                    jump(SPLASH_DISPLAY_LENGHT);
                }
            }
        }

        @Override
        public void onBillingClientSetupFinished() {
        }

        @Override
        public void onConsumeFinished(String token, int result) {
        }

        @Override
        public void onPurchasesCancelled() {
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            LogUtil.d("BillingUpdatesListener", "SplashActivity, onPurchasesUpdated, purchases size: " + (purchases == null ? 0 : purchases.size()));
            List<SubSkuBean> list = new ArrayList<>();
            if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.activity.SplashActivity")) {
                // A non-empty list is turned into SubSkuBean token and SKU pairs for
                // updateSubInfo. A null or empty list clears the stored purchase flag, which
                // onClick reads at step 3, and then posts jump2.
                if (purchases != null && purchases.size() > 0) {
                    for (Purchase purchase : purchases) {
                        SubSkuBean mPurchasedBean = new SubSkuBean();
                        mPurchasedBean.setmPurchaseToken(purchase.getPurchaseToken());
                        mPurchasedBean.setmSku(purchase.getSku());
                        list.add(mPurchasedBean);
                    }

                    updateSubInfo(list);
                } else {
                    LogUtil.d("goToNextActivity", "purchases.size(): " + (purchases == null ? 0 : purchases.size()));
                    PreferenceManager.getInstance().setSubPurchase(false);
                    if (!isShowVideo) {
                        jump2();
                    }
                }
            }
        }
    };
    /**
     * Created in onCreate only after the task-root check; jump and jump2 return at once while it
     * is null, and onDestroy empties its queue.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A splash started into a task where it is not the root finishes before any setup, leaving
        // handler null so that no jump can be posted.
        if (!isTaskRoot()) {
            //关闭自己
            finish();
            return;
        }
        handler = new Handler();
        subcriptPresent = new SubcriptPresent(this);
        splashPresent = new SplashPresent(this);
        initFbConfig(this);
        setSwipeBackEnable(false);
        mContext = this;
        isSelectedTrue = true;

        // The ad loader is set up before setUriView may ask it for a native ad.
        NxAdLoader.INSTANCE.initAD(mContext,"ca-app-pub-0000000000000000/0000000000");
        setTheme(R.style.NoTranslucent);

        // The layout and the ButterKnife binding must come before setSplashVideo and next(),
        // because both use the bound views.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // setSplashVideo reads the stored width back to size the bottom image.
        BooMojiApplication.getLocalData().setInt(Constant.SCREEN_WIDTH, DevUtil.getScreenWidth(this));
        BooMojiApplication.getLocalData().setInt(Constant.SCREEN_HEIGH, DevUtil.getScreenHegith(this));

        // setSplashVideo runs before next(), so it reads the splash-open flag before setUriView
        // sets it to true.
        setSplashVideo();
        // Goes straight to next(). No runtime permission request is made here; storage and camera
        // are checked only when a jump runs.
        requireSomePermission();
        showStatusBar(Color.argb(50, 0, 0, 0));
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        LogUtil.d("adid==appsflyerid22222222  ", AppsFlyerLib.getInstance().getAppsFlyerUID(this));
        PreferenceManager.getInstance().setAppsFlyerUID(AppsFlyerLib.getInstance().getAppsFlyerUID(this));
        fabricNotificationStatus();
        DipperStatisticsHelper.clickP2AFirstApp("v1_bemoji_splash_show");
    }

    /**
     * Stores the suit-first preference and starts the shake animation on image_open with an
     * infinite repeat count; it is called only on the intro path.
     */
    private void startIndexAnimation() {
        PreferenceManager.getInstance().setBemojSuitFirst(true);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        shake.setRepeatCount(Animation.INFINITE);
        shake.setRepeatMode(Animation.INFINITE);
        image_open.startAnimation(shake);

    }

    /**
     * Sizes the bottom image. When the splash-open flag is false, it also prepares the first intro
     * clip in one of two layouts chosen by screen height in dp: above 640 uses the _x views and
     * clip, anything else the standard ones, and the unused layout is made invisible.
     */
    private void setSplashVideo() {
        int mWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        // The height keeps a 375:247 width-to-height ratio using integer arithmetic; a width of
        // 1080 px gives 1080*247/375 = 711 px.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mWidth * 247 / 375);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relBottom.setLayoutParams(layoutParam);

        LogUtil.d("mWidth===SplashActivity==" + "高" + DevUtil.px2dip(mContext, DevUtil.getScreenHegith(mContext)));
        LogUtil.d("mWidth===SplashActivity===" + "宽" + DevUtil.px2dip(mContext, DevUtil.getScreenWidth(mContext)));
        if (!PreferenceManager.getInstance().getSplashOpenSub()) {
            startIndexAnimation();
            // Set before the BillingManager exists, so the automatic jumps stay off for this
            // launch.
            isShowVideo = true;
            // Threshold example: a height reported as 641 dp takes the tall layout, while exactly
            // 640 takes the standard one.
            if (DevUtil.px2dip(mContext, DevUtil.getScreenHegith(mContext)) > 640) {
                RelativeLayout.LayoutParams layoutParam_x = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DevUtil.dip2px(mContext, 56));
                // The top margin puts the keyboard button at five sixths of the screen height plus
                // 50 px. The division happens first, so a height of 2340 px gives 2340/6*5+50 =
                // 2000 px.
                layoutParam_x.setMargins(DevUtil.dip2px(mContext, 48), DevUtil.getScreenHegith(mContext) / 6 * 5 + 50, DevUtil.dip2px(mContext, 48), 0);
                llEnableKeyboard.setLayoutParams(layoutParam_x);
                RelativeLayout.LayoutParams layoutParam_x2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParam_x2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParam_x2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParam_x2.setMargins(0, 0, 0, DevUtil.dip2px(mContext, 150));
                actvContent.setLayoutParams(layoutParam_x2);
                relAllSetX.setVisibility(View.VISIBLE);
                rel_all_set.setVisibility(View.INVISIBLE);
                mCurrentFragment = VIDEO_FRAGMENT_01;
                mVideoUri = Uri.parse("android.resource://" + getPackageName()
                        + "/raw/" + R.raw.splash_envelope_x);
                videoViewX.setVideoURI(mVideoUri);
                // The controller is attached but set to GONE, so no playback controls appear over
                // the clip.
                mMediaController = new MediaController(this);
                mMediaController.setVisibility(View.GONE);
                videoViewX.setMediaController(mMediaController);
                videoViewX.requestFocus();
                // Restarting the player on completion makes the clip loop until another clip is
                // set or the activity pauses.
                videoViewX.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();
                    }
                });
                videoViewX.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        LogUtil.d(" startVideoPlay==22222 播放失败");
                        videoViewX.stopPlayback();
                        return true;// 面对错误自行处理
                    }
                });
                mVideoDuration = videoViewX.getDuration();
                actvContent.setText(getResources().getString(R.string.s_splash_p2a));
            } else {
                RelativeLayout.LayoutParams layoutParam_2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DevUtil.dip2px(mContext, 56));
                // The standard layout puts the button at five sixths of the height minus 30 px; a
                // height of 1920 px gives 1920/6*5-30 = 1570 px.
                layoutParam_2.setMargins(DevUtil.dip2px(mContext, 48), DevUtil.getScreenHegith(mContext) / 6 * 5 - 30, DevUtil.dip2px(mContext, 48), 0);
                llEnableKeyboard.setLayoutParams(layoutParam_2);
                rel_all_set.setVisibility(View.VISIBLE);
                relAllSetX.setVisibility(View.INVISIBLE);
                mCurrentFragment = VIDEO_FRAGMENT_01;
                mVideoUri = Uri.parse("android.resource://" + getPackageName()
                        + "/raw/" + R.raw.splash_envelope);
                mVideoView.setVideoURI(mVideoUri);
                mMediaController = new MediaController(this);
                mMediaController.setVisibility(View.GONE);
                mVideoView.setMediaController(mMediaController);
                mVideoView.requestFocus();
                mVideoDuration = mVideoView.getDuration();
                actvContent.setText(getResources().getString(R.string.s_splash_p2a));
                mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        LogUtil.d(" startVideoPlay==22222 播放失败");
                        mVideoView.stopPlayback();
                        return true;// 面对错误自行处理
                    }
                });
            }
            DipperStatisticsHelper.enterSplashAction("p2a");

        }

    }

    /**
     * Replaced by setSplashVideo on whichever video view is in use.
     */
    MediaController mMediaController;

    /**
     * Builds a raw-resource URI from the id, shows the container that matches the screen height
     * and starts the clip there. The completion listener set in setSplashVideo stays on that view,
     * so the new clip loops too.
     */
    public void playVideo(int videoId) {
        Uri mVideoUri = getLocalVidePath(videoId);

        if (mVideoUri != null) {
            if (DevUtil.px2dip(mContext, DevUtil.getScreenHegith(mContext)) > 640) {
                relAllSetX.setVisibility(View.VISIBLE);
                rel_all_set.setVisibility(View.INVISIBLE);
                videoViewX.setVideoURI(mVideoUri);
                videoViewX.start();
            } else {
                rel_all_set.setVisibility(View.VISIBLE);
                relAllSetX.setVisibility(View.INVISIBLE);
                mVideoView.setVideoURI(mVideoUri);
                mVideoView.start();
            }
        }
    }

    private Uri getLocalVidePath(int videoId) {
        String packageName = getPackageName();
        return Uri.parse("android.resource://" + packageName
                + "/raw/" + videoId);
    }

    /**
     * Runs last in next() and, besides the ads ID, decides the automatic route. A keyboard_sub
     * extra equal to keyboard_sub opens the subscription page; any other non-null keyboard_sub
     * posts a timed jump; no extra creates the BillingManager whose callbacks choose the jump.
     */
    private void initGoogle() {
        // When the stored ads ID is empty, one delayed check is made after 2000 ms; if it is still
        // empty then, no update is sent.
        if (!PreferenceManager.getInstance().getGooglePlayadsID().equals("")) {
            splashPresent.updateGoogleAdsID();
        } else {
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            if (!PreferenceManager.getInstance().getGooglePlayadsID().equals("")) {
                                splashPresent.updateGoogleAdsID();
                            }
                        }
                    },
                    2000);
        }
        // The subscription state is saved as 1 on every launch that reaches this point, before the
        // route is chosen.
        SharedPreferencesUtil.share().save(SharedPreferencesUtil.BEMOJI_SUB_STATE, 1);
        Intent intent = getIntent();
        keyboard_sub = intent.getStringExtra("keyboard_sub");
        sticker_id = intent.getStringExtra("sticker_id");
        sticker_downloadUrl = intent.getStringExtra("keyboard_mob_Ads");
        LogUtil.d("sticker_id=000000=" + keyboard_sub);
        LogUtil.d("sticker_id=sticker_downloadUrl=" + sticker_downloadUrl);
        // Only this exact value leads to the subscription page; the activity then finishes without
        // posting any delayed jump.
        if (keyboard_sub != null && keyboard_sub.equals("keyboard_sub")) {
            KeyBoardUtils.closeKeybord(edittext, this);
            LogUtil.d("进入订阅页面====00000");
            SharedPreferencesUtil.share().save(SharedPreferencesUtil.BEMOJI_SUB_PURCHASE_ID, true);

            PageJumpUtil.jumpSubActivity(this, "keyboard", "splash");

            overridePendingTransition(0, 0);
            finish();

        } else if (keyboard_sub != null) {
            KeyBoardUtils.closeKeybord(edittext, this);
            // A non-empty keyboard_mob_Ads value shortens the wait to 500 ms; otherwise the
            // current SPLASH_DISPLAY_LENGHT, 4500 ms by default, applies.
            if (sticker_downloadUrl != null && !sticker_downloadUrl.equals(""))
                jump(SPLASH_DISPLAY_KEYBOARD);
            else {
                jump(SPLASH_DISPLAY_LENGHT);
            }
        } else {
            // From here on, navigation waits on mBillingUpdatesListener, which calls jump, jump2
            // or updateSubInfo.
            mBillingManager = new BillingManager(this, mBillingUpdatesListener);
        }
    }

    /**
     * The splash takes no action on this subscription result or on onError.
     */
    @Override
    public void checkBuySubResult(String productId, boolean isSuccess) {
    }

    @Override
    public void onError() {
    }

    /**
     * Replacing the stored intent makes later getIntent() calls see the new extras. initGoogle
     * already read the launch extras during onCreate, so they are not read again here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void requireSomePermission() {
        next();
    }

    /**
     * When no timestamp is stored, or TimeUtil.isTimeOutOneDay reports the stored one as expired,
     * the current time is stored first and then, if notifications are enabled, one event is
     * logged. Otherwise nothing happens.
     */
    private void fabricNotificationStatus() {
        Long time = BooMojiApplication.getLocalData().getLong(LocalData.KEY_CURRENT_TIME);
        if (time == null || TimeUtil.isTimeOutOneDay(time)) {
            BooMojiApplication.getLocalData().setLong(LocalData.KEY_CURRENT_TIME, System.currentTimeMillis());
            boolean isOpenNotification = DevUtil.isNotificationEnabled(mContext);
            Log.e("SplashActivity", "onCreate: " + isOpenNotification);
            if (isOpenNotification) {
                FabricManagement.getInstance(mContext).addFlurryEvent("push_notification_open", "push_notification_open", "open");
            }
        }
    }


    /**
     * Checks storage (needPermissions[0]) before camera (needPermissions[1]), so only the first
     * missing one gets a dialog. Cancel finishes the splash, settings opens the app details page,
     * and when both are granted next() is called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults){
        if(requestCode == PERMISSON_REQUESTCODE){
            if(!PermissionBaseUtil.getInstance().hasPermission(needPermissions[0])){
                Log.e("SplashActivity", "onRequestPermissionsResult: -----0000-" );
                DevUtil devUtil = new DevUtil();
                devUtil.showMissingPermissionDialog(mContext,mContext.getResources().getString(R.string.s_use_storage),
                        getResources().getString(R.string.s_notify_storage));
                devUtil.addChangeListener(new DevUtil.MissingPermissionDialogListener() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void setting() {
                        startAppSettings();
                    }
                });
            } else if(!PermissionBaseUtil.getInstance().hasPermission(needPermissions[1])){
                Log.e("SplashActivity", "onRequestPermissionsResult: -----0000-" );
                DevUtil devUtil = new DevUtil();
                devUtil.showMissingPermissionDialog(mContext,mContext.getResources().getString(R.string.s_use_phone),
                        getResources().getString(R.string.s_allow_phone_access));
                devUtil.addChangeListener(new DevUtil.MissingPermissionDialogListener() {
                    @Override
                    public void cancel() {
                        finish();
                    }

                    @Override
                    public void setting() {
                        startAppSettings();
                    }
                });
            } else {
                next();
            }
        }
    }

    /**
     * Opened with PERMISSON_REQUESTCODE so that the return lands in onActivityResult, which
     * re-checks both permissions.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, PERMISSON_REQUESTCODE);
    }

    /**
     * Every returning result re-checks both permissions: when both are granted next() is called,
     * otherwise the splash finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(PermissionBaseUtil.getInstance().hasPermission(needPermissions[0])&&PermissionBaseUtil.getInstance().hasPermission(needPermissions[1])){
             next();
        } else {
            finish();
        }
        // Request 1003 also finishes, and on RESULT_OK passes the profilePhotoNameAddress extra
        // back to the caller as profilePhotoAddress.
        if (requestCode == 1003) {
            finish();
            LogUtil.d("Splash====00000000返回");

            if (resultCode == RESULT_OK) {
                String profilePhotoAddress = data.getExtras().getString("profilePhotoNameAddress");
                if (profilePhotoAddress!=null) {
                    LogUtil.d("profilePhotoAddress====RESULT_OK=" + profilePhotoAddress);
                    Intent intentBack = new Intent();

                    intentBack.putExtra("profilePhotoAddress", profilePhotoAddress);
                    setResult(RESULT_OK, intentBack);
                    finish();
                }
            }

        }
    }

    /**
     * Runs the setup steps in this order: a one-time removal of the character base folder, the
     * layout choice, the asset and raw copies, then refreshToken, which ends in initGoogle and the
     * navigation decision. The deletion flag is saved after deleting, so later calls skip that
     * step.
     */
    private void next(){
        if (!SharedPreferencesUtil.share().getBoolean(SharedPreferencesUtil.BEMOJI_DELETE_FILE)) {
            deleteHeadPose(Constant.CharacterBasePath);
            SharedPreferencesUtil.share().save(SharedPreferencesUtil.BEMOJI_DELETE_FILE, true);
        }
        // setUriView must read the splash-open flag before anything changes it; it sets the flag
        // to true at its end.
        setUriView();

        copyAssets();
        copyRawFile();

        refreshToken();
    }

    /**
     * Stores the pseudo-unique identifier and the version name and calls the PhoneInfo and AppUtil
     * lookups. It asks for the public IP only when the stored one is null or empty, and always
     * ends in initGoogle.
     */
    private void refreshToken() {
        String uniquePsuedoID = PhoneInfo.getUniquePsuedoID();
        PreferenceManager.getInstance().setMyIdentifier(uniquePsuedoID);

        PhoneInfo.getTimeZone(mContext);
        String phoneNetwordIp = PreferenceManager.getInstance().getPhoneNetwordIp();

        if (phoneNetwordIp == null || phoneNetwordIp.equals("")) {
            PhoneInfo.getPublicNetworkIP(mContext);
        }
        PreferenceManager.getInstance().setAppVersionName(PhoneInfo.getVersionName(this));
        AppUtil.getGoogleAdsID();

        initGoogle();
    }

    /**
     * Chooses this launch's screen from the splash-open flag. True shows the plain white screen
     * with a possible native ad; false shows the intro views at step 1.
     */
    private void setUriView() {
        if (PreferenceManager.getInstance().getSplashOpenSub()) {
            relativeLayout.setVisibility(View.VISIBLE);
            relBottom.setVisibility(View.GONE);
            llEnableKeyboard.setVisibility(View.GONE);
            rel_all_set.setVisibility(View.GONE);
            relSplash.setBackground(getResources().getDrawable(R.color.white));
            // Ad frequency: the counter read here is compared before the stored increment. With
            // adSplashShow = 3, launches reading 0, 1 and 2 show no ad, the one reading 3 loads
            // one, and a shown ad resets the counter to 0. With adSplashShow at 0 the counter is
            // never raised, and 0 >= 0 loads an ad every time.
            int currentSplashShow = FireBaseConfig.INSTANCE.getCurrentSplashShow();
            int adSplashShow = FireBaseConfig.INSTANCE.getAdSplashShow();

            if (adSplashShow>0){
                FireBaseConfig.INSTANCE.setCurrentSplashShow(currentSplashShow+1);
            }
            if( currentSplashShow>=adSplashShow){
                NxAdLoader.INSTANCE.loadNativeAd("ca-app-pub-0000000000000000/0000000000",new IAdsTrace(){

                    // Runs when an ad arrives. If the container is still bound, the ad is inflated
                    // into it with a close callback and a 5000 ms timeout, and the counter is
                    // reset.
                    @Override
                    public void onInflate(@NotNull UnifiedNativeAd ad) {
                        if (adContainer!=null) {
                            FireBaseConfig.INSTANCE.setCurrentSplashShow(0);
                            // While the ad is shown, canJump is false, so a jump already posted by
                            // the billing callbacks runs but does nothing. For example, a jump2
                            // posted at 1 s with 4500 ms finds canJump false at 5.5 s if the ad
                            // appeared at 2 s, and the timeout's jump2 at 7 s then leaves.
                            canJump = false;
                            View view = InflateAds.INSTANCE.inflateGoogleAd(SplashActivity.this, ad, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    canJump = true;
                                    SPLASH_DISPLAY_LENGHT = 0;
                                    jump2();
                                    return null;
                                }
                            });
                            adContainer.setVisibility(View.VISIBLE);
                            adContainer.addView(view);

                            // The timeout is stored in the action field so that onAdClicked and
                            // onDestroy can cancel it; the isDestroyed check keeps it from
                            // navigating after teardown.
                            action = new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        canJump = true;
                                        SPLASH_DISPLAY_LENGHT = 0;
                                        jump2();
                                    }
                                }
                            };

                            adContainer.postDelayed(action,5000);

                        }
                    }

                    @Override
                    public void onAdFile() {
                        // After a load failure the container is hidden, so the jump(0) check in
                        // onResume does not apply and canJump stays as it was.
                        if (adContainer!=null) {
                            adContainer.setVisibility(View.GONE);
                        }
                    }

                    // A click cancels the timeout and allows jumping again. When the user comes
                    // back, onResume calls jump(0) because the container is still visible.
                    @Override
                    public void onAdClicked(int type) {
                        if (adContainer!=null){
                            adContainer.removeCallbacks(action);
                        }
                        canJump = true;
                        DipperStatisticsHelper.clickP2AFirstApp("v1_bemoji_splash_adclick");
                    }

                    @Override
                    public void onAdShow(int type) {
                        DipperStatisticsHelper.clickP2AFirstApp("v1_bemoji_splash_adshow");
                    }
                });
            }
        } else {
            // Intro path: the setup views are shown, the ad container is hidden, and the step
            // counter is set to 1 for onClick.
            relBottom.setVisibility(View.VISIBLE);
            llEnableKeyboard.setVisibility(View.VISIBLE);
            rel_all_set.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            mCurrentFragment = VIDEO_FRAGMENT_01;
            DipperStatisticsHelper.enterFunnelEvent("funnel_splash");
        }
        // Set last, after setSplashVideo and the branch above have both read the flag, so on a
        // launch where it was false both take the intro path.
        PreferenceManager.getInstance().setSplashOpenSub(true);
    }
    /**
     * Gate read when a posted jump runs; it is false while a native ad is on screen and after
     * onDestroy.
     */
    private boolean canJump = true;
    /**
     * The ad timeout runnable, kept so that it can be removed from adContainer.
     */
    private Runnable action;
    /**
     * Resumes the video view that matches the screen height, fading it in over 500 ms, if it is
     * not already playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DevUtil.px2dip(mContext, DevUtil.getScreenHegith(mContext)) > 640) {
            if(EmptyUtil.isNotEmpty(videoViewX)){
                if(!videoViewX.isPlaying()) {
                    LogUtil.d("mVideoView", "onResume");
                    videoViewX.setAlpha(0);
                    videoViewX.animate().alpha(1).setDuration(500).start();
                    videoViewX.start();
                }
            }
        } else {
            if(EmptyUtil.isNotEmpty(mVideoView)){
                if(!mVideoView.isPlaying()) {
                    LogUtil.d("mVideoView", "onResume");
                    mVideoView.setAlpha(0);
                    mVideoView.animate().alpha(1).setDuration(500).start();
                    mVideoView.start();
                }
            }
        }
        // When the ad container is still visible and jumping is allowed, as after returning from
        // an ad click, the splash leaves at once through jump(0).
        if (canJump){
            if (adContainer.getVisibility()==View.VISIBLE){
                jump(0);
            }
        }

    }

    /**
     * Pauses the same video view that onResume picked, before super.onPause() runs.
     */
    @Override
    public void onPause() {
        if (DevUtil.px2dip(mContext, DevUtil.getScreenHegith(mContext)) > 640) {
            if(EmptyUtil.isNotEmpty(videoViewX)) {
                if (videoViewX.isPlaying()) {
                    videoViewX.pause();
                    LogUtil.d("mVideoView", "onPause");
                }
            }
        } else {
            if(EmptyUtil.isNotEmpty(mVideoView)) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    LogUtil.d("mVideoView", "onPause");
                }
            }
        }

        super.onPause();
    }

    /**
     * The ad timeout is removed before adContainer is cleared, since removeCallbacks needs the
     * view. Setting canJump to false and emptying the handler queue stop pending jumps from
     * starting an activity after teardown.
     */
    @Override
    protected void onDestroy() {
        if (adContainer!=null){
            adContainer.removeCallbacks(action);
            adContainer = null;
        }
        super.onDestroy();
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        if (handler!=null) {
            canJump = false;
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Back key presses are consumed, so the splash cannot be dismissed with Back; other keys get
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the nine subscription_feature raw clips into the raw video folder under fixed .mp4
     * names, then calls getStickerCheckVersion and getStickerTag on the presenter.
     */
    private void copyRawFile() {
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature01, "subscription_feature01.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature02, "subscription_feature02.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature03, "subscription_feature03.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature04, "subscription_feature04.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature05, "subscription_feature05.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature06, "subscription_feature06.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature07, "subscription_feature07.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature08, "subscription_feature08.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature09, "subscription_feature09.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());

        splashPresent.getStickerCheckVersion();
        splashPresent.getStickerTag();
    }

    /**
     * Fetches photo booth data first. Only while the getIs230 marker is empty, it deletes the
     * b_a020 and g_a000 entries from the bundle folder and stores "1" so that this removal happens
     * once. The bundle folder is then prepared and the boomoji asset folder copied into it on
     * every call.
     */
    private void copyAssets() {
        PhototBoothDelegate.instance(BooMojiApplication.getAppContext()).fetchDatas(null);
        LogUtil.e("-------copy", "start");
        if (PreferenceManager.getInstance().getIs230().length() == 0) {
            String b_a020 = BoomojiFileManager.newInstance(SplashActivity.this).getboomojiBundlePath() + "b_a020";
            File file = new File(b_a020);
            if (file.exists()) {
                deleteFile(file);
            }
            String g_a000 = BoomojiFileManager.newInstance(SplashActivity.this).getboomojiBundlePath() + "g_a000";
            File file2 = new File(g_a000);
            if (file2.exists()) {
                deleteFile(file2);
            }
            PreferenceManager.getInstance().setIS230("1");
        }

        BoomojiFileManager.newInstance(mContext.getApplicationContext()).boomojifile();
        UnityBoomojiCopy unityBoomojiCopy = new UnityBoomojiCopy();
        unityBoomojiCopy.CopyAssets(SplashActivity.this, "boomoji", BoomojiFileManager.newInstance(SplashActivity.this).getboomojiBundlePath());
        LogUtil.e("-------copy", "complete");
    }

    /**
     * Deletes depth first, removing a directory's children before the directory itself, because
     * File.delete fails on a non-empty directory.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Posts a move after time ms. When it runs, it does nothing unless canJump is still true; then
     * it opens UnityInitactivity if storage and camera are granted, or BemojiPremissionActivity if
     * not, passes both keyboard extras either way, and finishes with no transition.
     */
    private void jump(int time) {
        if (handler==null){
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canJump) {
                    if (EasyPermissions.hasPermissions(SplashActivity.this, needPermissions)) {
                        Intent it = new Intent(SplashActivity.this, UnityInitactivity.class);
                        it.putExtra("sticker_id", keyboard_sub);
                        it.putExtra("keyboard_mob_Ads", sticker_downloadUrl);
                        startActivity(it);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        Intent it = new Intent(SplashActivity.this, BemojiPremissionActivity.class);
                        it.putExtra("sticker_id", keyboard_sub);
                        it.putExtra("keyboard_mob_Ads", sticker_downloadUrl);
                        startActivity(it);
                        overridePendingTransition(0, 0);
                        finish();
                    }
                }
            }
        }, time);
    }

    /**
     * Makes the same choice as jump, but opens UnityInitactivity without the keyboard extras. The
     * delay is SPLASH_DISPLAY_LENGHT read at call time, so setting the field to 0 does not shorten
     * runnables already posted.
     */
    private void jump2() {
        if (handler==null){
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (canJump) {
                    if (EasyPermissions.hasPermissions(SplashActivity.this, needPermissions)) {
                        Intent it = new Intent(SplashActivity.this, UnityInitactivity.class);

                        startActivity(it);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        Intent it = new Intent(SplashActivity.this, BemojiPremissionActivity.class);
                        it.putExtra("sticker_id", keyboard_sub);
                        it.putExtra("keyboard_mob_Ads", sticker_downloadUrl);
                        startActivity(it);
                        overridePendingTransition(0, 0);
                        finish();
                    }
                }

            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    /**
     * Advances the intro on each tap of rel_all_set. Step 1 changes the background and plays the
     * character clip, step 2 the suit clip, and step 3 leaves. At step 3 a stored purchase goes to
     * the same destinations as jump2; otherwise the splash subscription page opens while this
     * activity stays.
     */
    @OnClick(R.id.rel_all_set)
    public void onClick() {
        if (mCurrentFragment == VIDEO_FRAGMENT_01) {
            relSplash.setBackground(getResources().getDrawable(R.color.mFFEC73));
            mCurrentFragment = VIDEO_FRAGMENT_02;
            if (DevUtil.px2dip(mContext, DevUtil.getScreenHegith(mContext)) > 640) {
                playVideo(R.raw.splash_character_x);
            } else {
                playVideo(R.raw.splash_character);
            }

            actvContent.setText(getResources().getString(R.string.s_splash_character));
            DipperStatisticsHelper.enterSplashAction("character");
        } else if (mCurrentFragment == VIDEO_FRAGMENT_02) {
            relSplash.setBackground(getResources().getDrawable(R.color.mA596FF));
            mCurrentFragment = VIDEO_FRAGMENT_03;
            if (DevUtil.px2dip(mContext, DevUtil.getScreenHegith(mContext)) > 640) {
                playVideo(R.raw.splash_suit_x);
            } else {
                playVideo(R.raw.splash_suit);
            }
            actvContent.setText(getResources().getString(R.string.s_splash_suit));
            DipperStatisticsHelper.enterSplashAction("suit");
        } else if (mCurrentFragment == VIDEO_FRAGMENT_03){
            if (PreferenceManager.getInstance().getSubPurchase()) {
                if (EasyPermissions.hasPermissions(SplashActivity.this, needPermissions)) {

                    Intent it = new Intent(SplashActivity.this, UnityInitactivity.class);
                    startActivity(it);
                    overridePendingTransition(0, 0);
                    finish();
                } else {

                    Intent it = new Intent(SplashActivity.this, BemojiPremissionActivity.class);
                    it.putExtra("sticker_id", keyboard_sub);
                    it.putExtra("keyboard_mob_Ads", sticker_downloadUrl);
                    startActivity(it);
                    overridePendingTransition(0, 0);
                    finish();
                }

            } else {
                PageJumpUtil.jumpSplashSubActivity(this);

                LogUtil.d("jumpGender", "jumpGender-04");
                overridePendingTransition(0, 0);
            }

        }
    }

    /**
     * When isNetworkUnavailable() returns true, the purchase list goes to
     * subcriptPresent.setCheckSub with 0; otherwise jump2 is posted directly, unless the intro is
     * showing.
     */
    private void updateSubInfo(List<SubSkuBean> purchaseList) {
        if(isNetworkUnavailable()) {
            subcriptPresent.setCheckSub(purchaseList, 0);
        } else {
            if (!isShowVideo) {
                jump2();

            }
        }
    }


    /**
     * Both outcomes post jump2, so the result matters only through isShowVideo, which blocks the
     * jump while the intro is showing.
     */
    @Override
    public void showSubSubcessUsbid(boolean isUsb, String usbid) {
        if (!isShowVideo) {
            if (isUsb) {
                jump2();

            } else {

                jump2();

            }
        }

    }

    /*
     * 删除包含内容的文件夹
     * */
    private void deleteHeadPose(String delpath) {
        // Missing paths and plain files are ignored. For a folder, files are deleted, subfolders
        // are recursed into, and then the emptied folder is removed; next() calls this once with
        // Constant.CharacterBasePath.
        File file = new File(delpath);//删除的文件夹图片HeadPose
        // 当且仅当此抽象路径名表示的文件存在且 是一个目录时，返回 true
        if (!file.exists() || !file.isDirectory())
            return;
        for (File f : file.listFiles()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                deleteHeadPose(f.getAbsolutePath());
            }
        }
        file.delete();   //如要保留文件夹，只删除文件，请注释这行
    }

}
