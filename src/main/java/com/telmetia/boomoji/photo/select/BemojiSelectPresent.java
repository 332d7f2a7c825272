/*
 * Loads a photo zip for a detail record. On a background thread it reuses a non-empty downloaded
 * zip or downloads a new one, then stores the zip path in the database. It then unpacks the zip
 * and stores the unpacked name. Results reach the view only as showSucess or showError, with the
 * caller's time value. Downloading and unpacking call each other: a successful download unpacks,
 * and unpacking with no zip on disk starts a download.
 */
package com.telmetia.boomoji.photo.select;

import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.photo.service.PhotoNewService;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.util.generalutils.DevUtil;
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
import java.io.IOException;
import java.util.List;

public class BemojiSelectPresent extends BemojiSelectConstract.Presenter {
    private final BemojiSelectConstract.View mView;
    private PhotoNewService photoNewService;
    private CompositeDisposable compositeDisposable;
    public BemojiSelectPresent(BemojiSelectConstract.View mView) {
        this.mView = mView;
        photoNewService = new PhotoNewService();
        compositeDisposable = new CompositeDisposable();
    }
    @Override
    protected void getDownloadZip(final PhotoDbDetailInfo photoDbDetailInfo, final long sysTime) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                final String res_url = photoDbDetailInfo.getRes_url();
                // The file name is the text after the last slash, e.g. .../pack/a1.zip gives
                // a1.zip; with no slash, lastIndexOf is -1 and the whole url is kept.
                String fileName = res_url
                        .substring(res_url.lastIndexOf("/") + 1);
                String addr = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoPath()
                        + "download/" + fileName;
                if (addr == null) {
                    downloadFile(photoDbDetailInfo, sysTime);
                } else {
                    File file = new File(addr);
                    // A zero-length file counts as missing, so an empty leftover is downloaded
                    // again instead of unpacked.
                    if (!file.exists() || file.length() == 0) {
                        downloadFile(photoDbDetailInfo, sysTime);
                    } else {
                        // Reuses the existing zip: its path goes on the record and into the
                        // database first, since unpacking reads the path back from the record.
                        photoDbDetailInfo.setLocal_zip_path(addr);
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext())
                                .updatePhotoDetailInfo(photoDbDetailInfo);
                        unzipPhoto(photoDbDetailInfo, sysTime);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<String> values) {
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
     * Reports only through the view. A non-null returned path is saved on the record and in the
     * database, then unpacked; a null path gives showError.
     */
    private void downloadFile(PhotoDbDetailInfo info,long sysTime){
        LogUtil.d("==指定的zip=开启下载="+info.getRes_url());
        BoomojiDownloadUtil boomojiDownloadUtil = new BoomojiDownloadUtil();
        //发布是存放路径
        String local_zip_path = boomojiDownloadUtil.download(info.getRes_url(), BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoPath() + "/download/", 0);
        if (local_zip_path != null) {
            info.setLocal_zip_path(local_zip_path);
            LogUtil.d("==boomoji== sticker   getRatio 压缩" + info.getRatio());
            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoDetailInfo(info);
            LogUtil.d("==boomoji== sticker  下载完成 " + local_zip_path);
            unzipPhoto(info,sysTime);
        }else{
            //下载出错
           mView.showError(sysTime);
        }
        LogUtil.d("==指定的zip=下载成功="+local_zip_path);
    }
    /**
     * Returns the unpacked name, or null when it started a download instead, extraction gave null,
     * or an IOException occurred; showSucess fires only for a non-null name.
     */
    private String unzipPhoto(PhotoDbDetailInfo info,long sysTime) {
        String zipPhotoPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoPath() + "unzip/";
        String resname = null;
        try {
            LogUtil.d("==boomoji== sticker  开始解压缩");
            String local_zip_path = info.getLocal_zip_path();
            // With no zip path, or no file at that path, this falls back to downloading, which
            // unpacks again on success, so this call returns null.
            if (local_zip_path == null) {
                downloadFile(info,sysTime);
                return null;
            } else {
                File file = new File(local_zip_path);
                if (!file.exists()) {//判空
                    downloadFile(info,sysTime);
                    return null;
                } else {
                    // An earlier unpack under the record's res_name is deleted first, so old files
                    // don't mix with the new extraction into the unzip folder.
                    File unzipDir = new File(zipPhotoPath + info.getRes_name());//判断指定的zip是否解压过
                    if (unzipDir.exists()) {
                        DevUtil.deleteDirectory(zipPhotoPath + info.getRes_name());
                    }
                    resname = StickerHelper.unzipFile(info.getLocal_zip_path(),zipPhotoPath);
                    // The record's unpacked path is overwritten even when the result is null.
                    info.setLocal_unzip_path(resname);
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoDetailInfo(info);
                    if (resname != null) {
                        mView.showSucess(sysTime);
                    }
                    LogUtil.d("==boomoji== sticker   解压缩完成 " + resname);
                }
            }
        } catch (IOException e) {
            mView.showError(sysTime);
            e.printStackTrace();
        }
        return resname;
    }
    @Override
    protected void onstop() {

    }
}
