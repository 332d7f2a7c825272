/*
 * Prepares a sticker bundle the same way as the GIF helper (download, unzip, status 1 and 2 stored
 * through the provider delegate), but asks the Unity bridge to record video. The four entry points
 * differ only in which bridge start method they call: plain, 16, double and double 16. The double
 * ones pass the "friendjson" string from local data. Each first stops any running single or double
 * recorder, points the bridge at the bundle and one shared save folder, and registers a callback.
 * The callback forwards every path the bridge reports to the static done-listener, without
 * filtering.
 */
package com.telmetia.boomoji.sticker.tools;

import android.util.Log;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.io.File;
import java.io.IOException;

public class GifVideoMakeHelper {
    /**
     * Static and shared by the class; replaced on each addChangeListener call, and null means
     * reported paths are only logged.
     */
    private static IvideoMakeDoneListener ivideoMakeDoneListener = null;
    private static final StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();

    public static GifVideoMakeHelper instance = new GifVideoMakeHelper();
    private String PATH = "";
    /**
     * One save folder for all recordings, not one per sticker as for GIF frames.
     */
    private String GifVideoSAVEPATH = "";

    private final static String TAG = "FcmToken";

    private GifVideoMakeHelper() {
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerBundlePath();
        GifVideoSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerVideoPath();
    }

    public synchronized static GifVideoMakeHelper getInstance() {
        return instance;
    }

    /**
     * Returns after starting the recording; the result arrives later through the bridge callback.
     * Does nothing when no bridge object exists.
     */
    public void makeVideo(StickerModel mStickerModel) {
        LogUtil.e("share gifBundlePath:" + mStickerModel.getLocalZipPath());
        unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            // Both recorder kinds are stopped, so a recording still running does not overlap the
            // new one.
            stopVideoRecorder();
            stopDoubleVideoRecorder();
            // downloadSticker sets the zip path only when download and unzip both succeed, so the
            // second check decides whether to go on.
            if (mStickerModel.getLocalZipPath() == null) {
                downloadSticker(mStickerModel);
                if (mStickerModel.getLocalZipPath() == null) {
                    return;
                }
            }
            // new File(null) throws NullPointerException, so the method returns above when the
            // download leaves no zip path.
            File file = new File(mStickerModel.getLocalZipPath());
            // The recorded zip folder is gone, so the sticker is fetched again; file keeps the old
            // path.
            if (!file.exists()) {
                downloadSticker(mStickerModel);
            }
            // Read again after the possible re-download, which may have stored a new zip path.
            String gifBundlePath = mStickerModel.getLocalZipPath();
            munityclass.SetCurrentGifBundlePath(gifBundlePath);
            String VideoSavePath = GifVideoSAVEPATH;
            munityclass.SetCurrentRenderGifSaveFolder(VideoSavePath);
            // No path check here: any path the bridge reports goes to the listener.
            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                @Override
                public void unityReloadData(String path) {
                    LogUtil.d("==boomoji== videosticker  unity序列帧生成完成 " + path);
                    if (ivideoMakeDoneListener != null) {
                        Log.e("path", "unitytest path111:" + path + "threadName:" + Thread.currentThread().getName());
                        ivideoMakeDoneListener.unityGifVideoRecorderDone(path);
                    }
                }

                @Override
                public void margeGifFromNativeReceived(String message) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeReceived " + message);
                }

