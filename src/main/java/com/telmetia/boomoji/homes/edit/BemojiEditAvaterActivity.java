/*
 * Lets the user pick, create, edit and delete locally stored avatar characters, shown as a card
 * pager of rendered avatar images over an embedded Unity player. Native actions drive Unity
 * through UnitySendMessage. Unity reports back through a listener whose callbacks become messages
 * on mMainHandler, and that handler switches between the native gallery, the gender overlay and
 * the Unity scene. Shared state decides what back presses and completions do: localuserList,
 * userID, isBackIndex, isEditUserSex, ischangeUser and mIsChange. A saved edit ends in
 * RESET_HOME_FRAGMENT, then message 9999 on mHandler, which sets result 1001 and finishes.
 */
package com.telmetia.boomoji.homes.edit;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.service.model.BoomojiList;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.camera.BemojiCreateActivity;
import com.telmetia.boomoji.homes.view.BemojiHomeGenderView;
import com.telmetia.boomoji.homes.edit.adapter.EditAvatarAdapter;
import com.telmetia.boomoji.homes.edit.adapter.widget.ScalePageTransformer;
import com.telmetia.boomoji.homes.edit.dialog.DeleteComfirmDialog;
import com.telmetia.boomoji.homes.edit.dialog.EditNickNameDialog;
import com.telmetia.boomoji.homes.edit.event.SendJsonEvent;
import com.telmetia.boomoji.homes.edit.user.LocalUserInfo;
import com.telmetia.boomoji.homes.edit.user.LocalUserManage;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.edit.user.Localuser;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.subscription.event.CharacterChangeEvent;
import com.telmetia.boomoji.subscription.event.CharacterPositionEvent;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.BooMojiUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;
import com.telmetia.boomoji.video.vrfilm.widget.GlideImageClient;
import com.telmetia.boomoji.video.vrfilm.widget.VrFilmViewPager;
import com.telmetia.boomoji.views.dialogviews.LoadingGif;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.unity3d.player.UnityPlayer;

import io.objectbox.Box;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import qdx.bezierviewpager_compile.util.ImageLoadFactory;

public class BemojiEditAvaterActivity extends BaseActivityLogin implements LoadingGif.LoadingGifListener, View.OnClickListener, BemojiHomeGenderView.SelectGenderListen {


    private static final String TAG = BemojiEditAvaterActivity.class.getSimpleName();
    /**
     * Request codes kept with the class; the only request code onActivityResult checks is the
     * literal 1009.
     */
    private static final int MICPERMISSON_REQUESTCODE = 3200;
    private static final int PERMISSON_REQUESTCODE = 3000;
    private static final int VIDEOPLAY_REQUESTCODE = 3100;
    private Context mContext;


    /**
     * Message codes for mMainHandler; the handler switch acts only on some of them, and any other
     * code is ignored.
     */
    private static final int UNITY_DOWN_STATUS = 600;
    private static final int UNITY_DOWN_FAILURE = 610;
    private static final int UNITY_WANT_BACK = 100;
    private static final int UNITY_REMOVE_RECORDBTN = 300;
    private static final int UNITY_SHOW_RECORDBTN = 200;
    private static final int UNITY_SETUPCOMPLETE = 400;
    private static final int UNITY_GIF_COUNT = 500;
    private static final int UNITY_LOADSCENE_COMPLETE = 700;//加载成功
    private static final int UNITY_SHOW_LOADING_GIF = 710;//显示
    private static final int UNITY_TAKE_PHOTE_PATH = 720;//加载camera
    private static final int UNITY_DOWNLOAD_PROCESS = 730;//获取资源的进度
    private static final int UNITY_TOAST = 740;
    private static final int UNITY_LOAD_BOTTOM_LAYOUT = 750;
    private static final int UPDATA_USER_AVATAR = 760;
    private static final int UNITY_HIDE_LOADING = 780;
    private static final int SHOW_LOCK_DIALOG = 790;
    private static final int RESET_HOME_FRAGMENT = 791;
    private static final int RESET_PHOTO_FRAGMENT = 792;
    private static final int SHOW_GIF_LOADING = 770;
    private static final int RESER_HEAD_TITLE = 799;

    /**
     * Both boxes are resolved once, when the class loads, from the application's object store.
     * updatePhtotBooth uses them to blank the cached first-sequence paths of every photo-booth
     * record.
     */
    private static final Box<PhotoBoothModel> boomojiBox = BooMojiApplication.getInstance().getBoxStore()
            .boxFor(PhotoBoothModel.class);
    private static final Box<PhotoBoothItemModel> boomojiPhotoBox = BooMojiApplication.getInstance().getBoxStore()
            .boxFor(PhotoBoothItemModel.class);
    public static boolean isFirstInitSex = false;

    /**
     * Set only by sendSceneNameToUnity and the scene-loading paths; none of the code shown reads
     * it.
     */
    private boolean isArScene;
    private boolean isEditUser;
    private boolean isLoadingScene;
    protected MyUnityPlayer mUnityPlayer;
    private boolean mUnityReady;
    private Handler mMainHandler;
    private ProgressBar progressBar;
    private RelativeLayout rl_loading_view;
    private RelativeLayout rl_bg;
    private SimpleDraweeView loading_unity;
    /**
     * Read by UNITY_DOWN_STATUS and by the scan-gender path, both of which check it for null or
     * empty before use.
     */
    private String json_path;    //下载成功之后的路径
    private String currentSceneName = "";
    /**
     * True while the native gallery is showing. Every path that asks Unity for a non-Home scene
     * sets it false, and UNITY_WANT_BACK sets it true again. onBackPressed and onSelectGenderBack
     * branch on it.
     */
    private boolean isBackIndex = true;
    /**
     * Set from Unity's feature-changed callback. RESET_HOME_FRAGMENT keeps the edited or new user
     * only when this is true, and UNITY_SETUPCOMPLETE uses it to choose the index to select.
     */
    private boolean mIsChange = false;
    private int suitFeatureType = 0;
    private String lockType = "";
    private String lockFeatureId = "";
    /**
     * view_position is the index of the user flagged as selected, or -1 when none is flagged.
     * select_position is the index chosen after a delete.
     */
    private int select_position, view_position = -1;
    private String failreStatus = "";
    /**
     * True when an existing user is being edited, false when a new one is being created from the
     * gender screen. It decides both what UNITY_SETUPCOMPLETE selects and whether an abandoned
     * creation folder is deleted.
     */
    private boolean isEditUserSex = false;//是否编辑用户
    private List<Localuser> localuserList; //获取用户列表
    private List<Localuser> deleteUserList = new ArrayList<Localuser>();
    private String camera_json;
    /**
     * True when an existing user is being edited. RESET_HOME_FRAGMENT then deletes that user's
     * cached stickers and photos, and the flag goes back to the caller in the result intent.
     */
    private boolean ischangeUser = false;//是否切换用户

