/*
 * Camera control overlay that switches between a photo mode and a video mode and reports user
 * actions to one listener. Every handled tap is debounced: the isonclick flag blocks further taps
 * until a main-thread message clears it a second later, or until Resume is called. In video mode a
 * tap on the record area toggles recording; a TimeCount countdown drives the progress ring and
 * ends the take when it runs out, while stopRecord can end it early once the minimum length has
 * passed. Recording state lives in static fields, so every instance shares it and other code can
 * read it.
 */
package com.telmetia.boomoji.homes.unity.camera;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

/**
 * A FrameLayout that inflates and hosts the camera control layout itself, rather than a Fragment.
 */
public class HomeCameraFragment extends FrameLayout {
    @BindView(R.id.home_photo_text)
    TextView homePhotoText;
    @BindView(R.id.home_video_text)
    TextView homeVideoText;
    @BindView(R.id.rel_photo)
    RelativeLayout relPhoto;
    @BindView(R.id.rel_video)
    RelativeLayout relVideo;
    @BindView(R.id.rel_switch_photo)
    RelativeLayout relSwitchPhoto;
    @BindView(R.id.home_takepicture_text)
    TextView homeTakepictureText;
    @BindView(R.id.home_takevideo_text)
    TextView homeTakevideoText;
    @BindView(R.id.home_takevideo_image)
    ImageView homeTakevideoImage;
    @BindView(R.id.home_take_picture_image)
    ImageView home_take_picture_image;
    @BindView(R.id.rv_lay)
    RelativeLayout rvLay;
    @BindView(R.id.home_record_view)
    CompletedView home_record_view;
    @BindView(R.id.rel_take_photo)
    RelativeLayout relTakePhoto;

    @BindView(R.id.rel_home_camera)
    RelativeLayout rel_home_camera;
    @BindView(R.id.btn_ar_cancel)
    ImageButton btnArCancel;
    Unbinder unbinder;

    private Activity mContext = null;
    private View mView = null;
    private HomeCameraFragmentListener mHomeCameraFragmentListener = null;
    /**
     * Passed unchanged to musicController; the code here only ever sets it to false.
     */
    private boolean ischecked = false;
    /**
     * 0 means idle; 1 means a take is running or has just ended. It only returns to 0 through
     * stop() or by switching to the video tab.
     */
    public static int isRecording =0;
    /**
     * Set to 1 when a take starts; nothing here resets it.
     */
    public static int isCameraRecording = 0;
    /**
     * True in video mode and false in photo mode; getIsChecked returns this flag.
     */
    private boolean isSwitchButton = false;

    /**
     * A take lasts at most 10 s, and stopping one shorter than 2 s is refused.
     */
    private int MAX_RECORD = 10000;//ms
    private int MIN_RECORD = 2000;//ms
    public TimeCount mTimeCount;
    private long startTime;
    private long lastTime;
    private final int CLICK_TIME = 1000;
    /**
     * Set by any handled tap and cleared by handler message 0 or by Resume.
     */
    private boolean isonclick = false;
    /**
     * Bound to the main looper, so the debounce flag is cleared on the UI thread that reads it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isonclick = false;
            }
        }
    };


    /**
     * Lets the next tap through at once instead of waiting for the delayed reset.
     */
    public void Resume() {
        isonclick = false;
    }


    public interface HomeCameraFragmentListener {
        void back();

        void onClick(String recordVideoPath, String videopicutrepath);

        void recordBtnClick();

        void isPhotoSelect(Boolean isSwitchButton);

        void recordBtnLongClickStart();

        void recordBtnLongClickFinish();

        void musicController(boolean isPlay);
    }

    /**
     * Inflates and binds in the constructor, so every bound view is usable right after
     * construction.
     */
    public HomeCameraFragment(@NonNull Activity context) {
        super(context);
        this.mContext = context;
        loadView();
    }

    /**
     * Replaces any earlier listener; every call into it is guarded against null.
     */
    public void addBackChangeListener(HomeCameraFragmentListener mHomeCameraFragmentListener) {
        this.mHomeCameraFragmentListener = mHomeCameraFragmentListener;

    }

    private void loadView() {
        // Inflated without a parent and then added as this layout's only child.
        mView = View.inflate(mContext, R.layout.fragment_home_camera, null);
        unbinder = ButterKnife.bind(this, mView);
        addView(mView);
        initView();
    }

