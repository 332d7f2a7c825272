package com.telmetia.boomoji.sticker.newsticker.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiGifEvent;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

/**
 * Making a sticker's GIF the way the sticker tab queues it: the first-frame task, then the GIF task
 * (download of the bundle zip from the server, unzip, frames from Unity, GIF encoding).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerGifTaskTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<StickerDbInfo> events = Collections.synchronizedList(new ArrayList<>());
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty("boomoji.server", server.getBaseUrl());
        new unityclass(app, MyUnityPlayer.getInstance(app));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        BoomojiTaskManager.getInstance().clearAllTask();
        server.stop();
        System.clearProperty("boomoji.server");
    }

    @Subscribe
    public void onGifEvent(BemojiGifEvent event) {
        events.add(event.getBoomojiStickerModel());
    }

    @Test
    public void stickerBundleBecomesAnAnimatedGif() throws Exception {
        StickerDbInfo sticker = new StickerDbInfo();
        sticker.setUid("s_hi_f");
        sticker.setStickerType("daily");
        sticker.setSex(2);
        sticker.setRes_name("hi_f");
        sticker.setDownload_url(server.getBaseUrl() + "/files/sticker/daily_f/hi_f/hi_f.zip");
        BemojiDbManager db = BemojiDbManager.newInstance(app);
        db.insertStickerInfo(sticker);

        // StickerTabNewFragment.startDownloadSticker
        List<StickerDbInfo> list = Collections.singletonList(sticker);
        BemojiStickerPngTask pngTask = new BemojiStickerPngTask(list);
        pngTask.addTaskFinishListener(() -> BoomojiTaskManager.getInstance().addTask(new BemojiStickerTask(list)));
        BoomojiTaskManager.getInstance().addTask(pngTask);

        StickerDbInfo stored = db.getStickerInfo("s_hi_f");
        for (int i = 0; i < 1000 && stored.getStatus() != 4; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // Unity answers on the main looper
            Thread.sleep(20);
            stored = db.getStickerInfo("s_hi_f");
        }
        assertEquals(4, stored.getStatus());
        assertTrue(new File(stored.getLocalZipPath(), "hi_f.txt").isFile());
        assertTrue(stored.getFirstSequencePath().endsWith(".png"));
        assertTrue(new File(stored.getLocalSequencePath(), "1.png").isFile()); // kept as the thumbnail

        ImageReader gif = ImageIO.getImageReadersByFormatName("gif").next();
        gif.setInput(ImageIO.createImageInputStream(new File(stored.getLocalGifPath())));
        assertEquals(9, gif.getNumImages(true)); // Unity's frames 2..10
        assertEquals(480, gif.read(0).getWidth());

        // first frame (status 3), frames rendered (status 3), GIF made (status 4)
        assertEquals(3, events.size());
        assertEquals(stored.getLocalGifPath(), events.get(2).getLocalGifPath());
        assertNull(db.getStickerInfo("s_missing"));
    }
}
