package com.telmetia.boomoji.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.stubserver.StubServer;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/** The avatar jobs of the home screen, from HomeActivity as UnityInitactivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeAvatarTest {

    private StubServer server;
    private ActivityController<HomeActivity> home;

    @Before
    public void openHome() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty("boomoji.server", server.getBaseUrl());
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()); // as its manifest provider does at start
        Intent intent = shadowOf(Robolectric.buildActivity(UnityInitactivity.class).setup().get()).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        settle();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("boomoji.server");
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(30);
        }
    }

    @Test
    public void choosingAGenderCreatesTheFirstAvatar() throws Exception {
        Activity activity = home.get();
        View female = activity.findViewById(R.id.rel_gender_female);
        assertTrue(female.isShown());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        female.performClick();
        settle();
        assertEquals("2", SharedPreferencesUtil.share().getString(Constant.getSex()));
        String user = LocalUserUtils.newInstance(activity).getUserId();
        assertTrue(new File(new BundlePathManager().getUserInfoJsonPath(user), "Character.json").isFile());
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        assertEquals(3, strip.getAdapter().getItemCount()); // add, the avatar, delete
    }
}
