/*
 * Keeps local sticker and photo catalogs in step with the server. Each fetch is an RxJava
 * subscription held in one CompositeDisposable, and each runs its success callback on an I/O
 * thread that passes the response to a save method. Most save methods follow one pattern. They
 * read the stored rows, delete those whose key the response no longer lists, then update the rows
 * found by key or insert new ones. Updates keep local paths, counters and stored lock values of 6
 * or 7. A version check gates the sticker fetch, and a saved sticker catalog leads to a check that
 * every type icon is on disk.
 */
package com.telmetia.boomoji.activity;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.activity.service.SplashService;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.select.bean.PhotoEditTypeBean;
import com.telmetia.boomoji.photo.select.bean.PhotoRecommendBean;
import com.telmetia.boomoji.photo.select.bean.PhotoTypeBean;
import com.telmetia.boomoji.photo.service.PhotoNewService;
import com.telmetia.boomoji.sticker.event.HomePhotoDetailEvent;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackground;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbColors;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFilter;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrame;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbRecommendInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbTypeInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTag;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfo;
import com.telmetia.boomoji.sticker.newsticker.model.StickerNewDetailBean;
import com.telmetia.boomoji.sticker.newsticker.model.StickerTagJson;
import com.telmetia.boomoji.sticker.newsticker.model.StickerVersionBean;
import com.telmetia.boomoji.sticker.newsticker.stickerservice.StickerNewService;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fetches can be started in any order. Each one is an independent subscription on Schedulers.io(),
 * so two overlapping fetches of the same catalog can interleave their database writes on different
 * threads.
 */
public class SplashPresent extends SplashContract.Presenter {


    private final SplashContract.View mView;
    /**
     * The three services only supply API objects whose calls return RxJava streams. All
     * scheduling, saving and error handling happens in this presenter.
     */
    private SplashService splashService;
    private StickerNewService stickerNewService;

    /**
     * Every network subscription made below is added to this container. A single dispose or clear
     * on it would cancel all fetches still in flight. The methods shown only ever add to it.
     */
    private CompositeDisposable compositeDisposable;
    private boolean isFirst = true;

    /**
     * Server sticker version waiting to be stored once its catalog has been saved.
     */
    private volatile int pendingStickerVersion;

    private PhotoNewService photoNewService;


    /**
     * Creates its own service instances instead of receiving them, so each presenter holds fresh
     * service objects. The view is stored exactly as given.
     */
    public SplashPresent(SplashContract.View view) {
        this.mView = view;
        splashService = new SplashService();
        stickerNewService = new StickerNewService();
        photoNewService  = new PhotoNewService();

        compositeDisposable = new CompositeDisposable();
    }


