/*
 * Robolectric tests of two dialogs: the snapshot share sheet, shown over a plain Activity for a
 * PNG written to the app's files folder, and the avatar-loss prompt, hosted by LoseHost. Each test
 * clicks a button or posts an event, then idles the main looper so that posted work and fragment
 * transactions run before the asserts. The share tests depend on openSheet having shown the sheet
 * under the tag they look up.
 */
package com.telmetia.boomoji.homes.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.sticker.tools.HideStickerShareBus;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The share sheet of a home snapshot, as HomeActivity opens it for the picture Unity saved. And
 * the avatar-loss prompt, answered by the screen that shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSnapshotShareTest {

    private Activity activity;
    private HomeUnityShareDialogFragment sheet;

    @Before
    public void openSheet() throws Exception {
        // visible() attaches the window, which showing the dialog fragment needs.
        activity = Robolectric.buildActivity(Activity.class).create().visible().get();
        File snapshot = new File(activity.getFilesDir(), "HomeCmaera_1.png");
        try (FileOutputStream out = new FileOutputStream(snapshot)) {
            // A real 120x120 PNG, so the sheet gets an image it can decode; PNG ignores the
            // quality value 100.
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sheet = HomeUnityShareDialogFragment.newInstance(snapshot.getPath(), "", "", 0);
        sheet.show(activity.getFragmentManager(), "PhotoBoothShareDialogFragment");
        // Runs the pending show transaction; without it getDialog() is still null in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsSendsAWatermarkedCopyOfTheSnapshot() {
        sheet.getDialog().findViewById(R.id.sticker_sms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the first intent the activity started, or null if it started none.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri copy = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(copy);
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.s_boomoji));
        File[] copies = folder.listFiles();
        // Exactly one file must exist in the s_boomoji folder of external storage, and its name
        // must start with homeUnity.
        assertTrue(copies != null && copies.length == 1 && copies[0].getName().startsWith("homeUnity"));
    }

    @Test
    public void theStickerTabsHideRequestClosesIt() {
        EventBus.getDefault().post(new HideStickerShareBus());
        shadowOf(Looper.getMainLooper()).idle();
        // For this to pass, the sheet has to be registered on the default EventBus; its removal is
        // checked by the tag used in openSheet.
        assertNull(activity.getFragmentManager().findFragmentByTag("PhotoBoothShareDialogFragment"));
    }

    /** A screen that shows the avatar-loss prompt and answers it, as the outfit editor does. */
    public static class LoseHost extends Activity implements UnityLoseAvaterDialog.ActionCallBlack {
        /**
         * Stays -1 until loseIt stores the position that was answered.
         */
        int lost = -1;

        @Override
        public void updateLostSub(int position) {
        }

        @Override
        public void loseIt(int position) {
            lost = position;
        }
    }

    @Test
    public void theAvatarLossPromptStillAnswersAfterItsScreenIsRecreated() {
        ActivityController<LoseHost> host = Robolectric.buildActivity(LoseHost.class).setup();
        UnityLoseAvaterDialog prompt = UnityLoseAvaterDialog.newInstance(2);
        prompt.setActionCallBlack(host.get());
        prompt.show(host.get().getFragmentManager(), "lose");
        shadowOf(Looper.getMainLooper()).idle();
        // Destroys and rebuilds the activity as a configuration change does, so host.get() returns
        // a new LoseHost afterwards.
        host.recreate(); // rotated
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again by tag in the new host's fragment manager, since the earlier reference
        // belongs to the destroyed one.
        prompt = (UnityLoseAvaterDialog) host.get().getFragmentManager().findFragmentByTag("lose");
        prompt.getDialog().findViewById(R.id.text_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The position 2 given to newInstance has to reach the recreated host, not the LoseHost
        // that was passed to setActionCallBlack.
        assertEquals(2, host.get().lost);
        assertNull(host.get().getFragmentManager().findFragmentByTag("lose"));
    }
}
