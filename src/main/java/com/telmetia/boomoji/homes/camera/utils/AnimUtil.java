/*
 * Scales a view uniformly along a linear value animation. The given floats are the scale
 * keyframes, each frame sets both X and Y scale to the current value, and the caller's listener
 * receives the lifecycle events.
 */
package com.telmetia.boomoji.homes.camera.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class AnimUtil {
    private AnimUtil() {
    }

    public static final void scaleAnim(final View view, int duration, Animator.AnimatorListener listener, float... floats) {
        // For example, floats 1f, 1.2f, 1f over 300 ms grow the view by 20% and back. Because the
        // timing is linear, the scale is 1.1 at 75 ms.
        ValueAnimator viewAnimator = ValueAnimator.ofFloat(floats);
        viewAnimator.setDuration(duration);
        viewAnimator.setInterpolator(new LinearInterpolator());
        viewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = ((Float) animation
                        .getAnimatedValue()).floatValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        viewAnimator.addListener(listener);
        viewAnimator.start();
    }
}
