package eu.cyrerix.ar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

/**
 * Drives the native image and arbitrary trackers and feeds them the device rotation
 */
@SuppressLint("NewApi")
@TargetApi(11)
public class CameraFragment implements SensorEventListener {
    static {
        System.loadLibrary("native-lib");
    }

    /*
     * Members
     */
    private static CameraFragment mCameraFragment = null;
    private Context mContext = null;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private final float[] mRotationQuaternion = new float[4];
    public static float[] temp2 = null;

    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;

    RectF mSrcRect = new RectF();
    RectF mDstRect = new RectF();

    Matrix mCanvasTransform = new Matrix();

    private ArrayList<Point> trackedCorners = new ArrayList<Point>(4);

    public static enum TrackerState {
        IMAGE_DETECTION, IMAGE_TRACKING, ARBITRACK;
    }

    TrackerState mTrackerState = TrackerState.ARBITRACK;

    public CameraFragment(Context context) {
        this.mContext = context;
        this.mTrackerState = TrackerState.ARBITRACK;
    }

    /**
     * The first caller's context is kept; contexts passed on later calls are ignored until stop.
     */
    public static CameraFragment newInstance(Context context) {
        if (mCameraFragment == null) {
            mCameraFragment = new CameraFragment(context);
        }
        return mCameraFragment;
    }

    private boolean isstart = false;

    /**
     * The isstart guard makes repeat calls no-ops, so the four corners are added once and only one
     * thread and listener exist. The native trackers are initialised for 1280x720 frames before
     * the arbitrary tracker is started.
     */
    public void start() {
        if (!isstart) {
            initialiseImageTracker(getAPIKey(), 1280, 720);
            initialiseArbiTracker(getAPIKey(), 1280, 720);
            for (int i = 0; i < 4; i++) {
                trackedCorners.add(new Point());
            }
            setupBackgroundThread();
            setupRotationSensor();
            isstart = true;
            startArbiTracker(false);
        }
    }

    /**
     * Undoes start: stops the arbitrary tracker, removes the sensor listener, ends the background
     * thread and lets the shared instance, with its context, go.
     */
    public void stop() {
        if (isstart) {
            stopArbiTracker();
            teardownRotationSensor();
            teardownBackgroundThread();
            trackedCorners.clear();
            isstart = false;
            mCameraFragment = null;
        }
    }


    /**
     * Starts a background handler thread
     */
    private void setupBackgroundThread() {
        mBackgroundThread = new HandlerThread("BackgroundCameraThread");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * Setup for the sensor for detecting rotation
     */
    private void setupRotationSensor() {

        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // 30000 is the sampling period in microseconds, about 33 events per second.
        mSensorManager.registerListener(this, mSensor, 30000);
    }

    /*
     * Teardown methods
     */

    /**
     * Quit and join the background thread
     */
    private void teardownBackgroundThread() {

        // The fields are cleared only if join completes; after an interrupt they keep the old
        // thread.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Teardown for sensor
     */
    private void teardownRotationSensor() {
        // Removes this listener from every sensor it was registered on.
        mSensorManager.unregisterListener(this);
        mSensorManager = null;
        mSensor = null;
    }


    /*
     * Sensor Event Handling
     */

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            float[] rotationMatrix = new float[16];
            // A fresh array is published on each event, so a reader holding the previous reference
            // keeps a complete older matrix.
            temp2 = new float[16];

            // Get a rotation matrix from the sensor event
            SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values);

            // Change the rotation matrix coordinate system for the device orientation
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_MINUS_X, temp2);

            // Convert this corrected rotation matrix to quaternion
            double w = Math.sqrt(temp2[0] + 1.0 + temp2[5] + temp2[10]) / 2.0;
            // Converts the remapped matrix to a quaternion. Indices 0, 5 and 10 are the diagonal
            // of the row-major 4x4. With the identity matrix, w = sqrt(4)/2 = 1, w4 = 4 and x = y
            // = z = 0. As the diagonal sum nears -1, w tends to 0 and the divisions blow up.
            double w4 = (4.0 * w);
            double x = (temp2[9] - temp2[6]) / w4;
            double y = (temp2[2] - temp2[8]) / w4;
            double z = (temp2[4] - temp2[1]) / w4;

            mRotationQuaternion[0] = (float) w;
            mRotationQuaternion[1] = (float) x;
            mRotationQuaternion[2] = (float) y;
            mRotationQuaternion[3] = (float) z;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /*
     * Frame processing
     */
    public float[] processTracking(byte[] bytes, int viewWidth, int viewHeight, TrackerState mTrackerState) {
        float[] trackingMatrix = null;

        // The parameter shadows the field, so the assignments below change only the local copy.
        if (mTrackerState != TrackerState.ARBITRACK) {
            trackingMatrix = processImageTrackerFrame(bytes, viewWidth, viewHeight, 1, 0, false);
            if (trackingMatrix != null) {
                mTrackerState = TrackerState.IMAGE_TRACKING;
            } else {
                mTrackerState = TrackerState.IMAGE_DETECTION;
            }
        } else if (mTrackerState == TrackerState.ARBITRACK) {
            // Invert a copy of the quaternion before passing it to the native arbitrack frame method
            float[] q = mRotationQuaternion.clone();
            float magSq = q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3];
            // The copy is inverted as conjugate over squared length. A unit quaternion
            // (0.6, 0.8, 0, 0) has magSq 1 and becomes (0.6, -0.8, 0, 0). getSenser keeps
            // returning the sensor values. An all-zero
            // quaternion, as before the first event, is passed on unchanged.
            if (magSq > 0.0f) {
                float invMag = 1.0f / magSq;
                q[0] *= invMag;
                q[1] *= -invMag;
                q[2] *= -invMag;
                q[3] *= -invMag;
            }
            trackingMatrix = processArbiTrackerFrame3D(bytes, q, viewWidth, viewHeight, 1, 0, false);
        }

        return trackingMatrix;
    }

    public float[] getSenser() {
        return mRotationQuaternion;
    }


    /*
     * Image tracker
     */
    public void addTrackable(int resoureID, String name) {
        Bitmap bmp = BitmapFactory.decodeResource(this.mContext.getResources(), resoureID);
        // A native rejection surfaces as an unchecked exception.
        if (!addTrackableToImageTracker(bmp, name)) {
            throw new RuntimeException("Trackable could not be added to image tracker.");
        }
    }

    /*
     * Native methods
     */
    private native void initialiseImageTracker(String apiKey, int frameWidth, int frameHeight);

    private native boolean addTrackableToImageTracker(Bitmap bmp, String name);

    private native float[] processImageTrackerFrame(byte[] frame, int frameWidth, int frameHeight, int width, int height, boolean portrait);

    private native float[] processArbiTrackerFrame(byte[] frame, float[] quaternion, int frameWidth, int frameHeight, int width, int height, boolean portrait);

    private native float[] processArbiTrackerFrame3D(byte[] frame, float[] quaternion, int frameWidth, int frameHeight, int width, int height, boolean portrait);

    private native void initialiseArbiTracker(String apiKey, int frameWidth, int frameHeight);

    private native void startArbiTracker(boolean continuousLocalization);

    private native void stopArbiTracker();

    private String getAPIKey() {
        String key = "YOUR_CYRERIX_API_KEY";
        return key;
    }
}
