/*
 * Clears the three ObjectBox boxes and the downloaded type icons, then runs the delegate's two
 * fetches and polls until the catalog and its files are in place. The assertions then check what
 * the shared StubServer serves: two panel types, three items each with an existing local zip, one
 * system photo booth, and both resource versions stored as 1. The wait and the checks count
 * everything in the boxes and the icon folder, so setUp must empty them first, or rows left by an
 * earlier test would add to the counts.
 */
package com.telmetia.boomoji.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothTypeModel;
import com.telmetia.boomoji.video.photobooth.service.PhototBoothDelegate;

import io.objectbox.BoxStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * The photo-booth catalog sync, run as HomePresenter runs it: PhototBoothDelegate fetches the
 * panel types, their items and the system photo booths from the stand-in server into ObjectBox,
 * then downloads the type icons, the pictures and the bundles.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoBoothCatalogTest {

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.server();
        BoxStore store = BooMojiApplication.getInstance().getBoxStore();
        store.boxFor(PhotoBoothTypeModel.class).removeAll();
        store.boxFor(PhotoBoothItemModel.class).removeAll();
        store.boxFor(PhotoBoothModel.class).removeAll();
        // listFiles returns null while the icon folder does not exist, which is handled by looping
        // over an empty array.
        File[] icons = new File(BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoboothTypePath()).listFiles();
        for (File icon : icons == null ? new File[0] : icons) {
            icon.delete();
        }
    }

    @Test
    public void syncStoresTheCatalogAndDownloadsItsFiles() throws Exception {
        BooMojiApplication app = BooMojiApplication.getInstance();
        PhototBoothDelegate delegate = PhototBoothDelegate.instance(app);
        // Both fetches are started with null and finish in the background, so the test learns that
        // they are done only by polling the stored state.
        delegate.fetchDatas(null);
        delegate.fetchEditBundleDatas(null);

        BoxStore store = app.getBoxStore();
        File typePath = new File(BoomojiFileManager.newInstance(app).getPhotoboothTypePath());
        // The wait ends when all three items have reached their final status (2 for "emoji" items,
        // 1 for the rest) and four icons are on disk; without it, the assertions below would race
        // the downloads.
        VideoTestSupport.waitFor(() -> store.boxFor(PhotoBoothItemModel.class).getAll().stream().allMatch(i -> i.getStatus() == (i.getType().equals("emoji") ? 2 : 1))
                && store.boxFor(PhotoBoothItemModel.class).count() == 3 && typePath.list() != null && typePath.list().length == 4);

        List<PhotoBoothTypeModel> types = store.boxFor(PhotoBoothTypeModel.class).getAll();
        assertEquals(2, types.size());
        for (PhotoBoothItemModel item : store.boxFor(PhotoBoothItemModel.class).getAll()) {
            assertTrue(item.getResName(), new File(item.getLocalZipPath()).exists());
        }
        List<PhotoBoothModel> sys = store.boxFor(PhotoBoothModel.class).getAll();
        assertEquals(1, sys.size());
        assertEquals("pbs_hello", sys.get(0).getId());
        assertEquals(1, BooMojiApplication.getLocalData().getInt(LocalData.PHOTO_BOOTH_MODEL_RES_VERSION));
        assertEquals(1, BooMojiApplication.getLocalData().getInt(LocalData.PHOTO_BOOTH_RES_VERSION));
    }
}
