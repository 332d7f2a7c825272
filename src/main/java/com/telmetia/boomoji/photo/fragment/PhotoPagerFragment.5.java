package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.bean.BemojiStarItem;
import com.telmetia.boomoji.photo.bean.PhotoTitleModel;
import com.telmetia.boomoji.photo.bean.PhotoTypeModel;
import com.telmetia.boomoji.photo.item.Photo04ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo05ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo06ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo07ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo08ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo09ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo10ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo11ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo12ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo13ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo14ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo15ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo16ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo17ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo18ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo19ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo20ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo21ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo22ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo23ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo24ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo25ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo26ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo27ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo28ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo29ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo30ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo31ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo32ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo33ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo34ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo35ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo36ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo37ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo38ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo39ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo40ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo41ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo42ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo43ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo44ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo45ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo46ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo47ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo48ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo49ReViewBinder;
import com.telmetia.boomoji.photo.item.Photo50ReViewBinder;
import com.telmetia.boomoji.photo.item.PhotoBigBinder;
import com.telmetia.boomoji.photo.item.PhotoBigTwoBinder;
import com.telmetia.boomoji.photo.item.PhotoReViewBinder;
import com.telmetia.boomoji.photo.item.PhotoRecom04Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom05Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom06Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom07Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom08Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom09Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom10Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom11Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom12Binder;
import com.telmetia.boomoji.photo.item.PhotoRecom13Binder;
import com.telmetia.boomoji.photo.item.PhotoRecomThreeBinder;
import com.telmetia.boomoji.photo.item.PhotoRecomTwoBinder;
import com.telmetia.boomoji.photo.item.PhotoRecomViewBinder;
import com.telmetia.boomoji.photo.item.PhotoThreeReViewBinder;
import com.telmetia.boomoji.photo.item.PhotoTitleBinder;
import com.telmetia.boomoji.photo.item.PhotoTwoReViewBinder;
import com.telmetia.boomoji.photo.item.PhotoTypeViewBinder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom14Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom15Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom16Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom17Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom18Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom19Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom20Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom21Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom22Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom23Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom24Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom25Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom26Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom27Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom28Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom29Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom30Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom31Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom32Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom33Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom34Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom35Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom36Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom37Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom38Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom39Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom40Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom41Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom42Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom43Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom44Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom45Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom46Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom47Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom48Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom49Binder;
import com.telmetia.boomoji.photo.viewbinder.PhotoRecom50Binder;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that receives clicks from every photo item binder, logs them and routes each to its
 * detail page, the subscription page, the rewarded-ad dialog, the invite flow or the photo picker.
 * photoBigClick, onClickSmallPhoto and onClickPhotoCreat apply the same lock rules, so a change to
 * one should be made in all three.
 */
