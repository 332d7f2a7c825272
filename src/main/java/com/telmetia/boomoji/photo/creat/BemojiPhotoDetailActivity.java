/*
 * Shows the photos of one titled group as a vertical list of three-photo rows, and sends a tap on
 * a photo either to photo selection or to an unlock path. onCreate reads the group from an intent
 * extra. initDate then looks up each resource name in the local database, builds the rows and
 * hands them to the adapter, which calls photoBigClick back. A locked photo leads to a
 * subscription page, a rewarded-ad dialog or an SMS invite. The tapped photo is kept in
 * mPhotoDbDetailInfo so the dialog callbacks, onActivityResult and playComplete can write its new
 * lock value to the database and refresh its row through updatePhotoList.
 */
package com.telmetia.boomoji.photo.creat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.bean.PhotoBigItem;
import com.telmetia.boomoji.photo.bean.PhotoDetailBigBean;
import com.telmetia.boomoji.photo.bean.PhotoTitleModel;
import com.telmetia.boomoji.photo.creat.adapter.BemojiPhotoDetailAdapter;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's tap callback and as the listener for both the invite dialog and the ad
 * dialog, so every unlock path comes back into this activity.
 */
public class BemojiPhotoDetailActivity extends BaseActivityLogin  implements BemojiPhotoDetailAdapter.TagCallBlack, OpenInviteDialog.OpenInviteSms, OpenAdsDialog.ActionCallBlack{
    @BindView(R.id.nav_iv_phote)
    ImageView navIvPhote;
    @BindView(R.id.nav_tv_title)
    TextView navTvTitle;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.create_recycle)
    RecyclerView createRecycle;
    private PhotoTitleModel photoTitleModel;
    private BemojiPhotoDetailAdapter bemojiPhotoDetailAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_creat);
        ButterKnife.bind(BemojiPhotoDetailActivity.this);
        // The extra holds PhotoTitleModel as JSON; when it is absent or empty, photoTitleModel
        // stays null, the title is not set and initDate builds no rows.
        String photo_title = getIntent().getStringExtra("photo_from_title");
        if (photo_title != null && !photo_title.equals("")) {
            photoTitleModel = JSONUtils.fromJson(photo_title, new TypeToken<PhotoTitleModel>() {

            });
            LogUtil.d("photoTitleModel==BemojiSelectPhotoActivity=" + photoTitleModel.getTitle());
            navTvTitle.setText(photoTitleModel.getTitle());

        }
        // The adapter has to exist before initDate fills it; the rewarded-ad loader is prepared
        // last.
        initRecycle();
        initDate();
        createAndLoadRewardedAd();
    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(BemojiPhotoDetailActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        createRecycle.setLayoutManager(manager);
        bemojiPhotoDetailAdapter = new BemojiPhotoDetailAdapter(this);
        createRecycle.setAdapter(bemojiPhotoDetailAdapter);

    }

    /**
     * Rows built by initDate, each wrapping up to three photos; updatePhotoList finds a row here
     * by URL and edits it in place.
     */
    private List<PhotoBigItem> detailBeanList;

    private void initDate() {
        if (photoTitleModel == null) return;
        List<PhotoDbDetailInfo> photoDbDetailInfos = new ArrayList<PhotoDbDetailInfo>();
        // The '|' is escaped because split takes a regex; a name with no database record, or with
        // an empty URL, is dropped.
        String[] resourceNames = photoTitleModel.getResouces().split("\\|");
        for (String s : resourceNames) {
            PhotoDbDetailInfo photoResInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResInfo(s);
            if (photoResInfo != null && photoResInfo.getRes_url() != null && !photoResInfo.getRes_url().equalsIgnoreCase("")) {
                photoDbDetailInfos.add(photoResInfo);
            }
            LogUtil.d("截取的字段==" + s);

        }
        // Three photos per row
        int listSize = photoDbDetailInfos.size()%3==0?photoDbDetailInfos.size()/3:photoDbDetailInfos.size()/3+1;
        // listSize rounds the row count up: 7 photos give 7/3 = 2 full rows plus 1 for the
        // leftover photo, so 3 rows.
        detailBeanList = new ArrayList<PhotoBigItem>();
        for (int i = 0; i < listSize; i++) {
            PhotoDetailBigBean  detailBean = new PhotoDetailBigBean();
            // Every branch builds row i from the photo list the same way, and only belongType
            // differs: it cycles 0, 1, 2, 3, so rows 0 and 4 get type 0, rows 1 and 5 get type 1,
            // and so on.
            if (i%4==0){
                detailBean= UserInfoManager.getInstance().localDetaolBean(photoDbDetailInfos, i);
                detailBean.setBelongType(0);
            }else if (i%4==1){
                detailBean= UserInfoManager.getInstance().localDetaolBean(photoDbDetailInfos, i);
                detailBean.setBelongType(1);
            }else if (i%4==2){
                detailBean= UserInfoManager.getInstance().localDetaolBean(photoDbDetailInfos, i);
                detailBean.setBelongType(2);
            }else {
                detailBean= UserInfoManager.getInstance().localDetaolBean(photoDbDetailInfos, i);
                detailBean.setBelongType(3);
            }
            PhotoBigItem photoBigItem = new PhotoBigItem(detailBean);
            detailBeanList.add(photoBigItem);
        }
        // Registering the activity here is what routes a tap on a photo to photoBigClick.
        bemojiPhotoDetailAdapter.setAvaterData(detailBeanList);
        bemojiPhotoDetailAdapter.setAddAvaterClick(this);
    }

    /**
     * Both nav views are bound, but only the back icon acts; a tap on the title does nothing.
     */
    @OnClick({R.id.nav_iv_phote, R.id.nav_tv_title})
    public void onClick(View view) {
        if (view.getId() == R.id.nav_iv_phote) {
            closeActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row each time the screen comes back to the front.
        if (bemojiPhotoDetailAdapter!=null){
            bemojiPhotoDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void photoBigClick(PhotoDbDetailInfo photoDbDetailInfo) {
        // Logs one of four tap events by lock value: 4 as subscription, 3 or 6 as ads, 1 or 7 as
        // invite, and anything else as free.
        LogUtil.d("photoTitleModel=getOrder==" + photoDbDetailInfo.getOrder());
        if (photoDbDetailInfo.getLock() == 4) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_sub", photoDbDetailInfo.getType_id());
        } else if (photoDbDetailInfo.getLock() == 3 || photoDbDetailInfo.getLock() == 6) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_ads", photoDbDetailInfo.getType_id());
        } else if (photoDbDetailInfo.getLock() == 1 || photoDbDetailInfo.getLock() == 7) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_invite", photoDbDetailInfo.getType_id());
        } else {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_free", photoDbDetailInfo.getType_id());
        }
        String json = JSON.toJSONString(photoDbDetailInfo);
        /**
         * 判断是表情车间还是sub
         */
        if (DevUtil.isFastClick()) {   //防止重复点击
            if (photoDbDetailInfo.getLock() == 3 && !PreferenceManager.getInstance().getSubPurchase()) {
                openAds(photoDbDetailInfo);
            } else if (photoDbDetailInfo.getLock() == 4 && !PreferenceManager.getInstance().getSubPurchase()) {
                PageJumpUtil.jumpSubActivity(this, "photo", "");
            } else if ((photoDbDetailInfo.getLock() == 1) && !PreferenceManager.getInstance().getSubPurchase()) {
                openInviteFriend(photoDbDetailInfo);
            } else {
                PageJumpUtil.jumpPhotoSelectActivity(this, json, "1");
            }
        }
    }

    /**
     * mPhotoDbDetailInfo is the photo the open dialog concerns. openInvite, openSub,
     * onActivityResult, playComplete and updatePhotoList all read it, so it must be set before
     * either dialog is shown.
     */
    private OpenInviteDialog openInviteDialog;
    private OpenAdsDialog openAdsDialog;
    private PhotoDbDetailInfo mPhotoDbDetailInfo;

    /**
     * 解锁需要邀请
     */
    private void openInviteFriend(PhotoDbDetailInfo photoDbDetailInfo) {
        mPhotoDbDetailInfo = photoDbDetailInfo;
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.setActionCallBlack(this);
        openInviteDialog.show(getFragmentManager(), "OK");

    }

    @Override
    public void openInvite(int playCount) {
        // Counts one more invite for this resource before the SMS app opens, so the count rises
        // even if nothing is sent. On return, onActivityResult checks it under request code 1021.
        PreferenceManager.getInstance().setVideoInvite(mPhotoDbDetailInfo.getRes_id(), (PreferenceManager.getInstance().getVideoInvite(mPhotoDbDetailInfo.getRes_id()) + 1));
        // The smsto: URI carries no number, so the SMS app starts with no recipient; the body is
        // the share text from resources.
        Intent intentResult = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intentResult.putExtra("sms_body", this.getResources().getString(R.string.s_tellfriend));
        intentResult.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intentResult, 1021);

    }

    private RewardAdLoader rewardedAd;

    /**
     * For subscribers no loader is made and rewardedAd stays null, which makes openAds(int) skip
     * loading.
     */
    public void createAndLoadRewardedAd() {
        /**
         * 去广告加载
         */
        if (!(PreferenceManager.getInstance().getSubPurchase())) {
            RewardAdLoader.Companion.createAD("ca-app-pub-0000000000000000/0000000000");

            rewardedAd = new RewardAdLoader(this);
        }
    }

    @Override
    public void openSub(int playCount) {
        if (DevUtil.isFastClick()) {
            PageJumpUtil.jumpSubActivity(this, "photo_resource", mPhotoDbDetailInfo.getRes_name() + "(" + mPhotoDbDetailInfo.getType_id() + ")");
        }
    }

    private void openAds(PhotoDbDetailInfo photoDbDetailInfo) {
        // The photo is stored before the dialog shows, so playComplete knows which records to
        // unlock.
        Constant.HOME_OHOTO_BOOTH_DIALOG = 0;
        mPhotoDbDetailInfo = photoDbDetailInfo;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        openAdsDialog.show(getFragmentManager(), "OK");
    }

    @Override
    public void openAds(int playCount) {
        // setOpenAdsFail is called on the dialog before any ad is requested; onRewardedAdOpened
        // dismisses the dialog once the ad appears.
        openAdsDialog.setOpenAdsFail();
        if (rewardedAd != null) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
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
                    playComplete();
                    // Reward the user.
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                    // Ad failed to display
                }
            };
            rewardedAd.loadRewardAds("ca-app-pub-0000000000000000/0000000000", adCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Handles the return from the SMS screen started in openInvite. At two or more invites,
        // every record sharing the resource id gets lock 7. The first invite leaves the count at 1
        // and changes nothing; the second lifts it to 2 and unlocks.
        if (requestCode == 1021) {
            if (PreferenceManager.getInstance().getVideoInvite(mPhotoDbDetailInfo.getRes_id()) >= 2) {
                List<PhotoDbDetailInfo> photoResIdInfos = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResIdInfo(mPhotoDbDetailInfo.getRes_id());
                for (PhotoDbDetailInfo photoDbDetailInfo : photoResIdInfos) {
                    photoDbDetailInfo.setLock(7);
                    BemojiDbManager.newInstance(this).updatePhotoDetailInfo(photoDbDetailInfo);
                }
                updatePhotoList();
            }
        }
    }

    private void playComplete() {
        // Sets lock 6 on every database record with this resource id, then marks the matching row
        // slot so it redraws without reloading the list.
        List<PhotoDbDetailInfo> photoResIdInfos = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResIdInfo(mPhotoDbDetailInfo.getRes_id());
        for (PhotoDbDetailInfo photoDbDetailInfo : photoResIdInfos) {
            photoDbDetailInfo.setLock(6);
            BemojiDbManager.newInstance(BemojiPhotoDetailActivity.this).updatePhotoDetailInfo(photoDbDetailInfo);

        }
        updatePhotoList();
    }

    private void updatePhotoList() {
        // Scans rows in order and stops at the first slot whose URL equals the stored photo's,
        // checking left, then center, then right. Only that slot's lock is set, to 6, and only
        // that row is notified. A row with any null slot URL is skipped.
        if (detailBeanList != null && detailBeanList.size() > 0) {
            if (mPhotoDbDetailInfo == null) return;
            for (PhotoBigItem photoBigItem : detailBeanList) {
                if (photoBigItem.photoDbDetailInfo.getRight_res_url() == null || photoBigItem.photoDbDetailInfo.getCenter_res_url()==null || photoBigItem.photoDbDetailInfo.getLeft_res_url()==null || mPhotoDbDetailInfo.getRes_url() == null
                )
                    continue;
                else if (photoBigItem.photoDbDetailInfo.getLeft_res_url().equals(mPhotoDbDetailInfo.getRes_url())) {
                    photoBigItem.photoDbDetailInfo.setLeft_lock(6);
                    int index = detailBeanList.indexOf(photoBigItem);
                    if (index != -1 && index < detailBeanList.size()) {
                        // Puts the same object back at its index, since the edit was already made
                        // in place; notifying with the item as payload redraws only that row.
                        detailBeanList.set(index, detailBeanList.get(index));
                        bemojiPhotoDetailAdapter.notifyItemChanged(index, detailBeanList.get(index));
                    }
                    return;
                }else if (photoBigItem.photoDbDetailInfo.getCenter_res_url().equals(mPhotoDbDetailInfo.getRes_url())) {
                    photoBigItem.photoDbDetailInfo.setCenter_lock(6);
                    int index = detailBeanList.indexOf(photoBigItem);
                    if (index != -1 && index < detailBeanList.size()) {
                        detailBeanList.set(index, detailBeanList.get(index));
                        bemojiPhotoDetailAdapter.notifyItemChanged(index, detailBeanList.get(index));

                    }
                    return;
                }else if (photoBigItem.photoDbDetailInfo.getRight_res_url().equals(mPhotoDbDetailInfo.getRes_url())) {
                    photoBigItem.photoDbDetailInfo.setRight_lock(6);
                    int index = detailBeanList.indexOf(photoBigItem);
                    if (index != -1 && index < detailBeanList.size()) {
                        detailBeanList.set(index, detailBeanList.get(index));
                        bemojiPhotoDetailAdapter.notifyItemChanged(index, detailBeanList.get(index));

                    }
                    return;
                }
            }
        }
    }
}
