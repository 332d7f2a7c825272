package com.telmetia.boomoji.sticker;

import static com.telmetia.boomoji.sticker.StickerTabTest.idle;
import static com.telmetia.boomoji.sticker.StickerTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The share screen's save sheet of a user who has rated the app: a save goes on to the
 * interstitial, whose answer may come after the screen has closed. In a process of its own, as the
 * share test (the app keeps its state in statics).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerSaveTest {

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
    public void aSaveGoesOnQuietlyAfterTheShareScreenCloses() throws Exception {
        PreferenceManager.getInstance().setFirstShareRate(true); // rated before: a save goes on to the interstitial
        RecyclerView grid = tab.grid();
        waitFor(() -> BemojiDbManager.newInstance(tab.app).getStickerInfo("s_hi_f").getStatus() == 4, 20000);
        tab.tap(grid, 0); // hi_f: free
        ActivityController<StickerShareActivity> screen = Robolectric.buildActivity(StickerShareActivity.class, shadowOf(tab.home).getNextStartedActivity()).setup();
        idle(500);
        screen.get().findViewById(R.id.sticker_sms).performClick();
        idle(500);
        DialogFragment save = (DialogFragment) screen.get().getFragmentManager().findFragmentByTag("SaveBottomDialog");
        save.getView().findViewById(R.id.text_save_gif).performClick();
        screen.pause().stop().destroy(); // the screen closes while the GIF is copied and the interstitial asked for
        String gif = new File(BemojiDbManager.newInstance(tab.app).getStickerInfo("s_hi_f").getLocalGifPath()).getName();
        File saved = new File(Environment.getExternalStorageDirectory(), tab.app.getString(R.string.s_boomoji) + "/" + gif);
        waitFor(saved::isFile, 5000);
        idle(1000); // the interstitial's answer comes to the closed sheet
    }

    @Test
    public void aVideoThatCannotBeCopiedIsReportedAsFailed() throws Exception {
        RecyclerView grid = tab.grid();
        waitFor(() -> BemojiDbManager.newInstance(tab.app).getStickerInfo("s_hi_f").getStatus() == 4, 20000);
        tab.tap(grid, 0); // hi_f: free
        StickerShareActivity screen = Robolectric.buildActivity(StickerShareActivity.class, shadowOf(tab.home).getNextStartedActivity()).setup().get();
        idle(500);
        screen.findViewById(R.id.sticker_sms).performClick();
        idle(500);
        DialogFragment save = (DialogFragment) screen.getFragmentManager().findFragmentByTag("SaveBottomDialog");
        File gallery = new File(Environment.getExternalStorageDirectory(), tab.app.getString(R.string.s_boomoji));
        assertTrue(gallery.createNewFile()); // a file where the gallery folder goes: no copy fits in it
        View loading = save.getView().findViewById(R.id.rl_loanding_video);
        save.getView().findViewById(R.id.text_save_video).performClick();
        waitFor(() -> loading.getVisibility() == View.GONE, 10000);
        idle(500);
        assertEquals(tab.app.getString(R.string.s_share_failed), ShadowToast.getTextOfLatestToast());
    }
}