public class PhotoPagerFragment extends Fragment implements
        PhotoTitleBinder.StickerClickListener,
        OpenAdsDialog.ActionCallBlack,
        OpenInviteDialog.OpenInviteSms,
        PhotoRecomTwoBinder.photoClickListener,
        PhotoRecomThreeBinder.photoClickListener,
        Photo04ReViewBinder.photoClickListener,
        PhotoTypeViewBinder.StickerClickListener,
        PhotoBigBinder.StickerClickListener,
        PhotoReViewBinder.photoClickListener,
        PhotoRecomViewBinder.photoClickListener,
        PhotoBigTwoBinder.StickerClickListener,
        PhotoThreeReViewBinder.photoClickListener,
        PhotoTwoReViewBinder.photoClickListener,
        Photo05ReViewBinder.photoClickListener,
        Photo06ReViewBinder.photoClickListener,
        Photo07ReViewBinder.photoClickListener,
        Photo08ReViewBinder.photoClickListener,
        Photo09ReViewBinder.photoClickListener,
        Photo10ReViewBinder.photoClickListener,
        Photo11ReViewBinder.photoClickListener,
        Photo12ReViewBinder.photoClickListener,
        Photo13ReViewBinder.photoClickListener,
        Photo14ReViewBinder.photoClickListener,
        Photo15ReViewBinder.photoClickListener,
        Photo16ReViewBinder.photoClickListener,
        Photo17ReViewBinder.photoClickListener,
        Photo18ReViewBinder.photoClickListener,
        Photo19ReViewBinder.photoClickListener,
        Photo20ReViewBinder.photoClickListener,
        Photo21ReViewBinder.photoClickListener,
        Photo22ReViewBinder.photoClickListener,
        Photo23ReViewBinder.photoClickListener,
        Photo24ReViewBinder.photoClickListener,
        Photo25ReViewBinder.photoClickListener,
        Photo26ReViewBinder.photoClickListener,
        Photo27ReViewBinder.photoClickListener,
        Photo28ReViewBinder.photoClickListener,
        Photo29ReViewBinder.photoClickListener,
        Photo30ReViewBinder.photoClickListener,
        Photo31ReViewBinder.photoClickListener,
        Photo32ReViewBinder.photoClickListener,
        Photo33ReViewBinder.photoClickListener,
        Photo34ReViewBinder.photoClickListener,
        Photo35ReViewBinder.photoClickListener,
        Photo36ReViewBinder.photoClickListener,
        Photo37ReViewBinder.photoClickListener,
        Photo38ReViewBinder.photoClickListener,
        Photo39ReViewBinder.photoClickListener,
        Photo40ReViewBinder.photoClickListener,
        Photo41ReViewBinder.photoClickListener,
        Photo42ReViewBinder.photoClickListener,
        Photo43ReViewBinder.photoClickListener,
        Photo44ReViewBinder.photoClickListener,
        Photo45ReViewBinder.photoClickListener,
        Photo46ReViewBinder.photoClickListener,
        Photo47ReViewBinder.photoClickListener,
        Photo48ReViewBinder.photoClickListener,
        Photo49ReViewBinder.photoClickListener,
        Photo50ReViewBinder.photoClickListener,
        PhotoRecom04Binder.photoClickListener,
        PhotoRecom05Binder.photoClickListener,
        PhotoRecom06Binder.photoClickListener,
        PhotoRecom07Binder.photoClickListener,
        PhotoRecom08Binder.photoClickListener,
        PhotoRecom09Binder.photoClickListener,
        PhotoRecom10Binder.photoClickListener,
        PhotoRecom11Binder.photoClickListener,
        PhotoRecom12Binder.photoClickListener,
        PhotoRecom13Binder.photoClickListener,
        PhotoRecom14Binder.photoClickListener,
        PhotoRecom15Binder.photoClickListener,
        PhotoRecom16Binder.photoClickListener,
        PhotoRecom17Binder.photoClickListener,
        PhotoRecom18Binder.photoClickListener,
        PhotoRecom19Binder.photoClickListener,
        PhotoRecom20Binder.photoClickListener,
        PhotoRecom21Binder.photoClickListener,
        PhotoRecom22Binder.photoClickListener,
        PhotoRecom23Binder.photoClickListener,
        PhotoRecom24Binder.photoClickListener,
        PhotoRecom25Binder.photoClickListener,
        PhotoRecom26Binder.photoClickListener,
        PhotoRecom27Binder.photoClickListener,
        PhotoRecom28Binder.photoClickListener,
        PhotoRecom29Binder.photoClickListener,
        PhotoRecom30Binder.photoClickListener,
        PhotoRecom31Binder.photoClickListener,
        PhotoRecom32Binder.photoClickListener,
        PhotoRecom33Binder.photoClickListener,
        PhotoRecom34Binder.photoClickListener,
        PhotoRecom35Binder.photoClickListener,
        PhotoRecom36Binder.photoClickListener,
        PhotoRecom37Binder.photoClickListener,
        PhotoRecom38Binder.photoClickListener,
        PhotoRecom39Binder.photoClickListener,
        PhotoRecom40Binder.photoClickListener,
        PhotoRecom41Binder.photoClickListener,
        PhotoRecom42Binder.photoClickListener,
        PhotoRecom43Binder.photoClickListener,
        PhotoRecom44Binder.photoClickListener,
        PhotoRecom45Binder.photoClickListener,
        PhotoRecom46Binder.photoClickListener,
        PhotoRecom47Binder.photoClickListener,
        PhotoRecom48Binder.photoClickListener,
        PhotoRecom49Binder.photoClickListener,
        PhotoRecom50Binder.photoClickListener {

    private RewardAdLoader rewardedAd;
    private OpenAdsDialog openAdsDialog;
    // Photo whose ad dialog was opened last. Only openAds sets it, and openSub reads it to build
    // the subscription source.
    private PhotoDbDetailInfo mPhotoDbDetailInfo;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void openDetail(PhotoTitleModel photoTitleModel) {
        // Logs the description first, so a null model throws here, before any JSON is built or a
        // page opens.
        LogUtil.d("photoTitleModel===" + photoTitleModel.getDes());
        // The model crosses to the detail activity as a fastjson string, so its fields must
        // survive JSON serialization.
        String mDataJson = JSON.toJSONString(photoTitleModel);
        PageJumpUtil.jumpPhotoDetailActivity(getActivity(), mDataJson);
    }

    @Override
    public void Onclick(PhotoTypeModel photoTitleModel) {
        // Logging reads photoDbDetailInfo, so a model without it throws before the event is
        // posted.
        LogUtil.d("photoTitleModel===" + photoTitleModel.photoDbDetailInfo.getShow_name());
        // Handled by whichever EventBus subscriber takes PhotoTypeModel; nothing runs if none is
        // registered.
        EventBus.getDefault().post(photoTitleModel);
    }

    @Override
    public void photoBigClick(PhotoDbDetailInfo photoDbDetailInfo) {
        LogUtil.d("photoTitleModel=getOrder==" + photoDbDetailInfo.getRes_name());
        if (photoDbDetailInfo.getLock() == 4) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_sub", photoDbDetailInfo.getType_id());
        } else if (photoDbDetailInfo.getLock() == 3 || photoDbDetailInfo.getLock() == 6) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_ads", photoDbDetailInfo.getType_id());
        } else if (photoDbDetailInfo.getLock() == 1 || photoDbDetailInfo.getLock() == 7) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_invite", photoDbDetailInfo.getType_id());
        } else {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoDbDetailInfo.getRes_name(), "tap_photo_free", photoDbDetailInfo.getType_id());
        }
        // A purchased subscription skips every lock below, whatever the lock value is. Only 3, 4
        // and 1 are gated here. Lock 6 and lock 7 photos are still logged as ads and invite
        // clicks, but they fall through to the photo picker like free ones.
        if ((photoDbDetailInfo.getLock() == 3) && !PreferenceManager.getInstance().getSubPurchase()) {
            openAds(photoDbDetailInfo);
        } else if (photoDbDetailInfo.getLock() == 4 && !(PreferenceManager.getInstance().getSubPurchase())) {
            // The source label is the resource name with the type id in brackets. For example,
            // res_name "cat" with type_id 5 gives "cat(5)".
            PageJumpUtil.jumpSubActivity(getActivity(), "photo", photoDbDetailInfo.getRes_name() + "(" + photoDbDetailInfo.getType_id() + ")");
        } else if (photoDbDetailInfo.getLock() == 1 && !(PreferenceManager.getInstance().getSubPurchase())) {
            openInviteFriend(photoDbDetailInfo);
        } else {
            // The picker gets the whole photo record as a fastjson string.
            String s = JSON.toJSONString(photoDbDetailInfo);
            PageJumpUtil.jumpPhotoSelectActivity(getActivity(), s, "1");
        }
    }

    @Override
    public void onClickSmallPhoto(BemojiStarItem photoTitleModel) {
        LogUtil.d("photoTitleModel=getOrder==" + photoTitleModel.mInsStarBean.getOrder());
        if (photoTitleModel.mInsStarBean.getLock() == 4) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoTitleModel.mInsStarBean.getRes_name(), "tap_photo_sub", photoTitleModel.mInsStarBean.getType_id());
        } else if (photoTitleModel.mInsStarBean.getLock() == 3 || photoTitleModel.mInsStarBean.getLock() == 6) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoTitleModel.mInsStarBean.getRes_name(), "tap_photo_ads", photoTitleModel.mInsStarBean.getType_id());
        } else if (photoTitleModel.mInsStarBean.getLock() == 1 || photoTitleModel.mInsStarBean.getLock() == 7) {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoTitleModel.mInsStarBean.getRes_name(), "tap_photo_invite", photoTitleModel.mInsStarBean.getType_id());
        } else {
            DipperStatisticsHelper.bemojiNewPhotoClck(photoTitleModel.mInsStarBean.getRes_name(), "tap_photo_free", photoTitleModel.mInsStarBean.getType_id());
        }
        if ((photoTitleModel.mInsStarBean.getLock() == 3) && !PreferenceManager.getInstance().getSubPurchase()) {
            // Remembers this photo in mPhotoDbDetailInfo through openAds, so that a later openSub
            // from the dialog refers to it.
            openAds(photoTitleModel.mInsStarBean);
        } else if (photoTitleModel.mInsStarBean.getLock() == 4 && !(PreferenceManager.getInstance().getSubPurchase())) {
            PageJumpUtil.jumpSubActivity(getActivity(), "photo", photoTitleModel.mInsStarBean.getRes_name() + "(" + photoTitleModel.mInsStarBean.getType_id() + ")");
        } else if (photoTitleModel.mInsStarBean.getLock() == 1 && !(PreferenceManager.getInstance().getSubPurchase())) {
            openInviteFriend(photoTitleModel.mInsStarBean);
        } else {
            String s = JSON.toJSONString(photoTitleModel.mInsStarBean);
            PageJumpUtil.jumpPhotoSelectActivity(getActivity(), s, "1");
        }

    }

    @Override
    public void onClickPhotoCreat(BemojiStarItem beMojiStickerBean) {
        if (beMojiStickerBean.mInsStarBean.getLock() == 4) {
            DipperStatisticsHelper.bemojiNewPhotoClck(beMojiStickerBean.mInsStarBean.getRes_name(), "tap_photo_sub", beMojiStickerBean.mInsStarBean.getType_id());
        } else if (beMojiStickerBean.mInsStarBean.getLock() == 3 || beMojiStickerBean.mInsStarBean.getLock() == 6) {
            DipperStatisticsHelper.bemojiNewPhotoClck(beMojiStickerBean.mInsStarBean.getRes_name(), "tap_photo_ads", beMojiStickerBean.mInsStarBean.getType_id());
        } else if (beMojiStickerBean.mInsStarBean.getLock() == 1 || beMojiStickerBean.mInsStarBean.getLock() == 7) {
            DipperStatisticsHelper.bemojiNewPhotoClck(beMojiStickerBean.mInsStarBean.getRes_name(), "tap_photo_invite", beMojiStickerBean.mInsStarBean.getType_id());
        } else {
            DipperStatisticsHelper.bemojiNewPhotoClck(beMojiStickerBean.mInsStarBean.getRes_name(), "tap_photo_free", beMojiStickerBean.mInsStarBean.getType_id());
        }
        // Serialized before the branch, so the JSON is built even when the photo is locked and the
        // string goes unused.
        String s = JSON.toJSONString(beMojiStickerBean.mInsStarBean);
        if ((beMojiStickerBean.mInsStarBean.getLock() == 3) && !PreferenceManager.getInstance().getSubPurchase()) {
            openAds(beMojiStickerBean.mInsStarBean);
        } else if (beMojiStickerBean.mInsStarBean.getLock() == 4 && !(PreferenceManager.getInstance().getSubPurchase())) {
            // Subscription source is formatted the same way as the other handlers, for example
            // "cat(5)".
            PageJumpUtil.jumpSubActivity(getActivity(), "photo", beMojiStickerBean.mInsStarBean.getRes_name() + "(" + beMojiStickerBean.mInsStarBean.getType_id() + ")");
        } else if (beMojiStickerBean.mInsStarBean.getLock() == 1 && !(PreferenceManager.getInstance().getSubPurchase())) {
            openInviteFriend(beMojiStickerBean.mInsStarBean);
        } else {
            PageJumpUtil.jumpPhotoSelectActivity(getActivity(), s, "1");
        }
    }

    // Prepares the rewarded-ad loader. This does nothing while the fragment has no activity,
    // because the loader needs one to be built, or when a subscription is already purchased. In
    // either case rewardedAd keeps its earlier value, which may be null.
    public void createAndLoadRewardedAd() {
        if (getActivity() == null || PreferenceManager.getInstance().getSubPurchase()) {
            return;
        }
        // The ad unit id is registered on the companion before the loader is constructed, and this
        // order is kept.
        RewardAdLoader.Companion.createAD("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        rewardedAd = new RewardAdLoader(getActivity());

    }

    // Called back from the ads dialog. It reads mPhotoDbDetailInfo, so it relies on openAds having
    // stored a photo first. Without that it throws on the null field.
    @Override
    public void openSub(int position) {
        // The jump happens only when DevUtil.isFastClick() returns true. There is no else branch,
        // so other clicks do nothing.
        if (DevUtil.isFastClick())
            PageJumpUtil.jumpSubActivity(getActivity(), "photo", mPhotoDbDetailInfo.getRes_name() + "(" + mPhotoDbDetailInfo.getType_id() + ")");
    }

    // Shows the rewarded-ad dialog for a lock 3 photo. It keeps the photo for the dialog
    // callbacks, and the fragment registers itself as the action callback.
    private void openAds(PhotoDbDetailInfo photoDbDetailInfo) {
        // This shared static is set to 0 on every call, before the dialog is created.
        Constant.HOME_OHOTO_BOOTH_DIALOG = 0;
        // Overwrites any photo from an earlier dialog, so callbacks always act on the most recent
        // tap.
        this.mPhotoDbDetailInfo = photoDbDetailInfo;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        // Shown through the fragment's own FragmentManager with the tag "OK". Each call creates a
        // new dialog instance and replaces the openAdsDialog reference.
        openAdsDialog.show(getFragmentManager(), "OK");
    }


}
