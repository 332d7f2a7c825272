/*
 * Refreshes the local lens catalogue from the server in two stages. getLenData records the target
 * version and fetches the group list. The groups are saved with insertGroup, and then one getLens
 * request per group runs on the io scheduler. Every finished group request, whether it succeeded
 * or failed, calls onGroupDone. That method counts down pendingGroups and writes the version to
 * LocalData only when the count reaches zero with no failure.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.server;

import android.content.Context;
import android.util.Log;

import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.BooDataBase;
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
 * Loads lens groups, then each group's lenses, into BooDataBase, and stores the new resource
 * version once every group is saved.
 */
public class LensNetWork {
    private Context mContext = null;
    /**
     * Holds the instance created by getDBInstence; the context passed on the first call is the one
     * kept.
     */
    private static LensNetWork SELF;
    private Boosetings mBoosetings = null;
    private String lastGroupId;
    private LensService mLensService;
    private static final String TAG = "LensNetWork";
    /**
     * The version to store once the refresh completes without failure.
     */
    private int newVersions;
    /**
     * pendingGroups counts group requests still outstanding in the current refresh, and lensFailed
     * stays true for the rest of that refresh once any request fails; getLensGroupnew resets both.
     */
    private final AtomicInteger pendingGroups = new AtomicInteger();
    private volatile boolean lensFailed;
    /**
     * Creates the instance on the first call and returns that same instance afterwards; later
     * context arguments are ignored.
     */
    public static final LensNetWork getDBInstence(Context context) {
        if (SELF == null) {
            SELF = new LensNetWork(context);
        }
        return SELF;
    }

    public LensNetWork(Context context) {
        mContext = context;
        mLensService = new LensService();
    }

    /**
     * newVersions is written to LocalData only after every group's lenses are inserted, so a
     * failed fetch leaves the old version stored.
     */
    public void getLenData(int newVersion) {
        LogUtil.e(TAG, "startGetLensData");
        newVersions = newVersion;
        getLensGroupnew();
    }

    public void getLensGroupnew() {
        final ArrayList<grouplens> arraygroup = new ArrayList<>();
        // 3 is passed as the client type, the same value used for the per-group getLens requests.
        mLensService.getLensTypes(3)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<TypeModel>>() {
                    @Override
                    public void accept(List<TypeModel> lenCategories) throws Exception {
                        if (lenCategories != null && lenCategories.size() > 0) {
                            // The version is saved once every group has been stored.
                            // Each getLens call subscribes on the io scheduler, so groups may
                            // finish in any order.
                            lastGroupId = lenCategories.get(lenCategories.size() - 1).getTypeId();
                            LogUtil.e("lensData", lenCategories.size() + "--last" + lastGroupId);
                            for (int i = 0; i < lenCategories.size(); i++) {
                                LogUtil.e("lensData:id", lenCategories.get(i).getTypeId() + "");
                                grouplens grouplens = new grouplens();
                                grouplens.groupid = lenCategories.get(i).getTypeId();//group id
                                grouplens.icon = lenCategories.get(i).getNormalImgUrl();//group icon
                                // localicon stores the group type string, which is later passed to
                                // getLens as grouptype.
                                grouplens.localicon = lenCategories.get(i).getType();//grouptype
                                LogUtil.e("database" + lenCategories.get(i).getType());
                                // contains() uses grouplens equality to keep repeated groups out
                                // of the list.
                                if (!arraygroup.contains(grouplens))
                                    arraygroup.add(grouplens);
                            }
                            LogUtil.e("lensData:id", "arraygroup=====;" + "  " + arraygroup.size());
                            BooDataBase.getDBInstence(mContext).insertGroup(arraygroup);
                            lensFailed = false;
                            // The counter is set before any getLens request starts, so a group
                            // that finishes quickly cannot bring it to zero early. For three
                            // groups it starts at 3 and the version is saved on the third
                            // onGroupDone call.
                            pendingGroups.set(arraygroup.size());
                            for (int i = 0; i < arraygroup.size(); i++) {
                                Log.e("grouptype", "groupid22222:" + arraygroup.get(i).groupid);

                                getLens(arraygroup.get(i).localicon, arraygroup.get(i).groupid);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                    }
                });
    }

    /**
     * Maps each LensModel into a lens row tagged with groupid, stores the group's rows with
     * insertlens and reports the outcome to onGroupDone.
     */
    public void getLens(String grouptype, String groupid) {
        final ArrayList<lens> arraylens = new ArrayList<lens>();
        mLensService.getLensByTypes(3, grouptype)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<LensModel>>() {
                    @Override
                    public void accept(List<LensModel> lens) throws Exception {
                        // An empty list, which happens when every "info" array was empty, still
                        // clears nothing but calls insertlens with an empty list. It then counts
                        // the group as done and returns.
                        if (lens.size() == 0) {
                            LogUtil.e("lensListData:", grouptype + "数据为空");
                            BooDataBase.getDBInstence(mContext).insertlens(arraylens, groupid);
                            onGroupDone(true);
                            return;
                        }

                        if (lens != null && lens.size() > 0) {
                            LogUtil.e("lensListData", "" + lens.size());
                            for (int i = 0; i < lens.size(); i++) {
                                com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens l = new com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens();
                                l.groupid = groupid;//groupid
                                l.icon = lens.get(i).getIcon_url();//icon
                                l.lenid = lens.get(i).getUid();//lensid
                                l.res_id = lens.get(i).getRes_id();//res_id
                                l.extra_info = lens.get(i).getExtra_info();//extra_info
                                l.data = lens.get(i).getDownload_url();//download
                                l.effectname = lens.get(i).getRes_name();//name
                                l.islock = lens.get(i).getLock_type();//lockstatus
                                l.lastSupportVersion = lens.get(i).getLast_sup_app_version();//last_sup_version
                                if (l.islock==1){
                                    Log.e("nnnddd","nnndddddddd");
                                }
                                // index records the lens's position in the server's list for this
                                // group.
                                l.index = i;//index
                                l.ismusic = lens.get(i).getSex();//ismusic
                                arraylens.add(l);

                            }
                            LogUtil.e("lensData insert" + lastGroupId + "--" + groupid);
                            BooDataBase.getDBInstence(mContext).insertlens(arraylens, groupid);
                            // The version is only saved once every group has been stored
                            // and none of the group requests failed.
                            onGroupDone(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // A failed request marks the whole refresh as failed, so the version stays
                        // unsaved even after the other groups finish.
                        onGroupDone(false);
                    }
                });
    }

    /**
     * Called from io threads, so the count uses an atomic decrement and the flag is volatile; only
     * the call that takes the count to zero can save the version. Example: with 3 groups and one
     * failure, the third call reaches 0 but lensFailed is true, so LENS_RES_VERSION keeps its old
     * value.
     */
    private void onGroupDone(boolean ok) {
        if (!ok) {
            lensFailed = true;
        }
        if (pendingGroups.decrementAndGet() == 0 && !lensFailed) {
            LogUtil.e("lensData save version" + lastGroupId);
            BooMojiApplication.getLocalData().setInt(LocalData.LENS_RES_VERSION, newVersions);
        }
    }
}
