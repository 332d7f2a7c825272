/*
 * Drives the film recorder through Robolectric against the shared StubServer. setUp builds a
 * one-slot film whose folder holds a single text file, starts BoomojiVirfilmActivity with it, and
 * waits for the loading view to go away. Robolectric only records started activities, so the
 * helpers act out each round trip by hand. openPicker taps a slot, stops the recorder and builds
 * the picker from the intent the recorder sent. backFromPicker restarts the recorder and feeds it
 * the picker's result. recordAndShare waits for the create button and checks that the share intent
 * names a non-empty mp4, so every test relies on this call order.
 */
package com.telmetia.boomoji.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.service.model.BoomojiFriendInfo;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.video.select.BoomojiFriendActivity;
import com.telmetia.boomoji.video.share.BoomojiShareActivity;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;

/**
 * Recording a film, as the films tab opens it for a downloaded film: the recorder loads the film
 * scene in Unity (the stand-in), a slot tap opens the avatar picker (its stars come from the
 * stand-in server), the picked avatar goes to Unity, and a finished recording opens the share
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmRecordTest {
    /**
     * Registered as the current user's boo id in setUp, before the recorder is built.
     */
    private static final String MY_BOOID = "boo-me";
    /**
     * Replaced by aFailedDownloadDoesNotHoldUpTheNextPick, so tearDown always destroys whichever
     * recorder is current.
     */
    private ActivityController<BoomojiVirfilmActivity> recorderController;
    private BoomojiVirfilmActivity recorder;
    /**
     * The record button: disabled when the screen opens and after a failed avatar download,
     * enabled once a picked avatar has loaded, as the tests check.
     */
    private TextView create;

    @Before
    public void setUp() throws Exception {
        // Starts the shared StubServer on first use and points BooRepository at it before the
        // recorder makes any request.
        VideoTestSupport.server();
        PreferenceManager.getInstance().setRegisterBooId(MY_BOOID);
        // The film only needs a folder with one file in it; the folder, as the file's parent,
        // becomes the film's local zip path below.
        File folder = new File(AppUtil.getFileOrDir("film/dance/"), "dance.txt");
        folder.createNewFile();
        VrFilmModel film = new VrFilmModel();
        film.setResName("dance");
        film.setShowName("Dance");
        film.setResId("5001");
        // One slot, so a single picked avatar is enough to enable recording; the two-slot test
        // raises this to 2.
        film.setUserCount(1);
        film.setStatus(2);
        film.setLocalZipPath(folder.getParent());
        // The recorder reads the film from the "filmdata" extra;
        // aFailedDownloadDoesNotHoldUpTheNextPick later copies this intent with a changed film.
        Intent intent = new Intent(BooMojiApplication.getAppContext(), BoomojiVirfilmActivity.class)
                .putExtra("filmdata", film).putExtra("filmtype", "");
        // setup() runs create, start and resume, so the slot list has laid out view holders that
        // can be tapped.
        recorderController = Robolectric.buildActivity(BoomojiVirfilmActivity.class, intent).setup();
        recorder = recorderController.get();
        create = recorder.findViewById(R.id.rel_text_button);
        // Each test starts only after the loading view is gone, which is the recorder's sign that
        // loading has ended.
        VideoTestSupport.waitFor(() -> recorder.findViewById(R.id.rl_loading_view).getVisibility() == View.GONE);
    }

    /** The screen closes, so that it no longer answers the events of the next test's screen. */
    @After
    public void tearDown() {
        // pause, stop, destroy in the order a real screen goes through them.
        recorderController.pause().stop().destroy();
    }

    /** A tap on the first slot; returns the picker it opens, started and showing its stars. */
    private ActivityController<BoomojiFriendActivity> openPicker() throws Exception {
        RecyclerView slots = recorder.findViewById(R.id.rv_whall_recycler_view);
        // The tap goes to the rel_role view inside the first slot's row, which is what starts the
        // picker.
        VideoTestSupport.tap(slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_role));
        // The start sits in two shadow queues: this one gives the intent with its request code,
        // and the next line takes the same start from the plain queue to check its target.
        ShadowActivity.IntentForResult pick = shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(BoomojiFriendActivity.class.getName(), shadowOf(recorder).getNextStartedActivity().getComponent().getClassName());
        // backFromPicker's receiveResult finds this request code again through the intent, so the
        // recorder handles the reply as a pick.
        assertEquals(101, pick.requestCode);
        // The recorder goes to the background as it would when the picker covers it;
        // backFromPicker brings it back with restart and resume.
        recorderController.pause().stop();
        // The picker is built from the very intent the recorder sent, so it gets whatever extras
        // the recorder put in it.
        ActivityController<BoomojiFriendActivity> picker = Robolectric.buildActivity(BoomojiFriendActivity.class, pick.intent).setup();
        RecyclerView stars = picker.get().findViewById(R.id.friend_recycleview);
        // A holder at position 1 exists only once the star list from the server has at least two
        // rows; settle then lets image loads and other posted work end before any tap.
        VideoTestSupport.waitFor(() -> stars.findViewHolderForAdapterPosition(1) != null);
        VideoTestSupport.settle();
        return picker;
    }

    /** The picker has finished: its result goes back to the recorder, which comes to the front. */
    private void backFromPicker(ActivityController<BoomojiFriendActivity> picker) {
        // Every path through the picker must end in finish(); a pick that set no result and stayed
        // open fails here.
        assertTrue(picker.get().isFinishing());
        picker.pause();
        // restart runs onRestart and onStart; the result is delivered between them and resume, the
        // same order Android uses for a returning activity.
        recorderController.restart();
        Intent pickIntent = picker.get().getIntent();
        // receiveResult matches the intent against the one the recorder started for result, so it
        // must be the picker's own launch intent.
        shadowOf(recorder).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        recorderController.resume();
        // The picker is torn down only after its result intent has been read.
        picker.stop().destroy();
    }

    /** Picks, for the slot at position, a star whose avatar bundle the server does not have. */
    private void pickStarWithoutBundle(int position) throws Exception {
        ActivityController<BoomojiFriendActivity> picker = openPicker();
        BoomojiFriendInfo star = new BoomojiFriendInfo();
        star.setBooid("boo-gone");
        star.setBooname("Gone");
        // The star is made up here rather than tapped in the list, so its json can point at a zip
        // path under the server's base URL.
        star.setAvatar("");
        star.setJson(VideoTestSupport.server().getBaseUrl() + "/files/friends/gone/gone.zip");
        // The extras copy what the picker returns on a real pick: the star as fastjson text and
        // the slot position it fills.
        picker.get().setResult(Activity.RESULT_OK, new Intent()
                .putExtra(BoomojiFriendActivity.SELECT_NEW_FRIEND, JSON.toJSONString(star))
                .putExtra(BoomojiFriendActivity.SELECT_NEW_CRUSH_POSITION, position));
        picker.get().finish();
        backFromPicker(picker);
    }

    /**
     * Waits for the create button, taps it, and waits for the recorder to start the share screen,
     * whose intent must carry the path of a non-empty .mp4.
     */
    private void recordAndShare() throws Exception {
        VideoTestSupport.waitFor(create::isEnabled);
        VideoTestSupport.tap(create);
        // peek leaves the intent in the queue, so the next line can take it.
        VideoTestSupport.waitFor(() -> shadowOf(recorder).peekNextStartedActivity() != null);
        Intent share = shadowOf(recorder).getNextStartedActivity();
        assertEquals(BoomojiShareActivity.class.getName(), share.getComponent().getClassName());
        File video = new File(share.getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH));
        assertTrue(video.getName().endsWith(".mp4") && video.length() > 0);
    }

    @Test
    public void recordWithAStarsAvatar() throws Exception {
        // Recording starts disabled while the slot is empty.
        assertFalse(create.isEnabled());
        ActivityController<BoomojiFriendActivity> picker = openPicker();
        RecyclerView stars = picker.get().findViewById(R.id.friend_recycleview);
        VideoTestSupport.tap(stars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_layout));
        backFromPicker(picker);
        recordAndShare();
    }

    @Test
    public void recordWithMyOwnAvatar() throws Exception {
        // A Character.json in the local user's info folder gives the user an avatar to pick; only
        // a sex field is written.
        String userId = LocalUserUtils.newInstance(recorder).getUserId();
        File character = new File(new BundlePathManager().getUserInfoJsonPath(userId), "Character.json");
        character.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(character)) {
            writer.write("{\"sex\":\"male\"}");
        }
        ActivityController<BoomojiFriendActivity> picker = openPicker();
        VideoTestSupport.tap(picker.get().findViewById(R.id.rel_me_boomoji));
        backFromPicker(picker);
        recordAndShare();
    }

    @Test
    public void avatarsAlreadyCastCannotBePickedAgain() throws Exception {
        ActivityController<BoomojiFriendActivity> picker = openPicker();
        RecyclerView stars = picker.get().findViewById(R.id.friend_recycleview);
        VideoTestSupport.tap(stars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_layout));
        backFromPicker(picker);
        // Waiting for create makes sure the first pick has fully loaded before the picker is
        // reopened.
        VideoTestSupport.waitFor(create::isEnabled);

        picker = openPicker();
        stars = picker.get().findViewById(R.id.friend_recycleview);
        // The star already in the slot is disabled in the list, while another star and the user's
        // own avatar stay pickable.
        assertFalse(stars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_layout).isEnabled());
        assertTrue(stars.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_layout).isEnabled());
        assertTrue(picker.get().findViewById(R.id.rel_me_boomoji).isEnabled());
    }

    @Test
    public void anAvatarThatFailsToDownloadCanBeRetried() throws Exception {
        pickStarWithoutBundle(0);

        RecyclerView slots = recorder.findViewById(R.id.rv_whall_recycler_view);
        // isAnimating is checked because item animations swap view holders, so a row read
        // mid-animation could be one that is about to be replaced.
        VideoTestSupport.waitFor(() -> !slots.isAnimating() && slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_top_retry).getVisibility() == View.VISIBLE);
        View slot = slots.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, slot.findViewById(R.id.image_top_retry).getVisibility());
        // The slot's label switches to the common retry text.
        assertEquals(recorder.getString(R.string.s_common_retry), ((TextView) slot.findViewById(R.id.tv_anony_love)).getText().toString());
        assertFalse(create.isEnabled());

        // Tapping a failed slot retries the download instead of opening the picker, which the null
        // started activity at the end checks; with the bundle still missing, it fails again.
        VideoTestSupport.tap(slot.findViewById(R.id.rel_role));
        VideoTestSupport.waitFor(() -> !slots.isAnimating() && slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_top_retry).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_top_retry).getVisibility());
        assertFalse(create.isEnabled());
        assertNull(shadowOf(recorder).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadDoesNotHoldUpTheNextPick() throws Exception {
        // The film for two: the recorder opens with two slots.
        Intent intent = recorder.getIntent();
        // The film comes back from the current recorder's intent and gets a count of 2; the old
        // recorder is destroyed before the new one is built, so only one recorder is running.
        VrFilmModel film = (VrFilmModel) intent.getSerializableExtra("filmdata");
        film.setUserCount(2);
        recorderController.pause().stop().destroy();
        // new Intent(intent) copies the extras, and putExtra then replaces only the film.
        recorderController = Robolectric.buildActivity(BoomojiVirfilmActivity.class, new Intent(intent).putExtra("filmdata", film)).setup();
        recorder = recorderController.get();
        VideoTestSupport.waitFor(() -> recorder.findViewById(R.id.rl_loading_view).getVisibility() == View.GONE);
        RecyclerView slots = recorder.findViewById(R.id.rv_whall_recycler_view);

        // The second slot gets a star whose avatar bundle the server does not have.
        pickStarWithoutBundle(1);
        VideoTestSupport.waitFor(() -> !slots.isAnimating() && slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_top_retry).getVisibility() == View.VISIBLE);

        // The first slot's star is then downloaded and loaded, not left waiting.
        ActivityController<BoomojiFriendActivity> picker = openPicker();
        RecyclerView stars = picker.get().findViewById(R.id.friend_recycleview);
        VideoTestSupport.tap(stars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_layout));
        backFromPicker(picker);
        // role_progress hides once the first slot's avatar has loaded; if it stayed visible, the
        // first slot would be waiting behind the failed second one.
        VideoTestSupport.waitFor(() -> !slots.isAnimating() && slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_progress).getVisibility() == View.GONE);
        assertEquals(View.GONE, slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_progress).getVisibility());
    }
}
