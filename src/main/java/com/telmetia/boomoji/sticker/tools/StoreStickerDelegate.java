/*
 * Keeps the locally stored sticker catalogue in step with the server through one shared instance.
 * fetchDatas compares the saved resource version with the server's. When the version changed, or
 * the last sticker insert never finished, it clears cached type images, fetches sticker types,
 * replaces them in the provider, downloads their images, then fetches the stickers for those types
 * and rewrites them, keeping fields from matching old stickers. The state field moves from start
 * to fetching to failed or success, and the single registered Callback is told the outcome.
 */
package com.telmetia.boomoji.sticker.tools;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.sticker.service.StickerService;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StoreStickerDelegate {

    private static final String TAG = "StoreStickerDelegate";

    /**
     * Fetch lifecycle values; only fetchDatas and its subscriber callbacks change state, and the
     * is* methods read it.
     */
    private static final int STATE_START = 1;
    private static final int STATE_FETCHING = 2;
    private static final int STATE_FAILED = 3;
    private static final int STATE_SUCCESS = 4;

    /**
     * Created lazily by instance(), then reused for every later call.
     */
    private static StoreStickerDelegate sHolder;

    private int state = STATE_START;

    private Callback mCallback;

    private StickerService mStickerService = new StickerService();
    private StickerProviderDelegate mProviderDelegate = new StickerProviderDelegate();

    /**
     * mResVersion is the locally saved version read at the start of a fetch; newResVersion is the
     * server's value, written back to local data only in the completion action, so after an error
     * the next fetch still sees the old version.
     */
    private int mResVersion,newResVersion;

    private StoreStickerDelegate() {
    }

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public synchronized static StoreStickerDelegate instance() {
        if (sHolder == null) {
            sHolder = new StoreStickerDelegate();
        }
        return sHolder;
    }

    /**
     * Deletes depth-first, because File.delete on a directory succeeds only once it is empty; it
     * stops at the first failed child and returns false, leaving any remaining entries in place.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Clears the whole type-image folder so that images for the new type list are fetched again
     * rather than served from old files.
     */
    private void deleteTypeDrawable(){
        String path = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath();
        if(path!=null) {
            File typeDir = new File(path);
            if (typeDir.exists()) {
                deleteDir(typeDir);
            }
        }
    }

    /**
     * Starts an asynchronous refresh and returns at once; results arrive through the Callback set
     * by addCallback, and progress can be polled with the is* methods.
     */
    public void fetchDatas(final Context context) {
        state = STATE_FETCHING;


        mResVersion = BooMojiApplication.getLocalData().getInt(LocalData.STICKER_RES_VERSION);
        // A negative stored value is clamped before it is sent, so -1 becomes 0.
        if (mResVersion < 0) {
            mResVersion = 0;
        }

        // With subscribeOn(Schedulers.io()) and no observeOn, the network calls, database writes,
        // downloads and callbacks all run on an io thread.
        mStickerService.checkVersion(mResVersion)
                .flatMap(new Function<JSONObject, ObservableSource<List<TypeModel>>>() {
                    @Override
                    public ObservableSource<List<TypeModel>> apply(JSONObject versionInfo) throws Exception {

                        newResVersion = versionInfo.getIntValue("res_version");

                        LogUtil.d("￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥boomoji 获取到type model checkVersion newResVersion：" + newResVersion
                                +"mversion:"+mResVersion);
                        // Three cases: a changed version refetches everything; the same version
                        // whose last insert did not set sticker_insert_success also refetches;
                        // otherwise only missing type images are repaired and Observable.empty()
                        // goes straight to the completion action.
                        if(newResVersion != mResVersion){

                            deleteTypeDrawable();
                            // Runs against the types still stored from the previous fetch, since
                            // the new list has not been inserted yet.
                            checkFileDownloaded();
                            return mStickerService.getStickerTypes(3);

                        }else if (!BooMojiApplication.getLocalData().getBoolean("sticker_insert_success")){

                            LogUtil.d("￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥boomoji 获取到type model checkVersion STICKER_INSERT_SUCCESS");
                            deleteTypeDrawable();
                            checkFileDownloaded();
                            return mStickerService.getStickerTypes(3);

                        }else {
                            LogUtil.d("￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥boomoji 获取到type model checkVersion trturn null");
                            checkFileDownloaded();
                            return Observable.empty();
                        }

                    }
                })
                .flatMap(new Function<List<TypeModel>, ObservableSource<List<StickerModel>>>() {
                    @Override
                    public ObservableSource<List<StickerModel>> apply(
                            List<TypeModel> typeModels) throws Exception {
                        // A null or empty type list wipes stored types and ends the stream with no
                        // items, so the completion action still runs and saves the version.
                        if(typeModels!=null && typeModels.size() > 0){

                            LogUtil.d("typeModels api: "+
                                    JSON.toJSONString(typeModels));

                            // The joined type names select which stickers getStickersByType
                            // returns.
                            final String strTypes = extractTypesStr(typeModels);
                            LogUtil.d("booStickerTypes", "types: "+ strTypes);

                            // Types are stored before their images download and before stickers
                            // are fetched, so a later failure leaves new types with the old
                            // stickers.
                            mProviderDelegate.deleteAndInsertStickerTypes(context, typeModels);
                            // 下载类型图片
                            for (TypeModel typeModel : typeModels) {
                                downloadFile(typeModel.getNormalImgUrl());
                                downloadFile(typeModel.getPressImgUrl());
                            }
                            return mStickerService.getStickersByType(3, strTypes);
                        }else {
                            LogUtil.d("￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥b删除数据");
                            mProviderDelegate.deleteStickerTypes(context);
                            return Observable.empty();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<StickerModel>>() {
                    @Override
                    public void accept(List<StickerModel> stickerModels) throws Exception {
                        LogUtil.d("￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥boomoji 获取到sticker model items");

                        // An empty sticker list removes the stored types instead of keeping types
                        // with nothing under them.
                        if(stickerModels!=null && stickerModels.size() > 0){
                            updateOrInsert(context,stickerModels);

                        }else {
                            mProviderDelegate.deleteStickerTypes(context);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        LogUtil.d("￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥boomoji 获取数据出错" +
                                throwable.getMessage());
                        // Marks failure without saving newResVersion, which makes the next fetch
                        // try again.
                        state = STATE_FAILED;
                        if (mCallback != null) {
                            mCallback.error(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                        /**
                         * 当结束时 表示已经获取并存储到数据库
                         */
                        state = STATE_SUCCESS;

                        // Runs after every emitted list has been handled, including the no-item
                        // cases; the new version is saved after the callback.
                        if (mCallback != null) {
                            mCallback.complete();

                            LogUtil.d("￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥￥boomoji 获取数据成功");
                        }

                        //  更新版本
                        BooMojiApplication.getLocalData().setInt(LocalData.STICKER_RES_VERSION, newResVersion);
                    }
                });
    }

    /**
     * Re-downloads the normal and pressed images of each stored type whose file in the type folder
     * is missing or empty, skipping types named uires or doubleframe, case-insensitively.
     */
    private void checkFileDownloaded() {
        List<TypeModel> types = new StickerProviderDelegate().queryStickerTypes(BooMojiApplication.getAppContext());
        LogUtil.e("getStickerData=22222 " + types.size());
        for (TypeModel type : types) {
            String normalUrl = type.getNormalImgUrl();
            String pressUrl = type.getPressImgUrl();
            if (!type.getType().equalsIgnoreCase("uires") && !type.getType().equalsIgnoreCase("doubleframe")) {

                // The local file name is the text after the last slash, so "img/tab_normal.png"
                // gives "tab_normal.png", appended to the type folder path.
                String normalName = normalUrl.substring(normalUrl.lastIndexOf("/") + 1);
                String normalPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath() + normalName;
                if (normalPath == null) {
                    downloadFile(normalUrl);
                } else {
                    File file = new File(normalPath);
                    if (!file.exists()) {
                        downloadFile(normalUrl);
                    }
                    if (file.length() == 0) {
                        downloadFile(normalUrl);
                    }
                }

                String pressName = pressUrl.substring(pressUrl.lastIndexOf("/") + 1);
                String pressPath = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath() + pressName;
                if (pressPath == null) {
                    downloadFile(pressUrl);
                } else {
                    File file = new File(pressPath);
                    if (!file.exists()) {
                        downloadFile(pressUrl);
                    }

                    if (file.length() == 0) {
                        downloadFile(pressUrl);
                    }
                }
                LogUtil.d(TAG, type.toString());
            }
        }
    }

    /**
     * Each call makes its own downloader targeting the type folder; the trailing 0 is passed
     * through unchanged.
     */
    private void downloadFile(String url) {
        BoomojiDownloadUtil downloadUtil = new BoomojiDownloadUtil();
        downloadUtil.download(url,
                BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath(),0);


        LogUtil.d("==boomoji== tab 图片下载成功");
    }

    /**
     * Prepares the server list for storage and then replaces all stored stickers with it.
     */
    private void updateOrInsert(Context context, List<StickerModel> stickers){

        //重新排序然后在更新
        final List<StickerModel> oldStickers = mProviderDelegate.queryStickersnew(context);
        String user_id = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();

        for(int i = 0;i< stickers.size();i++) {
            StickerModel item = stickers.get(i);
            // Order follows the server list position, so the third sticker gets showOrder 2.
            item.setShowOrder(i);
            for(StickerModel oldItem: oldStickers){
                if(item!=null && oldItem!=null && !TextUtils.isEmpty(item.getStickerId()) && !TextUtils.isEmpty(oldItem.getStickerId())
                        && item.getStickerId().equals(oldItem.getStickerId())){
                    // A server item whose non-empty sticker id matches an old stored one takes
                    // values from it through copy, so local data survives the refresh.
                    item.copy(oldItem);
                }
            }
            item.setUser_id(user_id);
            // The combined key joins user id and sticker id, so "u1" and "s9" give "u1s9".
            item.setSticker_user_id(user_id + item.getStickerId());
        }
        mProviderDelegate.deleteAndInsertStickers(context, stickers);

        LogUtil.d("updateOrInsert","list.size(): "+stickers.size());

        for(StickerModel item: stickers){
            LogUtil.d("updateOrInsert",item.toString());
        }

        // Set only after the insert finishes; if the run stops earlier, fetchDatas refetches even
        // when the version is unchanged.
        BooMojiApplication.getLocalData().setBoolean("sticker_insert_success", true);
    }

    // Joins the distinct type names with commas, "doubleframe" first
    private String extractTypesStr(List<TypeModel> types) {
        // Duplicate names are skipped via contains, and doubleframe is put at index 0, so [a,
        // doubleframe, a] becomes "doubleframe,a".
        List <String>listType= new ArrayList<>();

        StringBuilder str = new StringBuilder();
        for (TypeModel type : types) {
            if (listType.contains(type.getType())) {
                continue;
            } else {
                if ("doubleframe".equals(type.getType())) {
                    listType.add(0,type.getType());
                } else {
                    listType.add(type.getType());
                }
            }
        }
        for (String string : listType) {
            str.append(string).append(",");
        }
        // Removes the trailing comma left by the loop; fetchDatas calls this only with a non-empty
        // list.
        return str.deleteCharAt(str.lastIndexOf(",")).toString().trim();
    }


    /**
     * These report only the latest fetch; before any fetch all three return false.
     */
    public boolean isFetchFaild() {
        return state == STATE_FAILED;
    }

    public boolean isFetchSuccess() {
        return state == STATE_SUCCESS;
    }

    public boolean isFetching() {
        return state == STATE_FETCHING;
    }

    /**
     * Replaces any earlier callback, so only the most recent listener is notified.
     */
    public void addCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Both methods are invoked on the io thread running the fetch, not the caller's thread.
     */
    public interface Callback {
        void complete();
        void error(String msg);
    }
}
