/*
 * Exercises the three ways the app sells a subscription: SubscriptionAbTestAActivity as
 * PageJumpUtil opens it, SplashSubActivity after the splash, and BemojiBuySubUtils inline.
 * BillingClient here returns only purchases a test registered with setPurchasesForTest, so with
 * none registered a buy ends cancelled. On that paywall the local StubServer's answer decides the
 * PreferenceManager flag and the SubChangeEvent posted on EventBus. setUp resets singletons and
 * click guards that would otherwise carry over between tests, and tearDown clears the registered
 * purchases. Each step idles the main looper so posted work runs before the asserts.
 */
package com.telmetia.boomoji.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.management.utils.Foreback;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity;
import com.telmetia.boomoji.subscription.abtest.dialog.CloseSubSureDialog;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.subscription.splash.SplashSubActivity;
import com.telmetia.boomoji.subscription.util.BemojiBuySubUtils;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Buying a subscription on the paywalls (the one PageJumpUtil.jumpSubActivity opens, the one after
 * the splash) and inline: the store stand-in never takes money, and only a test's own purchase
 * unlocks; on the paywall PageJumpUtil opens, only once the subscription server confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPurchaseTest {

    private static final String YEARLY = "com.telmetia.bemoji.subscription.yearly.a.01";
    private static final String SPLASH_YEARLY = "com.telmetia.bemoji.subscription.yearly.02";

    private StubServer server;
    private final List<SubChangeEvent> events = new ArrayList<>();
    private final List<String> bought = new ArrayList<>();

    @Subscribe
    public void onSubChange(SubChangeEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        // The app's singletons live as long as its process; here each test has a new Application
        // and main looper, so the activity tracker follows this one and the click guards reset.
        Field foreback = Foreback.class.getDeclaredField("mForeback");
        foreback.setAccessible(true);
        foreback.set(null, null);
        Foreback.init(RuntimeEnvironment.getApplication());
        // Zeroing the last click time lets this test's first tap count, even if a previous test
        // tapped moments before.
        Field click = AppUtil.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0);
        // ButterKnife's listener turns this static flag off on a click and turns it back on
        // through a post to the main looper. A post left on an old looper never runs, so the flag
        // is set back to true here.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Every test starts locked, so any unlock seen later comes from that test's own flow.
        PreferenceManager.getInstance().setSubPurchase(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Called with no purchases, this empties the registered list so the next test's billing
        // returns nothing.
        BillingClient.setPurchasesForTest();
        server.stop();
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the paywall with the extras PageJumpUtil.jumpSubActivity puts. */
    private SubscriptionAbTestAActivity openPaywall(String from) {
        // subscribe_from records where the paywall was opened from: edit_avatar in the closing
        // test, sticker elsewhere.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionAbTestAActivity.class)
                .putExtra("subscribe_from", from)
                .putExtra("sub_name", "");
        // setup() takes the activity through create, start and resume, and the idle then runs what
        // it posted while starting, including the check of any registered purchase.
        SubscriptionAbTestAActivity paywall = Robolectric.buildActivity(SubscriptionAbTestAActivity.class, intent).setup().get();
        idle();
        return paywall;
    }

    /** Idles the main looper until the server's reply has been handled. */
    private void awaitEvent() throws InterruptedException {
        // Waits up to about five seconds, because the server's reply arrives asynchronously and is
        // only handled once the main looper runs.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void unpaidPurchaseEndsCancelledAndStaysLocked() {
        SubscriptionAbTestAActivity paywall = openPaywall("sticker");

        // Selects the weekly plan, then continues. With no registered purchase the billing flow
        // reports a cancel, so the paywall toasts s_cancel_p and stays open and locked, with no
        // event.
        paywall.findViewById(R.id.rel_abtest_weekly).performClick();
        idle();
        paywall.findViewById(R.id.rel_sub_abtest_continue).performClick();
        idle();

        assertEquals(paywall.getString(R.string.s_cancel_p), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getInstance().getSubPurchase());
        assertTrue(events.isEmpty());
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void purchaseConfirmedByServerUnlocks() throws Exception {
        server.addPurchase("token-1", YEARLY, System.currentTimeMillis() + 86_400_000L);
        // The token matches the server's purchase, which expires a day from now. Opening the
        // paywall is enough: the registered purchase is picked up without a tap.
        BillingClient.setPurchasesForTest(new Purchase(YEARLY, "token-1", System.currentTimeMillis()));

        openPaywall("sticker");
        awaitEvent();

        assertTrue(PreferenceManager.getInstance().getSubPurchase());
        assertEquals(1, events.size());
        assertTrue(events.get(0).isAvatarPath());
    }

    @Test
    public void purchaseUnknownToServerStaysLocked() throws Exception {
        // Billing returns this token but the server has no record of it, so one event with
        // isAvatarPath false is posted and the flag stays off.
        BillingClient.setPurchasesForTest(new Purchase(YEARLY, "forged-token", System.currentTimeMillis()));

        openPaywall("sticker");
        awaitEvent();

        assertFalse(PreferenceManager.getInstance().getSubPurchase());
        assertEquals(1, events.size());
        assertFalse(events.get(0).isAvatarPath());
    }

    /** From the avatar editor, closing goes back with no interstitial, none having loaded. */
    @Test
    public void closingWithoutAnAdGoesBack() {
        // Set to 0 first, so the 1 asserted below can only come from this close.
        Constant.SELECT_UNITY_ACTION = 0;
        SubscriptionAbTestAActivity paywall = openPaywall("edit_avatar");

        // The back button first asks for confirmation in CloseSubSureDialog, tagged OK, and that
        // dialog's close image ends the paywall.
        paywall.findViewById(R.id.iv_tool_bar_left).performClick();
        idle();
        CloseSubSureDialog sure = (CloseSubSureDialog) paywall.getFragmentManager().findFragmentByTag("OK");
        sure.getView().findViewById(R.id.image_close).performClick();
        idle();

        assertEquals(1, Constant.SELECT_UNITY_ACTION);
        assertTrue(paywall.isFinishing());
        assertFalse(PreferenceManager.getInstance().getSubPurchase());
    }

    @Test
    public void splashPaywallUnpaidStaysLockedAndCloseGoesOn() {
        // Both permissions are granted before the activity is built, so the flow starts with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SplashSubActivity paywall = Robolectric.buildActivity(SplashSubActivity.class).setup().get();
        idle();

        paywall.findViewById(R.id.rel_sub_continue).performClick();
        idle();
        assertEquals(paywall.getString(R.string.s_cancel_p), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getInstance().getSubPurchase());

        // Closing the splash paywall, even unbought, starts UnityInitactivity and finishes.
        paywall.findViewById(R.id.iv_tool_bar_left).performClick();
        idle();
        assertEquals(UnityInitactivity.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void splashPaywallBoughtUnlocksAndGoesOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        BillingClient.setPurchasesForTest(new Purchase(SPLASH_YEARLY, "token-2", System.currentTimeMillis()));

        SplashSubActivity paywall = Robolectric.buildActivity(SplashSubActivity.class).setup().get();
        // idleFor moves the main looper's clock on by one second and runs whatever falls due in
        // that time. This lets delayed work from the purchase flow finish without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertTrue(PreferenceManager.getInstance().getSubPurchase());
        assertTrue(events.get(0).isAvatarPath());
        assertEquals(UnityInitactivity.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
    }

    /** HomeActivity's inline purchase: the screen listens, starts billing and buys on a tap. */
    private void buyInline() {
        // A plain Activity hosts the helper. The order is: set the listener, start billing and
        // idle, and only then buy the weekly product.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BemojiBuySubUtils.getInstance(home).setBuySubListener(new BemojiBuySubUtils.BemojiBuySubUtilsListener() {
            @Override
            public void buySubSucess(String productId) {
                bought.add(productId);
            }

            @Override
            public void buySubFail(String productId) {
            }
        });
        BemojiBuySubUtils.getInstance(home).startGoogleSub();
        idle();
        BemojiBuySubUtils.getInstance(home).buySub(BemojiBuySubUtils.BEMOJI_NEW_WEEKLY04);
        idle();
    }

    @Test
    public void inlinePurchaseUnpaidEndsCancelled() {
        buyInline();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.s_cancel_p), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getInstance().getSubPurchase());
        // buySubSucess is never called on a cancelled buy, and no event is posted.
        assertTrue(bought.isEmpty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void inlinePurchaseBoughtUnlocksAndTellsTheScreens() {
        BillingClient.setPurchasesForTest(new Purchase(BemojiBuySubUtils.BEMOJI_NEW_WEEKLY04, "token-3", System.currentTimeMillis()));

        buyInline();

        assertTrue(PreferenceManager.getInstance().getSubPurchase());
        // A success reaches the listener with the product id and also posts an event for the other
        // screens.
        assertEquals(BemojiBuySubUtils.BEMOJI_NEW_WEEKLY04, bought.get(0));
        assertTrue(events.get(0).isAvatarPath());
    }
}
