/*
 * Keeps the locally stored sticker action resources in step with the server. getCheckVersion
 * compares the server resource version with the stored one; when the server's is newer,
 * getStickerRes rebuilds the sticker table from the server's male and female entries, saves the
 * version and hands off to getMaleDownload. That pass reuses any non-empty archive already on disk
 * or downloads it, and hands each archive to unzipMaleSticker, which records the extracted path
 * and posts the sticker on the EventBus. A download error resets the stored version to 0 so that
 * the next check starts over. An extraction error deletes the archive and retries through
 * getMaleDownload and getDownloadZip.
 */
package com.telmetia.boomoji.homes.unity;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.homes.unity.db.StickerActionDBManager;
import com.telmetia.boomoji.homes.unity.download.FileClient;
import com.telmetia.boomoji.homes.unity.download.domain.FileType;
import com.telmetia.boomoji.homes.unity.download.file.FileManager;
import com.telmetia.boomoji.homes.unity.download.listener.ProgressListener;
import com.telmetia.boomoji.homes.unity.download.util.ZipUtil;
import com.telmetia.boomoji.homes.unity.model.HomeFemaleActionBean;
import com.telmetia.boomoji.homes.unity.model.HomeMaleActionBean;
import com.telmetia.boomoji.homes.unity.model.StickerNewDetail;
import com.telmetia.boomoji.homes.unity.model.StickerVersionModel;
import com.telmetia.boomoji.homes.unity.service.HomeUnityService;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class HomeUnityPresent extends HomeUnityConstract.Presenter {

    private final HomeUnityConstract.View mView;
    private HomeUnityService stickerNewService;
    private CompositeDisposable compositeDisposable;
    private OkHttpClient client;
    /**
     * Written by the version callback and read later by the detail callback, which can run on a
     * different io thread; that is why it is volatile. It carries the server version from
     * getCheckVersion to getStickerRes, so the version is saved only after the detail request
     * succeeds.
     */
    private volatile StickerVersionModel pendingVersionModel;


    /**
     * The service and the disposable container are created here, so getCheckVersion can be called
     * right after construction.
     */
    public HomeUnityPresent(HomeUnityConstract.View view) {
        this.mView = view;
        stickerNewService = new HomeUnityService();
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    protected void onstop() {
    }

    @Override
    protected void getCheckVersion() {
        // Subscribed on an io thread and held in compositeDisposable. Example: a stored version of
        // 3 and a server version of 5 starts a refetch, while versions of 5 and 5 do nothing.
        compositeDisposable.add(stickerNewService.getStickerApi().getStickerVersion().subscribeOn(Schedulers.io()).subscribe(new Consumer<StickerVersionModel>() {
            @Override
            public void accept(StickerVersionModel value) throws Exception {
                LogUtil.i("xxx", "当前的resVersion  " + value.getData().getVersion());
                // Resources are refetched only when the server version is strictly greater than
                // the stored one. The new version is stored only after the detail request
                // succeeds and is cleared when an archive download fails, so a failed request or
                // download is tried again on a later check.
                if (PreferenceManager.getInstance().getStickerResVersion() < value.getData().getVersion()) {
                    pendingVersionModel = value;
                    getStickerRes();
                }

            }
        }, new BooException() {
            @Override
            protected void handleException(Throwable e) {
                // A failure only logs; the stored version is unchanged, so the next call to
                // getCheckVersion simply asks again.
                LogUtil.e("获取版本信息失败");
            }
        }));


    }

    /**
     * Only a response code of 200 changes anything; any other code or an error leaves the table,
     * the stored version and the files untouched.
     */
    private void getStickerRes() {
        compositeDisposable.add(stickerNewService.getStickerApi().getStickerDetail()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<StickerNewDetail>() {
                               @Override
                               public void accept(StickerNewDetail stickerNewDetail) throws Exception {
                                   LogUtil.d("xxxx" + JSON.toJSONString(stickerNewDetail));
                                   List<HomeMaleActionBean> mLocalBeanList = new ArrayList<>();
                                   List<HomeFemaleActionBean> mLocalFemaleBean = new ArrayList<>();
                                   if (stickerNewDetail.getCode() == 200) {
                                       // The whole sticker table is cleared before it is rebuilt,
                                       // so entries the server no longer lists are dropped; each
                                       // saved row starts with empty zip and unzip paths.
                                       StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).deleteAllSticker();
                                       // Female entries are saved with gender "2" and male entries
                                       // with gender "1", both as HomeMaleActionBean. Its male_url
                                       // field holds the download URL for either gender and later
                                       // serves as the key for path updates.
                                       for (StickerNewDetail.DataBean.ActionBean.FemaleBean feMaleBean : stickerNewDetail.getData().getAction().getFemale()) {
                                           HomeMaleActionBean homeFemaleActionBean = localFeMaleCustom(feMaleBean);
                                           StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).saveStickerInfo(homeFemaleActionBean);
                                       }
                                       for (StickerNewDetail.DataBean.ActionBean.MaleBean maleBean : stickerNewDetail.getData().getAction().getMale()) {
                                           HomeMaleActionBean homeMaleActionBean = localMaleCustom(maleBean);

                                           StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).saveStickerInfo(homeMaleActionBean);
                                       }
                                       LogUtil.d("xxxx==mLocalBeanList " + mLocalBeanList.size());
                                       PreferenceManager.getInstance().setFemaleStickerJson(JSON.toJSONString(mLocalFemaleBean));
                                       PreferenceManager.getInstance().setMaleStickerJson(JSON.toJSONString(mLocalBeanList));
                                       // Saved before any archive is fetched. If a download later
                                       // fails, its onError puts the version back to 0, and the
                                       // next check then fetches the details again.
                                       PreferenceManager.getInstance().setStickerResVersion(pendingVersionModel.getData().getVersion());
                                       // Runs on the same thread after the table is rebuilt, so
                                       // the download pass reads the fresh rows.
                                       getMaleDownload();
                                   }
                               }
                           }
                        , new BooException() {
                            @Override
                            protected void handleException(Throwable e) {
                                LogUtil.e("获取版本信息失败");
                            }
                        }));
    }

    /**
     * Maps one server male entry to a table row with gender "1"; the paths stay empty until a
     * download and an extraction fill them.
     */
    private HomeMaleActionBean localMaleCustom(StickerNewDetail.DataBean.ActionBean.MaleBean maleBean) {
        HomeMaleActionBean homeMaleActionBean = new HomeMaleActionBean();
        homeMaleActionBean.setMale_unzipPath("");
        homeMaleActionBean.setMale_zipPath("");
        homeMaleActionBean.setMale_url(maleBean.getUrl());
        homeMaleActionBean.setMale_version(maleBean.getVersion());
        homeMaleActionBean.setOrder(maleBean.getOrder());
        homeMaleActionBean.setId(maleBean.getId());
        homeMaleActionBean.setName(maleBean.getName());
        homeMaleActionBean.setGender("1");
        return homeMaleActionBean;
    }

    /**
     * Same mapping for a female entry, but with gender "2", which getMaleDownload and
     * unzipMaleSticker use to pick the female download and extraction folders.
     */
    private HomeMaleActionBean localFeMaleCustom(StickerNewDetail.DataBean.ActionBean.FemaleBean feMaleBean) {
        HomeMaleActionBean homeFemaleActionBean = new HomeMaleActionBean();
        homeFemaleActionBean.setMale_unzipPath("");
        homeFemaleActionBean.setMale_zipPath("");
        homeFemaleActionBean.setMale_url(feMaleBean.getUrl());
        homeFemaleActionBean.setMale_version(feMaleBean.getVersion());
        homeFemaleActionBean.setOrder(feMaleBean.getOrder());
        homeFemaleActionBean.setId(feMaleBean.getId());
        homeFemaleActionBean.setName(feMaleBean.getName());
        homeFemaleActionBean.setGender("2");
        return homeFemaleActionBean;
    }

    private HomeMaleActionBean localFeMaleToMale(HomeFemaleActionBean femaleBean) {
        HomeMaleActionBean homeFemaleActionBean = new HomeMaleActionBean();
        homeFemaleActionBean.setMale_unzipPath("");
        homeFemaleActionBean.setMale_zipPath("");
        homeFemaleActionBean.setMale_url(femaleBean.getFemale_url());
        homeFemaleActionBean.setMale_version(femaleBean.getFemale_version());
        homeFemaleActionBean.setOrder(femaleBean.getOrder());
        homeFemaleActionBean.setId(femaleBean.getId());
        homeFemaleActionBean.setName(femaleBean.getName());
        homeFemaleActionBean.setGender("2");
        return homeFemaleActionBean;
    }

    private HomeFemaleActionBean localFemaleCustom(StickerNewDetail.DataBean.ActionBean actionBean) {

        return new HomeFemaleActionBean();
    }

    /**
     * 贴纸文件下载（男女）
     */
    private void getMaleDownload() {
        LogUtil.d("文件下载完成，获取文件的下载路径==downloadurl=Male=开启下载 ");
        PreferenceManager.getInstance().getMaleStickerJson();
        // Every row in the table is processed, whether or not it was extracted earlier; a null or
        // empty result does nothing.
        List<HomeMaleActionBean> mLocalBeanList = StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).getAllLocalsticker();
        if (null != mLocalBeanList && mLocalBeanList.size() > 0) {
            FileType type = FileType.BooUploadFileTypeZIP;
            for (HomeMaleActionBean actionBean : mLocalBeanList) {
                String filePath = "";
                int gender = 1;
                if (actionBean.getGender().equalsIgnoreCase("1")) {
                    // The archive name is the URL text after the last slash. For example, a URL
                    // ending in "/pack/smile.zip" with gender "1" gives the male download folder
                    // plus "smile.zip". A URL with no slash gives lastIndexOf -1, so the whole URL
                    // becomes the name.
                    filePath = FileManager.newInstance(BooMojiApplication.getAppContext()).getMaleDownloadPath() + actionBean.getMale_url().substring(actionBean.getMale_url().lastIndexOf("/") + 1);
                    gender = 1;
                } else {
                    filePath = FileManager.newInstance(BooMojiApplication.getAppContext()).getFemaleDownloadPath() + actionBean.getMale_url().substring(actionBean.getMale_url().lastIndexOf("/") + 1);
                    gender = 2;
                }

                // A present, non-empty archive is not downloaded again; its path is recorded and
                // it goes straight to extraction. A zero-length file counts as missing.
                if (new File(filePath).exists() && new File(filePath).length() != 0) {
                    StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).updateZipPath(actionBean.getMale_url(), filePath);
                    actionBean.setMale_zipPath(filePath);
                    unzipMaleSticker(actionBean, filePath);
                    continue;
                }
                LogUtil.d("文件下载完成，Male== "+ actionBean.getMale_url());
                // Each missing archive starts its own download inside the loop, so several can run
                // at once on rx1 io threads; these subscriptions are not added to
                // compositeDisposable. The URL is passed both as the source and as the key.
                FileClient.getInstance(BooMojiApplication.getAppContext()).downloadFile(actionBean.getMale_url(), gender, actionBean.getMale_url(), type, 50000, new ProgressListener() {
                    @Override
                    public void progress(String fileKey, int progress) {
                        LogUtil.d("文件下载进度  Male==="+ actionBean.getName() + "进度" + progress);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A version of 0 is lower than any positive server version, so the next
                        // getCheckVersion reruns the whole refresh.
                        PreferenceManager.getInstance().setStickerResVersion(0);
                    }

                    // Only onNext records the path and starts extraction.
                    @Override
                    public void onNext(String path) {
                        LogUtil.d("文件下载完成，Male==="+actionBean.getName() + "进度" );
                        StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).updateZipPath(actionBean.getMale_url(), path);
                        actionBean.setMale_zipPath(path);
                        unzipMaleSticker(actionBean, path);

                    }
                });
            }
        }


    }

    /**
     * Extracts into the male or female unzip folder, chosen by gender. The work is asynchronous,
     * so the returned empty string carries no result.
     */
    @SuppressLint("CheckResult")
    private String unzipMaleSticker(HomeMaleActionBean actionBean, String stickerPath) {

        ZipUtil.unZipRx(stickerPath, actionBean.getGender().equalsIgnoreCase("1") ? FileManager.newInstance(BooMojiApplication.getAppContext()).getFileMaleUnzipPath() : FileManager.newInstance(BooMojiApplication.getAppContext()).getFileFemaleUnzipPath()).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String unzipPath) throws Exception {
                LogUtil.d(" =AAAAAAAAAAA= " + unzipPath);
                // The row is found by URL and gets the extracted path, and only after that update
                // is the bean posted on the EventBus.
                StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).updateUnZipPath(actionBean.getMale_url(), unzipPath);
                EventBus.getDefault().post(actionBean);
            }
        }, new Consumer<Throwable>() {
            // On an extraction failure the archive named by the bean's zip path is deleted. Then
            // getMaleDownload walks every row again, and getDownloadZip looks for this archive
            // once more.
            @Override
            public void accept(Throwable throwable) throws Exception {
                new File(actionBean.getMale_zipPath()).delete();
                getMaleDownload();
                getDownloadZip(actionBean);

            }
        });

        return "";
    }

    /**
     * 压缩包不存在或为空时重新下载并解压
     */
    private void getDownloadZip(HomeMaleActionBean actionBean) {
        LogUtil.d("文件下载完成，获取文件的下载路径==downloadurl==开启下载 ");
        FileType type = FileType.BooUploadFileTypeZIP;
        // Uses the same naming rule as getMaleDownload, so it checks and writes the same file path
        // for this sticker.
        String filePath = "";
        int gender = 1;
        if (actionBean.getGender().equalsIgnoreCase("1")) {
            filePath = FileManager.newInstance(BooMojiApplication.getAppContext()).getMaleDownloadPath() + actionBean.getMale_url().substring(actionBean.getMale_url().lastIndexOf("/") + 1);
            gender = 1;
        } else {
            filePath = FileManager.newInstance(BooMojiApplication.getAppContext()).getFemaleDownloadPath() + actionBean.getMale_url().substring(actionBean.getMale_url().lastIndexOf("/") + 1);
            gender = 2;
        }

        // A non-empty archive already on disk is neither fetched again nor extracted here.
        if (new File(filePath).exists() && new File(filePath).length() != 0) {
            return ;
        }
        LogUtil.d("文件下载完成，获取文件的下载路径==downloadurl " + actionBean.getMale_url());
        FileClient.getInstance(BooMojiApplication.getAppContext()).downloadFile(actionBean.getMale_url(), gender, actionBean.getMale_url(), type, 50000, new ProgressListener() {
            @Override
            public void progress(String fileKey, int progress) {
                LogUtil.d("文件下载完成，下载进度==" + progress);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // As in getMaleDownload, a failed download resets the stored version so the next
                // check refreshes again.
                PreferenceManager.getInstance().setStickerResVersion(0);
            }

            @Override
            public void onNext(String path) {
                LogUtil.d("文件下载完成，获取文件的下载路径==" + path);
                // The path is recorded in the table and on the bean before extraction, because
                // unzipMaleSticker's error handler deletes the file named by the bean's zip path.
                StickerActionDBManager.getInstance(BooMojiApplication.getAppContext()).updateZipPath(actionBean.getMale_url(), path);
                actionBean.setMale_zipPath(path);
                unzipMaleSticker(actionBean, path);
            }
        });
    }

}
