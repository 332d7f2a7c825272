/*
 * Calls getDownloadUrl on each sticker model in a list on the RxJava io scheduler, logging how
 * long each call takes. Once the whole list has been processed, it notifies an optional finish
 * listener. doTask starts the work and returns the Disposable, which a caller can dispose to stop
 * before the remaining models. The constructor resolves a bundle path and a per-user picture path
 * from the file manager and the current user id.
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
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BoomojiPngTask implements ITask {
    private static final long TIME_OUT = 5000L;
    private static final int GIF_TO_PIC = 0x04;
    private static final Object OBJECT = new Object();
    private final static StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();
    private String PATH = "";
    private String GifSAVEPATH = "";
    /**
     * Models are processed one at a time in list order on a single io worker thread.
     */
    private final List<StickerModel> list;
    private Disposable disposable;
    private int mCount = 0x01;
    private boolean mIsError = false;
    /**
     * Only the latest listener is kept, and it must be set before the stream completes to receive
     * onFinish.
     */
    private TaskFinishListener taskFinishListener;

    public interface TaskFinishListener {
        void onFinish();
    }

    public void addTaskFinishListener(TaskFinishListener taskFinishListener) {
        this.taskFinishListener = taskFinishListener;
    }


    public BoomojiPngTask(List<StickerModel> list) {
        this.list = list;
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerBundlePath();
        String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        // The picture path ends with the user id and a slash, giving one directory per user.
        GifSAVEPATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getstickerPicPath() + userId + "/";
    }

    @Override
    public Disposable doTask() {

        disposable = Observable.fromIterable(list).subscribeOn(Schedulers.io()).map(new Function<StickerModel, StickerModel>() {
            @Override
            public StickerModel apply(StickerModel stickerModel) throws Exception {
                long start = System.currentTimeMillis();
                // The returned URL is discarded; the call is made for its work and for the time it
                // takes, which the next lines log in milliseconds.
                stickerModel.getDownloadUrl();
                long end = System.currentTimeMillis();
                LogUtil.d("discover tab posititon 渲染 使用时间为 " + (end - start));
                return stickerModel;
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // Runs on the io thread only after every model has passed through map; an
                // exception from getDownloadUrl ends the stream in the error consumer instead, so
                // onFinish is not called.
                if (taskFinishListener != null) {
                    LogUtil.e("posititon==渲染静帧===");
                    taskFinishListener.onFinish();
                }
            }
        }).subscribe(new Consumer<StickerModel>() {
            @Override
            public void accept(StickerModel stickerModel) throws Exception {

            }
        }, new Consumer<Throwable>() {
            // Consuming the error here keeps RxJava from routing it to its global error handler.
            @Override
            public void accept(Throwable throwable) {

            }
        });
        return disposable;
    }

}
