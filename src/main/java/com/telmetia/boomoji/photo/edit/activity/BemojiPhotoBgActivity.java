/*
 * Drives a photo-editing screen where the user picks a background, frame or filter for a photo
 * shown in an embedded Unity player. The photo_from_type extra chooses which of the three applies,
 * and each choice reaches Unity as JSON through UnitySendMessage. onCreate sizes the Unity canvas,
 * moves the shared player into this layout and fills four horizontal lists from BemojiDbManager.
 * Adapter clicks then update selection through UserInfoManager, start downloads through the
 * presenter, or open unlock flows (subscription page, rewarded ad, SMS invite); finished downloads
 * come back through onShowBgsucess and onShowFramesucess. Confirming stores the selected item as
 * JSON in PreferenceManager and tells Unity to confirm, while closing tells Unity to cancel or
 * re-applies the stored filter.
 */
package com.telmetia.boomoji.photo.edit.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.UserInfoManager;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.photo.edit.activity.adapter.BemojiPhotoBgAdapter;
import com.telmetia.boomoji.photo.edit.activity.adapter.BemojiPhotoColorAdapter;
import com.telmetia.boomoji.photo.edit.activity.adapter.BemojiPhotoFilterAdapter;
import com.telmetia.boomoji.photo.edit.activity.adapter.BemojiPhotoFrameAdapter;
import com.telmetia.boomoji.homes.camera.album.AlbumModel;
import com.telmetia.boomoji.photo.edit.activity.model.PhotoUnityColorBean;
import com.telmetia.boomoji.photo.edit.activity.model.PhotoUnitySizeBean;
import com.telmetia.boomoji.photo.edit.activity.model.PhotounityBgBean;
import com.telmetia.boomoji.photo.edit.activity.util.ColorUtil;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackground;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbColors;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFilter;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrame;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Receives click callbacks from all four adapters, download results as the presenter's view, and
 * button actions from the ad and invite dialogs. Because both dialogs share one set of callbacks,
 * openPhotoType records which kind of locked item (0 background, 1 frame, 3 filter) they currently
 * refer to.
 */
public class BemojiPhotoBgActivity extends BaseActivityLogin implements BemojiPhotoBgAdapter.BgCallBlack, BemojiPhotoFrameAdapter.AvaterCallBlack, BemojiPhotoColorAdapter.AvaterCallBlack, BemojiPhotoFilterAdapter.AvaterCallBlack, BemojiPhotoBgConstract.View, OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms {

