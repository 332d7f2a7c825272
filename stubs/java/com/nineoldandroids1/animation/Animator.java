// Stand-in for NineOldAndroids' Animator, renamed com.nineoldandroids1 in the app (not served):
// a wrapper that hands the work to the platform's android.animation.Animator.
package com.nineoldandroids1.animation;

public abstract class Animator {

    final android.animation.Animator platform;

    Animator(android.animation.Animator platform) {
        this.platform = platform;
    }

    public void start() {
        platform.start();
    }

    public void cancel() {
        platform.cancel();
    }

    public void addListener(final AnimatorListener listener) {
        platform.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart(Animator.this);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(Animator.this);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel(Animator.this);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onAnimationRepeat(Animator.this);
            }
        });
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);

        void onAnimationRepeat(Animator animation);
    }
}
