/*
 * Holds one StubServer for the whole test run, plus the polling helpers every video test uses.
 * server() starts the server once and, on every call, points BooRepository's system property at
 * it, so tests call it before opening screens that make requests. waitFor, settle and tap all pair
 * real sleeps with advancing the main looper, because the app's work runs both on background
 * threads and as posted main-thread messages. home() builds on these to reach the home screen.
 */
package com.telmetia.boomoji.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * What the video tests share: one stand-in server for the run, waiting for background work, taps.
 */
public final class VideoTestSupport {
    /**
     * Static so later test classes reuse the same server; only the synchronized server() touches
     * it.
     */
    private static StubServer server;

    interface Condition {
        boolean met() throws Exception;
    }

    private VideoTestSupport() {
    }

    static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer();
            // Started with port 0; the base URL read afterwards is what the app is pointed at.
            server.start(0);
        }
        // Set on every call, not only when the server is created.
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        return server;
    }

    /**
     * The home screen of a user with an avatar, opened with the Intent UnityInitactivity builds;
     * the paywall it opens at launch for free users is passed by. The photo tests open it too.
     */
    public static HomeActivity home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File avatar = new File(new BundlePathManager().getUserInfoJsonPath(LocalUserUtils.newInstance(app).getUserId()), "Character.json");
        avatar.getParentFile().mkdirs();
        Files.write(avatar.toPath(), "{\"sex\":\"male\"}".getBytes("UTF-8"));
        FirebaseApp.initializeApp(app); // FirebaseInitProvider's work when the process starts
        // UnityInitactivity is set up only to capture the intent it starts, which is the one that
        // opens the home screen.
        Intent intent = shadowOf(Robolectric.buildActivity(UnityInitactivity.class).setup().get()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
        // Drains every activity the home screen started at launch, so a test's next
        // getNextStartedActivity sees only its own starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return home;
    }

    /**
     * Lets background threads and the main looper (its clock too, for delayed messages) run until
     * the condition holds, for up to ten seconds.
     */
    static void waitFor(Condition condition) throws Exception {
        // 200 rounds of 50 ms make the ten seconds. The loop stops early once the condition holds,
        // and a condition still false at the end does not throw, so the caller's own assertion
        // reports the failure.
        for (int i = 0; i < 200 && !condition.met(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // A final idle runs whatever the last round posted with no delay.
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
        // Both the real clock and the looper's clock move 1100 ms, so the gap holds whichever
        // clock the app reads.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

}
