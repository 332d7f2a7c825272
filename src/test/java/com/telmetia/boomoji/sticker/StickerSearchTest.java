/*
 * Opens the sticker tab through a StickerTabTest fixture and focuses the search box. The test
 * checks that the server's two tags are offered, that tapping the first tag lists its two
 * stickers, and that typing "par" narrows the results to one. Cancelling then hides the search
 * panel.
 */
package com.telmetia.boomoji.sticker;

import static com.telmetia.boomoji.sticker.StickerTabTest.idle;
import static com.telmetia.boomoji.sticker.StickerTabTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching stickers from the sticker tab's search box: the synced tags are offered, a tag or a
 * typed word shows the stickers tagged with it.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerSearchTest {

    /**
     * Used only as a fixture; its setup and teardown are called from this class's own methods.
     */
    private final StickerTabTest tab = new StickerTabTest();

    @Before
    public void openStickerTab() throws Exception {
        tab.openStickerTab();
    }

    @After
    public void tearDown() {
        tab.tearDown();
    }

    @Test
    public void aTagOrATypedWordShowsItsStickers() throws Exception {
        // Waits for the four-sticker grid, so the catalog and its tags are synced before the
        // search opens.
        tab.grid();
        tab.home.findViewById(R.id.et_search).performClick();
        idle(500);
        RecyclerView tags = tab.home.findViewById(R.id.tag_recyclerview);
        assertEquals(2, tags.getAdapter().getItemCount()); // the server's tags: Hello, Love
        tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_tag).performClick();
        RecyclerView found = tab.home.findViewById(R.id.sticker_recyclerview);
        // Polls until the results list is visible and the adapter holds exactly the tag's two
        // stickers.
        waitFor(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getItemCount() == 2, 3000); // hi_f, wave_f

        // Closing clears the current query, so the typed text is searched on its own.
        tab.home.findViewById(R.id.iv_search_txt_close).performClick();
        ((EditText) tab.home.findViewById(R.id.et_search_txt)).setText("par");
        // The search runs from the text change alone, without a submit action.
        waitFor(() -> found.getAdapter().getItemCount() == 1, 3000); // party_f
        tab.home.findViewById(R.id.search_cancel).performClick();
        // Cancelling hides the whole search panel.
        assertEquals(View.GONE, tab.home.findViewById(R.id.sticker_search).getVisibility());
    }
}