    @BindView(R.id.nav_iv_phote)
    ImageView navIvPhote;
    @BindView(R.id.nav_tv_title)
    TextView navTvTitle;
    @BindView(R.id.nav_iv_purchase)
    ImageView navIvPurchase;
    @BindView(R.id.photo_bg_recycleview)
    RecyclerView photoBgRecycleview;
    @BindView(R.id.photo_frame_recycleview)
    RecyclerView photoFrameRecycleview;
    @BindView(R.id.photo_filter_recycleview)
    RecyclerView photoFilterRecycleview;
    @BindView(R.id.color_recycleview)
    RecyclerView colorRecycleview;
    @BindView(R.id.photo_edit_loading)
    SimpleDraweeView photoEditLoading;
    @BindView(R.id.rl_unity_views)
    RelativeLayout rlUnityViews;
    /**
     * Set in onCreate and set to null in closeBgActivity. The runnables in onShowBgsucess and
     * onShowFramesucess return early once it is null, so a download that finishes after closing
     * changes neither the views nor Unity.
     */
    private Context mContext;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    /**
     * Value of the photo_from_type extra, compared case-insensitively with background, frame and
     * filter throughout. It is dereferenced without a null check, so the launching intent must
     * supply it.
     */
    private String photoType;
    private BemojiPhotoBgPresent bemojiPhotoBgPresent;
    /**
     * Background list returned by UserInfoManager after the latest background click, with a new
     * entry prepended. onClick scans it for the entry whose isSelectBg is 1. It stays null until a
     * background with an icon url is applied, and in that case confirm stores nothing.
     */
    private List<PhotoDbBackground> photoBgList;
    private BemojiPhotoBgAdapter bemojiPhotoBgAdapter;
    private BemojiPhotoColorAdapter bemojiPhotoColorAdapter;
    private BemojiPhotoFrameAdapter bemojiPhotoFrameAdapter;
    /**
     * Frame list returned by UserInfoManager after the latest frame click. Confirm scans it for
     * the entry whose isSelectFrame is 1; while it is null, no frame is stored.
     */
    private List<PhotoDbFrame> photoDbFrameInfoList;
    private BemojiPhotoFilterAdapter bemojiPhotoFilterAdapter;
    /**
     * Full filter table read in initPhotoList and shown when the screen opens.
     */
    private List<PhotoDbFilter> photoDbFilters;
    /**
     * Filter list from the latest UserInfoManager filter call. Confirm stores the entry with an
     * icon url whose mIsSel is true.
     */
    private List<PhotoDbFilter> photoDbFilterList;
    /**
     * True while a background or frame download is in flight. It is set together with showing the
     * loading animation and the photo_bar_done_icon_nor image, and cleared by the success
     * callbacks, by a colour pick in background mode, or by the blank frame entry. While it is
     * true, the confirm button returns without doing anything.
     */
    private boolean isLoading = false;
    /**
     * Snapshots of the four database tables taken in initPhotoList. All selection flags are
     * cleared before the lists go to the adapters.
     */
    private List<PhotoDbBackground> photoBackAllList;
    private PhotoDbDetailInfo photoDbDetailInfo;
    private List<PhotoDbColors> photoDbColors;
    private List<PhotoDbFrame> photoFrameAllList;
    /**
     * Created only for non-subscribers in createAndLoadRewardedAd. It stays null otherwise, and
     * then openAds loads nothing.
     */
    private RewardAdLoader rewardedAd;
    private OpenInviteDialog openInviteDialog;
    private OpenAdsDialog openAdsDialog;
    /**
     * Kind of locked item the open ad or invite dialog is about: 0 means photoDbBackground, 1
     * means photoDbFrame and 3 means photoDbFilter. Set by openphotoAds and openInviteFriend.
     */
    private int openPhotoType;
    private Handler mMainHandler;
    /**
     * Message code posted to mMainHandler when Unity reports that the NewPhoto scene assets have
     * loaded while this activity is on top.
     */
    private static final int UNITY_NEW_PHOTO_COMPLETE = 101;
    /**
     * Locked background last clicked by a non-subscriber. openInvite, openSub, playComplete and
     * the 1021 result look it up by res id when openPhotoType is 0.
     */
    private PhotoDbBackground photoDbBackground;
    private PhotoDbDetailInfo mPhotoDbDetailInfo;
    /**
     * Locked frame last clicked by a non-subscriber, used with openPhotoType 1.
     */
    private PhotoDbFrame photoDbFrame;
    /**
     * Locked filter last clicked by a non-subscriber, used with openPhotoType 3 and keyed by name
     * rather than res id.
     */
    private PhotoDbFilter photoDbFilter;
    /**
     * Shared player from MyUnityPlayer.getInstance. initUnity moves it into rlUnityViews, and the
     * lifecycle overrides below forward pause, resume, focus, configuration and memory events to
     * it.
     */
    protected MyUnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_bg);
        ButterKnife.bind(this);
        mContext = this;
        // Fetched before initUnity, which attaches this same instance to the layout.
        mUnityPlayer = MyUnityPlayer.getInstance(this);
        bemojiPhotoBgPresent = new BemojiPhotoBgPresent(this);
        Intent intent = getIntent();
        // Mode of the screen. initData, initUnity, initPhotoList and the click handlers all call
        // equalsIgnoreCase on it, so it must be non-null.
        photoType = intent.getStringExtra("photo_from_type");
        String photoDbDetailInfoStr = intent.getStringExtra("photo_detail_info");
        // The detail info is optional here. However, initData reads its ratio when the mode is not
        // frame and no frame is stored, so those launches need it.
        if (photoDbDetailInfoStr != null && !photoDbDetailInfoStr.equals("")) {
            // Parsed through a Gson TypeToken so that the generic type survives erasure.
            photoDbDetailInfo = JSONUtils.fromJson(photoDbDetailInfoStr, new TypeToken<PhotoDbDetailInfo>() {
            });
            LogUtil.d("photoTitleModel==BemojiSelectPhotoActivity=" + photoDbDetailInfo.getRes_name());
        }
        // Order matters. loadView puts the loader and isLoading into the idle state before any
        // click. initData sizes rlUnityViews and sends Unity the canvas size. initUnity attaches
        // the player and registers the Unity listener. initRecycle builds the adapters and fills
        // them. initMainHandler creates the handler the listener posts to.
        loadView();
        createAndLoadRewardedAd();
        initData();
        initUnity();
        initRecycle();
        initMainHandler();
    }

    /**
     * Sizes rlUnityViews to the photo's aspect and sends the same width and height to Unity as
     * PhotoUnitySizeBean JSON via NativeChangeScreenSize. Frame mode, or any mode while a frame is
     * stored in preferences, uses a square of screen width. Otherwise the ratio of
     * photoDbDetailInfo selects one of five exact values; if it equals none of them, no layout
     * change or size message happens.
     */
    private void initData() {

        if (photoType.equalsIgnoreCase("frame")) {
            int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
            // Square canvas of screen width, aligned to the parent's bottom with a 215dp bottom
            // margin. For example, a screen 1080px wide gives 1080x1080.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
            layoutParams.setMargins(0, 0, 0, DevUtil.dip2px(this, 215));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlUnityViews.setLayoutParams(layoutParams);
            PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
            photoUnitySizeBean.setX(screenWidth);
            photoUnitySizeBean.setY(screenWidth);
            String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
            MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize", unitySizeJson);
        } else {
            // A stored frame forces the square canvas in background and filter modes too. An empty
            // preference string means no frame has been stored.
            String photoFrame = PreferenceManager.getInstance().getPhotoFrame();
            if (!photoFrame.equalsIgnoreCase("")){
                int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
                layoutParams.setMargins(0, 0, 0, DevUtil.dip2px(this, 215));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rlUnityViews.setLayoutParams(layoutParams);
                PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                photoUnitySizeBean.setX(screenWidth);
                photoUnitySizeBean.setY(screenWidth);
                String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize", unitySizeJson);
            }else{
                LogUtil.d("hotoDbDetailInfo.getRatio()=="+photoDbDetailInfo.getRatio());
                // Ratios are compared with == against literals, so the stored double must match
                // the literal exactly for a branch to run.
                if (photoDbDetailInfo.getRatio() == 1.000) {
                    int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
                    layoutParams.setMargins(0, 0, 0, DevUtil.dip2px(this, 215));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rlUnityViews.setLayoutParams(layoutParams);
                    PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                    photoUnitySizeBean.setX(screenWidth);
                    photoUnitySizeBean.setY(screenWidth);
                    String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize", unitySizeJson);
                } else if (photoDbDetailInfo.getRatio() == 1.33333) {
                    int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                    // Landscape case: with a 1080px screen, 1080 / 1.33333 ≈ 810.002, which the
                    // int cast truncates to 810, giving 1080x810.
                    int screenHeight = (int) (screenWidth / photoDbDetailInfo.getRatio());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                    layoutParams.setMargins(0, 0, 0, DevUtil.dip2px(this, 215));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rlUnityViews.setLayoutParams(layoutParams);
                    PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                    photoUnitySizeBean.setX(screenWidth);
                    photoUnitySizeBean.setY(screenHeight);
                    String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize", unitySizeJson);
                } else if (photoDbDetailInfo.getRatio() == 0.7500) {
                    int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                    // Portrait case, shrunk to 80% height: 1080 / 0.75 * 0.8 = 1152, giving
                    // 1080x1152, centred horizontally and bottom-aligned.
                    int screenHeight = (int) (screenWidth / photoDbDetailInfo.getRatio() * 0.8);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.setMargins(0, 0, 0, DevUtil.dip2px(this, 215));
                    rlUnityViews.setLayoutParams(layoutParams);
                    PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                    photoUnitySizeBean.setX(screenWidth);
                    photoUnitySizeBean.setY(screenHeight);
                    String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize", unitySizeJson);
                } else if (photoDbDetailInfo.getRatio() == 0.5625) {
                    // Tall case: the width is narrowed to 70% of the screen and the height derived
                    // from it. 1080 * 0.7 = 756 and 756 / 0.5625 = 1344, so 756x1344. Unlike the
                    // other cases it is not bottom-aligned and gets a 30dp top margin.
                    int screenWidth = (int) (BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH) * 0.7);
                    int screenHeight = (int) (screenWidth / photoDbDetailInfo.getRatio());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.setMargins(0, DevUtil.dip2px(this, 30), 0, DevUtil.dip2px(this, 215));
                    rlUnityViews.setLayoutParams(layoutParams);
                    PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                    photoUnitySizeBean.setX(screenWidth);
                    photoUnitySizeBean.setY(screenHeight);
                    String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize", unitySizeJson);
                } else if (photoDbDetailInfo.getRatio() == 1.77777) {
                    int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                    // Wide case: divides by the literal rather than the stored ratio. 1080 /
                    // 1.77777 ≈ 607.5, which truncates to 607, so 1080x607.
                    int screenHeight = (int) (screenWidth / 1.77777);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                    layoutParams.setMargins(0, 0, 0, DevUtil.dip2px(this, 215));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rlUnityViews.setLayoutParams(layoutParams);
                    PhotoUnitySizeBean photoUnitySizeBean = new PhotoUnitySizeBean();
                    photoUnitySizeBean.setX(screenWidth);
                    photoUnitySizeBean.setY(screenHeight);
                    String unitySizeJson = JSON.toJSONString(photoUnitySizeBean);
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeChangeScreenSize", unitySizeJson);
                }
            }


        }

    }

    /**
     * Creates one horizontal LinearLayoutManager and adapter per list and registers this activity
     * as each adapter's click callback. The adapters must exist before initPhotoList runs, because
     * it calls setData on them.
     */
    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoBgRecycleview.setLayoutManager(layoutManager);
        bemojiPhotoBgAdapter = new BemojiPhotoBgAdapter(this);
        bemojiPhotoBgAdapter.setAddAvaterClick(this);
        photoBgRecycleview.setAdapter(bemojiPhotoBgAdapter);

        LinearLayoutManager layoutFrameManager = new LinearLayoutManager(this);
        layoutFrameManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoFrameRecycleview.setLayoutManager(layoutFrameManager);
        bemojiPhotoFrameAdapter = new BemojiPhotoFrameAdapter(this);
        bemojiPhotoFrameAdapter.setAddAvaterClick(this);
        photoFrameRecycleview.setAdapter(bemojiPhotoFrameAdapter);

        LinearLayoutManager layoutFilterManager = new LinearLayoutManager(this);
        layoutFilterManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoFilterRecycleview.setLayoutManager(layoutFilterManager);
        bemojiPhotoFilterAdapter = new BemojiPhotoFilterAdapter(this);
        bemojiPhotoFilterAdapter.setAddAvaterClick(this);
        photoFilterRecycleview.setAdapter(bemojiPhotoFilterAdapter);

        LinearLayoutManager layoutColorManager = new LinearLayoutManager(this);
        layoutColorManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecycleview.setLayoutManager(layoutColorManager);
        bemojiPhotoColorAdapter = new BemojiPhotoColorAdapter(this);
        bemojiPhotoColorAdapter.setAddAvaterClick(this);
        colorRecycleview.setAdapter(bemojiPhotoColorAdapter);
        initPhotoList();
    }

    private void initPhotoList() {
        // Sets the title first, so the screen has a title even when the data block below is
        // skipped.
        if (photoType.equalsIgnoreCase("background")) {
            navTvTitle.setText(getResources().getString(R.string.s_photo_bg));
        } else if (photoType.equalsIgnoreCase("frame")) {
            navTvTitle.setText(getResources().getString(R.string.s_photo_pp));
        } else if (photoType.equalsIgnoreCase("filter")) {
            navTvTitle.setText(getResources().getString(R.string.s_photo_filter));
        }
        // Each call builds a BemojiDbManager and reads a whole table. The lists are used only when
        // all four are non-null and non-empty; otherwise the adapters get no data.
        photoBackAllList = BemojiDbManager.newInstance(this).getPhotoBackAllList();
        photoDbColors = BemojiDbManager.newInstance(this).getPhotoColorAllList();
        photoFrameAllList = BemojiDbManager.newInstance(this).getPhotoFrameAllList();
        photoDbFilters = BemojiDbManager.newInstance(this).getPhotoFilterAllList();
        if (photoBackAllList != null && photoBackAllList.size() > 0
                && photoDbColors != null && photoDbColors.size() > 0
                && photoFrameAllList != null && photoFrameAllList.size() > 0
                && photoDbFilters != null && photoDbFilters.size() > 0) {
            // Clears every selection flag so that nothing is highlighted. The same reset runs
            // again whenever playComplete or the 1021 result calls this method after an unlock.
            if (photoFrameAllList != null && photoFrameAllList.size() > 0) {
                for (PhotoDbFrame photoDbFrameInfo : photoFrameAllList) {
                    photoDbFrameInfo.setIsSelectFrame(0);
                }
            }
            if (photoDbColors != null && photoDbColors.size() > 0) {
                for (PhotoDbColors photoDbColorsInfo : photoDbColors) {
                    photoDbColorsInfo.setIsSelectColor(0);
                }
            }
            if (photoBackAllList != null && photoBackAllList.size() > 0) {
                for (PhotoDbBackground photoDbBackgroundInfo : photoBackAllList) {
                    photoDbBackgroundInfo.setIsSelectBg(0);
                }
            }
            if (photoDbFilters != null && photoDbFilters.size() > 0) {
                for (PhotoDbFilter photoDbFilter : photoDbFilters) {
                    photoDbFilter.setMIsSel(false);
                }
            }
            if (photoType.equalsIgnoreCase("background")) {
                LogUtil.d("mPhotoDbFrame==photoDbColors  " + photoDbColors.get(0).getIsSelectColor());
                LogUtil.d("mPhotoDbFrame==photoBackAllList  " + photoBackAllList.get(0).getIsSelectBg());
                // Prepends a freshly constructed entry at position 0. The click handlers send any
                // entry whose icon url is null or empty to their else branches: the album page for
                // backgrounds, no frame, or no filter.
                photoBackAllList.add(0, new PhotoDbBackground());
                bemojiPhotoBgAdapter.setData(photoBackAllList);
                bemojiPhotoColorAdapter.setData(photoDbColors);
                // Both background and frame modes fill the colour list, passing fromType 0 here
                // and 1 in frame mode. Frame mode then hides the list until a frame with
                // have_color 1 is chosen.
                bemojiPhotoColorAdapter.setFromType(0);
                photoBgRecycleview.setVisibility(View.VISIBLE);
                photoFrameRecycleview.setVisibility(View.INVISIBLE);
                photoFilterRecycleview.setVisibility(View.INVISIBLE);
                navTvTitle.setText(getResources().getString(R.string.s_photo_bg));
            } else if (photoType.equalsIgnoreCase("frame")) {
                photoFrameAllList.add(0, new PhotoDbFrame());
                bemojiPhotoFrameAdapter.setData(photoFrameAllList);
                bemojiPhotoColorAdapter.setData(photoDbColors);
                bemojiPhotoColorAdapter.setFromType(1);
                colorRecycleview.setVisibility(View.INVISIBLE);
                photoBgRecycleview.setVisibility(View.INVISIBLE);
                photoFrameRecycleview.setVisibility(View.VISIBLE);
                photoFilterRecycleview.setVisibility(View.INVISIBLE);
                navTvTitle.setText(getResources().getString(R.string.s_photo_pp));
            } else if (photoType.equalsIgnoreCase("filter")) {
                LogUtil.d("photoDbFilters===" + photoDbFilters.size());
                // Filter mode hides the colour list and fills only the filter adapter.
                photoDbFilters.add(0, new PhotoDbFilter());
                bemojiPhotoFilterAdapter.setData(photoDbFilters);
                photoBgRecycleview.setVisibility(View.INVISIBLE);
                colorRecycleview.setVisibility(View.INVISIBLE);
                photoFrameRecycleview.setVisibility(View.INVISIBLE);
                photoFilterRecycleview.setVisibility(View.VISIBLE);
                navTvTitle.setText(getResources().getString(R.string.s_photo_filter));
            }
            LogUtil.d("当前数据库中的文件长度");
        }
    }

    /**
     * Detaches the shared Unity player from any earlier parent before adding it here, because a
     * View that already has a parent cannot be added to another ViewGroup. It then tells Unity the
     * edit mode through NativeSelectHandleType: "1" for background, "2" for frame, "3" for filter.
     */
    private void initUnity() {
        rlUnityViews.removeAllViews();
        if (mUnityPlayer != null) {
            ViewParent v = mUnityPlayer.getParent();
            if (v != null) {
                ViewGroup vg = (ViewGroup) v;
                vg.removeView(mUnityPlayer);
            }
        }
        rlUnityViews.addView(mUnityPlayer);
        rlUnityViews.setVisibility(View.VISIBLE);
        // Gives the player view focus after it is attached.
        mUnityPlayer.requestFocus();

        if (photoType.equalsIgnoreCase("background")) {
            MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSelectHandleType", "1");
        } else if (photoType.equalsIgnoreCase("frame")) {
            MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSelectHandleType", "2");
        } else if (photoType.equalsIgnoreCase("filter")) {
            MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSelectHandleType", "3");
        }
        // Registers the Unity event listener on the BooMojiUnityPlus singleton.
        UnityInterface();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards the system low-memory signal to the shared player.
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical trim level is forwarded; all other trim levels are ignored
        // here.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards focus changes so the player tracks whether this window has focus.
        if (mUnityPlayer != null) {
            mUnityPlayer.windowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the player.
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the shared player follows this activity's lifecycle.
        mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }


    /**
     * Adds an anonymous listener to the BooMojiUnityPlus singleton. Of its callbacks, only
     * loadSceneAssetsComplete has a body.
     */
    private void UnityInterface() {
        BooMojiUnityPlus.getInstance().addChangeListener(new BooMojiUnityPlus.IunityPlusChangedListener() {

            @Override
            public void VrFilmRecordDoneCallback(String moviePath) {

            }

            @Override
            public void UnityReloadDataWithPath(String texturefile) {

            }

            @Override
            public void UnityTakePhotePaths(String s) {

            }

            @Override
            public void UnityDownloadingProcess(String s) {

            }

            @Override
            public void unityLoadNewPhotoDone(boolean OBCharacterHaveData) {

            }

            @Override
            public void UnityGifMainfestJson(String json) {

            }

            @Override
            public void setUpComplete(String s) {

            }

            @Override
            public void loadSceneComplete(String s) {

            }

            @Override
            public void loadSceneAssetsComplete(String s) {
                LogUtil.d("==Bemoji 场景=" + s);
                // The listener lives on a singleton, so scene events can arrive while another
                // activity is showing. The message is posted only when this class is the top
                // activity and the scene name is NewPhoto, compared case-insensitively.
                String topActivity = DevUtil.getTopActivity(BooMojiApplication.getAppContext());
                if (topActivity.equalsIgnoreCase("com.telmetia.boomoji.photo.edit.activity.BemojiPhotoBgActivity") && s.equalsIgnoreCase("NewPhoto")) {
                    mMainHandler.sendEmptyMessage(UNITY_NEW_PHOTO_COMPLETE);
                }
            }


            @Override
            public void SwitchFlashLight(String s) {

            }

            @Override
            public void unityReloadData() {

            }

            @Override
            public void unityFeatureChangeEvent(String s) {

            }

            @Override
            public void UnityDialogCallbackType(String s) {

            }

            @Override
            public void unityFeatureItemTapEvent(String s) {

            }

            @Override
            public void unityFeatureItemLock(String s) {

            }

            @Override
            public void UnityDownStatus(String s) {

            }

            @Override
            public void UnityCallbacFeatureChanged(String s, String name) {

            }

            @Override
            public void back() {

            }

            @Override
            public void UnityCurrentScenarioName(String s) {

            }

            @Override
            public void UnityCallNativeAddPage(String s) {

            }

            @Override
            public void unityShowReviewPage(String s) {

            }

            @Override
            public void unityToast(String toastString) {

            }

            @Override
            public void unityCallNativeShowSubDialog(String s) {

            }

            @Override
            public void unityMyCharacterPhotoSaveDone(String characterPhtotoPath) {

            }

            @Override
            public void unityNewPhotoSaveDone(String newPhotoPath) {

            }
        });

    }

    /**
     * Handles the back arrow and the done button bound by ButterKnife.
     */
    @OnClick({R.id.nav_iv_phote, R.id.nav_iv_purchase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_iv_phote:
                closeBgActivity();
                break;
            case R.id.nav_iv_purchase:

                // Confirm is ignored while a download is running, so the activity cannot finish
                // before the downloaded background or frame has been sent to Unity.
                if (isLoading) {
                    return;
                }
                // Each mode writes the selected item of its latest list as JSON to preferences. If
                // several entries match, each overwrites the previous one and the last wins. A
                // null list leaves the stored value as it was. NativeConfirmHandle follows in each
                // of the three modes.
                if (photoType.equalsIgnoreCase("filter")) {
                    if (photoDbFilterList != null && photoDbFilterList.size() > 0) {
                        for (PhotoDbFilter photoDbFilterInfo : photoDbFilterList) {
                            if (photoDbFilterInfo.getIcon_url() != null && !photoDbFilterInfo.getIcon_url().equalsIgnoreCase("") && photoDbFilterInfo.ismIsSel()) {
                                String filterJson = JSON.toJSONString(photoDbFilterInfo);
                                PreferenceManager.getInstance().setPhotoFilter(filterJson);
                            }
                        }
                    }
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeConfirmHandle", "");
                } else if (photoType.equalsIgnoreCase("background")) {
                    if (photoBgList != null && photoBgList.size() > 0) {
                        for (PhotoDbBackground photoDbBackgroundInfo : photoBgList) {
                            if (photoDbBackgroundInfo.getIcon_url() != null && !photoDbBackgroundInfo.getIcon_url().equalsIgnoreCase("") && photoDbBackgroundInfo.getIsSelectBg() == 1) {

                                String phtotoDbBackgroundJson = JSON.toJSONString(photoDbBackgroundInfo);
                                PreferenceManager.getInstance().setPhotoBackground(phtotoDbBackgroundJson);
                            }
                        }
                    }
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeConfirmHandle", "");

                } else if (photoType.equalsIgnoreCase("frame")) {
                    if (photoDbFrameInfoList != null && photoDbFrameInfoList.size() > 0) {
                        for (PhotoDbFrame photoDbFrameInfo : photoDbFrameInfoList) {
                            if (photoDbFrameInfo.getIcon_url() != null && !photoDbFrameInfo.getIcon_url().equalsIgnoreCase("") && photoDbFrameInfo.getIsSelectFrame() == 1) {
                                String photoDbFrameInfoJson = JSON.toJSONString(photoDbFrameInfo);
                                PreferenceManager.getInstance().setPhotoFrame(photoDbFrameInfoJson);

                            }
                        }
                    }
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeConfirmHandle", "");
                }
                // Finishes with a slide-out animation and sets no result for the caller.
                finish();
                overridePendingTransition(0, R.anim.slide_out_from_top);
                break;
            default:
                break;
        }
    }

    /**
     * Both the back arrow and the system back key end here. In filter mode with a stored filter,
     * Unity is told to re-apply that stored filter by name instead of cancelling. Every other case
     * sends NativeCancleHandle.
     */
    private void closeBgActivity() {
        if (photoType.equalsIgnoreCase("filter")) {
            String photoFilterJson = PreferenceManager.getInstance().getPhotoFilter();
            if (!photoFilterJson.equalsIgnoreCase("")) {
                // Reads the same preference again and null-checks it before parsing it into a
                // PhotoDbFilter.
                String photoDbFilterJson = PreferenceManager.getInstance().getPhotoFilter();
                if (photoDbFilterJson != null && !photoDbFilterJson.equals("")) {
                    PhotoDbFilter photoDbFilterInfo = JSONUtils.fromJson(photoDbFilterJson, new TypeToken<PhotoDbFilter>() {
                    });
                    MyUnityPlayer.UnitySendMessage("NewPhoto", "AddEffectWithName", photoDbFilterInfo.getName());
                }
            } else {
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeCancleHandle", "");
            }
        } else {
            MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeCancleHandle", "");
        }
        // Clearing mContext makes any pending success runnable return early.
        mContext = null;
        finish();
        overridePendingTransition(0, R.anim.slide_out_from_top);
    }


    /**
     * An entry with an icon url is a downloadable background: subscribers get it directly, and
     * others are routed by its lock value. An entry without one opens the album page. In every
     * icon-url case, the colour list is then reloaded from the database with nothing selected.
     */
    @Override
    public void onClickBg(PhotoDbBackground item) {
        if (item.getIcon_url() != null && !item.getIcon_url().equalsIgnoreCase("")) {
            if (PreferenceManager.getInstance().getSubPurchase()) {
                // UserInfoManager returns the updated list that confirm later reads. If a file
                // already exists at res_out_path it is applied at once; otherwise the presenter
                // downloads it and reports back through onShowBgsucess.
                photoBgList = UserInfoManager.getInstance().setPhotoBg(item);
                if (item.getRes_out_path() != null && new File(item.getRes_out_path()).exists()) {
                    onShowBgsucess(item);
                } else {
                    // The download starts, with the loader shown and isLoading set, when
                    // isNetworkUnavailable() returns true. Otherwise a no-network toast is shown
                    // and nothing is applied.
                    if (isNetworkUnavailable()) {
                        isLoading = true;
                        photoEditLoading.setVisibility(View.VISIBLE);
                        navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon_nor);
                        bemojiPhotoBgPresent.getDownloadBg(item);
                    } else {
                        ToastUtil.showNoNetworkToast(this, getResources().getString(R.string.s_common_network_disconnected));
                    }
                }
                // Re-adds a head entry to the fresh list, as initPhotoList does, before handing it
                // to the adapter.
                photoBgList.add(0, new PhotoDbBackground());
                bemojiPhotoBgAdapter.setAvaterData(photoBgList);
            } else {
                this.photoDbBackground = item;
                // Lock 4 opens the subscription page, 3 the rewarded-ad dialog and 1 the
                // SMS-invite dialog, each with openPhotoType 0. Any other value applies the
                // background like a subscriber, including 6 and 7, which playComplete and the 1021
                // result write.
                if (photoDbBackground.getLock() == 4) {
                    PageJumpUtil.jumpSubActivity(this, "photo_background", photoDbBackground.getRes_name());
                } else if (photoDbBackground.getLock() == 3) {
                    openphotoAds(0);
                } else if (photoDbBackground.getLock() == 1) {
                    openInviteFriend(0);
                } else {
                    photoBgList = UserInfoManager.getInstance().setPhotoBg(item);
                    if (item.getRes_out_path() != null && new File(item.getRes_out_path()).exists()) {
                        onShowBgsucess(item);
                    } else {
                        if (isNetworkUnavailable()) {
                            photoEditLoading.setVisibility(View.VISIBLE);
                            navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon_nor);
                            isLoading = true;
                            bemojiPhotoBgPresent.getDownloadBg(item);
                        } else {
                            ToastUtil.showNoNetworkToast(this, getResources().getString(R.string.s_common_network_disconnected));
                        }
                    }
                    photoBgList.add(0, new PhotoDbBackground());
                    bemojiPhotoBgAdapter.setAvaterData(photoBgList);
                }
            }
            // Fresh rows from the database, so no colour stays highlighted after a background
            // pick.
            List<PhotoDbColors> photoColorAllList = BemojiDbManager.newInstance(this).getPhotoColorAllList();
            for (PhotoDbColors photoDbColors : photoColorAllList) {
                photoDbColors.setIsSelectColor(0);
            }
            bemojiPhotoColorAdapter.setData(photoColorAllList);
        } else {
            // The head entry leads to the album page. A picked image returns through
            // onActivityResult with request code 1015.
            PageJumpUtil.jumpPhotoAlbumActivity(this);
        }
    }

    /**
     * Records which item kind the invite is for and shows OpenInviteDialog. Its openInvite
     * callback reads openPhotoType and the matching remembered item.
     */
    private void openInviteFriend(int i) {
        this.openPhotoType = i;
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.setActionCallBlack(this);
        openInviteDialog.show(getFragmentManager(), "OK");
    }

    /**
     * Counts one invite per tap against the item key (res id for backgrounds and frames, name for
     * filters), then opens an SMS app with a prefilled body. The count is checked when request
     * code 1021 returns.
     */
    @Override
    public void openInvite(int type) {
        if (openPhotoType == 0) {
            int video_invite = PreferenceManager.getInstance().getVideoInvite(photoDbBackground.getRes_id());
            PreferenceManager.getInstance().setVideoInvite(photoDbBackground.getRes_id(), video_invite + 1);
        } else if (openPhotoType == 1) {
            int video_invite = PreferenceManager.getInstance().getVideoInvite(photoDbFrame.getRes_id());
            PreferenceManager.getInstance().setVideoInvite(photoDbFrame.getRes_id(), video_invite + 1);
        } else if (openPhotoType == 3) {
            int video_invite = PreferenceManager.getInstance().getVideoInvite(photoDbFilter.getName());
            PreferenceManager.getInstance().setVideoInvite(photoDbFilter.getName(), video_invite + 1);
        }
        // An smsto: URI with no number leaves the choice of recipient to the user.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        smsIntent.putExtra("sms_body", getResources().getString(R.string.s_tellfriend));
        smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(smsIntent, 1021);
    }

    /**
     * System back follows the same path as the back arrow, so Unity always gets a cancel or
     * filter-restore message.
     */
    @Override
    public void onBackPressed() {
        closeBgActivity();
    }

    /**
     * Marks the picked colour selected. In background mode it also clears any background-image
     * selection and the loading state. It then turns the item's hex rgb and alpha into 0-1 values
     * and sends an RGBA string to Unity, with imageType 1 in background mode and 3 otherwise.
     */
    @Override
    public void onClickColor(PhotoDbColors item) {
        List<PhotoDbColors> photoColorData = UserInfoManager.getInstance().setPhotoColor(item, photoDbColors);
        bemojiPhotoColorAdapter.setAvaterData(photoColorData);
        if (photoType.equalsIgnoreCase("background")) {
            List<PhotoDbBackground> photoBgList = BemojiDbManager.newInstance(this).getPhotoBackAllList();
            for (PhotoDbBackground photoDbBackgroundInfo : photoBgList) {
                photoDbBackgroundInfo.setIsSelectBg(0);
            }
            photoBgList.add(0, new PhotoDbBackground());
            bemojiPhotoBgAdapter.setData(photoBgList);
            // Hides the loader and sets isLoading to false, so an unfinished background download
            // no longer blocks confirm.
            photoEditLoading.setVisibility(View.INVISIBLE);
            navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon);
            isLoading = false;
        }
        String rgb = item.getRgb();
        int color1 = ColorUtil.hex2Int("#"+rgb);
        int[] colorsArray = ColorUtil.int2Rgb(color1);
        // Scales each 0-255 channel to 0-1, since c * 0.001 / 255 * 1000 equals c / 255. For
        // example, 128 gives 0.50196..., which HALF_UP rounding to three places makes 0.502.
        double r = colorsArray[0] * 0.001 / 255 * 1000;
        double g = colorsArray[1] * 0.001 / 255 * 1000;
        double b = colorsArray[2] * 0.001 / 255 * 1000;
        r = new BigDecimal(r).setScale(3, RoundingMode.HALF_UP).doubleValue();
        g = new BigDecimal(g).setScale(3, RoundingMode.HALF_UP).doubleValue();
        b = new BigDecimal(b).setScale(3, RoundingMode.HALF_UP).doubleValue();
        // Alpha is divided by 100 and rounded the same way. For example, 80 becomes 0.8, so a grey
        // with channels 128 yields RGBA(0.502,0.502,0.502,0.8).
        double alpha = new BigDecimal(item.getAlpha() * 0.001 / 100.0 * 1000).setScale(3, RoundingMode.HALF_UP).doubleValue();
        if (photoType.equalsIgnoreCase("background")) {
            // A zero alpha sends an empty colorStr with the same imageType instead of an RGBA
            // string.
            if (item.getAlpha() != 0) {
                PhotoUnityColorBean photoUnityColorBean = new PhotoUnityColorBean();
                String colorStr = "RGBA(" + r + "," + g + "," + b + "," + alpha + ")";
                photoUnityColorBean.setColorStr(colorStr);
                photoUnityColorBean.setImageType(1);
                String photoDressColorJson = JSON.toJSONString(photoUnityColorBean);
                LogUtil.d("photoDressColorJson==bg" + photoDressColorJson);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSetPhotoDressColor", photoDressColorJson);
            } else {
                PhotoUnityColorBean photoUnityColorBean = new PhotoUnityColorBean();
                photoUnityColorBean.setColorStr("");
                photoUnityColorBean.setImageType(1);
                String photoDressColorJson = JSON.toJSONString(photoUnityColorBean);
                LogUtil.d("photoDressColorJson==bg" + photoDressColorJson);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSetPhotoDressColor", photoDressColorJson);
            }
        } else {
            // Outside background mode, the colour uses imageType 3, the same type
            // onShowFramesucess sends for frames.
            if (item.getAlpha() != 0) {
                PhotoUnityColorBean photoUnityColorBean = new PhotoUnityColorBean();
                String colorStr = "RGBA(" + r + "," + g + "," + b + "," + alpha + ")";
                photoUnityColorBean.setColorStr(colorStr);
                photoUnityColorBean.setImageType(3);
                String photoDressColorJson = JSON.toJSONString(photoUnityColorBean);
                LogUtil.d("photoDressColorJson==bg" + photoDressColorJson);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSetPhotoDressColor", photoDressColorJson);
            } else {
                PhotoUnityColorBean photoUnityColorBean = new PhotoUnityColorBean();
                photoUnityColorBean.setColorStr("");
                photoUnityColorBean.setImageType(3);
                String photoDressColorJson = JSON.toJSONString(photoUnityColorBean);
                LogUtil.d("photoDressColorJson==bg" + photoDressColorJson);
                MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSetPhotoDressColor", photoDressColorJson);
            }
        }
    }

    /**
     * Filters need no download: Unity applies the effect by name through AddEffectWithName.
     * Entries with an icon url follow the same subscriber and lock routing as backgrounds, using
     * openPhotoType 3. The entry without one resets selection via setPhotoFirstFilter and sends an
     * empty effect name.
     */
    @Override
    public void onClickFilter(PhotoDbFilter item) {
        if (item.getIcon_url() != null && !item.getIcon_url().equalsIgnoreCase("")) {
            if (PreferenceManager.getInstance().getSubPurchase()) {
                photoDbFilterList = UserInfoManager.getInstance().setPhotoFilter(item);
                MyUnityPlayer.UnitySendMessage("NewPhoto", "AddEffectWithName", item.getName());
                // Re-adds a head entry before refreshing the adapter. The setPhotoFirstFilter
                // branch below passes its list on as returned, without prepending.
                photoDbFilterList.add(0, new PhotoDbFilter());
                bemojiPhotoFilterAdapter.setData(photoDbFilterList);
            } else {
                this.photoDbFilter = item;
                if (photoDbFilter.getLock() == 4) {
                    PageJumpUtil.jumpSubActivity(this, "photo_filter", photoDbFilter.getName());
                } else if (photoDbFilter.getLock() == 3) {
                    openphotoAds(3);
                } else if (photoDbFilter.getLock() == 1) {
                    openInviteFriend(3);
                } else {
                    photoDbFilterList = UserInfoManager.getInstance().setPhotoFilter(item);
                    MyUnityPlayer.UnitySendMessage("NewPhoto", "AddEffectWithName", item.getName());
                    photoDbFilterList.add(0, new PhotoDbFilter());
                    bemojiPhotoFilterAdapter.setData(photoDbFilterList);
                }
            }

        } else {
            photoDbFilterList = UserInfoManager.getInstance().setPhotoFirstFilter(item);
            MyUnityPlayer.UnitySendMessage("NewPhoto", "AddEffectWithName", "");
            bemojiPhotoFilterAdapter.setData(photoDbFilterList);
        }
    }

    /**
     * Frames follow the same routing as backgrounds with openPhotoType 1, but the colour list is
     * shown only for frames whose have_color is 1. The adapter is refreshed before any download
     * starts. The entry without an icon url removes the frame by sending an empty path with
     * imageType 3, and clears the loading state.
     */
    @Override
    public void onClickFrame(PhotoDbFrame item) {
        if (item.getIcon_url() != null && !item.getIcon_url().equalsIgnoreCase("")) {
            if (PreferenceManager.getInstance().getSubPurchase()) {
                if (item.getHave_color() == 1) {
                    colorRecycleview.setVisibility(View.VISIBLE);
                } else {
                    colorRecycleview.setVisibility(View.INVISIBLE);
                }
                // Selection is updated here, before onShowFramesucess runs; that callback sends to
                // Unity only when the frame's isSelectFrame is 1.
                photoDbFrameInfoList = UserInfoManager.getInstance().setPhotoFrame(item);
                photoDbFrameInfoList.add(0, new PhotoDbFrame());
                bemojiPhotoFrameAdapter.setAvaterData(photoDbFrameInfoList);
                if (item.getRes_out_path() != null && new File(item.getRes_out_path()).exists()) {
                    onShowFramesucess(item);
                } else {
                    // As with backgrounds, the presenter download runs when isNetworkUnavailable()
                    // returns true, and finishes in onShowFramesucess.
                    if (isNetworkUnavailable()) {
                        photoEditLoading.setVisibility(View.VISIBLE);
                        navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon_nor);
                        isLoading = true;
                        bemojiPhotoBgPresent.getDownloadFrame(item);
                    } else {
                        ToastUtil.showNoNetworkToast(this, getResources().getString(R.string.s_common_network_disconnected));
                    }
                }
            } else {
                this.photoDbFrame = item;
                if (photoDbFrame.getLock() == 4) {
                    PageJumpUtil.jumpSubActivity(this, "photo_frame", photoDbFrame.getRes_name());
                } else if (photoDbFrame.getLock() == 3) {
                    openphotoAds(1);
                } else if (photoDbFrame.getLock() == 1) {
                    openInviteFriend(1);
                } else {
                    if (item.getHave_color() == 1) {
                        colorRecycleview.setVisibility(View.VISIBLE);
                    } else {
                        colorRecycleview.setVisibility(View.INVISIBLE);
                    }
                    photoDbFrameInfoList = UserInfoManager.getInstance().setPhotoFrame(item);
                    photoDbFrameInfoList.add(0, new PhotoDbFrame());
                    bemojiPhotoFrameAdapter.setAvaterData(photoDbFrameInfoList);
                    if (item.getRes_out_path() != null && new File(item.getRes_out_path()).exists()) {
                        onShowFramesucess(item);
                    } else {
                        if (isNetworkUnavailable()) {
                            photoEditLoading.setVisibility(View.VISIBLE);
                            navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon_nor);
                            isLoading = true;
                            bemojiPhotoBgPresent.getDownloadFrame(item);
                        } else {
                            ToastUtil.showNoNetworkToast(this, getResources().getString(R.string.s_common_network_disconnected));
                        }
                    }
                }
            }
        } else {
            // No frame means nothing to colour, so the colour list is hidden.
            colorRecycleview.setVisibility(View.INVISIBLE);
            photoDbFrameInfoList = UserInfoManager.getInstance().setPhotoFirstFrame();
            bemojiPhotoFrameAdapter.setAvaterData(photoDbFrameInfoList);

            PhotounityBgBean photounityBgBean = new PhotounityBgBean();
            photounityBgBean.setImagePath("");
            photounityBgBean.setImageType(3);
            // isSetColor mirrors the clicked entry's have_color flag.
            if (item.getHave_color() == 1) {
                photounityBgBean.setIsSetColor(true);
            } else {
                photounityBgBean.setIsSetColor(false);
            }
            String photoDressColorJson = JSON.toJSONString(photounityBgBean);
            LogUtil.d("photoDressColorJson==Frame==" + photoDressColorJson);
            MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSetPhotoDress", photoDressColorJson);
            photoEditLoading.setVisibility(View.INVISIBLE);
            isLoading = false;
            navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon);
        }
    }

    /**
     * Called directly from onClickBg for a cached file and by the presenter after a download.
     * runOnUiThread runs the body at once when already on the main thread and posts it otherwise.
     * The image path is sent as imageType 2, without colour, only when the item's isSelectBg is 1.
     */
    @Override
    public void onShowBgsucess(PhotoDbBackground photoDbBackgroundInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                photoEditLoading.setVisibility(View.INVISIBLE);
                navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon);
                isLoading = false;
                if (photoDbBackgroundInfo.getIsSelectBg() == 1) {
                    PhotounityBgBean photounityBgBean = new PhotounityBgBean();
                    photounityBgBean.setImagePath(photoDbBackgroundInfo.getRes_out_path());
                    photounityBgBean.setImageType(2);
                    photounityBgBean.setIsSetColor(false);
                    String photoDressJson = JSON.toJSONString(photounityBgBean);
                    LogUtil.d("photoDressColorJson==photoDressJson==Bg==" + photoDressJson);
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSetPhotoDress", photoDressJson);
                }
            }
        });
    }

    /**
     * Frame counterpart: clears the loading state and, when isSelectFrame is 1, sends the file
     * path with imageType 3 and isSetColor taken from have_color.
     */
    @Override
    public void onShowFramesucess(PhotoDbFrame photoDbFrameInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                isLoading = false;
                photoEditLoading.setVisibility(View.INVISIBLE);
                navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon);
                if (photoDbFrameInfo.getIsSelectFrame() == 1) {
                    PhotounityBgBean photounityBgBean = new PhotounityBgBean();
                    photounityBgBean.setImagePath(photoDbFrameInfo.getRes_out_path());
                    photounityBgBean.setImageType(3);
                    if (photoDbFrameInfo.getHave_color() == 1) {
                        photounityBgBean.setIsSetColor(true);
                    } else {
                        photounityBgBean.setIsSetColor(false);
                    }
                    String photoDressColorJson = JSON.toJSONString(photounityBgBean);
                    LogUtil.d("photoDressColorJson==Frame==" + photoDressColorJson);
                    MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSetPhotoDress", photoDressColorJson);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1009, the four adapters are only redrawn, not reloaded, and only when a
        // subscription is now active.
        if (requestCode == 1009) {
            if (PreferenceManager.getInstance().getSubPurchase()) {
                bemojiPhotoFrameAdapter.notifyDataSetChanged();
                bemojiPhotoFilterAdapter.notifyDataSetChanged();
                bemojiPhotoBgAdapter.notifyDataSetChanged();
                bemojiPhotoColorAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1015) {
            if (resultCode == RESULT_OK) {
                List<PhotoDbColors> photoColorAllList = BemojiDbManager.newInstance(this).getPhotoColorAllList();
                for (PhotoDbColors photoDbColors : photoColorAllList) {
                    photoDbColors.setIsSelectColor(0);
                }
                bemojiPhotoColorAdapter.setData(photoColorAllList);
                LogUtil.d("相册页面返回");
                // Assumes data is non-null whenever the result is RESULT_OK.
                Bundle bundle = data.getExtras();
                String data1 = bundle.getString("photo_ablum");
                AlbumModel model = (AlbumModel) data.getParcelableExtra("photo_ablum_model");
                LogUtil.d("相册页面返回==data1" + data1);
                if (model != null) {
                    getPictureSize(model.getImgPath());
                }
            }
        }else if (requestCode == 1021) {
            if (openPhotoType == 0) {
                int video_invite = PreferenceManager.getInstance().getVideoInvite(photoDbBackground.getRes_id());
                if (video_invite >= 2) {
                    PhotoDbBackground photoBackgroundInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackgroundInfo(photoDbBackground.getRes_id());
                    photoBackgroundInfo.setLock(7);
                    BemojiDbManager.newInstance(this).updatePhotoBackground(photoBackgroundInfo);
                    initPhotoList();
                }
            } else if (openPhotoType == 1) {
                int video_invite = PreferenceManager.getInstance().getVideoInvite(photoDbFrame.getRes_id());
                if (video_invite >= 2) {
                    PhotoDbFrame photoFrameInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameInfo(photoDbFrame.getRes_id());
                    photoFrameInfo.setLock(7);
                    BemojiDbManager.newInstance(this).updatePhotoFrame(photoFrameInfo);
                    initPhotoList();
                }
            } else if (openPhotoType == 3) {
                int video_invite = PreferenceManager.getInstance().getVideoInvite(photoDbFilter.getName());
                if (video_invite >= 2) {
                    PhotoDbFilter photoFilterInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilter(photoDbFilter.getName());
                    photoFilterInfo.setLock(7);
                    BemojiDbManager.newInstance(this).updatePhotoFilter(photoFilterInfo);
                    initPhotoList();
                }
            }

        }
    }

    /**
     * Reads only the image bounds through inJustDecodeBounds and logs them. In background mode it
     * clears the background-list selection. In every mode it then sends the file path to Unity as
     * an imageType 2 background without colour.
     */
    private void getPictureSize(String imgPath) {

        int outWidth;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只是获取bitmap的宽高，并不需要真的去解析一次bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (bitmap == null) {
            Log.e("", "通过options获取到的bitmap为空 ===");
        }
        outWidth = options.outWidth;//表示Options中获取的图片宽度
        int outHeight = options.outHeight;//表示Options中获取的图片高度
        LogUtil.d("通过Options获取到的图片大小width:" + outWidth + " height: " + outHeight);
        try {
            new FileInputStream(imgPath);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (photoType.equalsIgnoreCase("background")) {
            // Fresh rows with every isSelectBg cleared, plus a new head entry, so no listed
            // background stays highlighted once an album image is in use.
            List<PhotoDbBackground> photoBgList = BemojiDbManager.newInstance(this).getPhotoBackAllList();
            for (PhotoDbBackground photoDbBackgroundInfo : photoBgList) {
                photoDbBackgroundInfo.setIsSelectBg(0);
            }
            photoBgList.add(0, new PhotoDbBackground());
            bemojiPhotoBgAdapter.setData(photoBgList);
        }
        PhotounityBgBean photounityBgBean = new PhotounityBgBean();
        // The album file path goes to Unity as-is; nothing is copied.
        photounityBgBean.setImagePath(imgPath);
        photounityBgBean.setImageType(2);
        photounityBgBean.setIsSetColor(false);
        String photoDressJson = JSON.toJSONString(photounityBgBean);
        MyUnityPlayer.UnitySendMessage("NewPhotoComponent", "NativeSetPhotoDress", photoDressJson);

    }

    private String savePhotoImage(Bitmap bitmap, String filename, Context context) {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/banner/";
        String fileName = savePath + System.currentTimeMillis() + "photo_bg.jpg";
        try {
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdir();
            }
            File filed = new File(fileName);
            if (filed.exists()) {
                filed.delete();
            }

            Log.i("SaveImg", "file uri==>" + fileName);
            File file1 = new File(fileName);
            if (file1.exists()) {
                Toast.makeText(context, "该图片已存在!", Toast.LENGTH_SHORT).show();
            }
            FileOutputStream stream = new FileOutputStream(file1);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            Uri.fromFile(file1);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return fileName;
    }

    /**
     * Only non-subscribers get an ad loader. createAD is called with the ad unit id before the
     * instance is built, and openAds later loads with the same id.
     */
    public void createAndLoadRewardedAd() {
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            RewardAdLoader.Companion.createAD("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            rewardedAd = new RewardAdLoader(this);
        }
    }

    /**
     * Subscription button of either dialog: opens the subscription page for the remembered item of
     * the kind given by openPhotoType, with the same tag and name as the lock-4 paths. It proceeds
     * only when DevUtil.isFastClick() returns true.
     */
    @Override
    public void openSub(int type) {
        if (DevUtil.isFastClick()) {
            if (openPhotoType == 0) {
                PageJumpUtil.jumpSubActivity(this, "photo_background", photoDbBackground.getRes_name());
            } else if (openPhotoType == 1) {
                PageJumpUtil.jumpSubActivity(this, "photo_frame", photoDbFrame.getRes_name());
            } else if (openPhotoType == 3) {
                PageJumpUtil.jumpSubActivity(this, "photo_filter", photoDbFilter.getName());
            }
        }
    }

    /**
     * Sets the shared Constant.HOME_OHOTO_BOOTH_DIALOG to 0, records the item kind, and shows
     * OpenAdsDialog, whose openAds callback loads the rewarded ad.
     */
    private void openphotoAds(int i) {
        Constant.HOME_OHOTO_BOOTH_DIALOG = 0;
        this.openPhotoType = i;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        openAdsDialog.show(getFragmentManager(), "OK");
    }


    /**
     * Calls setOpenAdsFail on the dialog before loading. The dialog is dismissed when the ad
     * opens, and only onUserEarnedReward unlocks the item. Closing or failing to show only logs.
     */
    @Override
    public void openAds(int type) {
        openAdsDialog.setOpenAdsFail();
        // A null loader, as for subscribers, means no ad is requested.
        if (rewardedAd != null) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    openAdsDialog.setDismiss();
                    LogUtil.d("加载广告，====onRewardedAdOpened");
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    LogUtil.d("加载广告，====onRewardedAdClosed");
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // User earned reward.
                    LogUtil.d("加载广告，====onUserEarnedReward");
                    // The reward, not the ad closing, triggers the unlock.
                    playComplete();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display.
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                }
            };
            rewardedAd.loadRewardAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adCallback);
        }
    }

    /**
     * Reloads the remembered item from the database (by res id, or by name for filters), rewrites
     * its lock to 6, saves it, and rebuilds every list through initPhotoList. Lock 6 is none of 4,
     * 3 or 1, so the next click on that item applies it directly.
     */
    private void playComplete() {
        if (openPhotoType == 0) {
            PhotoDbBackground photoBackgroundInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackgroundInfo(photoDbBackground.getRes_id());
            photoBackgroundInfo.setLock(6);
            BemojiDbManager.newInstance(this).updatePhotoBackground(photoBackgroundInfo);
            initPhotoList();
        } else if (openPhotoType == 1) {
            PhotoDbFrame photoFrameInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameInfo(photoDbFrame.getRes_id());
            photoFrameInfo.setLock(6);
            BemojiDbManager.newInstance(this).updatePhotoFrame(photoFrameInfo);
            initPhotoList();
        } else if (openPhotoType == 3) {
            PhotoDbFilter photoFilterInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilter(photoDbFilter.getName());
            photoFilterInfo.setLock(6);
            BemojiDbManager.newInstance(this).updatePhotoFilter(photoFilterInfo);
            initPhotoList();
        }
    }

    /**
     * Creates a handler bound to the main looper. The Unity listener registered earlier in
     * initUnity posts UNITY_NEW_PHOTO_COMPLETE to it, so it must exist before that scene event
     * arrives.
     */
    private void initMainHandler() {

        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UNITY_NEW_PHOTO_COMPLETE:

                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Attaches an auto-playing Fresco animation to photoEditLoading and puts the screen in its
     * idle state: loader hidden, photo_bar_done_icon shown, isLoading false. Downloads later
     * change all three together, and the success callbacks restore them.
     */
    private void loadView() {

        // animated loading image from the app's resources
        Uri useruri = Uri.parse("res://" + BooMojiApplication.getAppContext().getPackageName()
                + "/" + R.raw.loading_common);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(useruri).build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        photoEditLoading.setController(controller);
        photoEditLoading.setVisibility(View.INVISIBLE);
        navIvPurchase.setImageResource(R.mipmap.photo_bar_done_icon);
        isLoading = false;
    }

}
