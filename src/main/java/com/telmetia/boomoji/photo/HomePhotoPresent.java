/*
 * Keeps the local photo database in step with the server's photo catalog and fetches the icon
 * files that catalog needs. getCheckVersion compares the stored photo version with the server's.
 * Depending on that result and on which tables are empty, it starts a chain. getPhotoDetail saves
 * types and photo entries. getPhotoEditType then saves frames, colors, backgrounds and filters and
 * checks their icons. getPhotoRecommend finally saves recommendations and tells the view it
 * succeeded. Each save method reconciles one table: rows the server no longer lists are deleted,
 * and the rest are updated by key or inserted.
 */
package com.telmetia.boomoji.photo;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.discover.arcamera.arlens.model.FilterModel;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.select.bean.PhotoEditTypeBean;
import com.telmetia.boomoji.photo.select.bean.PhotoRecommendBean;
import com.telmetia.boomoji.photo.select.bean.PhotoTypeBean;
import com.telmetia.boomoji.photo.service.PhotoNewService;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackground;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbColors;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFilter;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrame;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbRecommendInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbTypeInfo;
import com.telmetia.boomoji.sticker.newsticker.model.StickerVersionBean;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the home photo data: apart from newPhotoVersion it holds no catalog state of its
 * own, since everything fetched goes into the database. The view only hears showSucess or
 * showError from the request callbacks.
 */
