/*
 * setUp writes a small mp4 under the record folder, clears the first-share rating flag, and opens
 * BoomojiShareActivity with the extras the recorder sends. Each test taps one button and checks
 * the outcome: copies in the external Boomoji folder, the intents handed to the system, a toast,
 * or a file copied for the wallpaper. saved() is the shared probe for copies. It filters the
 * folder by "Dance", the film name passed in VIRFILM_CONTACT_NAME. The subscriber share screen and
 * the full-screen player are opened from the same intent.
 */
package com.telmetia.boomoji.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.video.service.VideoWallPaperService;
import com.telmetia.boomoji.video.share.BoomojiShareActivity;
import com.telmetia.boomoji.video.share.BoomojiShareSubActivity;
import com.telmetia.boomoji.video.share.BoomojiVideoActivity;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The share screen the recorder opens for a finished film (free users): saving a copy to the
 * Boomoji folder (with the rating prompt once), the system share sheet, the live wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareVideoTest {
    private File video;
    private Intent intent;
    private Activity share;

    @Before
    public void setUp() throws Exception {
        // Eight bytes are enough, because the tests only compare file sizes and never play the
        // video.
        video = new File(AppUtil.getFileOrDir("record/"), "film.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        // With the flag cleared, the first save shows the rating prompt that saveAndShareTheFilm
        // expects.
        PreferenceManager.getInstance().setFirstShareRate(false);
        VrFilmModel film = new VrFilmModel();
        film.setResName("dance");
        // Kept in a field so theSubscribersShareScreenSavesToo can reopen the same extras on the
        // other share screen.
        intent = new Intent(BooMojiApplication.getAppContext(), BoomojiShareActivity.class)
                .putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH, video.getAbsolutePath())
                .putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_ID, "5001")
                .putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_NAME, "Dance")
                .putExtra(BoomojiVirfilmActivity.VIRFILM_TYPE, "")
                .putExtra("vrfilmData", film);
        share = Robolectric.buildActivity(BoomojiShareActivity.class, intent).setup().get();
    }

    private File[] saved() {
        // Copies are matched by the "Dance" prefix; listFiles returns null while the folder is
        // missing, which becomes an empty array.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Boomoji").listFiles((dir, name) -> name.startsWith("Dance"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveAndShareTheFilm() throws Exception {
        VideoTestSupport.tap(share.findViewById(R.id.sticker_save));
        // The save runs off the main thread, and the prompt fragment appearing marks the end of
        // the first one.
        VideoTestSupport.waitFor(() -> share.getFragmentManager().findFragmentByTag("OK") != null);
        assertEquals(1, saved().length);
        // The copy has exactly the source's length.
        assertEquals(video.length(), saved()[0].length());
        assertNotNull(share.getFragmentManager().findFragmentByTag("OK")); // the rating prompt, with the first save only
        ((DialogFragment) share.getFragmentManager().findFragmentByTag("OK")).dismiss();
        VideoTestSupport.settle();
        VideoTestSupport.tap(share.findViewById(R.id.sticker_save));
        VideoTestSupport.waitFor(() -> saved().length == 2);
        VideoTestSupport.settle();
        assertEquals(2, saved().length);
        assertNull(share.getFragmentManager().findFragmentByTag("OK"));

        VideoTestSupport.tap(share.findViewById(R.id.sticker_share));
        // The share button starts a chooser whose EXTRA_INTENT is the send intent; only that
        // intent's video MIME type is checked.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
    }

    @Test
    public void theFilmBecomesALiveWallpaper() throws Exception {
        // The wallpaper button starts the live-wallpaper picker preset to VideoWallPaperService,
        // and leaves a copy at copy_share/share_video.mp4.
        VideoTestSupport.tap(share.findViewById(R.id.sticker_snap));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(share, VideoWallPaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(new File(AppUtil.getFileOrDir("copy_share/"), "share_video.mp4").exists());
    }

    @Test
    public void instagramStoriesNeedInstagram() throws Exception {
        VideoTestSupport.tap(share.findViewById(R.id.sticker_s_instagram));
        // With no Instagram package installed, the tap only shows the uninstalled toast.
        assertEquals(share.getString(R.string.s_instagram_uninstalled), ShadowToast.getTextOfLatestToast());

        // Installs a package plus an activity whose filter accepts ADD_TO_STORY with a video type,
        // so the story intent now resolves to a target.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        instagram.applicationInfo = new ApplicationInfo();
        instagram.applicationInfo.packageName = instagram.packageName;
        shadowOf(share.getPackageManager()).installPackage(instagram);
        IntentFilter story = new IntentFilter("com.instagram.share.ADD_TO_STORY");
        story.addCategory(Intent.CATEGORY_DEFAULT);
        story.addDataType("video/*");
        ComponentName storyScreen = new ComponentName("com.instagram.android", "com.instagram.StoryActivity");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(storyScreen);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(storyScreen, story);

        VideoTestSupport.tap(share.findViewById(R.id.sticker_s_instagram));
        // The second tap may start the story intent after background work, hence the wait.
        VideoTestSupport.waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent intent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.instagram.share.ADD_TO_STORY", intent.getAction());
        assertEquals("video/*", intent.getType());
    }

    @Test
    public void theSubscribersShareScreenSavesToo() throws Exception {
        // setClass keeps every extra of the free user's intent and only changes the target screen.
        Activity subShare = Robolectric.buildActivity(BoomojiShareSubActivity.class,
                new Intent(intent).setClass(share, BoomojiShareSubActivity.class)).setup().get();
        VideoTestSupport.tap(subShare.findViewById(R.id.sticker_save));
        VideoTestSupport.waitFor(() -> saved().length == 1);
        assertEquals(video.length(), saved()[0].length());
    }

    @Test
    public void theFullScreenPlayerClosesOnATouch() {
        // The share screens open it below Android 7 when the video is touched.
        Activity player = Robolectric.buildActivity(BoomojiVideoActivity.class, new Intent(share, BoomojiVideoActivity.class)
                .putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH, video.getAbsolutePath())).setup().get();
        View screen = player.findViewById(R.id.video_view);
        // A single ACTION_DOWN at (10, 10) is enough; no ACTION_UP is sent.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(player.isFinishing());
    }
}
