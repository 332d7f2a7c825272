/*
 * Tests HomePhotoPresent.getCheckVersion against a StubServer, with the test class itself as the
 * view: showSucess and showError only count their calls. sync starts a check and advances the main
 * looper until it reaches the expected success count, sees the first error, or about ten seconds
 * pass; the tests then read BemojiDbManager's tables and the icon files. Because the counts
 * accumulate within a test, a second sync expects 2.
 */
package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbColors;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The photo catalog sync of HomePhotoPresent against the stand-in server: a newer catalog version
 * merges into what is stored, and an unreachable server ends in the view's error.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCatalogSyncTest implements HomePhotoConstract.View {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Volatile so that the polling loops see counts written on whichever thread delivers the
     * callback.
     */
    private volatile int successes;
    private volatile int errors;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty("boomoji.server", server.getBaseUrl());
        PreferenceManager.getInstance().setPhotoVersion(0); // kept by the app's preferences across tests
    }

    @After
    public void tearDown() {
        // Null after the unreachable-server test has stopped the server itself.
        if (server != null) {
            server.stop();
        }
        System.clearProperty("boomoji.server");
    }

    @Override
    public void showError() {
        errors++;
    }

    @Override
    public void showSucess() {
        successes++;
    }

    private void sync(int expectedSuccesses) throws InterruptedException {
        new HomePhotoPresent(this).getCheckVersion();
        // At most 500 rounds of 20 ms sleeps, about 10 s. Any error ends the wait, and the assert
        // below then fails unless the count was already reached.
        for (int i = 0; i < 500 && successes < expectedSuccesses && errors == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expectedSuccesses, successes);
    }

    @Test
    public void newerCatalogKeepsUnlocksAndDownloadsAndDropsWhatTheServerNoLongerHas() throws Exception {
        sync(1);
        BemojiDbManager db = BemojiDbManager.newInstance(app);
        assertEquals(10, db.getPhotoDetailAllList().size());
        assertEquals("pt_funny", db.getPhotoResInfo("crown").getType_id());
        assertEquals(2, db.getPhotoColorAllList().size());
        // After the first sync there are ten photos and two colors, crown is typed pt_funny, and
        // the gold frame icon is downloaded to a non-empty file.
        assertTrue(new File(BoomojiFileManager.newInstance(app).getBemojiPhotoIconPath(), "frame/gold.png").length() > 0);

        // Local state the next sync has to respect: popcorn unlocked with lock 6 and given an
        // unzip path, a p_gone row the server does not list, and the f44336 color unlocked.
        PhotoDbDetailInfo popcorn = db.getPhotoResInfo("popcorn");
        popcorn.setLock(6); // unlocked by a reward ad
        popcorn.setLocal_unzip_path("/unzip/popcorn");
        db.updatePhotoDetailInfo(popcorn);
        PhotoDbDetailInfo gone = new PhotoDbDetailInfo();
        gone.setUid("p_gone");
        gone.setRes_name("gone");
        gone.setRes_id("2999");
        db.insertStickerInfo(gone);
        PhotoDbColors red = db.getPhotoColorInfo("f44336");
        red.setLock(6);
        db.updatePhotoColor(red);

        PreferenceManager.getInstance().setPhotoVersion(0); // the server now has a newer version
        // Expects 2 because the first sync's success is still counted.
        sync(2);
        assertEquals(6, db.getPhotoResInfo("popcorn").getLock());
        assertEquals("/unzip/popcorn", db.getPhotoResInfo("popcorn").getLocal_unzip_path());
        // balloon, which was left untouched locally, keeps lock 1.
        assertEquals(1, db.getPhotoResInfo("balloon").getLock());
        assertNull(db.getdowanloadPhotoInfo("p_gone"));
        // p_gone is removed, so the count is back to the ten rows of the catalog.
        assertEquals(10, db.getPhotoDetailAllList().size());
        assertEquals(6, db.getPhotoColorInfo("f44336").getLock());
        assertEquals(5, db.getPhotoRecommendAllList().size());
        assertEquals(2, db.getAllPhotoType().size());
    }

    @Test
    public void aNewerVersionWhoseCatalogFailsToLoadIsFetchedAgainOnTheNextCheck() throws Exception {
        sync(1);
        PreferenceManager.getInstance().setPhotoVersion(0); // the server now has a newer version
        File data = Files.createTempDirectory("photo-version-only").toFile();
        new File(data, "photo").mkdirs();
        // Only photo/catalog.json is copied into the new data folder.
        Files.copy(new File("stubs/server/data/photo/catalog.json").toPath(), new File(data, "photo/catalog.json").toPath());
        restart(new StubServer(data)); // answers the version, but not the catalog
        new HomePhotoPresent(this).getCheckVersion();
        // A fixed wait of about a second; no success or error is awaited here.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The version stays 0 after the failed load, so the next check still treats the server's
        // version as newer.
        assertEquals(0, PreferenceManager.getInstance().getPhotoVersion());

        restart(new StubServer());
        // sync stops at the first counted error, so this passes only if the failed attempt
        // reported none.
        sync(2);
        assertEquals(1, PreferenceManager.getInstance().getPhotoVersion());
    }

    private void restart(StubServer next) throws Exception {
        server.stop();
        server = next;
        server.start(0);
        System.setProperty("boomoji.server", server.getBaseUrl());
    }

    @Test
    public void aStoppedScreenGetsNoAnswerAndNothingIsStored() throws Exception {
        HomePhotoPresent present = new HomePhotoPresent(this);
        present.getCheckVersion();
        // Stops the presenter right after the check starts; the two seconds of idling that follow
        // must bring no callback and no stored type.
        present.onstop();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, successes + errors);
        assertEquals(0, BemojiDbManager.newInstance(app).getAllPhotoType().size());
    }

    @Test
    public void unreachableServerShowsTheErrorAndStoresNothing() throws Exception {
        // The server is stopped while the property still names its port, so every request fails;
        // null tells tearDown there is nothing left to stop.
        server.stop();
        server = null;
        new HomePhotoPresent(this).getCheckVersion();
        for (int i = 0; i < 500 && errors == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, errors);
        assertEquals(0, successes);
        assertEquals(0, BemojiDbManager.newInstance(app).getAllPhotoType().size());
    }
}
