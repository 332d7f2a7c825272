/*
 * Lets the user pick which stored avatars go into a photo template before opening the photo
 * editor. On creation it reads the template detail, a page type and an optional prior selection
 * from the intent. It embeds the shared Unity player when the type is "1", fills a four-column
 * avatar grid, and either finds the template already unzipped or asks the presenter to download
 * it. The download result returns through showSucess or showError, and avatar taps and the done
 * button do nothing until isDownloadSucess is true. mDataList is the shared grid model:
 * initUserList builds it, initUpdateList rebuilds it on every resume and avatar-change event, and
 * the done button turns its selected entries, ordered by clickPosition, into a PhotoUnityBean.
 */
package com.telmetia.boomoji.photo.select;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.homes.edit.event.AvatarChangeEvent;
import com.telmetia.boomoji.homes.edit.user.LocalUserInfo;
import com.telmetia.boomoji.homes.edit.user.LocalUserManage;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.edit.user.Localuser;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.UserInfoManager;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.photo.select.adapter.BemojiSelectAvaterAdapter;
import com.telmetia.boomoji.photo.select.bean.PhotoUnityBean;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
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
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: BemojiSelectPresent is given this instance and reports the
 * template download through showSucess and showError.
 */
public class BemojiSelectPhotoActivity extends BaseActivityLogin implements BemojiSelectConstract.View {

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.nav_iv_phote)
    ImageView navIvPhote;
    @BindView(R.id.nav_tv_title)
    TextView navTvTitle;
    @BindView(R.id.nav_iv_purchase)
    ImageView navIvPurchase;
    @BindView(R.id.avater_recycle)
    RecyclerView avaterRecycle;
    private BemojiSelectAvaterAdapter bemojiSelectAvaterAdapter;
    private KProgressHUD hud;
    /**
     * Stored users as last read from LocalUserManage; initUserList, the add-tile tap and
     * updateUserList overwrite it, and updateUserList only prunes when this list is already
     * non-empty.
     */
    private List<Localuser> localuserList;
    /**
     * Prior selection from the "photo_avater" extra; when non-empty, initUserList shows it as is
     * instead of scanning stored users.
     */
    private List<LocalUserInfo> LocalUserInfoList;
    private BemojiSelectPresent bemojiSelectPresent;
    /**
     * Template detail from the "photo_from_detail" extra; getDownload, updateTitle and the
     * adapter's max count all dereference it, so that extra must be present.
     */
    private PhotoDbDetailInfo photoDbDetailInfo;

    /**
     * Stamp of the latest download request; showSucess and showError drop any result whose stamp
     * differs.
     */
    private long mSystemTime;

    @BindView(R.id.rl_unity_views)
    RelativeLayout rlUnityViews;
    protected MyUnityPlayer mUnityPlayer;

    private String photoType;
    private String photoAvaterJson;
    /**
     * Copy of the template detail reread from BemojiDbManager by uid each time the done button is
     * pressed.
     */
    private PhotoDbDetailInfo mPhotoDbDetailInfo;

    /**
     * Grid model: userType 0 entries are avatars, userType 1 is the trailing add tile, and a
     * clickPosition above 0 marks a selected avatar and its place in the photo.
     */
    private List<LocalUserInfo> mDataList = new ArrayList<>();
    /**
     * Count of entries with clickPosition above 0; it starts at 1 because the current user is
     * preselected when no prior selection is passed.
     */
    private int mSlectCount = 1;
    /**
     * Gates avatar taps, the done button and the active done icon; only showSucess sets it true.
     */
    private boolean isDownloadSucess = false;

    @BindView(R.id.sdv_photoloading)
    SimpleDraweeView sdvPhotoloading;
    @BindView(R.id.image_add_sub)
    ImageView imageAddSub;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select);
        ButterKnife.bind(this);
        // The player is one shared instance, so initUnity has to detach it from any previous
        // parent before adding it here.
        mUnityPlayer = MyUnityPlayer.getInstance(this);
        // Inactive done icon until updateTitle sees a selection and a finished download.
        navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon_nor);

        bemojiSelectPresent = new BemojiSelectPresent(this);

        Intent intent = getIntent();
        String detailJson = intent.getStringExtra("photo_from_detail");
        photoType = intent.getStringExtra("photo_from_Type");
        // An absent or empty extra leaves photoDbDetailInfo null.
        if (null != detailJson && !detailJson.equals("")) {
            photoDbDetailInfo = JSONUtils.fromJson(detailJson, new TypeToken<PhotoDbDetailInfo>() {
            });

            LogUtil.d("photoTitleModel==BemojiSelectPhotoActivity=" + photoDbDetailInfo.getRes_name());
            LogUtil.d("分享界面的适配比率====" + photoDbDetailInfo.getRatio());
        }

        photoAvaterJson = intent.getStringExtra("photo_avater");
        if (null != photoAvaterJson && !photoAvaterJson.equals("")) {
            LocalUserInfoList = JSONUtils.fromJson(photoAvaterJson, new TypeToken<List<LocalUserInfo>>() {
            });
        }
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setCancellable(false);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Order matters: initUnity needs photoType and initRecycle needs photoDbDetailInfo, and
        // getDownload runs last because a cached template calls showSucess straight away on this
        // thread, which uses the adapter made by initRecycle.
        initUnity();
        initRecycle();

        getDownload(photoDbDetailInfo);
    }

    private void getDownload(PhotoDbDetailInfo photoDbDetailInfo) {

        // A fresh stamp per request, so a result from an older request cannot flip
        // isDownloadSucess.
        mSystemTime = System.currentTimeMillis();

        // An existing unzip folder counts as downloaded and skips both the network and the loading
        // animation.
        if (photoDbDetailInfo.getLocal_unzip_path()!= null && new File(photoDbDetailInfo.getLocal_unzip_path()).exists()) {
            showSucess(mSystemTime);
        } else {
            // When isNetworkUnavailable() returns true the animation is shown and the presenter
            // downloads the zip under the new stamp; otherwise only a disconnected toast appears
            // and the flag stays false.
            if (isNetworkUnavailable()) {
                loadView();
                bemojiSelectPresent.getDownloadZip(photoDbDetailInfo, mSystemTime);
            } else {
                ToastUtil.showNoNetworkToast(this,  getResources().getString(R.string.s_common_network_disconnected));
            }
        }
    }

    private void initRecycle() {
        // Four columns, scrolling vertically; initUserList then fills the adapter and installs the
        // tap callback.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        avaterRecycle.setLayoutManager(gridLayoutManager);
        bemojiSelectAvaterAdapter = new BemojiSelectAvaterAdapter(this);
        avaterRecycle.setAdapter(bemojiSelectAvaterAdapter);
        initUserList();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mUnityPlayer != null)
            mUnityPlayer.lowMemory();
    }

    // Trim memory when Unity runs
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only TRIM_MEMORY_RUNNING_CRITICAL is forwarded; lighter levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            if (mUnityPlayer != null)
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
        if (mUnityPlayer != null)
            mUnityPlayer.configurationChanged(newConfig);
    }

    public void initUnity() {
        LogUtil.d("photoType==" + photoType);
        // photoType must be non-null; "1" is the only type that embeds Unity and may show the
        // subscription banner, every other type just hides it.
        if (photoType.equalsIgnoreCase("1")) {

            // Prunes stored users lacking a Character.json before the Home scene loads.
            updateUserList();

            // A View can have only one parent and addView throws if it already has one, so the
            // player is removed from wherever it sits before being added here.
            rlUnityViews.removeAllViews();
            ViewGroup unityParent = null;
            if (mUnityPlayer != null) {
                unityParent = (ViewGroup) mUnityPlayer.getParent();
                if (null != unityParent) {
                    unityParent.removeView(mUnityPlayer);
                }
            }
            rlUnityViews.addView(mUnityPlayer);
            // Asks the Unity "home" object to load the "Home" scene; loadSceneAssetsComplete in
            // UnityInterface reacts when it finishes.
            MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
            mUnityPlayer.requestFocus();

            // Registers another listener on each call, and this method runs in onCreate and again
            // in every onResume.
            UnityInterface();
            // Subscribers never see the add-subscription banner.
            if (PreferenceManager.getInstance().getSubPurchase()) {
                imageAddSub.setVisibility(View.GONE);
            } else {
                imageAddSub.setVisibility(View.VISIBLE);
            }
        }else {
            imageAddSub.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }

        // For types other than "1", initUnity below hides the banner again, so this toggle only
        // holds for type "1".
        if (PreferenceManager.getInstance().getSubPurchase()) {
            imageAddSub.setVisibility(View.GONE);
        } else {
            imageAddSub.setVisibility(View.VISIBLE);
        }

        initUnity();
        initUpdateList();
        // If the user's avatar is not loaded yet, pending tasks are cleared and Unity is told to
        // load the current user's avatar; loadSceneAssetsComplete does the same.
        if (!UserInfoManager.getInstance().isGetUserAvater()) {
            BoomojiTaskManager.getInstance().clearAllTask();
            UserInfoManager.getInstance().setUnityAvater(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
        }

    }

    /**
     * Rebuilds the grid from stored users, keeping the clickPosition of users already in
     * mDataList; mSlectCount and the title are not recomputed here.
     */
    private void initUpdateList() {

        String boomoji_photo_path = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath();
        List<Localuser> localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        LogUtil.d("localuserList==" + localuserList.size());
        List<LocalUserInfo> dateLists = new ArrayList<>();

        updateUserList();

        for (Localuser localuser : localuserList) {

            // Thumbnail is "1.png" inside the first entry listed under the user's head_pose
            // folder, e.g. a folder "pose_a" gives ".../head_pose/pose_a/1.png"; File.listFiles
            // gives no order, so "first" depends on the file system, and no folder means an empty
            // path.
            String pathHead = boomoji_photo_path + localuser.getUserid() + "/head_pose";
            String thumbPath = "";
            if (new File(pathHead).isDirectory() && new File(pathHead).length() > 0) {
                if (new File(pathHead).isDirectory() && new File(pathHead).length() > 0) {
                    File[] sonFile = new File(pathHead).listFiles();
                    if (sonFile != null && sonFile.length > 0) {
                        List<File> fileSon = Arrays.asList(sonFile);
                        thumbPath = fileSon.get(0).getAbsolutePath() + "/1.png";
                    }
                }
            }
            LocalUserInfo localUserInfo = new LocalUserInfo();
            localUserInfo.setAvatar_path(thumbPath);
            localUserInfo.setUser_id(localuser.getUserid());
            localUserInfo.setUserType(0);
            dateLists.add(localUserInfo);
        }

        // Users without a Character.json cannot be rendered, so they are dropped from the grid.
        List<LocalUserInfo> dateListDeletes = new ArrayList<>();
        for (LocalUserInfo localuser : dateLists) {
            String characterJsonPath = new BundlePathManager().getUserInfoJsonPath(localuser.getUser_id()) + "/Character.json";
            if (!characterJsonPath.equals("") && new File(characterJsonPath).exists()) {

            } else {
                dateListDeletes.add(localuser);
            }
        }
        if (dateListDeletes.size() > 0) {
            dateLists.removeAll(dateListDeletes);
        }

        // The add tile is appended only for type "1" and only with 1 to 9 avatars: 9 avatars give
        // 10 tiles, 10 avatars give none.
        if (dateLists.size() > 0 && dateLists.size() < 10 && photoType.equalsIgnoreCase("1")) {

            // Clears the stored photo filter, frame and background whenever the add tile is
            // appended.
            PreferenceManager.getInstance().setPhotoFilter("");
            PreferenceManager.getInstance().setPhotoFrame("");
            PreferenceManager.getInstance().setPhotoBackground("");

            LocalUserInfo localUserInfo = new LocalUserInfo();
            localUserInfo.setUserType(1);
            dateLists.add(localUserInfo);
        }

        // Restores selections by case-insensitive user id; e.g. user "A" at clickPosition 2 in the
        // old list is again at 2, while a newly added user starts at the default.
        if (mDataList.size() > 0) {
            for (LocalUserInfo localUserInfoType : mDataList) {
                for (LocalUserInfo localUserInfo : dateLists) {
                    if (localUserInfoType.getUserType() == 0 && localUserInfo.getUserType() == 0) {
                        if (localUserInfo.getUser_id().equalsIgnoreCase(localUserInfoType.getUser_id())) {
                            localUserInfo.setClickPosition(localUserInfoType.getClickPosition());
                        }
                    }
                }
            }
        }
        // The max is pushed before the data so the adapter has the template's member limit when it
        // rebinds.
        bemojiSelectAvaterAdapter.setDataMax(photoDbDetailInfo.getMax_user());
        // mDataList is replaced, not merged, so users removed from storage leave the grid.
        mDataList.clear();
        mDataList.addAll(dateLists);
        bemojiSelectAvaterAdapter.setData(dateLists);


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered unconditionally in onCreate, so unregistering without a check is sound here.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fills mDataList on first display, either from the passed selection or from stored users with
     * the current user preselected, and installs the tap callback that guards selection behind
     * download and subscription state.
     */
    public void initUserList() {

        if (LocalUserInfoList != null && LocalUserInfoList.size() > 0) {
            mDataList.clear();
            mDataList.addAll(LocalUserInfoList);
            bemojiSelectAvaterAdapter.setData(mDataList);
            bemojiSelectAvaterAdapter.setDataMax(photoDbDetailInfo.getMax_user());

            // Counts passed-in selections; e.g. clickPositions 1, 3 and 0 give a count of 2 and a
            // title of "(2/max)".
            mSlectCount = 0;
            for (LocalUserInfo localUserInfo : mDataList) {
                if (localUserInfo.getClickPosition() > 0) {
                    mSlectCount++;
                }
            }
            updateTitle(mSlectCount);
        } else {

            String boomoji_photo_path = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath();
            localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
            LogUtil.d("localuserList==" + localuserList.size());


            updateUserList();

            for (Localuser localuser : localuserList) {

                String pathHead = boomoji_photo_path + localuser.getUserid() + "/head_pose";
                String thumbPath = "";
                if (new File(pathHead).isDirectory() && new File(pathHead).length() > 0) {
                    if (new File(pathHead).isDirectory() && new File(pathHead).length() > 0) {
                        File[] sonFile = new File(pathHead).listFiles();
                        if (sonFile != null && sonFile.length > 0) {
                            List<File> fileSon = Arrays.asList(sonFile);
                            thumbPath = fileSon.get(0).getAbsolutePath() + "/1.png";
                        }
                    }
                }
                LocalUserInfo localUserInfo = new LocalUserInfo();
                localUserInfo.setAvatar_path(thumbPath);
                localUserInfo.setUser_id(localuser.getUserid());
                localUserInfo.setUserType(0);
                mDataList.add(localUserInfo);
            }

            List<LocalUserInfo> dateListDeletes = new ArrayList<>();
            for (LocalUserInfo localuser : mDataList) {
                String characterJsonPath = new BundlePathManager().getUserInfoJsonPath(localuser.getUser_id()) + "/Character.json";
                if (!characterJsonPath.equals("") && new File(characterJsonPath).exists()) {

                } else {
                    dateListDeletes.add(localuser);
                }
            }

            if (dateListDeletes.size() > 0) {
                mDataList.removeAll(dateListDeletes);
            }

            // Unlike initUpdateList, the add tile here is appended for any photoType and the photo
            // preferences are left alone.
            if (mDataList.size() > 0 && mDataList.size() < 10) {
                LocalUserInfo localUserInfo = new LocalUserInfo();
                localUserInfo.setUserType(1);

                mDataList.add(localUserInfo);
            }


            for (int i = 0; i < mDataList.size(); i++) {
                LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId().equalsIgnoreCase(mDataList.get(i).getUser_id());
            }

            LogUtil.d("bemojiAvaterAdapter=刷新所有数据=" + mDataList.size());
            // Preselects the logged-in user as the first member; the count is then set to 1
            // directly, which assumes that user survived the Character.json filter.
            for (LocalUserInfo localUserInfo : mDataList) {
                if (localUserInfo.getUserType() == 0 && localUserInfo.getUser_id().equalsIgnoreCase(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId())) {
                    localUserInfo.setClickPosition(1);
                }
            }

            bemojiSelectAvaterAdapter.setData(mDataList);
            bemojiSelectAvaterAdapter.setDataMax(photoDbDetailInfo.getMax_user());
            mSlectCount = 1;
            updateTitle(1);
        }

        // Taps arrive from the adapter with the tapped entry; everything is ignored until the
        // template download has succeeded.
        bemojiSelectAvaterAdapter.setAddAvaterClick(new BemojiSelectAvaterAdapter.AvaterCallBlack() {
            @Override
            public void onClickAcater(LocalUserInfo localUserInfo, int location, List<LocalUserInfo> localUserInfoList) {

                if (isDownloadSucess) {
                    if (localUserInfo.getUserType() == 0) {

                        // Subscribers may toggle any avatar; others may only toggle their own and
                        // are sent to the subscription page for anyone else.
                        if (PreferenceManager.getInstance().getSubPurchase()) {
                            clickAcaterInfo(localUserInfo);
                        } else {
                            if (LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId().equalsIgnoreCase(localUserInfo.getUser_id())) {
                                clickAcaterInfo(localUserInfo);
                            } else {
                                PageJumpUtil.jumpSubActivity(BemojiSelectPhotoActivity.this, "photo_add_avatar", "");
                            }
                        }

                    } else if (localUserInfo.getUserType() == 1) {

                        // Pruning first means the limit of 10 below counts only users that still
                        // have a Character.json.
                        updateUserList();
                        localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
                        // A null list or 10 or more stored users make the add tile do nothing;
                        // otherwise subscribers open avatar creation and others the subscription
                        // page.
                        if (localuserList != null && localuserList.size() < 10) {
                            if (PreferenceManager.getInstance().getSubPurchase()) {
                                PageJumpUtil.jumpSelectActivity(BemojiSelectPhotoActivity.this, "01");
                            } else {
                                PageJumpUtil.jumpSubActivity(BemojiSelectPhotoActivity.this, "avatar", "");
                            }

                        }

                    }

                }
            }
        });
    }

    /**
     * Copies the tapped entry's clickPosition onto the mDataList entry with the same user id, then
     * recounts every entry with a clickPosition above 0 and refreshes the title.
     */
    private void clickAcaterInfo(LocalUserInfo localUserInfo) {
        mSlectCount = 0;
        for (LocalUserInfo listedUser : mDataList) {
            // The add tile has no user id, so the null check keeps it from matching.
            if (listedUser.getUser_id()!=null &&listedUser.getUser_id().equalsIgnoreCase(localUserInfo.getUser_id())) {
                listedUser.setClickPosition(localUserInfo.getClickPosition());
            }
            if (listedUser.getClickPosition() > 0) {
                mSlectCount++;
            }
        }

        updateTitle(mSlectCount);
    }

    /**
     * Title reads "member(n/max)", e.g. 2 selected with a max_user of 3 gives "(2/3)"; zero or a
     * negative count shows "(0/max)" and always the inactive icon.
     */
    private void updateTitle(int selectCount) {

        if (selectCount > 0) {
            navTvTitle.setText(getResources().getString(R.string.s_photo_member) + "("+selectCount+"/" + photoDbDetailInfo.getMax_user() + ")");
            // The done icon looks active only when something is selected and the template is
            // ready, matching the guard in onClick.
            if(isDownloadSucess){
                navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon);
            }else {
                navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon_nor);
            }

        } else {
            navTvTitle.setText(getResources().getString(R.string.s_photo_member) + "(0/" + photoDbDetailInfo.getMax_user() + ")");
            navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon_nor);

        }
        // The adapter receives the count so it can compare it against the max it was given.
        bemojiSelectAvaterAdapter.setDataSelectCount(selectCount);
    }

    /**
     * Deletes stored users that lack a Character.json or have an empty userType, then reloads the
     * field; each user's getUserType() must be non-null.
     */
    public void updateUserList() {
        List<Localuser> localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
        List<Localuser> dateList = new ArrayList<>();
        LogUtil.d("'localDeleteList==='localDeleteList==='==dateList=" + dateList.size());

        BundlePathManager bundlePathManager = new BundlePathManager();
        // The guard checks the field while the loop walks the freshly read local list, so nothing
        // is pruned while the field is null or empty.
        if (this.localuserList != null && this.localuserList.size() > 0) {
            for (Localuser localuser : localuserList) {
                String characterJsonPath = bundlePathManager.getUserInfoJsonPath(localuser.getUserid()) + "/Character.json";
                if (new File(characterJsonPath).exists() && !localuser.getUserType().equalsIgnoreCase("")) {

                } else {
                    dateList.add(localuser);
                }
            }
        }
        if (dateList.size() > 0) {
            LogUtil.d("localDeleteList==dateList=" + dateList.size());
            // Each stale user is removed both from storage and from the field list.
            for (Localuser staleUser : dateList) {
                LocalUserManage.newInstance(BooMojiApplication.getAppContext()).deleteUser(staleUser);
                this.localuserList.remove(staleUser);
            }
        }


        // Reloaded from storage so the field reflects the deletions.
        this.localuserList = LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList();
    }

    /**
     * Handles the back, done and subscription-banner buttons bound through ButterKnife.
     */
    @OnClick({R.id.nav_iv_phote, R.id.nav_iv_purchase, R.id.image_add_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_iv_phote:
                // Leaving also plays the slide-out animation, the same as onBackPressed.
                finish();
                overridePendingTransition(0, R.anim.slide_out_from_top);
                break;
            case R.id.nav_iv_purchase:

                // Same two conditions that make the done icon look active in updateTitle.
                if(mSlectCount <=0 ||!isDownloadSucess){
                    return;
                }

                // Reread by uid so the bean uses the detail as now stored in the database.
                mPhotoDbDetailInfo = BemojiDbManager.newInstance(BemojiSelectPhotoActivity.this).getPhotoResDetailInfo(photoDbDetailInfo.getUid());

                //拍照前数据
                PhotoUnityBean photoUnityBean = new PhotoUnityBean();
                photoUnityBean.setRoleCount(mPhotoDbDetailInfo.getMax_user());//总角色数
                photoUnityBean.setTemplatePath(mPhotoDbDetailInfo.getLocal_unzip_path());//背景地址

                List<String> roles = new ArrayList<>();
                List<LocalUserInfo> pickedUsers = new ArrayList<>();
                for (LocalUserInfo localUserInfo : mDataList) {
                    // Only entries with an id and a clickPosition above 0 count, which leaves out
                    // the add tile and unselected avatars.
                    if (localUserInfo.getUser_id()!=null && localUserInfo.getClickPosition() > 0) {
                        pickedUsers.add(localUserInfo);
                    }
                }

                BundlePathManager bundlePathManager = new BundlePathManager();

                if (pickedUsers.size() > 0) {
                    //排序
                    Collections.sort(pickedUsers, new Comparator<LocalUserInfo>() {
                        @Override
                        public int compare(LocalUserInfo o1, LocalUserInfo o2) {
                            // Ascending clickPosition decides each role's slot; e.g. A at 2 and B
                            // at 1 give roles [B, A]. The tie branch returns the same difference,
                            // so equal positions keep their relative order, as Collections.sort is
                            // stable.
                            int result = o1.getClickPosition() - o2.getClickPosition();
                            if (result == 0) {
                                return o1.getClickPosition() - o2.getClickPosition();
                            }
                            return result;
                        }
                    });
                    // Each role is the path of that user's Character.json, in sorted order.
                    for (LocalUserInfo localUserInfo : pickedUsers) {
                        String characterJsonPath = bundlePathManager.getUserInfoJsonPath(localUserInfo.getUser_id()) + "/Character.json";
                        LogUtil.d("localUserInfo==" + localUserInfo.getClickPosition());
                        roles.add(characterJsonPath);
                    }
                }


                if (roles.size() > 0) {
                    photoUnityBean.setRoles(roles);

                    String unityPhotoJson = JSON.toJSONString(photoUnityBean);
                    LogUtil.d("localUserInfo=unityPhotoJson=" + unityPhotoJson);
                    // The detail is reread and sent as JSON together with the whole grid list, so
                    // the edit page gets the same selection the user made here.
                    mPhotoDbDetailInfo = BemojiDbManager.newInstance(BemojiSelectPhotoActivity.this).getPhotoResDetailInfo(photoDbDetailInfo.getUid());
                    String photoDetailJson = JSON.toJSONString(mPhotoDbDetailInfo);
                    String avaterJson = JSON.toJSONString(mDataList);

                    // The jump and finish happen only when DevUtil.isFastClick() returns true;
                    // otherwise the tap is dropped.
                    if (DevUtil.isFastClick()) {
                        PageJumpUtil.jumpPhotoEditActivity(this, photoDetailJson, unityPhotoJson, avaterJson, photoType);
                        finish();
                    }
                }
                break;
            case R.id.image_add_sub:
                // Opens the subscription page with the "photo_banner" source.
                PageJumpUtil.jumpSubActivity(this, "photo_banner", "");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back acts like the back icon: finish with the slide-out animation.
        finish();
        overridePendingTransition(0, R.anim.slide_out_from_top);
    }

    /**
     * Delivered on the main thread, so the grid can be rebuilt directly when an avatar render
     * completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAvaterChange(AvatarChangeEvent event) {
        LogUtil.d("当前头像=sticker==######==头像渲染完成");
        initUpdateList();
    }


    //Unity回调的接口
    private void UnityInterface() {

        // Only loadSceneAssetsComplete acts; every other callback is left empty.
        BooMojiUnityPlus.getInstance().addChangeListener(new BooMojiUnityPlus.IunityPlusChangedListener() {
            @Override
            public void UnityCallNativeAddPage(String s) {

            }

            @Override
            public void loadSceneComplete(String s) {

            }

            @Override
            public void UnityCurrentScenarioName(String s) {

            }

            @Override
            public void UnityDialogCallbackType(String data) {


            }

            @Override
            public void loadSceneAssetsComplete(String data) {
                LogUtil.d("==boomoji== setUserVisibleHint  编辑好友mType=编辑==" + data);

                // Reacts only while this activity is on top and the loaded scene is "Home", then
                // starts the current user's avatar if it is not loaded yet, as onResume does.
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.photo.select.BemojiSelectPhotoActivity") && data.equalsIgnoreCase("Home")) {

                    if (!UserInfoManager.getInstance().isGetUserAvater()) {

                        BoomojiTaskManager.getInstance().clearAllTask();
                        UserInfoManager.getInstance().setUnityAvater(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
                    }
                }
            }

            @Override
            public void UnityGifMainfestJson(String s) {

            }

            @Override
            public void UnityReloadDataWithPath(String s) {

            }

            @Override
            public void UnityDownloadingProcess(String s) {

            }

            @Override
            public void UnityDownStatus(String s) {

            }

            @Override
            public void UnityCallbacFeatureChanged(String s, String s1) {

            }

            @Override
            public void back() {

            }

            @Override
            public void SwitchFlashLight(String s) {

            }

            @Override
            public void VrFilmRecordDoneCallback(String s) {

            }

            @Override
            public void UnityTakePhotePaths(String s) {

            }

            @Override
            public void setUpComplete(String s) {

            }

            @Override
            public void unityNewPhotoSaveDone(String s) {

            }

            @Override
            public void unityLoadNewPhotoDone(boolean b) {

            }

            @Override
            public void unityMyCharacterPhotoSaveDone(String s) {

            }

            @Override
            public void unityToast(String s) {

            }

            @Override
            public void unityFeatureItemLock(String s) {

            }

            @Override
            public void unityFeatureItemTapEvent(String s) {

            }

            @Override
            public void unityFeatureChangeEvent(String s) {

            }

            @Override
            public void unityShowReviewPage(String s) {

            }

            @Override
            public void unityReloadData() {

            }

            @Override
            public void unityCallNativeShowSubDialog(String s) {

            }
        });
    }


    private void loadView() {


        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("res://" + BooMojiApplication.getAppContext().getPackageName() + "/" + R.raw.loading_common))
                .build();


        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();

        sdvPhotoloading.setController(controller);

        sdvPhotoloading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(final long timeSystem) {

        // Results may come from a background thread, so the flag is changed on the UI thread; the
        // animation and title are left as they are.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the result for the latest stamp changes the flag.
                if (mSystemTime == timeSystem) {
                    isDownloadSucess = false;
                }
            }
        });

    }

    @Override
    public void showSucess(final long timeSystem) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A stale stamp is ignored, so an older request cannot enable selection.
                if (mSystemTime == timeSystem) {
                    isDownloadSucess = true;
                    // The adapter is told the template is ready, and the title refresh switches
                    // the done icon on if something is selected.
                    bemojiSelectAvaterAdapter.setDownload(true);
                    updateTitle(mSlectCount);
                    // INVISIBLE hides the animation but keeps its space in the layout.
                    sdvPhotoloading.setVisibility(View.INVISIBLE);

                }
            }
        });
    }
}
