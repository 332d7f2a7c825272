/*
 * Wraps one MyUnityPlayer for the app: it drives Unity by sending named messages to game objects,
 * forwards configuration strings to the native unitysticker singleton, and relays unitysticker
 * callbacks to two listeners kept in static fields. Each constructor records itself in a static
 * reference and registers adapter listeners with unitysticker, replacing any adapters set before.
 * A caller adds the player view to a layout, then calls setStartUnity so the player is focused and
 * resumed two seconds later. Class listeners may be registered before or after construction,
 * because the adapters read the static fields at call time.
 */
package com.telmetia.boomoji.unity;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.FrameLayout;

import com.telmetia.boomoji.util.generalutils.LogUtil;

public class unityclass {
    /**
     * Last constructed instance, returned by getMunityclass; null until a constructor runs.
     */
    private static unityclass munityclass = null;
    /**
     * Message code posted by setStartUnity; the handler compares msg.what against the literal 0,
     * which equals it.
     */
    private static final int START_UNITY = 0;
    private MyUnityPlayer mUnityPlayer = null;

    public static unityclass getMunityclass() {
        return munityclass;
    }

    /**
     * Static, so one listener of each kind is shared by all instances, and each addChangeListener
     * call replaces the previous one.
     */
    private static IunityclassChangedListener mIunityclassChangedListener;
    private static IunityclassPhotoBoothChangedListener mIunityclassPhotoBoothChangedListener;
    /**
     * Creates its own player from the wrapper, while the other constructor takes an existing one.
     * Calling getInstance first creates the singleton, which pushes its default frame rate and
     * size to native code.
     */
    public unityclass (ContextWrapper contextWrapper){
        unitysticker.getInstance();
        mUnityPlayer = new MyUnityPlayer(contextWrapper);
        munityclass = this;
        unitysticker.getInstance().addChangeListener(new unitysticker.IunitystickerChangedListener() {
            @Override
            public void unityReloadData(String path) {
                if(mIunityclassChangedListener != null ){
                    Log.e("path","unitytest path111:"+path);
                      mIunityclassChangedListener.unityReloadData(path);
                }
            }

            @Override
            public void margeGifFromNativeReceived(String path) {
                if (mIunityclassChangedListener != null) {
                    Log.e("margeGifFromNativeReceived", "margeGifFromNativeReceived:" + path);
                    mIunityclassChangedListener.margeGifFromNativeReceived(path);
                }
            }

            @Override
            public void margeGifFromNativeError(String path) {
                if (mIunityclassChangedListener != null) {
                    Log.e("margeGifFromNativeError", "margeGifFromNativeError:" + path);
                    mIunityclassChangedListener.margeGifFromNativeError(path);
                }
            }

            // The class listener interface has no double-GIF callback, so double results reach it
            // through margeGifFromNativeReceived with the same path.
            @Override
            public void margeDoubleGifFromNativeReceived(String path) {
                if (mIunityclassChangedListener != null) {
                    Log.e("margeDoubleGifFromNativeReceived", "margeDoubleGifFromNativeReceived:" + path);
                    mIunityclassChangedListener.margeGifFromNativeReceived(path);
                }
            }
        });

        // Unlike the sticker adapter, this one calls the photo booth listener without a null
        // check, so one must be registered before a render result arrives.
        unitysticker.getInstance().addChangeListener(new unitysticker.IunityPhotoBoothChangedListener() {
            @Override
            public void unityRenderResult(String path, String s) {
              mIunityclassPhotoBoothChangedListener.unityRenderResult(path, s);
            }
        });
    }
    /**
     * Same adapter registration as the other constructor, but around a supplied player; its
     * GIF-received callback also logs the current listener reference before the null check.
     */
    public unityclass (Context context, MyUnityPlayer mUnityPlayer){
        unitysticker.getInstance();
        this.mUnityPlayer = mUnityPlayer;
        munityclass = this;
        unitysticker.getInstance().addChangeListener(new unitysticker.IunitystickerChangedListener() {
            @Override
            public void unityReloadData(String path) {
                if(mIunityclassChangedListener != null ){
                    Log.e("path","unitytest path111:"+path);
                    mIunityclassChangedListener.unityReloadData(path);
                }
            }

            @Override
            public void margeGifFromNativeReceived(String path) {
                Log.e("margeGifFromNativeReceived", "margeGifFromNativeReceived:" + mIunityclassChangedListener);
                if (mIunityclassChangedListener != null) {
                    Log.e("margeGifFromNativeReceived", "margeGifFromNativeReceived:" + path);
                    mIunityclassChangedListener.margeGifFromNativeReceived(path);
                }
            }

            @Override
            public void margeGifFromNativeError(String path) {
                if (mIunityclassChangedListener != null) {
                    Log.e("margeGifFromNativeError", "margeGifFromNativeError:" + path);
                    mIunityclassChangedListener.margeGifFromNativeError(path);
                }
            }

            @Override
            public void margeDoubleGifFromNativeReceived(String path) {
                if (mIunityclassChangedListener != null) {
                    Log.e("margeDoubleGifFromNativeReceived", "margeDoubleGifFromNativeReceived:" + path);
                    mIunityclassChangedListener.margeGifFromNativeReceived(path);
                }
            }
        });

        unitysticker.getInstance().addChangeListener(new unitysticker.IunityPhotoBoothChangedListener() {
            @Override
            public void unityRenderResult(String path, String s) {
                mIunityclassPhotoBoothChangedListener.unityRenderResult(path, s);
            }
        });
    }

