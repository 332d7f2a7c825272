/*
 * Writes a small image into the app's external files folder and opens the share screen through
 * PageJumpUtil, passing the "cat" catalog entry serialized by fastjson. The test then taps share
 * targets by adapter position: 3 saves to the Boomoji folder and 4 opens the system chooser.
 * Finally it opens the full-screen preview and taps it closed. Each tap first resets the
 * double-tap guards, and 600 ms of looper time runs between the steps.
 */
package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.photo.edit.share.BemojiPhotoScreenActivity;
import com.telmetia.boomoji.photo.edit.share.BemojiSharePhotoActivity;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The share screen of a finished photo (the one users without a subscription get): saving it to
 * the device, the system share sheet, and the full-screen preview.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoShareTest {

    /**
     * This rig's start and syncCatalog run before each test, so the "cat" entry read below is in
     * the database.
     */
    private final PhotoRig rig = new PhotoRig();

    @Before
    public void setUp() throws Exception {
        rig.start();
        rig.syncCatalog();
    }

    @After
    public void tearDown() throws Exception {
        rig.stop();
    }

    /**
     * openType is the adapter position of the target's cell; the guards are reset so the tap isn't
     * dropped as too quick.
     */
    private static void tapTarget(Activity screen, int openType) throws Exception {
        PhotoRig.allowClicks();
        RecyclerView targets = screen.findViewById(R.id.recycle_share);
        targets.findViewHolderForAdapterPosition(openType).itemView.performClick();
    }

    @Test
    public void savedPhotoIsSavedSharedAndPreviewed() throws Exception {
        File photo = new File(rig.app.getExternalFilesDir(null), "HomeCmaera_1.png"); // as Unity saved it
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Decodes base64 with flag 0 (Base64.DEFAULT), so the share screen has real image
            // bytes to load.
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR42mNQnPYZiBggFAArXgap5hNcLwAAAABJRU5ErkJggg==", 0));
        }
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpUtil.jumpPhotoShareActivity(editor, photo.getPath(), JSON.toJSONString(BemojiDbManager.newInstance(rig.app).getPhotoResInfo("cat")));
        // jumpPhotoShareActivity only starts an intent, which Robolectric records; the activity is
        // built from that intent below.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(BemojiSharePhotoActivity.class.getName(), intent.getComponent().getClassName());
        BemojiSharePhotoActivity share = Robolectric.buildActivity(BemojiSharePhotoActivity.class, intent).setup().get();
        // The loading view becomes INVISIBLE once the picture is decoded, which is polled here.
        PhotoRig.waitFor(() -> share.findViewById(R.id.sdv_photoloading).getVisibility() == View.INVISIBLE); // picture decoded
        PhotoRig.idle(100);
        assertNotNull(((ImageView) share.findViewById(R.id.iv_photo)).getDrawable());
        assertEquals(5, ((RecyclerView) share.findViewById(R.id.recycle_share)).getAdapter().getItemCount());

        tapTarget(share, 3); // save
        // The folder is new for each test, so exactly one file means the save wrote one copy.
        File saved = new File(Environment.getExternalStorageDirectory(), "Boomoji");
        PhotoRig.waitFor(() -> saved.list() != null && saved.list().length == 1);
        // Equal lengths show that the file was copied in full.
        assertEquals(photo.length(), saved.listFiles()[0].length());

        PhotoRig.idle(600);
        tapTarget(share, 4); // more: the system share sheet
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream's URI ends in the source file's name, so the photo passed in is shared, not
        // the copy just saved.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("HomeCmaera_1.png"));

        PhotoRig.idle(600);
        share.findViewById(R.id.rel_video).performClick();
        Intent screenIntent = shadowOf(share).getNextStartedActivity();
        assertEquals(BemojiPhotoScreenActivity.class.getName(), screenIntent.getComponent().getClassName());
        BemojiPhotoScreenActivity preview = Robolectric.buildActivity(BemojiPhotoScreenActivity.class, screenIntent).setup().get();
        PhotoRig.waitFor(() -> ((ImageView) preview.findViewById(R.id.iv_photo)).getDrawable() != null);
        preview.findViewById(R.id.iv_photo).performClick();
        // A tap on the picture finishes the preview.
        assertTrue(preview.isFinishing());
    }
}
