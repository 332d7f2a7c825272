/*
 * Builds a camera screen's bottom bar as a FrameLayout: a record button, a lens picker made of
 * group tabs over a horizontal lens list, a filter strip, and buttons for back, lens panel, filter
 * panel and camera switch. Lens groups come from the local database and filters from preferences,
 * which are seeded from FilterPlistData on first use; both load on an RxJava io thread and reach
 * their adapters on the main thread. Tapping a lens does one of three things: it shows a
 * rewarded-ad dialog, it queues a zip download whose results come back through downloadHandler one
 * at a time, or it reports the chosen lens to the IBottomLensFragmentListener. Selection state is
 * shared by the issel fields inside mGroupLensdata and by selindex, selposition and selLensid, and
 * every handler keeps them in step. Several handlers call the listener without a null check, so
 * the host needs to call addBackChangeListener before the user can tap, and onDestroyView when it
 * tears the view down.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.appUpdataControllers.InterfaceManagement;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.BooDataBase;
import com.telmetia.boomoji.homes.arlens.dbmanager.grouplensdata;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;
import com.telmetia.boomoji.discover.arcamera.arlens.controller.BottomFilterAdapter;
import com.telmetia.boomoji.discover.arcamera.arlens.controller.BottomLensMenuAdapter;
import com.telmetia.boomoji.discover.arcamera.arlens.controller.BottomLensTabAdapter;
import com.telmetia.boomoji.homes.arlens.controller.DownloadGame;
import com.telmetia.boomoji.homes.arlens.controller.FileManage;
import com.telmetia.boomoji.homes.arlens.controller.UtilCameraClass;
import com.telmetia.boomoji.discover.arcamera.arlens.model.FilterModel;
import com.telmetia.boomoji.discover.arcamera.arlens.model.FilterPlistData;
import com.telmetia.boomoji.discover.arcamera.arlens.server.LensService;
import com.telmetia.boomoji.discover.arcamera.arlens.server.NetworkConnectChangedReceiver;
import com.telmetia.boomoji.discover.arcamera.arlens.videoview.NewRecordButton;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.homes.arlens.controller.LensLoadingControl;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Not an Android Fragment but a custom view, inflated and bound in its constructor; it serves as
 * its own listener for the record button's click, long-click and recording callbacks.
 */
public class BottomLensFragment extends FrameLayout implements NewRecordButton.OnLongClickListener, NewRecordButton.OnClickListener, View.OnTouchListener {
    @BindView(R.id.bottom_rcy)
    RelativeLayout bottomRcy;
    @BindView(R.id.rv_menu)
    MyRecyclerView rvMenu;
    @BindView(R.id.rv_tab)
    MyRecyclerView rvTab;
    /**
     * Check-mark ImageView of the lens item currently shown as selected; it is hidden before
     * another one is taken and is set to null when a tab with no selected lens is opened.
     */
    ImageView sdvsel = null;
    /**
     * True while the lens panel is raised; startView sets it and CloseView clears it, and the lens
     * button toggles between them.
     */
    boolean isShow;
    @BindView(R.id.rb_recorder)
    NewRecordButton rbRecorder;
    @BindView(R.id.btn_ar_cancel)
    ImageButton btnArCancel;
    @BindView(R.id.btn_lens)
    ImageButton btnLens;
    @BindView(R.id.btn_filter)
    ImageButton btnfilter;
    @BindView(R.id.btn_ar_camerachange)
    ImageButton btnarcamerachange;
    @BindView(R.id.tv_doublets)
    TextView tvdoublets;
    @BindView(R.id.rl_filterRecycler)
    RelativeLayout rlfilterRecycler;
    @BindView(R.id.rl_filter)
    RelativeLayout rlfilter;
    @BindView(R.id.rv_bomlay)
    RelativeLayout rvBomlay;
    @BindView(R.id.rv_lay)
    RelativeLayout rvLay;
    @BindView(R.id.rv_menulay)
    RelativeLayout rvMenulay;
    @BindView(R.id.rv_filter)
    MyRecyclerView rvFilter;
    Unbinder unbinder;
    /**
     * Built once in initRecordBtnAnimation: anim1, anim3 and anim5 raise the record, lens and
     * filter buttons, and anim2, anim4 and anim6 bring them back.
     */
    private Animator anim1, anim2, anim3, anim4, anim5, anim6;
    private View mView = null;
    private Activity mContext = null;

    private static final String TAG = "BottomLensFragment";
    /**
     * Only read by the camera-switch handler; the list constructor sets it to an empty string, so
     * it is never null after construction.
     */
    private String lensType = null;
    private BottomLensMenuAdapter mBottomMenuAdapter;
    private BottomLensTabAdapter mBottomTabAdapter;
    private BottomFilterAdapter mBottomFilterAdapter;
    private List<String> lensList = new ArrayList<>();
    private int friendType = 1;
    /**
     * Index into mGroupLensdata of the group whose lenses rvMenu is showing; getMenuView only
     * returns views for this group.
     */
    private int selindex = 0;
    /**
     * Adapter position of the lens treated as selected inside the current group, where 0 means the
     * "no lens" item; startView and message 2 read it.
     */
    private int selposition = 0;
    private int selpositionpre = 0;
    private boolean isUnitystate = false;
    private boolean isLoadingUnity = false;
    private boolean closeMusic = false;
    private boolean isMusicClick = false;
    private LensService mLensService;
    /**
     * lenid of the lens currently applied, or an empty string when none is; tapping the lens with
     * this id again turns it off.
     */
    private String selLensid = "";
    private NetworkConnectChangedReceiver netWorkStateReceiver;
    /**
     * Replaced as a whole by RefreshData on an io thread; all issel, isload and isdownload
     * bookkeeping is done on the lens objects inside it.
     */
    private ArrayList<grouplensdata> mGroupLensdata = new ArrayList<>();
    private ArrayList<lens> mLnes = new ArrayList<>();
    private LinearLayoutManager mTabLayoutManager;
    private LinearLayoutManager mMenuLayoutManager;
    /**
     * Captured from rvMenu before mMenuLayoutManager is reused for the filter list, so this is the
     * only reference to the menu's layout manager used to find item views.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * -1 by default; a value of 0 hides the camera-switch and lens buttons and marks the front
     * camera in initView and showCameraBtnView.
     */
    private int mIsMemoji = -1;
    private boolean mIsFrontCamera = false;
    private boolean mIsCameraChange = false;
    private String tourch = "0";
    private boolean ismove = false;
    private Gson gson;
    private RewardAdLoader rewardedAd;
    private RewardAdLoader rewardedAd1;



    /**
     * Builds the bar for the memoji-aware case; mIsMemoji is stored before loadView so initView
     * can hide buttons on the first pass.
     */
    public BottomLensFragment(@NonNull Activity context, String mLensType, int friendType, int memoji) {
        super(context);
        mContext = context;
        this.lensType = mLensType;
        this.friendType = friendType;
        mIsMemoji = memoji;
        loadView();
    }

    /**
     * Variant that keeps a caller-supplied lens id list; lensType is first assigned and then
     * overwritten with an empty string, and mIsMemoji stays -1.
     */
    public BottomLensFragment(@NonNull Activity context, String mLensType, int friendType, List<String> lensList) {
        super(context);
        mContext = context;
        this.lensType = mLensType;
        this.lensType="";
        this.friendType = friendType;
        this.lensList = lensList;
        loadView();
    }

    /**
     * Returns the localicon of the selected group's header; with an empty group list,
     * get(selindex) throws IndexOutOfBoundsException.
     */
    public String getGroupName() {


        return mGroupLensdata.get(selindex).group.localicon;
    }


