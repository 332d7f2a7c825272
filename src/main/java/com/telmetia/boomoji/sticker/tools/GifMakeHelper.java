/*
 * Turns a sticker bundle into an animated GIF. makeGif makes sure the sticker's archive has been
 * downloaded and unzipped, passes the bundle path and a frame output folder to the Unity bridge
 * object, and registers a callback. When the bridge reports a frame folder equal to the expected
 * save path, asyncGif checks it and schedules createGif on the computation scheduler. createGif
 * encodes the sorted frames, stores the model with status 4, posts a GifEvent, notifies the static
 * done-listener and deletes the frames. downloadSticker and unzipSticker store statuses 1 and 2
 * and call each other when the local archive is missing.
 */
package com.telmetia.boomoji.sticker.tools;

import android.util.Log;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.sticker.event.GifEvent;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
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
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GifMakeHelper {
    /**
     * Static, so the listener set through the singleton is shared by the whole class; each
     * addChangeListener call replaces it, and null means no callback is made.
     */
    private static IGifMakeDoneListener iGifMakeDoneListener = null;
    /**
     * Shared delegate that stores each status change of a sticker model (1 downloaded, 2 unzipped,
     * 4 GIF made).
     */
    private static final StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();

    /**
     * Created when the class is initialized, so the constructor's two paths are read once and
     * never refreshed.
     */
    public static GifMakeHelper instance = new GifMakeHelper();
    /**
     * Base folder for bundles: archives are downloaded under PATH + "/download/" and extracted
     * under PATH + "/unzip/".
     */
    private String PATH = "";
    /**
     * Prefix for per-sticker frame folders; it is joined to the folder name with no separator
     * added, so any separator has to be part of this value.
     */
    private String GifSAVEPATH = "";

    private final static String TAG = "FcmToken";

    private GifMakeHelper() {
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerBundlePath();
        GifSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath();
    }

    public synchronized static GifMakeHelper getInstance() {
        return instance;
    }

    /**
     * Starts rendering and returns without waiting; the GIF is made later in the bridge callback.
     * Does nothing when no bridge object exists, and any download or unzip runs on the caller's
     * thread.
     */
    public void makeGif(final StickerModel stickerModel) {
        LogUtil.e("share gifBundlePath:" + stickerModel.getLocalZipPath());
        final unityclass munityclass = unityclass.getMunityclass();
        if (munityclass != null) {
            // downloadSticker sets the zip path only when both the download and the unzip succeed,
            // so a second null check decides whether to go on.
            if (stickerModel.getLocalZipPath() == null) {
                downloadSticker(stickerModel);
                if (stickerModel.getLocalZipPath() == null) {
                    return;
                }
            }
            // new File(null) throws NullPointerException, so a download above that leaves no zip
            // path returns before this point.
            File file = new File(stickerModel.getLocalZipPath());
            // The zip path is set but its folder is gone, so the sticker is fetched again; file
            // still holds the old path, so the name below comes from it.
            if (!file.exists()) {
                downloadSticker(stickerModel);
            }
            // Last path component of the bundle folder, e.g. a zip path ending in "/unzip/cat"
            // gives "cat", and savepath becomes GifSAVEPATH + "cat".
            String name = file.getName();
            String savepath = GifSAVEPATH + name;
            // Used only to log the render time.
            final Long startTime = System.currentTimeMillis();
            // One-element array, because the anonymous listener can only capture effectively final
            // locals but has to hand a value on to asyncGif.
            final String[] arrayPath = new String[1];
            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                @Override
                public void unityReloadData(String path) {
                    LogUtil.d("==boomoji== sticker  unity序列帧生成完成high " + path);
                    LogUtil.d("sticker 渲染结束" + System.currentTimeMillis() + "用时：" + (System.currentTimeMillis() - startTime * 1));
                    // The bridge may report other folders; only a path equal to savepath, ignoring
                    // case, goes on to GIF creation.
                    if (path.equalsIgnoreCase(savepath)) {
                        arrayPath[0] = path;
                        asyncGif(arrayPath, stickerModel);
                    }
                }

                @Override
                public void margeGifFromNativeReceived(String msg) {
                    LogUtil.d("==boomoji== sticker  margeGifFromNativeReceived " + msg);
                }

                @Override
                public void margeGifFromNativeError(String msg) {
                    LogUtil.d("==boomoji== sticker  margeGifFromNativeError: " + msg);

                }
            });
            String localZipPath = stickerModel.getLocalZipPath();
            munityclass.SetCurrentGifBundlePath(localZipPath);
            munityclass.SetCurrentRenderGifSaveFolder(savepath);
            // Frame height, width (480 x 480) and rate (10) are passed as strings, and all
            // settings are made before setbundlepath() is called.
            munityclass.SetCurrentGifFrameHeight("480");
            munityclass.SetCurrentGifFrameWidth("480");
            munityclass.SetCurrentGifFrameRate("10");
            munityclass.setbundlepath();
            LogUtil.d("sticker 渲染开始" + System.currentTimeMillis());
            LogUtil.d("==boomoji== sticker   传递给unity序列帧high " + localZipPath + " name:" + savepath);
            LogUtil.d("渲染 开始等待");
        }
    }

    /**
     * Goes on only if the first entry is non-null and names an existing directory that has at
     * least one entry; otherwise nothing happens and no callback fires.
     */
    private void asyncGif(final String[] framePaths, final StickerModel stickerModel) {
        if (framePaths.length > 0 && framePaths[0] != null) {
            File file = new File(framePaths[0]);
            if (file.exists() && file.isDirectory() && file.length() > 0) {
                List list = Arrays.asList(file.listFiles());
                if (list.size() > 0) {
                    // Directories sort before files, and files compare by the digits in their
                    // names, so "2.png" comes before "10.png".
                    Collections.sort(list, (File o1, File o2) -> {
                        if (o1.isDirectory() && o2.isFile())
                            return -1;
                        if (o1.isFile() && o2.isDirectory())
                            return 1;
                        Integer number1 = string2Integer(o1.getName());
                        Integer number2 = string2Integer(o2.getName());
                        return Integer.compare(number1, number2);
                    });
                    // createGif reads the frame folder back from the model, not from its
                    // arguments.
                    stickerModel.setLocalSequencePath(framePaths[0]);
                    // Runs createGif once on a computation thread; the empty error handler drops
                    // any exception, so a failure there gives no event and no listener call.
                    Observable.just(framePaths).subscribeOn(Schedulers.computation()).subscribe((o) -> {
                        createGif(stickerModel);
                    }, throwable -> {
                    });
                }
            }
        }
    }

    /**
     * Always returns null; the GIF path reaches others only through the model, the GifEvent and
     * the listener.
     */
    private String createGif(StickerModel stickerModel) {
        LogUtil.d("==boomoji== sticker   开始合成gif");
        String path = stickerModel.getLocalSequencePath();
        File file = new File(path);
        if (file.isDirectory()) {
            List list = Arrays.asList(file.listFiles());
            if (list.size() > 0) {
                // Same ordering as in asyncGif: a numeric sort on the name digits, so frames 1, 2,
                // …, 10 stay in render order, not string order.
                Collections.sort(list, (File o1, File o2) -> {
                    if (o1.isDirectory() && o2.isFile())
                        return -1;
                    if (o1.isFile() && o2.isDirectory())
                        return 1;
                    Integer number1 = string2Integer(o1.getName());
                    Integer number2 = string2Integer(o2.getName());
                    return Integer.compare(number1, number2);
                });
                // Absolute paths in sorted order, so the GIF's frame order follows the numeric
                // order.
                List<String> pics = new ArrayList<String>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    File next = (File) iterator.next();
                    pics.add(next.getAbsolutePath());
                }
                try {
                    // An IOException here skips the status update, event, listener call and frame
                    // deletion, and leaves the frames on disk.
                    String gifPath = StickerHelper.createGif(file.getName(), pics, 100, 320, 320);
                    stickerModel.setLocalGifPath(gifPath);
                    stickerModel.setStatus(4);
                    stickerProviderDelegate.updateSticker(BooMojiApplication.getAppContext(), stickerModel);
                    LogUtil.d("==boomoji== sticker   gif合成完毕 " + gifPath);
                    // Posted from the computation thread, as is the listener call below.
                    EventBus.getDefault().post(new GifEvent(stickerModel));
                    if (iGifMakeDoneListener != null) {
                        Log.e("path", "unitytest path111:" + path + "threadName:" + Thread.currentThread().getName());
                        iGifMakeDoneListener.unityGifRecorderDone(gifPath);
                    }
                    // Deletion runs last and in the background, after the listener has the GIF
                    // path.
                    deletePic(path);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Deletes every entry of the folder except one named "1.png" (case ignored), keeping the
     * folder itself; a null or missing path just emits and completes.
     */
    public void deletePic(final String path) {
        Observable.create((ObservableEmitter<String> e) -> {
            if (path != null) {
                File file = new File(path);
                if (file.exists() && file.isDirectory()) {
                    if (file.listFiles() != null) {
                        for (File f : file.listFiles()) {
                            if (!f.getName().equalsIgnoreCase("1.png")) {
                                // File.delete fails on a non-empty subdirectory, and its result is
                                // not checked.
                                f.delete();
                            }
                        }
                    }
                }
            }
            e.onNext("");
            e.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(new DisposableObserver<String>() {

            @Override
            public void onError(Throwable e) {
                LogUtil.e("------delete", "erro");
            }

            @Override
            public void onComplete() {
                LogUtil.e("-------delete", "complete");
            }

            @Override
            public void onNext(String s) {
            }
        });
    }

    /**
     * Writes the static field, so the listener is global to the class.
     */
    public void addChangeListener(IGifMakeDoneListener iGifMakeDoneListener) {
        this.iGifMakeDoneListener = iGifMakeDoneListener;
    }

    /**
     * Downloads to PATH + "/download/"; on success it stores status 1 and the local path, then
     * unzips. Returns the download path, or null with the model left unchanged.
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
     * Extracts the downloaded archive into PATH + "/unzip/", storing the result as the zip path
     * with status 2. An IOException leaves the model unchanged and returns null.
     */
    private String unzipSticker(StickerModel stickerModel) {
        String unzipPath = PATH + "/unzip/";
        String path = null;
        try {
            LogUtil.d("==boomoji== sticker  开始解压缩");
            String localPath = stickerModel.getLocalPath();
            if (localPath == null) {
                // Missing archive: downloads again, and that call unzips on success. This branch
                // still returns null even if the nested call set the zip path.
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
     * Keeps only the digits before the first dot and parses them, e.g. "frame_12.png" gives
     * "frame_12" and then 12. A name with no dot throws StringIndexOutOfBoundsException. No
     * digits, or a value too large for an int, throws NumberFormatException.
     */
    public int string2Integer(String name) {
        String namePer = name.substring(0, name.indexOf("."));
        char[] nameChar = namePer.toCharArray();
        StringBuilder name2Integer = new StringBuilder();
        for (int i = 0; i < nameChar.length; i++) {
            if (Character.isDigit(nameChar[i])) {// 是数字
                name2Integer.append(nameChar[i]);
            }
        }
        return Integer.parseInt(name2Integer.toString());
    }

    /**
     * Receives the finished GIF's path on the background thread that made it.
     */
    public interface IGifMakeDoneListener {
        void unityGifRecorderDone(String savepath);
    }
}