public class HomePhotoPresent extends HomePhotoConstract.Presenter {
    private PhotoNewService photoNewService;
    /**
     * Collects every request started here so onstop can cancel them together. In RxJava 2 a
     * disposed composite also disposes anything added to it later, so after onstop no further
     * request from this presenter runs.
     */
    private CompositeDisposable compositeDisposable;
    private final HomePhotoConstract.View mView;
    private ArrayList<FilterModel> mFilterlist = new ArrayList<>();
    /**
     * Server version seen by the latest getCheckVersion that found it newer than the stored one;
     * getPhotoDetail reads it after saving. It starts at 0 and is never reset, so a getPhotoDetail
     * started for another reason compares against whatever value was last seen.
     */
    private int newPhotoVersion;
    /**
     * The view is held for the presenter's whole life and is called back from request callbacks,
     * some of which run off the main thread.
     */
    public HomePhotoPresent(HomePhotoConstract.View mView){
        this.mView = mView;
        photoNewService = new PhotoNewService();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onstop() {
        // Cancels pending requests so their callbacks no longer write to the database or reach the
        // view; this presenter cannot start working again afterwards.
        compositeDisposable.dispose();
    }

    /**
     * Fetches the server's version number and decides which downloads to start. Example: stored 3,
     * server 5 sets newPhotoVersion to 5 and runs only getPhotoDetail, which then leads on to edit
     * types and recommendations. Stored 5, server 5 instead checks the database table by table and
     * fetches only what is empty. A version string that is not a number makes parseInt throw, and
     * that exception reaches the error handler, which shows the error.
     */
    @Override
    public void getCheckVersion() {
        // There is no observeOn, so accept and the database reads inside it run on the io
        // scheduler rather than on the main thread.
        compositeDisposable.add(photoNewService.getPhotoApi().getPhotoVersion()
            .subscribeOn(Schedulers.io())
            .subscribe(new Consumer<StickerVersionBean>() {
                @Override
                public void accept(StickerVersionBean stickerVersionBean) throws Exception {
                    LogUtil.i("xxx","当前的Sticker的版本号  " +stickerVersionBean.getData().getVersion());
                    int serverVersion = Integer.parseInt(stickerVersionBean.getData().getVersion());

                    // The server version is saved only once getPhotoDetail has stored the new
                    // data. If that fetch fails, the next check takes this branch again.
                    if(PreferenceManager.getInstance().getPhotoVersion()<serverVersion){
                        // The field carries the value across the asynchronous call, because
                        // getPhotoDetail takes no arguments.
                        newPhotoVersion = serverVersion;
                        getPhotoDetail();
                    }else {
                        List<PhotoDbRecommendInfo> photoRecommendAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoRecommendAllList();
                        // No stored recommendations means details and recommendations are
                        // requested side by side. The detail chain also ends in getPhotoRecommend,
                        // so on this path recommendations can be requested twice.
                        if(photoRecommendAllList==null || photoRecommendAllList.size()<=0){
                            getPhotoDetail();
                            getPhotoRecommend();
                        }else {
                            List<PhotoDbFrame> photoFrameAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameAllList();
                            // The frame table stands in for all edit data here. If it is empty the
                            // whole edit set is fetched, which also checks icons and requests
                            // recommendations. Otherwise only the icon files are compared against
                            // disk.
                            if(photoFrameAllList==null || photoFrameAllList.size()<=0){
                                getPhotoEditType();
                            }else {
                                // Backgrounds, filters and frames are already stored, so only icon
                                // files that are missing or empty on disk are downloaded again.
                                checkBgDownloaded();
                                checkFilterDownloaded();
                                checkFrameDownloaded();
                            }
                            List<PhotoDbTypeInfo> photoypeList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoypeList();
                            // This check runs after either frame branch, so an empty type table
                            // starts the detail chain even when edit data was present.
                            if(photoypeList==null || photoypeList.size()<=0){
                                getPhotoDetail();
                            }
                        }
                    }
                }
            }, new BooException() {
                @Override
                protected void handleException(Throwable e) {
                    // Reached on network failure and also on any exception thrown inside accept,
                    // because RxJava routes a throwing consumer to its error callback.
                    mView.showError();
                }
            }));
    }

    /**
     * Last step of the chain: fetches recommendations, saves them and reports success. Unlike the
     * other requests it observes on the main thread, so savePhotoRecommend and its database writes
     * run there before showSucess is called.
     */
    private void getPhotoRecommend() {
        compositeDisposable.add(photoNewService.getPhotoApi().getphotoRecomend()
            .subscribeOn(Schedulers.io())  //被观察者 在io上处理
            .observeOn(AndroidSchedulers.mainThread())  //处理完 成Android页面渲染
            .subscribe(new Consumer<PhotoRecommendBean>() {
                @Override
                public void accept(PhotoRecommendBean photoRecommendBean) throws Exception {
                    LogUtil.d("xxxx  Photo 的返回结果"+ JSON.toJSONString(photoRecommendBean));
                    // Saving comes before showSucess, so the rows are in place when the view is
                    // told. If saving throws, showSucess is skipped and the error callback shows
                    // the error instead.
                    savePhotoRecommend(photoRecommendBean);
                    LogUtil.d("xxxx  Photo 的返回结果===Json 获取成功");
                    mView.showSucess();
                }
            }, new BooException() {
                @Override
                protected void handleException(Throwable e) {
                    LogUtil.d("xxxx  Photo 的返回结果===Json 获取版本信息失败");
                    mView.showError();
                }
            }));
    }

    /**
     * Rebuilds the stored recommendations from the server's list. Items are looked up by title:
     * when a row with that title is found, its database id is copied onto the new object and
     * updatePhotoRecommend is called; otherwise the item is inserted.
     */
    private void savePhotoRecommend(PhotoRecommendBean photoRecommendBean) {
        List<PhotoDbRecommendInfo> photoRecommendAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoRecommendAllList();
        List<PhotoDbRecommendInfo>  stickerDbInfoList = new ArrayList<>();
        // Empty table: there is nothing to delete, so each server item goes straight to the lookup
        // and upsert.
        if(photoRecommendAllList==null || photoRecommendAllList.size()<=0){
            for (PhotoRecommendBean.DataBean data:photoRecommendBean.getData()){
                PhotoDbRecommendInfo stickerDbTypeInfo = new PhotoDbRecommendInfo();
                stickerDbTypeInfo.setIcon_url(data.getIcon_url());
                stickerDbTypeInfo.setOrder(data.getOrder());
                stickerDbTypeInfo.setDes(data.getDes());
                stickerDbTypeInfo.setRes_type(data.getRes_type());
                stickerDbTypeInfo.setShow_type(data.getShow_type());
                stickerDbTypeInfo.setResouces(data.getResouces());
                stickerDbTypeInfo.setTitle(data.getTitle());

                int int_type_count = 0;

                PhotoDbRecommendInfo photoBRecommendInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBRecommendInfo(data.getTitle());
                // The stored id is copied onto the new object so the update call is given the
                // existing row's id, not a fresh one.
                if(photoBRecommendInfo!=null){
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1"+photoBRecommendInfo.getTitle());
                    stickerDbTypeInfo.setId(photoBRecommendInfo.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoRecommend(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoRecommend(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }

        }else {
            // Every stored recommendation is deleted first, whether or not the server still lists
            // it, so the table is rebuilt from the server's items in the loop below.
            if(photoRecommendAllList!=null && photoRecommendAllList.size()>0){
                for (PhotoDbRecommendInfo stickerDbTypeInfo : photoRecommendAllList){
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deletePhotoRecommend(stickerDbTypeInfo);
                }
            }
            for (PhotoRecommendBean.DataBean data:photoRecommendBean.getData()){
                PhotoDbRecommendInfo stickerDbTypeInfo = new PhotoDbRecommendInfo();
                stickerDbTypeInfo.setIcon_url(data.getIcon_url());
                stickerDbTypeInfo.setOrder(data.getOrder());
                stickerDbTypeInfo.setDes(data.getDes());
                stickerDbTypeInfo.setRes_type(data.getRes_type());
                stickerDbTypeInfo.setShow_type(data.getShow_type());
                stickerDbTypeInfo.setResouces(data.getResouces());
                stickerDbTypeInfo.setTitle(data.getTitle());

                int int_type_count = 0;

                PhotoDbRecommendInfo photoBRecommendInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBRecommendInfo(data.getTitle());
                if(photoBRecommendInfo!=null){
                    LogUtil.d("stickerDbInfoList==Insert PhotoDbRecommendInfo"+photoBRecommendInfo.getTitle());
                    stickerDbTypeInfo.setId(photoBRecommendInfo.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoRecommend(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoRecommend(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }
        }


    }

    /**
     * Fetches frames, colors, backgrounds and filters in one response and saves each into its own
     * table, then checks icon files and moves on to recommendations. It runs on the io scheduler,
     * so the saves and file checks stay off the main thread.
     */
    private void getPhotoEditType() {
        compositeDisposable.add(photoNewService.getPhotoApi().getPhotoEditType()
            .subscribeOn(Schedulers.io())  //被观察者 在io上处理
            .subscribe(new Consumer<PhotoEditTypeBean>() {
                @Override
                public void accept(PhotoEditTypeBean photoEditTypeBean) throws Exception {
                    LogUtil.d("xxxx  Photo 的返回结果"+ JSON.toJSONString(photoEditTypeBean));

                    // Frames are saved first. getCheckVersion and getPhotoDetail's error path
                    // treat an empty frame table as meaning there is no edit data. So if a later
                    // save throws, frames are already stored and the next version check will not
                    // request the edit set again.
                    savePhotoFrame(photoEditTypeBean);
                    savePhotoColors(photoEditTypeBean);
                    savePhotoBackground(photoEditTypeBean);
                    savePhotoFilter(photoEditTypeBean);

                    // The icon checks read the tables just written, so they must follow the four
                    // saves.
                    checkFrameDownloaded();
                    checkBgDownloaded();
                    checkFilterDownloaded();
                    // Recommendations come last, so on this path showSucess is sent only after the
                    // edit data has been saved.
                    getPhotoRecommend();
                }
            }, new BooException() {
                @Override
                protected void handleException(Throwable e) {
                    LogUtil.e("获取版本信息失败");
                    // There is no fallback here: the chain stops and recommendations are not
                    // requested.
                    mView.showError();

                }
            }));
    }

    /**
     * Reconciles the color table with the server's colors, matching on the rgb string without
     * regard to case. Example: stored rgb {A, B, C} and server {B, C, D}. B and C are matched and
     * A is deleted. B and C are updated under their stored ids, and D is inserted.
     */
    private void savePhotoColors(PhotoEditTypeBean photoEditTypeBean) {
        List<PhotoDbColors> photoColorAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoColorAllList();
        List<PhotoDbColors>  stickerDbInfoList = new ArrayList<>();
        // Empty table: there is nothing to delete, so each server color goes straight to the
        // lookup and then to insert or update.
        if(photoColorAllList==null || photoColorAllList.size()<=0){
            for (PhotoEditTypeBean.DataBean.ColorsBean colorsBean : photoEditTypeBean.getData().getColors()){
                PhotoDbColors stickerDbTypeInfo = new PhotoDbColors();
                stickerDbTypeInfo.setAlpha(colorsBean.getAlpha());
                stickerDbTypeInfo.setOrder(colorsBean.getOrder());
                stickerDbTypeInfo.setRgb(colorsBean.getRgb());
                stickerDbTypeInfo.setLock(colorsBean.getLock());
                stickerDbTypeInfo.setName(colorsBean.getName());

                int int_type_count = 0;

                PhotoDbColors photoColorInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoColorInfo(colorsBean.getRgb());
                if(photoColorInfo!=null){
                    LogUtil.d("stickerDbInfoList==Insert颜色值"+photoColorInfo.getName());
                    stickerDbTypeInfo.setId(photoColorInfo.getId());
                    // A stored lock value of 6 is kept over the server's value; any other stored
                    // value is replaced by what the server sent.
                    if(photoColorInfo.getLock()==6){
                        stickerDbTypeInfo.setLock(photoColorInfo.getLock());
                    }

                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoColor(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoColor(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }

        }else {

            // Collects every stored row whose rgb matches any server color. This is a nested scan
            // costing stored times server comparisons, and stored rows must have a non-null rgb.
            for (PhotoEditTypeBean.DataBean.ColorsBean colorsBean : photoEditTypeBean.getData().getColors()){

                for (PhotoDbColors stickerDbTypeInfo : photoColorAllList){
                    if(stickerDbTypeInfo.getRgb().equalsIgnoreCase(colorsBean.getRgb())){
                        stickerDbInfoList.add(stickerDbTypeInfo);
                    }
                }

            }

            if(stickerDbInfoList.size()>0){
                // The matched entries are the same objects as in photoColorAllList, so removeAll
                // drops them by reference and leaves only the colors the server no longer lists.
                photoColorAllList.removeAll(stickerDbInfoList);
            }

            // Leftover colors are deleted before the upsert pass, so a color the server dropped
            // does not outlive the refresh.
            if(photoColorAllList!=null && photoColorAllList.size()>0){
                for (PhotoDbColors stickerDbTypeInfo : photoColorAllList){
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteColor(stickerDbTypeInfo);
                }
            }

            // Same per-item lookup and upsert as in the empty-table branch, now run after stale
            // rows are gone.
            for (PhotoEditTypeBean.DataBean.ColorsBean colorsBean : photoEditTypeBean.getData().getColors()){
                PhotoDbColors stickerDbTypeInfo = new PhotoDbColors();
                stickerDbTypeInfo.setAlpha(colorsBean.getAlpha());
                stickerDbTypeInfo.setOrder(colorsBean.getOrder());
                stickerDbTypeInfo.setRgb(colorsBean.getRgb());
                stickerDbTypeInfo.setLock(colorsBean.getLock());
                stickerDbTypeInfo.setName(colorsBean.getName());

                int int_type_count = 0;

                PhotoDbColors photoColorInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoColorInfo(colorsBean.getRgb());
                if(photoColorInfo!=null){
                    LogUtil.d("stickerDbInfoList==Insert颜色值"+photoColorInfo.getName());
                    stickerDbTypeInfo.setId(photoColorInfo.getId());
                    // Same lock rule as in the first branch: a stored 6 survives the update.
                    if(photoColorInfo.getLock()==6){
                        stickerDbTypeInfo.setLock(photoColorInfo.getLock());
                    }

                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoColor(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoColor(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }
        }


    }

    /**
     * Reconciles the background table with the server's list, matching on res_id, the same way
     * savePhotoColors does for colors. On update it also carries over the stored res_out_path,
     * which the server item does not supply.
     */
    private void savePhotoBackground(PhotoEditTypeBean photoEditTypeBean) {
        List<PhotoDbBackground> photoBackAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackAllList();
        List<PhotoDbBackground>  stickerDbInfoList = new ArrayList<>();
        if(photoBackAllList==null || photoBackAllList.size()<=0){
            for (PhotoEditTypeBean.DataBean.BackgroundsBean backgroundsBean : photoEditTypeBean.getData().getBackgrounds()){
                PhotoDbBackground stickerDbTypeInfo = new PhotoDbBackground();
                stickerDbTypeInfo.setIcon_url(backgroundsBean.getIcon_url());
                stickerDbTypeInfo.setOrder(backgroundsBean.getOrder());
                stickerDbTypeInfo.setRes_id(backgroundsBean.getRes_id());
                stickerDbTypeInfo.setLock(backgroundsBean.getLock());
                stickerDbTypeInfo.setRes_url(backgroundsBean.getRes_url());
                stickerDbTypeInfo.setRes_name(backgroundsBean.getRes_name());

                int int_type_count = 0;

                PhotoDbBackground photoBackgroundInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackgroundInfo(backgroundsBean.getRes_id());
                if(photoBackgroundInfo!=null){
                    LogUtil.d("stickerDbInfoList==背景图片名称"+photoBackgroundInfo.getRes_name());
                    stickerDbTypeInfo.setId(photoBackgroundInfo.getId());
                    // res_out_path is not part of the server item; without this copy the updated
                    // object would not carry the stored path.
                    stickerDbTypeInfo.setRes_out_path(photoBackgroundInfo.getRes_out_path());
                    // A stored lock of 6 wins over the server's value; otherwise the server's lock
                    // is written.
                    if(photoBackgroundInfo.getLock()==6){
                        stickerDbTypeInfo.setLock(photoBackgroundInfo.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoBackground(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoBackground(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }

        }else {

            for (PhotoEditTypeBean.DataBean.BackgroundsBean backgroundsBean : photoEditTypeBean.getData().getBackgrounds()){

                for (PhotoDbBackground stickerDbTypeInfo : photoBackAllList){
                    // res_id is compared without regard to case. A stored row with a null res_id
                    // would throw here, and that would end the whole edit-type save through the
                    // error callback.
                    if(stickerDbTypeInfo.getRes_id().equalsIgnoreCase(backgroundsBean.getRes_id())){
                        stickerDbInfoList.add(stickerDbTypeInfo);
                    }
                }

            }

            if(stickerDbInfoList.size()>0){
                // Matched rows are removed by reference, leaving only the backgrounds the server
                // dropped.
                photoBackAllList.removeAll(stickerDbInfoList);
            }

            // The dropped backgrounds are deleted before the upsert pass below.
            if(photoBackAllList!=null && photoBackAllList.size()>0){
                for (PhotoDbBackground stickerDbTypeInfo : photoBackAllList){
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteBackground(stickerDbTypeInfo);
                }
            }

            for (PhotoEditTypeBean.DataBean.BackgroundsBean backgroundsBean : photoEditTypeBean.getData().getBackgrounds()){
                PhotoDbBackground stickerDbTypeInfo = new PhotoDbBackground();
                stickerDbTypeInfo.setIcon_url(backgroundsBean.getIcon_url());
                stickerDbTypeInfo.setOrder(backgroundsBean.getOrder());
                stickerDbTypeInfo.setRes_id(backgroundsBean.getRes_id());
                stickerDbTypeInfo.setLock(backgroundsBean.getLock());
                stickerDbTypeInfo.setRes_url(backgroundsBean.getRes_url());
                stickerDbTypeInfo.setRes_name(backgroundsBean.getRes_name());

                int int_type_count = 0;

                PhotoDbBackground photoBackgroundInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackgroundInfo(backgroundsBean.getRes_id());
                if(photoBackgroundInfo!=null){
                    LogUtil.d("stickerDbInfoList==背景图片名称"+photoBackgroundInfo.getRes_name());
                    stickerDbTypeInfo.setId(photoBackgroundInfo.getId());
                    // As in the first branch, the stored output path is kept across the update.
                    stickerDbTypeInfo.setRes_out_path(photoBackgroundInfo.getRes_out_path());
                    if(photoBackgroundInfo.getLock()==6){
                        stickerDbTypeInfo.setLock(photoBackgroundInfo.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoBackground(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoBackground(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }
        }

    }

    /**
     * Reconciles the frame table with the server's frames, matching on res_id and keeping a stored
     * lock of 6. getCheckVersion and getPhotoDetail read this table to decide whether edit data
     * exists, which is why getPhotoEditType writes it first.
     */
    private void savePhotoFrame(PhotoEditTypeBean photoEditTypeBean) {
        List<PhotoDbFrame> photoFrameAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameAllList();
        List<PhotoDbFrame>  stickerDbInfoList = new ArrayList<>();
        if(photoFrameAllList==null || photoFrameAllList.size()<=0){
            for (PhotoEditTypeBean.DataBean.FramesBean framesBean : photoEditTypeBean.getData().getFrames()){
                PhotoDbFrame stickerDbTypeInfo = new PhotoDbFrame();
                stickerDbTypeInfo.setIcon_url(framesBean.getIcon_url());
                stickerDbTypeInfo.setOrder(framesBean.getOrder());
                stickerDbTypeInfo.setRes_id(framesBean.getRes_id());
                stickerDbTypeInfo.setHave_color(framesBean.getHave_color());
                stickerDbTypeInfo.setLock(framesBean.getLock());
                stickerDbTypeInfo.setRes_id(framesBean.getRes_id());
                stickerDbTypeInfo.setRes_name(framesBean.getRes_name());
                stickerDbTypeInfo.setRes_url(framesBean.getRes_url());

                int int_type_count = 0;

                PhotoDbFrame photoFrameInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameInfo(framesBean.getRes_id());
                if(photoFrameInfo!=null){
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1"+photoFrameInfo.getRes_name());
                    stickerDbTypeInfo.setId(photoFrameInfo.getId());
                    // A stored lock of 6 is kept; any other stored lock gives way to the server's.
                    if(photoFrameInfo.getLock()==6){
                        stickerDbTypeInfo.setLock(photoFrameInfo.getLock());
                    }

                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoFrame(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoFrame(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }

        }else {

            // Same matching as in savePhotoColors, but on res_id: every stored frame whose res_id
            // the server still lists is collected.
            for (PhotoEditTypeBean.DataBean.FramesBean framesBean : photoEditTypeBean.getData().getFrames()){

                for (PhotoDbFrame stickerDbTypeInfo : photoFrameAllList){
                    if(stickerDbTypeInfo.getRes_id().equalsIgnoreCase(framesBean.getRes_id())){
                        stickerDbInfoList.add(stickerDbTypeInfo);
                    }
                }

            }

            if(stickerDbInfoList.size()>0){
                // Removal by reference leaves only the frames that are absent from the server's
                // list.
                photoFrameAllList.removeAll(stickerDbInfoList);
            }

            // Those absent frames are deleted before the new list is upserted.
            if(photoFrameAllList!=null && photoFrameAllList.size()>0){
                for (PhotoDbFrame stickerDbTypeInfo : photoFrameAllList){
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteFrame(stickerDbTypeInfo);
                }
            }

            for (PhotoEditTypeBean.DataBean.FramesBean framesBean : photoEditTypeBean.getData().getFrames()){
                PhotoDbFrame stickerDbTypeInfo = new PhotoDbFrame();
                stickerDbTypeInfo.setIcon_url(framesBean.getIcon_url());
                stickerDbTypeInfo.setOrder(framesBean.getOrder());
                stickerDbTypeInfo.setRes_id(framesBean.getRes_id());
                stickerDbTypeInfo.setHave_color(framesBean.getHave_color());
                stickerDbTypeInfo.setLock(framesBean.getLock());
                stickerDbTypeInfo.setRes_id(framesBean.getRes_id());
                stickerDbTypeInfo.setRes_name(framesBean.getRes_name());
                stickerDbTypeInfo.setRes_url(framesBean.getRes_url());

                int int_type_count = 0;

                PhotoDbFrame photoFrameInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameInfo(framesBean.getRes_id());
                if(photoFrameInfo!=null){
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1"+photoFrameInfo.getRes_id());
                    stickerDbTypeInfo.setId(photoFrameInfo.getId());

                    // Same lock rule as in the first branch.
                    if(photoFrameInfo.getLock()==6){
                        stickerDbTypeInfo.setLock(photoFrameInfo.getLock());
                    }

                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoFrame(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoFrame(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }
        }

    }

    /**
     * Reconciles the filter table with the server's filters, matching on name. Unlike frames,
     * colors and backgrounds, a stored lock of either 6 or 7 is kept over the server's value.
     */
    private void savePhotoFilter(PhotoEditTypeBean photoEditTypeBean) {
        List<PhotoDbFilter> photoFilterAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilterAllList();
        List<PhotoDbFilter>  stickerDbInfoList = new ArrayList<>();
        if(photoFilterAllList==null || photoFilterAllList.size()<=0){
            for (PhotoEditTypeBean.DataBean.FiltersBean filtersBean : photoEditTypeBean.getData().getFilters()){
                PhotoDbFilter stickerDbTypeInfo = new PhotoDbFilter();
                stickerDbTypeInfo.setName(filtersBean.getName());
                stickerDbTypeInfo.setOrder(filtersBean.getOrder());
                stickerDbTypeInfo.setIcon_url(filtersBean.getIcon_url());
                stickerDbTypeInfo.setLock(filtersBean.getLock());

                int int_type_count = 0;

                PhotoDbFilter photoFilter = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilter(filtersBean.getName());

                if(photoFilter!=null){
                    LogUtil.d("stickerDbInfoList==Insert颜色值"+photoFilter.getName());
                    stickerDbTypeInfo.setId(photoFilter.getId());
                    // Example: stored lock 7 and server lock 1 leave the row at 7; stored lock 2
                    // and server lock 1 write 1.
                    if(photoFilter.getLock()==6 || photoFilter.getLock()==7){
                        stickerDbTypeInfo.setLock(photoFilter.getLock());
                    }

                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoFilter(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoFilter(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }

        }else {

            for (PhotoEditTypeBean.DataBean.FiltersBean filtersBean : photoEditTypeBean.getData().getFilters()){

                for (PhotoDbFilter stickerDbTypeInfo : photoFilterAllList){
                    // Filters are matched by name without regard to case. A filter renamed on the
                    // server counts as a new filter, and the row under the old name is deleted
                    // below.
                    if(stickerDbTypeInfo.getName().equalsIgnoreCase(filtersBean.getName())){
                        stickerDbInfoList.add(stickerDbTypeInfo);
                    }
                }

            }

            if(stickerDbInfoList.size()>0){
                // Removal by reference leaves only the filters the server no longer sends.
                photoFilterAllList.removeAll(stickerDbInfoList);
            }

            // Those filters are deleted before the upsert pass.
            if(photoFilterAllList!=null && photoFilterAllList.size()>0){
                for (PhotoDbFilter stickerDbTypeInfo : photoFilterAllList){
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deletePhotoFilter(stickerDbTypeInfo);
                }
            }

            for (PhotoEditTypeBean.DataBean.FiltersBean filtersBean : photoEditTypeBean.getData().getFilters()){
                PhotoDbFilter stickerDbTypeInfo = new PhotoDbFilter();
                stickerDbTypeInfo.setName(filtersBean.getName());
                stickerDbTypeInfo.setOrder(filtersBean.getOrder());
                stickerDbTypeInfo.setIcon_url(filtersBean.getIcon_url());
                stickerDbTypeInfo.setLock(filtersBean.getLock());

                int int_type_count = 0;

                PhotoDbFilter photoFilter = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilter(filtersBean.getName());

                if(photoFilter!=null){
                    LogUtil.d("stickerDbInfoList==Insert颜色值"+photoFilter.getName());
                    stickerDbTypeInfo.setId(photoFilter.getId());

                    // Same lock rule as in the first branch: a stored 6 or 7 survives.
                    if(photoFilter.getLock()==6 || photoFilter.getLock()==7){
                        stickerDbTypeInfo.setLock(photoFilter.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoFilter(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoFilter(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }
        }

    }

    /**
     * Fetches the photo types with their photos, saves the types and then the photo entries,
     * records the new version and moves on to getPhotoEditType. It runs on the io scheduler with
     * no observeOn, so the saves and the file deletion in savePhotoDetail happen off the main
     * thread.
     */
    private void getPhotoDetail() {

        compositeDisposable.add(photoNewService.getPhotoApi().getPhotoDetail()
            .subscribeOn(Schedulers.io())  //被观察者 在io上处理
            .subscribe(new Consumer<PhotoTypeBean>() {
                @Override
                public void accept(PhotoTypeBean photoTypeBean) throws Exception {
                    LogUtil.d("xxxx  Photo 的返回结果"+ JSON.toJSONString(photoTypeBean));

                    // Types are saved before details. If either throws, the version below is not
                    // written and control passes to the error callback.
                    savePhotoType(photoTypeBean);
                    savePhotoDetail(photoTypeBean);
                    // This only ever raises the stored version. Example: stored 3 and
                    // newPhotoVersion 5 stores 5. Stored 5 with newPhotoVersion still 0 or 5
                    // leaves 5 in place.
                    if(PreferenceManager.getInstance().getPhotoVersion()<newPhotoVersion){
                        PreferenceManager.getInstance().setPhotoVersion(newPhotoVersion);
                    }
                    // Edit types are fetched after every successful detail load, so a version
                    // update always refreshes frames, colors, backgrounds and filters as well.
                    getPhotoEditType();
                }
            }, new BooException() {
                @Override
                protected void handleException(Throwable e) {
                    LogUtil.e("获取版本信息失败");
                    // With no frames stored, the edit data is still requested, so a fresh database
                    // gets its edit set even when the detail request fails. If frames exist,
                    // nothing more happens and the view is not called.
                    List<PhotoDbFrame> photoFrameAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameAllList();
                    if(photoFrameAllList==null || photoFrameAllList.size()<=0){
                        getPhotoEditType();
                    }
                }
            }));
    }

    /**
     * Reconciles the photo entry table with every photo in every server type, matching on uid.
     * Each row combines its type's icon, id, order and show name with the photo's own fields. When
     * an existing row's res_id differs from the server's, its local zip and unzipped files are
     * removed and both paths are set to empty strings. When res_id matches, the stored local paths
     * carry over.
     */
    private void savePhotoDetail(PhotoTypeBean photoTypeBean) {
        List<PhotoDbDetailInfo> photoDetailAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoDetailAllList();
        List<PhotoDbDetailInfo>  stickerDbInfoList = new ArrayList<>();

        LogUtil.d("==boomoji== tab stickerDbInfoList  00000="+photoDetailAllList.size());
        if(photoDetailAllList==null || photoDetailAllList.size()<=0){
            // Empty table: each photo of each type is upserted by uid, with no delete pass.
            for (PhotoTypeBean.DataBean data : photoTypeBean.getData()){
                for (PhotoTypeBean.DataBean.PhotosBean photosBean : data.getPhotos()){
                    PhotoDbDetailInfo stickerDbInfo = new PhotoDbDetailInfo();
                    stickerDbInfo.setTypeIcon_url(data.getIcon_url());
                    stickerDbInfo.setType_id(data.getType_id());
                    stickerDbInfo.setTypeOrder(data.getOrder());
                    stickerDbInfo.setShow_name(data.getShow_name());

                    stickerDbInfo.setUid(photosBean.getUid());
                    stickerDbInfo.setIcon_url(photosBean.getIcon_url());
                    stickerDbInfo.setLock(photosBean.getLock());
                    stickerDbInfo.setRes_id(photosBean.getRes_id());
                    stickerDbInfo.setRes_name(photosBean.getRes_name());
                    stickerDbInfo.setRes_url(photosBean.getRes_url());
                    stickerDbInfo.setRatio(photosBean.getRatio());
                    stickerDbInfo.setMax_user(photosBean.getMax_user());
                    stickerDbInfo.setIs_video(photosBean.getIs_video());

                    // The three tags must be non-null, because toLowerCase on null throws. That
                    // throw aborts the save and sends control to getPhotoDetail's error callback.
                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=111"+photosBean.getTag_1().toLowerCase());
                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=222"+photosBean.getTag_2().toLowerCase());
                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=333"+photosBean.getTag_3().toLowerCase());

                    // Tags are stored in lower case, so anything matching on them should compare
                    // against lower-case text.
                    stickerDbInfo.setTag_1(photosBean.getTag_1().toLowerCase());
                    stickerDbInfo.setTag_2(photosBean.getTag_2().toLowerCase());
                    stickerDbInfo.setTag_3(photosBean.getTag_3().toLowerCase());
                    stickerDbInfo.setOrder(photosBean.getOrder());

                    // The lookup is by uid, not res_id, so a photo entry keeps its row id even
                    // when its resource is replaced.
                    PhotoDbDetailInfo photoDbDetailInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getdowanloadPhotoInfo(photosBean.getUid());
                    if(photoDbDetailInfo!=null){
                        LogUtil.d("==boomoji== tab 图片下载成功="+photoDbDetailInfo.getUid());
                        stickerDbInfo.setId(photoDbDetailInfo.getId());
                        // the stored resource changed: drop the old local files
                        if(!stickerDbInfo.getRes_id().equalsIgnoreCase(photoDbDetailInfo.getRes_id())){
                            LogUtil.d("==boomoji== tab stickerDbInfoList  stickerDbInfo.getRes_id(="+stickerDbInfo.getRes_id());
                            // Null or empty paths are skipped because there is no file to remove.
                            if(!(photoDbDetailInfo.getLocal_unzip_path()==null || photoDbDetailInfo.getLocal_unzip_path().equalsIgnoreCase(""))){
                                File file = new File(photoDbDetailInfo.getLocal_unzip_path());
                                if(file.exists()){
                                    file.delete();
                                }
                            }
                            if(!(photoDbDetailInfo.getLocal_zip_path()==null || photoDbDetailInfo.getLocal_zip_path().equalsIgnoreCase(""))){
                                File file = new File(photoDbDetailInfo.getLocal_zip_path());
                                if(file.exists()){
                                    file.delete();
                                }

                            }
                            // Empty strings replace the old paths so the row no longer points at
                            // the deleted files.
                            stickerDbInfo.setLocal_unzip_path("");
                            stickerDbInfo.setLocal_zip_path("");

                        }else {
                            stickerDbInfo.setLocal_unzip_path(photoDbDetailInfo.getLocal_unzip_path());
                            stickerDbInfo.setLocal_zip_path(photoDbDetailInfo.getLocal_zip_path());
                        }

                        // Photo entries keep a stored lock of 6 or 7, as filters do; other stored
                        // values give way to the server's.
                        if(photoDbDetailInfo.getLock()==6 || photoDbDetailInfo.getLock()==7){
                            stickerDbInfo.setLock(photoDbDetailInfo.getLock());
                        }

                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoDetailInfo(stickerDbInfo);
                    }else{
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerInfo(stickerDbInfo);
                    }
                }

            }


        }else {
            if (photoDetailAllList!=null && photoDetailAllList.size()>0){

                // Collects the stored entries whose uid appears anywhere in the server's types;
                // the stored rows are scanned once for each server photo.
                for (PhotoTypeBean.DataBean data : photoTypeBean.getData()){
                    for (PhotoTypeBean.DataBean.PhotosBean photosBean : data.getPhotos()){

                        for (PhotoDbDetailInfo stickerDbInfo : photoDetailAllList){
                            if(stickerDbInfo.getUid().equalsIgnoreCase(photosBean.getUid())){
                                stickerDbInfoList.add(stickerDbInfo);
                            }
                        }
                    }

                }
                LogUtil.d("==boomoji== tab stickerDbInfoList  111111="+stickerDbInfoList.size());
                if(stickerDbInfoList.size()>0){
                    // Same removal by reference as in the other save methods; what remains are
                    // photos no longer on the server.
                    photoDetailAllList.removeAll(stickerDbInfoList);

                }

                // Only the rows are deleted here; unlike the res_id change below, no local files
                // are removed for these entries.
                if(photoDetailAllList!=null && photoDetailAllList.size()>0){
                    for (PhotoDbDetailInfo stickerDbInfo : photoDetailAllList){
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deletePhotoInfo(stickerDbInfo);
                    }

                }

                LogUtil.d("==boomoji== tab stickerDbInfoList  2222222="+stickerDbInfoList.size());
                // Counts the photos processed across all types; it feeds only the log line below.
                int int_type_count = 0;
                for (PhotoTypeBean.DataBean data : photoTypeBean.getData()){
                    for (PhotoTypeBean.DataBean.PhotosBean photosBean : data.getPhotos()){
                        PhotoDbDetailInfo stickerDbInfo = new PhotoDbDetailInfo();
                        stickerDbInfo.setTypeIcon_url(data.getIcon_url());
                        stickerDbInfo.setType_id(data.getType_id());
                        stickerDbInfo.setTypeOrder(data.getOrder());
                        stickerDbInfo.setShow_name(data.getShow_name());

                        stickerDbInfo.setUid(photosBean.getUid());
                        stickerDbInfo.setIcon_url(photosBean.getIcon_url());
                        stickerDbInfo.setLock(photosBean.getLock());
                        stickerDbInfo.setRes_id(photosBean.getRes_id());
                        stickerDbInfo.setRes_name(photosBean.getRes_name());
                        stickerDbInfo.setRes_url(photosBean.getRes_url());
                        stickerDbInfo.setRatio(photosBean.getRatio());
                        stickerDbInfo.setMax_user(photosBean.getMax_user());
                        stickerDbInfo.setIs_video(photosBean.getIs_video());

                        LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=111"+photosBean.getTag_1().toLowerCase());
                        LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=222"+photosBean.getTag_2().toLowerCase());
                        LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=333"+photosBean.getTag_3().toLowerCase());

                        stickerDbInfo.setTag_1(photosBean.getTag_1().toLowerCase());
                        stickerDbInfo.setTag_2(photosBean.getTag_2().toLowerCase());
                        stickerDbInfo.setTag_3(photosBean.getTag_3().toLowerCase());

                        stickerDbInfo.setOrder(photosBean.getOrder());

                        // Looked up by uid, so the row id stays stable across resource changes.
                        PhotoDbDetailInfo photoDbDetailInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getdowanloadPhotoInfo(photosBean.getUid());

                        if(photoDbDetailInfo!=null){
                            LogUtil.d("==boomoji== tab 图片下载成功="+photoDbDetailInfo.getUid());
                            stickerDbInfo.setId(photoDbDetailInfo.getId());

                            // keep the local files only while the stored resource is unchanged
                            if(stickerDbInfo.getRes_id().equalsIgnoreCase(photoDbDetailInfo.getRes_id())){
                                stickerDbInfo.setLocal_unzip_path(photoDbDetailInfo.getLocal_unzip_path());
                                stickerDbInfo.setLocal_zip_path(photoDbDetailInfo.getLocal_zip_path());
                            }else {
                                LogUtil.d("==boomoji== tab stickerDbInfoList  stickerDbInfo.getRes_id(="+stickerDbInfo.getRes_id());
                                // In this branch the unzip path is removed as a whole directory
                                // through DevUtil.deleteDirectory, while the zip is deleted as a
                                // single file.
                                if(!(photoDbDetailInfo.getLocal_unzip_path()==null || photoDbDetailInfo.getLocal_unzip_path().equalsIgnoreCase(""))){
                                    //删除文件夹
                                    File file = new File(photoDbDetailInfo.getLocal_unzip_path());
                                    if(file.exists()){
                                        DevUtil.deleteDirectory(file.getPath());
                                    }

                                }
                                if(!(photoDbDetailInfo.getLocal_zip_path()==null || photoDbDetailInfo.getLocal_zip_path().equalsIgnoreCase(""))){
                                    File file = new File(photoDbDetailInfo.getLocal_zip_path());
                                    if(file.exists()){
                                        file.delete();
                                    }

                                }
                                // Empty strings replace the removed paths on the updated row.
                                stickerDbInfo.setLocal_unzip_path("");
                                stickerDbInfo.setLocal_zip_path("");

                            }
                            // A stored lock of 6 or 7 is kept over the server's value.
                            if(photoDbDetailInfo.getLock()==6 || photoDbDetailInfo.getLock()==7){
                                stickerDbInfo.setLock(photoDbDetailInfo.getLock());
                            }
                            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoDetailInfo(stickerDbInfo);
                        }else{
                            BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerInfo(stickerDbInfo);
                        }


                        LogUtil.d("stickerDbInfoList==Insert 更新成功"+int_type_count);

                        int_type_count = int_type_count + 1;
                    }

                }



            }

        }
    }

    /**
     * Reconciles the type table with the server's types, matching on type_id. Only icon, order,
     * show name and type id are stored, with no lock handling. Example: stored types {x, y} and
     * server {y, z}: x is deleted, y is updated under its stored id and z is inserted.
     */
    private void savePhotoType(PhotoTypeBean photoTypeBean) {
        List<PhotoDbTypeInfo> photoypeList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoypeList();
        List<PhotoDbTypeInfo>  stickerDbInfoList = new ArrayList<>();
        if(photoypeList==null || photoypeList.size()<=0){
            int int_type_count = 0;
            for (PhotoTypeBean.DataBean data : photoTypeBean.getData()){
                PhotoDbTypeInfo stickerDbTypeInfo = new PhotoDbTypeInfo();
                stickerDbTypeInfo.setIcon_url(data.getIcon_url());
                stickerDbTypeInfo.setOrder(data.getOrder());
                stickerDbTypeInfo.setShow_name(data.getShow_name());
                stickerDbTypeInfo.setType_id(data.getType_id());
                PhotoDbTypeInfo photoTypeInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoTypeInfo(data.getType_id());
                if(photoTypeInfo!=null){
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1"+photoTypeInfo.getType_id());
                    stickerDbTypeInfo.setId(photoTypeInfo.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoTypeInfo(stickerDbTypeInfo);
                }else{
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoTypeInfo(stickerDbTypeInfo);
                }

                LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
            }


        }else {
            if (photoypeList!=null && photoypeList.size()>0){

                for (PhotoTypeBean.DataBean data : photoTypeBean.getData()){

                    for (PhotoDbTypeInfo stickerDbInfo : photoypeList){
                        // type_id is compared without regard to case; stored rows must have a
                        // non-null type_id or this throws.
                        if(stickerDbInfo.getType_id().equalsIgnoreCase(data.getType_id())){
                            stickerDbInfoList.add(stickerDbInfo);
                        }
                    }
                }
                if(stickerDbInfoList.size()>0){
                    // Removal by reference leaves only the types the server dropped.
                    photoypeList.removeAll(stickerDbInfoList);
                }

                if(photoypeList!=null && photoypeList.size()>0){
                    for (PhotoDbTypeInfo stickerDbTypeInfo : photoypeList){
                        // Dropped types are removed with deleteStickerType. The photo entries
                        // under them are reconciled separately by savePhotoDetail, which runs
                        // right after.
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteStickerType(stickerDbTypeInfo);
                    }

                }


                int int_type_count = 0;
                for (PhotoTypeBean.DataBean data : photoTypeBean.getData()){
                    PhotoDbTypeInfo stickerDbTypeInfo = new PhotoDbTypeInfo();
                    stickerDbTypeInfo.setIcon_url(data.getIcon_url());
                    stickerDbTypeInfo.setOrder(data.getOrder());
                    stickerDbTypeInfo.setShow_name(data.getShow_name());
                    stickerDbTypeInfo.setType_id(data.getType_id());
                    PhotoDbTypeInfo photoTypeInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoTypeInfo(data.getType_id());
                    if(photoTypeInfo!=null){
                        LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1"+photoTypeInfo.getType_id());
                        stickerDbTypeInfo.setId(photoTypeInfo.getId());
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoTypeInfo(stickerDbTypeInfo);
                    }else{
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoTypeInfo(stickerDbTypeInfo);
                    }

                    LogUtil.d("stickerDbInfoList==Insert 更新Type成功"+int_type_count);
                }
            }

        }
    }


    /**
     * Walks every stored filter and downloads its icon into the filter subfolder of the photo icon
     * directory when the file is missing or empty. Example: an icon_url ending in "/f_01.png"
     * gives the file name f_01.png. A URL with no slash gives lastIndexOf -1, so the whole string
     * becomes the file name.
     */
    private void checkFilterDownloaded() {
        List<PhotoDbFilter> photoFilterAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilterAllList();
        // The list is iterated directly, so getPhotoFilterAllList must return a list here and each
        // icon_url must be non-null.
        for (PhotoDbFilter photoDbFilter : photoFilterAllList){
            String iconUrl = photoDbFilter.getIcon_url();
            String iconName = iconUrl.substring(iconUrl.lastIndexOf("/") + 1);
            String iconPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoIconPath() + "filter/" + iconName;
            if (iconPath == null) {
                downloadFilterFile(iconUrl);
            } else {
                File iconFile = new File(iconPath);

                // A missing icon file is downloaded again.
                if (!iconFile.exists()) {
                    downloadFilterFile(iconUrl);
                }

                // A file of length 0 also triggers a download.
                if (iconFile.length() == 0) {
                    downloadFilterFile(iconUrl);
                }

            }
            LogUtil.d("typeModel==对应icon"+photoDbFilter.toString());

        }
    }

    /**
     * Same check as checkFilterDownloaded, applied to backgrounds in the background subfolder.
     * getCheckVersion and getPhotoEditType call it once backgrounds are stored.
     */
    private void checkBgDownloaded() {
        List<PhotoDbBackground> photoBackAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackAllList();
        for (PhotoDbBackground photoDbBackground : photoBackAllList){
            String iconUrl = photoDbBackground.getIcon_url();
            // The file name is the text after the last slash of icon_url, as in the filter check.
            String iconName = iconUrl.substring(iconUrl.lastIndexOf("/") + 1);
            String iconPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoIconPath() + "background/" + iconName;
            if (iconPath == null) {
                downloadBgFile(iconUrl);
            } else {
                File iconFile = new File(iconPath);

                if (!iconFile.exists()) {
                    downloadBgFile(iconUrl);
                }

                if (iconFile.length() == 0) {
                    downloadBgFile(iconUrl);
                }

            }
            LogUtil.d("typeModel==对应icon"+photoDbBackground.toString());

        }

    }

    /**
     * Same check for frames in the frame subfolder. It is public, unlike the filter and background
     * checks, so it can also be called from outside this presenter's own chain.
     */
    public void checkFrameDownloaded() {
        List<PhotoDbFrame> photoFrameAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameAllList();
        for (PhotoDbFrame photoDbFrame : photoFrameAllList){
            String iconUrl = photoDbFrame.getIcon_url();
            String iconName = iconUrl.substring(iconUrl.lastIndexOf("/") + 1);
            String iconPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoIconPath() + "frame/" + iconName;
            if (iconPath == null) {
                downloadFrameFile(iconUrl);
            } else {
                File iconFile = new File(iconPath);

                if (!iconFile.exists()) {
                    downloadFrameFile(iconUrl);
                }

                if (iconFile.length() == 0) {
                    downloadFrameFile(iconUrl);
                }

            }
            LogUtil.d("typeModel==对应icon"+photoDbFrame.toString());

        }

    }

    /**
     * Hands the icon URL and the background folder to a new BoomojiDownloadUtil; the file name is
     * left to that class. This folder must stay the same as the one checkBgDownloaded looks in.
     */
    private void downloadBgFile(String photo_url) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();

        String saveDir = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoIconPath() + "background/";
        downloadUtil.download(photo_url, saveDir, 0L);
        LogUtil.d("==boomoji== photobg 图片下载成功");

    }
    /**
     * Frame counterpart of downloadBgFile; its folder must match the one checkFrameDownloaded
     * builds.
     */
    private void downloadFrameFile(String photo_url) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();

        String saveDir = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoIconPath() + "frame/";
        downloadUtil.download(photo_url, saveDir, 0L);
        LogUtil.d("==boomoji== photoframe 图片下载成功");
    }
    /**
     * Filter counterpart of downloadBgFile; its folder must match the one checkFilterDownloaded
     * builds.
     */
    private void downloadFilterFile(String photo_url) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();

        String saveDir = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBemojiPhotoIconPath() + "filter/";
        downloadUtil.download(photo_url, saveDir, 0L);
        LogUtil.d("==boomoji== photofilter   图片下载成功");
    }

}
