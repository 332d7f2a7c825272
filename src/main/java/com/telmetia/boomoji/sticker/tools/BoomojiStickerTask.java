/*
 * Calls getDownloadUrl on each sticker model in a list, in order, on the RxJava io scheduler,
 * logging the time each call takes. When the list is exhausted, it calls an optional finish
 * listener on that io thread. doTask starts the subscription and returns its Disposable so a
 * caller can stop the work. The constructor resolves a bundle path and a per-user picture
 * directory.
 */
package com.telmetia.boomoji.sticker.tools;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.task.ITask;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BoomojiStickerTask implements ITask {
    private static final long TIME_OUT = 5000L;
    private static final int GIF_TO_PIC = 4;
    private static final Object OBJECT = new Object();
    private final static StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();
    private String PATH = "";
    private String GifSAVEPATH = "";
    private final List<StickerModel> list;
    private Disposable disposable;
    private int mCount = 1;

    private boolean mIsError = false;
    private TaskFinishListener taskFinishListener;

    public interface TaskFinishListener {
        void onFinish();
    }

    /**
     * Only the latest listener is kept; it must be in place before the stream completes to be
     * notified.
     */
    public void addTaskFinishListener(TaskFinishListener taskFinishListener) {
        this.taskFinishListener = taskFinishListener;
    }


    public BoomojiStickerTask(List<StickerModel> list) {
        this.list = list;
        String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerBundlePath();
        GifSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath()  + userId + "/";
    }

    @Override
    public Disposable doTask() {
        LogUtil.d("==boomoji== sticker   开始合成gif=556556656");
        // Each model passes through unchanged, and the return value of getDownloadUrl is
        // discarded.
        disposable = Observable.fromIterable(list).subscribeOn(Schedulers.io()).map(stickerModel -> {
            long start = System.currentTimeMillis();
            stickerModel.getDownloadUrl();
            long end = System.currentTimeMillis();
            LogUtil.d("discover tab posititon 渲染 使用时间为 " + (end - start));
            return stickerModel;
        }).doOnComplete(() -> {
            if (taskFinishListener != null) {
                // An error from any model ends the stream in the error lambda below, so this call
                // is skipped.
                taskFinishListener.onFinish();
            }
        }).subscribe(stickerModel -> {

        }, throwable -> {

        });
        return disposable;
    }
}
