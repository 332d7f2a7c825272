/*
 * Drives each sticker record through a status chain held in the database: the stored status picks
 * where a sticker resumes, and each step that succeeds saves the next status and calls the
 * following step. One call can therefore run download, unzip, unity rendering and saving of the
 * frame folder. Rendering is asynchronous in unityclass, so the worker thread waits on a static
 * lock until the listener callback notifies it or 30 seconds pass. The instance fields mCount and
 * mIsError carry retry state between render attempts, and the optional finish listener runs on the
 * main thread once the whole list is done.
 */
package com.telmetia.boomoji.homes.task;

import android.util.Log;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.homes.edit.event.AvatarChangeEvent;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//依次处理贴纸：下载、解压、通过unity渲染序列帧
public class HomeTask implements ITask {


    /**
     * Milliseconds for OBJECT.wait; if no callback arrives in time, arrayPath[0] stays null and
     * nothing is saved for that sticker.
     */
    private static final long TIME_OUT = 30000;
    /**
     * Static, so render steps of every HomeTask instance share it: it serialises
     * createSequenceHigh and is the monitor the unity callback notifies; wait() releases it while
     * a render is pending.
     */
    private static final Object OBJECT = new Object();
    private static final String TAG = HomeTask.class.getSimpleName();
    /**
     * Only each entry's uid is used; startDownload reloads the current record from the database.
     */
    private final List<StickerDbInfo> list;
    /**
     * Bundle root; downloads go to PATH + "/download/" and extracted bundles to PATH + "unzip/".
     */
    private String PATH = "";
    /**
     * Per-user output root ending in "/"; each sticker renders into GifSAVEPATH + zip folder name
     * + "/".
     */
    private String GifSAVEPATH = "";
    private String userid;
    /**
     * Render attempt counter starting at 1; an error on attempt 1 allows exactly one retry, and
     * the retry resets it to 1.
     */
    private int mCount = 1;
    /**
     * Set by the unity callback when the folder it reports differs from the one requested, and
     * read by the waiting worker thread.
     */
    private boolean mIsError = false;


    /**
     * Both paths are resolved once here; for myUid "u1" GifSAVEPATH becomes the sticker picture
     * path followed by "u1/".
     */
    public HomeTask(List<StickerDbInfo> list, String myUid) {
        this.userid = myUid;
        this.list = list;
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerBundlePath();
        GifSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath() + userid + "/";
    }


    /**
     * A single slot: addTaskFinishListener replaces any earlier listener, and it must be set
     * before the list finishes to be called.
     */
    private TaskFinishListener taskFinishListener;

    public void addTaskFinishListener(TaskFinishListener taskFinishListener) {
        this.taskFinishListener = taskFinishListener;

    }

    /**
     * onFinish fires once per doTask, on the main thread, after every sticker has been handled.
     */
    public interface TaskFinishListener {
        void onFinish();
    }

    /**
     * Subscribes inside the method, so work starts on this call; disposing the returned Disposable
     * stops later stickers and then onFinish is not called.
     */
    @Override
    public Disposable doTask() {
        // map blocks while each sticker is processed, so stickers run one after another on a
        // single io thread. onFinish runs on the main thread only after all of them. An exception
        // in one sticker is logged and the next sticker is processed.
        return Observable.fromIterable(list)
                .map(it -> {
                    try {
                        startDownload(it);
                    } catch (Exception e) {
                        LogUtil.d(TAG, "==home task == sticker process error " + e);
                        e.printStackTrace();
                    }
                    return it;
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                            LogUtil.d(TAG, "hide-------ssssssss");

                            if (taskFinishListener != null) {
                                taskFinishListener.onFinish();
                            }
                        }
                )
                .subscribe(avatarPartBean -> {

                }, (e) -> {

                });
    }


    /**
     * Reads the stored record by uid, so the passed object's own status is ignored; a null
     * download URL or a status outside 0 to 4 does nothing.
     */
    public void startDownload(StickerDbInfo stickerModel) {
        BemojiDbManager dbManager = BemojiDbManager.newInstance(BooMojiApplication.getAppContext());
        StickerDbInfo info = dbManager.getStickerInfo(stickerModel.getUid());
        if (info.getDownload_url() != null) {
            if (info.getStatus() == 0) {
                downloadSticker(info);
            } else if (info.getStatus() == 1) {
                unzipSticker(info);
            } else if (info.getStatus() == 2) {
                // Statuses 2 and 3 both resume at rendering.
                createSequence(info);
            } else if (info.getStatus() == 3) {
                createSequence(info);
            } else if (info.getStatus() == 4) {
                // Status 4 counts as finished; only a missing gif path or file restarts the chain
                // from download.
                String gifPath = info.getLocalGifPath();
                if (gifPath == null || !new File(gifPath).exists()) {
                    downloadSticker(info);
                }
            }
        }

    }

