/*
 * Wraps the legacy android.hardware.Camera API in a FrameLayout that holds a SurfaceView, and
 * handles preview, zoom, focus, torch, still capture and MediaRecorder video. The public ...Boo
 * methods and a few others only post message codes to CameraHandler. CameraHandler runs on its own
 * HandlerThread and calls the matching handler... method there. Results go back to listeners as
 * MAIN_* codes posted to mMainHandler on the main looper. The two threads share mCamera, isstart
 * (camera opened and configured), isPreviewReday (set from surface callbacks through the worker
 * queue), startrecord and cameraState, and the class also writes static fields in appcs and
 * UtilCameraClass for other code. Some public methods, such as onResume, switchCamera, openFont,
 * openFlash and takePictrue, act on the camera directly on the caller's thread instead.
 */
package com.telmetia.boomoji.homes.camera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.homes.arlens.controller.UtilCameraClass;
import com.telmetia.boomoji.homes.camera.utils.AppcationClass;
import com.telmetia.boomoji.homes.camera.utils.ArithUtil;
import com.telmetia.boomoji.homes.camera.utils.CameraUtils;
import com.telmetia.boomoji.subscription.util.EmptyUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.norsavik.customfilter.appcs;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the surface, autofocus and preview-frame callbacks itself. onPreviewFrame does
 * nothing, so frames reach callers only through a callback installed with setPreviewCallback.
 */
public class DefaultCameraView extends FrameLayout implements SurfaceHolder.Callback, Camera.AutoFocusCallback, Camera.PreviewCallback {

    /**
     * Portrait width-to-height ratio of 9 over 16. onMeasure and resizeSurfaceView both use it to
     * size the view and the surface.
     */
    public static final float DEFAULT_ASPECT_RADIO = ArithUtil.div(9, 16);

    /**
     * Passed straight to Camera.open as camera ids. switchCamera cycles modulo getNumberOfCameras,
     * so ids above 1 can occur on devices with more cameras.
     */
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    private static final String TAG = "DefaultCameraView";
    /**
     * Message codes for CameraHandler on the worker thread. mMainHandler uses its own set, 101 to
     * 109.
     */
    private static final int OPEN_CAMERA = 0;
    private static final int PREVIEW_READY = 1;
    private static final int START_PREVIEW = 2;
    private static final int SWITCH_CAMERA = 3;
    private static final int TAKE_PICTURE = 4;
    private static final int RELEASE_CAMERA = 5;
    private static final int RELEASE = 6;
    private static final int CLOSE_SOUND = 7;
    private static final int FACE_DETECTION = 8;
    private static final int PREVIEW_NOT_READY = 9;
    private static final int TOUCH_FOCUS = 10;
    private static final int SET_PREVIEW_CALLBACK = 11;
    private static final int START_RECORD = 12;
    private static final int STOP_RECORD = 13;
    private static final int TAKE_PICTURE_WITH_PATH = 14;
    private static final int ZOOM_CAMERA = 15;
    private static final int ZOOM_CAMERA_PROGRESS = 16;
    private SurfaceView mSurfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Read from index 0 of the styled attributes when the view is inflated from XML. Any change
     * takes effect on the next initCamera.
     */
    public int mCurrentCameraId = CAMERA_FACING_BACK;
    private Camera mCamera;
    /**
     * True from a successful initCamera until freeCameraResource. initCamera returns early while
     * it is set, so opening twice is a no-op.
     */
    public boolean isstart = false;
    /**
     * Refreshed on every initCamera and 0 before the first open. switchCamera and openFont do
     * nothing unless it is above 1.
     */
    private int cameraCount = 0;
    private Handler mMainHandler;
    private CameraHandler mCameraHandler;
    /**
     * Blocks a second takePictrue until TakePictureCallback resets it.
     */
    boolean istake = false;
    /**
     * Last parent size seen by the global layout listener. resizeSurfaceView reads it to size the
     * surface in full mode.
     */
    private int mearsureWidth;
    private int measureHeight;
    /**
     * When false the layout listener stops resizing the surface, and resizeSurfaceView shrinks it
     * to 1x1.
     */
    private boolean isFull = true;
    private MediaRecorder mediarecorder;
    /**
     * Set when a recording is requested and cleared in stopRecord. handlerReleaseCamera checks it
     * to stop recording before freeing the camera.
     */
    private boolean startrecord = false;
    public boolean isopenFlash = false;
    /**
     * Consecutive face callbacks with at least one face. MyFaceDetectionListener needs three
     * before setting isFace.
     */
    int faceCount = 0;
    /**
     * Set by the first face detection callback. The 2-second timer in startFaceDetection checks
     * it.
     */
    boolean isinface = false;
    /**
     * True while hardware face detection is running. freeCameraResource clears it, so detection is
     * started again after a reopen.
     */
    boolean isfacestart = false;

    public DefaultCameraView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultCameraView(@NonNull final Context context) {
        this(context, null);
    }

