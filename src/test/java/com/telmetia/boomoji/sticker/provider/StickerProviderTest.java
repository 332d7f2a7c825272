/*
 * Drives the sticker ContentProvider two ways: through StickerProviderDelegate as the app calls
 * it, and through a ContentResolver with raw URIs. The first test stores types, a sticker and a
 * rendered GIF row. It then reads the sticker back and sees the GIF row's path and status merged
 * in, and sees them cleared once deleteStickerGifs runs. The second test inserts, updates, queries
 * and deletes gif rows by column, checks that the sticker table refuses gif columns in a
 * projection, and checks that an unmatched path is refused.
 */
package com.telmetia.boomoji.sticker.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.telmetia.boomoji.sticker.model.GifModel;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.sticker.model.UserStickerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sticker ContentProvider (authority com.telmetia.bmoji.sticker.provider, from the manifest)
 * as the app reaches it through StickerProviderDelegate, and its URI rules.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final StickerProviderDelegate delegate = new StickerProviderDelegate();

    @Test
    public void renderedGifsOfTheUserAreMergedIntoStickersUntilTheAvatarChanges() {
        // Two types are stored for sex 2 (orders 1 and 5) and one for sex 1. Querying sex 2 must
        // leave out t3 and put love (order 5) before daily (order 1).
        delegate.deleteAndInsertStickerTypes(app, Arrays.asList(type("t1", "daily", 2, 1), type("t2", "love", 2, 5), type("t3", "daily", 1, 1)));
        List<TypeModel> female = delegate.queryStickerTypes(app, 2);
        assertEquals(2, female.size());
        assertEquals("love", female.get(0).getType()); // type_order descending

        StickerModel sticker = new StickerModel();
        sticker.setStickerId("s1");
        sticker.setResId("r1");
        sticker.setType("daily");
        sticker.setSex(2);
        delegate.insertStickers(app, Collections.singletonList(sticker));
        // The GIF row below is stored under boo1 and the user singleton is set to the same id, so
        // the sticker read afterwards picks up this user's row.
        UserStickerModel.getInstance().setBooid("boo1");
        GifModel gif = new GifModel();
        gif.setStickerId("s1");
        gif.setBooId("boo1");
        gif.setResId("r1");
        gif.setStatus(4);
        gif.setLocalGifPath("/gifs/s1.gif");
        delegate.insertStickerGif(app, gif);

        // The sticker itself was stored with no GIF path, so the path and status 4 seen here can
        // only come from the GIF row.
        StickerModel shown = delegate.queryStickersByType(app, "daily", "2", "").get(0);
        assertEquals("/gifs/s1.gif", shown.getLocalGifPath());
        assertEquals(4, shown.getStatus());

        // HomeActivity.copyFile: a new avatar drops every rendered GIF
        delegate.deleteStickerGifs(app);
        shown = delegate.queryStickersByType(app, "daily", "2", "").get(0);
        // With the GIF rows gone, the merge adds nothing and the fields fall back to null and 0.
        assertNull(shown.getLocalGifPath());
        assertEquals(0, shown.getStatus());
    }

    @Test
    public void eachPathReachesItsTableAndOtherUrisAreRefused() {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(StickerContract.StickerGifColumn.COLUMN_BOO_ID, "boo1");
        values.put(StickerContract.StickerGifColumn.COLUMN_RES_ID, "r9");
        values.put(StickerContract.StickerGifColumn.COLUMN_STATUS, 3);
        // No id is put, so the row id is assigned on insert. In an empty table the first row is 1,
        // and the returned URI is the table URI with /1 appended.
        Uri row = resolver.insert(StickerContract.STICKER_GIF_CONTENT_URI, values);
        assertEquals(StickerContract.STICKER_GIF_CONTENT_URI + "/1", String.valueOf(row));

        values.clear();
        values.put(StickerContract.StickerGifColumn.COLUMN_STATUS, 4);
        // update returns the number of rows the selection matched: r9 hits the one row, and an
        // unmatched res_id returns 0 rather than throwing.
        assertEquals(1, resolver.update(StickerContract.STICKER_GIF_CONTENT_URI, values, "res_id=?", new String[]{"r9"}));
        assertEquals(0, resolver.update(StickerContract.STICKER_GIF_CONTENT_URI, values, "res_id=?", new String[]{"none"}));
        try (Cursor cursor = resolver.query(StickerContract.STICKER_GIF_CONTENT_URI,
                new String[]{StickerContract.StickerGifColumn.COLUMN_STATUS}, "boo_id=?", new String[]{"boo1"}, null)) {
            cursor.moveToFirst();
            assertEquals(4, cursor.getInt(0));
        }
        // the sticker table has no gif columns: the projection map refuses them
        assertThrows(IllegalArgumentException.class, () -> resolver.query(StickerContract.STICKER_CONTENT_URI,
                new String[]{StickerContract.StickerGifColumn.COLUMN_LOCAL_GIF_PATH}, null, null, null));
        // Deleting from the empty type table returns 0, and the gif delete then removes the single
        // boo1 row.
        assertEquals(0, resolver.delete(StickerContract.STICKER_TYPE_CONTENT_URI, null, null));
        assertEquals(1, resolver.delete(StickerContract.STICKER_GIF_CONTENT_URI, "boo_id=?", new String[]{"boo1"}));

        // The provider's URI matcher does not accept this path, so insert and delete on it throw
        // IllegalArgumentException without touching any table.
        Uri unknown = Uri.parse("content://" + StickerContract.AUTHORITY + "/sticker_gif");
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, values));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
    }

    private static TypeModel type(String id, String name, int sex, long order) {
        TypeModel type = new TypeModel();
        type.setTypeId(id);
        type.setType(name);
        type.setSex(sex);
        type.setOrder(order);
        return type;
    }
}
