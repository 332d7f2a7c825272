/*
 * Hosts the shared MyUnityPlayer view in a photo editing screen. It attaches the player to
 * rlUnityPhoto, asks it to load the NewPhoto scene, sizes that container from a saved frame or the
 * photo's ratio, and opens the background, filter, frame, member and share screens. Intent extras
 * supply the photo info JSON, the JSON sent to the scene, the avatar JSON and the source type.
 * Callbacks registered with BooMojiUnityPlus become messages on mMainHandler, which runs on the
 * main looper. isLoadingUnity is set by loadView and cleared when the save-done message arrives,
 * and while it is set every button except back does nothing.
 */
package com.telmetia.boomoji.photo.edit;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.homes.unity.download.file.FileManager;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.edit.activity.model.PhotoUnitySizeBean;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.reflect.TypeToken;

public class BemojiEditPhotoActivity extends BaseActivityLogin {

    /**
     * Message codes for what; of these, only UNITY_NEW_PHOTO_COMPLETE, UNITY_NEW_PHOTO_SHARE_PATH
     * and UNITY_NEW_PHOTO_SAVE_DONE are handled by mMainHandler, and only HOME_SHOW_UNITY by
     * mHandler.
     */
    private final static int UNITY_NEW_PHOTO_COMPLETE = 0x65;
    private final static int UNITY_NEW_PHOTO_SHARE_PATH = 0x66;
    private final static int UNITY_NEW_PHOTO_SAVE_DONE = 0x67;
    private final static int HOME_SHOW_UNITY = 0x12d;
    private final static int UNITY_GIF_COUNT = 0x1f4;
    private final static int UNITY_DOWN_STATUS = 0x258;
    private final static int UNITY_DOWN_FAILURE = 0x262;
    private final static int UNITY_SETUPCOMPLETE = 0x190;

