/*
 * Video view that fills whatever size its parent offers and hides the system's playback error
 * dialog. The one-argument and four-argument constructors install an error listener that reports
 * every error as handled. onMeasure takes width and height straight from the measure specs and
 * does not keep the video's aspect ratio.
 */
package com.telmetia.boomoji.video.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频播放类
 */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
        initEvent();
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument VideoView constructor exists only from API level 21.
     */
    @TargetApi(21)
    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initEvent();
    }

    /**
     * 注册监听事件
     */
    private void initEvent() {
        //设置播放错误监听事件
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                //发生错误返回true,返回false系统会弹出一个错误提示
                return true;
            }
        });
    }

    /**
     * 重写view 的计算大小方法
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置当前视频控件的大小
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both spec sizes are used whatever their mode, so in a 1080 by 1920 space a 16:9 video is
        // stretched to 1080 by 1920.
        setMeasuredDimension(width, height);
    }

}
