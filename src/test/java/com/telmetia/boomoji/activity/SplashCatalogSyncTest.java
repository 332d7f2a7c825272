/*
 * Runs SplashPresent's sticker sync against a local StubServer with an empty SplashContract.View,
 * then checks the sticker database and the stored sticker version. The sync works off the test
 * thread, so the first test polls the tables until they match the catalog the same server serves,
 * read back through serverJson. The other two tests stop or replace the server and then wait a
 * fixed second. setUp starts the server, sets its URL property and resets the stored version, and
 * tearDown stops the server.
 */
package com.telmetia.boomoji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTag;
import com.telmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeSet;

/**
 * The catalog sync SplashActivity starts: SplashPresent fills the sticker tables from the server's
 * catalog through StickerNewService, or takes its error path when the server is down.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashCatalogSyncTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;
    private BemojiDbManager db;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        db = BemojiDbManager.newInstance(BooMojiApplication.getAppContext());
        // the preference singleton outlives one test's Application: start from no stored version
        PreferenceManager.getInstance().setStickerVersion(0);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    private JSONArray serverJson(String path) throws Exception {
        // Reads the whole body, since the \\A delimiter matches only at the start of the input,
        // and returns its data array.
        try (Scanner in = new Scanner(new URL(server.getBaseUrl() + "/bemojisticker/" + path).openStream(), "UTF-8")) {
            return JSON.parseObject(in.useDelimiter("\\A").next()).getJSONArray("data");
        }
    }

    private Set<String> stickerUids() {
        // A sorted set, so the comparison ignores row order and repeated uids.
        Set<String> uids = new TreeSet<>();
        for (StickerDbInfo info : db.getStickerAllList()) {
            uids.add(info.getUid());
        }
        return uids;
    }

    @Test
    public void syncFillsTheStickerTablesFromTheServer() throws Exception {
        // Every uid under every type's items, flattened into one set.
        Set<String> expected = new TreeSet<>();
        JSONArray types = serverJson("sticker_android_detail.json");
        for (int i = 0; i < types.size(); i++) {
            JSONArray items = types.getJSONObject(i).getJSONArray("items");
            for (int j = 0; j < items.size(); j++) {
                expected.add(items.getJSONObject(j).getString("uid"));
            }
        }
        JSONArray serverTags = serverJson("sticker_tag.json");
        int tags = serverTags.size();

        SplashPresent present = new SplashPresent(new SplashContract.View() { });
        present.getStickerCheckVersion();
        present.getStickerTag();
        // Polls every 50 ms for up to 200 rounds, about 10 s, until both the uids and the tag
        // count match, and then asserts either way.
        for (int i = 0; i < 200 && !(stickerUids().equals(expected) && db.getStickerTagInfoList().size() == tags); i++) {
            Thread.sleep(50);
        }

        assertEquals(expected, stickerUids());
        assertEquals(types.size(), db.getStickerypeList().size());
        assertEquals(tags, db.getStickerTagInfoList().size());
        for (StickerDbTag tag : db.getStickerTagInfoList()) {
            // Each stored tag must keep a lower-cased copy of its text and the show value of the
            // server tag with the same text.
            assertEquals(tag.getTag().toLowerCase(), tag.getTaglow());
            for (int i = 0; i < tags; i++) {
                if (serverTags.getJSONObject(i).getString("tag").equals(tag.getTag())) {
                    assertEquals(serverTags.getJSONObject(i).getIntValue("show"), tag.getShow());
                }
            }
        }
        // A successful sync stores a version above the 0 that setUp wrote.
        assertTrue(PreferenceManager.getInstance().getStickerVersion() > 0);
        // the tab icons of each type but "uires" are fetched into the type folder
        JSONObject first = types.getJSONObject(0);
        String icon = first.getString("normal_icon");
        File iconFile = new File(BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath(),
                icon.substring(icon.lastIndexOf('/') + 1));
        // Up to 100 rounds of 50 ms, since the icon download can still be running after the tables
        // are filled.
        for (int i = 0; i < 100 && iconFile.length() == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(first.getString("type").equalsIgnoreCase("uires") || iconFile.length() > 0);
    }

    @Test
    public void serverDownLeavesTheTablesAndTheVersionAlone() throws Exception {
        // The server is stopped before any request, so every call the sync makes fails.
        server.stop();

        SplashPresent present = new SplashPresent(new SplashContract.View() { });
        present.getStickerCheckVersion();
        present.getStickerTag();
        // There is no state to poll for here, so a fixed second lets the failing requests return.
        Thread.sleep(1000);

        assertTrue(db.getStickerAllList().isEmpty());
        assertTrue(db.getStickerTagInfoList().isEmpty());
        assertEquals(0, PreferenceManager.getInstance().getStickerVersion());
    }

    @Test
    public void aFailedCatalogRequestLeavesTheNewerVersionToFetchAgain() throws Exception {
        // the server's sticker catalog has a newer version, but its detail request answers an error
        server.stop();
        File sticker = tmp.newFolder("sticker");
        // The catalog is copied from the stub data, and the broken folder gets an item.json that
        // holds only an opening brace.
        Files.copy(new File("stubs/server/data/sticker/catalog.json").toPath(), new File(sticker, "catalog.json").toPath());
        File broken = new File(sticker, "broken");
        broken.mkdir();
        Files.write(new File(broken, "item.json").toPath(), "{".getBytes(StandardCharsets.UTF_8));
        // A new server on the temporary folder, with the property set again to its URL.
        server = new StubServer(tmp.getRoot());
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());

        new SplashPresent(new SplashContract.View() { }).getStickerCheckVersion();
        Thread.sleep(1000);

        // The version stays 0, so the next sync still treats the catalog as newer.
        assertEquals(0, PreferenceManager.getInstance().getStickerVersion());
    }
}
