/*
 * Drives the keyboard's sticker panel under Robolectric against a sticker database seeded before
 * each test. The seed holds two sticker types, one search tag, three cat stickers with lock values
 * 0, 3 and 4, and one dog sticker that carries the tag. openPanelIn builds the SoftKeyboard
 * service, attaches its input view to a window, starts input in a given package and polls until
 * the first page has a bound cell. tap clicks a cell's image, and the assertions read the
 * activities the application recorded as started. A free sticker must produce an ACTION_SEND to
 * the target package and a recents entry; a locked or ad sticker must instead relaunch the app and
 * call System.exit(0), which exitStatusAfter traps.
 */
package com.telmetia.boomoji.boomojikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.menny.android.anysoftkeyboard.SoftKeyboard;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTag;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;

/**
 * The sticker panel of the keyboard service: a page of stickers per type and the stickers of a
 * search tag; a tap sends the sticker to the app being typed in, a locked one relaunches the app.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardStickerPanelTest {
    /**
     * Package set on EditorInfo as the app being typed in; assertSentToChat expects the send
     * intent to name exactly this package.
     */
    private static final String CHAT = "com.example.chat";
    private Application app;
    /**
     * One small file used by every seeded sticker as both its GIF and first-frame path, so the
     * stream URI in assertSentToChat can be predicted from its path.
     */
    private File gif;

    /**
     * Every sticker is seeded with sex 1 and the saved sex preference is also "1", the same value
     * later passed to getStickerRecentList.
     */
    @Before
    public void stickersOfTwoTypes() throws IOException {
        app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.share().save(Constant.getSex(), "1");
        BooMojiApplication.getLocalData().setInt(Constant.SCREEN_WIDTH, 320);
        gif = new File(app.getFilesDir(), "hello.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            // The file only has to exist for the send path; it holds the six-byte GIF header and
            // nothing more.
            out.write("GIF89a".getBytes());
        }
        BemojiDbManager db = BemojiDbManager.newInstance(app);
        // The cat type is expected on the first ViewPager page that firstPage reads; dog's only
        // sticker is reached through the tag instead.
        db.insertStickerTypeInfo(new StickerDbTypeInfo(null, "1", "cat", 1, "", "", 1));
        db.insertStickerTypeInfo(new StickerDbTypeInfo(null, "2", "dog", 1, "", "", 2));
        // The tag key "wave" matches the tag_1 set on d1, which is why the tag search finds
        // exactly one sticker.
        db.insertStickerTag(new StickerDbTag(null, "Wave", "wave", "FFCA28", 1, 1));
        // Lock values 0, 3 and 4 put a free, an ad and a subscription sticker at positions 0, 1
        // and 2 of the cat page, which the tests tap by position.
        db.insertStickerInfo(sticker("s1", "cat", 0));
        db.insertStickerInfo(sticker("s3", "cat", 3));
        db.insertStickerInfo(sticker("s4", "cat", 4));
        StickerDbInfo wave = sticker("d1", "dog", 0);
        wave.setTag_1("wave");
        db.insertStickerInfo(wave);
    }

    @Test
    public void aTapSendsTheStickerToTheAppBeingTypedInAndKeepsItInRecents() {
        RecyclerView catPage = firstPage(openPanelIn(CHAT));
        // 3 stickers and the banner that leads to the app, shown outside the app only
        assertEquals(4, catPage.getAdapter().getItemCount());

        // Position 0 is s1, the free sticker, so the tap sends rather than relaunches.
        tap(catPage, 0);

        assertSentToChat("s1");
    }

    @Test
    public void aSearchTagShowsItsStickersToSend() {
        View panel = openPanelIn(CHAT);
        RecyclerView tags = panel.findViewById(R.id.keyboard_tag_list);
        // Clicks the first tag's label; the search list fills asynchronously, hence the idle
        // before it is read.
        tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_symbol).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView found = panel.findViewById(R.id.keyboard_search_list);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getAdapter().getItemCount());
        tap(found, 0);

        assertSentToChat("d1");
    }

    @Test
    public void insideTheAppItselfAStickerIsNotSent() {
        // With the app's own package as the target the banner cell is left out, so only the three
        // stickers count, and a tap ends in a toast instead of a send.
        RecyclerView catPage = firstPage(openPanelIn(app.getPackageName()));
        assertEquals(3, catPage.getAdapter().getItemCount());

        tap(catPage, 0);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Can not use sticker here.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLockedStickerRelaunchesTheAppOnItsSubscriptionAndEndsTheProcess() {
        RecyclerView catPage = firstPage(openPanelIn(CHAT));
        // Position 2 holds s4 (lock 4). Nothing starts at once; the relaunch is posted, so the
        // looper has to run before it appears.
        tap(catPage, 2);
        assertNull(shadowOf(app).getNextStartedActivity());

        // 600 ms of main-looper time lets the posted relaunch and System.exit(0) run; the exit is
        // turned into an exception so the test JVM survives.
        assertEquals(Integer.valueOf(0), exitStatusAfter(600));

        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), relaunch.getComponent().getPackageName());
        assertEquals("keyboard_sub", relaunch.getStringExtra("keyboard_sub"));
        // CLEAR_TASK makes the relaunch replace the existing task rather than stack on top of it.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void anAdStickerRelaunchesTheAppOnItsTabWithItsDownload() {
        RecyclerView catPage = firstPage(openPanelIn(CHAT));
        // Position 1 holds s3 (lock 3); its relaunch carries the sticker's type and the download
        // URL built by sticker().
        tap(catPage, 1);

        assertEquals(Integer.valueOf(0), exitStatusAfter(600));

        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals("cat", relaunch.getStringExtra("keyboard_sub"));
        assertEquals("http://stickers/s3.zip", relaunch.getStringExtra("keyboard_mob_Ads"));
    }

    /**
     * gif.getPath() is appended straight after "root" because the files directory path already
     * begins with a slash.
     */
    private void assertSentToChat(String uid) {
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(CHAT, send.getPackage());
        assertEquals("image/gif", send.getType());
        assertEquals("content://com.telmetia.bmoji.fileprovider/root" + gif.getPath(),
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        // The first entry of the recents list must be the sticker just sent.
        assertEquals(uid, BemojiDbManager.newInstance(app).getStickerRecentList("1").get(0).getUid());
    }

    /** The keyboard service shows its panel in a window and starts on a text field of the given app. */
    private View openPanelIn(String packageName) {
        // Building the service through its lifecycle runs onCreate before onCreateInputView.
        SoftKeyboard keyboard = Robolectric.buildService(SoftKeyboard.class).create().get();
        View panel = keyboard.onCreateInputView();
        // Adding the panel to a window attaches its views so the RecyclerViews lay out and bind
        // cells; unattached, findViewHolderForAdapterPosition keeps returning null.
        keyboard.getSystemService(WindowManager.class).addView(panel, new WindowManager.LayoutParams());
        EditorInfo info = new EditorInfo();
        info.packageName = packageName;
        keyboard.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        // the stickers are read on an io thread
        for (int i = 0; i < 400 && firstPage(panel).findViewHolderForAdapterPosition(0) == null; i++) {
            // Up to 400 rounds of a 5 ms sleep plus a looper idle, about 2 s; if nothing binds in
            // time the panel is still returned and the test fails on its first lookup.
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return panel;
    }

    private static RecyclerView firstPage(View panel) {
        // Casts the pager's child 0 to a RecyclerView and takes it as the first type's page; any
        // other child type makes the cast throw.
        return (RecyclerView) ((ViewPager) panel.findViewById(R.id.keyboard_view_pager)).getChildAt(0);
    }

    private static void tap(RecyclerView stickers, int position) {
        // Clicks the image inside the cell, not the cell itself; an unbound position makes this
        // throw a NullPointerException.
        stickers.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sdv_image).performClick();
    }

    /**
     * Runs the main looper for the given time and returns the status that System.exit was called
     * with, or null. System.exit would end the test JVM: while the looper runs, a SecurityManager
     * turns the call into an exception.
     */
    private static Integer exitStatusAfter(long millis) {
        // A one-element array lets the anonymous SecurityManager record the exit code; it is read
        // only after checkExit has set it.
        final int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // checkPermission does nothing, so of all checks only checkExit vetoes anything.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("System.exit(" + code + ")");
            }
        });
        try {
            // Runs the tasks due within the span; if one calls System.exit, the SecurityException
            // unwinds out of idleFor into the catch.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        } catch (SecurityException exit) {
            return status[0];
        } finally {
            // The previous manager is restored whether or not an exit was trapped, so later tests
            // run without this one.
            System.setSecurityManager(before);
        }
        // Reached only when nothing called System.exit during the span.
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Builds a sticker with sex 1, the given lock type, a download URL derived from the uid, and
     * both local paths on the shared gif file.
     */
    private StickerDbInfo sticker(String uid, String type, int lock) {
        StickerDbInfo info = new StickerDbInfo();
        info.setUid(uid);
        info.setStickerType(type);
        info.setSex(1);
        info.setLock_type(lock);
        info.setDownload_url("http://stickers/" + uid + ".zip");
        info.setLocalGifPath(gif.getPath());
        info.setFirstSequencePath(gif.getPath());
        return info;
    }
}
