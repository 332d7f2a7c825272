/*
 * Has the Unity renderer record a video from a sticker bundle and passes the result path to a
 * single registered listener. makeVideo and make16Video each stop both Unity recorders and ensure
 * the bundle is downloaded and unpacked. They then point Unity at the shared video folder, start
 * the recorder variant they each use, and register a callback. Unlike the GIF helper, every path
 * Unity reports is forwarded unfiltered, and no database update or cleanup follows the render.
 * Download and unzip steps update the sticker's status and paths in the database.
 */
package com.telmetia.boomoji.sticker.newsticker.tools;

import android.util.Log;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.io.File;
import java.io.IOException;

public class GifStickerVideoMakeHelper {

    /**
     * Created eagerly when the class loads; getInstance hands back this one object.
     */
    public static GifStickerVideoMakeHelper instance = new GifStickerVideoMakeHelper();

    private static final String TAG = "FcmToken";

    /**
     * Root of the "/download/" and "/unzip/" folders; GifVideoSAVEPATH is the one output folder
     * shared by every recording.
     */
    private String PATH = "";
    private String GifVideoSAVEPATH = "";
    private static final StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();
    /**
     * Static, so one listener serves all calls; addChangeListener overwrites it.
     */
    private static IvideoMakeDoneListener ivideoMakeDoneListener = null;

    public static synchronized GifStickerVideoMakeHelper getInstance() {
        return instance;
    }

