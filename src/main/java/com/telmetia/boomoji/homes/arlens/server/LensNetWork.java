/*
 * Syncs lens metadata from the server into the local database. getLenData stores the target
 * version and calls getLensGroupnew, which fetches the groups and stores them. It then sets a
 * shared counter to the group count and starts one getLens request per group. Each getLens writes
 * that group's lenses and reports through onGroupDone, and the caller that brings the counter to
 * zero saves newVersion only if no group failed. All callbacks run on io threads, because nothing
 * here switches back to the main thread.
 */
package com.telmetia.boomoji.homes.arlens.server;

import android.content.Context;
import android.util.Log;

import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.BooDataBase;
import com.telmetia.boomoji.homes.arlens.dbmanager.grouplensdata;
import com.telmetia.boomoji.homes.arlens.dbmanager.grouplens;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;
import com.telmetia.boomoji.homes.arlens.model.LensModel;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fetches the lens groups, then each group's lenses, on the io scheduler, and writes them to the
 * database. The resource version is saved only after every group's lenses are stored.
 */
public class LensNetWork {


    private static final String TAG = "LensNetWork";

    private Context mContext = null;
    private Boosetings mBoosetings = null;
    private static LensNetWork SELF = null;

    /**
     * Lazily creates one shared instance. The context from the first call is kept and later ones
     * are ignored, while the public constructor can still make separate instances with their own
     * counters.
     */
    public static final LensNetWork getDBInstence(Context context) {
        if (null == SELF) {
            SELF = new LensNetWork(context);

        }
        return SELF;
    }

    public LensNetWork(Context mContext) {
        this.mContext = mContext;
        // LensService creates its Retrofit API in a field initializer, so each LensNetWork holds
        // its own client object.
        mLensService = new LensService();
    }

    private LensService mLensService;

    /**
     * newVersions is recorded only after a full successful sync. Nothing is saved if the group
     * request fails or any single group's request fails.
     */
    public void getLenData(int newVersions) {
        LogUtil.e(TAG, "startGetLensData");

       newVersion=newVersions;
       getLensGroupnew();

    }
    private int newVersion;
    /**
     * Type id of the final group in the latest response. Used for logging.
     */
    private String last ;
    /**
     * Shared by all getLens callbacks of one batch, and reset in getLensGroupnew before the
     * per-group requests start.
     */
    private final AtomicInteger pendingGroups = new AtomicInteger();
    private volatile boolean groupFailed;

    /**
     * Example with three groups: the counter starts at 3, and two successes bring it to 2 and then
     * 1. If the third fails, it reaches 0 but groupFailed is true, so nothing is saved. If the
     * failure comes first, later successes also return false. decrementAndGet lets only one caller
     * see 0.
     */
    private boolean onGroupDone(boolean ok) {
        if (!ok) groupFailed = true;
        return pendingGroups.decrementAndGet() == 0 && !groupFailed;
    }
    public void getLensGroupnew() {

        ArrayList<grouplens> arraygroup=new ArrayList<>();
        //  第一个请求，是获取 grouplens
        LogUtil.e("lensData","获取lens 列表");
        // The same gender value 3 is sent again in getLens for every group.
        mLensService.getLensTypes(3)
                .subscribeOn(Schedulers.io())

                .subscribe(new Consumer<List<TypeModel>>() {
                    @Override
                    public void accept(List<TypeModel> typeModels) throws Exception {
                    if (typeModels != null && typeModels.size() > 0) {

                        last=typeModels.get(typeModels.size() - 1).getTypeId();
                        LogUtil.e("lensData","获取lens 列表==typeModels"+typeModels.size());
                        LogUtil.e("lensData",typeModels.size()+"--last"+last);
                        for (int i = 0; i < typeModels.size(); i++) {
                            LogUtil.e("lensData:id",""+typeModels.get(i).getTypeId());
                            grouplens mgrouplens=new grouplens();
                            mgrouplens.groupid=typeModels.get(i).getTypeId();
                            mgrouplens.icon=typeModels.get(i).getNormalImgUrl();
                            // localicon holds the type string, not an icon, and getLens sends it
                            // as the type query.
                            mgrouplens.localicon=typeModels.get(i).getType();
                            LogUtil.e("database"+typeModels.get(i).getType());
                            arraygroup.add(mgrouplens);

                        }
                        LogUtil.e("lensData","获取lens 列表==typeModels===33333333 "+arraygroup.size());

                        // The group table is rewritten from every response, so added or changed
                        // groups are stored before their lenses.
                        com.telmetia.boomoji.homes.arlens.dbmanager.BooDataBase.getDBInstence(mContext).insertGroup(arraygroup);

                        // Set after the groups are stored and before any getLens call, so no
                        // callback can decrement the counter before it holds the full count.
                        groupFailed = false;
                        pendingGroups.set(arraygroup.size());


                        for (int i = 0; i < arraygroup.size(); i++) {
                            LogUtil.e("lensData","获取lens 列表==typeModels===2222 "+arraygroup.get(i).groupid);
                            // One request per group, all subscribed on io threads. They can finish
                            // in any order, so the version is saved only when every group has
                            // finished without error.
                            getLens(arraygroup.get(i).localicon,arraygroup.get(i).groupid);
                        }


                    }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    // Errors from the group request are only logged, including the no-data error
                    // LensService raises for an empty list. No lens request starts and the stored
                    // version stays as it was.
                    Log.e("grouptype===", "groupid22222:");
                    }
                });

    }

