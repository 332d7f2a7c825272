/*
 * Plays a recorded video in a looping preview and offers four actions on it: save to external
 * storage, system share, Instagram story share and live wallpaper. The launching intent supplies
 * the file path, a name and type, an optional lens JSON and an optional VrFilmModel. Whichever of
 * these is present (the lens data when the "camera" extra exists, else the model, else neither)
 * picks the statistics labels and the rating dialog shown after the first save or the Instagram
 * app fallback. A CountDownTimer follows playback to fill two progress bars, and tapping the
 * preview animates the video card between normal and enlarged size. A main-looper Handler
 * re-enables taps one second after each debounced action, and ads are set up on every resume
 * unless a subscription is active.
 */
package com.telmetia.boomoji.video.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.IAdsTrace;
import com.telmetia.boomoji.ads.InsertAdLoader;
import com.telmetia.boomoji.ads.NxAdLoader;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.subscription.dialog.BemojiRateDialog;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.generalutils.BooMojiUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.ProviderUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.video.service.VideoWallPaperService;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;
import com.telmetia.boomoji.video.widget.CustomVideoView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Share screen for a recorded video, containing【Save】、【Share】and【Share to Stories】button
 * Supports video and live wallpaper conversion
 * <p>
 * Using VideoView to loop playback videos
 * and using the progress of time and custom timers bind video playback progress bar
 */
public class BoomojiShareActivity extends BaseActivityLogin {
    /**
     * Action buttons bound by ButterKnife in onCreate; onClick routes stickerSnap to the live
     * wallpaper flow, stickerSInstagram to the story share, stickerSave to saving and stickerShare
     * to the system share sheet.
     */
    @BindView(R.id.sticker_snap)
    AppCompatTextView stickerSnap;
    @BindView(R.id.sticker_s_instagram)
    AppCompatTextView stickerSInstagram;
    @BindView(R.id.sticker_save)
    AppCompatTextView stickerSave;
    @BindView(R.id.sticker_share)
    AppCompatTextView stickerShare;
    /**
     * Progress bar under the normal preview; TimeCount sets it to the elapsed percentage of the
     * clip, and onPause and onStop reset it.
     */
    @BindView(R.id.view_share_progress)
    ProgressBar viewProgress;
    /**
     * Main preview player; its prepared, completion and touch listeners are attached in initView
     * only when the recorded file exists and is non-empty.
     */
    @BindView(R.id.video_view)
    CustomVideoView mVideoView;
    @BindView(R.id.sms_ticker)
    RelativeLayout smsTicker;
    @BindView(R.id.nac_btn_back)
    Button nacBtnBack;
    @BindView(R.id.nav_tv_title2)
    TextView navTvTitle2;
    @BindView(R.id.image_select)
    ImageView imageSelect;
    @BindView(R.id.rel_title)
    LinearLayout relTitle;
    /**
     * Card around the normal preview; onCreate makes it visible, and initDataBig and initDatasmall
     * move and scale it.
     */
    @BindView(R.id.rel_video)
    CardView relVideo;
    /**
     * Second card, hidden in onCreate, yet onResume still starts its player and onBackPressed
     * still runs its shrink animation together with relVideo's.
     */
    @BindView(R.id.rel_height_video)
    CardView relHeightVideo;
    @BindView(R.id.rel_boomoji_share)
    RelativeLayout relBoomojiShare;
    @BindView(R.id.view_share_height_progress)
    ProgressBar viewShareHeightProgress;
    @BindView(R.id.video_height_view)
    CustomVideoView videoHeightView;
    /**
     * Path of the copy written by the Instagram flow. Being static, it is shared by every
     * instance, so onCreate resets it to "" and Save then uses uri until a new copy exists.
     */
    private static String currentVideoPath;
    private static String mUserId;
    /**
     * Recorded video path from the VIRFILM_CONTACT_PATH extra; used for playback, saving, sharing,
     * the Instagram copy and the wallpaper.
     */
    private String uri;
    private String vrFilmName;
    private String VrFilmId;
    private String vrfilmType;
    /**
     * Screen pixels at first, later replaced by the layout listener with the size of
     * relBoomojiShare's parent; the enlarge animation scales the card up to these values.
     */
    private int width;
    private int height;
    /**
     * Screen height divided by width. Below 16/9 (about 1.78) the enlarge fits the card to width
     * and slides it sideways; otherwise it fits to height and slides it up. A 1080x2340 screen
     * gives about 2.17, so it takes the height branch.
     */
    private float screenbl = 0;
    /**
     * Debounce flag set by each accepted tap or click and cleared by mHandler message 0 after
     * CLICK_TIME milliseconds; while it is true, further taps are ignored.
     */
    private boolean isonclick = false;
    private final int CLICK_TIME = 1000;
    /**
     * Running playback timer. onPrepared replaces it, onCompletion restarts it, and onPause
     * cancels it and sets it to null.
     */
    private TimeCount mTimeCount;
    /**
     * Clip length in milliseconds, read in onPrepared; TimeCount uses it as the timer length and
     * as the divisor for the percentage.
     */
    private int duration;
    private int currentPosition;
    /**
     * Lens JSON parsed from the "lens" extra. Its "islock", "name" and "type" keys pick the
     * statistics labels whenever fromActivity is non-null.
     */
    private JSONObject SharejsonObject;
    private VrFilmModel vrFilmModel;
    /**
     * isbig turns true when an enlarge finishes and false when a shrink finishes; isanim is true
     * while any animation set runs and blocks taps and the back key.
     */
    private boolean isbig = false;
    private boolean isanim = false;
    /**
     * Value of the "camera" extra. Being non-null is enough to choose the lens statistics and the
     * "ar_lens" rating dialog.
     */
    private String fromActivity;
    private String strCameraLensJson = "";
    private UnifiedNativeAd nativeAd;
    private FrameLayout video_share_ad;
    /**
     * Created in initAds only for users without a subscription; while it is null, save shows its
     * confirmation straight away instead of loading an interstitial.
     */
    private InsertAdLoader insertAdLoader;

