/*
 * Drives one Robolectric scenario through HomeRig. A female first avatar is made, the visible
 * outfit button on the home tab is tapped, and the editor activity it starts is built from that
 * Intent with follow. Unity's native callbacks are then called directly on BooMojiUnityPlus to act
 * out locked-item taps and a saved outfit. Each step is checked through the editor's started
 * Intents, the dialogs in its fragment manager, and the values kept in PreferenceManager and
 * Constant. Every helper ends in settle, so work queued on the main looper has run before the next
 * assertion.
 */
package com.telmetia.boomoji.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The outfit editor opened from the home tab: Unity's locked items ask for their unlock (the
 * paywall, a reward ad that never fills, two SMS invites), and a saved outfit closes the editor
 * back to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarEditorTest extends HomeRig {

    /** Unity reports a tap on a locked outfit item. */
    private static void locked(String lock) throws InterruptedException {
        Thread.sleep(1000); // the lock dialogs open once a second, on the wall clock
        // The lock type is reused in resName and assetId, so lock "1" gives asset id "a1", the key
        // the invite count is read back under below.
        BooMojiUnityPlus.unityFeatureItemLockToNative("{\"assetType\":\"suit\",\"locktype\":\"" + lock
                + "\",\"suitType\":\"1\",\"resName\":\"suit_" + lock + "\",\"assetId\":\"a" + lock + "\"}");
        settle();
    }

    /**
     * Returns the first fragment of the asked-for type from the activity's framework fragment
     * manager. Throwing an AssertionError instead of returning null makes a missing dialog fail
     * the test with its name rather than with a NullPointerException.
     */
    private static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void lockedItemsAskForTheirUnlockAndASavedOutfitReturnsHome() throws Exception {
        chooseFemale();
        HomeActivity activity = home.get();
        // Only one of the two outfit buttons is shown, depending on whether the camera entry is
        // shown, so the visible one is chosen at run time.
        tap(activity, activity.findViewById(R.id.text_outfit).isShown() ? R.id.text_outfit : R.id.text_outfit_no_camera);
        ActivityController<BemojiSelectClothrActivity> controller = follow(activity, BemojiSelectClothrActivity.class);
        BemojiSelectClothrActivity editor = controller.get();
        assertEquals("02", editor.getIntent().getStringExtra("bemoji_select_cloth"));

        locked("4");
        // getNextStartedActivity removes the Intent it returns, so later checks on this activity
        // see only newer starts.
        Intent paywall = shadowOf(editor).getNextStartedActivity();
        assertEquals("com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity", paywall.getComponent().getClassName());
        assertEquals("suit", paywall.getStringExtra("subscribe_from"));

        locked("3");
        // Lock type "3" opens the ads dialog, whose open-ads row is clicked as the user would.
        shown(editor, OpenAdsDialog.class).getView().findViewById(R.id.rel_open_ads).performClick();
        settle();
        assertTrue(shown(editor, OpenAdsDialog.class).isVisible()); // no ad fills: nothing unlocks

        // Two rounds, because each invite raises the stored count for asset "a1" by one even when
        // the SMS screen is cancelled: 1 after the first round, 2 after the second.
        for (int invite = 1; invite <= 2; invite++) {
            locked("1");
            shown(editor, OpenInviteDialog.class).getView().findViewById(R.id.rel_open_invite).performClick();
            ShadowActivity.IntentForResult sms = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_SENDTO, sms.intent.getAction());
            // The SMS screen answers with RESULT_CANCELED and no data, as when the user backs out
            // without sending.
            shadowOf(editor).receiveResult(sms.intent, Activity.RESULT_CANCELED, null);
            assertEquals(invite, PreferenceManager.getInstance().getVideoInvite("a1"));
        }

        // the outfit saved in Unity's editor
        BooMojiUnityPlus.UnityCallbacFeatureIsChanged("1", "{\"sex\":\"female\"}");
        settle();
        assertEquals(2, Constant.SELECT_UNITY_ACTION); // the home strip is to be refreshed
        // back checks that the editor is finishing, destroys it, hands its result to HomeActivity
        // and resumes HomeActivity, which is when the action value changes.
        back(controller);
        assertEquals(1, Constant.SELECT_UNITY_ACTION); // and HomeActivity did
    }
}
