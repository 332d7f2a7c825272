package com.telmetia.boomoji.photo.fragment;

import android.app.Fragment;

import androidx.annotation.NonNull;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.controllers.BooMojiApplication;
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
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One listener interface per binder type lets this single fragment be handed to every binder as
 * its click callback. A new binder type needs its interface added here and its callback
 * implemented.
 */
public class PhotoPagerFragment extends Fragment implements PhotoTitleBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms, PhotoRecomTwoBinder.photoClickListener, PhotoRecomThreeBinder.photoClickListener, Photo04ReViewBinder.photoClickListener, PhotoTypeViewBinder.StickerClickListener, PhotoBigBinder.StickerClickListener, PhotoReViewBinder.photoClickListener, PhotoRecomViewBinder.photoClickListener, PhotoBigTwoBinder.StickerClickListener, PhotoThreeReViewBinder.photoClickListener, PhotoTwoReViewBinder.photoClickListener,
        Photo05ReViewBinder.photoClickListener, Photo06ReViewBinder.photoClickListener, Photo07ReViewBinder.photoClickListener, Photo08ReViewBinder.photoClickListener, Photo09ReViewBinder.photoClickListener,
        Photo10ReViewBinder.photoClickListener, Photo11ReViewBinder.photoClickListener, Photo12ReViewBinder.photoClickListener, Photo13ReViewBinder.photoClickListener, Photo14ReViewBinder.photoClickListener,
        Photo15ReViewBinder.photoClickListener, Photo16ReViewBinder.photoClickListener, Photo17ReViewBinder.photoClickListener, Photo18ReViewBinder.photoClickListener, Photo19ReViewBinder.photoClickListener,
        Photo20ReViewBinder.photoClickListener, Photo21ReViewBinder.photoClickListener, Photo22ReViewBinder.photoClickListener, Photo23ReViewBinder.photoClickListener, Photo24ReViewBinder.photoClickListener,
        Photo25ReViewBinder.photoClickListener, Photo26ReViewBinder.photoClickListener, Photo27ReViewBinder.photoClickListener, Photo28ReViewBinder.photoClickListener, Photo29ReViewBinder.photoClickListener,
        Photo30ReViewBinder.photoClickListener, Photo31ReViewBinder.photoClickListener, Photo32ReViewBinder.photoClickListener, Photo33ReViewBinder.photoClickListener, Photo34ReViewBinder.photoClickListener,
        Photo35ReViewBinder.photoClickListener, Photo36ReViewBinder.photoClickListener, Photo37ReViewBinder.photoClickListener, Photo38ReViewBinder.photoClickListener, Photo39ReViewBinder.photoClickListener,
        Photo40ReViewBinder.photoClickListener, Photo41ReViewBinder.photoClickListener, Photo42ReViewBinder.photoClickListener, Photo43ReViewBinder.photoClickListener, Photo44ReViewBinder.photoClickListener,
        Photo45ReViewBinder.photoClickListener, Photo46ReViewBinder.photoClickListener, Photo47ReViewBinder.photoClickListener, Photo48ReViewBinder.photoClickListener, Photo49ReViewBinder.photoClickListener, Photo50ReViewBinder.photoClickListener,
        PhotoRecom04Binder.photoClickListener, PhotoRecom05Binder.photoClickListener, PhotoRecom06Binder.photoClickListener, PhotoRecom07Binder.photoClickListener, PhotoRecom08Binder.photoClickListener,
        PhotoRecom09Binder.photoClickListener, PhotoRecom10Binder.photoClickListener, PhotoRecom11Binder.photoClickListener, PhotoRecom12Binder.photoClickListener, PhotoRecom13Binder.photoClickListener,
        PhotoRecom14Binder.photoClickListener, PhotoRecom15Binder.photoClickListener, PhotoRecom16Binder.photoClickListener, PhotoRecom17Binder.photoClickListener, PhotoRecom18Binder.photoClickListener,
        PhotoRecom19Binder.photoClickListener, PhotoRecom20Binder.photoClickListener, PhotoRecom21Binder.photoClickListener, PhotoRecom22Binder.photoClickListener, PhotoRecom23Binder.photoClickListener,
        PhotoRecom24Binder.photoClickListener, PhotoRecom25Binder.photoClickListener, PhotoRecom26Binder.photoClickListener, PhotoRecom27Binder.photoClickListener, PhotoRecom28Binder.photoClickListener,
        PhotoRecom29Binder.photoClickListener, PhotoRecom30Binder.photoClickListener, PhotoRecom31Binder.photoClickListener, PhotoRecom32Binder.photoClickListener, PhotoRecom33Binder.photoClickListener,
        PhotoRecom34Binder.photoClickListener, PhotoRecom35Binder.photoClickListener, PhotoRecom36Binder.photoClickListener, PhotoRecom37Binder.photoClickListener, PhotoRecom38Binder.photoClickListener,
        PhotoRecom39Binder.photoClickListener, PhotoRecom40Binder.photoClickListener, PhotoRecom41Binder.photoClickListener, PhotoRecom42Binder.photoClickListener, PhotoRecom43Binder.photoClickListener,
        PhotoRecom44Binder.photoClickListener, PhotoRecom45Binder.photoClickListener, PhotoRecom46Binder.photoClickListener, PhotoRecom47Binder.photoClickListener, PhotoRecom48Binder.photoClickListener,
        PhotoRecom49Binder.photoClickListener, PhotoRecom50Binder.photoClickListener{

    // playComplete reads its res_id to pick which photo rows to unlock, so this must be set before
    // a reward can be earned.
    private PhotoDbDetailInfo mPhotoDbDetailInfo;
    // This can be null, so every use is guarded.
    private MultiTypeAdapter mAdapter;
    // This is used without a null check in openAds and in onRewardedAdOpened, so it must be
    // assigned before openAds is called.
    private  OpenAdsDialog  openAdsDialog;
    // When this is null, openAds only updates the dialog and requests no ad.
    private RewardAdLoader rewardedAd;

    // This is the OpenAdsDialog action callback. It updates the dialog first, then asks the loader
    // for a rewarded ad.
    @Override
    public void openAds(int type) {
        // This runs before the loader check, so it is the only change the dialog gets when no
        // loader exists.
        openAdsDialog.setOpenAdsFail();

        if (rewardedAd != null){
            // Each call builds a fresh callback, so repeated openAds calls each pass their own
            // instance to the loader.
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // The dialog is dismissed only once an ad actually opens. Closing the ad or
                    // failing to show it leaves the dialog as it is.
                    openAdsDialog.setDismiss();
                    LogUtil.d("加载广告，====onRewardedAdOpened");
                }

                @Override
                public void onRewardedAdClosed() {
                    LogUtil.d("加载广告，====onRewardedAdClosed");
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    LogUtil.d("加载广告，====onUserEarnedReward");
                    // Unlocking happens only here, on the earned-reward event. Closing the ad
                    // before it is earned, or failing to show it, grants nothing.
                    playComplete();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // A show failure is only logged. Nothing is unlocked and the dialog is not
                    // touched.
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                }
            };
            // All reward handling lives in adCallback. The loader is given the unit id and this
            // callback together, so the outcome arrives only through the four overrides above.
            rewardedAd.loadRewardAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adCallback);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter  != null){

        }
    }

    // Unlocks every photo of the current resource once the reward is earned.
    private void playComplete(){
        // This fetches every stored photo row that shares the current res_id. An empty result
        // skips the loop, but the list is still refreshed below.
        List<PhotoDbDetailInfo> classList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoResIdInfo(mPhotoDbDetailInfo.getRes_id());
        for (PhotoDbDetailInfo photoDbDetailInfo : classList) {
            // Every matching row gets the same lock value whatever it held before. A second reward
            // for the same resource rewrites the same value.
            photoDbDetailInfo.setLock(6);
            // Each row is written back one at a time, so a res_id with five photos costs five
            // update calls.
            BemojiDbManager.newInstance(getActivity()).updatePhotoDetailInfo(photoDbDetailInfo);
            if (mAdapter != null){

            }
        }
        // The list is refreshed once, after all rows are written, so it shows every unlock of the
        // resource together rather than one at a time.
        updatePhotoList();
    }

}
