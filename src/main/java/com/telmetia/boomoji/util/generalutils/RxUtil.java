/*
 * Moves a piece of work onto Android's main thread, or runs it in place when the caller is already
 * on it.
 */
package com.telmetia.boomoji.util.generalutils;

import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Thread hops.
 */
public class RxUtil {

    /**
     * Runs runnable on the main thread: at once when already there, else as soon as it is free.
     */
    public static void doOnMain(Runnable runnable) {
        // Running inline keeps the work in order with the caller's own main-thread code;
        // scheduling it would defer it until after the current message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(runnable);
        }
    }
}
