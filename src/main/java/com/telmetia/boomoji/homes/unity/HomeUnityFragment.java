/*
 * Runs the home screen: it embeds the shared Unity player view, a horizontal strip of locally
 * stored avatars, a camera overlay and day/night controls. onViewCreated builds the strip and,
 * when the home user's Character.json exists, attaches Unity through initUnity. onResume checks
 * gyroscope support, picks one of two button rows, and schedules initUnity again after 300 ms
 * while the host activity's current position is 0. Most paths reload the shared localuserList from
 * LocalUserManage, and homeCameraFragment is non-null while the camera overlay is open, which
 * blocks avatar taps and skips theme reapplication. Theme changes go through
 * openDarkNight/openDarkDay, and getDateTime chooses between them by the clock when the home
 * dark-mode preference is on.
 */
package com.telmetia.boomoji.homes.unity;

import android.content.ComponentCallbacks2;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.app.BaseFragment;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.homes.dialog.DeleteAvaterDialog;
import com.telmetia.boomoji.homes.edit.user.LocalUserInfo;
import com.telmetia.boomoji.homes.edit.user.LocalUserManage;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.edit.user.Localuser;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.homes.unity.adapter.BemojiAvaterAdapter;
import com.telmetia.boomoji.homes.unity.camera.HomeCameraFragment;
import com.telmetia.boomoji.homes.unity.db.StickerActionDBManager;
import com.telmetia.boomoji.homes.unity.download.file.FileManager;
import com.telmetia.boomoji.homes.unity.model.HomeMaleActionBean;
import com.telmetia.boomoji.homes.unity.model.StickerNewDetail;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.UserInfoManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.subscription.event.HomeDarkEvent;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.unity.unitysticker;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements DeleteAvaterDialog.ActionCallBlack so the delete dialog can call deleteAvater with an
 * index into localuserList, and HomeUnityConstract.View so HomeUnityPresent can report back
 * through onError and showSucessInfo.
 */
public class HomeUnityFragment extends BaseFragment implements DeleteAvaterDialog.ActionCallBlack, HomeUnityConstract.View {

    private String TAG = HomeUnityFragment.class.getSimpleName();

