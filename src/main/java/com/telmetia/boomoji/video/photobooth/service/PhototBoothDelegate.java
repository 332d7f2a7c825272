/*
 * Keeps the photo booth catalogue on the device in step with the server, using two independent
 * fetch flows that share one status field, one callback and the ObjectBox store.
 * fetchEditBundleDatas compares a stored resource version with the server's and, when needed,
 * reloads the type list. It stores the types, downloads their icons, then requests the items for
 * those types, stores them and hands them to a bundle preload task or a picture download task.
 * fetchDatas does the same version check for PhotoBoothModel records and replaces them while
 * keeping the records that belong to the registered boo id. Set the callback with addCallback
 * before starting a fetch, because only the callback present when a flow ends is told the outcome.
 */
package com.telmetia.boomoji.video.photobooth.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothTypeModel;
import com.telmetia.boomoji.video.photobooth.tools.PhotoBoothBundlePreLoadTask;
import com.telmetia.boomoji.video.photobooth.tools.PhotoBoothPicTask;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhototBoothDelegate {

    /**
     * Status values for the state field: it starts at STATE_START, each fetch sets STATE_FETCHING,
     * and the error or completion handler moves it to STATE_FAILED or STATE_SUCCESS. Both fetch
     * methods write the same field, so the flow that ends last decides what the query methods
     * report.
     */
    private static final int STATE_START      = 1;
    private static final int STATE_FETCHING   = 2;
    private static final int STATE_FAILED     = 3;
    private static final int STATE_SUCCESS    = 4;
    /**
     * Static, so it is created when the class is first loaded; the application instance and its
     * BoxStore must already exist at that point.
     */
    private static final Box<PhotoBoothTypeModel> boomojiTypeBox = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothTypeModel.class);
    private int state = STATE_START;
    private Context mContext;
    private PhotoBoothService mPhotoBoothService;
    /**
     * The version read from local data at the start of fetchEditBundleDatas, clamped to at least 0
     * and sent to the server for comparison.
     */
    private int mResVersion;
    private BoxStore mBoxStore;
    private static final String TAG = "PhototBoothDelegate";
    private Callback mCallback;
    /**
     * Version returned by the server; it is written to local data only in the completion handler,
     * so a failed run keeps the old version and the next call fetches again.
     */
    private int newResVersion;
    /**
     * The single shared instance created by instance(Context).
     */
    private static PhototBoothDelegate sHolder;
    private PhoteBoothSysService mPhoteBoothSysService;
    private int mSysResVersion;
    private int newSysResVersion;
    private PhotoBoothPicTask mPhotoBoothPicTask;
    private PhotoBoothBundlePreLoadTask mPhotoBoothBundleTask;

    private PhototBoothDelegate() {
        mPhotoBoothService = new PhotoBoothService();
        mPhoteBoothSysService = new PhoteBoothSysService();
    }
    /**
     * 单例
     */
    public static synchronized PhototBoothDelegate instance(Context context) {
        // Synchronized, so only one instance is ever built; the context given on the first call is
        // kept and later arguments are ignored.
        if (null == sHolder) {
            sHolder = new PhototBoothDelegate(context);
        }
        return sHolder;
    }

    private PhototBoothDelegate(Context mContext) {
        mPhotoBoothService = new PhotoBoothService();
        mPhoteBoothSysService = new PhoteBoothSysService();
        mBoxStore = BooMojiApplication.getInstance().getBoxStore();
        this.mContext = mContext;
    }

    /**
     * Deletes depth first and stops at the first child that cannot be deleted, returning false and
     * leaving the remaining entries and the directory itself in place.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) { //判断文件是否是目录，如果是文件，则跳过。
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        //分三种情况：
        //1.如果是文件形参则直接删除
        //2.如果是空目录，则直接·删除
        //3.如果是非空目录，则先删除其中的所有内容，然后返回true的时候删除自身。
        return dir.delete();
    }


    private void deleteTypeDrawable() {
        // Removes the whole type-icon directory; downloadFile and checkFileDownloaded later write
        // into this same path again.
        String path = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoboothTypePath();
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                deleteDir(file);
            }
        }

    }

    public void fetchEditBundleDatas(final Context context) {
        // The chain runs three stages: a version check, an optional type-list fetch, and an item
        // fetch for the types received. An empty observable at either of the first two stages
        // skips the later stages, and the run still completes successfully.
        state = STATE_FETCHING;
        mResVersion = BooMojiApplication.getLocalData().getInt(LocalData.PHOTO_BOOTH_RES_VERSION);
        // A negative stored value is sent as 0, e.g. -1 becomes 0.
        mResVersion = mResVersion < 0 ? 0 : mResVersion;
        LogUtil.e("lenDelegate:", "request lens data-----");
        mPhotoBoothService.checkVersion(mResVersion)
                .flatMap(new Function<JSONObject, ObservableSource<List<PhotoBoothTypeModel>>>() {
                    @Override
                    public ObservableSource<List<PhotoBoothTypeModel>> apply(JSONObject jsonObject) throws Exception {
                        LogUtil.d( "￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥boomoji 获取到  photobooth  type model");
                        newResVersion = jsonObject.getIntValue("res_version");
                        // Three cases. If the version changed, the icons are wiped, the stored
                        // types are re-checked and the type list is fetched again. If the version
                        // is unchanged and the insert flag is set, only the icons are checked. If
                        // the flag is missing because an earlier type write never finished, the
                        // wipe and refetch run anyway.
                        if (newResVersion != mResVersion) {
                            //版本不一致从存储器删除就数据
                            deleteTypeDrawable();
                            checkFileDownloaded();
                            return mPhotoBoothService.getPhotoBoothTypes(3);
                        } else {
                            boolean photoBoolhInsertSuccess = BooMojiApplication.getLocalData().getBoolean("photo_booth_insert_success");
                            //version没有变化但类型数据未成功写入时重新拉取类型
                            if (photoBoolhInsertSuccess) {
                                //检查类型图片是否已下载
                                checkFileDownloaded();
                                // Empty means the second flatMap and the item consumer never run;
                                // only the completion action fires, which sets STATE_SUCCESS and
                                // stores the unchanged version.
                                return Observable.empty();
                            } else {
                                deleteTypeDrawable();
                                //检查类型图片是否已下载
                                checkFileDownloaded();
                                return mPhotoBoothService.getPhotoBoothTypes(3);
                            }
                        }
                    }
                })
                .flatMap(new Function<List<PhotoBoothTypeModel>, ObservableSource<List<PhotoBoothItemModel>>>() {
                    @Override
                    public ObservableSource<List<PhotoBoothItemModel>> apply(List<PhotoBoothTypeModel> typeModels) throws Exception {
                        // An empty type list clears the stored types and ends the chain, so the
                        // stored items are not touched in this case.
                        if (null == typeModels || typeModels.size() <= 0) {
                            mBoxStore.boxFor(PhotoBoothTypeModel.class).removeAll();
                            return Observable.empty();
                        }
                        LogUtil.d("typeModels api: " + JSON.toJSONString(typeModels));
                        // Needs a non-empty list, which the check above guarantees; the result is
                        // the comma-joined distinct types used as the item query.
                        String typesStr = extractTypesStr(typeModels);
                        LogUtil.d("booStickerTypes", "types: " + typesStr);
                        // Types are saved, and the insert flag is set, before icons are downloaded
                        // and items requested, so a later failure in those steps does not force a
                        // type refetch next time.
                        updateOrInsertTypes(typeModels);
                        for (PhotoBoothTypeModel typeModel : typeModels) {
                            downloadFile(typeModel.getNormalImgUrl());
                            downloadFile(typeModel.getPressImgUrl());
                        }
                        return mPhotoBoothService.getPhotoBoothByType(3,typesStr);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<PhotoBoothItemModel>>() {
                    @Override
                    public void accept(List<PhotoBoothItemModel> results) throws Exception {
                        LogUtil.d("￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥boomoji Photobooth model");
                        // The cast requires the service to return an ArrayList; an exception
                        // thrown inside this consumer is routed by RxJava to the error consumer
                        // below, which marks the fetch failed.
                        if (null != results && results.size() > 0) {
                            LogUtil.e("PhotoBoothItemModel model" + results.toString());
                            List<PhotoBoothItemModel> filterPhotoBtohItem = DevUtil.removeDuplicteDatass((ArrayList<PhotoBoothItemModel>) results);
                            LogUtil.e("PhotoBoothItemModel model" + filterPhotoBtohItem.size());
                            //写入数据库
                            updateOrInsertPhotoBoothItem(filterPhotoBtohItem);
                            List<PhotoBoothItemModel> sysPhotoPicItems = new ArrayList<>();
                            List<PhotoBoothItemModel> sysPhotoBundleItems = new ArrayList<>();
                            for (PhotoBoothItemModel itemModel : filterPhotoBtohItem) {
                                // Items whose type contains "emoji" or "pose" go to the bundle
                                // preload task and every other item goes to the picture task, e.g.
                                // type "pose_a" is preloaded as a bundle and "sticker" is
                                // downloaded as a picture.
                                if(itemModel.getType().contains("emoji") || itemModel.getType().contains("pose")){
                                    sysPhotoBundleItems.add(itemModel);
                                }else {
                                    sysPhotoPicItems.add(itemModel);
                                }
                            }
                            startDownloadPhotoPic(sysPhotoPicItems);
                            startDownloadBundle(sysPhotoBundleItems);
                        } else {
                            // An empty item result clears every stored item so the local list
                            // matches the server.
                            mBoxStore.boxFor(PhotoBoothItemModel.class).removeAll();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥boomoji 获取数据出错");
                        // The version is not saved here, so the next call sends the old version
                        // and repeats the work.
                        state = STATE_FAILED;
                        if (mCallback != null) {
                            mCallback.error(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The callback is notified before the new version is persisted.
                        state = STATE_SUCCESS;
                        if (mCallback != null) {
                            mCallback.complete();
                        }
                        //更新版本号
                        BooMojiApplication.getLocalData().setInt(LocalData.PHOTO_BOOTH_RES_VERSION, newResVersion);
                    }
                });
    }

    private void startDownloadBundle(List<PhotoBoothItemModel> sysPhotoBundleItems) {
        // Any running bundle task is stopped before a new one takes its place, so only the latest
        // item set keeps preloading.
        if(mPhotoBoothBundleTask != null){
            mPhotoBoothBundleTask.quit();
        }
        mPhotoBoothBundleTask = new PhotoBoothBundlePreLoadTask();
        for (PhotoBoothItemModel model : sysPhotoBundleItems) {
            mPhotoBoothBundleTask.addSticker(model);
        }
        mPhotoBoothBundleTask.startStickerTask();
    }

    private void startDownloadPhotoPic(List<PhotoBoothItemModel> sysPhotoPicItems) {
        // The field keeps only the most recent picture task.
        mPhotoBoothPicTask = new PhotoBoothPicTask(sysPhotoPicItems);
        mPhotoBoothPicTask.doTask();
    }

    /**
     * 检查已经下载的photobooth的商城图片
     */
    private void checkFileDownloaded() {
        // Checks the icons of the types already stored, not the types about to be fetched. The
        // file name is the part of the URL after the last slash, e.g. ".../icons/tab.png" gives
        // "tab.png". It is appended directly to the type path, so that path must end with a
        // separator. An icon is downloaded again when its file is missing or has zero length.
        Query<PhotoBoothTypeModel> query = boomojiTypeBox.query().build();
        List<PhotoBoothTypeModel> modelList = query.find();
        query.close();
        String normalImgUrl;
        String pressImgUrl;
        String normalImgName;
        String pressImgName;
        for (PhotoBoothTypeModel typeModel : modelList) {
            normalImgUrl = typeModel.getNormalImgUrl();
            pressImgUrl = typeModel.getPressImgUrl();
            //url中找到最后一个/,并且处于下一个位置开始到字符串结尾的字符串就是待下载的png 图片名字
            normalImgName = normalImgUrl.substring(normalImgUrl.lastIndexOf("/") + 1);
            //检查path路径下的文件是否存在
            String filePath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoboothTypePath() + normalImgName;
            if (null == filePath) {
                downloadFile(normalImgUrl);
            } else {
                File file = new File(filePath);
                if (!file.exists()) {
                    downloadFile(normalImgUrl);
                } else if (file.length() == 0) {
                    //说明下载出错
                    downloadFile(normalImgUrl);
                }
            }

            //url中找到最后一个/,并且处于下一个位置开始到字符串结尾的字符串就是待下载的png 图片名字
            pressImgName = pressImgUrl.substring(pressImgUrl.lastIndexOf("/") + 1);
            filePath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoboothTypePath() + pressImgName;
            if (null == filePath) {
                downloadFile(pressImgUrl);
            } else {
                File file = new File(filePath);
                if (!file.exists()) {
                    downloadFile(pressImgUrl);
                } else if (file.length() == 0) {
                    //说明下载出错
                    downloadFile(pressImgUrl);
                }
            }

            // Logged once per type after both of its icons have been checked.
            LogUtil.d(TAG, typeModel.toString());
        }
    }

    private void downloadFile(String url) {
        // A new download helper is made for each URL, and every file goes into the type-icon
        // directory.
        BoomojiDownloadUtil boomojiDownloadUtil = new BoomojiDownloadUtil();
        boomojiDownloadUtil.download(url, BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoboothTypePath(),0L);
        LogUtil.d("==boomoji== tab \u56fe\u7247\u4e0b\u8f7d\u6210\u529f");
    }

    private void updateOrInsertTypes(final List<PhotoBoothTypeModel> typeModels) {
        // Inside one transaction, stored types whose typeId equals an incoming typeId receive that
        // type's values. The box is then emptied and the incoming list is put, so afterwards it
        // holds exactly typeModels. The "photo_booth_insert_success" flag is set only after
        // runInTx returns; if the transaction throws, the flag stays unset and the next fetch
        // reloads the types.
        mBoxStore.runInTx(new Runnable() {
            @Override
            public void run() {
                Box<PhotoBoothTypeModel> box = mBoxStore.boxFor(PhotoBoothTypeModel.class);

                List<PhotoBoothTypeModel> storedTypes = box.getAll();

                for (PhotoBoothTypeModel unitType : typeModels) {
                    for (PhotoBoothTypeModel dbType : storedTypes) {
                        // Null entries and empty ids are skipped, so they never match and never
                        // cause a null dereference here.
                        if (null == unitType || null == dbType) {
                            continue;
                        }
                        if (TextUtils.isEmpty(unitType.getTypeId()) || TextUtils.isEmpty(dbType.getTypeId())) {
                            continue;
                        }
                        if (unitType.getTypeId().equals(dbType.getTypeId())) {
                            dbType.copy(unitType);
                        }
                    }
                }

                // Remove and put run in the same transaction, so other readers see either the old
                // set or the new set, never an empty box.
                box.removeAll();
                box.put(typeModels);
            }
        });
        //类型写入成功后再更新标记
        BooMojiApplication.getLocalData().setBoolean("photo_booth_insert_success", true);
    }

    private void updateOrInsertPhotoBoothItem(final List<PhotoBoothItemModel> results){
        // Same replace pattern as the type update, matched on getId; after the transaction the
        // item box holds exactly the de-duplicated results.
        mBoxStore.runInTx(new Runnable() {
            @Override
            public void run() {
                Box<PhotoBoothItemModel> box = mBoxStore.boxFor(PhotoBoothItemModel.class);
                List<PhotoBoothItemModel> boomojis = box.getAll();

                for (PhotoBoothItemModel unit : results) {
                    for (PhotoBoothItemModel db : boomojis) {
                        if (null == db || null == unit) {
                            continue;
                        }
                        if (TextUtils.isEmpty(db.getId()) || TextUtils.isEmpty(unit.getId())) {
                            continue;
                        }
                        if (db.getId().equals(unit.getId())) {
                            db.copy(unit);
                        }
                    }
                }
                box.removeAll();
                box.put(results);
            }
        });
    }

    /**
     * 抽取所有的的类型
     */
    private String extractTypesStr(List<PhotoBoothTypeModel> typeModels) {
        // Collects distinct type values in first-seen order, joins them with commas and drops the
        // trailing comma, e.g. types [a, b, a] give "a,b". An empty list would leave no comma to
        // delete and deleteCharAt(-1) would throw, so callers must pass at least one model.
        List<String> types = new ArrayList<>();
        StringBuilder typeStr = new StringBuilder();

        for (PhotoBoothTypeModel typeModel : typeModels) {
            if (types.contains(typeModel.getType())) {
                continue;
            }
            types.add(typeModel.getType());
        }

        for (String s : types) {
            typeStr.append(s);
            typeStr.append(",");
        }
        return typeStr.deleteCharAt(typeStr.lastIndexOf(",")).toString().trim();
    }

    /**
     * True only after the latest flow to finish ended in its error handler.
     */
    public boolean isFetchFaild(){
        return state == STATE_FAILED;
    }

    /**
     * True after a flow completed, including when the version was unchanged and nothing was
     * fetched.
     */
    public boolean isFetchSuccess() {
        return state == STATE_SUCCESS;
    }

    public boolean isFetching() {
        return state == STATE_FETCHING;
    }

    /**
     * Only one callback is held and it is shared by both fetch flows; a new call replaces the
     * previous one.
     */
    public void addCallback(Callback callback) {
        this.mCallback = callback;
    }

    public void fetchDatas(final Action action) {
        // Unlike fetchEditBundleDatas, no scheduler is set here, so the work runs on whatever
        // thread the service observables use or on the caller's thread.
        state = STATE_FETCHING;
        mSysResVersion = BooMojiApplication.getLocalData().getInt(LocalData.PHOTO_BOOTH_MODEL_RES_VERSION);

        // A negative stored system version is sent as 0.
        mSysResVersion = mSysResVersion < 0 ? 0 : mSysResVersion;
        mPhoteBoothSysService.checkSysVersion(mSysResVersion)
                .flatMap(new Function<JSONObject, ObservableSource<List<PhotoBoothModel>>>() {
                    @Override
                    public ObservableSource<List<PhotoBoothModel>> apply(JSONObject jsonObject) throws Exception {
                        newSysResVersion = jsonObject.getIntValue("res_version");
                        // When the server version differs, the saved system JSON file is deleted
                        // before the records are fetched again; when it matches, the empty result
                        // goes straight to completion and the same version is stored again.
                        if (newSysResVersion != mSysResVersion){
                            LogUtil.e("ProfileDelegate:", "Profile is change");
                            BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).deleteSysPhotoBoothJsonFile();
                            return mPhoteBoothSysService.getSysPhoteBooth(101);
                          }
                        return Observable.empty();
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                state = STATE_SUCCESS;
                if(action != null){
                    action.run();
                }
                if (mCallback != null) {
                    mCallback.complete();
                }
                //更新版本号
                BooMojiApplication.getLocalData().setInt(LocalData.PHOTO_BOOTH_MODEL_RES_VERSION, newSysResVersion);
            }
        }).subscribe(new Consumer<List<PhotoBoothModel>>() {
            @Override
            public void accept(List<PhotoBoothModel> models) throws Exception {
                // A non-empty list replaces the stored records; an empty list clears every
                // PhotoBoothModel.
                if (null != models && models.size() > 0) {
                    LogUtil.e("photo booth model" + models.toString());
                    updateOrInsert(models);
                } else {
                    mBoxStore.boxFor(PhotoBoothModel.class).removeAll();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                state = STATE_FAILED;
                if (mCallback != null) {
                    mCallback.error(throwable.getMessage());
                }
            }
        });
    }

    private void updateOrInsert(final List<PhotoBoothModel> models) {
        // Before the replace, stored records whose type equals the registered boo id, ignoring
        // case, are set aside so that removeAll does not lose them; they are put back after the
        // new list.
        mBoxStore.runInTx(new Runnable() {
            @Override
            public void run() {
                Box<PhotoBoothModel> box = mBoxStore.boxFor(PhotoBoothModel.class);
                List<PhotoBoothModel> boomojis = box.getAll();
                List<PhotoBoothModel> temps = new ArrayList<>();
                for (PhotoBoothModel model : boomojis) {
                    if(model.getType().equalsIgnoreCase(PreferenceManager.getInstance().getRegisterBooId())){
                        temps.add(model);
                    }
                }
                // Each incoming record is stamped with the current user: temp4 holds the user id
                // and temp5 holds the user id followed by the record id, e.g. user "u1" and record
                // "7" give "u17".
                for (PhotoBoothModel unit : models) {
                    for (PhotoBoothModel db : boomojis) {
                        if (null == db || null == unit) {
                            continue;
                        }
                        if (TextUtils.isEmpty(db.getId()) || TextUtils.isEmpty(unit.getId())) {
                            continue;
                        }
                        if (db.getId().equals(unit.getId())) {
                            db.copy(unit);
                        }
                    }
                    String user_id = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
                    unit.setTemp5(user_id + unit.getId());
                    unit.setTemp4(user_id);
                }
                // The box ends with the incoming models plus the preserved records for the
                // registered boo id, all written in one transaction.
                box.removeAll();
                box.put(models);
                if(temps.size() > 0){
                    box.put(temps);
                }
            }
        });

    }

    /**
     * Receives the result of whichever fetch finishes; error gets the throwable's message, which
     * may be null.
     */
    public interface Callback {
        void complete();

        void error(String msg);
    }
}
