/*
 * Produces a rendered still frame for each sticker in a list, taking each sticker through
 * download, unzip and rendering as far as its stored status requires. doTask walks the list on an
 * io thread, and startDownload reads the sticker's row. downloadSticker, unzipSticker and
 * createSequenceHigh then call each other in a chain that advances the status and saves the row
 * after each step. Rendering is handed to the unityclass instance while the thread waits on the
 * shared OBJECT monitor. A finished render records the first frame with status 3 and posts a
 * BemojiGifEvent, and the finish listener runs after the last item.
 */
package com.telmetia.boomoji.sticker.newsticker.tools;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.task.ITask;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiGifEvent;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 生成静帧
 */

public class BemojiStickerPngTask implements ITask {

    /**
     * Stickers to process, in order. Only their uid and download_url are read, and everything else
     * comes from the database row.
     */
    private final List<StickerDbInfo> list;
    private static final int GIF_TO_PIC = 4;
    /**
     * Sticker bundle folder. Downloads go under PATH + "/download/" and unzipped bundles under
     * PATH + "unzip/".
     */
    private String PATH = "";
    private String GifSAVEPATH = "";   //获取生成静帧路径
    private TaskFinishListener taskFinishListener;
    private Disposable disposable;
    /**
     * Static lock shared by every instance. createSequenceHigh holds it for a whole render and
     * waits on it, and the render callbacks notify through it.
     */
    private static final Object OBJECT = new Object();
    private static final StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();
    private static final long TIME_OUT = 5000;//超时时间，毫秒
    private int mCount = 1;

    public BemojiStickerPngTask(List<StickerDbInfo> list) {
        this.list = list;
        BoomojiFileManager fileManager = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext());
        // Read once here, so every download and unzip in this task uses the folder found at
        // construction.
        PATH = fileManager.getstickerBundlePath();

        // The user id is read only once, so frames still go to the earlier user's folder if the
        // user changes after construction.
        String userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        // Frames are saved per user under stickerPicPath + userid + "/".
        GifSAVEPATH = fileManager.getstickerPicPath() + userid + "/";
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void addTaskFinishListener(TaskFinishListener taskFinishListener) {
        this.taskFinishListener = taskFinishListener;
    }

