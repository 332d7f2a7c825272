// Stand-in for NineOldAndroids' AnimatorSet, renamed com.nineoldandroids1 in the app (not
// served): runs on the platform's android.animation.AnimatorSet.
package com.nineoldandroids1.animation;

public final class AnimatorSet extends Animator {

    public AnimatorSet() {
        super(new android.animation.AnimatorSet());
    }

    public void playTogether(Animator... items) {
        ((android.animation.AnimatorSet) platform).playTogether(platformOf(items));
    }

    public void playSequentially(Animator... items) {
        ((android.animation.AnimatorSet) platform).playSequentially(platformOf(items));
    }

    public void setStartDelay(long startDelay) {
        platform.setStartDelay(startDelay);
    }

    private static android.animation.Animator[] platformOf(Animator[] items) {
        android.animation.Animator[] result = new android.animation.Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            result[i] = items[i].platform;
        }
        return result;
    }
}
