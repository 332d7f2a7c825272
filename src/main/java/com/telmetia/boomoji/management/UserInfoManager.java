/*
 * Gathers helpers for the user's avatar and the photo-sticker editor, reached mostly through the
 * shared instance that getInstance creates on first use. Sticker rows from the local database are
 * packed three at a time into a PhotoDetailBigBean, one bean per grid item, and unpacked again
 * slot by slot into PhotoDbDetailInfo objects. Background, filter, color and frame lists are
 * loaded from BemojiDbManager or passed in, and matching entries are flagged as selected while all
 * others are cleared. Other calls start a background ads-id upload, queue a HomeTask that renders
 * icon stickers for an avatar path, check whether a head-pose image exists on disk, and scale a
 * bitmap to a fixed size.
 */
package com.telmetia.boomoji.management;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.telmetia.boomoji.activity.service.SplashService;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.service.model.FriendInfo;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.homes.task.HomeTask;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.photo.bean.PhotoDetailBigBean;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackground;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbColors;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFilter;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrame;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.objectbox.Box;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserInfoManager {
    /**
     * Shared instance, created on the first getInstance call and then reused. The constructor
     * stays public, so code may also build separate instances, and those do not share mHomeTask or
     * callBlack with this one.
     */
    private static UserInfoManager mUserInfoManager;
    private static final String TAG = "UserInfoManager";

    /**
     * ObjectBox box for StickerModel entities, opened once in the constructor from the
     * application's BoxStore.
     */
    final private Box<StickerModel> stickerModelBox;
    private FriendInfo userInfo;


    /**
     * Most recent task queued by setUnityAvater; each call that finds icon stickers replaces it.
     */
    private HomeTask mHomeTask;

    /**
     * Creates the instance on first use. The application object must already hold its BoxStore,
     * because the constructor reads it.
     */
    public static UserInfoManager getInstance() {
        if (null == mUserInfoManager) {
            mUserInfoManager = new UserInfoManager();
        }
        return mUserInfoManager;
    }

    /**
     *  upload google adsId
     */
    public void uploadGoogleId() {
        // Sends the ads-id upload request. The call runs on the RxJava io scheduler and its result
        // is delivered on the Android main thread, where both the returned string and any error
        // are dropped, so callers get no signal of success or failure.
        SplashService splashService = new SplashService();
        new CompositeDisposable().add(splashService.getSubApi().uplodGoogleAdsID()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {

                    }
                }));
    }


    /**
     * Listener type that setActionCallBlack stores in callBlack.
     */
    public interface AvaterCallBlack {
        void unityAcaterFinish();
    }


    /**
     * Queues avatar icon rendering for the image at path. Sticker resources are loaded for the sex
     * value stored in shared preferences under the Constant.getSex() key, and only entries whose
     * show name equals "icon", ignoring case, are kept.
     */
    public void setUnityAvater(String path) {
        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        List<StickerDbInfo> iconList = new ArrayList<>();
        List<StickerDbInfo> stickerList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerUiResList(sex);
        for (int i = 0; i < stickerList.size(); i++) {
            if (stickerList.get(i).getShow_name().equalsIgnoreCase("icon")) {
                iconList.add(stickerList.get(i));
            }

        }
        LogUtil.d("==home task iconStickerList===" + iconList.size());
        LogUtil.d("==home task iconStickerList==stickerList=" + stickerList.size());
        // With no icon entries nothing is queued, and tasks already in BoomojiTaskManager are left
        // as they are. Otherwise every pending task is cleared first so the new HomeTask is the
        // only one; e.g. 3 icon entries out of 40 stickers give one task that holds those 3.
        if (null != iconList && iconList.size() > 0) {
            BoomojiTaskManager.getInstance().clearAllTask();
            mHomeTask = new HomeTask(iconList, path);
            BoomojiTaskManager.getInstance().addTask(mHomeTask);
            // The finish listener is registered after the task has been added, and it does nothing
            // on completion.
            mHomeTask.addTaskFinishListener(new HomeTask.TaskFinishListener() {
                @Override
                public void onFinish() {
                }
            });
        }


    }

    /**
     * Opens the StickerModel box, which depends on BooMojiApplication.getInstance() already having
     * a BoxStore.
     */
    public UserInfoManager() {
        stickerModelBox = BooMojiApplication.getInstance().getBoxStore().boxFor(StickerModel.class);
    }


    /**
     * Listener registered through setActionCallBlack. It is package-private, so other classes in
     * this package can read or replace it directly.
     */
    AvaterCallBlack callBlack;

    /**
     * Returns true when the user's head-pose render exists. The path is the sticker picture
     * folder, then the user id, then "/head_pose", and the first entry listed there must contain a
     * file named 1.png.
     */
    public boolean isGetUserAvater() {
        final LocalUserUtils localUserUtils = LocalUserUtils.newInstance(BooMojiApplication.getAppContext());
        final BoomojiFileManager boomojiFileManager = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext());
        String userId = localUserUtils.getUserId();
        String HeadPosePath = boomojiFileManager.getstickerPicPath() + userId + "/head_pose";
        String headPath = "";
        // The directory test and the length test must both pass before the folder is listed;
        // otherwise no candidate path is built.
        if (new File(HeadPosePath).isDirectory() && new File(HeadPosePath).length() > 0) {

            if (new File(HeadPosePath).isDirectory() && new File(HeadPosePath).length() > 0) {
                File[] headPoseFiles = new File(HeadPosePath).listFiles();
                // the directory may be empty or unreadable
                if (headPoseFiles != null && headPoseFiles.length > 0) {
                    // The order of listFiles entries is not specified, so which subfolder counts
                    // as first may differ between devices.
                    List<File> listFils = Arrays.asList(headPoseFiles);
                    // Only the first listed entry is checked. For example, entries [a, b] lead to
                    // head_pose/a/1.png, and a 1.png that exists only under b is not seen.
                    headPath = listFils.get(0).getAbsolutePath() + "/1.png";
                }
            }
        }
        // The answer comes only from whether the final path exists; the image itself is not opened
        // or checked.
        if (new File(headPath).exists()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    public void setActionCallBlack(AvaterCallBlack callBlack) {
        this.callBlack = callBlack;
    }

    /**
     * set sticker detail for item from local database list
     */
    public PhotoDetailBigBean localDetailBean(List<PhotoDbDetailInfo> dbRes, int pos) {
        PhotoDetailBigBean photoDetailBigBean = new PhotoDetailBigBean();
        // Grid item pos takes the three consecutive rows that start at pos * 3. In this method the
        // first of the three fills the center slot, the second the left slot and the third the
        // right slot; e.g. pos 2 gives i = 6, so center = row 6, left = row 7, right = row 8.
        final int i = pos * 3;
        // Each slot is filled only when its index lies inside the list, so a short last group
        // leaves slots at their defaults. For example, with 7 rows and pos 2, only the center slot
        // gets data, and left and right stay empty.
        if (i + 1 < dbRes.size()) {
            photoDetailBigBean.setLeft_icon_url(dbRes.get(i + 1).getIcon_url());
            photoDetailBigBean.setLeft_show_name(dbRes.get(i + 1).getShow_name());
            photoDetailBigBean.setLeft_typeOrder(dbRes.get(i + 1).getTypeOrder());
            photoDetailBigBean.setLeft_type_id(dbRes.get(i + 1).getType_id());
            photoDetailBigBean.setLeft_uid(dbRes.get(i + 1).getUid());
            photoDetailBigBean.setLeft_lock(dbRes.get(i + 1).getLock());
            photoDetailBigBean.setLeft_typeIcon_url(dbRes.get(i + 1).getTypeIcon_url());
            photoDetailBigBean.setLeft_res_name(dbRes.get(i + 1).getRes_name());
            photoDetailBigBean.setLeft_tag_3(dbRes.get(i + 1).getTag_3());
            photoDetailBigBean.setLeft_ratio(dbRes.get(i + 1).getRatio());
            photoDetailBigBean.setLeft_res_id(dbRes.get(i + 1).getRes_id());
            photoDetailBigBean.setLeft_max_user(dbRes.get(i + 1).getMax_user());
            photoDetailBigBean.setLeft_tag_1(dbRes.get(i + 1).getTag_1());
            photoDetailBigBean.setLeft_tag_2(dbRes.get(i + 1).getTag_2());
            photoDetailBigBean.setLeft_res_url(dbRes.get(i + 1).getRes_url());
            photoDetailBigBean.setLeft_is_video(dbRes.get(i + 1).getIs_video());
            photoDetailBigBean.setLeft_order(dbRes.get(i + 1).getOrder());
            photoDetailBigBean.setLeft_id(dbRes.get(i + 1).getId());
        }

        // The center uses index i itself, so it is the first slot to be filled. A pos whose i is
        // at or past the list size returns a bean with nothing set.
        if (i < dbRes.size()) {
            photoDetailBigBean.setCenter_icon_url(dbRes.get(i).getIcon_url());
            photoDetailBigBean.setCenter_show_name(dbRes.get(i).getShow_name());
            photoDetailBigBean.setCenter_typeOrder(dbRes.get(i).getTypeOrder());
            photoDetailBigBean.setCenter_type_id(dbRes.get(i).getType_id());
            photoDetailBigBean.setCenter_uid(dbRes.get(i).getUid());
            photoDetailBigBean.setCenter_lock(dbRes.get(i).getLock());
            photoDetailBigBean.setCenter_typeIcon_url(dbRes.get(i).getTypeIcon_url());
            photoDetailBigBean.setCenter_res_name(dbRes.get(i).getRes_name());
            photoDetailBigBean.setCenter_tag_3(dbRes.get(i).getTag_3());
            photoDetailBigBean.setCenter_ratio(dbRes.get(i).getRatio());
            photoDetailBigBean.setCenter_res_id(dbRes.get(i).getRes_id());
            photoDetailBigBean.setCenter_max_user(dbRes.get(i).getMax_user());
            photoDetailBigBean.setCenter_tag_1(dbRes.get(i).getTag_1());
            photoDetailBigBean.setCenter_tag_2(dbRes.get(i).getTag_2());
            photoDetailBigBean.setCenter_res_url(dbRes.get(i).getRes_url());
            photoDetailBigBean.setCenter_is_video(dbRes.get(i).getIs_video());
            photoDetailBigBean.setCenter_order(dbRes.get(i).getOrder());
            photoDetailBigBean.setCenter_id(dbRes.get(i).getId());

        }
        // Right takes the third row of the group, i + 2, in both packing methods.
        if (i + 2 < dbRes.size()) {
            photoDetailBigBean.setRight_icon_url(dbRes.get(i + 2).getIcon_url());
            photoDetailBigBean.setRight_show_name(dbRes.get(i + 2).getShow_name());
            photoDetailBigBean.setRight_typeOrder(dbRes.get(i + 2).getTypeOrder());
            photoDetailBigBean.setRight_type_id(dbRes.get(i + 2).getType_id());
            photoDetailBigBean.setRight_uid(dbRes.get(i + 2).getUid());
            photoDetailBigBean.setRight_lock(dbRes.get(i + 2).getLock());
            photoDetailBigBean.setRight_typeIcon_url(dbRes.get(i + 2).getTypeIcon_url());
            photoDetailBigBean.setRight_res_name(dbRes.get(i + 2).getRes_name());
            photoDetailBigBean.setRight_tag_3(dbRes.get(i + 2).getTag_3());
            photoDetailBigBean.setRight_ratio(dbRes.get(i + 2).getRatio());
            photoDetailBigBean.setRight_res_id(dbRes.get(i + 2).getRes_id());
            photoDetailBigBean.setRight_max_user(dbRes.get(i + 2).getMax_user());
            photoDetailBigBean.setRight_tag_1(dbRes.get(i + 2).getTag_1());
            photoDetailBigBean.setRight_tag_2(dbRes.get(i + 2).getTag_2());
            photoDetailBigBean.setRight_res_url(dbRes.get(i + 2).getRes_url());
            photoDetailBigBean.setRight_is_video(dbRes.get(i + 2).getIs_video());
            photoDetailBigBean.setRight_order(dbRes.get(i + 2).getOrder());
            photoDetailBigBean.setRight_id(dbRes.get(i + 2).getId());
        }

        // A bean is returned even when no slot was filled, so callers receive an empty bean rather
        // than null.
        return photoDetailBigBean;
    }


    /**
     * set sticker detail for item from local database list, in list order
     */
    public PhotoDetailBigBean localDetaolBean(List<PhotoDbDetailInfo> dbRes, int pos) {
        PhotoDetailBigBean photoDetailBigBean = new PhotoDetailBigBean();
        // Uses the same three-row grouping as localDetailBean, but here the slots follow list
        // order: left = i, center = i + 1, right = i + 2. For example, pos 1 with 5 rows fills
        // left with row 3 and center with row 4, and leaves right empty.
        final int i = pos * 3;

        if (i < dbRes.size()) {
            photoDetailBigBean.setLeft_icon_url(dbRes.get(i).getIcon_url());
            photoDetailBigBean.setLeft_show_name(dbRes.get(i).getShow_name());
            photoDetailBigBean.setLeft_typeOrder(dbRes.get(i).getTypeOrder());
            photoDetailBigBean.setLeft_type_id(dbRes.get(i).getType_id());
            photoDetailBigBean.setLeft_uid(dbRes.get(i).getUid());
            photoDetailBigBean.setLeft_lock(dbRes.get(i).getLock());
            photoDetailBigBean.setLeft_typeIcon_url(dbRes.get(i).getTypeIcon_url());
            photoDetailBigBean.setLeft_res_name(dbRes.get(i).getRes_name());
            photoDetailBigBean.setLeft_tag_3(dbRes.get(i).getTag_3());
            photoDetailBigBean.setLeft_ratio(dbRes.get(i).getRatio());
            photoDetailBigBean.setLeft_res_id(dbRes.get(i).getRes_id());
            photoDetailBigBean.setLeft_max_user(dbRes.get(i).getMax_user());
            photoDetailBigBean.setLeft_tag_1(dbRes.get(i).getTag_1());
            photoDetailBigBean.setLeft_tag_2(dbRes.get(i).getTag_2());
            photoDetailBigBean.setLeft_res_url(dbRes.get(i).getRes_url());
            photoDetailBigBean.setLeft_is_video(dbRes.get(i).getIs_video());
            photoDetailBigBean.setLeft_order(dbRes.get(i).getOrder());
            photoDetailBigBean.setLeft_id(dbRes.get(i).getId());
        }

        // The center slot is filled only when the list holds at least i + 2 rows.
        if (i + 1 < dbRes.size()) {
            photoDetailBigBean.setCenter_icon_url(dbRes.get(i + 1).getIcon_url());
            photoDetailBigBean.setCenter_show_name(dbRes.get(i + 1).getShow_name());
            photoDetailBigBean.setCenter_typeOrder(dbRes.get(i + 1).getTypeOrder());
            photoDetailBigBean.setCenter_type_id(dbRes.get(i + 1).getType_id());
            photoDetailBigBean.setCenter_uid(dbRes.get(i + 1).getUid());
            photoDetailBigBean.setCenter_lock(dbRes.get(i + 1).getLock());
            photoDetailBigBean.setCenter_typeIcon_url(dbRes.get(i + 1).getTypeIcon_url());
            photoDetailBigBean.setCenter_res_name(dbRes.get(i + 1).getRes_name());
            photoDetailBigBean.setCenter_tag_3(dbRes.get(i + 1).getTag_3());
            photoDetailBigBean.setCenter_ratio(dbRes.get(i + 1).getRatio());
            photoDetailBigBean.setCenter_res_id(dbRes.get(i + 1).getRes_id());
            photoDetailBigBean.setCenter_max_user(dbRes.get(i + 1).getMax_user());
            photoDetailBigBean.setCenter_tag_1(dbRes.get(i + 1).getTag_1());
            photoDetailBigBean.setCenter_tag_2(dbRes.get(i + 1).getTag_2());
            photoDetailBigBean.setCenter_res_url(dbRes.get(i + 1).getRes_url());
            photoDetailBigBean.setCenter_is_video(dbRes.get(i + 1).getIs_video());
            photoDetailBigBean.setCenter_order(dbRes.get(i + 1).getOrder());
            photoDetailBigBean.setCenter_id(dbRes.get(i + 1).getId());

        }
        if (i + 2 < dbRes.size()) {
            photoDetailBigBean.setRight_icon_url(dbRes.get(i + 2).getIcon_url());
            photoDetailBigBean.setRight_show_name(dbRes.get(i + 2).getShow_name());
            photoDetailBigBean.setRight_typeOrder(dbRes.get(i + 2).getTypeOrder());
            photoDetailBigBean.setRight_type_id(dbRes.get(i + 2).getType_id());
            photoDetailBigBean.setRight_uid(dbRes.get(i + 2).getUid());
            photoDetailBigBean.setRight_lock(dbRes.get(i + 2).getLock());
            photoDetailBigBean.setRight_typeIcon_url(dbRes.get(i + 2).getTypeIcon_url());
            photoDetailBigBean.setRight_res_name(dbRes.get(i + 2).getRes_name());
            photoDetailBigBean.setRight_tag_3(dbRes.get(i + 2).getTag_3());
            photoDetailBigBean.setRight_ratio(dbRes.get(i + 2).getRatio());
            photoDetailBigBean.setRight_res_id(dbRes.get(i + 2).getRes_id());
            photoDetailBigBean.setRight_max_user(dbRes.get(i + 2).getMax_user());
            photoDetailBigBean.setRight_tag_1(dbRes.get(i + 2).getTag_1());
            photoDetailBigBean.setRight_tag_2(dbRes.get(i + 2).getTag_2());
            photoDetailBigBean.setRight_res_url(dbRes.get(i + 2).getRes_url());
            photoDetailBigBean.setRight_is_video(dbRes.get(i + 2).getIs_video());
            photoDetailBigBean.setRight_order(dbRes.get(i + 2).getOrder());
            photoDetailBigBean.setRight_id(dbRes.get(i + 2).getId());
        }

        return photoDetailBigBean;
    }


    /**
     * change right part of big bean to detail bean
     */
    public PhotoDbDetailInfo localRightBean(PhotoDetailBigBean detailBigBean) {
        // Copies the right slot back into a standalone detail row. The local zip and unzip paths
        // are copied too; the packing methods do not set them, so they carry only what was set on
        // the bean elsewhere.
        PhotoDbDetailInfo resListEntity = new PhotoDbDetailInfo();
        resListEntity.setId(detailBigBean.getRight_id());
        resListEntity.setTypeIcon_url(detailBigBean.getRight_typeIcon_url());
        resListEntity.setShow_name(detailBigBean.getRight_show_name());
        // setOrder is given the type order here and then the item order further down. The later
        // call decides the stored value, so reordering or removing either line changes which order
        // the row keeps.
        resListEntity.setOrder(detailBigBean.getRight_typeOrder());
        resListEntity.setType_id(detailBigBean.getRight_type_id());
        resListEntity.setLock(detailBigBean.getRight_lock());
        resListEntity.setUid(detailBigBean.getRight_uid());
        resListEntity.setRes_name(detailBigBean.getRight_res_name());
        resListEntity.setTag_3(detailBigBean.getRight_tag_3());
        resListEntity.setRatio(detailBigBean.getRight_ratio());
        resListEntity.setIcon_url(detailBigBean.getRight_icon_url());
        resListEntity.setRes_id(detailBigBean.getRight_res_id());
        resListEntity.setMax_user(detailBigBean.getRight_max_user());
        resListEntity.setTag_1(detailBigBean.getRight_tag_1());
        resListEntity.setTag_2(detailBigBean.getRight_tag_2());
        resListEntity.setRes_url(detailBigBean.getRight_res_url());
        resListEntity.setIs_video(detailBigBean.getRight_is_video());
        resListEntity.setOrder(detailBigBean.getRight_order());
        resListEntity.setLocal_zip_path(detailBigBean.getRight_local_zip_path());
        resListEntity.setLocal_unzip_path(detailBigBean.getRight_local_unzip_path());
        return resListEntity;
    }


    /**
     * change center part of big bean to detail bean
     */
    public PhotoDbDetailInfo localCenterBean(PhotoDetailBigBean detailBigBean) {
        // Center counterpart of localRightBean with the same copy order, so the row keeps the
        // center item order, not the center type order.
        PhotoDbDetailInfo resListEntity = new PhotoDbDetailInfo();
        resListEntity.setId(detailBigBean.getCenter_id());
        resListEntity.setTypeIcon_url(detailBigBean.getCenter_typeIcon_url());
        resListEntity.setShow_name(detailBigBean.getCenter_show_name());
        resListEntity.setOrder(detailBigBean.getCenter_typeOrder());
        resListEntity.setType_id(detailBigBean.getCenter_type_id());
        resListEntity.setLock(detailBigBean.getCenter_lock());
        resListEntity.setUid(detailBigBean.getCenter_uid());
        resListEntity.setRes_name(detailBigBean.getCenter_res_name());
        resListEntity.setTag_3(detailBigBean.getCenter_tag_3());
        resListEntity.setRatio(detailBigBean.getCenter_ratio());
        resListEntity.setIcon_url(detailBigBean.getCenter_icon_url());
        resListEntity.setRes_id(detailBigBean.getCenter_res_id());
        resListEntity.setMax_user(detailBigBean.getCenter_max_user());
        resListEntity.setTag_1(detailBigBean.getCenter_tag_1());
        resListEntity.setTag_2(detailBigBean.getCenter_tag_2());
        resListEntity.setRes_url(detailBigBean.getCenter_res_url());
        resListEntity.setIs_video(detailBigBean.getCenter_is_video());
        resListEntity.setOrder(detailBigBean.getCenter_order());
        resListEntity.setLocal_zip_path(detailBigBean.getCenter_local_zip_path());
        resListEntity.setLocal_unzip_path(detailBigBean.getCenter_local_unzip_path());
        return resListEntity;
    }

    /**
     * change left part of big bean to detail bean
     */
    public PhotoDbDetailInfo localLeftBean(PhotoDetailBigBean detailBigBean) {
        // Left counterpart of localRightBean. As there, the second setOrder call wins, so the row
        // keeps getLeft_order.
        PhotoDbDetailInfo resListEntity = new PhotoDbDetailInfo();
        resListEntity.setId(detailBigBean.getLeft_id());
        resListEntity.setTypeIcon_url(detailBigBean.getLeft_typeIcon_url());
        resListEntity.setShow_name(detailBigBean.getLeft_show_name());
        resListEntity.setOrder(detailBigBean.getLeft_typeOrder());
        resListEntity.setType_id(detailBigBean.getLeft_type_id());
        resListEntity.setLock(detailBigBean.getLeft_lock());
        resListEntity.setUid(detailBigBean.getLeft_uid());
        resListEntity.setRes_name(detailBigBean.getLeft_res_name());
        resListEntity.setTag_3(detailBigBean.getLeft_tag_3());
        resListEntity.setRatio(detailBigBean.getLeft_ratio());
        resListEntity.setIcon_url(detailBigBean.getLeft_icon_url());
        resListEntity.setRes_id(detailBigBean.getLeft_res_id());
        resListEntity.setMax_user(detailBigBean.getLeft_max_user());
        resListEntity.setTag_1(detailBigBean.getLeft_tag_1());
        resListEntity.setTag_2(detailBigBean.getLeft_tag_2());
        resListEntity.setRes_url(detailBigBean.getLeft_res_url());
        resListEntity.setIs_video(detailBigBean.getLeft_is_video());
        resListEntity.setOrder(detailBigBean.getLeft_order());
        resListEntity.setLocal_zip_path(detailBigBean.getLeft_local_zip_path());
        resListEntity.setLocal_unzip_path(detailBigBean.getLeft_local_unzip_path());
        return resListEntity;
    }


    /**
     * set sticker background
     */
    public List<PhotoDbBackground> setPhotoBg(PhotoDbBackground photoDbBackground) {
        // Loads every background from the database. Each one whose resource URL matches the given
        // one, ignoring case, gets 1 and all others get 0. The marks are set on the objects of the
        // returned list, and nothing here writes them back.
        List<PhotoDbBackground> photoBackAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackAllList();
        for (int i = 0; i < photoBackAllList.size(); i++) {
            if (photoBackAllList.get(i).getRes_url().equalsIgnoreCase(photoDbBackground.getRes_url())) {
                photoBackAllList.get(i).setIsSelectBg(1);
            } else {
                photoBackAllList.get(i).setIsSelectBg(0);
            }
        }
        return photoBackAllList;
    }

    public List<PhotoDbFilter> setPhotoFilter(PhotoDbFilter photoDbFilter) {
        // Applies the same marking to filters, matched by name ignoring case. If several filters
        // share that name, all of them are selected.
        List<PhotoDbFilter> photoFilterAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilterAllList();
        for (int i = 0; i < photoFilterAllList.size(); i++) {
            if (photoFilterAllList.get(i).getName().equalsIgnoreCase(photoDbFilter.getName())) {
                photoFilterAllList.get(i).setmIsSel(true);
            } else {
                photoFilterAllList.get(i).setmIsSel(false);
            }
        }
        return photoFilterAllList;
    }

    //set first photo filter
    public List<PhotoDbFilter> setPhotoFirstFilter(PhotoDbFilter photoDbFilter) {
        // Loads all filters, puts a blank PhotoDbFilter in front at index 0 and selects only that
        // one, so the returned list is one longer than the stored one. For example, 4 stored
        // filters give 5 entries with index 0 selected.
        List<PhotoDbFilter> photoFilterAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilterAllList();
        photoFilterAllList.add(0, new PhotoDbFilter());
        for (int i = 0; i < photoFilterAllList.size(); i++) {
            if (i == 0) {
                photoFilterAllList.get(i).setmIsSel(true);
            } else {
                photoFilterAllList.get(i).setmIsSel(false);
            }
        }
        return photoFilterAllList;
    }

    public List<PhotoDbColors> setPhotoColor(PhotoDbColors photoDbColors, List<PhotoDbColors> goodsList) {
        // The given color's name is read here for logging, so photoDbColors must not be null.
        LogUtil.d("mPhotoDbFrame=setPhotoColor=" + photoDbColors.getName());
        // Works on the caller's list in place and returns that same list. Entries whose name
        // matches the given name, ignoring case, get 1 and the rest get 0.
        for (int i = 0; i < goodsList.size(); i++) {

            // A null name in the list counts as no match instead of throwing.
            if (goodsList.get(i).getName() != null && goodsList.get(i).getName().equalsIgnoreCase(photoDbColors.getName())) {
                goodsList.get(i).setIsSelectColor(1);
            } else {
                goodsList.get(i).setIsSelectColor(0);
            }
        }
        return goodsList;
    }

    public List<PhotoDbColors> setAlphaPhotoColor(PhotoDbColors photoDbColors, List<PhotoDbColors> goodsList) {
        LogUtil.d("mPhotoDbFrame=setPhotoColor=" + photoDbColors.getName());
        // Also changes the caller's list in place. The entry at index 0 is selected and every
        // other entry is cleared, and an empty list comes back unchanged.
        for (int i = 0; i < goodsList.size(); i++) {
            if (i == 0) {
                goodsList.get(i).setIsSelectColor(1);
            } else {
                goodsList.get(i).setIsSelectColor(0);
            }
        }
        return goodsList;
    }

    /**
     * set sticker frame
     */
    public List<PhotoDbFrame> setPhotoFrame(PhotoDbFrame photoDbFrame) {

        // Loads all frames and flags with 1 each one whose resource id matches the given frame's
        // id, ignoring case; the others get 0.
        List<PhotoDbFrame> photoFrameAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameAllList();

        for (int i = 0; i < photoFrameAllList.size(); i++) {
            if (photoFrameAllList.get(i).getRes_id().equalsIgnoreCase(photoDbFrame.getRes_id())) {
                photoFrameAllList.get(i).setIsSelectFrame(1);
            } else {
                photoFrameAllList.get(i).setIsSelectFrame(0);
            }
        }
        return photoFrameAllList;
    }

    /**
     * set sticker frame, selecting a new empty first frame
     */
    public List<PhotoDbFrame> setPhotoFirstFrame() {

        // Puts a new empty PhotoDbFrame at index 0 and selects only that one while clearing every
        // stored frame, so the list is one entry longer than the database list.
        List<PhotoDbFrame> photoFrameAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameAllList();
        photoFrameAllList.add(0, new PhotoDbFrame());
        for (int i = 0; i < photoFrameAllList.size(); i++) {
            if (i == 0) {
                photoFrameAllList.get(i).setIsSelectFrame(1);
            } else {
                photoFrameAllList.get(i).setIsSelectFrame(0);
            }
        }
        return photoFrameAllList;
    }


    /**
     * scale bitmap to the given size
     */
    public static Bitmap decodeSampleBitmapFromPath(Bitmap srcBitmap, int newWidth, int newHeight) {

        // 获取源图片的宽高
        final int width = srcBitmap.getWidth();
        final int height = srcBitmap.getHeight();
        // Scale factors are target size over source size per axis and may differ, so the aspect
        // ratio is not kept; e.g. 200x100 to 100x100 gives scaleX 0.5 and scaleY 1.0. The float
        // cast avoids integer division, which would give 0 for any shrink.
        float scaleX = (float) newWidth / width;
        float scaleY = (float) newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);


        // createBitmap applies the matrix to the whole source area from the origin. The true flag
        // turns on filtering, so the scaled result is smoothed rather than pixel-sampled.
        return Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
    }


}
