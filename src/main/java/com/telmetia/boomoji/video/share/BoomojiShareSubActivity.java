/*
 * Shows a recorded short video in a looping preview card and offers Instagram Story, system share,
 * live wallpaper and save actions for it. onCreate reads the display size and calls initView,
 * which pulls the video path and source data from the launching Intent, starts playback and wires
 * the touch zoom. initData's prepared listener then starts a TimeCount that fills the progress bar
 * over one play. Every button and the video tap go through the same one-second click lock, held in
 * isonclick and cleared by mHandler, and each share action logs a statistics event chosen from the
 * lens JSON, the film model or neither. Copying and saving run on RxJava IO threads and report
 * back on the main thread, where the static currentVideoPath remembers the Instagram copy for
 * later saves.
 */
package com.telmetia.boomoji.video.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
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
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * -------------------------------------------------
 * 描述：BoomojiShareSubActivity    短视频分享页面
 * -----------------------------------------------
 */
public class BoomojiShareSubActivity extends BaseActivityLogin {
    /**
     * Card holding the video view; initDataBig and initDatasmall move and scale this card, not the
     * video view inside it.
     */
    @BindView(R.id.rel_video)
    CardView relVideo;
    @BindView(R.id.rel_boomoji_share)
    RelativeLayout relBoomojiShare;
    @BindView(R.id.nav_tv_title2)
    TextView navTvTitle2;
    @BindView(R.id.nac_btn_back)
    Button nacBtnBack;
    @BindView(R.id.image_select)
    ImageView imageSelect;
    @BindView(R.id.rel_title)
    LinearLayout relTitle;
    @BindView(R.id.video_view)
    CustomVideoView mVideoView;
    @BindView(R.id.sms_ticker)
    RelativeLayout smsTicker;
    @BindView(R.id.sticker_share)
    AppCompatTextView stickerShare;
    @BindView(R.id.sticker_s_instagram)
    AppCompatTextView stickerSInstagram;
    @BindView(R.id.sticker_snap)
    AppCompatTextView stickerSnap;
    @BindView(R.id.sticker_save)
    AppCompatTextView stickerSave;
    /**
     * Filled by TimeCount.onTick from 0 to 100 over one play of the video, and set back to 0 by
     * onFinish and onPause.
     */
    @BindView(R.id.view_share_progress)
    ProgressBar viewProgress;


    private String VrFilmId;
    /**
     * Local path of the video, from the VIRFILM_CONTACT_PATH extra; it is played, shared, copied
     * and saved, and it is passed to new File, which throws NullPointerException if the extra is
     * absent.
     */
    private String uri;
    private int currentPosition;
    /**
     * Length in milliseconds, read when the player is prepared; TimeCount uses it both as its
     * total time and as the divisor for the progress percentage.
     */
    private int duration;
    /**
     * Countdown driving the progress bar; it is replaced in onPrepared, restarted on each
     * completion, and cancelled and set to null in onPause.
     */
    private TimeCount mTimeCount;
    private String vrFilmName;
    /**
     * Source kind from the VIRFILM_TYPE extra; "2" makes from "double", and any other non-empty
     * value makes it "single".
     */
    private String vrfilmType;
    /**
     * Set from the "camera" extra; when non-null, the click handlers treat the video as coming
     * from a camera lens and read SharejsonObject for statistics.
     */
    private String fromActivity;
    /**
     * Parsed from the "lens" extra; it stays null if that extra is missing, empty or not valid
     * JSON. Its "islock", "name" and "type" keys feed the statistics calls.
     */
    private JSONObject SharejsonObject;

