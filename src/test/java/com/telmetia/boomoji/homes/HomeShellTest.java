/*
 * Tests the home shell on its own, without HomeRig, for a user whose avatar already exists. setUp
 * starts the server, gives its URL to the app through BooRepository's server property, runs
 * Firebase's init provider, clears the subscription flag, and writes a male Character.json for the
 * current user id. Each test builds HomeActivity through home, which sets up UnityInitactivity
 * from a launch Intent and builds HomeActivity from the Intent it starts. tap resets the app's
 * click guards before every click, so taps in quick succession all count. started, shown and
 * findWebView read back the next started Intent, the visible centre fragment and a screen's web
 * view.
 */
package com.telmetia.boomoji.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.provider.FirebaseInitProvider;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.activity.SplashActivity;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.arcamera.ArCameraActivity;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.homes.edit.BemojiEditAvaterActivity;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.term.WebActivity;
import com.telmetia.boomoji.homes.unity.HomeUnityFragment;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.me.BemojiSettingActivity;
import com.telmetia.boomoji.me.MeFragment;
import com.telmetia.boomoji.photo.HomePhotoBoothFragment;
import com.telmetia.boomoji.sticker.newsticker.HomeStickerFragment;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.video.VideoFragment;
import com.telmetia.stubserver.StubServer;
import com.unity3d.player.ShadowBooMojiUnityPlugin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The home shell as the app reaches it: HomeActivity built with the Intent UnityInitactivity
 * starts, for a user who already has an avatar, then the tab bar, the sliding menu's me page, the
 * settings it opens, back, the theme button and the AR camera entry, tapped as a user taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /**
     * The subscription product shared by the server's purchase and the store's purchase in
     * theSettingsRows, so the two match.
     */
    private static final String YEARLY = "com.telmetia.bemoji.subscription.yearly.a.01";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        Robolectric.setupContentProvider(FirebaseInitProvider.class); // as the app's process starts
        // PreferenceManager is a process-wide singleton, so every test starts as a non-subscriber
        // whatever an earlier test left.
        PreferenceManager.getInstance().setSubPurchase(false);
        String userId = LocalUserUtils.newInstance(app).getUserId();
        File json = new File(new BundlePathManager().getUserInfoJsonPath(userId), "Character.json");
        json.getParentFile().mkdirs();
        // With a Character.json already on disk, HomeActivity opens for a user who has an avatar
        // and shows no gender chooser.
        Files.write(json.toPath(), "{\"sex\":\"male\"}".getBytes("UTF-8"));
    }

    @After
    public void tearDown() {
        BillingClient.setPurchasesForTest();
        server.stop();
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    /** UnityInitactivity, started as the splash starts it, and the HomeActivity it opens. */
    private HomeActivity home(Intent launch) {
        // The launch Intent must target UnityInitactivity, so an Intent from fromTheKeyboard can
        // be passed in only when the splash went there.
        assertEquals(UnityInitactivity.class.getName(), launch.getComponent().getClassName());
        Activity init = Robolectric.buildActivity(UnityInitactivity.class, launch).setup().get();
        Intent intent = shadowOf(init).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // 3 s of virtual time lets delayed work posted during setup run before the first
        // assertion.
        idle(3000);
        return home;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A user's next tap, a second after the last one: the app's double-tap guards have let go. */
    private static void tap(View view) {
        // Three separate guards are reset: DevUtil's lastClickTime, ButterKnife's
        // DebouncingOnClickListener enabled flag and PageJumpUtil's mLastClickTime. Otherwise a
        // tap right after another would be dropped as a double tap.
        ReflectionHelpers.setStaticField(DevUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        PageJumpUtil.mLastClickTime = 0;
        view.performClick();
        // One second of virtual time after the click lets the fragment switch or started screen
        // take effect.
        idle(1000);
    }

    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails here, with a clear assertion, when the tap started nothing.
        assertNotNull(intent);
        return intent;
    }

    /**
     * Returns the visible fragment in the sliding_center container, or null if none is visible.
     * Checking that showing is still null at each match fails the test if two tab fragments are
     * visible at once.
     */
    private static Fragment shown(Activity activity) {
        Fragment showing = null;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.sliding_center && fragment.isVisible()) {
                assertEquals(null, showing);
                showing = fragment;
            }
        }
        return showing;
    }

    @Test
    public void eachTabShowsItsFragment() {
        HomeActivity home = home(new Intent(app, UnityInitactivity.class));
        assertTrue(shown(home) instanceof HomeUnityFragment);
        tap(home.findViewById(R.id.iv_star));
        assertTrue(shown(home) instanceof HomeStickerFragment);
        tap(home.findViewById(R.id.iv_home_friends));
        assertTrue(shown(home) instanceof HomePhotoBoothFragment);
        tap(home.findViewById(R.id.iv_home_discover));
        assertTrue(shown(home) instanceof VideoFragment);
        // The video tab hides the home title bar.
        assertFalse(home.findViewById(R.id.titleLayout).isShown()); // the tab's own title bar only
        tap(home.findViewById(R.id.iv_home));
        assertTrue(shown(home) instanceof HomeUnityFragment);
        assertTrue(home.findViewById(R.id.titleLayout).isShown());
        assertEquals(app.getString(R.string.s_boomoji), ((TextView) home.findViewById(R.id.nav_tv_title)).getText().toString());
    }

    @Test
    public void anAvatarWithAnEmptyHeadPoseFolderStillOpensTheHome() {
        String userId = LocalUserUtils.newInstance(app).getUserId();
        // An empty head_pose folder under this user's sticker picture path, which HomeActivity
        // must put up with at start.
        File headPose = new File(BoomojiFileManager.newInstance(app).getstickerPicPath() + userId + "/head_pose");
        headPose.mkdirs();
        try {
            HomeActivity home = home(new Intent(app, UnityInitactivity.class));
            assertTrue(shown(home) instanceof HomeUnityFragment);
        } finally {
            // Removed in finally so the folder does not carry over to the next test; File.delete
            // removes a folder only while it is empty.
            headPose.delete();
        }
    }

    @Test
    public void theMenuOpensTheMePageWhichOpensTheAvatarManagerAndTheSettings() {
        HomeActivity home = home(new Intent(app, UnityInitactivity.class));
        View menu = home.findViewById(R.id.sliding_left);
        // The sliding menu stays hidden until the edit button opens it.
        assertFalse(menu.isShown());
        assertTrue(home.findViewById(R.id.nav_edit).isShown());
        tap(home.findViewById(R.id.nav_edit));
        assertTrue(menu.isShown());
        assertTrue(home.getFragmentManager().findFragmentById(R.id.sliding_left) instanceof MeFragment);
        tap(menu.findViewById(R.id.ll_me_avatars));
        // started removes the Intent it returns, so the next check sees only the settings start.
        assertEquals(BemojiEditAvaterActivity.class.getName(), started(home).getComponent().getClassName());
        tap(menu.findViewById(R.id.ll_me_setting));
        assertEquals(BemojiSettingActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void theSettingsRows() throws Exception {
        HomeActivity home = home(new Intent(app, UnityInitactivity.class));
        tap(home.findViewById(R.id.nav_edit));
        tap(home.findViewById(R.id.ll_me_setting));
        // The settings screen is built from the Intent the me page started, as the system would
        // start it.
        BemojiSettingActivity settings = Robolectric.buildActivity(BemojiSettingActivity.class, started(home)).setup().get();
        // the watermark is for subscribers: others are sent to the paywall and it stays on
        tap(settings.findViewById(R.id.water_switch_view));
        assertTrue(started(settings).getComponent().getClassName().contains("Subscription"));
        // "0" is the watermark still on.
        assertEquals("0", BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS));
        // restore purchases: the store's purchase, confirmed by the server, makes a subscriber
        server.addPurchase("token-1", YEARLY, System.currentTimeMillis() + 86_400_000L);
        BillingClient.setPurchasesForTest(new Purchase(YEARLY, "token-1", System.currentTimeMillis()));
        tap(settings.findViewById(R.id.rl_purchase));
        // Polls up to 100 times, 50 ms of real time and 50 ms of looper time each, for the server
        // to confirm the purchase.
        for (int i = 0; i < 100 && !PreferenceManager.getInstance().getSubPurchase(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(PreferenceManager.getInstance().getSubPurchase());
        tap(settings.findViewById(R.id.water_switch_view));
        // As a subscriber the same switch turns the watermark off, stored as "1".
        assertEquals("1", BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS));
        // dark mode
        boolean dark = PreferenceManager.getInstance().getHomeDarkMode();
        tap(settings.findViewById(R.id.image_dark_view));
        assertEquals(!dark, PreferenceManager.getInstance().getHomeDarkMode());
        // feedback mail, the app's link, Terms in the web screen
        tap(settings.findViewById(R.id.ll_feedback));
        // Feedback and share start a chooser; the Intent the user would pick from is in its
        // EXTRA_INTENT extra.
        Intent mail = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.s_bmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        tap(settings.findViewById(R.id.ll_share));
        Intent share = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        tap(settings.findViewById(R.id.rl_term));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started(settings)).setup().get();
        // The web view is created by WebActivity itself, so it is found by walking the window's
        // view tree.
        assertTrue(shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl().endsWith("terms.htm"));
        // rate: the rate dialog; keyboard setup: its help over the screen
        tap(settings.findViewById(R.id.ll_rate));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Opening the rate dialog also leaves the share count at 5.
        assertEquals(5, BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT));
        tap(settings.findViewById(R.id.ll_keyboard));
        // The keyboard help is a popup window, read back as the application's latest one.
        assertNotNull(shadowOf(app).getLatestPopupWindow());
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    /**
     * Depth first: returns the first WebView found under view, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void backOnHomeAsksForASecondBackWhenNoExitAdFilled() {
        HomeActivity home = home(new Intent(app, UnityInitactivity.class));
        home.onBackPressed();
        // With no exit ad filled, the first back only shows a toast asking for a second press, and
        // the activity stays open.
        assertEquals(app.getString(R.string.s_press_back_ext), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aShareFromHomeEndsWithTheRatePrompt() {
        HomeActivity home = home(new Intent(app, UnityInitactivity.class));
        // Marks the rate prompt as not yet shown, so a share result must show it and set the flag.
        PreferenceManager.getInstance().setFirstShareRate(false);
        home.onActivityResult(1091, Activity.RESULT_OK, null); // back from a share the home screen started
        idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(PreferenceManager.getInstance().getFirstShareRate());
    }

    @Test
    public void theNightButtonSwitchesTheTheme() {
        HomeActivity home = home(new Intent(app, UnityInitactivity.class));
        boolean dark = PreferenceManager.getInstance().getDarkMode();
        tap(home.findViewById(R.id.nav_night));
        assertEquals(!dark, PreferenceManager.getInstance().getDarkMode());
        assertFalse(PreferenceManager.getInstance().getHomeDarkMode()); // the clock no longer decides
        // Unity is told the theme ("1" night, "0" day), also while the camera overlay is open
        tap(home.findViewById(R.id.ll_home_camera));
        ((HomeUnityFragment) shown(home)).initUnity(false); // as a resume on the home tab
        // themeStatus is read from the shadow Unity plugin's static field after initUnity is
        // called directly. dark is the value from before the toggle, so a theme that was dark now
        // sends "0".
        assertEquals(dark ? "0" : "1", ReflectionHelpers.getStaticField(ShadowBooMojiUnityPlugin.class, "themeStatus"));
        home.onBackPressed(); // closes the overlay
    }

    @Test
    public void theCameraButtonOpensTheArCameraOnAPhoneWithAGyroscope() {
        // The gyroscope feature and the camera and audio permissions are set before HomeActivity
        // is built, since the camera button must be shown for the tap below.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeActivity home = home(new Intent(app, UnityInitactivity.class));
        assertTrue(home.findViewById(R.id.iv_camera).isShown());
        tap(home.findViewById(R.id.iv_camera));
        assertEquals(ArCameraActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** The launcher, as the keyboard's sticker panel relaunches it, and what it starts next. */
    private Intent fromTheKeyboard(String sub, String download) throws Exception {
        // Granted before the splash runs, so its permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The package's launch Intent with the extras the keyboard adds: keyboard_sub and the
        // download URL under keyboard_mob_Ads.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("keyboard_sub", sub).putExtra("keyboard_mob_Ads", download);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        // Polls up to 100 times, sleeping 20 ms of real time and running 100 ms of looper time,
        // until the splash starts its next screen.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            idle(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    @Test
    public void anAdStickerFromTheKeyboardOpensTheStickerTabWithItsDownload() throws Exception {
        HomeActivity home = home(fromTheKeyboard("daily", "http://stickers/s3.zip"));
        assertTrue(shown(home) instanceof HomeStickerFragment);
        // The download URL from the launch extras ends up in HomeActivity's static
        // sticker_downloadUrl.
        assertEquals("http://stickers/s3.zip", HomeActivity.sticker_downloadUrl);
    }

    @Test
    public void aLockedStickerFromTheKeyboardOpensThePaywall() throws Exception {
        // With "keyboard_sub" and no download URL, the splash starts a subscription screen instead
        // of UnityInitactivity.
        assertTrue(fromTheKeyboard("keyboard_sub", null).getComponent().getClassName().contains("Subscription"));
    }
}
