/*
 * Runs one scenario on the home tab that HomeRig builds after chooseFemale. The camera overlay is
 * opened and the shutter tapped, and the Intent started for the photo share screen must name a PNG
 * file that exists. The share button's dialog is looked up by its fragment tag. A finished
 * recording is acted out by calling Unity's VrFilmRecordDoneCallback with a path in the activity's
 * files folder, and the video share Intent must carry that path.
 */
package com.telmetia.boomoji.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.discover.share.BoomojiSharePhotoActivity;
import com.telmetia.boomoji.homes.dialog.HomeUnityShareDialogFragment;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.video.share.BoomojiShareActivity;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The home tab's camera and share buttons: Unity's picture goes to the photo share screen from the
 * camera and to the share sheet from the share button; a recording goes to the video share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCameraTest extends HomeRig {

    @Test
    public void picturesAndRecordingsGoWhereHomeActivitySendsThem() throws Exception {
        chooseFemale();
        HomeActivity activity = home.get();
        tap(activity, R.id.ll_home_camera);
        tap(activity, R.id.home_takevideo_image); // the shutter, in photo mode
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoomojiSharePhotoActivity.class.getName(), photo.getComponent().getClassName());
        String picture = photo.getStringExtra(BoomojiSharePhotoActivity.MEDIA_PATH);
        // The path is the assertion message, so a failure shows which file was expected.
        assertTrue(picture, picture.endsWith(".png") && new File(picture).isFile());

        Thread.sleep(1000); // the share sheet opens once a second, on the wall clock
        // Only one of the two share buttons is shown, depending on whether the camera entry is
        // shown.
        tap(activity, activity.findViewById(R.id.ll_home_share).isShown() ? R.id.ll_home_share : R.id.ll_home_share_no_camera);
        assertTrue(activity.getFragmentManager().findFragmentByTag("PhotoBoothShareDialogFragment") instanceof HomeUnityShareDialogFragment);

        // Unity's home recording, done (video mode has no button from Android 10 on)
        BooMojiUnityPlus.VrFilmRecordDoneCallback(new File(activity.getFilesDir(), "MyHome.mp4").getPath());
        settle();
        // The photo Intent was already taken off the queue above, so this is the next start, the
        // video share screen.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoomojiShareActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH).endsWith("MyHome.mp4"));
    }
}
