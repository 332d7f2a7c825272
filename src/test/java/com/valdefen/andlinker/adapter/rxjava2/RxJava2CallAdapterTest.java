/*
 * Tests RxJava2CallAdapter, whose boolean picks what adapt returns: true gives a Flowable, false
 * an Observable, each emitting execute()'s value and completing. It also checks that disposing
 * before any value cancels the Call.
 */
package com.valdefen.andlinker.adapter.rxjava2;

import static org.junit.Assert.assertTrue;

import com.valdefen.andlinker.Call;

import org.junit.Test;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class RxJava2CallAdapterTest {

    @Test
    public void callBecomesAFlowableOrAnObservable() {
        Object flowable = new RxJava2CallAdapter<String>(null, true).adapt(new FixedCall("pong"));
        Object observable = new RxJava2CallAdapter<String>(null, false).adapt(new FixedCall("ping"));

        ((Flowable<String>) flowable).test().assertResult("pong");
        ((Observable<String>) observable).test().assertResult("ping");
    }

    @Test
    public void disposingBeforeTheResultCancelsTheCall() {
        // test(true) subscribes already disposed, so assertEmpty finds no value, completion or
        // error, and the adapter must have cancelled the call.
        FixedCall call = new FixedCall("late");

        ((Observable<String>) new RxJava2CallAdapter<String>(null, false).adapt(call)).test(true).assertEmpty();

        assertTrue(call.canceled);
    }

    static class FixedCall implements Call<String> {
        final String result;
        boolean canceled;

        FixedCall(String result) {
            this.result = result;
        }

        public String execute() {
            return result;
        }

        public void cancel() {
            canceled = true;
        }

        public boolean isCanceled() {
            return canceled;
        }
    }
}
