/*
 * These tests drive the two rate dialogs inside a bare Robolectric activity. Each test taps one
 * button, then checks which intent the host started and whether the dialog was dismissed. The
 * Flurry shadow swaps `logEvent` for a method that appends to a static list, and the last test
 * reads that list to check the recorded answers.
 */
package com.telmetia.boomoji.subscription.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.telmetia.boomoji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rate prompts the share, settings and avatar screens show: "rate" opens the app's Play Store
 * page (the web page when no Play Store app is installed), "not now" only closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RateDialogTest.ShadowFlurryAgent.class)
public class RateDialogTest {

    /** Keeps each analytics event as "name e=... result=...". */
    @Implements(FlurryAgent.class)
    public static class ShadowFlurryAgent {
        /**
         * The list is static, so taps from every test append to it. The logging test clears it
         * before it taps, so only its own events count.
         */
        static final List<String> events = new ArrayList<String>();

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String name, Map<String, String> params) {
            // A missing key gives the text "null" here, for example "e=null".
            events.add(name + " e=" + params.get("e") + " result=" + params.get("result"));
            return null;
        }
    }

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.telmetia.bmoji";

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Showing the dialog and idling the main looper creates the dialog's view, so `getView()` is
     * non-null for the click. The second idle runs the work the click posts, such as dismissal and
     * `startActivity`, before the test asserts anything.
     */
    private void tap(DialogFragment dialog, int id) {
        dialog.show(host.getFragmentManager(), "OK");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateOpensTheStorePage() {
        BemojiRateDialog dialog = BemojiRateDialog.newInstance("home_share");
        tap(dialog, R.id.text_rate);

        // `getNextStartedActivity` removes the intent it returns from the queue, and returns null
        // when nothing was started, which `notNowOnlyCloses` relies on.
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        // `isAdded()` is false once the click has dismissed the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void avatarRatePromptOpensTheStorePage() {
        BemojiUnityRateDialog dialog = BemojiUnityRateDialog.newInstance("rate us");
        tap(dialog, R.id.rel_sub_continue);

        assertEquals(STORE_PAGE, shadowOf(host).getNextStartedActivity().getDataString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void notNowOnlyCloses() {
        BemojiRateDialog dialog = BemojiRateDialog.newInstance("sticker");
        tap(dialog, R.id.text_cancel);

        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void eachAnswerIsLoggedAsARatingNotAsASharing() {
        ShadowFlurryAgent.events.clear();
        tap(BemojiRateDialog.newInstance("sticker"), R.id.text_cancel);
        tap(BemojiRateDialog.newInstance("sticker"), R.id.text_rate);

        // Events appear in tap order, cancel then rate. The "e" parameter is expected to repeat
        // the event name.
        assertEquals("[rate_review e=rate_review result=cancel, rate_review e=rate_review result=ok]",
                ShadowFlurryAgent.events.toString());
    }
}
