/*
 * RxJava 2 wrapper around a blocking call. subscribeActual gives the observer a disposable backed
 * by the call, runs execute on the subscribing thread, and emits the result or the error unless
 * the observer has disposed by then. CallDisposable has no state of its own: dispose and
 * isDisposed go straight to the call.
 */
package com.valdefen.andlinker.adapter.rxjava2;

import com.valdefen.andlinker.Call;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

/**
 * Executes the call once per observer and emits its result, or its error; disposing cancels the
 * call.
 */
final class CallExecuteObservable<T> extends Observable<T> {

    private final Call<T> mCall;

    CallExecuteObservable(Call<T> call) {
        mCall = call;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        CallDisposable disposable = new CallDisposable(mCall);
        // onSubscribe comes first, as the Observable contract requires, so the observer can
        // dispose before or during execute.
        observer.onSubscribe(disposable);
        T result;
        try {
            result = mCall.execute();
        } catch (Throwable t) {
            // Fatal throwables are rethrown rather than passed to onError.
            Exceptions.throwIfFatal(t);
            if (!disposable.isDisposed()) observer.onError(t);
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onNext(result);
            observer.onComplete();
        }
    }

    private static final class CallDisposable implements Disposable {
        private final Call<?> mCall;

        CallDisposable(Call<?> call) {
            mCall = call;
        }

        @Override
        public void dispose() {
            mCall.cancel();
        }

        @Override
        public boolean isDisposed() {
            // The disposed state is the call's cancel flag, so a cancel made through the call
            // itself also counts as disposed.
            return mCall.isCanceled();
        }
    }
}
