package com.telmetia.boomoji.homes;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.IAdsTrace;
import com.telmetia.boomoji.ads.InsertAdLoader;
import com.telmetia.boomoji.ads.NxAdLoader;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.ads.dialog.ExitDialog;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.appUpdataControllers.AppUpdate;
import com.telmetia.boomoji.controllers.appUpdataControllers.InterfaceManagement;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.arcamera.ArCameraActivity;
import com.telmetia.boomoji.discover.share.BoomojiSharePhotoActivity;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.arlens.server.StoreLensDelegate;
import com.telmetia.boomoji.homes.arlens.view.BottomLensFragment;
import com.telmetia.boomoji.homes.bean.SuitUnityBean;
import com.telmetia.boomoji.homes.bean.UnityChangeBean;
import com.telmetia.boomoji.homes.camera.BemojiCreateActivity;
import com.telmetia.boomoji.homes.camera.widget.HomeUnitySubFragment;
import com.telmetia.boomoji.homes.camera.widget.bean.UnitySubBean;
import com.telmetia.boomoji.homes.dialog.ChooseAvaterDialog;
import com.telmetia.boomoji.homes.dialog.ChooseSubAvaterDialog;
import com.telmetia.boomoji.homes.dialog.HomeUnityShareDialogFragment;
import com.telmetia.boomoji.homes.dialog.UnityUseAvaterDialog;
import com.telmetia.boomoji.homes.edit.event.AvatarChangeEvent;
import com.telmetia.boomoji.homes.edit.event.SendHomeJsonEvent;
import com.telmetia.boomoji.homes.edit.user.LocalUserManage;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.edit.user.Localuser;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.homes.task.UiGifDoneBus;
import com.telmetia.boomoji.homes.unity.HomeUnityFragment;
import com.telmetia.boomoji.homes.utils.HomeFeatureUtil;
import com.telmetia.boomoji.homes.view.BemojiHomeGenderView;
import com.telmetia.boomoji.management.ActivityManager;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.UserInfoManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.fcmManage.NotificationUtils;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.me.MeFragment;
import com.telmetia.boomoji.photo.HomePhotoBoothFragment;
import com.telmetia.boomoji.photo.HomePhotoConstract;
import com.telmetia.boomoji.photo.HomePhotoPresent;
import com.telmetia.boomoji.sticker.event.StickerUIChangeEvent;
import com.telmetia.boomoji.sticker.event.TaskStartEvent;
import com.telmetia.boomoji.sticker.newsticker.HomeStickerConstract;
import com.telmetia.boomoji.sticker.newsticker.HomeStickerFragment;
import com.telmetia.boomoji.sticker.newsticker.HomeStickerPresent;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojLoadingEvent;
import com.telmetia.boomoji.sticker.newsticker.event.BemojNewPhotoEvent;
import com.telmetia.boomoji.sticker.newsticker.event.BemojStickerEvent;
import com.telmetia.boomoji.sticker.newsticker.event.BemojStickerSearchEvent;
import com.telmetia.boomoji.sticker.newsticker.event.ResumeGifTask;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.sticker.tools.BoomojiStickerTaskManager;
import com.telmetia.boomoji.sticker.tools.HideStickerShareBus;
import com.telmetia.boomoji.subscription.dialog.BemojiRateDialog;
import com.telmetia.boomoji.subscription.dialog.BemojiUnityRateDialog;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.subscription.util.BemojiBuySubUtils;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.unity.unitysticker;
import com.telmetia.boomoji.util.FireBaseConfig;
import com.telmetia.boomoji.util.generalutils.BooMojiUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.RxUtil;
import com.telmetia.boomoji.util.permissionman.PermissonUtils;
import com.telmetia.boomoji.util.viewutils.GlideCacheUtil;
import com.telmetia.boomoji.video.VideoFragment;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.share.BoomojiShareActivity;
import com.telmetia.boomoji.video.share.BoomojiShareSubActivity;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.telmetia.boomoji.views.dialogviews.DialogType1_wop;
import com.telmetia.boomoji.views.dialogviews.LoadingGif;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.gson.reflect.TypeToken;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.unity3d.player.UnityPlayer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the callback interfaces of its dialogs, the gender view, the subscription purchase
 * helper and the sticker and photo presenters, so each of those components reports back to this
 * activity.
 */