    /**
     * Display width and height in pixels from onCreate; the layout listener can later overwrite
     * both with the share layout's parent size, and initDataBig reads whichever values are
     * current.
     */
    private int width;
    private int height;
    /**
     * Display height divided by width, fixed in onCreate; for example 2340 / 1080 = 2.1667.
     * initDataBig and initDatasmall compare it with 16:9 to pick their direction.
     */
    private float screenbl = 0f;
    private VrFilmModel vrFilmModel;
    /**
     * Click lock: set on an accepted tap and cleared by handler message 0 after CLICK_TIME, so any
     * tap within 1000 ms of an accepted one is dropped.
     */
    private boolean isonclick = false;
    private final int CLICK_TIME = 1000;
    /**
     * isbig is true while the card is zoomed; isanim is true while a zoom animation runs, and taps
     * and back presses are ignored during that time.
     */
    private boolean isbig = false;
    private boolean isanim = false;
    /**
     * Static, so every instance of this screen shares it; onCreate resets it to "", the Instagram
     * flow sets it to the copied file, and the save action then prefers it over uri.
     */
    private static String currentVideoPath;
    private static String mUserId;
    private float scaleHeight;
    private float scaleWidth;
    /**
     * Raw lens JSON from the "lens" extra, kept only so initView can parse it into
     * SharejsonObject.
     */
    private String strCameraLensJson = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_share_sub);
        // ButterKnife.bind must come after setContentView so the @BindView fields find their views
        // in the inflated layout.
        ButterKnife.bind(this);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
        height = outMetrics.heightPixels;
        screenbl = (float) height / (float) width; // height/width
        setSwipeBackEnable(false);
        showStatusBar(Color.argb(50, 0, 0, 0));
        initView();
        // Registers this screen in CacheActivity's shared list; the contains check keeps a
        // repeated onCreate from adding a duplicate entry.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        // Clears any Instagram copy path left over from an earlier instance, because the field is
        // static and outlives the activity.
        currentVideoPath = "";
    }

    /**
     * Defaults to "1"; initView overwrites it with "double" or "single" only when the VIRFILM_TYPE
     * extra is non-empty.
     */
    private String from = "1"; //1 single double
    private void initView() {
        vrfilmType = "1";
        navTvTitle2.setText(getResources().getString(R.string.s_common_share));
        imageSelect.setImageResource(R.drawable.share_home2x);

        Intent intent = getIntent();
        uri = intent.getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH);
        vrFilmName = intent.getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_NAME);
        VrFilmId = intent.getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_ID);
        // Overwrites the default set above; a missing extra leaves vrfilmType null, and then from
        // keeps "1".
        vrfilmType = intent.getStringExtra(BoomojiVirfilmActivity.VIRFILM_TYPE);
        vrFilmModel = (VrFilmModel) intent.getSerializableExtra("vrfilmData");
        fromActivity = intent.getStringExtra("camera");
        strCameraLensJson = intent.getStringExtra("lens");

        // Only a non-empty lens string is parsed; a parse failure is printed and leaves
        // SharejsonObject null.
        if (null != strCameraLensJson && strCameraLensJson.length() > 0) {
            try {
                SharejsonObject = new JSONObject(strCameraLensJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (vrfilmType != null && !vrfilmType.equals("")) {
            if (vrfilmType.equalsIgnoreCase("2")) {
                from = "double";
            } else {
                from = "single";
            }
        }


        // The player and all its listeners are set up only when the file exists and has a non-zero
        // length; otherwise the card stays blank and the tap-to-zoom listener is never attached,
        // while the buttons stay bound by ButterKnife.
        if (new File(uri).exists() && new File(uri).length() > 0) {
            MediaController mediaController = new MediaController(this);
            // 隐藏视频控制栏
            mediaController.setVisibility(View.GONE);
            mVideoView.setMediaController(mediaController);

            mVideoView.setVideoURI(Uri.parse(uri));
            mVideoView.requestFocus();
            // On each layout pass, width and height are replaced with the parent's size whenever
            // width differs from the parent's height; initDataBig then scales against these
            // values.
            ViewTreeObserver viewTreeObserver = relBoomojiShare.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (width != ((View) relBoomojiShare.getParent()).getHeight()) {
                        width = ((View) relBoomojiShare.getParent()).getWidth();
                        height = ((View) relBoomojiShare.getParent()).getHeight();
                    }
                }
            });
            // Restarts the player and the progress countdown when playback ends, so the preview
            // loops and the bar refills from zero.
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    mTimeCount.start();
                }

            });
            // Stops playback on any player error and returns true, which tells MediaPlayer the
            // error was handled, so VideoView shows no error dialog and the completion listener is
            // not called.
            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mVideoView.stopPlayback();
                    return true;
                }
            });
            // Registers the prepared listener that starts playback and creates the progress
            // countdown.
            initData();
            // Taps on the video share the click lock with the buttons. On API 24 and up, a tap
            // toggles the zoom unless an animation is running. Below 24, it opens
            // BoomojiVideoActivity with the path and a shared-element transition named "share" on
            // the video view. Returning true while locked consumes the event; otherwise false lets
            // it pass on.
            mVideoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (isonclick) {
                        return true;
                    }
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (!isanim) {
                            if (!isbig) {
                                initDataBig();
                            } else {
                                initDatasmall();
                            }
                        }
                    } else {
                        Intent intent = new Intent(BoomojiShareSubActivity.this, BoomojiVideoActivity.class);
                        intent.putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH, uri);
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) mVideoView.getContext(),
                                mVideoView, "share").toBundle());
                    }

                    return false;
                }
            });

        }
    }

    /**
     * Card position and scale recorded by initDataBig; initDatasmall reuses scaley so it shrinks
     * back from the same factor. PivotX holds half the card width.
     */
    float left = 0f;
    float top = 0f;
    float scaley = 1f;
    float PivotX = 0f;

    /**
     * Zooms the card over 200 ms so it fills the screen in one dimension. The position comes from
     * getX and getY, and the pivot is set to the centre of the top edge, so the card grows
     * downward and out to both sides while the translation pulls it toward the parent's top or
     * left edge. The listener sets isanim for the run and isbig at the end; the touch and back
     * handlers check both flags.
     */
    private void initDataBig() {
        left = relVideo.getX();
        top = relVideo.getY();

        scaley = (float) height / relVideo.getHeight();

        // Picks which dimension the zoomed card fills. screenbl is the display's height/width, and
        // 1.7777778 is 16:9. On a 1080x1800 display (1.667) with a 540x960 card, the factor is
        // 1080/540 = 2.0 by width. On a 1080x2340 display it is 2340/960 = 2.4375 by height.
        // width and height may by now hold the parent's size from the layout listener, but
        // screenbl still holds the display ratio.
        if (screenbl < 1.7777778F) {
            scaley = (float) width / relVideo.getWidth();
        } else {
            scaley = (float) height / relVideo.getHeight();
        }

        ObjectAnimator translationY = ObjectAnimator.ofFloat(relVideo, "translationY", 0f, -top).setDuration(200);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(relVideo, "translationX", 0f, -left).setDuration(200);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(relVideo, "scaleX", 1f, scaley).setDuration(200);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(relVideo, "scaleY", 1f, scaley).setDuration(200);
        // Pivot at the horizontal centre and the top edge: with factor 2.0 on a 540 px wide card,
        // the card spreads 270 px past each side and grows downward only.
        PivotX = relVideo.getWidth() / 2;
        relVideo.setPivotX(PivotX);
        relVideo.setPivotY(0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // On screens taller than 16:9, the card is shifted up by its top offset; on wider ones, it
        // is shifted left by its left offset. The two scale animators run in both cases.
        if (screenbl < 1.7777778F) {
            animatorSet.playTogether(translationX, scaleX, scaleY);
        } else {
            animatorSet.playTogether(translationY, scaleX, scaleY);
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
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
        animatorSet.start();
    }

    /**
     * Reverses the zoom over 200 ms, scaling from the scaley stored by initDataBig back to 1, so
     * it relies on a prior initDataBig. The end listener clears isbig so the next tap zooms again.
     */
    private void initDatasmall() {
        left = relVideo.getX();
        top = relVideo.getY();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(relVideo, "translationY", -top, 0f).setDuration(200);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(relVideo, "translationX", 0f, -left).setDuration(200);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(relVideo, "scaleX", scaley, 1f).setDuration(200);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(relVideo, "scaleY", scaley, 1f).setDuration(200);
        relVideo.setPivotX(relVideo.getWidth() / 2);
        relVideo.setPivotY(-top);
        AnimatorSet animatorSet = new AnimatorSet();
        if (screenbl < 1.7777778F) {
            animatorSet.playTogether(translationX, scaleX, scaleY);
        } else {
            animatorSet.playTogether(translationY, scaleX, scaleY);
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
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
        animatorSet.start();
    }

    /**
     * Installs the prepared listener. It starts playback, reads the position and duration, and
     * replaces any running TimeCount with one that lasts the whole video and ticks every 50 ms; an
     * 8000 ms video gives about 160 ticks.
     */
    private void initData() {
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoView.start();
                currentPosition = mVideoView.getCurrentPosition();
                duration = mVideoView.getDuration();
                // Cancels the old countdown first, so two timers never write to the progress bar
                // at once after a re-prepare.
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
     * When the screen comes back, restarts playback if it is not already playing, for example
     * after onPause stopped it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!mVideoView.isPlaying()) {
            mVideoView.resume();
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops playback on pause. When a countdown exists, it calls onFinish directly to zero the
     * bar, then cancels the countdown and drops the reference, so a later onPrepared builds a new
     * one.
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
    }

    /**
     * Stops playback on stop if it is still playing, and sets the bar to 100.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
            viewProgress.setProgress(100);
        }
    }

    /**
     * Bound to the main looper, so messages posted from the Instagram IO thread are handled on the
     * UI thread. Message 0 ends the click lock; 101 shows the share-failed toast.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 防抖
                    isonclick = false;
                    break;
                case 101: // 分享失败
                    ToastUtil.showFailToast(BoomojiShareSubActivity.this, getResources().getString(R.string.s_share_failed));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Single ButterKnife handler for the six buttons. Each case first checks isonclick and returns
     * at once while the lock is held; otherwise it takes the lock and posts message 0 to release
     * it CLICK_TIME later.
     */
    @OnClick({R.id.sticker_save, R.id.sticker_s_instagram, R.id.sticker_share, R.id.sticker_snap, R.id.nac_btn_back, R.id.image_select})
    public void onClick(View view) {
        switch (view.getId()) {
            // The home button finishes with result code 105, while the back button below returns
            // RESULT_OK through closeActivity.
            case R.id.image_select:
                if (isonclick) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                setResult(105);
                finish();
                break;
            case R.id.nac_btn_back:
                if (isonclick) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                setResult(Activity.RESULT_OK);
                closeActivity();
                break;
            // Instagram Story share. Installation is checked through getApplicationInfo; if
            // Instagram is missing, only a toast is shown and no statistics are logged.
            case R.id.sticker_s_instagram:
                if (isonclick) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
                    LogUtil.e("share dialog patn:" + currentVideoPath);
                    // Runs on an IO thread. It logs the statistics event, copies the video to a
                    // timestamped .mp4 in the external-storage folder named by s_boomoji, emits
                    // that path, then launches Instagram. The consumer runs on the main thread and
                    // stores the path in currentVideoPath only if the copy exists.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            // Statistics source order: a camera lens comes first, then a film
                            // model, then the generic home-camera event. For a lens, islock 4, 3
                            // and 1 map to sub, ads and invite; for a film, lock type 4 maps to
                            // sub, 3 or 5 to ads, and 1 or 6 to invite. Any other value counts as
                            // free. Every share action below uses the same mapping with its own
                            // action name.
                            if (fromActivity != null) {
                                try{
                                    LogUtil.e("share dialog  ====分享:" + SharejsonObject);
                                    if (SharejsonObject.getInt("islock") == 4) {
                                        DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                                "use_s_ar_lens_sub",SharejsonObject.getString("type"),"action_ins");
                                    } else if (SharejsonObject.getInt("islock") == 3) {
                                        DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                                "use_s_ar_lens_ads",SharejsonObject.getString("type"),"action_ins");
                                    } else if (SharejsonObject.getInt("islock") == 1) {
                                        DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                                "use_s_ar_lens_invite",SharejsonObject.getString("type"),"action_ins");
                                    } else {
                                        DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                                "use_s_ar_lens_free",SharejsonObject.getString("type"),"action_ins");

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (null != vrFilmModel) {
                                if (vrFilmModel.getLock_type() == 4) {
                                    DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                            "use_s_video_sub","video","action_ins");
                                } else if (vrFilmModel.getLock_type() == 3 || vrFilmModel.getLock_type() == 5) {
                                    DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                            "use_s_video_ads","video","action_ins");
                                } else if (vrFilmModel.getLock_type() == 1 || vrFilmModel.getLock_type() == 6) {
                                    DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                            "use_s_video_invite","video","action_ins");
                                } else {
                                    DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                            "use_s_video_free","video","action_ins");
                                }
                            } else {
                                DipperStatisticsHelper.eventShareHomeCamera("action_ins", "video");
                            }
                            LogUtil.e("shareDialog videoDone" + uri);
                            File videoFile = new File(uri);
                            String newVideoName = Environment.getExternalStorageDirectory() + "/" +
                                    BooMojiApplication.getInstance().getResources()
                                            .getString(R.string.s_boomoji) + "/" + "video" + TimeUtil.getCurrentTime() + ".mp4";
                            File newFiles = new File(newVideoName);
                            DevUtil.copyfile(videoFile, newFiles, false);
                            // The path is emitted as soon as the copy exists, before Instagram is
                            // launched.
                            emitter.onNext(newVideoName);
                            emitter.onComplete();
                            Uri uri;
                            if (Build.VERSION.SDK_INT <= 23) {
                                uri = Uri.fromFile(new File(newVideoName));
                            } else {
                                uri = FileProvider.getUriForFile(BooMojiApplication.mContext,
                                        ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(newVideoName));
                            }

                            // Opens Instagram's add-to-story screen with the video and grants it
                            // read access to the URI. If nothing resolves that intent, Instagram's
                            // launch screen is opened with request code 1091, which
                            // onActivityResult uses to offer the rating dialog. If no launch
                            // intent exists either, message 101 posts the failure toast to the
                            // main thread.
                            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                            intent.setDataAndType(uri, "video/*");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            intent.putExtra("content_url", uri); // 设置uri

                            if (BoomojiShareSubActivity.this != null && BoomojiShareSubActivity.this.getPackageManager().resolveActivity(intent, 0) != null) {
                                startActivityForResult(intent, 0);
                            } else {
                                LogUtil.e("----------ins story not ready");
                                Intent sendIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                                if (sendIntent != null) {
                                    startActivityForResult(sendIntent, 1091);
                                } else {
                                    mHandler.sendEmptyMessage(101);
                                }
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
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
            case R.id.sticker_share:
                if (isonclick) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                BooMojiUtils.shareFile(this, "video/*", uri, Constant.APP);
                if (fromActivity != null) {
                    try{
                        if (SharejsonObject.getInt("islock") == 4) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_sub",SharejsonObject.getString("type"),"action_more");
                        } else if (SharejsonObject.getInt("islock") == 3) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_ads",SharejsonObject.getString("type"),"action_more");
                        } else if (SharejsonObject.getInt("islock") == 1) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_invite",SharejsonObject.getString("type"),"action_more");
                        } else {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_free",SharejsonObject.getString("type"),"action_more");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (null != vrFilmModel) {
                    if (vrFilmModel.getLock_type() == 4) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_sub","video","action_more");
                    } else if (vrFilmModel.getLock_type() == 3 || vrFilmModel.getLock_type() == 5) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_ads","video","action_more");
                    } else if (vrFilmModel.getLock_type() == 1 || vrFilmModel.getLock_type() == 6) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_invite","video","action_more");
                    } else {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_free","video","action_more");
                    }
                } else {
                    DipperStatisticsHelper.eventShareHomeCamera("action_more", "video");
                }
                break;
            // Live wallpaper action. Both branches copy the source to copy_share/share_video.mp4
            // and start the wallpaper from the original file's path, so currentVideoPath only
            // changes what is logged.
            case R.id.sticker_snap:
                if (isonclick) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                if (fromActivity != null) {
                    try{
                        if (SharejsonObject.getInt("islock") == 4) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_sub",SharejsonObject.getString("type"),"action_livewallpapar");
                        } else if (SharejsonObject.getInt("islock") == 3) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_ads",SharejsonObject.getString("type"),"action_livewallpapar");
                        } else if (SharejsonObject.getInt("islock") == 1) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_invite",SharejsonObject.getString("type"),"action_livewallpapar");
                        } else {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_free",SharejsonObject.getString("type"),"action_livewallpapar");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (null != vrFilmModel) {
                    if (vrFilmModel.getLock_type() == 4) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_sub","video","action_livewallpapar");
                    } else if (vrFilmModel.getLock_type() == 3 || vrFilmModel.getLock_type() == 5) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_ads","video","action_livewallpapar");
                    } else if (vrFilmModel.getLock_type() == 1 || vrFilmModel.getLock_type() == 6) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_invite","video","action_livewallpapar");
                    } else {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_free","video","action_livewallpapar");
                    }
                } else {
                    DipperStatisticsHelper.eventShareHomeCamera("action_livewallpapar", "video");
                }

                if ("".equalsIgnoreCase(currentVideoPath) || null == currentVideoPath) {
                    File videoFile = new File(uri);
                    LogUtil.e("share_video_path==7777777=" + videoFile.getAbsolutePath());
                    // appendMp4Suffix turns "share_video" into "share_video.mp4", so every use
                    // writes to the same name in copy_share.
                    String share_video_path = AppUtil.getFileOrDir("copy_share/") + appendMp4Suffix("share_video");
                    DevUtil.copyFile(videoFile.getAbsolutePath(), share_video_path);
                    VideoWallPaperService videoWallPaperService = new VideoWallPaperService();
                    videoWallPaperService.startNewWallpaper(this, videoFile.getAbsolutePath());

                } else {
                    File videoFile = new File(uri);
                    String share_video_path = AppUtil.getFileOrDir("copy_share/") + appendMp4Suffix("share_video");
                    DevUtil.copyFile(videoFile.getAbsolutePath(), share_video_path);
                    LogUtil.e("share_video_path==434343344=" + share_video_path);
                    VideoWallPaperService videoWallPaperService = new VideoWallPaperService();
                    videoWallPaperService.startNewWallpaper(this, videoFile.getAbsolutePath());
                }

                break;
            // Save action. Without an Instagram copy, it saves uri if that file exists; with one,
            // it saves the copy instead and also shows the saved notice at once.
            case R.id.sticker_save:
                if (isonclick) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);

                LogUtil.e("share :" + uri);
                if ("".equalsIgnoreCase(currentVideoPath) || null == currentVideoPath) {
                    if (new File(uri).exists()) {
                        save(uri, true);
                    }
                } else {
                    save(currentVideoPath, true);
                    DevUtil.showInfo(this, getResources().getString(R.string.s_common_saved));
                }

                if (fromActivity != null) {
                    try{
                        if (SharejsonObject.getInt("islock") == 4) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_sub",SharejsonObject.getString("type"),"action_save");
                        } else if (SharejsonObject.getInt("islock") == 3) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_ads",SharejsonObject.getString("type"),"action_save");
                        } else if (SharejsonObject.getInt("islock") == 1) {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_invite",SharejsonObject.getString("type"),"action_save");
                        } else {
                            DipperStatisticsHelper.enterShareArlens(SharejsonObject.getString("name"),
                                    "use_s_ar_lens_free",SharejsonObject.getString("type"),"action_save");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (null != vrFilmModel) {
                    if (vrFilmModel.getLock_type() == 4) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_sub","video","action_save");
                    } else if (vrFilmModel.getLock_type() == 3 || vrFilmModel.getLock_type() == 5) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_ads","video","action_save");
                    } else if (vrFilmModel.getLock_type() == 1 || vrFilmModel.getLock_type() == 6) {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_invite","video","action_save");
                    } else {
                        DipperStatisticsHelper.enterShareVideo(vrFilmModel.getResName(),
                                "use_s_video_free","video","action_save");
                    }
                } else {
                    DipperStatisticsHelper.eventShareHomeCamera("action_save", "video");
                }


                break;
        }
    }

    public void share(String pathvideo) {
        BooMojiUtils.shareFile(BoomojiShareSubActivity.this, "image/*", pathvideo, Constant.APP);
    }

    /**
     * One-argument save. On an IO thread, it copies the file to a timestamped name ending in
     * _Crush.png in the s_boomoji folder of external storage and asks the media scanner to index
     * it. It then shows a success toast on the main thread; errors are only logged.
     */
    @SuppressLint("CheckResult")
    public void save(final String pathvideo) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                File videoFile = new File(pathvideo);
                String photopath = Environment.getExternalStorageDirectory() + "/" +
                        BooMojiApplication.getAppContext().getResources().getString(R.string.s_boomoji) + "/"
                        + TimeUtil.getCurrentTime() + "_Crush.png";
                File videoTo = new File(photopath);
                DevUtil.copyfile(videoFile, videoTo, false);
                DevUtil.scanFile(BooMojiApplication.getAppContext(), photopath);
                return photopath;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        ToastUtil.showSuccessToast(BoomojiShareSubActivity.this, getResources().getString(R.string.s_common_saved));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("save error");
                    }
                });
    }


    /**
     * Returns false for a null or empty name, or when the package manager throws
     * NameNotFoundException; otherwise true if application info comes back.
     */
    private boolean isPkgInstalled(Context context, String pkgName) {
        if (pkgName == null || "".equals(pkgName))
            return false;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(pkgName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Copies an existing file on an IO thread into the s_boomoji folder, naming it from vrFilmName
     * plus the current time with .mp4, then scans it so gallery apps list it. A null or missing
     * path does nothing. On the main thread, it shows the saved notice and, only while the
     * first-share-rate flag is unset, a rating dialog tagged by source. It then sets the flag,
     * which onActivityResult checks too.
     */
    @SuppressLint("CheckResult")
    public void save(final String pathvideo, final boolean isVideo) {
        if (pathvideo != null && new File(pathvideo).exists()) {
            Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() {
                    File videoFile = new File(pathvideo);
                    String savePath = "";

                    // savePath is filled only when isVideo is true; both callers in this class
                    // pass true.
                    if (isVideo) {
                        savePath = Environment.getExternalStorageDirectory() + "/" +
                                BooMojiApplication.getInstance().getResources()
                                        .getString(R.string.s_boomoji) + "/" + vrFilmName
                                + TimeUtil.getCurrentTime() + ".mp4";
                    }
                    File videoTo = new File(savePath);
                    DevUtil.copyfile(videoFile, videoTo, false);
                    DevUtil.scanFile(BooMojiApplication.getAppContext(), savePath);
                    return savePath;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String path) throws Exception {
                            DevUtil.showInfo(BoomojiShareSubActivity.this, getResources().getString(R.string.s_common_saved));
                            LogUtil.e("--------save");
                            if (!PreferenceManager.getInstance().getFirstShareRate()) {
                                if (fromActivity != null) {
                                    BemojiRateDialog.newInstance("ar_lens").show(getFragmentManager(), "OK");
                                } else if (vrFilmModel != null) {
                                    BemojiRateDialog.newInstance("video").show(getFragmentManager(), "OK");
                                } else {
                                    BemojiRateDialog.newInstance("home_video").show(getFragmentManager(), "OK");
                                }
                                PreferenceManager.getInstance().setFirstShareRate(true);
                            }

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
     * Handles the return from Instagram's launch screen (request code 1091) with the same one-time
     * rating dialog as save, sharing its preference flag. The Story launch uses request code 0, so
     * it never reaches this dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1091) {
            if (!PreferenceManager.getInstance().getFirstShareRate()) {
                if (fromActivity != null) {
                    BemojiRateDialog.newInstance("ar_lens").show(getFragmentManager(), "OK");
                } else if (vrFilmModel != null) {
                    BemojiRateDialog.newInstance("video").show(getFragmentManager(), "OK");
                } else {
                    BemojiRateDialog.newInstance("home_video").show(getFragmentManager(), "OK");
                }
                PreferenceManager.getInstance().setFirstShareRate(true);
            }
        }
    }

    /**
     * A back press is ignored mid-animation, shrinks the card when it is zoomed, and otherwise
     * leaves with RESULT_OK like the back button.
     */
    @Override
    public void onBackPressed() {
        if (isanim) {
            return;
        }
        if (isbig) {
            initDatasmall();
        } else {
            setResult(Activity.RESULT_OK);
            closeActivity();
        }
    }

    /**
     * Countdown whose total is the video length; each tick turns elapsed time into a percentage
     * for the progress bar.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // 总时间  间隔时间
        }

        // 计时完毕要干的事
        @Override
        public void onFinish() {
            viewProgress.setProgress(0);
        }

        // 每个间隔要干的事
        @Override
        public void onTick(long millisUntilFinished) {
            // Percentage from elapsed time: with duration 8000 and 6000 ms left, (8000 - 6000) *
            // 100 / 8000 = 25. Integer division rounds down, so the bar moves in whole steps.
            int process = (((int) (duration - millisUntilFinished)) * 100) / duration;
            LogUtil.e("process:::" + process);
            viewProgress.setProgress(process);
        }
    }


    /**
     * 在文件名后追加 .mp4 后缀
     */
    private String appendMp4Suffix(String pathStart) {
        StringBuffer pathEnd = new StringBuffer(pathStart);
        pathEnd.append(".mp4");
        return pathEnd.toString().trim();
    }
}
