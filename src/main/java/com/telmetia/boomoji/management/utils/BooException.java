/*
 * An abstract RxJava 2 error callback for subscribe calls: accept logs the throwable's text and
 * then passes the throwable to the subclass's handleException.
 */
package com.telmetia.boomoji.management.utils;

import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of the REST calls: logs the error and hands it to handleException.
 */
public abstract class BooException implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        // String.valueOf yields "null" instead of throwing when the throwable is null.
        LogUtil.e("BooException", String.valueOf(throwable));
        handleException(throwable);
    }

    protected abstract void handleException(Throwable e);
}