    //下载
    private String downloadSticker(StickerDbInfo stickerModel) {
        // Returns the downloaded file path or null; on null the status stays as it was and the
        // chain stops, so a later run retries.
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();
        LogUtil.d("==home task == sticker  " + stickerModel.getDownload_url() + " 开始下载");
        String localPath = downloadUtil.download(stickerModel.getDownload_url(), PATH + "/download/", stickerModel.getSize());

        if (localPath != null) {
            stickerModel.setStatus(1);
            stickerModel.setLocalPath(localPath);
            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerModel);
            LogUtil.d("==home task == sticker  下载完成 " + localPath);
            // Chains into unzip, so this returns only after unzip and any rendering have finished.
            unzipSticker(stickerModel);
        }
        return localPath;
    }

    //解压
    private String unzipSticker(StickerDbInfo stickerModel) {

        String targetPath = PATH + "unzip/";
        String imgPath = null;
        try {
            LogUtil.d("==home task == sticker  " + "开始解压缩");
            String downloadPath = stickerModel.getLocalPath();
            // A missing zip path or file restarts the download, which itself calls unzip again, so
            // this call returns null.
            if (downloadPath == null) {
                downloadSticker(stickerModel);
                return null;
            }
            File zipFile = new File(downloadPath);
            if (!zipFile.exists()) {
                downloadSticker(stickerModel);
                return null;
            }
            // Status 2 is stored even when unzipFile returns null; rendering is then skipped, and
            // the next run reaches createSequenceHigh with a null zip path and downloads again.
            imgPath = StickerHelper.unzipFile(stickerModel.getLocalPath(), targetPath);
            stickerModel.setLocalZipPath(imgPath);
            stickerModel.setStatus(2);

            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerModel);
            LogUtil.d("git== sticker   " + "解压缩完成 " + imgPath);
            if (imgPath != null) {
                createSequence(stickerModel);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imgPath;
    }

    private String createSequence(StickerDbInfo info) {
        return createSequenceHigh(info);
    }

    //序列帧：只在Home/MyHome场景且unity存在时，由unity渲染并等待回调
    private String createSequenceHigh(StickerDbInfo stickerModel) {
        // Holding OBJECT serialises renders and is required for the wait and notify calls below.
        synchronized (OBJECT) {

            // In any other scene the sticker is left at its stored status, to be retried on a
            // later run.
            if (HomeActivity.currentSceneName.equalsIgnoreCase("Home") ||
                    HomeActivity.currentSceneName.equalsIgnoreCase("MyHome")) {
                String avatar_data = stickerModel.getLocalZipPath();
                unityclass munityclass = unityclass.getMunityclass();
                String uri_resoucePath = "";
                // Without a unityclass instance nothing is rendered and the stored sequence path
                // (possibly null) is returned.
                if (null != munityclass) {
                    if (avatar_data == null) {
                        downloadSticker(stickerModel);
                        return null;
                    }
                    File file = new File(avatar_data);
                    if (!file.exists()) {
                        downloadSticker(stickerModel);
                        return null;
                    }
                    String name = file.getName();
                    LogUtil.d("avater_data==" + name);
                    // Example: zip path ".../unzip/hat" gives name "hat" and avatar_path
                    // GifSAVEPATH + "hat/".
                    String avatar_path = GifSAVEPATH + name + "/";
                    String save_first_path = "";
                    // An existing non-empty output folder is reused; its first listed entry
                    // becomes save_first_path, and listFiles gives no fixed order.
                    if (new File(avatar_path).isDirectory() && new File(avatar_path).length() > 0 && new File(avatar_path).listFiles().length > 0) {
                        List<File> fileList = Arrays.asList(new File(avatar_path).listFiles());
                        save_first_path = fileList.get(0).getAbsolutePath();
                    }


                    // With no reusable entry save_first_path is "", which does not exist, so a
                    // fresh folder such as "hat/hat" + millis + "/" is created.
                    if (new File(save_first_path).exists()) {
                        uri_resoucePath = save_first_path;
                    } else {
                        uri_resoucePath = GifSAVEPATH + name + "/" + name + System.currentTimeMillis() + "/";
                        File path = new File(uri_resoucePath);
                        if (!path.exists()) {
                            path.mkdirs();
                        }
                    }
                    LogUtil.d("avater_data==" + "save_first_path" + save_first_path);

                    // Rendering is skipped when a 1.png already sits in the reused entry; the
                    // method then returns the stored sequence path.
                    if (!new File(save_first_path + "/1.png").exists()) {


                        LogUtil.d("MargeGifFromNative==" + "unzipPath" + avatar_data);
                        LogUtil.d("MargeGifFromNative==" + "uri_resoucePath" + uri_resoucePath);
                        LogUtil.d("MargeGifFromNative==" + "stickerModel.getShowName()" + stickerModel.getShow_name());
                        munityclass.SetCurrentGifBundlePath(avatar_data); // bundel资源地址
                        munityclass.SetCurrentRenderGifSaveFolder(uri_resoucePath);//存储地址
                        // Icon stickers get a 300 by 300 frame size; other stickers set no frame
                        // size here.
                        if (stickerModel.getShow_name().contains("icon")) {
                            munityclass.SetCurrentGifFrameHeight("300");
                            munityclass.SetCurrentGifFrameWidth("300");
                        }
                        munityclass.SetCurrentGifFrameRate("10");
                        munityclass.setpngbundlepath();


                        // One-element array so the anonymous listener can hand the reported folder
                        // back to this thread.
                        final String[] arrayPath = new String[1];
                        // Cleared before each attempt so an error from an earlier render does not
                        // trigger a retry.
                        mIsError = false;
                        try {
                            LogUtil.d("==home task == sticker   " + "MargeGifFromNative序列帧"
                                    + " unzipPath " + avatar_data + " name:" + uri_resoucePath + "当前的场景" + HomeActivity.currentSceneName);
                            final String finalUri_resoucePath = uri_resoucePath;
                            munityclass.addChangeListener(new unityclass.IunityclassChangedListener() {
                                @Override
                                public void unityReloadData(String name) {
                                    arrayPath[0] = name;
                                    LogUtil.d("==home task == " + "MargeGifFromNative序列帧" + "==unity " + "的头像合成完毕 " + name + "----" + arrayPath[0]);
                                    // Wakes the thread blocked in OBJECT.wait below; it resumes
                                    // once this synchronized block exits.
                                    synchronized (OBJECT) {
                                        OBJECT.notify();
                                    }
                                    if (!finalUri_resoucePath.equalsIgnoreCase(arrayPath[0])) {
                                        mIsError = true;
                                    }

                                }

                                @Override
                                public void margeGifFromNativeReceived(String msg) {
                                    LogUtil.d("====home task == " + "MargeGifFromNative序列帧  margeGifFromNativeReceived " + msg);

                                }

                                @Override
                                public void margeGifFromNativeError(String msg) {
                                    LogUtil.d("====home task == " + "MargeGifFromNative序列帧  margeGifFromNativeError: " + msg);


                                }
                            });
                            // Returns on notify, on timeout or on a spurious wakeup; none of these
                            // is told apart here.
                            OBJECT.wait(TIME_OUT);
                            // Trace: attempt 1 with an error sleeps one second, sets mCount to 2
                            // and recurses, and the reentrant lock lets it re-enter. Attempt 2
                            // always takes the else branch, resets both fields and then checks its
                            // own result.
                            if (mCount < 2) {
                                if (mIsError) {
                                    LogUtil.d("====home task == " + "MargeGifFromNative序列帧  延迟一秒: ");
                                    Thread.sleep(1000);
                                    mCount++;
                                    createSequenceHigh(stickerModel);
                                    return null;
                                }
                            } else {
                                LogUtil.d("====home task == " + "MargeGifFromNative  失败次数达标: ");
                                mCount = 1;
                                mIsError = false;
                            }
                            // Results are saved only when the callback reported exactly the
                            // requested folder, ignoring case; after a timeout arrayPath[0] is
                            // null.
                            if (arrayPath[0] != null && arrayPath[0].equalsIgnoreCase(uri_resoucePath)) {
                                asyncGif(arrayPath, stickerModel);

                            }
                        } catch (InterruptedException e) {
                            LogUtil.d("====home task == " + "MargeGifFromNative序列帧  渲染失败: ");

                            e.printStackTrace();
                        }
                    }
                }
            } else {
                return null;
            }
        }
        // The sequence path is set by asyncGif, so this is null until a render has been saved.
        return stickerModel.getLocalSequencePath();
    }


    private void asyncGif(String[] arrayPath, StickerDbInfo stickerModel) {
        // Records the folder as the sequence path and its first listed entry as both first frame
        // and gif path, marks the row done and saves it.
        if (arrayPath.length > 0 && arrayPath[0] != null) {
            File folder = new File(arrayPath[0]);
            if (folder.exists() && folder.isDirectory() && folder.length() > 0) {
                List<File> fileList = Arrays.asList(folder.listFiles());
                if (fileList.size() > 0) {
                    stickerModel.setLocalSequencePath(arrayPath[0]);
                    String absolutePath = fileList.get(0).getAbsolutePath();
                    stickerModel.setFirstSequencePath(absolutePath);
                    stickerModel.setLocalGifPath(absolutePath);
                    stickerModel.setStatus(4);
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerModel);
                    // Called only after the row is saved with status 4.
                    createGifLow(stickerModel);

                }
            }
        }
    }

    //不合成gif，只在用户头像贴纸时发送头像变化事件
    private String createGifLow(StickerDbInfo stickerModel) {
        LogUtil.d("==home task == sticker   " + "开始合成gif");

        // Only logged; no gif file is made here.
        String gifPath = stickerModel.getLocalGifPath();
        if (stickerModel.getShow_name().contains("icon")) { //只对用户
            LogUtil.d("==home task#############" + "user avatarChange " + "gifPath=" + gifPath + "showname:" + stickerModel.getShow_name());
            EventBus.getDefault().post(new AvatarChangeEvent());
        }
        return null;
    }

    /**
     * Works from GifSAVEPATH + userid + "/avatar_gallery/1.png". If that path is a directory, its
     * entries are ordered and passed to StickerHelper.createGif, but only for icon stickers.
     * Status 4 and the gif path are set on the object without a database update, and the method
     * always returns null.
     */
    private String createGif(StickerDbInfo stickerModel) {
        LogUtil.d("==home task == sticker   " + "开始合成gif");

        String gifPath1 = "";
        String avatar_data_path = GifSAVEPATH + userid + "/avatar_gallery/1.png";
        if (avatar_data_path == null) {
            downloadSticker(stickerModel);
            return null;
        }
        File file = new File(avatar_data_path);
        if (!file.exists()) {
            downloadSticker(stickerModel);
            return null;
        }

        String gifFilesName = file.getName();
        LogUtil.d("-------gifFilesName:" + gifFilesName);

        if (file.isDirectory()) {
            List<File> files = Arrays.asList(file.listFiles());

            if (files.size() > 0) {
                // Directories sort before files; otherwise entries are ordered by the digits in
                // their names, so "f_2.png" (2) comes before "f_10.png" (10).
                Collections.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        if (o1.isDirectory() && o2.isFile())
                            return -1;
                        if (o1.isFile() && o2.isDirectory())
                            return 1;

                        //意思是把文件名称去数字来比较
                        return Integer.compare(string2Integer(o1.getName()), string2Integer(o2.getName()));

                    }


                });

                List<String> filesPath = new ArrayList<>();
                for (File f : files) {
                    filesPath.add(f.getAbsolutePath());
                }


                try {

                    if (stickerModel.getShow_name().contains("icon")) {
                        // Passes the fixed values 100, 300 and 300, and the resulting path is also
                        // stored in local data under Constant.USERAVART.
                        gifPath1 = StickerHelper.createGif(gifFilesName, filesPath, 100, 300, 300);
                        LogUtil.d("#############" + "user avatarChange " + "MargeGifFromNative=" + gifPath1 + "showname:" + stickerModel.getShow_name());
                        BooMojiApplication.getLocalData().setString(Constant.USERAVART, gifPath1);
                    }

                    stickerModel.setLocalGifPath(gifPath1);
                    stickerModel.setStatus(4);
                    LogUtil.d("==home task == sticker   " + "gif合成完毕 " + gifPath1);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }


        return null;
    }

    /**
     * Keeps the digits found before the first "."; "frame_12.png" becomes "frame_12" and then 12.
     * A name with no "." makes substring throw, and one with no digits or too many makes parseInt
     * throw NumberFormatException.
     */
    public int string2Integer(String str) {
        str = str.substring(0, str.indexOf("."));
        char[] charArray = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            boolean isDigit = Character.isDigit(charArray[i]);
            if (isDigit) {
                sb.append(charArray[i]);
            }
        }
        return Integer.parseInt(sb.toString());
    }


    /**
     * 返回指定文件夹中路径包含 avatar_gallery_00 的最后一个文件路径，目录不可读时返回 null
     */
    public static String getFilesName(String path) {
        File f = new File(path);
        // listFiles returns null when the path is not a readable directory.
        File[] fList = f.listFiles();
        if (fList == null) {
            Log.e("error", "空目录");
            return null;
        }

        // Stays "" when no entry matches; the last match in listFiles order wins.
        String sesoucepath = "";
        for (int i = 0; i < fList.length; i++) {
            LogUtil.d("files[i].getAbsolutePath()==" + fList[i].getAbsolutePath());
            if (fList[i].getAbsolutePath().contains("avatar_gallery_00")) {
                sesoucepath = fList[i].getAbsolutePath();
            }
        }

        return sesoucepath;
    }
}
