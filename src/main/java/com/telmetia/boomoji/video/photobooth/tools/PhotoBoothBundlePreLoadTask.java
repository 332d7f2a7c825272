/*
 * Background thread that brings a queue of photo booth items to their unzipped state, using the
 * ObjectBox record stored under each item's id to decide the next step. Items are queued with
 * addSticker before startStickerTask starts the thread, and run passes each one to startDownload.
 * downloadSticker and unzipSticker call each other: a finished download goes straight on to
 * unzipping, and an unzip whose archive is missing goes back to downloading. quit stops the loop
 * between items.
 */
package com.telmetia.boomoji.video.photobooth.tools;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel_;

import io.objectbox.Box;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoBoothBundlePreLoadTask extends Thread{
    private String friendsJson;
    private List<PhotoBoothItemModel> list = new ArrayList<>();
    private String PATH = "";
    private String GifSAVEPATH = "";
    /**
     * Set true only inside run, so quit called before the thread starts does nothing. It is
     * volatile so the loop sees a quit issued from another thread.
     */
    private volatile boolean isRunning = false;
    private static final Object OBJECT = new Object();
    private static final long TIME_OUT=10*1000;
    public PhotoBoothBundlePreLoadTask() {
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiPhotoboothBundlePath();
        GifSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBoothPicPath();
    }

    /**
     * One Box shared by every instance and obtained when the class loads; each status change is
     * written back through it.
     */
    private static final Box<PhotoBoothItemModel> boomojiBox =
            BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothItemModel.class);

    /**
     * Call this before startStickerTask: run reads the list size once, so items added after it
     * begins are not processed.
     */
    public void addSticker(PhotoBoothItemModel model){
         list.add(model);
    }
    public void startStickerTask(){
        start();
    }
    /**
     * The cleared flag only ends the loop before the next item.
     */
    public void quit(){
        if (isRunning){
            isRunning = false;
            interrupt();
        }
    }
 
    @Override
    public void run() {
        isRunning = true;
        PhotoBoothItemModel model;
        for (int i = 0, size = list.size(); i < size; i++) {
            model = list.get(i);
            try {
                if (isRunning){
                    startDownload(model);
                }else {
                    break;
                }
            } catch (Exception e) {
                // Any exception ends the whole run and leaves later items in their stored state.
                isRunning = false;
                e.printStackTrace();
                break;
            }
        }
    }

 
    /**
     * The stored record decides the step, not the passed copy: status 0 downloads and status 1
     * unzips. Any other status, or an id with no record, is skipped.
     */
    public void startDownload(PhotoBoothItemModel model) {
        LogUtil.e("photo booth渲染-------:" + model.getType());
        PhotoBoothItemModel itemModel = boomojiBox.query().equal(PhotoBoothItemModel_.id,
                model.getId()).build().findFirst();
        if (itemModel != null) {
            if (itemModel.getStatus() == 0) {
                downloadSticker(itemModel);
            } else if (itemModel.getStatus() == 1) {
                unzipSticker(itemModel);
            }
        }
    }

    private String downloadSticker(PhotoBoothItemModel model) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();
        LogUtil.d("==boomoji== photo booth bundle  " + model.getDownloadUrl() + " 开始下载");
        LogUtil.e("PhotoBoothItemModel model mPicList bundlebundlebundlebundlebundlebundle" + " 开始下载");
        // A null result leaves the status unchanged, so the item is tried again on a later pass.
        String result = downloadUtil.download(model.getDownloadUrl(), PATH + "/download/", model.getSize());
        if (result != null) {
            model.setStatus(1);
            model.setLocalPath(result);
            boomojiBox.put(model);
            LogUtil.d("==boomoji== photo booth bundle  下载完成 " + result);
            // Status 1 and the local path are saved before unzipping, so a failed unzip resumes at
            // the unzip step next time.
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

            // A missing path or a deleted archive starts a fresh download, which unzips on
            // success; this call then returns null.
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

            // Only a non-null result moves the record to status 2 with the extracted path. An
            // IOException is logged and gives null.
            result = StickerHelper.unzipFile(model.getLocalPath(), unzipDir);
            if (result != null) {
                model.setLocalZipPath(result);
                model.setStatus(2);
                boomojiBox.put(model);
                LogUtil.d("==boomoji== photo booth bundle   " + "解压缩完成 " + result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
