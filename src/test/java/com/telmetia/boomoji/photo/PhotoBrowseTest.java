package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telmetia.boomoji.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Browsing the photo templates: the photo tab's list syncs the catalog from the server into a tab
 * per photo type after "Recommendation", and a category card of the Recommendation page opens its
 * type's tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoBrowseTest {

    private final PhotoRig rig = new PhotoRig();

    @Before
    public void setUp() throws Exception {
        rig.start();
    }

    @After
    public void tearDown() throws Exception {
        rig.stop();
    }

    @Test
    public void photoTabSyncsTheCatalogIntoTabsAndACategoryCardOpensItsTab() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(home);
        container.setId(R.id.photo_container);
        home.setContentView(container);
        // HomePhotoBoothFragment.initView: the photo list goes into its photo_container
        home.getFragmentManager().beginTransaction().add(R.id.photo_container, HomePhotoFragment.newInstance()).commit();

        PhotoRig.waitFor(() -> home.findViewById(R.id.tablayout) != null
                && ((TabLayout) home.findViewById(R.id.tablayout)).getTabCount() == 3);
        TabLayout tabs = home.findViewById(R.id.tablayout);
        String[] names = {"Recommendation", "Funny", "Cute"};
        for (int i = 0; i < names.length; i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.text_symbol);
            assertEquals(names[i], name.getText().toString());
        }

        PhotoRig.idle(400); // the visible page loads 300 ms after it is shown
        RecyclerView page = home.findViewById(R.id.photo_recycleview);
        assertEquals(11, page.getAdapter().getItemCount()); // five groups, each a title and its content
        int cute = 4; // "Categories": Funny, Cute
        page.scrollToPosition(cute);
        PhotoRig.idle(100);
        page.findViewHolderForAdapterPosition(cute).itemView.findViewById(R.id.image_view).performClick();
        PhotoRig.idle(100);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
