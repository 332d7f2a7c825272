/*
 * Java side of a native plugin: loads two native libraries, exposes native setters for render and
 * app settings, and offers static callbacks that relay a string key to one registered listener of
 * each kind. The singleton sends its default GIF frame rate and size to native code when first
 * created. A listener must be registered before its callbacks fire, since the callbacks
 * dereference it without a check.
 */
package com.telmetia.boomoji.unity;

import android.util.Log;

public class unitysticker {
    static {
        // Runs once at class load, before any native method here can be called; if either library
        // cannot be loaded, loading the class throws.
        System.loadLibrary("VisageVision");
        System.loadLibrary("BooMojiUnityPlugin");
    }

    private static unitysticker munitysticker = null;
    private static int indexLens = 0;
    /**
     * Defaults of 24 frames per second and 300 by 300, sent by the constructor as the decimal
     * strings "24" and "300".
     */
    private int framerate = 24;
    private int framewidth = 300;
    private int frameheiht = 300;

    private unitysticker() {
        SetCurrentGifFrameRate(String.valueOf(framerate));
        SetCurrentGifFrameWidth(String.valueOf(framewidth));
        SetCurrentGifFrameHeight(String.valueOf(frameheiht));
    }

    /**
     * Lazily creates the single instance; the first call triggers the native default setters.
     */
    public static unitysticker getInstance() {
        if (munitysticker == null) {
            munitysticker = new unitysticker();
        }
        return munitysticker;
    }

    /**
     * Static holders set through addChangeListener; only the most recent listener of each type is
     * kept.
     */
    private static IunitystickerChangedListener mIunitystickerChangedListener = null;
    private static IunityPhotoBoothChangedListener mIunityPhotoBoothChangedListener = null;
    public static void unityReloadData(String key) {
        Log.e("unityReloadData", "unityReloadData:" + key);
        mIunitystickerChangedListener.unityReloadData(key);
    }

    public static void margeGifFromNativeReceived(String key) {
        Log.e("margeGifFromNativeReceived", "margeGifFromNativeReceived:" + key);
        mIunitystickerChangedListener.margeGifFromNativeReceived(key);
    }

    public static void margeGifFromNativeError(String key) {
        Log.e("margeGifFromNativeError", "margeGifFromNativeError:" + key);
        mIunitystickerChangedListener.margeGifFromNativeError(key);
    }

    public static void margeDoubleGifFromNativeReceived(String key) {
        mIunitystickerChangedListener.margeDoubleGifFromNativeReceived(key);
    }

    public static void unityRenderResult(String result, String renderType) {
        Log.e("unityRenderResult", "unityRenderResult:" + result + "renderType:" + renderType);
        mIunityPhotoBoothChangedListener.unityRenderResult(result, renderType);
    }

    public interface IunityPhotoBoothChangedListener{
        void unityRenderResult(String result, String renderType);
    }
    public interface IunitystickerChangedListener {
        void unityReloadData(String key);

        void margeGifFromNativeReceived(String key);

        void margeGifFromNativeError(String key);

        void margeDoubleGifFromNativeReceived(String key);
    }

    /**
     * Each native setter takes its value as a string, so numeric settings such as frame rate are
     * converted by the caller first.
     */
    public native void SetCurrentRenderGifSaveFolder(String path);

    public native void SetAppCurrentVersion(String path);

    public native void SetCurrentGifFrameRate(String rate);

    public native void SetCurrentGifFrameWidth(String width);

    public native void SetCurrentGifFrameHeight(String height);

    public native void SetCurrentGifBundlePath(String path);

    public native void SetCurrentFeatureSaveBundleFolder(String folder);

    public native void SetCurrentDoubleLensBundlePath(String path);

    public native void SetDid(String folder);

    public native void SetWaterMaskStatus(String folder);

    public native void SetBaseUrl(String folder);

    public native void setUserCount(String count);

    public native void SetCurrentUserInfoFolder(String folder);

    public native void setThemeStatus(String s);

    public native void setHomeActionPath(String folder);

    public native void setAnimationPlayStatus(String folder);

    public native void SetPhotoBoothOtherJson(String folder);

    public native void SetBooStatus(String folder);

    public native void SetFilmPath(String folder);
    /**
     * Assigns the static field through this, so the listener is global rather than per instance.
     */
    public void addChangeListener(unitysticker.IunitystickerChangedListener mIunitystickerChangedListener) {
        this.mIunitystickerChangedListener = mIunitystickerChangedListener;
    }
    public void addChangeListener(unitysticker.IunityPhotoBoothChangedListener listener) {
        this.mIunityPhotoBoothChangedListener = listener;
    }
}
