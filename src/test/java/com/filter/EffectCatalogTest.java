/*
 * Exercises the effect download pipeline against a local HTTP server that serves one zip holding
 * snow/snow.json. One test parses a catalog file into the shared appcs lists, triggers the
 * downloads, waits for the unpacked JSON and parses it into effect parameters. Others drive
 * DownLoaderTask directly, covering the case where the file is already on disk and a malformed
 * URL. The last checks that unzip rejects an entry that climbs out of its folder. setUp binds the
 * server to a free port and empties the catalog list, so each test gets a fresh base URL and an
 * empty list.
 */
package com.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.norsavik.customfilter.appcs;
import com.soldanex.FileManage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EffectCatalogTest {
    /**
     * Values the first test reads back after download and parsing: all_frames 2, b_use_vignette
     * true, and end given as the string "0.75", which has to come back as the float 0.75.
     */
    private static final String SNOW_JSON = "{\"effect_name\":\"snow\",\"b_has_filter\":true,"
            + "\"filter_param\":{\"b_use_vignette\":true,\"vignette_param\":{\"start\":\"0.3\",\"end\":\"0.75\","
            + "\"center_x\":\"0.5\",\"center_y\":\"0.4\",\"color_r\":0,\"color_g\":0,\"color_b\":0}},"
            + "\"items\":[{\"animation_name\":\"flake00000\",\"base_path\":\"snow\",\"all_frames\":2,"
            + "\"b_has_normal_animation\":true}]}";

    private Application context;
    private HttpServer server;
    private String base;
    private String dataFolder;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // Downloaded zips and unpacked effects land under this folder, so every file check below
        // looks there.
        dataFolder = FileManage.getInstance(context).getDataFolderPath(context);
        // Built once, so the handler serves the same bytes on every request.
        byte[] zip = zip("snow/snow.json", SNOW_JSON);
        // Port 0 lets the OS pick a free port; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/effects/snow.zip", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            // The exact length is sent; the second DownLoaderTask run relies on it matching the
            // saved file's size.
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/effects/";
        // The catalog list is static and shared, so it is replaced before every test.
        appcs.mFilterParamMainClassArray = new ArrayList<FilterParamMainClass>();
    }

    @After
    public void tearDown() {
        // Stops at once with no grace period for open exchanges.
        server.stop(0);
    }

    @Test
    public void catalogEffectsAreFetchedUnpackedAndParsed() throws Exception {
        // Two entries, only snow marked android_support true, plus one notification whose date
        // string the parser splits into five numbers.
        File catalog = write("catalog.json", "{\"top\":[" + entry("snow", true) + "," + entry("rain", false) + "],"
                + "\"promot\":[],\"spare\":[],\"notify\":[{\"content\":\"New snow\",\"date\":\"2017-12-24-18-30\"}]}");
        FileJsonClass catalogJson = new FileJsonClass(context);

        // Both parses read the same file; one fills the effect list, the other the push message
        // list.
        catalogJson.getMainFile(catalog.getPath());
        catalogJson.getpushMessage(catalog.getPath());

        // the entry not marked for Android is left out
        assertEquals(1, appcs.mFilterParamMainClassArray.size());
        PushMessageClass notice = appcs.mPushMessageClassArray.get(0);
        assertEquals("New snow", notice.pushnr);
        assertArrayEquals(new int[] { 2017, 12, 24, 18, 30 },
                new int[] { notice.year, notice.month, notice.day, notice.hour, notice.minute });

        // Starts downloading the listed zips; the loop idles the main looper so work posted to the
        // main thread can run, until the unpacked JSON appears or about 5 s pass.
        NetWork.getInstance(context).getZipPageArray();
        File json = new File(dataFolder, "snow/snow.json");
        for (int i = 0; i < 500 && !json.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Waits until snow.zip is gone, which marks the end of unpacking, so the parse below does
        // not race with it.
        for (int i = 0; i < 500 && new File(dataFolder, "snow.zip").exists(); i++) Thread.sleep(10);

        // Finds dataFolder/snow/snow.json by effect name.
        FilterParamSecondClass snow = new FileParamJsonClass(context).getFilterParam("snow");
        assertEquals("snow", snow.geteffect_name());
        assertEquals(2, snow.getfilterParamItemClass().get(0).getall_frames());
        assertTrue(snow.getfilterParamEffectParamClass().getb_use_vignette());
        assertEquals(0.75f, snow.getfilterParamEffectParamClass().getend(), 0f);
    }

    @Test
    public void downLoaderTaskSavesTheZipOnceAndReportsIt() throws Exception {
        // Records filename on success and "error " + filename on failure, so both the count and
        // the kind of callbacks can be asserted.
        List<String> done = new ArrayList<String>();
        DownLoaderTask.IDownLoaderTaskChangedListener listener = new DownLoaderTask.IDownLoaderTaskChangedListener() {
            public void process(android.view.View view, int pos, int p, int childsel, String filename) {
            }

            public void sucess(android.view.View view, int p, int childSel, String filename) {
                done.add(filename);
            }

            public void error(android.view.View view, int pos, int childsel, String filename) {
                done.add("error " + filename);
            }
        };

        // Two separate tasks for the same URL and target name; get waits up to 5 s for each.
        for (int run = 0; run < 2; run++) {
            DownLoaderTask task = new DownLoaderTask(base + "snow.zip", 0, context, null, "snow");
            task.addChangeListener(listener);
            task.execute().get(5, TimeUnit.SECONDS);
        }

        // A freshly built zip of the same entry has the same length as the one served, so this
        // shows the whole zip was saved.
        assertEquals(zip("snow/snow.json", SNOW_JSON).length, new File(dataFolder, "snow.zip").length());
        // the second run finds the same size already there and downloads nothing
        assertEquals(1, done.size());
        assertEquals("snow", done.get(0));
    }

    @Test
    public void downLoaderTaskReportsAMalformedUrlAsAnError() throws Exception {
        List<String> done = new ArrayList<String>();
        // The URL has no scheme and cannot be parsed, so the task should report through error and
        // never through sucess.
        DownLoaderTask task = new DownLoaderTask("snow.zip", 0, context, null, "snow");
        task.addChangeListener(new DownLoaderTask.IDownLoaderTaskChangedListener() {
            public void process(android.view.View view, int pos, int p, int childsel, String filename) {
            }

            public void sucess(android.view.View view, int p, int childSel, String filename) {
                done.add(filename);
            }

            public void error(android.view.View view, int pos, int childsel, String filename) {
                done.add("error " + filename);
            }
        });

        // On this path the task's result is 0, and the only callback is error with the target
        // name.
        assertEquals(0L, (long) task.execute().get(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("error snow"), done);
    }

    @Test
    public void unzipRefusesEntriesOutsideTheTargetFolder() throws Exception {
        // An archive whose single entry points one level above the extraction folder.
        File archive = new File(dataFolder, "evil.zip");
        Files.write(archive.toPath(), zip("../escaped.txt", "x"));

        try {
            // unzip has to throw IOException instead of writing the entry.
            NetWork.unzip(archive.getPath(), dataFolder + "/evil");
            fail("an entry outside the folder was unpacked");
        } catch (IOException expected) {
        }

        // Neither the escaped file nor the archive remains afterwards: the archive is removed even
        // when unpacking fails.
        assertFalse(new File(dataFolder, "escaped.txt").exists());
        assertFalse(archive.exists());
    }

    /**
     * One catalog entry whose download URL points at the local server; only the android flag
     * varies between entries.
     */
    private String entry(String name, boolean android) {
        return "{\"effect_name\":\"" + name + "\",\"effect_icon_name\":\"" + name + ".png\",\"download_url\":\"" + base
                + name + ".zip\",\"date\":\"2017-12-24\",\"extra\":{\"android_support\":" + android + "}}";
    }

    private File write(String name, String text) throws IOException {
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Builds a one-entry zip in memory; closing the stream in try-with-resources writes the
     * central directory before the bytes are read.
     */
    private static byte[] zip(String entry, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
