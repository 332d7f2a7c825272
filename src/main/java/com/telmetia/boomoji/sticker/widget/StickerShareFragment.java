/*
 * Shows a finished sticker GIF and offers five share actions for it: an Instagram post, an
 * Instagram story, a messaging send, a child save dialog and a generic share. The sticker, user
 * id, type and crush value live in static fields set by the four-argument newInstance, so every
 * instance reads whatever the last such call stored. onViewCreated first displays the GIF,
 * building it through GifMakeHelper when the model has no local path, and only then sets
 * isGifDone; every button handler does nothing until that flag is true. The two Instagram buttons
 * render an MP4 through GifVideoMakeHelper on an IO thread, copy it to external storage and hand
 * its URI to the Instagram app, while a loading overlay blocks the screen. onPause cancels such a
 * render and removes the fragment, and an EventBus subscription lets other screens close it.
 */
package com.telmetia.boomoji.sticker.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.newsticker.event.ResumeGifTask;
import com.telmetia.boomoji.sticker.tools.GifMakeHelper;
import com.telmetia.boomoji.sticker.tools.GifVideoMakeHelper;
import com.telmetia.boomoji.sticker.tools.HideStickerSaveBus;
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
 * Closed by dismiss, which removes it through the activity's fragment manager, rather than through
 * a dialog API; HomeActivity is told at the same time that the share screen is gone.
 */
public class StickerShareFragment extends Fragment {
    //sticker data
    private static StickerModel mStickerModel;
    /**
     * mType, mUserId and mCrush are not used by this class except to be forwarded, with
     * mStickerModel, to SaveBottomDialog.newInstance.
     */
    private static int mType;
    private static String mUserId;
    private static int mCrush;

    /**
     * Holds the native ad. It is looked up directly rather than bound, is made VISIBLE when an ad
     * inflates, and is made INVISIBLE when loading fails, so its layout space stays reserved.
     */
    private FrameLayout bannerView;

    //自定义实现的带进度的View：LoadingGif
    private LoadingGif mLoadingGif = null;

    /**
     * Bound to the main looper, so the failure toast can be raised from a video-maker callback
     * whose thread is not known here. Only what == 101 is handled; the story flow sends it when
     * Instagram has neither a story activity nor a launch intent.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // 处理分享失败
                    ToastUtil.showFailToast(getActivity(), getResources().getString(R.string.s_share_failed));
                    // Failure also posts ResumeGifTask("0"), the same event the story fallback
                    // posts after a successful launch.
                    EventBus.getDefault().post(new ResumeGifTask("0"));
                    break;
            }
        }
    };

    /**
     * Overlay that hosts the LoadingGif while a share video is being rendered.
     */
    @BindView(R.id.rl_loanding_video)
    RelativeLayout rlLoadingVideo;

    @BindView(R.id.sticker_ins_post)
    AppCompatTextView stickerInsPost;

    @BindView(R.id.sticker_ins_story)
    AppCompatTextView stickerInsStory;

    @BindView(R.id.sticker_snap)
    AppCompatTextView stickerSnap;

    @BindView(R.id.sticker_sms)
    AppCompatTextView stickerSms;

    @BindView(R.id.sticker_save)
    AppCompatTextView saveButton;

    @BindView(R.id.iv_show_pic)
    SimpleDraweeView ivShowPic;
    /**
     * Set only after the preview GIF is displayed and its path is stored in the model; all five
     * button handlers return without any action while it is false.
     */
    private boolean isGifDone;
    /**
     * True from showGifLoading until hideGifLoading; onPause reads it to detect a render in
     * progress and stop the recorder.
     */
    private boolean isShowLoadingView;

    /**
     * Path of the last story video copied to external storage; an empty string means there is none
     * yet. It is static and reset by the four-argument newInstance, and it lets a second story tap
     * reuse the file instead of rendering again. The post button never sets it.
     */
    private static String currentVideoPath;