    public interface IunityclassChangedListener {
        void unityReloadData(String path);

        void margeGifFromNativeReceived(String path);

        void margeGifFromNativeError(String path);
    }
    public interface IunityclassPhotoBoothChangedListener{
        void unityRenderResult(String path, String s);
    }
    /**
     * The player is set in the constructor, so construction must come before adding its view to a
     * layout.
     */
    public void addView(FrameLayout frameLayout) {
        frameLayout.addView(mUnityPlayer);
    }
    /**
     * Bound to the main looper so the focus and resume calls run on the UI thread whatever thread
     * called setStartUnity.
     */
    private Handler loveMessageHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // Focus is signalled before resume and the view requests input focus last; other
            // message codes are ignored.
            if (msg.what == 0) {
                mUnityPlayer.windowFocusChanged(true);
                mUnityPlayer.resume();
                mUnityPlayer.requestFocus();
            }
        }
    };
    /**
     * Posts START_UNITY with a 2000 ms delay; calling it twice queues two focus-and-resume runs.
     */
    public void setStartUnity() {
        loveMessageHandler.sendEmptyMessageDelayed(START_UNITY, 2000);
    }

    public MyUnityPlayer getUnityView() {
        return mUnityPlayer;
    }

    /**
     * Each command below calls UnitySendMessage with a game object, a method and an argument.
     * StickerRender commands pass an empty argument, while the "Top bar" double variants pass the
     * caller's id.
     */
    public void setbundlepath() {
        mUnityPlayer.UnitySendMessage("StickerRender", "MargeGifFromNative", "");
    }

    public void setpngbundlepath() {
        mUnityPlayer.UnitySendMessage("StickerRender", "MargePngFromNative", "");
    }

    public void setbundlepngpath() {
        mUnityPlayer.UnitySendMessage("StickerRender", "creatAnimationPng", "");
    }

    public void setdoublebundlepath(String id) {
        mUnityPlayer.UnitySendMessage("Top bar", "MargeDoubleGifFromNative", id);
    }

    public void setvideobundlepath() {
        mUnityPlayer.UnitySendMessage("StickerRender", "Marge1_1MP4FromNative", "");
    }

    public void setlowgifbundlepath() {
        mUnityPlayer.UnitySendMessage("StickerRender", "Marge1_1GIFFromNative", "");
    }

    public void StopIconRender(){
        mUnityPlayer.UnitySendMessage("home", "StopIconRender", "");
    }

    public void setlowdoublegifbundlepath(String id) {
        mUnityPlayer.UnitySendMessage("Top bar", "MargeDouble1_1GIFFromNative", id);
    }

    public void setvideo16bundlepath() {
        mUnityPlayer.UnitySendMessage("StickerRender", "Marge16_9MP4FromNative", "");
    }

    public void setdoublevideobundlepath(String id) {
        mUnityPlayer.UnitySendMessage("Top bar", "MargeDouble1_1MP4FromNative", id);
    }

    public void setdoublevideo16bundlepath(String id) {
        mUnityPlayer.UnitySendMessage("Top bar", "MargeDouble16_9MP4FromNative", id);
    }

    /**
     * stopvideorecorder and stopRecordingGif send the same StickerRender StopRecording message;
     * the double variant sends it to "Top bar" instead.
     */
    public void stopvideorecorder() {
        mUnityPlayer.UnitySendMessage("StickerRender", "StopRecording", "");
    }

    public void stopdoublevideorecorder() {
        mUnityPlayer.UnitySendMessage("Top bar", "StopRecording", "");
    }

    public void stopRecordingGif() {
        mUnityPlayer.UnitySendMessage("StickerRender", "StopRecording", "");
    }

    public void stopRenderPhotoBooth(){
        LogUtil.d("停止渲染photobooth====unity");
        mUnityPlayer.UnitySendMessage("PhotoBoothRender", "StopPhotoBoothTextueRender", "");
    }

    /**
     * Scene loads go through the "home" object's LoadScene with the scene name as argument, and
     * the player is resumed right after sending.
     */
    public void SetVrFilm(){
        Log.e("vrfilm","start loadscene film");
        mUnityPlayer.UnitySendMessage("home","LoadScene","Film");
        mUnityPlayer.resume();
    }
    public void startRecordVrFilm(){
        Log.e("vrfilm","startRecordVrFilm");
        mUnityPlayer.UnitySendMessage("FilmComponent","startRecordVrFilm","");
        mUnityPlayer.resume();
    }
    /**
     * Passes the caller's string to FilmComponent.StopFilm unchanged; unlike the start and clear
     * calls it does not resume the player.
     */
    public void StopFilm(String s){
        Log.e("vrfilm","stopRecordVrFilm"+s);
        mUnityPlayer.UnitySendMessage("FilmComponent","StopFilm",s);
    }
    public void clearVrfilm(){
        Log.e("vrfilm","clearVrFilm");
        mUnityPlayer.UnitySendMessage("FilmComponent","Clear","");
        mUnityPlayer.resume();
    }
    public void stopRecordVrFilm(){
        Log.e("vrfilm","stopRecordVrFilm");
        mUnityPlayer.UnitySendMessage("FilmComponent","stopRecordVrFilm","");
    }

    public void SetPhotoBooth(){
        Log.e("PhotoBooth","start loadscene PhotoBooth");
        mUnityPlayer.UnitySendMessage("home","LoadScene","PhotoBooth");
        mUnityPlayer.resume();
    }

    /**
     * The string goes to PhotoBoothRender.NativeRenderTextue as is; a result comes back through
     * unitysticker.unityRenderResult to the photo booth listener.
     */
    public void setRenderPhotoBooth(String s){
        Log.e("PhotoBooth","start ==start PhotoBooth");
        mUnityPlayer.UnitySendMessage("PhotoBoothRender","NativeRenderTextue",s);
    }

    /**
     * These setters pass their strings straight to native methods on the unitysticker singleton,
     * so the values are held on the native side, not in this class.
     */
    public void SetCurrentRenderGifSaveFolder(String folder) {
        unitysticker.getInstance().SetCurrentRenderGifSaveFolder(folder);
    }

    public void SetCurrentGifBundlePath(String path) {
        unitysticker.getInstance().SetCurrentGifBundlePath(path);
    }

    public void SetCurrentGifFrameRate(String rate) {
        unitysticker.getInstance().SetCurrentGifFrameRate(rate);
    }

    public void SetCurrentGifFrameWidth(String width) {
        unitysticker.getInstance().SetCurrentGifFrameWidth(width);
    }

    public void SetCurrentGifFrameHeight(String height) {
        unitysticker.getInstance().SetCurrentGifFrameHeight(height);
    }
    public void SetCurrentFeatureSaveBundleFolder(String s) {
        Log.e("unityclass", "SetCurrentGifBundlePath: "+ s );
        unitysticker.getInstance().SetCurrentFeatureSaveBundleFolder(s);
    }
    public void SetCurrentUserInfoFolder(String s) {
        Log.e("unityclass", "SetCurrentUserInfoFolder: " + s);
        unitysticker.getInstance().SetCurrentUserInfoFolder(s);
    }
    public void SetBaseUrl(String s) {
        Log.e("unityclass", "SetBaseUrl: " + s);
        unitysticker.getInstance().SetBaseUrl(s);
    }
    public void SetBooStatus(String s) {
        Log.e("unityclass", "SetBooStatus: " + s);
        unitysticker.getInstance().SetBooStatus(s);
    }




    //unity底层重新开始执行
    public void Resume(){
        mUnityPlayer.resume();
    }

    /**
     * Writes the static field through this, so the listener applies to every instance and
     * overwrites any earlier one.
     */
    public void addChangeListener(IunityclassChangedListener mIunityclassChangedListener) {
        this.mIunityclassChangedListener = mIunityclassChangedListener;
    }
    public void addChangeListener(IunityclassPhotoBoothChangedListener listener) {
        this.mIunityclassPhotoBoothChangedListener = listener;
    }

}
