// Stand-in for the keyboard library's ChewbaccaUncaughtExceptionHandler (not served): the crash
// handler for uncaught and RxJava errors. It logs the crash and hands it on to the handler it
// wraps.
package com.menny.android.anysoftkeyboard;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

public class ChewbaccaUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler, Consumer<Throwable> {

    private static final String TAG = "Chewbacca";

    private final Thread.UncaughtExceptionHandler osDefaultHandler;

    public ChewbaccaUncaughtExceptionHandler(Context context, Thread.UncaughtExceptionHandler osDefaultHandler) {
        this.osDefaultHandler = osDefaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Only logs before handing on, where the keyboard library's handler also saves a crash
        // report.
        Log.e(TAG, "Caught an unhandled exception in thread " + thread.getName(), ex);
        if (osDefaultHandler != null) {
            osDefaultHandler.uncaughtException(thread, ex);
        }
    }

    @Override
    public void accept(Throwable throwable) {
        uncaughtException(Thread.currentThread(), throwable);
    }
}
