/*
 * Takes photo booth items through download, unzip and a Unity render of their frame sequence, and
 * announces each finished item with a PhotoBoothBundleEvent on the default EventBus. doTask
 * handles the items one after another on an RxJava io thread. startDownload reads each stored
 * record and resumes at the step its status names: 0 download, 1 unzip, 2 render, 3 done. Each
 * step saves the next status and calls the following step, and a missing file at any step falls
 * back to downloading again. Rendering is serialised across all instances by a static lock and
 * waits up to ten seconds for Unity's answer.
 */
package com.telmetia.boomoji.video.photobooth.tools;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.task.ITask;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.event.PhotoBoothBundleEvent;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel_;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoBoothBundleTask implements ITask {
    /**
     * Sent to Unity as otherJsonPath in every render request.
     */
    private final String friendsJson;
    private final String friendsid;
    private List<PhotoBoothItemModel> list = new ArrayList<>();
    private String PATH = "";
    /**
     * Per-user frame folder, built from the photo booth picture path, the current user id and a
     * slash. Each bundle gets a subfolder named after its unzipped file.
     */
    private String GifSAVEPATH = "";
   /**
    * Render type of the latest request: "2" for emoji items and "3" for pose items. The Unity
    * callback compares against it, and an item whose type matches neither keeps the previous
    * value.
    */
   String newrenderType = "";
    /**
     * Static lock shared by all instances. It serialises createSequence and carries the Unity
     * callback's notify to the waiting thread.
     */
    private static final Object OBJECT = new Object();
    /**
     * Longest wait for a Unity render result, in milliseconds (10 * 1000 = ten seconds).
     */
    private static final long TIME_OUT=10*1000;
    /**
     * The user id is read once here, so this task's frame folder stays fixed for its lifetime.
     */
    public PhotoBoothBundleTask(String friendsJson, String friendsid, List<PhotoBoothItemModel> urls) {
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiPhotoboothBundlePath();
        this.list = urls;
        String userid = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        GifSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBoothPicPath()+userid+"/";
        this.friendsJson = friendsJson;
        this.friendsid = friendsid;
        LogUtil.e("photo booth渲染"+friendsJson);
    }

    private static final Box<PhotoBoothItemModel> boomojiBox =
            BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothItemModel.class);


    public void startDownload(PhotoBoothItemModel model) {
        LogUtil.e("photo booth渲染-------:" + model.getType());
        PhotoBoothItemModel itemModel = boomojiBox.query().equal(PhotoBoothItemModel_.id,
                model.getId()).build().findFirst();
        if (itemModel != null) {
            if (itemModel.getStatus() == 0) {
                downloadSticker(itemModel);
            } else if (itemModel.getStatus() == 1) {
                unzipSticker(itemModel);

            } else if (itemModel.getStatus() == 2) {
                createSequence(itemModel);

            } else if (itemModel.getStatus() == 3) {
                // Status 3 counts only while the first frame file still exists; otherwise the
                // chain restarts from the download.
                String firstSequencePath = model.getFirstSequencePath();
                if (firstSequencePath != null) {
                    File file = new File(firstSequencePath);
                    if (file.exists()) {
                        EventBus.getDefault().post(new PhotoBoothBundleEvent(model));
                    }else {
                        downloadSticker(model);
                    }
                }else {
                    downloadSticker(model);
                }
            }
        }
    }

    private String downloadSticker(PhotoBoothItemModel model) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();
        LogUtil.d("==boomoji== photo booth bundle  " + model.getDownloadUrl() + " 开始下载");

        // A null result leaves the status as it was, so the item is retried when it is next
        // queued.
        String result = downloadUtil.download(model.getDownloadUrl(), PATH + "/download/", model.getSize());
        if (result != null) {
            model.setStatus(1);
            model.setLocalPath(result);
            boomojiBox.put(model);
            LogUtil.d("==boomoji== photo booth bundle  下载完成 " + result);
            // Continues the chain on the same thread: unzip, then render.
            unzipSticker(model);
        }
        return result;
    }

    private String unzipSticker(PhotoBoothItemModel model) {

        String result = null;
        String unzipDir = PATH + "/unzip/";
        try {
            LogUtil.d("==boomoji== photo booth bundle  " + "开始解压缩");
            String localPath = model.getLocalPath();

            // With no archive on disk the item is downloaded again, which unzips and renders on
            // success; this call returns null.
            if (localPath == null) {

                downloadSticker(model);
                return null;
            } else {
                File file ;
                file = new File(localPath);
                if (!file.exists()) {
                    downloadSticker(model);
                    return null;
                }
            }

            // Only a successful extraction moves the record to status 2 and goes on to render. An
            // IOException is logged and the status stays 1.
            result = StickerHelper.unzipFile(model.getLocalPath(), unzipDir);
            if (result != null) {
                model.setLocalZipPath(result);
                model.setStatus(2);
                boomojiBox.put(model);
                LogUtil.d("==boomoji== photo booth bundle   " + "解压缩完成 " + result);
                createSequence(model);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Gets the first frame for an unzipped bundle, either by finding one already in its frame
     * folder or by asking Unity to render the sequence.
     */
    private String createSequence(PhotoBoothItemModel model) {
        synchronized (OBJECT) {
            String localZipPath = model.getLocalZipPath();
            File file;
            file = new File(localZipPath);
            // If the unzipped file is gone, the item is downloaded again and nothing is rendered
            // here.
            if (!file.exists()) {
                downloadSticker(model);
                return null;
            }
            String name = file.getName();

            String imageSavePath = GifSAVEPATH + name + "/Bemoji_" + name + System.currentTimeMillis()+".png";
            String sequencePath = "";
            String sequenceFilePath = GifSAVEPATH + name;
            // The first file listed in GifSAVEPATH plus the bundle name is taken as the first
            // frame. listFiles gives no fixed order.
            if (new File(sequenceFilePath).isDirectory() && new File(sequenceFilePath).length() > 0) {
                if (new File(sequenceFilePath).listFiles() != null && new File(sequenceFilePath).listFiles().length > 0) {
                    sequencePath = Arrays.asList(new File(sequenceFilePath).listFiles()).get(0).getAbsolutePath();//序列帧的第一张
                }
            }

            String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
            // When a frame already exists the render is skipped: the model is marked 3, saved and
            // announced at once.
            if (new File(sequencePath).exists()) {
                LogUtil.e("=====double stickers: 文件存在");
                model.setFirstSequencePath(sequencePath);
                model.setStatus(3);
                boomojiBox.put(model);
                EventBus.getDefault().post(new PhotoBoothBundleEvent(model));
            } else {
                if (model.getType().contains("emoji")) {

                    newrenderType = "2";
                } else if (model.getType().contains("pose")) {
                    newrenderType = "3";
                }

                String name1 = file.getName();
                // Example: with GifSAVEPATH /pics/u1/ and an unzipped file named hat, the render
                // target is /pics/u1/hat/Bemoji_hat, then the current millisecond count, then
                // .png.
                String imageSavePath1 = GifSAVEPATH + name + "/Bemoji_" + name1 + System.currentTimeMillis()+".png";
                String sequencePath1 = "";
                String sequenceFilePath1 = GifSAVEPATH + name ;
                if (new File(sequenceFilePath1).isDirectory() && new File(sequenceFilePath1).length() > 0) {
                    if (new File(sequenceFilePath1).listFiles() != null && new File(sequenceFilePath1).listFiles().length > 0) {
                        sequencePath1 = Arrays.asList(new File(sequenceFilePath1).listFiles()).get(0).getAbsolutePath();//序列帧的第一张
                    }
                }

                userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
                // If that target already exists, the first listed frame found above is recorded
                // and announced without rendering.
                if (new File(imageSavePath1).exists()) {

                    model.setFirstSequencePath(sequencePath1);
                    model.setStatus(3);
                    boomojiBox.put(model);
                    EventBus.getDefault().post(new PhotoBoothBundleEvent(model));
                } else {
                    // Render request for Unity: output image path, unzipped bundle path,
                    // friendsJson and the render type.
                    JSONObject obj = new JSONObject();

                    try {
                        obj.put("imageSavePath", imageSavePath1);
                        obj.put("renderJson", model.getLocalZipPath());
                        obj.put("otherJsonPath", friendsJson);
                        obj.put("renderType", newrenderType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("photo booth renderType  json:" + obj.toString());
                    unityclass munityclass = unityclass.getMunityclass();
                    // With no Unity instance, no request is sent and the item stays at status 2
                    // until it is queued again.
                    if (munityclass != null) {
                        munityclass.setRenderPhotoBooth(obj.toString());
                        LogUtil.d("==boomoji== photo booth bundle   " + "传递给unity序列帧 " + localZipPath + " name:" + GifSAVEPATH);

                        try {
                            // Each request adds another listener to the Unity instance. A listener
                            // posts the event only for results whose render type equals this
                            // task's current newrenderType, but every callback wakes the waiting
                            // thread.
                            munityclass.addChangeListener(new unityclass.IunityclassPhotoBoothChangedListener() {

                                @Override
                                public void unityRenderResult(String resultPath, String renderType) {

                                    if (renderType.equals(newrenderType)) {
                                        // Sets the result path and status 3 on the in-memory model
                                        // before posting it.
                                        model.setFirstSequencePath(resultPath);
                                        model.setStatus(3);
                                        if (!"".equalsIgnoreCase(friendsid)) {

                                        }
                                        EventBus.getDefault().post(new PhotoBoothBundleEvent(model));
                                    }
                                    LogUtil.d("==boomoji== photo booth bundle   " + "unityRenderResult " + resultPath + " renderType:" + renderType);
                                    // notify must hold the same static lock; the worker released
                                    // it inside wait, so the callback can take it.
                                    synchronized (OBJECT){
                                        OBJECT.notify();
                                    }
                                }
                            });
                            // Releases OBJECT while waiting and resumes on the callback's notify,
                            // on the ten-second timeout or on interrupt. In each case the method
                            // returns and the next item proceeds.
                            OBJECT.wait(TIME_OUT);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }

            }
        }
        return model.getLocalSequencePath();
    }


    /**
     * Items are emitted on one io-scheduler thread, so they run strictly in order and each may
     * block up to TIME_OUT in createSequence. The error handler is empty, so an exception silently
     * ends the remaining items. Disposing the result stops further items.
     */
    @Override
    public Disposable doTask() {

        return Observable.fromIterable(list).subscribeOn(Schedulers.io()).map(pack -> {
            startDownload(pack);
            return pack;
        }).subscribe((pack) -> {
        }, (throwable) -> {

        });
    }
}
