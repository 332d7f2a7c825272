package com.telmetia.boomoji.video;

import android.view.View;

import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.stubserver.StubServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * What the video tests share: one stand-in server for the run, waiting for background work, taps.
 */
final class VideoTestSupport {
    private static StubServer server;

    interface Condition {
        boolean met() throws Exception;
    }

    private VideoTestSupport() {
    }

    static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer();
            server.start(0);
        }
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        return server;
    }

    /**
     * Lets background threads and the main looper (its clock too, for delayed messages) run until
     * the condition holds, for up to ten seconds.
     */
    static void waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 200 && !condition.met(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets background work and the main looper run for a second. */
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** A tap, a second after the last one: the app drops taps closer than that. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

}
