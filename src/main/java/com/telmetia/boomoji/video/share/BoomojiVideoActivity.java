/*
 * Plays a local video file whose path arrives in the launching intent, showing a loading overlay
 * until the first frame renders and a progress bar driven by a countdown timer. onCreate checks
 * that the file exists and is non-empty, then wires the VideoView's completion and touch listeners
 * and, through initView, its prepared listener. The prepared callback starts playback and a
 * TimeCount sized to the video's duration, which fills viewProgress as a percentage; completion
 * restarts both player and timer, so the clip loops. A touch closes the screen, and pausing stops
 * playback and resets the bar.
 */
package com.telmetia.boomoji.video.share;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.legacy.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;

import java.io.File;

public class BoomojiVideoActivity extends BaseActivityLogin {

    @BindView(R.id.video_view)
    VideoView              mVideoView;
    @BindView(R.id.view_progress)
    ProgressBar            viewProgress;
    @BindView(R.id.tv_loading)
    TextView               tvLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout         rlLoading;
    /**
     * File path taken from the intent extra keyed by BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH;
     * it serves both as a File for the existence check and, parsed, as the video URI.
     */
    private String         uri;
    private TimeCount      mTimeCount;
    private int            currentPosition;
    /**
     * Set in onPrepared, in milliseconds; it is both the countdown length and the denominator of
     * the percentage computed in TimeCount.onTick.
     */
    private int            duration;
    /**
     * Set on the first touch and cleared by handler message 0 after CLICK_TIME milliseconds, so
     * touches within that second are consumed without calling finish again.
     */
    private boolean        isonclick = false;
    private final int      CLICK_TIME = 1000;
    /**
     * Bound to the main looper so the flag reset runs on the same thread as the touch listener
     * that sets it.
     */
    private Handler mHandler  = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 0: {
                    isonclick = false;
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_share_vide);
        LogUtil.d("mVideoView====00000999999");
        ButterKnife.bind(this);
        showStatusBar(Color.argb(50, 0, 0, 0));
        setSwipeBackEnable(false);//防止侧滑退出
        // Registers this screen in the shared CacheActivity list only once, even if onCreate runs
        // again for the same instance.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        uri = getIntent().getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH);

        // When the file is missing or empty nothing is configured: the VideoView gets no URI or
        // listeners, and this class never hides rlLoading.
        if (new File(uri).exists() && new File(uri).length() > 0) {
            MediaController mMediaController = new MediaController(this);
            // The controller is attached but hidden, so no playback controls appear over the
            // video.
            mMediaController.setVisibility(View.GONE);
            mVideoView.setMediaController(mMediaController);
            mVideoView.setVideoURI(Uri.parse(uri));
            mVideoView.requestFocus();
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    // CountDownTimer.start restarts the countdown from the full duration, so the
                    // bar fills again from 0 with each loop.
                    mTimeCount.start();
                }
            });
            mVideoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (isonclick) {
                        // Consuming the event here keeps repeated touches from reaching
                        // finishAfterTransition during the one-second window.
                        return true;
                    }
                    isonclick = true;
                    mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                    ActivityCompat.finishAfterTransition(BoomojiVideoActivity.this);
                    return false;
                }
            });

            initView();
        }
    }

    /**
     * Registers the prepared callback: it installs an info listener that hides rlLoading once the
     * first video frame renders, starts playback, reads the duration and replaces any running
     * TimeCount with a new one ticking every 50 ms over that duration.
     */
    private void initView() {
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        switch (what) {
                            //3 状态
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                                rlLoading.setVisibility(View.GONE);
                                break;
                            }
                        }
                        return true;
                    }
                });
                mVideoView.start();
                currentPosition = mVideoView.getCurrentPosition();
                duration = mVideoView.getDuration();
                LogUtil.d("currentPosition==00" + currentPosition);
                LogUtil.d("currentPosition=duration=00" + duration);
                // Cancelling the old timer first prevents two countdowns from writing to the same
                // progress bar when preparation happens again, as after onResume reopens the
                // video.
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                    mTimeCount = null;
                }
                mTimeCount = new TimeCount(duration, 50);
                mTimeCount.start();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause has called stopPlayback, resume() reopens the video, which leads back to
        // onPrepared and a fresh TimeCount.
        if (!mVideoView.isPlaying()) {
            mVideoView.resume();
            mVideoView.start();
        }
    }

    /**
     * 暂停时停止播放,并重置进度条
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
            if (mTimeCount != null) {
                // onFinish is called directly for its progress reset, since CountDownTimer.cancel
                // does not invoke it.
                mTimeCount.onFinish();
                mTimeCount.cancel();
                mTimeCount = null;
                viewProgress.setProgress(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the base class's closeActivity rather than the default finish.
        closeActivity();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewProgress.setVisibility(View.GONE);
    }

    /**
     * 定时count,计算进度条百分比
     */
     class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to the difference before the multiplication. Example: duration
            // 10000 and 7500 ms remaining give 2500 * 100 / 10000 = 25.
            int time = (int) (duration - millisUntilFinished) * 100 / duration;
            LogUtil.d("currentPosition=duration=00==" + duration);
            LogUtil.d("currentPosition=time=11==" + time);
            LogUtil.d("currentPosition=millisUntilFinished=22==" + millisUntilFinished);
            viewProgress.setProgress(time);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Runs when the countdown completes and also when onPause calls it, leaving the bar at
            // 0 either way.
            viewProgress.setProgress(0);
        }
    }
}