public class HomeActivity extends BaseActivityLogin implements View.OnClickListener, HomeView, HomeStickerConstract.View,
        LoadingGif.LoadingGifListener, UnityUseAvaterDialog.ActionCallBlack, BemojiHomeGenderView.SelectGenderListen, OpenAdsDialog.ActionCallBlack, ChooseAvaterDialog.ActionCallBlack,
        ChooseSubAvaterDialog.ActionCallBlack, HomePhotoConstract.View, BemojiBuySubUtils.BemojiBuySubUtilsListener {

    private static final String TAG = "HomeActivity";
    /**
     * Message codes for mMainHandler's switch. Only their distinctness matters: together with
     * FINFISH_APP, CLICK_STATE and CLICK_STICKER they must never collide, because one handler
     * routes them all.
     */
    private static final int UNITY_WANT_BACK = 100;
    private static final int UNITY_REMOVE_RECORDBTN = 300;
    private static final int UNITY_SETUPCOMPLETE = 400;
    private static final int UNITY_LOADSCENE_COMPLETE = 700;
    private static final int RESER_HEAD_SEX = 798;
    private static final int RESER_HEAD_TITLE = 799;
    private static final int RESER_HEAD_MYHOME = 801;
    private static final int HOME_UNITY_AVATER = 802;
    private static final int HOME_UNITY_STICKER = 803;
    private static final int UNITY_LOADSCENE_RATE_DIALOG = 707;
    private static final int UNITY_TAKE_PHOTE_PATH = 720;
    private static final int UNITY_DOWNLOAD_PROCESS = 730;
    private static final int UNITY_TOAST = 740;
    private static final int SHOW_GIF_LOADING = 770;
    private static final int HOME_SELECT_GENDEER = 1001;
    private static final int UNITY_HIDE_LOADING = 780;

    private static final int UNITY_DOWN_STATUS = 600;
    private static final int UNITY_DOWN_FAILURE = 610;
    /**
     * Permission request codes. onRequestPermissionsResult reads the grant results for them, and
     * onActivityResult handles the same codes by checking the permission again, which covers a
     * return from the app settings screen.
     */
    private static final int PERMISSON_REQUESTCODE = 3000;
    private static final int MICPERMISSON_REQUESTCODE = 3200;
    private static final int PERMISSON_STORAGE = 3001;
    private static final int BEMOJI_SELECT_UNITY_DIALOG = 704;
    private static final int BEMOJI_SELECT_UNITY_SHARE = 703;
    private static final int SHOW_LOCK_DIALOG = 790;
    private static final int RESET_HOME_FRAGMENT = 791;
    private static final int RESET_PHOTO_FRAGMENT = 792;
    /**
     * Set from the launching intent's "keyboard_mob_Ads" extra each time initContentFragment runs;
     * it is public and static so other classes can read it without a reference to this activity.
     */
    public static String sticker_downloadUrl = "";
    /**
     * Static fragment references, reassigned in initContentFragment either to fresh instances or
     * to the ones the fragment manager restored under their simple class names.
     */
    private static HomeUnityFragment homeUnityFragment;
    private static VideoFragment videoFragment;
    private static HomePhotoBoothFragment photoBoothFragment;
    /**
     * Becomes true on the first "true" or "false" report from UnityDownStatus. Because it is
     * static, the "Sex Selection" scene is loaded automatically at most once per process.
     */
    public static boolean isFirstInitSex = false;
    /**
     * Written only in loadSceneAssetsComplete while this activity is on top. Back handling,
     * resumeGifTask, setUnity_Sub and onResume compare it against scene names such as "Home" or
     * "Character Setup".
     */
    public static String currentSceneName = "";
    private final int FINFISH_APP = 1000;
    private final int CLICK_STATE = 1010;
    private final int CLICK_STICKER = 1011;
    private String failreStatus = "";
    private long waitresmume = 2000;
    protected MyUnityPlayer mUnityPlayer;
    /**
     * Becomes true once Unity reports its first loaded scene. notifyUntiy sends the character json
     * at once when it is true and otherwise retries after two seconds.
     */
    private boolean mUnityReady;
    private Bundle mSavedInstanceState;
    private Context mContext;
    private Handler mMainHandler;
    private SlidingMenu slidingMenu;
    private BottomLensFragment mBottomLensFragment = null;
    private FrameLayout cameraEffect;
    private RelativeLayout titleLayout;
    private RelativeLayout bottomLayout;
    private TextView tv_title;
    private ImageButton navCloth;
    private RelativeLayout rel_outfits;
    private ImageButton navEdit;
    private ImageButton navAddFriend;
    private ImageButton nav_purchase;
    private ImageButton arCamera;
    private RelativeLayout rel_home_camera;
    private RelativeLayout index_home_cam;
    private RelativeLayout rel_sub_view;
    /**
     * Set by UnityCallbacFeatureChanged when Unity reports type "1". The next Home scene load
     * turns it into a characterChange reset, and initHomeTask, sexChange and the back and gender
     * handlers clear it.
     */
    private boolean mIsChange = false;
    private boolean mIsFirst = true;
    /**
     * Lets UnityDownStatus "true" send UNITY_DOWN_STATUS only once per activity instance, and only
     * while the home tab is current.
     */
    private boolean mIsFirstInApp = true;
    private UnityUseAvaterDialog unityUseAvaterDialog;
    private String json_path;
    private String oldJson;
    private RelativeLayout rl_gender_views;
    private RelativeLayout rl_premission_views;
    private RelativeLayout rl_bg;
    private RelativeLayout rl_gif_loading;
    private RelativeLayout rl_loading_view;
    private SimpleDraweeView loading_unity;
    private RelativeLayout rl_unity;
    private ProgressBar progressBar;
    private ImageView iv_homesticks;
    private ImageView iv_friends;
    private ImageView iv_discover;
    private ImageView index_home_star;
    private ImageView iv_loading_failure;
    private TextView tv_loading;
    private KProgressHUD hud;
    private BemojiHomeGenderView bemojiHomeGenderView;
    private LoadingGif mLoadingGif = null;
    private String sticker_id;
    private String user_json_id;
    private String camera_json;
    private HomePresenter homePresenter;
    private HomeStickerPresent homeStickerPresent;
    private HomePhotoPresent homePhotoPresent;
    /**
     * Tab highlighted by refreshTabUI: 0 home, 1 sticker, 2 photo booth, 3 video. It is set before
     * select_index changes, so during a switch the two can briefly differ.
     */
    private int currentPosition;
    private HomeStickerFragment homeStickerFragment;
    private AppUpdate mAppUpdate = null;
    private ExitDialog exitDialog;

    public String getCurrentSceneName() {
        return currentSceneName;
    }

    private DialogType1_wop mDialogType1_wop = null;
    private String json;
    private String lockType = "";
    private MeFragment meFragment;
    /**
     * Index of the fragment actually shown, using the same numbering as currentPosition. The show
     * methods compare against it to skip re-adding the fragment that is already visible.
     */
    private int select_index = 0;
    /**
     * Captured once in initUpdata; onResume uses this creation-time value to decide whether to
     * check for an app update, so later connectivity changes are not seen.
     */
    private boolean isnet = true;
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms ends
     * the process when there is no exit dialog.
     */
    private long exitTime = 0;
    protected String[] camPermissions = {Manifest.permission.CAMERA};
    protected String[] mirPermissions = {Manifest.permission.RECORD_AUDIO};
    private long startime = 0;
    /**
     * While true, onBackPressed ignores the key. unityReloadData sets it in the "AR Kundan Single"
     * scene and loadSceneAssetsComplete clears it on the next scene load.
     */
    private boolean recordready = false;
    private boolean takephoteready = false;
    public boolean isShareDialogShow = false;
    private String lockFeatureId = "";
    private boolean isArScene;
    /**
     * Debounce for the four tab buttons: the first tap sets it and schedules CLICK_STATE 300 ms
     * later, which clears it, so taps within that window are dropped.
     */
    private boolean isclick = false;
    private final StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();
    /**
     * Set to 2 when Unity loads "Sex Selection" or "Character Setup"; UNITY_WANT_BACK then keeps
     * the gender chooser up while no gender has been saved.
     */
    private int scrcenType = 0;
    /**
     * 7 when the locked item's assetType equals "suit", 8 otherwise; SHOW_LOCK_DIALOG uses it to
     * pass "suit" or "character" to the subscription page.
     */
    private int suitFeatureType = 0;
    public boolean isSelectColth = false;
    /**
     * Set when the clothing camera returns (request 1011). It stops UNITY_LOADSCENE_COMPLETE from
     * switching to full-screen Unity, and the next showGifLoading consumes it.
     */
    private boolean isSelectColthCamera = false;
    /**
     * Becomes true when the face-capture screen returns (request 1099) and false again in
     * manualFace; while true, UNITY_DOWN_STATUS does not re-mark the user as selected.
     */
    private boolean isCameraCreate = false;
    private boolean isCameraSelect = false;
    private boolean isTaskSticker = false;
    private boolean isEditUser = false;

    public void setShareDialogShow(boolean shareDialogShow) {
        isShareDialogShow = shareDialogShow;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    //lock
    private OpenAdsDialog openAdsDialog;
    private RewardAdLoader rewardedAd;
    private String subResName;
    private OpenInviteDialog openInviteDialog;
    /**
     * True while the native tab UI is in front, so back offers to leave the app. It is false while
     * a Unity creation scene such as Sex Selection or Character Setup owns the screen, and then
     * back is passed to Unity.
     */
    private boolean isBackIndex = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the storage-permission grant path can run initContentFragment later with the
        // same saved state it would have had here.
        mSavedInstanceState = savedInstanceState;
        homePresenter = new HomePresenter(this);
        // The theme is set after super.onCreate but before setContentView, so the layout inflates
        // with NoTranslucent.
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_home);
        mContext = this;
        homeStickerPresent = new HomeStickerPresent(this);
        homePhotoPresent = new HomePhotoPresent(this);
        setSwipeBackEnable(false);
        showStatusBar(Color.argb(50, 0, 0, 0));

        initFbConfig(this);

        // Must run after the sticker and photo presenters are built, because it may call
        // getCheckVersion on both when a Character.json exists.
        initTitleView();
        BemojiBuySubUtils.getInstance(this).setBuySubListener(this);
        BemojiBuySubUtils.getInstance(this).startGoogleSub();
        // The shared Unity player must exist before initUnity attaches it to rl_unity and before
        // initUpdata and later steps can talk to it.
        mUnityPlayer = MyUnityPlayer.getInstance(this);
        initUpdata();
        saveSex();

        // Subscribers skip all ad setup: rewarded ads here, and native, interstitial and
        // exit-dialog ads below.
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            RewardAdLoader.Companion.createAD("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3");
            createAndLoadRewardedAd();
        }
        // The handler must exist before initUnity, because the Unity listener posts to it, and
        // before initContentFragment, whose tab listeners post CLICK_STATE.
        initMainHandler();
        copyFile(this);
        initUnity(true);
        // initSlidingMenu finds the tab icons that initContentFragment then attaches listeners to,
        // so these two calls cannot be swapped.
        initSlidingMenu();
        initFirstShowView();
        initContentFragment(mSavedInstanceState);
        // Registers the @Subscribe methods (UiGifDoneBus, ResumeGifTask, SubChangeEvent,
        // SendHomeJsonEvent, AvatarChangeEvent); onDestroy unregisters them.
        EventBus.getDefault().register(this);
        BoomojiFileManager.newInstance(this);
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            NxAdLoader.INSTANCE.initAD(this, "YOUR_AD_UNIT_ID_4");
            NxAdLoader.INSTANCE.initAD(this, "YOUR_AD_UNIT_ID_5");
            InsertAdLoader.Companion.createAD("YOUR_AD_UNIT_ID_6");
            showExit();
        }
    }

    /**
     * Asks the home presenter to update the push token and builds the rewarded ad loader that
     * openAds uses later; if this never ran, openAds only marks the dialog as failed.
     */
    public void createAndLoadRewardedAd() {
        homePresenter.updateFcmToken();
        rewardedAd = new RewardAdLoader(this);
    }

    /**
     * Stores gender "2" when the user's Character.json contains "female" and "1" otherwise.
     * "female" has to be the test, because "male" is also a substring of it. A missing or
     * unreadable file gives "" from getJson, and then the stored value is left unchanged.
     */
    private void saveSex() {
        String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        LogUtil.e("vr film adpter=当前json== user_id" + userId);
        String jsonPath = new BundlePathManager().getUserInfoJsonPath(userId) + "/Character.json";
        String json = getJson(jsonPath);
        if (json != null && !json.equals("")) {
            LogUtil.e("vr film adpter=当前json== " + json);
            if (json.contains("female")) {
                SharedPreferencesUtil.share().save(Constant.getSex(), "2");
            } else {
                SharedPreferencesUtil.share().save(Constant.getSex(), "1");
            }
        }
    }

    /**
     * Finds the loading and overlay containers, shows the startup loading view, and builds a
     * non-cancellable spinner that the creation flow shows and dismisses. Sticker and photo booth
     * versions are fetched only when the current user already has a Character.json.
     */
    private void initTitleView() {
        LogUtil.d("homeativity===唤醒app");
        rl_loading_view = findViewById(R.id.rl_slide_loading_view);
        loading_unity = findViewById(R.id.iv_loading);
        BooMojiUtils.loadRefreshLoading(this, loading_unity, R.raw.loading_progress);
        rl_unity = findViewById(R.id.rl_slide_unity_views);
        rl_gender_views = findViewById(R.id.rl_gender_views);
        rl_premission_views = findViewById(R.id.rl_premission_views);
        rl_bg = findViewById(R.id.rl_bg_views);
        rl_gif_loading = findViewById(R.id.rl_gif_loading);
        rel_sub_view = findViewById(R.id.rel_sub_view);
        rl_gif_loading.setOnClickListener(this);
        rl_loading_view.setVisibility(View.VISIBLE);
        rl_loading_view.setOnClickListener(this);
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setCancellable(false);
        String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();

        LogUtil.d("userid===" + userId);
        String json_path = new BundlePathManager().getUserInfoJsonPath(userId) + "/Character.json";
        File characterJsonFile = new File(json_path);
        if (characterJsonFile.exists()) {
            //拉取最新的贴图
            homeStickerPresent.getCheckVersion();
            homeStickerPresent.getStickerTag();
            //拉取最新的Photobooth
            homePhotoPresent.getCheckVersion();
        }
    }

    /**
     * Sets the sliding menu's left and center layouts, finds every navigation view and binds the
     * click listeners. With touch mode NONE above and behind, swiping never opens the menu; only
     * nav_edit's toggle does.
     */
    private void initSlidingMenu() {
        slidingMenu = findViewById(R.id.slidingmenulayout);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setBehindOffsetRes(R.dimen.dimen_72dp);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);//设置拖拽模式
        slidingMenu.setTouchModeBehind(SlidingMenu.TOUCHMODE_NONE);//设置拖拽模式
        slidingMenu.setMenu(R.layout.sliding_left);//slidingMenu的左布局
        slidingMenu.setContent(R.layout.sliding_center);//slidingMenu的中布局
        cameraEffect = findViewById(R.id.camera_effect);
        titleLayout = findViewById(R.id.titleLayout);
        bottomLayout = findViewById(R.id.bottomLayout);

        tv_title = findViewById(R.id.nav_tv_title);
        navCloth = findViewById(R.id.nav_cloth);
        rel_outfits = findViewById(R.id.rel_outfits);
        navEdit = findViewById(R.id.nav_edit);
        nav_purchase = findViewById(R.id.nav_purchase);
        navAddFriend = findViewById(R.id.nav_add_friend);
        arCamera = findViewById(R.id.iv_camera);
        rel_home_camera = findViewById(R.id.rel_home_camera);
        index_home_cam = findViewById(R.id.index_home_cam);
        // Devices without a gyroscope get no camera entry; setShow and setStickerShow repeat this
        // check whenever the bottom bar comes back.
        boolean hasGyroscope = getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
        LogUtil.d("当前的手机是否支持相机===" + hasGyroscope);
        if (!hasGyroscope) {
            rel_home_camera.setVisibility(View.GONE);
            index_home_cam.setVisibility(View.GONE);
        } else {
            rel_home_camera.setVisibility(View.VISIBLE);
            index_home_cam.setVisibility(View.VISIBLE);
        }
        navEdit.setOnClickListener(this);
        navCloth.setOnClickListener(this);
        navAddFriend.setOnClickListener(this);
        rel_outfits.setOnClickListener(this);
        arCamera.setOnClickListener(this);
        rl_bg.setOnClickListener(this);
        nav_purchase.setOnClickListener(this);
        tv_title.setText(getResources().getString(R.string.s_boomoji));

        progressBar = findViewById(R.id.pb_slide_progressbar);
        iv_loading_failure = findViewById(R.id.iv_loading_failure);
        tv_loading = findViewById(R.id.tv_loading);
        // Retry tap after a download failure. The no-network toast only informs and does not stop
        // the retry. The json is re-sent only when failreStatus is "failure" (set by
        // UnityDownStatus), and the progress UI is always reset to loading.
        iv_loading_failure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!new InterfaceManagement().isNetworkConnected(mContext)) {
                    ToastUtil.showNoNetworkToast(mContext, mContext.getString(R.string.s_common_network_disconnected));
                }
                if (!failreStatus.equalsIgnoreCase("nativeloadfail")) {
                    if (failreStatus.equalsIgnoreCase("failure")) {
                        notifyUntiy();
                    }
                }
                progressBar.setVisibility(View.VISIBLE);
                iv_loading_failure.setVisibility(View.INVISIBLE);
                tv_loading.setText(getResources().getString(R.string.s_loading));

            }
        });

        iv_homesticks = slidingMenu.getContent().findViewById(R.id.iv_home);
        iv_friends = slidingMenu.getContent().findViewById(R.id.iv_home_friends);
        iv_discover = slidingMenu.getContent().findViewById(R.id.iv_home_discover);
        index_home_star = slidingMenu.getContent().findViewById(R.id.iv_star);

    }

    /**
     * Reads the deep-link sticker id and either restores the five fragments by tag or creates and
     * adds them, then binds the tab buttons. A sticker id opens the sticker tab first; otherwise
     * the Unity home fragment is shown.
     */
    private void initContentFragment(Bundle savedInstanceState) {
        Intent intent = getIntent();
        sticker_id = intent.getStringExtra("sticker_id");
        sticker_downloadUrl = intent.getStringExtra("keyboard_mob_Ads");
        LogUtil.d("sticker_id=sticker_downloadUrl=" + sticker_downloadUrl);
        // "keyboard_ads" also sets STICKER_OPEN_ADS to 1; any other non-empty id is only stored;
        // null or empty clears HOME_KEYBOARD_STICKER, so an old id does not carry over.
        if (sticker_id != null && sticker_id.equalsIgnoreCase("keyboard_ads")) {
            Constant.HOME_KEYBOARD_STICKER = sticker_id;
            Constant.STICKER_OPEN_ADS = 1;
        } else if (sticker_id != null && !sticker_id.equalsIgnoreCase("")) {
            Constant.HOME_KEYBOARD_STICKER = sticker_id;
        } else {
            Constant.HOME_KEYBOARD_STICKER = "";
        }
        LogUtil.d("sticker_id==" + sticker_id);
        if (savedInstanceState != null) {
            // fragments are added with their simple class name as tag
            meFragment = (MeFragment) getFragmentManager().findFragmentByTag(MeFragment.class.getSimpleName());
            homeStickerFragment = (HomeStickerFragment) getFragmentManager().findFragmentByTag(HomeStickerFragment.class.getSimpleName());
            photoBoothFragment = (HomePhotoBoothFragment) getFragmentManager().findFragmentByTag(HomePhotoBoothFragment.class.getSimpleName());
            videoFragment = (VideoFragment) getFragmentManager().findFragmentByTag(VideoFragment.class.getSimpleName());
            homeUnityFragment = (HomeUnityFragment) getFragmentManager().findFragmentByTag(HomeUnityFragment.class.getSimpleName());
            LogUtil.d("sticker_id=55555=" + sticker_id);
            if (sticker_id != null && !sticker_id.equalsIgnoreCase("")) {
                showFragment(homeStickerFragment);
                refresStickerUI(1);
            } else {
                showFragment(homeUnityFragment);
            }
            // After the restored fragments are looked up, the fragment matching select_index is
            // shown; any index outside 0 to 2 falls back to the video fragment.
            if (select_index == 0) {
                showFragment(homeUnityFragment);
            } else if (select_index == 1) {
                showFragment(homeStickerFragment);
            } else if (select_index == 2) {
                showFragment(photoBoothFragment);
            } else {
                showFragment(videoFragment);
            }
        } else {
            LogUtil.d("sticker_id=666666=" + sticker_id);
            // Fresh start: all five fragments are added once. The Unity home fragment is added
            // last to sliding_center, and showFragment then decides which of the four center
            // fragments is visible.
            PreferenceManager.getInstance().setBoomojiFromBoo(false);
            meFragment = MeFragment.newInstance();
            homeStickerFragment = HomeStickerFragment.newInstance();
            photoBoothFragment = HomePhotoBoothFragment.newInstance();
            videoFragment = VideoFragment.newInstance();
            homeUnityFragment = HomeUnityFragment.newInstance();
            addFragment(R.id.sliding_left, meFragment);
            addFragment(R.id.sliding_center, homeStickerFragment);
            addFragment(R.id.sliding_center, photoBoothFragment);
            addFragment(R.id.sliding_center, videoFragment);
            addFragment(R.id.sliding_center, homeUnityFragment);
            if (sticker_id != null && !sticker_id.equalsIgnoreCase("")) {
                showFragment(homeStickerFragment);
                refresStickerUI(1);
            } else {
                showFragment(homeUnityFragment);
            }
        }
        // Home tab. It stops GIF rendering and the home fragment's handler work and closes any
        // sticker share dialog before showing the Unity home, so no background render keeps going
        // while the avatar scene is up.
        iv_homesticks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    return;
                }
                isclick = true;
                mMainHandler.sendEmptyMessageDelayed(CLICK_STATE, 300);
                Constant.isShowSticker = true;
                stopGifTask();
                homeUnityFragment.clearHander();
                hideStickerShareDialog();
                showHomeUnity();
            }
        });
        // Photo booth tab. showPhotobooth itself stops the GIF task, so only the home fragment's
        // handler and the share dialog are dealt with here.
        iv_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    return;
                }
                isclick = true;
                mMainHandler.sendEmptyMessageDelayed(CLICK_STATE, 300);
                homeUnityFragment.clearHander();
                hideStickerShareDialog();
                showPhotobooth();
            }
        });
        iv_discover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    return;
                }
                isclick = true;
                mMainHandler.sendEmptyMessageDelayed(CLICK_STATE, 300);
                homeUnityFragment.clearHander();
                stopGifTask();
                hideStickerShareDialog();
                showVideo();
            }
        });
        // Sticker tab. Photo booth rendering is stopped first; setHomeTask may then resume GIF
        // rendering after 800 ms if the sticker tab is already current and no loading overlay is
        // showing.
        index_home_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    return;
                }
                isclick = true;
                mMainHandler.sendEmptyMessageDelayed(CLICK_STATE, 300);
                stopPhoto();
                setHomeTask();
                showHomeSticker();
            }
        });
    }

    /**
     * Does something only while a sticker share dialog is open: it posts HideStickerShareBus for
     * the dialog to close and restarts GIF work, which the dialog had paused.
     */
    private void hideStickerShareDialog() {
        if (isShareDialogShow) {
            EventBus.getDefault().post(new HideStickerShareBus());
            resumeGifTask(SharedPreferencesUtil.share().getString(Constant.getSex()));
        }
    }

    /**
     * Always highlights the sticker tab and tells Unity to load "Home", but stops photo rendering,
     * resumes GIF tasks and switches fragments only when the sticker tab was not already shown.
     */
    private void showHomeSticker() {
        DipperStatisticsHelper.enterPage("enter_sticker");
        PreferenceManager.getInstance().setBoomojiFromBoo(false);
        refreshTabUI(1);
        mUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
        LogUtil.e("boomojiSticker==", "initHomeTask ----resumeGifTask");
        if (select_index != 1) {
            stopPhoto();
            resumeGifTask(oldsex);
            if (homeStickerFragment == null) {
                homeStickerFragment = HomeStickerFragment.newInstance();
                addFragment(R.id.sliding_center, homeStickerFragment);
            } else {
                showFragment(homeStickerFragment);
            }
            select_index = 1;
        }
    }

    /**
     * Unlike the other tabs, select_index is set to 2 even when the photo booth was already shown.
     * A reused fragment receives a SubChangeEvent with the current purchase flag so its locked
     * items can refresh.
     */
    private void showPhotobooth() {
        stopGifTask();
        DipperStatisticsHelper.enterPage("enter_pb");
        PreferenceManager.getInstance().setBoomojiFromBoo(false);
        refreshTabUI(2);
        if (select_index != 2) {
            if (photoBoothFragment == null) {
                photoBoothFragment = HomePhotoBoothFragment.newInstance();
                addFragment(R.id.sliding_center, photoBoothFragment);
            } else {
                showFragment(photoBoothFragment);
                SubChangeEvent subChangeEvent = new SubChangeEvent();
                subChangeEvent.setAvatarPath(PreferenceManager.getInstance().getSubPurchase());
                EventBus.getDefault().post(subChangeEvent);
            }
        }
        select_index = 2;
    }

    /**
     * Clears pending render tasks, then stops GIF rendering only when the profile upload flag is
     * set, and switches to the video fragment unless it is already shown.
     */
    private void showVideo() {
        BoomojiTaskManager.getInstance().clearAllTask();
        PreferenceManager.getInstance().setBoomojiFromBoo(false);
        refreshTabUI(3);
        DipperStatisticsHelper.enterPage("enter_vr_film");
        if (BooMojiApplication.getLocalData().getBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS)) {
            stopGifTask();
        }
        if (select_index != 3) {
            if (videoFragment == null) {
                videoFragment = VideoFragment.newInstance();
                addFragment(R.id.sliding_center, videoFragment);
            } else {
                showFragment(videoFragment);
            }
            select_index = 3;
        }
    }

    /**
     * Coming back from the video tab (3), the home fragment always reinitialises its Unity view.
     * From the sticker or photo tabs it does so only when the home user's Character.json exists
     * and the home user id is non-empty. Public so other classes can return to the home tab.
     */
    public void showHomeUnity() {
        BoomojiTaskManager.getInstance().clearAllTask();
        PreferenceManager.getInstance().setBoomojiFromBoo(false);
        refreshTabUI(0);
        DipperStatisticsHelper.enterPage("enter_home");
        if (BooMojiApplication.getLocalData().getBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS)) {
            stopGifTask();
        }
        if (select_index != 0) {
            if (homeUnityFragment == null) {
                homeUnityFragment = HomeUnityFragment.newInstance();
                addFragment(R.id.sliding_center, homeUnityFragment);
            } else {
                if (select_index == 3) {
                    homeUnityFragment.initVideUnity();
                } else {
                    BundlePathManager manager = new BundlePathManager();
                    String homeUserId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getHomeUserId();
                    LogUtil.d(" jsonPath==新建捏=加载出师位置==loads  " + homeUserId);
                    String userInfoJsonPath = manager.getUserInfoJsonPath(homeUserId);
                    if (new File(userInfoJsonPath + "/Character.json").exists() && !homeUserId.equalsIgnoreCase("")) {
                        homeUnityFragment.initVideUnity();
                    }
                }
                showFragment(homeUnityFragment);
            }
            select_index = 0;
        }
    }

    private void initUpdata() {
        isnet = new InterfaceManagement().isNetworkConnected(this);
        mAppUpdate = new AppUpdate(this);
    }

    /**
     * A View can only have one parent, so the shared Unity player is detached from wherever it
     * sits before it is added to rl_unity. Runs on every onResume as well as at creation, and
     * re-registers the Unity callbacks each time.
     */
    private void initUnity(boolean sendParams) {
        rl_unity.removeAllViews();
        if (mUnityPlayer != null) {
            ViewGroup parent = (ViewGroup) mUnityPlayer.getParent();
            if (parent != null) {
                parent.removeView(mUnityPlayer);
            }
        }
        rl_unity.addView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        UnityInterface();
        // On resume sendParams is false, so SendParamToUnity does nothing there. Only creation and
        // the storage-permission path send the json path, version and device id.
        SendParamToUnity(sendParams);
        sendUnitySubLock();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null) {
            mUnityPlayer.windowFocusChanged(hasFocus);
        }
    }

    /**
     * First step of the camera and microphone chain: camera, then microphone, then toCyrerixScene.
     * The black background covers the view while a permission prompt is up.
     */
    private void requireCamMirPermission() {
        rl_bg.setBackgroundColor(getResources().getColor(R.color.black));
        if (EasyPermissions.hasPermissions(this, camPermissions)) {
            checkMirPermission();
        } else {
            getPermission(camPermissions, PERMISSON_REQUESTCODE);
        }
    }

    /**
     * Asks only for the permissions still denied; when DevUtil finds none denied, or returns null,
     * no request is made and no callback follows.
     */
    private void getPermission(String[] permission, int requestCode) {

        List<String> denyPermission = DevUtil.findDeniedPermissions(permission, mContext, this);
        if (denyPermission != null && denyPermission.size() > 0) {
            ActivityCompat.requestPermissions(this, denyPermission.toArray(new String[denyPermission.size()]), requestCode);
        }
    }

    /**
     * Second step of the chain; the background goes transparent again only once both permissions
     * are held and the AR camera is about to open.
     */
    private void checkMirPermission() {
        if (EasyPermissions.hasPermissions(this, mirPermissions)) {
            rl_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
            toCyrerixScene();
        } else {
            getPermission(mirPermissions, MICPERMISSON_REQUESTCODE);
        }
    }

    /**
     * Denied camera or microphone permissions show a dialog whose cancel returns control to the
     * native UI. A denied storage permission ends the process on cancel. A granted storage
     * permission replays onCreate's setup, from saveSex through initContentFragment, with the
     * EventBus registration guarded because onCreate already registered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!PermissonUtils.verifyPermissions(grantResults)) {
                DevUtil devUtil = new DevUtil();
                devUtil.showMissingPermissionDialog(mContext, mContext.getResources().getString(R.string.s_use_camera), getResources().getString(R.string.s_allow_camera_access));
                devUtil.addChangeListener(new DevUtil.MissingPermissionDialogListener() {
                    @Override
                    public void cancel() {
                        isBackIndex = true;
                        LogUtil.d("load_scene_com cancel" + isBackIndex);
                        hud.dismiss();
                    }

                    @Override
                    public void setting() {
                        PermissonUtils.startAppSettings(requestCode, HomeActivity.this);
                    }
                });
            } else {
                checkMirPermission();

            }
        } else if (requestCode == MICPERMISSON_REQUESTCODE) {
            if (!PermissonUtils.verifyPermissions(grantResults)) {
                DevUtil devUtil = new DevUtil();
                devUtil.showMissingPermissionDialog(mContext, mContext.getResources().getString(R.string.s_use_mcpe), getResources().getString(R.string.s_allow_access_micro));
                devUtil.addChangeListener(new DevUtil.MissingPermissionDialogListener() {
                    @Override
                    public void cancel() {
                        isBackIndex = true;
                        hud.dismiss();
                    }

                    @Override
                    public void setting() {
                        PermissonUtils.startAppSettings(requestCode, HomeActivity.this);
                    }
                });
            } else {
                toCyrerixScene();
            }
        } else if (requestCode == PERMISSON_STORAGE) {
            if (!PermissonUtils.verifyPermissions(grantResults)) {
                DevUtil devUtil = new DevUtil();
                devUtil.showMissingPermissionDialog(mContext, mContext.getResources().getString(R.string.s_use_storage), getResources().getString(R.string.s_notify_storage));
                devUtil.addChangeListener(new DevUtil.MissingPermissionDialogListener() {
                    @Override
                    public void cancel() {
                        ActivityManager.getInstance().clearAll();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }

                    @Override
                    public void setting() {
                        PermissonUtils.startAppSettings(requestCode, HomeActivity.this);
                    }
                });
            } else {
                DipperStatisticsHelper.clickP2AFirstApp("auth_files_got");
                saveSex();
                if (!PreferenceManager.getInstance().getSubPurchase()) {
                    createAndLoadRewardedAd();
                }
                initMainHandler();
                copyFile(this);
                initUnity(true);
                initSlidingMenu();
                initFirstShowView();
                initContentFragment(mSavedInstanceState);
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                BoomojiFileManager.newInstance(this);
            }
        }
    }

    /**
     * True from showCamera until the next scene load completes; onPause leaves Unity running while
     * it is set, so the camera transition does not freeze a scene that is still loading.
     */
    private boolean isLoadingScene;

    /**
     * Stops GIF and photo booth rendering and the home fragment's handler, then opens the AR
     * camera for request 1008, whose result resets HOME_UNITY_LOADING to 0. The very first camera
     * open is delayed 300 ms and records that the camera has been opened.
     */
    private void toCyrerixScene() {
        //跳页面先关闭gif生成
        stopGifTask();
        stopPhoto();
        DipperStatisticsHelper.enterFunnelEndEvent("funnel_home");
        StoreLensDelegate.instance(BooMojiApplication.getAppContext()).fetchDatas(3, null);
        Constant.HOME_UNITY_LOADING = 1;
        DipperStatisticsHelper.enterPage("enter_camera");
        //清空Home的Hander
        homeUnityFragment.clearHander();
        if (!PreferenceManager.getInstance().getOpenCamera()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PreferenceManager.getInstance().setOpenCamera(true);
                    Intent intent = new Intent(HomeActivity.this, ArCameraActivity.class);
                    startActivityForResult(intent, 1008);
                    HomeActivity.this.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_from_top);

                }
            }, 300);
        } else {
            Intent intent = new Intent(HomeActivity.this, ArCameraActivity.class);
            startActivityForResult(intent, 1008);
            this.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_from_top);

        }

    }

    /**
     * Puts Unity in front full-screen: hides the spinner and any sticker share dialog, shows
     * rl_unity and hides the whole sliding menu.
     */
    private void changeView() {
        hud.dismiss();
        hideStickerShareDialog();
        rl_unity.setVisibility(View.VISIBLE);
        slidingMenu.setVisibility(View.GONE);
    }

    /**
     * Sends the subscription state ("1" or "0") and the watermark state to Unity. The watermark is
     * "1" only when the stored value is "1" in any case; any other value, including null, sends
     * "0".
     */
    private void sendUnitySubLock() {
        String subStatus = PreferenceManager.getInstance().getSubPurchase() ? "1" : "0";
        String maskStatus = BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS);
        if (mUnityPlayer != null) {
            unityclass unityclass = new unityclass(mContext, mUnityPlayer);
            unityclass.SetBooStatus(subStatus);
            if ("1".equalsIgnoreCase(maskStatus)) {
                unitysticker.getInstance().SetWaterMaskStatus("1");
            } else {
                unitysticker.getInstance().SetWaterMaskStatus("0");
            }

        }
    }

    /**
     * Runs only with sendParams true, from creation and the storage-permission path. It tells
     * Unity the bundle folder, the user's Character.json path, the base url, the app version and
     * device id, and the user info folder, creating the user's bundle directory if it is missing.
     */
    private void SendParamToUnity(boolean sendParams) {
        if (sendParams) {
            String userID = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();

            String versionName = "";
            try {
                // If the package lookup fails, versionName stays "" and is still sent to Unity.
                versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String did = PreferenceManager.getInstance().getMyIdentifier();

            unityclass unityclass = new unityclass(mContext, mUnityPlayer);
            BundlePathManager manager = new BundlePathManager();
            unityclass.SetCurrentFeatureSaveBundleFolder(BundlePathManager.bundlePath);
            String url = manager.getUserInfoJsonPath(userID) + "/Character.json";
            LogUtil.e("unity_jsonPath===" + url);

            mUnityPlayer.UnitySendMessage("home", "SendJson", url);
            unityclass.SetBaseUrl(Constant.UnityURL);
            unitysticker stickerclass = unitysticker.getInstance();
            stickerclass.SetAppCurrentVersion(versionName);
            stickerclass.SetDid(did);

            File file = new File(manager.getUserBudlePath(userID));
            if (!file.exists()) {
                file.mkdirs();
            }
            unityclass.SetCurrentUserInfoFolder(manager.getUserInfoJsonPath(userID));
        }
    }

    /**
     * One-time move of the character file at Constant.CharacterPath into the current user's
     * folder, guarded by the user-upload preference. It points Unity at the new folder, deletes
     * the old sticker GIFs and sets the flag so later launches skip it.
     */
    private void copyFile(HomeActivity activity) {
        File file = new File(Constant.CharacterPath);
        if (file.exists() && !PreferenceManager.getInstance().getUserUpload()) {
            String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
            BundlePathManager pathManager = new BundlePathManager();
            File desDir = new File(pathManager.getUserInfoJsonPath(userId));
            if (!desDir.exists()) {
                desDir.mkdirs();
            }
            Log.e(TAG, "jsonPath==jsonPath=userid:===desDir " + desDir);
            DevUtil.copyFile(Constant.CharacterPath, pathManager.getUserInfoJsonPath(userId) + "/Character.json");
            unityclass unityclass = new unityclass(mContext, mUnityPlayer);
            unityclass.SetCurrentUserInfoFolder(pathManager.getUserInfoJsonPath(userId));
            stickerProviderDelegate.deleteStickerGifs(activity);
            PhotoBoothItemModel model = new PhotoBoothItemModel();
            model.setFirstSequencePath("");
            PreferenceManager.getInstance().setUserUpload(true);
        }
    }

    /**
     * Registers the Unity callback listener. Almost every callback first checks that this activity
     * is the top activity, so events arriving while a camera, share or subscription screen is in
     * front are ignored, and handler messages carry the work to the main thread.
     */
    private void UnityInterface() {
        BooMojiUnityPlus.getInstance().addChangeListener(new BooMojiUnityPlus.IunityPlusChangedListener() {
            @Override
            public void back() {
                Log.e(TAG, "#############user详情=back====");
                // Unity asked to go back: the gender is re-read from the possibly changed
                // Character.json and the native UI is restored through UNITY_WANT_BACK.
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    saveSex();
                    isBackIndex = true;
                    mMainHandler.sendEmptyMessage(UNITY_WANT_BACK);
                }
            }

            @Override
            public void unityFeatureItemTapEvent(String json) {
                //埋点 "tap_suit"/"tap_character
                LogUtil.e("photo booth reder 任务json-" + json);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    // Analytics only. assetType containing "suit" selects suit events, otherwise
                    // character events; locktype "4" is reported as subscription, "10" as ads,
                    // "11" as invite and anything else as free. A json that parses to null is
                    // ignored.
                    SuitUnityBean unityBean = JSONUtils.fromJson(json, new TypeToken<SuitUnityBean>() {
                    });
                    if (unityBean != null) {
                        if (unityBean.getAssetType().contains("suit")) {
                            if (unityBean.getLocktype().equalsIgnoreCase("4")) {
                                DipperStatisticsHelper.enterClickSuit(unityBean.getResName(), "tap_suit_sub", unityBean.getSuitType());
                            } else {
                                if (unityBean.getLocktype().equalsIgnoreCase("10")) {
                                    DipperStatisticsHelper.enterClickSuit(unityBean.getResName(), "tap_suit_ads", unityBean.getSuitType());
                                } else if (unityBean.getLocktype().equalsIgnoreCase("11")) {
                                    DipperStatisticsHelper.enterClickSuit(unityBean.getResName(), "tap_suit_invite", unityBean.getSuitType());
                                } else {
                                    DipperStatisticsHelper.enterClickSuit(unityBean.getResName(), "tap_suit_free", unityBean.getSuitType());
                                }
                            }
                        } else {
                            if (unityBean.getLocktype().equalsIgnoreCase("4")) {
                                DipperStatisticsHelper.enterClickCharacter(unityBean.getResName(), "tap_character_sub", unityBean.getAssetType());
                            } else {
                                if (unityBean.getLocktype().equalsIgnoreCase("10")) {
                                    DipperStatisticsHelper.enterClickCharacter(unityBean.getResName(), "tap_character_ads", unityBean.getAssetType());
                                } else if (unityBean.getLocktype().equalsIgnoreCase("11")) {
                                    DipperStatisticsHelper.enterClickSuit(unityBean.getResName(), "tap_character_invite", unityBean.getAssetType());
                                } else {
                                    DipperStatisticsHelper.enterClickCharacter(unityBean.getResName(), "tap_character_free", unityBean.getAssetType());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void unityFeatureChangeEvent(String json) {
                //埋点 "use_suit"/"use_character
                LogUtil.e("保存任务的Json   变更-" + json);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    // Analytics for each item the user applied. lockStatus "4" is reported as
                    // subscription; for suits "3" or "10" as ads; for characters only "3" as ads;
                    // "1" or "11" as invite; everything else as free. A null or empty list sends
                    // nothing.
                    List<UnityChangeBean> list = JSONUtils.fromJson(json, new TypeToken<List<UnityChangeBean>>() {
                    });
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            UnityChangeBean unityChangeBean = list.get(i);
                            if (unityChangeBean.getRes_key().contains("suit")) {
                                if (unityChangeBean.getLockStatus().equalsIgnoreCase("4")) {
                                    DipperStatisticsHelper.enterShareSuit(unityChangeBean.getRes_value(), "use_suit_sub", unityChangeBean.getSuit_type());
                                } else {
                                    if (unityChangeBean.getLockStatus().equalsIgnoreCase("3") || unityChangeBean.getLockStatus().equalsIgnoreCase("10")) {
                                        DipperStatisticsHelper.enterShareSuit(unityChangeBean.getRes_value(), "use_suit_ads", unityChangeBean.getSuit_type());
                                    } else if (unityChangeBean.getLockStatus().equalsIgnoreCase("1") || unityChangeBean.getLockStatus().equalsIgnoreCase("11")) {
                                        DipperStatisticsHelper.enterShareCharacter(unityChangeBean.getRes_value(), "use_suit_invite", unityChangeBean.getRes_key());
                                    } else {
                                        DipperStatisticsHelper.enterShareSuit(unityChangeBean.getRes_value(), "use_suit_free", unityChangeBean.getSuit_type());
                                    }
                                }
                            } else {
                                if (unityChangeBean.getLockStatus().equalsIgnoreCase("4")) {
                                    DipperStatisticsHelper.enterShareCharacter(unityChangeBean.getRes_value(), "use_character_sub", unityChangeBean.getRes_key());
                                } else {
                                    if (unityChangeBean.getLockStatus().equalsIgnoreCase("3")) {
                                        DipperStatisticsHelper.enterShareCharacter(unityChangeBean.getRes_value(), "use_character_ads", unityChangeBean.getRes_key());
                                    } else if (unityChangeBean.getLockStatus().equalsIgnoreCase("1") || unityChangeBean.getLockStatus().equalsIgnoreCase("11")) {
                                        DipperStatisticsHelper.enterShareCharacter(unityChangeBean.getRes_value(), "use_character_invite", unityChangeBean.getRes_key());
                                    } else {
                                        DipperStatisticsHelper.enterShareCharacter(unityChangeBean.getRes_value(), "use_character_free", unityChangeBean.getRes_key());
                                    }
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void unityMyCharacterPhotoSaveDone(String savePath) {
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    LogUtil.d("分享后的图片地址==savePath" + savePath);
                    // The saved avatar photo path goes to UNITY_TAKE_PHOTE_PATH's sibling
                    // BEMOJI_SELECT_UNITY_SHARE; the handler's switch has no case for that code.
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(BEMOJI_SELECT_UNITY_SHARE, savePath));
                }
            }

            @Override
            public void unityCallNativeShowSubDialog(String type) {
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    LogUtil.d("分享后的图片地址==type " + type);
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(BEMOJI_SELECT_UNITY_DIALOG, type));
                }
            }

            @Override
            public void unityToast(String message) {
                // Toasts are not filtered by top activity, so Unity messages show even over other
                // screens.
                mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_TOAST, message));
            }

            @Override
            public void setUpComplete(String sex) {
                Log.e(TAG, "#############user详情=sex====");
                isBackIndex = true;
                LogUtil.d("sex====sex=" + sex);
                String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
                if (!oldsex.equals(sex) || oldsex.equals("")) {
                    Log.e(TAG, "sexChange:");
                    sexChange(sex, true);
                }
            }

            @Override
            public void loadSceneAssetsComplete(String sceneName) {
                Log.e(TAG, "#############UnityDownStatus=sceneName====" + sceneName);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    // Creation scenes hand the screen to Unity, so back is no longer treated as an
                    // app exit; the spinner shown while the scene loaded is dismissed.
                    if (sceneName.equals("Sex Selection")) {
                        hud.dismiss();
                        isBackIndex = false;
                        mMainHandler.sendEmptyMessage(RESER_HEAD_SEX);
                    } else if (sceneName.equals("Character Setup")) {
                        isBackIndex = false;
                        hud.dismiss();
                        mMainHandler.sendEmptyMessage(RESER_HEAD_TITLE);
                    } else if (sceneName.equals("Home")) {
                        mMainHandler.sendEmptyMessage(HOME_UNITY_STICKER);
                        if (!UserInfoManager.getInstance().isGetUserAvater()) {
                            mMainHandler.sendEmptyMessage(HOME_UNITY_AVATER);
                        }
                    } else if (sceneName.equals("MyHome")) {
                        mMainHandler.sendEmptyMessage(RESER_HEAD_MYHOME);
                    }
                    currentSceneName = sceneName;
                    mUnityReady = true;
                    isArScene = false;
                    isLoadingScene = false;
                    recordready = false;

                    Log.e(TAG, "m is change:==sceneName" + sceneName + "select_index==" + select_index);
                    // Home on the home tab: a pending avatar edit triggers a full sticker reset.
                    // Otherwise an uploaded profile just resumes tasks and hides loading, while a
                    // stored gender without an upload restarts the home task.
                    if (sceneName.equals("Home") && select_index == 0) {
                        Log.e(TAG, "m is change:" + mIsChange);
                        Log.e(TAG, "m is change:user_json_id" + user_json_id);
                        Log.e(TAG, "m is change:==上传" + BooMojiApplication.getLocalData().getBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS));
                        homeUnityFragment.hideUnity();
                        if (mIsChange) {
                            characterChange(true);
                        } else {
                            if (BooMojiApplication.getLocalData().getBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS)) {
                                EventBus.getDefault().post(new TaskStartEvent(true));
                                mMainHandler.sendEmptyMessage(UNITY_HIDE_LOADING);
                            } else {
                                String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
                                if (oldsex != null && !"".equalsIgnoreCase(oldsex)) {
                                    LogUtil.e(TAG, "initHomeTask 33333");
                                    BoomojiStickerTaskManager.getInstance().setStart(true);
                                    initHomeTask(oldsex);
                                }
                            }
                        }
                    } else if (sceneName.equals("Sex Selection") && select_index == 0 && select_genderType == 3) {
                        if (mIsChange) {
                            characterChange(true);
                        }
                    } else {
                        // Any other scene, or Home seen from another tab, stops the sticker task
                        // runner and lets UNITY_LOADSCENE_COMPLETE decide whether Unity goes
                        // full-screen.
                        BoomojiStickerTaskManager.getInstance().setStart(false);
                        mMainHandler.sendEmptyMessage(UNITY_LOADSCENE_COMPLETE);
                    }
                } else {
                    if (sceneName.equals("Home") && !UserInfoManager.getInstance().isGetUserAvater()) {
                        mMainHandler.sendEmptyMessage(HOME_UNITY_AVATER);
                    }
                }
            }

            @Override
            public void unityReloadData() {
                // In that AR scene a reload marks recording as started, which blocks the back key
                // until the next scene load clears recordready.
                if (currentSceneName.equalsIgnoreCase("AR Kundan Single")) {
                    Log.e(TAG, "unityReloadData: ------");
                    recordready = true;
                    startime = System.currentTimeMillis();
                }
            }

            @Override
            public void loadSceneComplete(String scene) {
            }

            @Override
            public void VrFilmRecordDoneCallback(String path) {
                LogUtil.d("value=====path  " + path);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    // An empty path is ignored; otherwise the path goes to toVideoPlayerActivity,
                    // which acts only on ".png" or ".mp4" endings.
                    if (path.length() != 0) {
                        mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_TAKE_PHOTE_PATH, path));
                    }
                }
            }

            @Override
            public void UnityReloadDataWithPath(String test) {
            }

            @Override
            public void UnityDownloadingProcess(String progress) {
                Log.e(TAG, "UnityDownloadingProcess:" + progress);

                // Unity reports a fraction as a decimal string, turned into a whole percent by
                // multiplying and flooring: "0.4567" gives 45.67, then 45. Anything not parseable
                // as a double throws here.
                double num = Double.parseDouble(progress) * 100;
                Double currentNum = new Double(Math.floor(num));
                mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_DOWNLOAD_PROCESS, currentNum.intValue()));
            }

            @Override
            public void unityShowReviewPage(String test) {
                mMainHandler.sendEmptyMessage(UNITY_LOADSCENE_RATE_DIALOG);
            }

            @Override
            public void SwitchFlashLight(String value) {
                LogUtil.d("value=====" + value);
                // This value travels the same route as a captured photo path, so
                // toVideoPlayerActivity ignores it unless it ends in ".png" or ".mp4".
                if (value.length() != 0) {
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_TAKE_PHOTE_PATH, value));
                }
            }

            @Override
            public void UnityDownStatus(String status) {
                Log.e(TAG, "UnityDownStatus:isFirstInitSex ==" + status);
                LogUtil.d(TAG, "isFirstInitSex:=0000=" + isFirstInitSex);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    mUnityPlayer.setUnityOn(true);
                    // "false" means there is no avatar yet: render work stops, Unity is sent to
                    // "Sex Selection" once per process and the gender chooser is shown. "true"
                    // means an avatar exists, and UNITY_DOWN_STATUS runs once on the home tab.
                    // "failure" shows the tap-to-retry state.
                    if (status.equals("false")) {
                        isBackIndex = false;
                        BoomojiTaskManager.getInstance().clearAllTask();
                        stopGifTask();
                        LogUtil.d(TAG, "isFirstInitSex:==新建捏人形象  " + isFirstInitSex);
                        if (!isFirstInitSex) {
                            mUnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
                            isFirstInitSex = true;
                            mMainHandler.sendEmptyMessage(HOME_SELECT_GENDEER);
                        }
                        BooMojiApplication.getLocalData().setBoolean(Constant.HASCREATBOOMOJI, true);
                        mMainHandler.sendEmptyMessage(UNITY_HIDE_LOADING);
                    } else if (status.equals("true")) {
                        isFirstInitSex = true;
                        if (mIsFirstInApp && (currentPosition == 0)) {
                            LogUtil.d("load_scene_com true----------------" + isBackIndex);
                            isBackIndex = true;
                            mIsFirstInApp = false;
                            mMainHandler.sendEmptyMessage(UNITY_DOWN_STATUS);
                        }
                        BooMojiApplication.getLocalData().setBoolean(Constant.HASCREATBOOMOJI, false);
                        BooMojiApplication.getLocalData().setBoolean(Constant.HASCREATAvate, true);
                    } else if (status.equals("failure")) {
                        failreStatus = status;
                        mMainHandler.sendEmptyMessage(UNITY_DOWN_FAILURE);
                    }
                }

            }

            @Override
            public void UnityTakePhotePaths(String path) {
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_TAKE_PHOTE_PATH, path));
                }
            }

            @Override
            public void UnityDialogCallbackType(String dialogType) {
                // Only "Go2AppStore" is acted on, and only when the update helper was created in
                // initUpdata.
                if (dialogType.equals("Go2AppStore")) {
                    if (mAppUpdate != null) {
                        mAppUpdate.goplay();
                    }

                }
            }

            @Override
            public void UnityCallbacFeatureChanged(String type, String charjson) {
                Log.e(TAG, "UnityCallbacFeatureChanged:==loads=== " + type + "--charJson:" + charjson);
                if (charjson != null && !charjson.equals("")) {

                    LogUtil.e("vr film adpter=当前json=charJson=HomeActivity= " + charjson);
                    if (charjson.contains("female")) {
                        SharedPreferencesUtil.share().save(Constant.getSex(), "2");
                        LogUtil.e("vr film adpter=当前json=charJson=HomeActivity= " + 2);
                    } else {
                        SharedPreferencesUtil.share().save(Constant.getSex(), "1");
                        LogUtil.e("vr film adpter=当前json=charJson=HomeActivity= " + 1);
                    }
                }
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    if (type.equals("1")) {
                        if (user_json_id != null && !user_json_id.equals("")) {
                            Localuser localuser = new Localuser();
                            localuser.setUserid(user_json_id);
                            localuser.setIssel(true);
                            localuser.setUserType("1");
                            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                        }
                        mIsChange = true;
                        mMainHandler.sendEmptyMessage(RESET_HOME_FRAGMENT);
                    } else {
                        mIsChange = false;
                    }
                }
            }

            @Override
            public void UnityCurrentScenarioName(String test) {
            }

            @Override
            public void UnityCallNativeAddPage(String type) {
                LogUtil.e(TAG, "----UnityCallNativeAddPage");
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                    mMainHandler.sendEmptyMessage(SHOW_GIF_LOADING);
                }
            }

            @Override
            public void unityFeatureItemLock(String type) {
                LogUtil.e(TAG, "----UnityCallNativeAddPage" + type);
                try {
                    JSONObject jsonObject = new JSONObject(type);
                    String featureType = jsonObject.getString("assetType");
                    lockType = jsonObject.getString("locktype");
                    String themeType = jsonObject.getString("suitType");
                    subResName = jsonObject.getString("resName");
                    lockFeatureId = jsonObject.getString("assetId");
                    if (featureType.contains("suit")) {
                        if (lockType.equalsIgnoreCase("4")) {
                            DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_sub", themeType);
                        } else {
                            if (lockType.equalsIgnoreCase("3") || lockType.equalsIgnoreCase("10")) {
                                DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_ads", themeType);
                            } else if (lockType.equalsIgnoreCase("1") || lockType.equalsIgnoreCase("11")) {
                                DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_invite", themeType);
                            } else {
                                DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_free", themeType);
                            }
                        }
                    } else {
                        if (lockType.equalsIgnoreCase("4")) {
                            DipperStatisticsHelper.enterClickCharacter(subResName, "tap_character_sub", featureType);
                        } else {
                            if (lockType.equalsIgnoreCase("3") || lockType.equalsIgnoreCase("10")) {
                                DipperStatisticsHelper.enterClickCharacter(subResName, "tap_character_ads", featureType);
                            } else if (lockType.equalsIgnoreCase("1") || lockType.equalsIgnoreCase("11")) {
                                DipperStatisticsHelper.enterClickSuit(subResName, "tap_character_invite", featureType);
                            } else {
                                DipperStatisticsHelper.enterClickCharacter(subResName, "tap_character_free", featureType);
                            }
                        }
                    }
                    LogUtil.e("show lock dialog featureType:" + featureType + "lockType:" + lockType);
                    // This needs an exact "suit", while the analytics above accept any assetType
                    // containing "suit"; "suit_top", for example, is logged as a suit but gets
                    // suitFeatureType 8.
                    if (featureType.equals("suit")) {
                        suitFeatureType = 7;
                    } else {
                        suitFeatureType = 8;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mMainHandler.sendEmptyMessage(SHOW_LOCK_DIALOG);
            }

            @Override
            public void UnityGifMainfestJson(String type) {

            }

            @Override
            public void unityLoadNewPhotoDone(boolean test) {
            }

            @Override
            public void unityNewPhotoSaveDone(String test) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiGifDoneBus(UiGifDoneBus bus) {
        LogUtil.e("boomojiSticker==", "隐藏loading ==0000");
        hideGifLoading(1);
        BooMojiApplication.getLocalData().setBoolean(Constant.HASCREATAvate, true);
    }

    /**
     * Resets everything derived from the old avatar after a gender change. Image caches and the
     * upload flag are cleared at once; files and the sticker database are deleted on an io thread.
     * With no observeOn, the consumer also runs on that io thread, where it stamps the sticker
     * update time and, when isshow is true, calls initHomeTask.
     */
    private void sexChange(final String sex, final boolean isshow) {
        mIsChange = false;
        LogUtil.d("homea clear", "---------");
        GlideCacheUtil.getInstance().clearImageAllCache(mContext);
        BooMojiApplication.getLocalData().setBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS, false);
        EventBus.getDefault().post(new StickerUIChangeEvent());
        DipperStatisticsHelper.eventBemojiGender(sex);
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                deletOldInfo();
                emitter.onNext(new Object());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BooMojiApplication.getLocalData().setString(Constant.STICKER_TIME_UPDATE, String.valueOf(System.currentTimeMillis()));
                        if (isshow) {
                            initHomeTask(sex);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Same reset as sexChange but for an edited avatar of unchanged gender. initHomeTask always
     * runs afterwards, whatever isshow is. Errors from the deletion are swallowed by the empty
     * error consumer.
     */
    private void characterChange(final boolean isshow) {
        GlideCacheUtil.getInstance().clearImageAllCache(mContext);
        BooMojiApplication.getLocalData().setBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS, false);
        EventBus.getDefault().post(new StickerUIChangeEvent());
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                deletOldInfo();
                return new Object();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BooMojiApplication.getLocalData().setString(Constant.STICKER_TIME_UPDATE, String.valueOf(System.currentTimeMillis()));
                String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
                LogUtil.d("#############HomeActivity== showInitTaks" + isshow);
                LogUtil.e(TAG, "initHomeTask 444444");
                initHomeTask(oldsex);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Runs on an io thread from sexChange and characterChange; it removes generated GIFs,
     * pictures, the photo booth folders and every stored sticker so they are rebuilt for the new
     * avatar.
     */
    private void deletOldInfo() {
        LogUtil.d("#############user delete");
        BooMojiApplication.getLocalData().setBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS, false);
        BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteGif();
        BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deletePic();
        BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteSysPhotoboothDirectory();
        BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deletePhotoBoothPic();
        BemojiDbManager.newInstance(this).deleteAllSticker();
    }

    /**
     * Clears all queued render tasks and consumes a pending mIsChange. The sex argument is only
     * logged.
     */
    private void initHomeTask(final String sex) {
        LogUtil.e("getStickerData=444444   " + sex);
        BoomojiTaskManager.getInstance().clearAllTask();
        if (mIsChange) {
            mIsChange = false;
        }
    }

    private void initMainHandler() {
        // Bound to the main looper, so Unity callbacks arriving on other threads can touch views
        // safely by sending a code here.
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HOME_SELECT_GENDEER:
                        // A new gender chooser replaces any earlier one. isSingUp marks a first
                        // sign-up so hideGifLoading(1) can later return to the menu and offer the
                        // subscription page.
                        bemojiHomeGenderView = new BemojiHomeGenderView(HomeActivity.this);
                        bemojiHomeGenderView.setEventListener(HomeActivity.this);
                        rl_gender_views.removeAllViews();
                        rl_gender_views.addView(bemojiHomeGenderView);
                        rl_gender_views.setVisibility(View.VISIBLE);
                        isSingUp = true;
                        break;
                    case CLICK_STATE:
                        isclick = false;
                        break;
                    case CLICK_STICKER:
                        // Re-shows the sticker tab, then resumes GIF rendering after 800 ms only
                        // if the user is still on that tab.
                        if (select_index == 1) {
                            showHomeSticker();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (select_index == 1) {
                                        String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
                                        resumeGifTask(oldsex);
                                    }
                                }
                            }, 800);
                        }

                        break;
                    case RESER_HEAD_SEX:
                        scrcenType = 2;
                        rl_unity.setVisibility(View.INVISIBLE);
                        rl_gender_views.setVisibility(View.VISIBLE);
                        if (bemojiHomeGenderView != null) {
                            bemojiHomeGenderView.resetGender();
                        }
                        break;
                    case RESER_HEAD_TITLE:
                        scrcenType = 2;
                        rl_unity.setVisibility(View.VISIBLE);
                        rl_gender_views.setVisibility(View.INVISIBLE);
                        break;
                    // MyHome loaded: all overlays are hidden and, 10 ms later, an avatar render is
                    // requested only when none has been fetched and the fast-click guard allows
                    // it.
                    case RESER_HEAD_MYHOME:
                        rl_unity.setVisibility(View.INVISIBLE);
                        rl_loading_view.setVisibility(View.INVISIBLE);
                        rl_gender_views.setVisibility(View.INVISIBLE);
                        homeUnityFragment.showUnity();
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.d("==home task ####开始渲染头像  ");
                                if (!UserInfoManager.getInstance().isGetUserAvater()) {
                                    if (DevUtil.isFastAdsStickerClick()) {
                                        UserInfoManager.getInstance().setUnityAvater(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
                                    }
                                }
                            }
                        }, 10);
                        break;
                    case HOME_UNITY_AVATER:
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.d("####开始渲染头像  ");
                            }
                        }, 10);
                        break;
                    case HOME_UNITY_STICKER:
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (select_index == 1) {
                                    resumeGifTask("0");
                                }

                            }
                        }, 10);
                        break;

                    case UNITY_WANT_BACK:
                        // During creation scenes (scrcenType 2), while no edit is pending and no
                        // gender is stored, back keeps the gender chooser in front and returns
                        // early. In every other case the native menu replaces Unity and the stored
                        // scenario name is cleared.
                        if (scrcenType == 2) {
                            if (!isEditUser && !mIsChange) {
                                if (SharedPreferencesUtil.share().getString(Constant.getSex()).equals("")) {
                                    rl_gender_views.setVisibility(View.VISIBLE);
                                    LogUtil.d("load_scene_com osbakindex===隐藏==Setup " + currentSceneName);
                                    rl_unity.setVisibility(View.VISIBLE);
                                    rl_gender_views.bringToFront();
                                    return;
                                }
                            }
                        }
                        rl_unity.setVisibility(View.INVISIBLE);
                        slidingMenu.setVisibility(View.VISIBLE);
                        slidingMenu.requestFocus();
                        LogUtil.d("load_scene_com UNITY_WANT_BACK" + isBackIndex);
                        BooMojiApplication.getLocalData().setString(LocalData.KEY_SCENARIO_NAME, "");
                        break;
                    case UNITY_LOADSCENE_COMPLETE:
                        LogUtil.d("load_scene_com osbakindex" + isBackIndex);
                        // Only while Unity owns the screen: the startup loading view disappears
                        // after one second and Unity goes full-screen, except for Home, MyHome, or
                        // right after the clothing camera.
                        if (!isBackIndex) {
                            if (rl_loading_view.getVisibility() == View.VISIBLE) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        rl_loading_view.setVisibility(View.GONE);
                                    }
                                }, 1000);
                            }
                            LogUtil.d("load_scene_com osbakindex===currentSceneName " + currentSceneName);
                            if (!currentSceneName.equalsIgnoreCase("Home") && !currentSceneName.equalsIgnoreCase("MyHome") && !isSelectColthCamera) {
                                changeView();
                            }
                        }
                        break;
                    case UNITY_HIDE_LOADING:
                        LogUtil.d("ui res loading. 结束==00  ==获取");
                        // A gender type of 3 suppresses hiding the loading state entirely.
                        // Otherwise the bar is filled to 100 and the GIF overlay is removed 10 ms
                        // later with form 0, which skips the sign-up branch.
                        if (select_genderType == 3) {
                            return;
                        }
                        if (rl_loading_view.getVisibility() == View.VISIBLE) {
                            progressBar.setProgress(100);
                        }

                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.e("boomojiSticker==", "隐藏loading ==11111");
                                hideGifLoading(0);
                            }
                        }, 10);
                        break;
                    case UNITY_REMOVE_RECORDBTN:
                        if (mBottomLensFragment != null) {
                            mBottomLensFragment.CloseView();
                        }
                        cameraEffect.setVisibility(View.GONE);
                        break;
                    case UNITY_LOADSCENE_RATE_DIALOG:
                        BemojiUnityRateDialog rateDialog = BemojiUnityRateDialog.newInstance("rate us");
                        rateDialog.show(getFragmentManager(), "OK");
                        break;
                    case UNITY_DOWN_STATUS:
                        // First launch with an existing avatar: the first user is marked selected
                        // unless the face camera just created one. The json file's content is
                        // parsed only as a check, and its result is unused. When the file exists,
                        // after 200 ms the loading view hides, gotoSub runs and the home task
                        // restarts. The push type is cleared either way.
                        if (user_json_id != null && !user_json_id.equals("") && !isCameraCreate) {
                            Localuser localuser = new Localuser();
                            localuser.setUserid(user_json_id);
                            localuser.setIssel(true);
                            localuser.setUserType("1");
                            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                        }

                        if (json != null && new File(json).exists()) {
                            String content = DevUtil.getFileContent(new File(json));
                            try {
                                new JSONObject(content);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rl_loading_view.setVisibility(View.INVISIBLE);
                                    gotoSub();
                                    String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
                                    LogUtil.e("getStickerData=11111 " + oldsex);
                                    initHomeTask(oldsex);
                                }
                            }, 200);
                        }
                        BooMojiApplication.getLocalData().setString(Constant.PUSHTYPE, "");
                        break;
                    case UNITY_DOWN_FAILURE:
                        ToastUtil.showNoNetworkToast(mContext, mContext.getString(R.string.s_common_network_disconnected));
                        LogUtil.e("getStickerData=99999 ");
                        progressBar.setVisibility(View.INVISIBLE);
                        iv_loading_failure.setVisibility(View.VISIBLE);
                        tv_loading.setText(getResources().getString(R.string.s_tap_to_retry));
                        break;
                    case UNITY_TAKE_PHOTE_PATH:
                        String path = (String) msg.obj;
                        LogUtil.e(TAG, "takepic-------" + path);
                        toVideoPlayerActivity(path);
                        break;
                    case UNITY_DOWNLOAD_PROCESS:
                        if (progressBar.getVisibility() == View.VISIBLE) {
                            // msg.obj is the boxed int from UnityDownloadingProcess. At 100 the
                            // bar is filled and the GIF overlay removed; below 100 only the bar
                            // moves. Nothing happens while the bar is hidden, such as after a
                            // failure.
                            if ((int) msg.obj == 100) {
                                if (rl_loading_view.getVisibility() == View.VISIBLE) {
                                    progressBar.setProgress(100);
                                }
                                mMainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.e("boomojiSticker==", "隐藏loading ==222222");
                                        hideGifLoading(0);
                                    }
                                }, 10);
                            } else {
                                progressBar.setProgress((int) msg.obj);
                            }

                        }
                        break;
                    case UNITY_TOAST:
                        String unityString = (String) msg.obj;
                        ToastUtil.showNoNetworkToast(mContext, unityString);
                        break;
                    case RESET_HOME_FRAGMENT:
                        // The avatar was saved in Character Setup: back to the home behind the
                        // sticker loading, as when Unity adds the page itself.
                        mMainHandler.sendEmptyMessage(SHOW_GIF_LOADING);
                        break;
                    case SHOW_GIF_LOADING:
                        LogUtil.d("load_scene_com UNITY_WANT_BACK===SHOW_GIF_LOADING770");
                        // Shows the sticker-generation overlay, or skips it once after a camera or
                        // clothing selection, and restarts the home task with the stored gender.
                        showGifLoading();
                        String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
                        initHomeTask(oldsex);
                        break;
                    case BEMOJI_SELECT_UNITY_DIALOG:
                        String subJson = (String) msg.obj;
                        getSubView(subJson);
                        break;
                    case SHOW_LOCK_DIALOG:
                        // Only lockType "4" (subscription), "3" (ads) and "1" (invite) open
                        // something; other lock types, including the "10" and "11" counted in
                        // analytics, show nothing here.
                        if (lockType.equalsIgnoreCase("4")) {
                            String subFrom = "suit";
                            if (suitFeatureType == 7) {
                                subFrom = "suit";
                            } else {
                                subFrom = "character";
                            }
                            if (DevUtil.isFastClick()) {
                                PageJumpUtil.jumpSubActivity(HomeActivity.this, subFrom, subResName);
                            }

                        } else if (lockType.equalsIgnoreCase("3")) {
                            openAdsDialog();
                        } else if (lockType.equalsIgnoreCase("1")) {
                            openInviteFriend();
                        }
                        break;
                }
            }
        };
    }


    /**
     * Every tap on invite adds one to the count stored for lockFeatureId and opens the SMS
     * composer for request 1021. On the home tab, that result unlocks the item once the count
     * reaches 2: the first invite stores 1 and unlocks nothing, the second stores 2 and unlocks.
     */
    private void openInviteFriend() {
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.show(getFragmentManager(), "OK");
        openInviteDialog.setActionCallBlack(new OpenInviteDialog.OpenInviteSms() {
            @Override
            public void openInvite(int integer) {
                int current = PreferenceManager.getInstance().getVideoInvite(lockFeatureId);
                current = current + 1;
                PreferenceManager.getInstance().setVideoInvite(lockFeatureId, current);
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                smsIntent.putExtra("sms_body", getResources().getString(R.string.s_tellfriend));
                smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(smsIntent, 1021);
            }
        });
    }

    @Override
    public void updateSub(int type) {
        String typeName = "";
        if (type == 1) {
            typeName = "suit";
        } else if (type == 0) {
            typeName = "character";
        } else {
            typeName = "";
        }
        if (DevUtil.isFastClick()) {
            PageJumpUtil.jumpSubActivity(this, typeName, "");
        }
    }

    /**
     * Chooses a share screen from the file ending. A ".png" opens the in-place share dialog when
     * HOME_PHOTO_CAMERA_DIALOG is 1 (style 1 in dark mode, 0 otherwise) or else the photo share
     * activity. A ".mp4" opens the subscriber or the regular video share activity. Any other
     * ending does nothing.
     */
    private void toVideoPlayerActivity(String value) {
        if (value.endsWith(".png")) {
            if (Constant.HOME_PHOTO_CAMERA_DIALOG == 1) {
                if (DevUtil.isFastClick()) {
                    if (PreferenceManager.getInstance().getDarkMode()) {
                        HomeUnityShareDialogFragment.newInstance(value, "", "", 1).show(getFragmentManager(), "PhotoBoothShareDialogFragment");
                    } else {
                        HomeUnityShareDialogFragment.newInstance(value, "", "", 0).show(getFragmentManager(), "PhotoBoothShareDialogFragment");
                    }
                }
            } else {
                Intent intent = new Intent(this, BoomojiSharePhotoActivity.class);
                intent.putExtra(BoomojiSharePhotoActivity.MEDIA_PATH, value);
                intent.putExtra("camera", "");
                intent.putExtra("lens", "");
                startActivityForResult(intent, 102);
            }

        } else if (value.endsWith(".mp4")) {
            if (PreferenceManager.getInstance().getSubPurchase()) {
                Intent intent = new Intent(this, BoomojiShareSubActivity.class);
                intent.putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH, value);
                startActivityForResult(intent, 102);

            } else {
                Intent intent = new Intent(this, BoomojiShareActivity.class);
                intent.putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH, value);
                startActivityForResult(intent, 102);
            }
        }
    }

    /**
     * Runs after the first avatar load. A deep-linked sticker id switches to the sticker tab after
     * two seconds; with no id, non-subscribers are sent to the subscription page with source
     * "launch". The fast-click guard can skip the whole step.
     */
    private void gotoSub() {
        if (DevUtil.isFastClick()) {
            if (sticker_id != null && !sticker_id.equalsIgnoreCase("")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showHomeSticker();
                    }
                }, 2000);
            } else {
                if (!PreferenceManager.getInstance().getSubPurchase()) {
                    //未订阅的情况
                    PageJumpUtil.jumpSubActivity(this, "launch", "");
                } else {
                    if (sticker_id != null && sticker_id.equalsIgnoreCase("keyboard_ads")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showHomeSticker();
                            }
                        }, 2000);
                    } else {
                        if (sticker_id != null && !sticker_id.equalsIgnoreCase("")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showHomeSticker();
                                }
                            }, 2000);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the app settings screen: the permission is checked again because there
        // are no grant results. A refused camera or microphone restores the native UI; a refused
        // storage permission ends the process.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (EasyPermissions.hasPermissions(HomeActivity.this, camPermissions)) {
                checkMirPermission();
            } else {
                isBackIndex = true;
                hud.dismiss();
            }
        } else if (requestCode == MICPERMISSON_REQUESTCODE) {
            if (EasyPermissions.hasPermissions(HomeActivity.this, mirPermissions)) {
                toCyrerixScene();
            } else {
                isBackIndex = true;
                hud.dismiss();
            }
        } else if (requestCode == PERMISSON_STORAGE) {
            if (EasyPermissions.hasPermissions(HomeActivity.this, needPermissions)) {
                DipperStatisticsHelper.clickP2AFirstApp("auth_files_got");
                saveSex();
                if (!PreferenceManager.getInstance().getSubPurchase()) {
                    createAndLoadRewardedAd();
                }
                initMainHandler();
                copyFile(this);
                initUnity(true);
                initSlidingMenu();
                initFirstShowView();
                initContentFragment(mSavedInstanceState);
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                BoomojiFileManager.newInstance(this);
            } else {
                ActivityManager.getInstance().clearAll();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        } else if (requestCode == 1009) {
            // Request 1009 succeeded: every overlay that could cover the tabs is hidden.
            if (resultCode == Activity.RESULT_OK) {
                rl_unity.setVisibility(View.INVISIBLE);
                rl_gender_views.setVisibility(View.INVISIBLE);
                rl_loading_view.setVisibility(View.INVISIBLE);
                rl_gif_loading.setVisibility(View.INVISIBLE);
            }
        } else if (requestCode == 1012) {
            resumeGifTask("0");
        } else if (requestCode == 1011) {
            // Back from the clothing camera: Unity is hidden, the flag suppresses the next
            // full-screen switch and loading reset, and when SELECT_UNITY_ACTION was 2 the user
            // list reloads and the action resets to 1.
            isSelectColthCamera = true;
            homeUnityFragment.hideUnity();
            LogUtil.d("isShowCamera===77777 加载广告== " + Constant.SELECT_UNITY_ACTION);
            if (Constant.SELECT_UNITY_ACTION == 2) {
                Constant.SELECT_UNITY_ACTION = 1;
                homeUnityFragment.initUserList();
            }
        } else if (requestCode == 1008) {
            //关闭ar界面
            Constant.HOME_UNITY_LOADING = 0;
            homeUnityFragment.hideUnity();

        } else if (requestCode == 1099) {
            //拍摄头像后返回
            if (bemojiHomeGenderView != null) {
                bemojiHomeGenderView.resetGender();
            }
            UnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
            isCameraCreate = true;
        } else if (requestCode == 1091) {
            // Shows the rate dialog at most once, after the first share: HOME_SHARE_RATE_US 0
            // gives "home_share", 1 gives "sticker", any other value "photo_booth".
            if (!PreferenceManager.getInstance().getFirstShareRate()) {
                if (Constant.HOME_SHARE_RATE_US == 0) {
                    BemojiRateDialog rateDialog = BemojiRateDialog.newInstance("home_share");
                    rateDialog.show(getFragmentManager(), "OK");

                } else if (Constant.HOME_SHARE_RATE_US == 1) {
                    BemojiRateDialog rateDialog = BemojiRateDialog.newInstance("sticker");
                    rateDialog.show(getFragmentManager(), "OK");
                } else {
                    BemojiRateDialog rateDialog = BemojiRateDialog.newInstance("photo_booth");
                    rateDialog.show(getFragmentManager(), "OK");
                }
                PreferenceManager.getInstance().setFirstShareRate(true);
            }

        } else if (requestCode == 1021) {
            // Back from the SMS invite: each tab gets its own notice. On the home tab the item
            // unlocks through Unity when this feature's invite count is at least 2.
            if (select_index == 3) {
                videoFragment.inviteClose();
            } else if (select_index == 1) {
                EventBus.getDefault().post(new BemojStickerEvent());
            } else if (select_index == 2) {
                EventBus.getDefault().post(new BemojNewPhotoEvent());
            } else if (select_index == 0) {
                int current = PreferenceManager.getInstance().getVideoInvite(lockFeatureId);
                if (current >= 2) {
                    UnityPlayer.UnitySendMessage("Top bar", "InviteUnlockCallback", lockFeatureId);
                }
            }
        } else if (requestCode == 1031) {
            if (select_index == 3) {
                videoFragment.inviteClose();
            } else if (select_index == 1) {
                EventBus.getDefault().post(new BemojStickerSearchEvent());
            }
        }
    }

    /**
     * Uses the first home user's Character.json when it exists and an empty json otherwise, so
     * Unity either loads that avatar or starts without one.
     */
    private void initFirstShowView() {
        user_json_id = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getHomeFirstUserId();
        LogUtil.d(" jsonPath==新建捏人形象=loads= user_json_id " + user_json_id);

        String json = new BundlePathManager().getUserInfoJsonPath(user_json_id) + "/Character.json";

        File characterJsonFile = new File(json);
        if (characterJsonFile.exists()) {
            notifyUnityWithJson(json);
        } else {
            notifyUnityWithNull();
        }
    }

    private void notifyUnityWithJson(String userID_json_path) {
        json = userID_json_path;
        RxUtil.doOnMain(new Runnable() {
            @Override
            public void run() {
                notifyUntiy();
            }
        });

    }

    private void notifyUnityWithNull() {
        json = "";

        LogUtil.d("通知unity的json为空");
        RxUtil.doOnMain(new Runnable() {
            @Override
            public void run() {
                notifyUntiy();
            }
        });
    }

    /**
     * Sends the stored json path, or "", to Unity's "home" object. Before Unity's first scene load
     * the send is delayed two seconds and then made whether or not Unity has become ready.
     */
    private void notifyUntiy() {
        Log.e(TAG, "notifyUntiyJson:" + json + "unityReady:" + mUnityReady);
        if (mUnityReady) {
            mUnityPlayer.UnitySendMessage("home", "SendJson", json);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mUnityPlayer.UnitySendMessage("home", "SendJson", json);
                    Log.e(TAG, "notifyUntiyJson:" + json + "unityReady:2miao后");
                }
            }, 2000);
        }
    }

    /**
     * Rendering is stopped before the Unity view is detached and destroyed; EventBus is
     * unregistered so no event reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        stopGifTask();
        if (mUnityPlayer != null && rl_unity != null) {
            rl_unity.removeView(mUnityPlayer);
            mUnityPlayer.destroy();
        }

        EventBus.getDefault().unregister(this);
        HomeFeatureUtil.newInstance(this).destory();
        if (mBottomLensFragment != null) {
            mBottomLensFragment.onDestroyView();
        }
        BooMojiApplication.getLocalData().setString(LocalData.KEY_SCENARIO_NAME, "");
        System.gc();
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        BoomojiTaskManager.getInstance().clearAllTask();
        stopGifTask();
        if (!isLoadingScene) {
            mUnityPlayer.pause();
        }

        Log.e(TAG, "onPause: ----act unity onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        // Unity resumes before super.onResume and is re-attached by initUnity(false), which does
        // not re-send the json. Gender type 5 (an empty SendHomeJsonEvent) reloads "Sex
        // Selection"; type 6 marks a camera selection so the next loading reset is skipped once.
        mUnityPlayer.resume();
        super.onResume();
        if (select_genderType == 5) {
            initUnity(false);
            UnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
        } else if (select_genderType == 6) {
            isCameraSelect = true;
            initUnity(false);
        } else {
            initUnity(false);
        }
        new NotificationUtils(this).cancelNotificaton();
        hideStickerShareDialog();
        // A spinner still showing while the gender chooser is visible means a creation step was
        // interrupted, so it is dismissed and "Sex Selection" is loaded again.
        if (hud.isShowing()) {
            if (rl_gender_views.getVisibility() == View.VISIBLE) {
                hud.dismiss();
                UnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
            }
        }

        if (mDialogType1_wop == null) {
            if (isnet) {
                //加载新版本
                mAppUpdate.getupgrade();
            }
        }
        setHomeTask();
        // Back in Character Setup, Unity is asked after 500 ms to refresh feature and suit data,
        // for example after an unlock or purchase done on another screen.
        if (currentSceneName.equalsIgnoreCase("Character Setup")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("show lock dialogrefresh unity");
                    mUnityPlayer.UnitySendMessage("Top bar", "UpdateCurrentFeatureData", "");
                    mUnityPlayer.UnitySendMessage("Top bar", "UpdateCurrentSuitData", "");
                }
            }, 500);
        }
        //初始化小广告
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            NxAdLoader.INSTANCE.initAD(mContext, "YOUR_AD_UNIT_ID_7");
        }

    }


    /**
     * Resumes GIF rendering 800 ms later only when the scene is not AR, the sticker tab is both
     * highlighted and shown, and no loading overlay is visible. Public so other classes can
     * trigger the same check.
     */
    public void setHomeTask() {
        LogUtil.e(TAG, "initHomeTask 22222===" + currentPosition + "isArScene===" + isArScene);
        if (!isArScene) {
            if (currentPosition == 1) {
                String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
                BoomojiStickerTaskManager.getInstance().setStart(true);
                if (homePresenter != null) {
                    if (select_index == 1) {
                        if (mLoadingGif == null || rl_gif_loading.getVisibility() != View.VISIBLE) {
                            mMainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
                                    resumeGifTask(oldsex);
                                }
                            }, 800);
                        }

                    }

                }
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical level is forwarded; milder trim levels leave Unity's memory
        // alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        if (recordready || takephoteready || isShareDialogShow) {
            return;
        }
        Log.e(TAG, "onKeyDown: " + currentSceneName + "isback" + isBackIndex);
        if (Constant.SELECT_UNITY_SCREE == 3) {
            homeUnityFragment.closeCamera();
        } else {
            if (Constant.STICKER_OPEN_SEARCH == 1) {
                homeStickerFragment.closeSearch();
                setStickerShow();
            } else {
                if (!isBackIndex) {
                    switch (currentSceneName) {
                        case "Sex Selection":
                            mIsChange = false;
                            if (rl_gender_views.getVisibility() == View.VISIBLE) {
                                return;
                            }
                            break;
                        case "Character Setup":
                            //点击退出到首页
                            mIsChange = false;
                            mUnityPlayer.UnitySendMessage("Top bar", "OnBack", "");
                            // Leaving Character Setup while editing an existing avatar also sends
                            // Unity back to "Home"; during first creation Unity handles the back
                            // itself.
                            if (BooMojiApplication.getLocalData().getBoolean(Constant.HASCREATAvate) && isEditUser) {
                                mUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                            }
                            break;
                    }
                } else {
                    if (rl_gender_views.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (exitDialog != null) {
                        exitDialog.show(getSupportFragmentManager());
                        exitDialog.setFinish(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ActivityManager.getInstance().clearAll();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                                return null;
                            }
                        });
                    } else {
                        if (System.currentTimeMillis() - exitTime > 2000) {
                            Toast.makeText(getApplicationContext(), getString(R.string.s_press_back_ext), Toast.LENGTH_SHORT).show();
                            exitTime = System.currentTimeMillis();
                        } else {
                            LogUtil.d("homeativity===杀死APP");
                            ActivityManager.getInstance().clearAll();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }

                }
            }

        }

    }


    /**
     * Tags each fragment with its simple class name so initContentFragment can find it after a
     * restore; commitAllowingStateLoss avoids an exception when this runs after the state was
     * saved.
     */
    private void addFragment(int viewId, Fragment fragment) {
        if (!fragment.isAdded()) {
            getFragmentManager().beginTransaction().add(viewId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    //显示Fragment
    private void showFragment(Fragment fragment) {
        if (fragment instanceof HomeStickerFragment) {
            getFragmentManager().beginTransaction().hide(photoBoothFragment).commitAllowingStateLoss();
            getFragmentManager().beginTransaction().hide(videoFragment).commitAllowingStateLoss();
            getFragmentManager().beginTransaction().hide(homeUnityFragment).commitAllowingStateLoss();

        } else if (fragment instanceof HomePhotoBoothFragment) {
            getFragmentManager().beginTransaction().hide(homeStickerFragment).commitAllowingStateLoss();
            getFragmentManager().beginTransaction().hide(videoFragment).commitAllowingStateLoss();
            getFragmentManager().beginTransaction().hide(homeUnityFragment).commitAllowingStateLoss();

        } else if (fragment instanceof VideoFragment) {
            getFragmentManager().beginTransaction().hide(homeStickerFragment).commitAllowingStateLoss();
            getFragmentManager().beginTransaction().hide(photoBoothFragment).commitAllowingStateLoss();
            getFragmentManager().beginTransaction().hide(homeUnityFragment).commitAllowingStateLoss();
        } else {

            getFragmentManager().beginTransaction().hide(videoFragment).commitAllowingStateLoss();
            getFragmentManager().beginTransaction().hide(photoBoothFragment).commitAllowingStateLoss();
            getFragmentManager().beginTransaction().hide(homeStickerFragment).commitAllowingStateLoss();
        }
        getFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        getFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        if (fragment instanceof VideoFragment) {
            ((VideoFragment) fragment).getVrFileData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_edit:
                slidingMenu.toggle();
                break;
            case R.id.iv_camera:
                if (!isonclick) {
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    showCamera();
                }
                break;
            case R.id.nav_purchase:
                if (!isonclick) {
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                    if (DevUtil.isFastClick()) {
                        PageJumpUtil.jumpSubActivity(this, "top", "");
                    }
                }

                break;
        }
    }

    /**
     * Public so fragments can stop work. It drops queued tasks and stops both Unity's GIF
     * recording and its photo booth rendering.
     */
    public void stopGifTask() {
        LogUtil.e("==home task stop", "stoptask");
        BoomojiTaskManager.getInstance().clearAllTask();
        LogUtil.d("渲染指定的Gif ====stopRecordingGif====00000");
        unityclass.getMunityclass().stopRecordingGif();
        unityclass.getMunityclass().stopRenderPhotoBooth();
    }

    public void stopPhoto() {
        unityclass.getMunityclass().stopRenderPhotoBooth();
        BoomojiTaskManager.getInstance().clearAllTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeGifTaskEvens(ResumeGifTask task) {
        resumeGifTask(task.getGender());
    }

    /**
     * Restarts GIF generation by posting TaskStartEvent, but only while Unity's current scene is
     * "Home"; the gender argument is not used.
     */
    public void resumeGifTask(String gender) {
        if (currentSceneName.equalsIgnoreCase("Home")) {
            EventBus.getDefault().post(new TaskStartEvent(true));
        }
    }

    /**
     * Applies the sticker tab's icons and hides the title bar without changing currentPosition;
     * used when a deep link opens the sticker tab at startup.
     */
    private void refresStickerUI(int position) {
        titleLayout.setVisibility(View.GONE);
        navEdit.setVisibility(View.GONE);
        navCloth.setVisibility(View.GONE);
        iv_homesticks.setBackgroundResource(R.mipmap.home_icon_home_nor);
        iv_friends.setBackgroundResource(R.mipmap.bemoji_icon_photo_nor);
        navAddFriend.setVisibility(View.GONE);
        iv_discover.setBackgroundResource(R.mipmap.bemoji_icon_video_nor);
        index_home_star.setBackgroundResource(R.mipmap.bemoji_icon_sticker);
    }

    /**
     * Ends the analytics funnels of the tabs being left, starts the new tab's funnel, sets icons
     * and title, and records currentPosition. Selecting home also reloads the home fragment's user
     * list.
     */
    private void refreshTabUI(int position) {
        if (position == 0) {
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_sticker");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_photo");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_video");
            navAddFriend.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            tv_title.setText(getResources().getString(R.string.s_boomoji));
            navEdit.setVisibility(View.VISIBLE);
            iv_homesticks.setBackgroundResource(R.mipmap.home_icon_home);
            iv_friends.setBackgroundResource(R.mipmap.bemoji_icon_photo_nor);
            iv_discover.setBackgroundResource(R.mipmap.bemoji_icon_video_nor);
            index_home_star.setBackgroundResource(R.mipmap.bemoji_icon_sticker_nor);
            currentPosition = 0;
            homeUnityFragment.initUserList();
        } else if (position == 1) {
            DipperStatisticsHelper.enterFunnelEvent("funnel_sticker");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_home");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_photo");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_video");
            navEdit.setVisibility(View.GONE);
            navCloth.setVisibility(View.GONE);
            iv_homesticks.setBackgroundResource(R.mipmap.home_icon_home_nor);
            iv_friends.setBackgroundResource(R.mipmap.bemoji_icon_photo_nor);
            navAddFriend.setVisibility(View.GONE);
            iv_discover.setBackgroundResource(R.mipmap.bemoji_icon_video_nor);
            index_home_star.setBackgroundResource(R.mipmap.bemoji_icon_sticker);
            titleLayout.setVisibility(View.GONE);
            currentPosition = 1;

        } else if (position == 2) {
            DipperStatisticsHelper.enterFunnelEvent("funnel_photo");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_video");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_home");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_sticker");
            tv_title.setText(getResources().getString(R.string.s_photo_booth));
            navEdit.setVisibility(View.GONE);
            navCloth.setVisibility(View.GONE);
            iv_homesticks.setBackgroundResource(R.mipmap.home_icon_home_nor);
            iv_friends.setBackgroundResource(R.mipmap.bemoji_icon_photo);
            index_home_star.setBackgroundResource(R.mipmap.bemoji_icon_sticker_nor);
            navAddFriend.setVisibility(View.GONE);
            iv_discover.setBackgroundResource(R.mipmap.bemoji_icon_video_nor);
            titleLayout.setVisibility(View.GONE);
            currentPosition = 2;
        } else if (position == 3) {
            DipperStatisticsHelper.enterFunnelEvent("funnel_video");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_home");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_sticker");
            DipperStatisticsHelper.enterFunnelEndEvent("funnel_photo");
            tv_title.setText(getResources().getString(R.string.s_vr_film));
            navEdit.setVisibility(View.GONE);
            navCloth.setVisibility(View.GONE);
            iv_homesticks.setBackgroundResource(R.mipmap.home_icon_home_nor);
            index_home_star.setBackgroundResource(R.mipmap.bemoji_icon_sticker_nor);
            navAddFriend.setVisibility(View.GONE);
            iv_friends.setBackgroundResource(R.mipmap.bemoji_icon_photo_nor);
            iv_discover.setBackgroundResource(R.mipmap.bemoji_icon_video);
            titleLayout.setVisibility(View.GONE);
            currentPosition = 3;

        }
    }


    @Override
    public void retry() {
        if (isNetworkUnavailable()) {
            homeStickerPresent.getCheckVersion();
            homePhotoPresent.getCheckVersion();
            homeStickerPresent.getStickerTag();
        } else {
            showDataError();
        }
    }

    /**
     * 显示GIF加载效果
     */
    private void showGifLoading() {
        Constant.isShowSticker = false;
        Log.e(TAG, "#############user详情=Home====");
        // One reset is skipped after a camera or clothing selection, and both flags are
        // consumed.
        if (isCameraSelect || isSelectColthCamera) {
            isCameraSelect = false;
            isSelectColthCamera = false;
        } else {
            if (isNetworkUnavailable()) {
                homeStickerPresent.getCheckVersion();
                homeStickerPresent.getStickerTag();
                homePhotoPresent.getCheckVersion();
            } else {
                showDataError();
            }
            rl_gender_views.removeAllViews();
            rl_gender_views.setVisibility(View.INVISIBLE);
            Constant.HOME_UNITY_LOADING = 1;
            mLoadingGif = new LoadingGif(this);
            mLoadingGif.textLoading();
            mLoadingGif.setEventListener(this);
            rl_gif_loading.removeAllViews();
            rl_gif_loading.addView(mLoadingGif);
            rl_gif_loading.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Removes the GIF overlay only if one exists, then reinitialises the home Unity view and hands
     * back to the native UI. Form 1 from UiGifDoneBus additionally ends a first sign-up: menu in
     * front and, for a non-subscriber, the subscription page once per install.
     */
    private void hideGifLoading(int form) {
        LogUtil.d("ui res loading...........");
        if (mLoadingGif != null) {
            homeUnityFragment.updateUserList();
            Constant.HOME_UNITY_LOADING = 0;
            mLoadingGif.stopAnim();
            mLoadingGif = null;
            rl_gif_loading.setVisibility(View.GONE);
            isBackIndex = true;

            homeUnityFragment.initUnity(true);
            LogUtil.d("rl_gender_views===555555555===");
            EventBus.getDefault().post(new BemojLoadingEvent());
            rl_gender_views.setVisibility(View.INVISIBLE);
            if (isSingUp && form == 1) {
                rl_unity.setVisibility(View.INVISIBLE);
                slidingMenu.setVisibility(View.VISIBLE);
                slidingMenu.requestFocus();
                DipperStatisticsHelper.enterFunnelEndEvent("funnel_create_avatar");
                if (!PreferenceManager.getInstance().getSubPurchase()) {
                    if (!PreferenceManager.getInstance().getOpenBemojFirst()) {
                        PreferenceManager.getInstance().setOpenBemojFirst(true);
                        PageJumpUtil.jumpSubActivity(HomeActivity.this, "launch", "");
                    }
                    isSingUp = false;
                }
            }
        }
    }

    @Override
    public void showDataError() {
        LogUtil.d("\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5\uffe5boomoji 获取数据出错 showDataError");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLoadingGif != null && rl_gif_loading.getVisibility() == View.VISIBLE) {
                    mLoadingGif.showFailureView();
                } else {
                    if (select_index == 0) {
                        showHomeUnity();
                    }
                }
            }
        }, 2000);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnity_Sub(SubChangeEvent subChangeEvent) {
        if (!currentSceneName.equalsIgnoreCase("Home")) {
            return;
        }

        if (isArScene) {
            return;
        }

        if (isShareDialogShow) {
            return;
        }
        if (currentPosition == 1) {
            String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
            BoomojiStickerTaskManager.getInstance().setStart(true);
            if (homePresenter != null) {
                if (select_index == 0) {
                    LogUtil.e("home select 购买 ==0  resume");
                }
            }
        }
    }

    /**
     * Marks a scene load as pending, so onPause keeps Unity running, before the permission chain
     * that ends in the AR camera.
     */
    private void showCamera() {
        isLoadingScene = true;
        requireCamMirPermission();
    }

    private int select_genderType = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendJson_unity(SendHomeJsonEvent sendHomeJson) {
        LogUtil.d("sendJsonEvent===" + sendHomeJson.getSendJson());

        if (sendHomeJson.getSendJson().equals("")) {
            select_genderType = 5;
        } else {
            select_genderType = 6;
            if (sendHomeJson.getSendJson().equalsIgnoreCase("aaa")) {
                showGifLoading();
                String oldsex = SharedPreferencesUtil.share().getString(Constant.getSex());
                LogUtil.e(TAG, "initHomeTask 444444");
                initHomeTask(oldsex);
                rl_gender_views.setVisibility(View.GONE);
                rl_loading_view.setVisibility(View.GONE);
                rl_unity.setVisibility(View.INVISIBLE);
            }
        }
    }

    private int mSex = -1;

    @Override
    public void onSelectGenderBack(BemojiHomeGenderView.SelectGenderResult result) {
        if (result == BemojiHomeGenderView.SelectGenderResult.BACK) {
            rl_gender_views.removeAllViews();
            LogUtil.d("rl_gender_views===44444444===");
            rl_gender_views.setVisibility(View.INVISIBLE);
            slidingMenu.setVisibility(View.VISIBLE);
            mIsChange = false;
            UnityPlayer.UnitySendMessage("Canvas", "BackToNative", "");
            mUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        } else if (result == BemojiHomeGenderView.SelectGenderResult.SELECT_MALE) {
            unitysticker.getInstance().setUserCount("0");
            mSex = 1;
            DipperStatisticsHelper.clickP2AFirstApp("p2a_gender_select");
            if (PreferenceManager.getInstance().getSubPurchase()) {
                scanHomeSubFace();
            } else {
                scanHomeFace();
            }

        } else if (result == BemojiHomeGenderView.SelectGenderResult.SELECT_FEMALE) {
            unitysticker.getInstance().setUserCount("0");
            mSex = 2;
            DipperStatisticsHelper.clickP2AFirstApp("p2a_gender_select");
            if (PreferenceManager.getInstance().getSubPurchase()) {
                scanHomeSubFace();
            } else {
                scanHomeFace();
            }
        }
    }

    private void scanHomeFace() {
        DipperStatisticsHelper.enterFunnelEvent("funnel_pta");
        manualFace(mSex);

    }

    private void scanHomeSubFace() {
        DipperStatisticsHelper.enterFunnelEvent("funnel_pta");
        manualFace(mSex);
    }

    /**
     * Opens face capture for request 1099. Sex 1 is passed as face_sex 0 and any other value as 1;
     * -1 means no choice was made and is ignored.
     */
    @Override
    public void scanFace(int sex) {
        if (sex == -1) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, BemojiCreateActivity.class);
        if (sex == 1) {
            intent.putExtra("face_sex", 0);
        } else {
            intent.putExtra("face_sex", 1);
        }
        intent.putExtra("from_type", "home");
        startActivityForResult(intent, 1099);


    }

    @Override
    public void manualFace(int sex) {
        BundlePathManager bundlePathManager = new BundlePathManager();
        select_genderType = 2;
        user_json_id = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getPresonUserId();
        LogUtil.d(" jsonPath==首次=loads= user_json_id " + user_json_id);
        Localuser localuser = new Localuser();
        localuser.setUserid(user_json_id);
        localuser.setIssel(false);
        localuser.setUserType("1");
        LocalUserManage.newInstance(this).updateUser(localuser);
        camera_json = bundlePathManager.getUserInfoJsonPath(user_json_id);
        isCameraCreate = false;
        String json = bundlePathManager.getUserInfoJsonPath(user_json_id) + "/Character.json";

        File userFolder = new File(camera_json);
        File characterJsonFile = new File(json);

        if (userFolder.exists()) {
            userFolder.delete();
            userFolder.mkdirs();
        }
        else {
            userFolder.mkdirs();
        }
        if (characterJsonFile.exists()) {
            characterJsonFile.delete();
        }
        unityclass unity_class = new unityclass(mContext, mUnityPlayer);
        unity_class.SetCurrentUserInfoFolder(camera_json);
        LogUtil.d(" 主动捏人==主动=loads= user_json_id " + camera_json);
        DipperStatisticsHelper.enterFunnelEvent("funnel_create_avatar");
        LogUtil.d(" 主动捏人==主动=loads= user_json_id " + camera_json);
        // the gender chosen in the gender view decides which avatar Unity creates
        if (mSex == 1) {
            this.hud.show();
            UnityPlayer.UnitySendMessage("Canvas", "OnClickMale", "");
        } else if (mSex == 2) {
            select_genderType = 2;
            hud.show();
            UnityPlayer.UnitySendMessage("Canvas", "OnClickFemale", "");
        }

    }

    /**
     * Same launch as scanFace: face capture for request 1099, with the sex mapped the same way and
     * -1 ignored.
     */
    @Override
    public void chooseAvater(int sex) {
        if (sex == -1) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, BemojiCreateActivity.class);
        if (sex == 1) {
            intent.putExtra("face_sex", 0);
        } else {
            intent.putExtra("face_sex", 1);
        }
        intent.putExtra("from_type", "home");
        startActivityForResult(intent, 1099);

    }

    /**
     * Reads the whole file as UTF-8 and joins the lines with no separator. A missing or unreadable
     * file gives "", which callers treat as no data.
     */
    private String getJson(String jsonPath) {
        BufferedReader reader = null;
        String laststr = "";
        try {
            FileInputStream fileInputStream = new FileInputStream(jsonPath);

            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
            reader = new BufferedReader(inputStreamReader);
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                laststr += tempString;
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return laststr;
    }

    /**
     * The dialog reports back through openSub and openAds, which use the lockFeatureId and
     * subResName cached by unityFeatureItemLock.
     */
    private void openAdsDialog() {
        if (DevUtil.isFastClick()) {
            openAdsDialog = OpenAdsDialog.newInstance(0);
            openAdsDialog.setActionCallBlack(this);
            openAdsDialog.show(getFragmentManager(), "OK");
        }
    }

    @Override
    public void openSub(int type) {
        if (DevUtil.isFastClick()) {
            PageJumpUtil.jumpSubActivity(this, "suit", subResName);
        }
    }

    @Override
    public void openAds(int type) {
        openAdsDialog.setOpenAdsFail();
        if (rewardedAd != null) {
            final RewardedAdCallback callback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    openAdsDialog.setDismiss();
                    LogUtil.d("加载广告，====onRewardedAdOpened");
                }

                @Override
                public void onRewardedAdClosed() {
                    LogUtil.d("加载广告，====onRewardedAdClosed");
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    LogUtil.d("加载广告，====onUserEarnedReward");
                    mUnityPlayer.UnitySendMessage("Top bar", "AdUnlockCallback", lockFeatureId);
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                }
            };
            rewardedAd.loadRewardAds("YOUR_AD_UNIT_ID_3", callback);
        }
    }

    /**
     * Public so fragments can hide the bottom bar and camera entry while they need the full
     * screen; setShow restores both.
     */
    public void setHide() {
        bottomLayout.setVisibility(View.GONE);
        rel_home_camera.setVisibility(View.GONE);
    }

    /**
     * The sticker variant also hides the sticker fragment's ad view; setStickerShow restores it,
     * together with the bar and the gyroscope-gated camera entry.
     */
    public void setStickerHide() {
        bottomLayout.setVisibility(View.GONE);
        rel_home_camera.setVisibility(View.GONE);
        homeStickerFragment.hideOpenAds();
    }

    public void setStickerShow() {
        homeStickerFragment.showOpenAds();
        bottomLayout.setVisibility(View.VISIBLE);
        boolean hasGyroscope = getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
        LogUtil.d("当前的手机是否支持相机===" + hasGyroscope);
        if (!hasGyroscope) {
            rel_home_camera.setVisibility(View.GONE);

        } else {
            rel_home_camera.setVisibility(View.VISIBLE);
        }
    }

    public void setShow() {
        bottomLayout.setVisibility(View.VISIBLE);
        boolean hasGyroscope = getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
        LogUtil.d("当前的手机是否支持相机===" + hasGyroscope);
        if (!hasGyroscope) {
            rel_home_camera.setVisibility(View.GONE);
        } else {
            rel_home_camera.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAvaterChange(AvatarChangeEvent avatarChangeEvent) {
        LogUtil.d("当前头像=sticker==######==头像渲染完成");
        if (homeUnityFragment != null && select_index == 0) {
            homeUnityFragment.initUserList();
        }

    }

    private HomeUnitySubFragment homeUnitySubFragment;
    private boolean isSingUp = false;
    protected String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void buySubSucess(String subId) {
        rel_sub_view.removeAllViews();
        closePlay(rel_sub_view);
        rel_sub_view.setVisibility(View.GONE);
        homeUnitySubFragment = null;
        rel_sub_view.setClickable(false);
        rel_sub_view.setFocusable(false);
        if (subId.equalsIgnoreCase("com.telmetia.bemoji.subscription.weekly.a.01")) {
            DipperStatisticsHelper.enterUnitySucessSubEvent("w_0d_999_s2_a_success");
        } else if (subId.equalsIgnoreCase("com.telmetia.bemoji.subscription.yearly.a.01")) {
            DipperStatisticsHelper.enterUnitySucessSubEvent("y_3d_5999_s2_a_success");
        }
        sendUnitySubLock();

    }

    @Override
    public void buySubFail(String test) {

    }

    @Override
    public void onStickerError() {

    }

    @Override
    public void onStickerSucess() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showSucess() {

    }

    /**
     * Slides the view up from 800 px below in 10 ms; fillAfter keeps it at its end position once
     * the animation stops.
     */
    private void openPlay(View view) {
        rel_sub_view.setVisibility(View.VISIBLE);
        final TranslateAnimation ta = new TranslateAnimation(0, 0, 800, 0);
        ta.setDuration(10);
        ta.setFillAfter(true);
        ta.setRepeatCount(0);
        ta.setFillEnabled(true);
        view.startAnimation(ta);
    }

    /**
     * Slides the panel 2000 px down in 100 ms. It first makes the panel visible so the animation
     * can play, and callers set it to GONE right after.
     */
    private void closePlay(View view) {
        rel_sub_view.setVisibility(View.VISIBLE);
        final TranslateAnimation ta = new TranslateAnimation(0, 0, 0, 2000);
        ta.setDuration(100);
        ta.setFillAfter(true);
        ta.setRepeatCount(0);
        ta.setFillEnabled(true);
        view.startAnimation(ta);
    }

    /**
     * Opens the subscription panel Unity asked for. Type 1 means suit, 0 character and 2 avatar;
     * an avatar panel shows no item list. The panel view is added to rel_sub_view and made
     * clickable so touches do not reach Unity behind it.
     */
    private void getSubView(String json) {
        UnitySubBean unitySubBean = JSONUtils.fromJson(json, new TypeToken<UnitySubBean>() {
        });
        String name = "";
        if (unitySubBean.getType() == 1) {
            name = "suit";
        } else if (unitySubBean.getType() == 0) {
            name = "character";
        } else if (unitySubBean.getType() == 2) {
            name = "avatar";
        }
        DipperStatisticsHelper.enterUnitySubEvent(name, "y_3d_5999_s0_a_show");
        rel_sub_view.setVisibility(View.VISIBLE);
        homeUnitySubFragment = new HomeUnitySubFragment(this);
        rel_sub_view.addView(homeUnitySubFragment);
        rel_sub_view.setClickable(true);
        rel_sub_view.setFocusable(true);
        openPlay(rel_sub_view);
        if (unitySubBean.getType() == 2) {
            homeUnitySubFragment.setSubAvater(false);
        } else {
            homeUnitySubFragment.setSubAvater(true);
            homeUnitySubFragment.setSubAdapter(unitySubBean);
        }

        homeUnitySubFragment.addBackChangeListener(new HomeUnitySubFragment.HomeUnitySubFragmentListener() {
            @Override
            public void back() {
                rel_sub_view.removeAllViews();
                closePlay(rel_sub_view);
                rel_sub_view.setVisibility(View.GONE);
                rel_sub_view.setClickable(false);
                rel_sub_view.setFocusable(false);
                homeUnitySubFragment = null;
            }

            @Override
            public void buySub(String subSelect) {
                LogUtil.d("直接获取当前需要购买的ID" + subSelect);
                // The no-network toast only warns; the purchase is still handed to the billing
                // helper.
                if (!isNetworkUnavailable()) {
                    ToastUtil.showFailToast(HomeActivity.this, getResources().getString(R.string.s_common_network_disconnected));
                }
                String name = "";
                if (unitySubBean.getType() == 1) {
                    name = "suit";
                } else if (unitySubBean.getType() == 0) {
                    name = "character";
                } else if (unitySubBean.getType() == 2) {
                    name = "avatar";
                }
                if (subSelect.equalsIgnoreCase("com.telmetia.bemoji.subscription.weekly.a.01")) {
                    DipperStatisticsHelper.enterUnityContinueSubEvent(name, "w_0d_999_s2_a_continue");
                } else if (subSelect.equalsIgnoreCase("com.telmetia.bemoji.subscription.yearly.a.01")) {
                    DipperStatisticsHelper.enterUnityContinueSubEvent(name, "y_3d_5999_s2_a_continue");
                }
                BemojiBuySubUtils.getInstance(HomeActivity.this).buySub(subSelect);

            }

            @Override
            public void disacradUnityItem(String unityItem) {
            }

            @Override
            public void disacradAll() {
                UnityPlayer.UnitySendMessage("Top bar", "NativeUpdateSubscribeFeature", "");
                rel_sub_view.removeAllViews();
                closePlay(rel_sub_view);
                rel_sub_view.setVisibility(View.GONE);
                rel_sub_view.setClickable(false);
                rel_sub_view.setFocusable(false);
                homeUnitySubFragment = null;
                if (unitySubBean.getType() == 2) {
                    mHandler.sendEmptyMessage(9999);
                }
            }
        });
    }

    // Preloads the native ad used by the exit dialog once enough launches have passed
    private void showExit() {
        int currentExitShow = FireBaseConfig.INSTANCE.getCurrentExitShow();
        int adExitShow = FireBaseConfig.INSTANCE.getAdExitShow();
        if (adExitShow > 0 && exitDialog == null) {
            FireBaseConfig.INSTANCE.setCurrentExitShow(currentExitShow + 1);
        }
        if (currentExitShow >= adExitShow) {
            NxAdLoader.INSTANCE.loadNativeAd("YOUR_AD_UNIT_ID_7", new IAdsTrace() {
                @Override
                public void onInflate(@NotNull UnifiedNativeAd ad) {
                    FireBaseConfig.INSTANCE.setCurrentExitShow(0);
                    exitDialog = ExitDialog.Companion.newInstance();
                }

                @Override
                public void onAdShow(int type) {

                }

                @Override
                public void onAdFile() {

                }

                @Override
                public void onAdClicked(int type) {

                }
            });
        }
    }
    private final int CLICK_TIME = 1000;
    /**
     * Built at field initialisation, before onCreate, on the main looper. Message 0 clears the
     * camera and purchase click debounce, and showDataError also posts its delayed check here.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    isonclick = false;
                    break;
            }
        }
    };
    /**
     * Click guard for the camera and purchase buttons; set in onClick and cleared by mHandler one
     * second later.
     */
    private boolean isonclick = false;


}