    @Override
    public Disposable doTask() {
        // Items are handled one after another on an io thread, and each item blocks until its
        // whole chain of steps ends. An exception from one item is logged and the later items are
        // still handled.
        disposable = Observable.fromIterable(list).subscribeOn(Schedulers.io()).
                map(info -> {
                    long t0 = System.currentTimeMillis();

                    // Items without a download URL pass through unchanged.
                    if (info.getDownload_url() != null) {
                        try {
                            startDownload(info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LogUtil.d("discover tab posititon 渲染 使用时间为 " + (System.currentTimeMillis() - t0));
                    // The same item is returned unchanged, because the map is used only for its
                    // effects on files and the database.
                    return info;
                }).doOnComplete(() -> {
                    // Runs on the io thread after the last item, so a listener that touches views
                    // has to switch threads itself.
                    if (taskFinishListener != null) {
                        LogUtil.e("posititon==渲染静帧===");
                        taskFinishListener.onFinish();
                    }
                }).subscribe(stickerBeanV2 -> {

                },
                e -> {
                });

        // Disposing it stops the walk before any later item starts.
        return disposable;
    }


    /**
     * Runs synchronously on the caller's thread, network download and render included, so it can
     * block on the network and for up to TIME_OUT while waiting for the render.
     */
    public void startDownload(StickerDbInfo info) {
        LogUtil.d("sticker==静态帧 任务队列开启====搜索界面队列。。。。。。");
        // State is re-read from the database by uid, not taken from the passed item. Status 0
        // means not downloaded, 1 means downloaded (localPath), 2 means unzipped (localZipPath),
        // and 3 means the first frame is recorded. A missing row or any other status does nothing.
        StickerDbInfo bemoji = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerInfo(info.getUid());
        if (bemoji != null) {
            if (bemoji.getStatus() == 0) {

                downloadSticker(bemoji);
            } else if (bemoji.getStatus() == 1) {
                // A status 1 row whose downloaded file is gone is downloaded again instead of
                // unzipped.
                if (bemoji.getLocalPath() != null && new File(bemoji.getLocalPath()).exists()) {
                    unzipSticker(bemoji);
                } else {
                    downloadSticker(bemoji);
                }
            } else if (bemoji.getStatus() == 2) {
                // Status 2 needs both the download and the unzipped folder. A missing unzipped
                // folder is unzipped again from the download, and a missing download starts the
                // chain over.
                if (bemoji.getLocalPath() != null && new File(bemoji.getLocalPath()).exists()) {
                    if (bemoji.getLocalZipPath() != null && new File(bemoji.getLocalZipPath()).exists()) {
                        if (new File(bemoji.getLocalPath()).exists() && new File(bemoji.getLocalZipPath()).exists()) {
                            createSequence(bemoji);

                        } else {
                            createSequence(bemoji);
                        }
                    } else {
                        unzipSticker(bemoji);
                    }

                } else {
                    downloadSticker(bemoji);
                }
            }

        }

    }

    //下载
    private String downloadSticker(StickerDbInfo beMojo) {
        BoomojiDownloadUtil stickerDownloadUtil = new BoomojiDownloadUtil();
        LogUtil.d("==boomoji== sticker  " + beMojo.getDownload_url() + " 开始下载");
        String path = stickerDownloadUtil.download(beMojo.getDownload_url(), PATH + "/download/", beMojo.getSize());//下载
        // When the download returns null, the status stays unchanged and the chain stops for this
        // sticker.
        if (path != null) {
            // Status 1 and localPath are saved before unzipping, so if a later step fails, a later
            // run resumes from the unzip step.
            beMojo.setStatus(1);
            beMojo.setLocalPath(path);
            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(beMojo);
            LogUtil.d("==boomoji== sticker  下载完成 " + path);
            // Download, unzip and render call each other on the same thread, so one startDownload
            // call can run the whole chain.
            unzipSticker(beMojo);
        }
        return path;
    }

    //解压缩
    private String unzipSticker(StickerDbInfo info) {

        String unzipPath = PATH + "unzip/";
        String zipPath = null;
        try {
            LogUtil.d("==boomoji== sticker  开始解压缩");
            String localPath = info.getLocalPath();
            // A missing local file goes back to download, which calls this method again on
            // success.
            if (localPath == null) {
                downloadSticker(info);
                return null;
            }
            if (!new File(localPath).exists()) {
                downloadSticker(info);
                return null;
            }
            // The return value of StickerHelper.unzipFile becomes localZipPath. If it throws
            // IOException, the exception is printed, null is returned and the row is left as it
            // was.
            zipPath = StickerHelper.unzipFile(info.getLocalPath(), unzipPath);
            info.setLocalZipPath(zipPath);
            info.setStatus(2);
            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(info);
            LogUtil.d("==boomoji== sticker   解压缩完成 " + zipPath);
            if (zipPath != null) {
                createSequence(info);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return zipPath;
    }


    //序列帧生成
    private boolean mIsError = false;

    /**
     * The single entry point for rendering, used by startDownload, unzipSticker and
     * downloadSticker's chain. It only forwards to createSequenceHigh.
     */
    private String createSequence(StickerDbInfo info) {
        return createSequenceHigh(info);
    }


    private String createSequenceHigh(StickerDbInfo bemoji) {
        // OBJECT is static, so only one sticker is rendered at a time across all instances.
        // Monitors are reentrant, so the download and unzip calls below may re-enter this block on
        // the same thread.
        synchronized (OBJECT) {
            String localZipPath = bemoji.getLocalZipPath();
            unityclass munityclass = unityclass.getMunityclass();
            // Without a renderer instance nothing is done, and the returned path is whatever the
            // record already holds.
            if (munityclass != null) {
                // A row without localZipPath starts again from download, which unzips and renders
                // before returning, so null is returned here.
                if (localZipPath == null) {
                    downloadSticker(bemoji);
                    return null;
                } else {
                    File pngFile = new File(localZipPath);
                    if (pngFile.exists()) {
                        // The frame folder is named after the unzipped folder. For example,
                        // localZipPath "/a/abc" gives pngPath GifSAVEPATH + "abc".
                        String filename = pngFile.getName();
                        String sequencePath = "";
                        String pngPath = GifSAVEPATH + filename;
                        // All three checks must pass, so a missing, empty or non-directory pngPath
                        // leaves sequencePath as the empty string.
                        if (new File(pngPath).isDirectory() && new File(pngPath).length() > 0 && new File(pngPath).listFiles().length > 0) {
                            // Reuses the first entry already under this sticker's folder, so
                            // repeated runs write into the same place.
                            sequencePath = Arrays.asList(new File(pngPath).listFiles()).get(0).getAbsolutePath();
                        }
                        String savepath;
                        // new File("") does not exist, so an empty sequencePath always leads to a
                        // fresh folder.
                        if (new File(sequencePath).exists()) {
                            savepath = sequencePath;
                        } else {
                            // With no earlier frame folder, a new one is named by time. For
                            // example, filename "abc" gives GifSAVEPATH + "abc/abc_<millis>".
                            savepath = GifSAVEPATH + filename + "/" + filename + "_" + System.currentTimeMillis();
                        }
                        // If the frames are already rendered, mark status 3 without calling the
                        // renderer.
                        if (new File(sequencePath + "/1.png").exists()) {
                            bemoji.setFirstSequencePath(sequencePath + "/1.png");
                            bemoji.setStatus(3);
                            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(bemoji);
                            EventBus.getDefault().post(new BemojiGifEvent(bemoji));
                        } else {
                            // The folder, size and rate are all set first, and setpngbundlepath is
                            // called last.
                            munityclass.SetCurrentGifBundlePath(localZipPath);//下载解压缩的sticker
                            munityclass.SetCurrentRenderGifSaveFolder(savepath);//生成图片的路径
                            // Frames are rendered at 400x400 and 10 frames per second, and the
                            // values are passed as strings.
                            munityclass.SetCurrentGifFrameHeight("400");
                            munityclass.SetCurrentGifFrameWidth("400");
                            munityclass.SetCurrentGifFrameRate("10");
                            munityclass.setpngbundlepath();
                            Long renderStart = System.currentTimeMillis();
                            LogUtil.d("sticker 渲染开始" + System.currentTimeMillis() + "");
                            mIsError = false;
                            LogUtil.d("==boomoji== sticker   传递给unity序列帧high " + localZipPath + " name:" + savepath);
                            // A one-element array lets the anonymous listener hand the finished
                            // path back to the waiting thread.
                            String[] arrayPath = new String[1];
                            try {
                                munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                                    @Override
                                    public void unityReloadData(String newpath) {
                                        LogUtil.d("unit  unity序列帧生成完成high " + newpath);
                                        LogUtil.d("sticker 渲染结束" + System.currentTimeMillis() + "用时：" + (System.currentTimeMillis() - renderStart));
                                        // Only the render whose folder equals savepath (ignoring
                                        // case) wakes this wait. Completions for other folders are
                                        // ignored.
                                        if (newpath.equalsIgnoreCase(savepath)) {
                                            arrayPath[0] = newpath;
                                            // notify needs the monitor held, or Java throws
                                            // IllegalMonitorStateException. The callback can take
                                            // the monitor only while the waiting thread is inside
                                            // wait.
                                            synchronized (OBJECT) {
                                                OBJECT.notify();
                                            }
                                        }
                                    }

                                    @Override
                                    public void margeGifFromNativeReceived(String url) {
                                        LogUtil.d("==sticker==静态帧  margeGifFromNativeReceived " + url);
                                    }

                                    @Override
                                    public void margeGifFromNativeError(String url) {
                                        // An error wakes the waiting thread early. arrayPath[0]
                                        // stays null, so nothing is recorded.
                                        mIsError = true;
                                        synchronized (OBJECT) {
                                            OBJECT.notify();
                                        }
                                        LogUtil.d("==sticker==静态帧 margeGifFromNativeError: " + url);
                                    }
                                });
                                long t0 = System.currentTimeMillis();
                                LogUtil.d("渲染 开始等待");
                                // Waiting releases the lock on OBJECT so the render callback can
                                // take it and notify. The wait returns on notify, after TIME_OUT
                                // (5000 ms), or on a spurious wakeup. arrayPath[0] stays null
                                // unless the matching render finished, and then asyncGif records
                                // nothing.
                                OBJECT.wait(TIME_OUT);
                                LogUtil.d("渲染 等待结束 等待时长 " + (System.currentTimeMillis() - t0));
                                asyncGif(arrayPath, bemoji);

                            } catch (InterruptedException e) {
                                // After an interrupt, asyncGif is skipped and the row stays at
                                // status 2 for a later run.
                                e.printStackTrace();
                            }

                        }
                    } else {
                        // The unzipped folder is missing, so the chain restarts from download.
                        downloadSticker(bemoji);
                        return null;
                    }
                }
            }
        }
        return bemoji.getLocalSequencePath();
    }

    /**
     * Records the first frame from the folder the render reported: its first listed file becomes
     * firstSequencePath and the status becomes 3. File.listFiles gives no fixed order, so that
     * file is whichever one the system lists first, which need not be 1.png.
     */
    private void asyncGif(String[] paths, StickerDbInfo bemoji) {
        if (paths.length > 0) {
            if (paths[0] != null) {
                File sequenceFolder = new File(paths[0]);
                // The folder must exist, be a directory, have a non-zero length and list at least
                // one entry. If any of these fails, the row stays unchanged.
                if (sequenceFolder.exists() && sequenceFolder.isDirectory() && sequenceFolder.length() > 0) {
                    List<File> sequenceFiles = Arrays.asList(sequenceFolder.listFiles());
                    if (sequenceFiles.size() > 0) {
                        File firstFile = sequenceFiles.get(0);
                        bemoji.setFirstSequencePath(firstFile.getAbsolutePath());
                        bemoji.setStatus(3);
                        // The event carries this same object and is posted before the row is
                        // saved.
                        EventBus.getDefault().post(new BemojiGifEvent(bemoji));
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(bemoji);
                    }
                }
            }
        }
    }


    /**
     * Called once, after every item has been handled.
     */
    public interface TaskFinishListener {
        void onFinish();
    }

}
