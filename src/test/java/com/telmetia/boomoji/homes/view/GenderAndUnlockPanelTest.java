/*
 * Builds the gender picker and the unlock panel directly in a bare activity and records their
 * listener reports in reports. Each test compares the list's toString with the expected calls in
 * order.
 */
package com.telmetia.boomoji.homes.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.camera.widget.HomeUnitySubFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The gender picker of a new avatar and the subscription panel of a locked item, as the home
 * screens host them.
 */
@RunWith(RobolectricTestRunner.class)
public class GenderAndUnlockPanelTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> reports = new ArrayList<>();

    @Test
    public void aGenderTapIsReportedOnceWithinTheClickInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        BemojiHomeGenderView view = new BemojiHomeGenderView(activity);
        view.setEventListener(result -> reports.add(result.name()));
        // The clock is moved forward first so that the first tap is reported. The second tap comes
        // at the same clock time, falls inside the click interval and is dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        view.findViewById(R.id.rel_gender_female).performClick();
        view.findViewById(R.id.rel_gender_male).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[SELECT_FEMALE]", reports.toString());
    }

    @Test
    public void theUnlockPanelBuysTheChosenPlan() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        HomeUnitySubFragment panel = new HomeUnitySubFragment(controller.get());
        controller.get().setContentView(panel);
        // Making the activity visible attaches the panel, so the clicks below reach its handlers.
        controller.visible();
        panel.addBackChangeListener(new HomeUnitySubFragment.HomeUnitySubFragmentListener() {
            @Override
            public void back() {
                reports.add("back");
            }

            @Override
            public void buySub(String sku) {
                reports.add(sku);
            }

            @Override
            public void disacradUnityItem(String iconName) {
            }

            @Override
            public void disacradAll() {
                reports.add("discard all");
            }
        });
        // Continue with the default plan, pick the weekly plan, continue again, then discard.
        for (int id : new int[]{R.id.rel_sub_abtest_continue, R.id.rel_abtest_weekly, R.id.rel_sub_abtest_continue, R.id.text_sub_discard}) {
            panel.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first continue buys WEEKLY04 and the continue after picking weekly buys WEEKLY05.
        // Discard reports "discard all", and back is never called.
        assertEquals("[" + HomeUnitySubFragment.BEMOJI_NEW_WEEKLY04 + ", " + HomeUnitySubFragment.BEMOJI_NEW_WEEKLY05 + ", discard all]", reports.toString());
    }
}
