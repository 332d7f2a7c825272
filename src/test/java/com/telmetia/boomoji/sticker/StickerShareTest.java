/*
 * Shares stickers from the sticker tab, reusing a StickerTabTest instance for setup, teardown, the
 * grid, taps, and the idle and waitFor helpers. What a tap does is read from the next intent the
 * home screen started; Robolectric does not launch that intent, so the share screen is built from
 * it. The older StickerSharePopView is instead attached to the home screen with a hand-built
 * StickerModel, and installed apps are faked through the shadow package manager.
 */
package com.telmetia.boomoji.sticker;

import static com.telmetia.boomoji.sticker.StickerTabTest.idle;
import static com.telmetia.boomoji.sticker.StickerTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.widget.StickerSharePopView;
import com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sharing a sticker from the sticker tab: a tap opens the share screen, whose save sheet copies the
 * GIF to the gallery folder; a sticker locked by the subscription opens the paywall instead, one
 * locked by a reward ad offers the ad, and neither is shared.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerShareTest {

    private final StickerTabTest tab = new StickerTabTest();

    @Before
    public void openStickerTab() throws Exception {
        tab.openStickerTab();
    }

    @After
    public void tearDown() {
        tab.tearDown();
    }

    @Test
    public void aTappedStickerIsSavedToTheGalleryAndALockedOneKeepsItsLock() throws Exception {
        RecyclerView grid = tab.grid();
        // Waits up to 20 s for the s_party_f row to reach status 4 before any tap.
        waitFor(() -> BemojiDbManager.newInstance(tab.app).getStickerInfo("s_party_f").getStatus() == 4, 20000);
        tab.tap(grid, 1); // love_f: subscribers only
        Intent paywall = shadowOf(tab.home).getNextStartedActivity();
        assertEquals(SubscriptionAbTestAActivity.class.getName(), paywall.getComponent().getClassName());
        // The locked tap started only the paywall.
        assertNull(shadowOf(tab.home).getNextStartedActivity());
        tab.tap(grid, 2); // wave_f: unlocked by a reward ad, which never fills
        assertNull(shadowOf(tab.home).getNextStartedActivity());
        Dialog offer = ShadowDialog.getLatestDialog(); // the offer of the ad
        // The offer is recognised by its rel_open_ads view.
        assertNotNull(offer.findViewById(R.id.rel_open_ads));
        offer.dismiss();

        tab.tap(grid, 0); // hi_f: free
        Intent share = shadowOf(tab.home).getNextStartedActivity();
        assertEquals(StickerShareActivity.class.getName(), share.getComponent().getClassName());
        // setup() takes the share screen through create, start and resume with the tab's intent.
        StickerShareActivity screen = Robolectric.buildActivity(StickerShareActivity.class, share).setup().get();
        idle(500);
        screen.findViewById(R.id.sticker_sms).performClick();
        idle(500);
        // The SMS button opens the save sheet, which is found by its SaveBottomDialog tag.
        DialogFragment save = (DialogFragment) screen.getFragmentManager().findFragmentByTag("SaveBottomDialog");
        save.getView().findViewById(R.id.text_save_gif).performClick();
        String gif = new File(BemojiDbManager.newInstance(tab.app).getStickerInfo("s_hi_f").getLocalGifPath()).getName();
        // The copy keeps the GIF's file name, in the s_boomoji folder of external storage, and may
        // appear up to 5 s later.
        File saved = new File(Environment.getExternalStorageDirectory(), tab.app.getString(R.string.s_boomoji) + "/" + gif);
        waitFor(saved::isFile, 5000);
    }

    /** The older share panel for the Hi sticker once its pack is stored, shown on the home screen. */
    private StickerSharePopView olderPanel() throws Exception {
        // Waits for the four cells, so the catalog is loaded.
        tab.grid();
        waitFor(() -> BemojiDbManager.newInstance(tab.app).getStickerInfo("s_hi_f").getStatus() == 4, 20000);
        StickerModel hi = new StickerModel();
        hi.setType("daily");
        hi.setShowName("Hi");
        // Points the model at hi_f's stored bundle folder.
        hi.setLocalZipPath(BemojiDbManager.newInstance(tab.app).getStickerInfo("s_hi_f").getLocalZipPath());
        StickerSharePopView panel = new StickerSharePopView(tab.home, tab.home, hi, "", 3);
        Field clicksOn = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksOn.setAccessible(true);
        // The field is static, hence the null target.
        clicksOn.setBoolean(null, true); // a click of an earlier test may have ended before its re-enabling ran
        // Added at full size so that its buttons exist in the home screen's view tree and can be
        // clicked.
        tab.home.addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return panel;
    }

    /**
     * Registers a minimal package so that the panel treats the app as installed.
     */
    private void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(tab.home.getPackageManager()).installPackage(app);
    }

    @Test
    public void theOlderSharePanelAnswersItsButtons() throws Exception {
        StickerSharePopView panel = olderPanel();
        panel.findViewById(R.id.sticker_snap).performClick();
        // Before the install, the panel only shows the uninstalled toast.
        assertEquals(tab.app.getString(R.string.s_snapchat_uninstalled), ShadowToast.getTextOfLatestToast());

        install("com.snapchat.android");
        while (shadowOf(tab.home).getNextStartedActivity() != null); // what the tab itself started
        idle(100);
        panel.findViewById(R.id.sticker_snap).performClick(); // the video is made, then sent
        // Peeks, so the send intent stays queued for the next line.
        waitFor(() -> shadowOf(tab.home).peekNextStartedActivity() != null, 20000);
        Intent send = shadowOf(tab.home).getNextStartedActivity();
        assertEquals("com.snapchat.android", send.getPackage());
        assertEquals("video/*", send.getType());
        // The loading overlay is hidden again once the video is sent.
        assertEquals(View.GONE, panel.findViewById(R.id.rl_loanding_video).getVisibility());
        idle(100);
        panel.findViewById(R.id.sticker_snap).performClick(); // the same video again
        // The second send carries the same stream Uri as the first.
        assertEquals(send.getParcelableExtra(Intent.EXTRA_STREAM), shadowOf(tab.home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aVideoThatCannotBeCopiedIsShownAsFailedAndHidesTheOverlay() throws Exception {
        StickerSharePopView panel = olderPanel();
        // With Instagram installed, the post button goes on to make the video.
        install("com.instagram.android");
        File folder = new File(Environment.getExternalStorageDirectory(), tab.app.getString(R.string.s_boomoji));
        folder.getParentFile().mkdirs();
        // delete removes a file or an empty folder left by an earlier test; createNewFile then
        // needs the parent that was made just above.
        folder.delete();
        folder.createNewFile(); // a plain file where the video folder should be: the copy cannot be made
        panel.findViewById(R.id.sticker_ins_post).performClick();
        // Waits up to 20 s for the s_share_failed toast.
        waitFor(() -> tab.app.getString(R.string.s_share_failed).equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals(View.GONE, panel.findViewById(R.id.rl_loanding_video).getVisibility());
    }
}
