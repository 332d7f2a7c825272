/*
 * Keeps the local sticker catalog in step with the server, then starts the home sticker work.
 * getCheckVersion compares the server's sticker version with the stored one and either reuses the
 * local sticker table or calls getStickerRes. getStickerRes saves the sticker groups, the stickers
 * and then the new version, checks the group icons on disk, tells the view it succeeded and runs
 * initStickersData. getStickerTag fetches the tag list on its own and passes it to saveStickerTag.
 * Each save method deletes stored rows the server no longer lists, then updates the rows that
 * still exist and inserts the rest.
 */
package com.telmetia.boomoji.sticker.newsticker;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.arlens.server.StoreLensDelegate;
import com.telmetia.boomoji.homes.task.UiGifDoneBus;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.event.StickerChangeTypeEvent;
import com.telmetia.boomoji.sticker.event.TaskStartEvent;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTag;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfo;
import com.telmetia.boomoji.sticker.newsticker.model.StickerNewDetailBean;
import com.telmetia.boomoji.sticker.newsticker.model.StickerTagJson;
import com.telmetia.boomoji.sticker.newsticker.model.StickerVersionBean;
import com.telmetia.boomoji.sticker.newsticker.stickerservice.StickerNewService;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.server.VrFilmDataDelegate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

/**
 * Presenter half of the HomeStickerConstract pair; it talks to the view only through
 * onStickerSucess and onStickerError.
 */
public class HomeStickerPresent extends HomeStickerConstract.Presenter{
    private StickerNewService stickerNewService;
    /**
     * Holds the subscription of each request this presenter starts.
     */
    private CompositeDisposable compositeDisposable;
    private final HomeStickerConstract.View mView;
    private Query<StickerDbTypeInfo> notesQuery;


    /**
     * The view is fixed for the presenter's lifetime; the service and the subscription container
     * are created once here and reused by every request.
     */
    public HomeStickerPresent(HomeStickerConstract.View view) {
        this.mView = view;
        stickerNewService = new StickerNewService();
        compositeDisposable = new CompositeDisposable();

    }

    /**
     * Lets initStickersData post StickerChangeTypeEvent only on its first call for this presenter
     * instance, however many times the catalog is reloaded.
     */
    private boolean isFirst = true;

    /**
     * Server sticker version waiting to be stored once its catalog has been saved.
     */
    private volatile int pendingStickerVersion;
    @Override
    protected void onstop() {

    }