    /**
     * The order matters: views must be bound before initView uses them, initView must create the
     * adapters before the async loads post into them, and the record animations need the bound
     * buttons.
     */
    private void loadView() {
        mView = View.inflate(mContext, R.layout.fragment_bottom_lens, null);
        unbinder = ButterKnife.bind(this, mView);
        addView(mView);
        initView();
        initRecordBtnAnimation();
        loadFilterData();
        RefreshData();
        // rvMenu and rvTab start disabled; nothing shown here enables them again.
        rvMenu.setEnabled(false);
        rvTab.setEnabled(false);


    }

    /**
     * Creates the connectivity receiver only once and registers it for CONNECTIVITY_ACTION on the
     * host activity, so UnregisterReceiver or onDestroyView must later release it.
     */
    private void NetWorkState() {
        if (netWorkStateReceiver == null)
            netWorkStateReceiver = new NetworkConnectChangedReceiver();

        netWorkStateReceiver.addListener(new NetworkConnectChangedReceiver.NetworkConnectChangedListener() {
            @Override
            public void netWorkConnected() {
                // On reconnect both lists are redrawn so items can refresh their icons; a
                // disconnect only shows a toast.
                if (mBottomTabAdapter != null)
                    mBottomTabAdapter.notifyDataSetChanged();
                if(mBottomMenuAdapter!=null)
                    mBottomMenuAdapter.notifyDataSetChanged();

            }

            @Override
            public void noNetWorkConnected() {
                ToastUtil.showNoNetworkToast(BooMojiApplication.getAppContext(), BooMojiApplication.getAppContext().getString(R.string.s_common_network_disconnected));

            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(netWorkStateReceiver, filter);
    }

    public void setButtonEnable() {
    }

    /**
     * 刷新数据
     */
    public void RefreshData() {
        // Resets tab and item positions to the first group before reloading, because the new list
        // may differ in size from the old one.
        selposition = 0;
        selpositionpre = 0;
        selindex = 0;


        Observable.create(new ObservableOnSubscribe<ArrayList<grouplensdata>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<grouplensdata>> e) throws Exception {
                // Runs on an io thread; the field itself is replaced here, not only the emitted
                // value, so the main-thread handlers see the new list at once.
                mGroupLensdata = BooDataBase.getDBInstence(mContext).getSingleGroupLens();
                LogUtil.e(TAG, "" + mGroupLensdata.size());

                if (mGroupLensdata != null) {
                    mGroupLensdata.size();
                }
                // Marks item 0 of every group with issel 0 and all others with -1, so after a
                // reload the "no lens" entry is the selection in every tab.
                selCancelData();
                e.onNext(mGroupLensdata);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ArrayList<grouplensdata>>() {
                    @Override
                    public void onNext(ArrayList<grouplensdata> grouplensdataList) {
                        // On the main thread: the tab adapter gets selindex (reset to 0) and the
                        // full list, and the menu shows the first group's lenses; an empty or null
                        // result only logs.
                        if (grouplensdataList != null && grouplensdataList.size() != 0) {
                            mBottomTabAdapter.setselindex(selindex);
                            mBottomTabAdapter.setList(grouplensdataList);
                            mBottomMenuAdapter.setList(grouplensdataList.get(0).arraylens);
                        } else {
                            LogUtil.e(TAG, "lensDataBase is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("onError", "onError");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("onComplete", "onComplete");
                    }
                });


    }

    /**
     * De-duplicates groups by group.groupid through a TreeSet, keeping the first occurrence and
     * returning them sorted by groupid as strings. For example, ids "b", "a", "b" give two groups
     * in the order "a", "b".
     */
    private static ArrayList<grouplensdata> removeDuplicateUser(List<grouplensdata> grouplensdataList) {
        Set<grouplensdata> set = new TreeSet<grouplensdata>(new Comparator<grouplensdata>() {
            @Override
            public int compare(grouplensdata o1, grouplensdata o2) {
                return o1.group.groupid.compareTo(o2.group.groupid);
            }
        });

        set.addAll(grouplensdataList);
        return new ArrayList<grouplensdata>(set);
    }

    private ArrayList<FilterModel> mFilterlist = new ArrayList<>();

    /**
     * Loads the filter list from the JSON saved in preferences; when nothing is saved, it builds
     * the default list from FilterPlistData and saves it as JSON with fastjson, so later calls and
     * cancelFilter read the same data.
     */
    public void loadFilterData() {
        Observable.create(new ObservableOnSubscribe<ArrayList<FilterModel>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<FilterModel>> e) throws Exception {
                if (PreferenceManager.getInstance().getCameraFilter() != null && !PreferenceManager.getInstance().getCameraFilter().equalsIgnoreCase("")) {
                    String mCameraFilter = PreferenceManager.getInstance().getCameraFilter();
                    mFilterlist = JSONUtils.fromJson(mCameraFilter, new TypeToken<ArrayList<FilterModel>>() {
                    });
                } else {
                    FilterPlistData mPlistData = new FilterPlistData();
                    mFilterlist = mPlistData.getFilterData();
                    String jsonString1 = JSON.toJSONString(mFilterlist);
                    PreferenceManager.getInstance().setCameraFilter(jsonString1);
                }
                // The first filter is always marked selected; an empty list throws here inside
                // subscribe, and RxJava delivers that to onError, which only logs.
                mFilterlist.get(0).setmIsSel(true);
                e.onNext(mFilterlist);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ArrayList<FilterModel>>() {
                    @Override
                    public void onNext(ArrayList<FilterModel> filterModelArrayList) {
                        if (filterModelArrayList != null && filterModelArrayList.size() != 0) {
                            // Passes the field rather than the emitted argument; both refer to the
                            // same list built in subscribe.
                            mBottomFilterAdapter.setList(mFilterlist);
                        } else {
                            LogUtil.e(TAG, "lensDataBase is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("onError", "onError");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("onComplete", "onComplete");
                    }
                });
    }

    /**
     * Only redraws the current menu items from their existing data, without reloading from the
     * database.
     */
    public void RefreshDatanew() {
        mBottomMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Turns off the applied lens: every issel goes to -1 and the positions go back to 0.
     * mIsSelButton is cleared at once and again by message 3 after 500 ms.
     */
    public void cancelLens() {
        downloadHandler.sendEmptyMessageDelayed(3, 500);
        if (sdvsel != null)
            sdvsel.setVisibility(INVISIBLE);
        cancelselData();
        mBottomMenuAdapter.notifyDataSetChanged();
        selpositionpre = 0;
        selposition = 0;
        UtilCameraClass.mIsSelButton = false;
    }


    /**
     * Re-reads the saved filter list from preferences instead of using mFilterlist, clears every
     * mIsSel flag and selects index 0; nothing happens when the parsed list is null or empty.
     */
    public void cancelFilter() {
        ArrayList<FilterModel> mFilterList = JSONUtils.fromJson(PreferenceManager.getInstance().getCameraFilter(), new TypeToken<ArrayList<FilterModel>>() {
        });
        if (mFilterList != null && mFilterList.size() > 0) {
            for (int i = 0; i < mFilterList.size(); i++) {
                mFilterList.get(i).setmIsSel(false);
            }
            mFilterList.get(0).setmIsSel(true);
            mBottomFilterAdapter.setList(mFilterList);
            mBottomFilterAdapter.SetSel(0);
        }
    }

    /**
     * Does the same steps as cancelLens, in the same order.
     */
    public void cancelLensdata() {
        downloadHandler.sendEmptyMessageDelayed(3, 500);
        if (sdvsel != null)
            sdvsel.setVisibility(INVISIBLE);
        cancelselData();
        mBottomMenuAdapter.notifyDataSetChanged();
        selpositionpre = 0;
        selposition = 0;
        UtilCameraClass.mIsSelButton = false;
    }

    /**
     * Only changes the index; the tab and menu adapters are not notified.
     */
    public void cancelLenstab() {
        selindex = 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
       // Rewarded-ad loaders are only created when there is no subscription, so rewardedAd and
       // rewardedAd1 stay null for subscribers and the ad dialogs then load nothing.
       if(!PreferenceManager.getInstance().getSubPurchase()){
           RewardAdLoader.Companion.createAD( "ca-app-pub-0000000000000000/0000000000");
           createAndLoadRewardedAd();
       }


        unityCameraCallBack();
        if (mIsMemoji == 0) {
            btnarcamerachange.setVisibility(GONE);
            btnLens.setVisibility(GONE);
            mIsFrontCamera = true;
        }
        mMenuLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

        rvMenu.setLayoutManager(mMenuLayoutManager);
        mBottomMenuAdapter = new BottomLensMenuAdapter();
        rvMenu.setAdapter(mBottomMenuAdapter);
        layoutManager = rvMenu.getLayoutManager();
        mTabLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvTab.setLayoutManager(mTabLayoutManager);
        mBottomTabAdapter = new BottomLensTabAdapter();
        rvTab.setAdapter(mBottomTabAdapter);

        // mMenuLayoutManager now holds the filter list's manager; the menu's own manager is still
        // reachable through layoutManager.
        mMenuLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvFilter.setLayoutManager(mMenuLayoutManager);
        mBottomFilterAdapter = new BottomFilterAdapter();
        // The filter click callback is set before the adapter is attached, so no click can arrive
        // without a handler.
        BottomFilterAdapterCallBack();
        rvFilter.setAdapter(mBottomFilterAdapter);
        // Resets the filter strip from preferences; on first run loadFilterData may not have saved
        // its list yet, and cancelFilter then depends on what JSONUtils returns for that empty
        // value.
        cancelFilter();
        rbRecorder.setOnClickListener(this);
        rbRecorder.setOnLongClickListener(this);
        btnArCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIBottomLensFragmentListener != null)
                    mIBottomLensFragmentListener.back();
            }
        });
        btnLens.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the lens panel, using isShow as the current state.
                if (isShow) {
                    CloseView();
                } else {
                    startView();
                }
            }
        });

        // Touch movement on either list is passed to the host, which can then stop its own paging
        // while the user scrolls lenses or tabs.
        rvMenu.addBackChangeListener(new MyRecyclerView.IMyRecyclerViewListener() {
            @Override
            public void ontouch(boolean isMove) {
                if (mIBottomLensFragmentListener != null)
                    mIBottomLensFragmentListener.closeViewPageMove(isMove);
            }
        });

        rvTab.addBackChangeListener(new MyRecyclerView.IMyRecyclerViewListener() {
            @Override
            public void ontouch(boolean isMove) {
                if (mIBottomLensFragmentListener != null)
                    mIBottomLensFragmentListener.closeViewPageMove(isMove);
            }
        });

        btnfilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlfilter.setVisibility(VISIBLE);
                rvBomlay.setVisibility(GONE);
                startFilterView();
            }
        });
        // Touching anywhere on the open filter overlay closes it once the finger lifts or the
        // gesture is cancelled; returning true takes every event, so nothing behind the overlay
        // gets touches.
        rlfilter.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_CANCEL||event.getAction()==MotionEvent.ACTION_UP){
                    closeFilterView();
                }
                return true;
            }
        });
        // mIsCameraChange guards against repeat taps: the first tap asks the host to show its mask
        // and resets the filter selection, and later taps do nothing until the flag is cleared.
        btnarcamerachange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsCameraChange) {
                    mIBottomLensFragmentListener.showMask(true);
                    cancelFilter();
                    mIsCameraChange = true;
                    lensType.equalsIgnoreCase("doubleframe");
                }
            }
        });

        // Picks the statistics label from islock: 4 is sub, 3 is ads, 1 is invite, and anything
        // else is free. It then either shows the ad dialog, clears the lens (position 0), toggles
        // or applies a downloaded lens, or starts a download.
        mBottomMenuAdapter.setOnItemClickListener(new BottomLensMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(lens lensdata, final int position, final View view) {
                LogUtil.e("setOnItemClickListener", "setOnItemClickListener");
                if (lensdata.islock == 4) {
                    DipperStatisticsHelper.enterClickArlens(lensdata.effectname,
                            "tap_s_ar_lens_sub", lensdata.groupid);
                } else if (lensdata.islock == 3) {
                    DipperStatisticsHelper.enterClickArlens(lensdata.effectname,
                            "tap_s_ar_lens_ads", lensdata.groupid);
                } else if (lensdata.islock == 1) {
                    DipperStatisticsHelper.enterClickArlens(lensdata.effectname,
                            "tap_s_ar_lens_invite", lensdata.groupid);
                } else {
                    DipperStatisticsHelper.enterClickArlens(lensdata.effectname,
                            "tap_s_ar_lens_free", lensdata.groupid);
                }
                // ad-locked lens that is still locked: offer the rewarded ad instead
                if (PreferenceManager.getInstance().getSubPurchase() || lensdata.islock != 3 || lensdata.isunlock != 0) {
                    LogUtil.e("lens last version" + mGroupLensdata.get(selindex).arraylens.get(position).lastSupportVersion);
                } else {
                    openAds(lensdata, position);
                    return;
                }
                // Repeats the ad-lock test against the list entry at this position; the earlier
                // branch has already returned for the same case.
                if (mGroupLensdata.get(selindex).arraylens.get(position).isunlock == 0 && mGroupLensdata.get(selindex).arraylens.get(position).islock == 3 && !PreferenceManager.getInstance().getSubPurchase()) {
                    return;
                }
                // The tab index is captured now so downloadLens and getMenuView work with the
                // group that was tapped, even if selindex changes before a result arrives.
                int preSelIndex=selindex;
                // Position 0 is the "no lens" entry: the previous marker and the previous lens's
                // spinner are hidden, item 0 is marked, and the host gets empty scene and path
                // strings with a null lens.
                if (position == 0) {
                    setButtonEnable();
                    if (sdvsel != null)
                        sdvsel.setVisibility(INVISIBLE);
                    View postionview = getMenuView(selLensid, preSelIndex);
                    if (postionview != null)
                        postionview.findViewById(R.id.sdv_loading).setVisibility(INVISIBLE);
                    sdvsel = ((ImageView) view.findViewById(R.id.sdv_sel));
                    sdvsel.setVisibility(VISIBLE);
                    selCancelData();
                    mIBottomLensFragmentListener.onClick("", "", null,"");
                    selposition = 0;
                    selpositionpre = 0;
                    selLensid = "";
                    UtilCameraClass.mIsSelButton = false;
                    UtilCameraClass.isLoadLens = false;
                    return;
                }
                // isdownload 1 means the zip was fetched (updateData sets it on success); 0 and 2
                // (2 is set on failure) go to the download branch below.
                if (!(lensdata.isdownload == 0 || lensdata.isdownload == 2)) {
                    if (mGroupLensdata.get(selindex).arraylens.get(position).isdownload == 1) {
                        String mLensPaht = FileManage.getInstance(mContext).getSourceBasePath();

                        // Drops the last character of the base path and then appends "/" and the
                        // effect name. For example, a base of "/data/lens/" with effect "cat"
                        // gives "/data/lens/cat.zip" and the unpacked folder "/data/lens/cat".
                        String queryUrl = mLensPaht.substring(0, (mLensPaht.length() - 1)) + "/" + mGroupLensdata.get(selindex).arraylens.get(position).effectname + ".zip";
                        String loadpath = mLensPaht.substring(0, (mLensPaht.length() - 1)) + "/" + mGroupLensdata.get(selindex).arraylens.get(position).effectname;
                        File file = new File(loadpath);
                        // When the unpacked folder is missing, a leftover zip is deleted first so
                        // the download starts from a fresh file.
                        if (!file.exists()) {
                            File filezip = new File(queryUrl);
                            if (filezip.exists())
                                filezip.delete();
                            downloadLens(view, position, preSelIndex);
                        } else {
                            LogUtil.e("setOnItemClickListener", "setOnItemClickListener 1");
                            selposition = position;

                            // Tapping the lens that is already applied turns it off: the selection
                            // goes back to item 0, the host gets the empty call, and the marker
                            // moves to item 0 when that view is laid out.
                            if (selLensid.equals(mGroupLensdata.get(selindex).arraylens.get(position).lenid)) {
                                LogUtil.e("setOnItemClickListener", "setOnItemClickListener 1 postion:" + selposition);
                                if (sdvsel != null)
                                    sdvsel.setVisibility(INVISIBLE);
                                LoadLensSucess();
                                selCancelData();
                                mIBottomLensFragmentListener.onClick("", "", null,"");
                                selposition = 0;
                                selpositionpre = 0;
                                UtilCameraClass.mIsSelButton = false;
                                selLensid = "";
                                UtilCameraClass.isLoadLens = false;
                                View postionview = layoutManager.findViewByPosition(0);
                                if (postionview != null) {
                                    sdvsel = (ImageView) postionview.findViewById(R.id.sdv_sel);
                                    sdvsel.setVisibility(VISIBLE);
                                }
                                return;
                            }
                            LogUtil.e("setOnItemClickListener", "setOnItemClickListener 2");
                            setButtonEnable();
                            if (sdvsel != null)
                                sdvsel.setVisibility(INVISIBLE);
                            LogUtil.e("setOnItemClickListener", "setOnItemClickListener 3");
                            sdvsel = (ImageView) view.findViewById(R.id.sdv_sel);
                            sdvsel.setVisibility(VISIBLE);
                            // LoadLensSucess first works on the previous selLensid, hiding its
                            // spinner and marking it 1; selData then sets the new lens to 0, every
                            // other lens to -1, and stores the new id.
                            LoadLensSucess();
                            selData(mGroupLensdata.get(selindex).arraylens.get(position).lenid);

                            selpositionpre = selposition;
                            // The host receives the lens res_id, the unpacked folder path, the
                            // lens object and the group's localicon.
                            if (mIBottomLensFragmentListener != null)
                                mIBottomLensFragmentListener.onClick(mGroupLensdata.get(selindex).arraylens.get(position).res_id, loadpath, mGroupLensdata.get(selindex).arraylens.get(position),mGroupLensdata.get(selindex).group.localicon);
                            LogUtil.e("setOnItemClickListener", "setOnItemClickListener 4");
                        }
                    }
                } else {
                    LogUtil.e("setOnItemClickListener", "setOnItemClickListener 10");
                    // A lens that failed before (isdownload 2) has its partial zip removed before
                    // it is queued again.
                    if(lensdata.isdownload == 2){
                        String mLensPaht = FileManage.getInstance(mContext).getSourceBasePath();
                        String queryUrl = mLensPaht.substring(0, (mLensPaht.length() - 1)) + "/" + mGroupLensdata.get(selindex).arraylens.get(position).effectname + ".zip";
                        File filezip = new File(queryUrl);
                        if (filezip.exists())
                            filezip.delete();
                    }
                    setButtonEnable();
                    // Clears mIsSelButton after 200 ms while the download runs in the background.
                    downloadHandler.sendEmptyMessageDelayed(3, 200);
                    downloadLens(view, position, preSelIndex);
                }
            }

            @Override
            public void selView(ImageView imageView) {
                sdvsel = imageView;
                sdvsel.setVisibility(VISIBLE);
            }
        });
        mBottomTabAdapter.setOnItemClickListener(new BottomLensTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(grouplensdata mGroups, int position) {
                selindex = position;
                boolean isSeled = false;
                for (int i = 0; i < mGroupLensdata.get(selindex).arraylens.size(); i++) {
                    if (mGroupLensdata.get(selindex).arraylens.get(i).issel > -1) {
                        isSeled = true;
                        rvMenu.scrollToPosition(i);
                        selposition = i;
                        selpositionpre = i;
                        break;
                    }
                }
                if (!isSeled) {
                    sdvsel = null;
                    rvMenu.scrollToPosition(0);
                    mBottomMenuAdapter.setInitView();
                    if (selposition == 0)
                        mGroups.arraylens.get(0).issel = 1;
                }

                mBottomMenuAdapter.setList(mGroups.arraylens);

            }
        });

    }

    private lens lensBean;
    private OpenAdsDialog openAdsDialog;

    /**
     * Keeps the lens in lensBean for updateLensInvite. Each tap on the invite action adds 1 to a
     * count saved under the lens res_id and opens the SMS composer with request code 1022.
     */
    private void openLensInvite(lens lensdata) {
        lensBean = lensdata;
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.show(mContext.getFragmentManager(), "OK");
        openInviteDialog.setActionCallBlack(new OpenInviteDialog.OpenInviteSms() {
            @Override
            public void openInvite(int position) {
                PreferenceManager.getInstance().setVideoInvite(lensdata.res_id, PreferenceManager.getInstance().getVideoInvite(lensdata.res_id) + 1);
                Intent sms = new Intent(Intent.ACTION_SENDTO);
                Uri uri = Uri.parse("smsto:");
                sms.setData(uri);
                sms.putExtra("sms_body", getResources().getString(R.string.s_tellfriend));
                sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivityForResult(sms, 1022);
            }
        });
    }

    /***
     * 下载
     */
    private void downloadLens(View view, int postion, int tabpostion) {
        // Does nothing while isload is true, so a second tap during a download does not queue the
        // lens twice. Without a network it marks the lens failed (isdownload 2) and shows the
        // error icon; otherwise it queues the download, dims the icon to 0.4 and shows the
        // spinner.
        if (!mGroupLensdata.get(tabpostion).arraylens.get(postion).isload) {
            InterfaceManagement mInterfaceManagement = new InterfaceManagement();
            View sdv_new = view.findViewById(R.id.sdv_new);
            sdv_new.setVisibility(View.GONE);
            if (!mInterfaceManagement.isNetworkConnected(mContext)) {
                ToastUtil.showNoNetworkToast(mContext, mContext.getResources().getString(R.string.s_common_network_disconnected));
                updateData(false, mGroupLensdata.get(tabpostion).arraylens.get(postion).lenid);
                view.findViewById(R.id.sdv_error).setVisibility(View.VISIBLE);
                view.findViewById(R.id.sdv_download).setVisibility(View.GONE);
                view.findViewById(R.id.sdv_loading).setVisibility(View.GONE);
                SimpleDraweeView sdvmenu = ((SimpleDraweeView) view.findViewById(R.id.sdv_menu));
                sdvmenu.setAlpha(1.0f);
                return;
            }
            addLoad(view, postion, tabpostion);
            view.findViewById(R.id.sdv_error).setVisibility(View.GONE);
            view.findViewById(R.id.sdv_download).setVisibility(View.GONE);
            SimpleDraweeView sdvmenu = ((SimpleDraweeView) view.findViewById(R.id.sdv_menu));
            sdvmenu.setAlpha(0.4f);
            view.findViewById(R.id.sdv_loading).setVisibility(View.VISIBLE);
            // isload is set before the database call, so a tap arriving during this work is
            // ignored by the check above.
            updateDataload(mGroupLensdata.get(tabpostion).arraylens.get(postion).lenid);
            BooDataBase.getDBInstence(mContext).updatelensdownerror(mGroupLensdata.get(tabpostion).arraylens.get(postion).lenid);
        }
    }

    /***
     * 下载处理Handler
     */
    private Handler downloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            View view = null;
            switch (msg.what) {
                case 0:
                    // On success msg.obj is the downloaded name from the DownloadGame callback.
                    String name = (String) msg.obj;


                    if (arrdownloadclass != null && arrdownloadclass.size() > 0) {
                        // ignore results that do not belong to the head of the download queue
                        if (!name.contains(arrdownloadclass.get(0).lensname)) {
                            return;
                        }
                        Log.e("loveMessageHandler", "loveMessageHandler scuess:" + name);
                        // The item view is found again rather than taken from the queue entry,
                        // because RecyclerView may have recycled the original view; the result is
                        // null when another tab is showing or the item is off screen.
                        view = getMenuView(mGroupLensdata.get(arrdownloadclass.get(0).tabpostion).arraylens.get(arrdownloadclass.get(0).postion).lenid, selindex);
                        BooDataBase.getDBInstence(mContext).updatelensdown(arrdownloadclass.get(0).lensid);
                        updateData(true, arrdownloadclass.get(0).lensid);
                        arrdownloadclass.remove(0);

                    }

                    if (view != null) {
                        view.setEnabled(true);
                        view.findViewById(R.id.sdv_loading).setVisibility(View.GONE);
                        SimpleDraweeView sdvmenu = ((SimpleDraweeView) view.findViewById(R.id.sdv_menu));
                        sdvmenu.setAlpha(1.0f);
                        view.findViewById(R.id.sdv_error).setVisibility(View.GONE);
                        view.findViewById(R.id.sdv_download).setVisibility(View.GONE);

                        if (arrdownloadclass != null && arrdownloadclass.size() > 0) {
                            download(arrdownloadclass.get(0).view, arrdownloadclass.get(0).postion, arrdownloadclass.get(0).tabpostion);
                        }
                    } else {
                        if (mBottomMenuAdapter != null) {
                            mBottomMenuAdapter.notifyDataSetChanged();
                        }

                        if (arrdownloadclass != null && arrdownloadclass.size() > 0) {
                            download(arrdownloadclass.get(0).view, arrdownloadclass.get(0).postion, arrdownloadclass.get(0).tabpostion);
                        }
                    }
                    break;
                case 1:
                    // The failing view from the callback is only a fallback; when the queue holds
                    // an entry, the head's current view replaces it.
                    view = (View) msg.obj;
                    if (arrdownloadclass != null && arrdownloadclass.size() > 0) {
                        view = getMenuView(mGroupLensdata.get(arrdownloadclass.get(0).tabpostion).arraylens.get(arrdownloadclass.get(0).postion).lenid, selindex);

                        BooDataBase.getDBInstence(mContext).updatelensdownerror(arrdownloadclass.get(0).lensid);
                        updateData(false, arrdownloadclass.get(0).lensid);
                        arrdownloadclass.remove(0);
                    }
                    if (view != null) {
                        view.findViewById(R.id.sdv_error).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.sdv_download).setVisibility(View.GONE);
                        view.findViewById(R.id.sdv_loading).setVisibility(View.GONE);
                        SimpleDraweeView sdvmenu = ((SimpleDraweeView) view.findViewById(R.id.sdv_menu));
                        sdvmenu.setAlpha(1.0f);
                        if (arrdownloadclass != null && arrdownloadclass.size() > 0) {
                            download(arrdownloadclass.get(0).view, arrdownloadclass.get(0).postion, arrdownloadclass.get(0).tabpostion);
                        }
                        if (mBottomMenuAdapter != null) {
                            mBottomMenuAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mBottomMenuAdapter != null) {
                            mBottomMenuAdapter.notifyDataSetChanged();
                        }
                        if (arrdownloadclass != null && arrdownloadclass.size() > 0) {
                            download(arrdownloadclass.get(0).view, arrdownloadclass.get(0).postion, arrdownloadclass.get(0).tabpostion);
                        }
                    }
                    break;
                case 2:
                    // Reports the lens at selindex/selposition to the host again, using its effect
                    // name in place of a folder path.
                    if (mIBottomLensFragmentListener != null)
                        mIBottomLensFragmentListener.onClick(mGroupLensdata.get(selindex).arraylens.get(selposition).res_id, mGroupLensdata.get(selindex).arraylens.get(selposition).effectname, mGroupLensdata.get(selindex).arraylens.get(selposition),mGroupLensdata.get(selindex).group.localicon);
                    if (mBottomMenuAdapter != null) {
                        mBottomMenuAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    btnarcamerachange.setVisibility(GONE);
                    break;
                case 3:
                    UtilCameraClass.mIsSelButton = false;
                    break;
                // There is no case 6, so that message falls into default; case 7 then runs on into
                // default as well.
                case 7:
                    downloadHandler.sendEmptyMessage(6);
                    mIBottomLensFragmentListener.showMask(false);
                default:
                    break;
            }
        }
    };

    /**
     * Closes the ad dialog if one is still held; the reward callbacks set the field to null once
     * the ad opens.
     */
    public void getDismissDialog() {
        if (openAdsDialog != null)
            openAdsDialog.setDismiss();
    }

    /**
     * The queue entry keeps the tab and item positions plus the lens id and effect name, which the
     * handler uses to match results and update the database.
     */
    private void addLoad(View view, int postion, int tabpostion) {
        downloadclass mdownloadclass = new downloadclass();
        mdownloadclass.postion = postion;
        mdownloadclass.view = view;
        mdownloadclass.tabpostion = tabpostion;
        mdownloadclass.lensid = mGroupLensdata.get(tabpostion).arraylens.get(postion).lenid;
        mdownloadclass.lensname = mGroupLensdata.get(tabpostion).arraylens.get(postion).effectname;
        // downloads run one at a time; start right away only when the queue is empty
        if (arrdownloadclass.size() == 0) {
            download(mdownloadclass.view, mdownloadclass.postion, mdownloadclass.tabpostion);
        }
        arrdownloadclass.add(mdownloadclass);
    }

    /**
     * One queued download; the view is the item view at queue time and may no longer show this
     * lens when the result comes back.
     */
    class downloadclass {
        public int postion;
        public View view;
        public int tabpostion;
        public String lensid = "";
        public String lensname = "";

    }

    /**
     * FIFO queue of downloads; index 0 is the one running, and the handler removes it when its
     * result arrives.
     */
    private ArrayList<downloadclass> arrdownloadclass = new ArrayList<>();


    /**
     * A new DownloadGame per lens. Results are posted to downloadHandler rather than handled in
     * the callback, so queue and view changes happen on the main thread.
     */
    private void download(View view, int postion, int tabpostion) {
        DownloadGame download = new DownloadGame(mContext);
        download.addChangeListener(new DownloadGame.IDownloadGameChangedListener() {
            @Override
            public void scuess(View view, int downloadID, String name) {
                LogUtil.e("setOnItemClickListener", "setOnItemClickListenernnd scuess name :" + name);
                Message msg = new Message();
                msg.obj = name;
                msg.arg1 = downloadID;
                msg.what = 0;
                downloadHandler.sendMessage(msg);
            }

            @Override
            public void fail(View view, int downloadID) {
                LogUtil.e("setOnItemClickListener", "setOnItemClickListenernnd false name :false");
                Message msg = new Message();
                msg.obj = view;
                msg.arg1 = downloadID;
                msg.what = 1;
                downloadHandler.sendMessage(msg);

            }

            @Override
            public void process(View view, int downloadID, int process, String name) {

            }
        });
        // The zip URL is the lens data field; the effect name is passed along so the success
        // callback can return it for matching in message 0.
        String name = mGroupLensdata.get(tabpostion).arraylens.get(postion).effectname;
        String url = mGroupLensdata.get(tabpostion).arraylens.get(postion).data;
        LogUtil.e("setOnItemClickListener", "setOnItemClickListenernnd false name :" + name);
        download.getZipPage(postion, view, url, name);
    }

    /**
     * 修改替换
     *
     * @param suc
     * @param mSelID
     */
    private void updateData(boolean suc, String mSelID) {
        // Every entry with this lenid in every group is updated, so a lens listed in several
        // groups shows the same state. Success sets isdownload 1 and failure sets 2; both clear
        // isnew and isload.
        for (int j = 0; j < mGroupLensdata.size(); j++) {
            int num = mGroupLensdata.get(j).arraylens.size();
            for (int i = 0; i < num; i++) {
                if (mGroupLensdata.get(j).arraylens.get(i).lenid.equals(mSelID)) {
                    if (suc) {
                        mGroupLensdata.get(j).arraylens.get(i).isdownload = 1;
                        mGroupLensdata.get(j).arraylens.get(i).isnew = 0;
                        mGroupLensdata.get(j).arraylens.get(i).isload = false;
                    } else {
                        mGroupLensdata.get(j).arraylens.get(i).isdownload = 2;
                        mGroupLensdata.get(j).arraylens.get(i).isnew = 0;
                        mGroupLensdata.get(j).arraylens.get(i).isload = false;
                    }
                }
            }
        }
    }

    /**
     * Marks the matching lens 0 and every other lens in every group -1, and stores the id in
     * selLensid; with no match, every lens ends up at -1 and selLensid keeps its old value.
     */
    private void selData(String mSelLensID) {
        for (int j = 0; j < mGroupLensdata.size(); j++) {
            int num = mGroupLensdata.get(j).arraylens.size();
            for (int i = 0; i < num; i++) {
                if (mGroupLensdata.get(j).arraylens.get(i).lenid.equals(mSelLensID)) {
                    mGroupLensdata.get(j).arraylens.get(i).issel = 0;
                    selLensid = mSelLensID;
                }else{
                    mGroupLensdata.get(j).arraylens.get(i).issel = -1;
                }
            }
        }
    }

    /**
     * Same pass as selData but marks the match with 1; LoadLensSucess uses it for the lens in
     * selLensid.
     */
    private void selloadlensscuess(String mSelLensID) {
        for (int j = 0; j < mGroupLensdata.size(); j++) {
            int num = mGroupLensdata.get(j).arraylens.size();
            for (int i = 0; i < num; i++) {
                if (mGroupLensdata.get(j).arraylens.get(i).lenid.equals(mSelLensID)) {
                    mGroupLensdata.get(j).arraylens.get(i).issel = 1;
                    selLensid = mSelLensID;
                }else{
                    mGroupLensdata.get(j).arraylens.get(i).issel = -1;
                }
            }
        }
    }


    /**
     * Resets every group to its first item (issel 0) and clears the rest, so each tab shows the
     * "no lens" entry as chosen.
     */
    private void selCancelData() {
        for (int j = 0; j < mGroupLensdata.size(); j++) {
            int num = mGroupLensdata.get(j).arraylens.size();
            for (int i = 0; i < num; i++) {
                if (i == 0)
                    mGroupLensdata.get(j).arraylens.get(i).issel = 0;
                else
                    mGroupLensdata.get(j).arraylens.get(i).issel = -1;
            }
        }
    }

    /**
     * Clears every issel to -1, including item 0; it returns early when the list is null.
     */
    private void cancelselData() {
        if (mGroupLensdata == null)
            return;
        for (int j = 0; j < mGroupLensdata.size(); j++) {
            int num = mGroupLensdata.get(j).arraylens.size();
            for (int i = 0; i < num; i++) {

                mGroupLensdata.get(j).arraylens.get(i).issel = -1;
            }
        }
    }


    /**
     * Flags every matching lens as loading and no longer new; downloadLens tests isload to ignore
     * repeat taps.
     */
    private void updateDataload(String mSelID) {
        for (int j = 0; j < mGroupLensdata.size(); j++) {

            int num = mGroupLensdata.get(j).arraylens.size();
            for (int i = 0; i < num; i++) {
                if (mGroupLensdata.get(j).arraylens.get(i).lenid.equals(mSelID)) {
                    mGroupLensdata.get(j).arraylens.get(i).isload = true;
                    mGroupLensdata.get(j).arraylens.get(i).isnew = 0;
                }
            }
        }
    }


    /**
     * Returns the laid-out menu item for a lenid, but only when position is the tab being shown,
     * because rvMenu holds only that group. It also returns null when the id is absent or the item
     * is off screen, since findViewByPosition only returns attached views.
     */
    private View getMenuView(String mSetSelLensID, int position) {
        int selpostion = -1;
        for (int i = 0; i < mGroupLensdata.get(position).arraylens.size(); i++) {
            if (selindex != position)
                return null;
            if (mSetSelLensID.equals(mGroupLensdata.get(position).arraylens.get(i).lenid)) {
                selpostion = i;
                break;
            }
        }

        LogUtil.e("getMenuView", "getMenuView:" + mSetSelLensID + " selViewPostion:" + selpostion);
        if (selindex != position)
            return null;
        View view = null;
        if (selpostion != -1) {
            view = layoutManager.findViewByPosition(selpostion);
        }
        return view;
    }

    /**
     * Hides the spinner on the applied lens's item, if visible, and marks that lens 1 across all
     * groups.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void LoadLensSucess() {

        View postionview = getMenuView(selLensid, selindex);
        if (postionview != null)
            postionview.findViewById(R.id.sdv_loading).setVisibility(GONE);
        selloadlensscuess(selLensid);
    }


    @Override
    public void onLongClick() {

    }

    @Override
    public void onRecorStartListener() {
        if (mIBottomLensFragmentListener != null)
            mIBottomLensFragmentListener.recordBtnLongClickStart();
    }

    @Override
    public void onNoMinRecord(int time) {
        // Short recordings and finished recordings are only reported on Android N and above; on
        // older versions nothing reaches the host.
        if (mIBottomLensFragmentListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mIBottomLensFragmentListener.recordBtnMinClick();
            }
        }
    }

    @Override
    public void onRecordFinishedListener() {
        if (mIBottomLensFragmentListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mIBottomLensFragmentListener.recordBtnLongClickFinish();
            }
        }
    }

    @Override
    public void onClick() {

        if (mIBottomLensFragmentListener != null)
            mIBottomLensFragmentListener.recordBtnClick();
    }

    /*****
     * 显示拍照参数
     */
    public void showCameraBtnView() {

        btnArCancel.setVisibility(VISIBLE);
        btnLens.setVisibility(VISIBLE);
        rvTab.setVisibility(VISIBLE);
        rvMenu.setVisibility(VISIBLE);
        btnfilter.setVisibility(VISIBLE);
        if (mIsMemoji == 0) {
            btnarcamerachange.setVisibility(GONE);
            btnLens.setVisibility(GONE);
            mIsFrontCamera = true;

        }



    }

    public void showFilter() {
        cancelFilter();
    }

    /*****
     * 隐藏拍照参数
     */
    public void hideCameraBtnView() {
        btnArCancel.setVisibility(GONE);
        btnLens.setVisibility(GONE);
        rvTab.setVisibility(GONE);
        rvMenu.setVisibility(GONE);
        btnfilter.setVisibility(GONE);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /*****
     * 取消选择镜头
     */
    public void cancelSelLens() {
        // Clears every selection and then marks item 0 of the current tab with 1; the size check
        // keeps an empty list from throwing.
        cancelselData();
        if (mGroupLensdata.size() > 0)
            mGroupLensdata.get(selindex).arraylens.get(0).issel=1;
        if (mBottomMenuAdapter != null)
            mBottomMenuAdapter.notifyDataSetChanged();
        selposition = 0;
        selpositionpre = 0;
    }

    public void resume() {
        // Forgets the applied lens id, so the next tap on any lens applies it instead of toggling
        // it off.
        selLensid = "";
        UtilCameraClass.mIsSelButton = false;
    }

    private IBottomLensFragmentListener mIBottomLensFragmentListener = null;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addBackChangeListener(IBottomLensFragmentListener mListener) {
        mIBottomLensFragmentListener = mListener;
    }

    /**
     * Callbacks to the host screen for lens choice, recording, navigation, the camera-switch mask
     * and filter choice.
     */
    public interface IBottomLensFragmentListener {
        /**
         * scenes is the lens res_id (empty when cleared), effectName is a folder path or effect
         * name, mLenss may be null, and Icon is the group's localicon.
         */
        void onClick(String scenes, String effectName, lens mLenss,String Icon);
        void recordBtnLongClickStart();

        void recordBtnClick();

        void recordBtnMinClick();

        void recordBtnLongClickFinish();

        void musicController();

        void closeViewPageMove(Boolean isMove);

        void back();

        void showMask(boolean bool);

        void setEffectName(String mEffect);
    }


    private void unityCameraCallBack() {

    }

    /**
     * Unregisters only when NetWorkState has created the receiver; calling both this and
     * UnregisterReceiver unregisters twice, and the second call throws.
     */
    public void onDestroyView() {
        if (netWorkStateReceiver != null)
            mContext.unregisterReceiver(netWorkStateReceiver);
        unbinder.unbind();
    }


    /**
     * Runs the three raise animations and slides bottomRcy up by its own measured height over 250
     * ms; before layout that height is 0, so the list would not move.
     */
    public void startView() {
        anim1.start();
        anim3.start();
        anim5.start();
        isShow = true;
        rvLay.setVisibility(VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(bottomRcy, "translationY", 0f, -bottomRcy.getHeight());
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(250L);
        anim.start();
        btnLens.setBackgroundResource(R.drawable.btn_camera_lens_hide_click);
        if (layoutManager != null) {
            // When no lens is selected, item 0 gets the check mark, provided its view is laid out.
            if (selposition == 0) {
                View postionview = layoutManager.findViewByPosition(0);
                if (postionview != null) {
                    sdvsel = (ImageView) postionview.findViewById(R.id.sdv_sel);
                    sdvsel.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Reverses startView: the buttons go back to their rest values and bottomRcy slides down over
     * 200 ms; rvLay is left visible.
     */
    public void CloseView() {
        anim2.start();
        anim4.start();
        anim6.start();
        isShow = false;
        ObjectAnimator anim = ObjectAnimator.ofFloat(bottomRcy, "translationY", -bottomRcy.getHeight(), 0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(200L);
        anim.start();
        if (btnLens != null) {
            btnLens.setBackgroundResource(R.drawable.btn_camera_lens_click);
        }
    }

    /**
     * filter
     */
    private void startFilterView() {
        // Slides the filter strip in from 200 px below its resting place.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rlfilterRecycler, "translationY", 200f, 0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(200L);
        anim.start();

    }

    /**
     * filter
     */
    private void closeFilterView() {
        // Slides the strip 300 px down and swaps the overlay for the bottom bar only when the
        // animation ends, so the strip stays visible while it moves.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rlfilterRecycler, "translationY", 0f, 300f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(200L);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlfilter.setVisibility(GONE);
                rvBomlay.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();

    }

    private void initRecordBtnAnimation() {
        // A holder with a single value animates from the property's current value to that value,
        // so the raise moves the buttons from wherever they are to 55 dp above rest, and the
        // record button also shrinks to 75%.
        PropertyValuesHolder holdeX1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.75f);
        PropertyValuesHolder holdeY1 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.75f);
        PropertyValuesHolder holdetransT = PropertyValuesHolder.ofFloat("translationY", -DevUtil.dip2px(BooMojiApplication.getAppContext(), 55f));
        anim1 = ObjectAnimator.ofPropertyValuesHolder(rbRecorder, holdeX1, holdeY1, holdetransT);
        anim3 = ObjectAnimator.ofPropertyValuesHolder(btnLens, holdetransT);
        anim5 = ObjectAnimator.ofPropertyValuesHolder(btnfilter, holdetransT);
        anim1.setDuration(200);
        anim1.setInterpolator(new LinearInterpolator());

        anim3.setDuration(200);
        anim3.setInterpolator(new LinearInterpolator());

        anim5.setDuration(200);
        anim5.setInterpolator(new LinearInterpolator());


        PropertyValuesHolder holdeX2 = PropertyValuesHolder.ofFloat("scaleX", 0.75f, 1.0f);
        PropertyValuesHolder holdeY2 = PropertyValuesHolder.ofFloat("scaleY", 0.75f, 1.0f);
        // dip2px of 0 gives the rest position, so anim2, anim4 and anim6 return the buttons to
        // translation 0 and the record button to full size.
        PropertyValuesHolder holdetrans2T = PropertyValuesHolder.ofFloat("translationY", DevUtil.dip2px(BooMojiApplication.getAppContext(), 0f));
        anim2 = ObjectAnimator.ofPropertyValuesHolder(rbRecorder, holdeX2, holdeY2, holdetrans2T);
        anim4 = ObjectAnimator.ofPropertyValuesHolder(btnLens, holdetrans2T);
        anim6 = ObjectAnimator.ofPropertyValuesHolder(btnfilter, holdetrans2T);
        anim2.setDuration(200);
        anim2.setInterpolator(new LinearInterpolator());

        anim4.setDuration(200);
        anim4.setInterpolator(new LinearInterpolator());

        anim6.setDuration(200);
        anim6.setInterpolator(new LinearInterpolator());

    }


    public void initRbBtn() {
        // Returns the record button to its initial state.
        rbRecorder.setInit();
    }

    /**
     * Stores the front-camera flag and then calls setCamera, whose body is empty.
     */
    public void setFrontCamera() {
        mIsFrontCamera = true;
        setCamera();
    }


    public void setCamera() {
    }


    private OpenInviteDialog openInviteDialog;

    private FilterModel filterModel;

    /**
     * Keeps the filter in filterModel for updateFilter. Each tap on the invite action adds 1 to a
     * count saved under the filter's effect name and opens the SMS composer with request code
     * 1021.
     */
    private void openInviteFriend(FilterModel mFilterModel) {
        filterModel = mFilterModel;
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.show(mContext.getFragmentManager(), "OK");
        openInviteDialog.setActionCallBlack(new OpenInviteDialog.OpenInviteSms() {
            @Override
            public void openInvite(int position) {

                PreferenceManager.getInstance().setVideoInvite(mFilterModel.getEffect_name(), PreferenceManager.getInstance().getVideoInvite(mFilterModel.getEffect_name()) + 1);
                Intent sms = new Intent(Intent.ACTION_SENDTO);
                Uri uri = Uri.parse("smsto:");
                sms.setData(uri);
                sms.putExtra("sms_body", getResources().getString(R.string.s_tellfriend));
                sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivityForResult(sms, 1021);
            }
        });
    }

    /**
     * Filter taps are routed by locktype: "3" without a subscription opens the ad dialog, "1"
     * without a subscription opens the invite dialog, and any other value applies the filter
     * through setEffectName.
     */
    private void BottomFilterAdapterCallBack() {
        mBottomFilterAdapter.setOnItemClickListener(new BottomFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterModel mfilterModel, int position, View view) {
                LogUtil.d("AddEffectWithName", "AddEffectWithName:" + mfilterModel.getEffect_name());
                if (mfilterModel.getLocktype().equalsIgnoreCase("3") && !PreferenceManager.getInstance().getSubPurchase()) {
                    openFilterAds(mfilterModel);
                } else if (mfilterModel.getLocktype().equalsIgnoreCase("1") && !PreferenceManager.getInstance().getSubPurchase()) {
                    openInviteFriend(mfilterModel);
                } else {
                    filterModel = mfilterModel;
                    mIBottomLensFragmentListener.setEffectName(mfilterModel.getEffect_name());
                }
            }

            @Override
            public void onItemSubClick() {
                // The subscription page opens only when DevUtil.isFastClick() returns true.
                if (!DevUtil.isFastClick()) {
                } else {
                    PageJumpUtil.jumpSubActivity(mContext, "filter", "");
                }
            }
        });
    }

    /**
     * Unregisters the network receiver when one exists; onDestroyView does the same, so only one
     * of the two should run.
     */
    public void UnregisterReceiver() {
        if (netWorkStateReceiver != null) {
            mContext.unregisterReceiver(netWorkStateReceiver);
        }
    }

    /**
     * Two loaders: rewardedAd serves filter ads and rewardedAd1 serves lens ads; calling this
     * again replaces both.
     */
    public void createAndLoadRewardedAd() {
        rewardedAd = new RewardAdLoader(mContext);
        rewardedAd1 = new RewardAdLoader(mContext);
    }

    /**
     * The dialog is held in openAdsDialog so the ad callbacks and getDismissDialog can close it.
     */
    private void openFilterAds(FilterModel mFilterModel) {
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.show(mContext.getFragmentManager(), "OK");
        openAdsDialog.setActionCallBlack(new OpenAdsDialog.ActionCallBlack() {
            @Override
            public void openSub(int position) {
                if (!DevUtil.isFastClick()) {
                } else {
                    PageJumpUtil.jumpSubActivity(mContext, "filter", "");
                }
            }

            @Override
            public void openAds(int position) {
                openAdsDialog.setOpenAdsFail();
                RewardedAdCallback reloadAds = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        openAdsDialog.setDismiss();
                        openAdsDialog = null;
                        LogUtil.d("加载广告，====onRewardedAdOpened");
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        LogUtil.d("加载广告，====onRewardedAdClosed");
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Rewrites the saved filter list with locktype "0" for each entry whose
                        // effect name matches, ignoring case, then saves and redraws; a later tap
                        // then applies the filter, because "0" matches neither the ad nor the
                        // invite branch.
                        ArrayList<FilterModel> mFilterList = JSONUtils.fromJson(PreferenceManager.getInstance().getCameraFilter(), new TypeToken<ArrayList<FilterModel>>() {
                        });
                        for (int i = 0; i < mFilterList.size(); i++) {
                            if (mFilterList.get(i).getEffect_name().equalsIgnoreCase(mFilterModel.getEffect_name())) {
                                mFilterList.get(i).setLocktype("0");
                                LogUtil.d("加载滤镜，====onUserEarnedReward");
                            }
                        }
                        String jsonString1 = JSON.toJSONString(mFilterList);
                        PreferenceManager.getInstance().setCameraFilter(jsonString1);
                        mBottomFilterAdapter.setList(mFilterList);
                        mBottomFilterAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                    }
                };
                // Nothing loads when the subscription check in initView skipped creating the
                // loaders.
                if (rewardedAd != null) {
                    rewardedAd.loadRewardAds("ca-app-pub-0000000000000000/0000000000",reloadAds);
                }

            }
        });
    }

    /**
     * Needs filterModel to be set by an earlier filter tap. Once the invite count for that effect
     * reaches 2, the saved entry's locktype becomes "7". For example, a count of 1 leaves it
     * locked, and a second invite unlocks it.
     */
    public void updateFilter() {

        if (PreferenceManager.getInstance().getVideoInvite(filterModel.getEffect_name()) >= 2) {
            ArrayList<FilterModel> mFilterList = JSONUtils.fromJson(PreferenceManager.getInstance().getCameraFilter(), new TypeToken<ArrayList<FilterModel>>() {
            });
            for (int i = 0; i < mFilterList.size(); i++) {
                if (mFilterList.get(i).getEffect_name().equalsIgnoreCase(filterModel.getEffect_name())) {
                    mFilterList.get(i).setLocktype("7");
                    LogUtil.d("加载滤镜，====onUserEarnedReward");
                }
            }
            String jsonString1 = JSON.toJSONString(mFilterList);
            PreferenceManager.getInstance().setCameraFilter(jsonString1);
            mBottomFilterAdapter.setList(mFilterList);
            mBottomFilterAdapter.notifyDataSetChanged();
        }
    }
    public  void  updateLensInvite(){
        // Needs lensBean from openLensInvite. At 2 or more counted invites for its lenid it
        // updates the database, marks the lens isunlock 2 and reloads every group, which also
        // resets the tab to 0.
        if (PreferenceManager.getInstance().getVideoInvite(lensBean.lenid) >= 2) {
            BooDataBase.getDBInstence(mContext).updatelensunLockInvite(lensBean.lenid);
            lensBean.isunlock=2;
            RefreshData();
        }
    }

    /**
     * Shown for a lens with islock 3 that is still locked (isunlock 0) when there is no
     * subscription; a reward unlocks that lens in the database and in memory.
     */
    private void openAds(lens mLens, int position) {
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.show(mContext.getFragmentManager(), "OK");
        openAdsDialog.setActionCallBlack(new OpenAdsDialog.ActionCallBlack() {
            @Override
            public void openSub(int position) {
                if (!DevUtil.isFastClick()) {
                } else {
                    PageJumpUtil.jumpSubActivity(mContext, "filter", "");
                }
            }

            @Override
            public void openAds(int position) {
                openAdsDialog.setOpenAdsFail();
                RewardedAdCallback reloadAds = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        openAdsDialog.setDismiss();
                        openAdsDialog = null;
                        LogUtil.d("加载广告，====onRewardedAdOpened");
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        LogUtil.d("加载广告，====onRewardedAdClosed");
                        // Rebuilds both ad loaders once the ad closes, so the next request uses a
                        // fresh loader.
                        createAndLoadRewardedAd();
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        LogUtil.d("加载广告，====onUserEarnedReward");
                        // Sets isunlock to 1 so the gate in the menu click handler lets the next
                        // tap through, updates the item in the adapter, then reloads all groups
                        // from the database.
                        BooDataBase.getDBInstence(mContext).updatelensunLockType(mLens.lenid);
                        mLens.isunlock=1;
                        mBottomMenuAdapter.setListLens(mLens,position);
                        RefreshData();
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                    }
                };
                if (rewardedAd1 != null) {
                    rewardedAd1.loadRewardAds("ca-app-pub-0000000000000000/0000000000",reloadAds);
                }
            }
        });
    }
}
