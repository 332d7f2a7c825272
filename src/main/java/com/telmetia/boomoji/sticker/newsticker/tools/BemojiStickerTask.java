/*
 * Carries each sticker in a list through the status steps kept in its database record (0 to
 * download, 1 to unzip, 2 unzipped, 3 frames rendered, 4 GIF ready), resuming from whatever step
 * the stored record shows. Each step saves the new status through BemojiDbManager and then calls
 * the next step directly, so downloadSticker, unzipSticker and the createSequence methods chain
 * into one another, and a missing file at most stages sends the sticker back to downloadSticker.
 * Rendering is handed to the unityclass instance while the calling thread waits on the static
 * OBJECT monitor until a listener callback notifies it or TIME_OUT passes. On Android N and later
 * the renderer writes a frame folder that is merged into a GIF on the computation scheduler; on
 * older versions the renderer output is used as the GIF directly and one frame is cut from it as a
 * thumbnail. Each finished or updated sticker is announced with a BemojiGifEvent on the default
 * EventBus.
 */
package com.telmetia.boomoji.sticker.newsticker.tools;

import android.graphics.Bitmap;
import android.os.Build;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.task.ITask;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiGifEvent;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Runs as an ITask: doTask starts the whole list and hands back the Disposable that cancels it.
 */
public class BemojiStickerTask implements ITask {


    /**
     * Set by doTask; createSequenceLow checks it so a disposed task stops before starting another
     * render.
     */
    private Disposable disposable;
    private final List<StickerDbInfo> list;
    private TaskFinishListener taskFinishListener;
    /**
     * Static, so it is shared by every instance: both createSequence methods synchronize on it,
     * and it is also the wait/notify monitor between the rendering thread and the unityclass
     * callbacks.
     */
    private static final Object OBJECT = new Object();
    /**
     * Bundle root fixed at construction; downloads go under PATH + "/download/" and unzipped
     * folders under PATH + "unzip/".
     */
    private String PATH = "";
    /**
     * Per-user folder, built from the user id read at construction, that holds render output and
     * low-path thumbnails.
     */
    private String GifSAVEPATH = "";
    /**
     * Milliseconds passed to Object.wait, so one render wait lasts at most five seconds.
     */
    private static final long TIME_OUT = 5000;

    /**
     * Starts at 1; only while it is below 2 does an error trigger a retry, so a sticker gets at
     * most one extra render before the counter is reset to 1.
     */
    private int mCount = 1;// 渲染异常时 重新渲染的次数
    /**
     * Set only by margeGifFromNativeError and cleared before each render, so a stale error from an
     * earlier sticker cannot trigger a retry.
     */
    private boolean mIsError = false;//渲染是否错误

    /**
     * The list is kept as given and read when doTask subscribes, so changes made to it before then
     * are seen.
     */
    public BemojiStickerTask(List<StickerDbInfo> list) {
        this.list = list;
        String USERID = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerBundlePath();
        GifSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath() + USERID + "/";

    }

    /**
     * Holds a single listener; a second call replaces the first.
     */
    public void addTaskFinishListener(TaskFinishListener taskFinishListener) {
        this.taskFinishListener = taskFinishListener;
    }

