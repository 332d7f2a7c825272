/*
 * Calls the three ad loaders the way the screens do, from a bare FragmentActivity, and records
 * every callback they make in heard. After each call the main looper is idled so queued callbacks
 * run. Each test then checks the exact list of callbacks: only a failure for the native ad, only
 * the go-on callback for the interstitial, and nothing for the rewarded ad.
 */
package com.telmetia.boomoji.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad loaders as the screens call them, with an ad service that never fills: each screen is
 * told so, or simply gets nothing, and goes on without an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    /**
     * Built anew for each test, since JUnit creates a new instance for every test method.
     */
    private final FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** HomeActivity preloads the exit ad and creates its exit dialog only once one inflates. */
    @Test
    public void nativeAdReportsNoFill() {
        NxAdLoader.INSTANCE.initAD(screen, "exit-ad");
        idle();
        NxAdLoader.INSTANCE.loadNativeAd("exit-ad", new IAdsTrace() {
            @Override
            public void onInflate(UnifiedNativeAd it) {
                heard.add("inflate");
            }

            @Override
            public void onAdShow(int adLoadType) {
                heard.add("show");
            }

            @Override
            public void onAdClicked(int adLoadType) {
                heard.add("click");
            }

            @Override
            public void onAdFile() {
                heard.add("failed");
            }
        });
        idle();
        // NxAdLoader.INSTANCE is shared by every test, so it is torn down before the assertion can
        // fail.
        NxAdLoader.INSTANCE.onDestroy();

        // Any inflate, show or click, or a second failure, would make the list differ.
        assertEquals(List.of("failed"), heard);
    }

    /** The share and sticker screens go on in the interstitial's callback, shown or not. */
    @Test
    public void interstitialGoesOnWithoutAnAd() {
        // The callback returns kotlin.Unit because the loader takes a Kotlin function.
        new InsertAdLoader(screen).loadInsertAds("insert-ad", () -> {
            heard.add("go on");
            return kotlin.Unit.INSTANCE;
        });
        idle();

        // Exactly once: the screen must neither go on twice nor fail to go on.
        assertEquals(List.of("go on"), heard);
    }

    /** A locked item is unlocked only by the reward, which never comes. */
    @Test
    public void rewardedAdGrantsNothing() {
        // The rewarded ad is created through the companion before a screen loads it.
        RewardAdLoader.Companion.createAD("reward-ad");
        idle();
        new RewardAdLoader(screen).loadRewardAds("reward-ad", new RewardedAdCallback() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                heard.add("reward");
            }

            @Override
            public void onRewardedAdClosed() {
                heard.add("closed");
            }
        });
        idle();

        // Neither the reward callback nor the closed callback may arrive.
        assertTrue(heard.isEmpty());
    }
}
