/*
 * Runs the character-creation step that follows picking a photo. The image path arrives as an
 * AlbumModel extra, and a FaceSDK pass runs on a background HandlerThread. A non-null result leads
 * showResult to rotate and shrink the file and, for subscribers, upload it through
 * BemojiCameraPresenter. The shared Unity player sits in rl_unity_views, and the Unity callbacks
 * registered in UnityInterface pass their UI work to mMainHandler as Messages, which switch views
 * and scenes on the main thread. A matching download result writes Character.json into the user's
 * folder, and a later download status of "true" chains into the Character Setup scene. Progress is
 * tracked in shared fields such as currentSceneName, isBackIndex, isCameraUpload, uploadType and
 * userID, and the exit paths post an EventBus event, prune the local user list and call finish().
 */
package com.telmetia.boomoji.homes.camera.crop;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.friend.service.model.BoomojiList;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.bean.SuitUnityBean;
import com.telmetia.boomoji.homes.bean.UnityChangeBean;
import com.telmetia.boomoji.homes.camera.BemojiCameraContract;
import com.telmetia.boomoji.homes.camera.BemojiCameraPresenter;
import com.telmetia.boomoji.homes.camera.album.AlbumModel;
import com.telmetia.boomoji.homes.camera.utils.FaceSDK;
import com.telmetia.boomoji.homes.camera.widget.HomeUnitySubFragment;
import com.telmetia.boomoji.homes.camera.widget.bean.UnitySubBean;
import com.telmetia.boomoji.homes.dialog.UnityUseAvaterDialog;
import com.telmetia.boomoji.homes.edit.event.SendHomeJsonEvent;
import com.telmetia.boomoji.homes.edit.event.SendJsonEvent;
import com.telmetia.boomoji.homes.edit.user.LocalUserManage;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.edit.user.Localuser;
import com.telmetia.boomoji.homes.edit.utils.BemojiFileUtils;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.net.CacheActivity;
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
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.unity3d.player.UnityPlayer;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives upload and download results from BemojiCameraPresenter through
 * BemojiCameraContract.View. It also receives the subscribe, ad and invite choices from the lock
 * dialogs, and purchase results from BemojiBuySubUtils. Most of these paths end either in a Unity
 * scene change or in finishing the screen.
 */
