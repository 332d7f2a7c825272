/*
 * Hosts the Unity player view for creating or editing an avatar. An intent extra picks one of
 * three flows: a new avatar (gender overlay, then Sex Selection), the current user's face, or the
 * current user's clothes (both through Character Setup). Native code drives Unity with
 * UnitySendMessage calls to named scene objects, and Unity answers through the listener registered
 * in UnityInterface, which mostly records state and posts codes to mMainHandler so that dialogs,
 * overlays and the spinner are handled on the main looper. Fields such as currentSceneName,
 * isBackIndex, isEditUser, scrcenType and mIsChange carry the scene state that back presses,
 * handler cases and onResume read. Locked items lead to a subscription page, a rewarded ad or an
 * SMS invite, and unlocks are reported back to Unity; most exit paths re-send the current user's
 * Character.json, prune placeholder users, close analytics funnels and finish.
 */
package com.telmetia.boomoji.homes.cloth;

import android.content.Context;
import android.content.Intent;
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
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.friend.service.model.BoomojiList;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.bean.SuitUnityBean;
import com.telmetia.boomoji.homes.bean.UnityChangeBean;
import com.telmetia.boomoji.homes.view.BemojiHomeGenderView;
import com.telmetia.boomoji.homes.camera.widget.HomeUnitySubFragment;
import com.telmetia.boomoji.homes.camera.widget.bean.UnitySubBean;
import com.telmetia.boomoji.homes.dialog.ChooseAvaterDialog;
import com.telmetia.boomoji.homes.dialog.ChooseSubAvaterDialog;
import com.telmetia.boomoji.homes.dialog.UnityLoseAvaterDialog;
import com.telmetia.boomoji.homes.dialog.UnityUseAvaterDialog;
import com.telmetia.boomoji.homes.edit.event.SendJsonEvent;
import com.telmetia.boomoji.homes.edit.user.LocalUserManage;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.edit.user.Localuser;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.UserInfoManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.sticker.tools.BoomojiStickerTaskManager;
import com.telmetia.boomoji.subscription.dialog.BemojiUnityRateDialog;
import com.telmetia.boomoji.subscription.event.CharacterChangeEvent;
import com.telmetia.boomoji.subscription.util.BemojiBuySubUtils;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.unity.unitysticker;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.telmetia.boomoji.views.dialogviews.LoadingGif;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.unity3d.player.UnityPlayer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择服装
 */

public class BemojiSelectClothrActivity extends BaseActivityLogin implements LoadingGif.LoadingGifListener, ChooseAvaterDialog.ActionCallBlack, UnityLoseAvaterDialog.ActionCallBlack, BemojiBuySubUtils.BemojiBuySubUtilsListener, BemojiHomeGenderView.SelectGenderListen, OpenAdsDialog.ActionCallBlack, ChooseSubAvaterDialog.ActionCallBlack, UnityUseAvaterDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms {

    private static final String TAG = "BemojiSelectClothrActivity";
    /**
     * Message codes that the Unity callbacks post to mMainHandler. The switch in initMainHandler
     * dispatches on msg.what, so the values must stay distinct from one another.
     */
    private static final int UNITY_WANT_BACK = 100;  //Unity向Native发
    private static final int UNITY_REMOVE_RECORDBTN = 300;
    private static final int UNITY_SETUPCOMPLETE = 400;  //Unity向Native发
    private static final int UNITY_LOADSCENE_COMPLETE = 700;  //Unity向Native发
    private static final int UNITY_LOADSCENE_RATE_DIALOG = 701;  //Unity向Native发
    private static final int UNITY_GIF_COUNT = 500;
    private static final int UNITY_DOWN_STATUS = 600;  //Unity向Native发
    private static final int UNITY_DOWN_FAILURE = 610;
    private static final int UNITY_HIDE_LOADING = 780;
    private static final int SHOW_LOCK_DIALOG = 790;
    private static final int RESET_HOME_FRAGMENT = 791;
    private static final int RESET_PHOTO_FRAGMENT = 792;
    private static final int RESER_HEAD_TITLE = 799;
    private static final int UNITY_TOAST = 740;
    private static final int UPDATA_USER_AVATAR = 760;
    private static final int UNITY_DOWNLOAD_PROCESS = 730;  //Unity下载进度
    private static final int UNITY_SHOW_LOADING_GIF = 710;
    private static final int BEMOJI_SELECT_UNITY_DIALOG = 704;  //Unity向Native发
    private static final int BEMOJI_SELECT_UNITY_SHARE = 703;  //Unity向Native发
    private static final int BEMOJI_SELECT_CLOTH = 709;
    /**
     * Unity player view. initUnity takes it from MyUnityPlayer.getInstance, detaches it from any
     * previous parent and adds it to rl_unity_views. The lifecycle methods below forward pause,
     * resume, memory, focus and configuration events to it.
     */
    protected MyUnityPlayer mUnityPlayer;
    /**
     * Container for the Unity player. It is VISIBLE while an editor scene is on screen and set
     * INVISIBLE when the flow returns toward the gender overlay or toward exit.
     */
    @BindView(R.id.rl_unity_views)
    RelativeLayout rl_unity_views;
    /**
     * Holds the BemojiHomeGenderView overlay of the new-avatar flow. onBackPressed treats this
     * container being VISIBLE as the sign that the overlay, not Unity, is in front.
     */
    @BindView(R.id.rl_gender_views)
    RelativeLayout rl_gender_views;
    /**
     * Holds the slide-up subscription panel added by getSubView. The same teardown
     * (removeAllViews, closePlay, GONE, not clickable, not focusable) appears in onBackPressed,
     * buySubSucess and the panel's back and disacradAll callbacks.
     */
    @BindView(R.id.rel_sub_view)
    RelativeLayout rel_sub_view;
    /**
     * Non-null exactly while the subscription panel is open. onBackPressed checks it first, so
     * Back closes the panel before anything else happens.
     */
    private HomeUnitySubFragment homeUnitySubFragment;
    /**
     * Main-looper handler for the codes above. It is assigned only by initMainHandler, at the end
     * of onCreate.
     */
    private Handler mMainHandler;
    private boolean mUnityReady;
    private int mCurrentPosition = 0;
    private Context mContext;
    /**
     * Id of the user being worked on. In the face and clothes flows it is the current user. When a
     * new avatar is started in selectSex, manualFace or the SELECT_FACE branch, it is a fixed
     * prefix plus the current millisecond time.
     */
    private String userID;
    private boolean hasShowProfile;
    private List<Localuser> localuserList;
    private List<String> mList = new ArrayList<>();
    /**
     * Value of the "bemoji_select_cloth" extra. "01" starts a new avatar, "02" edits clothes, and
     * anything else edits the face; the handler cases that touch the gender view check it for "01"
     * again.
     */
    private String keyboard_sub;
    private UnityUseAvaterDialog unityUseAvaterDialog;
    private UnityLoseAvaterDialog unityLoseAvaterDialog;
    private boolean istouch = true;
    private boolean issel = true;
    /**
     * True while Unity is treated as being on its Home scene, and onBackPressed picks its whole
     * branch on it. Scene requests, and scene reports for Sex Selection or Character Setup, set it
     * false. Unity's back, setUpComplete, the first "true" download status and UNITY_WANT_BACK set
     * it true.
     */
    private boolean isBackIndex = true;
    /**
     * Whether Unity reported a saved change (isCover "1"). RESET_HOME_FRAGMENT persists the user
     * and exits only when it is true, and setUpComplete broadcasts CharacterChangeEvent when it is
     * set.
     */
    private boolean mIsChange = false;
    /**
     * 7 when the last locked item's assetType is exactly "suit", 8 otherwise. SHOW_LOCK_DIALOG
     * turns it back into the "suit" or "character" page type.
     */
    private int suitFeatureType = 0;
    /**
     * Lock type of the last locked item tapped. unityFeatureItemLock parses it and
     * SHOW_LOCK_DIALOG reads it.
     */
    private String lockType = "";
    /**
     * Asset id of the last locked item. It is passed back to Unity on an ad reward and serves as
     * the key of the invite counter.
     */
    private String lockFeatureId = "";
    /**
     * Name of the scene Unity last reported through loadSceneAssetsComplete. It is empty before
     * the first report, a case onBackPressed handles like "Sex Selection". UNITY_WANT_BACK can
     * overwrite it with "Home".
     */
    private String currentSceneName = "";
    /**
     * True in the face and clothes flows, false in the new-avatar flow. It decides whether Unity's
     * back finishes the activity or returns to the gender overlay.
     */
    private boolean isEditUser = false;
    private boolean isEditUserSex = false;
    private List<Localuser> deleteUserList = new ArrayList<>();
    private boolean ischangeUser = false;
    /**
     * Scene kind set by loadSceneAssetsComplete: 0 before any report, 1 for Sex Selection, 2 for
     * Character Setup. Other scene names leave it unchanged.
     */
    private int scrcenType = 0;
    /**
     * Lets only the first "true" download status of this activity instance post UNITY_DOWN_STATUS.
     */
    private boolean mIsFirstInApp = true;
    /**
     * Second main-looper handler whose code 9999 is the delayed exit. It is sent 400 ms after a
     * saved change and 100 ms after a non-empty SendJsonEvent.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9999:
                    // Before leaving, prunes placeholder users, clears cached sticker gifs and
                    // points Unity back at the current user.
                    updateUserList();
                    updatePhtotBooth();
                    setMeJson();
                    Constant.isShowSticker = false;
                    DipperStatisticsHelper.enterFunnelEndEvent("funnel_character");
                    DipperStatisticsHelper.enterFunnelEndEvent("funnel_suit");
                    DipperStatisticsHelper.enterFunnelEndEvent("funnel_more_avatar");
                    // Every finish() in this class is preceded by closing the three funnels and
                    // calling setDestory on the subscription helper. Keep that pairing when adding
                    // an exit.
                    BemojiBuySubUtils.getInstance(BemojiSelectClothrActivity.this).setDestory();
                    finish();
                    break;
            }
        }
    };


    /**
     * Non-cancellable spinner created in initView. It is shown while a scene loads and dismissed
     * by RESER_HEAD_TITLE or changeView. onResume reads isShowing() to decide whether to reload
     * Sex Selection or leave.
     */
    private KProgressHUD hud;
    /**
     * Folder path of the user being created. RESET_HOME_FRAGMENT deletes it when no change was
     * saved, and UNITY_DOWN_STATUS points Unity at it.
     */
    private String camera_json;
    /**
     * False asks the next onResume to re-attach the Unity view and reload Sex Selection.
     * scanFaceResult and an empty SendJsonEvent clear it; onResume, manualFace and the SELECT_FACE
     * branch set it again.
     */
    private boolean isCameraJson = true;
    private String genderSex;
    private BemojiHomeGenderView bemojiGenderView;
    /**
     * When false, UNITY_DOWN_STATUS loads json_path into Character Setup. sendSceneNameToUnity and
     * the gender clicks set it true.
     */
    private boolean isCamera = true;
    /**
     * Gender picked in the overlay: -1 for none yet, 1 for male, 2 for female. manualFace and the
     * SELECT_FACE branch send a click to Unity only for 1 or 2.
     */
    private int mSex = -1;
    /**
     * Path of a character JSON that UNITY_DOWN_STATUS reads and scanFace deletes. setMeJson
     * declares a local of the same name and leaves this field alone.
     */
    private String json_path;
    /**
     * Static, so it outlives this activity. The "false" download status therefore reloads Sex
     * Selection only the first time in the process.
     */
    public static boolean isFirstInitSex;
    /**
     * Loader for the rewarded ad. A new one replaces it after each ad closes.
     */
    private RewardAdLoader rewardedAd;
    private String subResName;
    private OpenAdsDialog openAdsDialog;
    private String failreStatus;
    private OpenInviteDialog openInviteDialog;
    private boolean isArScene;
    private boolean isLoadingScene;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_select_cloth);
        // Order matters here. Views must be bound before initUnity fills rl_unity_views, and
        // initUnity must set mUnityPlayer before initView starts a flow that wraps it in
        // unityclass. mMainHandler is created last, after the flow has been started.
        ButterKnife.bind(this);
        // Translucent black status bar, alpha 50 of 255.
        showStatusBar(Color.argb(50, 0, 0, 0));
        setSwipeBackEnable(false);
        mContext = this;
        // Billing starts here, and the activity registers as the purchase listener at the end of
        // onCreate, so buySubSucess can close the panel after a purchase.
        BemojiBuySubUtils.getInstance(this).startGoogleSub();
        initUnity();
        // Registers for SendJsonEvent; onDestroy unregisters it before super.onDestroy().
        EventBus.getDefault().register(this);
        initView(false, 1);
        rl_unity_views.setClickable(true);
        initMainHandler();
        BemojiBuySubUtils.getInstance(this).setBuySubListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1009 is the return from the subscription page. If the purchase now reads as bought, the
        // use-avatar dialog is closed.
        if (requestCode == 1009) {
            if (PreferenceManager.getInstance().getSubPurchase()) {
                if (unityUseAvaterDialog != null) {
                    unityUseAvaterDialog.dismiss();
                }
            }
        } else if (requestCode == 1099) {
            // Clears isCameraJson as well. onResume runs after this callback, so it then
            // re-attaches the player too.
            scanFaceResult();
        } else if (requestCode == 1091) {

        } else if (requestCode == 1021) {
            // 1021 is the SMS invite launched by openInvite, which already raised the counter for
            // lockFeatureId. resultCode is not checked, so any return from the SMS app counts.
            // Example: the first invite moves the count from 0 to 1 and unlocks nothing; the
            // second moves it to 2 and sends InviteUnlockCallback with the asset id.
            if (PreferenceManager.getInstance().getVideoInvite(lockFeatureId) >= 2) {
                UnityPlayer.UnitySendMessage("Top bar", "InviteUnlockCallback", lockFeatureId);
            }
        }
    }

    /**
     * Resets the gender overlay and asks Unity for Sex Selection at once. Clearing isCameraJson
     * makes the onResume that follows re-attach the player and request the scene again.
     */
    private void scanFaceResult() {


        if (bemojiGenderView != null) {
            bemojiGenderView.resetGender();

        }
        isCameraJson = false;
        UnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
    }

    private void updatePhtotBooth() {
        Observable.create(new ObservableOnSubscribe<List<BoomojiList>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BoomojiList>> e) throws Exception {
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BoomojiList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<BoomojiList> aBoolean) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // This gif deletion runs synchronously on the calling thread. That is the main thread from
        // RESET_HOME_FRAGMENT and the 9999 exit, and an io thread when deletOldFile calls it.
        StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();
        stickerProviderDelegate.deleteStickerGifs(BooMojiApplication.getAppContext());
    }

    private void initView(boolean isNeedDelet, int type) {
        // The spinner must exist before any flow runs, since sendSceneNameToUnity and the gender
        // clicks show it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setCancellable(false);
        localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        // The extra is dereferenced directly, so launchers must supply it.
        keyboard_sub = getIntent().getStringExtra("bemoji_select_cloth");
        if (keyboard_sub.equalsIgnoreCase("01")) {
            // Each branch opens one analytics funnel. The exit paths close all three, whichever
            // one was opened.
            DipperStatisticsHelper.enterFunnelEvent("funnel_more_avatar");
            selectSex();
        } else if (keyboard_sub.equalsIgnoreCase("02")) {
            DipperStatisticsHelper.enterFunnelEvent("funnel_suit");
            // The edit flows report a user count of "0". selectSex reports "1" once it has set up
            // the new user.
            unitysticker.getInstance().setUserCount("0");

            selectCloth(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
        } else {
            DipperStatisticsHelper.enterFunnelEvent("funnel_character");
            unitysticker.getInstance().setUserCount("0");

            selectFace(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
        }
        createAndLoadRewardedAd();
    }

    private void initUnity() {
        // An Android view can have only one parent, so the player is removed from its previous
        // parent before being added here. onResume repeats this when isCameraJson is false, and
        // each call also runs UnityInterface again.
        rl_unity_views.removeAllViews();
        mUnityPlayer = MyUnityPlayer.getInstance(this);
        if (mUnityPlayer != null) {
            ViewParent viewParent = mUnityPlayer.getParent();
            if (viewParent != null) {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeView(mUnityPlayer);
            }
        }
        rl_unity_views.addView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        UnityInterface();
    }

    /**
     * Starts the new-avatar flow. It makes a fresh user folder, stores a placeholder user, loads
     * Sex Selection and shows the gender overlay.
     */
    public void selectSex() {
        isLoadingScene = true;
        isEditUser = false;
        BundlePathManager bundlePathManager = new BundlePathManager();
        // The id is a fixed prefix plus the current millisecond time; the folder path and the
        // stored user are both derived from it.
        userID = "bemoji" + System.currentTimeMillis();
        camera_json = bundlePathManager.getUserInfoJsonPath(userID);
        unityclass unityclass = new unityclass(mContext, mUnityPlayer);
        unityclass.SetCurrentUserInfoFolder(camera_json);
        LogUtil.d(" jsonPath==loads=添加好友==  " + camera_json);
        File file = new File(camera_json);
        if (file.exists()) {
            file.delete();
            file.mkdirs();
        } else {
            file.mkdirs();
        }
        // The placeholder has an empty userType. updateUserList deletes such users, so an
        // abandoned creation is pruned on exit, while RESET_HOME_FRAGMENT keeps a saved one by
        // setting its type to "1".
        Localuser user = new Localuser();
        user.setUserid(userID);
        user.setIssel(false);
        user.setUserType("");
        LocalUserManage.newInstance(this).insertSexUser(user);
        LogUtil.d("userid==userID=" + userID);


        // The scene load is preceded by a load parameter: empty here and in selectFace, "Select
        // Clothes" in selectCloth.
        UnityPlayer.UnitySendMessage("home", "SetLoadParam", "");
        BoomojiTaskManager.getInstance().clearAllTask();
        isArScene = false;
        // Unity is leaving Home, so Back goes through the scene switch in onBackPressed until
        // Unity reports its return.
        isBackIndex = false;
        LogUtil.d("load_scene_com sendpa" + isBackIndex);
        UnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
        rl_unity_views.setVisibility(View.VISIBLE);
        LogUtil.d("rl_unity_views===xianshi==000");
        bemojiGenderView = new BemojiHomeGenderView(this);
        bemojiGenderView.setEventListener(this);
        rl_gender_views.removeAllViews();
        rl_gender_views.addView(bemojiGenderView);
        rl_gender_views.setVisibility(View.VISIBLE);
        unitysticker.getInstance().setUserCount("1");
    }


    /**
     * Edits the current user's face. The user's Character.json path and a user switch go to Unity
     * at once, and Character Setup is requested 200 ms later, so the load reaches Unity after the
     * JSON. new Handler() binds to the calling thread's looper, the main one here.
     */
    public void selectFace(String userID) {
        isEditUser = true;
        this.userID = userID;
        BundlePathManager bundlePathManager = new BundlePathManager();
        String userInfoJsonPath = bundlePathManager.getUserInfoJsonPath(userID);
        unityclass unityclass = new unityclass(mContext, mUnityPlayer);
        unityclass.SetCurrentUserInfoFolder(userInfoJsonPath);
        MyUnityPlayer.UnitySendMessage("home", "SendJson", userInfoJsonPath + "/Character.json");
        MyUnityPlayer.UnitySendMessage("StickerRender", "changeUser", "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage("home", "SetLoadParam", "");

                sendSceneNameToUnity(false, "Character Setup", getResources().getColor(R.color.transparent));
            }
        }, 200);
    }

    /**
     * Same sequence as selectFace, except that the delayed step sets the load parameter to "Select
     * Clothes" before Character Setup is requested.
     */
    public void selectCloth(String userID) {
        isEditUser = true;
        this.userID = userID;
        BundlePathManager bundlePathManager = new BundlePathManager();
        String userInfoJsonPath = bundlePathManager.getUserInfoJsonPath(userID);
        unityclass unityclass = new unityclass(mContext, mUnityPlayer);
        unityclass.SetCurrentUserInfoFolder(userInfoJsonPath);
        MyUnityPlayer.UnitySendMessage("home", "SendJson", userInfoJsonPath + "/Character.json");
        MyUnityPlayer.UnitySendMessage("StickerRender", "changeUser", "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyUnityPlayer.UnitySendMessage("home", "SetLoadParam", "Select Clothes");
                sendSceneNameToUnity(false, "Character Setup", getResources().getColor(R.color.transparent));

            }
        }, 200);
    }


    /**
     * Clears pending tasks, records the AR flag, marks Unity as away from Home and shows the
     * spinner before requesting the scene. The spinner stays up until RESER_HEAD_TITLE or
     * changeView dismisses it.
     */
    private void sendSceneNameToUnity(boolean isArScene, String sceneName, int color) {
        BoomojiTaskManager.getInstance().clearAllTask();
        this.isArScene = isArScene;
        isBackIndex = false;
        LogUtil.d("load_scene_com sendpa" + isBackIndex);
        hud.show();
        hud.setCancellable(false);
        UnityPlayer.UnitySendMessage("home", "LoadScene", sceneName);
        isCamera = true;
    }


    /**
     * Called from UNITY_LOADSCENE_COMPLETE once an editor scene is ready, to drop the spinner and
     * reveal the player.
     */
    private void changeView() {

        hud.dismiss();
        rl_unity_views.setVisibility(View.VISIBLE);
        LogUtil.d("rl_unity_views===xianshi==11111111");
    }

    /**
     * super.onBackPressed() is never called, so Back finishes the activity only through the
     * explicit finish() calls below. The checks run in order: close the subscription panel, step
     * back inside an editor scene, or leave from Home.
     */
    @Override
    public void onBackPressed() {
        LogUtil.d("进入编辑页面===currentSceneName" + currentSceneName + "isBackIndex： " + isBackIndex + "isEditUser" + isEditUser);
        if (homeUnitySubFragment != null) {
            rel_sub_view.removeAllViews();
            closePlay(rel_sub_view);
            rel_sub_view.setVisibility(View.GONE);
            rel_sub_view.setClickable(false);
            rel_sub_view.setFocusable(false);
            homeUnitySubFragment = null;
        } else if (!isBackIndex) {
            // Away from Home. With no scene reported yet, or on Sex Selection, Unity is told
            // BackToNative and the activity leaves after 300 ms. On Character Setup, Back is
            // forwarded to Unity's top bar only once an avatar has been created, and Unity answers
            // through the back() callback. Any other scene name ignores Back.
            switch (currentSceneName) {
                case "":
                case "Sex Selection":
                    mIsChange = false;
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setMeJson();
                            updateUserList();
                            LogUtil.d("isShowCamera===77777 加载广告==4444444 ");
                            UnityPlayer.UnitySendMessage("Canvas", "BackToNative", "");
                            DipperStatisticsHelper.enterFunnelEndEvent("funnel_character");
                            DipperStatisticsHelper.enterFunnelEndEvent("funnel_suit");
                            DipperStatisticsHelper.enterFunnelEndEvent("funnel_more_avatar");
                            BemojiBuySubUtils.getInstance(BemojiSelectClothrActivity.this).setDestory();
                            finish();
                        }
                    }, 300);
                    break;
                case "Character Setup":
                    mIsChange = false;
                    boolean hasCreated = BooMojiApplication.getLocalData().getBoolean(Constant.HASCREATAvate);
                    if (hasCreated) {
                        if (isEditUser) {
                            UnityPlayer.UnitySendMessage("Top bar", "OnBack", "");

                        } else {
                            UnityPlayer.UnitySendMessage("Top bar", "OnBack", "");

                        }
                    }
                    break;
            }

        } else {
            // At Home with the gender overlay showing, the activity leaves at once. Otherwise
            // Unity is sent to Home and the exit follows 300 ms later, without pruning placeholder
            // users.
            if (rl_gender_views.getVisibility() == View.VISIBLE) {
                rl_gender_views.removeAllViews();
                rl_unity_views.setVisibility(View.INVISIBLE);
                rl_gender_views.setVisibility(View.GONE);
                setMeJson();
                updateUserList();
                LogUtil.d("isShowCamera===77777 加载广告==333333 ");
                DipperStatisticsHelper.enterFunnelEndEvent("funnel_character");
                DipperStatisticsHelper.enterFunnelEndEvent("funnel_suit");
                DipperStatisticsHelper.enterFunnelEndEvent("funnel_more_avatar");
                BemojiBuySubUtils.getInstance(BemojiSelectClothrActivity.this).setDestory();
                finish();

            } else {
                MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMeJson();
                        LogUtil.d("isShowCamera===77777 加载广告==22222 ");
                        DipperStatisticsHelper.enterFunnelEndEvent("funnel_character");
                        DipperStatisticsHelper.enterFunnelEndEvent("funnel_suit");
                        DipperStatisticsHelper.enterFunnelEndEvent("funnel_more_avatar");
                        BemojiBuySubUtils.getInstance(BemojiSelectClothrActivity.this).setDestory();
                        finish();
                    }
                }, 300);
            }
        }
    }

    /**
     * Registers the callbacks Unity calls into. Most of them first compare the top activity's
     * class name with this class, so they act only while this screen is in front.
     */
    private void UnityInterface() {
        BooMojiUnityPlus.getInstance().addChangeListener(new BooMojiUnityPlus.IunityPlusChangedListener() {
            @Override
            public void back() {
                // Unity asked to go back. Home is loaded unless a new avatar is being set up in
                // Character Setup (scrcenType 2, not editing); in that case UNITY_WANT_BACK brings
                // the gender overlay back instead.
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity")) {
                    if (scrcenType != 2 || isEditUser) {
                        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                    }
                    isBackIndex = true;
                    LogUtil.d("load_scene_com back" + isBackIndex);
                    mMainHandler.sendEmptyMessage(UNITY_WANT_BACK);
                    issel = false;
                }
            }

            @Override
            public void unityToast(String msg) {
                LogUtil.e("gender==setUpComplete==message" + msg);

                mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_TOAST, msg));
            }

            @Override
            public void UnityGifMainfestJson(String status) {
            }

            // Analytics for taps on unlocked items, with separate events for suits and characters.
            // Locktype "4", "10" and "11" map to the sub, ads and invite labels, and anything else
            // to free.
            @Override
            public void unityFeatureItemTapEvent(String unityFeatureItem) {
                LogUtil.e("点击没有锁的素材==000" + unityFeatureItem);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity")) {
                    SuitUnityBean unityChangeBean = JSONUtils.fromJson(unityFeatureItem, new TypeToken<SuitUnityBean>() {
                    });
                    if (unityChangeBean != null) {
                        if (unityChangeBean.getAssetType().contains("suit")) {
                            if (unityChangeBean.getLocktype().equalsIgnoreCase("4")) {
                                DipperStatisticsHelper.enterClickSuit(unityChangeBean.getResName(), "tap_suit_sub", unityChangeBean.getSuitType());
                            } else if (unityChangeBean.getLocktype().equalsIgnoreCase("10")) {
                                DipperStatisticsHelper.enterClickSuit(unityChangeBean.getResName(), "tap_suit_ads", unityChangeBean.getSuitType());
                            } else if (unityChangeBean.getLocktype().equalsIgnoreCase("11")) {
                                DipperStatisticsHelper.enterClickSuit(unityChangeBean.getResName(), "tap_suit_invite", unityChangeBean.getSuitType());
                            } else {
                                DipperStatisticsHelper.enterClickSuit(unityChangeBean.getResName(), "tap_suit_free", unityChangeBean.getSuitType());
                            }
                        } else {
                            if (unityChangeBean.getLocktype().equalsIgnoreCase("4")) {
                                DipperStatisticsHelper.enterClickCharacter(unityChangeBean.getResName(), "tap_character_sub", unityChangeBean.getAssetType());
                            } else if (unityChangeBean.getLocktype().equalsIgnoreCase("10")) {
                                DipperStatisticsHelper.enterClickCharacter(unityChangeBean.getResName(), "tap_character_ads", unityChangeBean.getAssetType());
                            } else if (unityChangeBean.getLocktype().equalsIgnoreCase("11")) {
                                DipperStatisticsHelper.enterClickSuit(unityChangeBean.getResName(), "tap_character_invite", unityChangeBean.getAssetType());
                            } else {
                                DipperStatisticsHelper.enterClickCharacter(unityChangeBean.getResName(), "tap_character_free", unityChangeBean.getAssetType());
                            }
                        }
                    }
                }
            }

            // Analytics for each item the user applied, split by whether res_key contains "suit".
            // lockStatus "4" maps to sub, "3" (and "10" for suits) to ads, "1" or "11" to invite,
            // and other values to free.
            @Override
            public void unityFeatureChangeEvent(String featureList) {
                LogUtil.e("photo booth reder 任务json 变更-" + featureList);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity")) {
                    List<UnityChangeBean> unityChangeBeanList = JSONUtils.fromJson(featureList, new TypeToken<List<UnityChangeBean>>() {
                    });
                    if (unityChangeBeanList != null && unityChangeBeanList.size() > 0) {
                        for (UnityChangeBean unityChangeBean : unityChangeBeanList) {
                            if (unityChangeBean.getRes_key().contains("suit")) {
                                if (unityChangeBean.getLockStatus().equalsIgnoreCase("4")) {
                                    DipperStatisticsHelper.enterShareSuit(unityChangeBean.getRes_value(), "use_suit_sub", unityChangeBean.getSuit_type());
                                } else if (unityChangeBean.getLockStatus().equalsIgnoreCase("3") || unityChangeBean.getLockStatus().equalsIgnoreCase("10")) {
                                    DipperStatisticsHelper.enterShareSuit(unityChangeBean.getRes_value(), "use_suit_ads", unityChangeBean.getSuit_type());
                                } else if (unityChangeBean.getLockStatus().equalsIgnoreCase("1") || unityChangeBean.getLockStatus().equalsIgnoreCase("11")) {
                                    DipperStatisticsHelper.enterShareCharacter(unityChangeBean.getRes_value(), "use_suit_invite", unityChangeBean.getRes_key());
                                } else {
                                    DipperStatisticsHelper.enterShareSuit(unityChangeBean.getRes_value(), "use_suit_free", unityChangeBean.getSuit_type());
                                }
                            } else {
                                if (unityChangeBean.getLockStatus().equalsIgnoreCase("4")) {
                                    DipperStatisticsHelper.enterShareCharacter(unityChangeBean.getRes_value(), "use_character_sub", unityChangeBean.getRes_key());
                                } else if (unityChangeBean.getLockStatus().equalsIgnoreCase("3")) {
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

            @Override
            public void unityMyCharacterPhotoSaveDone(String status) {
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity")) {
                    LogUtil.e("unityMyCharacterPhotoSaveDone-" + status);
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(BEMOJI_SELECT_UNITY_SHARE, status));
                }
            }


            @Override
            public void SwitchFlashLight(String isOpen) {

            }


            @Override
            public void VrFilmRecordDoneCallback(String maxFrame) {

            }


            @Override
            public void UnityCurrentScenarioName(String name) {

            }

            @Override
            public void UnityDialogCallbackType(String type) {

            }



            @Override
            public void unityCallNativeShowSubDialog(String subJson) {
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity")) {
                    LogUtil.e("unityCallNativeShowSubDialog-" + subJson);
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(BEMOJI_SELECT_UNITY_DIALOG, subJson));
                }
            }

            // Unity finished setting up the avatar. UNITY_SETUPCOMPLETE returns Unity to Home and
            // re-sends the current user's JSON, and a saved change is also broadcast as
            // CharacterChangeEvent.
            @Override
            public void setUpComplete(String result) {
                LogUtil.e("gender==setUpComplete==message==000");
                isBackIndex = true;
                issel = true;
                genderSex = result;

                mMainHandler.sendEmptyMessage(UNITY_SETUPCOMPLETE);
                if (mIsChange) {
                    EventBus.getDefault().post(new CharacterChangeEvent());

                }
            }

            @Override
            public void loadSceneComplete(String name) {
            }

            // Unity reports a loaded scene. Sex Selection resets the gender overlay in the
            // new-avatar flow, and Character Setup reveals the player and drops the spinner. Any
            // scene other than Home also posts UNITY_LOADSCENE_COMPLETE, which for Character Setup
            // dismisses the spinner a second time.
            @Override
            public void loadSceneAssetsComplete(String message) {
                LogUtil.d("==boomoji== setUserVisibleHint  编辑好友mType=编辑==" + message);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity")) {
                    currentSceneName = message;
                    if (message.equals("Sex Selection")) {
                        scrcenType = 1;
                        isBackIndex = false;
                        mMainHandler.sendEmptyMessage(BEMOJI_SELECT_CLOTH);
                    } else if (message.equals("Character Setup")) {
                        scrcenType = 2;

                        isBackIndex = false;
                        mMainHandler.sendEmptyMessage(RESER_HEAD_TITLE);
                    } else if (message.equals("Home") && (!UserInfoManager.getInstance().isGetUserAvater())) {
                        mMainHandler.sendEmptyMessage(RESET_PHOTO_FRAGMENT);
                    }
                    currentSceneName = message;
                    mUnityReady = true;
                    isArScene = false;
                    isLoadingScene = false;
                    if (!message.equals("Home")) {
                        if (!message.equals("Home")) {
                            BoomojiStickerTaskManager.getInstance().setStart(false);
                            mMainHandler.sendEmptyMessage(UNITY_LOADSCENE_COMPLETE);
                        }
                    }
                }
            }

            @Override
            public void unityNewPhotoSaveDone(String status) {

            }

            @Override
            public void unityLoadNewPhotoDone(boolean status) {

            }


            @Override
            public void unityReloadData() {


            }

            @Override
            public void unityShowReviewPage(String status) {
                mMainHandler.sendEmptyMessage(UNITY_LOADSCENE_RATE_DIALOG);

            }

            // Download status from Unity as a string. "false" reloads Sex Selection once per
            // process, sets HASCREATBOOMOJI and shows the network toast. "true" marks avatar data
            // as created, and its first report in this activity marks Unity as at Home and posts
            // UNITY_DOWN_STATUS. "failure" only shows the toast; other strings change nothing
            // beyond setUnityOn.
            @Override
            public void UnityDownStatus(String Status) {
                LogUtil.e("gender==setUpComplete==message==22222");
                Log.e(TAG, "UnityDownloadingProcess:===status" + Status);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity")) {
                    mUnityPlayer.setUnityOn(true);
                    if (Status.equals("false")) {
                        isBackIndex = false;
                        if (!isFirstInitSex) {
                            MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
                            isFirstInitSex = true;
                        }
                        BooMojiApplication.getLocalData().setBoolean(Constant.HASCREATBOOMOJI, true);
                        mMainHandler.sendEmptyMessage(UNITY_HIDE_LOADING);
                        mMainHandler.sendEmptyMessage(UNITY_DOWN_FAILURE);
                    } else if (Status.equals("true")) {
                        if (mIsFirstInApp) {
                            LogUtil.d("load_scene_com true----------------" + isBackIndex);
                            isBackIndex = true;
                            mIsFirstInApp = false;
                            mMainHandler.sendEmptyMessage(UNITY_DOWN_STATUS);
                        }
                        BooMojiApplication.getLocalData().setBoolean(Constant.HASCREATBOOMOJI, false);
                        BooMojiApplication.getLocalData().setBoolean(Constant.HASCREATAvate, true);
                    } else if (Status.equals("failure")) {
                        failreStatus = Status;
                        mMainHandler.sendEmptyMessage(UNITY_DOWN_FAILURE);
                    }
                }
            }

            // isCover "1" marks a saved change, and any other value clears the flag.
            // RESET_HOME_FRAGMENT is posted either way, and it either persists the user or
            // discards the new folder.
            @Override
            public void UnityCallbacFeatureChanged(String isCover, String json) {
                LogUtil.d("UnityCallbacFeatureChanged: UnityDownloadingProcess " + isCover + "--charJson:" + json);
                if (isCover.equals("1")) {
                    mIsChange = true;
                } else {
                    mIsChange = false;
                }
                mMainHandler.sendEmptyMessage(RESET_HOME_FRAGMENT);
            }

            // Progress arrives as a fraction string and becomes a floored percentage: "0.456"
            // gives 45.6, floored to 45. A non-numeric string makes Double.parseDouble throw
            // NumberFormatException.
            @Override
            public void UnityDownloadingProcess(String Progress) {
                Log.e(TAG, "UnityDownloadingProcess:" + Progress);
                int downloadPercent = new Double(Math.floor(Double.parseDouble(Progress) * 100)).intValue();
                mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_DOWNLOAD_PROCESS, downloadPercent));
            }

            // A locked item was tapped. Its lock type, name and id are stored for the dialog and
            // unlock callbacks, analytics fire, and SHOW_LOCK_DIALOG is posted. getString throws
            // JSONException when a key is missing; the exception is caught but the message is
            // still posted, so the dialog case uses whatever values were stored before the
            // failure.
            @Override
            public void unityFeatureItemLock(String featureJson) {
                LogUtil.e("点击带锁的素材==000" + featureJson);
                try {
                    JSONObject object = new JSONObject(featureJson);
                    String featureType = object.getString("assetType");
                    lockType = object.getString("locktype");
                    String suitType = object.getString("suitType");
                    subResName = object.getString("resName");
                    lockFeatureId = object.getString("assetId");
                    if (featureType.contains("suit")) {
                        if (lockType.equalsIgnoreCase("4")) {
                            DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_sub", suitType);
                        } else if (lockType.equalsIgnoreCase("3") || lockType.equalsIgnoreCase("10")) {
                            DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_ads", suitType);
                        } else if (lockType.equalsIgnoreCase("1") || lockType.equalsIgnoreCase("11")) {
                            DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_invite", suitType);
                        } else {
                            DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_free", suitType);

                        }
                    } else {
                        if (lockType.equalsIgnoreCase("4")) {
                            DipperStatisticsHelper.enterClickCharacter(subResName, "tap_character_sub", featureType);
                        } else if (lockType.equalsIgnoreCase("3") || lockType.equalsIgnoreCase("10")) {
                            DipperStatisticsHelper.enterClickCharacter(subResName, "tap_character_ads", featureType);
                        } else if (lockType.equalsIgnoreCase("1") || lockType.equalsIgnoreCase("11")) {
                            DipperStatisticsHelper.enterClickSuit(subResName, "tap_character_invite", featureType);
                        } else {
                            DipperStatisticsHelper.enterClickCharacter(subResName, "tap_character_free", featureType);

                        }
                    }
                    LogUtil.e("show lock dialog featureType:" + featureType + "lockType:" + lockType);
                    // Exact match here, whereas the analytics above use contains("suit").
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
            public void UnityCallNativeAddPage(String s) {

            }

            @Override
            public void UnityTakePhotePaths(String takePhotePaths) {

            }

            @Override
            public void UnityReloadDataWithPath(String s) {

            }

        });
    }

    /**
     * Handles, on the main looper, the codes that the Unity callbacks post.
     */
    private void initMainHandler() {
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATA_USER_AVATAR:
                        String defaultAvatarPath = (String) msg.obj;

                        break;
                    // Sex Selection is loaded; in the new-avatar flow the gender overlay returns
                    // to its initial state.
                    case BEMOJI_SELECT_CLOTH:
                        if (keyboard_sub.equalsIgnoreCase("01")) {
                            if (bemojiGenderView != null) {
                                bemojiGenderView.resetGender();
                            }
                        }

                        break;
                    // Character Setup is loaded. INVISIBLE hides the gender overlay but keeps its
                    // layout, and the player is shown.
                    case RESER_HEAD_TITLE:
                        rl_gender_views.setVisibility(View.INVISIBLE);
                        rl_unity_views.setVisibility(View.VISIBLE);
                        hud.dismiss();
                        break;
                    // Unity goes Home, and 300 ms later it is pointed back at the current user's
                    // JSON.
                    case UNITY_SETUPCOMPLETE:
                        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setMeJson();
                            }
                        }, 300);

                        break;
                    // Unity reported a feature change. With a saved change, the user record
                    // becomes selected with type "1", which keeps it out of the pruning in
                    // updateUserList. The user's cached files are then deleted and the activity
                    // exits through code 9999 after 400 ms. Without a saved change, the folder of
                    // a user being created is deleted.
                    case RESET_HOME_FRAGMENT:
                        if (keyboard_sub.equalsIgnoreCase("01")) {
                            if (bemojiGenderView != null) {
                                bemojiGenderView.setSelectSub();
                            }
                        }

                        if (mIsChange) {
                            Constant.SELECT_UNITY_ACTION = 2;
                            Localuser changedUser = new Localuser();
                            LogUtil.e("bemoji_SelectColth=编辑好友服装 ==55555555" + userID + "ischangeUser== " + ischangeUser);
                            // Both branches store the same record and delete the same files; the
                            // second one also clears cached sticker gifs first.
                            if (ischangeUser) {
                                changedUser.setUserid(userID);
                                changedUser.setIssel(true);
                                changedUser.setUserType("1");
                                LogUtil.e("vr film adpter=当前更新缓存= " + userID);
                                LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(changedUser);

                                deletOldFile(userID);

                            } else {

                                updatePhtotBooth();
                                changedUser.setUserid(userID);
                                changedUser.setIssel(true);
                                changedUser.setUserType("1");
                                LogUtil.e("vr film adpter=当前更新缓存= " + userID);
                                deletOldFile(userID);
                                LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(changedUser);

                            }
                            unityclass unityclass = new unityclass(mContext, mUnityPlayer);
                            BundlePathManager bundlePathManager = new BundlePathManager();
                            unityclass.SetCurrentUserInfoFolder(bundlePathManager.getUserInfoJsonPath(userID));
                            String characterJsonPath = bundlePathManager.getUserInfoJsonPath(userID) + "/Character.json";
                            String characterJson = getJson(characterJsonPath);
                            // The stored sex is "2" when the JSON contains "female" and "1"
                            // otherwise. "male" is a substring of "female", so only the female
                            // test tells them apart. An empty read, such as from a missing file,
                            // leaves the stored value unchanged.
                            if (characterJson != null && !characterJson.equals("")) {
                                if (characterJson.contains("female")) {
                                    LogUtil.e("vr film femalefemale===json改变=女");
                                    SharedPreferencesUtil.share().save(Constant.getSex(), "2");
                                } else {
                                    LogUtil.e("vr film femalemale===json改变=男");
                                    SharedPreferencesUtil.share().save(Constant.getSex(), "1");

                                }
                            }
                            EventBus.getDefault().post(new CharacterChangeEvent());
                            mHandler.sendEmptyMessageDelayed(9999, 400);

                        } else if (!isEditUserSex) {
                            if (camera_json != null && !camera_json.equals("")) {
                                File file = new File(camera_json);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        break;
                    // Runs changeView only for an editor scene reached while Unity is away from
                    // Home.
                    case UNITY_LOADSCENE_COMPLETE:
                        if (!isBackIndex && (!currentSceneName.equalsIgnoreCase("Home")) && (!currentSceneName.equalsIgnoreCase("Sex Selection"))) {
                            changeView();
                            LogUtil.d("load_scene_com osbakindex" + isBackIndex);
                        }
                        break;
                    case UNITY_LOADSCENE_RATE_DIALOG:
                        BemojiUnityRateDialog.newInstance("rate us").show(getFragmentManager(), "OK");
                        break;
                    // First successful download status. If json_path names an existing file, it is
                    // read and parsed, and a parse failure is only printed. When isCamera is
                    // false, Unity is pointed at camera_json and sent json_path, a user switch and
                    // a show-clothes flag; Character Setup follows 200 ms after that, 400 ms after
                    // the message in all.
                    case UNITY_DOWN_STATUS:
                        if (keyboard_sub.equalsIgnoreCase("01")) {
                            if (bemojiGenderView != null) {
                                bemojiGenderView.setSelectSub();
                            }
                        }
                        if (json_path != null && new File(json_path).exists()) {
                            String s = DevUtil.getFileContent(new File(json_path));
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e(TAG, "UnityDownloadingProcess:===isCamera " + isCamera);
                            if (!isCamera) {
                                hud.show();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        unityclass unityclass = new unityclass(mContext, mUnityPlayer);
                                        unityclass.SetCurrentUserInfoFolder(camera_json);
                                        MyUnityPlayer.UnitySendMessage("home", "SendJson", json_path);
                                        MyUnityPlayer.UnitySendMessage("StickerRender", "changeUser", "");
                                        MyUnityPlayer.UnitySendMessage("home", "shouldShowCloth", "1");
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                UnityPlayer.UnitySendMessage("home", "SetLoadParam", "");
                                                BoomojiTaskManager.getInstance().clearAllTask();
                                                isArScene = false;
                                                isBackIndex = false;
                                                LogUtil.d("load_scene_com sendpa" + isBackIndex);
                                                UnityPlayer.UnitySendMessage("home", "LoadScene", "Character Setup");
                                            }
                                        }, 200);
                                    }
                                }, 200);
                            }

                        }

                        break;
                    case UNITY_DOWN_FAILURE:
                        ToastUtil.showNoNetworkToast(mContext, mContext.getString(R.string.s_common_network_disconnected));
                        break;
                    // Lock type "4" opens the subscription page for "suit" or "character", "3"
                    // opens the rewarded-ad dialog and "1" the invite dialog. Other values,
                    // including the "10" and "11" that the analytics recognise, show nothing here.
                    // The page opens only when DevUtil.isFastClick() returns true.
                    case SHOW_LOCK_DIALOG:
                        if (lockType.equalsIgnoreCase("4")) {
                            String type;
                            if (suitFeatureType == 7) {
                                type = "suit";
                            } else {
                                type = "character";
                            }
                            if (DevUtil.isFastClick()) {
                                PageJumpUtil.jumpSubActivity(BemojiSelectClothrActivity.this, type, subResName);
                            }
                        } else if (lockType.equalsIgnoreCase("3")) {
                            openAdsDialog();

                        } else if (lockType.equalsIgnoreCase("1")) {
                            openInviteFriend();
                        }
                        break;
                    case BEMOJI_SELECT_UNITY_DIALOG:
                        String subJson = (String) msg.obj;
                        getSubView(subJson);

                        break;
                    // Unity's back. In the edit flows the activity prunes placeholder users and
                    // leaves. While a new avatar is being set up in Character Setup, the gender
                    // overlay is brought back on top and currentSceneName becomes "Home", so with
                    // isBackIndex true the next Back takes the overlay exit in onBackPressed.
                    // Otherwise only the player is hidden.
                    case UNITY_WANT_BACK:
                        if (isEditUser) {
                            updateUserList();

                            if (mIsChange) {
                                Constant.SELECT_UNITY_ACTION = 2;
                            }

                            DipperStatisticsHelper.enterFunnelEndEvent("funnel_character");
                            DipperStatisticsHelper.enterFunnelEndEvent("funnel_suit");
                            DipperStatisticsHelper.enterFunnelEndEvent("funnel_more_avatar");
                            BemojiBuySubUtils.getInstance(BemojiSelectClothrActivity.this).setDestory();

                            finish();
                            break;
                        } else if (scrcenType == 2 && !isEditUser) {
                            rl_gender_views.setVisibility(View.VISIBLE);
                            rl_unity_views.setVisibility(View.INVISIBLE);
                            rl_gender_views.bringToFront();
                            currentSceneName = "Home";

                        } else {
                            rl_unity_views.setVisibility(View.INVISIBLE);
                        }
                        isBackIndex = true;
                        if (isBackIndex) {

                            if (mIsChange) {

                            }
                        }

                        break;
                    case UNITY_TOAST:
                        String message = (String) msg.obj;
                        ToastUtil.showNoNetworkToast(mContext, message);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void openInviteFriend() {
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.setActionCallBlack(this);
        openInviteDialog.show(getFragmentManager(), "OK");

    }

    private void deletOldFile(String userId) {
        // Clears the profile-upload flag, then deletes on an io thread. The user's cached sticker
        // gifs, sticker pictures and photo booth pictures, each under its base path plus userId
        // plus "/", go first, then the shared photo booth directory; deleteAllSticker is then
        // called on the sticker database. The observer ignores errors, so a failed deletion passes
        // silently.
        BooMojiApplication.getLocalData().setBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS, false);
        Observable.create(new ObservableOnSubscribe<List<BoomojiList>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BoomojiList>> e) throws Exception {

                String gifPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerGifPath() + userId + "/";
                String photoPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBoothPicPath() + userId + "/";
                String picPatn = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath() + userId + "/";
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteFileGif(gifPath);
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteFilePic(picPatn);
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteSysPhotoboothDirectory();
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteFilePhotoBoothPic(photoPath);
                updatePhtotBooth();
                BemojiDbManager.newInstance(BemojiSelectClothrActivity.this).deleteAllSticker();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((new Observer<List<BoomojiList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<BoomojiList> aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscription and watermark state are pushed to Unity on every resume, so a purchase made
        // on another screen takes effect here.
        sendUnitySubLock();
        mUnityPlayer.resume();
        // If isCameraJson is false, the player is re-attached and Sex Selection reloaded.
        // Otherwise, back on Character Setup, the top bar is asked to refresh its feature and suit
        // data after 500 ms.
        if (!isCameraJson) {
            Log.e(TAG, "xxxxxxx:=加载场景==isCameraJson" + isCameraJson);
            initUnity();
            UnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
            isCameraJson = true;
        } else if (currentSceneName.equalsIgnoreCase("Character Setup")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("show lock dialogrefresh unity");
                    MyUnityPlayer.UnitySendMessage("Top bar", "UpdateCurrentFeatureData", "");
                    MyUnityPlayer.UnitySendMessage("Top bar", "UpdateCurrentSuitData", "");
                }
            }, 500);
        }
        // If the spinner is still showing on resume and the gender overlay is visible, the spinner
        // is dismissed and Sex Selection requested again. If the spinner is showing without the
        // overlay, the activity leaves.
        if (hud.isShowing() && rl_gender_views.getVisibility() == View.VISIBLE) {
            hud.dismiss();
            UnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");

        } else {
            if (hud.isShowing()) {
                setMeJson();
                DipperStatisticsHelper.enterFunnelEndEvent("funnel_character");
                DipperStatisticsHelper.enterFunnelEndEvent("funnel_suit");
                DipperStatisticsHelper.enterFunnelEndEvent("funnel_more_avatar");
                BemojiBuySubUtils.getInstance(BemojiSelectClothrActivity.this).setDestory();
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded as low memory; onLowMemory forwards
        // unconditionally.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null) {
            mUnityPlayer.windowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }


    /**
     * Reads the whole file as UTF-8 and joins lines without their separators, which is harmless
     * for JSON. A missing or unreadable file prints the exception and returns what was read so
     * far, "" if nothing. Closing the BufferedReader also closes the wrapped streams.
     */
    private String getJson(String fileName) {
        String result = "";
        BufferedReader bf = null;
        try {
            FileInputStream inputStream = new FileInputStream(fileName);
            bf = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                result += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Pushes "1" or "0" for the subscription state and for the watermark flag. The watermark is
     * "1" only when the stored string equals "1" ignoring case, so a null value gives "0". Nothing
     * is sent while mUnityPlayer is null.
     */
    private void sendUnitySubLock() {
        String isShowSub;
        if (PreferenceManager.getInstance().getSubPurchase()) {
            isShowSub = "1";
        } else {
            isShowSub = "0";
        }
        String showBooMojiWaterFlag = BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS);
        if (mUnityPlayer == null) {

        } else {
            unityclass unityclass = new unityclass(mContext, mUnityPlayer);
            unityclass.SetBooStatus(isShowSub);
            if ("1".equalsIgnoreCase(showBooMojiWaterFlag)) {
                unitysticker.getInstance().SetWaterMaskStatus("1");

            } else {
                unitysticker.getInstance().SetWaterMaskStatus("0");
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Runs on the main thread. An empty JSON string clears isCameraJson, so the next onResume
     * re-attaches the player and reloads Sex Selection. Any other string marks the gender view and
     * exits through code 9999 after 100 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendJson_unity(SendJsonEvent sendJsonEvent) {
        LogUtil.d("SendJsonEvent===" + sendJsonEvent.getSendJson());
        if (sendJsonEvent.getSendJson().equals("")) {

            Log.e(TAG, "xxxxxxx:===isCameraJson" + isCameraJson);
            isCameraJson = false;

        } else {
            if (bemojiGenderView != null) {
                bemojiGenderView.setSelectSub();
            }
            mHandler.sendEmptyMessageDelayed(9999, 100);
        }
    }


    /**
     * Removes placeholder users (empty userType) left by unfinished creations, from storage and
     * from the cached list, then reloads the cached list. Candidates are gathered in a first pass
     * and deleted in a second.
     */
    private void updateUserList() {

        List<Localuser> localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();

        List<Localuser> localDeleteList = new ArrayList<>();
        LogUtil.d("'localDeleteList===" + "'localDeleteList==='==dateList=" + localDeleteList.size());
        for (Localuser localuser : localuserList) {
            String userType = localuser.getUserType();
            if (userType.equals("")) {
                localDeleteList.add(localuser);
            }
        }
        if (localDeleteList.size() > 0) {
            LogUtil.d("localDeleteList==dateList=" + localDeleteList.size());
            for (Localuser localDeleteUser : localDeleteList) {
                LocalUserManage.newInstance(BooMojiApplication.getAppContext()).deleteUser(localDeleteUser);
                this.localuserList.remove(localDeleteUser);
            }
        }
        this.localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
    }


    /**
     * Points Unity at the current user's folder and Character.json, undoing any switch to a new or
     * edited user. The local json_path shadows the field of the same name.
     */
    private void setMeJson() {

        BundlePathManager bundlePathManager = new BundlePathManager();
        LogUtil.d("当前显示的场景是那个==当前的json 地址=" + LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
        String json_path = bundlePathManager.getUserInfoJsonPath(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
        unityclass unityclass = new unityclass(mContext, mUnityPlayer);
        unityclass.SetCurrentUserInfoFolder(json_path);
        String currentUserJsonPath = json_path + "/Character.json";
        MyUnityPlayer.UnitySendMessage("home", "SendJson", currentUserJsonPath);

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called from initView and again after each ad closes. openAds returns early while this loader
     * is null.
     */
    public void createAndLoadRewardedAd() {
        rewardedAd = new RewardAdLoader(this);
    }


    /**
     * Closes the subscription panel and records a success event when the id is one of the two
     * recognised products; other ids record nothing. It then pushes the new subscription state to
     * Unity.
     */
    @Override
    public void buySubSucess(String productIds) {
        rel_sub_view.removeAllViews();
        closePlay(rel_sub_view);
        rel_sub_view.setVisibility(View.GONE);
        rel_sub_view.setClickable(false);
        rel_sub_view.setFocusable(false);
        homeUnitySubFragment = null;
        if (productIds.equalsIgnoreCase("com.telmetia.bemoji.subscription.weekly.a.01")) {
            DipperStatisticsHelper.enterUnitySucessSubEvent("w_0d_999_s2_a_success");
        } else if (productIds.equalsIgnoreCase("com.telmetia.bemoji.subscription.yearly.a.01")) {
            DipperStatisticsHelper.enterUnitySucessSubEvent("y_3d_5999_s2_a_success");
        }
        sendUnitySubLock();

    }

    @Override
    public void buySubFail(String msg) {

    }

    @Override
    public void chooseAvater(int feature) {

    }

    @Override
    public void loseIt(int position) {
        LogUtil.d("position==unityCallNativeShowSubDialog==" + position);
        unityLoseAvaterDialog = null;

    }

    @Override
    public void retry() {

    }


    private void selectGender() {

    }


    /**
     * BACK leaves after 300 ms, re-sending the current user's JSON and pruning placeholders,
     * without telling Unity BackToNative. MALE and FEMALE store mSex, and both end in manualFace
     * whatever the subscription state. SCAN does nothing. FACE repeats manualFace's steps inline
     * with the earlier mSex; with mSex still -1 it creates the folder and placeholder but sends no
     * click and shows no spinner.
     */
    @Override
    public void onSelectGenderBack(BemojiHomeGenderView.SelectGenderResult selectGenderResult) {
        if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.BACK) {
            LogUtil.d("当前显示的场景是那个==sceneName=" + currentSceneName);

            LogUtil.d("isShowCamera===77777 加载广告==点击返回 ");
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setMeJson();
                    updateUserList();
                    LogUtil.d("isShowCamera===77777 加载广告==4444444 ");
                    DipperStatisticsHelper.enterFunnelEndEvent("funnel_character");
                    DipperStatisticsHelper.enterFunnelEndEvent("funnel_suit");
                    DipperStatisticsHelper.enterFunnelEndEvent("funnel_more_avatar");
                    BemojiBuySubUtils.getInstance(BemojiSelectClothrActivity.this).setDestory();
                    finish();
                }
            }, 300);


        } else if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.SELECT_MALE) {
            mSex = 1;
            if (PreferenceManager.getInstance().getSubPurchase()) {
                scanSubFace();
            } else {
                scanHomeFace();
            }

        } else if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.SELECT_FEMALE) {
            mSex = 2;
            if (PreferenceManager.getInstance().getSubPurchase()) {
                scanSubFace();
            } else {
                scanHomeFace();
            }
        } else if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.SELECT_SCAN) {

        } else if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.SELECT_FACE) {
            isCameraJson = true;
            BundlePathManager bundlePathManager = new BundlePathManager();
            userID = "bemoji" + System.currentTimeMillis();
            camera_json = bundlePathManager.getUserInfoJsonPath(userID);
            unityclass unityclass = new unityclass(mContext, mUnityPlayer);
            unityclass.SetCurrentUserInfoFolder(camera_json);
            LogUtil.d(" jsonPath==添加好友==  " + camera_json);
            File file = new File(camera_json);
            if (file.exists()) {
                file.delete();
                file.mkdirs();
            } else {
                file.mkdirs();
            }

            Localuser user = new Localuser();
            user.setUserid(userID);
            user.setIssel(false);
            user.setUserType("");
            LocalUserManage.newInstance(this).insertSexUser(user);
            if (mSex == 1) {
                isCamera = true;
                hud.show();
                UnityPlayer.UnitySendMessage("Canvas", "OnClickMale", "");

            } else if (mSex == 2) {
                isCamera = true;
                hud.show();
                UnityPlayer.UnitySendMessage("Canvas", "OnClickFemale", "");
            }

        }
    }

    private void scanHomeFace() {
        manualFace(mSex);
    }

    private void scanSubFace() {
        manualFace(mSex);
    }


    /**
     * Type -1 is ignored. Any other type deletes a leftover json_path file and reloads Sex
     * Selection through scanFaceResult.
     */
    @Override
    public void scanFace(int type) {
        if (type != -1) {
            if (json_path != null && !json_path.equals("")) {
                File file = new File(json_path);
                if (file.exists()) {
                    file.delete();
                }
            }
            scanFaceResult();
        }
    }


    /**
     * Whatever type is passed, the page opens for "suit" with the last locked item's name, gated
     * by DevUtil.isFastClick().
     */
    @Override
    public void openSub(int type) {
        if (DevUtil.isFastClick()) {
            PageJumpUtil.jumpSubActivity(this, "suit", subResName);
        }
    }

    /**
     * Without a loader, nothing happens beyond telling the dialog about the attempt. Otherwise the
     * rewarded ad is requested with a callback. Opening dismisses the dialog and closing creates a
     * fresh loader for the next attempt. Earning the reward sends AdUnlockCallback with
     * lockFeatureId to Unity's top bar, and a failure to show is only logged.
     */
    @Override
    public void openAds(int type) {
        openAdsDialog.setOpenAdsFail();
        if (rewardedAd == null) {
            return;
        } else {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    openAdsDialog.setDismiss();
                    LogUtil.d("加载广告，====onRewardedAdOpened");
                }

                @Override
                public void onRewardedAdClosed() {
                    LogUtil.d("加载广告，====onRewardedAdClosed");
                    createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                    LogUtil.d("加载广告，====onUserEarnedReward");
                    MyUnityPlayer.UnitySendMessage("Top bar", "AdUnlockCallback", lockFeatureId);
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                }
            };
            rewardedAd.loadRewardAds("ca-app-pub-0000000000000000/0000000000", adCallback);
        }
    }

    /**
     * Maps 1 to suit, 0 to character and 2 to avatar; other values keep the "character" default.
     * updateSub below uses an empty default instead.
     */
    @Override
    public void updateLostSub(int type) {
        String productTypeS = "character";
        if (type == 1) {
            productTypeS = "suit";
        } else if (type == 0) {
            productTypeS = "character";
        } else if (type == 2) {
            productTypeS = "avatar";
        }
        if (DevUtil.isFastClick()) {
            PageJumpUtil.jumpSubActivity(this, productTypeS, "");
        }

    }

    @Override
    public void updateSub(int type) {
        String productTypeS = "";
        if (type == 1) {
            productTypeS = "suit";
        } else if (type == 0) {
            productTypeS = "character";
        } else if (type == 2) {
            productTypeS = "avatar";
        }
        if (DevUtil.isFastClick()) {
            PageJumpUtil.jumpSubActivity(this, productTypeS, "");
        }
    }

    /**
     * The counter for lockFeatureId is raised before the SMS app opens, and onActivityResult with
     * code 1021 unlocks the item once it reaches 2. smsto: with no number leaves the choice of
     * recipient to the user.
     */
    @Override
    public void openInvite(int type) {
        int pastInvite = PreferenceManager.getInstance().getVideoInvite(lockFeatureId);
        PreferenceManager.getInstance().setVideoInvite(lockFeatureId, pastInvite + 1);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", this.getResources().getString(R.string.s_tellfriend));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 1021);
    }


    /**
     * Same setup as selectSex: a fresh id and folder, and a placeholder user with an empty type.
     * The gender click that follows makes Unity continue; when mSex is -1 only the folder and the
     * placeholder remain.
     */
    @Override
    public void manualFace(int sex) {
        isCameraJson = true;
        BundlePathManager bundlePathManager = new BundlePathManager();
        userID = "bemoji" + System.currentTimeMillis();
        camera_json = bundlePathManager.getUserInfoJsonPath(userID);
        unityclass unityclass = new unityclass(mContext, mUnityPlayer);
        unityclass.SetCurrentUserInfoFolder(camera_json);
        LogUtil.d(" jsonPath==添加好友==  " + camera_json);
        File file = new File(camera_json);
        if (file.exists()) {
            file.delete();
            file.mkdirs();
        } else {
            file.mkdirs();
        }

        Localuser user = new Localuser();
        user.setUserid(userID);
        user.setIssel(false);
        user.setUserType("");
        LocalUserManage.newInstance(this).insertSexUser(user);
        // the stored gender choice decides the scene, not the argument
        if (mSex == 1) {
            isCamera = true;
            hud.show();
            UnityPlayer.UnitySendMessage("Canvas", "OnClickMale", "");

        } else if (mSex == 2) {
            isCamera = true;
            hud.show();
            UnityPlayer.UnitySendMessage("Canvas", "OnClickFemale", "");
        }
    }


    /**
     * A new dialog is created on each tap that DevUtil.isFastClick() allows, and openAds later
     * uses this reference.
     */
    private void openAdsDialog() {
        if (DevUtil.isFastClick()) {
            openAdsDialog = OpenAdsDialog.newInstance(0);
            openAdsDialog.setActionCallBlack(this);
            openAdsDialog.show(getFragmentManager(), "OK");

        }
    }

    /**
     * Slides the panel up from 1000 px below to its place in 100 ms; fillAfter keeps the end
     * position.
     */
    private void openPlay(View layout) {
        rel_sub_view.setVisibility(View.VISIBLE);
        Animation animation;
        animation = new TranslateAnimation(0, 0, 1000, 0);
        animation.setDuration(100);// 设置动画持续时间
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        animation.setFillEnabled(true);
        layout.startAnimation(animation);
    }

    /**
     * Slides the panel 2000 px down in 100 ms. It makes the container VISIBLE first, and the
     * callers set it GONE right after, which hides it.
     */
    private void closePlay(View layout) {
        rel_sub_view.setVisibility(View.VISIBLE);
        Animation animation;
        animation = new TranslateAnimation(0, 0, 0, 2000);
        animation.setDuration(100);// 设置动画持续时间
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        animation.setFillEnabled(true);
        layout.startAnimation(animation);
    }

    /**
     * Maps the bean's type (1 suit, 0 character, 2 avatar, else empty) for analytics, then adds
     * the panel view and slides it in. Type 2 shows the avatar variant without an item list; other
     * types pass the bean to the adapter.
     */
    private void getSubView(String subJson) {
        UnitySubBean unitySubBean = JSONUtils.fromJson(subJson, new TypeToken<UnitySubBean>() {
        });
        String featureType;
        if (unitySubBean.getType() == 1) {
            featureType = "suit";
        } else if (unitySubBean.getType() == 0) {
            featureType = "character";
        } else if (unitySubBean.getType() == 2) {
            featureType = "avatar";
        } else {
            featureType = "";
        }
        DipperStatisticsHelper.enterUnitySubEvent(featureType, "y_3d_5999_s0_a_show");
        rel_sub_view.setVisibility(View.VISIBLE);
        homeUnitySubFragment = new HomeUnitySubFragment(BemojiSelectClothrActivity.this);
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
            public void buySub(String productId) {
                LogUtil.d("直接获取当前需要购买的ID" + productId);
                // When isNetworkUnavailable() returns false, a disconnected toast shows and no
                // purchase starts.
                if (!isNetworkUnavailable()) {
                    ToastUtil.showFailToast(BemojiSelectClothrActivity.this, getResources().getString(R.string.s_common_network_disconnected));
                    return;
                }
                String featureType;
                if (unitySubBean.getType() == 1) {
                    featureType = "suit";
                } else if (unitySubBean.getType() == 0) {
                    featureType = "character";
                } else if (unitySubBean.getType() == 2) {
                    featureType = "avatar";
                } else {
                    featureType = "";
                }
                // Continue events are recorded only for the two recognised product ids. The
                // purchase starts for any id, and a success comes back through buySubSucess.
                if (productId.equalsIgnoreCase("com.telmetia.bemoji.subscription.weekly.a.01")) {
                    DipperStatisticsHelper.enterUnityContinueSubEvent(featureType, "w_0d_999_s2_a_continue");
                } else if (productId.equalsIgnoreCase("com.telmetia.bemoji.subscription.yearly.a.01")) {
                    DipperStatisticsHelper.enterUnityContinueSubEvent(featureType, "y_3d_5999_s2_a_continue");
                }
                BemojiBuySubUtils.getInstance(BemojiSelectClothrActivity.this).buySub(productId);
            }

            @Override
            public void disacradUnityItem(String unityItemJson) {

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
            }
        });
    }

}