    public void getLens( final String grouptype,final String groupId) {

        // A new list for each call, filled only by this request's callback, so concurrent groups
        // never share a list.
        ArrayList<lens> arraylens=new ArrayList<>();

        mLensService.getLensByTypes(3,grouptype)
                .subscribeOn(Schedulers.io())

                .subscribe(new Consumer<List<LensModel>>() {
                    @Override
                    public void accept(List<LensModel> lensModels) throws Exception {
                    // An empty list still clears or writes the group through insertlens. On this
                    // path the group still counts as finished.
                    if(lensModels.size()==0)
                    {

                        // LensService emits an empty list when every info array in the response is
                        // empty; an empty data array arrives as an error instead.
                        LogUtil.e("lensListData:",grouptype+"数据为空");

                        com.telmetia.boomoji.homes.arlens.dbmanager.BooDataBase.getDBInstence(mContext).insertlens(arraylens,groupId);
                        if (onGroupDone(true))
                            BooMojiApplication.getLocalData().setInt(LocalData.LENS_RES_VERSION,newVersion);

                        return ;

                    }
                    if (lensModels != null && lensModels.size() > 0) {

                        LogUtil.e("lensListData",""+lensModels.size());
                        LogUtil.e("lensData","获取lens 列表==列表详情 "+lensModels.size());

                        for (int k = 0; k < lensModels.size(); k++) {
                            lens synclens=new lens();
                            synclens.groupid=groupId;
                            synclens.icon=lensModels.get(k).getIcon_url();
                            synclens.lenid=lensModels.get(k).getUid();
                            synclens.res_id =lensModels.get(k).getRes_id();
                            synclens.extra_info = lensModels.get(k).getExtra_info();
                            synclens.data =lensModels.get(k).getDownload_url();
                            synclens.effectname =lensModels.get(k).getRes_name();
                            synclens.islock =lensModels.get(k).getLock_type();
                            if(synclens.islock==1)
                            {
                                Log.e("nnnddd","nnndddddddd");
                            }

                            // index keeps the server's order within the group, counting from 0.
                            synclens.index=k;
                            synclens.ismusic=lensModels.get(k).getSex();
                            arraylens.add(synclens);
                            LogUtil.e("lensData","获取lens 列表==55555===arraylens "+arraylens.size());


                        }
                        LogUtil.e("lensData","获取lens 列表==6666666===arraylens "+last+"==="+groupId);

                        com.telmetia.boomoji.homes.arlens.dbmanager.BooDataBase.getDBInstence(mContext).insertlens(arraylens,groupId);
                        //如果是最后一组，保存新的资源版本号

                        if(onGroupDone(true))

                        {
                            LogUtil.e("lensData save version"+last+"--"+groupId);
                            // Runs only when every group has finished without error.
                            BooMojiApplication.getLocalData().setInt(LocalData.LENS_RES_VERSION,newVersion);
                        }



                    }
                    }
                }, new Consumer<Throwable>() {
                    // Errors mark the batch as failed, and the version is not saved.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed group still decrements the counter, so the batch can finish.
                        // The error itself is not logged.
                        onGroupDone(false);
                    }
                })
        ;
    }
}