    public DefaultCameraView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultCameraView, 0, 0);
            try {
                // getInt at index 0 is the first attribute of the DefaultCameraView styleable. It
                // falls back to the back camera when the attribute is absent.
                mCurrentCameraId = typedArray.getInt(0, CAMERA_FACING_BACK);
            } finally {
                // Recycled in finally so the TypedArray goes back to the pool even if getInt
                // throws.
                typedArray.recycle();
            }
        }
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout into this FrameLayout. Without it, findViewById on the next line
        // cannot find surface_view.
        inflate(context, R.layout.layout_default_camera, this);

        mSurfaceView = findViewById(R.id.surface_view);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Field initializers run before the constructor body, so mPreviewWidth already holds 1100
        // here. Screens up to 1280 tall lower the minimum preview width to 790, and
        // setCameraParams passes that to getPreviewSize.
        if (appcs.screenHeight <= 1280) {
            mPreviewWidth = 790;
        }
        surfaceHolder = mSurfaceView.getHolder();
        // Registers this view for surfaceCreated and surfaceDestroyed. Those callbacks set or
        // clear isPreviewReday through the worker queue.
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Places the camera surface in the media overlay layer, so it stacks above another
        // SurfaceView in the same window.
        mSurfaceView.setZOrderMediaOverlay(true);

        // Both handlers are created before any surface callback can fire, because surfaceCreated
        // posts to mCameraHandler straight away.
        initCameraThread();
        initMainHandler();

        // Runs on every layout pass. A resize triggers another pass, but by then measureHeight
        // already matches the parent, so the loop stops after one resize.
        mSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Requires the parent to be a View. Fires only on a change in parent height while
                // full mode is on.
                if (measureHeight != ((View) getParent()).getHeight() && isFull) {
                    mearsureWidth = ((View) getParent()).getWidth();
                    measureHeight = ((View) getParent()).getHeight();
                    setSurefaceSize(true);
                }
            }
        });
    }

    private void initCameraThread() {
        // Every message posted to mCameraHandler runs in order on this single thread.
        // handlerRelease quits its looper.
        HandlerThread handlerThread = new HandlerThread("CameraViewWorker");
        handlerThread.start();
        mCameraHandler = new CameraHandler(handlerThread.getLooper());
    }

    private void initMainHandler() {
        // Each case calls a listener only if one is registered. Its callbacks therefore always run
        // on the main thread, whatever thread posted the code.
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MAIN_START_RECORDER_LISTENER:
                        if (EmptyUtil.isNotEmpty(mIBooDefaultCameraChangedListener)) {
                            LogUtil.d("defaultCameraListener", "StartRecord");
                            mIBooDefaultCameraChangedListener.StartRecord();
                        }
                        break;
                    case MAIN_STOP_RECORDER_LISTENER:
                        if (EmptyUtil.isNotEmpty(mIBooDefaultCameraChangedListener)) {
                            LogUtil.d("defaultCameraListener", "StopRecord");
                            mIBooDefaultCameraChangedListener.StopRecord();
                        }
                        break;
                    case MAIN_START_PREVIEW_LISTENER:
                        if (EmptyUtil.isNotEmpty(mIBooDefaultCameraChangedListener)) {
                            LogUtil.d("defaultCameraListener", "startPreview");
                            mIBooDefaultCameraChangedListener.startPreview();
                        }
                        if (EmptyUtil.isNotEmpty(mICameraListener)) {
                            LogUtil.d("defaultCameraListener", "mICameraListener startPreview");
                            mICameraListener.startPreview();
                        }
                        break;
                    case MAIN_CAMERA_CHANGE_LISTENER:
                        if (EmptyUtil.isNotEmpty(mIBooDefaultCameraChangedListener)) {
                            // msg.obj is mCurrentCameraId boxed as an Integer by switchCamera.
                            LogUtil.dFormat("defaultCameraListener", "onCameraChange, camera id: %d", msg.obj);
                            mIBooDefaultCameraChangedListener.onCameraChange((Integer) msg.obj);
                        }
                        break;
                    case MAIN_TAKE_PICTURE_START_LISTENER:
                        if (EmptyUtil.isNotEmpty(mIBooDefaultCameraChangedListener)) {
                            LogUtil.d("defaultCameraListener", "takepicstart");
                            mIBooDefaultCameraChangedListener.takepicstart();
                        }
                        break;
                    case MAIN_TAKE_PICTURE_LISTENER:
                        if (EmptyUtil.isNotEmpty(mIBooDefaultCameraChangedListener)) {
                            LogUtil.dFormat("defaultCameraListener", "takepic, picture path: %s", msg.obj);
                            mIBooDefaultCameraChangedListener.takepic((String) msg.obj);
                        }
                        break;
                    // Resizing is routed through this handler so layout params are changed on the
                    // UI thread, even when setSurefaceSize is called elsewhere.
                    case MAIN_RESIZE_SURFACE_VIEW:
                        resizeSurfaceView((Boolean) msg.obj);
                        break;
                    case MAIN_START_RECORD_ERROR_LISTENER:
                        if (EmptyUtil.isNotEmpty(mIBooDefaultCameraChangedListener)) {
                            LogUtil.dFormat("defaultCameraListener", "start record error: %s", msg.obj);
                            mIBooDefaultCameraChangedListener.onStartRecordError((String) msg.obj);
                        }
                        break;
                    case MAIN_STOP_RECORD_ERROR_LISTENER:
                        if (EmptyUtil.isNotEmpty(mIBooDefaultCameraChangedListener)) {
                            LogUtil.dFormat("defaultCameraListener", "stop record error: %s", msg.obj);
                            mIBooDefaultCameraChangedListener.onStopRecordError((String) msg.obj);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // PREVIEW_READY is queued before START_PREVIEW on the same looper, so isPreviewReday is
        // already true when handlerStartPreview checks it.
        LogUtil.d(TAG, "surfaceCreated");
        this.surfaceHolder = surfaceHolder;
        mCameraHandler.sendEmptyMessage(PREVIEW_READY);
        startPreviewBoo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Both steps are queued, not done at once. The readiness flag is cleared first, and the
        // camera is freed when the worker reaches RELEASE_CAMERA.
        mCameraHandler.sendEmptyMessage(PREVIEW_NOT_READY);
        releaseCamera();
    }

    public void setSurefaceSize(boolean isfull) {
        // isFull is stored on the caller's thread straight away. The resize itself runs later on
        // the main handler.
        this.isFull = isfull;
        mMainHandler.sendMessage(mMainHandler.obtainMessage(MAIN_RESIZE_SURFACE_VIEW, isfull));
    }

    /**
     * In full mode the surface keeps the parent height and gets width = height times 9/16, shifted
     * left by half the width difference. For a 1080x2340 parent: width 1316, overflow 236,
     * leftMargin -118. Otherwise it shrinks to 1x1 pixel instead of being removed.
     */
    public void resizeSurfaceView(boolean isfull) {
        LayoutParams params = null;
        if (isfull) {
            int surefaceWidth = mearsureWidth;
            int surefaceHeight = measureHeight;
            int width = (int) (surefaceHeight * DEFAULT_ASPECT_RADIO);
            params = new LayoutParams(width, surefaceHeight);
            int margin = 0;
            int widthOverflow = Math.abs(width - surefaceWidth);
            margin = -widthOverflow / 2;
            params.leftMargin = margin;
            mSurfaceView.setLayoutParams(params);
        } else {
            params = new LayoutParams(1, 1);
            mSurfaceView.setLayoutParams(params);
        }
    }

    public boolean getfullstate() {
        return this.isFull;
    }

    public void onResume() {
        // Opens and configures the camera on the caller's thread. If the surface is already marked
        // ready it also starts the preview. Any exception is caught and only logged.
        LogUtil.e("onresume", "onresume");
        try {
            initCamera();
            if (isPreviewReday)
                startPreview();
        } catch (Exception e) {
            LogUtil.e("error", "error");
            e.printStackTrace();
        }
    }

    private void initcameranew() {
        // Like onResume but calls startPreview without checking readiness first. startPreview
        // checks isPreviewReday itself anyway.
        LogUtil.e("onresume", "onresume 1111");
        try {
            initCamera();
            startPreview();
        } catch (Exception e) {
            LogUtil.e("error", "error");
            e.printStackTrace();
        }
    }

    public void onPause() {
        // Frees the camera on the caller's thread at once. onPauseBoo instead queues the release
        // on the worker thread.
        freeCameraResource();
    }

    /**
     * Accumulated zoom factor where 1 means no zoom. modifyZoom keeps it between 1 and the largest
     * supported ratio, and freeCameraResource resets it to 1.
     */
    private float mZoom = 1f;

    /**
     * -1 means the maximum zoom index has not been read yet. It is filled lazily in
     * modifyZoomProgress and also in setCameraParams.
     */
    private float mMaxZoom = -1;

    public void onZoomProgress(float progress) {
        // The float is boxed into msg.obj. handleMessage casts it back to Float.
        mCameraHandler.sendMessage(mCameraHandler.obtainMessage(ZOOM_CAMERA_PROGRESS, progress));
    }

    /**
     * Maps a progress fraction straight onto the zoom index range. With getMaxZoom 60 and progress
     * 0.5 it sets index 30; progress 0 gives index 0.
     */
    private void modifyZoomProgress(float progress) {
        if (EmptyUtil.isEmpty(mCamera)) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // Read once and cached. Later calls reuse mMaxZoom without asking the camera again.
        if (mMaxZoom == -1) {
            mMaxZoom = mCamera.getParameters().getMaxZoom();
        }
        parameters = mCamera.getParameters();
        int zoom = (int) (mMaxZoom * progress);
        LogUtil.d("zoomResults", "zoomResult: " + zoom);
        parameters.setZoom(zoom);
        mCamera.setParameters(parameters);
    }

    public void onZoom(float modifier) {
        mCameraHandler.sendMessage(mCameraHandler.obtainMessage(ZOOM_CAMERA, modifier));
    }

    /**
     * Multiplies the stored factor, clamps it at 1, turns it into a percentage and applies the
     * nearest ratio index. For example, mZoom 1.5 with modifier 1.2 becomes 1.8, which is 180
     * percent.
     */
    private void modifyZoom(float modifier) {
        LogUtil.d("Modify", "mZoom: " + mZoom + ", modifier: " + modifier);
        if (EmptyUtil.isEmpty(mCamera)) {
            return;
        }
        mZoom *= modifier;
        if (mZoom < 1) {
            mZoom = 1;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (EmptyUtil.isNotEmpty(parameters) && parameters.isZoomSupported()) {
            int zoom = (int) (mZoom * 100);
            int zoomResult = getZoomForPercent(zoom);
            LogUtil.d("zoomPercentResult", "zoomPercentResult: " + zoomResult + ", zoomPercent: " + zoom);
            // Writes the zoom only when the index changes. setParameters still runs either way.
            if (zoomResult != parameters.getZoom()) {
                parameters.setZoom(zoomResult);
            }
            mCamera.setParameters(parameters);
            // The last zoom ratio is the largest, in hundredths: 400 becomes a maxZoom of 4.0.
            // Clamping mZoom to it stops repeated zoom-in gestures from building up beyond what
            // the camera can show.
            zoom = parameters.getZoomRatios().get(parameters.getZoomRatios().size() - 1);
            float maxZoom = (float) zoom / 100.0f;
            if (mZoom > maxZoom) {
                mZoom = maxZoom;
            }
        }
    }

    /**
     * Scans the ascending ratio table for the last entry below percent and the first above it, and
     * returns the lower neighbour when the two are adjacent. With ratios [100,120,150,200]:
     * percent 180 gives index 2, percent 100 gives 0, and percent 500 gives 3, the last index.
     */
    private int getZoomForPercent(int percent) {
        List<Integer> zoomRatios = mCamera.getParameters().getZoomRatios();
        int smaller = -1;
        int bigger = -1;
        for (int i = 0; i < zoomRatios.size(); i++) {
            if (zoomRatios.get(i) < percent) {
                smaller = i;
            } else if (zoomRatios.get(i) > percent) {
                bigger = i;
                break;
            }
        }
        if (smaller < 0) {
            return 0;
        } else if (smaller + 1 == bigger) {
            return smaller;
        } else if (bigger >= 0) {
            return bigger;
        } else {
            return zoomRatios.size() - 1;
        }
    }

    private void initCamera() {
        // Guard that makes repeated calls from onResume, openCamera and switchCamera harmless
        // while a camera is held.
        if (isstart) {
            return;
        }
        LogUtil.d(TAG, "initCamera");
        try {
            cameraCount = Camera.getNumberOfCameras();
            // Camera.open throws if the camera is busy or unavailable. The catch logs the error
            // and the null check below stops configuration.
            mCamera = Camera.open(mCurrentCameraId);
        } catch (Exception e) {
            LogUtil.eFormat(TAG, "initCamera error, exception: %s", e.getMessage());
            e.printStackTrace();
            freeCameraResource();
        }
        if (mCamera == null) {
            return;
        }
        isstart = true;
        // Parameters are set before the display orientation. setCameraParams fixes the orientation
        // at 90, and the lines below then override it for the back camera on one device model.
        setCameraParams();
        String model = Build.MODEL;
        LogUtil.d("MODEL", "MODEL:" + model);
        // Sets the static AppcationClass.isfontPic flag from the device model. isfontPic() reads
        // it for the front camera.
        if (model.equals("ONEPLUS A3010")) {
            AppcationClass.isfontPic = false;
        } else {
            AppcationClass.isfontPic = true;
        }

        // The orientation field remembers the rotation chosen here, and savePicture uses it to
        // rotate captured photos. The back camera gets 270 on one model and 90 elsewhere; the
        // front camera gets 90.
        if (mCurrentCameraId == CAMERA_FACING_BACK) {
            if (Build.MODEL.equals("Nexus 5X")) {
                orientation = 270;
                mCamera.setDisplayOrientation(270);
            } else {
                orientation = 90;
                mCamera.setDisplayOrientation(90);
            }
        } else {
            orientation = 90;
            mCamera.setDisplayOrientation(90);
        }

        if (mCurrentCameraId == CAMERA_FACING_BACK) {
            // Shared static flag set for other code: false for the back camera, true for any other
            // id.
            appcs.flipHorizontal = false;
        } else {
            appcs.flipHorizontal = true;
        }
        // Drops any RELEASE_CAMERA still queued, so it does not close the camera that was just
        // opened.
        mCameraHandler.removeMessages(RELEASE_CAMERA);
    }

    public void startPreview() {
        // Does nothing until the camera is open and the surface has been marked ready.
        if (mCamera != null && isPreviewReday) {
            LogUtil.d(TAG, "startPreview");
            try {
                mCamera.setPreviewDisplay(surfaceHolder);
                mCamera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.eFormat("startPreview error, exception: %s", e.getMessage());
            }
            // Listeners and the face-detection schedule run even if setPreviewDisplay threw. The
            // exception is only logged.
            this.mMainHandler.sendEmptyMessage(MAIN_START_PREVIEW_LISTENER);
            // Resets the shared face flag. FACE_DETECTION then runs 200 ms later on the worker
            // thread.
            UtilCameraClass.isFace = false;
            mCameraHandler.sendEmptyMessageDelayed(FACE_DETECTION, 200L);
            getVisParam();
        }
    }

    /**
     * Reports the real preview size, facing (1 for front) and a rotation to ICameraListener, and
     * sets appcs.Imagescale to 2. It runs on the thread that called startPreview, usually the
     * worker.
     */
    private void getVisParam() {
        Camera.Parameters params = mCamera.getParameters();
        Camera.Size size = params.getPreviewSize();
        appcs.Imagescale = 2;
        int width = size.width / appcs.Imagescale;
        int height = size.height / appcs.Imagescale;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.mCurrentCameraId, cameraInfo);
        WindowManager wm = (WindowManager) BooMojiApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        // getRotation returns 0 to 3, so multiplying by 90 gives degrees. With rotation 0 and
        // sensor orientation 270, the front camera reports (0 + 270) % 360 = 270.
        int rotation = wm.getDefaultDisplay().getRotation();
        int angle = cameraInfo.orientation;
        Log.e("orientation1", "orientation1:" + angle);
        int facing = 0;
        if (this.mCurrentCameraId == CAMERA_FACING_FRONT) {
            facing = 1;
        }
        if (this.mCurrentCameraId == CAMERA_FACING_FRONT) {
            if (this.mICameraListener != null) {
                this.mICameraListener.setParam(size.width, size.height, facing, (rotation * 90 + angle) % 360);
            }
        } else if (Build.MODEL.equals("Nexus 5X")) {
            if (this.mICameraListener != null) {
                this.mICameraListener.setParam(size.width, size.height, facing, 270);
            }
        } else {
            if (this.mICameraListener != null) {
                this.mICameraListener.setParam(size.width, size.height, facing, 90);
            }
        }
    }

    /**
     * Cached when the camera is configured. The size pickers sort these lists in place by width.
     * supportedVideoSizes can be null, and startRecord then falls back to the preview size.
     */
    List<Camera.Size> supportedVideoSizes = null;
    List<Camera.Size> supportedPreviewSizes = null;
    List<Camera.Size> supportedPicSizes = null;

    private void setCameraParams() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            List<int[]> fpsList = parameters.getSupportedPreviewFpsRange();
            // Uses the last range in the supported fps list. An empty list would throw here before
            // any parameter is applied.
            int[] fps = fpsList.get(fpsList.size() - 1);
            parameters.setPreviewFpsRange(fps[0], fps[1]);
            parameters.setPreviewFormat(ImageFormat.NV21);
            supportedPreviewSizes = parameters.getSupportedPreviewSizes();
            supportedPicSizes = parameters.getSupportedPictureSizes();
            supportedVideoSizes = parameters.getSupportedVideoSizes();

            // Preview must be at least mPreviewWidth wide and near 16:9. The chosen size is also
            // published in appcs.preViewWidth1 and appcs.preViewHeight1 for other code.
            PreviewSize = getPreviewSize(supportedPreviewSizes, mPreviewWidth);
            appcs.preViewWidth1 = PreviewSize.width;
            appcs.preViewHeight1 = PreviewSize.height;
            // Picture size must be at least mPicWidth wide, with an aspect ratio close to the
            // screen's.
            PicSize = getpicSize(supportedPicSizes, mPicWidth);
            parameters.setPreviewSize(PreviewSize.width, PreviewSize.height);
            parameters.setPictureSize(PicSize.width, PicSize.height);
            LogUtil.d(TAG, "setCameraParams, preview width: " + PreviewSize.width + ", height: " + PreviewSize.height);

            // Focus modes are read only for the back camera. focusModesList keeps its last value
            // while the front camera is in use, and focus() relies on it.
            if (mCurrentCameraId == CAMERA_FACING_BACK) {
                //设置相机的对焦模式为持续自动对焦
                focusModesList = parameters.getSupportedFocusModes();
                if (focusModesList != null && focusModesList.size() > 0) {
                    setFocus(focusModesList, parameters);
                }
            }

            try {
                // After freeCameraResource mZoom is 1, so modifyZoom(1) leaves the factor at 1 and
                // selects the 1x ratio index.
                if (parameters.isZoomSupported()) {
                    if (mZoom < 1) {
                        mZoom = 1;
                    }
                    modifyZoom(mZoom);
                    mMaxZoom = parameters.getMaxZoom();
                }
                // Any exception here is only logged, so the camera stays open with its previous
                // parameters.
                mCamera.setParameters(parameters);
            } catch (final Exception e) {
                LogUtil.eFormat(TAG, "setCameraParams error, exception: %s", e.getMessage());
            }
            mCamera.setDisplayOrientation(90);
        }
    }


    /**
     * Preference order is continuous video, then continuous picture, then auto. If none is
     * supported the device's current mode is left as it is.
     */
    private void setFocus(List<String> supportedFocusModes, Camera.Parameters parameters) {
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else {
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else {
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }
        }
    }

    private void freeCameraResource() {
        LogUtil.d(TAG, "freeCameraResource");
        try {
            // Acts only on a camera this class started, so calling it twice, or before any open,
            // does nothing.
            if (mCamera != null && isstart) {
                mZoom = 1;
                isstart = false;
                // The preview callback is cleared before stopping and releasing, so no frame is
                // delivered to a callback after the camera is gone.
                mCamera.setPreviewCallback(null);
                //关闭预览并释放资源
                mCamera.stopPreview();
                isfacestart = false;
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            LogUtil.eFormat(TAG, "release error, exception: %s", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Camera id saved by openFont before it moves to the front camera. backCameraPre restores it.
     */
    private int precameraint = 0;

    /**
     * Releases the current camera and opens the next id modulo the camera count (with two cameras,
     * 0 goes to 1 and 1 goes to 0), then restarts the preview. UtilCameraClass.isrecord is false
     * while the switch runs and set true on failure or when there is only one camera.
     */
    public int switchCamera() {
        LogUtil.d(TAG, "switchCamera");
        if (cameraCount > 1) {
            try {
                UtilCameraClass.isrecord = false;
                freeCameraResource();
                mCurrentCameraId = (mCurrentCameraId + 1) % Camera.getNumberOfCameras();
                initCamera();
                startPreview();
            } catch (Exception e) {
                UtilCameraClass.isrecord = true;
                e.printStackTrace();
                LogUtil.eFormat(TAG, "switch camera error, exception: %s", e.getMessage());
            }
        } else {
            UtilCameraClass.isrecord = true;
        }
        // The listener receives the resulting id whether or not the switch happened.
        this.mMainHandler.sendMessage(this.mMainHandler.obtainMessage(MAIN_CAMERA_CHANGE_LISTENER, mCurrentCameraId));
        return mCurrentCameraId;
    }

    public void focusOnTouch() {
        mCameraHandler.sendEmptyMessage(TOUCH_FOCUS);
    }

    /**
     * Switches to auto focus mode when the cached list allows it, then asks for one autofocus pass
     * with this view as the callback. On the worker thread, a RuntimeException from autoFocus is
     * caught by CameraHandler.
     */
    private void focus() {
        if (mCamera != null) {

            if (focusModesList != null && focusModesList.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                Camera.Parameters p = mCamera.getParameters();
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                mCamera.setParameters(p);
            }

            mCamera.autoFocus(this);
        }
    }

    /**
     * Filled only by setCameraParams for the back camera.
     */
    List<String> focusModesList = null;

    @Override
    public void onAutoFocus(final boolean success, final Camera camera) {

        if (success)
            LogUtil.e("success", "success");
        else
            LogUtil.e("error", "error");

        // The camera may have been released before the focus result arrived.
        if (mCamera == null)
            return;

        Camera.Parameters p = mCamera.getParameters();
        p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }


    /**
     * Toggles the back camera's torch based on the isopenFlash flag, not on the camera's current
     * mode. It runs on the caller's thread and does nothing for other camera ids.
     */
    public void openFlash() {
        if (mCamera != null && mCurrentCameraId == CAMERA_FACING_BACK) {

            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters == null)
                return;

            if (isopenFlash) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                isopenFlash = false;
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                isopenFlash = true;
            }
            mCamera.setParameters(parameters);
        }
    }

    /**
     * Reports false while no camera is open, even if the current id is the back camera.
     */
    public boolean isBackCamera() {

        if (mCamera == null)
            return false;

        if (mCurrentCameraId == CAMERA_FACING_BACK) {
            return true;
        }
        return false;
    }

    /**
     * Reads the live flash mode: OFF turns the torch on, and any other value, including null, sets
     * OFF. It does not change isopenFlash, so getOpenFlash reflects only openFlash and closeFlash.
     */
    public boolean switchLight() {

        if (mCamera != null && isstart && isPreviewReday) {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters == null)
                return false;
            if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            try {
                mCamera.setParameters(parameters);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.eFormat(TAG, "switch light error, exception: %s", e.getMessage());
                return false;
            }
        }
        return false;
    }


    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
    }

    /**
     * Queued and applied only if, when it runs, the camera is started and the surface ready;
     * otherwise it is dropped. freeCameraResource clears the callback, so it must be set again
     * after each reopen.
     */
    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        Message message = new Message();
        message.what = SET_PREVIEW_CALLBACK;
        message.obj = previewCallback;
        mCameraHandler.sendMessage(message);
    }

    public boolean getOpenFlash() {
        return isopenFlash;
    }

    /**
     * Turns the torch off only when isopenFlash says it is on, and resets that flag.
     */
    public void closeFlash() {

        if (mCamera != null && mCurrentCameraId == CAMERA_FACING_BACK) {

            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters == null)
                return;

            if (isopenFlash) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                isopenFlash = false;
                mCamera.setParameters(parameters);
            }
        }
    }

    public void startRecordBoo(String path) {
        mCameraHandler.sendMessage(mCameraHandler.obtainMessage(START_RECORD, path));
    }

    /**
     * Only one recording at a time: it returns while a recorder exists or no camera is open.
     * Streams are muted before recording starts, and stopRecord queues CLOSE_SOUND to unmute them.
     */
    private void startRecord(String path) {
        if (mediarecorder != null) {
            return;
        }
        if (EmptyUtil.isEmpty(mCamera)) {
            return;
        }
        LogUtil.dFormat(TAG, "startRecord, path: %s", path);
        if (Build.MODEL.equals("SM-G920V")) {
            closeFlash();
        }
        startrecord = true;
        closeSound(true);
        if (mediarecorder == null && isstart) {
            mediarecorder = new MediaRecorder();
            // The camera must be unlocked before MediaRecorder.setCamera so the recorder can use
            // it. releaseFailedRecorder and stopRecord lock it again.
            mCamera.unlock();
            mediarecorder.setCamera(mCamera);
            // Sources must be set before setProfile, which then sets output format, encoders and
            // frame size in one call.
            mediarecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);// 录音
            mediarecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);// 影象源.
            // Without a separate video size list, it records at the preview size and 30 fps.
            // Bitrate is width times height times 4: 1280x720 gives 3,686,400 bits per second.
            if (supportedVideoSizes == null) {
                CamcorderProfile mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
                mProfile.videoFrameWidth = PreviewSize.width;
                mProfile.videoFrameHeight = PreviewSize.height;
                mProfile.videoFrameRate = 30;
                mediarecorder.setProfile(mProfile);
                mediarecorder.setVideoEncodingBitRate(PreviewSize.width * PreviewSize.height * 4);
            } else {
                // Picks a video size at least 1000 wide and near 16:9, and sorts
                // supportedVideoSizes in place. The bitrate below still comes from the preview
                // size.
                Camera.Size csize = getPreviewSize(supportedVideoSizes, 1000);

                CamcorderProfile mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
                if (csize != null) {
                    mProfile.videoFrameWidth = csize.width;
                    mProfile.videoFrameHeight = csize.height;
                } else {
                    mProfile.videoFrameWidth = PreviewSize.width;
                    mProfile.videoFrameHeight = PreviewSize.height;
                }
                LogUtil.d(TAG, "startRecord, preview width: " + mProfile.videoFrameWidth + ", height: " + mProfile.videoFrameHeight);
                mediarecorder.setProfile(mProfile);
                mediarecorder.setVideoEncodingBitRate(PreviewSize.width * PreviewSize.height * 4);
            }
            // Rotation metadata for the file: 90 for the back camera, or 270 on one device model,
            // and 270 for the front camera.
            if (mCurrentCameraId == CAMERA_FACING_BACK) {
                if (Build.MODEL.equals("Nexus 5X")) {
                    mediarecorder.setOrientationHint(270);
                } else {
                    mediarecorder.setOrientationHint(90);
                }
            } else {
                mediarecorder.setOrientationHint(270);
            }
            mediarecorder.setOutputFile(path);
            try {
                mediarecorder.prepare();
                mediarecorder.start();
                this.mMainHandler.sendEmptyMessage(MAIN_START_RECORDER_LISTENER);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                releaseFailedRecorder();
                mMainHandler.sendMessage(mMainHandler.obtainMessage(MAIN_START_RECORD_ERROR_LISTENER, e.getMessage()));
                LogUtil.eFormat(TAG, "start recorder error, IllegalStateException: %s", e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                releaseFailedRecorder();
                mMainHandler.sendMessage(mMainHandler.obtainMessage(MAIN_START_RECORD_ERROR_LISTENER, e.getMessage()));
                LogUtil.eFormat(TAG, "start recorder error, IOException: %s", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                releaseFailedRecorder();
                mMainHandler.sendMessage(mMainHandler.obtainMessage(MAIN_START_RECORD_ERROR_LISTENER, e.getMessage()));
                LogUtil.eFormat(TAG, "start recorder error, Exception: %s", e.getMessage());
            }
        }
    }

    /**
     * Nulls the recorder so the next startRecord can create a new one. Locking the camera gives it
     * back to this class for preview and parameters.
     */
    private void releaseFailedRecorder() {
        if (mediarecorder != null) {
            mediarecorder.reset();
            mediarecorder.release();
            mediarecorder = null;
        }
        if (mCamera != null)
            mCamera.lock();
    }

    public void stopRecordBoo() {
        mCameraHandler.sendEmptyMessage(STOP_RECORD);
    }

    /**
     * If no recording was flagged, it mutes here first so the delayed CLOSE_SOUND unmute always
     * follows a mute.
     */
    private void stopRecord() {
        if (mCamera == null) {
            return;
        }
        if (!startrecord)
            closeSound(true);
        startrecord = false;

        if (mediarecorder != null) {
            LogUtil.d(TAG, "stopRecord");
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid data was recorded,
                // for example when stopping right after start. The catch then posts the error and
                // frees the recorder.
                mediarecorder.stop();
                this.mMainHandler.sendEmptyMessage(MAIN_STOP_RECORDER_LISTENER);
                mediarecorder.reset();
                mediarecorder.release();
                mediarecorder = null;
                if (mCamera != null)
                    mCamera.lock();
            } catch (final Exception e) {
                mMainHandler.sendMessage(mMainHandler.obtainMessage(MAIN_STOP_RECORD_ERROR_LISTENER, e.getMessage()));
                e.printStackTrace();
                LogUtil.eFormat(TAG, "stopRecord, Exception: %s", e.getMessage());
                if (mediarecorder != null) {
                    mediarecorder.reset();
                    mediarecorder.release();
                    mediarecorder = null;
                    if (mCamera != null)
                        mCamera.lock();
                }
            }
        }
        // Streams are unmuted one second later on the worker thread. handlerRelease unmutes right
        // away if this is still pending when the looper quits.
        mCameraHandler.sendEmptyMessageDelayed(CLOSE_SOUND, 1000);

        startrecord = false;
    }

    public void setOpenFront() {
        // Only changes the id used by the next initCamera. It neither reopens nor switches the
        // running camera.
        mCurrentCameraId = CAMERA_FACING_FRONT;
    }


    private int orientation = 0;

    /**
     * Only with more than one camera does it record the current id in precameraint. If that id is
     * 0, it reopens the next camera and resets appcs.faceScale. For example, id 0 becomes 1 and
     * precameraint keeps 0 for backCameraPre.
     */
    public int openFont() {
        if (cameraCount > 1 && (precameraint = mCurrentCameraId) == 0) {
            freeCameraResource();
            mCurrentCameraId = (mCurrentCameraId + 1) % Camera.getNumberOfCameras();
            initCamera();
            startPreview();
            appcs.faceScale = 0;
        }
        return mCurrentCameraId;
    }

    /**
     * Goes back to the id saved by openFont, and does nothing if that is already current.
     */
    public void backCameraPre() {
        if (precameraint != mCurrentCameraId) {
            freeCameraResource();
            mCurrentCameraId = precameraint;
            initCamera();
            startPreview();
            appcs.faceScale = 0;
            precameraint = mCurrentCameraId;
        }
    }

    public void SetHideSurface(boolean value) {
        // GONE lets the surface be destroyed, so surfaceDestroyed queues a camera release. VISIBLE
        // recreates the surface, and surfaceCreated queues a new preview.
        if (value) {
            mSurfaceView.setVisibility(View.GONE);
        } else {
            mSurfaceView.setVisibility(View.VISIBLE);
        }
    }

    private int alarmvolume = 0;
    private int dtmfvolume = 0;
    private int notivolume = 0;
    private int ringvolume = 0;
    private int systemvolume = 0;

    /**
     * true saves four stream volumes and mutes the system and music streams; false unmutes those
     * same two streams. The argument is unboxed, so it must not be null.
     */
    private void closeSound(final Boolean istrue) {

        if (istrue) {
            alarmvolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            dtmfvolume = audioManager.getStreamVolume(AudioManager.STREAM_DTMF);
            notivolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            ringvolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            // 关闭
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        } else {

            // 还原
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    private AudioManager audioManager = null;

    /**
     * The start notification is posted to the main thread, but the capture itself is started on
     * the caller's thread.
     */
    public void takePic() {
        this.mMainHandler.sendEmptyMessage(MAIN_TAKE_PICTURE_START_LISTENER);
        takePictrue();
    }

    /**
     * Calls mCamera directly, so the camera must be open. The result goes to TakePictureCallback,
     * which writes appcs.strPicPath + "temp.jpg".
     */
    public void takePictrue() {
        if (!istake) {
            istake = true;
            LogUtil.e("istake", "record trtakePictrueue");
            mCamera.takePicture(null, null, new TakePictureCallback());
        }
    }

    /**
     * Worker-thread capture path. It needs an open camera and a ready surface, and saves through
     * savePicture into appcs.strPicPath.
     */
    private void takePicture() {
        if (mCamera != null && isPreviewReday) {
            LogUtil.d(TAG, "takePicture");
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    LogUtil.d(TAG, "takePicture callback");
                    savePicture(data);
                }
            });
        }
    }

    /**
     * The path is a directory; savePicture creates temp.jpg inside it.
     */
    private void takePicture(final String path) {
        if (mCamera != null && isPreviewReday) {
            LogUtil.d(TAG, "takePicture");
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    LogUtil.d(TAG, "takePicture callback");
                    savePicture(data, path);
                }
            });
        }
    }

    private void savePicture(byte[] data) {
        savePicture(data, null);
    }

    /**
     * Decodes the JPEG and hands it to CameraUtils.rotateAndMirror with the stored orientation and
     * whether the front camera is in use. It then writes the result as quality-75 JPEG to temp.jpg
     * in the target directory, replacing any earlier file.
     */
    private void savePicture(byte[] data, String path) {
        Bitmap initialBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        Bitmap rotateAndMirroredBitmap = CameraUtils.rotateAndMirror(initialBitmap, orientation, mCurrentCameraId == CAMERA_FACING_FRONT);
        Log.e("bitmap ", "bitmap widith:" + rotateAndMirroredBitmap.getWidth() + "height:" + rotateAndMirroredBitmap.getHeight());
        File file = null;
        BufferedOutputStream bos = null;
        if (TextUtils.isEmpty(path)) {
            file = new File(appcs.strPicPath);
        } else {
            file = new File(path);
        }
        // mkdir creates only the last directory level, so the parent of the target directory must
        // already exist.
        if (!file.exists()) {
            file.mkdir();
        }
        File tempFile = null;
        try {
            tempFile = new File(file, "temp.jpg");
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();

            bos = new BufferedOutputStream(new FileOutputStream(tempFile));
            rotateAndMirroredBitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Nulling tempFile on failure stops the listener from getting a path to a half-written
            // file.
            tempFile = null;
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        } finally {
            if (mIBooDefaultCameraChangedListener != null && tempFile != null) {
                mMainHandler.sendMessage(mMainHandler.obtainMessage(MAIN_TAKE_PICTURE_LISTENER, tempFile.getAbsolutePath()));
            }
            if (rotateAndMirroredBitmap != null && !rotateAndMirroredBitmap.isRecycled()) {
                rotateAndMirroredBitmap.recycle();
            }
            // Setting cameraState to 2 ends the capture state 4 that blocks handlerSwitchCamera.
            cameraState = 2;
        }
    }

    /**
     * Face detection
     */
    public void startFaceDetection() {
        // Does nothing until initCamera has marked the camera started.
        if (this.isstart) {
            if (mCamera == null) {
                return;
            }
            if (mCamera != null) {
                mCamera.setFaceDetectionListener(new MyFaceDetectionListener());
            }
            Camera.Parameters params = mCamera.getParameters();
            // startFaceDetection throws if detection is already running, so isfacestart guards it.
            // When the hardware detects no faces, or detection is already on, isFace is set true.
            if (params.getMaxNumDetectedFaces() <= 0 || isfacestart) {
                UtilCameraClass.isFace = true;
            } else {
                mCamera.startFaceDetection();
                isfacestart = true;
            }

            // Fallback after 2 seconds on an RxJava io thread: if no detection callback has
            // arrived yet, isFace is set true.
            Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (!isinface) {
                                UtilCameraClass.isFace = true;
                            }
                        }
                    });
        }
    }

    private final class TakePictureCallback implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Stops the preview before decoding, and this callback does not restart it.
            mCamera.stopPreview();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            // Reset right after decoding starts, so a new takePictrue can begin before the file is
            // written.
            istake = false;
            if (mCurrentCameraId == CAMERA_FACING_BACK) {
                matrix.setRotate(90);
            } else {
                matrix.setRotate(-90);
            }

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                    false);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Crops to 9:16 when the rotated image is more than 0.02 away from that ratio and too
            // wide. A 3024x4032 image becomes 2268x4032, taken from x = 378.
            float deviation = Math.abs((float) width / height - 0.5625f);
            if (deviation > 0.02 && height < width / 9 * 16) {
                int scale = height / 16 * 9;
                bitmap = Bitmap.createBitmap(bitmap, (width - scale) / 2, 0, scale, bitmap.getHeight(), null, false);
            }
            File file = new File(appcs.strPicPath);
            if (!file.exists()) {
                file.mkdir();
            }
            // Built by string concatenation, so appcs.strPicPath must end with a separator to land
            // inside that directory.
            File tempFile = new File(appcs.strPicPath + "temp.jpg");
            String filename = tempFile.getPath();
            try {
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                tempFile.createNewFile();
            } catch (IOException e) {
            }
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(tempFile);
            } catch (Exception e) {
                e.printStackTrace();
                bitmap.recycle();
                // If the file cannot be opened, it returns without notifying any listener.
                return;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            try {
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mMainHandler.sendMessage(mMainHandler.obtainMessage(MAIN_TAKE_PICTURE_LISTENER, filename));
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }


    /**
     * False only for a non-back camera on the device model where initCamera cleared
     * AppcationClass.isfontPic.
     */
    public boolean isfontPic() {
        if (mCurrentCameraId == CAMERA_FACING_BACK || AppcationClass.isfontPic) {
            return true;
        } else {
            return false;
        }
    }


    public boolean isstartRecord() {
        return this.startrecord;
    }

    /**
     * An empty callback resets the streak and clears isFace. Faces must appear in three callbacks
     * in a row before isFace becomes true, so an empty callback between two face callbacks starts
     * the count again.
     */
    class MyFaceDetectionListener implements Camera.FaceDetectionListener {

        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera paramCamera) {
            isinface = true;
            if (faces.length == 0) {
                faceCount = 0;
                UtilCameraClass.isFace = false;
                return;
            } else {
                faceCount++;
                if (faceCount < 3) {
                    return;
                }
                UtilCameraClass.isFace = true;
            }
        }
    }

    /**
     * Holds a single listener; each addChangeListener call replaces it.
     */
    private IBooDefaultCameraChangedListener mIBooDefaultCameraChangedListener = null;

    /**
     * Stays 0 until initCamera has run once.
     */
    public int getCameraCount() {
        return cameraCount;
    }

    /**
     * Null until setCameraParams has picked a size.
     */
    public Camera.Size GetCurrentPreViewSize() {
        return PreviewSize;
    }

    /**
     * Forces a 9:16 box. A 1080x2340 spec (ratio 0.46, below 0.5625) is measured as 1316x2340. A
     * 1080x1600 spec (ratio 0.675) becomes 1080x1920. The parent then crops the overflow.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = 0;
        int measuredHeight = 0;
        if (widthSize > 0 && heightSize > 0) {
            if (ArithUtil.div(widthSize, heightSize) < DEFAULT_ASPECT_RADIO) {
                measuredWidth = (int) (heightSize * DEFAULT_ASPECT_RADIO);
                measuredHeight = heightSize;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
            } else {
                measuredWidth = widthSize;
                measuredHeight = (int) (widthSize / DEFAULT_ASPECT_RADIO);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
            }
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

            // super.onMeasure with the exact spec sizes the children, including the SurfaceView,
            // to the adjusted box.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void onResumeBoo() {
        // OPEN_CAMERA is queued before START_PREVIEW, and the queue keeps that order. The preview
        // starts only if PREVIEW_READY has already run.
        openCamera();
        startPreviewBoo();
    }

    public void onPauseBoo() {
        releaseCamera();
    }

    public void openCamera() {
        mCameraHandler.sendEmptyMessage(OPEN_CAMERA);
    }

    public void startPreviewBoo() {
        mCameraHandler.sendEmptyMessage(START_PREVIEW);
    }

    public void takePictureBoo() {
        mCameraHandler.sendEmptyMessage(TAKE_PICTURE);
    }

    public void takePictureBoo(String path) {
        mCameraHandler.sendMessage(mCameraHandler.obtainMessage(TAKE_PICTURE_WITH_PATH, path));
    }

    public void releaseCamera() {
        mCameraHandler.sendEmptyMessage(RELEASE_CAMERA);
    }

    public void switchCameraBoo() {
        // Removing any queued switch first means quick repeated requests collapse into one pending
        // switch.
        mCameraHandler.removeMessages(SWITCH_CAMERA);
        mCameraHandler.sendEmptyMessage(SWITCH_CAMERA);
    }

    public void release() {
        // RELEASE quits the worker looper, so messages posted after it are never handled.
        mCameraHandler.sendEmptyMessage(RELEASE);
    }


    private void handlerOpenCamera() {
        LogUtil.d(TAG, "handlerOpenCamera");
        cameraState = 0;
        initCamera();
    }

    private void handlerStartPreview() {
        LogUtil.d(TAG, "handlerStartPreview");
        cameraState = 2;
        startPreview();
    }

    private void handlerSwitchCamera() {
        LogUtil.d(TAG, "handlerSwitchCamera");
        // Ignores switch requests while a worker-thread capture is still saving. savePicture sets
        // the state back to 2.
        if (cameraState == 4) {
            return;
        }
        switchCamera();
    }

    private void handlerReleaseCamera() {
        LogUtil.d(TAG, "handlerReleaseCamera");
        // Stops an active recording first so MediaRecorder gives up the camera before it is
        // released.
        if (startrecord) {
            stopRecord();
        }
        cameraState = 5;
        freeCameraResource();
    }

    private void handlerTouchFocus() {
        LogUtil.d(TAG, "handlerTouchFocus");
        focus();
    }

    private void handlerSetPreviewCallback(Camera.PreviewCallback previewCallback) {
        LogUtil.d(TAG, "handlerSetPreviewCallback");
        // The callback is dropped unless the camera is started and the surface ready at the moment
        // this message runs.
        if (mCamera == null || previewCallback == null || !isPreviewReday || !isstart) {
            return;
        }
        LogUtil.d(TAG, "setPreviewCallback");
        mCamera.setPreviewCallback(previewCallback);
    }

    private void handlerStartRecord(String path) {
        LogUtil.d(TAG, "handlerStartRecord");
        cameraState = 12;
        startRecord(path);
    }

    private void handlerStopRecord() {
        LogUtil.d(TAG, "handlerStopRecord");
        cameraState = 13;
        stopRecord();
    }

    private void handlerZoomCamera(float modifier) {
        modifyZoom(modifier);
    }

    private void handlerZoomCameraProgress(float progress) {
        modifyZoomProgress(progress);
    }

    private void handlerRelease() {
        LogUtil.d(TAG, "handlerRelease");
        cameraState = 6;
        freeCameraResource();
        // Quitting the looper discards the delayed CLOSE_SOUND, so streams muted for recording are
        // unmuted here instead.
        if (mCameraHandler.hasMessages(CLOSE_SOUND)) {
            closeSound(false);
        }
        mCameraHandler.getLooper().quit();
    }

    private void handlerCloseSound() {
        closeSound(false);
    }

    private void handlerFaceDetection() {
        if (mCamera != null) {
            // Installs the detection listener before startFaceDetection, which installs another
            // one. It runs 200 ms after each startPreview.
            mCamera.setFaceDetectionListener(new MyFaceDetectionListener());
            startFaceDetection();
        }
    }

    private void handlerTakePicture() {
        // State 4 marks a capture in progress until savePicture resets it.
        cameraState = 4;
        takePicture();
    }

    private void handlerTakePictureWithPath(String path) {
        cameraState = 4;
        takePicture(path);
    }

    private void handlerPreviewReady() {
        // isPreviewReday is written only here and in handlerPreviewNotReady, both on the worker
        // thread, following the surface callbacks.
        isPreviewReday = true;
    }

    private void handlerPreviewNotReady() {
        isPreviewReday = false;
    }

    public void addChangeListener(IBooDefaultCameraChangedListener iBooDefaultCameraChangedListener) {
        this.mIBooDefaultCameraChangedListener = iBooDefaultCameraChangedListener;
    }

    /**
     * Codes handled by mMainHandler. Kept apart from the worker codes 0 to 16.
     */
    private static final int MAIN_START_RECORDER_LISTENER = 101;
    private static final int MAIN_STOP_RECORDER_LISTENER = 102;
    private static final int MAIN_START_PREVIEW_LISTENER = 103;
    private static final int MAIN_CAMERA_CHANGE_LISTENER = 104;
    private static final int MAIN_TAKE_PICTURE_START_LISTENER = 105;
    private static final int MAIN_TAKE_PICTURE_LISTENER = 106;
    private static final int MAIN_RESIZE_SURFACE_VIEW = 107;
    private static final int MAIN_START_RECORD_ERROR_LISTENER = 108;
    private static final int MAIN_STOP_RECORD_ERROR_LISTENER = 109;

    /**
     * Callbacks arrive on the main thread through mMainHandler. Each one fires only if a listener
     * has been set.
     */
    public interface IBooDefaultCameraChangedListener {
        public void StartRecord();

        public void StopRecord();

        public void onCameraChange(int cameraId);

        public void takepic(String picPath);

        public void takepicstart();

        public void startPreview();

        void takepicend();

        void onStartRecordError(String errorMsg);

        void onStopRecordError(String errorMsg);
    }

    int pageindex = 1;

    /**
     * Gets startPreview on the main thread, but setParam on whatever thread ran startPreview,
     * usually the worker.
     */
    private ICameraListener mICameraListener = null;

    public void addChangeListener(ICameraListener iCameraListener) {
        this.mICameraListener = iCameraListener;
    }

    public interface ICameraListener {
        public void setParam(int width, int height, int isFront, int orientation);

        public void startPreview();
    }

    /**
     * Compares by width only. Collections.sort is stable, so sizes with equal widths keep their
     * original order.
     */
    public class CameraSizeComparator implements Comparator<Camera.Size> {
        public int compare(Camera.Size lhs, Camera.Size rhs) {

            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    private CameraSizeComparator sizeComparator = new CameraSizeComparator();
    /**
     * Chosen in setCameraParams. startRecord also uses it for the bitrate and as the fallback
     * recording size.
     */
    Camera.Size PreviewSize = null;
    Camera.Size PicSize = null;
    /**
     * Returned by getPreviewSize and getpicSize, when it is non-null, if no size reaches the
     * minimum width.
     */
    Camera.Size Sizetemp = null;
    Camera.Size VideoSize = null;

    /**
     * Minimum preview width for getPreviewSize; init lowers it to 790 on screens up to 1280 tall.
     */
    private int mPreviewWidth = 1100;
    /**
     * Minimum picture width for getpicSize.
     */
    private int mPicWidth = 1100;
    /**
     * Set by the handler methods: 0 open, 2 preview or capture saved, 4 capturing, 5 released, 6
     * fully released, 12 and 13 recording. Only handlerSwitchCamera reads it, to check for 4.
     */
    private int cameraState = -1;
    private boolean initCamera;
    /**
     * True between PREVIEW_READY and PREVIEW_NOT_READY. startPreview, takePicture, switchLight and
     * handlerSetPreviewCallback require it.
     */
    private boolean isPreviewReday;

    private class CameraHandler extends Handler {
        public CameraHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A RuntimeException from any camera call is caught here and logged with its message
            // code. It never reaches the looper, so the worker thread keeps running.
            try {
                switch (msg.what) {
                    case OPEN_CAMERA:
                        handlerOpenCamera();
                        break;
                    case PREVIEW_READY:
                        handlerPreviewReady();
                        break;
                    case PREVIEW_NOT_READY:
                        handlerPreviewNotReady();
                        break;
                    case START_PREVIEW:
                        handlerStartPreview();
                        break;
                    case SWITCH_CAMERA:
                        handlerSwitchCamera();
                        break;
                    case RELEASE_CAMERA:
                        handlerReleaseCamera();
                        break;
                    case RELEASE:
                        handlerRelease();
                        break;
                    case TAKE_PICTURE:
                        handlerTakePicture();
                        break;
                    case CLOSE_SOUND:
                        handlerCloseSound();
                        break;
                    case FACE_DETECTION:
                        handlerFaceDetection();
                        break;
                    case TOUCH_FOCUS:
                        handlerTouchFocus();
                        break;
                    case SET_PREVIEW_CALLBACK:
                        handlerSetPreviewCallback((Camera.PreviewCallback) msg.obj);
                        break;
                    case START_RECORD:
                        handlerStartRecord((String) msg.obj);
                        break;
                    case STOP_RECORD:
                        handlerStopRecord();
                        break;
                    case TAKE_PICTURE_WITH_PATH:
                        handlerTakePictureWithPath((String) msg.obj);
                        break;
                    case ZOOM_CAMERA:
                        // msg.obj holds the float boxed by onZoom or onZoomProgress.
                        handlerZoomCamera((Float) msg.obj);
                        break;
                    case ZOOM_CAMERA_PROGRESS:
                        handlerZoomCameraProgress((Float) msg.obj);
                        break;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                LogUtil.eFormat(TAG, "msg.waht: %d, error message: %s", msg.what, e.getMessage());
            }
        }
    }

    /**
     * Accepts a size whose width-to-height ratio is within 0.2 of rate. 1280x720 (1.778) matches
     * 1.7777, while 1440x1080 (1.333) does not.
     */
    public boolean equalRate(Camera.Size s, float rate) {
        float r = (float) (s.width) / (float) (s.height);
        if (Math.abs(r - rate) <= 0.2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sorts the list in place by ascending width, which reorders the cached supported-size list.
     * The result is the smallest width at or above minWidth that is near 16:9, else the smallest width
     * at or above minWidth, else Sizetemp if set, else the widest size. An empty list throws. Example
     * with minWidth 1100 and [640x480, 1280x720, 1440x1080]: 1280x720.
     */
    public Camera.Size getPreviewSize(List<Camera.Size> list, int minWidth) {

        Collections.sort(list, sizeComparator);
        int position = 0;
        for (Camera.Size size : list) {
            if ((size.width >= minWidth) && equalRate(size, 1.7777f)) {
                LogUtil.i("BooDefaultCamera", "BooDefaultCameraSize:w1111111111 = " + size.width + "h = " + size.height);
                break;
            }
            position++;
        }
        if (position < list.size()) {
            return list.get(position);
        }
        position = 0;
        for (Camera.Size size : list) {
            if (size.width >= minWidth) {
                LogUtil.i("BooDefaultCamera", "BooDefaultCameraSize:w1111111111 = " + size.width + "h = " + size.height);
                break;
            }
            position++;
        }
        if (position < list.size()) {
            return list.get(position);
        }
        if (Sizetemp != null) {
            return Sizetemp;
        } else {
            return list.get(list.size() - 1);
        }
    }

    /**
     * Same two-pass search as getPreviewSize, but the target ratio is screen height over width,
     * because camera sizes are landscape. With a 2340x1080 screen (2.17), 4000x1800 (2.22) matches
     * and 4032x3024 (1.33) does not. It also sorts the cached picture list in place.
     */
    public Camera.Size getpicSize(List<Camera.Size> list, int minWidth) {
        Collections.sort(list, sizeComparator);
        int position = 0;

        for (Camera.Size size : list) {
            // If appcs.screenWdith is 0 the target ratio is infinite, nothing matches, and the
            // width-only pass decides.
            if ((size.width >= minWidth) && equalRate(size, (float) appcs.screenHeight / (float) appcs.screenWdith)) {
                LogUtil.i("BooDefaultCamera", "BooDefaultCameraSize:w1111111111 = " + size.width + "h = " + size.height);
                break;
            }
            Log.i("BooDefaultCamera", "BooDefaultCameraSize:w = " + size.width + "h = " + size.height);
            position++;
        }
        if (position < list.size()) {
            return list.get(position);
        }
        position = 0;
        for (Camera.Size size : list) {

            if (size.width >= minWidth) {
                LogUtil.i("BooDefaultCamera", "BooDefaultCameraSize:w1111111111 = " + size.width + "h = " + size.height);
                break;
            }
            position++;
        }
        if (position < list.size()) {
            return list.get(position);
        }
        if (Sizetemp != null) {
            return Sizetemp;
        } else {
            return list.get(list.size() - 1);
        }
    }
}
