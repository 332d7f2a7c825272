/*
 * RxJava 1 wrapper that registers a cancel hook, runs the call on the subscribing thread, and
 * delivers the result or error only while still subscribed.
 */
package com.valdefen.andlinker.adapter.rxjava;

import com.valdefen.andlinker.Call;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

/**
 * Executes the call once per subscriber and emits its result, or its error; unsubscribing cancels
 * the call.
 */
final class CallExecuteOnSubscribe<T> implements Observable.OnSubscribe<T> {

    private final Call<T> mCall;

    CallExecuteOnSubscribe(Call<T> call) {
        mCall = call;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        // Registered before execute runs, so unsubscribing during the call reaches cancel.
        subscriber.add(Subscriptions.create(mCall::cancel));
        T result;
        try {
            result = mCall.execute();
        } catch (Throwable t) {
            // Fatal errors are rethrown instead of going to onError.
            Exceptions.throwIfFatal(t);
            if (!subscriber.isUnsubscribed()) subscriber.onError(t);
            return;
        }
        // Nothing is emitted after unsubscription; onNext is always followed by onCompleted.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