    /**
     * 1 once Unity reports the Sex Selection scene and 2 for Character Setup. UNITY_WANT_BACK
     * reads it.
     */
    private int scrcenType = 0;
    /**
     * Id of the user being edited or created. selectSex builds it as "bemoji" plus the current
     * time in milliseconds, so each new user gets a fresh folder.
     */
    private String userID;
    private boolean mIsFirstInApp = true;
    private String genderSex;
    private boolean isDelete = false;
    private BemojiHomeGenderView bemojiGenderView;


    /**
     * Call order matters. initView needs the bound views, initUnity registers the Unity listener,
     * and initMainHandler creates the handler that the listener and click handlers post to.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_edit_avater);
        ButterKnife.bind(this);
        showStatusBar(Color.argb(50, 00, 00, 00));
        setSwipeBackEnable(false);
        mContext = this;
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        EventBus.getDefault().register(this);
        initTitleView();
        // The first pager build passes position 1 to the adapter and false, so initData selects
        // the user flagged as selected.
        initView(false, 1);
        initUnity();
        initMainHandler();
    }

    @BindView(R.id.vp_film)
    VrFilmViewPager viewPager;
    @BindView(R.id.rel_gallery_add)
    RelativeLayout relGalleryAdd;


    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    @BindView(R.id.rel_add_gallery)
    RelativeLayout rel_add_gallery;

    @BindView(R.id.gallery_add)
    ImageView galleryAdd;

    @BindView(R.id.gallery_edit)
    ImageView galleryEdit;

    @BindView(R.id.gallery_delete)
    ImageView galleryDelete;

    @BindView(R.id.rel_avatar)
    RelativeLayout rel_avatar;
    @BindView(R.id.rl_unity_views)
    RelativeLayout rl_unity_views;
    @BindView(R.id.rl_gender_views)
    RelativeLayout rl_gender_views;
    @BindView(R.id.nav_tv_title2)
    TextView navTvTitle2;
    @BindView(R.id.image_back)
    ImageView nacBtnBack;

    /**
     * Declared but neither assigned nor read in the code shown.
     */
    private RelativeLayout rl_unity = null;
    @BindView(R.id.rel_gallery)
    RelativeLayout rel_gallery;

    @BindView(R.id.rel_unlock)
    RelativeLayout rel_unlock;
    private List<String> mList = new ArrayList<>();

    private EditAvatarAdapter cardAdapter;
    private int mCurrentPosition = 0;

    /**
     * False while the pager is being dragged or settling. Edit and delete clicks are ignored until
     * the scroll state returns to idle.
     */
    private boolean istouch = true;
    private boolean issel = true;
    private boolean hasShowProfile;

    private void initTitleView() {
        rl_loading_view = findViewById(R.id.rl_slide_loading_view);
        loading_unity = findViewById(R.id.iv_loading);
        BooMojiUtils.loadRefreshLoading(this, loading_unity, R.raw.loading_progress);
        progressBar = findViewById(R.id.pb_slide_progressbar);

    }

    /**
     * Picks the starting page. With a subscription and no delete, it uses the last user flagged as
     * selected, and leaves the pager alone when none is flagged. After a delete it uses
     * select_position. Without a subscription it always uses page 0, the single real card.
     */
    private void initData(boolean ischaneTureAvatart) {
        if (PreferenceManager.getInstance().getSubPurchase()) {
            if (!ischaneTureAvatart) {
                if (localuserList.size() > 0) {
                    for (int i = 0; i < localuserList.size(); i++) {
                        if (localuserList.get(i).isIssel())
                            view_position = i;// 设置选中的position
                    }
                }
                LogUtil.e("mCurrentPosition==" + view_position);
                if (view_position != -1) {
                    viewPager.setCurrentItem(view_position);
                }
            } else
                viewPager.setCurrentItem(select_position);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * MyUnityPlayer is shared across screens, and a view can have only one parent. The player is
     * therefore detached from whatever container held it before being added here; otherwise
     * addView would throw. onResume calls this again to reclaim the player after another screen
     * took it.
     */
    private void initUnity() {
        rl_unity_views.removeAllViews();
        mUnityPlayer = MyUnityPlayer.getInstance(this);
        if (mUnityPlayer != null) {
            ViewParent rootParent = mUnityPlayer.getParent();
            if (rootParent != null) {
                ViewGroup viewGroup = (ViewGroup) rootParent;
                viewGroup.removeView(mUnityPlayer);
            }
        }
        rl_unity_views.addView(mUnityPlayer);
        mUnityPlayer.requestFocus();//设置获取焦点
        UnityInterface();
    }

    /**
     * Unity's callbacks for this screen, posted to mMainHandler. The checked ones act only while
     * this activity is on top, as the other Unity screens' listeners do.
     */
    private void UnityInterface() {
        BooMojiUnityPlus.getInstance().addChangeListener(new BooMojiUnityPlus.IunityPlusChangedListener() {
            @Override
            public void back() {
                // The same Unity listener fires for every screen, so this screen only reacts when
                // it is the top activity.
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.edit.BemojiEditAvaterActivity")) {
                    mMainHandler.sendEmptyMessage(UNITY_WANT_BACK);
                }
            }

            @Override
            public void unityToast(String msg) {
                mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_TOAST, msg));
            }

            @Override
            public void setUpComplete(String result) {
                mMainHandler.sendEmptyMessage(UNITY_SETUPCOMPLETE);
            }

            // scrcenType is 1 for Sex Selection and 2 for Character Setup.
            @Override
            public void loadSceneAssetsComplete(String message) {
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.edit.BemojiEditAvaterActivity")) {
                    // Scene names other than the two checked here leave scrcenType unchanged.
                    // "Home" is recorded but not forwarded, because loading Home means this screen
                    // is closing.
                    currentSceneName = message;
                    if (message.equals("Sex Selection")) {
                        scrcenType = 1;
                    } else if (message.equals("Character Setup")) {
                        scrcenType = 2;
                        mMainHandler.sendEmptyMessage(RESER_HEAD_TITLE);
                    }
                    if (!message.equals("Home")) {
                        mMainHandler.sendEmptyMessage(UNITY_LOADSCENE_COMPLETE);
                    }
                }
            }

            // "false": no avatar at that path; "true": it exists (acted on once); "failure": the
            // download failed.
            @Override
            public void UnityDownStatus(String Status) {
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.edit.BemojiEditAvaterActivity")) {
                    if (Status.equals("false")) {
                        mMainHandler.sendEmptyMessage(UNITY_HIDE_LOADING);
                        mMainHandler.sendEmptyMessage(UNITY_DOWN_FAILURE);
                    } else if (Status.equals("true")) {
                        if (mIsFirstInApp) {
                            mIsFirstInApp = false;
                            mMainHandler.sendEmptyMessage(UNITY_DOWN_STATUS);
                        }
                    } else if (Status.equals("failure")) {
                        failreStatus = Status;
                        mMainHandler.sendEmptyMessage(UNITY_DOWN_FAILURE);
                    }
                }
            }