    /**
     * The returned Disposable belongs to the subscription below; disposing it stops further
     * stickers from being emitted and suppresses onFinish, and both subscribe handlers ignore
     * their input.
     */
    @Override
    public Disposable doTask() {
        LogUtil.d("==boomoji== sticker   开始合成gif=556556656");
        // Stickers are handled one at a time, in list order, on a single io thread. An error in
        // one sticker is logged and the remaining stickers are still handled.
        disposable = Observable.fromIterable(list)
                .subscribeOn(Schedulers.io())
                .map(stickerInfo -> {
                    long startTime = System.currentTimeMillis();

                    // A sticker with a null download URL is passed through untouched, without even
                    // its database record being read.
                    if (stickerInfo.getDownload_url() != null) {
                        try {
                            startDownload(stickerInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LogUtil.d("discover tab posititon 渲染 使用时间为 " + (System.currentTimeMillis() - startTime));
                    return stickerInfo;
                })
                .doOnComplete(() -> {
                    // Runs only when the whole list has been processed and the stream completes,
                    // not when it is disposed first.
                    if (taskFinishListener != null) {
                        taskFinishListener.onFinish();
                    }
                })
                .subscribe(aBoolean -> {
                }, throwable -> {
                });

        return disposable;
    }

    /**
     * The passed object supplies only the uid; every decision uses the fresh database record, and
     * a uid with no record is skipped silently.
     */
    public void startDownload(StickerDbInfo stickerInfo) {
        LogUtil.d("==sticker==的gif 队列开启中: ");
        StickerDbInfo dbstickerInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerInfo(stickerInfo.getUid());
        if (dbstickerInfo != null) {
            //状态   status =0  待下载    1  待解压缩    2   已解压缩    3  有序列帧    4  已生成gif
            if (dbstickerInfo.getStatus() == 0) {
                //开始下载
                downloadSticker(dbstickerInfo);
            } else if (dbstickerInfo.getStatus() == 1) {
                // 开始解压
                unzipSticker(dbstickerInfo);
            } else if (dbstickerInfo.getStatus() == 2) {
                //序列帧和gif都没有了
                createSequence(dbstickerInfo);
            } else if (dbstickerInfo.getStatus() == 3) {
                //有序列帧没有gif
                createSequence(dbstickerInfo);
            } else if (dbstickerInfo.getStatus() == 4) {
                //动画
                String localGifPath = dbstickerInfo.getLocalGifPath();
                // A record marked done whose GIF file has been removed is restarted from the
                // download step.
                File localFile = new File(localGifPath);
                if (!localFile.exists()) {
                    //开始下载
                    downloadSticker(dbstickerInfo);
                }
            }

        }
    }

    /**
     * Returns the downloaded file path, or null when the download fails; on failure the stored
     * status is left unchanged and nothing is retried within this call.
     */
    private String downloadSticker(StickerDbInfo stickerDbInfo) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();
        LogUtil.d("==boomoji== sticker  " + stickerDbInfo.getDownload_url() + " 开始下载");
        String localPathName = downloadUtil.download(stickerDbInfo.getDownload_url(), PATH + "/download/", stickerDbInfo.getSize());
        if (localPathName != null) { // 下载成功
            stickerDbInfo.setStatus(1);
            stickerDbInfo.setLocalPath(localPathName);

            LogUtil.d("userAvart jsonPath==更新sticker gif 的信息===003  ");
            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerDbInfo);
            LogUtil.d("==boomoji== sticker  下载完成 " + localPathName);
            // A successful download continues straight into unzipping, so one call can run the
            // whole chain through to rendering.
            unzipSticker(stickerDbInfo);
        }
        return localPathName;
    }

    private String unzipSticker(StickerDbInfo stickerDbInfo) {
        // Unlike the download folder, this path is joined to PATH without a separating slash.
        String unzipDir = PATH + "unzip/";

        String unZipPath = null;
        try {
            LogUtil.d("==boomoji== sticker  开始解压缩");

            String localpath = stickerDbInfo.getLocalPath();
            //下载文件不存在时重新下载
            if (localpath != null) {

                File file = new File(localpath);
                // A recorded archive that no longer exists is downloaded again; that download
                // calls unzipSticker itself, so this call returns null without continuing.
                if (!file.exists()) {
                    downloadSticker(stickerDbInfo);
                    return null;
                }

                // StickerHelper.unzipFile returns the extracted folder path; its IOException skips
                // the status change below and leaves the record at 1, so the next run tries the
                // unzip again.
                unZipPath = StickerHelper.unzipFile(stickerDbInfo.getLocalPath(), unzipDir);
                stickerDbInfo.setLocalZipPath(unZipPath);
                stickerDbInfo.setStatus(2);
                BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerDbInfo);
                LogUtil.d("==boomoji== sticker   解压缩完成 " + unZipPath);
                // Rendering starts only when the unzip returned a folder path.
                if (unZipPath != null) {
                    createSequence(stickerDbInfo);// 生成序列帧
                }
            } else {
                // With no recorded archive path there is nothing to unzip, so the sticker goes
                // back to the download step.
                downloadSticker(stickerDbInfo);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return unZipPath;
    }


    private String createSequence(StickerDbInfo stickerModel) {

        // VERSION_CODES.N is API level 24; devices below it use the low path, where the renderer's
        // output is treated as the GIF itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createSequenceHigh(stickerModel);
        } else {
            return createSequenceLow(stickerModel);
        }
    }

    private String createSequenceHigh(StickerDbInfo stickerModel) {
        // Java monitors are reentrant, so the retry below can call this method again while already
        // holding OBJECT.
        synchronized (OBJECT) {
            LogUtil.d("==sticker==的gif   传递给unity序列帧 " + stickerModel.getRes_name() + " name:" + stickerModel.getRes_name());
            String localZipPath = stickerModel.getLocalZipPath();
            final unityclass munityclass = unityclass.getMunityclass();
            final String[] paths = new String[1];
            // Without a unityclass instance nothing is rendered or saved, and the method falls
            // through to return the stored sequence path.
            if (munityclass != null) {
                if (localZipPath != null) {
                    File file = new File(localZipPath);
                    if (!file.exists()) {
                        //解压缩文件夹被删除   重新下载解压缩
                        downloadSticker(stickerModel);
                        return null;
                    }
                    // The extracted folder's name is the key that ties together the render folder
                    // under GifSAVEPATH and the Bemoji_ GIF folder.
                    String key = file.getName();
                    String USERID = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
                    String GifPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerGifPath() + USERID + "/";
                    String GifBemojiName = "Bemoji_" + key + "/";

                    String first_path = "";
                    String save_first_path = "";
                    // For example, GifSAVEPATH "/pics/u1/" and key "hat" give "/pics/u1/hat"; if
                    // that directory already holds entries, the render target becomes the first
                    // one listFiles returns, and that order is not guaranteed.
                    save_first_path = GifSAVEPATH + key;
                    File save_file = new File(save_first_path);
                    if (save_file.isDirectory() && new File(save_first_path).length() > 0 && (new File(save_first_path).isDirectory()) && (new File(save_first_path).length() > 0)) {
                        File[] filedir = new File(save_first_path).listFiles();
                        List<File> list = Arrays.asList(filedir);
                        first_path = list.isEmpty() ? "" : list.get(0).getAbsolutePath();
                        LogUtil.d("==sticker==的gif   save_first_path-== " + first_path);
                    }

                    // When no existing entry was found, the render target falls back to
                    // GifSAVEPATH + key.
                    if (!new File(first_path).exists()) {
                        first_path = GifSAVEPATH + key;
                    }

                    // An entry already present in the per-user Bemoji_ + key folder means a GIF
                    // exists, and rendering is skipped in favour of the else branch.
                    String name_gif = GifPath + GifBemojiName;
                    String name_first_path = "";
                    File save_gif = new File(name_gif);
                    if (save_gif.isDirectory() && new File(name_gif).length() > 0 && (new File(name_gif).isDirectory()) && (new File(name_gif).length() > 0)) {
                        File[] gif_filedir = new File(name_gif).listFiles();
                        List<File> gif_list = Arrays.asList(gif_filedir);
                        name_first_path = gif_list.isEmpty() ? "" : gif_list.get(0).getAbsolutePath();
                    }

                    if (!new File(name_first_path).exists()) {// 不存在就生成序列帧
                        munityclass.SetCurrentGifBundlePath(localZipPath);//下载好解压后的bundle
                        munityclass.SetCurrentRenderGifSaveFolder(first_path);//序列帧生成路径  （内部路径）
                        // Size and rate are passed to the renderer as strings: 720 by 720 at a
                        // rate of 10.
                        munityclass.SetCurrentGifFrameHeight("720");
                        munityclass.SetCurrentGifFrameWidth("720");
                        munityclass.SetCurrentGifFrameRate("10");
                        munityclass.setbundlepath();//通知unity绘制序列帧gif
                        Long startTime = System.currentTimeMillis();
                        LogUtil.d("sticker 渲染开始=" + System.currentTimeMillis());
                        // Cleared before waiting so only an error reported during this render
                        // counts.
                        mIsError = false;

                        LogUtil.d("==sticker==的gif   savepath-== " + first_path);
                        // Effectively final copy so the anonymous listener can compare callback
                        // paths against the render target.
                        String finalSavepath = first_path;
                        try {
                            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                                @Override
                                public void unityReloadData(String path) {
                                    //序列帧生成完成后回调
                                    LogUtil.d("=sticker==的gif  unity序列帧生成完成high==获取当前path " + path);
                                    LogUtil.d("sticker 渲染结束" + System.currentTimeMillis() + "用时：" + (System.currentTimeMillis() - startTime));
                                    // Completions for any other folder are ignored without a
                                    // notify, so the waiter keeps waiting until the matching
                                    // callback arrives or the timeout expires.
                                    if (path.equalsIgnoreCase(finalSavepath)) {
                                        // The one-element array carries the result out of the
                                        // anonymous class, which cannot assign a local variable.
                                        paths[0] = path;
                                        // The callback can take the monitor because the rendering
                                        // thread released it inside wait; notify without holding
                                        // it would throw IllegalMonitorStateException.
                                        synchronized (OBJECT) {
                                            OBJECT.notify();
                                        }
                                    }
                                }

                                @Override
                                public void margeGifFromNativeReceived(String s) {
                                    LogUtil.d("==sticker==的gif  margeGifFromNativeReceived " + s);
                                }

                                @Override
                                public void margeGifFromNativeError(String s) {
                                    // Wakes the waiter early and marks the render for the retry
                                    // check below.
                                    mIsError = true;
                                    synchronized (OBJECT) {
                                        OBJECT.notify();
                                    }
                                    LogUtil.d("==sticker==的gif  margeGifFromNativeError: " + s);
                                }

                            });
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.d("渲染 开始等待");
                            // Releases OBJECT for up to TIME_OUT ms and continues on notify or
                            // timeout alike; after a timeout paths[0] is still null.
                            OBJECT.wait(TIME_OUT);
                            LogUtil.d("sticker==的gif 渲染 等待结束 等待时长 " + (System.currentTimeMillis() - currentTimeMillis));
                            // Trace: an error on the first try (mCount 1) sleeps, sets mCount to 2
                            // and renders again; after that second try mCount is 2, so the else
                            // branch resets it to 1 whether or not it failed.
                            if (mCount < 2) {
                                if (mIsError) {
                                    Thread.sleep(2000);
                                    mCount += 1;
                                    //重复渲染
                                    createSequenceHigh(stickerModel);
                                    return null;
                                }
                            } else {
                                mCount = 1;
                                mIsError = false;
                            }
                            // paths has exactly one slot; asyncGif skips it while it is still
                            // null, as after a timeout, an error or an ignored callback.
                            if (paths.length > 0) {
                                asyncGif(paths, stickerModel);

                            }
                        } catch (InterruptedException e) {
                            // An interrupted wait stores nothing, so the record keeps its earlier
                            // status.
                            e.printStackTrace();
                        }
                    } else {

                        // The first entry of the existing GIF folder is recorded as the finished
                        // GIF without rendering again.
                        stickerModel.setLocalGifPath(name_first_path);
                        stickerModel.setStatus(4);
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerModel);
                        EventBus.getDefault().post(new BemojiGifEvent(stickerModel));
                    }


                } else {
                    // A record with no extracted folder path is sent back to the download step.
                    downloadSticker(stickerModel);
                    return null;
                }
            }
        }
        // Callers in this class ignore the value: the stored sequence path, or null on the early
        // returns.
        return stickerModel.getLocalSequencePath();

    }

    private String createSequenceLow(StickerDbInfo stickerModel) {
        synchronized (OBJECT) {
            String localZipPath = stickerModel.getLocalZipPath();
            final unityclass munityclass = unityclass.getMunityclass();
            final String[] paths = new String[1];
            if (munityclass != null) {
                if (localZipPath != null) {
                    File file = new File(localZipPath);
                    if (!file.exists()) {
                        downloadSticker(stickerModel);
                        return null;
                    }
                    String key = file.getName();
                    // The same path is both the render target and the value the completion
                    // callback must match; on this path it is opened as a GIF file by savePic.
                    final String save_Path = GifSAVEPATH + key;
                    String USERID = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
                    String GifPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerGifPath() + USERID + "/";
                    String GifBemojiName = "Bemoji_" + key + "/";

                    String name_first_path = "";
                    String full_gif_name = GifPath + GifBemojiName;
                    File save_gif = new File(full_gif_name);
                    if (save_gif.isDirectory() && new File(full_gif_name).length() > 0 && (new File(full_gif_name).isDirectory()) && (new File(full_gif_name).length() > 0)) {
                        File[] gif_filedir = new File(full_gif_name).listFiles();
                        List<File> gif_list = Arrays.asList(gif_filedir);
                        name_first_path = gif_list.isEmpty() ? "" : gif_list.get(0).getAbsolutePath();
                    }


                    if (!new File(name_first_path).exists()) {

                        // Checked only here, before the render starts; a disposed task leaves the
                        // record unchanged.
                        if (disposable.isDisposed()) {
                            LogUtil.d("该Task已经销毁 taskid = " + Thread.currentThread().getId());
                            return null;
                        }
                        munityclass.SetCurrentGifBundlePath(localZipPath);//下载好解压缩后的bundle
                        munityclass.SetCurrentRenderGifSaveFolder(save_Path);//序列帧生成路径  （内部路径）
                        munityclass.SetCurrentGifFrameHeight("720");
                        munityclass.SetCurrentGifFrameWidth("720");
                        munityclass.SetCurrentGifFrameRate("10");
                        mIsError = false;
                        munityclass.setlowgifbundlepath();//通知unity绘制序列帧gif

                        LogUtil.d("==sticker==的gif   传递给unity序列帧low " + localZipPath + " name:" + save_Path);
                        try {
                            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                                @Override
                                public void unityReloadData(String path) {
                                    //gif生成完成后回调
                                    LogUtil.d("=sticker==的gif  unity序列帧生成完成low " + path);
                                    if (path.equalsIgnoreCase(save_Path)) {
                                        // For example, GifSAVEPATH "/pics/u1/" and resource name
                                        // "hat" give the thumbnail path "/pics/u1/hat.png".
                                        String saveName = GifSAVEPATH + stickerModel.getRes_name() + ".png";
                                        String picPath = savePic(path, saveName);
                                        if (picPath != null) {
                                            asynclowGif(picPath, path, stickerModel);
                                        }
                                    }
                                    // Unlike the high path, any completion callback wakes the
                                    // waiter, including one for a different path.
                                    synchronized (OBJECT) {
                                        OBJECT.notify();
                                    }

                                }

                                @Override
                                public void margeGifFromNativeReceived(String s) {
                                    LogUtil.d("==sticker==的gifr  margeGifFromNativeReceived " + s);
                                }

                                @Override
                                public void margeGifFromNativeError(String s) {
                                    // Only flags the error without notifying, so the waiter wakes
                                    // at the timeout unless another callback arrives first.
                                    mIsError = true;
                                    LogUtil.d("==sticker==的gif  margeGifFromNativeError: " + s);
                                }

                            });

                            // The flag is read before waiting, so only an error reported between
                            // the render call and this line triggers the single retry, and that
                            // retry runs through createSequenceHigh.
                            if (mCount < 2) {
                                if (mIsError) {
                                    mCount += 1;
                                    //重复渲染
                                    createSequenceHigh(stickerModel);
                                    return null;
                                } else {
                                    OBJECT.wait(TIME_OUT);
                                }
                            } else {
                                // Once the counter has reached 2 it is reset and the method goes
                                // on without waiting.
                                mCount = 1;
                                mIsError = false;
                            }
                            if (paths.length > 0) {
                                asyncGif(paths, stickerModel);
                            }


                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An existing GIF in the Bemoji_ folder is reused as on the high path.
                        stickerModel.setLocalGifPath(name_first_path);
                        stickerModel.setStatus(4);
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerModel);
                        EventBus.getDefault().post(new BemojiGifEvent(stickerModel));
                    }

                } else {
                    downloadSticker(stickerModel);
                    return null;
                }

            }
        }
        return stickerModel.getLocalSequencePath();
    }

    /**
     * firstPath is the thumbnail written by savePic; an empty or missing gifPath leaves the record
     * unchanged.
     */
    private void asynclowGif(String firstPath, String gifPath, StickerDbInfo stickerModel) {

        if (gifPath.length() > 0) {
            if (new File(gifPath).exists()) {
                // The low path has no frame folder, so any stored sequence path is cleared.
                stickerModel.setLocalSequencePath(null);
                stickerModel.setFirstSequencePath(firstPath);
                stickerModel.setLocalGifPath(gifPath);
                stickerModel.setStatus(4);

                LogUtil.d("userAvart jsonPath==更新sticker gif 的信息===005  ");
                BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerModel);
                EventBus.getDefault().post(new BemojiGifEvent(stickerModel));
                // The counter stops at 11: a stored 10 becomes 11, and 11 stays 11.
                int dataCount = BooMojiApplication.getLocalData().getInt("gifcount");
                if (dataCount < 11) {
                    BooMojiApplication.getLocalData().setInt("gifcount", dataCount + 1);
                }
            }
        }
    }

    /**
     * gifs[0] is the frame folder reported by the renderer callback, or null when none matched.
     */
    private void asyncGif(String[] gifs, StickerDbInfo stickerModel) {
        // 取序列帧目录
        if (gifs.length > 0) {
            if (gifs[0] != null) {
                File file = new File(gifs[0]);

                // A missing, non-directory or empty folder leaves the status unchanged and
                // schedules nothing.
                if (file.exists() && file.isDirectory() && file.length() > 0) {
                    List<File> pathName = Arrays.asList(file.listFiles());
                    if (pathName.size() > 0) {
                        //按文件名中的数字排序
                        Collections.sort(pathName, (o1, o2) -> {
                            // Directories sort before files; two entries of the same kind are
                            // compared by the digits in their names.
                            if (o1.isDirectory() && o2.isFile()) {
                                return -1;
                            }
                            if (o1.isFile() && o2.isDirectory()) {
                                return 1;
                            }
                            Integer integer1 = string2Integer(o1.getName());
                            Integer integer2 = string2Integer(o2.getName());
                            return Integer.compare(integer1, integer2);
                        });

                        // Status 3 is saved before merging, so if the merge never finishes the
                        // next run reaches createSequence again through startDownload.
                        stickerModel.setLocalSequencePath(gifs[0]);
                        stickerModel.setStatus(3);
                        // The event is posted before the database write, with the in-memory model
                        // already at status 3.
                        EventBus.getDefault().post(new BemojiGifEvent(stickerModel));
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerModel);

                        // The merge runs on the computation scheduler, so createSequenceHigh
                        // returns and releases OBJECT while the GIF is being built; merge errors
                        // are swallowed.
                        Observable.just(gifs)
                                .subscribeOn(Schedulers.computation())
                                .subscribe(pictures -> {
                                    createGif(stickerModel);
                                }, throwable -> {
                                });
                    }
                }
            }
        }
    }

    /**
     * 生成动画
     */
    private String createGif(StickerDbInfo stickerInfo) {
        // Reads the frame folder from the record rather than from asyncGif's argument, so the
        // record must have been updated first.
        LogUtil.d("==boomoji== sticker   开始合成gif=0000");

        String localSquencePath = stickerInfo.getLocalSequencePath();
        // With no recorded frame folder the sticker is restarted from the download step.
        if (localSquencePath == null) {
            //序列帧文件夹不存在    重新下载解压缩
            downloadSticker(stickerInfo);
            return null;
        }
        File file = new File(localSquencePath);
        if (!file.exists()) {
            //序列帧文件夹被删除    重新下载解压缩
            downloadSticker(stickerInfo);
            return null;
        }

        // A path that is not a directory, or a folder with no entries, ends the call with null and
        // no status change.
        if (file.isDirectory()) {
            List<File> pathName = Arrays.asList(file.listFiles());
            if (pathName.size() > 0) {
                //按文件名中的数字排序
                Collections.sort(pathName, (o1, o2) -> {
                    // Numeric order matters: "1.png", "2.png", "10.png" stay in that order here,
                    // while a plain name sort would put "10.png" before "2.png".
                    if (o1.isDirectory() && o2.isFile()) {
                        return -1;
                    }
                    if (o1.isFile() && o2.isDirectory()) {
                        return 1;
                    }
                    Integer integer1 = string2Integer(o1.getName());
                    Integer integer2 = string2Integer(o2.getName());
                    return Integer.compare(integer1, integer2);
                });

                List<String> framePaths = new ArrayList<>();
                for (File tempFile : pathName) {
                    framePaths.add(tempFile.getAbsolutePath());
                }
                String gifPath = "";
                // Merge settings passed to StickerHelper.createGif: frame delay 100 and a 480 by
                // 480 size, separate from the 720 by 720 render size.
                int frameDelay = 100;
                int width = 480;
                int height = 480;
                try {
                    String path_name = GifSAVEPATH + "Bemoji/" + file.getName() + "_" + System.currentTimeMillis() + ".gif";
                    // The returned path becomes the finished GIF and moves the record to status 4.
                    gifPath = StickerHelper.createGif(file.getName(), framePaths, frameDelay, width, height);
                    stickerInfo.setLocalGifPath(gifPath);
                    stickerInfo.setStatus(4);
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerInfo);
                    LogUtil.d("==boomoji== sticker   gif合成完毕==000  " + gifPath);
                    EventBus.getDefault().post(new BemojiGifEvent(stickerInfo));
                    // Frames are removed only after the GIF path and status have been saved.
                    deletePic(localSquencePath);

                    int dataCount = BooMojiApplication.getLocalData().getInt("gifcount");
                    if (dataCount < 11) {
                        BooMojiApplication.getLocalData().setInt("gifcount", dataCount + 1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }
        // Every path returns null; results reach the caller only through the database and the
        // event.
        return null;
    }

    /**
     * Deletion runs asynchronously on the io scheduler, so the caller does not wait for it.
     */
    public void deletePic(String path) {

        Observable.create((ObservableOnSubscribe<String>) e -> {
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    if (file.isDirectory()) {
                        if (file.listFiles() != null) {
                            for (File f : file.listFiles()) {
                                // Every entry except one named "1.png" (in any letter case) is
                                // deleted, so the folder keeps a single frame.
                                if (!f.getName().equalsIgnoreCase("1.png")) {
                                    f.delete();
                                }
                            }
                        }
                    }
                }
            }
            // Emits one placeholder item and completes; onNext ignores it.
            e.onNext("");
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the GIF and record stay as already saved.
                        LogUtil.e("------delete", "erro");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("-------delete", "complete");
                    }
                });

    }

    /**
     * Used by the sort comparators to order frame files by the number in their names.
     */
    public int string2Integer(String picName) {
        //提取数字
        String key = picName.substring(0, picName.indexOf("."));
        char[] chars = key.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < chars.length; index++) {
            // Digits are collected from anywhere in that part: "frame_12.png" gives 12, and
            // "a1b2.png" gives 12 as well.
            if (Character.isDigit(chars[index])) {
                stringBuilder.append(chars[index]);
            }
        }
        // A name with no digits before the dot, or a digit run too large for int, throws
        // NumberFormatException, which escapes the comparator and the sort.
        return Integer.parseInt(stringBuilder.toString());
    }

    /**
     * Returns the written file path, or null on any failure, so createSequenceLow calls
     * asynclowGif only after a successful write.
     */
    private String savePic(String path, String name) {
        try {
            GifDrawable gifDrawable = new GifDrawable(path);

            // Takes the frame at index GIF_TO_PIC as the thumbnail.
            Bitmap frame = gifDrawable.seekToFrameAndGet(GIF_TO_PIC);
            try {
                File Imagefile = new File(name);
                if (!Imagefile.exists()) {
                    // Creates missing parent folders before the file so the stream below can open
                    // it.
                    Imagefile.getParentFile().mkdirs();
                    Imagefile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(Imagefile);
                // Writes the frame in JPEG format at quality 100, whatever extension the name
                // carries.
                frame.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A write failure returns null before the recycle calls below.
                return null;
            }
            // Frees the bitmap and decoder once the frame has been written.
            frame.recycle();
            gifDrawable.recycle();

            return name;
        } catch (Exception e) {
            // Covers failures outside the write, such as a path the GIF decoder cannot open.
            LogUtil.e("BoomojiStickerTask Gif to pic error");
            return null;
        }
    }

    /**
     * Frame index passed to seekToFrameAndGet when cutting the thumbnail.
     */
    private static final int GIF_TO_PIC = 4;

    /**
     * Callback fired once from doTask's doOnComplete after every sticker in the list has been
     * handled.
     */
    public interface TaskFinishListener {
        void onFinish();
    }
}
