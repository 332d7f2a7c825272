/*
 * Forwards callback events, which arrive as static method calls carrying strings, to app listeners
 * held in four static slots, one per listener interface. The add*Listener methods fill those
 * slots, so a listener must be registered before its events arrive, because several dispatch
 * methods call the main listener with no null check. Two events, back and unityReloadData, are not
 * called directly. They are posted as message codes 0 and 3 to a static Handler and run later on
 * that Handler's thread. The three native setters pass a scene name, a recording path and a
 * character offset down to native code.
 */
package com.telmetia.boomoji.unity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class BooMojiUnityPlus {
    private final static String TAG = "BooMojiUnityPlus";
	    /**
	     * Created lazily by getInstance. The constructor stays public, so other instances can
	     * exist, but every listener slot is static, so all instances share the same listeners.
	     */
	    private static BooMojiUnityPlus mUnityPlus = null;
    /**
     * Main listener slot. toast, setUpComplete, UnityGifMainfest and others call it without a null
     * check and throw NullPointerException if addChangeListener has not run yet.
     */
    private static BooMojiUnityPlus.IunityPlusChangedListener mIunityPlusChangedListener = null;
    private static IunityPlusVrChangedListener mIunityPlusVrChangedListener = null;
    private static IunityPhotoBoothChangedListener mIunityPhotoBoothChangedListener = null;
    private static IunityVrFlimChangedListener mIunityVrFlimChangedListener = null;

    // 加载动态库
    static {
        // Runs once at class initialization, so both libraries are loaded before getInstance or
        // any native method can be reached through this class.
        System.loadLibrary("VisageVision");
        System.loadLibrary("VisageAnalyser");
    }

    /// 单例
    public static BooMojiUnityPlus getInstance() {
        // Locking on the class object makes the check and the creation atomic, so concurrent first
        // calls still share one instance.
        synchronized (BooMojiUnityPlus.class) {
            if (mUnityPlus == null) {
                mUnityPlus = new BooMojiUnityPlus();
            }
            return mUnityPlus;
        }
    }

    public BooMojiUnityPlus() {
    }

	    /**
	     * The body comes from native code; setSenceName and setRecordVideoPath are plain Java
	     * wrappers around the first two declarations.
	     */
	    public native void SetCurrentInitSenceName(String mSenceName);
    public native void SetCurrentRecordVideoPath(String path);
    public native void SetProfileCharacterOffset(String offset);

    public void setSenceName(String mSense) {
        SetCurrentInitSenceName(mSense);
    }

    public void setRecordVideoPath(String path) {
        SetCurrentRecordVideoPath(path);
    }

	    /**
	     * Built during static initialization with the no-argument Handler constructor. It is
	     * therefore bound to the Looper of whichever thread first initializes this class, and that
	     * thread must have a Looper. Messages posted by back and unityReloadData run there rather
	     * than on the caller's thread.
	     */
	    private static Handler loveMessageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Only codes 0 and 3 are handled here; any other what value, such as the 4 sent by
            // unityFeatureInvariant, matches no case.
            switch (msg.what) {
                case 0: {
                    mIunityPlusChangedListener.back();
                    break;
                }
                case 3: {
                    mIunityPlusChangedListener.unityReloadData();
                    break;
                }
            }
        }
    };

    /**
     * The info argument is not used. Only an empty message with code 0 is queued, so the
     * listener's back() runs after this method has returned.
     */
    public static void back(String info) {
        Log.e(TAG, "back");
        loveMessageHandler.sendEmptyMessage(0);
    }


    public static void toast(String tip) {
        mIunityPlusChangedListener.unityToast(tip);
    }


    /**
     * Runs on the caller's thread, unlike back, and needs the main listener to be registered.
     */
    public static void setUpComplete(String path) {
        Log.e(TAG, "setUpComplete");
        mIunityPlusChangedListener.setUpComplete(path);
    }

    public static void loadSceneComplete(String path) {
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.loadSceneComplete(path);
        }
    }

    /**
     * Sends the same string to up to three listeners in a fixed order (main, VR film, then photo
     * booth) and skips any slot that is null.
     */
    public static void loadSceneAssetsComplete(String path) {
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.loadSceneAssetsComplete(path);
        }
        if (mIunityVrFlimChangedListener != null) {
            mIunityVrFlimChangedListener.loadSceneAssetsComplete(path);
        }
        if (mIunityPhotoBoothChangedListener != null) {
            mIunityPhotoBoothChangedListener.loadSceneAssetsComplete(path);
        }
    }

    public static void unityFeatureItemTapEvent(String json) {
        Log.e(TAG, "unityFeatureItemTapEvent");
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.unityFeatureItemTapEvent(json);
        }
    }

    public static void unityFeatureChangeEvent(String json) {
        Log.e(TAG, "unityFeatureChangeEvent");
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.unityFeatureChangeEvent(json);
        }
    }

    public static void unityNewPhotoSaveDone(String path) {
        Log.e(TAG, "unityFeatureChangeEvent");
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.unityNewPhotoSaveDone(path);
        }
    }

    public static void unityShowReviewPage(String path) {
        Log.e(TAG, "unityShowReviewPage");
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.unityShowReviewPage("");
        }
    }

    public static void unityLoadNewPhotoDone(boolean dn) {
        Log.e(TAG, "unityLoadNewPhotoDone");
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.unityLoadNewPhotoDone(dn);
        }
    }

    /**
     * Posts code 3, so listener.unityReloadData() later runs on the Handler's thread and receives
     * no path.
     */
    public static void unityReloadData(String path) {
        Log.e(TAG, "unityReloadData");
        loveMessageHandler.sendEmptyMessage(3);
    }

    public static void unityFeatureInvariant(String path) {
        Log.e(TAG, "setUpComplete");
        loveMessageHandler.sendEmptyMessage(4);
    }

    /**
     * Differs from unityReloadData above only by case: it calls UnityReloadDataWithPath directly,
     * on the calling thread, with the path.
     */
    public static void UnityReloadData(String path) {
        Log.i(TAG, path);
        mIunityPlusChangedListener.UnityReloadDataWithPath(path);

    }

    /**
     * This method and the ones down to saveVideo only write a log line or do nothing; none of them
     * notifies a listener.
     */
    public static void UnityAvatatPath(String path) {
        Log.i(TAG, path);

    }

    public static void ShareToMore(String path) {
        Log.i(TAG, path);

    }

    public static void showRecordButton(String path) {
        Log.i(TAG, "startRecordingVideo");
    }

    public static void pauseRecordingVideo(String path) {
        Log.i(TAG, "pauseRecordingVideo");
    }

    public static void resumRecordingVideo(String path) {
        Log.i(TAG, "resumRecordingVideo");
    }

    public static void stopRecordButton(String path) {
        Log.i(TAG, "endRecordingVideo");
    }

    public static void UnityGifCount(String count) {
    }

    public static void saveVideo(String videoPath) {

    }

    public static void switchFlashLight(String status) {
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.SwitchFlashLight(status);
        }
    }

    public static void unityMyHomePhotoSaveDone(String path) {
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.SwitchFlashLight(path);
        }
    }

    /**
     * Status updates go to both the main and the VR listener when both are set, main first;
     * UnityDownloadProcess below routes progress the same way.
     */
    public static void UnityDowndataStatus(String status) {
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.UnityDownStatus(status);
        }
        if (mIunityPlusVrChangedListener != null) {
            mIunityPlusVrChangedListener.UnityDownStatus(status);
        }
    }

    /**
     * This and the following four methods forward straight to the main listener without a null
     * check.
     */
    public static void UnityGifMainfest(String manifestfile) {
        mIunityPlusChangedListener.UnityGifMainfestJson(manifestfile);
    }

    public static void UnityTakePhotePath(String path) {
        mIunityPlusChangedListener.UnityTakePhotePaths(path);
    }

	    public static void UnityDownloadProcess(String urlPath) {
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.UnityDownloadingProcess(urlPath);
        }
        if (mIunityPlusVrChangedListener != null) {
            mIunityPlusVrChangedListener.UnityDownloadingProcess(urlPath);
        }
    }

    public static void UnityScenarioName(String path) {
        mIunityPlusChangedListener.UnityCurrentScenarioName(path);
    }

    public static void UnityDialogCallback(String callbackType) {
        mIunityPlusChangedListener.UnityDialogCallbackType(callbackType);
    }

    /**
     * key and value are passed through unchanged as two separate arguments.
     */
    public static void UnityCallbacFeatureIsChanged(String key, String value) {
        mIunityPlusChangedListener.UnityCallbacFeatureChanged(key, value);
    }

    /**
     * Main callback contract. Implementations receive most events; back and unityReloadData reach
     * them through the Handler, on its thread.
     */
    public interface IunityPlusChangedListener {
        void unityFeatureChangeEvent(String json);

        void unityFeatureItemLock(String json);

        void unityFeatureItemTapEvent(String json);

        void unityToast(String tip);

        void setUpComplete(String path);

        void loadSceneComplete(String path);

        void loadSceneAssetsComplete(String path);

        void unityReloadData();

        void unityNewPhotoSaveDone(String path);

        void unityLoadNewPhotoDone(boolean done);

        void unityShowReviewPage(String path);

        void back();

        void UnityReloadDataWithPath(String path);

        void UnityDownStatus(String path);

        void UnityGifMainfestJson(String path);

        void UnityTakePhotePaths(String path);

        void UnityDownloadingProcess(String path);

        void UnityCurrentScenarioName(String path);

        void SwitchFlashLight(String path);

        void UnityDialogCallbackType(String path);

        void UnityCallbacFeatureChanged(String key, String value);

        void UnityCallNativeAddPage(String path);

        void VrFilmRecordDoneCallback(String path);

        void unityCallNativeShowSubDialog(String path);

        void unityMyCharacterPhotoSaveDone(String filepath);
    }

    /// vr
    public interface IunityPlusVrChangedListener {
        void UnityDownloadingProcess(String url);

        void UnityDownStatus(String status);

    }

    /**
     * The film listener receives scene-asset completion, record-done and all-characters-loaded
     * events.
     */
    public interface IunityVrFlimChangedListener {
        void loadSceneAssetsComplete(String result);

        void VrFilmRecordDoneCallback(String result);

        void FilmAllCharaterLoadDoneCallback();
    }

    public interface IunityPhotoBoothChangedListener {
        void unityFeatureChangeEvent(String json);

        void unityFeatureItemTapEvent(String json);

        void unityCanNotAddSticker(String json);

        void unityStopPhotoBoothRenderSucces(String succask);

        void loadSceneAssetsComplete(String sceName);

        void unityCallNativeShowSubDialog(String json);

        void unityMyCharacterPhotoSaveDone(String filepath);

        void PhotoBoothSaveConfig(String result);
    }

    public static void unityCallNativeAddPage(String value) {
        mIunityPlusChangedListener.UnityCallNativeAddPage(value);
    }

    public static void unityFeatureItemLockToNative(String value) {
        mIunityPlusChangedListener.unityFeatureItemLock(value);
    }

    /// vr
    public static void VrFilmRecordDoneCallback(String videoPath) {
        // Notifies the film listener first, then the main listener, each only if it is registered.
        Log.e(TAG, "VrFilmRecordDoneCallback:" + videoPath);

        if (mIunityVrFlimChangedListener != null) {
            mIunityVrFlimChangedListener.VrFilmRecordDoneCallback(videoPath);
        }

        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.VrFilmRecordDoneCallback(videoPath);
        }
    }

    /*录制开始加载所有角色模型完成的回调通知*/
    public static void FilmAllCharaterLoadDoneCallback(String videoPath) {
        // Only the film listener is told. The string is logged but not passed on, because the
        // interface method takes no parameter.
        Log.e(TAG, "VrFilmRecordDoneCallback:" + videoPath);

        if (mIunityVrFlimChangedListener != null) {
            mIunityVrFlimChangedListener.FilmAllCharaterLoadDoneCallback();
        }
    }

    ///////////////photoBooth/////////////////////////////////////
    public static void PhotoBoothSaveConfig(String file) {
        Log.e(TAG, "PhotoBoothSaveConfig:" + file);
        if (mIunityPhotoBoothChangedListener != null) {
            mIunityPhotoBoothChangedListener.PhotoBoothSaveConfig(file);
        }
    }

    public static void unityCanNotAddSticker(String info) {
        Log.e(TAG, "unityCanNotAddSticker:");
        if (mIunityPhotoBoothChangedListener != null) {
            // The photo booth listener receives an empty string here, not info, and
            // unityStopPhotoBoothRenderSucces does the same.
            mIunityPhotoBoothChangedListener.unityCanNotAddSticker("");
        }
    }

    public static void unityStopPhotoBoothRenderSucces(String info) {
        if (mIunityPhotoBoothChangedListener != null) {
            mIunityPhotoBoothChangedListener.unityStopPhotoBoothRenderSucces("");
        }
    }

    public static void unityMyCharacterPhotoSaveDone(String filepath) {
        Log.e(TAG, "unityMyCharacterPhotoSaveDone" + filepath);
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.unityMyCharacterPhotoSaveDone(filepath);
        }
    }

    public static void unityCallNativeShowSubDialog(String paths) {
        Log.e(TAG, "unityCallNativeShowSubDialog");
        if (mIunityPlusChangedListener != null) {
            mIunityPlusChangedListener.unityCallNativeShowSubDialog(paths);
        }
    }

    public void addChangeListener(BooMojiUnityPlus.IunityPlusChangedListener converter) {
        // Replaces rather than adds: each slot holds one listener, so a second call overwrites the
        // first, and passing null unregisters it. The slot is static, so the change is seen
        // through every instance; the other three add methods work the same way.
        mIunityPlusChangedListener = converter;
    }

    public void addVrChangeListener(IunityPlusVrChangedListener converter) {
        mIunityPlusVrChangedListener = converter;
    }

    public void addVrFlimChangeListener(IunityVrFlimChangedListener converter) {
        mIunityVrFlimChangedListener = converter;
    }

    public void addPhotoBoothChangeListener(IunityPhotoBoothChangedListener converter) {
        mIunityPhotoBoothChangedListener = converter;
    }
}
