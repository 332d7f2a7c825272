/*
 * Tests HomeUnityPresent.getCheckVersion against a StubServer whose base URL reaches the app
 * through the boomoji.server system property. The sticker resource version stored in
 * PreferenceManager decides whether packs are fetched, and results are read from
 * StickerActionDBManager's table rather than from the view. The check finishes off the test
 * thread, so tests poll that table for up to ten seconds, or sleep for a fixed time, before
 * asserting.
 */
package com.telmetia.boomoji.homes.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmetia.boomoji.homes.unity.db.StickerActionDBManager;
import com.telmetia.boomoji.homes.unity.model.HomeMaleActionBean;
import com.telmetia.boomoji.homes.unity.model.StickerNewDetail;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

/**
 * The home action packs: the stand-in server's version decides whether the packs are fetched; each
 * zip is saved under its gender and unpacked, and its folder stored for Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActionPackTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        // Port 0 takes any free port, so the property is set only after start, once getBaseUrl
        // knows the port.
        server.start(0);
        System.setProperty("boomoji.server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that a later test does not reach a stopped server.
        System.clearProperty("boomoji.server");
    }

    /**
     * Ignores both callbacks, because the tests judge the outcome by the database.
     */
    private static final HomeUnityConstract.View VIEW = new HomeUnityConstract.View() {
        @Override
        public void showSucessInfo(StickerNewDetail stickerNewDetail) {
        }

        @Override
        public void onError() {
        }
    };

    private static List<HomeMaleActionBean> packs() {
        return StickerActionDBManager.getInstance(RuntimeEnvironment.getApplication()).getAllLocalsticker();
    }

    /**
     * True only when the list is non-empty and every pack has a non-empty unzip path; an empty
     * list gives false, so polling keeps waiting before any row is stored.
     */
    private static boolean unpacked(List<HomeMaleActionBean> packs) {
        for (HomeMaleActionBean pack : packs) {
            if (pack.getMale_unzipPath() == null || pack.getMale_unzipPath().isEmpty()) {
                return false;
            }
        }
        return !packs.isEmpty();
    }

    @Test
    public void aNewerVersionFetchesAndUnpacksEveryPack() throws Exception {
        new HomeUnityPresent(VIEW).getCheckVersion();
        long end = System.currentTimeMillis() + 10000;
        // Polls every 50 ms for up to 10 s; the asserts below run either way and fail if unpacking
        // never finished.
        while (!unpacked(packs()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        List<HomeMaleActionBean> packs = packs();
        assertEquals(2, packs.size());
        assertEquals(1, PreferenceManager.getInstance().getStickerResVersion());
        for (HomeMaleActionBean pack : packs) {
            // Gender "1" is the male pack: wave_m, zipped at .../male/wave_m.zip and unpacked with
            // wave_m.txt inside; any other gender is checked as wave_f under /female/.
            String name = pack.getGender().equals("1") ? "wave_m" : "wave_f";
            assertTrue(pack.getMale_zipPath(), pack.getMale_zipPath().endsWith((pack.getGender().equals("1") ? "/male/" : "/female/") + name + ".zip"));
            assertTrue(new File(pack.getMale_unzipPath(), name + ".txt").isFile());
        }
    }

    @Test
    public void theStoredVersionFetchesNothing() throws Exception {
        PreferenceManager.getInstance().setStickerResVersion(1);
        StickerActionDBManager.getInstance(RuntimeEnvironment.getApplication()).deleteAllSticker();
        new HomeUnityPresent(VIEW).getCheckVersion();
        // Nothing signals that a skipped check has ended, so a fixed second is waited before
        // checking that no row appeared.
        Thread.sleep(1000);
        assertTrue(packs().isEmpty());
    }

    @Test
    public void aPackWhoseDownloadFailedIsFetchedAgainOnTheNextCheck() throws Exception {
        PreferenceManager.getInstance().setStickerResVersion(0);
        Path data = Files.createTempDirectory("actions-data");
        Path actions = Paths.get("stubs/server/data/actions");
        try (Stream<Path> files = Files.walk(actions)) {
            // Files.walk lists each folder before its contents, and copying a folder creates an
            // empty one, so each target folder exists before its files are copied into it.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve("actions").resolve(actions.relativize(file).toString()));
            }
        }
        Path female = data.resolve("actions/wave_f/item.json"); // the server misses this pack's zip
        // Points the female pack at gone.zip, which the copied data does not hold.
        Files.write(female, new String(Files.readAllBytes(female), "UTF-8").replace("wave_f.zip", "gone.zip").getBytes("UTF-8"));
        restart(new StubServer(data.toFile()));
        new HomeUnityPresent(VIEW).getCheckVersion();
        Thread.sleep(1000);
        // At least one pack has no unzip path, or no pack was stored at all.
        assertFalse(unpacked(packs()));

        // Serves the full data again; the next check has to leave both packs stored and unpacked.
        restart(new StubServer());
        new HomeUnityPresent(VIEW).getCheckVersion();
        long end = System.currentTimeMillis() + 10000;
        while (!unpacked(packs()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(2, packs().size());
        assertTrue(unpacked(packs()));
    }

    private void restart(StubServer next) throws Exception {
        // The new server takes a fresh free port, so the property is set again after start.
        server.stop();
        server = next;
        server.start(0);
        System.setProperty("boomoji.server", server.getBaseUrl());
    }
}
