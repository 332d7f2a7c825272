/*
 * Sets up the shared state for the photo tests. start starts a StubServer on a free port, points
 * the app at it through a system property, clears two Unity statics by reflection and resets
 * preferences. Call start before syncCatalog, and stop in teardown. syncCatalog passes this object
 * as the presenter's view, so showSucess flips synced, which waitFor polls while draining the main
 * looper.
 */
package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.stubserver.StubServer;
import com.unity3d.player.UnityPlayer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

/**
 * What the photo tests share: the stand-in server, the app's process singletons pointed at this
 * test's Application (each test of a class has a new one), preferences as a fresh install has
 * them, the catalog sync, and waiting on the main looper while the app's threads work.
 */
final class PhotoRig implements HomePhotoConstract.View {

    /**
     * RuntimeEnvironment.getApplication() returns the Application Robolectric created for the
     * current test.
     */
    final Application app = RuntimeEnvironment.getApplication();
    StubServer server;
    /**
     * Volatile, so a write made on another thread is seen by the polling in waitFor.
     */
    private volatile boolean synced;

    void start() throws Exception {
        server = new StubServer();
        // Port 0 lets the system choose a free port; getBaseUrl then carries that port.
        server.start(0);
        System.setProperty("boomoji.server", server.getBaseUrl());
        set(MyUnityPlayer.class, "myUnityPlayer", null);
        set(UnityPlayer.class, "appContext", null);
        PreferenceManager.getInstance().setSubPurchase(false);
        PreferenceManager.getInstance().setPhotoFrame(""); // the picks of an earlier test
        PreferenceManager.getInstance().setPhotoFilter("");
        PreferenceManager.getInstance().setPhotoBackground("");
        PreferenceManager.getInstance().setVideoInvite("2005", 0); // balloon, unlocked by two invites
        PreferenceManager.getInstance().setPhotoVersion(0);
        BooMojiApplication.getLocalData().setInt(Constant.SCREEN_WIDTH, 1080); // as the splash stores it
        // Resets the guards in case an earlier test's tap time is still stored in the statics.
        allowClicks();
    }

    void stop() throws Exception {
        server.stop();
        System.clearProperty("boomoji.server");
        allowClicks(); // a tap's re-enable is posted on this test's main looper, which ends here
    }

    /** The app's double-tap guards, as they stand a second after the last tap. */
    static void allowClicks() throws Exception {
        set(DevUtil.class, "lastClickTime", 0L);
        set(DebouncingOnClickListener.class, "enabled", true);
        // This field is written directly, while the other two are private and need reflection.
        PageJumpUtil.mLastClickTime = 0;
    }

    /** HomePhotoPresent's catalog sync, as the photo tab starts it. */
    void syncCatalog() throws Exception {
        // The presenter reports its result to this object, so showSucess below ends the wait.
        new HomePhotoPresent(this).getCheckVersion();
        waitFor(() -> synced);
    }

    /** The current user with a saved avatar (its Character.json), as the home screen leaves it. */
    String avatar() throws Exception {
        String userId = LocalUserUtils.newInstance(app).getUserId();
        File json = new File(new BundlePathManager().getUserInfoJsonPath(userId), "Character.json");
        // mkdirs creates the user's folder so FileOutputStream can create the file inside it.
        json.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(json)) {
            out.write("{\"sex\":\"male\"}".getBytes("UTF-8"));
        }
        return userId;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls at most 500 times, each pass draining the looper and sleeping 20 ms, about ten
        // seconds of wall time.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more, so running out of passes fails the test instead of
        // returning quietly.
        assertTrue(condition.call());
    }

    /** Lets posted and delayed main-looper work (Unity's answers, 300 ms page loads) run. */
    static void idle(long millis) {
        // idleFor moves Robolectric's clock forward, so delayed posts due within that time run,
        // not only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Handles static fields only: the null target in field.set makes an instance field throw.
     */
    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    public void showError() {
    }

    @Override
    public void showSucess() {
        synced = true;
    }
}