    @BindView(R.id.ll_home_face)
    LinearLayout llHomeFace;
    @BindView(R.id.ll_home_outfit)
    LinearLayout llHomeOutfit;
    @BindView(R.id.ll_home_share)
    LinearLayout llHomeShare;
    @BindView(R.id.ll_home_camera)
    LinearLayout llHomeCamera;
    @BindView(R.id.rl_gender_views)
    RelativeLayout rlGenderViews;
    /**
     * Container for the shared Unity player view; initUnity and initVideUnity clear it and add the
     * player again.
     */
    @BindView(R.id.rl_unity_views)
    RelativeLayout rlUnityViews;
    /**
     * Holds the camera overlay while it is open; openCamera adds it and closeCamera empties and
     * hides this frame.
     */
    @BindView(R.id.home_camera)
    FrameLayout homecamera;
    @BindView(R.id.rl_loading_views)
    RelativeLayout rlLoaingViews;
    @BindView(R.id.rel_home_frg)
    RelativeLayout relHomeFrg;
    @BindView(R.id.rel_boomoji)
    RelativeLayout relBoomoji;
    /**
     * Button row used when the device has a gyroscope; hideCamera shows either this row or
     * relHomeNoCamera, never both.
     */
    @BindView(R.id.rel_home)
    LinearLayout relHome;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.image_camera)
    ImageView imageCamera;
    @BindView(R.id.text_face)
    ImageView textFace;
    @BindView(R.id.text_outfit)
    ImageView textOutfit;
    @BindView(R.id.text_share)
    ImageView textShare;
    @BindView(R.id.nav_setting)
    ImageView navSetting;
    @BindView(R.id.nav_night)
    ImageView navNight;
    @BindView(R.id.nav_iv_purchase)
    ImageView nav_iv_purchase;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Background cover drawn over the Unity area while the scene loads; showOrHideUnity shows it
     * and the HOME_HIDE_UNITY or HOME_SHOW_UNITY messages hide it.
     */
    @BindView(R.id.rl_bg_view)
    RelativeLayout rl_bg_view;

    //==========无摄像头==========
    @BindView(R.id.rel_home_no_camera)
    LinearLayout relHomeNoCamera;
    @BindView(R.id.ll_home_face_no_camera)
    LinearLayout llHomeFaceNoCamera;
    @BindView(R.id.ll_home_outfit_no_camera)
    LinearLayout llHomeOutfitNoCamera;
    @BindView(R.id.ll_home_share_no_camera)
    LinearLayout llHomeShareNoCamera;
    @BindView(R.id.text_share_no_camera)
    ImageView textShareNoCamera;
    @BindView(R.id.text_outfit_no_camera)
    ImageView textOutfitNoCamera;
    @BindView(R.id.text_face_no_camera)
    ImageView textFaceNoCamera;
    /**
     * Receives the list built in initUserList and reports taps through AvaterCallBlack;
     * initRecycle replaces it with a new instance on each call.
     */
    private BemojiAvaterAdapter bemojiAvaterAdapter;

    /**
     * Created at the end of onViewCreated; onResume calls getCheckVersion on it on every resume.
     */
    private HomeUnityPresent homeUnityPresent;

    /**
     * Reloaded from LocalUserManage by initUserList, initUnity, initVideUnity, updateUserList and
     * deleteAvater; indexes into this list, not strip positions, are what changeUser and
     * DeleteAvaterDialog receive.
     */
    private List<Localuser> localuserList; //已有的

    /**
     * Kept across view recreation so onCreateView can reuse the same inflated tree.
     */
    private View mRootView;

    /**
     * Non-null from openCamera until closeCamera sets it back to null; other methods treat it as
     * the "camera overlay open" flag.
     */
    private HomeCameraFragment homeCameraFragment;

    /*当前是否有打开了相机*/
    private boolean isHasShowCamera = false;

    /**
     * Set from MyUnityPlayer.getInstance when the scene is attached; null before that, so the
     * lifecycle and memory callbacks forward to it only when it is set.
     */
    protected MyUnityPlayer mUnityPlayer;
    /*是否支持相机*/
    private boolean gyroscope = true;

    public HomeUnityFragment() {
    }

    public static HomeUnityFragment newInstance() {
        return new HomeUnityFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The tree is inflated only once; later calls return the same view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home_unity, null);
        }
        if (mRootView != null) {
            // A reused root can still be attached to the container of an earlier view, and a view
            // with a parent cannot be added again, so it is detached before being returned.
            ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mRootView);
            }
        }
        // Binds again on every call so the @BindView fields and @OnClick handlers point at this
        // root.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Path of the folder holding the home user's Character.json; the same lookup is repeated
        // in onResume, initUnity and initVideUnity.
        BundlePathManager bundlePathManager = new BundlePathManager();
        String userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getHomeUserId();
        LogUtil.d(" jsonPath==新建捏=加载myhome场景==loads  " + userid);
        String jsonPath = bundlePathManager.getUserInfoJsonPath(userid);

        File file = new File(jsonPath + "/Character.json");
        initRecycle();
        // Unity is attached only when the home user id is non-empty and that user's Character.json
        // exists; otherwise only the avatar strip is built.
        if (file.exists() && !userid.equalsIgnoreCase("")) {
            initUnity(false);
        }
        // The presenter is created last, so onResume must not run before this method.
        homeUnityPresent = new HomeUnityPresent(this);

    }

    /**
     * Sets up a horizontal list with a new adapter and fills it; initUnity(true) calls this again,
     * which replaces the previous adapter and its click listener.
     */
    private void initRecycle() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        bemojiAvaterAdapter = new BemojiAvaterAdapter(getActivity());
        mRecyclerView.setAdapter(bemojiAvaterAdapter);
        initUserList();
    }

    /**
     * Builds the strip in four steps: one type-0 entry per stored user with an avatar image path,
     * removal of entries without Character.json, an add entry in front and a delete entry at the
     * end, then a scroll to the current user's entry.
     */
    public void initUserList() {
        // The user id is appended directly to this path, so the returned path has to end with a
        // separator.
        String stickerPathSearch = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath();

        localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        LogUtil.d("localuserList==" + localuserList.size());
        List<LocalUserInfo> localUserInfoList = new ArrayList<>();
        // Prunes stored users whose Character.json is missing and reloads localuserList, so the
        // loop below walks the pruned list.
        updateUserList();

        for (Localuser localuser : localuserList) {
            // Stays empty for avatars without a usable head_pose folder; the adapter receives the
            // empty path as it is.
            String pngPath = "";
            String addAvaterPath = stickerPathSearch + localuser.getUserid() + "/head_pose";
            if (new File(addAvaterPath).isDirectory() && new File(addAvaterPath).length() > 0) {
                if (new File(addAvaterPath).isDirectory() && new File(addAvaterPath).length() > 0) {
                    // This takes the first entry File.listFiles returns under head_pose, and that
                    // order is not specified. pngPath stays empty unless head_pose is a directory
                    // with a non-zero length and at least one entry.
                    List<File> fileList = Arrays.asList(new File(addAvaterPath).listFiles());
                    if (!fileList.isEmpty()) {
                        // Points at 1.png inside the first subfolder that was listed, for example
                        // head_pose/<first entry>/1.png; this line does not check that the file
                        // exists.
                        pngPath = fileList.get(0).getAbsolutePath() + "/1.png";
                    }
                }
            }

            LocalUserInfo localUserInfo = new LocalUserInfo();
            localUserInfo.setAvatar_path(pngPath);
            localUserInfo.setUser_id(localuser.getUserid());
            // Type 0 marks an avatar entry; the click listener sends these to clickAvater, type 1
            // to the create flow and type 2 to deleteAvaterPosition.
            localUserInfo.setUserType(0);
            localUserInfoList.add(localUserInfo);
        }

        // A second check on the same condition that updateUserList uses, applied to strip entries
        // so that avatars without Character.json are never shown.
        List<LocalUserInfo> localDeleteList = new ArrayList<>();
        for (LocalUserInfo localUserInfo : localUserInfoList) {
            BundlePathManager bundlePathManager = new BundlePathManager();
            String jsonPath = bundlePathManager.getUserInfoJsonPath(localUserInfo.getUser_id()) + "/Character.json";
            if (jsonPath.equals("") || !new File(jsonPath).exists()) {
                localDeleteList.add(localUserInfo);
            }
        }

        if (localDeleteList.size() > 0) {
            localUserInfoList.removeAll(localDeleteList);
        }

        // The add entry (type 1) is put in front only when 1 to 9 avatars remain. With none, or
        // with 10 or more, there is no add entry. With 3 avatars the strip has 5 items: add, the
        // avatars at positions 1–3, delete.
        if (localUserInfoList.size() > 0 && localUserInfoList.size() < 10) {
            LocalUserInfo localUserInfo = new LocalUserInfo();
            localUserInfo.setUserType(1);
            localUserInfoList.add(0, localUserInfo);
        }
        // The delete entry (type 2) closes the strip whenever it holds an avatar.
        if (localUserInfoList.size() > 0) {
            LocalUserInfo deleteInfo = new LocalUserInfo();
            deleteInfo.setUserType(2);
            localUserInfoList.add(deleteInfo);
        }

        // The last entry whose user id matches getUserId wins; with no match the position stays 0.
        // For [add, A, B, delete] with B current, the result is 2. Add and delete entries get no
        // user id here.
        int selectAvaterPosition = 0;
        for (int i = 0; i < localUserInfoList.size(); i++) {
            String current_userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
            String avater_id = localUserInfoList.get(i).getUser_id();
            if (current_userid.equalsIgnoreCase(avater_id)) {
                selectAvaterPosition = i;
            }
        }
        LogUtil.d("bemojiAvaterAdapter=刷新所有数据=" + localUserInfoList.size());
        // The highlighted entry is refreshed with notifyItemChanged after scrolling to it, so the
        // current avatar is redrawn as selected.
        bemojiAvaterAdapter.setData(localUserInfoList);
        mRecyclerView.smoothScrollToPosition(selectAvaterPosition);
        bemojiAvaterAdapter.notifyItemChanged(selectAvaterPosition);

        // Each rebuild sets a new callback that replaces the previous one.
        bemojiAvaterAdapter.setAddAvaterClick(new BemojiAvaterAdapter.AvaterCallBlack() {
            @Override
            public void onClickAcater(LocalUserInfo localUserInfo) {
                // Taps on the strip are ignored while the camera overlay is open.
                if (homeCameraFragment != null) {
                    return;
                }
                if (localUserInfo.getUserType() == 0) { //编辑形象
                    clickAvater(localUserInfo);
                } else if (localUserInfo.getUserType() == 1) { //新建捏捏
                    // Users are pruned and reloaded before counting, so the limit of fewer than 10
                    // counts only users that still have their files. Subscribers go to the select
                    // page with "01"; everyone else goes to the subscription page.
                    updateUserList();
                    localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
                    if (localuserList != null && localuserList.size() < 10) {
                        DipperStatisticsHelper.enterFunnelEndEvent("funnel_home");
                        if (PreferenceManager.getInstance().getSubPurchase()) {
                            PageJumpUtil.jumpSelectActivity(getActivity(), "01");
                        } else {
                            PageJumpUtil.jumpSubActivity(getActivity(),"avatar","");
                        }
                    }
                } else if (localUserInfo.getUserType() == 2) { //删除
                    deleteAvaterPosition(localUserInfo);
                }
            }
        });
    }

    /**
     * The position sent to changeUser is the index in localuserList, not in the strip, because the
     * strip has the add entry in front. For [add, A, B, delete], tapping B gives index 1. If the
     * id is not found, index 0 is used. Tapping the current avatar does nothing.
     */
    private void clickAvater(LocalUserInfo localUserInfo) {
        if (PreferenceManager.getInstance().getSubPurchase()) {
            //切换人物
            String userid = localUserInfo.getUser_id();
            String current_userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
            if (userid.equalsIgnoreCase(current_userid)) {
                return;
            }
            int position = 0;
            for (int i = 0; i < localuserList.size(); i++) {
                if (userid.equalsIgnoreCase(localuserList.get(i).getUserid())) { //用户ID 相等
                    position = i;
                }
            }
            changeUser(position);
        } else {
            String userid = localUserInfo.getUser_id();
            String current_userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
            if (userid.equalsIgnoreCase(current_userid)) {
                return;
            }
            // Non-subscribers who tap a different avatar are sent to the subscription page instead
            // of switching.
            PageJumpUtil.jumpSubActivity(getActivity(),"avatar","");
        }
    }

    /**
     * Deletion needs a subscription and at least two stored users, so one user always remains. The
     * dialog receives the index of the current user in localuserList, not the tapped entry,
     * because the delete entry carries no user.
     */
    private void deleteAvaterPosition(LocalUserInfo localUserInfo) {
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            return;
        }
        if (localuserList != null && localuserList.size() > 1) {
            int position = 0;
            for (int i = 0; i < localuserList.size(); i++) {
                String current_userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
                if (current_userid.equalsIgnoreCase(localuserList.get(i).getUserid())) { //用户ID 相等
                    position = i;
                }
            }
            DeleteAvaterDialog deleteAvaterDialog = DeleteAvaterDialog.newInstance(position);
            deleteAvaterDialog.setActionCallBlack(this);
            // The dialog calls back through deleteAvater on this fragment, which was registered on
            // the line above.
            deleteAvaterDialog.show(getFragmentManager(), "OK");
        }
    }

    /**
     * Lays out the top bar by subscription state. Subscribers get no purchase icon and the night
     * button 12 dp from the right edge; others get the icon and the night button moved to 48 dp to
     * leave room for it.
     */
    public void hidePurchase() {
        if (PreferenceManager.getInstance().getSubPurchase()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navNight.getLayoutParams();
            int day_left = DevUtil.dip2px(getActivity(), 12);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, day_left, 0);
            navNight.setLayoutParams(params);
            nav_iv_purchase.setVisibility(View.GONE);
        } else {
            nav_iv_purchase.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navNight.getLayoutParams();
            int day_left = DevUtil.dip2px(getActivity(), 48);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, day_left, 0);
            navNight.setLayoutParams(params);
            // A reward ad is created only for non-subscribers, on each call, which happens on
            // every resume.
            RewardAdLoader.Companion.createAD("ca-app-pub-0000000000000000/0000000000");
        }
    }

    @Override
    public void onResume() {
        //激活UnityPlayer
        super.onResume();
        hidePurchase();

        // The Unity player resumes only when it is attached; before that it is null.
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }

        // Re-read on every resume; the result chooses the button row and the delays in
        // showOrHideUnity and showUnity.
        PackageManager packageManager = getActivity().getPackageManager();
        gyroscope = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
        LogUtil.d("当前的手机是否支持相机==显示unity=" + gyroscope);
        // Row selection and background are left unchanged while the camera overlay is open, so its
        // hidden controls stay hidden.
        if (homeCameraFragment == null) {
            hideCamera(gyroscope);

            if (PreferenceManager.getInstance().getDarkMode()) {
                rlUnityViews.setBackground(getResources().getDrawable(R.mipmap.home_unity_nightbg));
            } else {
                rlUnityViews.setBackground(getResources().getDrawable(R.mipmap.home_unity_daybg));
            }
        }
        BundlePathManager bundlePathManager = new BundlePathManager();
        String userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getHomeUserId();
        LogUtil.d(" jsonPath==新建捏=加载myhome场景==loads  " + userid);
        String jsonPath = bundlePathManager.getUserInfoJsonPath(userid);

        File file = new File(jsonPath + "/Character.json");
        // The user folder is handed to Unity right away, but initUnity waits 300 ms on the main
        // thread and runs only if the fragment is still attached and the HomeActivity host's
        // current position is 0. On a first show, onViewCreated has already called
        // initUnity(false), so this adds a second call.
        if (file.exists() && !userid.equalsIgnoreCase("")) {
            unityclass unityclass1 = new unityclass(getActivity(), mUnityPlayer);
            unityclass1.SetCurrentUserInfoFolder(jsonPath);
            LogUtil.d(" jsonPath==jsonPath=加载myhome场景==loads  " + jsonPath);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && ((HomeActivity) getActivity()).getCurrentPosition() == 0) {
                        DipperStatisticsHelper.enterFunnelEvent("funnel_home");
                        initUnity(false);
                    }
                }
            }, 300);
        }

        // The presenter's version check runs on every resume.
        homeUnityPresent.getCheckVersion();

        // If the user left while the overlay was recording (isCameraRecording == 1), the recording
        // is stopped in Unity and the overlay is closed on return.
        if (homeCameraFragment != null && HomeCameraFragment.isCameraRecording == 1) {
            UnityPlayer.UnitySendMessage("MyHomeReplayCam", "StopRecordMyHome", "");
            closeCamera();
        }

    }

    /**
     * true shows the camera button and relHome; false shows relHomeNoCamera and makes the camera
     * button invisible and disabled. INVISIBLE keeps the button's space in the layout.
     */
    private void hideCamera(boolean isCamera) {
        if (!isCamera) {
            llHomeCamera.setVisibility(View.INVISIBLE);
            llHomeCamera.setEnabled(false);
            relHome.setVisibility(View.GONE);
            relHomeNoCamera.setVisibility(View.VISIBLE);
        } else {
            llHomeCamera.setVisibility(View.VISIBLE);
            llHomeCamera.setEnabled(true);
            relHome.setVisibility(View.VISIBLE);
            relHomeNoCamera.setVisibility(View.GONE);
        }
    }

    /*刷新本地形象*/
    public void setHidePre() {
        updateUserList();
    }

    /**
     * Unity is paused before the fragment's own pause.
     */
    @Override
    public void onPause() {

        if (mUnityPlayer != null) {
            mUnityPlayer.pause();
        }
        LogUtil.e("onPause: ----act unity onPause");
        super.onPause();
    }

    /**
     * Message code that shows rlUnityViews and hides rl_bg_view; showUnity posts it.
     */
    private static final int HOME_SHOW_UNITY = 301;

    /**
     * Same steps as initUnity(false), with these differences: the user count is not sent to
     * unitysticker, and showOrHideUnity runs after LoadScene whether or not the scene is attached
     * here.
     */
    public void initVideUnity() {

        localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        LogUtil.d(" jsonPath==jsonPath=加载home场景==loads==文件存在" + localuserList.size());
        BundlePathManager bundlePathManager = new BundlePathManager();
        String userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getHomeUserId();
        String jsonPath = bundlePathManager.getUserInfoJsonPath(userid) + "/Character.json";
        if (new File(jsonPath).exists()) {
            updateUserList();
        }

        // Constant.HOME_UNITY_LOADING must be 0 for the player to be attached and the scene
        // loaded; otherwise only the state and theme steps below run.
        if (Constant.HOME_UNITY_LOADING == 0) {
            updateUserList();
            rlUnityViews.removeAllViews();
            // The player is a shared instance, so it is first removed from any earlier parent,
            // because a view can have only one parent.
            mUnityPlayer = MyUnityPlayer.getInstance(getActivity());
            if (mUnityPlayer != null) {
                ViewGroup parent = (ViewGroup) mUnityPlayer.getParent();
                if (parent != null) {
                    parent.removeView(mUnityPlayer);
                }
            }
            rlUnityViews.setVisibility(View.VISIBLE);
            rlUnityViews.addView(mUnityPlayer);

            // Asks the Unity object "home" to load the "MyHome" scene.
            MyUnityPlayer.UnitySendMessage("home", "LoadScene", "MyHome");

            mUnityPlayer.requestFocus();

        }

        // The stored sex value is "1" or "2" (see changeUser), and it selects which action
        // packages are looked up; the first package's unzip path goes to unitysticker.
        String sexType = SharedPreferencesUtil.share().getString(Constant.getSex());
        List<HomeMaleActionBean> homeMaleActionList = StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).getLocalFontsPackgeSticker(sexType);
        if (homeMaleActionList != null && homeMaleActionList.size() > 0) {
            unitysticker.getInstance().setHomeActionPath(homeMaleActionList.get(0).getMale_unzipPath());
        }

        if (PreferenceManager.getInstance().getDarkMode()) {
            unitysticker.getInstance().setThemeStatus("1");
        } else {
            unitysticker.getInstance().setThemeStatus("0");
        }

        LogUtil.d("rl_bg_view===000000");

        showOrHideUnity();
        // SELECT_UNITY_ACTION works once: when it is 1, the animation status "1" is sent and the
        // flag is reset to 0, so the next call sends "0".
        if (Constant.SELECT_UNITY_ACTION == 1) {
            unitysticker.getInstance().setAnimationPlayStatus("1");
            Constant.SELECT_UNITY_ACTION = 0;
        } else {
            unitysticker.getInstance().setAnimationPlayStatus("0");
        }
        // Applies the stored theme again (with isCreat 0, so Unity does not recreate the user)
        // only while the camera overlay is closed.
        if (homeCameraFragment == null) {
            if (PreferenceManager.getInstance().getDarkMode()) {
                PreferenceManager.getInstance().setDarkMode(true);
                navNight.setImageResource(R.mipmap.home_icon_day);
                openDarkNight(0);  //开启黑暗模式
            } else {
                PreferenceManager.getInstance().setDarkMode(false);
                navNight.setImageResource(R.mipmap.home_icon_night);
                openDarkDay(0); // 开启白天模式
            }
            setHidePre();
        }
        // When the home dark-mode preference is on, the clock-based theme in getDateTime overrides
        // the theme applied just above.
        if (PreferenceManager.getInstance().getHomeDarkMode()) {
            getDateTime();
        }

    }

    /**
     * true also rebuilds the avatar strip through initRecycle; false leaves the existing adapter
     * in place.
     */
    public void initUnity(boolean isInitUnity) {
        localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        // Tells unitysticker whether more than one stored user exists: "1" for two or more, "0"
        // for zero or one.
        if (localuserList.size() > 1) {
            unitysticker.getInstance().setUserCount("1");
        } else {
            unitysticker.getInstance().setUserCount("0");
        }

        LogUtil.d(" jsonPath==jsonPath=加载home场景==loads==文件存在" + localuserList.size());
        BundlePathManager bundlePathManager = new BundlePathManager();
        String userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getHomeUserId();
        String jsonPath = bundlePathManager.getUserInfoJsonPath(userid) + "/Character.json";
        if (new File(jsonPath).exists()) {
            updateUserList();
        }

        // Same attach sequence as initVideUnity, except that showOrHideUnity runs here, before
        // LoadScene, and only when the scene is attached.
        if (Constant.HOME_UNITY_LOADING == 0) {
            updateUserList();
            rlUnityViews.removeAllViews();
            mUnityPlayer = MyUnityPlayer.getInstance(getActivity());
            if (mUnityPlayer != null) {
                ViewGroup parent = (ViewGroup) mUnityPlayer.getParent();
                if (parent != null) {
                    parent.removeView(mUnityPlayer);
                }
            }
            rlUnityViews.setVisibility(View.VISIBLE);
            rlUnityViews.addView(mUnityPlayer);
            // Shows the cover before the scene loads and schedules its removal when the current
            // scene is MyHome.
            showOrHideUnity();
            MyUnityPlayer.UnitySendMessage("home", "LoadScene", "MyHome");

            mUnityPlayer.requestFocus();

        }

        String sexType = SharedPreferencesUtil.share().getString(Constant.getSex());
        List<HomeMaleActionBean> homeMaleActionList = StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).getLocalFontsPackgeSticker(sexType);
        if (homeMaleActionList != null && homeMaleActionList.size() > 0) {
            unitysticker.getInstance().setHomeActionPath(homeMaleActionList.get(0).getMale_unzipPath());
        }

        // When homeCameraFragment is null, openDarkNight or openDarkDay below sends the same
        // theme status again.
        if (PreferenceManager.getInstance().getDarkMode()) {
            unitysticker.getInstance().setThemeStatus("1");
        } else {
            unitysticker.getInstance().setThemeStatus("0");
        }
        LogUtil.d("isShowCamera===" + isInitUnity + "Constant.SELECT_UNITY_ACTION==" + Constant.SELECT_UNITY_ACTION);
        // Both branches handle the one-shot SELECT_UNITY_ACTION flag the same way; only the true
        // branch rebuilds the strip.
        if (isInitUnity) {
            LogUtil.d("rl_bg_view===000000");
            initRecycle();
            if (Constant.SELECT_UNITY_ACTION == 1) {
                unitysticker.getInstance().setAnimationPlayStatus("1");
                Constant.SELECT_UNITY_ACTION = 0;
            } else {
                unitysticker.getInstance().setAnimationPlayStatus("0");
            }

        } else {
            if (Constant.SELECT_UNITY_ACTION == 1) {
                Constant.SELECT_UNITY_ACTION = 0;
                unitysticker.getInstance().setAnimationPlayStatus("1");
            } else {
                unitysticker.getInstance().setAnimationPlayStatus("0");
            }
        }

        // Theme reapplication, the same as in initVideUnity; skipped while the camera overlay is
        // open.
        if (homeCameraFragment == null) {
            if (PreferenceManager.getInstance().getDarkMode()) {
                PreferenceManager.getInstance().setDarkMode(true);
                navNight.setImageResource(R.mipmap.home_icon_day);
                openDarkNight(0);  //开启黑暗模式
            } else {
                PreferenceManager.getInstance().setDarkMode(false);
                navNight.setImageResource(R.mipmap.home_icon_night);
                openDarkDay(0); // 开启白天模式
            }
            setHidePre();
        }
        if (PreferenceManager.getInstance().getHomeDarkMode()) {
            getDateTime();
        }

    }

    /**
     * Message code that only hides rl_bg_view; showOrHideUnity posts it.
     */
    private static final int HOME_HIDE_UNITY = 302;

    /**
     * rl_bg_view is shown with the theme's background in both cases. Only when
     * HomeActivity.currentSceneName is MyHome is a hide scheduled: after 2000 ms with a gyroscope
     * or 4000 ms without. In any other scene the cover stays until a later message removes it.
     */
    private void showOrHideUnity() {
        LogUtil.d("显示unity==隐藏=000000=当前场景" + HomeActivity.currentSceneName);
        // The scene name is compared without regard to case.
        if (!HomeActivity.currentSceneName.equalsIgnoreCase("MyHome")) {
            rl_bg_view.setVisibility(View.VISIBLE);
            if (PreferenceManager.getInstance().getDarkMode()) {
                PreferenceManager.getInstance().setDarkMode(true);
                rl_bg_view.setBackground(getResources().getDrawable(R.mipmap.home_unity_nightbg));
            } else {
                PreferenceManager.getInstance().setDarkMode(false);
                rl_bg_view.setBackground(getResources().getDrawable(R.mipmap.home_unity_daybg));
            }

        } else {
            rl_bg_view.setVisibility(View.VISIBLE);
            if (PreferenceManager.getInstance().getDarkMode()) {
                PreferenceManager.getInstance().setDarkMode(true);
                rl_bg_view.setBackground(getResources().getDrawable(R.mipmap.home_unity_nightbg));
            } else {
                PreferenceManager.getInstance().setDarkMode(false);
                rl_bg_view.setBackground(getResources().getDrawable(R.mipmap.home_unity_daybg));
            }
            LogUtil.d("显示unity==隐藏=000000==gyroscope  " + gyroscope);

            // Devices without a gyroscope wait twice as long before the cover is removed.
            if (gyroscope) {
                mHandler.sendEmptyMessageDelayed(HOME_HIDE_UNITY, 2000);
            } else {
                mHandler.sendEmptyMessageDelayed(HOME_HIDE_UNITY, 4000);
            }
        }
    }

    /**
     * Only updates the cover's background to the current theme; its visibility is left as it is.
     */
    public void hideUnity() {
        LogUtil.d("显示unity==隐藏=000000");
        if (PreferenceManager.getInstance().getDarkMode()) {
            rl_bg_view.setBackground(getResources().getDrawable(R.mipmap.home_unity_nightbg));
        } else {
            rl_bg_view.setBackground(getResources().getDrawable(R.mipmap.home_unity_daybg));
        }
    }

    /**
     * Drops pending show and hide messages so that they do not change views after the user leaves
     * for another page; each page jump in onClick calls this first.
     */
    public void clearHander() {
        mHandler.removeMessages(HOME_SHOW_UNITY);
        mHandler.removeMessages(HOME_HIDE_UNITY);
    }

    /**
     * Schedules HOME_SHOW_UNITY after 1500 ms with a gyroscope, or 2500 ms without.
     */
    public void showUnity() {
        if (gyroscope) {
            mHandler.sendEmptyMessageDelayed(HOME_SHOW_UNITY, 1500);
        } else {
            mHandler.sendEmptyMessageDelayed(HOME_SHOW_UNITY, 2500);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The camera-row and no-camera-row buttons share cases, so both layouts behave the same.
     */
    @OnClick({R.id.ll_home_camera, R.id.text_outfit, R.id.text_face, R.id.nav_iv_purchase, R.id.ll_home_share,
            R.id.text_face_no_camera, R.id.text_outfit_no_camera, R.id.ll_home_share_no_camera, R.id.nav_setting,
            R.id.nav_night})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home_camera: //摄像
                openCamera();
                DipperStatisticsHelper.activityBemojiDark("tab_home_camera");
                break;
            case R.id.text_face: //表情
            case R.id.text_face_no_camera: //表情
                DipperStatisticsHelper.enterFunnelEndEvent("funnel_home");
                clearHander();
                PageJumpUtil.jumpSelectActivity(getActivity(), "03");
                break;
            case R.id.ll_home_share: //分享
            case R.id.ll_home_share_no_camera: //分享
                // Set to 1 here and to 0 in the camera overlay's photo callback; the two values
                // tell the photo's source apart. Unity writes the PNG to a path named with the
                // current milliseconds, such as HomeCmaera_<millis>.png.
                Constant.HOME_PHOTO_CAMERA_DIALOG = 1;
                //找到图片保存的路径
                String imagePath = FileManager.newInstance(getActivity()).getHomeCameraPath() + "HomeCmaera_" + System.currentTimeMillis() + ".png";
                UnityPlayer.UnitySendMessage("MyHomeReplayCam", "NativeGetPhotoTexture", imagePath);
                break;
            case R.id.text_outfit_no_camera:
            case R.id.text_outfit: //换装
                DipperStatisticsHelper.enterFunnelEndEvent("funnel_home");
                clearHander();
                PageJumpUtil.jumpSelectActivity(getActivity(), "02");
                break;
            case R.id.nav_setting:
                clearHander();
                PageJumpUtil.jumpSettingActivity(getActivity());
                break;
            case R.id.nav_night:
                // Runs only when DevUtil.isFastClick returns true; other taps fall through to
                // break.
                if (DevUtil.isFastClick()) {
                    DipperStatisticsHelper.activityBemojiDark("home_darkmode");
                    // Turns off the clock-based theme, so a manual choice is not overridden by
                    // getDateTime on the next initUnity.
                    PreferenceManager.getInstance().setHomeDarkMode(false);

                    LogUtil.d("user.CharacterSex:===000000");
                    unitysticker.getInstance().setAnimationPlayStatus("1");
                    // Posts HomeDarkEvent on the default EventBus for any subscribers before the
                    // theme flips.
                    EventBus.getDefault().post(new HomeDarkEvent());
                    if (PreferenceManager.getInstance().getDarkMode()) { //点击变成白天模式
                        PreferenceManager.getInstance().setDarkMode(false);
                        navNight.setImageResource(R.mipmap.home_icon_night);
                        DipperStatisticsHelper.activityBemojiDark("light");
                        openDarkDay(0); // 开启白天模式
                    } else {
                        PreferenceManager.getInstance().setDarkMode(true);
                        navNight.setImageResource(R.mipmap.home_icon_day);
                        openDarkNight(0);  //开启黑暗模式
                        DipperStatisticsHelper.activityBemojiDark("dark");
                    }

                }

                break;
            case R.id.nav_iv_purchase:
                // Same click gate as the night button.
                if (DevUtil.isFastClick()) {
                    clearHander();
                    PageJumpUtil.jumpSubActivity(getActivity(),"top","");
                }

                break;
        }
    }

    /**
     * position indexes the stored user list. Subscribers select that user; for non-subscribers the
     * current user is reloaded and position is not used. The steps then run in order: sex from
     * Character.json, user folder and JSON path to Unity, user recreation, action path for that
     * sex, GIF task restart, strip rebuild and sticker cache wipe.
     */
    public void changeUser(int position) {
        DevUtil.updatePhtotBooth();
        String avaterJsonPath = "";
        // A local list that shadows the field; the field is reloaded later by initUserList.
        List<Localuser> localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        // position must be a valid index in the stored list for subscribers, or get(position)
        // throws.
        if (PreferenceManager.getInstance().getSubPurchase()) {
            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).setSel(position);
            avaterJsonPath = localuserList.get(position).getUserid();
        } else {
            avaterJsonPath = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        }

        BundlePathManager bundlePathManager = new BundlePathManager();
        String jsonContent = DevUtil.getJson(bundlePathManager.getUserInfoJsonPath(avaterJsonPath) + "/Character.json");
        if (jsonContent != null && !jsonContent.equals("")) {
            // Any occurrence of the substring "female" gives "2"; anything else, including "male",
            // gives "1". A null or empty file leaves the stored value unchanged.
            if (jsonContent.contains("female")) { //1 nan 2 nv
                SharedPreferencesUtil.share().save(Constant.getSex(), "2");
            } else {
                SharedPreferencesUtil.share().save(Constant.getSex(), "1");
            }
        }
        String jsonPath = bundlePathManager.getUserInfoJsonPath(avaterJsonPath);

        // A new unityclass built on the current player, used only to set the user folder.
        unityclass unityclass1 = new unityclass(getActivity(), mUnityPlayer);
        String jsonString = bundlePathManager.getUserInfoJsonPath(avaterJsonPath) + "/Character.json";
        unityclass1.SetCurrentUserInfoFolder(jsonPath);

        LogUtil.d("json====" + jsonString);
        // Unity receives the path of Character.json, not its contents.
        MyUnityPlayer.UnitySendMessage("home", "SendJson", jsonString);

        // Recreates the displayed character from the JSON that was just sent.
        MyUnityPlayer.UnitySendMessage("Background Spine", "CreatCurrentUser", "");

        String sexType = SharedPreferencesUtil.share().getString(Constant.getSex());
        List<HomeMaleActionBean> homeMaleActionList = StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).getLocalFontsPackgeSticker(sexType);
        if (homeMaleActionList != null && homeMaleActionList.size() > 0) {
            unitysticker.getInstance().setHomeActionPath(homeMaleActionList.get(0).getMale_unzipPath());
        }
        unitysticker.getInstance().setAnimationPlayStatus("1");
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).resumeGifTask(SharedPreferencesUtil.share().getString(Constant.getSex()));
        }

        // Rebuilds the strip so that the highlight moves to the newly selected user.
        initUserList();

        // Clears all stored stickers, which belonged to the previous avatar.
        BemojiDbManager.newInstance(getActivity()).deleteAllSticker();

        // Only when UserInfoManager reports isGetUserAvater as false are pending tasks cleared and
        // the current user id set as the Unity avatar.
        if (!UserInfoManager.getInstance().isGetUserAvater()) {
            BoomojiTaskManager.getInstance().clearAllTask();
            UserInfoManager.getInstance().setUnityAvater(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
        }

    }

    /**
     * isCreat 1 also makes Unity recreate the current user; every call in this class passes 0.
     */
    private void openDarkNight(int isCreat) {
        LogUtil.d("开启黑夜模式，开启 黑夜");
        unitysticker.getInstance().setThemeStatus("1");
        relBoomoji.setBackground(getActivity().getResources().getDrawable(R.color.alpha4));
        navSetting.setImageResource(R.mipmap.fonts_icon_setting);
        textShareNoCamera.setImageResource(R.mipmap.bemoji_home_share_icon_n);
        textFaceNoCamera.setImageResource(R.mipmap.bemoji_home_face_icon_n);
        textOutfitNoCamera.setImageResource(R.mipmap.bemoji_home_outfit_icon_n);

        textShare.setImageResource(R.mipmap.bemoji_home_share_icon_n);
        textFace.setImageResource(R.mipmap.bemoji_home_face_icon_n);
        textOutfit.setImageResource(R.mipmap.bemoji_home_outfit_icon_n);
        imageCamera.setImageResource(R.mipmap.bemoji_home_cam_icon_n);
        if (homeCameraFragment == null) {
            setHidePre();
        }
        // "1" selects the night background and character animation, matching the theme status "1"
        // sent above.
        UnityPlayer.UnitySendMessage("Background Spine", "PlayBgAndCharAnim", "1");

        // openDarkDay follows the same pattern with theme status and animation "0".
        if (isCreat == 1) {
            MyUnityPlayer.UnitySendMessage("Background Spine", "CreatCurrentUser", "");
        }
    }

    /**
     * Day counterpart of openDarkNight, with the same isCreat rule.
     */
    private void openDarkDay(int isCreat) {
        LogUtil.d("开启黑夜模式，开启 白天");
        unitysticker.getInstance().setThemeStatus("0");
        relBoomoji.setBackground(getActivity().getResources().getDrawable(R.color.m606FFF));
        navSetting.setImageResource(R.mipmap.fonts_icon_setting);
        textShare.setImageResource(R.mipmap.bemoji_home_share_icon);
        textFace.setImageResource(R.mipmap.home_icon_face);
        textOutfit.setImageResource(R.mipmap.home_icon_qutfit);
        //仅本地
        textShareNoCamera.setImageResource(R.mipmap.bemoji_home_share_icon);
        textFaceNoCamera.setImageResource(R.mipmap.home_icon_face);
        textOutfitNoCamera.setImageResource(R.mipmap.home_icon_qutfit);

        imageCamera.setImageResource(R.mipmap.bemoji_home_camera);
        if (homeCameraFragment == null) {
            setHidePre();
        }
        UnityPlayer.UnitySendMessage("Background Spine", "PlayBgAndCharAnim", "0");
        if (isCreat == 1) {
            MyUnityPlayer.UnitySendMessage("Background Spine", "CreatCurrentUser", "");
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Controls are disabled as well as hidden so that taps cannot start page jumps or theme
        // changes while the overlay is open.
        llHomeCamera.setEnabled(false);
        textFace.setEnabled(false);
        textOutfit.setEnabled(false);
        navNight.setEnabled(false);
        navSetting.setEnabled(false);

        navSetting.setVisibility(View.GONE);
        navNight.setVisibility(View.GONE);
        llHomeCamera.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        relHome.setVisibility(View.GONE);
        relHomeNoCamera.setVisibility(View.GONE);
        nav_iv_purchase.setVisibility(View.GONE);
        // SELECT_UNITY_SCREE is 3 while the camera overlay is open and is reset to 0 in
        // closeCamera.
        Constant.SELECT_UNITY_SCREE = 3;
        homecamera.setVisibility(View.VISIBLE);
        // HomeCameraFragment is built with the activity and added as a child view of homecamera.
        homeCameraFragment = new HomeCameraFragment(getActivity());
        homecamera.addView(homeCameraFragment);
        ((HomeActivity) getActivity()).setHide();

        isHasShowCamera = true;
        // Every path that finishes, including back, a single tap for a photo and the end of a
        // long-press recording, calls closeCamera.
        homeCameraFragment.addBackChangeListener(new HomeCameraFragment.HomeCameraFragmentListener() {
            @Override
            public void back() {
                closeCamera();
            }

            // A single tap takes a photo: Unity writes the PNG to a path named with the current
            // milliseconds, and HOME_PHOTO_CAMERA_DIALOG is 0 to mark the camera as the source.
            @Override
            public void recordBtnClick() {
                LogUtil.d(TAG + "获取当前的列表===拍照完成");
                //找到图片保存的路径
                String imagePath = FileManager.newInstance(getActivity()).getHomeCameraPath() + "HomeCmaera_" + System.currentTimeMillis() + ".png";
                UnityPlayer.UnitySendMessage("MyHomeReplayCam", "NativeGetPhotoTexture", imagePath);
                Constant.HOME_PHOTO_CAMERA_DIALOG = 0;
                closeCamera();
            }

            @Override
            public void recordBtnLongClickStart() {
                LogUtil.d(TAG + "获取当前的列表===录制开始");
                UnityPlayer.UnitySendMessage("MyHomeReplayCam", "StartRecordMyHome", "");
            }

            // Releasing the long press stops the Unity recording started in
            // recordBtnLongClickStart, then closes the overlay.
            @Override
            public void recordBtnLongClickFinish() {
                LogUtil.d(TAG + "获取当前的列表===录制完成");
                UnityPlayer.UnitySendMessage("MyHomeReplayCam", "StopRecordMyHome", "");
                closeCamera();
            }

            @Override
            public void onClick(String path, String fileName) {
            }

            @Override
            public void isPhotoSelect(Boolean isPhotoSelect) {
            }

            @Override
            public void musicController(boolean isPlay) {
            }
        });
    }

    /**
     * Controls are restored before the null check, so the method also restores the home controls
     * when no overlay is open. Setting homeCameraFragment back to null at the end enables avatar
     * taps and theme reapplication again.
     */
    public void closeCamera() {
        Constant.SELECT_UNITY_SCREE = 0;
        textFace.setEnabled(true);
        textOutfit.setEnabled(true);
        navNight.setEnabled(true);
        navSetting.setEnabled(true);
        navSetting.setVisibility(View.VISIBLE);
        navNight.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The purchase icon comes back only for non-subscribers, as in hidePurchase.
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            nav_iv_purchase.setVisibility(View.VISIBLE);
        }
        // Sends HideLogo with "0" to the replay camera object.
        UnityPlayer.UnitySendMessage("MyHomeReplayCam", "HideLogo", "0");

        LogUtil.d("当前的手机是否支持相机===" + gyroscope);
        hideCamera(gyroscope);
        setHidePre();
        // Everything below tears down the overlay and only runs when one exists.
        if (homeCameraFragment == null) {
            return;
        }
        homeCameraFragment.setVisibility(View.GONE);
        homeCameraFragment.cancelTime();
        isHasShowCamera = false;
        ((HomeActivity) getActivity()).setShow();
        homecamera.removeAllViews();
        homecamera.setVisibility(View.GONE);
        homeCameraFragment = null;
    }

    /**
     * position is the index DeleteAvaterDialog was given, which deleteAvaterPosition computed from
     * localuserList at that time.
     */
    @Override
    public void deleteAvater(int position) {
        LogUtil.d("删除指定的个人信息");
        // Reads the entry before deletion; the list is reloaded right after deleteUser.
        Localuser localuser = localuserList.get(position);
        LogUtil.e("vr film user_idfemale===nv==jsonPath" + localuserList.get(position).getUserid());
        LocalUserManage.newInstance(BooMojiApplication.getAppContext()).deleteUser(localuser);
        localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();

        // changeUser runs only when a stored user matches the current id; with no match, only
        // setHidePre refreshes the list.
        for (int i = 0; i < localuserList.size(); i++) {
            String current_userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
            if (current_userid.equalsIgnoreCase(localuserList.get(i).getUserid())) { //用户ID 相等
                changeUser(i); // Unity and the strip move to the avatar now selected
            }
        }
        setHidePre();
    }

    @Override
    public void onError() {

    }

    @Override
    public void showSucessInfo(StickerNewDetail result) {

    }

    /**
     * Passes the system low-memory signal on to Unity when the player exists.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mUnityPlayer != null) {
            mUnityPlayer.lowMemory();
        }

    }

    /**
     * Only TRIM_MEMORY_RUNNING_CRITICAL is passed on to Unity; other trim levels are ignored.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            if (mUnityPlayer != null) {
                mUnityPlayer.lowMemory();
            }
        }
    }

    /**
     * Configuration changes are passed to the player so Unity can adapt.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mUnityPlayer != null) {
            mUnityPlayer.configurationChanged(newConfig);
        }
    }

    /**
     * Bound to the main looper, so delayed show and hide messages change views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // HOME_SHOW_UNITY shows the Unity container and hides the cover; HOME_HIDE_UNITY only
            // hides the cover.
            switch (msg.what) {
                case HOME_SHOW_UNITY:
                    LogUtil.d("显示unity===000000");
                    rlUnityViews.setVisibility(View.VISIBLE);
                    rl_bg_view.setVisibility(View.GONE);
                    break;
                case HOME_HIDE_UNITY:
                    LogUtil.d("显示unity===1111");
                    rl_bg_view.setVisibility(View.GONE);
                    break;
            }

        }
    };

    /**
     * Deletes stored users whose Character.json is missing or whose user type is empty, then
     * reloads localuserList. For example, with stored [A, B] where B has no Character.json, B is
     * deleted and the list becomes [A].
     */
    public void updateUserList() {
        List<Localuser> storedUserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        List<Localuser> localDeleteList = new ArrayList<>();

        LogUtil.d("'localDeleteList===" + "'localDeleteList===" + "==dateList=" + localDeleteList.size());
        BundlePathManager bundlePathManager = new BundlePathManager();
        // Pruning is checked only when localuserList is already loaded and non-empty; on the first
        // call with a null field nothing is removed.
        if (localuserList != null && localuserList.size() > 0) {
            for (Localuser localuser : storedUserList) {
                String jsonPath = bundlePathManager.getUserInfoJsonPath(localuser.getUserid()) + "/Character.json";
                if (!new File(jsonPath).exists() || localuser.getUserType().equalsIgnoreCase("")) {
                    localDeleteList.add(localuser);
                }
            }
        }

        // Each user is removed from storage and from the field list; the reload below then
        // replaces the field anyway.
        if (localDeleteList.size() > 0) {
            LogUtil.d("localDeleteList==dateList=" + localDeleteList.size());
            for (Localuser localDeleteData : localDeleteList) {
                LocalUserManage.newInstance(BooMojiApplication.getAppContext()).deleteUser(localDeleteData);
                localuserList.remove(localDeleteData);
            }
        }
        // The field always ends as a fresh copy from storage.
        localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
    }

    /**
     * Holds the Calendar from the latest getDateTime call.
     */
    Calendar    calendars;
    /**
     * Uses the 12-hour field with AM_PM: night runs from 7 PM until 6:59 AM. 19:30 is PM with hour
     * 7, so dark; 06:45 is AM with hour 6, so dark; 12:10 is PM with hour 0, so day; 07:00 is AM
     * with hour 7, so day.
     */
    private void getDateTime() {
        // The default zone's short display name is applied to the calendar before the fields are
        // read.
        String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);

        calendars = Calendar.getInstance();
        calendars.setTimeZone(TimeZone.getTimeZone(timeZone));
        String hour = String.valueOf(calendars.get(Calendar.HOUR));
        String min = String.valueOf(calendars.get(Calendar.MINUTE));
        String second = String.valueOf(calendars.get(Calendar.SECOND));
        Boolean isPm = calendars.get(Calendar.AM_PM) == Calendar.PM;
        LogUtil.d("hour==" + hour + "min===" + min + "second===" + second + "timeZone==" + timeZone + "is24==" + DateFormat.is24HourFormat(getActivity()) + "isAm===" + isPm);

        if (isPm) { //下午: 7点以后为黑夜
            if (Integer.parseInt(hour) >= 7) {
                PreferenceManager.getInstance().setDarkMode(true);
                navNight.setImageResource(R.mipmap.home_icon_day);
                openDarkNight(0);  //开启黑暗模式
            } else {
                PreferenceManager.getInstance().setDarkMode(false);
                navNight.setImageResource(R.mipmap.home_icon_night);
                openDarkDay(0);  // 开启白天模式
            }
        } else { //上午: 7点以后为白天
            if (Integer.parseInt(hour) >= 7) {
                PreferenceManager.getInstance().setDarkMode(false);
                navNight.setImageResource(R.mipmap.home_icon_night);
                openDarkDay(0); // 开启白天模式
            } else {
                PreferenceManager.getInstance().setDarkMode(true);
                navNight.setImageResource(R.mipmap.home_icon_day);
                openDarkNight(0);  //开启黑暗模式
            }
        }

    }
}