            // Only "1" counts as a saved change; RESET_HOME_FRAGMENT keeps the user only then.
            @Override
            public void UnityCallbacFeatureChanged(String isCover, String json) {
                // Any value other than "1", including "0", counts as no change.
                mIsChange = isCover.equals("1");
                mMainHandler.sendEmptyMessage(RESET_HOME_FRAGMENT);
            }

            // Progress is a fraction between 0 and 1, floored to a whole percent.
            @Override
            public void UnityDownloadingProcess(String Progress) {
                // Example: "0.456" gives 45.6, floored to 45. A non-numeric string throws
                // NumberFormatException from parseDouble.
                int downloadPercent = (int) Math.floor(Double.parseDouble(Progress) * 100);
                mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_DOWNLOAD_PROCESS, downloadPercent));
            }

            @Override
            public void unityFeatureItemLock(String featureJson) {
                try {
                    // If the JSON is malformed or has no "locktype", the exception is printed and
                    // lockType keeps its previous value. The lock message is still sent.
                    lockType = new JSONObject(featureJson).getString("locktype");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mMainHandler.sendEmptyMessage(SHOW_LOCK_DIALOG);
            }

            @Override
            public void unityFeatureChangeEvent(String json) {
            }

            @Override
            public void unityFeatureItemTapEvent(String json) {
            }

            @Override
            public void loadSceneComplete(String path) {
            }

            @Override
            public void unityReloadData() {
            }

            @Override
            public void unityNewPhotoSaveDone(String path) {
            }

            @Override
            public void unityLoadNewPhotoDone(boolean done) {
            }

            @Override
            public void unityShowReviewPage(String path) {
            }

            @Override
            public void UnityReloadDataWithPath(String path) {
            }

            @Override
            public void UnityGifMainfestJson(String path) {
            }

            @Override
            public void UnityTakePhotePaths(String path) {
            }

            @Override
            public void UnityCurrentScenarioName(String path) {
            }

            @Override
            public void SwitchFlashLight(String path) {
            }

            @Override
            public void UnityDialogCallbackType(String path) {
            }

            @Override
            public void UnityCallNativeAddPage(String path) {
            }

            @Override
            public void VrFilmRecordDoneCallback(String path) {
            }

            @Override
            public void unityCallNativeShowSubDialog(String path) {
            }

            @Override
            public void unityMyCharacterPhotoSaveDone(String filepath) {
            }
        });
    }

    /**
     * Rebuilds the card list and pager from stored users. It is called on create, after a delete,
     * and when result 1009 returns. ischaneTureAvatart and position are passed on to initData and
     * to the adapter.
     */
    private void initView(boolean ischaneTureAvatart, int position) {
        String boomojiPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath();
        localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        LogUtil.d("localuserList==" + localuserList.size());


        List<LocalUserInfo> userInfoaList = new ArrayList<LocalUserInfo>();
        if (PreferenceManager.getInstance().getSubPurchase()) {
            // Subscribed users are first purged of unfinished entries, those with an empty user
            // type that selectSex left behind. Each remaining user gets a card.
            updateUserList();
            for (Localuser localuser : localuserList) {
                // The stored gallery index picks the folder. For example, index 3 gives
                // "<stickerPicPath><userId>/avatar_gallery_003". The card image is "1.png" inside
                // the first entry listed there, or "" when the folder is missing or empty.
                int avaterposition = SharedPreferencesUtil.share().getInt(localuser.getUserid() + "_user");

                String avaterDir = boomojiPath + localuser.getUserid() + "/avatar_gallery_00" + avaterposition;
                String path;
                if (new File(avaterDir).isDirectory() && new File(avaterDir).length() > 0 && new File(avaterDir).isDirectory() && new File(avaterDir).length() > 0) {
                    List<File> list = Arrays.asList(new File(avaterDir).listFiles());
                    path = list.isEmpty() ? "" : list.get(0).getAbsolutePath() + "/" + "1.png";
                } else {
                    path = "";
                }

                LocalUserInfo info = new LocalUserInfo();
                info.setAvatar_path(path);
                info.setUser_id(localuser.getUserid());
                userInfoaList.add(info);
            }
            List<LocalUserInfo> deleteEmptyList = new ArrayList<LocalUserInfo>();
            for (LocalUserInfo localUserInfo : userInfoaList) {
                // Cards whose user has no Character.json are dropped from the pager, though the
                // user stays in localuserList.
                String json_path = new BundlePathManager().getUserInfoJsonPath(localUserInfo.getUser_id()) + "/Character.json";
                if ("".equals(json_path) || !new File(json_path).exists()) {
                    deleteEmptyList.add(localUserInfo);
                }
            }
            if (deleteEmptyList.size() > 0) {
                userInfoaList.removeAll(deleteEmptyList);
            }

            // With one user left, delete shows a disabled-looking icon, and the click handler also
            // refuses to delete in that case.
            if (localuserList.size() > 1) {
                galleryDelete.setImageResource(R.drawable.btn_delete_select);
            } else {
                galleryDelete.setImageResource(R.drawable.galley_icon_delete2x);
            }

            // The add button gets its background only below ten users, matching the gallery_add
            // click check that caps the count at ten.
            if (localuserList.size() < 10) {
                relGalleryAdd.setBackground(getResources().getDrawable(R.drawable.gallery_add_bg));
            }


        } else {
            // Without a subscription the pager always has exactly two cards: the selected user's
            // avatar and an empty placeholder that acts as the locked slot.
            if (localuserList.size() > 0) {
                for (int i = 0; i < localuserList.size(); i++) {
                    if (localuserList.get(i).isIssel())
                        view_position = i;// 设置选中的position
                }
            }

            galleryDelete.setImageResource(R.drawable.galley_icon_delete2x);

            int avaterposition = SharedPreferencesUtil.share().getInt(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId() + "_user");

            String avaterDir = boomojiPath + localuserList.get(view_position == -1 ? 0 : view_position).getUserid() + "/avatar_gallery_00" + avaterposition;
            String path;
            if (new File(avaterDir).isDirectory() && new File(avaterDir).length() > 0 && new File(avaterDir).isDirectory() && new File(avaterDir).length() > 0) {
                List<File> list = Arrays.asList(new File(avaterDir).listFiles());
                path = list.isEmpty() ? "" : list.get(0).getAbsolutePath() + "/" + "1.png";
            } else {
                path = "";
            }
            LocalUserInfo info = new LocalUserInfo();
            info.setAvatar_path(path);
            info.setUser_id(localuserList.get(0).getUserid());
            userInfoaList.add(info);

            LocalUserInfo info2 = new LocalUserInfo();
            info2.setAvatar_path("");
            info2.setUser_id("");
            userInfoaList.add(info2);

        }

        ImageLoadFactory.getInstance().setImageClient(new GlideImageClient());

        int mWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        // The pager width comes from the stored SCREEN_WIDTH value rather than the live display
        // width measured just above.
        int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);

        int mWidthPading = mWidth / 16;
        int mHeightPading = DevUtil.dip2px(this, 15);
        int mHeight = DevUtil.dip2px(this, 14);
        int mPadingBottom = DevUtil.dip2px(this, 0);
        int mPageMargin = dp2px(3);


        LogUtil.d("mWidthPading== " + mHeightPading + "mHeightPading " + mHeight + "mPadingBottom " + mPadingBottom);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        viewPager.setLayoutParams(layoutParams);
        // The negative bottom padding, together with setClipToPadding(false), lets the scaled
        // cards draw past the pager's bottom edge.
        viewPager.setPadding(0, 0, 0, -100);

        viewPager.setClipToPadding(false);

        viewPager.showTransformer(0.2f);
        viewPager.setPageTransformer(true, new ScalePageTransformer(true));
        // Keeping ten pages on each side alive covers the ten-user maximum, so no card has to be
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(10);

        cardAdapter = new EditAvatarAdapter(mContext);
        cardAdapter.addList(userInfoaList, position);
        viewPager.setAdapter(cardAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    rel_gallery.setVisibility(View.VISIBLE);
                    rel_unlock.setVisibility(View.GONE);
                } else {
                    // Page 1 only exists for non-subscribers and is the placeholder, so the
                    // gallery buttons give way to the unlock panel there.
                    if (position == 1) {
                        rel_gallery.setVisibility(View.INVISIBLE);
                        rel_unlock.setVisibility(View.VISIBLE);
                    } else {
                        rel_gallery.setVisibility(View.VISIBLE);
                        rel_unlock.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == 0) {
                    istouch = true;
                } else {
                    istouch = false;
                }
            }
        });


        cardAdapter.setOnCardItemClickListener(new EditAvatarAdapter.OnCardItemClickListener() {
            @Override
            public void onClick(final int position) {
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    if (view_position != position) {
                        Constant.isShowSticker = false;
                        updatePhtotBooth();
                        changeUser(position, true);
                        UnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                        // finish runs 300 ms after the Home load request, so the Unity message
                        // goes out before the activity closes.
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 300);
                    } else {
                        UnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                        Constant.isShowSticker = true;
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 300);
                    }
                } else {
                    if (position == 0) {
                        changeUser(position, true);
                        UnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 300);
                    }
                }
            }

            @Override
            public void onNickNameClick(String name, int position) {
                EditNickNameDialog editNickNameDialog = EditNickNameDialog.newInstance(name, position);
                editNickNameDialog.show(BemojiEditAvaterActivity.this.getFragmentManager(), "");
            }
        });

        // The initial panel state has to be set by hand, because onPageSelected does not fire for
        // the page shown when the adapter is attached.
        mCurrentPosition = viewPager.getCurrentItem();

        if (PreferenceManager.getInstance().getSubPurchase()) {
            rel_gallery.setVisibility(View.VISIBLE);
            rel_unlock.setVisibility(View.GONE);
        } else {
            if (mCurrentPosition == 1) {
                rel_gallery.setVisibility(View.INVISIBLE);
                rel_unlock.setVisibility(View.VISIBLE);
            } else {
                rel_gallery.setVisibility(View.VISIBLE);
                rel_unlock.setVisibility(View.GONE);
            }
        }

        initData(ischaneTureAvatart);

    }

    public int dp2px(float dpValues) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValues * scale + 0.5f);
    }

    @OnClick({R.id.rel_unlock, R.id.gallery_add, R.id.gallery_edit, R.id.gallery_delete, R.id.rl_bg, R.id.image_back})
    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Back returns Unity to Home and, 300 ms later, points Unity back at the current user's
        // Character.json before finishing.
        if (i == R.id.image_back) {
            UnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setMeJson();
                    finish();
                }
            }, 300);
            return;
        } else if (i == R.id.gallery_add) {
            if (PreferenceManager.getInstance().getSubPurchase()) {
                // The count is read fresh from storage rather than from localuserList, so users
                // added since the pager was built are counted.
                int size = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList().size();
                if (size < 10) {
                    ischangeUser = false;
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isEditUserSex = false;
                            selectSex();//创建新用户
                        }
                    }, 500);
                }
            } else {
                // Non-subscribers get only the fast-click check, whose result is ignored, so
                // nothing else happens here.
                DevUtil.isFastClick();
            }
        } else if (i == R.id.gallery_edit) {
            if (!istouch)
                return;
            if (PreferenceManager.getInstance().getSubPurchase()) {
                ischangeUser = true;
                isEditUser = true;
                isEditUserSex = true;
                // Subscribers edit the card being shown. Unity is pointed at that user's folder
                // and Character.json first. Scene loading waits 200 ms so the JSON and the user
                // switch are sent before Character Setup is requested.
                final String galleryUserId = localuserList.get(mCurrentPosition).getUserid();

                LogUtil.d("localuserList=user_id=" + galleryUserId);
                userID = galleryUserId;
                String string = new BundlePathManager().getUserInfoJsonPath(galleryUserId);
                unityclass unityclass = new unityclass(mContext, mUnityPlayer);
                unityclass.SetCurrentUserInfoFolder(string);
                UnityPlayer.UnitySendMessage("home", "SendJson", string + "/Character.json");//让unity  加载这个json文件
                UnityPlayer.UnitySendMessage("StickerRender", "changeUser", "");

                issel = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UnityPlayer.UnitySendMessage("home", "SetLoadParam", "");
                        sendSceneNameToUnity(false, "Character Setup", getResources().getColor(R.color.transparent));
                    }
                }, 200);

            } else {
                // Non-subscribers always edit the user flagged as selected; the index defaults to
                // 0 when none is flagged.
                isEditUserSex = true;
                isEditUser = true;
                int editPosition = 0;
                if (localuserList.size() > 0) {
                    for (int i1 = 0; i1 < localuserList.size(); i1++) {
                        if (localuserList.get(i1).isIssel())
                            editPosition = i1;
                    }
                }

                ischangeUser = true;


                userID = localuserList.get(editPosition).getUserid();

                String jsonPath = new BundlePathManager().getUserInfoJsonPath(userID);

                unityclass unityclass = new unityclass(mContext, mUnityPlayer);
                unityclass.SetCurrentUserInfoFolder(jsonPath);

                UnityPlayer.UnitySendMessage("home", "SetLoadParam", "");
                // "0" here, where the download path sends "1" with the same message.
                UnityPlayer.UnitySendMessage("home", "shouldShowCloth", "0");
                //更改为可以脱衣服模式

                sendSceneNameToUnity(false, "Character Setup", getResources().getColor(R.color.transparent));
            }
        } else if (i == R.id.rl_bg) {
            return;
        } else if (i == R.id.rel_unlock) {
            DevUtil.isFastClick();
        } else if (i == R.id.gallery_delete) {
            if (!istouch)
                return;
            if (PreferenceManager.getInstance().getSubPurchase()) {
                LogUtil.d("r film user_id==" + mCurrentPosition);
                if (localuserList.size() > 1) {
                    // The dialog gets the current page index. deleteAvatar takes a position
                    // argument, and its position == 0 test decides which neighbour is selected
                    // afterwards.
                    DeleteComfirmDialog deleteComfirmDialog = DeleteComfirmDialog.newInstance(mCurrentPosition);
                    deleteComfirmDialog.show(BemojiEditAvaterActivity.this.getFragmentManager(), "OK");
                }

            }
        }
    }

    /**
     * Does the same as changeUser but posts no EventBus event, so a switch caused by a delete does
     * not notify other screens. isFormSelect is not read.
     */
    private void changeDeleteUser(int position, boolean isFormSelect) {
        LogUtil.e("vr film adpter" + position);
        String userID;
        List<Localuser> userJsonList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        if (PreferenceManager.getInstance().getSubPurchase()) {
            // With a subscription the position indexes the fresh stored list and marks that user
            // selected. Without one, the current user id is used and position only appears in the
            // log.
            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).setSel(position);
            userID = userJsonList.get(position).getUserid();
        } else
            userID = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();


        BundlePathManager manager = new BundlePathManager();
        String json_path = manager.getUserInfoJsonPath(userID) + "/Character.json";
        String json = getJson(json_path);
        if (json != null && !json.equals("")) {
            // The "female" check has to come first, because "male" is a substring of "female". Any
            // non-empty JSON without "female" is saved as "1". An empty or missing file leaves the
            // saved sex untouched.
            if (json.contains("female")) {
                SharedPreferencesUtil.share().save(Constant.getSex(), "2");
            } else {
                SharedPreferencesUtil.share().save(Constant.getSex(), "1");
            }
        }
        String userFolder = manager.getUserInfoJsonPath(userID);
        unityclass unityclass = new unityclass(mContext, mUnityPlayer);
        String characterJsonPath = manager.getUserInfoJsonPath(userID) + "/Character.json";
        unityclass.SetCurrentUserInfoFolder(userFolder);
        UnityPlayer.UnitySendMessage("home", "SendJson", characterJsonPath);//让unity  加载这个json文件
    }

    private void changeUser(int position, boolean isFormSelect) {
        LogUtil.e("vr film adpter" + position);
        String userID;
        List<Localuser> userJsonList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        if (PreferenceManager.getInstance().getSubPurchase()) {
            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).setSel(position);
            userID = userJsonList.get(position).getUserid();
        } else
            userID = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();


        BundlePathManager manager = new BundlePathManager();
        String json_path = manager.getUserInfoJsonPath(userID) + "/Character.json";
        String json = getJson(json_path);
        if (json != null && !json.equals("")) {
            if (json.contains("female")) {
                SharedPreferencesUtil.share().save(Constant.getSex(), "2");
            } else {
                SharedPreferencesUtil.share().save(Constant.getSex(), "1");
            }
        }
        String userFolder = manager.getUserInfoJsonPath(userID);
        unityclass unityclass = new unityclass(mContext, mUnityPlayer);
        String characterJsonPath = manager.getUserInfoJsonPath(userID) + "/Character.json";
        unityclass.SetCurrentUserInfoFolder(userFolder);
        UnityPlayer.UnitySendMessage("home", "SendJson", characterJsonPath);//让unity  加载这个json文件
        // true (a card tap) posts CharacterPositionEvent; false (a Unity completion) posts
        // CharacterChangeEvent.
        if (isFormSelect) {
            EventBus.getDefault().post(new CharacterPositionEvent());
        } else
            EventBus.getDefault().post(new CharacterChangeEvent());
    }

    /**
     * Starts creating a new character. It makes a fresh folder and registers a user with an empty
     * type, which updateUserList later deletes unless a saved change in RESET_HOME_FRAGMENT sets
     * the type to "1". It then loads Sex Selection and puts the native gender view on top.
     */
    public  void selectSex(){
        isLoadingScene = true;
        isEditUser = false;//选择性别 不更换空间背景的材质
        BundlePathManager manager = new BundlePathManager();
        userID = "bemoji" + System.currentTimeMillis();
        camera_json = manager.getUserInfoJsonPath(userID);
        unityclass unityclass = new unityclass(mContext, mUnityPlayer);
        unityclass.SetCurrentUserInfoFolder(camera_json);

        LogUtil.d(" jsonPath==新建捏人形象==  " + camera_json);
        File file = new File(camera_json);
        // An existing folder of the same name is deleted and recreated, so Unity starts from an
        // empty folder.
        if (file.exists()) {
            file.delete();
            file.mkdirs();
        } else {
            file.mkdirs();
        }

        Localuser localuser = new Localuser();
        localuser.setUserid(userID);
        localuser.setIssel(false);
        localuser.setUserType("");
        // issel is false, so the new user does not become the selected one until a save marks it.
        LocalUserManage.newInstance(this).insertSexUser(localuser);

        LogUtil.d("userid==userID=" + userID);
        UnityPlayer.UnitySendMessage("home", "SetLoadParam", "");
        BoomojiTaskManager.getInstance().clearAllTask();
        isArScene = false;
        isBackIndex = false;
        LogUtil.d("load_scene_com sendpa" + isBackIndex);

        hud.setCancellable(false);
        UnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
        // The hud is made non-cancellable here but not shown; the gender view stands in for it.
        rl_unity_views.setVisibility(View.VISIBLE);
        LogUtil.d("rl_unity_views===xianshi==000");
        rel_avatar.setVisibility(View.GONE);
        bemojiGenderView = new BemojiHomeGenderView(this);
        bemojiGenderView.setEventListener(this);

        rl_gender_views.removeAllViews();
        rl_gender_views.addView(bemojiGenderView);
        rl_gender_views.setVisibility(View.VISIBLE);
    }

    /**
     * Shared entry into a Unity scene for editing. It drops queued tasks, marks the native gallery
     * as left, and shows a blocking hud that changeView or RESER_HEAD_TITLE dismisses. It sets
     * isCamera so download progress and UNITY_DOWN_STATUS stay inactive. colorId is not used.
     */
    private void sendSceneNameToUnity(boolean isArScene, String sceneName, int colorId) {
        BoomojiTaskManager.getInstance().clearAllTask();
        this.isArScene = isArScene;

        isBackIndex = false;
        LogUtil.d("load_scene_com sendpa" + isBackIndex);

        hud.show();
        hud.setCancellable(false);
        UnityPlayer.UnitySendMessage("home", "LoadScene", sceneName);
        isCamera = true;
    }


    private KProgressHUD hud;

    private void changeView() {
        hud.dismiss();
        rl_unity_views.setVisibility(View.VISIBLE);
        LogUtil.d("rl_unity_views===xianshi==11111111");
        rel_avatar.setVisibility(View.GONE);


    }

    /**
     * Back behaviour depends on isBackIndex and the scene Unity last reported. In Sex Selection it
     * returns to the gallery. In Character Setup it is handed to Unity's top bar, but only when
     * the HASCREATAvate flag is set. In the gallery it either closes the gender overlay or leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        LogUtil.d("进入编辑页面===currentSceneName" + currentSceneName  + "isBackIndex： " + isBackIndex+"isEditUser"+isEditUser);
        if (!isBackIndex) {
            switch (currentSceneName) {
                case "Sex Selection": //性别选择界面
                    mIsChange = false;
                    UnityPlayer.UnitySendMessage("Canvas", "BackToNative", "");
                    rl_gender_views.removeAllViews();
                    rl_gender_views.setVisibility(View.GONE);
                    rl_unity_views.setVisibility(View.INVISIBLE);
                    rel_avatar.setVisibility(View.VISIBLE);

                    // After backing out of Sex Selection, Unity is pointed back at the current
                    // user, and the unfinished user that selectSex inserted is purged.
                    setMeJson();
                    updateUserList();
                    break;
                case "Character Setup": //捏脸界面
                    mIsChange = false;
                    // When the flag is unset, the switch breaks and the press does nothing.
                    if (BooMojiApplication.getLocalData().getBoolean(Constant.HASCREATAvate)) {
                        if (isEditUser) {
                            //编辑完 返回主界面
                            UnityPlayer.UnitySendMessage("Top bar", "OnBack", "");
                            UnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                        } else {
                            UnityPlayer.UnitySendMessage("Top bar", "OnBack", "");
                        }
                        return;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // The gender overlay can be open while isBackIndex is true, for example after
            // UNITY_WANT_BACK from a new character's setup. Back then closes the overlay instead
            // of the screen.
            if (rl_gender_views.getVisibility() == View.VISIBLE) {
                rl_gender_views.removeAllViews();
                rel_avatar.setVisibility(View.VISIBLE);
                rl_unity_views.setVisibility(View.INVISIBLE);
                rl_gender_views.setVisibility(View.GONE);

                setMeJson();
                updateUserList();
            } else {
                UnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMeJson();
                        finish();
                    }
                }, 300);
            }

        }

    }


    private boolean isCameraJson = true;


    /**
     * Runs on the main looper, so Unity callbacks from other threads can touch views. Each case
     * reads state set by the callback that posted it, such as currentSceneName, mIsChange and
     * lockType.
     */
    private void initMainHandler() {
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {

                int what = msg.what;

                switch (what) {


                    case UNITY_WANT_BACK:
                        LogUtil.d("当前显示的场景是那个===" + scrcenType);
                        // Backing out of a new character's setup returns to the gender overlay and
                        // resets the scene name to "Home", so onBackPressed falls to its default
                        // case. Other backs show the gallery.
                        if (scrcenType == 2&&!isEditUser) {
                            rl_gender_views.setVisibility(View.VISIBLE);
                            rl_unity_views.setVisibility(View.INVISIBLE);
                            rl_gender_views.bringToFront();
                            currentSceneName = "Home";
                        } else {
                            rl_unity_views.setVisibility(View.INVISIBLE);
                            rel_avatar.setVisibility(View.VISIBLE);
                        }

                        isBackIndex = true;

                        if (isBackIndex) {
                            if (mIsChange) {

                            }
                        }
                        break;

                    case UNITY_SETUPCOMPLETE:
                        // Editing re-selects the current card and applies it. When creating, a
                        // saved change selects the entry at index 0, and an unchanged creation
                        // keeps the current card. Either way the screen loads Home and finishes
                        // after 300 ms.
                        if (isEditUserSex) {
                            viewPager.setCurrentItem(mCurrentPosition);
                            changeUser(mCurrentPosition, false);
                        } else {
                            if (mIsChange) {
                                changeUser(0, false);
                            } else {
                                viewPager.setCurrentItem(mCurrentPosition);
                                changeUser(mCurrentPosition, false);
                            }
                        }
                        LogUtil.e("vr film adpter=当前jmCurrentPosition性别= " + mCurrentPosition + mIsChange);
                        UnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setMeJson();
                                finish();
                            }
                        }, 300);

                        break;


                    case UNITY_LOADSCENE_COMPLETE:
                        LogUtil.d("load_scene_com osbakindex" + isBackIndex);
                        // Only scenes requested from this screen other than Home and Sex Selection
                        // switch the display over to Unity; Sex Selection keeps the gender overlay
                        // in front.
                        if (!isBackIndex && !currentSceneName.equalsIgnoreCase("Home") && !currentSceneName.equalsIgnoreCase("Sex Selection")) {
                            changeView();
                            LogUtil.d("load_scene_com osbakindex" + isBackIndex);
                        }
                        break;
                    case UNITY_DOWNLOAD_PROCESS:
                        // Progress is shown only while the bar is visible and no edit scene has
                        // been requested (isCamera false).
                        if (progressBar.getVisibility() == View.VISIBLE && !isCamera) {
                            int progress = (int) msg.obj;
                            if (progress == 100) {
                                if (rl_loading_view.getVisibility() == View.VISIBLE) {
                                    // At 100 % the bar is filled if the loading panel is visible,
                                    // and the panel is hidden 10 ms later on the main handler.
                                    progressBar.setProgress(100);
                                }
                                mMainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.d("ui res loading. 结束==00  " );
                                        rl_loading_view.setVisibility(View.GONE);
                                    }
                                }, 10);
                            } else {
                                progressBar.setProgress(100);
                            }

                        }
                        break;
                    case UNITY_DOWN_FAILURE: // down json file failed;
                        ToastUtil.showNoNetworkToast(mContext, mContext.getString(R.string.s_common_network_disconnected));
                        break;
                    case UNITY_TOAST:

                        String toastText = (String) msg.obj;
                        ToastUtil.showNoNetworkToast(mContext, toastText);
                        break;
                    case UNITY_DOWN_STATUS:
                        LogUtil.d("rl_unity_views===xianshi==888888");
                        // Acts only when json_path names an existing file and isCamera is false.
                        // Unity is pointed at camera_json and fed json_path. After two 200 ms
                        // steps it loads Character Setup with clothes shown ("1").
                        if (json_path != null && new File(json_path).exists()) {
                            File json_file = new File(json_path);
                            String json_string = DevUtil.getFileContent(json_file);
                            try {
                                new JSONObject(json_string);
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
                                        UnityPlayer.UnitySendMessage("home", "SendJson", json_path);
                                        UnityPlayer.UnitySendMessage("StickerRender", "changeUser", "");
                                        UnityPlayer.UnitySendMessage("home", "shouldShowCloth", "1");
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

                    case SHOW_LOCK_DIALOG:
                        // Only lock type "4" reaches the fast-click check; its result is ignored.
                        if (lockType.equalsIgnoreCase("4")) {
                            DevUtil.isFastClick();
                        }
                        break;
                    case RESET_HOME_FRAGMENT:
                        // A saved change keeps the user with type "1" and marks it selected, which
                        // protects it from updateUserList's purge. Editing (ischangeUser) also
                        // deletes that user's cached stickers and photos. Creating resets
                        // photo-booth data.
                        if (mIsChange) {
                            Localuser localuser = new Localuser();
                            if (ischangeUser) {
                                localuser.setUserid(userID);
                                localuser.setIssel(true);
                                localuser.setUserType("1");
                                LogUtil.e("vr film adpter=当前更新缓存= " + userID);
                                LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                                deletOldFile(userID);
                            } else {
                                updatePhtotBooth();
                                localuser.setUserid(userID);
                                localuser.setIssel(true);
                                localuser.setUserType("1");
                                LogUtil.e("vr film adpter=当前更新缓存= " + userID);
                                LocalUserManage.newInstance(BooMojiApplication.getAppContext()).updateUser(localuser);
                            }

                            unityclass unityclass = new unityclass(mContext, mUnityPlayer);
                            BundlePathManager manager = new BundlePathManager();
                            String userJsonPath = manager.getUserInfoJsonPath(userID);
                            unityclass.SetCurrentUserInfoFolder(userJsonPath);

                            String characterJsonPath = manager.getUserInfoJsonPath(userID) + "/Character.json";

                            // Re-reads the saved Character.json to refresh the stored sex, using
                            // the same "female" test as changeUser.
                            String json = getJson(characterJsonPath);
                            if (json != null && !json.equals("")) {
                                if (json.contains("female")) {
                                    LogUtil.e("vr film femalefemale===json改变=女");
                                    SharedPreferencesUtil.share().save(Constant.getSex(), "2");
                                } else {
                                    LogUtil.e("vr film femalemale===json改变=男");
                                    SharedPreferencesUtil.share().save(Constant.getSex(), "1");
                                }
                            }

                            EventBus.getDefault().post(new CharacterChangeEvent());
                            // Message 9999 on mHandler sets the result and finishes the screen 100
                            // ms later.
                            mHandler.sendEmptyMessageDelayed(9999, 100);
                        } else {
                            // An unsaved creation leaves an empty folder behind, so it is deleted
                            // here. An unsaved edit keeps its files.
                            if (!isEditUserSex) {//是创建性别  判断 是否有缓存文件 有就删除
                                if (camera_json != null && !camera_json.equals("")) {
                                    File file = new File(camera_json);
                                    if (file.exists())
                                        file.delete();
                                }
                            }

                        }


                        break;
                    case UPDATA_USER_AVATAR:
                        String user_id = (String) msg.obj;
                        break;

                    case RESER_HEAD_TITLE:
                        LogUtil.d("rl_unity_views===xianshi==999999");

                        // Character Setup has loaded, so the gender overlay and the hud give way
                        // to the Unity view.
                        rl_gender_views.setVisibility(View.INVISIBLE);
                        rl_unity_views.setVisibility(View.VISIBLE);
                        hud.dismiss();

                        break;


                    case UNITY_HIDE_LOADING:
                        LogUtil.d("ui res loading. 结束==00  ==获取");
                        break;

                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After request 1009, subscribers get a purged user list and a rebuilt pager showing the
        // flagged user.
        if (requestCode == 1009) {
            if (PreferenceManager.getInstance().getSubPurchase()) {
                updateUserList();
                initView(false, 0);
            }

        }
    }

    /**
     * Clears a user's cached output once their character has changed. It resets the profile-upload
     * flag immediately, then deletes GIF, sticker and photo-booth files and all stored stickers on
     * an IO thread. Nothing is emitted, and errors reach an empty onError, so a failure is dropped
     * silently.
     */
    private void deletOldFile(final String userID) {
        BooMojiApplication.getLocalData().setBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS, false);
        Observable.create(new ObservableOnSubscribe<List<BoomojiList>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BoomojiList>> emitter) throws Exception {

                final String bemojiGifPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerGifPath() + userID + "/";
                String photoPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBoothPicPath() + userID + "/";
                String stickPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath() + userID + "/";
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteFileGif(bemojiGifPath);
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteFilePic(stickPath);
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteSysPhotoboothDirectory();
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteFilePhotoBoothPic(photoPath);
                updatePhtotBooth();
                //删除表情包贴纸
                BemojiDbManager.newInstance(BemojiEditAvaterActivity.this).deleteAllSticker();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BoomojiList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<BoomojiList> momentsList) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Deletes the user on the visible page, clears their files, rebuilds the pager, then switches
     * Unity to a neighbour. Example with users A, B, C: deleting at position 0 removes A and
     * selects index 0, now B. Deleting at position 2 removes C and selects index 1, B.
     */
    public void deleteAvatar(int position) {
        int currentPosition = viewPager.getCurrentItem();
        LogUtil.e("vr film user_idfemale===nv==viewPager.getCurrentItem();" + currentPosition);
        String userID = null;
        Localuser local = localuserList.get(currentPosition);
        userID = localuserList.get(currentPosition).getUserid();
        LogUtil.e("vr film user_idfemale===nv==jsonPath" + userID);
        LogUtil.e("vr film user_idfemale===nv==mCurrentPosition" + position);
        LocalUserManage.newInstance(BooMojiApplication.getAppContext()).deleteUser(local);

        deletOldFile(userID);
        initView(true, 0);
        isDelete = false;
        LogUtil.e("vr film user_idfemale===nv==viewPager.view_position(); " + view_position);
        if (position == 0) {
            select_position = currentPosition;
            changeDeleteUser(select_position, true);
            viewPager.setCurrentItem(currentPosition);
        } else {
            select_position = currentPosition - 1;
            changeDeleteUser(select_position, true);
            viewPager.setCurrentItem(select_position);
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();

        // isCameraJson goes false when an empty SendJsonEvent arrives. The shared player is then
        // reclaimed from whichever screen held it, and Sex Selection is loaded again.
        if (!isCameraJson) {
            Log.e(TAG, "xxxxxxx:=加载场景==isCameraJson" + isCameraJson);
            initUnity();
            UnityPlayer.UnitySendMessage("home", "LoadScene", "Sex Selection");
            isCameraJson = true;
        }

        // Back in Character Setup, the hud is dropped, and 200 ms later Unity's top bar is asked
        // to refresh its feature and suit data.
        if (currentSceneName.equalsIgnoreCase("Character Setup")) {
            if (hud.isShowing())
                hud.dismiss();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("show lock dialogrefresh unity");
                    UnityPlayer.UnitySendMessage("Top bar", "UpdateCurrentFeatureData", "");
                    UnityPlayer.UnitySendMessage("Top bar", "UpdateCurrentSuitData", "");
                }
            }, 200);

        }
        // The gender view exists only after selectSex and is refreshed so it reflects the current
        // subscription state.
        if (bemojiGenderView != null)
            bemojiGenderView.setSelectSub();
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
        // Only the critical running level is passed to Unity; milder trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    /**
     * Reads the file as UTF-8 and joins its lines without separators. On an IOException, such as a
     * missing file, it returns whatever was read, often "", so callers check for empty rather than
     * null.
     */
    private String getJson(String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bf != null) {
                    bf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnity_Sub(SubChangeEvent evnet) {
        boolean subPurchase = PreferenceManager.getInstance().getSubPurchase();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Handles only message 9999. It returns "edit_unity" with the edit flags and userID as result
     * code 1001. After 300 ms it restores the current user's JSON in Unity, clears
     * Constant.isShowSticker and finishes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9999) {
                Intent intent = new Intent();
                intent.putExtra("data", "edit_unity");
                intent.putExtra("ischangeUser", ischangeUser);
                intent.putExtra("isEditUserSex", isEditUserSex);
                intent.putExtra("bemoji_userID", userID);
                setResult(1001, intent);//设置返回数据
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMeJson();
                        Constant.isShowSticker=false;
                        finish();
                    }
                }, 300);
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendJson_unity(SendJsonEvent json) {
        LogUtil.d("SendJsonEvent===" + json.getSendJson());
        // An empty JSON marks the camera flow as having produced nothing, so onResume reloads Sex
        // Selection. Any other value closes the screen through message 9999.
        if (json.getSendJson().equals("")) {
            Log.e(TAG, "xxxxxxx:===isCameraJson" + isCameraJson);
            isCameraJson = false;
        } else {
            mHandler.sendEmptyMessageDelayed(9999, 100);
        }
    }


    /**
     * Blanks the cached first-sequence path of every photo-booth model and item on an IO thread.
     * Sticker GIFs are deleted at once on the calling thread, without waiting for the database
     * work, whose errors are dropped.
     */
    private void updatePhtotBooth() {
        Observable.create(new ObservableOnSubscribe<List<BoomojiList>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BoomojiList>> emitter) throws Exception {
                List<PhotoBoothModel> photoBoothModels = boomojiBox.getAll();
                for (PhotoBoothModel photoBoothModel : photoBoothModels) {
                    photoBoothModel.setFirstSequencePath("");
                    boomojiBox.put(photoBoothModel);
                }
                List<PhotoBoothItemModel> photoBoothItemModels = boomojiPhotoBox.getAll();
                for (PhotoBoothItemModel photoBoothItemModel : photoBoothItemModels) {
                    photoBoothItemModel.setFirstSequencePath("");
                    boomojiPhotoBox.put(photoBoothItemModel);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BoomojiList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<BoomojiList> momentsList) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        StickerProviderDelegate stickerDelegate = new StickerProviderDelegate();
        stickerDelegate.deleteStickerGifs(BooMojiApplication.getAppContext());
    }


    /**
     * -1 until a gender is chosen; 1 is male and 2 is female. Scan and face choices are ignored
     * while it is -1.
     */
    private int mSex = -1;
    private boolean isCamera = true;


    @Override
    public void onSelectGenderBack(BemojiHomeGenderView.SelectGenderResult selectGenderResult) {

        if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.BACK) {
            LogUtil.d("当前显示的场景是那个=="+"sceneName="+currentSceneName);
            // When no Unity scene is open, closing the overlay is enough. Otherwise Unity is told
            // to go back, Unity is pointed back at the current user, and the unfinished new user
            // is purged.
            if(isBackIndex){
                rl_gender_views.removeAllViews();
                rl_gender_views.setVisibility(View.GONE);
                rel_avatar.setVisibility(View.VISIBLE);
                rl_unity_views.setVisibility(View.GONE);

            }else{
                UnityPlayer.UnitySendMessage("Canvas", "BackToNative", "");
                rl_gender_views.removeAllViews();
                rl_gender_views.setVisibility(View.GONE);
                rl_unity_views.setVisibility(View.INVISIBLE);
                rel_avatar.setVisibility(View.VISIBLE);
                setMeJson();
                updateUserList();
            }


        } else if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.SELECT_MALE) {
            mSex = 1;
        } else if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.SELECT_FEMALE) {
            mSex = 2;
        } else if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.SELECT_SCAN) {
            if (mSex != -1) {
                isCameraJson = true;
                if (json_path != null && !json_path.equals("")) {
                    File file = new File(json_path);
                    if (file.exists())
                        file.delete();
                }
                Intent intent = new Intent();
                intent.setClass(this, BemojiCreateActivity.class);
                // The camera screen uses a different scale: male (mSex 1) is sent as 0 and female
                // (2) as 1.
                if (mSex == 1) {
                    intent.putExtra("face_sex", 0);
                } else {
                    intent.putExtra("face_sex", 1);
                }
                intent.putExtra("from_type", "edit");
                intent.putExtra("from_userID", userID);
                startActivity(intent);
            }
        } else if (selectGenderResult == BemojiHomeGenderView.SelectGenderResult.SELECT_FACE) {

            // Face creation hands the gender choice to Unity's canvas. isCamera keeps download
            // progress hidden while the hud shows.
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


    @Override
    protected void onDestroy() {

        rl_loading_view.setVisibility(View.GONE);
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Deletes every stored user with an empty user type, meaning creations that never saved. It
     * then reloads localuserList from storage, so the field always ends up as the stored list.
     */
    private void updateUserList() {
        List<Localuser> userJsonList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        List<Localuser> localDeleteList = new ArrayList<>();

        LogUtil.d("localDeleteList==="+"localDeleteList" + "==dateList=" + localDeleteList.size());
        for (Localuser listBean : userJsonList) {
            if(listBean.getUserType().equals("")){
                localDeleteList.add(listBean);
            }
        }
        if (localDeleteList.size() > 0) {
            LogUtil.d("localDeleteList=="+"dateList=" + localDeleteList.size());
            for (Localuser listBean : localDeleteList) {
                LocalUserManage.newInstance(BooMojiApplication.getAppContext()).deleteUser(listBean);
                localuserList.remove(listBean);
            }
        }

        localuserList=LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();


    }

    /**
     * Points Unity back at the current user from LocalUserUtils and reloads their Character.json.
     * This undoes any preview of another user before the screen closes or returns to the gallery.
     */
    private void setMeJson(){
                            BundlePathManager manager = new BundlePathManager();
                            LogUtil.d("当前显示的场景是那个==当前的json 地址="+LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
                            String userFolder = manager.getUserInfoJsonPath(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
                            unityclass unityclass = new unityclass(mContext, mUnityPlayer);
                            unityclass.SetCurrentUserInfoFolder(userFolder);
                            String characterJsonPath = userFolder+ "/Character.json";
                            UnityPlayer.UnitySendMessage("home", "SendJson", characterJsonPath);//让unity  加载这个json文件
    }

    public void getNickName(String name, int position) {
    }

    @Override
    public void retry() {
    }

}
