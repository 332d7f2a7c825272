/*
 * Drives the photo editor's background, frame and filter screen through Robolectric, using the
 * catalog that PhotoRig syncs before each test. Each test opens the screen the way the edit screen
 * does, by replaying the intent that PageJumpUtil records. It then taps tiles in the screen's
 * RecyclerViews and waits for downloads to land in BemojiDbManager. Pressing the purchase button
 * saves the choice to PreferenceManager as JSON. The gallery test registers a ContentProvider
 * under MediaStore's authority so the album screen finds one picture, then hands the album's
 * result back to the background screen.
 */
package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.edit.activity.BemojiPhotoBgActivity;
import com.telmetia.boomoji.homes.camera.album.AlbumModel;
import com.telmetia.boomoji.photo.edit.activity.album.AlbumPhotoActivity;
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
 * The background screen of the photo editor: a catalog background fetched and kept, and a gallery
 * picture picked as the background.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoBackgroundTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rig, paired
     * with start in setUp and stop in tearDown.
     */
    private final PhotoRig rig = new PhotoRig();

    @Before
    public void setUp() throws Exception {
        rig.start();
        // Every test looks up stored rows such as "cat", "3101" or "3001", so the catalog must be
        // synced before any screen opens.
        rig.syncCatalog();
    }

    @After
    public void tearDown() throws Exception {
        rig.stop();
    }

    /** The editor's background, frame or filter button, as the edit screen opens it. */
    private BemojiPhotoBgActivity open(String type) {
        // A plain Activity serves only as the launching context for PageJumpUtil; the next intent
        // it records is what gets replayed.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // The "cat" template's stored row, serialized with fastjson, is passed as the template
        // extra, as the edit screen would pass it.
        String cat = JSON.toJSONString(BemojiDbManager.newInstance(rig.app).getPhotoResInfo("cat"));
        PageJumpUtil.jumpPhotoBgActivity(editor, type, cat);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        // Fails here if PageJumpUtil routes the type to another screen, instead of building the
        // wrong activity below.
        assertEquals(BemojiPhotoBgActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps every extra PageJumpUtil set, so the screen sees
        // the same type and template it would see in the app.
        return Robolectric.buildActivity(BemojiPhotoBgActivity.class, intent).setup().get();
    }

    /**
     * Shortcut for the background list; frame and filter tiles sit in their own lists and use the
     * four-argument form.
     */
    private static View tile(Activity screen, int position, int id) {
        return tile(screen, R.id.photo_bg_recycleview, position, id);
    }

    private static View tile(Activity screen, int listId, int position, int id) {
        RecyclerView list = screen.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // is why each test idles after opening a screen and before tapping.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void catalogBackgroundIsFetchedAndKeptForThePhoto() throws Exception {
        BemojiPhotoBgActivity screen = open("background");
        PhotoRig.idle(100);
        // Two items: position 0 is the album tile that the gallery test taps, and position 1 is
        // "sky".
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.photo_bg_recycleview)).getAdapter().getItemCount());

        tile(screen, 1, R.id.image_photo).performClick(); // "sky"
        // The tap starts a download, so the wait needs both a non-empty output file on row "3101"
        // and the loading view back to INVISIBLE before the purchase press.
        PhotoRig.waitFor(() -> {
            String out = BemojiDbManager.newInstance(rig.app).getPhotoBackgroundInfo("3101").getRes_out_path();
            return out != null && new File(out).length() > 0
                    && screen.findViewById(R.id.photo_edit_loading).getVisibility() == View.INVISIBLE;
        });
        screen.findViewById(R.id.nav_iv_purchase).performClick();
        assertTrue(screen.isFinishing());
        // The chosen background is stored as a JSON string; reading its res_name confirms that the
        // tapped tile was saved, not another one.
        assertEquals("sky", JSON.parseObject(PreferenceManager.getInstance().getPhotoBackground()).getString("res_name"));
    }

    @Test
    public void frameWithColoursAndFilterPicksAreKept() throws Exception {
        BemojiPhotoBgActivity frames = open("frame");
        PhotoRig.idle(100);
        // The colour list stays hidden until a frame that can be coloured is picked; it is checked
        // again after the tap.
        assertEquals(View.INVISIBLE, frames.findViewById(R.id.color_recycleview).getVisibility());
        tile(frames, R.id.photo_frame_recycleview, 1, R.id.image_photo).performClick(); // "gold", can be coloured
        assertEquals(View.VISIBLE, frames.findViewById(R.id.color_recycleview).getVisibility());
        // The loading view hiding is taken as the end of the frame download, whose stored file is
        // checked next without a further wait.
        PhotoRig.waitFor(() -> frames.findViewById(R.id.photo_edit_loading).getVisibility() == View.INVISIBLE);
        assertTrue(new File(BemojiDbManager.newInstance(rig.app).getPhotoFrameInfo("3001").getRes_out_path()).length() > 0);
        frames.findViewById(R.id.nav_iv_purchase).performClick();
        assertEquals("gold", JSON.parseObject(PreferenceManager.getInstance().getPhotoFrame()).getString("res_name"));

        // Called before a tap that follows soon after an earlier one, as in the other photo tests.
        PhotoRig.allowClicks();
        BemojiPhotoBgActivity filters = open("filter");
        PhotoRig.idle(100);
        // A filter needs no download, so the purchase press follows straight away with no wait.
        tile(filters, R.id.photo_filter_recycleview, 1, R.id.image_photo).performClick(); // "warm", applied at once
        filters.findViewById(R.id.nav_iv_purchase).performClick();
        // Filters are stored under the key "name", while backgrounds and frames use "res_name".
        assertEquals("warm", JSON.parseObject(PreferenceManager.getInstance().getPhotoFilter()).getString("name"));
    }

    /** The device's gallery: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test sets the path
         * before registering the provider.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query returns the same single row with ID 7 and the set path, whatever the
            // URI, selection or sort, so the album grid shows exactly one item.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{7, path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the PNG type, matching the .png file the test writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts store nothing and return null; delete and update below report zero rows
            // changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryPictureComesBackAsTheBackground() throws Exception {
        // The picture goes under the app's external files folder; mkdirs creates DCIM first,
        // because FileOutputStream does not create parent folders.
        File picture = new File(rig.app.getExternalFilesDir(null), "DCIM/holiday.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes the bytes decoded from this Base64 text (flag 0 is Base64.DEFAULT), so the
            // file is not empty when the album lists it.
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR42mNQnPYZiBggFAArXgap5hNcLwAAAABJRU5ErkJggg==", 0));
        }
        Gallery.path = picture.getPath();
        // Registering under MediaStore.AUTHORITY sends the album screen's MediaStore queries to
        // Gallery for the rest of this test.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Granted on the application's shadow before any screen opens, so permission checks during
        // the album's setup already see it.
        shadowOf(rig.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        BemojiPhotoBgActivity screen = open("background");
        PhotoRig.idle(100);
        tile(screen, 0, R.id.rel_ablum).performClick(); // the album tile
        Intent albumIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlbumPhotoActivity.class.getName(), albumIntent.getComponent().getClassName());

        AlbumPhotoActivity album = Robolectric.buildActivity(AlbumPhotoActivity.class, albumIntent).setup().get();
        RecyclerView grid = album.findViewById(R.id.m_recycler_view);
        // Waiting for one item and then idling lets the holder at position 0 be laid out before it
        // is clicked.
        PhotoRig.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        PhotoRig.idle(100);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pick finishes the album screen and returns the picture twice: as an AlbumModel
        // parcelable and as JSON whose imgPath holds the same path.
        assertTrue(album.isFinishing());
        Intent result = shadowOf(album).getResultIntent();
        AlbumModel model = result.getParcelableExtra("photo_ablum_model");
        assertEquals(picture.getPath(), model.getImgPath());
        assertEquals(picture.getPath(), JSON.parseObject(result.getStringExtra("photo_ablum")).getString("imgPath"));

        // Nothing is asserted after this; the test passes as long as delivering the result does
        // not throw.
        shadowOf(screen).receiveResult(albumIntent, Activity.RESULT_OK, result); // handed to Unity as the background
    }
}
