/*
 * Base class for the home tests. openHome starts StubServer on a free port and gives its URL to
 * the app through the boomoji.server system property. It then sets up Firebase and the stored
 * screen width, builds UnityInitactivity, and builds HomeActivity from the Intent it starts;
 * stopServer clears the test purchases, the server and the property. The helpers act out a user:
 * tap and tapStrip click views, follow builds the activity another one started, and back returns a
 * finished screen's result to HomeActivity. Each helper ends with settle, so queued main-looper
 * work has run before the next assertion.
 */
package com.telmetia.boomoji.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.FirebaseApp;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity;
import com.telmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The home screen as UnityInitactivity opens it (the stand-in server running), and a user's
 * taps on it and on the screens it opens. One test a class: the app keeps process-wide state.
 */
public abstract class HomeRig {

    protected StubServer server;
    protected ActivityController<HomeActivity> home;

    @Before
    public void openHome() throws Exception {
        server = new StubServer();
        // Port 0 lets the server take any free port, read back through getBaseUrl.
        server.start(0);
        // Set before any activity is built, so the app's requests go to this server.
        System.setProperty("boomoji.server", server.getBaseUrl());
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()); // as its manifest provider does at start
        // as SplashActivity stores at start
        BooMojiApplication.getLocalData().setInt(Constant.SCREEN_WIDTH, DevUtil.getScreenWidth(RuntimeEnvironment.getApplication()));
        // UnityInitactivity is set up only to take the Intent it starts, so HomeActivity receives
        // the same extras it gets in the app.
        Intent intent = shadowOf(Robolectric.buildActivity(UnityInitactivity.class).setup().get()).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        settle();
    }

    @After
    public void stopServer() {
        // Called with no purchases, so the next test starts with an empty store.
        BillingClient.setPurchasesForTest();
        server.stop();
        System.clearProperty("boomoji.server");
    }

    /**
     * Ten rounds, each running 300 ms of the main looper's virtual time and then sleeping 30 ms of
     * real time. That is about 3 s virtual and 300 ms real in all, and between rounds background
     * threads can post results that the next round runs.
     */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(30);
        }
    }

    protected static void tap(Activity activity, int id) throws InterruptedException {
        // Moving the virtual clock 5 s forward before each click keeps the app's time-based click
        // guards from dropping taps made in quick succession.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.findViewById(id).performClick();
        settle();
    }

    /** The first avatar, made in the gender chooser HomeActivity shows when there is none. */
    protected void chooseFemale() throws InterruptedException {
        tap(home.get(), R.id.rel_gender_female);
        // Taking the paywall Intent off the queue keeps later follow and getNextStartedActivity
        // calls from seeing it.
        shadowOf(home.get()).getNextStartedActivity(); // the first-launch paywall, left unanswered
    }

    /** The user buys on the paywall HomeActivity opens after the first avatar; the server confirms it. */
    protected void chooseFemaleAndSubscribe() throws InterruptedException {
        storeHasAPurchase();
        tap(home.get(), R.id.rel_gender_female);
        subscribeOnThePaywall();
    }

    /** The store holds a purchase that the server confirms. */
    protected void storeHasAPurchase() {
        String sku = "com.telmetia.bemoji.subscription.yearly.a.01";
        // The server's copy of the purchase expires 86,400,000 ms, one day, after now.
        server.addPurchase("token-1", sku, System.currentTimeMillis() + 86_400_000L);
        BillingClient.setPurchasesForTest(new Purchase(sku, "token-1", System.currentTimeMillis()));
    }

    /** The paywall HomeActivity has just opened finds the store's purchase: the user is a subscriber. */
    protected void subscribeOnThePaywall() throws InterruptedException {
        // Must run right after the step that opened the paywall, since follow takes the next
        // started Intent and fails if it is not the paywall.
        ActivityController<SubscriptionAbTestAActivity> paywall = follow(home.get(), SubscriptionAbTestAActivity.class);
        // Up to 30 settles, about 90 s of virtual time, for the paywall's purchase check with the
        // server to finish.
        for (int i = 0; i < 30 && !PreferenceManager.getInstance().getSubPurchase(); i++) {
            settle();
        }
        assertTrue(PreferenceManager.getInstance().getSubPurchase());
        // Destroying the paywall and resuming HomeActivity acts out the user coming back to the
        // home screen.
        paywall.pause().stop().destroy();
        home.resume();
    }

    /** The avatar strip's entry at a position (0 add, then the avatars, last delete). */
    protected void tapStrip(int position) throws InterruptedException {
        RecyclerView strip = home.get().findViewById(R.id.recyclerView);
        // A measure and a fixed 2000 by 200 layout make the strip bind its view holders; without
        // them findViewHolderForAdapterPosition can return null.
        strip.measure(0, 0);
        strip.layout(0, 0, 2000, 200);
        Thread.sleep(1000); // the strip takes one tap a second, on the wall clock
        strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_avater).performClick();
        settle();
    }

    /** Opens the activity the last one started, with its Intent, as the system would. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails the test if a different activity was started.
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> next = Robolectric.buildActivity(type, started).setup();
        settle();
        return next;
    }

    /** A finished screen goes and HomeActivity gets its result, as after startActivityForResult. */
    protected void back(ActivityController<? extends Activity> screen) throws InterruptedException {
        Activity done = screen.get();
        assertTrue(done.isFinishing());
        screen.pause().stop().destroy();
        // The finished screen's Intent, result code and result data go to receiveResult, which
        // delivers them to HomeActivity's onActivityResult as the answer to its
        // startActivityForResult.
        shadowOf(home.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // restart and then resume, as the system does for an activity that was stopped behind
        // another.
        home.restart().resume();
        settle();
    }
}
