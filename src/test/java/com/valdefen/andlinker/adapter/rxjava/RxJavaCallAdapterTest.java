/*
 * Tests RxJavaCallAdapter, which wraps a Call in an RxJava 1 Observable. With a scheduler,
 * execute() must run on that scheduler's thread, and its value must reach the subscriber. When
 * execute() throws, the subscriber must get onError and the call must end cancelled. TestCall
 * keeps the cancel flag, so each test writes only execute().
 */
package com.valdefen.andlinker.adapter.rxjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valdefen.andlinker.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

// RxJava 1 takes android.* on the class path for a device, so it runs on Robolectric
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxJavaCallAdapterTest {

    @Test
    public void callRunsOnTheSchedulerWhenSubscribed() {
        Thread[] ranOn = new Thread[1];
        Observable<String> result = new RxJavaCallAdapter<String>(Schedulers.io()).adapt(new TestCall<String>() {
            public String execute() {
                ranOn[0] = Thread.currentThread();
                return "pong";
            }
        });

        // single() blocks until the one value arrives, so ranOn is already set when the next line
        // reads it.
        assertEquals("pong", result.toBlocking().single());
        assertNotSame(Thread.currentThread(), ranOn[0]);
    }

    @Test
    public void failureReachesTheSubscriberAndEndsTheCall() {
        TestCall<String> call = new TestCall<String>() {
            public String execute() {
                throw new IllegalStateException("remote died");
            }
        };
        TestSubscriber<String> subscriber = new TestSubscriber<String>();

        // With a null scheduler the error is checked right after subscribe, so the call is
        // expected to run on the subscribing thread.
        new RxJavaCallAdapter<String>(null).adapt(call).subscribe(subscriber);

        subscriber.assertError(IllegalStateException.class);
        assertTrue(call.isCanceled());
    }

    abstract static class TestCall<T> implements Call<T> {
        private boolean canceled;

        public void cancel() {
            canceled = true;
        }

        public boolean isCanceled() {
            return canceled;
        }
    }
}
