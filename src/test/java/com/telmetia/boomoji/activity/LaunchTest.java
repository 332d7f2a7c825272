/*
 * Boots the application under Robolectric with a local StubServer whose base URL is set as a
 * system property and cleared in finally. One test resolves the launcher, drives the splash
 * walkthrough by clicking rel_all_set until an activity is started, and checks that the started
 * activity is the subscription splash. The other test stores setSplashOpenSub(true), creates and
 * destroys the splash at once, and then runs the queued work to show that nothing throws.
 */
package com.telmetia.boomoji.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.subscription.splash.SplashSubActivity;
import com.telmetia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The launcher opens the splash walkthrough; its last step offers a subscription to a user without one. */
    @Test
    public void theLauncherWalkthroughLeadsAnUnpaidUserToTheSubscriptionOffer() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        try {
            BooMojiApplication app = (BooMojiApplication) RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // resolveActivity picks a single launcher, and the test requires it to be
            // SplashActivity.
            String launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
            assertEquals(SplashActivity.class.getName(), launcher);

            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            Intent next = null;
            // At most three clicks, idling after each so the click's posted work runs. The loop
            // stops at the first started activity; if none starts, next stays null and the test
            // fails at the assertion.
            for (int step = 0; step < 3 && next == null; step++) {
                splash.findViewById(R.id.rel_all_set).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            assertEquals(SplashSubActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
            System.clearProperty(BooRepository.SERVER_PROPERTY);
        }
    }

    /** A later launch asks for the splash ad; the user can leave before its no-fill arrives. */
    @Test
    public void leavingTheSplashBeforeItsAdFailsDoesNotCrash() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        PreferenceManager.getInstance().setSplashOpenSub(true);
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
            // Destroyed right after create and before the looper runs, so any callback queued
            // during create arrives at a destroyed activity.
            splash.destroy();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset because the preference singleton outlives the test.
            PreferenceManager.getInstance().setSplashOpenSub(false);
            server.stop();
            System.clearProperty(BooRepository.SERVER_PROPERTY);
        }
    }
}