    /**
     * Defaults to "1"; initView sets "double" for type "2" and "single" for any other non-empty
     * type.
     */
    String from = "1";

    /**
     * Geometry shared by the enlarge and shrink animations. A shrink starts from the scaley left
     * by the last enlarge, so a change to how one computes it must be matched in the other.
     */
    float left = 0;
    float top = 0;
    float scaley = 1.0f;
    float PivotX = 0;

    /**
     * Reads the screen size before initView so that width, height and screenbl hold values before
     * any tap can start an animation. The CacheActivity registration is guarded so the same
     * instance is never added twice.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // Float division; for example 2340 / 1080 gives about 2.17, which initDataBig compares
        // with 16/9.
        screenbl = (float) height / width;
        int weight1 = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        int height1 = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_HEIGH);
        LogUtil.d("屏幕的宽高  weight==" + width + "height=== " + height);
        LogUtil.d("屏幕的宽高  width1==" + weight1 + "height1=== " + height1);
        relHeightVideo.setVisibility(View.GONE);
        relVideo.setVisibility(View.VISIBLE);
        // Swipe-back is turned off, so leaving goes only through the back button, the home icon or
        // the back key.
        setSwipeBackEnable(false);
        showStatusBar(Color.argb(50, 0, 0, 0));
        initView();
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        // Clears any copy path left by an earlier instance; without this, Save could pick up
        // another recording's Instagram copy.
        currentVideoPath = "";
    }

    /**
     * Reads the launch extras, then sets up playback, looping and tap handling only when the
     * recorded file exists and has non-zero length; otherwise the preview stays unbound.
     */
    private void initView() {
        vrfilmType = "1";
        navTvTitle2.setText(getResources().getString(R.string.s_common_share));
        imageSelect.setImageResource(R.drawable.share_home2x);
        Intent mIntent = getIntent();
        uri = mIntent.getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH);
        vrFilmName =
                mIntent.getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_NAME);
        VrFilmId =
                mIntent.getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_ID);
        vrfilmType = mIntent.getStringExtra(BoomojiVirfilmActivity.VIRFILM_TYPE);
        vrFilmModel = (VrFilmModel) mIntent.getSerializableExtra("vrfilmData");
        fromActivity = mIntent.getStringExtra("camera");
        strCameraLensJson = mIntent.getStringExtra("lens");

        // Parses only a non-empty string; malformed JSON is just logged and leaves SharejsonObject
        // null.
        if (strCameraLensJson != null && strCameraLensJson.length() > 0) {
            try {
                SharejsonObject = new JSONObject(strCameraLensJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Example: type "2" gives "double" and "1" gives "single"; a null or "" type keeps the
        // default "1".
        if (vrfilmType != null && !vrfilmType.equals("")) {
            from = vrfilmType.equalsIgnoreCase("2") ? "double" : "single";
        }
        //录制的录像在这里播放
        if (new File(uri).exists() && new File(uri).length() > 0) {
            // The MediaController is attached but hidden, so no playback controls appear over the
            // preview.
            MediaController mc = new MediaController(this);
            mc.setVisibility(View.GONE);
            mVideoView.setMediaController(mc);
            mVideoView.setVideoURI(Uri.parse(uri));
            mVideoView.requestFocus();
            // Runs on every layout pass. Whenever the stored width differs from the parent's
            // height, width and height take the parent's measured size, so the enlarge scale
            // targets the container rather than the raw screen.
            relBoomojiShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (width != ((View) relBoomojiShare.getParent()).getHeight()) {
                        width = ((View) relBoomojiShare.getParent()).getWidth();
                        height = ((View) relBoomojiShare.getParent()).getHeight();
                    }
                }
            });

            // Restarting the same player and timer on completion makes the preview loop;
            // CountDownTimer.start counts the full duration again, so the bars refill from 0.
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.start();
                    mTimeCount.start();
                }
            });
            // Registers the prepared listener that starts playback and creates the first timer.
            initData();
            mVideoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Debounce: the first touch blocks further ones until message 0 arrives
                    // CLICK_TIME ms later.
                    if (isonclick) return true;
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                    // On API 24 and up, a tap toggles between enlarged and normal size in place
                    // and is ignored while an animation runs. Older versions open
                    // BoomojiVideoActivity with a shared-element transition named "share" on the
                    // video view.
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        if (!isanim) {
                            if (!isbig) {
                                initDataBig();
                            } else {
                                initDatasmall();
                            }
                        }
                    } else {
                        Intent intent = new Intent(BoomojiShareActivity.this, BoomojiVideoActivity.class);
                        intent.putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH, uri);
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) mVideoView.getContext()
                                , mVideoView, "share").toBundle());
                    }

                    // Returning false leaves the touch unconsumed, so the view's own handling
                    // still sees it.
                    return false;
                }
            });
        }
    }
    /**
     * 小窗口方放
     */
    private void initDataBig() {

        // Enlarges relVideo from its current place. Example: on a 1080x2340 area with a 900x1170
        // card, the ratio is at least 16/9, so scaley = 2340 / 1170 = 2.0 and the card slides up
        // by its y. On a 1200x1920 area with a 600-wide card, the ratio is 1.6, so scaley = 1200 /
        // 600 = 2.0 and it slides left by its x.
        left = relVideo.getX();
        top = relVideo.getY();
        scaley = (float) height / relVideo.getHeight();
        if (screenbl < (float) 16 / 9) {
            scaley = (float) width / relVideo.getWidth();
        } else {
            scaley = (float) height / relVideo.getHeight();
        }
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(relVideo, "translationY", 0f, -top).setDuration(200);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(relVideo, "translationX", 0F, -left).setDuration(200);
        ObjectAnimator animatorW = ObjectAnimator.ofFloat(relVideo, "scaleX", 1F, scaley).setDuration(200);
        ObjectAnimator animatorH = ObjectAnimator.ofFloat(relVideo, "scaleY", 1F, scaley).setDuration(200);

        // The pivot at the horizontal center and top edge makes the card grow downward from its
        // top and equally to both sides.
        PivotX = relVideo.getWidth() / 2;
        relVideo.setPivotX(PivotX);
        relVideo.setPivotY(0);

        // Only one translation plays, picked by the same ratio test as the scale, so the card
        // moves along the axis it is fitted to.
        final AnimatorSet set = new AnimatorSet();
        if (screenbl < (float) 16 / 9) {
            set.playTogether(animatorX, animatorW, animatorH);

        } else {
            set.playTogether(animatorY, animatorW, animatorH);

        }

        // isbig changes only when the animation ends, so the touch handler and back key can never
        // begin a shrink halfway through an enlarge.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isanim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isanim = false;
                isbig = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    /**
     * Same enlarge as initDataBig, applied to relHeightVideo; it writes the same shared left, top,
     * scaley, PivotX, isanim and isbig fields.
     */
    private void initDataHeightBig() {

        left = relHeightVideo.getX();
        top = relHeightVideo.getY();
        scaley = (float) height / relHeightVideo.getHeight();
        if (screenbl < (float) 16 / 9) {
            scaley = (float) width / relHeightVideo.getWidth();
        } else {
            scaley = (float) height / relHeightVideo.getHeight();
        }
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(relHeightVideo, "translationY", 0F, -top).setDuration(200);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(relHeightVideo, "translationX", 0F, -left).setDuration(200);
        ObjectAnimator animatorW = ObjectAnimator.ofFloat(relHeightVideo, "scaleX", 1F, scaley).setDuration(200);
        ObjectAnimator animatorH = ObjectAnimator.ofFloat(relHeightVideo, "scaleY", 1F, scaley).setDuration(200);
        PivotX = relHeightVideo.getWidth() / 2;

        relHeightVideo.setPivotX(PivotX);
        relHeightVideo.setPivotY(0);

        final AnimatorSet set = new AnimatorSet();
        if (screenbl < (float) 16 / 9) {
            set.playTogether(animatorX, animatorW, animatorH);
        } else {
            set.playTogether(animatorY, animatorW, animatorH);
        }
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isanim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isanim = false;
                isbig = true;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();

    }
    /**
     * 动画变小
     */
    private void initDatasmall() {

        // Shrinks relVideo. It reads the card's current x and y into left and top, then scales
        // from the scaley left by the last enlarge back to 1, together with the translation picked
        // by the same ratio test; isbig is cleared when the animation ends.
        left = relVideo.getX();
        top = relVideo.getY();
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(relVideo, "translationY", -top, 0F).setDuration(200);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(relVideo, "translationX", 0F, -left).setDuration(200);
        ObjectAnimator animatorW = ObjectAnimator.ofFloat(relVideo, "scaleX", scaley, 1F).setDuration(200);
        ObjectAnimator animatorH = ObjectAnimator.ofFloat(relVideo, "scaleY", scaley, 1f).setDuration(200);
        relVideo.setPivotX(relVideo.getWidth() / 2);
        // The pivot's y is set to the negative of the card's current y for this animation, unlike
        // the enlarge, which uses the top edge.
        relVideo.setPivotY(-top);

        final AnimatorSet set = new AnimatorSet();
        if (screenbl < (float) 16 / 9) {
            set.playTogether(animatorX, animatorW, animatorH);

        } else {
            set.playTogether(animatorY, animatorW, animatorH);

        }
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isanim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isanim = false;
                isbig = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    /**
     * 动画变小
     */
    private void initHeightDatasmall() {

        // Same shrink for relHeightVideo. onBackPressed runs this together with initDatasmall, so
        // both cards return using the one shared scaley.
        left = relHeightVideo.getX();
        top = relHeightVideo.getY();
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(relHeightVideo, "translationY", -top, 0F).setDuration(200);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(relHeightVideo, "translationX", 0F, -left).setDuration(200);
        ObjectAnimator animatorW = ObjectAnimator.ofFloat(relHeightVideo, "scaleX", scaley, 1F).setDuration(200);
        ObjectAnimator animatorH = ObjectAnimator.ofFloat(relHeightVideo, "scaleY", scaley, 1f).setDuration(200);
        relHeightVideo.setPivotX(relHeightVideo.getWidth() / 2);
        relHeightVideo.setPivotY(-top);

        final AnimatorSet set = new AnimatorSet();
        if (screenbl < (float) 16 / 9) {
            set.playTogether(animatorX, animatorW, animatorH);

        } else {
            set.playTogether(animatorY, animatorW, animatorH);

        }
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isanim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isanim = false;
                isbig = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }


    /**
     * The prepared listener starts playback, reads the duration and cancels any earlier timer
     * before creating a new one, so only one timer updates the bars. With a 50 ms interval, a 6000
     * ms clip gets about 120 ticks.
     */
    private void initData() {
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mVideoView.start();
                currentPosition = mVideoView.getCurrentPosition();
                duration = mVideoView.getDuration();
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                    mTimeCount = null;
                }
                mTimeCount = new TimeCount(duration, 50);
                mTimeCount.start();
            }
        });
    }

    /**
     * Ads are set up again on every resume. A player that is not playing is resumed;
     * VideoView.resume reopens the video, so onPrepared runs again and builds a fresh timer after
     * onPause stopped playback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //初始化广告
        initAds();

        if (!mVideoView.isPlaying()) {
            mVideoView.resume();
            mVideoView.start();
        }
        if (!videoHeightView.isPlaying()) {
            videoHeightView.resume();
            videoHeightView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Stops whichever player is playing. It calls the timer's onFinish directly to zero both bars
     * before cancelling it; since the first block sets mTimeCount to null, the second block's
     * timer cleanup runs only when the first one did not.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
            if (mTimeCount != null) {
                mTimeCount.onFinish();
                mTimeCount.cancel();
                mTimeCount = null;
                viewProgress.setProgress(0);
            }
        }
        if (videoHeightView.isPlaying()) {
            videoHeightView.stopPlayback();
            if (mTimeCount != null) {
                mTimeCount.onFinish();
                mTimeCount.cancel();
                mTimeCount = null;
                viewShareHeightProgress.setProgress(0);
            }

        }

    }

    /**
     * Acts only if a player is still playing after onPause; it then stops it and fills its bar to
     * 100.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
            viewProgress.setProgress(100);
        }
        if (videoHeightView.isPlaying()) {
            videoHeightView.stopPlayback();
            viewShareHeightProgress.setProgress(100);
        }
    }

    /**
     * Each branch uses the same debounce: return while isonclick is set, otherwise set it and post
     * message 0 to clear it after CLICK_TIME ms.
     */
    @OnClick({R.id.nac_btn_back, R.id.image_select, R.id.sticker_s_instagram, R.id.sticker_snap
            , R.id.sticker_share, R.id.sticker_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nac_btn_back:
                if (isonclick) return;
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                // Back button: RESULT_OK goes to the caller before closeActivity.
                setResult(RESULT_OK);
                closeActivity();
                break;
            case R.id.image_select:
                if (isonclick) return;
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                // Home icon: result code 105 lets the caller tell this exit apart from the back
                // button's RESULT_OK.
                setResult(105);
                finish();
                break;
            case R.id.sticker_s_instagram:
                if (isonclick) return;
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                // The story share is tried only when the Instagram package is installed; otherwise
                // a failure toast appears and nothing is copied.
                if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {

                    LogUtil.e("share dialog patn:" + currentVideoPath);
                    // Statistics, the file copy and the intent all run on the io scheduler; only
                    // the emitted path is handled on the main thread.
                    Observable.
                            create(new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(ObservableEmitter<String> e) throws Exception {

                                    if (fromActivity != null) {
                                        try {
                                            LogUtil.e("share dialog  ====分享:" + String.valueOf(SharejsonObject));
                                            // Lens labels by "islock": 4 gives
                                            // "use_s_ar_lens_sub", 3 gives "use_s_ar_lens_ads", 1
                                            // gives "use_s_ar_lens_invite", and any other value
                                            // gives "use_s_ar_lens_free". A missing key throws
                                            // JSONException, which is only logged, and the share
                                            // goes on.
                                            if (SharejsonObject.getInt("islock") == 4) {
                                                DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_sub", SharejsonObject.getString("type"), "action_ins");
                                            } else if (SharejsonObject.getInt("islock") == 3) {
                                                DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_ads", SharejsonObject.getString("type"), "action_ins");
                                            } else if (SharejsonObject.getInt("islock") == 1) {
                                                DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_invite", SharejsonObject.getString("type"), "action_ins");

                                            } else {
                                                DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_free", SharejsonObject.getString("type"), "action_ins");

                                            }

                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (vrFilmModel != null) {
                                        // Model labels by lock type: 4 gives sub, 3 or 5 gives
                                        // ads, 1 or 6 gives invite, and anything else gives free,
                                        // each with the "action_ins" action.
                                        if (vrFilmModel.getLock_type() == 4) {
                                            DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_sub", "video", "action_ins");

                                        } else if (vrFilmModel.getLock_type() == 3 || vrFilmModel.getLock_type() == 5) {
                                            DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_ads", "video", "action_ins");

                                        } else if (vrFilmModel.getLock_type() == 1 || vrFilmModel.getLock_type() == 6) {
                                            DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_invite", "video", "action_ins");

                                        } else {
                                            DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_free", "video", "action_ins");

                                        }
                                    } else {
                                        // Neither lens data nor a model is present, so the share
                                        // is counted as a home camera video.
                                        DipperStatisticsHelper.eventShareHomeCamera("action_ins", "video");
                                    }
                                    LogUtil.e("shareDialog videoDone" + uri);
                                    File file = new File(uri);
                                    // The copy goes to a timestamped .mp4 in a folder named by the
                                    // s_boomoji string at the root of external storage; the
                                    // recording at uri is left in place.
                                    String path = Environment.getExternalStorageDirectory() + "/" + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji)
                                            + "/video" + TimeUtil.getCurrentTime() + ".mp4";
                                    File des = new File(path);
                                    DevUtil.copyfile(file, des, false);


                                    // The path is emitted before the intent is built. The
                                    // main-thread consumer stores it in currentVideoPath only if
                                    // the copy exists, so a later Save uses this copy.
                                    e.onNext(path);
                                    e.onComplete();

                                    Uri imageUri;
                                    if (Build.VERSION.SDK_INT <= 23) {
                                        imageUri = Uri.fromFile(new File(path));
                                    } else {
                                        imageUri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(path));
                                    }

                                    Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                                    intent.setDataAndType(imageUri, "video/*");
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.putExtra("content_url", imageUri);
                                    if (BoomojiShareActivity.this != null) {
                                        // The story intent is preferred and uses request code 0.
                                        // If nothing resolves it, the Instagram app is launched
                                        // with 1091 so onActivityResult can offer the rating
                                        // dialog; if there is no launch intent either, message 101
                                        // shows a failure toast on the main thread.
                                        if (getPackageManager().resolveActivity(intent, 0) != null) {
                                            startActivityForResult(intent, 0);
                                        } else {
                                            LogUtil.e("----------ins story not ready");
                                            Intent it = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                                            if (it != null) {
                                                startActivityForResult(it, 1091);
                                            } else {
                                                mHandler.sendEmptyMessage(101);
                                            }
                                        }
                                    }

                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                            Consumer<String>() {
                                @Override
                                public void accept(String path) throws Exception {
                                    if (new File(path).exists()) {
                                        currentVideoPath = path;
                                    }
                                }
                            });
                } else {
                    ToastUtil.showFailToast(this, getResources().getString(R.string.s_instagram_uninstalled));
                }
                break;
            // Save prefers the Instagram copy when one exists, otherwise the original recording if
            // it is still on disk. Statistics are logged next whether or not a file was saved.
            case R.id.sticker_save:
                if (isonclick) return;
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                LogUtil.e("share :" + uri);
                // currentVideoPath is non-empty only after the Instagram flow has copied the file
                // in this instance.
                if (!"".equalsIgnoreCase(currentVideoPath) && currentVideoPath != null) {
                    save(currentVideoPath, true);
                    DevUtil.showInfo(this, getResources().getString(R.string.s_common_saved));

                } else if (new File(uri).exists()) {
                    save(uri, true);
                } if (fromActivity != null) {
                    try {
                        if (SharejsonObject.getInt("islock") == 4) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_sub", SharejsonObject.getString("type"), "action_save");
                        } else if (SharejsonObject.getInt("islock") == 3) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_ads", SharejsonObject.getString("type"), "action_save");
                        } else if (SharejsonObject.getInt("islock") == 1) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_invite", SharejsonObject.getString("type"), "action_save");
                        } else {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_free", SharejsonObject.getString("type"), "action_save");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else if (vrFilmModel != null) {
                    if (vrFilmModel.getLock_type() == 4) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_sub", "video", "action_save");

                    } else if (vrFilmModel.getLock_type() == 3 || vrFilmModel.getLock_type() == 5) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_ads", "video", "action_save");

                    } else if (vrFilmModel.getLock_type() == 1 || vrFilmModel.getLock_type() == 6) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_invite", "video", "action_save");

                    } else {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_free", "video", "action_save");

                    }
                } else {
                    DipperStatisticsHelper.eventShareHomeCamera("action_save", "video");
                }

                break;
            case R.id.sticker_share:
                if (isonclick) return;
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                BooMojiUtils.shareFile(BoomojiShareActivity.this, "video/*", uri, Constant.APP);

                if (fromActivity != null) {
                    try {
                        if (SharejsonObject.getInt("islock") == 4) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_sub", SharejsonObject.getString("type"), "action_more");
                        } else if (SharejsonObject.getInt("islock") == 3) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_ads", SharejsonObject.getString("type"), "action_more");
                        } else if (SharejsonObject.getInt("islock") == 1) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_invite", SharejsonObject.getString("type"), "action_more");
                        } else {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_free", SharejsonObject.getString("type"), "action_more");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else if (vrFilmModel != null) {
                    if (vrFilmModel.getLock_type() == 4) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_sub", "video", "action_more");

                    } else if (vrFilmModel.getLock_type() == 3 || vrFilmModel.getLock_type() == 5) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_ads", "video", "action_more");

                    } else if (vrFilmModel.getLock_type() == 1 || vrFilmModel.getLock_type() == 6) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_invite", "video", "action_more");

                    } else {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_free", "video", "action_more");

                    }
                } else {
                    DipperStatisticsHelper.eventShareHomeCamera("action_more", "video");
                }

                break;
            // Logs the live wallpaper statistic first, then copies the recording into copy_share/
            // and starts the wallpaper from it.
            case R.id.sticker_snap:
                if (isonclick) return;
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                if (fromActivity != null) {
                    try {
                        if (SharejsonObject.getInt("islock") == 4) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_sub", SharejsonObject.getString("type"), "action_livewallpapar");
                        } else if (SharejsonObject.getInt("islock") == 3) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_ads", SharejsonObject.getString("type"), "action_livewallpapar");
                        } else if (SharejsonObject.getInt("islock") == 1) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_invite", SharejsonObject.getString("type"), "action_livewallpapar");
                        } else {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"), "use_s_ar_lens_free", SharejsonObject.getString("type"), "action_livewallpapar");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else if (vrFilmModel != null) {
                    if (vrFilmModel.getLock_type() == 4) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_sub", "video", "action_livewallpapar");

                    } else if (vrFilmModel.getLock_type() == 3 || vrFilmModel.getLock_type() == 5) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_ads", "video", "action_livewallpapar");

                    } else if (vrFilmModel.getLock_type() == 1 || vrFilmModel.getLock_type() == 6) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_invite", "video", "action_livewallpapar");

                    } else {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(), "use_s_video_free", "video", "action_livewallpapar");

                    }
                } else {
                    DipperStatisticsHelper.eventShareHomeCamera("action_livewallpapar", "video");
                }

                // Both branches copy uri, not currentVideoPath, to copy_share/share_video.mp4,
                // which is the same fixed name on every run, and pass the recording's own absolute
                // path to VideoWallPaperService.startNewWallpaper.
                if (!"".equalsIgnoreCase(currentVideoPath) && currentVideoPath != null) {
                    File file = new File(uri);
                    String share_video = AppUtil.getFileOrDir("copy_share/") + appendMp4Suffix("share_video");
                    DevUtil.copyFile(file.getAbsolutePath(), share_video);
                    LogUtil.e("share_video_path==434343344=" + share_video);
                    VideoWallPaperService wallPaperService = new VideoWallPaperService();
                    wallPaperService.startNewWallpaper(BoomojiShareActivity.this, file.getAbsolutePath());

                } else {
                    File file = new File(uri);
                    LogUtil.e("share_video_path==7777777=" + file.getAbsolutePath());
                    String share_video = AppUtil.getFileOrDir("copy_share/") + appendMp4Suffix("share_video");

                    DevUtil.copyFile(file.getAbsolutePath(), share_video);

                    VideoWallPaperService wallPaperService = new VideoWallPaperService();
                    wallPaperService.startNewWallpaper(BoomojiShareActivity.this, file.getAbsolutePath());

                }
                break;
            default:
                break;

        }
    }

    public void share(String filePath) {
        BooMojiUtils.shareFile(this, "image/*", filePath, Constant.APP);
    }

    /**
     * Copies path in the background to a timestamped "_Crush.png" name in the same external
     * folder, passes it to DevUtil.scanFile, then shows a success toast on the main thread; errors
     * are only logged.
     */
    @SuppressLint("CheckResult")
    public void save(String path) {
        Observable.
                fromCallable(new Callable<String>() {
                    @Override
                    public String call() {
                        File file = new File(path);
                        String savepath = Environment.getExternalStorageDirectory() + "/" + BooMojiApplication.getAppContext().getResources().getString(R.string.s_boomoji)
                                + "/" + TimeUtil.getCurrentTime() + "_Crush.png";
                        File des = new File(savepath);
                        DevUtil.copyfile(file, des, false);
                        DevUtil.scanFile(BooMojiApplication.getAppContext(), savepath);
                        return savepath;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                Consumer<String>() {
                    @Override
                    public void accept(String savepath) throws Exception {
                        ToastUtil.showSuccessToast(BoomojiShareActivity.this, getResources().getString(R.string.s_common_saved));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("save error");
                    }
                });

    }

    /**
     * 根据包名判断第三方应用是否安装
     *
     * @param context
     * @param packagename
     * @return
     */
    private boolean isPkgInstalled(Context context, String packagename) {
        // A null or empty name and a NameNotFoundException both give false; any package whose
        // ApplicationInfo is found counts as installed.
        if (packagename == null || "".equals(packagename))
            return false;
        try {
            if (context.getPackageManager().getApplicationInfo(packagename, 0) == null) {
                return false;
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 复制文件
     *
     * @param path
     * @param isVideo
     */
    @SuppressLint("CheckResult")
    public void save(String path, boolean isVideo) {
        // Does nothing for a null or missing path. Otherwise it copies in the background, then on
        // the main thread either shows the one-time rating dialog or, on later saves, confirms
        // through the interstitial loader when one exists.
        if (path != null) {
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            Observable.
                    fromCallable(new Callable<String>() {
                        @Override
                        public String call() {
                            File file = new File(path);
                            String savepath = "";
                            if (isVideo) {
                                // The name joins vrFilmName and the current time, so saving the
                                // same film twice gives two files rather than overwriting one.
                                savepath = Environment.getExternalStorageDirectory() + "/" + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji)
                                        + "/" + vrFilmName + TimeUtil.getCurrentTime() + ".mp4";
                            }
                            File des = new File(savepath);
                            DevUtil.copyfile(file, des, false);
                            // The saved file is passed to DevUtil.scanFile right after the copy.
                            DevUtil.scanFile(BooMojiApplication.getAppContext(), savepath);
                            return savepath;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                    Consumer<String>() {
                        @Override
                        public void accept(String savepath) throws Exception {
                            // The first save ever, when the stored flag is false, shows the rating
                            // dialog labelled by source ("ar_lens", "video" or "home_video") and
                            // sets the flag so it appears only once.
                            if (!PreferenceManager.getInstance().getFirstShareRate()) {
                                if (fromActivity != null) {
                                    BemojiRateDialog.newInstance("ar_lens").show(getFragmentManager(), "OK");
                                } else if (vrFilmModel != null) {
                                    BemojiRateDialog.newInstance("video").show(getFragmentManager(), "OK");
                                } else {
                                    BemojiRateDialog.newInstance("home_video").show(getFragmentManager(), "OK");
                                }
                                PreferenceManager.getInstance().setFirstShareRate(true);
                                DevUtil.showInfo(BoomojiShareActivity.this, getResources().getString(R.string.s_common_saved));
                            } else {
                                // Later saves from users without a subscription confirm only
                                // inside the interstitial loader's callback; with no loader, the
                                // confirmation shows at once.
                                if (insertAdLoader!=null){
                                    insertAdLoader.loadInsertAds("YOUR_INSERT_AD_UNIT_ID", () -> {
                                        DevUtil.showInfo(BoomojiShareActivity.this, getResources().getString(R.string.s_common_saved));
                                        return null;
                                    });
                                }else {
                                    DevUtil.showInfo(BoomojiShareActivity.this, getResources().getString(R.string.s_common_saved));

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

    /**
     * The back key is ignored during an animation. When enlarged, it shrinks both cards instead of
     * leaving; otherwise it returns RESULT_OK and closes.
     */
    @Override
    public void onBackPressed() {
        if (isanim) return;
        if (isbig) {
            initDatasmall();
            initHeightDatasmall();
        } else {
            setResult(RESULT_OK);
            closeActivity();
        }

    }

    /**
     * Appends ".mp4" and trims the result. For example, "share_video" becomes "share_video.mp4".
     */
    private String appendMp4Suffix(String originName) {
        StringBuilder sb = new StringBuilder(originName);
        sb.append(".mp4");
        // trim runs on the joined string, so whitespace at either end of originName is removed as
        // well.
        return sb.toString().trim();
    }


    /**
     * Counts down over the clip length, turning the remaining time into an elapsed percentage for
     * both progress bars; onFinish zeroes them and is also called directly from onPause.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            viewProgress.setProgress(0);
            viewShareHeightProgress.setProgress(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: duration 5000 and millisUntilFinished 3750 give an elapsed time of 1250, so
            // process = 1250 * 100 / 5000 = 25. Integer division rounds down.
            int leftTime = (int) (duration - millisUntilFinished);
            int process = leftTime * 100 / duration;
            LogUtil.e("process:::" + process);
            viewProgress.setProgress(process);
            viewShareHeightProgress.setProgress(process);

        }
    }

    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The remove-ad label is hidden, but its click handler opens the subscription page through
        // PageJumpUtil with "remove_ad".
        TextView text_remove = adView.findViewById(R.id.text_remove);
        text_remove.setVisibility(View.GONE);
        text_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageJumpUtil.jumpSubActivity(BoomojiShareActivity.this, "remove_ad", "");
            }
        });
        adView.setMediaView(mediaView);
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setCallToActionView(adView.findViewById(R.id.text_install));

        // The headline and mediaContent are guaranteed to be in every UnifiedNativeAd.
        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space in the layout, while a missing icon below uses
            // GONE and frees its space.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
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

        // The lifecycle callback only calls super.onVideoEnd, so an ad video ending changes
        // nothing here.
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
     * With a subscription active, the ad container is hidden and insertAdLoader stays null.
     * Otherwise a native ad is requested, and a new InsertAdLoader is made on each call, which
     * means on each resume.
     */
    private void initAds() {
        video_share_ad = findViewById(R.id.video_share_ad);
        if (PreferenceManager.getInstance().getSubPurchase()) {
            video_share_ad.setVisibility(View.INVISIBLE);
        } else {
            getResources();
            NxAdLoader.INSTANCE.loadNativeAd("YOUR_NATIVE_AD_UNIT_ID", new IAdsTrace() {
                @Override
                public void onAdClicked(int sourceId) {
                }

                @Override
                public void onAdShow(int sourceId) {
                }

                @Override
                public void onAdFile() {
                    // On failure the container is emptied and made INVISIBLE, so the layout keeps
                    // its space.
                    video_share_ad.removeAllViews();
                    video_share_ad.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onInflate(@NotNull UnifiedNativeAd unifiedNativeAd) {
                    // A fresh ad view replaces whatever the container held before and is filled by
                    // populateUnifiedNativeAdView.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vrfilm_share_ads, null);
                    video_share_ad.removeAllViews();
                    video_share_ad.addView(adView);
                    video_share_ad.setVisibility(View.VISIBLE);
                    populateUnifiedNativeAdView(unifiedNativeAd, adView);
                }
            });
            insertAdLoader = new InsertAdLoader(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1091, the Instagram app fallback, is handled; the story intent uses request code 0,
        // so its return shows no dialog.
        if (requestCode == 1091) {
            if (!PreferenceManager.getInstance().getFirstShareRate()) {
                if (fromActivity != null) {
                    BemojiRateDialog.newInstance("ar_lens").show(getFragmentManager(), "OK");
                } else if (vrFilmModel != null) {
                    BemojiRateDialog.newInstance("video").show(getFragmentManager(), "OK");
                } else {
                    BemojiRateDialog.newInstance("home_video").show(getFragmentManager(), "OK");
                }
                // The same stored flag as save uses, so the rating dialog appears at most once
                // across both paths.
                PreferenceManager.getInstance().setFirstShareRate(true);
            }
        }
    }

    /**
     * Bound to the main looper, so message 101 sent from the io thread in the Instagram flow shows
     * its toast on the UI thread. Message 0 clears the debounce flag, and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    isonclick = false;
                    break;

                case 101:
                    ToastUtil.showFailToast(BoomojiShareActivity.this, getResources().getString(R.string.s_share_failed));

                    break;

            }
        }
    };
}
