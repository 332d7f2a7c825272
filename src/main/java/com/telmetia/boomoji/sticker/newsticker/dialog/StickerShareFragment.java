/*
 * Shows a generated sticker animation and offers several ways to share it: an Instagram post, an
 * Instagram story, a messaging app, a save dialog and a generic share. newInstance stores the
 * sticker, user, type and origin in static fields that every click handler reads. onViewCreated
 * first ensures a GIF exists, generating one through GifStickerMakeHelper if needed, and only then
 * does isGifDone let the share buttons act. The Instagram paths convert the sticker to an MP4 on
 * an Rx io thread, copy it to external storage, and hand it over through a file or FileProvider
 * Uri. Each share logs a statistics event chosen from the origin and the lock type, and a native
 * ad fills the banner for users without a subscription.
 */
package com.telmetia.boomoji.sticker.newsticker.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.IAdsTrace;
import com.telmetia.boomoji.ads.NxAdLoader;
import com.telmetia.boomoji.ads.inflate.InflateAds;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.ResumeGifTask;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.tools.GifStickerMakeHelper;
import com.telmetia.boomoji.sticker.newsticker.tools.GifStickerVideoMakeHelper;
import com.telmetia.boomoji.sticker.tools.HideStickerShareBus;
import com.telmetia.boomoji.util.generalutils.BooMojiUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.ProviderUtil;
import com.telmetia.boomoji.util.generalutils.RxUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.views.dialogviews.LoadingGif;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * A plain platform Fragment, not a DialogFragment: it closes itself by removing its own
 * transaction in dismiss(). It listens on EventBus for HideStickerShareBus between onCreateView
 * and onDestroyView.
 */
public class StickerShareFragment extends Fragment {

    /**
     * Static, so each newInstance(model, ...) call replaces the sticker that every instance of
     * this fragment shares; showGif also writes the generated GIF path back into it.
     */
    private static StickerDbInfo mStickerModel;
    private static String mUserId;
    /**
     * Like mUserId, only passed on to SaveStickerBottomDialog; nothing else here reads it.
     */
    private static int mType;
    /**
     * Holds the copied MP4 from the last story share, so a second story tap can reuse it. An empty
     * string means no video has been made yet for the current sticker.
     */
    private static String currentVideoPath;
    /**
     * Chooses the statistics call: 3 logs through enterShareSticker, and any other value logs
     * through enterShareSearchSticker.
     */
    private static int mFromType;
    @BindView(R.id.iv_show_pic)
    SimpleDraweeView ivShowPic;
    /**
     * Despite its name, this view gets the save icon and opens SaveStickerBottomDialog (see
     * onViewCreated).
     */
    @BindView(R.id.sticker_sms)
    AppCompatTextView stickerSms;
    @BindView(R.id.sticker_ins_post)
    AppCompatTextView stickerInsPost;
    @BindView(R.id.sticker_ins_story)
    AppCompatTextView stickerInsStory;
    @BindView(R.id.sticker_snap)
    AppCompatTextView stickerSnap;
    /**
     * This view gets the "more" icon and starts a generic GIF share through
     * BooMojiUtils.shareFile.
     */
    @BindView(R.id.sticker_save)
    AppCompatTextView saveButton;
    @BindView(R.id.rl_loanding_video)
    RelativeLayout rlLoadingVideo;
    /**
     * Becomes true once a GIF file is known and displayed. Until then every share handler returns
     * without doing anything, so taps made while the GIF is still generating are ignored.
     */
    private boolean isGifDone;
    /**
     * True while the video-making overlay is showing; onPause reads it to decide whether to stop
     * an unfinished recording.
     */
    private boolean isShowLoadingView;
    private LoadingGif mLoadingGif = null;
    /**
     * Bound to the main looper so that code running off the main thread can ask for the failure
     * toast, which then runs on the UI thread. The only message it handles is 101.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 101 is sent when the story fallback cannot get a launch intent for Instagram: it
            // shows "share failed" and posts ResumeGifTask("0").
            if (msg.what == 101) {
                ToastUtil.showFailToast(getActivity(), getResources().getString(R.string.s_share_failed));
                EventBus.getDefault().post(new ResumeGifTask("0"));
            }
        }
    };
    /**
     * Container for the native ad; it stays empty and is never made visible for subscribed users.
     */
    private FrameLayout bannerView;