    private GifStickerVideoMakeHelper() {
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerBundlePath();
        GifVideoSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerVideoPath();
    }
    /**
     * Does nothing without the Unity bridge; the video path arrives later through unityReloadData.
     */
    public void makeVideo(StickerDbInfo stickerDbInfo){
        LogUtil.e("share gifBundlePath:" + stickerDbInfo.getLocalZipPath());
        final unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            // Both recorders are stopped first so a new render does not overlap one still running.
            stopVideoRecorder();
            stopDoubleVideoRecorder();
            // The download runs on the caller's thread and unzips on success; a path still null
            // afterwards aborts without a callback.
            if(stickerDbInfo.getLocalZipPath()==null){
                downloadSticker(stickerDbInfo);
                if(stickerDbInfo.getLocalZipPath()==null){
                    return;
                }
            }
            File file = new File(stickerDbInfo.getLocalZipPath());
            // An unpacked path missing on disk triggers a fresh download and unzip.
            if (!file.exists()){
                downloadSticker(stickerDbInfo);
            };
            String gifBundlePath = stickerDbInfo.getLocalZipPath();
            munityclass.SetCurrentGifBundlePath(gifBundlePath);
            // Unlike the GIF helper, no per-bundle subfolder is added; every render uses the same
            // folder.
            munityclass.SetCurrentRenderGifSaveFolder(GifVideoSAVEPATH);
            munityclass.setvideobundlepath();
            LogUtil.d("==boomoji== videosticker   传递给unity序列帧 " + gifBundlePath + "--name:" + GifVideoSAVEPATH+ "--threadName:"+ Thread.currentThread().getName());
            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                @Override
                public void unityReloadData(String path) {
                    LogUtil.d("==boomoji== videosticker  unity序列帧生成完成 " + path);
                    if(ivideoMakeDoneListener !=null){
                        Log.e("path", "unitytest path111: 视频路径"+ path + "threadName:"+ Thread.currentThread().getName());
                        ivideoMakeDoneListener.unityGifVideoRecorderDone(path);
                    }
                }

                @Override
                public void margeGifFromNativeReceived(String message) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeReceived " + message);
                }
                @Override
                public void margeGifFromNativeError(String message) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeError: " + message);
                }
            });
        }
    }
    /**
     * Same steps as makeVideo, but starts Unity through setvideo16bundlepath.
     */
    public void make16Video(StickerDbInfo stickerDbInfo){
        final unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            stopVideoRecorder();
            stopDoubleVideoRecorder();
            if(stickerDbInfo.getLocalZipPath()==null){
                downloadSticker(stickerDbInfo);
                if(stickerDbInfo.getLocalZipPath()==null){
                    return;
                }
            }
            File file = new File(stickerDbInfo.getLocalZipPath());
            if (!file.exists()){
                downloadSticker(stickerDbInfo);
            };
            String gifBundlePath = stickerDbInfo.getLocalZipPath();
            munityclass.SetCurrentGifBundlePath(gifBundlePath);
            munityclass.SetCurrentRenderGifSaveFolder(GifVideoSAVEPATH);
            munityclass.setvideo16bundlepath();
            // Logs the calling thread, as unityReloadData may report on a different one.
            LogUtil.d("==boomoji== videosticker   传递给unity序列帧 " + gifBundlePath + " name:" + GifVideoSAVEPATH+ "threadName:"+ Thread.currentThread().getName());
            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                @Override
                public void unityReloadData(String path) {
                    LogUtil.d("==boomoji== videosticker  unity序列帧生成完成 " + path +"threadName:"+ Thread.currentThread().getName() );
                    if(ivideoMakeDoneListener !=null){
                        Log.e("path", "unitytest path111:==视频路径" + path);
                        ivideoMakeDoneListener.unityGifVideoRecorderDone(path);
                    }
                }

                @Override
                public void margeGifFromNativeReceived(String message) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeReceived " + message);
                }
                @Override
                public void margeGifFromNativeError(String message) {
                    LogUtil.d("==boomoji== videosticker  margeGifFromNativeError: " + message);
                }
            });
        }
    }

    /**
     * Safe to call when the Unity bridge is absent; it then does nothing.
     */
    public void  stopVideoRecorder(){
        final unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            munityclass.stopvideorecorder();
        }
    }

    /**
     * Like stopVideoRecorder, but stops the recorder that stopdoublevideorecorder controls.
     */
    public void  stopDoubleVideoRecorder(){
        final unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            munityclass.stopdoublevideorecorder();
        }
    }



    /**
     * Replaces the shared static listener.
     */
    public void addChangeListener(IvideoMakeDoneListener mivideoMakeDoneListener) {
        ivideoMakeDoneListener = mivideoMakeDoneListener;
    }

    public interface IvideoMakeDoneListener {
        void unityGifVideoRecorderDone(String path);
    }

    /*下载zip 并且解压*/

    private String downloadSticker(StickerDbInfo stickerDbInfo) {
        // Downloads the zip into PATH + "/download/", records status 1 and the local path, then
        // unzips; returns null if the download fails.
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();
        LogUtil.d("==boomoji== sticker  " + stickerDbInfo.getDownload_url() + " 开始下载");
        String savePath = downloadUtil.download(stickerDbInfo.getDownload_url(), PATH + "/download/", stickerDbInfo.getSize());
        if (savePath != null) {
            stickerDbInfo.setStatus(1);
            stickerDbInfo.setLocalPath(savePath);
            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerDbInfo);
            LogUtil.d("==boomoji== sticker  下载完成 " + savePath);
            unzipSticker(stickerDbInfo);
        }
        return savePath;
    }


    /**
     * Unpacks into PATH + "/unzip/" and records the unpacked path with status 2.
     */
    private String unzipSticker(StickerDbInfo stickerDbInfo) {
        String unzipPath = PATH + "/unzip/";
        String localZipPath = null;
        try {
            LogUtil.d("==boomoji== sticker  开始解压缩");
            String localPath = stickerDbInfo.getLocalPath();
            // A missing zip starts a download, which unzips again on success, and this call
            // returns null either way.
            if (localPath == null) {
                downloadSticker(stickerDbInfo);
                return null;
            }
            File file = new File(localPath);
            if (!file.exists()) {
                downloadSticker(stickerDbInfo);
                return null;
            }
            localZipPath = StickerHelper.unzipFile(stickerDbInfo.getLocalPath(), unzipPath);
            stickerDbInfo.setLocalZipPath(localZipPath);
            stickerDbInfo.setStatus(2);
            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerDbInfo);
            LogUtil.d("==boomoji== sticker   解压缩完成 " + localZipPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return localZipPath;
    }

}
