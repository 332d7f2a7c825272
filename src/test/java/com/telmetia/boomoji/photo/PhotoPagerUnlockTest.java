/*
 * Drives two photo pages side by side in a bare Activity, recommendation and funny, against the
 * catalog that setUp syncs into the app database. Each test taps the invite-locked first photo of
 * the last recommendation row twice, opening the invite dialog and posting the SMS-result event
 * each time. That event goes through the process-wide EventBus, so both pages receive it. Any
 * exception thrown inside a page's subscriber is collected through SubscriberExceptionEvent, and
 * the first test asserts that none occurred. The second test repeats the flow after a catalog
 * version change and a page reload.
 */
package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.fragment.PhotoPagerFragment;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojNewPhotoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A photo unlocked by invites from a recommendation row of the photo tab: every page hears the
 * SMS result, only the page that invited acts on it, and the row it was tapped in drops its lock
 * badge, also the fourth and later rows of the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPagerUnlockTest {

    /**
     * JUnit builds a new instance of this class for each test, so every test gets its own rig,
     * bound to that test's Application.
     */
    private final PhotoRig rig = new PhotoRig();
    /**
     * EventBus reports a throwing subscriber by posting SubscriberExceptionEvent rather than
     * failing the post. Collecting the throwables here turns a crash inside a page's handler into
     * a test failure.
     */
    private final List<Throwable> subscriberErrors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        rig.start();
        rig.syncCatalog();
        // EventBus.getDefault() is shared by the whole process, so tearDown must unregister this
        // instance before the rig stops. Otherwise a later test would still reach this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        rig.stop();
    }

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        subscriberErrors.add(event.throwable);
    }

    @Test
    public void invitedPhotoUnlocksInItsRowAndOtherPagesIgnoreTheResult() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout pages = new LinearLayout(host);
        FrameLayout recommendation = new FrameLayout(host);
        // Two separate containers let each fragment be added with its own id in the single
        // transaction below.
        recommendation.setId(R.id.photo_container);
        FrameLayout funny = new FrameLayout(host);
        funny.setId(R.id.rl_bg);
        // Weight 1 on each child splits the screen between the pages, so both lists lay out and
        // bind rows.
        pages.addView(recommendation, new LinearLayout.LayoutParams(-1, -1, 1));
        pages.addView(funny, new LinearLayout.LayoutParams(-1, -1, 1));
        host.setContentView(pages);
        PhotoPagerFragment page = PhotoPagerFragment.newInstance("Recommendation");
        PhotoPagerFragment other = PhotoPagerFragment.newInstance("pt_funny");
        // commitNow attaches both fragments synchronously, so page.getView() returns a view
        // straight away.
        host.getFragmentManager().beginTransaction().add(R.id.photo_container, page).add(R.id.rl_bg, other).commitNow();
        // The second page is also marked visible, so it too is subscribed and hears the posted
        // result.
        page.setUserVisibleHint(true); // as the tab pager does for its pages
        other.setUserVisibleHint(true);
        // 400 ms of looper time covers the pages' delayed loads.
        PhotoRig.idle(400);

        RecyclerView list = page.getView().findViewById(R.id.photo_recycleview);
        int last = list.getAdapter().getItemCount() - 1; // "Party time": balloon (invite), party
        // findViewHolderForAdapterPosition returns null for rows that aren't bound, so the last
        // row has to be scrolled in and laid out first.
        list.scrollToPosition(last);
        PhotoRig.idle(100);
        RecyclerView row = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.ins_star_recycle);
        View balloonLock = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_lock);
        // Precondition: the balloon starts locked, so the GONE at the end shows a change made by
        // the invites.
        assertEquals(View.VISIBLE, balloonLock.getVisibility());

        // Two rounds, matching the invite count the rig sets to zero for this photo in start.
        for (int sent = 1; sent <= 2; sent++) {
            // Resets the double-tap guards; without this, the second round's tap falls inside the
            // debounce window and is dropped.
            PhotoRig.allowClicks();
            row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_star).performClick();
            PhotoRig.idle(100);
            // The invite dialog is added under the tag "OK", which is how it is found here.
            DialogFragment invite = (DialogFragment) host.getFragmentManager().findFragmentByTag("OK");
            invite.getView().findViewById(R.id.rel_open_invite).performClick();
            // getNextStartedActivity also consumes the recorded intent, so each round checks the
            // intent of its own tap.
            Intent sms = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, sms.getAction());
            EventBus.getDefault().post(new BemojNewPhotoEvent()); // HomeActivity, on the SMS result (1021)
            // Dismissing the dialog lets the next round's lookup by tag find the newly opened
            // dialog rather than this one.
            invite.dismissAllowingStateLoss();
            PhotoRig.idle(100);
        }
        // Reads the stored lock straight from the database, so this passes only if the invites
        // changed the saved row and not just the view.
        assertNotEquals(1, BemojiDbManager.newInstance(rig.app).getPhotoResInfo("balloon").getLock()); // 7, shown as 6
        // The view holder is looked up again because the row may have been rebound after the
        // unlock.
        assertEquals(View.GONE, row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_lock).getVisibility());
        // Comparing against an empty list prints any collected throwables in the failure message.
        assertEquals(new ArrayList<Throwable>(), subscriberErrors);
    }

    @Test
    public void photoUnlocksInItsRowAfterThePageReloads() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout recommendation = new FrameLayout(host);
        recommendation.setId(R.id.photo_container);
        host.setContentView(recommendation);
        PhotoPagerFragment page = PhotoPagerFragment.newInstance("Recommendation");
        host.getFragmentManager().beginTransaction().add(R.id.photo_container, page).commitNow();
        // The same RecyclerView is kept across the reload; its adapter count is read again further
        // down.
        RecyclerView list = page.getView().findViewById(R.id.photo_recycleview);
        page.setUserVisibleHint(true);
        PhotoRig.idle(400);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        PhotoRig.idle(100);
        // With the stored version at 0, the check below treats the server's version as new and
        // syncs the catalog again.
        PreferenceManager.getInstance().setPhotoVersion(0); // a new catalog version comes and is stored
        AtomicBoolean synced = new AtomicBoolean();
        // showError does nothing, so a failed sync shows up only as waitFor's assertion once its
        // polling runs out.
        new HomePhotoPresent(new HomePhotoConstract.View() {
            @Override
            public void showError() {
            }

            @Override
            public void showSucess() {
                synced.set(true);
            }
        }).getCheckVersion();
        PhotoRig.waitFor(synced::get);
        // The page reloads only when the hint is set again after the new catalog is stored.
        page.setUserVisibleHint(true); // the page is shown again and reloads
        PhotoRig.idle(400);
        int last = list.getAdapter().getItemCount() - 1; // "Party time": balloon (invite), party
        list.scrollToPosition(last);
        PhotoRig.idle(100);
        RecyclerView row = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.ins_star_recycle);
        for (int sent = 1; sent <= 2; sent++) {
            PhotoRig.allowClicks();
            row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_star).performClick();
            PhotoRig.idle(100);
            DialogFragment invite = (DialogFragment) host.getFragmentManager().findFragmentByTag("OK");
            invite.getView().findViewById(R.id.rel_open_invite).performClick();
            EventBus.getDefault().post(new BemojNewPhotoEvent()); // HomeActivity, on the SMS result (1021)
            invite.dismissAllowingStateLoss();
            PhotoRig.idle(100);
        }
        // The lock must clear in the row bound after the reload, not only in rows bound before it.
        assertEquals(View.GONE, row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_lock).getVisibility());
    }
}
