/*
 * Checks AppUpdate's upgrade prompt against a local HTTP server whose base URL is published
 * through BooRepository.SERVER_PROPERTY. serve copies the server data into a temporary folder,
 * rewrites the upgrade entry's version and upgrade flag, and starts the server on a free port.
 * check triggers getupgrade and polls for a dialog. tearDown stops the server and clears the
 * property, so each test serves its own data.
 */
package com.telmetia.boomoji.controllers.appUpdataControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * The update prompt: AppUpdate asks the server for the newest version and offers the store page
 * when it is newer than the installed one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned in serve, so every test must call serve; without it tearDown would hit a null
     * server.
     */
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BooRepository.SERVER_PROPERTY);
    }

    /** The stand-in server on a copy of its data whose update entry names the given version. */
    private void serve(String version) throws Exception {
        // Resolved relative to the working directory of the test run.
        Path from = new File("stubs/server/data").toPath();
        Path to = tmp.getRoot().toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path path : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path upgrade = to.resolve("upgrade/item.json");
        // Replaces the literal "3.4.0", which the same-version test treats as the installed
        // version, and turns the upgrade flag on. If the file lacks those exact strings, nothing
        // changes.
        String json = new String(Files.readAllBytes(upgrade), StandardCharsets.UTF_8)
                .replace("\"3.4.0\"", "\"" + version + "\"").replace("\"upgrade\": false", "\"upgrade\": true");
        Files.write(upgrade, json.getBytes(StandardCharsets.UTF_8));
        server = new StubServer(tmp.getRoot());
        // Port 0 lets the server pick a free port, which getBaseUrl then carries.
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
    }

    private Dialog check(Activity activity) throws InterruptedException {
        // The answer arrives asynchronously: the loop gives it up to 60 rounds of 50 ms, about 3
        // s, idling the main looper so a posted dialog can show.
        new AppUpdate(activity).getupgrade();
        for (int i = 0; i < 60 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when no dialog appeared in time, which is what the same-version test expects.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionOffersTheStorePage() throws Exception {
        serve("3.5.0");
        // the splash's once-a-day notification check has just run
        BooMojiApplication.getLocalData().setLong(LocalData.KEY_CURRENT_TIME, System.currentTimeMillis());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Dialog dialog = check(activity);

        assertTrue(dialog.isShowing());
        assertEquals("Update", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Button 1 is the one that leads to the store page.
        dialog.findViewById(R.id.dialog_button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the end of the URI is checked; it must name this app's package id.
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void sameVersionAsInstalledShowsNothing() throws Exception {
        serve("3.4.0");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Here the wait runs its full three seconds before returning null.
        assertNull(check(activity));
    }

    @Test
    public void aTwoDigitMinorVersionIsNewer() throws Exception {
        // Compared with the installed 3.4.0, a plain string comparison would rank "10" below "4",
        // so a prompt here means the parts compare as numbers.
        serve("3.10.0");
        BooMojiApplication.getLocalData().setLong(LocalData.KEY_CURRENT_TIME, System.currentTimeMillis());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(check(activity).isShowing());
    }
}
