/*
 * Opens the films tab on a home screen built by VideoTestSupport and works the grid of four films
 * that VideoTestSupport's server lists. Each test waits for the grid to settle and then taps a
 * card. A free film downloads and then opens BoomojiVirfilmActivity, and a paid one opens the
 * paywall. An ad-locked film waits on an ad that never loads, and an invite-locked one unlocks
 * after two SMS invites. Cards are looked up by adapter position through card, which returns null
 * mid-animation, so every wait reads the holder again.
 */
package com.telmetia.boomoji.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.video.ads.BemojiVideoManager;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;
import com.telmetia.boomoji.video.vrfilm.adapter.VideoVrFilmAdapter;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The films tab, opened from the home screen's video icon: VideoFragment fills its grid from the
 * stand-in server, downloads and unpacks a film, opens the recorder for it, and routes locked films.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmBrowseTest {
    /**
     * These are the adapter positions of the four films, in the order the server lists them.
     */
    private static final int DANCE = 0;
    private static final int DUET = 1;
    private static final int PARTY = 2;
    private static final int WAVE = 3;
    private Activity host;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.server();
        // Clearing stored film rows stops a download from an earlier test from marking a film as
        // already on disk.
        BooMojiApplication.getInstance().getBoxStore().boxFor(VrFilmModel.class).removeAll();
        BooMojiApplication.getLocalData().setInt(Constant.SCREEN_WIDTH, 320);
        host = VideoTestSupport.home();
        VideoTestSupport.tap(host.findViewById(R.id.iv_home_discover));
        grid = host.findViewById(R.id.video_recyclview);
        // Waits until all four films are bound and the grid has stopped animating, because card
        // returns null while it moves.
        VideoTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 4 && card(DUET) != null);
    }

    private VideoVrFilmAdapter.VideoHolder card(int position) {
        // While the grid animates a change, the card's old and new views both exist.
        return grid.isAnimating() ? null : (VideoVrFilmAdapter.VideoHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void downloadAFilmAndOpenIt() throws Exception {
        VideoTestSupport.tap(card(DANCE).iv_download_vr);
        // The download icon goes GONE once the film is downloaded and unpacked. The wait reads the
        // card again because that change rebinds it.
        VideoTestSupport.waitFor(() -> card(DANCE) != null && card(DANCE).iv_download_vr.getVisibility() == View.GONE);

        VideoTestSupport.tap(card(DANCE).cardView);
        Intent recorder = shadowOf(host).getNextStartedActivity();
        assertEquals(BoomojiVirfilmActivity.class.getName(), recorder.getComponent().getClassName());
        VrFilmModel film = (VrFilmModel) recorder.getSerializableExtra("filmdata");
        assertEquals("dance", film.getResName());
        // This is the film passed to the recorder after its download: status 2, with the unpacked
        // dance.txt under its local zip path.
        assertEquals(2, film.getStatus());
        assertTrue(new File(film.getLocalZipPath(), "dance.txt").exists());
    }

    @Test
    public void aPaidFilmOpensThePaywallForFreeUsers() throws Exception {
        VideoTestSupport.tap(card(DUET).cardView);
        Intent paywall = shadowOf(host).getNextStartedActivity();
        assertEquals("com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity", paywall.getComponent().getClassName());
        assertEquals("video", paywall.getStringExtra("subscribe_from"));
        // Only the paywall was started, not the recorder.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anAdLockedFilmWaitsForAnAdThatNeverFills() throws Exception {
        VideoTestSupport.tap(card(WAVE).cardView);
        DialogFragment dialog = (DialogFragment) host.getFragmentManager().findFragmentByTag("OK");
        VideoTestSupport.tap(dialog.getView().findViewById(R.id.rel_open_ads));
        // settle lets the ad request run to its end. The button still reads s_ad_load, the dialog
        // stays up, no open ad exists, and the lock badge stays visible.
        VideoTestSupport.settle();

        TextView adButton = dialog.getView().findViewById(R.id.text_open_ads);
        assertEquals(host.getString(R.string.s_ad_load), adButton.getText().toString());
        assertTrue(dialog.getDialog().isShowing());
        assertNull(BemojiVideoManager.newInstance(host).getBemojiOpenAds());
        assertEquals(View.VISIBLE, card(WAVE).iv_number_purchase.getVisibility());
    }

    @Test
    public void anInviteLockedFilmOpensAfterTwoInvites() throws Exception {
        for (int invite = 1; invite <= 2; invite++) {
            VideoTestSupport.tap(card(PARTY).cardView);
            DialogFragment dialog = (DialogFragment) host.getFragmentManager().findFragmentByTag("OK");
            VideoTestSupport.tap(dialog.getView().findViewById(R.id.rel_open_invite));
            // Each invite starts an SMS compose for a result, and returning RESULT_OK counts as
            // one invite.
            Intent sms = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_SENDTO, sms.getAction());
            shadowOf(host).receiveResult(sms, Activity.RESULT_OK, null); // request 1021, handed to the tab
            // After the first invite the badge still shows; after the second it is gone.
            int badge = invite == 2 ? View.GONE : View.VISIBLE;
            VideoTestSupport.waitFor(() -> card(PARTY) != null && card(PARTY).iv_number_purchase.getVisibility() == badge);
            assertEquals(badge, card(PARTY).iv_number_purchase.getVisibility());
        }
        // The first tap on the unlocked film downloads it, and only the second tap opens the
        // recorder.
        VideoTestSupport.tap(card(PARTY).cardView);
        VideoTestSupport.waitFor(() -> card(PARTY) != null && card(PARTY).iv_download_vr.getVisibility() == View.GONE);
        VideoTestSupport.tap(card(PARTY).cardView);
        assertEquals(BoomojiVirfilmActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
