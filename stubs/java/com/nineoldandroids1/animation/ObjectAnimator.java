// Stand-in for NineOldAndroids' ObjectAnimator, renamed com.nineoldandroids1 in the app (not
// served): runs on the platform's android.animation.ObjectAnimator.
package com.nineoldandroids1.animation;

public final class ObjectAnimator extends Animator {

    private ObjectAnimator(android.animation.ObjectAnimator platform) {
        super(platform);
    }

    public static ObjectAnimator ofFloat(Object target, String propertyName, float... values) {
        return new ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public ObjectAnimator setDuration(long duration) {
        platform.setDuration(duration);
        return this;
    }
}