public class CropActivity extends BaseActivityLogin implements BemojiCameraContract.View, UnityUseAvaterDialog.ActionCallBlack,
        OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms, BemojiBuySubUtils.BemojiBuySubUtilsListener {

    private final static String TAG = "CropActivity";
    /**
     * Intent extra key for the Parcelable AlbumModel. Its getImgPath() is the source image for the
     * preview, detection, compression and the retry upload.
     */
    public static final String PARAM_ALBUM_MODEL = "img_uri";
    public static final String PARAM_FROM = "from";
    private static final int VIDEOPLAY_REQUESTCODE = 3100;

    private static final int MICPERMISSON_REQUESTCODE = 3200;
    private static final int PERMISSON_REQUESTCODE = 3000;
    @BindView(R.id.iv_crop_do)
    ImageView ivCropDo;
    @BindView(R.id.iv_loading_failure)
    ImageView ivLoadingFailure;
    @BindView(R.id.iv_select_background)
    ImageView ivSelectBackground;
    /**
     * Static, so the static FaceHandler can read the path directly rather than through its weak
     * references. Each onCreate overwrites it, so the most recently created instance decides what
     * the handler sees.
     */
    private static AlbumModel mModel;
    /**
     * Rotation in degrees from the "file_degree" extra, defaulting to 0. Only a value above 0
     * makes showResult call rotateIamge before compressing.
     */
    private int degree;
    /**
     * Compared only against "home" and "edit". Null skips both branches in every place it is
     * tested, so neither the home nor the edit cleanup runs.
     */
    private String from_type;
    private String from;
    /**
     * camera_json is the user-info folder from BundlePathManager for the current userID. json_path
     * is that folder plus "/Character.json"; showDownLoadSucess sets it and UNITY_DOWN_STATUS
     * sends it to Unity.
     */
    private String camera_json, json_path;
    private boolean enableBack = true;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private UnityUseAvaterDialog unityUseAvaterDialog;
    @BindView(R.id.rl_unity_views)
    RelativeLayout rl_unity_views;
    private HomeUnitySubFragment homeUnitySubFragment;
    @BindView(R.id.image_camera)
    SimpleDraweeView image_camera;
    @BindView(R.id.rel_crop)
    RelativeLayout rel_crop;
    @BindView(R.id.rel_crop_camera)
    RelativeLayout rel_crop_camera;
    @BindView(R.id.rl_loading_retry)
    RelativeLayout rl_loading_retry;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.rel_background)
    RelativeLayout rel_background;
    @BindView(R.id.rel_edit_sub)
    ImageView relEditSub;
    @BindView(R.id.rel_scan_sub)
    ImageView rel_scan_sub;
    @BindView(R.id.rel_sub_view)
    RelativeLayout rel_sub_view;
    private String mojiJson;
    /**
     * Background thread named "face", created once in onCreate, whose looper drives faceHandler,
     * so decoding and detection stay off the main thread.
     */
    private HandlerThread handlerThread;
    private FaceHandler faceHandler;
    /**
     * Main-looper Handler assigned in initMainHandler. The Unity callbacks send it Messages so
     * that view changes happen on the UI thread.
     */
    private Handler mMainHandler;
    /**
     * Non-cancellable spinner shared by selelctGender, the download-progress message and onResume.
     * It is dismissed by RESER_HEAD_TITLE, changeView and onResume.
     */
    private KProgressHUD hud;
    /**
     * 男 0 女 1
     **/
    private int gender;
    /**
     * Id of the local user being built. The home flow takes it from
     * LocalUserUtils.getCropUserId(); otherwise it is "bemoji" plus the current milliseconds. It
     * keys the user folder and the Localuser updates.
     */
    private String userID;
    /**
     * Path of the image as prepared by showResult (rotated and/or compressed). onActivityResult
     * re-uploads this path after a purchase with request code 1009.
     */
    private String file_path;


    private UCrop uCrop;
    private UCropFragment fragment;
    /**
     * False while Unity shows Sex Selection or Character Setup, so onBackPressed forwards back
     * presses into Unity. True once the flow is back on Home or a Unity back has been handled.
     */
    private boolean isBackIndex = true;
    protected MyUnityPlayer mUnityPlayer;


    private BemojiCameraPresenter cameraPresenter;

    /**
     * Message "what" codes for mMainHandler. Only codes with a case in its switch have an effect;
     * any other code falls through to default.
     */
    private static final int UNITY_SHOW_RECORDBTN = 200;
    private static final int UNITY_REMOVE_RECORDBTN = 300;
    private static final int UNITY_SETUPCOMPLETE = 400;
    private static final int UNITY_DOWN_STATUS = 600;
    private static final int UNITY_DOWN_FAILURE = 610;
    private static final int UNITY_DOWNLOAD_PROCESS = 730;
    private static final int UNITY_LOADSCENE_COMPLETE = 700;
    private static final int SHOW_GIF_LOADING = 770;
    private static final int RESER_HEAD_TITLE = 799;
    private static final int UNITY_SHOW_LOADING_GIF = 710;
    private static final int CROP_HOME_GENDER = 701;

    private static final int UNITY_HIDE_LOADING = 780;
    private static final int UPDATA_USER_AVATAR = 760;
    private static final int UNITY_LOAD_BOTTOM_LAYOUT = 750;
    private static final int UNITY_TAKE_PHOTE_PATH = 720;
    private static final int UNITY_GIF_COUNT = 500;
    private static final int UNITY_TOAST = 740;
    private static final int UNITY_LOADSCENE_RATE_DIALOG = 707;

    private static final int UNITY_WANT_BACK = 100;
    private static final int BEMOJI_SELECT_UNITY_SHARE = 703;
    private static final int BEMOJI_SELECT_UNITY_DIALOG = 704;
    private static final int RESET_HOME_FRAGMENT = 791;
    private static final int SHOW_LOCK_DIALOG = 790;
    private static final int RESET_PHOTO_FRAGMENT = 792;
    /**
     * Set to 7 when the locked asset type is exactly "suit" and to 8 otherwise. SHOW_LOCK_DIALOG
     * turns 7 into the "suit" page type and anything else into "character".
     */
    private int suitFeatureType = 0;
    /**
     * locktype from the last unityFeatureItemLock JSON. SHOW_LOCK_DIALOG maps "4" to the
     * subscription page, "3" to the ad dialog and "1" to the invite dialog.
     */
    private String lockType = "";
    /**
     * assetId of the last locked item. It is the key of the invite counter and the argument of the
     * AdUnlockCallback and InviteUnlockCallback messages to Unity.
     */
    private String lockFeatureId = "";
    /**
     * Last scene reported by loadSceneAssetsComplete. It starts empty, and onResume treats empty
     * like any scene other than Sex Selection or Character Setup.
     */
    private String currentSceneName = "";
    private String failreStatus = "";
    private boolean isEditUserSex = false;

    /**
     * Timestamp that tags the current upload request; 0 means none is pending. showDownLoadSucess
     * ignores results whose mType differs. Example: a retry sets a new value, so a late reply from
     * the earlier request is dropped.
     */
    private long uploadType = 0;
    private String subResName;
    /**
     * 上传成功后
     */
    private boolean isUoloadStatus = false;

    private int scrcenType = 0;
    private boolean isSelectSex = false;
    private Context mContext;
    /**
     * Becomes true when CROP_HOME_GENDER runs or a matching download result arrives. It gates
     * download progress, the delayed load of Character Setup, and the cancel-and-finish path in
     * onResume.
     */
    private boolean isCameraUpload = false;
    /**
     * Lets a download status of "true" send UNITY_DOWN_STATUS only once. UnityDownStatus clears
     * it, and showDownLoadSucess sets it again for the next result.
     */
    private boolean mIsFirstInApp = true;
    /**
     * Set from UnityCallbacFeatureChanged, where value "1" means true. When true,
     * RESET_HOME_FRAGMENT saves the user as selected, setUpComplete posts CharacterChangeEvent,
     * and the cancel paths skip resetting the Localuser.
     */
    private boolean mIsChange = false;

    private OpenAdsDialog openAdsDialog;
    private OpenInviteDialog openInviteDialog;
    private RewardAdLoader rewardedAd;


    /**
     * ObjectBox boxes fetched once, at class initialisation, from the application's BoxStore.
     * updatePhtotBooth blanks firstSequencePath in every entry of both boxes.
     */
    private static final Box<PhotoBoothModel> boomojiBox = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothModel.class);
    private static final Box<PhotoBoothItemModel> boomojiPhotoBox = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothItemModel.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStatusBar(Color.argb(50,0,0,0));
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // The extra must be present: mModel.getImgPath() is dereferenced below and in FaceHandler
        // without a null check.
        mModel = getIntent().getParcelableExtra(PARAM_ALBUM_MODEL);
        from = getIntent().getStringExtra(PARAM_FROM);
        // A missing extra gives 0, which selelctGender handles like the male case by sending
        // OnClickMale to Unity.
        gender = getIntent().getIntExtra("from_face_sex", 0);
        from_type = getIntent().getStringExtra("from_face_type");
        userID = getIntent().getStringExtra("from_userID");
        userID = getIntent().getStringExtra("from_userID");
        degree = getIntent().getIntExtra("file_degree", 0);
        cameraPresenter = new BemojiCameraPresenter(this);
        isCameraUpload = false;
        // Registers the listener before startGoogleSub, so purchase outcomes reach buySubSucess
        // and buySubFail.
        BemojiBuySubUtils.getInstance(this).setBuySubListener(this);
        // initUnity registers the Unity callbacks, and those callbacks post to mMainHandler, which
        // initMainHandler assigns on the next line.
        initUnity();
        initMainHandler();
        BemojiBuySubUtils.getInstance(this).startGoogleSub();
        mContext = this;
        LogUtil.d("mModel.getImgPath()" + mModel.getImgPath());
        // Skipping both Glide caches makes the view reload the file from disk, so an image
        // rewritten at the same path is not shown from an older cached copy.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(new File(mModel.getImgPath())).apply(requestOptions).into(ivCropDo);
        // Starts the animated loading image, shown while detection and upload run.
        loadGetMoreFriend(image_camera);
        if (from_type != null) {
            if (from_type.equals("home")) {
            }
        }
        // The Uri only serves as the non-null token FaceHandler checks. The handler reads the
        // actual path from mModel.
        Uri imageUri = Uri.parse(mModel.getImgPath());
        // Creates and starts the thread only when none exists, so one looper serves every detect
        // call of this instance.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("face");
            handlerThread.start();
            faceHandler = new FaceHandler(handlerThread.getLooper(), this);
        }
        // Queues message 0 on the "face" looper; detection runs there after onCreate continues.
        faceHandler.detect(imageUri);
        // Creates a rewarded-ad loader only for users without a subscription; openAds checks
        // rewardedAd for null before loading.
        createAndLoadRewardedAd();
        initSub();

    }


    /**
     * Runs detection on handlerThread's looper. The activity is held through a WeakReference so
     * the queued message does not keep a closed screen reachable. If the activity or Uri referent
     * is gone when the message runs, the message does nothing.
     */
    private static class FaceHandler extends Handler {
        private WeakReference<CropActivity> viewWeakReference;
        private WeakReference<Uri> uriWeakReference;

        FaceHandler(Looper looper, CropActivity activity) {
            super(looper);
            viewWeakReference = new WeakReference<>(activity);
        }

        void detect(Uri uri) {
            uriWeakReference = new WeakReference<>(uri);
            sendEmptyMessage(0);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CropActivity activity = viewWeakReference.get();
            Uri uri = uriWeakReference.get();
            if (activity != null && uri != null) {
                String imgPath = mModel.getImgPath();
                if (imgPath == null) {
                    activity.readGalleryError();
                    return;
                }

                activity.beginDetect();
                Log.e("tag", " imagePath :" + imgPath);
                FaceSDK sdk = new FaceSDK();
                // Decoding and detection both run on this background thread; only the resulting
                // bitmap crosses over to the activity.
                Bitmap bitmap = sdk.DetectionBitmap(BitmapFactory.decodeFile(imgPath));
                if (null != viewWeakReference.get()) {
                    if (bitmap != null) {
                        activity.showResult(bitmap);
                    } else {
                        activity.showError();
                    }
                } else {
                    if (bitmap == null) {
                        activity.showError();
                    }
                }

            }
        }
    }

    /**
     * Runs only when getSubPurchase() is false. It registers the ad unit through
     * RewardAdLoader.Companion.createAD and keeps a loader bound to this activity. openAds later
     * uses that loader, or does nothing when it was never made.
     */
    public void createAndLoadRewardedAd() {
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            String videoId = "ca-app-pub-0000000000000000/0000000000";
            RewardAdLoader.Companion.createAD(videoId);
            rewardedAd = new RewardAdLoader(this);
        }
    }

    /**
     * Builds the HUD, takes the singleton MyUnityPlayer and moves it into rl_unity_views. It then
     * asks Unity for the Home scene and registers the callbacks. Besides onCreate,
     * onActivityResult calls it again after a purchase.
     */
    private void initUnity() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setCancellable(false);
        rl_unity_views.removeAllViews();
        mUnityPlayer = MyUnityPlayer.getInstance(this);
        if (mUnityPlayer != null) {
            ViewGroup parent = (ViewGroup) mUnityPlayer.getParent();
            if (parent != null) {
                // A View can have only one parent: addView below throws IllegalStateException if
                // the shared player is still attached to another layout.
                parent.removeView(mUnityPlayer);
            }
        }
        rl_unity_views.addView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        UnityInterface();
    }

    /**
     * Registers a listener on the BooMojiUnityPlus singleton. Most callbacks first check that this
     * activity is on top, so events meant for another screen are ignored. View changes are handed
     * to mMainHandler instead of being done inside the callback.
     */
    private void UnityInterface() {
        BooMojiUnityPlus.getInstance().addChangeListener(new BooMojiUnityPlus.IunityPlusChangedListener() {
            @Override
            public void unityCallNativeShowSubDialog(String json) {
                // Compares the top activity's class name with this class. Any other screen on top,
                // including another activity showing the same Unity player, makes the callback a
                // no-op.
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                    LogUtil.e("unityCallNativeShowSubDialog-" + json);
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(BEMOJI_SELECT_UNITY_DIALOG, json));
                }
            }

            @Override
            public void unityFeatureChangeEvent(String json) {
                LogUtil.e("photo booth reder 任务json 变更-" + json);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                    // Analytics only. Keys containing "suit" are logged as suits and the rest as
                    // characters. Lock status "4" maps to sub, "3" to ads ("10" too for suits),
                    // "1" or "11" to invite, and anything else to free. Example: lockStatus "10"
                    // on a non-suit key logs use_character_free.
                    List<UnityChangeBean> unityBeans = JSONUtils.fromJson(json, new TypeToken<List<UnityChangeBean>>() {
                    });
                    if (unityBeans != null) {
                        if (unityBeans.size() > 0) {
                            for (UnityChangeBean unityBean : unityBeans) {
                                if (unityBean.getRes_key().contains("suit")) {
                                    if (unityBean.getLockStatus().equalsIgnoreCase("4")) {
                                        DipperStatisticsHelper.enterShareSuit(unityBean.getRes_value(), "use_suit_sub", unityBean.getSuit_type());
                                    } else if (unityBean.getLockStatus().equalsIgnoreCase("3") || unityBean.getLockStatus().equalsIgnoreCase("10")) {
                                        DipperStatisticsHelper.enterShareSuit(unityBean.getRes_value(), "use_suit_ads", unityBean.getSuit_type());
                                    } else if (unityBean.getLockStatus().equalsIgnoreCase("1") || unityBean.getLockStatus().equalsIgnoreCase("11")) {
                                        DipperStatisticsHelper.enterShareCharacter(unityBean.getRes_value(), "use_suit_invite", unityBean.getRes_key());
                                    } else {
                                        DipperStatisticsHelper.enterShareSuit(unityBean.getRes_value(), "use_suit_free", unityBean.getSuit_type());
                                    }
                                } else {
                                    if (unityBean.getLockStatus().equalsIgnoreCase("4")) {
                                        DipperStatisticsHelper.enterShareCharacter(unityBean.getRes_value(), "use_character_sub", unityBean.getRes_key());
                                    } else if (unityBean.getLockStatus().equalsIgnoreCase("3")) {
                                        DipperStatisticsHelper.enterShareCharacter(unityBean.getRes_value(), "use_character_ads", unityBean.getRes_key());
                                    } else if (unityBean.getLockStatus().equalsIgnoreCase("1") || unityBean.getLockStatus().equalsIgnoreCase("11")) {
                                        DipperStatisticsHelper.enterShareCharacter(unityBean.getRes_value(), "use_character_invite", unityBean.getRes_key());
                                    } else {
                                        DipperStatisticsHelper.enterShareCharacter(unityBean.getRes_value(), "use_character_free", unityBean.getRes_key());
                                    }

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void unityFeatureItemTapEvent(String json) {
                LogUtil.e("photo booth reder 任务json-" + json);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                    // Analytics for taps. Here locktype "4" maps to sub, "10" to ads and "11" to
                    // invite, so "3" and "1" are logged as free, unlike in the change event above.
                    SuitUnityBean unityBean = JSONUtils.fromJson(json, new TypeToken<SuitUnityBean>() {
                    });
                    if (unityBean != null) {
                        if (unityBean != null) {
                            if (unityBean.getAssetType().contains("suit")) {
                                if (unityBean.getLocktype().equalsIgnoreCase("4")) {
                                    DipperStatisticsHelper.enterClickSuit(unityBean.getResName(), "tap_suit_sub", unityBean.getSuitType());
                                } else if (unityBean.getLocktype().equalsIgnoreCase("10")) {
                                    DipperStatisticsHelper.enterClickSuit(unityBean.getResName(), "tap_suit_ads", unityBean.getSuitType());
                                } else if (unityBean.getLocktype().equalsIgnoreCase("11")) {
                                    DipperStatisticsHelper.enterClickSuit(unityBean.getResName(), "tap_suit_invite", unityBean.getSuitType());
                                } else {
                                    DipperStatisticsHelper.enterClickSuit(unityBean.getResName(), "tap_suit_free", unityBean.getSuitType());
                                }
                            } else {
                                if (unityBean.getLocktype().equalsIgnoreCase("4")) {
                                    DipperStatisticsHelper.enterClickCharacter(unityBean.getResName(), "tap_character_sub", unityBean.getAssetType());
                                } else if (unityBean.getLocktype().equalsIgnoreCase("10")) {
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
            public void VrFilmRecordDoneCallback(String s) {

            }

            @Override
            public void unityReloadData() {

            }

            @Override
            public void back() {

                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                    MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                    isBackIndex = true;
                    LogUtil.d("load_scene_com back" + isBackIndex);
                    mMainHandler.sendEmptyMessage(UNITY_WANT_BACK);
                }

            }

            @Override
            public void setUpComplete(String s) {
                isBackIndex = true;
                LogUtil.e("gender==setUpComplete==" + s);
                mMainHandler.sendEmptyMessage(UNITY_SETUPCOMPLETE);
                if (mIsChange) {
                    EventBus.getDefault().post(new CharacterChangeEvent());
                }
            }

            @Override
            public void unityNewPhotoSaveDone(String string) {

            }

            @Override
            public void unityMyCharacterPhotoSaveDone(String string) {
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                    LogUtil.e("unityMyCharacterPhotoSaveDone-" + string);
                    // Passes the saved photo string to mMainHandler as BEMOJI_SELECT_UNITY_SHARE,
                    // which has no case there and falls to default.
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(BEMOJI_SELECT_UNITY_SHARE, string));
                }

            }

            @Override
            public void unityShowReviewPage(String s) {
                // Sent without the top-activity check, so the rate dialog can be requested even
                // while another screen is on top.
                mMainHandler.sendEmptyMessage(UNITY_LOADSCENE_RATE_DIALOG);
            }

            @Override
            public void loadSceneAssetsComplete(String sceneName) {

                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                    LogUtil.e("CropActivity", "xxxxxxx:===rl_unity_views当前场景 ==sceneName  " + sceneName);
                    if (sceneName.equals("Sex Selection")) {
                        scrcenType = 1;
                        isBackIndex = false;
                        if (from_type != null) {
                            mMainHandler.sendEmptyMessage(CROP_HOME_GENDER);
                        }
                    } else if (sceneName.equals("Character Setup")) {
                        DipperStatisticsHelper.enterFunnelEndEvent("funnel_pta");
                        DipperStatisticsHelper.enterFunnelEvent("funnel_create_avatar");
                        scrcenType = 2;
                        isBackIndex = false;
                        mMainHandler.sendEmptyMessage(RESER_HEAD_TITLE);
                    }

                    // Stored before the messages below run on the main looper, so
                    // UNITY_LOADSCENE_COMPLETE and onBackPressed read the new name.
                    currentSceneName = sceneName;
                    if (!sceneName.equals("Home")) {
                        if (sceneName.equals("Home")) {
                            mMainHandler.sendEmptyMessage(RESET_PHOTO_FRAGMENT);
                        } else {
                            // Sticker rendering is switched off whenever a non-Home scene finishes
                            // loading.
                            BoomojiStickerTaskManager.getInstance().setStart(false);
                            mMainHandler.sendEmptyMessage(UNITY_LOADSCENE_COMPLETE);
                        }

                    }
                }

            }

            @Override
            public void loadSceneComplete(String loadSceneResult) {

            }

            @Override
            public void unityLoadNewPhotoDone(boolean s) {

            }

            @Override
            public void SwitchFlashLight(final String json) {

            }

            @Override
            public void UnityCallNativeAddPage(String s) {

            }

            @Override
            public void unityFeatureItemLock(String json) {
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        String featureType = jsonObject.getString("assetType");
                        lockType = jsonObject.getString("locktype");
                        String id = jsonObject.getString("suitType");
                        subResName = jsonObject.getString("resName");
                        lockFeatureId = jsonObject.getString("assetId");
                        if (featureType.contains("suit")) {
                            if (lockType.equalsIgnoreCase("4")) {
                                DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_sub", id);
                            } else if (lockType.equalsIgnoreCase("3") || lockType.equalsIgnoreCase("10")){
                                DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_ads", id);
                            } else if (lockType.equalsIgnoreCase("1") || lockType.equalsIgnoreCase("11")){
                                DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_invite", id);
                            } else {
                                DipperStatisticsHelper.enterClickSuit(subResName, "tap_suit_free", id);
                            }
                        } else {
                            if (lockType.equalsIgnoreCase("4")) {
                                DipperStatisticsHelper.enterClickCharacter(subResName, "tap_character_sub", featureType);
                            } else if (lockType.equalsIgnoreCase("3") || lockType.equalsIgnoreCase("10")){
                                DipperStatisticsHelper.enterClickCharacter(subResName, "tap_character_ads", featureType);
                            } else if (lockType.equalsIgnoreCase("1") || lockType.equalsIgnoreCase("11")){
                                DipperStatisticsHelper.enterClickSuit(subResName, "tap_character_invite", featureType);
                            } else {
                                DipperStatisticsHelper.enterClickCharacter(subResName, "tap_character_free", featureType);
                            }
                        }
                        LogUtil.e("show lock dialog featureType:" + featureType + "lockType:" + lockType);
                        // Uses exact equality, unlike the contains test above. Example: an
                        // assetType of "suit_hat" is logged as a suit but gets suitFeatureType 8,
                        // which becomes the "character" page type.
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

            }

            @Override
            public void unityToast(String value) {
                LogUtil.e("gender==setUpComplete==message" + value);
                Message msg = mMainHandler.obtainMessage(UNITY_TOAST, value);
                mMainHandler.sendMessage(msg);
            }

            @Override
            public void UnityTakePhotePaths(String s) {

            }

            @Override
            public void UnityReloadDataWithPath(String s) {
            }

            @Override
            public void UnityGifMainfestJson(String string) {
            }

            @Override
            public void UnityDialogCallbackType(String string) {

            }

            @Override
            public void UnityCurrentScenarioName(String string) {
            }

            @Override
            public void UnityDownStatus(String status) {
                LogUtil.e("CropActivity", "xxxxxxx:===status" + status + "isCameraUpload  " + isCameraUpload);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                    mUnityPlayer.setUnityOn(true);
                    if (status.equals("false")) {
                        isBackIndex = false;
                        isUoloadStatus = false;
                        LocalData data = BooMojiApplication.getLocalData();
                        data.setBoolean(Constant.HASCREATBOOMOJI, true);
                        // UNITY_HIDE_LOADING has no case in mMainHandler; the failure message sent
                        // next is what changes the screen.
                        mMainHandler.sendEmptyMessage(UNITY_HIDE_LOADING);
                        mMainHandler.sendEmptyMessage(UNITY_DOWN_FAILURE);
                    } else if (status.equals("true")) {
                        isUoloadStatus = true;
                        LogUtil.e("CropActivity", "xxxxxxx:===status" + status + "mIsFirstInApp  " + mIsFirstInApp);
                        if (mIsFirstInApp) {
                            LogUtil.d("load_scene_com true----------------" + isBackIndex);
                            isBackIndex = true;
                            mIsFirstInApp = false;
                            mMainHandler.sendEmptyMessage(UNITY_DOWN_STATUS);
                        }
                        LocalData data = BooMojiApplication.getLocalData();
                        data.setBoolean(Constant.HASCREATBOOMOJI, false);
                        data.setBoolean(Constant.HASCREATAvate, true);
                    } else if (status.equals("failure")) {
                        failreStatus = status;
                        mMainHandler.sendEmptyMessage(UNITY_DOWN_FAILURE);
                    }
                }

            }

            @Override
            public void UnityDownloadingProcess(String priocess) {
                if (isCameraUpload) {
                    if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                        LogUtil.e("CropActivity", "UnityDownloadingProcess:" + priocess);
                        LogUtil.e("CropActivity", "xxxxxxx:===UnityDownloadingProcess" + priocess);
                        double d = Math.floor(Double.parseDouble(priocess) * 100);
                        Integer value = new Double(d).intValue();
                        Message message = mMainHandler.obtainMessage(UNITY_DOWNLOAD_PROCESS, value);
                        mMainHandler.sendMessage(message);
                    }
                }

            }

            @Override
            public void UnityCallbacFeatureChanged(String value, String json) {
                LogUtil.e("CropActivity", "UnityCallbacFeatureChanged: " + value + "--charJson:" + json);
                if (value.equals("1")) {
                    mIsChange = true;
                } else {
                    mIsChange = false;
                }
                mMainHandler.sendEmptyMessage(RESET_HOME_FRAGMENT);
            }

        });

    }

    @Override
    public void onBackPressed() {
        if (homeUnitySubFragment != null) {
            rel_sub_view.removeAllViews();
            closePlay(rel_sub_view);
            rel_sub_view.setVisibility(View.GONE);
            rel_sub_view.setClickable(false);
            rel_sub_view.setFocusable(false);
            homeUnitySubFragment = null;
        } else {
            if (!isBackIndex) {
                switch (currentSceneName) {
                    case "Sex Selection":
                        mIsChange = false;
                        LogUtil.d("currentSceneName=====00000000");
                        UnityPlayer.UnitySendMessage("Canvas", "BackToNative", "");
                        rl_unity_views.setVisibility(View.INVISIBLE);

                        if (from_type != null) {
                            if (from_type.equals("home")) {
                                MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                                LogUtil.d("currentSceneName=====55555555555");
                                SendHomeJsonEvent sendHomeJsonEvent = new SendHomeJsonEvent();
                                sendHomeJsonEvent.setSendJson("");
                                EventBus.getDefault().post(sendHomeJsonEvent);
                                // With no feature change, the draft user is kept unselected with
                                // type "1" in the home flow. In the edit flow its type is "", so
                                // updateUserList removes it right after.
                                if (!mIsChange) {
                                    Localuser localuser = new Localuser();
                                    localuser.setUserid(userID);
                                    localuser.setUserType("1");
                                    localuser.setIssel(false);
                                    LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                                }
                                updateUserList();
                                MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                                isCameraUpload = false;
                                cameraPresenter.destory();
                                rl_unity_views.setVisibility(View.GONE);
                                BemojiBuySubUtils.getInstance(this).setDestory();
                                finish();

                            } else {
                                if (from_type != null) {
                                    if (from_type.equals("edit")) {
                                        SendJsonEvent event = new SendJsonEvent();
                                        event.setSendJson("");
                                        EventBus.getDefault().post(event);
                                        if (!mIsChange) {
                                            Localuser localuser = new Localuser();
                                            localuser.setUserid(userID);
                                            localuser.setUserType("");
                                            localuser.setIssel(false);
                                            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                                        }
                                        updateUserList();
                                        MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                                        isCameraUpload = false;
                                        cameraPresenter.destory();
                                        rl_unity_views.setVisibility(View.GONE);
                                        BemojiBuySubUtils.getInstance(this).setDestory();
                                        finish();
                                    }
                                }
                            }
                        }
                        // Runs after the from_type branches, even when they already called
                        // finish(). It reloads the selected user's Character.json into Unity and
                        // deletes users whose type is "".
                        setMeJson();
                        updateUserList();
                        break;
                    case "Character Setup":
                        mIsChange = false;
                        UnityPlayer.UnitySendMessage("Top bar", "OnBack", "");
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Set when the home flow completes through message 9999. UNITY_WANT_BACK then skips its
     * cancel-and-finish logic.
     */
    private boolean isSucessState = false;
    /**
     * Handles only message 9999, the successful end of creation. Home posts SendHomeJsonEvent with
     * a non-empty payload; edit posts both SendJsonEvent and SendHomeJsonEvent with non-empty
     * payloads, unlike the "" of the cancel paths. Both then prune users with type "", cancel
     * Unity's download, close CacheActivity's screens and finish.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9999) {

                if (from_type != null) {
                    if (from_type.equals("home")) {
                        DipperStatisticsHelper.enterFunnelEndEvent("funnel_create_avatar");
                        cameraPresenter.destory();
                        isSucessState = true;
                        LogUtil.d("currentSceneName=====444444444");
                        SendHomeJsonEvent sendHomeJsonEvent = new SendHomeJsonEvent();
                        sendHomeJsonEvent.setSendJson("aaa");
                        EventBus.getDefault().post(sendHomeJsonEvent);
                        updateUserList();
                        MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                        isCameraUpload = false;
                        BemojiBuySubUtils.getInstance(CropActivity.this).setDestory();
                        CacheActivity.finishActivity();
                        finish();
                    } else {
                        if (from_type != null) {
                            if (from_type.equals("edit")) {
                                cameraPresenter.destory();
                                SendJsonEvent event = new SendJsonEvent();
                                event.setSendJson("aaa");
                                EventBus.getDefault().post(event);
                                SendHomeJsonEvent sendHomeJsonEvent = new SendHomeJsonEvent();
                                sendHomeJsonEvent.setSendJson("bbbb");
                                EventBus.getDefault().post(sendHomeJsonEvent);
                                updateUserList();
                                MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                                isCameraUpload = false;
                                BemojiBuySubUtils.getInstance(CropActivity.this).setDestory();
                                CacheActivity.finishActivity();
                                finish();
                            }
                        }
                    }
                }

            }
        }
    };

    private void initMainHandler() {
        // Main-thread dispatcher for the codes posted by the Unity callbacks, the presenter paths
        // and getSubView. Codes without a case are ignored.
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case UNITY_TOAST:
                        String toastText = (String) msg.obj;
                        ToastUtil.showNoNetworkToast(mContext, toastText);
                        break;
                    case CROP_HOME_GENDER:
                        // Sex Selection was reached with from_type set, which marks an upload in
                        // progress so download progress and the Character Setup chain are allowed
                        // to run.
                        isCameraUpload = true;
                        LogUtil.i("xxx", "没有订阅  ");
                        break;
                    case UNITY_WANT_BACK:
                        // With no completed creation: subscribers discard the draft, cancel the
                        // download and finish. Non-subscribers are put back on the black crop
                        // screen with the scan and edit buttons while Unity reloads Sex Selection.
                        LogUtil.d("currentSceneName=====11111111111");
                        isBackIndex = true;
                        rl_unity_views.setVisibility(View.INVISIBLE);
                        if (!isSucessState) {
                            if (from_type != null) {
                                if (from_type.equals("home")) {
                                    if (PreferenceManager.getInstance().getSubPurchase()) {
                                        LogUtil.d("currentSceneName=====33333333333");
                                        SendHomeJsonEvent sendHomeJsonEvent = new SendHomeJsonEvent();
                                        sendHomeJsonEvent.setSendJson("");
                                        EventBus.getDefault().post(sendHomeJsonEvent);
                                        if (!mIsChange) {
                                            Localuser localuser = new Localuser();
                                            localuser.setUserid(userID);
                                            localuser.setUserType("1");
                                            localuser.setIssel(false);
                                            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                                        }
                                        updateUserList();
                                        MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                                        cameraPresenter.destory();
                                        rel_crop_camera.setBackground(getResources().getDrawable(R.color.white));
                                        BemojiBuySubUtils.getInstance(CropActivity.this).setDestory();
                                        finish();
                                        CacheActivity.finishActivity();
                                    } else {
                                        rel_crop_camera.setBackground(getResources().getDrawable(R.color.black));
                                        rel_scan_sub.setEnabled(true);
                                        rel_crop.setVisibility(View.VISIBLE);
                                        rl_unity_views.setVisibility(View.INVISIBLE);
                                        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
                                        rel_background.setVisibility(View.VISIBLE);
                                        relEditSub.setVisibility(View.VISIBLE);
                                        rel_scan_sub.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (from_type != null) {
                                        if (from_type.equals("edit")) {
                                            if (PreferenceManager.getInstance().getSubPurchase()) {
                                                cameraPresenter.destory();
                                                SendJsonEvent event = new SendJsonEvent();
                                                event.setSendJson("");
                                                EventBus.getDefault().post(event);
                                                if (!mIsChange) {
                                                    Localuser localuser = new Localuser();
                                                    localuser.setUserid(userID);
                                                    localuser.setUserType("");
                                                    localuser.setIssel(false);
                                                    LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                                                }
                                                updateUserList();
                                                MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                                                BemojiBuySubUtils.getInstance(CropActivity.this).setDestory();
                                                finish();
                                            } else {
                                                rel_crop_camera.setBackground(getResources().getDrawable(R.color.black));
                                                rel_scan_sub.setEnabled(true);
                                                rel_crop.setVisibility(View.VISIBLE);
                                                rl_unity_views.setVisibility(View.INVISIBLE);
                                                MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
                                                rel_background.setVisibility(View.VISIBLE);
                                                relEditSub.setVisibility(View.VISIBLE);
                                                rel_scan_sub.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        isBackIndex = true;
                        break;
                    case SHOW_LOCK_DIALOG:
                        // Only lock types "4", "3" and "1" open something. Other values, such as
                        // the "10" and "11" used for analytics, leave the screen unchanged.
                        if (lockType.equalsIgnoreCase("4")) {
                            String type = suitFeatureType == 7 ? "suit" : "character";
                            if (DevUtil.isFastClick()) {
                                PageJumpUtil.jumpSubActivity(CropActivity.this, type, "");
                            }
                        } else if (lockType.equalsIgnoreCase("3")) {
                            openAdsDialog();
                        } else if (lockType.equalsIgnoreCase("1")) {
                            openInviteFriend();
                        }
                        break;
                    case RESET_HOME_FRAGMENT:
                        // Only for a reported change. It clears the photo-booth caches and
                        // stickers, saves userID as the selected user of type "1", and points
                        // Unity at that user's folder. It sets the sex preference from
                        // Character.json, reloads the selected user into Unity and finishes
                        // through message 9999.
                        if (mIsChange) {
                            Localuser localuser = new Localuser();
                            LogUtil.e("userID===" + userID);
                            Constant.SELECT_UNITY_ACTION = 2;
                            updatePhtotBooth();
                            localuser.setUserid(userID);
                            localuser.setIssel(true);
                            localuser.setUserType("1");
                            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                            unityclass unityHelper = new unityclass(mContext, mUnityPlayer);
                            BundlePathManager pathManager = new BundlePathManager();
                            unityHelper.SetCurrentUserInfoFolder(pathManager.getUserInfoJsonPath(userID));
                            String characterPath = pathManager.getUserInfoJsonPath(userID) + "/Character.json";
                            String characterJson = getJson(characterPath);
                            if (characterJson != null && !characterJson.equals("")) {
                                // A plain substring test on the raw JSON text: any occurrence of
                                // "female" stores "2", and otherwise "1" is stored. An empty or
                                // unreadable file leaves the preference unchanged.
                                if (characterJson.contains("female")) {
                                    SharedPreferencesUtil.share().save(Constant.getSex(), "2");
                                } else {
                                    SharedPreferencesUtil.share().save(Constant.getSex(), "1");
                                }
                            }
                            changeUser(0, false);
                            rel_crop_camera.setBackground(getResources().getDrawable(R.color.white));
                            mHandler.sendEmptyMessage(9999);
                        }
                        break;
                    case BEMOJI_SELECT_UNITY_DIALOG:
                        // The JSON from unityCallNativeShowSubDialog describes which subscription
                        // panel to build.
                        String json = (String) msg.obj;
                        getSubView(json);
                        break;
                    case RESER_HEAD_TITLE:
                        // Character Setup has loaded: shows the Unity view on a white background
                        // and closes the spinner.
                        LogUtil.e("CropActivity", "xxxxxxx:===rl_unity_views==mIsFirstInApp  " + isCameraUpload);
                        rl_unity_views.setVisibility(View.VISIBLE);
                        rel_crop_camera.setBackground(getResources().getDrawable(R.color.white));
                        hud.dismiss();
                        break;
                    case UNITY_LOADSCENE_COMPLETE:
                        // Swaps the crop layer for the Unity view only while Unity owns back
                        // handling and the scene is neither Home nor Sex Selection.
                        LogUtil.d("load_scene_com osbakindex" + isBackIndex);
                        if (!isBackIndex) {
                            if (!currentSceneName.equalsIgnoreCase("Home")
                                    && !currentSceneName.equalsIgnoreCase("Sex Selection")) {
                                changeView();
                                LogUtil.d("load_scene_com osbakindex" + isBackIndex);
                            }
                        }
                        break;
                    case UNITY_DOWN_STATUS:
                        // Two chained 200 ms delays. The first points Unity at camera_json and
                        // sends json_path, changeUser and shouldShowCloth. The second clears
                        // queued tasks and loads Character Setup. isCameraUpload is checked before
                        // each step, so clearing it in onResume or a back path stops the chain.
                        LogUtil.e("CropActivity", "xxxxxxx:===isCameraUpload" + isCameraUpload + "mIsFirstInApp  " + mIsFirstInApp);
                        if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (isCameraUpload) {
                                        new unityclass(mContext, mUnityPlayer).SetCurrentUserInfoFolder(camera_json);
                                        MyUnityPlayer.UnitySendMessage("home", "SendJson", json_path);
                                        MyUnityPlayer.UnitySendMessage("StickerRender", "changeUser", "");
                                        MyUnityPlayer.UnitySendMessage("home", "shouldShowCloth", "1");
                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            public void run() {
                                                LogUtil.e("CropActivity", "xxxxxxx:===isCameraUpload==加载当前的view==isCameraUpload" + isCameraUpload);
                                                if (isCameraUpload) {
                                                    UnityPlayer.UnitySendMessage("home", "SetLoadParam", "");
                                                    BoomojiTaskManager.getInstance().clearAllTask();
                                                    isBackIndex = false;
                                                    UnityPlayer.UnitySendMessage("home", "LoadScene", "Character Setup");
                                                }
                                            }
                                        }, 200);

                                    }
                                }
                            }, 200);
                        }
                        break;
                    case UNITY_SETUPCOMPLETE:
                        break;
                    case UPDATA_USER_AVATAR:
                        String path = (String) msg.obj;
                        break;
                    case UNITY_LOADSCENE_RATE_DIALOG:
                        BemojiUnityRateDialog unityRateDialog = BemojiUnityRateDialog.newInstance("rate us");
                        unityRateDialog.show(getFragmentManager(),"OK");
                        break;
                    case UNITY_DOWNLOAD_PROCESS:
                        // The Integer in obj is unboxed by the cast. Values below 100 show the
                        // spinner and 100 or more does nothing here; dismissal happens in other
                        // cases.
                        int progress = (int) msg.obj;
                        if (progress < 100) {
                            hud.show();
                        }
                        break;
                    case UNITY_DOWN_FAILURE:
                        // Shows the network toast, replaces the loading animation with the retry
                        // panel, and leaves the screen open for the retry button.
                        ToastUtil.showNoNetworkToast(mContext, mContext.getString(R.string.s_common_network_disconnected));
                        rl_loading_retry.setVisibility(View.VISIBLE);
                        image_camera.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }
        };

    }

    /**
     * The dialog reports the user's choice back through openInvite, which sends the SMS and counts
     * it.
     */
    private void openInviteFriend() {
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.setActionCallBlack(CropActivity.this);
        openInviteDialog.show(getFragmentManager(), "OK");
    }

    /**
     * The manual path taken from the edit button without an upload. Home reuses the crop user id,
     * deletes its Character.json and saves it with type "1". Other flows create a new
     * "bemoji"-plus-milliseconds user with type "". Gender 0 then presses Unity's male button and
     * 1 the female button; any other value shows nothing and sends nothing.
     */
    private void selelctGender() {
        if (from_type != null && from_type.equals("home")) {
            BundlePathManager pathManager = new BundlePathManager();
            isCameraUpload = false;
            userID = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getCropUserId();
            camera_json = pathManager.getUserInfoJsonPath(userID);
            LogUtil.d(" jsonPath==新建捏人形象=loads= camera_json " + camera_json);
            String character_path = pathManager.getUserInfoJsonPath(userID) + "/Character.json";

            File json_path = new File(camera_json);
            File character_file = new File(character_path);


            if (json_path.exists()) {
                // File.delete removes a directory only when it is empty; a folder with files stays
                // in place, and removing Character.json below is what resets the character.
                json_path.delete();
                json_path.mkdirs();
            } else {
                json_path.mkdirs();
            }
            if (character_file.exists()) {
                character_file.delete();
            }
            LogUtil.d("xxx", " jsonPath==新建捏人形象==home过来的==   " + userID);
            Localuser localuser = new Localuser();
            localuser.setUserid(userID);
            localuser.setIssel(false);
            localuser.setUserType("1");
            LocalUserManage.newInstance(CropActivity.this).updateUser(localuser);
            unityclass unityHelper = new unityclass(mContext, mUnityPlayer);
            unityHelper.SetCurrentUserInfoFolder(camera_json);
        } else {
            isCameraUpload = false;
            String taskId = "bemoji" + System.currentTimeMillis();
            userID = taskId;
            BundlePathManager pathManager = new BundlePathManager();
            camera_json = pathManager.getUserInfoJsonPath(userID);
            unityclass unityHelper = new unityclass(mContext, mUnityPlayer);
            unityHelper.SetCurrentUserInfoFolder(camera_json);
            LogUtil.d(" jsonPath==新建捏人形象==  " + camera_json);
            LogUtil.i("xxx", "1、连接的消息=taskid==camera_json" + camera_json);
            File json_path = new File(camera_json);
            if (json_path.exists()) {
                //如果存在 清空文件夹
                json_path.delete();
                json_path.mkdirs();
            } else {
                //如果不存在 创建文件夹
                json_path.mkdirs();
            }
            LogUtil.d(" jsonPath==新建捏人形象==  " + userID);
            Localuser localuser = new Localuser();
            localuser.setUserid(userID);
            localuser.setIssel(false);
            localuser.setUserType("");
            // insertUser here, rather than updateUser, because the timestamp id is new. Its empty
            // type makes updateUserList delete it on the cancel paths.
            LocalUserManage.newInstance(CropActivity.this).insertUser(localuser);
            unityHelper = new unityclass(mContext, mUnityPlayer);
            unityHelper.SetCurrentUserInfoFolder(camera_json);
        }
        LogUtil.d("xxx", " 主动捏人==主动=loads= user_json_id " + camera_json);
        switch (gender) {
            case 0:
                hud.show();
                UnityPlayer.UnitySendMessage("Canvas", "OnClickMale", "");
                break;
            case 1:
                hud.show();
                UnityPlayer.UnitySendMessage("Canvas", "OnClickFemale", "");
                break;
            default:
                break;
        }
    }

    /**
     * The fast-click guard keeps a double tap from opening two dialogs; the choice comes back
     * through openAds.
     */
    private void openAdsDialog() {
        if (DevUtil.isFastClick()) {
            openAdsDialog = OpenAdsDialog.newInstance(0);
            openAdsDialog.setActionCallBlack(CropActivity.this);
            openAdsDialog.show(getFragmentManager(), "OK");
        }
    }

    @Override
    public void updateSub(int updateType) {
        String type = "";

        if (updateType == 1) {
            type = "suit";
        } else if (updateType == 0) {
            type = "character";
        } else if (updateType == 2){
            type = "avatar";
        }
        if (DevUtil.isFastClick()) {
            PageJumpUtil.jumpSubActivity(CropActivity.this, type,"");
        }
    }


    /**
     * Hides the spinner and replaces the black crop layer with the Unity view.
     */
    private void changeView() {
        hud.dismiss();
        rl_unity_views.setVisibility(View.VISIBLE);
        rel_crop.setVisibility(View.GONE);
    }

    /**
     * Decodes the file, rotates it by degree with a filtered Matrix and writes it as a JPEG of
     * quality 100 to a fixed "rotate.jpg" under AppUtil's "banner/" directory. Each call
     * overwrites the last result. Example: 90 degrees on 4000x3000 gives 3000x4000. It returns
     * null when the file cannot be decoded.
     */
    private String rotateIamge(String path) throws IOException {
        Bitmap bm = BitmapFactory.decodeFile(path);
        if (bm == null) {
            return null;
        }
        int bm_W = bm.getWidth();
        int bm_h = bm.getHeight();

        Matrix matrix = new Matrix();
        matrix.postRotate(Float.valueOf(degree));
        Bitmap bmp = Bitmap.createBitmap(bm, 0, 0, bm_W, bm_h, matrix, true);
        String savePath = "";

        savePath = AppUtil.getFileOrDir("banner/");
        String fileName = savePath + "rotate.jpg";
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdir();
        }
        File copyFile = new File(fileName);
        if (copyFile.exists()) {
            copyFile.delete();
            copyFile.createNewFile();
        } else {
            copyFile.createNewFile();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            FileOutputStream fos = new FileOutputStream(new File(fileName));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both bitmaps are recycled even if the write failed; the path is returned either way.
            bm.recycle();
            bmp.recycle();
        }

        return fileName;
    }


    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        sendUnitySubLock();
        if (currentSceneName.equalsIgnoreCase("Character Setup")) {
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    LogUtil.e("show lock dialogrefresh unity");

                    MyUnityPlayer.UnitySendMessage("Top bar", "UpdateCurrentFeatureData", "");
                    MyUnityPlayer.UnitySendMessage("Top bar", "UpdateCurrentSuitData", "");
                }
            }, 200);
        }


        LogUtil.d("xxxxxx" + isCameraUpload);
        if (!isCameraUpload) {
            if (!currentSceneName.equalsIgnoreCase("Sex Selection")) {
                if (!currentSceneName.equalsIgnoreCase("Character Setup")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
                        }
                    }, 200);
                }
            }
        }
        // A spinner still showing on return means work was left waiting. During an upload this
        // counts as a cancel: the draft user is reset, the download cancelled and the screen
        // closed. Otherwise the spinner is closed and Sex Selection reloaded.
        if (hud.isShowing()) {
            if (isCameraUpload) {
                hud.dismiss();
                isCameraUpload = false;
                if (from_type != null && from_type.equals("home")) {
                    cameraPresenter.destory();
                    Localuser localuser = new Localuser();
                    localuser.setUserid(userID);
                    localuser.setUserType("1");
                    localuser.setIssel(false);
                    LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                    MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                    BemojiBuySubUtils.getInstance(this).setDestory();
                    finish();

                } else {
                    cameraPresenter.destory();
                    Localuser localuser = new Localuser();
                    localuser.setUserid(userID);
                    localuser.setUserType("");
                    localuser.setIssel(false);
                    LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                    MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                    BemojiBuySubUtils.getInstance(this).setDestory();
                    finish();

                }
            } else {
                hud.dismiss();
                MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("xxxxxx== isAppOnForeground()" + isAppOnForeground());
    }

    private void loadGetMoreFriend(SimpleDraweeView simpleDraweeView) {
        ivBackground.setVisibility(View.INVISIBLE);
        try {
            simpleDraweeView.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse("res://" + getPackageName() + "/" + R.raw.loading_more);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
            simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request)
                    .setAutoPlayAnimations(true).build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraPresenter.destory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Unity player depends on the host activity to forward pause and resume, focus, memory
        // and configuration events; the overrides below do only that forwarding.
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
        // Only TRIM_MEMORY_RUNNING_CRITICAL is forwarded; lower trim levels are passed to super
        // and nothing else.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1021:
                int count = PreferenceManager.getInstance().getVideoInvite(lockFeatureId);
                if (count >= 2) {
                    UnityPlayer.UnitySendMessage("Top bar", "InviteUnlockCallback", lockFeatureId);
                }
                break;
            case 1009:
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    if (!currentSceneName.equalsIgnoreCase("Character Setup")) {
                        rel_background.setVisibility(View.GONE);
                        rel_scan_sub.setVisibility(View.GONE);
                        relEditSub.setVisibility(View.GONE);
                        loadGetMoreFriend(image_camera);
                        // A fresh uploadType, so only this re-upload's result is accepted by
                        // showDownLoadSucess.
                        uploadType = System.currentTimeMillis();
                        initUnity();
                        LogUtil.i("xxx", "mModel.file_path()==xx ==uploadType==111  " + uploadType);
                        cameraPresenter.uploadPhoto(file_path, gender, uploadType);
                    }

                } else {
                    if (!currentSceneName.equalsIgnoreCase("Character Setup")) {
                        if (!currentSceneName.equalsIgnoreCase("Character Setup")) {
                            MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
                        }

                        rel_scan_sub.setVisibility(View.VISIBLE);
                        relEditSub.setVisibility(View.VISIBLE);
                        // Only logs 64 dp converted to pixels; the edit button's 200 ms delayed
                        // pulse below is the visible change.
                        getScanSubTrans(this);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                getEmail(CropActivity.this);
                            }
                        }, 200);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }


    }

    private void getScanSubTrans(Context getActivity) {
        // Logs the pixel size of 64 dp for this display and returns without moving any view.
        LogUtil.d("移动距离==" + DevUtil.dip2px(this, 64));
    }

    // Pulses the edit button a few times to draw attention to it.
    public void getEmail(Context getActivity) {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(200);
        animation.setRepeatMode(Animation.REVERSE);
        // REVERSE with repeat count 3 gives four 200 ms passes: grow, shrink, grow, shrink. The
        // button ends at its normal size.
        animation.setRepeatCount(3);
        relEditSub.startAnimation(animation);
    }

    @Override
    public void showDownLoadSucess(String json, long mType) {
        LogUtil.i("xxx", " jsonPath==xxxx==loads ==mType " + mType);
        if (uploadType == mType) {
            isCameraUpload = true;
            LogUtil.d(" jsonPath==新建捏人形象==loads ==图片识别成功 " + camera_json);
            BundlePathManager pathManager = new BundlePathManager();
            if (from_type != null && from_type.equals("home")) {
                userID = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getCropUserId();
                LogUtil.d(" jsonPath==新建捏人形象=loads= userID " + userID);
                camera_json = pathManager.getUserInfoJsonPath(userID);
                unityclass unityHelper = new unityclass(mContext, mUnityPlayer);
                unityHelper.SetCurrentUserInfoFolder(camera_json);
                LogUtil.d(" jsonPath==新建捏人形象=loads= camera_json " + camera_json);
                String character_path = pathManager.getUserInfoJsonPath(userID) + "/Character.json";

                File json_path = new File(camera_json);
                File character_file = new File(character_path);


                if (json_path.exists()) {
                    json_path.delete();
                    json_path.mkdirs();
                } else {
                    json_path.mkdirs();
                }
                if (character_file.exists()) {
                    character_file.delete();
                }
                LogUtil.d(" jsonPath==新建捏人形象==home过来的==   " + userID);
                Localuser localuser = new Localuser();
                localuser.setUserid(userID);
                localuser.setIssel(false);
                localuser.setUserType("1");
                LocalUserManage.newInstance(CropActivity.this).updateUser(localuser);
            } else {
                //主动捏人
                String taskId = "bemoji" + System.currentTimeMillis();
                userID = taskId;
                camera_json = pathManager.getUserInfoJsonPath(userID);
                unityclass unityHelper = new unityclass(mContext, mUnityPlayer);
                unityHelper.SetCurrentUserInfoFolder(camera_json);
                LogUtil.d(" jsonPath==新建捏人形象==  " + camera_json);
                LogUtil.i("xxx", "1、连接的消息=taskid==camera_json" + camera_json);
                File json_path = new File(camera_json);
                if (json_path.exists()) {
                    //如果存在 清空文件夹
                    json_path.delete();
                    json_path.mkdirs();
                } else {
                    //如果不存在 创建文件夹
                    json_path.mkdirs();
                }
                LogUtil.d(" jsonPath==新建捏人形象==  " + userID);
                Localuser localuser = new Localuser();
                localuser.setUserid(userID);
                localuser.setIssel(false);
                localuser.setUserType("");
                LocalUserManage.newInstance(CropActivity.this).insertUser(localuser);

            }
            // Assigns the json_path field, not the File locals of the branches above.
            // UNITY_DOWN_STATUS later sends this field to Unity.
            json_path = camera_json + "/Character.json";
            try {
                // A write failure is only logged; Unity is still told to load the path below.
                BemojiFileUtils.writeToFile(json_path, json);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.i("xxx", "1、连接的消息===读写文件失败=" + e.getMessage());
            }
            LogUtil.i("xxx", "1、连接的消息===selectFriendData" + "  ==加载=" + json_path);
            MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
            MyUnityPlayer.UnitySendMessage("home", "SendJson", json_path);
            mIsFirstInApp = true;
        }
    }

    @Override
    public void showUploadSucess(String json) {

    }

    /**
     * Only shows a toast on the UI thread; the screen stays open with its loading animation.
     */
    private void readGalleryError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CropActivity.this, "Something wrong happened when read gallery.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void beginDetect() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Runs on the UI thread after detection succeeds. The file is rotated when degree is above 0,
     * then compressed when larger than 512000 bytes (500 KB). Example: an unrotated 800 KB photo
     * becomes banner/temp123.jpg aimed at 500 KB. Subscribers upload right away; others see the
     * subscribe background after 1.5 s.
     */
    private void showResult(final Bitmap bitmap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(CropActivity.this).load(new File(mModel.getImgPath())).apply(requestOptions).into(ivCropDo);
                String pathICon = mModel.getImgPath();
                String path = file_path;
                // Reset to 0 so no pending result matches until a new upload sets a fresh stamp
                // below.
                uploadType = 0;
                if (degree > 0) {
                    LogUtil.d("旋转前的路径为:xx   befor_path=" + mModel.getImgPath());
                    try {
                        path = rotateIamge(mModel.getImgPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        path = mModel.getImgPath();
                    }
                    LogUtil.d("旋转后的路径为:afater_path=xx " + path);
                    LogUtil.d("mModel.getImgPath()==xx  " + new File(pathICon).length());
                    // 512000 bytes is 500 * 1024, the same bound compressBitmap is asked to reach.
                    if (new File(path).length() > 512000) {
                        path = compressBitmap(path, 500);//压缩
                    }
                } else {
                    if (new File(mModel.getImgPath()).length() > 512000) {
                        path = compressBitmap(mModel.getImgPath(), 500);//压缩
                    } else {
                        path = mModel.getImgPath();
                    }
                }
                // Kept so onActivityResult can upload this prepared file after a purchase.
                file_path = path;
                LogUtil.d("mModel.getImgPath()==xx上传  " + new File(path).length() + "文件路径" + path);

                if (PreferenceManager.getInstance().getSubPurchase()) {
                    uploadType = System.currentTimeMillis();
                    LogUtil.i("xxx", "mModel.file_path()==xx ==uploadType==00  " + uploadType);
                    cameraPresenter.uploadPhoto(path, gender, uploadType);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (DevUtil.isFastClick()) {
                                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.camera.crop.CropActivity")) {
                                    rel_background.setVisibility(View.VISIBLE);
                                    image_camera.setVisibility(View.INVISIBLE);
                                    relEditSub.setVisibility(View.GONE);
                                    if (from_type != null) {
                                        if (from_type.equals("home")) {
                                        }
                                    }
                                }

                            }
                        }
                    }, 1500);

                }
            }
        });
    }

    //上传失败
    private void showError() {
        // Detection gave no bitmap: returns RESULT_OK with an empty SendJsonEvent, cancels Unity's
        // download and closes the screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CropActivity.this.setResult(RESULT_OK);
                SendJsonEvent sendJsonEvent = new SendJsonEvent();
                sendJsonEvent.setSendJson("");
                EventBus.getDefault().post(sendJsonEvent);
                MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                isCameraUpload = false;
                cameraPresenter.destory();
                BemojiBuySubUtils.getInstance(CropActivity.this).setDestory();
                finish();
            }
        });
    }

    @Override
    public void showUploadError(final int code, String msg, String errorType, long mType) {
        switch (code) {
            case 0:
                CropActivity.this.setResult(RESULT_OK);
                SendJsonEvent sendJsonEvent = new SendJsonEvent();
                sendJsonEvent.setSendJson("");
                EventBus.getDefault().post(sendJsonEvent);
                MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                isCameraUpload = false;
                cameraPresenter.destory();
                BemojiBuySubUtils.getInstance(CropActivity.this).setDestory();
                finish();
                break;
            case 1:
                CropActivity.this.setResult(RESULT_OK);
                SendJsonEvent sendJsonEvent2 = new SendJsonEvent();
                sendJsonEvent2.setSendJson("");
                EventBus.getDefault().post(sendJsonEvent2);
                MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                isCameraUpload = false;
                cameraPresenter.destory();
                BemojiBuySubUtils.getInstance(CropActivity.this).setDestory();
                finish();
                break;
            case 2:
                CropActivity.this.setResult(RESULT_OK);
                SendJsonEvent sendJsonEvent3 = new SendJsonEvent();
                sendJsonEvent3.setSendJson("");
                EventBus.getDefault().post(sendJsonEvent3);
                MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                isCameraUpload = false;
                cameraPresenter.destory();
                BemojiBuySubUtils.getInstance(CropActivity.this).setDestory();
                finish();
                break;
            case 3:
                CropActivity.this.setResult(RESULT_OK);
                SendJsonEvent sendJsonEvent4 = new SendJsonEvent();
                sendJsonEvent4.setSendJson("");
                EventBus.getDefault().post(sendJsonEvent4);
                MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                isCameraUpload = false;
                cameraPresenter.destory();
                BemojiBuySubUtils.getInstance(CropActivity.this).setDestory();
                finish();
                break;
        }
    }

    @Override
    public void getMojiError(final int code, final String failure) {
        rl_loading_retry.setVisibility(View.VISIBLE);
        image_camera.setVisibility(View.INVISIBLE);
    }

    @OnClick({2131296694, 2131296924, 2131297013, 2131296956})
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaves the flow: posts an empty SendJsonEvent, stops the presenter and cancels
            // Unity's download. The user is saved with type "1" in the home flow and "" otherwise.
            case R.id.iv_back:
                if (DevUtil.isFastClick()) {
                    SendJsonEvent sendJsonEvent = new SendJsonEvent();
                    sendJsonEvent.setSendJson("");
                    EventBus.getDefault().post(sendJsonEvent);
                    cameraPresenter.destory();
                    Localuser localuser = new Localuser();
                    localuser.setUserid(userID);
                    localuser.setUserType(from_type != null && from_type.equals("home") ? "1" : "");
                    LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                    MyUnityPlayer.UnitySendMessage("home", "CancalRequestDownLoad", "");
                    isCameraUpload = false;
                    BemojiBuySubUtils.getInstance(this).setDestory();
                    finish();
                }
                break;
            // Re-uploads the original image path, not the prepared file_path, under a fresh
            // uploadType, and shows the loading animation again.
            case R.id.rl_loading_retry:
                if (DevUtil.isFastClick()) {
                    rl_loading_retry.setVisibility(View.INVISIBLE);
                    uploadType = System.currentTimeMillis();
                    LogUtil.d("mModel.file_path()==xx ==uploadType==22222  " + uploadType + "from_type==" + from_type);
                    cameraPresenter.uploadPhoto(mModel.getImgPath(), gender, uploadType);
                    loadGetMoreFriend(image_camera);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The edit button starts manual creation through selelctGender. The scan button opens the
     * subscription page with type "pta". Both are guarded against fast repeat taps.
     */
    private void initSub() {
        relEditSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevUtil.isFastClick()) {
                    if (from_type != null) {
                        if (from_type.equals("home")) {
                        }
                    }
                    selelctGender();
                }
            }
        });
        rel_scan_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevUtil.isFastClick()) {
                    if (from_type != null) {
                        if (from_type.equals("home")) {

                        }
                    }
                    PageJumpUtil.jumpSubActivity(CropActivity.this, "pta","");

                }
            }
        });
    }

    /**
     * 压缩图片
     *
     * @param path
     * @return
     */
    public static String compressImageUpload(String path) {
        // Keeps the part after the last '/', so "/a/b/photo.jpg" becomes "photo.jpg" under the
        // external laopai/ directory.
        return saveMyBitmap(path.substring(path.lastIndexOf("/") + 1), getImage(path));
    }

    /**
     * 将图片保存到本地
     * 根据文件名和Bitmap生产文件
     *
     * @param bitName 图片文件名称
     * @param mBitmap 图片Bitmap
     * @return 处理后文件的绝对路径
     */
    private static String saveMyBitmap(String bitName, Bitmap mBitmap) {
        // mkdir creates only the last level. An IOException is only logged and the path is
        // returned anyway. PNG is lossless, so the quality argument 100 has no effect.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/laopai/";
        String path = dir + bitName;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File f = new File(path);
        try {
            f.createNewFile();
            FileOutputStream fOut = new FileOutputStream(f);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * 根据路径获得突破并压缩返回bitmap用于显示
     *
     * @param imagePath
     * @return
     */
    private static Bitmap getImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 此时返回bm为空
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        //设置缩放比例
        int w = options.outWidth;
        int h = options.outHeight;
        int sampleSize = 1;
        // Only the longer side is checked. Landscape images are held to 480 wide and portrait
        // images to 800 high. Example: 1920x1080 gives sampleSize = 4, and 1080x1920 gives sampleSize = 2. A
        // square image (w == h) is never down-sampled.
        if (w > h && w > 480) {
            sampleSize = (int) (options.outWidth / (float) 480);
        } else if (w < h && h > 800) {
            sampleSize = (int) (options.outHeight / (float) 800);
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        // The decoder rounds inSampleSize down to a power of two, so a computed 3 decodes at half
        // size.
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        bitmap = compressImage(bitmap);
        return bitmap;
    }

    /**
     * 质量压缩
     *
     * @param image
     * @return
     */
    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        int options = 90;

        // The quality-100 output is measured first; each loop pass then encodes at options and
        // lowers it by 10, trying 90, 80, 70 and so on. Integer division means 102399 bytes counts
        // as 99 KB and stops the loop.
        LogUtil.d("xx  ==mModel.getImgPath()======" + baos.toByteArray().length / 1024);
        //循环判断如果压缩后图片是否大于100kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把ByteArrayInputStream数据生成图片
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Removes the laopai/ tree that saveMyBitmap writes into.
     */
    public static void deleteCacheFile() {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/laopai/";
        RecursionDeleteFile(new File(dir));
    }

    /**
     * Depth-first: children go before their directory, because a directory is deleted only when
     * empty. A path that is neither a file nor a directory, such as a missing one, is left alone.
     */
    private static void RecursionDeleteFile(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                RecursionDeleteFile(f);
            }
            file.delete();
        }
    }

    public static void compressBmpToFile(Bitmap bmp, String filePath) {
        File file = new File(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encode is at 80, and each retry lowers quality by 10 before encoding, trying
        // 70, 60 and so on until the output is 100 KB or less.
        int options = 80;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);

        //循环判断如果压缩后图片是否大于100kb，大于继续压缩
        while (baos.toByteArray().length / 1024 > 100) {
            //重置baos，清空baos
            baos.reset();
            //每次都减少10
            options -= 10;
            //这里压缩options%，把压缩后的数据存放到baos中
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩图片
     *
     * @param filePath
     * @return
     */
    public String compressBitmap(String filePath, int targetSize) {
        String saveBitmapPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/banner/";
        String fileName = saveBitmapPath + "temp123.jpg";

        File file = new File(saveBitmapPath);
        if (!file.exists()) {
            file.mkdir();
        }
        File copyFile = new File(fileName);
        if (copyFile.exists()) {
            copyFile.delete();
        }
        LogUtil.i(TAG, "图片处理开始..");
        Bitmap bmp;

        bmp = compressByResolution(filePath, 1024, 720);//先压缩分辨率
        if (bmp == null) {
            LogUtil.i(TAG, "bitmap 为空");
            return "";
        }


        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        LogUtil.i(TAG, "图片分辨率压缩后：" + baos.toByteArray().length / 1024 + "KB");


        // Lower the quality until the result fits within targetSize KB
        while (baos.toByteArray().length > targetSize * 1024) {
            // The step depends on the current size. Example: 1600 KB at quality 100 drops by 60 to
            // 40; if that gives 700 KB it drops by 20 to 20; 450 KB would then drop by 10.
            int subtractSize = setSubstractSize(baos.toByteArray().length / 1024);
            baos.reset();//清空baos

            options -= subtractSize;

            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩%，把压缩后的数据存放到baos中
            LogUtil.i(TAG, "图片压缩后：" + baos.toByteArray().length / 1024 + "KB");

        }
        LogUtil.i(TAG, "图片处理完成!" + baos.toByteArray().length / 1024 + "KB");

        try {
            FileOutputStream fos = new FileOutputStream(new File(fileName));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (bmp != null) {
            bmp.recycle();
        }
        return fileName;
    }

    private static Bitmap compressByResolution(String filePath, int targetWidth, int targetHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Example: 4000x3000 against 1024x720 gives ratios 3 and 4. The smaller, 3, is rounded by
        // the decoder to 2, giving 2000x1500. A file the bounds pass cannot read reports -1 sizes
        // and ends at 1.
        int widthRatio = width / targetWidth;
        int heightRatio = height / targetHeight;
        int sampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;//设置inSampleSize的原则是取widthRaio和heightRatio中的较小值，这样才能保证分辨率压缩的结果能完全加载出来。
        if (sampleSize < 1) {
            sampleSize = 1;
        }

        LogUtil.i(TAG, "图片分辨率压缩比例：" + sampleSize);

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }


    /**
     * Reads a UTF-8 text file into one string, dropping line breaks.
     *
     * @param fileName
     * @return
     */
    private String getJson(String fileName) {
        // Lines are joined with no separator. A missing or unreadable file is only logged and
        // yields an empty string, which RESET_HOME_FRAGMENT treats as nothing to read.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
            bf = new BufferedReader(inputStreamReader);


            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();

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
        return stringBuilder.toString();
    }

    private void updatePhtotBooth() {
        // The blanking runs on an io thread. The observer ignores every event, so failures are
        // neither reported nor retried.
        Observable.create(new ObservableOnSubscribe<List<BoomojiList>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BoomojiList>> emitter) throws Exception {
                List<PhotoBoothModel> modelList = boomojiBox.getAll();
                for (PhotoBoothModel model : modelList) {
                    model.setFirstSequencePath("");
                    boomojiBox.put(model);
                }
                List<PhotoBoothItemModel> itemModelList = boomojiPhotoBox.getAll();
                for (PhotoBoothItemModel model : itemModelList) {
                    model.setFirstSequencePath("");
                    boomojiPhotoBox.put(model);
                }
            }


        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BoomojiList>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(List<BoomojiList> datas) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Runs right after subscribe returns, on the calling thread, without waiting for the io
        // work above.
        StickerProviderDelegate delegate = new StickerProviderDelegate();
        delegate.deleteStickerGifs(BooMojiApplication.getAppContext());
        BemojiDbManager.newInstance(this).deleteAllSticker();
    }

    /**
     * The local camera_json shadows the field, so this points Unity at the selected user's folder
     * without changing the field.
     */
    private void setMeJson() {
        BundlePathManager pathManager = new BundlePathManager();
        LogUtil.d("当前显示的场景是那个==当前的json 地址=" + LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
        String camera_json = pathManager.getUserInfoJsonPath(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
        unityclass unityHelper = new unityclass(mContext, mUnityPlayer);
        unityHelper.SetCurrentUserInfoFolder(camera_json);
        String json_path = camera_json + "/Character.json";
        MyUnityPlayer.UnitySendMessage("home", "SendJson", json_path);
    }

    /**
     * Collects users whose type is "" in one pass and deletes them in a second, after the scan has
     * finished.
     */
    private void updateUserList() {
        List<Localuser> userList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        List<Localuser> deleteuUserList = new ArrayList<>();
        for (Localuser localuser : userList) {
            if (localuser.getUserType().equals("")) {
                deleteuUserList.add(localuser);
            }
        }
        if (deleteuUserList.size() > 0) {
            for (Localuser localuser : deleteuUserList) {
                LocalUserManage.newInstance(BooMojiApplication.getAppContext()).deleteUser(localuser);
            }
        }
    }

    private void sendUnitySubLock() {
        // Sends "1" to Unity when subscribed and "0" otherwise. The watermark status is "1" only
        // when the stored string equals "1" ignoring case; a null or other value sends "0".
        boolean isHa = PreferenceManager.getInstance().getSubPurchase();
        String lock = "0";
        if (isHa) {
            lock = "1";
        }
        LocalData data = BooMojiApplication.getLocalData();
        String status = data.getString(LocalData.WATERMASKSTATUS);
        if (mUnityPlayer != null) {
            unityclass unityHelper = new unityclass(mContext, mUnityPlayer);
            unityHelper.SetBooStatus(lock);
           if("1".equalsIgnoreCase(status)){
               unitysticker.getInstance().SetWaterMaskStatus("1");
           }else{
               unitysticker.getInstance().SetWaterMaskStatus("0");
           }
        }
    }
    /**
     * Both parameters are only logged. It loads the selected user from LocalUserUtils.getUserId(),
     * not the userID field, into Unity.
     */
    private void changeUser(int currentScenarioType, boolean isNewPhoto) {

        LogUtil.e("vr film adpter" + currentScenarioType);
        String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        BundlePathManager pathManager = new BundlePathManager();
        unityclass unityHelper = new unityclass(mContext, mUnityPlayer);
        String json_path = pathManager.getUserInfoJsonPath(userId);
        unityHelper.SetCurrentUserInfoFolder(json_path);
        MyUnityPlayer.UnitySendMessage("home", "SendJson", json_path);

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void buySubSucess(String productId) {
        rel_sub_view.removeAllViews();
        closePlay(rel_sub_view);
        rel_sub_view.setVisibility(View.GONE);
        homeUnitySubFragment = null;
        rel_sub_view.setClickable(false);
        rel_sub_view.setFocusable(false);
        if (productId.equalsIgnoreCase("com.telmetia.bemoji.subscription.weekly.a.01")) {
            DipperStatisticsHelper.enterUnitySucessSubEvent("w_0d_999_s2_a_success");
        } else if(productId.equalsIgnoreCase("com.telmetia.bemoji.subscription.yearly.a.01")){
            DipperStatisticsHelper.enterUnitySucessSubEvent("y_3d_5999_s2_a_success");
        }
        sendUnitySubLock();
    }

    @Override
    public void buySubFail(String productId) {

    }


    /**
     * Moves the panel 800 px up to its place over 10 ms; fillAfter keeps it at the end position.
     */
    private void openPlay(View tapView) {
        rel_sub_view.setVisibility(View.VISIBLE);
        Animation AnimPlayShow = new TranslateAnimation(
                0,
                0,
                800,
                0);
        AnimPlayShow.setDuration(10);
        AnimPlayShow.setFillAfter(true);
        AnimPlayShow.setRepeatCount(0);
        AnimPlayShow.setFillEnabled(true);
        tapView.startAnimation(AnimPlayShow);
    }

    /**
     * Slides the view 2000 px down over 100 ms. Each caller in this class empties the panel before
     * the call and sets it GONE right after.
     */
    private void closePlay(View tapView) {

        rel_sub_view.setVisibility(View.VISIBLE);
        Animation closeAnimPlayShow = new TranslateAnimation(
                0,
                0,
                0,
                2000);
        closeAnimPlayShow.setDuration(100);
        closeAnimPlayShow.setFillAfter(true);
        closeAnimPlayShow.setRepeatCount(0);
        closeAnimPlayShow.setFillEnabled(true);
        tapView.startAnimation(closeAnimPlayShow);
    }

    /**
     * Builds the subscription panel from Unity's JSON. Type 1 maps to "suit", 0 to "character" and
     * 2 to "avatar"; type 2 gets the avatar view with no adapter. The listener closes the panel
     * and tells Unity to refresh features; for type 2 it also ends creation through message 9999.
     * Purchases go through BemojiBuySubUtils.
     */
    private void getSubView(String json) {
        UnitySubBean unitySubBean = JSONUtils.fromJson(json, new TypeToken<UnitySubBean>() {
        });
        String type = "";
        if (unitySubBean.getType() == 1) {
            type = "suit";
        } else if (unitySubBean.getType() == 0) {
            type = "character";
        } else if (unitySubBean.getType() == 2) {
            type = "avatar";
        }
        DipperStatisticsHelper.enterUnitySubEvent(type, "y_3d_5999_s0_a_show");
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
            public void disacradUnityItem(String json) {


            }

            @Override
            public void disacradAll() {
                UnityPlayer.UnitySendMessage("Top bar", "NativeUpdateSubscribeFeature", "");
                rel_sub_view.removeAllViews();
                closePlay(rel_sub_view);
                rel_sub_view.setVisibility(View.GONE);
                homeUnitySubFragment = null;
                rel_sub_view.setClickable(false);
                rel_sub_view.setFocusable(false);
                if (unitySubBean.getType() == 2) {
                    mHandler.sendEmptyMessage(9999);
                }
            }

            @Override
            public void buySub(String productId) {
                LogUtil.d("直接获取当前需要购买的ID" + productId);
                // The purchase goes ahead when isNetworkUnavailable() returns true and shows the
                // network-disconnected toast when it returns false.
                if (isNetworkUnavailable()) {
                    String type = "";
                    if (unitySubBean.getType() == 1) {
                        type = "suit";
                    } else if (unitySubBean.getType() == 0) {
                        type = "character";
                    } else if (unitySubBean.getType() == 2) {
                        type = "avatar";
                    }
                    if (productId.equalsIgnoreCase("com.telmetia.bemoji.subscription.weekly.a.01")) {
                        DipperStatisticsHelper.enterUnityContinueSubEvent(type, "w_0d_999_s2_a_continue");
                    } else if(productId.equalsIgnoreCase("com.telmetia.bemoji.subscription.yearly.a.01")){
                        DipperStatisticsHelper.enterUnityContinueSubEvent(type, "y_3d_5999_s2_a_continue");
                    }
                    BemojiBuySubUtils.getInstance(CropActivity.this).buySub(productId);
                } else {
                    ToastUtil.showFailToast(CropActivity.this, getResources().getString(R.string.s_common_network_disconnected));
                }

            }
        });
    }

    @Override
    public void openSub(int type) {
        if (DevUtil.isFastClick()) {
            PageJumpUtil.jumpSubActivity(this, "suit",subResName);
        }
    }

    @Override
    public void openAds(int type) {
        String id = "ca-app-pub-0000000000000000/0000000000";
        openAdsDialog.setOpenAdsFail();
        RewardedAdCallback callback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                openAdsDialog.setDismiss();
                LogUtil.d("加载广告，====onRewardedAdOpened");
                // Ad opened.
            }

            @Override
            public void onRewardedAdClosed() {
                LogUtil.d("加载广告，====onRewardedAdClosed");
                // Ad closed.

            }

            @Override
            public void onUserEarnedReward(@NonNull RewardItem reward) {
                LogUtil.d("加载广告，====onUserEarnedReward");
                // User earned reward.
                MyUnityPlayer.UnitySendMessage("Top bar", "AdUnlockCallback", lockFeatureId);
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                // Ad failed to display
            }


        };

        if (rewardedAd != null) {
            rewardedAd.loadRewardAds(id, callback);
        }
    }

    @Override
    public void openInvite(int type) {
        int count = PreferenceManager.getInstance().getVideoInvite(lockFeatureId);
        PreferenceManager.getInstance().setVideoInvite(lockFeatureId, count + 1);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        sendIntent.putExtra("sms_body", getResources().getString(R.string.s_tellfriend));
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(sendIntent, 1021);
    }

    /**
     * Picks how far compressBitmap lowers quality from the current size in KB: above 1000 steps
     * 60, above 750 steps 40, above 500 steps 20, else 10. Example: 800 gives 40.
     */
    private static int setSubstractSize(int mSubSize) {
        if (mSubSize > 1000) {
            return 60;
        }
        if (mSubSize > 750) {
            return 40;
        }
        if (mSubSize > 500) {
            return 20;
        }
        return 10;
    }

}
