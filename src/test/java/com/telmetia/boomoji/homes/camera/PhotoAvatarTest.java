/*
 * Robolectric tests of the avatar camera's parts. In the first two, a BemojiCameraPresenter sends
 * a photo to a local StubServer and reports back through a View callback object. That object
 * appends one line of text to a shared buffer, and awaitResult polls the buffer until it is not
 * empty. A third test measures the shutter view with no size given, and a fourth registers a back
 * camera with Robolectric and reads the facing reported by the preview view.
 */
package com.telmetia.boomoji.homes.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View.MeasureSpec;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.camera.widget.DefaultCameraView;
import com.telmetia.boomoji.homes.camera.widget.TakePhotoView;
import com.telmetia.boomoji.subscription.util.DisplayUtil;

import com.telmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Photo to avatar through the camera presenter and the stand-in server: the photo's analysis and
 * then the parts of the chosen gender, which the crop screen writes as Character.json. And the
 * camera screen's shutter button as a parent measures it, and its preview's facing.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAvatarTest {

    private StubServer server;
    /**
     * Every callback writes here, and awaitResult stops at the first write. That is why each test
     * expects exactly one outcome.
     */
    private final StringBuilder results = new StringBuilder();

    private final BemojiCameraContract.View view = new BemojiCameraContract.View() {
        @Override
        public void showDownLoadSucess(String json, long mType) {
            // This writes "avatar", the stamp passed to uploadPhoto and the parts JSON, so tests
            // can check both the stamp and the parts.
            results.append("avatar ").append(mType).append(' ').append(json);
        }

        @Override
        public void showUploadSucess(String json) {
        }

        @Override
        public void showUploadError(int code, String msg, String errorType, long mType) {
            // This writes "upload error" with the code and the stamp. A missing file gives "upload
            // error 0 7".
            results.append("upload error ").append(code).append(' ').append(mType);
        }

        @Override
        public void getMojiError(int code, String failure) {
            results.append("parts error ").append(code);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(0);
        // The property is read as the server address and is cleared again in stopServer.
        System.setProperty("boomoji.server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("boomoji.server");
    }

    /**
     * The wait lasts up to 10 s, sleeping before each idle so results posted to the main looper
     * are run. On timeout it returns quietly and leaves the failure to the assertions.
     */
    private void awaitResult() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (results.length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFemaleSelfieGivesTheFemalePartsForItsUpload() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "selfie.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The stamp 42 comes back unchanged as mType. The gender argument 1 leads to female parts,
        // as the assertions below show.
        new BemojiCameraPresenter(view).uploadPhoto(photo.getPath(), 1, 42L);
        awaitResult();
        assertTrue(results.toString(), results.toString().startsWith("avatar 42 {"));
        assertTrue(results.toString(), results.toString().contains("\"femalehaircut\""));
    }

    @Test
    public void aMissingPhotoEndsInAnUploadErrorForItsStamp() throws Exception {
        // The file does not exist, so the upload fails before any parts are asked for. The stamp 7
        // is still reported with the error.
        new BemojiCameraPresenter(view).uploadPhoto("/no/such/photo.jpg", 0, 7L);
        awaitResult();
        assertEquals("upload error 0 7", results.toString());
    }

    @Test
    public void theShutterMeasuredWithoutASizeTakesItsDefaultSize() {
        TakePhotoView shutter = new TakePhotoView(RuntimeEnvironment.getApplication());
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        shutter.measure(unspecified, unspecified);
        // The dp value is cast to int before it is doubled. At a density of 1 that gives 2 × 48 =
        // 96 px for each side.
        int side = 2 * (int) DisplayUtil.dpToPx(48.0F);
        assertEquals(side, shutter.getMeasuredWidth());
        assertEquals(side, shutter.getMeasuredHeight());
    }

    @Test
    public void theBackCamerasPreviewIsReportedAsNotTheFrontOne() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // This registers the back camera under the view's own CAMERA_FACING_BACK id, with
        // orientation 90.
        ShadowCamera.addCameraInfo(DefaultCameraView.CAMERA_FACING_BACK, back);
        DefaultCameraView camera = new DefaultCameraView(RuntimeEnvironment.getApplication()); // no attributes: the back camera
        AtomicInteger isFront = new AtomicInteger(-1);
        camera.addChangeListener(new DefaultCameraView.ICameraListener() {
            @Override
            public void setParam(int width, int height, int front, int orientation) {
                // The facing flag passed to setParam is recorded; the starting -1 means no call
                // has arrived yet.
                isFront.set(front);
            }

            @Override
            public void startPreview() {
            }
        });
        camera.onResume();
        // The surface callback is called by hand because the test's surface is never really
        // created.
        camera.surfaceCreated(((SurfaceView) camera.findViewById(R.id.surface_view)).getHolder());
        // This waits at most 100 rounds of 20 ms, about 2 s, for setParam to arrive.
        for (int i = 0; i < 100 && isFront.get() == -1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A value of 0 means the preview is reported as not the front camera.
        assertEquals(0, isFront.get());
    }
}