    private void initView() {
        rel_home_camera.setBackground(getResources().getDrawable(R.color.transparent));
        // The countdown runs 11000 ms in 10 ms steps, one second longer than MAX_RECORD.
        mTimeCount = new TimeCount(MAX_RECORD+1000, 10);// 构造CountDownTimer对象
        // On Android 10 and later the video tab text is hidden, so that tab cannot be tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            homeTakevideoText.setVisibility(GONE);
        }
    }


    @OnClick({R.id.btn_ar_cancel, R.id.home_photo_text, R.id.home_switch_check_tv,
            R.id.rel_switch_photo, R.id.home_takevideo_text, R.id.home_takevideo_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ar_cancel://返回
                // For example, a tap at 0 ms is handled, one at 500 ms is ignored, and one at 1100
                // ms is handled again.
                if (!isonclick) {
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                    if (mHomeCameraFragmentListener != null) {
                        mHomeCameraFragmentListener.back();
                    }
                }
                break;
            case R.id.home_switch_check_tv://开启关闭音乐
                if (!isonclick) {
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                    if (mHomeCameraFragmentListener != null) {
                        mHomeCameraFragmentListener.musicController(ischecked);
                    }
                }
                break;

            case R.id.home_photo_text:
                if (!isonclick) {
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                    if(isRecording == 0){
                        // The layout is swapped only when coming from video mode, and only while
                        // idle; the listener is told on every accepted tap.
                        if (isSwitchButton) {
                            //切换照片
                            relVideo.setVisibility(GONE);
                            relPhoto.setVisibility(VISIBLE);
                            homeTakevideoImage.setImageResource(R.drawable.home_camera_photo);
                            relSwitchPhoto.setVisibility(INVISIBLE);
                            homeTakevideoImage.setVisibility(VISIBLE);
                            home_record_view.setVisibility(INVISIBLE);
                        }
                        isSwitchButton = false;
                        if (mHomeCameraFragmentListener != null) {
                            mHomeCameraFragmentListener.isPhotoSelect(isSwitchButton);
                        }

                        homeTakepictureText.setAlpha(1f);
                        homeTakevideoText.setAlpha(0.4f);

                    }

                }
                break;
            case R.id.home_takevideo_text:
                if (!isonclick) {
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                    // Entering video mode resets isRecording to 0 and restores the record icon, so
                    // the next tap on the record area starts a new take.
                    if (!isSwitchButton) {
                        //切换视频
                        LogUtil.d("HomeCamera===" + BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH));
                        relVideo.setVisibility(VISIBLE);
                        relPhoto.setVisibility(GONE);
                        ischecked = false;
                        homeTakevideoImage.setVisibility(INVISIBLE);
                        relSwitchPhoto.setVisibility(VISIBLE);
                        //切换图标
                        isRecording =0;
                        home_take_picture_image.setImageResource(R.drawable.home_camera_record);
                        isSwitchButton = true;
                    }
                    homeTakepictureText.setAlpha(0.4f);

                    homeTakevideoText.setAlpha(1f);

                    if (mHomeCameraFragmentListener != null) {
                        mHomeCameraFragmentListener.isPhotoSelect(isSwitchButton);
                    }
                }
                break;
            case R.id.rel_switch_photo:
                if (!isonclick) {
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                    // While isRecording is non-zero, each tap goes to stopRecord, including after
                    // a take has already ended, until stop() resets the state.
                    if (isRecording == 0) {
                        startTime = System.currentTimeMillis();
                        home_take_picture_image.setImageResource(R.drawable.home_camera_video);
                        isRecording = 1;
                        home_record_view.setVisibility(View.VISIBLE);
                        startRecord();
                    } else {
                        lastTime = System.currentTimeMillis();
                        LogUtil.e("lastTime===" + lastTime);
                        LogUtil.e("lastTime=startTime==" + startTime);
                        LogUtil.e("lastTime=startTime=lastTime=" + (lastTime - startTime));
                        stopRecord();
                    }
                }

                break;
            // Forwards the tap to the listener and does not change any state here.
            case R.id.home_takevideo_image:
                if (!isonclick) {
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                    if (mHomeCameraFragmentListener != null) {
                        mHomeCameraFragmentListener.recordBtnClick();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A stop at 1500 ms shows the too-short toast and leaves the countdown running. At 2000 ms or
     * later it resets the ring and calls onFinish directly, which ends the take as if the
     * countdown had run out.
     */
    private void stopRecord() {
        if (lastTime - startTime < MIN_RECORD) {
            ToastUtil.showFailToast(mContext, mContext.getResources().getString(R.string.s_video_too_short));
            return;
        }
        isRecording = 1;
        home_take_picture_image.setImageResource(R.drawable.home_camera_record);
        home_record_view.setProgress(0);
        if (mTimeCount != null) {
            mTimeCount.onFinish();
        }
        home_record_view.setVisibility(INVISIBLE);
        LogUtil.e("home相机=====1111111111");
    }

    /**
     * Returns the overlay to idle so the next tap on the record area starts a fresh take.
     */
    public void stop() {
        home_record_view.setVisibility(View.INVISIBLE);
        isRecording = 0;
        home_record_view.setProgress(0);
        home_take_picture_image.setImageResource(R.drawable.home_camera_record);
        LogUtil.e("home相机=====000000");
    }

    /**
     * The listener hears about the start before the countdown begins. Cancelling first makes a
     * countdown that is already running restart from its full length.
     */
    private void startRecord() {
        isCameraRecording = 1;
        if (mHomeCameraFragmentListener != null) {
            mHomeCameraFragmentListener.recordBtnLongClickStart();
        }
        if (mTimeCount != null) {
            mTimeCount.cancel();
        } else {
            // the timer is released when a recording finishes
            mTimeCount = new TimeCount(MAX_RECORD + 1000, 10);
        }
        mTimeCount.start();
    }

    /**
     * Drops the timer after stopping it; startRecord then builds a new one.
     */
    public void cancelTime() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }


    /* 定义一个倒计时的内部类 */
    public class TimeCount extends CountDownTimer {
        /**
         * Takes the total length and the tick interval in milliseconds and passes both to
         * CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {
            LogUtil.e("home相机=====000000");
            LogUtil.e("home相机", "录制结束=====home相机");
            home_record_view.setProgress(100);
            isRecording = 1;
            if(mHomeCameraFragmentListener != null){
                mTimeCount.cancel();
                mTimeCount = null;
                mHomeCameraFragmentListener.recordBtnLongClickFinish();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示
            LogUtil.e("progress==millisUntilFinished===" + millisUntilFinished);
            // Maps time left to a 0–100 ring: 6000 ms left gives (10000 − 6000) / 100 = 40, and
            // 1000 ms left gives 90. During the extra first second the value is at or below 0,
            // falling to −10 at 11000 ms left.
            long progress = (MAX_RECORD - millisUntilFinished) / 100;
            home_record_view.setProgress((int) progress);
        }
    }

    /**
     * Returns the video-mode flag, not ischecked.
     */
    public boolean getIsChecked() {
        return isSwitchButton;
    }
}
