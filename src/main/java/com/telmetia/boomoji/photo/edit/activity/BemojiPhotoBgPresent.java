/*
 * Downloads a photo frame or background asset, records where it was saved, and tells the view.
 * Each public call builds an Observable whose subscribe step, run on the io scheduler, takes the
 * file name from the last path segment of the item's resource URL. It deletes any existing copy in
 * the matching folder and then calls the private helper for that type. On a non-null output path,
 * the helper stores the path in the item, updates the database and calls the matching view
 * callback. The observer's methods are empty, so results reach the view only through that
 * callback.
 */
package com.telmetia.boomoji.photo.edit.activity;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.photo.service.PhotoNewService;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackground;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrame;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class BemojiPhotoBgPresent extends BemojiPhotoBgConstract.Presenter {
    /**
     * Receives the frame and background success callbacks for the presenter's whole lifetime.
     */
    private final BemojiPhotoBgConstract.View mView;
    private PhotoNewService photoNewService;
    private CompositeDisposable compositeDisposable;


    public BemojiPhotoBgPresent(BemojiPhotoBgConstract.View view){
        mView=view;
        photoNewService = new PhotoNewService();
        compositeDisposable = new CompositeDisposable();
    }



    @Override
    public void getDownloadBg(PhotoDbBackground photBgFrameCooperationInfo) {

        //已经下载过就删掉之前的文件,然后重新下载
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {

                String resUrl = photBgFrameCooperationInfo.getRes_url();
                // Example: a URL ending in /bg/sky.zip gives fileName sky.zip; a URL with no slash
                // gives index -1, so the whole URL is used. A null URL throws here, and
                // Observable.create routes that exception to onError.
                String fileName = resUrl.substring(resUrl.lastIndexOf("/") + 1);

                String saveDir = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBgPath()+ "background/";


                String filePath =saveDir + fileName;
                // Both inner branches end in the same download; the only difference is that an
                // existing copy is deleted first, and the delete's result is not checked.
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        downloadBgFile(photBgFrameCooperationInfo);
                    } else {
                        file.delete();
                        downloadBgFile(photBgFrameCooperationInfo);
                    }
                } else {
                    downloadBgFile(photBgFrameCooperationInfo);
                }

            }
        }).subscribeOn(Schedulers.io()) //在子线程做操作
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 更新UI
                .subscribe(new Observer<List<String>>() {
                    // The emitter never signals onNext or onComplete, so only an exception thrown
                    // in subscribe reaches this observer, through onError, and the handler does
                    // nothing with it.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<String> apiObjectHttpResult) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as getDownloadBg, but it uses the frame/ folder, the frame helper and the frame
     * callback.
     */
    @Override
    public void getDownloadFrame(PhotoDbFrame photBgFrameCooperationInfo) {

        //已经下载过就删掉之前的文件,然后重新下载
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {

                String resUrl = photBgFrameCooperationInfo.getRes_url();
                String fileName = resUrl.substring(resUrl.lastIndexOf("/") + 1);

                // This folder must match the one passed to download in downloadFrameFile, or the
                // delete above looks in the wrong place.
                String saveDir = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBgPath()+ "frame/";


                String filePath =saveDir + fileName;
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        downloadFrameFile(photBgFrameCooperationInfo);
                    } else {
                        file.delete();
                        downloadFrameFile(photBgFrameCooperationInfo);
                    }
                } else {
                    downloadFrameFile(photBgFrameCooperationInfo);
                }

            }
        }).subscribeOn(Schedulers.io()) //在子线程做操作
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 更新UI
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<String> apiObjectHttpResult) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Blocking; it runs inside the subscribe step, so it executes on the io thread.
     */
    private void downloadFrameFile(PhotoDbFrame photBgFrameCoopertionInfo ) {
        LogUtil.d("==指定的zip=开启下载=" + photBgFrameCoopertionInfo.getRes_url());
        BoomojiDownloadUtil boomojiDownloadUtil = new BoomojiDownloadUtil();
        String outPath = boomojiDownloadUtil.download(photBgFrameCoopertionInfo.getRes_url(),
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBgPath() + "frame/", 0L);
        // A null outPath counts as a failed download: the item, the database and the view are left
        // untouched, and only the log line below runs.
        if (outPath != null) {
            // 下载成功,记录保存路径并更新数据库
            photBgFrameCoopertionInfo.setRes_out_path(outPath);

            // The order is: path set on the item, item stored, then the view notified with that
            // same updated item.
            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoFrame(photBgFrameCoopertionInfo);
            LogUtil.d("==boomoji== sticker  下载完成 " + outPath);
            mView.onShowFramesucess(photBgFrameCoopertionInfo);

        }
        LogUtil.d("==指定的zip=下载成功=" + outPath);
    }
    /**
     * Same as downloadFrameFile but for backgrounds, saving under background/ and calling
     * updatePhotoBackground and onShowBgsucess.
     */
    private void downloadBgFile(PhotoDbBackground photBgFrameCoopertionInfo ) {
        LogUtil.d("==指定的zip=开启下载=" + photBgFrameCoopertionInfo.getRes_url());
        BoomojiDownloadUtil boomojiDownloadUtil = new BoomojiDownloadUtil();
        String outPath = boomojiDownloadUtil.download(photBgFrameCoopertionInfo.getRes_url(),
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBgPath() + "background/", 0L);
        if (outPath != null) {
            // 下载成功,记录保存路径并更新数据库
            photBgFrameCoopertionInfo.setRes_out_path(outPath);

            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoBackground(photBgFrameCoopertionInfo);
            LogUtil.d("==boomoji== sticker  下载完成 " + outPath);
            mView.onShowBgsucess(photBgFrameCoopertionInfo);

        }
        // Logged whether or not outPath is null.
        LogUtil.d("==指定的zip=下载成功=" + outPath);
    }

    /**
     * Has no body, so calling it does not cancel a download that is already running.
     */
    @Override
    public void onstop() {

    }
}