    @BindView(R.id.nav_iv_back)
    ImageView navIvBack;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.rl_unity_photo)
    RelativeLayout rlUnityPhoto;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_background)
    TextView tvBackground;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_frame)
    ImageView tvFrame;
    @BindView(R.id.photo_edit_loading)
    SimpleDraweeView photoEditLoading;

    /**
     * Main-looper handler that only logs when HOME_SHOW_UNITY arrives; showUnity posts that
     * message after a delay and clearHander cancels any pending one.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==HOME_SHOW_UNITY){
                LogUtil.d("显示unity===000000");

            }
        }
    };
    private Handler mMainHandler;
    /**
     * Shared player instance taken from MyUnityPlayer.getInstance, so the same view can already be
     * attached to another screen's layout.
     */
    protected MyUnityPlayer mUnityPlayer;
    /**
     * Parsed from the photo_from_edit extra; initData reads its ratio and the member and share
     * paths serialize it back to JSON.
     */
    private PhotoDbDetailInfo photoDbDetailInfo;
    private String bemojiPhotoInfo;
    private String photo_unity_json ;
    private String photo_avater_json ;
    private String photoFromType ;
    /**
     * Guards the buttons: true from loadView until UNITY_NEW_PHOTO_SAVE_DONE is handled.
     */
    private boolean isLoadingUnity = false ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        ButterKnife.bind(this);
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        Intent intent = getIntent();
        bemojiPhotoInfo = intent.getStringExtra("photo_from_edit");
        photo_unity_json = intent.getStringExtra("photo_unity_json");
        photo_avater_json = intent.getStringExtra("photo_avater_json");
        photoFromType = intent.getStringExtra("photoFromType");
        // The extra is parsed only when present and non-empty; otherwise photoDbDetailInfo stays
        // null.
        if (bemojiPhotoInfo!=null&&!bemojiPhotoInfo.equals("")){
            photoDbDetailInfo = JSONUtils.fromJson(bemojiPhotoInfo, new TypeToken<PhotoDbDetailInfo>() {
            });
            LogUtil.d("photoTitleModel==BemojiSelectPhotoActivity="+photoDbDetailInfo.getRes_name());
        }
        // initUnity registers the callbacks that post to mMainHandler, and initMainHandler must
        // run before the sendEmptyMessage below, which uses that handler directly.
        initUnity();
        initMainHandler();
        // With source type "1" the player is hidden and the loading animation shown, and the scene
        // data is sent only when loadSceneAssetsComplete reports "NewPhoto". Any other type sends
        // UNITY_NEW_PHOTO_COMPLETE right away.
        if (photoFromType.equalsIgnoreCase("1")){
            rlUnityPhoto.setVisibility(View.INVISIBLE);
            loadView();
        }else {
            loadView();
            rlUnityPhoto.setVisibility(View.INVISIBLE);
            mMainHandler.sendEmptyMessage(UNITY_NEW_PHOTO_COMPLETE);
        }

        initData();

    }

    /**
     * Sizes rlUnityPhoto and tells the NewPhoto component the same width and height as JSON
     * through NativeChangeScreenSize, so the rendered area matches the container. A non-empty
     * saved photo frame always gives a square of screen width, whatever the ratio. Otherwise the
     * ratio picks the shape, and only the exact values 1, 1.33333, 0.75, 0.5625 and 1.77777 match.
     * Any other ratio changes neither the layout nor the component.
     */
    private void initData() {
        LogUtil.d("hotoDbDetailInfo.getRatio()=="+photoDbDetailInfo.getRatio());
        if (!PreferenceManager.getInstance().getPhotoFrame().equalsIgnoreCase("")){
            int screenwidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
            RelativeLayout.LayoutParams relParams =
                    new RelativeLayout.LayoutParams(screenwidth,screenwidth);
            // Each branch keeps the container above a bottom margin of 215 dp, which leaves room
            // for the editing controls below it.
            relParams.setMargins(0, 0,0, DevUtil.dip2px(this,215));
            relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlUnityPhoto.setLayoutParams(relParams);
            PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
            photoUnitySizeBean.setX(screenwidth);
            photoUnitySizeBean.setY(screenwidth);
            String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
            MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize",unitySizeJson);
        }else {
            LogUtil.d("hotoDbDetailInfo.getRatio()=="+photoDbDetailInfo.getRatio());
            if (photoDbDetailInfo.getRatio()==1){
                int screenwidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                RelativeLayout.LayoutParams relParams =
                        new RelativeLayout.LayoutParams(screenwidth,screenwidth);
                relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                relParams.setMargins(0, 0,0, DevUtil.dip2px(this,215));
                rlUnityPhoto.setLayoutParams(relParams);
                PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                photoUnitySizeBean.setX(screenwidth);
                photoUnitySizeBean.setY(screenwidth);
                String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                LogUtil.d("hotoDbDetailInfo.getRatio()=="+unitySizeJson);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize",unitySizeJson);
            }else if (photoDbDetailInfo.getRatio()==1.33333){
                int screenwidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                // Height is width divided by ratio; with a 1080 px width, 1080 / 1.33333 is about
                // 810.002, cast to 810.
                int screenheight = (int) (screenwidth/(photoDbDetailInfo.getRatio()));
                RelativeLayout.LayoutParams relParams =
                        new RelativeLayout.LayoutParams(screenwidth,screenheight);
                relParams.setMargins(0, 0,0, DevUtil.dip2px(this,215));
                relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rlUnityPhoto.setLayoutParams(relParams);
                PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                photoUnitySizeBean.setX(screenwidth);
                photoUnitySizeBean.setY(screenheight);
                String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                LogUtil.d("hotoDbDetailInfo.getRatio()=="+unitySizeJson);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize",unitySizeJson);
            }else if (photoDbDetailInfo.getRatio()==0.75){
                int screenwidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                // Height is scaled by an extra 0.8; with a 1080 px width, 1080 / 0.75 = 1440,
                // times 0.8 = 1152.
                int screenheight = (int) (screenwidth/(photoDbDetailInfo.getRatio())*0.8);
                RelativeLayout.LayoutParams relParams =
                        new RelativeLayout.LayoutParams(screenwidth,screenheight);
                relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                relParams.setMargins(0, 0,0, DevUtil.dip2px(this,215));
                rlUnityPhoto.setLayoutParams(relParams);
                PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                photoUnitySizeBean.setX(screenwidth);
                photoUnitySizeBean.setY(screenheight);
                String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                LogUtil.d("hotoDbDetailInfo.getRatio()=="+unitySizeJson);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize",unitySizeJson);
            }else if (photoDbDetailInfo.getRatio()==0.5625){
                // The tall ratio uses only 70% of the screen width, centred horizontally with a 30
                // dp top margin instead of being bottom-aligned. For a 1080 px screen the width is
                // 756 and the height is 756 / 0.5625 = 1344.
                int screenwidth = (int) (BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH)*0.7);
                int screenheight = (int) (screenwidth/(photoDbDetailInfo.getRatio()));
                RelativeLayout.LayoutParams relParams =
                        new RelativeLayout.LayoutParams(screenwidth,screenheight);
                relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relParams.setMargins(0, DevUtil.dip2px(this,30),0, DevUtil.dip2px(this,215));
                rlUnityPhoto.setLayoutParams(relParams);
                PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                photoUnitySizeBean.setX(screenwidth);
                photoUnitySizeBean.setY(screenheight);
                String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                LogUtil.d("hotoDbDetailInfo.getRatio()=="+unitySizeJson);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize",unitySizeJson);
            }else if (photoDbDetailInfo.getRatio()==1.77777){
                int screenwidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                // With a 1080 px width, 1080 / 1.77777 is about 607.5, cast to 607.
                int screenheight = (int) (screenwidth/(1.77777));
                RelativeLayout.LayoutParams relParams =
                        new RelativeLayout.LayoutParams(screenwidth,screenheight);
                relParams.setMargins(0, 0,0, DevUtil.dip2px(this,215));
                relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rlUnityPhoto.setLayoutParams(relParams);
                PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                photoUnitySizeBean.setX(screenwidth);
                photoUnitySizeBean.setY(screenheight);
                String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                LogUtil.d("hotoDbDetailInfo.getRatio()=="+unitySizeJson);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize",unitySizeJson);
            }
        }
    }

    /**
     * Moves the shared player into this screen's container, requests the NewPhoto scene and
     * registers the callback listener. It runs from onCreate and again from every onResume, so the
     * scene request and the listener registration repeat on each resume.
     */
    public void initUnity() {
        rlUnityPhoto.removeAllViews();
        mUnityPlayer = MyUnityPlayer.getInstance(this);
        if (mUnityPlayer != null) {
            // An Android view can have only one parent, so the player is detached from any earlier
            // container before addView; otherwise addView throws.
            ViewGroup parent = (ViewGroup) mUnityPlayer.getParent();
            if (parent != null) {
                parent.removeView(mUnityPlayer);
            }
        }
        rlUnityPhoto.addView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        LogUtil.d("isonpause==new photo");
        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "NewPhoto");
        UnityInterface();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running trim level is passed on to the player; other levels are left
        // to the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null) mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        initUnity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();

    }

    /**
     * super is not called; the container is hidden, any pending show message is cancelled, and the
     * screen is closed through CacheActivity.
     */
    @Override
    public void onBackPressed() {

        rlUnityPhoto.setVisibility(View.GONE);
        clearHander();
        CacheActivity.finishActivity();
    }

    @OnClick({R.id.nav_iv_back, R.id.image_share, R.id.tv_background, R.id.tv_filter, R.id.tv_frame, R.id.tv_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_share:
                // Each editing button returns early while the scene is still loading, and
                // DevUtil.isFastClick then filters repeated taps.
                if (isLoadingUnity){
                    return;
                }
                if (DevUtil.isFastClick()) {

                    clearHander();
                    FileManager fileManager = FileManager.newInstance(this);
                    // The player writes the image to getHomeCameraPath() +
                    // "HomeCmaera_<millis>.png". The saved path comes back through
                    // unityNewPhotoSaveDone, which opens the share page.
                    String time = System.currentTimeMillis() + "";
                    String photoSharePath = fileManager.getHomeCameraPath() + "HomeCmaera_" + time + ".png";
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeShare", photoSharePath);
                }


                break;
            case R.id.nav_iv_back:
                rlUnityPhoto.setVisibility(View.GONE);
                clearHander();
                CacheActivity.finishActivity();
                break;
            case R.id.tv_background:
                if (isLoadingUnity){
                    return;
                }
                if (DevUtil.isFastClick()) {
                    clearHander();
                    // The same photo screen opens in background, filter or frame mode with the
                    // original photo JSON. Its return with request code 1014 re-runs initData.
                    PageJumpUtil.jumpPhotoBgActivity(this, "background", bemojiPhotoInfo);
                }


                break;
            case R.id.tv_filter:
                if (isLoadingUnity){
                    return;
                }
                if (DevUtil.isFastClick()) {
                    clearHander();
                    PageJumpUtil.jumpPhotoBgActivity(this, "filter", bemojiPhotoInfo);
                }


                break;

            case R.id.tv_frame:
                if (isLoadingUnity){
                    return;
                }
                if (DevUtil.isFastClick()) {
                    clearHander();
                    PageJumpUtil.jumpPhotoBgActivity(this, "frame", bemojiPhotoInfo);
                }

                break;

            case R.id.tv_member:
                if (isLoadingUnity){
                    return;
                }
                // Serialized before the fast-click check, so the JSON is built even when the tap
                // is then ignored.
                String s = JSON.toJSONString(photoDbDetailInfo);
                if (DevUtil.isFastClick()) {
                    clearHander();

                    PageJumpUtil.jumpPhotoMemberActivity(this, s, "0", photo_avater_json);
                }

                break;

        }

    }

    /**
     * Only three callbacks act: unityNewPhotoSaveDone, unityLoadNewPhotoDone and
     * loadSceneAssetsComplete. Each acts only when this activity's class name is the top activity,
     * so events arriving while another screen is in front are dropped. Each hands its result to
     * mMainHandler, so the view and navigation work runs on the main thread.
     */
    private void UnityInterface() {
        BooMojiUnityPlus.getInstance().addChangeListener(new BooMojiUnityPlus.IunityPlusChangedListener() {
            @Override public void UnityReloadDataWithPath(String msg) {

            }

            @Override public void SwitchFlashLight(String msg) {

            }

            @Override public void unityNewPhotoSaveDone (String newPhotoPath){
                LogUtil.d("photoDressColorJson==photoSharePath"+newPhotoPath);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext())
                        .equalsIgnoreCase("com.telmetia.boomoji.photo.edit.BemojiEditPhotoActivity")) {
                    // The saved file path rides in msg.obj and is read back as a String in the
                    // UNITY_NEW_PHOTO_SHARE_PATH case.
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_NEW_PHOTO_SHARE_PATH,newPhotoPath));
                }
            }
            @Override public void unityShowReviewPage(String msg) {

            }

            @Override public void UnityCallNativeAddPage(String msg) {

            }

            @Override public void unityLoadNewPhotoDone(boolean value) {
                LogUtil.d("photoDressColorJson==unityLoadNewPhotoDone"+value);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext())
                        .equalsIgnoreCase("com.telmetia.boomoji.photo.edit.BemojiEditPhotoActivity")) {
                    // A false value leaves the loading animation up and isLoadingUnity true.
                    if (value) {
                        mMainHandler.sendEmptyMessage(UNITY_NEW_PHOTO_SAVE_DONE);
                    }
                }}

            @Override public void unityReloadData() {

            }

            @Override public void back() {

            }

            @Override public void unityFeatureChangeEvent(String name) {

            }

            @Override public void unityFeatureItemTapEvent(String gameObjectPath) {

            }

            @Override public void unityToast(String msg) {

            }

            @Override public void UnityTakePhotePaths(String msg) {

            }

            @Override public void loadSceneComplete(String msg) {

            }

            @Override public void UnityCallbacFeatureChanged(String msg, String value) {

            }

            @Override public void unityCallNativeShowSubDialog(String msg) {

            }

            @Override public void unityFeatureItemLock(String msg) {

            }

            @Override public void setUpComplete(String msg) {

            }

            @Override public void UnityDownloadingProcess(String mg) {

            }

            @Override public void unityMyCharacterPhotoSaveDone(String myCharacterPath) {

            }

            @Override public void UnityGifMainfestJson(String string) {

            }

            @Override public void UnityCurrentScenarioName(String string) {

            }

            @Override public void UnityDownStatus(String string) {

            }

            @Override public void VrFilmRecordDoneCallback(String string) {

            }

            @Override public void UnityDialogCallbackType(String string) {

            }

            @Override public void loadSceneAssetsComplete(String msg) {
                LogUtil.d("==Bemoji_场景="+msg);
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext())
                        .equalsIgnoreCase("com.telmetia.boomoji.photo.edit.BemojiEditPhotoActivity")) {
                    // Other scene names are ignored; only "NewPhoto" triggers sending the role
                    // data.
                    if (msg.equalsIgnoreCase("NewPhoto")){
                        mMainHandler.sendEmptyMessage(UNITY_NEW_PHOTO_COMPLETE);

                    }
                }

            }
        });
    }

    private void initMainHandler() {
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UNITY_NEW_PHOTO_COMPLETE:
                        LogUtil.d("==Bemoji_场景=UNITY_NEW_PHOTO_COMPLETE=="+photo_unity_json);
                        // Hands the photo_unity_json extra to the loaded NewPhoto scene; this is
                        // the step that follows scene readiness in both onCreate branches.
                        MyUnityPlayer.UnitySendMessage("NewPhoto", "NativeSelectRoleFinish", photo_unity_json);
                        break;
                    case UNITY_NEW_PHOTO_SAVE_DONE:
                        // Ends the loading state: the animation goes away, the buttons unlock and
                        // the player becomes visible.
                        photoEditLoading.setVisibility(View.GONE);
                        isLoadingUnity = false;
                        rlUnityPhoto.setVisibility(View.VISIBLE);
                        break;
                    case UNITY_NEW_PHOTO_SHARE_PATH:
                        String path = (String) msg.obj;
                        String s1 = JSON.toJSONString(photoDbDetailInfo);
                        // The subscription flag picks the subscriber share page over the regular
                        // one; both receive the file path and the photo JSON.
                        if (PreferenceManager.getInstance().getSubPurchase()) {
                            PageJumpUtil.jumpPhotoSubShareActivity(BemojiEditPhotoActivity.this,path ,s1);
                        } else {
                            PageJumpUtil.jumpPhotoShareActivity(BemojiEditPhotoActivity.this,path, s1);
                        }
                        break;
                }
            }
        };
    }

    /**
     * 完成原生的返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1022 only logs. Request 1014, the return from the background, filter or frame
        // screen, re-applies the container size, since a frame may now be saved.
        if (requestCode == 1022){
            LogUtil.d("从添加好友的界面返回");
        }else if (requestCode == 1014) {
            LogUtil.d("从添加，，，，选择背景和frame");
            initData();
        }
    }

    public void showUnity(){
        rlUnityPhoto.setVisibility(View.INVISIBLE);
        // The message waits 1500 ms on mHandler, and a clearHander call before then cancels it.
        mHandler.sendEmptyMessageDelayed(HOME_SHOW_UNITY,1500);
    }
    public void clearHander(){
        mHandler.removeMessages(HOME_SHOW_UNITY);
    }
    private void loadView() {

            Uri uri = Uri.parse("res://" + BooMojiApplication.getAppContext().getPackageName() + "/" + R.raw.loading_common);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
            photoEditLoading.setController(controller);
            photoEditLoading.setVisibility(View.VISIBLE);
        isLoadingUnity = true;

    }
}
