package com.valdefen.andlinker.adapter.rxjava;

import com.valdefen.andlinker.Call;
import com.valdefen.andlinker.CallAdapter;

import rx.Observable;
import rx.Scheduler;

/**
 * The adapter transform Call object to Observable.
 *
 * @param <R> the result type of the call
 */
final class RxJavaCallAdapter<R> implements CallAdapter<R, Observable<R>> {

    private final Scheduler mScheduler;

    RxJavaCallAdapter(Scheduler scheduler) {
        mScheduler = scheduler;
    }

    @Override
    public Observable<R> adapt(Call<R> call) {
        Observable<R> observable = Observable.create(new CallExecuteOnSubscribe<>(call));
        // A null scheduler leaves the call running on the thread that subscribes; otherwise
        // subscription moves onto the given scheduler.
        return mScheduler != null ? observable.subscribeOn(mScheduler) : observable;
    }

}
