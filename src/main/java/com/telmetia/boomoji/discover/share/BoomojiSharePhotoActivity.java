/*
 * Shows a photo from a file path passed in the intent and shares it five ways: Instagram story,
 * Instagram post, a messaging app, a copy saved to external storage, or the system share flow.
 * onCreate calls initView, which reads the extras, decodes the image off the main thread in
 * LoadPic and fills the horizontal share list whose taps reach shareTo. Every share path is
 * blocked until decoding finishes (isSavePhoto) and by a 500 ms tap lock (isonclick) that mHandler
 * clears. Unless the watermark setting is "1", the image is watermarked before it leaves the app.
 * Analytics depend on the lens JSON, and a rating dialog is shown once across launches.
 */
package com.telmetia.boomoji.discover.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.InsertAdLoader;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.share.adapter.SharePhotoAdapter;
import com.telmetia.boomoji.discover.share.bean.BoomojiShareInfo;
import com.telmetia.boomoji.friend.util.ScrollLinearLayoutManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.subscription.dialog.BemojiRateDialog;
import com.telmetia.boomoji.util.generalutils.BooMojiUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.ProviderUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.util.viewutils.ImageVideoWatermaskManager;
import com.telmetia.boomoji.util.viewutils.ImageWatermarkUtils;
import com.telmetia.boomoji.video.widget.CustomVideoView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public class BoomojiSharePhotoActivity extends BaseActivityLogin {
    @BindView(R.id.nac_btn_back)
    Button nacBtnBack;
    @BindView(R.id.nav_tv_title2)
    TextView navTvTitle2;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.recycle_share)
    RecyclerView recycleShare;
    @BindView(R.id.emptyview)
    RelativeLayout emptyview;
    @BindView(R.id.top_title)
    RelativeLayout topTitle;
    /**
     * MEDIA_PATH is the extra key initView reads for the image file path that every share and save
     * uses.
     */
    public static String MEDIA_PATH = "home_media_path";
    public static String MEDIA_STATUS = "home_media_status";
    public static String PHOTO_TYPE = "from_type";
    @BindView(R.id.rel_boomoji_share)
    RelativeLayout relBoomojiShare;
    /**
     * FROM_CAMERA is both the extra key read into fromActivity and the value that LoadPic and
     * ShareStory compare against. A caller must put "camera" under the key "camera" for those
     * checks to pass, while shareTo and sharePost only test that the extra is non-null.
     */
    public static final String FROM_CAMERA = "camera";

    public static final String FROM_UNITY_GAME = "game_unity";
    /**
     * Shows an animated loading image until LoadPic completes, then is hidden.
     */
    @BindView(R.id.sdv_photoloading)
    SimpleDraweeView sdv_loading;

    /**
     * Preview card that toggles between its laid-out size and an enlarged size when tapped or on
     * back.
     */
    @BindView(R.id.rel_video)
    CardView relVideo;

    /**
     * Raw lens JSON from the CAMERA_LENS extra. It becomes null when the extra is absent.
     */
    private String strCameraLensJson = "";

    /**
     * Static, so it is shared by all instances. It is reset to "" in both onCreate and initView.
     */
    private static String currentVideoPath;

    private static String mUserId;
    private String fromActivity;
    public static final String CAMERA_LENS = "lens";
    /**
     * Parsed lens JSON. It stays null when the extra is missing, empty or not valid JSON, and null
     * sends every share path to the home-camera analytics event instead of the lens event.
     */
    private JSONObject SharejsonObject;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before setContentView so the inflated layout uses it. ButterKnife.bind
        // must follow, because every @BindView field is null until then.
        super.onCreate(savedInstanceState);
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_photo_share);
        ButterKnife.bind(this);
        // screen size, replaced by the share container's size once it is laid out
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // The listener below stays registered and overwrites width and height with the share
        // container's measured size on every layout pass. initDataBig reads them at tap time, so
        // it scales against the container, not the screen.
        ViewTreeObserver ob = relBoomojiShare.getViewTreeObserver();

        ob.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                width = relBoomojiShare.getMeasuredWidth();
                height = relBoomojiShare.getMeasuredHeight();
            }
        });
        // This runs right after the listener is added, before any layout pass, so the ratio comes
        // from the screen metrics above. Example: 1080x2160 gives 2.0, above WIDE_SCREEN_RATIO (about
        // 1.778), so initDataBig will scale by height.
        screenRatio = height / (float) width;
        setSwipeBackEnable(false);
        showStatusBar(Color.argb(50, 0, 0, 0));
        initView();
        // Registers this activity in the shared CacheActivity list at most once. The contains
        // check prevents a duplicate entry if onCreate runs again on the same instance.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        currentVideoPath = "";
    }

    /**
     * Non-null only for users without a subscription purchase. save() uses it to show an
     * interstitial ad, and null makes save() show the "saved" message directly.
     */
    InsertAdLoader insertAdLoader;
    /**
     * Reads the intent extras, starts the loading animation and the bitmap decode, wires the
     * preview tap, and builds the share list. The image is always treated as a PNG, so the video
     * view and the progress bar stay hidden.
     */
    private void initView() {
        //标题
        navTvTitle2.setText(getResources().getString(R.string.s_common_share));
        final Intent intent = getIntent();
        meidoPath = intent.getStringExtra(MEDIA_PATH);
        mediaType = ".png";
        viewProgress.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.VISIBLE);
         fromActivity = intent.getStringExtra(FROM_CAMERA);
         strCameraLensJson = intent.getStringExtra(CAMERA_LENS);
        // Only a non-empty string is parsed. A parse failure is printed and leaves SharejsonObject
        // null.
        if (strCameraLensJson != null && strCameraLensJson.length() > 0) {
            try {
                SharejsonObject = new JSONObject(strCameraLensJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        Uri uri = Uri
                .parse("res://" + BooMojiApplication.getAppContext().getPackageName() + "/" + R.raw.loading_button);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        sdv_loading.setController(controller);
        LoadPic();
        relVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 500 ms lock is taken before the isanim check. A tap during an animation
                // therefore still blocks taps for the next 500 ms, and it also blocks the share
                // buttons, which use the same flag.
                if (isonclick) {
                    return;
                }

                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0,CLICK_TIME);
                if(isanim){
                    return;
                }
                // Toggles on isbig, which is only changed when an animation ends. Two fast taps
                // cannot start both directions, because isonclick and isanim block the second tap.
                if(!isbig){
                    initDataBig(relVideo);
                }else{
                    initDatasmall(relVideo);
                }

            }
        });

        currentVideoPath = "";

        // Horizontal list. Nested scrolling and focus are turned off, so the list neither scrolls
        // with a parent nor takes focus from the rest of the screen.
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleShare.setLayoutManager(linearLayoutManager);
        mSharePhotoAdapter = new SharePhotoAdapter(this);
        initInterFace();
        recycleShare.setAdapter(mSharePhotoAdapter);

        recycleShare.setHasFixedSize(true);
        recycleShare.setNestedScrollingEnabled(false);
        recycleShare.setFocusable(false);
        List<BoomojiShareInfo> listInfo = new ArrayList<>();


        // This makes five entries with openType 0 to 4. They map one to one onto the cases of
        // shareTo, so adding an entry needs a matching case there.
        for (int i = 0; i < 5; i++) {
            BoomojiShareInfo boomojiShareInfo = new BoomojiShareInfo();
            boomojiShareInfo.setShareDes("ins");
            boomojiShareInfo.setOpenType(i);
            listInfo.add(boomojiShareInfo);
        }

        mSharePhotoAdapter.setData(listInfo);
        // The subscription flag is read once, here. A purchase made while this screen is open does
        // not remove the ad loader.
        if(!PreferenceManager.getInstance().getSubPurchase()) {
            insertAdLoader = new InsertAdLoader(this);
        }

    }


    /**
     * These start as the screen size and follow the share container's size after each layout pass.
     * They are the target size for the enlarge scale.
     */
    private int width;
    private int height;

    private float scaleWidth;
    private float scaleHeight;

    /**
     * Height over width, computed once in onCreate. It picks the enlarge axis: below
     * WIDE_SCREEN_RATIO the card scales to fill the width and slides on X, otherwise it fills the
     * height and slides on Y.
     */
    private float screenRatio = 0;
    /**
     * The adapter reports the tapped entry's openType. It is stored in mCurrentType and then sent
     * to shareTo, where the five types map to the five cases.
     */
    private void initInterFace() {
        mSharePhotoAdapter.addISharePhotoListener(new SharePhotoAdapter.ISharePhotoListener() {
            @Override
            public void onShareClick(int TYPE) {
                mCurrentType = TYPE;
                shareTo(TYPE);
            }
        });

    }

    /**
     * Counts LoadPic runs for camera photos. Only the first run emits the bitmap.
     */
    private int index = 0;
    /**
     * Tap lock shared by the preview card and all share cases. It is set on a tap, and mHandler
     * clears it CLICK_TIME (500 ms) later.
     */
    private boolean isonclick = false;
    private final int CLICK_TIME = 500;

    /**
     * isbig is true while the card is enlarged, and isanim is true while an enlarge or shrink
     * animation runs. Both are set only from the animator listeners.
     */
    private boolean isbig = false;
    private boolean isanim = false;
    private int mIndex = 0;
    /**
     * Records the card's current position and grows it in 200 ms so that it fills the container
     * along one axis. The factor is stored in the field scaley, which initDatasmall later uses to
     * shrink the card back.
     */
    private void initDataBig(final View view) {
        left = view.getX();
        top = view.getY();
        scaley = height / (float) relVideo.getHeight();
        //小于16：9
        if(screenRatio<WIDE_SCREEN_RATIO){
            // Example: a container 1080 wide with a 540-wide card gives a factor of 2.0. With the
            // pivot at the card's horizontal center, the card grows evenly to both sides while
            // translationX moves it left by its x offset.
            scaley = width / (float) relVideo.getWidth();
        }else{
            // Example: a container 2000 high with a 1000-high card gives a factor of 2.0. With
            // pivotY at 0 the top edge stays fixed, and translationY lifts that edge to the
            // container top.
            scaley = height / (float) relVideo.getHeight();
        }

        // The local animators named scalex and scaley shadow the field, so "this.scaley" is needed
        // to read the factor computed above.
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", 0, -top).setDuration(200);
        ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX", 0, -left).setDuration(200);
        ObjectAnimator scalex = ObjectAnimator.ofFloat(view, "scaleX", 1f, this.scaley). setDuration(200);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(view, "scaleY", 1f, this.scaley). setDuration(200);
        PivotX=view.getWidth() / 2;
        view.setPivotX(PivotX);
        // A pivot at the top edge makes the card grow downward from its top, so a single Y
        // translation of -top is enough to align it.
        view.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        // Only the translation on the scaling axis is played. The other axis keeps its current
        // translation.
        if(screenRatio<WIDE_SCREEN_RATIO){
            set.playTogether(moveX,scalex, scaley);
        }else{
            set.playTogether(moveY, scalex, scaley);
        }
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
     * Height over width for a 16:9 portrait screen, about 1.778. It is the threshold for the
     * enlarge direction and the fallback result of getVideoAspectRatio.
     */
    private static final float WIDE_SCREEN_RATIO = (16 / (float) 9);

    /**
     * Reverses the enlarge. It scales from the stored this.scaley back to 1 and translates Y from
     * -top back to 0 over 200 ms. It relies on initDataBig having run first, which the isbig check
     * in both callers ensures.
     */
    private void initDatasmall(final View view) {
        left = view.getX();
        top = view.getY();
        // At this point the card may already be translated, so getY includes that translation. The
        // Y animation therefore starts at the negative of the current visual top, not the laid-out
        // one.
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", -top, 0).setDuration(200);
        ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX", 0, -left).setDuration(200);
        ObjectAnimator scalex = ObjectAnimator.ofFloat(view, "scaleX", this.scaley, 1f).setDuration(200);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(view, "scaleY", this.scaley, 1f).setDuration(200);
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(-top);
        AnimatorSet set = new AnimatorSet();

        if(screenRatio<WIDE_SCREEN_RATIO){
            set.playTogether(moveX,scalex, scaley);
        }else{
            set.playTogether(moveY, scalex, scaley);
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
    @Override
    protected void onResume() {
        super.onResume();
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
     * Back button in the title bar. It closes the screen without the enlarge check that
     * onBackPressed makes.
     */
    @OnClick(R.id.nac_btn_back)
    public void onClick() {
        setResult(RESULT_OK);
        closeActivity();
    }

    private String meidoPath;
    private String mediaType;


    /**
     * Watermarks the image file in place unless the watermark setting is "1", then passes the
     * "type" argument as the file to the system share flow. Constant.APP is the request code,
     * which onActivityResult handles.
     */
    public void share(String type) {
        if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
            waterMaskFile(BoomojiSharePhotoActivity.this, meidoPath);
        }
        BooMojiUtils.shareFile(this, "image/*", type, Constant.APP);


    }


    /**
     * Last share type tapped. It is written by the adapter callback.
     */
    private int mCurrentType = -1;

    /**
     * Dispatches one share action by openType: 0 Instagram story, 1 Instagram post, 2 messaging
     * app, 3 save a copy, 4 system share. Every case returns early while the tap lock is held or
     * while the photo is still decoding, and otherwise takes the lock for 500 ms.
     */
    private void shareTo(int TYPE) {
        switch (TYPE) {
            case 0://ins story
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0,CLICK_TIME);
                ShareStory();
                break;
            case 1://ins post
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0,CLICK_TIME);
                sharePost();
                break;
            case 2://mes
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0,CLICK_TIME);
                String shareSMS = "";
                // With lens JSON but no fromActivity, neither the message text nor an analytics
                // event is set, so the message is sent with an empty body.
                if (SharejsonObject != null) {
                    if (fromActivity != null) {
                        try {
                            LogUtil.e("share dialog  ====分享:" + SharejsonObject);
                            shareSMS = getResources().getString(R.string.s_share_lens);
                            // The lens "islock" value picks the analytics label: 4 is "sub", 3 is
                            // "ads", 1 is "invite", and any other value is "free". A missing key
                            // or a missing "name" or "type" key throws JSONException, which is
                            // printed, and no event is sent.
                            if (SharejsonObject.getInt("islock") == 4) {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_sub", SharejsonObject.getString("type") , "action_sms");
                            } else if (SharejsonObject.getInt("islock") == 3) {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_ads", SharejsonObject.getString("type") , "action_sms");
                            } else if (SharejsonObject.getInt("islock") == 1) {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_invite", SharejsonObject.getString("type") , "action_sms");
                            } else {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_free", SharejsonObject.getString("type") , "action_sms");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }else{
                    shareSMS = getResources().getString(R.string.s_share_home);
                    DipperStatisticsHelper.eventShareHomeCamera("action_sms", "photo");
                }
                Uri uri = null;

                if (Build.VERSION.SDK_INT <= 23) {
                    uri = Uri.fromFile(new File(meidoPath));
                } else {
                    uri = FileProvider.getUriForFile(BoomojiSharePhotoActivity.this,
                            ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(meidoPath));
                }

                Intent msgIntent = new Intent(Intent.ACTION_SEND);
                msgIntent.setPackage(DevUtil.getMsmPack());
                msgIntent.putExtra(Intent.EXTRA_STREAM, uri);
                msgIntent.putExtra("sms_body", shareSMS);
                msgIntent.setType("image/*");
                // The watermark is applied after the URI is built but before the activity starts.
                // Both point to the same file, so the receiving app reads the watermarked image.
                if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
                    waterMaskFile(BoomojiSharePhotoActivity.this, meidoPath);
                }
                startActivityForResult(msgIntent, Constant.APP);


                break;

            case 3:
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0,CLICK_TIME);
                // Copies the image rather than moving it. The watermark is applied to the copy, so
                // the working file stays unmarked on this path.
                save(meidoPath, false);

                if (SharejsonObject != null) {
                    if (fromActivity != null) {
                        try {
                            LogUtil.e("share dialog  ====分享:" + SharejsonObject);
                            if (SharejsonObject.getInt("islock") == 4) {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_sub", SharejsonObject.getString("type") , "action_save");
                            } else if (SharejsonObject.getInt("islock") == 3) {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_ads", SharejsonObject.getString("type") , "action_save");
                            } else if (SharejsonObject.getInt("islock") == 1) {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_invite", SharejsonObject.getString("type") , "action_save");
                            } else {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_free", SharejsonObject.getString("type") , "action_save");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    DipperStatisticsHelper.eventShareHomeCamera("action_save", "photo");
                }
                break;

            case 4:
                if (isonclick || !isSavePhoto) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0,CLICK_TIME);
                // meidoPath is passed as the "type" argument of share.
                share(meidoPath);

                if (SharejsonObject != null) {
                    if (fromActivity != null) {
                        try {
                            LogUtil.e("share dialog  ====分享:" + SharejsonObject);
                            if (SharejsonObject.getInt("islock") == 4) {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_sub", SharejsonObject.getString("type") , "action_more");
                            } else if (SharejsonObject.getInt("islock") == 3) {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_ads", SharejsonObject.getString("type") , "action_more");
                            } else if (SharejsonObject.getInt("islock") == 1) {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_invite", SharejsonObject.getString("type") , "action_more");
                            } else {

                                DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                        , "use_s_ar_lens_free", SharejsonObject.getString("type") , "action_more");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    DipperStatisticsHelper.eventShareHomeCamera("action_more", "photo");
                }
                break;

            default:
                break;
        }
    }

    private TimeCount mTimeCount;



    /**
     * Sends the image to Instagram's story composer when Instagram is installed, and shows an
     * "Instagram not installed" message otherwise. When no activity handles the story action, it
     * opens Instagram's launcher screen instead, and if that also fails it shows a share-failed
     * message.
     */
    private void ShareStory() {
        Uri backgroundAssetUri = null;
        if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
            if (Build.VERSION.SDK_INT <= 23) {
                backgroundAssetUri = Uri.fromFile(new File(meidoPath));
            } else {
                backgroundAssetUri = FileProvider.getUriForFile(BoomojiSharePhotoActivity.this,
                        ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(meidoPath));
            }
            // The URI is set both as the intent data and as the "content_url" extra.
            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
            intent.setDataAndType(backgroundAssetUri, "image/*");
            // Grants the receiving app temporary read access to the content URI. Without it the
            // FileProvider URI could not be opened on API 24 and above.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("content_url", backgroundAssetUri);

            if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
                waterMaskFile(BoomojiSharePhotoActivity.this, meidoPath);
            }
            if (getPackageManager().resolveActivity(intent, 0) != null) {
                // Request code 0, while onActivityResult acts only on Constant.APP.
                startActivityForResult(intent, 0);
            } else {
                LogUtil.e("----------ins story not ready");
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                if (launchIntent != null)//null pointer check in case package name was not found
                {
                    startActivityForResult(launchIntent, Constant.APP);
                } else {
                    ToastUtil.showFailToast(BoomojiSharePhotoActivity.this,
                            getResources().getString(R.string.s_share_failed));
                }
            }
            if (SharejsonObject != null) {

                // Unlike the other share paths, the lens event here also requires fromActivity to
                // equal FROM_CAMERA, not just to be non-null.
                if (fromActivity != null && fromActivity.equals(FROM_CAMERA)) {
                    try {
                        LogUtil.e("share dialog  ====分享:" + SharejsonObject);
                        if (SharejsonObject.getInt("islock") == 4) {

                            DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                    , "use_s_ar_lens_sub", SharejsonObject.getString("type") , "action_ins_story");
                        } else if (SharejsonObject.getInt("islock") == 3) {

                            DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                    , "use_s_ar_lens_ads", SharejsonObject.getString("type") , "action_ins_story");
                        } else if (SharejsonObject.getInt("islock") == 1) {

                            DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                    , "use_s_ar_lens_invite", SharejsonObject.getString("type") , "action_ins_story");
                        } else {

                            DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                    , "use_s_ar_lens_free", SharejsonObject.getString("type") , "action_ins_story");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                DipperStatisticsHelper.eventShareHomeCamera("action_ins_story", "photo");
            }
        } else {
            ToastUtil.showFailToast(BoomojiSharePhotoActivity.this, getResources().getString(R.string.s_instagram_uninstalled));
        }


    }

    /**
     * Offers the image to Instagram through ACTION_SEND restricted to Instagram's package and
     * wrapped in a chooser with an empty title. It shows an "Instagram not installed" message when
     * the package is absent.
     */
    private void sharePost() {
        if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {

            Uri uri = null;

            if (Build.VERSION.SDK_INT <= 23) {
                uri = Uri.fromFile(new File(meidoPath));
            } else {
                uri = FileProvider.getUriForFile(BoomojiSharePhotoActivity.this,
                        ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(meidoPath));
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            // On this path the watermark is applied only for lens-camera photos (fromActivity
            // non-null), while the other share paths check only the watermark setting.
            if (fromActivity != null) {
                if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
                    waterMaskFile(BoomojiSharePhotoActivity.this, meidoPath);
                }
            }
            startActivityForResult(Intent.createChooser(shareIntent, ""), Constant.APP);

            if (SharejsonObject != null) {

                if (fromActivity != null) {
                    try {
                        LogUtil.e("share dialog  ====分享:" + SharejsonObject);
                        if (SharejsonObject.getInt("islock") == 4) {

                            DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                    , "use_s_ar_lens_sub", SharejsonObject.getString("type") , "action_ins_post");
                        } else if (SharejsonObject.getInt("islock") == 3) {

                            DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                    , "use_s_ar_lens_ads", SharejsonObject.getString("type") , "action_ins_post");
                        } else if (SharejsonObject.getInt("islock") == 1) {

                            DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                    , "use_s_ar_lens_invite", SharejsonObject.getString("type") , "action_ins_post");
                        } else {

                            DipperStatisticsHelper.enterShareArlensPhoto(SharejsonObject.getString("name")
                                    , "use_s_ar_lens_free", SharejsonObject.getString("type") , "action_ins_post");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                DipperStatisticsHelper.eventShareHomeCamera("action_ins_post", "photo");
            }
        } else {
            ToastUtil.showFailToast(BoomojiSharePhotoActivity.this, getResources().getString(R.string.s_instagram_uninstalled));
        }
    }

    /**
     * Returns false for a null or empty name. Otherwise it asks PackageManager for the application
     * info, and NameNotFoundException means the package is not installed.
     */
    private boolean isPkgInstalled(Context context, String pkgName) {
        if (pkgName == null || "".equals(pkgName)) return false;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * Checks on the calling thread that the file exists and silently does nothing when the path is
     * null or missing. The copy, watermark and media scan then run on an io thread, and the
     * follow-up UI runs on the main thread.
     */
    @SuppressLint("CheckResult")
    public void save(final String path, final boolean imgType) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() {
                        File file = new File(path);
                        // Example: a time string "T" gives the path
                        // external-storage-root/<s_boomoji text>/T.png. Two saves that produce the
                        // same time string write to the same file.
                        String savedImagePath = Environment.getExternalStorageDirectory() + "/" + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji)
                                +  "/" + TimeUtil.getCurrentTime() + ".png";
                        DevUtil.copyfile(file, new File(savedImagePath), false);
                        if (!BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")) {
                            waterMaskFile(BoomojiSharePhotoActivity.this, savedImagePath);
                        }
                        // Asks the media scanner to index the new file so that it appears in
                        // gallery apps.
                        DevUtil.scanFile(BooMojiApplication.getAppContext(), savedImagePath);
                        return savedImagePath;
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String savedImagePath) throws Exception {
                                // The first save across launches shows the "saved" message and a
                                // rating dialog, labeled "ar_lens" for lens photos and
                                // "home_photo" otherwise. It then stores the flag so that later
                                // saves skip the dialog.
                                if (!PreferenceManager.getInstance().getFirstShareRate()) {
                                    DevUtil.showInfo(BoomojiSharePhotoActivity.this, getResources().getString(R.string.s_common_saved));
                                    if (fromActivity != null) {
                                        BemojiRateDialog bemojiRateDialog = BemojiRateDialog.newInstance("ar_lens");
                                        bemojiRateDialog.show(getFragmentManager(), "OK");
                                    } else {
                                        BemojiRateDialog bemojiRateDialog = BemojiRateDialog.newInstance("home_photo");
                                        bemojiRateDialog.show(getFragmentManager(), "OK");
                                    }
                                    PreferenceManager.getInstance().setFirstShareRate(true);
                                }else{

                                    if(insertAdLoader!=null) {
                                        // For users without a subscription, later saves request an
                                        // interstitial ad, and the "saved" message is shown from
                                        // the ad loader's callback instead of right away.
                                        insertAdLoader.loadInsertAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                DevUtil.showInfo(BoomojiSharePhotoActivity.this, getResources().getString(R.string.s_common_saved));

                                                return null;
                                            }
                                        });
                                    }else{
                                        DevUtil.showInfo(BoomojiSharePhotoActivity.this, getResources().getString(R.string.s_common_saved));
                                    }
                                }
                                LogUtil.e("--------save");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtil.d("save error:" + throwable.getMessage());
                            }
                        });
            }
        }

    }



    /**
     * Back is ignored while an animation runs. If the card is enlarged, back shrinks it and stays
     * on the screen, and only a second back sets RESULT_OK and closes.
     */
    @Override
    public void onBackPressed() {
        if(isanim){
            return;
        }

        if(isbig){
            initDatasmall(relVideo);
            return;
        }
        setResult(RESULT_OK);
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ImageView is cleared before recycling the bitmap, so the view never draws a recycled
        // bitmap.
        if (ivPhoto != null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                ivPhoto.setImageBitmap(null);
                bitmap.recycle();
                bitmap = null;
            }
        }
    }


    /**
     * Countdown that drives viewProgress as a percentage of duration and resets it to 0 when
     * finished.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            viewProgress.setProgress(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: with duration 3000 and 1500 ms left, (3000 - 1500) * 100 / 3000 = 50. The
            // math is integer division, so fractions are dropped.
            int progress = (int) (duration - millisUntilFinished) * 100 / duration;
            LogUtil.e("process:::" + progress);
            viewProgress.setProgress(progress);

        }
    }

    @BindView(R.id.view_share_progress)
    ProgressBar viewProgress;


    private int duration;
    /**
     * Full-size bitmap decoded by LoadPic. It is owned here and recycled in onDestroy.
     */
    private Bitmap bitmap;


    /**
     * If height over width is above WIDE_SCREEN_RATIO, it returns that ratio, otherwise width over height.
     * Example: 1080x2340 gives 2.1667, while a 1920-wide by 1080-high source gives 0.5625. It
     * returns WIDE_SCREEN_RATIO when either dimension is missing or anything throws.
     */
    private float getVideoAspectRatio(String savedImagePath) {

        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(savedImagePath);
            String HEIGHT = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String WIDTH = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            if (HEIGHT == null || WIDTH == null) {
                return WIDE_SCREEN_RATIO;
            }
            float ratio = Float.valueOf(HEIGHT) / Float.valueOf(WIDTH);
            if (ratio > WIDE_SCREEN_RATIO) {
                ratio = Float.valueOf(HEIGHT) / Float.valueOf(WIDTH);
            } else {
                ratio = Float.valueOf(WIDTH) / Float.valueOf(HEIGHT);
            }
            return ratio;
        } catch (Exception e) {

            return WIDE_SCREEN_RATIO;
        }
    }

    @BindView(R.id.video_view)
    CustomVideoView mVideoView;


    private int currentPosition;


    private SharePhotoAdapter mSharePhotoAdapter;

    /**
     * Decodes the image file on an io thread and shows it on the main thread. onComplete is the
     * only place that sets isSavePhoto true and hides the loading animation, so the share buttons
     * stay inactive until the decode finishes.
     */
    public void LoadPic() {
        // Cleared before the decode starts, so any share tap before completion returns early.
        isSavePhoto = false;
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    bitmap =
                            BitmapFactory.decodeFile(meidoPath);
                    // For camera photos, only the first run reaches onNext and onComplete. A
                    // second run returns without emitting, leaving the loading animation visible
                    // and isSavePhoto false.
                    if (fromActivity != null && fromActivity.equals(FROM_CAMERA)) {
                        index = index + 1;
                        if (index > 1) {
                            return;
                        }
                    }

                    // A failed decode yields a null bitmap, and RxJava rejects null in onNext. The
                    // observer then sees onError, so onComplete does not run.
                    emitter.onNext(bitmap);
                    emitter.onComplete();

            }
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap picture) {
                        ivPhoto.setImageBitmap(picture);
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
     * Decodes the mask resource and the image at the given path, places the mask at the top-right
     * with zero offsets, and hands the result to saveBitmap under the same path. It then recycles
     * all three bitmaps.
     */
    private void waterMaskFile(Context context, String savedImagePath) {
        Bitmap bitmapmask = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_mask);
        ImageVideoWatermaskManager manager = new ImageVideoWatermaskManager();
        Bitmap source = BitmapFactory.decodeFile(savedImagePath);
        Bitmap bitmap = ImageWatermarkUtils.createWaterMaskRightTop(context, source, bitmapmask, 0, 0);
        manager.saveBitmap(savedImagePath, bitmap);
        source.recycle();
        bitmapmask.recycle();
        bitmap.recycle();

    }


    private String SHARE_INSTAGRAM_POST = "ins_post";
    private String SHARE_INSTAGRAM_STORE = "ins_story";
    private String SHARE_MESSAGE = "message";
    private String SHARE_SAVE = "save";
    private String SHARE_SYSTEM = "system";
    /**
     * After a share launched with request code Constant.APP returns, it shows the one-time rating
     * dialog if it has not yet appeared, then stores the flag. The same flag gates the dialog in
     * save, so only one of the two paths ever shows it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.APP) {
            if (!PreferenceManager.getInstance().getFirstShareRate()) {
                if (fromActivity != null) {
                    BemojiRateDialog bemojiRateDialog = BemojiRateDialog.newInstance("ar_lens");
                    bemojiRateDialog.show(getFragmentManager(), "OK");
                } else {
                    BemojiRateDialog bemojiRateDialog = BemojiRateDialog.newInstance("home_photo");
                    bemojiRateDialog.show(getFragmentManager(), "OK");
                }

                PreferenceManager.getInstance().setFirstShareRate(true);
            }
        }
    }

    /**
     * Starts true and is cleared by LoadPic until its decode completes.
     */
    private boolean isSavePhoto = true;

    /**
     * State shared by the two animations: the card's offset when an animation starts, the enlarge
     * factor, and the horizontal pivot.
     */
    float left=0;
    float top=0;
    float scaley = 1;
    float PivotX = 0;
    /**
     * Runs on the main looper, so clearing isonclick happens on the UI thread, like the taps that
     * set it. Message 0 is posted 500 ms after each accepted tap.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                isonclick = false;
            }
        }
    };
}
