/*
 * Robolectric tests of the lens catalog sync against a local StubServer. Its helpers
 * forgetSingletons and syncLenses are public static, and ArCameraTest calls them. Each test resets
 * the process singletons, stores a male avatar and points the app at its own server. It then runs
 * the sync and reads the stored groups and lenses back from the database. Two tests copy the
 * server's lens data into a temporary folder and serve that copy, so they can add groups or broken
 * entries without changing the checked-in files. Before a sync is repeated, the stored resource
 * version is reset to 0.
 */
package com.telmetia.boomoji.homes.arlens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.BooDataBase;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.arlens.dbmanager.grouplensdata;
import com.telmetia.boomoji.homes.arlens.server.LensNetWork;
import com.telmetia.boomoji.homes.arlens.server.StoreLensDelegate;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.management.utils.Foreback;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.stubserver.StubServer;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.stream.Stream;

/**
 * The lens catalog sync HomeActivity starts before it opens the AR camera: the server's lens
 * groups and lenses go into boo_base.db, where the camera's lens bar reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class LensCatalogSyncTest {

    /**
     * Replaced in two tests by a server over a temporary data copy, and tearDown stops whichever
     * one is current.
     */
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StubServer();
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        // This has to run before any sync, or the delegate and database handles would keep an
        // earlier test's context.
        forgetSingletons();
        // a male avatar, as HomeActivity stores it
        SharedPreferencesUtil.share().save(Constant.getSex(), "1");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    /**
     * The delegate, the network part, the two database handles, the Unity player and the
     * top-activity tracker are process singletons that keep the context (and server) of the test
     * that made them.
     */
    public static void forgetSingletons() throws Exception {
        // This array and fields are parallel: owners[i] declares the static field named fields[i],
        // so both must keep the same length and order. The two BooDataBase classes live in
        // different packages.
        Class<?>[] owners = {StoreLensDelegate.class, LensNetWork.class, BooDataBase.class,
                com.telmetia.boomoji.homes.arlens.dbmanager.BooDataBase.class, MyUnityPlayer.class, UnityPlayer.class,
                Foreback.class};
        String[] fields = {"sHolder", "SELF", "SELF", "SELF", "myUnityPlayer", "appContext", "mForeback"};
        for (int i = 0; i < owners.length; i++) {
            Field field = owners[i].getDeclaredField(fields[i]);
            field.setAccessible(true);
            // A null receiver is allowed because each field is static; getDeclaredField throws if
            // a name no longer exists.
            field.set(null, null);
        }
        // The top-activity tracker cleared above is created again at once for the current
        // application.
        Foreback.init(RuntimeEnvironment.getApplication());
    }

    /** HomeActivity.toCyrerixScene's sync, waited for until the new resource version is kept. */
    public static void syncLenses(Context app) throws InterruptedException {
        // Called with the same arguments HomeActivity.toCyrerixScene passes.
        StoreLensDelegate.instance(app).fetchDatas(3, null);
        long end = System.currentTimeMillis() + 10000;
        // The loop ends when the version becomes 1 or after 10 s. It fails nothing on timeout, so
        // the callers' assertions must catch a sync that never finished. The main looper is not
        // idled here.
        while (BooMojiApplication.getLocalData().getInt(LocalData.LENS_RES_VERSION) != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void syncStoresTheGroupsAndTheLensesOfTheAvatarsSex() throws Exception {
        syncLenses(app);

        assertEquals(1, BooMojiApplication.getLocalData().getInt(LocalData.LENS_RES_VERSION));
        ArrayList<grouplensdata> groups = BooDataBase.getDBInstence(app).getSingleGroupLens();
        assertEquals(1, groups.size());
        assertEquals("lt_fun", groups.get(0).group.groupid);
        assertEquals("fun", groups.get(0).group.localicon);
        // the camera's "no lens" cell, then the male lenses in server order; the female fox is left out
        ArrayList<lens> lenses = groups.get(0).arraylens;
        assertEquals(3, lenses.size());
        // An empty lenid marks the no-lens cell, which is stored first in the group.
        assertEquals("", lenses.get(0).lenid);
        assertEquals("cat", lenses.get(1).effectname);
        // The download URL is the server's relative path joined to its base address.
        assertEquals(server.getBaseUrl() + "/files/lens/fun/cat/cat.zip", lenses.get(1).data);
        assertEquals(0, lenses.get(1).islock);
        assertEquals("dog", lenses.get(2).effectname);
        // Dog keeps the server's lock type 3, with isunlock still 0 until an unlock is recorded.
        assertEquals(3, lenses.get(2).islock);
        assertEquals(0, lenses.get(2).isunlock);
    }

    @Test
    public void aLaterSyncKeepsWhatWasDownloadedAndUnlocked() throws Exception {
        syncLenses(app);
        BooDataBase.getDBInstence(app).updatelensdown("l_cat");
        BooDataBase.getDBInstence(app).updatelensunLockType("l_dog");
        // The version is reset because syncLenses only waits for it to become 1, so without this
        // it would return before the second sync ran.
        BooMojiApplication.getLocalData().setInt(LocalData.LENS_RES_VERSION, 0);

        syncLenses(app);

        ArrayList<lens> lenses = BooDataBase.getDBInstence(app).getSingleGroupLens().get(0).arraylens;
        assertEquals(3, lenses.size());
        // Cat's download flag and dog's unlock survive the second sync; the sync does not
        // overwrite them with fresh catalog values.
        assertEquals(1, lenses.get(1).isdownload);
        assertEquals(1, lenses.get(2).isunlock);
        assertEquals(3, lenses.get(2).islock);
    }

    @Test
    public void aGroupTheServerAddsLaterIsStoredOnTheNextSync() throws Exception {
        Path data = Files.createTempDirectory("lens-data");
        Path lens = Paths.get("stubs/server/data/lens");
        try (Stream<Path> files = Files.walk(lens)) {
            // Files.walk lists a folder before its contents, so the root is copied first. Copying
            // a folder creates an empty one, and that makes room for the files beneath it.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve("lens").resolve(lens.relativize(file).toString()));
            }
        }
        server.stop();
        // The server is restarted on the copy. It gets a new port, so the property below is set
        // again.
        server = new StubServer(data.toFile());
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        syncLenses(app);

        // the server now lists an "art" group, before "fun", with one male lens
        Files.createDirectories(data.resolve("lens/art/owl"));
        // The new group must appear first once synced, before the checked-in fun group.
        Files.write(data.resolve("lens/art/item.json"), "{\"uid\": \"lt_art\", \"type\": \"art\", \"sex\": 3}".getBytes());
        Files.write(data.resolve("lens/art/owl/item.json"), ("{\"uid\": \"l_owl\", \"res_name\": \"owl\", \"download_url\": \"owl.zip\", "
                + "\"lock_type\": 0, \"sex\": \"1\"}").getBytes());
        // The version is reset to 0 so the next syncLenses waits for a new sync.
        BooMojiApplication.getLocalData().setInt(LocalData.LENS_RES_VERSION, 0);
        syncLenses(app);

        ArrayList<grouplensdata> groups = BooDataBase.getDBInstence(app).getSingleGroupLens();
        assertEquals(2, groups.size());
        assertEquals("lt_art", groups.get(0).group.groupid);
        // Index 1 is owl, because each stored group starts with its no-lens cell at index 0.
        assertEquals("owl", groups.get(0).arraylens.get(1).effectname);
        assertEquals("lt_fun", groups.get(1).group.groupid);
    }

    @Test
    public void aGroupWhoseLensesFailToLoadKeepsTheOldVersion() throws Exception {
        // the lens catalog with a second group, listed before "fun", whose lens list the server
        // fails to give
        Path data = Files.createTempDirectory("lens-data");
        Path lens = Paths.get("stubs/server/data/lens");
        try (Stream<Path> files = Files.walk(lens)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve("lens").resolve(lens.relativize(file).toString()));
            }
        }
        Files.createDirectories(data.resolve("lens/art/broken"));
        Files.write(data.resolve("lens/art/item.json"), "{\"uid\": \"lt_art\", \"type\": \"art\", \"sex\": 3}".getBytes());
        // A lone brace is not valid JSON, so the server cannot give this group's lens list.
        Files.write(data.resolve("lens/art/broken/item.json"), "{".getBytes());
        server.stop();
        server = new StubServer(data.toFile());
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());

        // fetchDatas is called directly, because syncLenses would wait the full 10 s for a version
        // that never becomes 1.
        StoreLensDelegate.instance(app).fetchDatas(3, null);
        long end = System.currentTimeMillis() + 10000;
        while (BooDataBase.getDBInstence(app).getSingleGroupLens().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // An extra half second lets the rest of the sync finish before its stored results are
        // checked.
        Thread.sleep(500);

        // The first stored group still lists three lenses, and the version stays 0.
        assertEquals(3, BooDataBase.getDBInstence(app).getSingleGroupLens().get(0).arraylens.size());
        assertEquals(0, BooMojiApplication.getLocalData().getInt(LocalData.LENS_RES_VERSION));
    }

    @Test
    public void anUnreachableServerFailsTheSyncAndKeepsTheOldVersion() throws Exception {
        server.stop();

        StoreLensDelegate.instance(app).fetchDatas(3, null);

        // Checked right after the call, with no waiting, so the failure is already recorded when
        // fetchDatas returns.
        assertTrue(StoreLensDelegate.instance(app).isFetchFaild());
        assertEquals(0, BooMojiApplication.getLocalData().getInt(LocalData.LENS_RES_VERSION));
        assertTrue(BooDataBase.getDBInstence(app).getSingleGroupLens().isEmpty());
        // The server is started again before tearDown stops it.
        server.start(0);
    }
}
