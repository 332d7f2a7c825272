/*
 * Opens the see-all screen the way the Recommendation page does: it hosts a PhotoPagerFragment in
 * a plain activity and taps its first row. It then taps photo tiles from the catalog PhotoRig
 * syncs. Tiles are found by row and by a view id within the row, since each row holds up to three
 * photos in different slots. The tests check that a free photo launches the avatar picker, and
 * they cover three kinds of lock: a paywall, a reward-ad dialog whose ad never fills, and an
 * invite dialog that unlocks after two SMS attempts.
 */
package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.creat.BemojiPhotoDetailActivity;
import com.telmetia.boomoji.photo.fragment.PhotoPagerFragment;
import com.telmetia.boomoji.photo.select.BemojiSelectPhotoActivity;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "See all" of a recommendation group, opened from its title row on the Recommendation page, and
 * the locks of the photos it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailTest {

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

    /** The Recommendation page as the photo tab's pager shows it, its title row tapped. */
    private BemojiPhotoDetailActivity openSeeAll() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The fragment is added to R.id.photo_container, so a FrameLayout with that id becomes the
        // host's content.
        FrameLayout box = new FrameLayout(host);
        box.setId(R.id.photo_container);
        host.setContentView(box);
        PhotoPagerFragment page = PhotoPagerFragment.newInstance("Recommendation");
        // commitNow attaches the fragment synchronously, so its view exists before its visibility
        // hint is set.
        host.getFragmentManager().beginTransaction().add(R.id.photo_container, page).commitNow();
        // Marks the page visible as the pager would; the idle then lets its delayed load fill the
        // list.
        page.setUserVisibleHint(true);
        PhotoRig.idle(400);
        RecyclerView list = host.findViewById(R.id.photo_recycleview);
        // Position 0 is the group's title row, whose tap opens see-all.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent seeAll = shadowOf(host).getNextStartedActivity();
        assertEquals(BemojiPhotoDetailActivity.class.getName(), seeAll.getComponent().getClassName());
        return Robolectric.buildActivity(BemojiPhotoDetailActivity.class, seeAll).setup().get();
    }

    private static View tile(Activity detail, int row, int id) {
        RecyclerView rows = detail.findViewById(R.id.create_recycle);
        // Scrolls and idles before the lookup, because rows that are not laid out have no holder.
        rows.scrollToPosition(row);
        PhotoRig.idle(50);
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void seeAllShowsTheGroupsTenPhotosInRowsOfThreeAndAFreeOneOpensTheAvatarPicker() throws Exception {
        BemojiPhotoDetailActivity detail = openSeeAll();
        assertEquals("Top picks", ((TextView) detail.findViewById(R.id.nav_tv_title)).getText().toString());
        RecyclerView rows = detail.findViewById(R.id.create_recycle);
        // Ten photos in rows of three give 4 rows: 3, 3, 3 and 1.
        assertEquals(4, rows.getAdapter().getItemCount());

        tile(detail, 0, R.id.image_view).performClick(); // beach, free
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(BemojiSelectPhotoActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getStringExtra("photo_from_detail").contains("\"res_name\":\"beach\""));
        // The picker launched from see-all carries from-type "1".
        assertEquals("1", picker.getStringExtra("photo_from_Type"));
    }

    @Test
    public void lockedPhotosOpenThePaywallTheAdOfferOrTheInviteThatUnlocksAfterTwoMessages() throws Exception {
        BemojiPhotoDetailActivity detail = openSeeAll();

        tile(detail, 0, R.id.image_small_view).performClick(); // crown, subscribers only
        assertEquals(SubscriptionAbTestAActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        PhotoRig.allowClicks();
        tile(detail, 1, R.id.image_center_bottom_left).performClick(); // popcorn, a reward ad
        PhotoRig.idle(100);
        // The ad and invite dialogs share the "OK" tag, so each must be dismissed before the next
        // opens, or the lookup could return the old one.
        DialogFragment ads = (DialogFragment) detail.getFragmentManager().findFragmentByTag("OK");
        ads.getView().findViewById(R.id.rel_open_ads).performClick();
        PhotoRig.idle(1000); // no ad fills: nothing is unlocked
        // Popcorn keeps lock 3, because no ad filled and nothing was unlocked.
        assertEquals(3, BemojiDbManager.newInstance(detail).getPhotoResInfo("popcorn").getLock());
        ads.dismissAllowingStateLoss();
        PhotoRig.idle(100);

        // Each pass sends one invite, and the SMS screen returns RESULT_CANCELED, yet the attempt
        // still counts: balloon stays at lock 1 after the first and becomes 7 after the second.
        for (int sent = 1; sent <= 2; sent++) {
            PhotoRig.allowClicks();
            tile(detail, 1, R.id.image_bottom_center).performClick(); // balloon, unlocked by invites
            PhotoRig.idle(100);
            DialogFragment invite = (DialogFragment) detail.getFragmentManager().findFragmentByTag("OK");
            invite.getView().findViewById(R.id.rel_open_invite).performClick();
            Intent sms = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, sms.getAction());
            assertEquals(Uri.parse("smsto:"), sms.getData());
            shadowOf(detail).receiveResult(sms, Activity.RESULT_CANCELED, null);
            assertEquals(sent == 2 ? 7 : 1, BemojiDbManager.newInstance(detail).getPhotoResInfo("balloon").getLock());
            invite.dismissAllowingStateLoss();
            PhotoRig.idle(100);
        }
        // Both cancelled SMS attempts are counted in preferences under "2005".
        assertEquals(2, PreferenceManager.getInstance().getVideoInvite("2005"));
    }
}
