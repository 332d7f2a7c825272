package com.telmetia.boomoji.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.homes.arlens.LensCatalogSyncTest;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiGifEvent;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

/**
 * The sticker tab of the home screen, opened from the tab bar as a user with a female avatar
 * reaches it: the catalog synced from the server into tabs, the stickers rendered to GIFs through
 * Unity. The share and search tests open the tab the same way, in a process of their own (the app
 * keeps its state in statics).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerTabTest {

    final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<HomeActivity> controller;
    HomeActivity home;
    private final List<String> gifsMade = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void openStickerTab() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        LensCatalogSyncTest.forgetSingletons();
        FirebaseApp.initializeApp(app); // its init provider, which Android starts with the process
        BooMojiApplication.getLocalData().setInt(Constant.SCREEN_WIDTH, DevUtil.getScreenWidth(app)); // as the splash stores it
        // the avatar the gender chooser leaves: its Character.json, its sex
        SharedPreferencesUtil.share().save(Constant.getSex(), "2");
        File json = new File(new BundlePathManager().getUserInfoJsonPath(LocalUserUtils.newInstance(app).getUserId()), "Character.json");
        json.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(json)) {
            out.write("{\"sex\":\"female\"}".getBytes("UTF-8"));
        }
        Intent intent = shadowOf(Robolectric.buildActivity(UnityInitactivity.class).setup().get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home = controller.get();
        home.findViewById(R.id.iv_star).performClick();
    }

    @Subscribe
    public void onGifEvent(BemojiGifEvent event) {
        gifsMade.add(event.getBoomojiStickerModel().getLocalGifPath());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy(); // its tab pages leave the event bus
        server.stop();
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    @Test
    public void catalogFillsTheTabsAndStickersBecomeGifs() throws Exception {
        EventBus.getDefault().register(this); // the screens hear of each finished GIF
        grid();
        assertEquals(1, ((TabLayout) home.findViewById(R.id.m_tab_layout)).getTabCount()); // "daily" of the female types
        waitFor(() -> BemojiDbManager.newInstance(app).getStickerInfo("s_hi_f").getStatus() == 4, 20000);
        StickerDbInfo hi = BemojiDbManager.newInstance(app).getStickerInfo("s_hi_f");
        // the bundle unzipped, its first frame kept as the thumbnail, Unity's frames 1..10 encoded
        assertTrue(new File(hi.getLocalZipPath(), "hi_f.txt").isFile());
        assertTrue(hi.getFirstSequencePath().endsWith(".png"));
        assertTrue(new File(hi.getLocalSequencePath(), "1.png").isFile());
        ImageReader gif = ImageIO.getImageReadersByFormatName("gif").next();
        gif.setInput(ImageIO.createImageInputStream(new File(hi.getLocalGifPath())));
        assertEquals(10, gif.getNumImages(true));
        assertEquals(480, gif.read(0).getWidth());
        waitFor(() -> gifsMade.contains(hi.getLocalGifPath()), 2000);
    }

    @Test
    public void aBundleSentWithoutItsLengthIsKept() throws Exception {
        byte[] bundle = "a sticker bundle".getBytes("UTF-8");
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/bundles/", exchange -> {
            exchange.sendResponseHeaders(200, 0); // chunked: no Content-Length
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bundle);
            }
        });
        chunked.start();
        try {
            String url = "http://127.0.0.1:" + chunked.getAddress().getPort() + "/bundles/chunked_f.zip";
            String saved = new BoomojiDownloadUtil().download(url, BoomojiFileManager.newInstance(app).getstickerBundlePath() + "/download/", bundle.length);
            assertNotNull(saved);
            assertEquals(bundle.length, new File(saved).length());
        } finally {
            chunked.stop(0);
        }
    }

    @Test
    public void theOlderStickerTabShowsTheStickersItLoads() throws Exception {
        List<Object> stickers = new ArrayList<>();
        for (String name : new String[]{"wave", "hi"}) {
            StickerModel sticker = new StickerModel();
            sticker.setResName(name);
            sticker.setDownloadUrl(server.getBaseUrl() + "/bundles/" + name + ".zip");
            stickers.add(sticker);
        }
        BooMojiApplication.getInstance().putStickers("daily_old", stickers); // its last load, kept for the tab
        StickerTabFragment tab = StickerTabFragment.newInstance("daily_old", 0);
        home.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        waitFor(() -> tab.mRecyclerView.getAdapter() != null && tab.mRecyclerView.getAdapter().getItemCount() == 2, 5000);
    }

    RecyclerView grid() throws Exception {
        waitFor(() -> home.findViewById(R.id.m_recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.m_recycler_view)).getAdapter().getItemCount() == 4, 10000);
        return home.findViewById(R.id.m_recycler_view);
    }

    /** A tap on a sticker cell, a second after the last tap (the app drops quicker ones). */
    void tap(RecyclerView grid, int position) throws Exception {
        Field last = DevUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        waitFor(() -> !grid.isAnimating(), 2000); // while a cell changes, its old and new views both exist
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sdv_image).performClick();
        idle(1000); // the tap's scale animation
    }

    /** Lets the app's threads and the main looper (its clock too) run for a while. */
    static void idle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static void waitFor(Callable<Boolean> done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}