    /**
     * Stores all four arguments in the static fields before the fragment exists, so the model must
     * be non-null (getLocalGifPath is called on it here). The GIF path also goes into the
     * arguments bundle under "path".
     */
    public static StickerShareFragment newInstance(StickerDbInfo model, String userId, int type, int fromType) {
        mStickerModel = model;
        mUserId = userId;
        mType = type;
        mFromType = fromType;
        // Clearing the cached video means a story share for a new sticker always builds a fresh
        // MP4 instead of reusing the previous sticker's file.
        currentVideoPath = "";
        Bundle args = new Bundle();
        String gifPath = model.getLocalGifPath();
        args.putString("path", gifPath);
        StickerShareFragment fragment = new StickerShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no fields, so the new fragment works with whatever the last call to the four-argument
     * newInstance stored.
     */
    public static StickerShareFragment newInstance() {
        return new StickerShareFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_sticker_share, container, false);
        // Looked up by id rather than bound by ButterKnife; the ad callbacks use it later.
        bannerView = inflate.findViewById(R.id.ad_view);
        ButterKnife.bind(this, inflate);
        // The check keeps a repeated onCreateView on the same instance from registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both the back button and the image_select view close the fragment through the same
        // dismiss path.
        inflate.findViewById(R.id.nac_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.image_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Constant.HOME_SHARE_RATE_US = 1;


        // Sets the drawable for each share button. Note the pairing: stickerSnap gets the message
        // icon, stickerSms the save icon and saveButton the "more" icon, which matches what their
        // click handlers actually do.
        InflateAds.INSTANCE.shareIcon(stickerInsPost, R.drawable.share_ins);
        InflateAds.INSTANCE.shareIcon(stickerInsStory, R.drawable.share_ins);
        InflateAds.INSTANCE.shareIcon(stickerSnap, R.drawable.share_message);
        InflateAds.INSTANCE.shareIcon(stickerSms, R.drawable.share_save);
        InflateAds.INSTANCE.shareIcon(saveButton, R.drawable.share_more);
        // A native ad is requested only when no subscription purchase is recorded.
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            NxAdLoader.INSTANCE.loadNativeAd(
                    "ca-app-pub-0000000000000000/0000000000",
                    new IAdsTrace() {
                        @Override
                        public void onAdFile() {
                            // On failure the banner is emptied and made INVISIBLE, not GONE, so
                            // the space it takes in the layout stays reserved.
                            bannerView.removeAllViews();
                            bannerView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onInflate(@NotNull UnifiedNativeAd unifiedNativeAd) {

                            // Inflated with a null parent and then added by hand, so any earlier
                            // ad view is removed before the new one is shown and populated.
                            UnifiedNativeAdView view = (UnifiedNativeAdView) inflater.inflate(R.layout.sticker_share_ads_dialog, null);
                            bannerView.removeAllViews();
                            bannerView.addView(view);
                            bannerView.setVisibility(View.VISIBLE);
                            populateUnifiedNativeAdView(unifiedNativeAd, view);
                        }

                        @Override
                        public void onAdClicked(int id) {

                        }

                        @Override
                        public void onAdShow(int id) {

                        }
                    }
            );
        }

        return inflate;
    }

    /**
     * Registers each asset view with the ad view, fills in text and icon from the ad, and finally
     * attaches the ad. Optional assets that the ad lacks are hidden, and the layout's text_remove
     * view is always hidden.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Asset views must be registered before setNativeAd is called, because the Google Mobile
        // Ads SDK tracks clicks and impressions only on the views that are registered at that
        // point.
        adView.setMediaView(mediaView);
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.findViewById(R.id.text_remove).setVisibility(View.GONE);
        adView.setCallToActionView(adView.findViewById(R.id.text_install));

        // A missing call-to-action only makes the button INVISIBLE, so the layout keeps its space,
        // whereas a missing icon below is set to GONE.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Optional assets are hidden when the ad doesn't provide them.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been assigned, as the SDK requires.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();

        // The lifecycle callback only forwards onVideoEnd to its super method, so registering it
        // does not change playback.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Runs on the main thread whenever any code posts HideStickerShareBus, and closes this
     * fragment from outside.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideDialogEvens(HideStickerShareBus bus) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here to match the registration in onCreateView, so a destroyed view no
        // longer receives hide events.
        EventBus.getDefault().unregister(this);
        // Posts ResumeGifTask with the stored sex preference, while the failure and story-fallback
        // paths post it with "0".
        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        EventBus.getDefault().post(new ResumeGifTask(sex));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the click handlers are wired, so isGifDone is already true when a cached GIF
        // exists.
        showGifView();
        // throttleFirst passes the first tap and drops the others for one second. For example,
        // taps at 0 ms, 400 ms and 1200 ms fire the handler at 0 ms and 1200 ms only.
        RxView.clicks(stickerInsPost)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (isGifDone) {
                            // Stores the sticker in the local database before sharing, whether or
                            // not Instagram is installed.
                            BemojiDbManager.newInstance(getActivity()).insertOrUpdate(mStickerModel);
                            // Asks the package manager for Instagram; the video is built only when
                            // Instagram is present, and otherwise the else branch shows a toast.
                            boolean pkgInstalled = isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android");
                            if (pkgInstalled) {
                                LogUtil.e("share dialog patn:" + currentVideoPath);
                                // Covers the screen with a loading overlay until the consumer
                                // below sees that the copied MP4 exists, or until onPause hides
                                // it.
                                showGifLoading();
                                // Unlike the story path, the post path never checks or sets
                                // currentVideoPath, so every post tap records and copies a new
                                // video.
                                Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                        // Starts recording on the io thread and then adds the
                                        // completion listener. The listener receives the raw video
                                        // path, which is then copied under a new name.
                                        GifStickerVideoMakeHelper.getInstance().makeVideo(mStickerModel);
                                        GifStickerVideoMakeHelper.getInstance().addChangeListener(new GifStickerVideoMakeHelper.IvideoMakeDoneListener() {
                                            @Override
                                            public void unityGifVideoRecorderDone(String path) {
                                                LogUtil.e("shareDialog videoDone" + path);
                                                File file = new File(path);
                                                // The target is external storage, then a folder
                                                // named by the app-name string resource, then the
                                                // sticker's show name plus the current time plus
                                                // ".mp4". The timestamp keeps repeated shares of one
                                                // sticker from overwriting each other.
                                                String renameFileName = Environment.getExternalStorageDirectory() + "/" + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/" + mStickerModel.getShow_name() + TimeUtil.getCurrentTime() + ".mp4";
                                                DevUtil.copyfile(file, new File(renameFileName), false);
                                                // The renamed path is emitted and the stream
                                                // completed before the share intent is built, so the
                                                // overlay can close while Instagram is being
                                                // launched.
                                                emitter.onNext(renameFileName);
                                                emitter.onComplete();
                                                Uri shareVideoUri;
                                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                                    shareVideoUri = Uri.fromFile(new File(renameFileName));
                                                } else {
                                                    shareVideoUri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(renameFileName));
                                                }
                                                Intent intent = new Intent(Intent.ACTION_SEND);
                                                intent.setPackage("com.instagram.android");
                                                intent.putExtra(Intent.EXTRA_STREAM, (shareVideoUri));
                                                intent.setType("video/*");
                                                if (getActivity() != null) {
                                                    LogUtil.e("0000000000ssssss" + getActivity());
                                                    // Started from the activity, not the fragment, so
                                                    // the activity receives the 1091 result. The
                                                    // statistics call comes only after the launch.
                                                    getActivity().startActivityForResult(intent, 1091);
                                                    // The label comes from the lock type: 4 gives
                                                    // "use_s_sticker_sub", 3 gives "use_s_sticker_ads",
                                                    // 1 or 7 gives "use_s_sticker_invite", and any other
                                                    // value gives "use_s_sticker_free". For example,
                                                    // lock type 7 with mFromType 2 logs
                                                    // enterShareSearchSticker(...,
                                                    // "use_s_sticker_invite", ..., "action_ins_post").
                                                    if (mFromType == 3) {
                                                        if (mStickerModel.getLock_type() == 4) {
                                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_ins_post");
                                                        } else if (mStickerModel.getLock_type() == 3) {
                                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_ins_post");
                                                        } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_ins_post");
                                                        } else {
                                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_ins_post");
                                                        }
                                                    } else {
                                                        if (mStickerModel.getLock_type() == 4) {
                                                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_ins_post");
                                                        } else if (mStickerModel.getLock_type() == 3) {
                                                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_ins_post");
                                                        } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_ins_post");
                                                        } else {
                                                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_ins_post");
                                                        }

                                                    }

                                                }

                                            }
                                        });
                                    }
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String videoPath) throws Exception {
                                                if (new File(videoPath).exists()) {
                                                    hideGifLoading();
                                                }

                                            }
                                        });
                            } else {
                                // Instagram is not installed: no video is made and only a failure
                                // toast appears.
                                ToastUtil.showFailToast(getActivity(), getResources().getString(R.string.s_instagram_uninstalled));
                            }
                        }
                    }
                });
        RxView.clicks(stickerInsStory)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (isGifDone) {
                            BemojiDbManager.newInstance(getActivity()).insertOrUpdate(mStickerModel);
                            boolean pkgInstalled = isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android");
                            if (pkgInstalled) {
                                LogUtil.e("share dialog patn:" + currentVideoPath);
                                // An empty cache means this sticker has no story video yet, so one
                                // is generated; otherwise the cached MP4 is shared directly.
                                if ("".equalsIgnoreCase(currentVideoPath)) {
                                    showGifLoading();
                                    Observable.create(new ObservableOnSubscribe<String>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                            // Uses make16Video instead of makeVideo, which is the
                                            // only difference in how the story video is made
                                            // compared with the post path.
                                            GifStickerVideoMakeHelper.getInstance().make16Video(mStickerModel);
                                            GifStickerVideoMakeHelper.getInstance().addChangeListener(new GifStickerVideoMakeHelper.IvideoMakeDoneListener() {
                                                @Override
                                                public void unityGifVideoRecorderDone(String path) {
                                                    LogUtil.e("shareDialog videoDone" + path);
                                                    File file = new File(path);
                                                    String renameFileName = Environment.getExternalStorageDirectory() + "/" + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/" + mStickerModel.getShow_name() + TimeUtil.getCurrentTime() + ".mp4";
                                                    DevUtil.copyfile(file, new File(renameFileName), false);
                                                    emitter.onNext(renameFileName);
                                                    emitter.onComplete();
                                                    Uri shareVideoUri;
                                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                                        shareVideoUri = Uri.fromFile(new File(renameFileName));
                                                    } else {
                                                        shareVideoUri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(renameFileName));
                                                    }

                                                    // Instagram's documented story intent: the video Uri
                                                    // goes in the data and also in the content_url
                                                    // extra.
                                                    Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                                                    intent.setDataAndType(shareVideoUri, "video/*");
                                                    // Without this flag Instagram could not read the
                                                    // FileProvider content Uri handed to it.
                                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    intent.putExtra("content_url", shareVideoUri);

                                                    Activity activity = getActivity();
                                                    if (activity != null) {

                                                        // resolveActivity checks whether any installed
                                                        // activity accepts the story action before starting
                                                        // it, which avoids an ActivityNotFoundException.
                                                        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                                                            // In this branch the story intent is started with
                                                            // request code 0, and no statistics event or
                                                            // ResumeGifTask is sent.
                                                            activity.startActivityForResult(intent, 0);
                                                        } else {
                                                            LogUtil.e("----------ins story not ready");
                                                            // Fallback when no activity accepts the story
                                                            // action: Instagram is only opened to its launcher
                                                            // screen, and the video is not attached.
                                                            Intent intentflutter = getActivity().getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                                                            if (intentflutter != null) {
                                                                getActivity().startActivityForResult(intentflutter, 1091);
                                                                if (mFromType == 3) {
                                                                    if (mStickerModel.getLock_type() == 4) {
                                                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_ins_story");
                                                                    } else if (mStickerModel.getLock_type() == 3) {
                                                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_ins_story");
                                                                    } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_ins_story");
                                                                    } else {
                                                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_ins_story");
                                                                    }
                                                                } else {
                                                                    if (mStickerModel.getLock_type() == 4) {
                                                                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_ins_story");
                                                                    } else if (mStickerModel.getLock_type() == 3) {
                                                                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_ins_story");
                                                                    } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                                                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_ins_story");
                                                                    } else {
                                                                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_ins_story");
                                                                    }
                                                                }
                                                                // Posted only after the fallback launch succeeds,
                                                                // with "0" as its argument.
                                                                EventBus.getDefault().post(new ResumeGifTask("0"));
                                                            } else {
                                                                // No launch intent exists, so the main-looper
                                                                // handler shows the failure toast and posts
                                                                // ResumeGifTask("0").
                                                                mHandler.sendEmptyMessage(101);
                                                            }

                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<String>() {
                                                @Override
                                                public void accept(String videoPath) throws Exception {
                                                    if (new File(videoPath).exists()) {
                                                        // The path is cached only after the copy is
                                                        // confirmed to exist, so a failed copy leaves the
                                                        // cache empty and the next tap tries again.
                                                        currentVideoPath = videoPath;
                                                        hideGifLoading();
                                                    }

                                                }
                                            });
                                } else {
                                    // Reuses the cached MP4 without regenerating it. If that file
                                    // has since been deleted, the tap does nothing at all, with no
                                    // toast and no new recording.
                                    if (new File(currentVideoPath).exists()) {
                                        Uri shareVideoUri;
                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                            shareVideoUri = Uri.fromFile(new File(currentVideoPath));
                                        } else {
                                            shareVideoUri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(currentVideoPath));
                                        }

                                        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                                        intent.setDataAndType(shareVideoUri, "video/*");
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.putExtra("content_url", shareVideoUri);

                                        if (getActivity() != null) {
                                            // On this path the statistics event is logged before
                                            // the activity is started, whereas the post path logs
                                            // it after.
                                            if (mFromType == 3) {
                                                if (mStickerModel.getLock_type() == 4) {
                                                    DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_ins_story");
                                                } else if (mStickerModel.getLock_type() == 3) {
                                                    DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_ins_story");
                                                } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                                    DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_ins_story");
                                                } else {
                                                    DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_ins_story");
                                                }
                                            } else {
                                                if (mStickerModel.getLock_type() == 4) {
                                                    DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_ins_story");
                                                } else if (mStickerModel.getLock_type() == 3) {
                                                    DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_ins_story");
                                                } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                                    DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_ins_story");
                                                } else {
                                                    DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_ins_story");
                                                }
                                            }

                                            getActivity().startActivityForResult(intent, 1091);
                                        }
                                    }

                                }

                            } else {
                                ToastUtil.showFailToast(getActivity(), getResources().getString(R.string.s_instagram_uninstalled));
                            }
                        }
                    }
                });
        // The messaging share uses a plain click listener with no one-second throttle, so rapid
        // taps can start the intent more than once.
        stickerSnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGifDone) {
                    BemojiDbManager.newInstance(getActivity()).insertOrUpdate(mStickerModel);
                    Uri shareImageUri;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        shareImageUri = Uri.fromFile(new File(mStickerModel.getLocalGifPath()));
                    } else {
                        shareImageUri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(mStickerModel.getLocalGifPath()));
                    }
                    Intent smsIntent = new Intent(Intent.ACTION_SEND);
                    smsIntent.setPackage(DevUtil.getMsmPack());
                    smsIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                    // sms_body carries the share text string alongside the GIF attachment.
                    smsIntent.putExtra("sms_body", getResources().getString(R.string.s_share_stk));
                    smsIntent.setType("image/*");
                    if (getActivity() != null) {
                        if (mFromType == 3) {
                            if (mStickerModel.getLock_type() == 4) {
                                DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_sms");
                            } else if (mStickerModel.getLock_type() == 3) {
                                DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_sms");
                            } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_sms");
                            } else {
                                DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_sms");
                            }
                        } else {
                            if (mStickerModel.getLock_type() == 4) {
                                DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_sms");
                            } else if (mStickerModel.getLock_type() == 3) {
                                DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_sms");
                            } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_sms");
                            } else {
                                DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_sms");
                            }
                        }

                        // Request code 1091 is also used by the Instagram post and cached-story
                        // paths, so the activity cannot tell these results apart by code.
                        getActivity().startActivityForResult(smsIntent, 1091);
                    }
                }
            }
        });
        // Logs no statistics and does not touch the database; it only opens
        // SaveStickerBottomDialog with the same four values newInstance stored.
        RxView.clicks(stickerSms)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (isGifDone) {
                            LogUtil.e("share dialog patn:" + currentVideoPath);
                            // getFragmentManager() is the platform manager that also holds this
                            // fragment, so the save dialog is shown alongside the share screen.
                            SaveStickerBottomDialog.newInstance(mStickerModel, mUserId, mType, mFromType).show(getFragmentManager(), "SaveBottomDialog");
                        }
                    }
                });
        // Generic share: logs the "action_more" event, stores the sticker, then asks
        // BooMojiUtils.shareFile to share the GIF as image/gif.
        RxView.clicks(saveButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (isGifDone) {
                            if (getActivity() != null) {
                                if (mFromType == 3) {
                                    if (mStickerModel.getLock_type() == 4) {
                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_more");
                                    } else if (mStickerModel.getLock_type() == 3) {
                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_more");
                                    } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_more");
                                    } else {
                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_more");
                                    }
                                } else {
                                    if (mStickerModel.getLock_type() == 4) {
                                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_more");
                                    } else if (mStickerModel.getLock_type() == 3) {
                                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_more");
                                    } else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7) {
                                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_more");
                                    } else {
                                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_more");
                                    }
                                }
                                // Here the database write comes after the statistics call, while
                                // the other handlers write before sharing.
                                BemojiDbManager.newInstance(getActivity()).insertOrUpdate(mStickerModel);
                                BooMojiUtils.shareFile(getActivity(), "image/gif", mStickerModel.getLocalGifPath(), Constant.APP);
                            }
                        }

                    }
                });
    }

    /**
     * Removes this fragment and tells HomeActivity that the share screen has closed; it is safe to
     * call when the fragment is already detached.
     */
    private void dismiss() {
        if (getActivity() != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, as can happen when dismiss runs from an EventBus event, where a
            // normal commit would throw IllegalStateException.
            getActivity().getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // Only HomeActivity tracks whether the share screen is showing; other host activities are
        // left alone.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setShareDialogShow(false);
        }
    }

    /**
     * Either shows an existing GIF at once or starts generating one. Both routes end in showGif
     * followed by setting isGifDone, which is what makes the share buttons work.
     */
    private void showGifView() {

        // Both null and empty count as "no GIF yet"; equalsIgnoreCase against "" is just an
        // emptiness test.
        if (mStickerModel.getLocalGifPath() != null && !mStickerModel.getLocalGifPath().equalsIgnoreCase("")) {
            showGif(mStickerModel.getLocalGifPath());
            isGifDone = true;
        } else {

            // A looping loading animation fills the preview until the generated GIF replaces it.
            BooMojiUtils.loadRefreshLoading(BooMojiApplication.mContext, ivShowPic, R.raw.loading_gray);
            // Registered before makeGif starts, so a completion reported during that call still
            // reaches this listener.
            GifStickerMakeHelper.getInstance().addChangeListener(new GifStickerMakeHelper.IGifMakeDoneListener() {
                @Override
                public void unityGifRecorderDone(final String path) {

                    // The completion may arrive off the main thread, so the view update and the
                    // flag change are posted to the main thread together.
                    RxUtil.doOnMain(new Runnable() {
                        @Override
                        public void run() {
                            showGif(path);
                            isGifDone = true;
                        }
                    });
                }

            });
            GifStickerMakeHelper.getInstance().makeGif(mStickerModel);
        }
    }

    /**
     * Plays the GIF through a Fresco controller and records its path on the shared model, so later
     * shares and database writes use the generated file.
     */
    private void showGif(String mPath) {

        Uri uri = Uri.fromFile(new File(mPath));

        // Passing the old controller lets Fresco reuse it instead of building a new hierarchy;
        // autoplay starts the animation as soon as it has loaded.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(ivShowPic.getController())
                .setAutoPlayAnimations(true)
                .build();
        ivShowPic.setController(controller);
        // Writing the path back means a later newInstance for the same model finds the GIF and
        // skips generation.
        mStickerModel.setLocalGifPath(mPath);
    }

    /**
     * Public helper that shares any GIF path when the fragment is attached; it logs no statistics
     * and does not touch the database.
     */
    public void share(String mPath) {
        if (getActivity() != null) {
            BooMojiUtils.shareFile(getActivity(), "image/gif", mPath, Constant.APP);
        }
    }

    /**
     * Builds a new LoadingGif each time and replaces whatever the overlay held, so a repeated call
     * does not stack loading views.
     */
    private void showGifLoading() {
        isShowLoadingView = true;
        mLoadingGif = new LoadingGif(BooMojiApplication.getAppContext());
        mLoadingGif.textLoading();
        mLoadingGif.setText(getResources().getString(R.string.s_share_wait));
        rlLoadingVideo.removeAllViews();
        rlLoadingVideo.addView(mLoadingGif);
        // The empty listener makes the overlay clickable, so taps are absorbed there instead of
        // reaching the share buttons underneath while a video is being made.
        rlLoadingVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rlLoadingVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Always clears the flag, but hides the overlay only if a loading view exists. A second call
     * therefore does nothing more, because the first call nulls mLoadingGif.
     */
    private void hideGifLoading() {
        isShowLoadingView = false;
        if (mLoadingGif != null) {
            mLoadingGif.stopAnim();
            mLoadingGif = null;
            rlLoadingVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Leaving the screen while a video is still being made, for example when the shared video app
     * comes to the front, cancels the work and clears the overlay.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("shareDialog == onpause");

        // The stop is delayed one second through a Handler on the current thread's looper, which
        // is the main thread here. The overlay, by contrast, is hidden at once.
        if (isShowLoadingView) {
            // 视频还没有录制完成,先结束视频的进程
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GifStickerVideoMakeHelper.getInstance().stopVideoRecorder();
                    LogUtil.e("-----------recording  stop");
                }
            }, 1000);
            // hide loading view
            isShowLoadingView = false;
            // Also nulls mLoadingGif, so the consumer's later hideGifLoading call finds nothing to
            // do.
            hideGifLoading();

        }
    }

    /**
     * Returns false for a null or empty name and for any package the package manager does not
     * know.
     */
    private boolean isPkgInstalled(Context context, String pkgName) {
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // and the catch turns that into false.
            return context.getPackageManager().getApplicationInfo(pkgName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
