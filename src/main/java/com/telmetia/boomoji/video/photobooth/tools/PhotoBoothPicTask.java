/*
 * Downloads ready-made photo booth pictures, which need no unzip or render, and posts a
 * PhotoBoothBundleEvent for each picture that is on disk. doTask walks the list on an io thread.
 * startDownload dispatches on the stored status: 0 downloads, and 1 re-announces the saved file or
 * downloads it again if it is gone. A download counts only when its length matches the size kept
 * in the app's local data under the download URL.
 */
package com.telmetia.boomoji.video.photobooth.tools;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.homes.task.ITask;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.event.PhotoBoothBundleEvent;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel_;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoBoothPicTask implements ITask {
  
    
    private final List<PhotoBoothItemModel> list;
    private String PATH = "";

    public PhotoBoothPicTask(List<PhotoBoothItemModel> urls) {
        this.list = urls;

        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBoothPicPath();
    }

 

    private static final Box<PhotoBoothItemModel> boomojiBox =
            BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothItemModel.class);



    /**
     * The stored record's status decides the step; other statuses and unknown ids are skipped.
     */
    public void startDownload(PhotoBoothItemModel model) {
        PhotoBoothItemModel itemModel = boomojiBox.query().equal(PhotoBoothItemModel_.id,
                model.getId()).build().findFirst();
        if (itemModel != null) {
            if (itemModel.getStatus() == 0) {
                downloadSticker(itemModel);

            } else if (itemModel.getStatus() == 1){
                String firstSequencePath = model.getFirstSequencePath();
                File file = firstSequencePath != null ? new File(firstSequencePath) : null;
                if (file != null && file.exists()) {
                    EventBus.getDefault().post(new PhotoBoothBundleEvent(model));
                }else {
                    downloadSticker(model);
                }
            }
        }
    }

    private String downloadSticker(PhotoBoothItemModel model) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();
        LogUtil.e("PhotoBoothItemModel model mPicList" + model.getResName()+ " 开始下载");
        LogUtil.d("PhotoBoothItemModel model mPicList" + model.getDownloadUrl()+ " 开始下载");
        String  result = downloadUtil.download(model.getDownloadUrl(), PATH + "/download/", model.getSize());
        // Example: if local data holds 2048 for this URL, a 2048-byte file is accepted, while a
        // 1500-byte file is deleted and status stays 0 for a later retry.
        if (result != null && new File(result).length() == BooMojiApplication.getLocalData().getLong(model.getDownloadUrl())) {
            LogUtil.d("PhotoBoothItemModel-----" + model.getResName()+ "下载成功后length" + new File(result).length()+"---length:"+BooMojiApplication.getLocalData().getLong(model.getDownloadUrl()));
            model.setStatus(1);
            model.setLocalPath(result);
            // One file serves as local path, first frame and zip path, so a reader of any of these
            // gets the same image.
            model.setFirstSequencePath(result);
            model.setLocalZipPath(result);
            boomojiBox.put(model);
            EventBus.getDefault().post(new PhotoBoothBundleEvent(model));
        }else if (result != null) {
            // incomplete download: drop the partial file
            new File(result).delete();
        }
        // The path is returned even when the file was just deleted for a length mismatch.
        return result;
    }



    /**
     * Items run one by one on an io thread, and the empty error handler lets an exception end the
     * rest of the list unreported.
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
