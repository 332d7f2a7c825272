package com.telmetia.boomoji.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.subscription.util.BemojiBuySubUtils;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.stubserver.StubServer;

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

/**
 * Buying a subscription: the store stand-in never takes money, and only a test's own purchase
 * unlocks.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPurchaseTest {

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
        Field click = AppUtil.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0);
        PreferenceManager.getInstance().setSubPurchase(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        BillingClient.setPurchasesForTest();
        server.stop();
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    /** HomeActivity's inline purchase: the screen listens, starts billing and buys on a tap. */
    private void buyInline() {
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
        shadowOf(Looper.getMainLooper()).idle();
        BemojiBuySubUtils.getInstance(home).buySub(BemojiBuySubUtils.BEMOJI_NEW_WEEKLY04);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inlinePurchaseUnpaidEndsCancelled() {
        buyInline();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.s_cancel_p), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getInstance().getSubPurchase());
        assertTrue(bought.isEmpty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void inlinePurchaseBoughtUnlocksAndTellsTheScreens() {
        BillingClient.setPurchasesForTest(new Purchase(BemojiBuySubUtils.BEMOJI_NEW_WEEKLY04, "token-3", System.currentTimeMillis()));

        buyInline();

        assertTrue(PreferenceManager.getInstance().getSubPurchase());
        assertEquals(BemojiBuySubUtils.BEMOJI_NEW_WEEKLY04, bought.get(0));
        assertTrue(events.get(0).isAvatarPath());
    }
}
