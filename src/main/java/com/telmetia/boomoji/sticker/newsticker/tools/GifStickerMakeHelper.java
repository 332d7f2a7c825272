/*
 * Turns a sticker record into an animated GIF by driving a Unity renderer and then merging the
 * frames it writes. makeGif makes sure the sticker bundle is downloaded and unpacked, sets the
 * render settings on the Unity bridge, and registers a callback. When Unity reports the matching
 * output folder, asyncGif records that folder and moves work to a computation thread. There
 * createGif merges the numerically ordered frames, stores the GIF path and status in the database,
 * posts an EventBus event, notifies the single registered listener and deletes the frames in the
 * background.
 */
package com.telmetia.boomoji.sticker.newsticker.tools;

import android.util.Log;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiGifEvent;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GifStickerMakeHelper {

    /**
     * Created eagerly when the class loads; getInstance hands back this one object.
     */
    public static GifStickerMakeHelper instance = new GifStickerMakeHelper();

    private static final String TAG = "FcmToken";

    /**
     * Root of the "/download/" and "/unzip/" folders; both path fields are read once in the
     * constructor from BoomojiFileManager.
     */
    private String PATH = "";
    private String GifSAVEPATH = "";
    private static final StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();
    /**
     * Holds at most one listener; addChangeListener overwrites it.
     */
    private IGifMakeDoneListener iGifMakeDoneListener = null;

    public static synchronized GifStickerMakeHelper getInstance() {
        return instance;
    }

    private GifStickerMakeHelper() {
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerBundlePath();
        GifSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath();
    }
    /**
     * Does nothing if the Unity bridge is not available; otherwise the GIF arrives later through
     * the Unity callback and createGif.
     */
    public void makeGif(StickerDbInfo stickerDbInfo){
        LogUtil.e("share gifBundlePath:" + stickerDbInfo.getLocalZipPath());
        final unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            // The download runs on the caller's thread, and a successful download also unzips,
            // which is what fills in localZipPath.
            if(stickerDbInfo.getLocalZipPath()==null){
                downloadSticker(stickerDbInfo);
            }
            // Still null means the download or unzip failed, so no render is started and no
            // listener is called.
            if(stickerDbInfo.getLocalZipPath()==null){
                return;
            }
            File file = new File(stickerDbInfo.getLocalZipPath());
            // An unpacked path that no longer exists on disk triggers a fresh download and unzip.
            if (!file.exists()){
                downloadSticker(stickerDbInfo);
            };
            String bundleName = file.getName();
            // Each bundle renders into its own folder, e.g. GifSAVEPATH "/pics/" plus bundle "cat"
            // gives "/pics/cat", which the callback later matches.
            String saveFolder = GifSAVEPATH + bundleName;
            String gifBundlePath = stickerDbInfo.getLocalZipPath();
            munityclass.SetCurrentGifBundlePath(gifBundlePath);
            munityclass.SetCurrentRenderGifSaveFolder(saveFolder);
            // Unity is asked for 480x480 frames at rate "10"; setbundlepath is called after all
            // settings are in place.
            munityclass.SetCurrentGifFrameHeight("480");
            munityclass.SetCurrentGifFrameWidth("480");
            munityclass.SetCurrentGifFrameRate("10");
            munityclass.setbundlepath();
            Long startTime =  System.currentTimeMillis();
            LogUtil.d("sticker 渲染开始" +  System.currentTimeMillis());
            LogUtil.d("==boomoji== sticker   传递给unity序列帧high " + gifBundlePath + " name:" + saveFolder);
            // A one-element array lets the callback hand the finished folder to asyncGif.
            final String[] arrayPath = new String[1];
            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                @Override
                public void unityReloadData(String path) {
                    LogUtil.d("==boomoji== sticker  unity序列帧生成完成high " + path);
                    LogUtil.d("sticker 渲染结束" +  System.currentTimeMillis() + "用时："+ (System.currentTimeMillis()-startTime));
                    // Only callbacks for this call's folder, compared ignoring case, start the
                    // merge; reports for other paths are only logged.
                    if (path.equalsIgnoreCase(saveFolder)) {
                        arrayPath[0] = path;
                        asyncGif(arrayPath,stickerDbInfo);
                    }
                }
                @Override
                public void margeGifFromNativeReceived(String message) {
                    LogUtil.d("==boomoji== sticker  margeGifFromNativeReceived " + message);
                }
                @Override
                public void margeGifFromNativeError(String message) {
                    LogUtil.d("==boomoji== sticker  margeGifFromNativeError: " + message);
                }
            });
            LogUtil.d("渲染 开始等待");
        }
    }

    /**
     * Goes ahead only if the first path names an existing, non-empty directory; otherwise the
     * frames are left alone and nothing is merged.
     */
    private void asyncGif(final String[] framePaths, final StickerDbInfo stickerDbInfo) {
        if (framePaths.length > 0) {
            if (framePaths[0] != null) {
                File file = new File(framePaths[0]);
                if (file.exists() && file.isDirectory() && file.length() > 0) {
                    List<File> files = Arrays.asList(file.listFiles());
                    if (files.size() > 0){
                        // Directories sort before files; otherwise entries are ordered by the
                        // number in their name, so "2.png" comes before "10.png".
                        Collections.sort(files, (file1, file2) -> {
                            if (file1.isDirectory() && file2.isFile())
                                return -1;
                            if (file1.isFile() && file2.isDirectory()) {
                                return 1;
                            }
                            Integer name1=  string2Integer(file1.getName());
                            Integer name2=  string2Integer(file2.getName());
                            return Integer.compare(name1,name2 );
                        });
                        // createGif reads the frame folder from this field, not from framePaths.
                        stickerDbInfo.setLocalSequencePath(framePaths[0]);
                        // The merge runs on a computation thread; the error handler is empty, so a
                        // failure there is dropped without a log.
                        Observable.just(framePaths)
                                .subscribeOn(Schedulers.computation())
                                .subscribe(str -> createGif(stickerDbInfo), throwable -> {
                                });
                    }
                }
            }
        }
    }


    /**
     * Lists and sorts the frames again, merges them into a GIF named after the folder, then saves
     * and announces the result.
     */
    private String createGif(StickerDbInfo stickerDbInfo) {
        LogUtil.d("==boomoji== sticker   开始合成gif");

        String path = stickerDbInfo.getLocalSequencePath();
        File file = new File(path);
        if (file.isDirectory()) {
            List<File> files = Arrays.asList(file.listFiles());
            if (files.size() > 0){
                Collections.sort(files, (file1, file2) -> {
                    if (file1.isDirectory() && file2.isFile())
                        return -1;
                    if (file1.isFile() && file2.isDirectory()) {
                        return 1;
                    }
                    Integer name1=  string2Integer(file1.getName());
                    Integer name2=  string2Integer(file2.getName());
                    return Integer.compare(name1,name2 );
                });
                List<String> list = new ArrayList<>();
                for (File oldFile : files) {
                    list.add(oldFile.getAbsolutePath());
                }
                try {
                    // Passes the folder name, the ordered absolute frame paths, and 100, 320, 320
                    // to StickerHelper.createGif.
                    String gifPath = StickerHelper.createGif(file.getName(), list, 100, 320, 320);
                    stickerDbInfo.setLocalGifPath(gifPath);
                    // Status 4 follows 1 (downloaded) and 2 (unzipped) set by the download
                    // helpers.
                    stickerDbInfo.setStatus(4);
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerDbInfo);
                    LogUtil.d("==boomoji== sticker   gif合成完毕 " + gifPath);
                    EventBus.getDefault().post(new BemojiGifEvent(stickerDbInfo));
                    if(iGifMakeDoneListener !=null){
                        Log.e("path", "unitytest path111:" + path + "threadName:"+ Thread.currentThread().getName());
                        iGifMakeDoneListener.unityGifRecorderDone(gifPath);
                    }
                    // Frames are deleted only after the database update, the event and the
                    // listener call.
                    deletePic(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return null;
    }

    /**
     * 删除文件
     */
    public void deletePic(final String path) {
        // Runs on the io scheduler; the result only reaches the log.
        Observable.create((ObservableEmitter<String> e) -> {
                    if (path != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            if (file.isDirectory()) {
                                if (file.listFiles() != null) {
                                    for (File file1 : file.listFiles()) {
                                        // Every entry except one named "1.png" (any case) is
                                        // deleted, so that frame stays on disk.
                                        if (!file1.getName().equalsIgnoreCase("1.png"))
                                            file1.delete();
                                    }
                                }
                            }
                        }
                    }
                    e.onNext("");
                    e.onComplete();
                }
        ).subscribeOn(Schedulers.io()).subscribe(new DisposableObserver<String>() {
            @Override
            public void onNext(String value) {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("------delete","erro");
            }

            @Override
            public void onComplete() {
                LogUtil.e("-------delete","complete");
            }
        });
    }


    /**
     * Replaces any listener set before.
     */
    public void addChangeListener(IGifMakeDoneListener listener) {
        iGifMakeDoneListener = listener;
    }


    public interface IGifMakeDoneListener {
        void unityGifRecorderDone(String path);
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
     * Unpacks the downloaded zip into PATH + "/unzip/" and records the unpacked path with status
     * 2.
     */
    private String unzipSticker(StickerDbInfo stickerDbInfo) {
        String unzipPath = PATH + "/unzip/";
        String localZipPath = null;
        try {
            LogUtil.d("==boomoji== sticker  开始解压缩");
            String localPath = stickerDbInfo.getLocalPath();
            // If the zip is missing, this starts a download, which unzips again on success, and
            // returns null even when that inner pass fills in localZipPath.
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


    /**
     * Keeps only the digits before the first '.', e.g. "frame12.png" gives "frame12" then 12. A
     * name with no '.' or no digit before it throws, which fails the sort.
     */
    public  int string2Integer(String str){
      String result = str.substring(0,str.indexOf("."));
      char[] p = result.toCharArray();
        StringBuilder builder = new StringBuilder();
        for(int i =0;i<p.length;i++){
            if(Character.isDigit(p[i])){
                builder.append(p[i]);
            }
        }
        return Integer.parseInt(builder.toString());
    }
}