                @Override
                public void margeGifFromNativeError(String msg) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeError: " + msg);

                }
            });
            // Called after the bundle path, save folder and listener are set; make16Video and the
            // double variants register their listener after the start call.
            munityclass.setvideobundlepath();
            LogUtil.d("==boomoji== videosticker   传递给unity序列帧 " + gifBundlePath + "--name:" + VideoSavePath + "--threadName:" + Thread.currentThread().getName());
        }
    }

    /**
     * Same steps as makeVideo, but recording starts through setvideo16bundlepath(), before the
     * listener is added.
     */
    public void make16Video(StickerModel mStickerModel) {
        unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            stopVideoRecorder();
            stopDoubleVideoRecorder();
            // Returns early if the download leaves no zip path, since new File(null) would throw.
            if (mStickerModel.getLocalZipPath() == null) {
                downloadSticker(mStickerModel);
                if (mStickerModel.getLocalZipPath() == null) {
                    return;
                }
            }
            File file = new File(mStickerModel.getLocalZipPath());
            if (!file.exists()) {
                downloadSticker(mStickerModel);
            }
            String gifBundlePath = mStickerModel.getLocalZipPath();
            munityclass.SetCurrentGifBundlePath(gifBundlePath);
            String VideoSavePath = GifVideoSAVEPATH;
            munityclass.SetCurrentRenderGifSaveFolder(VideoSavePath);
            munityclass.setvideo16bundlepath();
            LogUtil.d("==boomoji== videosticker   传递给unity序列帧 " + gifBundlePath + " name:" + VideoSavePath + "threadName:" + Thread.currentThread().getName());
            // Registered after the start call, with the same unfiltered forwarding as makeVideo.
            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {

                @Override
                public void unityReloadData(String path) {
                    LogUtil.d("==boomoji== videosticker  unity序列帧生成完成 " + path + "threadName:" + Thread.currentThread().getName());
                    if (ivideoMakeDoneListener != null) {
                        Log.e("path", "unitytest path111:" + path);
                        ivideoMakeDoneListener.unityGifVideoRecorderDone(path);
                    }
                }

                @Override
                public void margeGifFromNativeReceived(String message) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeReceived " + message);
                }

                @Override
                public void margeGifFromNativeError(String msg) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeError: " + msg);

                }
            });

        }
    }

    /**
     * Same steps as makeVideo, but recording starts through setdoublevideobundlepath() with the
     * "friendjson" local-data string, before the listener is added.
     */
    public void makeDoubleVideo(StickerModel mStickerModel) {
        unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            stopVideoRecorder();
            stopDoubleVideoRecorder();
            if (mStickerModel.getLocalZipPath() == null) {
                downloadSticker(mStickerModel);
                if (mStickerModel.getLocalZipPath() == null) {
                    return;
                }
            }
            File file = new File(mStickerModel.getLocalZipPath());
            if (!file.exists()) {
                downloadSticker(mStickerModel);
            }
            String gifBundlePath = mStickerModel.getLocalZipPath();
            munityclass.SetCurrentGifBundlePath(gifBundlePath);
            String VideoSavePath = GifVideoSAVEPATH;
            munityclass.SetCurrentRenderGifSaveFolder(VideoSavePath);
            // The string is read from local data at call time and passed as is.
            munityclass.setdoublevideobundlepath(BooMojiApplication.getLocalData().getString("friendjson"));
            LogUtil.d("==boomoji== videosticker   传递给unity序列帧 " + gifBundlePath + " name:" + VideoSavePath);
            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                @Override
                public void unityReloadData(String path) {
                    LogUtil.d("==boomoji== videosticker  unity序列帧生成完成 " + path);
                    if (ivideoMakeDoneListener != null) {
                        Log.e("path", "unitytest path111:" + path);
                        ivideoMakeDoneListener.unityGifVideoRecorderDone(path);
                    }
                }

                @Override
                public void margeGifFromNativeReceived(String message) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeReceived " + message);
                }

                @Override
                public void margeGifFromNativeError(String msg) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeError: " + msg);

                }
            });

        }
    }

    /**
     * Like makeDoubleVideo, but recording starts through setdoublevideo16bundlepath().
     */
    public void makeDouble16Video(StickerModel mStickerModel) {
        unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            stopVideoRecorder();
            stopDoubleVideoRecorder();
            if (mStickerModel.getLocalZipPath() == null) {
                downloadSticker(mStickerModel);
                if (mStickerModel.getLocalZipPath() == null) {
                    return;
                }
            }
            File file = new File(mStickerModel.getLocalZipPath());
            if (!file.exists()) {
                downloadSticker(mStickerModel);
            }
            String gifBundlePath = mStickerModel.getLocalZipPath();
            munityclass.SetCurrentGifBundlePath(gifBundlePath);
            String VideoSavePath = GifVideoSAVEPATH;
            munityclass.SetCurrentRenderGifSaveFolder(VideoSavePath);
            // Uses the same "friendjson" local-data string as makeDoubleVideo.
            munityclass.setdoublevideo16bundlepath(BooMojiApplication.getLocalData().getString("friendjson"));
            LogUtil.d("==boomoji== videosticker   传递给unity序列帧 " + gifBundlePath + " name:" + VideoSavePath);
            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                @Override
                public void unityReloadData(String path) {
                    LogUtil.d("==boomoji== videosticker  unity序列帧生成完成 " + path);
                    if (ivideoMakeDoneListener != null) {
                        Log.e("path", "unitytest path111:" + path);
                        ivideoMakeDoneListener.unityGifVideoRecorderDone(path);
                    }
                }

                @Override
                public void margeGifFromNativeReceived(String message) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeReceived " + message);
                }

                @Override
                public void margeGifFromNativeError(String msg) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeError: " + msg);

                }
            });

        }
    }


    /**
     * No-op when no bridge object exists; also called at the start of each make method.
     */
    public void stopVideoRecorder() {
        unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            munityclass.stopvideorecorder();
        }
    }

    /**
     * No-op when no bridge object exists; paired with stopVideoRecorder before every new
     * recording.
     */
    public void stopDoubleVideoRecorder() {
        unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            munityclass.stopdoublevideorecorder();
        }
    }

    /**
     * Writes the static field, so one listener serves all four make methods.
     */
    public void addChangeListener(IvideoMakeDoneListener ivideoMakeDoneListener) {
        this.ivideoMakeDoneListener = ivideoMakeDoneListener;
    }

    /**
     * Downloads to PATH + "/download/"; on success stores status 1 and the local path, then
     * unzips. Returns the path, or null with the model unchanged.
     */
    private String downloadSticker(StickerModel stickerModel) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();
        LogUtil.d("==boomoji== sticker  " + stickerModel.getDownloadUrl() + " 开始下载");
        String downloadPath = downloadUtil.download(stickerModel.getDownloadUrl(), PATH + "/download/", stickerModel.getSize());
        if (downloadPath != null) {
            stickerModel.setStatus(1);
            stickerModel.setLocalPath(downloadPath);
            stickerProviderDelegate.updateSticker(BooMojiApplication.getAppContext(), stickerModel);
            LogUtil.d("==boomoji== sticker  下载完成 " + downloadPath);
            unzipSticker(stickerModel);
        }
        return downloadPath;
    }

    /**
     * Extracts into PATH + "/unzip/" and stores the zip path with status 2. When the archive is
     * missing, it downloads again and returns null, even if the nested call set the zip path.
     */
    private String unzipSticker(StickerModel stickerModel) {
        String unzipPath = PATH + "/unzip/";
        String path = null;
        try {
            LogUtil.d("==boomoji== sticker  开始解压缩");
            String localPath = stickerModel.getLocalPath();
            if (localPath == null) {
                downloadSticker(stickerModel);
                return null;
            } else {
                File file = new File(localPath);
                if (!file.exists()) {
                    downloadSticker(stickerModel);
                    return null;
                }
            }
            path = StickerHelper.unzipFile(stickerModel.getLocalPath(), unzipPath);
            stickerModel.setLocalZipPath(path);
            stickerModel.setStatus(2);
            stickerProviderDelegate.updateSticker(BooMojiApplication.getAppContext(), stickerModel);
            LogUtil.d("==boomoji== sticker   解压缩完成 " + path);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return path;
    }


    /**
     * Receives every path the bridge reports for a recording, on whatever thread the bridge calls
     * back on.
     */
    public interface IvideoMakeDoneListener {
        public void unityGifVideoRecorderDone(String savepath);
    }
}
