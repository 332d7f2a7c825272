/*
 * Runs the launch-time subscription check against a local StubServer. Each test registers
 * purchases on the server, builds the store's purchase list, and passes it to
 * SubcriptPresent.setCheckSub with this test as the view. Results come back two ways: through
 * showSubSubcessUsbid into shown, and as SubChangeEvent on EventBus into events. The stored flag
 * in PreferenceManager is read afterwards. The cases are an expired purchase, a list checked in
 * order until an active one, and an unreachable server.
 */
package com.telmetia.boomoji.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.subscription.event.info.SubSkuBean;
import com.telmetia.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription check at launch: SplashActivity hands the store's purchases to
 * SubcriptPresent.setCheckSub, which asks the subscription server about each in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionLaunchCheckTest implements SubcriptContract.View {

    private static final String SKU = "com.telmetia.bemoji.subscription.yearly.02";
    /**
     * Expiry times are set as now plus or minus whole days, in milliseconds.
     */
    private static final long DAY = 86_400_000L;

    private StubServer server;
    private final List<SubChangeEvent> events = new ArrayList<>();
    /**
     * Holds one entry per showSubSubcessUsbid call, and checkAtLaunch stops waiting at the first.
     */
    private final List<Boolean> shown = new ArrayList<>();

    @Subscribe
    public void onSubChange(SubChangeEvent event) {
        events.add(event);
    }

    @Override
    public void showSubSubcessUsbid(boolean success, String message) {
        shown.add(success);
    }

    @Override
    public void checkBuySubResult(String sku, boolean isSuccess) {
    }

    @Override
    public void onError() {
    }

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start(0);
        // Port 0 lets the system pick a free port. The resulting URL is set before any presenter
        // is built, so BooRepository sends its checks to this server.
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from receiving events posted during later tests, and
        // the property is cleared so nothing else points at the stopped server.
        EventBus.getDefault().unregister(this);
        server.stop();
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    /** The store's purchases, as SplashActivity lists them, checked the way it does. */
    private void checkAtLaunch(String... tokens) throws InterruptedException {
        List<SubSkuBean> purchases = new ArrayList<>();
        for (String token : tokens) {
            SubSkuBean bean = new SubSkuBean();
            bean.setmSku(SKU);
            bean.setmPurchaseToken(token);
            purchases.add(bean);
        }
        new SubcriptPresent(this).setCheckSub(purchases, 0);
        // Polls up to 100 times at 50 ms, about five seconds in all, idling the main looper each
        // time so that replies posted there are handled. It stops at the first result.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void expiredSubscriptionLocks() throws Exception {
        PreferenceManager.getInstance().setSubPurchase(true);
        server.addPurchase("expired", SKU, System.currentTimeMillis() - DAY);

        checkAtLaunch("expired");

        assertFalse(PreferenceManager.getInstance().getSubPurchase());
        assertFalse(shown.get(0));
        // When no active subscription is found, the event carries false for isAvatarPath.
        assertFalse(events.get(0).isAvatarPath());
    }

    @Test
    public void everyPurchaseIsCheckedUntilAnActiveOne() throws Exception {
        PreferenceManager.getInstance().setSubPurchase(false);
        server.addPurchase("old-1", SKU, System.currentTimeMillis() - 3 * DAY);
        server.addPurchase("old-2", SKU, System.currentTimeMillis() - 2 * DAY);
        server.addPurchase("current", SKU, System.currentTimeMillis() + DAY);

        // The server has no record of unknown, and the check moves past it as it does past the two
        // expired tokens, reaching current, which expires a day from now. The whole list yields a
        // single event.
        checkAtLaunch("old-1", "old-2", "unknown", "current");

        assertTrue(PreferenceManager.getInstance().getSubPurchase());
        assertTrue(shown.get(0));
        assertEquals(1, events.size());
        assertTrue(events.get(0).isAvatarPath());
    }

    @Test
    public void serverDownKeepsTheStoredState() throws Exception {
        PreferenceManager.getInstance().setSubPurchase(true);
        server.addPurchase("expired", SKU, System.currentTimeMillis() - DAY);
        // With the server stopped, every check fails to connect. The stored flag then stays true,
        // the view still reports success, and no event is posted.
        server.stop();

        checkAtLaunch("expired");

        assertTrue(PreferenceManager.getInstance().getSubPurchase());
        assertTrue(shown.get(0));
        assertTrue(events.isEmpty());
    }
}