    /**
     * Stores the arguments in the static fields rather than in the bundle. Only the GIF path goes
     * into the bundle, under "path", and nothing in this class reads it back. Clearing
     * currentVideoPath keeps a new sticker from reusing the previous sticker's story video.
     * stickerModel must be non-null because getLocalGifPath is called on it.
     */
    public static StickerShareFragment newInstance(StickerModel stickerModel, String userId, int type, int crush) {
        mStickerModel = stickerModel;
        mUserId = userId;
        mType = type;
        mCrush = crush;
        currentVideoPath = "";
        Bundle args = new Bundle();
        String gifPath = stickerModel.getLocalGifPath();
        args.putString("path", gifPath);
        StickerShareFragment fragment = new StickerShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves the static fields as the last four-argument call set them; onViewCreated dereferences
     * mStickerModel, so that call must already have happened in this process.
     */
    public static StickerShareFragment newInstance() {
        return new StickerShareFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker_share, container, false);
        // Found by id before ButterKnife binding; the ad callbacks below write to this field.
        bannerView = view.findViewById(R.id.ad_view);
        ButterKnife.bind(this, view);
        // Guarded because EventBus throws when the same subscriber registers twice, and
        // onCreateView can run again for the same instance; onDestroyView unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Constant.HOME_SHARE_RATE_US = 1;
        // The back button and the image_select view both close the fragment in the same way.
        view.findViewById(R.id.nac_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.image_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        InflateAds.INSTANCE.shareIcon(stickerInsPost, R.drawable.share_ins);
        InflateAds.INSTANCE.shareIcon(stickerInsStory, R.drawable.share_ins);
        InflateAds.INSTANCE.shareIcon(stickerSnap, R.drawable.share_message);
        InflateAds.INSTANCE.shareIcon(stickerSms, R.drawable.share_save);
        InflateAds.INSTANCE.shareIcon(saveButton, R.drawable.share_more);
        // When getSubPurchase is true, no ad is requested at all, so bannerView keeps whatever
        // visibility the layout gives it.
        if (!PreferenceManager.getInstance().getSubPurchase())
            NxAdLoader.INSTANCE.loadNativeAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new IAdsTrace() {
                @Override
                public void onInflate(@NotNull UnifiedNativeAd unifiedNativeAd) {
                    // Inflated with no parent so it can be added to bannerView after any earlier
                    // ad view is removed, which keeps at most one ad in the container.
                    UnifiedNativeAdView ad_view = (UnifiedNativeAdView) inflater.inflate(R.layout
                            .sticker_share_ads_dialog, null);

                    bannerView.removeAllViews();
                    bannerView.addView(ad_view);
                    bannerView.setVisibility(View.VISIBLE);
                    // Assets are wired after the view is attached to the container; see
                    // populateUnifiedNativeAdView.
                    populateUnifiedNativeAdView(unifiedNativeAd, ad_view);
                }

                @Override
                public void onAdFile() {
                    bannerView.removeAllViews();
                    bannerView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdClicked(int i) {
                }

                @Override
                public void onAdShow(int i) {
                }
            });

        return view;
    }

    /**
     * Maps each asset view in the inflated ad layout before setNativeAd, which registers the ad
     * with those views. A null call to action or advertiser becomes INVISIBLE and keeps its space,
     * while a null icon becomes GONE.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        TextView textView = adView.findViewById(R.id.text_remove);
        // The remove-ad label in the ad layout is always hidden on this screen.
        textView.setVisibility(View.GONE);
        adView.setCallToActionView(adView.findViewById(R.id.text_install));

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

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

        adView.setNativeAd(nativeAd);
        // The video callback only passes through to the default onVideoEnd, so video ads play with
        // no extra handling here.
        VideoController videoController = nativeAd.getVideoController();
        if (videoController.hasVideoContent()) {
            VideoController.VideoLifecycleCallbacks videoLifecycleCallback = new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            };
            videoController.setVideoLifecycleCallbacks(videoLifecycleCallback);
        }

    }

    /**
     * Runs on the main thread for each posted HideStickerShareBus. It first relays a
     * HideStickerSaveBus to that event's subscribers, then removes this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideDialogEvens(HideStickerShareBus bus) {
        EventBus.getDefault().post(new HideStickerSaveBus());
        dismiss();
    }

    @Override
    public void onDestroyView() {

        // Pairs with the registration in onCreateView; without it, the event bus would keep a
        // reference to this fragment and deliver events after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // It must run before any tap can matter, because it is what eventually sets isGifDone, the
        // flag that gates every button below.
        showGifView();

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap cannot start two renders. This button shares a square video as an Instagram post.
        RxView.clicks(stickerInsPost).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (isGifDone) {

                    // Only the presence of the Instagram package is checked; if it is absent, a
                    // toast is shown and nothing is rendered.
                    if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
                        LogUtil.e("share dialog patn:" + currentVideoPath);
                        // show loading view
                        showGifLoading();
                        // Rendering is subscribed on an IO thread. The type "doubleframe",
                        // compared case-insensitively, selects the double-frame maker, and every
                        // other type uses the single one. The done listener is added after the
                        // render call returns; it emits the copied path to the subscriber and then
                        // builds and starts the share intent itself.
                        Observable.create((ObservableOnSubscribe<String>) e -> {
                            if (mStickerModel.getType().equalsIgnoreCase("doubleframe")) {
                                GifVideoMakeHelper.getInstance().makeDoubleVideo(mStickerModel);
                            } else {
                                GifVideoMakeHelper.getInstance().makeVideo(mStickerModel);
                            }
                            GifVideoMakeHelper.getInstance().addChangeListener(new GifVideoMakeHelper.IvideoMakeDoneListener() {
                                @Override
                                public void unityGifVideoRecorderDone(String path) {
                                    LogUtil.e("shareDialog videoDone" + path);
                                    String newPath = path;
                                    File from = new File(newPath);
                                    // The render output is copied to external storage under the
                                    // s_boomoji folder, named as the show name plus the current
                                    // time plus ".mp4"; the copy, not the original file, is what
                                    // gets shared.
                                    newPath = Environment.getExternalStorageDirectory() + "/"
                                            + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/"
                                            + mStickerModel.getShowName() + TimeUtil.getCurrentTime() + ".mp4";
                                    File to = new File(newPath);
                                    DevUtil.copyfile(from, to, false);
                                    // 发送最后一个元素:完整路径
                                    e.onNext(newPath);
                                    e.onComplete();
                                    // onNext and onComplete have already been sent at this point,
                                    // so the overlay can be hidden on the main thread while this
                                    // callback goes on to build the intent.
                                    Uri uri = null;
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                        uri = Uri.fromFile(new File(newPath));
                                    } else {
                                        uri = FileProvider.getUriForFile(
                                                BooMojiApplication.mContext,
                                                ProviderUtil.getFileProviderName(
                                                        BooMojiApplication.getAppContext()),
                                                new File(newPath));
                                    }

                                    // ACTION_SEND with a video stream is aimed straight at the
                                    // Instagram package, so no chooser is shown.
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setPackage("com.instagram.android");
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.setType("video/*");

                                    // The intent is started only while the fragment is attached;
                                    // if it is detached, the copied file remains but nothing is
                                    // shared or logged.
                                    if (getActivity() != null) {
                                        LogUtil.e("0000000000ssssss" + getActivity());
                                        getActivity().startActivityForResult(intent, 1091);
                                        // Statistics label by lock type: 4 gives
                                        // "use_s_sticker_sub", 3 gives "use_s_sticker_ads", and
                                        // any other value gives "use_s_sticker_free". For example,
                                        // lock type 3 on this button logs ("use_s_sticker_ads",
                                        // type, "action_ins_post"). The same three-way split
                                        // repeats for every share button, with only the action
                                        // name changing.
                                        if (mStickerModel.getLock_type() == 4){
                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                                    "use_s_sticker_sub",mStickerModel.getType(),"action_ins_post");

                                        }else if (mStickerModel.getLock_type() ==3){
                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                                    "use_s_sticker_ads",mStickerModel.getType(),"action_ins_post");
                                        }else {
                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                                    "use_s_sticker_free",mStickerModel.getType(),"action_ins_post");

                                        }
                                    }
                                }
                            });

                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String videoPath) throws Exception {
                                        // The overlay is hidden only if the copied file exists; if
                                        // the copy is missing, the overlay and its flag stay in
                                        // place until onPause clears them.
                                        if (new File(videoPath).exists()) {
                                            // hide loading view
                                            hideGifLoading();
                                        }
                                    }
                                });


                    } else {
                        ToastUtil.showFailToast(getActivity(), getResources().getString(R.string.s_instagram_uninstalled));

                    }

                }

            }
        });

        // Uses the same gating as the post button, but the rendered story video is cached in
        // currentVideoPath, so later taps skip rendering.
        RxView.clicks(stickerInsStory).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                if (isGifDone) {
                    if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
                        LogUtil.e("share dialog patn:" + currentVideoPath);
                        // An empty cached path means no story video exists yet, so one is
                        // rendered. Otherwise the cached file is reused if it still exists; if it
                        // has been deleted, the tap does nothing.
                        if ("".equalsIgnoreCase(currentVideoPath)) {
                            // show loading view
                            showGifLoading();
                            Observable.create((ObservableOnSubscribe<String>) e -> {
                                if (mStickerModel.getType().equalsIgnoreCase("doubleframe")) {
                                    // Story rendering uses the make16 variants rather than the
                                    // post variants; "doubleframe" again picks the double-frame
                                    // one.
                                    GifVideoMakeHelper.getInstance().makeDouble16Video(mStickerModel);
                                } else {
                                    GifVideoMakeHelper.getInstance().make16Video(mStickerModel);
                                }
                                GifVideoMakeHelper.getInstance().addChangeListener(new GifVideoMakeHelper.IvideoMakeDoneListener() {
                                    @Override
                                    public void unityGifVideoRecorderDone(String path) {
                                        LogUtil.e("shareDialog videoDone" + path);
                                        String newPath = path;
                                        File from = new File(newPath);
                                        newPath = Environment.getExternalStorageDirectory() + "/"
                                                + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/"
                                                + mStickerModel.getShowName() + TimeUtil.getCurrentTime() + ".mp4";
                                        File to = new File(newPath);
                                        DevUtil.copyfile(from, to, false);
                                        // 发送最后一个元素:完整路径
                                        e.onNext(newPath);
                                        e.onComplete();
                                        Uri uri = null;
                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                            uri = Uri.fromFile(new File(newPath));
                                        } else {
                                            uri = FileProvider.getUriForFile(
                                                    BooMojiApplication.mContext,
                                                    ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()),
                                                    new File(newPath));
                                        }
                                        // The story action carries the video as the intent data
                                        // with a read grant, and again in the "content_url" extra.
                                        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                                        intent.setDataAndType(uri, "video/*");
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.putExtra("content_url", uri);
                                        Activity activity = getActivity();
                                        if (activity != null) {
                                            // resolveActivity checks whether any activity handles
                                            // the story action. If one does, it is started with
                                            // request code 0, and no statistic is logged in this
                                            // branch.
                                            if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                                                activity.startActivityForResult(intent, 0);
                                            } else {
                                                LogUtil.e("----------ins story not ready");
                                                // Fallback that opens Instagram's launch activity
                                                // instead. Only this path logs the story statistic
                                                // and posts ResumeGifTask("0"); if there is no
                                                // launch intent either, message 101 raises the
                                                // failure toast through mHandler.
                                                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                                                if (launchIntent != null) {
                                                    getActivity().startActivityForResult(launchIntent, 1091);
                                                    if (mStickerModel.getLock_type() == 4){
                                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                                                "use_s_sticker_sub",mStickerModel.getType(),"action_ins_story");

                                                    }else if (mStickerModel.getLock_type() ==3){
                                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                                                "use_s_sticker_ads",mStickerModel.getType(),"action_ins_story");
                                                    }else {
                                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                                                "use_s_sticker_free",mStickerModel.getType(),"action_ins_story");

                                                    }
                                                    EventBus.getDefault().post(new ResumeGifTask("0"));
                                                } else {
                                                    mHandler.sendEmptyMessage(101);
                                                }
                                            }
                                        }
                                    }
                                });


                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String videoPath) throws Exception {
                                            if (new File(videoPath).exists()) {
                                                // The path is cached only after the file is
                                                // confirmed on disk, so a missing copy makes the
                                                // next tap render again.
                                                currentVideoPath = videoPath;
                                                // hide loading view
                                                hideGifLoading();
                                            }
                                        }
                                    });


                        } else {
                            // On the cached path, the statistic is logged before the activity
                            // starts, whether or not a story activity resolves.
                            if (new File(currentVideoPath).exists()) {
                                Uri uri = null;
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                    uri = Uri.fromFile(new File(currentVideoPath));
                                } else {
                                    uri = FileProvider.getUriForFile(
                                            BooMojiApplication.mContext,
                                            ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()),
                                            new File(currentVideoPath));
                                }

                                Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                                intent.setDataAndType(uri, "video/*");
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra("content_url", uri);
                                if (getActivity() != null) {
                                    if (mStickerModel.getLock_type() == 4){
                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                                "use_s_sticker_sub",mStickerModel.getType(),"action_ins_story");

                                    }else if (mStickerModel.getLock_type() ==3){
                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                                "use_s_sticker_ads",mStickerModel.getType(),"action_ins_story");
                                    }else {
                                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                                "use_s_sticker_free",mStickerModel.getType(),"action_ins_story");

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

        RxView.clicks(stickerSnap).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (isGifDone) {
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        // showGif writes this path into the model, so once isGifDone is true it
                        // names the displayed file.
                        uri = Uri.fromFile(new File(mStickerModel.getLocalGifPath()));
                    } else {
                        uri = FileProvider.getUriForFile(
                                BooMojiApplication.mContext,
                                ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()),
                                new File(mStickerModel.getLocalGifPath()));
                    }

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra("sms_body", getResources().getString(R.string.s_share_stk));
                    intent.setPackage(DevUtil.getMsmPack());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/*");
                    if (getActivity() != null) {
                        if (mStickerModel.getLock_type() == 4){
                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                    "use_s_sticker_sub",mStickerModel.getType(),"action_sms");

                        }else if (mStickerModel.getLock_type() ==3){
                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                    "use_s_sticker_ads",mStickerModel.getType(),"action_sms");
                        }else {
                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                    "use_s_sticker_free",mStickerModel.getType(),"action_sms");

                        }
                        getActivity().startActivityForResult(intent, 1091);
                    }
                }
            }
        });

        // This button opens SaveBottomDialog as a child fragment with the four static values; no
        // statistic is logged here.
        RxView.clicks(stickerSms).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (isGifDone) {
                    LogUtil.e("share dialog patn:" + currentVideoPath);
                    SaveBottomDialog.newInstance(mStickerModel,mUserId,mType,mCrush).show(getChildFragmentManager(), "SaveBottomDialog");
                }
            }
        });


        // Logs "action_more" and hands the GIF to BooMojiUtils.shareFile as image/gif; it is also
        // skipped while the fragment is detached.
        RxView.clicks(saveButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (isGifDone && getActivity() != null) {
                    if (mStickerModel.getLock_type() == 4){
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                "use_s_sticker_sub",mStickerModel.getType(),"action_more");

                    }else if (mStickerModel.getLock_type() ==3){
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                "use_s_sticker_ads",mStickerModel.getType(),"action_more");
                    }else {
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),
                                "use_s_sticker_free",mStickerModel.getType(),"action_more");

                    }

                    BooMojiUtils.shareFile(getActivity(), "image/gif", mStickerModel.getLocalGifPath(), Constant.APP);

                }

            }
        });
    }


    /**
     * When the model has no local GIF path (null or empty), a gray loading animation fills the
     * preview, a done listener is registered and the GIF is built. The listener moves to the main
     * thread through RxUtil.doOnMain because it touches the view and isGifDone. When a path is
     * already set, the GIF is shown at once.
     */
    private void showGifView() {
        if (mStickerModel.getLocalGifPath() == null || mStickerModel.getLocalGifPath().equalsIgnoreCase("")) {
            BooMojiUtils.loadRefreshLoading(BooMojiApplication.mContext, ivShowPic, R.raw.loading_gray);
            // register the listener before starting the gif build
            GifMakeHelper.getInstance().addChangeListener(new GifMakeHelper.IGifMakeDoneListener() {
                @Override
                public void unityGifRecorderDone(String path) {
                    RxUtil.doOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // showGif runs before isGifDone is set, so the model already holds the
                            // new path by the time any button can act on it.
                            showGif(path);
                            isGifDone = true;
                        }
                    });
                }

            });
            GifMakeHelper.getInstance().makeGif(mStickerModel);
        } else {
            showGif(mStickerModel.getLocalGifPath());
            isGifDone = true;
        }

    }

    /**
     * Builds a Fresco controller that autoplays the animated file, then writes the path back into
     * the shared static model; the share buttons read the path from the model, not from this
     * method.
     */
    private void showGif(String localGifPath) {

        Uri uri = Uri.fromFile(new File(localGifPath));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        ivShowPic.setController(controller);
        mStickerModel.setLocalGifPath(localGifPath);

    }


    /**
     * Does the same generic share as the last button, but for a path supplied by the caller; it
     * does nothing while the fragment is detached.
     */
    public void share(String path) {
        if (getActivity() != null) {
            BooMojiUtils.shareFile(getActivity(), "image/gif", path, Constant.APP);
        }
    }

    /**
     * Creates a fresh LoadingGif with the waiting text on every call and replaces any earlier
     * overlay content. The empty click listener makes the overlay consume taps, so the buttons
     * underneath cannot be pressed during a render.
     */
    private void showGifLoading() {

        isShowLoadingView = true;
        mLoadingGif = new LoadingGif(BooMojiApplication.getAppContext());
        mLoadingGif.textLoading();
        mLoadingGif.setText(getResources().getString(R.string.s_share_wait));

        rlLoadingVideo.removeAllViews();
        rlLoadingVideo.addView(mLoadingGif);
        rlLoadingVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no -op
            }
        });
        rlLoadingVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Always clears the flag, but only stops and hides the overlay if one was created; a second
     * call therefore only resets the flag.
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
     * Leaving the screen while the render overlay is showing cancels that render. The matching
     * recorder, double-frame or single, is stopped one second later, while the overlay is hidden
     * and the fragment removed at once. new Handler() binds to the calling thread's looper, which
     * is the main thread for onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("shareDialog == onpause");
        if (isShowLoadingView) {
            if (mStickerModel.getType().equalsIgnoreCase("doubleframe")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("-----------recording  stop");
                        GifVideoMakeHelper.getInstance().stopDoubleVideoRecorder();
                    }
                }, 1000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GifVideoMakeHelper.getInstance().stopVideoRecorder();
                        LogUtil.e("-----------recording  stop");

                    }
                }, 1000);
            }
            isShowLoadingView = false;
            hideGifLoading();
            dismiss();
        }
    }

    /**
     * Removes this fragment through the activity's platform fragment manager.
     * commitAllowingStateLoss lets the removal go ahead even after state has been saved, for
     * example when called from onPause. HomeActivity is then told that the share screen is no
     * longer shown.
     */
    private void dismiss() {
        if (getActivity() != null) {
            getActivity().getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setShareDialogShow(false);
        }
    }

    /**
     * 判断应用程序是否安装成功
     *
     * @param context
     * @param packageName
     * @return
     */
    private boolean isPkgInstalled(Context context, String packageName) {
        // A null or empty name counts as not installed without querying the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // getApplicationInfo throws NameNotFoundException for a package that is not present,
            // so that exception is the normal "not installed" result.
            return false;
        }
        return false;
    }

}
