/*
 * Shows a finished photo whose file path comes from the launching intent, and offers five share
 * actions: a story intent, a post through a chooser, an SMS app, saving a copy to external
 * storage, and a generic share sheet. onCreate binds the views and reads the saved filter, frame
 * and background JSON from preferences. initView then sizes the preview box from the photo's
 * ratio, decodes the bitmap on an I/O thread through LoadPic, and fills the horizontal share row.
 * Share taps reach GoogleShare through the adapter listener, gated by isonclick (cleared by
 * mHandler 500 ms later) and by isSavePhoto, which stays false until decoding completes. saveDipp
 * logs analytics for each share, and onResume loads a native ad unless a subscription flag is set.
 */
package com.telmetia.boomoji.photo.edit.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.IAdsTrace;
import com.telmetia.boomoji.ads.NxAdLoader;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.share.adapter.SharePhotoAdapter;
import com.telmetia.boomoji.discover.share.bean.BoomojiShareInfo;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.ScrollLinearLayoutManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackground;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFilter;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrame;
import com.telmetia.boomoji.subscription.dialog.BemojiRateDialog;
import com.telmetia.boomoji.util.generalutils.BooMojiUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.ProviderUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.video.widget.CustomVideoView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.reflect.TypeToken;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public class BemojiShareSubPhotoActivity extends BaseActivityLogin {
    /**
     * Intent extra key for the path of the image file; initView reads it into meidoPath, which
     * every decode, share and save step then uses.
     */
    public static String MEDIA_PATH = "home_media_path";
    @BindView(R.id.emptyview)
    RelativeLayout emptyview;
    @BindView(R.id.sdv_photoloading)
    SimpleDraweeView sdv_loading;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.recycle_share)
    RecyclerView recycleShare;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.video_view)
    CustomVideoView mVideoView;
    @BindView(R.id.rel_video)
    RelativeLayout relVideo;
    public static final String FROM_CAMERA = "camera";
    @BindView(R.id.nac_btn_back)
    Button nacBtnBack;
    @BindView(R.id.nav_tv_title2)
    TextView navTvTitle2;
    @BindView(R.id.top_title)
    RelativeLayout topTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    private String meidoPath;
    private String mediaType;
    @BindView(R.id.rel_boomoji_share)
    RelativeLayout relBoomojiShare;
    /**
     * Start as the display's pixel size. The layout listener in onCreate then overwrites them, and
     * initDataBig divides them by relVideo's size to get the zoom factor.
     */
    private int width;
    private int height;
    /**
     * Compared with 16/9 in initDataBig and initDatasmall to choose between a horizontal and a
     * vertical slide for the zoom; it is 0 until onCreate computes it.
     */
    private float screenRatio = 0;
    private SharePhotoAdapter mSharePhotoAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up; views
        // inflated earlier would keep the previous theme.
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_photobooth_share);
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // inflated layout; every bound field used below depends on it.
        ButterKnife.bind(this);
        // Adds this activity to the shared CacheActivity list only once, even if onCreate runs for
        // an instance already in the list; the close button later goes through
        // CacheActivity.finishActivity.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        //窗口高度
        height = dm.heightPixels;
        // The listener is never removed, so every layout pass overwrites width and height with
        // the measured size of rel_boomoji_share. initDataBig reads whichever values the last pass
        // left.
        relBoomojiShare.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        width = relBoomojiShare.getMeasuredWidth();
                        height = relBoomojiShare.getMeasuredHeight();
                    }
                });
        // This ratio uses the display size read just above. The layout listener only fires after
        // onCreate returns, so screenRatio stays the full-screen height/width, e.g. 2340 / 1080 ≈
        // 2.17, and never the measured size of rel_boomoji_share.
        screenRatio = (float) height / (float) width;
        // Each of these preferences holds either an empty string or a JSON object; saveDipp skips
        // the empty ones and parses the rest into the filter, frame or background type.
        photoFilter = PreferenceManager.getInstance().getPhotoFilter();
        photoFrame = PreferenceManager.getInstance().getPhotoFrame();
        photoBackground = PreferenceManager.getInstance().getPhotoBackground();
        setSwipeBackEnable(false);
        // Color.argb(50, 0, 0, 0) is black at alpha 50 of 255, roughly 20 percent opacity, behind
        // the status bar.
        showStatusBar(Color.argb(50, 0, 0, 0));
        // initView runs last because it touches bound views and reads the intent; it runs only
        // once per activity instance.
        initView();


    }

    /**
     * Reads the intent extras, sizes the preview, starts the loading animation and the background
     * decode, and builds the share row.
     */
    private void initView() {
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button goes through CacheActivity and sets no result, unlike the
                // toolbar back button and onBackPressed, which both report RESULT_OK first.
                CacheActivity.finishActivity();
            }
        });
        navTvTitle2.setText(getResources().getString(R.string.s_common_share));
        Intent intent = getIntent();
        meidoPath = intent.getStringExtra(BemojiShareSubPhotoActivity.MEDIA_PATH);
        // The detail extra is the photo's PhotoDbDetailInfo as JSON. When it is missing or empty,
        // photoDbDetailInfo stays null and relVideo keeps the size from the layout file.
        String detailInfo = intent.getStringExtra("photoDbDetailInfo");
        if (detailInfo != null && !detailInfo.equals("")) {
            // The anonymous TypeToken subclass carries the full target type to the JSON parser at
            // runtime.
            photoDbDetailInfo = JSONUtils.fromJson(detailInfo, new TypeToken<PhotoDbDetailInfo>() {
            });
            LogUtil.d("photoTitleModel==BemojiSelectPhotoActivity=" + photoDbDetailInfo.getRes_name());
            initPhotoView(photoDbDetailInfo);
        }
        mediaType = ".png";
        mVideoView.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse("res://"
                + BooMojiApplication.getAppContext().getPackageName()
                + "/" + R.drawable.gif_loading_common);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .build();
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();
        sdv_loading.setController(draweeController);
        // LoadPic clears isSavePhoto synchronously before any work is scheduled, so a share tap
        // that lands before the decode completes is ignored by GoogleShare.
        LoadPic();
        // Tapping the preview opens the full-screen photo screen with the path and the detail info
        // re-serialized to JSON. It shares the 500 ms isonclick latch with the share buttons, so a
        // quick double tap opens the screen only once.
        relVideo.setOnClickListener(view -> {
            if (isonclick) {
                return;
            }
            isonclick = true;
            mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
            String detailJson = com.alibaba.fastjson.JSON.toJSONString(photoDbDetailInfo);
            PageJumpUtil.jumpPhotoScreenActivity(this, meidoPath, detailJson);
        });
        // Lays the share buttons out in a single horizontal row.
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleShare.setLayoutManager(layoutManager);
        mSharePhotoAdapter = new SharePhotoAdapter(BemojiShareSubPhotoActivity.this);
        // The click listener is registered on the adapter before the adapter is attached and
        // before any data is set.
        initInterFace();
        recycleShare.setAdapter(mSharePhotoAdapter);
        // Fixed size tells RecyclerView that changes to the adapter content never change its own
        // size, so it can skip a full relayout.
        recycleShare.setHasFixedSize(true);
        recycleShare.setNestedScrollingEnabled(false);
        recycleShare.setFocusable(false);
        // The five entries, with openType 0 to 4, map one to one onto the cases of GoogleShare:
        // story, post, SMS, save and generic share. All five carry the same "ins" shareDes text.
        List<BoomojiShareInfo> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            BoomojiShareInfo info = new BoomojiShareInfo();
            info.setShareDes("ins");
            info.setOpenType(i);
            list.add(info);
        }
        mSharePhotoAdapter.setData(list);


    }

    /**
     * Sets relVideo's size and top margin from the photo's ratio, which is width over height, and
     * the stored screen width. When any frame is saved in preferences, the ratio is ignored and
     * the box is a square 70 percent of the screen width. For example, a 1080 px screen gives 756
     * by 756 px, placed 100 dp below the top and centred horizontally.
     */
    private void initPhotoView(PhotoDbDetailInfo photoDbDetailInfo) {
        if (!PreferenceManager.getInstance().getPhotoFrame().equalsIgnoreCase("")) {
            // These locals shadow the width and height fields, which this method leaves unchanged.
            int width = (int) (0.7 * BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH));
            int height = width;
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
            params1.setMargins(0, DevUtil.dip2px(this, 100), 0, 0);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relVideo.setLayoutParams(params1);
        } else {
            LogUtil.d("分享界面的适配比率====" + photoDbDetailInfo.getRatio());
            // A ratio of exactly 1 gets the same 70 percent square as the frame case.
            if (photoDbDetailInfo.getRatio() == 1) {
                int width = (int) (0.7 * BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH));
                int height = width;
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
                params1.setMargins(0, DevUtil.dip2px(this, 100), 0, 0);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relVideo.setLayoutParams(params1);
            } else if (photoDbDetailInfo.getRatio() == 1.33333) {
                int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                int height = (int) (width / photoDbDetailInfo.getRatio());
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
                params1.setMargins(0, DevUtil.dip2px(this, 100), 0, 0);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relVideo.setLayoutParams(params1);
            } else if (photoDbDetailInfo.getRatio() == 0.75) {
                int width = (int) (0.7 * BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH));
                int height = (int) (width / photoDbDetailInfo.getRatio());
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
                params1.setMargins(0, DevUtil.dip2px(this, 100), 0, 0);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relVideo.setLayoutParams(params1);
            } else if (photoDbDetailInfo.getRatio() == 0.5625) {
                int width = (int) (0.5 * BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH));
                int height = (int) (width / photoDbDetailInfo.getRatio());
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params1.setMargins(0, DevUtil.dip2px(this, 130), 0, DevUtil.dip2px(this, 0));
                relVideo.setLayoutParams(params1);
            } else if (photoDbDetailInfo.getRatio() == 1.77777) {
                int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                int height = (int) (width / 1.77777);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
                params1.setMargins(0, DevUtil.dip2px(this, 100), 0, 0);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relVideo.setLayoutParams(params1);
            }
        }
    }

    /**
     * Forwards each click in the share row, with the item's openType, to GoogleShare.
     */
    private void initInterFace() {
        mSharePhotoAdapter.addISharePhotoListener(new SharePhotoAdapter.ISharePhotoListener() {
            @Override
            public void onShareClick(int opentype) {
                GoogleShare(opentype);
            }
        });
    }

    /**
     * Zooms the given view over 200 ms. It scales uniformly by scaley from a pivot at its top
     * centre and shifts it by minus its current x or y, which moves its layout origin to the
     * parent's edge. When screenRatio is below 16/9 the scale fits the width and only the x shift
     * plays; otherwise it fits the height and only the y shift plays. For example, width 1080 over
     * a 756 px wide box gives 1080 / 756 ≈ 1.43. isanim is true while the animation runs, and
     * isbig becomes true at the end.
     */
    private void initDataBig(View viewHead) {
        left = viewHead.getX();
        top = viewHead.getY();
        scaley = (float) height / (float) relVideo.getHeight();
        if (screenRatio < 16.0f / 9.0f) {
            scaley = (float) width / (float) relVideo.getWidth();
        } else {
            scaley = (float) height / (float) relVideo.getHeight();
        }

        // Both translations are built, but only one is added to the set below, chosen by the same
        // screenRatio test.
        ObjectAnimator transY = ObjectAnimator.ofFloat(viewHead, "translationY", 0, -top).setDuration(200);
        ObjectAnimator transX = ObjectAnimator.ofFloat(viewHead, "translationX", 0, -left).setDuration(200);
        ObjectAnimator scaleBigX = ObjectAnimator.ofFloat(viewHead, "scaleX", 1, scaley).setDuration(200);
        ObjectAnimator scaleBigY = ObjectAnimator.ofFloat(viewHead, "scaleY", 1, scaley).setDuration(200);
        // With the pivot at the top centre, scaling grows the view equally to the left and right,
        // and only downward.
        PivotX = viewHead.getWidth() / 2;
        viewHead.setPivotX(PivotX);
        viewHead.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        if (screenRatio < 16.0f / 9.0f) {
            set.playTogether(transX, scaleBigX, scaleBigY);
        } else {
            set.playTogether(transY, scaleBigX, scaleBigY);
        }
        // The flags this listener sets are what onBackPressed reads to decide between ignoring the
        // key, zooming out and closing.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isanim = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isanim = false;
                isbig = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    /**
     * Reverses the zoom over 200 ms, scaling from scaley back to 1, with the same screenRatio test
     * choosing the x or y animator. It reads the view's current x and y again, so top is now the
     * zoomed position, and it sets the y pivot to -top. It relies on the scaley left by the last
     * initDataBig call; at the end isbig is false, so the next back press closes the activity.
     */
    private void initDatasmall(View viewHead) {
        left = viewHead.getX();
        top = viewHead.getY();
        ObjectAnimator transY = ObjectAnimator.ofFloat(viewHead, "translationY", -top, 0).setDuration(200);
        ObjectAnimator transX = ObjectAnimator.ofFloat(viewHead, "translationX", 0, -left).setDuration(200);
        ObjectAnimator scaleSmallX = ObjectAnimator.ofFloat(viewHead, "scaleX", scaley, 1).setDuration(200);
        ObjectAnimator scaleSmallY = ObjectAnimator.ofFloat(viewHead, "scaleY", scaley, 1).setDuration(200);
        viewHead.setPivotX(viewHead.getWidth() / 2);
        viewHead.setPivotY(-top);
        AnimatorSet set = new AnimatorSet();
        if (screenRatio < 16.0f / 9.0f) {
            set.playTogether(transX, scaleSmallX, scaleSmallY);
        } else {
            set.playTogether(transY, scaleSmallX, scaleSmallY);
        }
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isanim = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isanim = false;
                isbig = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        set.start();
    }

    /**
     * Shared zoom state: left and top hold the view position read at the start of each zoom,
     * scaley is the factor initDatasmall reverses, and PivotX is the last x pivot set.
     */
    float left = 0, top = 0, scaley = 1, PivotX = 0;
    private UnifiedNativeAd nativeAd;
    /**
     * Set true when a zoom-in finishes and false when a zoom-out finishes; while it is true,
     * onBackPressed zooms out instead of closing.
     */
    private boolean isbig = false;
    /**
     * True while either zoom animation runs; onBackPressed ignores the back key until it clears.
     */
    private boolean isanim = false;
    /**
     * False while LoadPic decodes the image, and GoogleShare rejects every share action until
     * onComplete sets it back. A decode error never sets it true again.
     */
    private boolean isSavePhoto = true;

    @Override
    protected void onResume() {
        super.onResume();
        // An ad is requested on every resume, including the return from a share target, and
        // initAds reads the purchase flag again each time.
        initAds();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The toolbar back button reports RESULT_OK before closing, the same as a back press when the
     * preview is not zoomed.
     */
    @OnClick(R.id.nac_btn_back)
    public void onClick() {

        setResult(RESULT_OK);
        closeActivity();

    }


    public void share(String filePath) {
        if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
            waterMaskFile(this, meidoPath);
        }
        BooMojiUtils.shareFile(this, "image/*", filePath, Constant.APP);
    }


    /**
     * Dispatches an openType from the share row: 0 is the story intent, 1 a post through a
     * chooser, 2 the SMS app, 3 a saved copy and 4 the generic share sheet; any other value does
     * nothing. Each case first returns if a tap was accepted less than CLICK_TIME ago or the
     * decode has not finished. It then sets isonclick and posts message 0 to mHandler, which
     * clears the latch 500 ms later. Cases 0 and 1 record analytics inside ShareStory and
     * sharePost; cases 2 to 4 call saveDipp here.
     */
    private void GoogleShare(int type) {
        switch (type) {
            case 0:
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                ShareStory();
                break;
            case 1:
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                sharePost();
                break;
            case 2:
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                saveDipp("action_sms");
                android.net.Uri uri;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    uri = android.net.Uri.fromFile(new File(meidoPath));
                } else {
                    uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(meidoPath));
                }
                Intent sendsms = new Intent("android.intent.action.SEND");
                // setPackage limits the intent to the package that DevUtil.getMsmPack returns, and
                // sms_body carries the message text from resources.
                sendsms.setPackage(DevUtil.getMsmPack());
                sendsms.putExtra("android.intent.extra.STREAM", uri);
                sendsms.putExtra("sms_body", getResources().getString(R.string.s_share_photo));
                sendsms.setType("image/*");
                if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
                    waterMaskFile(this, meidoPath);
                }
                // Request code 1091 marks the share flows whose return can show the one-time rate
                // dialog in onActivityResult.
                startActivityForResult(sendsms, 1091);
                break;
            case 3:
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                saveDipp("action_save");
                // Saving starts no other app, so it does not use request code 1091; save shows the
                // rate dialog itself once the copy is done.
                save(meidoPath, false);
                break;
            case 4:
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                saveDipp("action_more");
                share(meidoPath);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the image to the story-creation action of the package named here. If nothing resolves
     * that action but the app is installed, it launches the app's main screen with request code
     * 1091, and shows a failure toast if no launch intent exists either. The story intent itself
     * uses request code 0, so returning from it never shows the rate dialog. An app that is not
     * installed gets the uninstalled toast instead.
     */
    private void ShareStory() {
        if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
            android.net.Uri uri;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                uri = android.net.Uri.fromFile(new File(meidoPath));
            } else {
                uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(meidoPath));
            }
            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
            intent.setDataAndType(uri, "image/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("content_url", uri);
            if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
                waterMaskFile(this, meidoPath);
            }
            saveDipp("action_ins_story");
            // resolveActivity with flags 0 returns null when no activity handles the action, and
            // that is checked before starting so startActivityForResult does not throw
            // ActivityNotFoundException.
            ResolveInfo resInfo = getPackageManager().resolveActivity(intent, 0);
            if (resInfo != null) {
                startActivityForResult(intent, 0);
            } else {
                LogUtil.e("----------ins story not ready");
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                if (launchIntent != null) {
                    startActivityForResult(launchIntent, 1091);
                } else {
                    ToastUtil.showFailToast(this, getResources().getString(R.string.s_share_failed));
                }
            }
        } else {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_instagram_uninstalled));
        }
    }

    /**
     * Sends the image with ACTION_SEND limited to the same package, wrapped in a chooser with an
     * empty title and request code 1091. Analytics are recorded before the URI is built, and an
     * app that is not installed gets a toast instead.
     */
    private void sharePost() {
        if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
            saveDipp("action_ins_post");
            android.net.Uri uri;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                uri = android.net.Uri.fromFile(new File(meidoPath));
            } else {
                uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(meidoPath));
            }
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setPackage("com.instagram.android");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.setType("image/*");
            if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
                waterMaskFile(this, meidoPath);
            }
            startActivityForResult(Intent.createChooser(shareIntent, ""), 1091);
        } else {
            ToastUtil.showFailToast(this, getResources().getString(R.string.s_instagram_uninstalled));
        }
    }


    // 检查一个app是否安装
    private boolean isPkgInstalled(Context context, String pkgName) {
        // A null or empty package name returns false at once. getApplicationInfo throws
        // NameNotFoundException for a package that is not installed, and that exception maps to
        // false.
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        try {
            return context.getPackageManager().getApplicationInfo(pkgName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * On an I/O thread, copies the file at path into a folder named by the s_boomoji string under
     * external storage, then shows a saved message on the main thread. A null path or a missing
     * file returns at once with no message to the user.
     */
    @SuppressLint("CheckResult")
    public void save(String path, boolean isVideo) {

        if (path == null || !new File(path).exists()) {
            return;
        }


        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                File resultFile = new File(path);
                // The file name is the text from TimeUtil.getCurrentTime() followed by .png,
                // giving <external root>/<s_boomoji text>/<time>.png.
                String savePath = Environment.getExternalStorageDirectory() + "/" + BooMojiApplication
                        .getInstance().getResources().getString(R.string.s_boomoji) + "/" + TimeUtil.getCurrentTime()
                        + ".png";
                File file = new File(savePath);
                DevUtil.copyfile(resultFile, file, false);
                // The watermark call runs on the new copy at savePath, not on the source file.
                if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
                    BemojiShareSubPhotoActivity.this.waterMaskFile(BemojiShareSubPhotoActivity.this, savePath);
                }
                DevUtil.scanFile(BooMojiApplication.getAppContext(), savePath);
                return savePath;
            }
        }).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            // Runs on the main thread, so it can show the message and the dialog. A false
            // getFirstShareRate shows the rate dialog, and setting it true stops both this branch
            // and onActivityResult from showing it again.
            @Override
            public void accept(String s) {
                DevUtil.showInfo(BemojiShareSubPhotoActivity.this, BemojiShareSubPhotoActivity.this.getResources().getString(R.string.s_common_saved));
                if (!PreferenceManager.getInstance().getFirstShareRate()) {
                    BemojiRateDialog.newInstance("new_photo").show(getFragmentManager(), "OK");
                    PreferenceManager.getInstance().setFirstShareRate(true);
                }
                LogUtil.e("--------save");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.d("save error:" + throwable.getMessage());
            }
        });
    }


    /**
     * Swallows the key while a zoom animation runs, zooms relVideo out when it is zoomed, and
     * otherwise reports RESULT_OK and closes. From the zoomed state it therefore takes two presses
     * to leave.
     */
    @Override
    public void onBackPressed() {
        if (isanim) {
            return;
        }
        if (isbig) {
            initDatasmall(relVideo);
        } else {
            setResult(RESULT_OK);
            closeActivity();
        }
    }

    /**
     * Clears the ImageView before recycling, so it never draws a recycled bitmap, which throws at
     * draw time. The isRecycled check keeps the bitmap from being recycled twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ivPhoto != null && bitmap != null && !bitmap.isRecycled()) {
            ivPhoto.setImageBitmap(null);
            bitmap.recycle();
            bitmap = null;
        }

    }

    /**
     * Reads the video's height and width from metadata, with a default of 16/9. If height / width
     * exceeds 16/9 that value is returned, otherwise width / height. For example, 1080 wide by
     * 2340 high gives about 2.17, while 1920 wide by 1080 high gives 1920 / 1080 ≈ 1.78. Missing
     * metadata or any exception, such as from an unreadable path, leaves the default.
     */
    private float getVideoAspectRatio(String path) {
        float ratio = (float) 16 / (float) 9;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(path);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); //视频高度
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);  //视频宽度
            if (height != null && width != null) {
                ratio = Float.valueOf(height) / Float.valueOf(width) > (float) 16 / (float) 9 ?
                        Float.valueOf(height) / Float.valueOf(width) :
                        Float.valueOf(width) / Float.valueOf(height);
            }
        } catch (Exception e) {
        }
        return ratio;
    }

    /**
     * Written on the I/O thread by LoadPic, shown in ivPhoto, and recycled in onDestroy.
     */
    private Bitmap bitmap;

    /**
     * Decodes meidoPath into a full-size Bitmap on an I/O thread and shows it in ivPhoto on the
     * main thread. isSavePhoto is set true again only in onComplete, which also hides the loading
     * animation. If decodeFile returns null, RxJava 2 rejects the null value and routes a
     * NullPointerException to onError. In that case onComplete never runs, so the spinner stays
     * visible and share actions stay blocked.
     */
    public void LoadPic() {
        isSavePhoto = false;
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                bitmap = BitmapFactory.decodeFile(meidoPath);
                e.onNext(bitmap);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // This parameter shadows the field but holds the same decoded object.
                        ivPhoto.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("onError", "onError");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("onComplete", "onComplete");
                        isSavePhoto = true;
                        sdv_loading.setVisibility(View.INVISIBLE);
                    }
                });
    }


    /**
     * Window in milliseconds after an accepted tap during which further share or preview taps are
     * ignored.
     */
    private final int CLICK_TIME = 500;
    private boolean isonclick = false;

    /**
     * Bound to the main looper, so the delayed message clears isonclick on the same thread that
     * reads it in the click handlers. Only message 0 is handled.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isonclick = false;
            }
        }
    };

    /**
     * Any return with request code 1091, whatever the result code, shows the rate dialog once,
     * guarded by the same preference as save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1091) {
            if (!PreferenceManager.getInstance().getFirstShareRate()) {
                BemojiRateDialog.newInstance("new_photo").show(getFragmentManager(), "OK");
                PreferenceManager.getInstance().setFirstShareRate(true);
            }
        }
    }

    FrameLayout photoShareAd;
    /**
     * Container for the native ad; initAds looks it up by id on each call instead of having it
     * bound by ButterKnife.
     */
    private FrameLayout video_share_ad;

    /**
     * With the subscription flag set, the ad container is hidden and no request is made. Otherwise
     * a native ad is requested. onInflate inflates the ad layout, replaces any earlier ad view in
     * the container, shows it and fills it, while onAdFile empties and hides the container. The
     * show and click callbacks do nothing.
     */
    private void initAds() {
        video_share_ad = findViewById(R.id.photo_share_ad);
        if (PreferenceManager.getInstance().getSubPurchase()) {
            video_share_ad.setVisibility(View.INVISIBLE);
        } else {
            //------监听加载ad============
            NxAdLoader.INSTANCE.loadNativeAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new IAdsTrace() {
                @Override
                public void onInflate(@NotNull UnifiedNativeAd unifiedNativeAd) {
                    // Inflating with a null root means the layout's own layout_ attributes are not
                    // applied, so addView gives it the container's default layout params.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.vrfilm_share_ads, null);
                    // Removing earlier children first keeps only the newest ad when a later resume
                    // loads another one.
                    video_share_ad.removeAllViews();
                    video_share_ad.addView(adView);
                    video_share_ad.setVisibility(View.VISIBLE);
                    populateUnifiedNativeAdView(unifiedNativeAd, adView);
                }

                @Override
                public void onAdFile() {
                    video_share_ad.removeAllViews();
                    video_share_ad.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdShow(int i) {

                }

                @Override
                public void onAdClicked(int i) {

                }
            });
        }
    }

    /**
     * Connects the inflated views to the ad's assets (media, headline, icon, advertiser and call
     * to action) and hides text_remove. Optional assets that are null are hidden: the call to
     * action and advertiser use INVISIBLE, which keeps their space, while the icon uses GONE,
     * which collapses it.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        //NativeMediaView
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        TextView productNameTv = (TextView) adView.findViewById(R.id.text_remove);
        productNameTv.setVisibility(View.GONE);
        // FIT_XY stretches the media image to fill the view on both axes, without keeping its
        // aspect ratio.
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setMediaView(mediaView);
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setCallToActionView(adView.findViewById(R.id.text_install));
        //set native ad call to action
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        //set native ad title
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        //set native ad icon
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
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = nativeAd.getVideoController();
        // Register video lifecycle callbacks when the ad has a video asset.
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
     * Parsed from the intent in initView; initPhotoView sizes the preview from its ratio, and
     * saveDipp reads its lock, name and type id.
     */
    private PhotoDbDetailInfo photoDbDetailInfo;
    /**
     * JSON strings read from preferences in onCreate; saveDipp skips any of them that are empty.
     */
    private String photoFilter, photoFrame, photoBackground;


    /**
     * Logs one share event for the photo, then one for each non-empty filter, frame or background,
     * all tagged with openType such as action_sms. The lock value picks the label suffix in the
     * same way each time: 4 gives _sub, 3 or 6 gives _ads, 1 or 7 gives _invite, and any other
     * value gives _free. For example, a photo with lock 6 shared by SMS logs use_photo_ads with
     * action_sms.
     */
    private void saveDipp(String openType) {
        if (photoDbDetailInfo.getLock() == 4) {
            DipperStatisticsHelper.bemojiNewPhotoShare(photoDbDetailInfo.getRes_name(), "use_photo_sub", photoDbDetailInfo.getType_id(), openType);
        } else if (photoDbDetailInfo.getLock() == 3 || photoDbDetailInfo.getLock() == 6) {
            DipperStatisticsHelper.bemojiNewPhotoShare(photoDbDetailInfo.getRes_name(), "use_photo_ads", photoDbDetailInfo.getType_id(), openType);
        } else if (photoDbDetailInfo.getLock() == 1 || photoDbDetailInfo.getLock() == 7) {
            DipperStatisticsHelper.bemojiNewPhotoShare(photoDbDetailInfo.getRes_name(), "use_photo_invite", photoDbDetailInfo.getType_id(), openType);
        } else {
            DipperStatisticsHelper.bemojiNewPhotoShare(photoDbDetailInfo.getRes_name(), "use_photo_free", photoDbDetailInfo.getType_id(), openType);

        }
        // Each stored JSON string is parsed again on every call; nothing is cached between shares.
        if (!photoFilter.equalsIgnoreCase("")) {
            PhotoDbFilter photoDbFilter = JSONUtils.fromJson(photoFilter, new TypeToken<PhotoDbFilter>() {
            });
            if (photoDbFilter.getLock() == 4) {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbFilter.getName(), "photo_filter_sub", openType);
            } else if (photoDbFilter.getLock() == 3 || photoDbFilter.getLock() == 6) {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbFilter.getName(), "photo_filter_ads", openType);
            } else if (photoDbFilter.getLock() == 1 || photoDbFilter.getLock() == 7) {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbFilter.getName(), "photo_filter_invite", openType);
            } else {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbFilter.getName(), "photo_filter_free", openType);

            }
        }
        if (!photoFrame.equalsIgnoreCase("")) {
            PhotoDbFrame photoDbFrame = JSONUtils.fromJson(photoFrame, new TypeToken<PhotoDbFrame>() {
            });
            if (photoDbFrame.getLock() == 4) {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbFrame.getRes_name(), "photo_frame_sub", openType);
            } else if (photoDbFrame.getLock() == 3 || photoDbFrame.getLock() == 6) {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbFrame.getRes_name(), "photo_frame_ads", openType);
            } else if (photoDbFrame.getLock() == 1 || photoDbFrame.getLock() == 7) {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbFrame.getRes_name(), "photo_frame_invite", openType);
            } else {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbFrame.getRes_name(), "photo_frame_free", openType);

            }
        }
        if (!photoBackground.equalsIgnoreCase("")) {
            PhotoDbBackground photoDbBackground = JSONUtils.fromJson(photoBackground, new TypeToken<PhotoDbBackground>() {
            });
            if (photoDbBackground.getLock() == 4) {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbBackground.getRes_name(), "photo_background_sub", openType);
            } else if (photoDbBackground.getLock() == 3 || photoDbBackground.getLock() == 6) {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbBackground.getRes_name(), "photo_background_ads", openType);
            } else if (photoDbBackground.getLock() == 1 || photoDbBackground.getLock() == 7) {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbBackground.getRes_name(), "photo_background_invite", openType);
            } else {
                DipperStatisticsHelper.bemojiNewPhotoBgShare(photoDbBackground.getRes_name(), "photo_background_free", openType);
            }
        }
    }

    private void waterMaskFile(Context context, String path) {

    }
}