    /**
     * Entry point of the catalog refresh: one version request decides whether the full sticker
     * detail must be downloaded again or the stored table can be used as is.
     */
    @Override
    public void getCheckVersion() {
        // No observeOn follows, so the callbacks, including the database writes and the view
        // calls, run on the thread the source emits on rather than a chosen one.
        compositeDisposable.add(stickerNewService.getStickerApi().getNewStickerVersion()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<StickerVersionBean>() {
                    @Override
                    public void accept(StickerVersionBean stickerVersionBean) throws Exception {
                        LogUtil.i("xxx", "当前的Sticker的版本号  " + stickerVersionBean.getData().getVersion());

                        // The version arrives as a string. An exception thrown in this consumer,
                        // such as a non-numeric version or missing data, goes to the error
                        // consumer below, so the view gets onStickerError.
                        int stickerversion=  Integer.parseInt(stickerVersionBean.getData().getVersion());
                        // The higher version is stored only after getStickerRes has saved the
                        // catalog, so a failed request is retried on a later run.
                        if (PreferenceManager.getInstance().getStickerVersion()<stickerversion){
                            pendingStickerVersion = stickerversion;
                            getStickerRes();
                        }else {
                            // The stored version is equal or newer, for example stored 5 and
                            // server 5, so no download is needed if the local table already holds
                            // stickers.
                            List<StickerDbInfo> stickerDbInfoList= BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerAllList();
                            if (stickerDbInfoList!=null&&stickerDbInfoList.size()>0){
                                String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
                                initStickersData(sex);
                            }else {
                              // An empty table means the catalog was never saved, so it is fetched
                              // even though the version is not newer; pendingStickerVersion is not
                              // set on this path.
                              getStickerRes();
                            }

                        }
                    }
                },new BooException(){
                    @Override
                    protected void handleException(Throwable e) {
                        // Any failure of the version request ends here, and the view is only told
                        // that loading failed.
                        LogUtil.e("获取版本信息失败"+e.getMessage());
                        mView.onStickerError();
                    }
                })
        );
    }

    /**
     * Independent of getCheckVersion: the result is written only to the tag table, and the view
     * hears from this request only when it fails.
     */
    @Override
    public void getStickerTag() {
        compositeDisposable.add(stickerNewService.getStickerApi().getStickerTag()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<StickerTagJson>() {
                    @Override
                    public void accept(StickerTagJson stickerTagJson) throws Exception {
                        LogUtil.d("xxxx  stickerDbInfoList=的男女数据获"+ JSON.toJSONString(stickerTagJson));
                        saveStickerTag(stickerTagJson);
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        LogUtil.e("获取版本信息失败");
                        mView.onStickerError();
                    }
                })
        );
    }

    /**
     * Stored tags that match a server tag (compared ignoring case) are kept. All other stored tags
     * are deleted, then every server tag is inserted; the tag is the table's unique key, so a
     * stored tag is replaced.
     */
    public void  saveStickerTag(StickerTagJson stickerTagJson){
        List<StickerDbTag> stickerDbInfoList= BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerTagInfoList();

        // Collects stored tags that still appear in the server list; whatever is left in the
        // stored list after removing them is deleted.
        List<StickerDbTag> stillListed=new ArrayList<>();
        LogUtil.d("加载广告，====stickerDbInfoList  "+stickerDbInfoList.size());

        if (stickerDbInfoList!=null&&stickerDbInfoList.size()>0){

            for (StickerTagJson.DataBean serverTag : stickerTagJson.getData()) {
                for (StickerDbTag storedTag: stickerDbInfoList) {
                    // Case is ignored here, so a stored "Funny" counts as kept when the server
                    // sends "funny". A stored tag matching two server tags is added twice, which
                    // removeAll below handles without harm.
                    if (storedTag.getTag().equalsIgnoreCase(serverTag.getTag())){
                        stillListed.add(storedTag);
                    }
                }
            }
            LogUtil.d("加载广告，====stickerDbInfoList  stickerDbInfoDelete  "+stillListed.size());
            if (stillListed.size()>0){
                // removeAll finds entries through the entity's equals, which holds at least for
                // these same instances taken from the stored list.
                stickerDbInfoList.removeAll(stillListed);
            }
            LogUtil.d("加载广告，====stickerDbInfoList  "+stickerDbInfoList.size());
            // tags the server no longer lists are removed from the database
            if (stickerDbInfoList!=null&&stickerDbInfoList.size()>0){
                for (StickerDbTag tag: stickerDbInfoList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteStickerTag(tag);
                }
            }

            // Each server tag is written with taglow as its lowercase form, e.g. tag "Funny" gets
            // taglow "funny", the same case used for the sticker tag fields in saveStickerDetail.
            for (StickerTagJson.DataBean itemsBean : stickerTagJson.getData()) {
                StickerDbTag tag=new StickerDbTag();
                tag.setOrder(itemsBean.getOrder());
                tag.setColor(itemsBean.getColor());
                tag.setTag(itemsBean.getTag());
                tag.setShow(itemsBean.getShow());
                tag.setTaglow(itemsBean.getTag().toLowerCase());
                BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerTag(tag);
            }

        }else {
            // Nothing is stored yet, so there is nothing to delete and every server tag is
            // inserted the same way as above.
            for (StickerTagJson.DataBean itemsBean : stickerTagJson.getData()) {
                StickerDbTag tag = new StickerDbTag();
                tag.setOrder(itemsBean.getOrder());
                tag.setColor(itemsBean.getColor());
                tag.setTag(itemsBean.getTag());
                tag.setShow(itemsBean.getShow());
                tag.setTaglow(itemsBean.getTag().toLowerCase());
                BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerTag(tag);
            }
        }

    }


    /**
     * Downloads the full sticker detail and replaces the local catalog with it; called from
     * getCheckVersion both for a newer version and for an empty local table.
     */
    private void  getStickerRes(){
        compositeDisposable.add(stickerNewService.getStickerApi().getStickerDetail()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<StickerNewDetailBean>() {
                    @Override
                    public void accept(StickerNewDetailBean stickerNewDetailBean) throws Exception {
                        LogUtil.d("xxxx  stickerDbInfoList=的男女数据获"+ JSON.toJSONString(stickerNewDetailBean));
                        // Groups are saved before stickers, and both before the version, so a
                        // failure in either save skips setStickerVersion and the older version
                        // makes the next check download again; checkFileDownloaded then reads the
                        // freshly saved group table.
                        saveStickerType(stickerNewDetailBean);
                        saveStickerDetail(stickerNewDetailBean);
                        // The version is written only when getCheckVersion saw a newer one.
                        // Example: stored 3, server 5 sets pending to 5, and after both saves 5 is
                        // stored; an empty-table fetch with pending still 0 leaves the stored
                        // version unchanged.
                        if (pendingStickerVersion > 0) {
                            PreferenceManager.getInstance().setStickerVersion(pendingStickerVersion);
                        }
                        checkFileDownloaded();
                        // The view is told about success before the home sticker work starts,
                        // using the sex read from shared preferences.
                        mView.onStickerSucess();

                        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
                        initStickersData(sex);

                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        // A failed detail request leaves the tables and the stored version
                        // untouched and only reports the error to the view.
                        LogUtil.e("获取版本信息失败");
                        mView.onStickerError();
                    }
                })
        );
    }

    
    /**
     * Syncs the sticker rows: stored stickers whose uid appears in no server group are deleted,
     * then each server item is written as a row, reusing the stored row's id and local state when
     * its uid is already known.
     */
    private void saveStickerDetail(StickerNewDetailBean stickerNewDetailBean) {
        List<StickerDbInfo> stickerDbInfoList= BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerAllList();

        List<StickerDbInfo> stillListed=new ArrayList<>();
        LogUtil.d("加载广告，====stickerDbInfoList  "+stickerDbInfoList.size());

        if (stickerDbInfoList!=null&&stickerDbInfoList.size()>0){

            // Every server item is compared with every stored row, uid compared ignoring case, so
            // the cost grows with server items times stored rows.
            for (StickerNewDetailBean.DataBean serverGroup : stickerNewDetailBean.getData()) {
                for (StickerNewDetailBean.DataBean.ItemsBean jsonBean : serverGroup.getItems()) {
                    for (StickerDbInfo storedSticker: stickerDbInfoList) {
                        if (storedSticker.getUid().equalsIgnoreCase(jsonBean.getUid())){
                            stillListed.add(storedSticker);
                        }
                    }
                }
            }
            LogUtil.d("加载广告，====stickerDbInfoList  "+stillListed.size());
            if (stillListed.size()>0){
                stickerDbInfoList.removeAll(stillListed);
            }

            // stickers the server no longer lists are removed from the database
            if (stickerDbInfoList!=null&&stickerDbInfoList.size()>0){
                for (StickerDbInfo stickerDbInfo: stickerDbInfoList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteStickerInfo(stickerDbInfo);
                }
            }

            // The counter only numbers the log lines; it has no effect on what is saved.
            int i=0;
            for (StickerNewDetailBean.DataBean itemsBean : stickerNewDetailBean.getData()) {
                for ( StickerNewDetailBean.DataBean.ItemsBean sItem:itemsBean.getItems()) {
                StickerDbInfo stickerDbInfo=new StickerDbInfo();
                // The sticker takes its stickerType from the type of the group that lists it, not
                // from the item itself.
                stickerDbInfo.setStickerType(itemsBean.getType());
                stickerDbInfo.setUid(sItem.getUid());
                stickerDbInfo.setSize(sItem.getSize());
                stickerDbInfo.setType(sItem.getType());
                stickerDbInfo.setIcon_url(sItem.getIcon_url());
                stickerDbInfo.setShow_name(sItem.getShow_name());
                stickerDbInfo.setLast_sup_app_version(sItem.getLast_sup_app_version());
                stickerDbInfo.setDownload_url(sItem.getDownload_url());
                stickerDbInfo.setSex(sItem.getSex());
                stickerDbInfo.setRes_name(sItem.getRes_name());
                stickerDbInfo.setRes_version(sItem.getRes_version());
                stickerDbInfo.setLock_type(sItem.getLock_type());
                // Tags are stored in lowercase, matching the taglow form written by
                // saveStickerTag.
                stickerDbInfo.setTag_1(sItem.getTag_1().toLowerCase());
                stickerDbInfo.setTag_2(sItem.getTag_2().toLowerCase());
                stickerDbInfo.setTag_3(sItem.getTag_3().toLowerCase());

                stickerDbInfo.setRes_id(sItem.getRes_id());
                stickerDbInfo.setName(sItem.getName());
                stickerDbInfo.setOrder(sItem.getOrder());

                // Looks up the stored row for this uid to decide between update and insert.
                StickerDbInfo stickerDbInfoItem= BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getdowanloadStickerInfo(sItem.getUid());
                if (stickerDbInfoItem!=null){
                    // keep the local state of an already stored sticker
                    LogUtil.d("加载广告，====stickerDbInfoList  "+stickerDbInfoItem.getUid());
                    // Reusing the stored id makes the update overwrite the same row, and the
                    // copied fields keep what the app recorded locally (use time, share result,
                    // downloaded paths, status) instead of dropping it with the server data.
                    stickerDbInfo.setId(stickerDbInfoItem.getId());
                    stickerDbInfo.setUse_sticker_time(stickerDbInfoItem.getUse_sticker_time());
                    stickerDbInfo.setShare_sucess(stickerDbInfoItem.getShare_sucess());
                    stickerDbInfo.setFirstSequencePath(stickerDbInfoItem.getFirstSequencePath());
                    stickerDbInfo.setLocalGifPath(stickerDbInfoItem.getLocalGifPath());
                    stickerDbInfo.setStatus(stickerDbInfoItem.getStatus());
                    stickerDbInfo.setLocalZipPath(stickerDbInfoItem.getLocalZipPath());
                    // A stored lock type of 6 or 7 wins over the server's value; any other stored
                    // value is replaced, e.g. stored 6 with server 0 stays 6, while stored 2 with
                    // server 0 becomes 0.
                    if (stickerDbInfoItem.getLock_type() ==6||stickerDbInfoItem.getLock_type() ==7){
                        stickerDbInfo.setLock_type(stickerDbInfoItem.getLock_type());
                    }
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerDbInfo);

                }else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerInfo(stickerDbInfo);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新成功" + i);
                i++;
            }
            }

        }else {
            // With an empty table there is nothing to delete, but each item is still looked up by
            // uid, so the same mapping, state copy and lock rule as above apply.
            int i=0;
            for (StickerNewDetailBean.DataBean itemsBean : stickerNewDetailBean.getData()) {
                for ( StickerNewDetailBean.DataBean.ItemsBean sItem:itemsBean.getItems()) {
                    StickerDbInfo stickerDbInfo=new StickerDbInfo();
                    stickerDbInfo.setStickerType(itemsBean.getType());
                    stickerDbInfo.setUid(sItem.getUid());
                    stickerDbInfo.setSize(sItem.getSize());
                    stickerDbInfo.setType(sItem.getType());
                    stickerDbInfo.setIcon_url(sItem.getIcon_url());
                    stickerDbInfo.setShow_name(sItem.getShow_name());
                    stickerDbInfo.setLast_sup_app_version(sItem.getLast_sup_app_version());
                    stickerDbInfo.setDownload_url(sItem.getDownload_url());
                    stickerDbInfo.setSex(sItem.getSex());
                    stickerDbInfo.setRes_name(sItem.getRes_name());
                    stickerDbInfo.setRes_version(sItem.getRes_version());
                    stickerDbInfo.setLock_type(sItem.getLock_type());
                    stickerDbInfo.setTag_1(sItem.getTag_1().toLowerCase());
                    stickerDbInfo.setTag_2(sItem.getTag_2().toLowerCase());
                    stickerDbInfo.setTag_3(sItem.getTag_3().toLowerCase());
                    stickerDbInfo.setRes_id(sItem.getRes_id());
                    stickerDbInfo.setName(sItem.getName());

                    stickerDbInfo.setOrder(sItem.getOrder());

                    StickerDbInfo stickerDbInfoItem= BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getdowanloadStickerInfo(sItem.getUid());
                    if (stickerDbInfoItem!=null){
                        LogUtil.d("加载广告，====stickerDbInfoList  "+stickerDbInfoItem.getUid());
                        stickerDbInfo.setId(stickerDbInfoItem.getId());
                        stickerDbInfo.setUse_sticker_time(stickerDbInfoItem.getUse_sticker_time());
                        stickerDbInfo.setShare_sucess(stickerDbInfoItem.getShare_sucess());

                        stickerDbInfo.setFirstSequencePath(stickerDbInfoItem.getFirstSequencePath());
                        stickerDbInfo.setLocalGifPath(stickerDbInfoItem.getLocalGifPath());

                        stickerDbInfo.setStatus(stickerDbInfoItem.getStatus());
                        stickerDbInfo.setLocalZipPath(stickerDbInfoItem.getLocalZipPath());

                        if (stickerDbInfoItem.getLock_type() ==6||stickerDbInfoItem.getLock_type() ==7){
                            stickerDbInfo.setLock_type(stickerDbInfoItem.getLock_type());
                        }

                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerInfo(stickerDbInfo);

                    }else {
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerInfo(stickerDbInfo);
                    }
                    LogUtil.d("stickerDbInfoList==Insert 更新成功" + i);
                    i++;
                }
            }
        }

    }

    /**
     * Syncs the sticker group rows in the same way: stored groups whose uid the server no longer
     * lists are deleted, then each server group updates its stored row or is inserted.
     */
    private void saveStickerType(StickerNewDetailBean stickerNewDetailBean) {

        List<StickerDbTypeInfo> stickerDbInfoList=BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerypeList();
        List<StickerDbTypeInfo> stillListed=new ArrayList<>();
        if (stickerDbInfoList!=null&&stickerDbInfoList.size()>0){
            for (StickerNewDetailBean.DataBean serverGroup : stickerNewDetailBean.getData()) {
                for (StickerDbTypeInfo storedType: stickerDbInfoList) {
                    // Groups are matched by uid ignoring case, e.g. stored "AB12" is kept when the
                    // server sends "ab12".
                    if (storedType.getUid().equalsIgnoreCase(serverGroup.getUid())){
                        stillListed.add(storedType);
                    }
                }
            }

            if (stillListed.size()>0){
                stickerDbInfoList.removeAll(stillListed);
            }

            // types the server no longer lists are removed from the database
            if (stickerDbInfoList!=null&&stickerDbInfoList.size()>0){
                for (StickerDbTypeInfo stickerDbInfo: stickerDbInfoList) {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).deleteStickerType(stickerDbInfo);
                }
            }
            int i=0;


            for (StickerNewDetailBean.DataBean itemsBean : stickerNewDetailBean.getData()) {
                StickerDbTypeInfo stickerDbInfo=new StickerDbTypeInfo();
                stickerDbInfo.setNormal_icon(itemsBean.getNormal_icon());
                stickerDbInfo.setOrder(itemsBean.getOrder());
                stickerDbInfo.setPressed_icon(itemsBean.getPressed_icon());
                stickerDbInfo.setSex(itemsBean.getSex());
                stickerDbInfo.setType(itemsBean.getType());
                stickerDbInfo.setUid(itemsBean.getUid());
                // Looking up by uid lets an existing group keep its row id; only the server fields
                // are rewritten.
                StickerDbTypeInfo stickerDbInfoItem= BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerTypeInfo(itemsBean.getUid());
                if (stickerDbInfoItem!=null){

                    stickerDbInfo.setId(stickerDbInfoItem.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerTypeInfo(stickerDbInfo);

                }else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerTypeInfo(stickerDbInfo);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + i);
            }

        }else {

            // No stored groups, so this only writes rows; the uid lookup still guards against a
            // row appearing between the list read and here.
            for (StickerNewDetailBean.DataBean itemsBean : stickerNewDetailBean.getData()) {
                StickerDbTypeInfo stickerDbInfo=new StickerDbTypeInfo();
                stickerDbInfo.setNormal_icon(itemsBean.getNormal_icon());
                stickerDbInfo.setOrder(itemsBean.getOrder());
                stickerDbInfo.setPressed_icon(itemsBean.getPressed_icon());
                stickerDbInfo.setSex(itemsBean.getSex());
                stickerDbInfo.setType(itemsBean.getType());
                stickerDbInfo.setUid(itemsBean.getUid());
                StickerDbTypeInfo stickerDbInfoItem= BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerTypeInfo(itemsBean.getUid());
                if (stickerDbInfoItem!=null){

                    stickerDbInfo.setId(stickerDbInfoItem.getId());
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).updateStickerTypeInfo(stickerDbInfo);

                }else {
                    BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertStickerTypeInfo(stickerDbInfo);
                }
                LogUtil.d("stickerDbInfoList==Insert 更新Type成功" + 0);
            }
        }
    }


    /**
     * Makes sure the normal and pressed icon of each sticker group are present in the group icon
     * folder, starting a download for any that is missing or empty.
     */
    private void checkFileDownloaded() {
        List<StickerDbTypeInfo> stickerDbInfos= BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerType();
        for (StickerDbTypeInfo typeModel : stickerDbInfos) {

            String nomalIcon = typeModel.getNormal_icon();

            String iconSelected = typeModel.getPressed_icon();

            // Groups of type "uires" or "doubleframe", compared ignoring case, are skipped and get
            // no icon check.
            if (!typeModel.getType().equalsIgnoreCase("uires")&&!typeModel.getType().equalsIgnoreCase("doubleframe")){
                // The local file name is the part after the last "/", e.g. "icons/tab/hot.png"
                // gives "hot.png"; a URL with no "/" gives lastIndexOf -1, so the whole string is
                // used.
                String nomalIconName = nomalIcon.substring(nomalIcon.lastIndexOf("/") + 1);
                String nomalIconPath= BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath() + nomalIconName;
                if (nomalIconPath == null) {
                    downloadFile(nomalIcon);
                } else {
                    File  iconFile =new File(nomalIconPath);
                    // A missing file and a zero-length file both lead to a download, so a partly
                    // failed earlier download is retried.
                    if (!iconFile.exists()){
                        downloadFile(nomalIcon);
                    }
                    if (iconFile.length()==0){
                        downloadFile(nomalIcon);
                    }
                }

                // The pressed icon goes through the same name, path and download checks as the
                // normal icon.
                String selectedIconName = iconSelected.substring(iconSelected.lastIndexOf("/") + 1);
                String selectedIconPath=BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath()+ selectedIconName;
                if (selectedIconPath == null) {
                    downloadFile(iconSelected);
                } else {
                    File  iconFile =new File(selectedIconPath);
                    if (!iconFile.exists()){
                        downloadFile(iconSelected);
                    }

                    if (iconFile.length()==0){
                        downloadFile(iconSelected);
                    }
                }
                LogUtil.d("typeModel==对应icon" + typeModel.toString());
            }

        }
    }

    /**
     * Starts a download of one icon into the group icon folder that checkFileDownloaded looks in;
     * the log line follows the call and does not check its result.
     */
    private void downloadFile(String url) {
        BoomojiDownloadUtil  boomojiDownloadUtil  = new BoomojiDownloadUtil();
        boomojiDownloadUtil.download(url, BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath(), 0L);
        LogUtil.d("==boomoji== tab 图片下载成功" );
    }

    /**
     * Final step after the catalog is ready, reached both when the stored table is reused and
     * after a fresh download: it refreshes the lens and film data, records the profile upload flag
     * and posts the events that start the home tasks.
     */
    public void initStickersData(String gender) {
        LogUtil.d("==home task == sticker  initStickersData" );
        // StickerChangeTypeEvent goes out only once per presenter, while the other events below
        // are posted on every call.
        if (isFirst) {
            EventBus.getDefault().post(new StickerChangeTypeEvent());
            isFirst = false;
        }

        // Both delegates are asked to fetch their data each time the sticker catalog is ready.
        StoreLensDelegate.instance(BooMojiApplication.getAppContext()).fetchDatas(3, null);
        VrFilmDataDelegate.instance(BooMojiApplication.getAppContext()).fetchDatas(null);

        // Sets the profile-upload flag to true in local data on every call.
        BooMojiApplication.getLocalData().setBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS, true);

        // UiGifDoneBus is posted before TaskStartEvent(true), so subscribers receive them in this
        // order when delivery runs on the posting thread.
        EventBus.getDefault().post(new UiGifDoneBus());
        EventBus.getDefault().post(new TaskStartEvent(true));
    }
}
