/*
 * Runs the home screen's photo tab end to end, from the tab button to the avatar picker's launch
 * intent, against the catalog the rig's server provides. The first test waits for the tab bar to
 * fill from the sync and taps a category card on the Recommendation page to switch the pager. It
 * then taps a template on the chosen tab's page. The second test opens and destroys a second home
 * activity, then runs the work posted after its resume to check that nothing throws.
 */
package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.video.VideoTestSupport;
import com.telmetia.boomoji.photo.select.BemojiSelectPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Browsing the photo templates from the home screen: its photo tab syncs the catalog from the
 * server into a tab per photo type after "Recommendation", a category card of the Recommendation
 * page opens its type's tab, and a template there opens the avatar picker for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoBrowseTest {

    private final PhotoRig rig = new PhotoRig();

    @Before
    public void setUp() throws Exception {
        // No catalog is synced here, unlike the other photo tests, because the tab's own sync is
        // what this file exercises.
        rig.start();
    }

    @After
    public void tearDown() throws Exception {
        rig.stop();
    }

    @Test
    public void photoTabSyncsTheCatalogIntoTabsAndATemplateOpensThePicker() throws Exception {
        // The idle lets the home screen's startup work settle before the photo tab button is
        // tapped.
        HomeActivity home = VideoTestSupport.home();
        PhotoRig.idle(1000);
        home.findViewById(R.id.iv_home_friends).performClick();

        // Expects Recommendation plus one tab per synced photo type; the null check covers the tab
        // layout not yet being in the view tree.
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
        // Scrolling first makes sure a holder exists at position 4 before it is looked up.
        page.scrollToPosition(cute);
        PhotoRig.idle(100);
        page.findViewHolderForAdapterPosition(cute).itemView.findViewById(R.id.image_view).performClick();
        PhotoRig.idle(100);
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Tab order is Recommendation, Funny, Cute, so Cute's card selects pager item 2.
        assertEquals(2, pager.getCurrentItem());

        PhotoRig.idle(400);
        // Called before a second tap in quick succession, as in the other photo tests.
        PhotoRig.allowClicks();
        // Every page uses the same photo_recycleview id, so the list is read from page 2's own
        // fragment view; a search from home could find another page's list.
        RecyclerView cuteList = ((PhotoFragmentPagerAdapter) pager.getAdapter()).getFragment(2).getView().findViewById(R.id.photo_recycleview);
        cuteList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        // Skips any paywall intents recorded before the picker; if no picker was started,
        // getNextStartedActivity returns null and this line throws.
        while (picker.getComponent().getClassName().endsWith("SubscriptionAbTestAActivity")) {
            picker = shadowOf(home).getNextStartedActivity(); // the launch paywall free users get
        }
        assertEquals(BemojiSelectPhotoActivity.class.getName(), picker.getComponent().getClassName());
        // The picker receives the template as JSON, and the first item on Cute's page is "cat".
        assertTrue(picker.getStringExtra("photo_from_detail").contains("\"res_name\":\"cat\""));
    }

    @Test
    public void homeScreenLeftRightAfterItOpensDoesNotCrash() throws Exception {
        HomeActivity home = VideoTestSupport.home();
        // A second home activity built from the same intent runs all the way to destroy; the idle
        // then runs its delayed work, and the test passes if nothing throws.
        Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup().pause().stop().destroy();
        PhotoRig.idle(400); // the tabs' Unity attach, posted 300 ms after their resume
    }
}
