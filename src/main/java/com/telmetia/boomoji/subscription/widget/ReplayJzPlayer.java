/*
 * Extends JzvdStd with three hooks: progress and error go on to an optional callback after the
 * base class has handled them, and an automatic completion starts the clip again. There is no stop
 * condition, so playback loops until the player is released elsewhere.
 */
package com.telmetia.boomoji.subscription.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * The paywall's banner player: a JzvdStd that plays its clip again when it ends and reports its
 * progress (percent) and errors to the page that holds it.
 */
public class ReplayJzPlayer extends JzvdStd {

    public interface videoProcess {
        void onVideoProgress(int progress);

        void onVideoError();
    }

    /**
     * The still shown until the clip plays.
     */
    public ImageView thumbImageView;
    /**
     * Null until setActionCallBlack is called, and then no progress or error is reported.
     */
    private videoProcess callBlack;

    public ReplayJzPlayer(Context context) {
        super(context);
        // Points at the base player's poster view, so it is the same view and not a copy.
        thumbImageView = posterImageView;
    }

    public ReplayJzPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = posterImageView;
    }

    public void setActionCallBlack(videoProcess callBlack) {
        this.callBlack = callBlack;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // The base class updates its own progress display first; the callback then gets the same
        // 0-100 value.
        super.onProgress(progress, position, duration);
        if (callBlack != null) {
            callBlack.onVideoProgress(progress);
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        // No restart happens on error; only the callback is told.
        if (callBlack != null) {
            callBlack.onVideoError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Restarts right after the base class's completion handling, so the clip loops for ever
        // and the callback never hears of an end.
        startVideo();
    }
}
