/*
 * Turns a Call into an RxJava 2 stream. It wraps the call in CallExecuteObservable, applies
 * subscribeOn with the given scheduler when one is present, and converts the result to a Flowable
 * when mIsFlowable is set.
 */
package com.valdefen.andlinker.adapter.rxjava2;

import com.valdefen.andlinker.Call;
import com.valdefen.andlinker.CallAdapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * The adapter transform Call object to Observable or Flowable.
 *
 * @param <R> the result type of the call
 */
final class RxJava2CallAdapter<R> implements CallAdapter<R, Object> {

    private final Scheduler mScheduler;
    private final boolean mIsFlowable;

    RxJava2CallAdapter(Scheduler scheduler, boolean isFlowable) {
        mScheduler = scheduler;
        mIsFlowable = isFlowable;
    }

    @Override
    public Object adapt(Call<R> call) {
        Observable<R> observable = new CallExecuteObservable<>(call);
        if (mScheduler != null) observable = observable.subscribeOn(mScheduler);
        // subscribeOn has already been applied, so the Flowable also subscribes on the scheduler.
        // LATEST keeps only the newest item when the downstream is slow.
        if (mIsFlowable) return observable.toFlowable(BackpressureStrategy.LATEST);
        return observable;
    }

}
