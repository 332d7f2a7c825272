/*
 * Drives BemojiPremissionActivity under Robolectric. open launches the activity with two keyboard
 * extras. tapAndAnswer clicks a row, checks that the row asked for exactly its own permission,
 * optionally grants it, and then delivers the result through Activity's private
 * dispatchActivityResult, as the platform does. One test grants both permissions and expects
 * UnityInitactivity with the extras forwarded and non-empty copied files. The other refuses the
 * camera and expects a dialog whose negative button finishes the activity without starting
 * anything.
 */
package com.telmetia.boomoji.homes.premission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.app.BoomojiFileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

/**
 * The permission screen the splash opens when camera or storage is missing: each row asks for its
 * permission; with both granted it copies the Unity bundles and the feature clips and opens
 * UnityInitactivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {

    private BemojiPremissionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BemojiPremissionActivity.class);
        // The test expects both extras to reach UnityInitactivity unchanged.
        intent.putExtra("sticker_id", "daily"); // a keyboard sticker that relaunched the app
        intent.putExtra("keyboard_mob_Ads", "daily.zip");
        return Robolectric.buildActivity(BemojiPremissionActivity.class, intent).setup().get();
    }

    /** Taps a row and answers the permission dialog the way the user does. */
    private void tapAndAnswer(BemojiPremissionActivity activity, int row, String permission, boolean grant) {
        activity.findViewById(row).performClick();
        // The assertion below ensures that each row requests only its own permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        // The recorded permission request is taken off the queue, so later checks of started
        // activities see only launches made by the activity itself.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        if (grant) {
            // The permission is granted before the result is delivered, so permission checks
            // inside the result handling already see it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // the system's answer, as Android delivers it (it also ends the pending request)
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The "@android:requestPermissions:" who string makes Activity treat this as a permission
        // result. The request code must be the recorded one so it matches the pending request.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "ACTIVITY_RESULT"));
        // Idling runs anything the result handling posted, such as dialogs or activity starts,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bothGrantedCopiesTheBundlesAndGoesOn() {
        BemojiPremissionActivity activity = open();

        tapAndAnswer(activity, R.id.rel_camera, Manifest.permission.CAMERA, true);
        // The camera permission alone must not move the user on.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tapAndAnswer(activity, R.id.rel_photo, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityInitactivity.class.getName(), next.getComponent().getClassName());
        assertEquals("daily", next.getStringExtra("sticker_id"));
        assertEquals("daily.zip", next.getStringExtra("keyboard_mob_Ads"));
        // The happy path shows no alert dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
        BoomojiFileManager files = BoomojiFileManager.newInstance(activity);
        // Checking for a length above 0 shows that the bundle and video files were really copied,
        // not just created empty.
        assertTrue(new File(files.getboomojiBundlePath(), "bundles.txt").length() > 0);
        assertTrue(new File(files.getRawVideoPath(), "subscription_feature09.mp4").length() > 0);
    }

    @Test
    public void refusingTheCameraOffersSettingsOrLeaves() {
        BemojiPremissionActivity activity = open();

        tapAndAnswer(activity, R.id.rel_camera, Manifest.permission.CAMERA, false);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Only the negative button, which leaves, is exercised; the button that leads to settings
        // is not.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Leaving only finishes the activity and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
