/*
 * Puts a real photo from ArCameraTest.takePhoto into BoomojiSharePhotoActivity and taps its share
 * options. setUp clears the save folder, samples the watermark drawable's top right pixel and
 * waits until the photo has loaded. It then drains the activities the camera started, so each test
 * sees only what the share screen starts. Images are compared by single pixels: the top right
 * corner holds the watermark colour when it is drawn, and the top left corner the photo's own
 * colour.
 */
package com.telmetia.boomoji.discover.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.arcamera.ArCameraTest;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Sharing a photo the AR camera took: saving (with the watermark burnt into the copy unless it is
 * switched off), SMS, Instagram and the system share sheet.
 */
@RunWith(RobolectricTestRunner.class)

public class BoomojiSharePhotoTest {

    /**
     * The photo's own colour, found where the watermark does not cover it.
     */
    private static final int UNITY_BLUE = 0xFF4A90C2;

    private StubServer server;
    private BoomojiSharePhotoActivity share;
    private File photo;
    private byte[] taken;
    private File saves;
    /** The watermark's top right corner. */
    private int watermark;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new StubServer();
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        Intent fromCamera = ArCameraTest.takePhoto(ArCameraTest.openCamera(app)).intent;
        photo = new File(fromCamera.getStringExtra(BoomojiSharePhotoActivity.MEDIA_PATH));
        // The photo's bytes as taken, to prove that saving leaves the file itself unchanged.
        taken = Files.readAllBytes(photo.toPath());
        // where saved pictures go; external storage outlives a test
        saves = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.s_boomoji));
        // Old copies are deleted so that listFiles()[0] in savedCopy is the copy this test made.
        File[] old = saves.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        Bitmap mask = BitmapFactory.decodeResource(app.getResources(), R.drawable.profile_mask);
        // The watermark's own top right pixel, compared against the same corner of saved pictures.
        watermark = mask.getPixel(mask.getWidth() - 1, 0);
        share = Robolectric.buildActivity(BoomojiSharePhotoActivity.class, fromCamera).setup().get();
        // the picture is decoded off the main thread; sharing waits for it
        ArCameraTest.waitFor(() -> share.findViewById(R.id.sdv_photoloading).getVisibility() == View.INVISIBLE);
        // Each call removes one recorded intent, so this loops until the queue is empty.
        while (shadowOf(share).getNextStartedActivity() != null) {
            // what the camera started is not this screen's
        }
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    /** One of the five share buttons: story, post, message, save, more. */
    private void tap(int option) {
        // Resets PageJumpUtil's static last click time before every tap, so a click time from an
        // earlier tap does not carry over.
        PageJumpUtil.mLastClickTime = 0;
        RecyclerView options = share.findViewById(R.id.recycle_share);
        options.measure(0, 0);
        // Measures and lays the list out so the five option cells get bound.
        options.layout(0, 0, 2000, 300);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        // 600 ms of looper time for the tap's posted work to run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** The copy a tap on save made, once the screen says it is saved. */
    private File savedCopy() throws Exception {
        ArCameraTest.waitFor(() -> share.getString(R.string.s_common_saved).equals(ShadowToast.getTextOfLatestToast()));
        // The only file, since setUp emptied the folder.
        return saves.listFiles()[0];
    }

    /** The colour at the top right corner, where the watermark goes. */
    private static int topRight(File png) throws Exception {
        BufferedImage image = ImageIO.read(png);
        // ImageIO returns the pixel as ARGB, like Bitmap.getPixel, so the two values compare
        // directly.
        return image.getRGB(image.getWidth() - 1, 0);
    }

    @Test
    public void savingKeepsAWatermarkedCopyAndAMessageSendsThePicture() throws Exception {
        tap(3);

        // the watermark is drawn into the copy, the photo itself stays as taken
        File saved = savedCopy();
        // The copy's corner holds the watermark while the opposite corner still has the photo
        // colour.
        assertEquals(watermark, topRight(saved));
        assertEquals(UNITY_BLUE, ImageIO.read(saved).getRGB(0, 0));
        // The photo file itself is still byte for byte as taken.
        assertArrayEquals(taken, Files.readAllBytes(photo.toPath()));

        tap(2);

        ShadowActivity.IntentForResult sms = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, sms.intent.getAction());
        // The message option uses ACTION_SEND with request code 1091, the lens text as sms_body
        // and a file provider URI.
        assertEquals(1091, sms.requestCode);
        assertEquals(share.getString(R.string.s_share_lens), sms.intent.getStringExtra("sms_body"));
        Uri stream = sms.intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.telmetia.bmoji.fileprovider", stream.getAuthority());
        // a shared photo carries the watermark too
        assertEquals(watermark, topRight(photo));
    }

    @Test
    public void withTheWatermarkSwitchedOffTheCopyIsThePhoto() throws Exception {
        // The value "1" switches the watermark off, so the copy's corner keeps the photo colour.
        BooMojiApplication.getLocalData().setString(LocalData.WATERMASKSTATUS, "1");

        tap(3);

        assertEquals(UNITY_BLUE, topRight(savedCopy()));
    }

    @Test
    public void instagramNeedsItsAppAndMoreOpensTheSystemShareSheet() throws Exception {
        // Instagram is not installed under Robolectric, so the tap only shows a toast and starts
        // nothing.
        tap(1);
        assertEquals(share.getString(R.string.s_instagram_uninstalled), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        tap(4);

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }
}
