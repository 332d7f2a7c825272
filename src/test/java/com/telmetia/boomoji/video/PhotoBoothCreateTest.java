/*
 * These tests drive the photo booth creation screen against the server set up by
 * `VideoTestSupport.server()`. `setUp` empties the ObjectBox boxes, then refills them with the
 * types and background items the service returns for 3, with every item's local paths pointing at
 * one empty picture file. Each test goes through `open`, which waits until OK is enabled, and then
 * `pickAndTapOk`, which taps the first panel item and then OK. Type "1" is checked through the
 * local `PhotoBoothModel` box and type "2" through the friend's list on the server. The last test
 * points the app at a socket that answers only after the screen is destroyed.
 */
package com.telmetia.boomoji.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.video.photobooth.PhotoBoothCreatActivity;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothTypeModel;
import com.telmetia.boomoji.video.photobooth.service.PhotoBoothJsonService;
import com.telmetia.boomoji.video.photobooth.service.PhotoBoothService;

import io.objectbox.Box;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

/**
 * The DIY photo booth: PhotoBoothCreatActivity, opened with the extras it reads (nothing in this
 * program opens it), shows the panel of the synced catalog, hands a picked background to Unity
 * (the stand-in) and saves the composition Unity writes: locally for one avatar, to the
 * photo-booth server for two.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoBoothCreateTest {
    /**
     * Registered as the user's own booid in `setUp`; the local-save test expects it back as the
     * saved model's type.
     */
    private static final String MY_BOOID = "boo-me";
    private static final String FRIEND_BOOID = "boo1001";

    /** The catalog as the sync leaves it: the panel types, and the background picture downloaded. */
    @Before
    public void setUp() throws Exception {
        // The last test calls the same method in its `finally` to put the server back after
        // overriding it.
        VideoTestSupport.server();
        PreferenceManager.getInstance().setRegisterBooId(MY_BOOID);
        Box<PhotoBoothTypeModel> types = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothTypeModel.class);
        Box<PhotoBoothItemModel> items = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothItemModel.class);
        // Emptying both boxes first keeps rows from earlier tests from adding duplicates to the
        // panel.
        types.removeAll();
        items.removeAll();
        // `blockingFirst` waits for the service's first emission, so the catalog is stored before
        // any screen opens.
        types.put(new PhotoBoothService().getPhotoBoothTypes(3).blockingFirst());
        List<PhotoBoothItemModel> background = new PhotoBoothService().getPhotoBoothByType(3, "background").blockingFirst();
        File picture = new File(AppUtil.getFileOrDir("photobooth/"), "pb_sky.png");
        // If the file already exists, `createNewFile` returns false and the existing file is
        // reused.
        picture.createNewFile();
        for (PhotoBoothItemModel item : background) {
            item.setStatus(1);
            item.setLocalPath(picture.getPath());
            item.setLocalZipPath(picture.getPath());
            item.setFirstSequencePath(picture.getPath());
        }
        items.put(background);
    }

    /** Opens the screen, picks the background in the panel and taps OK; returns the screen. */
    private PhotoBoothCreatActivity compose(String type, String friend) throws Exception {
        // `open` has already waited for OK to be enabled, so the taps that follow reach a screen
        // ready to take them.
        PhotoBoothCreatActivity screen = open(type, friend).get();
        pickAndTapOk(screen);
        VideoTestSupport.waitFor(screen::isFinishing);
        // Asserted after the wait so the test fails, rather than reading the boxes, when the
        // screen did not finish.
        assertTrue(screen.isFinishing());
        return screen;
    }

    private static ActivityController<PhotoBoothCreatActivity> open(String type, String friend) throws Exception {
        // The JSON extra is always empty here. The friend booid is empty for type "1", which saves
        // only the user's own avatar.
        Intent intent = new Intent(BooMojiApplication.getAppContext(), PhotoBoothCreatActivity.class)
                .putExtra("creatphototype", type)
                .putExtra("creatphotojson", "")
                .putExtra("creatphotobooid", friend);
        // `setup()` takes the activity through create, start and resume before the view lookups
        // below.
        ActivityController<PhotoBoothCreatActivity> controller = Robolectric.buildActivity(PhotoBoothCreatActivity.class, intent).setup();
        View ok = controller.get().findViewById(R.id.nac_btn_ok);
        VideoTestSupport.waitFor(ok::isEnabled);
        return controller;
    }

    private static void pickAndTapOk(PhotoBoothCreatActivity screen) throws Exception {
        RecyclerView panel = screen.findViewById(R.id.m_recycler_view);
        // The holder stays null until the RecyclerView has bound position 0, so tapping before
        // this wait would dereference null.
        VideoTestSupport.waitFor(() -> panel.findViewHolderForAdapterPosition(0) != null);
        VideoTestSupport.tap(panel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdv_photo_creat_image));
        VideoTestSupport.tap(screen.findViewById(R.id.nac_btn_ok));
    }

    private static JSONObject decode(String key) {
        // Keys are Base64 (no line wrapping) of JSON text. For example, the composition's
        // background is read back as "pb_sky", the picture's file name without ".png".
        return JSON.parseObject(new String(Base64.decode(key, Base64.NO_WRAP)));
    }

    @Test
    public void aPhotoBoothOfMyAvatarIsSavedOnThePhone() throws Exception {
        Box<PhotoBoothModel> saved = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothModel.class);
        saved.removeAll();
        compose("1", "");

        List<PhotoBoothModel> mine = saved.getAll();
        assertEquals(1, mine.size());
        // The saved model's type field holds the booid of the avatar it was made for.
        assertEquals(MY_BOOID, mine.get(0).getType());
        assertEquals("pb_sky", decode(mine.get(0).getConfigFile()).getString("character_bg"));
    }

    @Test
    public void aPhotoBoothWithAFriendIsSavedOnTheServer() throws Exception {
        compose("2", FRIEND_BOOID);

        JSONObject reply = new PhotoBoothJsonService().getPhotoBoothJsonServiceApi().getPhotoBoothList(FRIEND_BOOID).blockingFirst();
        List<String> keys = reply.getJSONObject("data").getJSONArray("data").toJavaList(String.class);
        // The newest key is expected at the end of the friend's list, so the last entry is read.
        assertEquals("pb_sky", decode(keys.get(keys.size() - 1)).getString("character_bg"));
    }

    @Test
    public void aScreenClosedWhileItsSaveIsPendingIsNotCalledBack() throws Exception {
        ActivityController<PhotoBoothCreatActivity> controller = open("2", FRIEND_BOOID);
        // Port 0 lets the system choose a free port. A backlog of 1 is enough because a single
        // save connection is expected.
        try (ServerSocket slowServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // If the save never connects, `accept` throws after 10 seconds instead of hanging the
            // test.
            slowServer.setSoTimeout(10000);
            // The save request goes to this socket rather than the normal server until the
            // `finally` block restores it.
            System.setProperty(BooRepository.SERVER_PROPERTY, "http://127.0.0.1:" + slowServer.getLocalPort());
            pickAndTapOk(controller.get());
            Socket save = slowServer.accept(); // the save is under way
            // The screen is destroyed while the request is still waiting, before any reply bytes
            // are sent.
            controller.pause().stop().destroy();
            String body = "{\"data\":{\"code\":200}}";
            try {
                // The write can fail if the app has already dropped the connection; the catch
                // ignores that, since only the screen's reaction matters.
                save.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                        + body.length() + "\r\n\r\n" + body).getBytes("UTF-8"));
            } catch (IOException closedByTheApp) {
            }
            // Lets any pending callback for the reply run before the assertion.
            VideoTestSupport.settle();
            save.close();
        } finally {
            // Runs even when the socket steps throw, so later tests talk to the normal server.
            VideoTestSupport.server();
        }
        // A successful save finishes the screen, as the other tests show; the screen staying
        // unfinished means the reply did not reach the destroyed screen.
        assertFalse(controller.get().isFinishing());
    }
}