    @Override
    protected void updateGoogleAdsID() {
        // Fire-and-forget upload. The returned string is ignored and the error consumer is empty,
        // so a failed upload leaves no log and is not retried here. This is the only fetch that
        // observes on the Android main thread, though its success callback has no body.
        compositeDisposable.add(splashService.getSubApi().uplodGoogleAdsID()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable throwable) {


                    }
                }));
    }

    /**
     * Reconciles stored sticker tags with the server list by tag text, compared
     * case-insensitively. Example: stored tags Cute, Sad and Fun against server tags cute and
     * Party keep Cute, delete Sad and Fun, then insert rows for cute and Party. Unlike the other
     * save methods, this one does no lookup by key before writing. Every server tag goes through
     * insertStickerTag, whether or not a matching stored row was kept.
     */
    public void saveStickerTag(StickerTagJson json) {
        List<StickerDbTag> localTags = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerTagInfoList();
        List<StickerDbTag> matchedTags = new ArrayList<>();
        LogUtil.d("加载广告，====stickerDbInfoList  " + localTags.size());
        if (localTags != null && localTags.size() > 0) {
            // This is an all-pairs comparison, so the cost grows with server tags times stored
            // tags. A stored tag that matches two server entries is added to matchedTags twice.
            for (StickerTagJson.DataBean dataBean : json.getData()) {
                for (StickerDbTag localTag : localTags) {
                    //先选出本地存储里面存在的服务器返回的
                    if (localTag.getTag().equalsIgnoreCase(dataBean.getTag())) {
                        matchedTags.add(localTag);
                    }
                }
            }

            LogUtil.d("加载广告，====stickerDbInfoList  stickerDbInfoDelete  " + matchedTags.size());
            if (matchedTags.size() > 0) {
                // matchedTags holds the same objects taken from localTags, so removeAll drops them
                // even if StickerDbTag equality is identity-based. What remains are the tags the
                // server no longer lists.
                localTags.removeAll(matchedTags);
            }

            LogUtil.d("加载广告，====stickerDbInfoList  " + localTags.size());

            // If the server returns an empty list, nothing matches. Every stored tag is then
            // deleted here and nothing is inserted afterwards.
            if (localTags != null && localTags.size() > 0) {
                for (StickerDbTag localTag : localTags) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteStickerTag(localTag);
                }
            }


            // Runs for every server tag in response order. The order value is copied from the
            // server, not derived from the position in the list.
            for (StickerTagJson.DataBean dataBean : json.getData()) {


                StickerDbTag tag = new StickerDbTag();
                tag.setOrder(dataBean.getOrder());
                tag.setColor(dataBean.getColor());
                tag.setTag(dataBean.getTag());
                tag.setShow(dataBean.getShow());
                // A lowercase copy of the tag is stored next to the original text. A null tag from
                // the server throws NullPointerException here and ends the save, leaving the rows
                // already inserted in place.
                tag.setTaglow(dataBean.getTag().toLowerCase());
                BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerTag(tag);
            }
        } else {
            // With no stored tags there is nothing to reconcile, so every server tag is inserted
            // directly.
            for (StickerTagJson.DataBean dataBean : json.getData()) {
                StickerDbTag tag = new StickerDbTag();
                tag.setOrder(dataBean.getOrder());
                tag.setColor(dataBean.getColor());
                tag.setTag(dataBean.getTag());
                tag.setShow(dataBean.getShow());
                tag.setTaglow(dataBean.getTag().toLowerCase());
                BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerTag(tag);
            }
        }

    }

    /**
     * 获取所有tag值
     */
    @Override
    public void getStickerTag() {
        // No observeOn is set, so the success callback and every database write it triggers run on
        // an RxJava I/O thread. A failed request only logs. In that case neither the recommend
        // fetch nor any tag change happens.
        compositeDisposable.add(stickerNewService.getStickerApi().getStickerTag()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<StickerTagJson>() {
                    @Override
                    public void accept(StickerTagJson stickerTagJson) throws Exception {
                        LogUtil.d("xxxx  stickerDbInfoList=的男女数据获" + JSON.toJSONString(stickerTagJson));
                        // Starts the photo recommend fetch before the tags are saved. That fetch
                        // is its own subscription, so savePhotoRecommend can run at the same time
                        // as saveStickerTag on another I/O thread.
                        getPhotoRecommend();
                        // Saving happens inside the success consumer. An exception thrown here is
                        // passed by RxJava 2's lambda observer to the error consumer below, which
                        // only logs.
                        saveStickerTag(stickerTagJson);

                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable throwable) {
                        LogUtil.e("获取版本信息失败");


                    }
                }));
    }

    @Override
    protected void getStickerCheckVersion() {
        // Compares the server's sticker version with the one stored in preferences. Example:
        // stored 3 and server 5 marks 5 as pending and fetches the catalog. Stored 5 and server 5
        // fetch only when the sticker table is empty. parseInt throws on a non-numeric version
        // string, and that exception reaches the error consumer, which only logs.
        compositeDisposable.add(stickerNewService.getStickerApi().getNewStickerVersion()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<StickerVersionBean>() {
                    @Override
                    public void accept(StickerVersionBean stickerVersionBean) throws Exception {
                        LogUtil.i("xxx", "当前的Sticker的版本号  " + stickerVersionBean.getData().getVersion());
                        int newVersion = Integer.parseInt(stickerVersionBean.getData().getVersion());
                        PreferenceManager preferenceManager = PreferenceManager.getInstance();
                        int locaVersion = preferenceManager.getStickerVersion();
                        if (locaVersion < newVersion) {
                            // The new version is stored only after getStickerRes has saved the
                            // catalog, so a failed request is retried on a later launch.
                            pendingStickerVersion = newVersion;
                            // Runs in the same callback right after the pending value is set. The
                            // volatile field is then read on whichever I/O thread delivers the
                            // catalog response.
                            getStickerRes();

                        } else {
                            // With an equal or higher local version, the catalog is fetched only
                            // if the sticker table returns null or no rows. pendingStickerVersion
                            // is left as it was, so no version is written unless an earlier check
                            // in this presenter set one.
                            List<StickerDbInfo> stickerDbInfoList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerAllList();

                            if (stickerDbInfoList == null || stickerDbInfoList.size() <= 0) {
                                getStickerRes();
                            }
                        }
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable throwable) {
                        LogUtil.e("获取版本信息失败");


                    }
                }));
    }

    /**
     * Runs the same kind of version check for the photo catalog. Here the new version is written
     * to preferences before any fetch starts. If those fetches then fail, the next check finds the
     * versions equal and takes the refill path below. Example: stored 2 and server 4 store 4, then
     * start the detail, edit-type and recommend fetches as three independent subscriptions.
     */
    private void getPhotoVersion() {
        compositeDisposable.add(photoNewService.getPhotoApi().getPhotoVersion()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<StickerVersionBean>() {
                    @Override
                    public void accept(StickerVersionBean stickerVersionBean) throws Exception {
                        LogUtil.i("xxx", "当前的Sticker的版本号  " + stickerVersionBean.getData().getVersion());
                        int newVersion = Integer.parseInt(stickerVersionBean.getData().getVersion());
                        PreferenceManager preferenceManager = PreferenceManager.getInstance();
                        int locaVersion = preferenceManager.getPhotoVersion();
                        if (locaVersion < newVersion) {
                            // The version is written immediately, not after a successful save as
                            // in the sticker flow.
                            preferenceManager.setPhotoVersion(newVersion);
                            getPhotoDetail();
                            getPhotoEditType();
                            getPhotoRecommend();
                        } else {
                            // When the versions match, missing data is refilled table by table. An
                            // empty or null recommend table triggers the detail and edit-type
                            // fetches, but not the recommend fetch. Otherwise an empty frame table
                            // triggers only the edit-type fetch. Example: recommend rows present
                            // and an empty frame table lead to a single getPhotoEditType call.
                            List<PhotoDbRecommendInfo> photoDbRecommendAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoRecommendAllList();
                            if (photoDbRecommendAllList == null || photoDbRecommendAllList.size() <= 0) {
                                getPhotoDetail();
                                getPhotoEditType();
                            } else {
                                List<PhotoDbFrame> photoFrameAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameAllList();
                                if (photoFrameAllList == null || photoFrameAllList.size() <= 0) {
                                    getPhotoEditType();

                                }
                            }


                        }


                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable throwable) {
                        LogUtil.e("获取版本信息失败");


                    }
                }));

    }


    /**
     * Saves the recommend list and only then posts HomePhotoDetailEvent on the default EventBus,
     * so subscribers that reload from the database see the rows just written. The post happens on
     * the I/O thread. A failed request, or an exception in the save, skips the post.
     */
    private void getPhotoRecommend() {
        compositeDisposable.add(photoNewService.getPhotoApi().getphotoRecomend()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<PhotoRecommendBean>() {
                    @Override
                    public void accept(PhotoRecommendBean recommendBean) throws Exception {
                        LogUtil.d("推荐列表的数据显示的返回结果" + JSON.toJSONString(recommendBean));
                        savePhotoRecommend(recommendBean);
                        EventBus.getDefault().post(new HomePhotoDetailEvent());

                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable throwable) {
                        LogUtil.e("获取版本信息失败");


                    }
                }));

    }

    /**
     * Replaces the recommend table. Every stored row is deleted first, not only the ones missing
     * from the response, and then each server entry is copied field by field and written. An empty
     * server list therefore leaves the table empty.
     */
    private void savePhotoRecommend(PhotoRecommendBean recommendBean) {
        List<PhotoDbRecommendInfo> photoDbRecommendAllList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoRecommendAllList();
        List<PhotoDbRecommendInfo> photoDbRecommendDelete  = new ArrayList<>();

        if (photoDbRecommendAllList != null && photoDbRecommendAllList.size() > 0) {
            if (photoDbRecommendAllList != null && photoDbRecommendAllList.size() > 0) {
                for (PhotoDbRecommendInfo photoDbRecommendInfo : photoDbRecommendAllList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deletePhotoRecommend(photoDbRecommendInfo);
                }
            }
            // Each response entry becomes a new PhotoDbRecommendInfo. Only the seven fields copied
            // below come from the server, and no local field is carried over from a stored row.
            for (PhotoRecommendBean.DataBean responesBean : recommendBean.getData()) {


                PhotoDbRecommendInfo recommendInfo = new PhotoDbRecommendInfo();
                recommendInfo.setIcon_url(responesBean.getIcon_url());
                recommendInfo.setOrder(responesBean.getOrder());
                recommendInfo.setDes(responesBean.getDes());
                recommendInfo.setRes_type(responesBean.getRes_type());
                recommendInfo.setShow_type(responesBean.getShow_type());
                recommendInfo.setResouces(responesBean.getResouces());
                recommendInfo.setTitle(responesBean.getTitle());



                // The lookup by icon URL decides between an update that reuses the stored id and
                // an insert. The delete loop above has already run, so this lookup sees the table
                // after those deletes.
                PhotoDbRecommendInfo photoDbRecommendInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBRecommendInfo(responesBean.getIcon_url());
                if (photoDbRecommendInfo != null) {
                    LogUtil.d("stickerDbInfoList==Insert PhotoDbRecommendInfo" + photoDbRecommendInfo.getTitle());
                    recommendInfo.setId(photoDbRecommendInfo.getId());

                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoRecommend(recommendInfo);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoRecommend(recommendInfo);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }

        } else {
            // No stored rows, so the same copy-and-write loop runs without any delete step.
            for (PhotoRecommendBean.DataBean responesBean : recommendBean.getData()) {
                PhotoDbRecommendInfo recommendInfo = new PhotoDbRecommendInfo();
                recommendInfo.setIcon_url(responesBean.getIcon_url());
                recommendInfo.setOrder(responesBean.getOrder());
                recommendInfo.setDes(responesBean.getDes());
                recommendInfo.setRes_type(responesBean.getRes_type());
                recommendInfo.setShow_type(responesBean.getShow_type());
                recommendInfo.setResouces(responesBean.getResouces());
                recommendInfo.setTitle(responesBean.getTitle());


                PhotoDbRecommendInfo storedInfo = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBRecommendInfo(responesBean.getIcon_url());
                if (storedInfo != null) {
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1" + storedInfo.getTitle());
                    recommendInfo.setId(storedInfo.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoRecommend(recommendInfo);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoRecommend(recommendInfo);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        }
    }

    /**
     * One response carries four lists, and they are saved in a fixed order: frames, colors,
     * backgrounds, filters. Each list goes into its own table and is keyed differently. If one
     * save throws, the saves after it are skipped for this response, and the tables already
     * written stay as they are.
     */
    private void getPhotoEditType() {

        compositeDisposable.add(photoNewService.getPhotoApi().getPhotoEditType()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<PhotoEditTypeBean>() {
                    @Override
                    public void accept(PhotoEditTypeBean stickerNewDetailBeanBaseReturn) throws Exception {
                        LogUtil.d("xxxx  Photo 的返回结果" + JSON.toJSONString(stickerNewDetailBeanBaseReturn));
                        savePhotoFrame(stickerNewDetailBeanBaseReturn);
                        savePhotoColors(stickerNewDetailBeanBaseReturn);
                        savePhotoBackground(stickerNewDetailBeanBaseReturn);
                        savePhotoFilter(stickerNewDetailBeanBaseReturn);

                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable throwable) {
                        LogUtil.e("获取版本信息失败");


                    }
                }));

    }

    /**
     * Reconciles stored filters with the response by name. Stored filters whose name is absent
     * from the response are deleted. Each response filter is then updated in place when
     * getPhotoFilter finds a row by that name, or inserted otherwise.
     */
    private void savePhotoFilter(PhotoEditTypeBean stickerNewDetailBeanBaseReturn) {
        List<PhotoDbFilter> photoDbFilterList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilterAllList();
        List<PhotoDbFilter> photoDbFrameDelete = new ArrayList<>();
        if (photoDbFilterList != null && photoDbFilterList.size() > 0) {
            // The name comparison ignores case, so a stored "Warm" counts as present when the
            // response lists "warm".
            for (PhotoEditTypeBean.DataBean.FiltersBean responesBean : stickerNewDetailBeanBaseReturn.getData().getFilters()) {
                for (PhotoDbFilter photoDbFilter : photoDbFilterList) {
                    //先选出本地存储里面存在的服务器返回的
                    if (photoDbFilter.getName().equalsIgnoreCase(responesBean.getName())) {
                        photoDbFrameDelete.add(photoDbFilter);
                    }
                }
            }

            if (photoDbFrameDelete.size() > 0) {
                // The matched entries are the same objects as in photoDbFilterList, so removeAll
                // leaves only the stale filters in that list.
                photoDbFilterList.removeAll(photoDbFrameDelete);
            }
            if (photoDbFilterList != null && photoDbFilterList.size() > 0) {
                for (PhotoDbFilter photoDbFrame : photoDbFilterList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deletePhotoFilter(photoDbFrame);
                }
            }
            // Each filter's name, order, icon URL and lock come from the response. The id is
            // filled in only when a stored row exists.
            for (PhotoEditTypeBean.DataBean.FiltersBean responesBean : stickerNewDetailBeanBaseReturn.getData().getFilters()) {


                PhotoDbFilter photoDbFrame = new PhotoDbFilter();
                photoDbFrame.setName(responesBean.getName());
                photoDbFrame.setOrder(responesBean.getOrder());
                photoDbFrame.setIcon_url(responesBean.getIcon_url());
                photoDbFrame.setLock(responesBean.getLock());


                PhotoDbFilter photoDbFrame1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilter(responesBean.getName());
                if (photoDbFrame1 != null) {
                    LogUtil.d("stickerDbInfoList==Insert颜色值" + photoDbFrame1.getName());
                    photoDbFrame.setId(photoDbFrame1.getId());
                    // A stored lock value of 6 or 7 overrides the server's lock value. Any other
                    // stored value is replaced by the server's. Example: stored 6 and server 1
                    // keeps 6, while stored 2 and server 1 writes 1.
                    if (photoDbFrame1.getLock() == 6 || photoDbFrame1.getLock() == 7) {
                        photoDbFrame.setLock(photoDbFrame1.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoFilter(photoDbFrame);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoFilter(photoDbFrame);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }

        } else {
            // No stored filters, so each response filter is looked up by name and updated or
            // inserted, with no delete step.
            for (PhotoEditTypeBean.DataBean.FiltersBean responesBean : stickerNewDetailBeanBaseReturn.getData().getFilters()) {
                PhotoDbFilter photoDbFrame = new PhotoDbFilter();
                photoDbFrame.setName(responesBean.getName());
                photoDbFrame.setOrder(responesBean.getOrder());
                photoDbFrame.setIcon_url(responesBean.getIcon_url());
                photoDbFrame.setLock(responesBean.getLock());


                PhotoDbFilter photoDbFrame1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFilter(responesBean.getName());
                if (photoDbFrame1 != null) {
                    LogUtil.d("stickerDbInfoList==Insert颜色值" + photoDbFrame1.getName());
                    photoDbFrame.setId(photoDbFrame1.getId());
                    if (photoDbFrame1.getLock() == 6 || photoDbFrame1.getLock() == 7) {
                        photoDbFrame.setLock(photoDbFrame1.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoFilter(photoDbFrame);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoFilter(photoDbFrame);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        }
    }

    /**
     * Reconciles stored colors by their rgb string. The stale check compares rgb values
     * case-insensitively, and the update-or-insert choice uses getPhotoColorInfo with the
     * response's rgb. Example: stored rgb values A and B against response values A and C delete B,
     * update the A row with the response's alpha, order, lock and name, and insert C.
     */
    private void savePhotoColors(PhotoEditTypeBean stickerNewDetailBeanBaseReturn) {
        List<PhotoDbColors> photoDbColorsList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoColorAllList();
        List<PhotoDbColors> photoDbFrameDelete = new ArrayList<>();
        if (photoDbColorsList != null && photoDbColorsList.size() > 0) {
            // Two response colors with the same rgb both match one stored row, so that row is
            // added twice to the delete-exclusion list. removeAll still removes it once.
            for (PhotoEditTypeBean.DataBean.ColorsBean responesBean : stickerNewDetailBeanBaseReturn.getData().getColors()) {
                for (PhotoDbColors photoDbFrame : photoDbColorsList) {
                    //先选出本地存储里面存在的服务器返回的
                    if (photoDbFrame.getRgb().equalsIgnoreCase(responesBean.getRgb())) {
                        photoDbFrameDelete.add(photoDbFrame);
                    }
                }
            }

            if (photoDbFrameDelete.size() > 0) {
                photoDbColorsList.removeAll(photoDbFrameDelete);
            }
            if (photoDbColorsList != null && photoDbColorsList.size() > 0) {
                for (PhotoDbColors photoDbFrame : photoDbColorsList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteColor(photoDbFrame);
                }
            }
            // Alpha, order, rgb, lock and name all come from the response. Only the id and the
            // special lock values are taken from the stored row.
            for (PhotoEditTypeBean.DataBean.ColorsBean responesBean : stickerNewDetailBeanBaseReturn.getData().getColors()) {


                PhotoDbColors photoDbFrame = new PhotoDbColors();
                photoDbFrame.setAlpha(responesBean.getAlpha());
                photoDbFrame.setOrder(responesBean.getOrder());
                photoDbFrame.setRgb(responesBean.getRgb());
                photoDbFrame.setLock(responesBean.getLock());
                photoDbFrame.setName(responesBean.getName());


                PhotoDbColors photoDbFrame1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoColorInfo(responesBean.getRgb());
                if (photoDbFrame1 != null) {
                    LogUtil.d("stickerDbInfoList==Insert颜色值" + photoDbFrame1.getName());
                    photoDbFrame.setId(photoDbFrame1.getId());
                    // Same lock rule as filters: a stored 6 or 7 survives, and anything else takes
                    // the server value.
                    if (photoDbFrame1.getLock() == 6 || photoDbFrame1.getLock() == 7) {
                        photoDbFrame.setLock(photoDbFrame1.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoColor(photoDbFrame);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoColor(photoDbFrame);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }

        } else {
            // No stored colors, so each response color goes through the lookup and the update or
            // insert, with no deletes.
            for (PhotoEditTypeBean.DataBean.ColorsBean responesBean : stickerNewDetailBeanBaseReturn.getData().getColors()) {
                PhotoDbColors photoDbFrame = new PhotoDbColors();
                photoDbFrame.setAlpha(responesBean.getAlpha());
                photoDbFrame.setOrder(responesBean.getOrder());
                photoDbFrame.setRgb(responesBean.getRgb());
                photoDbFrame.setLock(responesBean.getLock());
                photoDbFrame.setName(responesBean.getName());


                PhotoDbColors photoDbFrame1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoColorInfo(responesBean.getRgb());
                if (photoDbFrame1 != null) {
                    LogUtil.d("stickerDbInfoList==Insert颜色值" + photoDbFrame1.getName());
                    photoDbFrame.setId(photoDbFrame1.getId());
                    if (photoDbFrame1.getLock() == 6 || photoDbFrame1.getLock() == 7) {
                        photoDbFrame.setLock(photoDbFrame1.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoColor(photoDbFrame);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoColor(photoDbFrame);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        }
    }

    /**
     * Reconciles backgrounds by res_id. Besides the id and the lock rule, an updated row keeps its
     * stored res_out_path, which the response does not carry. Without that copy, the update would
     * overwrite the stored value with whatever a fresh PhotoDbBackground holds.
     */
    private void savePhotoBackground(PhotoEditTypeBean stickerNewDetailBeanBaseReturn) {
        List<PhotoDbBackground> photoDbBackgroundsList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackAllList();
        List<PhotoDbBackground> photoDbBackgroundsDelete = new ArrayList<>();
        if (photoDbBackgroundsList != null && photoDbBackgroundsList.size() > 0) {
            // The stale check compares res_id case-insensitively against every background in the
            // response. Stored backgrounds left unmatched are deleted below.
            for (PhotoEditTypeBean.DataBean.BackgroundsBean responesBean : stickerNewDetailBeanBaseReturn.getData().getBackgrounds()) {
                for (PhotoDbBackground photoDbBackground : photoDbBackgroundsList) {
                    //先选出本地存储里面存在的服务器返回的
                    if (photoDbBackground.getRes_id().equalsIgnoreCase(responesBean.getRes_id())) {
                        photoDbBackgroundsDelete.add(photoDbBackground);
                    }
                }
            }

            if (photoDbBackgroundsDelete.size() > 0) {
                photoDbBackgroundsList.removeAll(photoDbBackgroundsDelete);
            }
            if (photoDbBackgroundsList != null && photoDbBackgroundsList.size() > 0) {
                for (PhotoDbBackground photoDbBackground : photoDbBackgroundsList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteBackground(photoDbBackground);
                }
            }
            // Icon URL, order, res_id, lock, resource URL and resource name come from the
            // response. res_out_path is added below only for a stored row.
            for (PhotoEditTypeBean.DataBean.BackgroundsBean responesBean : stickerNewDetailBeanBaseReturn.getData().getBackgrounds()) {


                PhotoDbBackground photoDbBackground = new PhotoDbBackground();
                photoDbBackground.setIcon_url(responesBean.getIcon_url());
                photoDbBackground.setOrder(responesBean.getOrder());
                photoDbBackground.setRes_id(responesBean.getRes_id());
                photoDbBackground.setLock(responesBean.getLock());
                photoDbBackground.setRes_url(responesBean.getRes_url());
                photoDbBackground.setRes_name(responesBean.getRes_name());


                // Looking up by the response's res_id decides between an update that keeps id and
                // res_out_path and an insert that starts with no output path.
                PhotoDbBackground photoDbBackground1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackgroundInfo(responesBean.getRes_id());
                if (photoDbBackground1 != null) {
                    LogUtil.d("stickerDbInfoList==背景图片名称" + photoDbBackground1.getRes_name());
                    photoDbBackground.setId(photoDbBackground1.getId());
                    photoDbBackground.setRes_out_path(photoDbBackground1.getRes_out_path());
                    if (photoDbBackground1.getLock() == 6 || photoDbBackground1.getLock() == 7) {
                        photoDbBackground.setLock(photoDbBackground1.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoBackground(photoDbBackground);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoBackground(photoDbBackground);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }

        } else {
            // No stored backgrounds, so the same mapping and lookup run without the delete step.
            for (PhotoEditTypeBean.DataBean.BackgroundsBean responesBean : stickerNewDetailBeanBaseReturn.getData().getBackgrounds()) {
                PhotoDbBackground photoDbBackground = new PhotoDbBackground();
                photoDbBackground.setIcon_url(responesBean.getIcon_url());
                photoDbBackground.setOrder(responesBean.getOrder());
                photoDbBackground.setRes_id(responesBean.getRes_id());
                photoDbBackground.setLock(responesBean.getLock());
                photoDbBackground.setRes_url(responesBean.getRes_url());
                photoDbBackground.setRes_name(responesBean.getRes_name());


                PhotoDbBackground photoDbBackground1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoBackgroundInfo(responesBean.getRes_id());
                if (photoDbBackground1 != null) {
                    LogUtil.d("stickerDbInfoList==背景图片名称" + photoDbBackground1.getRes_name());
                    photoDbBackground.setId(photoDbBackground1.getId());
                    photoDbBackground.setRes_out_path(photoDbBackground1.getRes_out_path());
                    if (photoDbBackground1.getLock() == 6 || photoDbBackground1.getLock() == 7) {
                        photoDbBackground.setLock(photoDbBackground1.getLock());
                    }

                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoBackground(photoDbBackground);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoBackground(photoDbBackground);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        }
    }

    /**
     * Reconciles frames by res_id, with the same id and lock carry-over as the other edit types.
     * No local path is preserved for frames. getPhotoVersion treats an empty frame table as the
     * sign that edit types must be fetched again, so this table gates that refetch.
     */
    private void savePhotoFrame(PhotoEditTypeBean stickerNewDetailBeanBaseReturn) {
        List<PhotoDbFrame> photoDbFrameList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameAllList();
        List<PhotoDbFrame> photoDbFrameDelete = new ArrayList<>();
        if (photoDbFrameList != null && photoDbFrameList.size() > 0) {
            // Compares each response frame's res_id against every stored frame, ignoring case.
            // Unmatched stored frames are deleted before any writes.
            for (PhotoEditTypeBean.DataBean.FramesBean responesBean : stickerNewDetailBeanBaseReturn.getData().getFrames()) {
                for (PhotoDbFrame photoDbFrame : photoDbFrameList) {
                    //先选出本地存储里面存在的服务器返回的
                    if (photoDbFrame.getRes_id().equalsIgnoreCase(responesBean.getRes_id())) {
                        photoDbFrameDelete.add(photoDbFrame);
                    }
                }
            }

            if (photoDbFrameDelete.size() > 0) {
                photoDbFrameList.removeAll(photoDbFrameDelete);
            }
            if (photoDbFrameList != null && photoDbFrameList.size() > 0) {
                for (PhotoDbFrame photoDbFrame : photoDbFrameList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteFrame(photoDbFrame);
                }
            }
            // Fields copied per frame include have_color, which none of the other edit types
            // carry.
            for (PhotoEditTypeBean.DataBean.FramesBean responesBean : stickerNewDetailBeanBaseReturn.getData().getFrames()) {


                PhotoDbFrame photoDbFrame = new PhotoDbFrame();
                photoDbFrame.setIcon_url(responesBean.getIcon_url());
                photoDbFrame.setOrder(responesBean.getOrder());
                photoDbFrame.setRes_id(responesBean.getRes_id());
                photoDbFrame.setHave_color(responesBean.getHave_color());
                photoDbFrame.setLock(responesBean.getLock());
                photoDbFrame.setRes_id(responesBean.getRes_id());
                photoDbFrame.setRes_name(responesBean.getRes_name());
                photoDbFrame.setRes_url(responesBean.getRes_url());


                // Found by res_id: the stored id is reused, and a stored lock of 6 or 7 is kept
                // before updatePhotoFrame. Not found: insertPhotoFrame adds the row.
                PhotoDbFrame photoDbFrame1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameInfo(responesBean.getRes_id());
                if (photoDbFrame1 != null) {
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1" + photoDbFrame1.getRes_id());
                    photoDbFrame.setId(photoDbFrame1.getId());
                    if (photoDbFrame1.getLock() == 6 || photoDbFrame1.getLock() == 7) {
                        photoDbFrame.setLock(photoDbFrame1.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoFrame(photoDbFrame);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoFrame(photoDbFrame);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }

        } else {
            // No stored frames, so every response frame is looked up and written without deletes.
            for (PhotoEditTypeBean.DataBean.FramesBean responesBean : stickerNewDetailBeanBaseReturn.getData().getFrames()) {
                PhotoDbFrame photoDbFrame = new PhotoDbFrame();
                photoDbFrame.setIcon_url(responesBean.getIcon_url());
                photoDbFrame.setOrder(responesBean.getOrder());
                photoDbFrame.setRes_id(responesBean.getRes_id());
                photoDbFrame.setHave_color(responesBean.getHave_color());
                photoDbFrame.setLock(responesBean.getLock());
                photoDbFrame.setRes_id(responesBean.getRes_id());
                photoDbFrame.setRes_url(responesBean.getRes_url());
                photoDbFrame.setRes_name(responesBean.getRes_name());


                PhotoDbFrame photoDbFrame1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoFrameInfo(responesBean.getRes_id());

                if (photoDbFrame1 != null) {
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1" + photoDbFrame1.getRes_name());
                    photoDbFrame.setId(photoDbFrame1.getId());
                    if (photoDbFrame1.getLock() == 6 || photoDbFrame1.getLock() == 7) {
                        photoDbFrame.setLock(photoDbFrame1.getLock());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoFrame(photoDbFrame);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoFrame(photoDbFrame);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        }
    }

    /**
     * Saves the photo categories first, then the photos, both from the same response on the I/O
     * thread. An exception in savePhotoType skips savePhotoDetail for this response.
     */
    private void getPhotoDetail() {
        compositeDisposable.add(photoNewService.getPhotoApi().getPhotoDetail()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<PhotoTypeBean>() {
                    @Override
                    public void accept(PhotoTypeBean stickerNewDetailBeanBaseReturn) throws Exception {
                        LogUtil.d("xxxx  Photo 的返回结果" + JSON.toJSONString(stickerNewDetailBeanBaseReturn));
                        savePhotoType(stickerNewDetailBeanBaseReturn);
                        savePhotoDetail(stickerNewDetailBeanBaseReturn);
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable throwable) {
                        LogUtil.e("获取版本信息失败");


                    }
                }));
    }

    /**
     * Flattens the two-level response, types each holding photos, into one row per photo, keyed by
     * photo uid across all types. Example: type T1 with photos u1 and u2 and type T2 with u3,
     * against stored u1 and u9, delete u9, update u1 and insert u2 and u3. Each row repeats its
     * type's icon URL, type id, order and show name.
     */
    private void savePhotoDetail(PhotoTypeBean stickerNewDetailBeanBaseReturn) {
        List<PhotoDbDetailInfo> stickerDbInfoList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoDetailAllList();
        List<PhotoDbDetailInfo> stickerDbInfoDelete = new ArrayList<>();
        LogUtil.d("==boomoji== tab stickerDbInfoList  00000=" + stickerDbInfoList.size());
        if (stickerDbInfoList != null && stickerDbInfoList.size() > 0) {
            // The stale check walks types, then photos, then stored rows. A photo uid matched in
            // any type keeps its stored row from deletion.
            for (PhotoTypeBean.DataBean responesBean : stickerNewDetailBeanBaseReturn.getData()) {
                for (PhotoTypeBean.DataBean.PhotosBean photosBean : responesBean.getPhotos()) {
                    for (PhotoDbDetailInfo stickerDbInfo : stickerDbInfoList) {
                        //先选出本地存储里面存在的服务器返回的
                        if (stickerDbInfo.getUid().equalsIgnoreCase(photosBean.getUid())) {
                            stickerDbInfoDelete.add(stickerDbInfo);
                        }
                    }
                }
            }
            LogUtil.d("==boomoji== tab stickerDbInfoList  111111=" + stickerDbInfoDelete.size());
            // Whatever is left in stickerDbInfoList after this is a photo whose uid no longer
            // appears in any type of the response.
            if (stickerDbInfoDelete.size() > 0) {
                stickerDbInfoList.removeAll(stickerDbInfoDelete);
            }
            if (stickerDbInfoList != null && stickerDbInfoList.size() > 0) {
                for (PhotoDbDetailInfo stickerDbInfo : stickerDbInfoList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deletePhotoInfo(stickerDbInfo);
                }
            }
            LogUtil.d("==boomoji== tab stickerDbInfoList  2222222=" + stickerDbInfoDelete.size());
            int i = 0;
            // i only counts written rows for the log line at the end of each pass.
            for (PhotoTypeBean.DataBean responesBean : stickerNewDetailBeanBaseReturn.getData()) {
                for (PhotoTypeBean.DataBean.PhotosBean photosBean : responesBean.getPhotos()) {
                    PhotoDbDetailInfo stickerDbInfo = new PhotoDbDetailInfo();
                    stickerDbInfo.setTypeIcon_url(responesBean.getIcon_url());
                    stickerDbInfo.setType_id(responesBean.getType_id());
                    stickerDbInfo.setTypeOrder(responesBean.getOrder());
                    stickerDbInfo.setShow_name(responesBean.getShow_name());
                    stickerDbInfo.setUid(photosBean.getUid());
                    stickerDbInfo.setIcon_url(photosBean.getIcon_url());
                    stickerDbInfo.setLock(photosBean.getLock());
                    stickerDbInfo.setRes_id(photosBean.getRes_id());
                    stickerDbInfo.setRes_name(photosBean.getRes_name());
                    stickerDbInfo.setRes_url(photosBean.getRes_url());
                    stickerDbInfo.setRatio(photosBean.getRatio());
                    stickerDbInfo.setMax_user(photosBean.getMax_user());
                    stickerDbInfo.setIs_video(photosBean.getIs_video());


                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=111" + photosBean.getTag_1().toLowerCase());
                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=222" + photosBean.getTag_2().toLowerCase());
                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=333" + photosBean.getTag_3().toLowerCase());


                    // Tags are stored lowercased. A null tag throws NullPointerException earlier,
                    // at the log lines above, and ends the save for the remaining photos with
                    // earlier rows already written.
                    stickerDbInfo.setTag_1(photosBean.getTag_1().toLowerCase());

                    stickerDbInfo.setTag_2(photosBean.getTag_2().toLowerCase());
                    stickerDbInfo.setTag_3(photosBean.getTag_3().toLowerCase());
                    stickerDbInfo.setOrder(photosBean.getOrder());


                    // A stored row with this uid keeps its id, its local unzip and zip paths, and
                    // a lock of 6 or 7. Everything else comes from the response. Without copying
                    // the paths, the update would replace them with the values of a fresh
                    // PhotoDbDetailInfo.
                    PhotoDbDetailInfo stickerDbInfo1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getdowanloadPhotoInfo(photosBean.getUid());
                    if (stickerDbInfo1 != null) {
                        LogUtil.d("==boomoji== tab 图片下载成功=" + stickerDbInfo1.getUid());
                        stickerDbInfo.setId(stickerDbInfo1.getId());
                        stickerDbInfo.setLocal_unzip_path(stickerDbInfo1.getLocal_unzip_path());
                        stickerDbInfo.setLocal_zip_path(stickerDbInfo1.getLocal_zip_path());
                        if (stickerDbInfo1.getLock() == 6 || stickerDbInfo1.getLock() == 7) {
                            stickerDbInfo.setLock(stickerDbInfo1.getLock());
                        }
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoDetailInfo(stickerDbInfo);
                    } else {
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerInfo(stickerDbInfo);
                    }

                    LogUtil.d("stickerDbInfoList==Insert 更新成功" + i++);

                }

            }
        } else {
            for (PhotoTypeBean.DataBean responesBean : stickerNewDetailBeanBaseReturn.getData()) {
                for (PhotoTypeBean.DataBean.PhotosBean photosBean : responesBean.getPhotos()) {
                    PhotoDbDetailInfo stickerDbInfo = new PhotoDbDetailInfo();
                    stickerDbInfo.setTypeIcon_url(responesBean.getIcon_url());
                    stickerDbInfo.setType_id(responesBean.getType_id());
                    stickerDbInfo.setTypeOrder(responesBean.getOrder());
                    stickerDbInfo.setShow_name(responesBean.getShow_name());
                    stickerDbInfo.setUid(photosBean.getUid());
                    stickerDbInfo.setIcon_url(photosBean.getIcon_url());
                    stickerDbInfo.setLock(photosBean.getLock());
                    stickerDbInfo.setRes_id(photosBean.getRes_id());
                    stickerDbInfo.setRes_name(photosBean.getRes_name());
                    stickerDbInfo.setRes_url(photosBean.getRes_url());
                    stickerDbInfo.setRatio(photosBean.getRatio());
                    stickerDbInfo.setMax_user(photosBean.getMax_user());
                    stickerDbInfo.setIs_video(photosBean.getIs_video());

                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=111" + photosBean.getTag_1().toLowerCase());
                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=222" + photosBean.getTag_2().toLowerCase());
                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=333" + photosBean.getTag_3().toLowerCase());

                    stickerDbInfo.setTag_1(photosBean.getTag_1().toLowerCase());
                    stickerDbInfo.setTag_2(photosBean.getTag_2().toLowerCase());
                    stickerDbInfo.setTag_3(photosBean.getTag_3().toLowerCase());
                    stickerDbInfo.setOrder(photosBean.getOrder());


                    // No stored photos, so the same lookup still picks update or insert per uid,
                    // without any delete step.
                    PhotoDbDetailInfo stickerDbInfo1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getdowanloadPhotoInfo(photosBean.getUid());
                    if (stickerDbInfo1 != null) {
                        LogUtil.d("==boomoji== tab 图片下载成功=" + stickerDbInfo1.getUid());
                        stickerDbInfo.setId(stickerDbInfo1.getId());
                        stickerDbInfo.setLocal_unzip_path(stickerDbInfo1.getLocal_unzip_path());
                        stickerDbInfo.setLocal_zip_path(stickerDbInfo1.getLocal_zip_path());
                        if (stickerDbInfo1.getLock() == 6 || stickerDbInfo1.getLock() == 7) {
                            stickerDbInfo.setLock(stickerDbInfo1.getLock());
                        }
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoDetailInfo(stickerDbInfo);
                    } else {
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerInfo(stickerDbInfo);
                    }

                }
            }
        }


        LogUtil.d("==New Photo 数据库存储完毕=");

    }

    /**
     * Reconciles photo categories by type_id. The stale check ignores case, stale categories are
     * removed through deleteStickerType, and each response category is updated by id when
     * getPhotoTypeInfo finds it or inserted otherwise. Only icon URL, order, show name and type id
     * are stored. The photos nested in each category are written by savePhotoDetail.
     */
    private void savePhotoType(PhotoTypeBean photoTypeBean) {
        List<PhotoDbTypeInfo> localTypes = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoypeList();
        List<PhotoDbTypeInfo> matchedTypes = new ArrayList<>();
        if (localTypes != null && localTypes.size() > 0) {
            // Every response category is compared with every stored one. Matching stored
            // categories are set aside so they are not deleted.
            for (PhotoTypeBean.DataBean responesBean : photoTypeBean.getData()) {
                for (PhotoDbTypeInfo localType : localTypes) {
                    //先选出本地存储里面存在的服务器返回的
                    if (localType.getType_id().equalsIgnoreCase(responesBean.getType_id())) {
                        matchedTypes.add(localType);
                    }
                }
            }
            if (matchedTypes.size() > 0) {
                localTypes.removeAll(matchedTypes);
            }
            if (localTypes != null && localTypes.size() > 0) {
                for (PhotoDbTypeInfo localType : localTypes) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteStickerType(localType);
                }
            }
            // Each response category is rebuilt from four fields. A stored row contributes only
            // its id.
            for (PhotoTypeBean.DataBean responesBean : photoTypeBean.getData()) {


                PhotoDbTypeInfo photoType = new PhotoDbTypeInfo();
                photoType.setIcon_url(responesBean.getIcon_url());
                photoType.setOrder(responesBean.getOrder());
                photoType.setShow_name(responesBean.getShow_name());
                photoType.setType_id(responesBean.getType_id());


                PhotoDbTypeInfo storedType = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoTypeInfo(responesBean.getType_id());
                if (storedType != null) {
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1" + storedType.getType_id());
                    photoType.setId(storedType.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoTypeInfo(photoType);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoTypeInfo(photoType);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        } else {
            // No stored categories, so each one goes straight to lookup and update or insert.
            for (PhotoTypeBean.DataBean responesBean : photoTypeBean.getData()) {
                PhotoDbTypeInfo photoType = new PhotoDbTypeInfo();
                photoType.setIcon_url(responesBean.getIcon_url());
                photoType.setOrder(responesBean.getOrder());
                photoType.setShow_name(responesBean.getShow_name());
                photoType.setType_id(responesBean.getType_id());


                PhotoDbTypeInfo storedType = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getPhotoTypeInfo(responesBean.getType_id());
                if (storedType != null) {
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1" + storedType.getType_id());
                    photoType.setId(storedType.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updatePhotoTypeInfo(photoType);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertPhotoTypeInfo(photoType);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        }
    }


    /**
     * Saves sticker types, then sticker details, then the pending version if one is set, then
     * checks the type icons on disk. The version is written only after both saves return. An
     * exception thrown in either save skips the rest of this callback and leaves the old version
     * in preferences.
     */
    private void getStickerRes() {
        compositeDisposable.add(stickerNewService.getStickerApi().getStickerDetail()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<StickerNewDetailBean>() {
                    @Override
                    public void accept(StickerNewDetailBean stickerNewDetailBeanBaseReturn) throws Exception {
                        LogUtil.d("xxxx  stickerDbInfoList=的男女数据获" + JSON.toJSONString(stickerNewDetailBeanBaseReturn));
                        saveStickerType(stickerNewDetailBeanBaseReturn);
                        saveStickerDetail(stickerNewDetailBeanBaseReturn);
                        // Zero means no newer server version has been recorded in this presenter,
                        // as on the empty-table path of getStickerCheckVersion, and then nothing
                        // is written. The field is not reset after writing, so a later
                        // getStickerRes on this presenter writes the same value again.
                        if (pendingStickerVersion > 0) {
                            PreferenceManager.getInstance().setStickerVersion(pendingStickerVersion);
                        }
                        // Runs after both saves, so the type rows it reads include the ones just
                        // written.
                        checkFileDownloaded();
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable throwable) {
                        LogUtil.e("获取版本信息失败");


                    }
                }));

    }

    /**
     * Reconciles sticker categories by uid. Stale stored categories are deleted, and each response
     * category is written with its icons, order, sex, type and uid. The stored id is reused when
     * getStickerTypeInfo finds the uid. Example: stored u1 and u2 against a response of u1 and u3
     * delete u2, update the u1 row and insert u3. Items inside each category are handled by
     * saveStickerDetail.
     */
    private void saveStickerType(StickerNewDetailBean stickerNewDetailBeanBaseReturn) {
        List<StickerDbTypeInfo> stickerDbInfoList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerypeList();
        List<StickerDbTypeInfo> stickerDbInfoDelete = new ArrayList<>();
        if (stickerDbInfoList != null && stickerDbInfoList.size() > 0) {
            // The uid comparison ignores case. A stored category matching several response entries
            // is set aside more than once, which removeAll tolerates.
            for (StickerNewDetailBean.DataBean responesBean : stickerNewDetailBeanBaseReturn.getData()) {
                for (StickerDbTypeInfo stickerDbInfo : stickerDbInfoList) {
                    //先选出本地存储里面存在的服务器返回的
                    if (stickerDbInfo.getUid().equalsIgnoreCase(responesBean.getUid())) {
                        stickerDbInfoDelete.add(stickerDbInfo);
                    }
                }
            }
            if (stickerDbInfoDelete.size() > 0) {
                stickerDbInfoList.removeAll(stickerDbInfoDelete);
            }
            if (stickerDbInfoList != null && stickerDbInfoList.size() > 0) {
                for (StickerDbTypeInfo stickerDbInfo : stickerDbInfoList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteStickerType(stickerDbInfo);
                }
            }
            // The normal and pressed icon URLs written here are the values that
            // checkFileDownloaded later turns into local file names.
            for (StickerNewDetailBean.DataBean responesBean : stickerNewDetailBeanBaseReturn.getData()) {


                StickerDbTypeInfo stickerDbTypeInfo = new StickerDbTypeInfo();
                stickerDbTypeInfo.setNormal_icon(responesBean.getNormal_icon());
                stickerDbTypeInfo.setOrder(responesBean.getOrder());
                stickerDbTypeInfo.setPressed_icon(responesBean.getPressed_icon());
                stickerDbTypeInfo.setSex(responesBean.getSex());
                stickerDbTypeInfo.setType(responesBean.getType());
                stickerDbTypeInfo.setUid(responesBean.getUid());


                StickerDbTypeInfo stickerDbTypeInfo1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerTypeInfo(responesBean.getUid());
                if (stickerDbTypeInfo1 != null) {
                    LogUtil.d("stickerDbInfoList==Insert stickerDbTypeInfo1" + stickerDbTypeInfo1.getUid());
                    stickerDbTypeInfo.setId(stickerDbTypeInfo1.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerTypeInfo(stickerDbTypeInfo);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerTypeInfo(stickerDbTypeInfo);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        } else {
            // No stored categories, so every response category is looked up and updated or
            // inserted, with no deletes.
            for (StickerNewDetailBean.DataBean responesBean : stickerNewDetailBeanBaseReturn.getData()) {
                StickerDbTypeInfo stickerDbTypeInfo = new StickerDbTypeInfo();
                stickerDbTypeInfo.setNormal_icon(responesBean.getNormal_icon());
                stickerDbTypeInfo.setOrder(responesBean.getOrder());
                stickerDbTypeInfo.setPressed_icon(responesBean.getPressed_icon());
                stickerDbTypeInfo.setSex(responesBean.getSex());
                stickerDbTypeInfo.setType(responesBean.getType());
                stickerDbTypeInfo.setUid(responesBean.getUid());


                StickerDbTypeInfo stickerDbTypeInfo1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerTypeInfo(responesBean.getUid());
                if (stickerDbTypeInfo1 != null) {
                    stickerDbTypeInfo.setId(stickerDbTypeInfo1.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerTypeInfo(stickerDbTypeInfo);
                } else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerTypeInfo(stickerDbTypeInfo);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        }
    }


    @Override
    protected void onstop() {

    }

    /**
     * Checks that each sticker type's normal and pressed icons exist on disk in the type
     * directory, and downloads any that are missing or empty. The local name is the text after the
     * last slash of the icon URL: icons/happy_n.png becomes happy_n.png. A URL with no slash keeps
     * its whole text, because lastIndexOf returns -1 and substring then starts at 0.
     */
    private void checkFileDownloaded() {


        // Reads the types back from the database rather than from the response, so it also covers
        // types kept from earlier saves. A null icon URL throws at the substring call below.
        List<StickerDbTypeInfo> stickerTypeList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerType();
        for (StickerDbTypeInfo typeModel : stickerTypeList) {

            String normal_path = typeModel.getNormal_icon();
            String pressed_path = typeModel.getPressed_icon();


            // Types named uires or doubleframe, compared case-insensitively, are skipped entirely,
            // and no icon check or download is made for them.
            if (!typeModel.getType().equalsIgnoreCase("uires") && !typeModel.getType().equalsIgnoreCase("doubleframe")) {

                String normalFileName = normal_path.substring(normal_path.lastIndexOf("/") + 1);
                String normalAllPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath() + normalFileName;

                if (normalAllPath == null) {
                    downloadFile(normal_path);

                } else {
                    // A missing file, or an existing file of zero length, leads to a download of
                    // the remote icon into the type directory.
                    File checkFile = new File(normalAllPath);
                    if (!checkFile.exists()) {
                        downloadFile(normal_path);
                    }
                    if (checkFile.length() == 0) {
                        downloadFile(normal_path);
                    }
                }


                // The pressed icon is checked the same way as the normal icon, against the same
                // type directory.
                String pressedFileName = pressed_path.substring(pressed_path.lastIndexOf("/") + 1);
                String pressedAllPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath() + pressedFileName;


                if (pressedAllPath == null) {

                    downloadFile(pressed_path);
                } else {
                    File checkFile = new File(pressedAllPath);
                    if (!checkFile.exists()) {
                        downloadFile(pressed_path);
                    }
                    if (checkFile.length() == 0) {
                        downloadFile(pressed_path);
                    }
                }
                LogUtil.d("typeModel==对应icon" + typeModel.toString());


            }

        }


    }


    /**
     * Hands the URL and the type directory to BoomojiDownloadUtil. checkFileDownloaded expects the
     * saved file to be named after the part of the URL following the last slash. The log line runs
     * right after the call returns, whatever the download's outcome.
     */
    private void downloadFile(String url) {
        new BoomojiDownloadUtil().download(url, BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath(), 0L);
        LogUtil.d("==boomoji== tab 图片下载成功");
    }

    /**
     * Flattens categories and their items into one row per item, keyed by item uid, with the
     * category's type stored as stickerType. Items whose uid is absent from every category in the
     * response are deleted. The rest are updated or inserted. i is shared by both branches and
     * only feeds the log.
     */
    private void saveStickerDetail(StickerNewDetailBean stickerNewDetailBeanBaseReturn) {
        List<StickerDbInfo> stickerDbInfoList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerAllList();
        List<StickerDbInfo> stickerDbInfoDelete = new ArrayList<>();
        LogUtil.d("==boomoji== tab stickerDbInfoList  00000=" + stickerDbInfoList.size());
        int i = 0;
        if (stickerDbInfoList != null && stickerDbInfoList.size() > 0) {
            // This three-level loop compares every response item with every stored item, so its
            // cost grows with their product.
            for (StickerNewDetailBean.DataBean responesBean : stickerNewDetailBeanBaseReturn.getData()) {
                for (StickerNewDetailBean.DataBean.ItemsBean itemsBean : responesBean.getItems()) {
                    for (StickerDbInfo stickerDbInfo : stickerDbInfoList) {
                        //先选出本地存储里面存在的服务器返回的
                        if (stickerDbInfo.getUid().equalsIgnoreCase(itemsBean.getUid())) {
                            stickerDbInfoDelete.add(stickerDbInfo);
                        }
                    }
                }
            }
            LogUtil.d("==boomoji== tab stickerDbInfoList  111111=" + stickerDbInfoDelete.size());
            if (stickerDbInfoDelete.size() > 0) {
                stickerDbInfoList.removeAll(stickerDbInfoDelete);
            }
            if (stickerDbInfoList != null && stickerDbInfoList.size() > 0) {
                for (StickerDbInfo stickerDbInfo : stickerDbInfoList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteStickerInfo(stickerDbInfo);
                }
            }
            LogUtil.d("==boomoji== tab stickerDbInfoList  2222222=" + stickerDbInfoDelete.size());
            // Each item is mapped field by field. Tags are lowercased, and a null tag throws at
            // the log calls just before the setters.
            for (StickerNewDetailBean.DataBean responesBean : stickerNewDetailBeanBaseReturn.getData()) {
                for (StickerNewDetailBean.DataBean.ItemsBean itemsBean : responesBean.getItems()) {
                    StickerDbInfo stickerDbInfo = new StickerDbInfo();
                    stickerDbInfo.setStickerType(responesBean.getType());
                    stickerDbInfo.setUid(itemsBean.getUid());
                    stickerDbInfo.setSize(itemsBean.getSize());
                    stickerDbInfo.setType(itemsBean.getType());
                    stickerDbInfo.setIcon_url(itemsBean.getIcon_url());
                    stickerDbInfo.setShow_name(itemsBean.getShow_name());
                    stickerDbInfo.setLast_sup_app_version(itemsBean.getLast_sup_app_version());
                    stickerDbInfo.setDownload_url(itemsBean.getDownload_url());
                    stickerDbInfo.setSex(itemsBean.getSex());
                    stickerDbInfo.setRes_name(itemsBean.getRes_name());
                    stickerDbInfo.setRes_version(itemsBean.getRes_version());
                    stickerDbInfo.setLock_type(itemsBean.getLock_type());


                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=111" + itemsBean.getTag_1().toLowerCase());
                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=222" + itemsBean.getTag_2().toLowerCase());
                    LogUtil.d("==boomoji== tab 图片下载成功stickerDbInfoList=333" + itemsBean.getTag_3().toLowerCase());
                    stickerDbInfo.setTag_1(itemsBean.getTag_1().toLowerCase());
                    stickerDbInfo.setTag_2(itemsBean.getTag_2().toLowerCase());
                    stickerDbInfo.setTag_3(itemsBean.getTag_3().toLowerCase());


                    stickerDbInfo.setRes_id(itemsBean.getRes_id());
                    stickerDbInfo.setName(itemsBean.getName());
                    stickerDbInfo.setOrder(itemsBean.getOrder());

                    // The lookup by uid decides between update and insert. For a stored item,
                    // usage time, share flag, first-sequence path, GIF path, status and zip path
                    // are carried over. The update then keeps these local values instead of the
                    // defaults of a fresh StickerDbInfo.
                    StickerDbInfo stickerDbInfo1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getdowanloadStickerInfo(itemsBean.getUid());
                    if (stickerDbInfo1 != null) {
                        LogUtil.d("==boomoji== tab 图片下载成功=" + stickerDbInfo1.getUid());
                        stickerDbInfo.setId(stickerDbInfo1.getId());
                        stickerDbInfo.setUse_sticker_time(stickerDbInfo1.getUse_sticker_time());
                        stickerDbInfo.setShare_sucess(stickerDbInfo1.getShare_sucess());
                        stickerDbInfo.setFirstSequencePath(stickerDbInfo1.getFirstSequencePath());
                        stickerDbInfo.setLocalGifPath(stickerDbInfo1.getLocalGifPath());
                        stickerDbInfo.setStatus(stickerDbInfo1.getStatus());
                        stickerDbInfo.setLocalZipPath(stickerDbInfo1.getLocalZipPath());
                        // A stored lock_type of 6 or 7 is kept over the server's value. Example:
                        // stored 7 and server 0 stays 7, while stored 1 and server 0 becomes 0.
                        if (stickerDbInfo1.getLock_type() == 6 || stickerDbInfo1.getLock_type() == 7) {
                            stickerDbInfo.setLock_type(stickerDbInfo1.getLock_type());
                        }
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerDbInfo);
                    } else {
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerInfo(stickerDbInfo);
                    }


                    LogUtil.d("stickerDbInfoList==Insert 更新成功" + i++);


                }
            }
        } else {
            // No stored items, so the same mapping, carry-over and update-or-insert run without
            // deletes or the tag log lines.
            for (StickerNewDetailBean.DataBean responesBean : stickerNewDetailBeanBaseReturn.getData()) {
                for (StickerNewDetailBean.DataBean.ItemsBean itemsBean : responesBean.getItems()) {
                    StickerDbInfo stickerDbInfo = new StickerDbInfo();
                    stickerDbInfo.setStickerType(responesBean.getType());
                    stickerDbInfo.setUid(itemsBean.getUid());
                    stickerDbInfo.setSize(itemsBean.getSize());
                    stickerDbInfo.setType(itemsBean.getType());
                    stickerDbInfo.setIcon_url(itemsBean.getIcon_url());
                    stickerDbInfo.setShow_name(itemsBean.getShow_name());
                    stickerDbInfo.setLast_sup_app_version(itemsBean.getLast_sup_app_version());
                    stickerDbInfo.setDownload_url(itemsBean.getDownload_url());
                    stickerDbInfo.setSex(itemsBean.getSex());
                    stickerDbInfo.setRes_name(itemsBean.getRes_name());
                    stickerDbInfo.setRes_version(itemsBean.getRes_version());
                    stickerDbInfo.setLock_type(itemsBean.getLock_type());
                    stickerDbInfo.setTag_1(itemsBean.getTag_1().toLowerCase());
                    stickerDbInfo.setTag_2(itemsBean.getTag_2().toLowerCase());
                    stickerDbInfo.setTag_3(itemsBean.getTag_3().toLowerCase());
                    stickerDbInfo.setRes_id(itemsBean.getRes_id());
                    stickerDbInfo.setName(itemsBean.getName());
                    stickerDbInfo.setOrder(itemsBean.getOrder());

                    StickerDbInfo stickerDbInfo1 = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getdowanloadStickerInfo(itemsBean.getUid());
                    if (stickerDbInfo1 != null) {
                        LogUtil.d("==boomoji== tab 图片下载成功=" + stickerDbInfo1.getUid());
                        stickerDbInfo.setId(stickerDbInfo1.getId());
                        stickerDbInfo.setUse_sticker_time(stickerDbInfo1.getUse_sticker_time());
                        stickerDbInfo.setShare_sucess(stickerDbInfo1.getShare_sucess());
                        stickerDbInfo.setFirstSequencePath(stickerDbInfo1.getFirstSequencePath());
                        stickerDbInfo.setLocalGifPath(stickerDbInfo1.getLocalGifPath());
                        stickerDbInfo.setStatus(stickerDbInfo1.getStatus());
                        stickerDbInfo.setLocalZipPath(stickerDbInfo1.getLocalZipPath());
                        if (stickerDbInfo1.getLock_type() == 6 || stickerDbInfo1.getLock_type() == 7) {
                            stickerDbInfo.setLock_type(stickerDbInfo1.getLock_type());
                        }
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerDbInfo);
                    } else {
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerInfo(stickerDbInfo);
                    }

                    LogUtil.d("stickerDbInfoList==Insert 更新成功" + i++);

                }
            }
        }
    }


}
