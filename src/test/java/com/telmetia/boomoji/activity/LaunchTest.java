package com.telmetia.boomoji.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.telmetia.boomoji.controllers.BooMojiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void applicationStartsItsDatabasesAndSdks() {
        BooMojiApplication app = (BooMojiApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BooMojiApplication.getInstance());
        assertNotNull(app.getDaoSession().getPhotoDbBackgroundDao());
        assertNotNull(app.getBoxStore());
        assertNotNull(BooMojiApplication.getLocalData());
        assertNotNull(BooMojiApplication.getKeyboardFactory(app));
    }
}
