/*
 * Robolectric tests that drive the AR camera activity against a local StubServer, whose address
 * reaches the app through the BooRepository server system property. Each test gets a fresh server
 * from setUp and a camera from openCamera. openCamera clears the process singletons, stores a male
 * avatar, syncs the lens catalog and builds the activity, then waits until the lens bar lists
 * three cells. Tests tap list cells through cell() and read the lens rows back from the database
 * through storedLens(). waitFor repeatedly drains the main looper and sleeps in real time, so
 * results that arrive while the test thread sleeps are still seen.
 */
package com.telmetia.boomoji.discover.arcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.BooDataBase;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;
import com.telmetia.boomoji.discover.arcamera.arlens.model.FilterModel;
import com.telmetia.boomoji.discover.arcamera.arlens.videoview.BooMojiVideoEdit;
import com.telmetia.boomoji.discover.share.BoomojiSharePhotoActivity;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.arlens.LensCatalogSyncTest;
import com.telmetia.boomoji.homes.arlens.controller.FileManage;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.video.share.BoomojiShareActivity;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.telmetia.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The AR camera as HomeActivity.toCyrerixScene opens it: the lens bar from the synced catalog,
 * lens downloads played by the Unity stand-in, filters and their locks, and photo and video
 * capture handed to the share screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ArCameraTest {

    /**
     * Started on a free port in setUp and stopped in tearDown, so no server outlives its test.
     */
    private StubServer server;
    private Application app;
    /**
     * Opened in setUp and already showing the three-cell lens bar: the no-lens cell, cat and dog.
     */
    private ArCameraActivity camera;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StubServer();
        // Port 0 lets the system choose a free port, and getBaseUrl reports the one it chose.
        server.start(0);
        // This must be set before openCamera, because the catalog sync and the lens downloads made
        // during the test go to this address.
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        camera = openCamera(app);
    }

    /**
     * The lens catalog synced for a male avatar, then the camera opened as
     * HomeActivity.toCyrerixScene does: startActivityForResult(new Intent(this, ArCameraActivity.class), 1008).
     */
    public static ArCameraActivity openCamera(Application app) throws Exception {
        // Singletons built by an earlier test would still hold that test's context and server, so
        // they are dropped and rebuilt here.
        LensCatalogSyncTest.forgetSingletons();
        // The static click time is set to 0 by reflection, so a value left by an earlier test in
        // the same process does not carry into this one.
        Field click = DevUtil.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0);
        // The value "1" marks a male avatar, so the sync stores only the male lenses and leaves
        // the female one out.
        SharedPreferencesUtil.share().save(Constant.getSex(), "1");
        // This blocks for up to 10 s, until the stored lens resource version becomes 1.
        LensCatalogSyncTest.syncLenses(app);
        // setup() takes the activity through create, start and resume, so its views and the
        // delayed scene requests already exist.
        ArCameraActivity camera = Robolectric.buildActivity(ArCameraActivity.class, new Intent(app, ArCameraActivity.class)).setup().get();
        // the AR scene is asked for 300 ms after the home scene; the lens bar shows once it is loaded
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Three items are expected: the no-lens cell at 0, cat at 1 and dog at 2, in the order the
        // catalog sync stores them.
        waitFor(() -> ((RecyclerView) camera.findViewById(R.id.rv_menu)).getAdapter().getItemCount() == 3);
        return camera;
    }

    /** A tap on the shutter: Unity's screenshot goes to the photo share screen. */
    public static ShadowActivity.IntentForResult takePhoto(ArCameraActivity camera) {
        camera.findViewById(R.id.rb_recorder).performClick();
        // Advancing the paused main looper clock by 200 ms runs the tasks the shutter posted up to
        // that time.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // This takes the next for-result start off the shadow's queue, so a second call would not
        // see the same intent again.
        return shadowOf(camera).getNextStartedActivityForResult();
    }

    @After
    public void tearDown() {
        server.stop();
        // The property is cleared so a later test cannot reach this stopped server's port.
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    /**
     * The deadline is 10 s of wall-clock time. Because this is a do-while loop, the condition is
     * checked at least once even if the deadline has already passed. An exception thrown by
     * done.call() propagates to the caller unchanged.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            // This runs every main-looper task due at the current clock time without moving the
            // clock, so only posted work that is already due gets done.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            // A real sleep gives other threads time to finish and post their results, which the
            // next idle then runs.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // Reached only after the last check has returned false at or past the deadline.
        throw new AssertionError("timed out");
    }

    /**
     * A Robolectric RecyclerView is not laid out by itself, so this lays it out by hand before
     * asking for a holder. A position outside the laid-out 2000 by 300 area has no bound holder,
     * and the null holder then fails on itemView.
     */
    private View cell(int id, int position) {
        RecyclerView list = camera.findViewById(id);
        // A measure spec of 0 is UNSPECIFIED with size 0, which lets the list measure its children
        // freely before the fixed layout.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private lens storedLens(int position) {
        // The first group's lens list is read from the database on each call, so polls through
        // waitFor see updates made by the download.
        return BooDataBase.getDBInstence(app).getSingleGroupLens().get(0).arraylens.get(position);
    }

    @Test
    public void aTappedLensIsDownloadedUnpackedAndPlayedInTheArScene() throws Exception {
        // opened from home without a lens type, the camera switch does not fail
        camera.findViewById(R.id.btn_ar_camerachange).performClick();
        // Lens zips and their unpacked folders are expected directly under this base path.
        File lenses = new File(FileManage.getInstance(app).getSourceBasePath());

        // The first tap on cat only downloads it; playing needs the second tap below.
        cell(R.id.rv_menu, 1).performClick();
        waitFor(() -> storedLens(1).isdownload == 1);

        // The unpacked folder holds cat.txt, and the zip is deleted once it has been unpacked.
        assertTrue(new File(lenses, "cat/cat.txt").isFile());
        assertFalse(new File(lenses, "cat.zip").exists());
        cell(R.id.rv_menu, 1).performClick();
        // the camera hands the lens folder to Unity's "Scenario Player" 300 ms after the tap
        waitFor(() -> BooMojiApplication.getLocalData().getString(LocalData.KEY_SCENARIO_NAME).endsWith("/cat"));
        // The scenario name is the full path of the lens folder, not just the lens name.
        assertEquals(new File(lenses, "cat").getPath(), BooMojiApplication.getLocalData().getString(LocalData.KEY_SCENARIO_NAME));
    }

    @Test
    public void aLensWhoseZipIsAlreadyWholeInTheLensFolderIsUnpacked() throws Exception {
        // a finished download left behind, as when the app was closed before it was unpacked
        File lenses = new File(FileManage.getInstance(app).getSourceBasePath());
        // The stored data column is the zip's URL on the StubServer, so this copies the exact
        // archive a download would fetch.
        try (InputStream zip = new URL(storedLens(1).data).openStream()) {
            Files.copy(zip, new File(lenses, "cat.zip").toPath());
        }

        // One tap is enough to reach isdownload 1 and an unpacked cat folder when the whole zip is
        // already present.
        cell(R.id.rv_menu, 1).performClick();

        waitFor(() -> storedLens(1).isdownload == 1);
        assertTrue(new File(lenses, "cat/cat.txt").isFile());
    }

    @Test
    public void aLensTurnedOffWithTheNoLensCellPlaysAgainWhenTappedAgain() throws Exception {
        cell(R.id.rv_menu, 1).performClick();
        waitFor(() -> storedLens(1).isdownload == 1);
        cell(R.id.rv_menu, 1).performClick();
        waitFor(() -> BooMojiApplication.getLocalData().getString(LocalData.KEY_SCENARIO_NAME).endsWith("/cat"));
        // Cell 0 is the no-lens cell, and tapping it clears the scenario name to an empty string.
        cell(R.id.rv_menu, 0).performClick();
        waitFor(() -> BooMojiApplication.getLocalData().getString(LocalData.KEY_SCENARIO_NAME).isEmpty());

        // Cat is already downloaded, so this single tap plays it again.
        cell(R.id.rv_menu, 1).performClick();

        waitFor(() -> BooMojiApplication.getLocalData().getString(LocalData.KEY_SCENARIO_NAME).endsWith("/cat"));
    }

    @Test
    public void anAdLockedLensOffersAnAdAndStaysLockedWhenNoAdFills() throws Exception {
        // Dog is stored with islock 3, and tapping it shows the ad offer dialog instead of
        // downloading.
        cell(R.id.rv_menu, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OpenAdsDialog offer = (OpenAdsDialog) camera.getFragmentManager().findFragmentByTag("OK");
        offer.getView().findViewById(R.id.rel_open_ads).performClick();
        // One second of looper time lets the ad request end, with no ad to show in this
        // environment.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(0, storedLens(2).isunlock);
        assertEquals(0, storedLens(2).isdownload);
        // No dog folder means nothing was downloaded or unpacked for the still-locked lens.
        assertFalse(new File(FileManage.getInstance(app).getSourceBasePath(), "dog").exists());
    }

    @Test
    public void filtersComeFromTheBuiltInListAndLockedOnesAskForTheirUnlock() throws Exception {
        camera.findViewById(R.id.btn_filter).performClick();
        // The filter list is filled when the filter panel opens, and five entries are expected.
        waitFor(() -> ((RecyclerView) camera.findViewById(R.id.rv_filter)).getAdapter().getItemCount() == 5);
        // The same five filters are kept in preferences as a JSON array, and Gson parses them with
        // a TypeToken.
        ArrayList<FilterModel> kept = JSONUtils.fromJson(PreferenceManager.getInstance().getCameraFilter(), new TypeToken<ArrayList<FilterModel>>() {
        });
        assertEquals(5, kept.size());

        // free: chosen at once
        cell(R.id.rv_filter, 1).performClick();
        assertEquals(View.VISIBLE, cell(R.id.rv_filter, 1).findViewById(R.id.sdv_sel).getVisibility());
        assertEquals(View.GONE, cell(R.id.rv_filter, 0).findViewById(R.id.sdv_sel).getVisibility());
        // lock 4: the paywall
        cell(R.id.rv_filter, 4).performClick();
        // The paywall is started with plain startActivity, so it is taken from the plain
        // started-activity queue.
        Intent paywall = shadowOf(camera).getNextStartedActivity();
        // The paywall class is compared by its name string, so the test does not need that class.
        assertEquals("com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity", paywall.getComponent().getClassName());
        assertEquals("filter", paywall.getStringExtra("subscribe_from"));
        // lock 3: a rewarded ad is offered
        cell(R.id.rv_filter, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.getFragmentManager().findFragmentByTag("OK") instanceof OpenAdsDialog);
        // lock 1: two SMS invitations unlock it
        for (int invite = 0; invite < 2; invite++) {
            // The invite dialog is opened again on each round, because every SMS result closes the
            // cycle.
            cell(R.id.rv_filter, 2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            OpenInviteDialog dialog = null;
            // This scans all shown fragments and keeps the last OpenInviteDialog found, since
            // earlier dialogs may still be listed.
            for (android.app.Fragment shown : camera.getFragmentManager().getFragments()) {
                if (shown instanceof OpenInviteDialog) {
                    dialog = (OpenInviteDialog) shown;
                }
            }
            dialog.getView().findViewById(R.id.rel_open_invite).performClick();
            ShadowActivity.IntentForResult sms = shadowOf(camera).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_SENDTO, sms.intent.getAction());
            // Request code 1021 is how the camera recognizes the SMS result when it comes back.
            assertEquals(1021, sms.requestCode);
            // This delivers RESULT_OK to the camera's onActivityResult for the matching request,
            // just as the SMS screen would.
            shadowOf(camera).receiveResult(sms.intent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The preferences are read again because the unlock rewrites the stored filter list.
        kept = JSONUtils.fromJson(PreferenceManager.getInstance().getCameraFilter(), new TypeToken<ArrayList<FilterModel>>() {
        });
        // After the second invitation the filter at index 2 keeps lock type "7", and its purchase
        // badge is hidden.
        assertEquals("7", kept.get(2).getLocktype());
        assertEquals(View.GONE, cell(R.id.rv_filter, 2).findViewById(R.id.image_purchase).getVisibility());
    }

    @Test
    public void aPhotoGoesToThePhotoShareScreenAndAVideoToTheVideoShareScreen() throws Exception {
        ShadowActivity shadow = shadowOf(camera);
        View shutter = camera.findViewById(R.id.rb_recorder);
        // Unity's flash-light status is no picture
        BooMojiUnityPlus.switchFlashLight("1");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Nothing is started, so the flash-light status from Unity is not treated as a captured
        // picture.
        assertNull(shadow.peekNextStartedActivity());

        ShadowActivity.IntentForResult photo = takePhoto(camera);

        assertEquals(BoomojiSharePhotoActivity.class.getName(), photo.intent.getComponent().getClassName());
        // The PNG path travels in the MEDIA_PATH extra, and the file must already exist on disk.
        String png = photo.intent.getStringExtra(BoomojiSharePhotoActivity.MEDIA_PATH);
        assertTrue(png.endsWith(".png") && new File(png).isFile());
        // no lens chosen: the lens record still tells the share screen it is free
        JSONObject lensJson = new JSONObject(photo.intent.getStringExtra("lens"));
        assertEquals(0, lensJson.getInt("islock"));
        assertEquals("Photo", lensJson.getString("type"));
        // The share screen's result is delivered back before the long press starts the video.
        shadow.receiveResult(photo.intent, Activity.RESULT_OK, null);

        long down = SystemClock.uptimeMillis();
        // A long press is built from two events that share the same downTime, with 3000 ms of
        // looper time between them.
        shutter.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // Only the release ends the recording; the video share screen then starts with plain
        // startActivity.
        shutter.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        Intent video = shadow.getNextStartedActivity();
        assertEquals(BoomojiShareActivity.class.getName(), video.getComponent().getClassName());
        // The video path uses the extra key that BoomojiVirfilmActivity defines, not MEDIA_PATH.
        String mp4 = video.getStringExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH);
        assertTrue(mp4.endsWith(".mp4") && new File(mp4).isFile());
    }

    @Test
    public void pausingAStoppedVideoPreviewDoesNothing() {
        BooMojiVideoEdit preview = new BooMojiVideoEdit(camera);
        preview.stopPlayVideo();

        // The test passes if pausing after a stop throws nothing; it makes no assertion.
        preview.pausePlayVideo();
    }
}
