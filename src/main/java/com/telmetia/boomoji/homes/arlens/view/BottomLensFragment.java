/*
 * Runs the bottom bar of the AR camera: a record button, a toggle that slides a panel up, a tab
 * row of lens groups and a menu row of lenses. Lens groups load from BooDataBase on an io thread
 * into mGroupLensdata, which the adapters and click handlers index by selindex (tab) and position
 * (lens). Tapping a lens that is not on disk queues it in arrdownloadclass. Only the head of that
 * queue downloads, and loveMessageHandler pops it on the main thread, updates flags and the row,
 * then starts the next. Choices, taps and record events reach the host through the single
 * IBottomLensFragmentListener, and onDestroyView undoes the receiver registration and view binding
 * done at construction.
 */
package com.telmetia.boomoji.homes.arlens.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.appUpdataControllers.InterfaceManagement;
import com.telmetia.boomoji.discover.arcamera.arlens.videoview.NewRecordButton;
import com.telmetia.boomoji.homes.arlens.controller.BottomLensMenuAdapter;
import com.telmetia.boomoji.homes.arlens.controller.BottomLensTabAdapter;
import com.telmetia.boomoji.homes.arlens.controller.DownloadGame;
import com.telmetia.boomoji.homes.arlens.controller.FileManage;
import com.telmetia.boomoji.homes.arlens.controller.LensLoadingControl;
import com.telmetia.boomoji.homes.arlens.controller.UtilCameraClass;
import com.telmetia.boomoji.homes.arlens.dbmanager.BooDataBase;
import com.telmetia.boomoji.homes.arlens.dbmanager.grouplensdata;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;
import com.telmetia.boomoji.homes.arlens.server.LensService;
import com.telmetia.boomoji.homes.arlens.server.NetworkConnectChangedReceiver;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that inflates its own layout; it listens to rbRecorder itself so it can forward
 * record-button events to the host listener.
 */
public class BottomLensFragment extends FrameLayout implements NewRecordButton.OnLongClickListener, NewRecordButton.OnClickListener {
    private static final String TAG = "BottomLensFragment";
    private Activity mContext = null;
    /**
     * Compared case-insensitively with "doubleframe" in several places, so it must be non-null
     * before loadView runs; it picks the double or single group set, the filtering in RefreshData
     * and the animation distances.
     */
    private String lensType = null;
    /**
     * Lens res_ids listed first in the doubleframe menu when friendType is 0; the four-argument
     * constructor replaces this empty default.
     */
    private List<String> lensList = new ArrayList<>();
    /**
     * Only read in doubleframe mode: 0 puts lensList matches before the default set, 1 shows the
     * default set, 2 puts extra_info "3" lenses before it; other values leave only the first
     * entry.
     */
    private int friendType = 1;
    @BindView(R.id.btn_ar_cancel)
    ImageButton btnArCancel;
    @BindView(R.id.btn_lens)
    ImageButton btnLens;
    @BindView(R.id.rv_bomlay)
    RelativeLayout rvBomlay;
    @BindView(R.id.bottom_rcy)
    RelativeLayout bottomRcy;
    @BindView(R.id.rv_lay)
    RelativeLayout rvLay;
    @BindView(R.id.rb_recorder)
    NewRecordButton rbRecorder;
    @BindView(R.id.rv_tab)
    MyRecyclerView rvTab;
    @BindView(R.id.rv_menulay)
    RelativeLayout rvMenulay;
    @BindView(R.id.rv_menu)
    MyRecyclerView rvMenu;
    Unbinder unbinder;
    /**
     * Index of the current tab in mGroupLensdata; getMenuView only finds rows for this tab.
     */
    private int selindex = 0;
    /**
     * Index of the chosen lens in the current tab's arraylens; 0 is the leading "no lens" entry,
     * and startView and the tab listener read it to decide highlighting.
     */
    private int selposition = 0;
    private int selpositionpre = 0;

    private boolean isUnitystate = false;
    private boolean isLoadingUnity = false;
    private boolean closeMusic = false;
    private boolean isMusicClick = false;
    /**
     * lenid of the lens last applied, or "" when none; onItemClick compares against it so a second
     * tap on the same lens turns it off.
     */
    private String selLensid = "";
    /**
     * Same instance as mMenuLayoutManager; findViewByPosition returns null for rows that are not
     * laid out, so every lookup through it is null-checked.
     */
    private RecyclerView.LayoutManager layoutManager;
    private LinearLayoutManager mTabLayoutManager;
    private LinearLayoutManager mMenuLayoutManager;
    private BottomLensMenuAdapter mBottomMenuAdapter;
    private BottomLensTabAdapter mBottomTabAdapter;
    private LensService mLensService;
    private Gson gson;
    /**
     * Replaced wholesale by RefreshData, then mutated in place by the sel*, update* and cancel*
     * helpers, which walk every group.
     */
    private ArrayList<grouplensdata> mGroupLensdata = new ArrayList<>();
    /**
     * In doubleframe mode this is the same list object as group 0's arraylens, so the filtering in
     * RefreshData rewrites that group in place.
     */
    private ArrayList<lens> mLnes = new ArrayList<>();

    // what: 0 = download succeeded, 1 = download failed, 2 = apply selected lens, 3 = release selection lock
    private Handler loveMessageHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread, so download callbacks from DownloadGame touch views and the
        // queue only here.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // obj carries the effectname reported by DownloadGame on success.
                    String lensname = (String) msg.obj;
                    View menuView = null;
                    if (arrdownloadclass != null) {
                        if (arrdownloadclass.size() > 0) {
                            // A result whose name does not contain the head's lensname is dropped:
                            // the queue stays as it is and no next download starts.
                            if(!lensname.contains(arrdownloadclass.get(0).lensname))return;
                            Log.e("loveMessageHandler", "loveMessageHandler " + "scuess:" + lensname);
                            // Looked up before the head is removed; it is null when the lens's tab
                            // is not selindex or its row is off screen.
                            menuView = getMenuView(mGroupLensdata.get(arrdownloadclass.get(0).tabpostion).arraylens.get(arrdownloadclass.get(0).postion).lenid, selindex);
                            BooDataBase.getDBInstence(mContext).updatelensdown(arrdownloadclass.get(0).lensid);
                            // Marks every copy of the lens isdownload 1 and clears isload, so a
                            // later tap takes the "already downloaded" branch of onItemClick.
                            updateData(true, arrdownloadclass.get(0).lensid);
                            arrdownloadclass.remove(0);
                        }
                    }
                    // With no visible row the whole menu is rebound from the flags set above
                    // instead of patching a single view.
                    if (menuView == null) {
                        if (mBottomMenuAdapter != null)
                            mBottomMenuAdapter.notifyDataSetChanged();
                        if (arrdownloadclass != null) {
                            if (arrdownloadclass.size() > 0) {
                                // Starting the new head here is what drains the queue, because
                                // addLoad only starts a download when the queue was empty.
                                download(arrdownloadclass.get(0).view, arrdownloadclass.get(0).postion, arrdownloadclass.get(0).tabpostion);
                            }
                        }
                    } else {
                        // Undoes what downloadLens did to the row: re-enables it, hides the
                        // spinner and returns the icon to full opacity.
                        menuView.setEnabled(true);
                        menuView.findViewById(R.id.sdv_loading).setVisibility(View.GONE);
                        menuView.findViewById(R.id.sdv_menu).setAlpha(1f);
                        menuView.findViewById(R.id.sdv_error).setVisibility(View.GONE);
                        menuView.findViewById(R.id.sdv_download).setVisibility(View.GONE);
                        if (arrdownloadclass != null) {
                            if (arrdownloadclass.size() > 0) {
                                download(arrdownloadclass.get(0).view, arrdownloadclass.get(0).postion, arrdownloadclass.get(0).tabpostion);
                            }
                        }
                    }
                    break;
                case 1:
                    // Starts as the view passed to fail(), but is replaced by the head's current
                    // row whenever the queue is non-empty.
                    View menuView1 = (View) msg.obj;
                    if (arrdownloadclass != null) {
                        if (arrdownloadclass.size() > 0) {
                            menuView1 = getMenuView(mGroupLensdata.get(arrdownloadclass.get(0).tabpostion).arraylens.get(arrdownloadclass.get(0).postion).lenid, selindex);
                            BooDataBase.getDBInstence(mContext).updatelensdownerror(arrdownloadclass.get(0).lensid);
                            // isdownload 2 makes the next tap delete the leftover zip and download
                            // again.
                            updateData(false, arrdownloadclass.get(0).lensid);
                            arrdownloadclass.remove(0);
                        }
                    }
                    if (menuView1 == null) {
                        if (mBottomMenuAdapter != null)
                            mBottomMenuAdapter.notifyDataSetChanged();
                        if (arrdownloadclass != null) {
                            if (arrdownloadclass.size() > 0) {
                                download(arrdownloadclass.get(0).view, arrdownloadclass.get(0).postion, arrdownloadclass.get(0).tabpostion);
                            }
                        }
                    } else {
                        // Shows the error badge in place of the spinner; the queue still moves on
                        // to its next entry.
                        menuView1.findViewById(R.id.sdv_error).setVisibility(View.VISIBLE);
                        menuView1.findViewById(R.id.sdv_download).setVisibility(View.GONE);
                        menuView1.findViewById(R.id.sdv_loading).setVisibility(View.GONE);
                        menuView1.findViewById(R.id.sdv_menu).setAlpha(1f);
                        if (arrdownloadclass != null) {
                            if (arrdownloadclass.size() > 0) {
                                download(arrdownloadclass.get(0).view, arrdownloadclass.get(0).postion, arrdownloadclass.get(0).tabpostion);
                            }
                        }

                        if (mBottomMenuAdapter != null)
                            mBottomMenuAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (mIBottomLensFragmentListener != null) {
                        // Hands the host the effectname, lens and group icon at
                        // selindex/selposition, so both must be valid indexes when this message
                        // arrives.
                        mIBottomLensFragmentListener.onClick(mGroupLensdata.get(selindex).arraylens.get(selposition).effectname, mGroupLensdata.get(selindex).arraylens.get(selposition),mGroupLensdata.get(selindex).group.localicon);
                    }
                    if (mBottomMenuAdapter != null)
                        mBottomMenuAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // Posted with a delay (200 ms from onItemClick, 500 ms from cancelLens and
                    // cancelLensdata), so mIsSelButton is cleared again after the direct reset.
                    UtilCameraClass.mIsSelButton = false;
                break;
            }

        }
    };
    private View mView = null;
    /**
     * Selection marker of the highlighted menu row; the old one is hidden before a new one is
     * stored, so at most one shows.
     */
    ImageView sdvsel = null;
    private boolean ismove = false;
    /**
     * True while the panel is raised; onViewClicked uses it to choose between startView and
     * CloseView.
     */
    boolean isShow;
    private Animator recorderShrinkAnim;
    private Animator recorderRestoreAnim;
    private Animator lensButtonUpAnim;
    private Animator lensButtonDownAnim;
    /**
     * FIFO of pending downloads; index 0 is the one in flight, and the handler removes it when its
     * result arrives.
     */
    private ArrayList<downloadclass> arrdownloadclass = new ArrayList<>();
    private IBottomLensFragmentListener mIBottomLensFragmentListener = null;
    private NetworkConnectChangedReceiver netWorkStateReceiver;

    /**
     * onClick gets the unpacked effect folder path, the lens and the group's localicon; empty
     * strings with a null lens mean "no lens". closeViewPageMove forwards touch state from both
     * rows.
     */
    public interface IBottomLensFragmentListener {
        void onClick(String unityPath,lens lens,String groupname);

        void back();

        void recordBtnLongClickStart();

        void recordBtnLongClickFinish();

        void recordBtnClick();

        void recordBtnMinClick();

        void musicController();

        void closeViewPageMove(Boolean isTouch);

    }

    /**
     * Needs at least one loaded group, since it indexes mGroupLensdata by selindex.
     */
    public String getGroupName() {
        return mGroupLensdata.get(selindex).group.localicon;
    }

    /**
     * Builds everything at once through loadView, so lensType must already be known and non-null.
     */
    public BottomLensFragment(@NonNull Activity context, String lensType, int friendType) {
        super(context);
        mContext = context;
        this.lensType = lensType;
        this.friendType = friendType;
        loadView();
    }

    /**
     * Same as the other constructor, but also takes the lens ids that friendType 0 lists first.
     */
    public BottomLensFragment(@NonNull Activity context, String lensType, int friendType, List<String> lensList) {
        super(context);
        mContext = context;
        this.lensType = lensType;
        this.friendType = friendType;
        this.lensList = lensList;
        loadView();
    }

    /**
     * Order matters: binding comes before initView and the animations that use bound views, and
     * initView creates the adapters that RefreshData's onNext fills.
     */
    private void loadView() {

        mView = View.inflate(mContext, R.layout.fragment_bottom_lens, null);
        unbinder = ButterKnife.bind(this, mView);
        addView(mView);
        initView();
        initRecordBtnAnimation();
        RefreshData();
        NetWorkState();
        rvMenu.setEnabled(false);
        rvTab.setEnabled(false);
    }

    /**
     * Creates the receiver once and registers it on the Activity for CONNECTIVITY_ACTION. On
     * reconnect both rows are rebound so error and download badges redraw; onDestroyView
     * unregisters it.
     */
    private void NetWorkState() {
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetworkConnectChangedReceiver();
        }
        netWorkStateReceiver.addListener(new NetworkConnectChangedReceiver.NetworkConnectChangedListener() {
            @Override
            public void netWorkConnected() {
                if (mBottomTabAdapter != null) {
                    mBottomTabAdapter.notifyDataSetChanged();
                }
                if (mBottomMenuAdapter != null) {
                    mBottomMenuAdapter.notifyDataSetChanged();
                }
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

    /**
     * Resets the indexes, then reads groups on Schedulers.io and delivers them on the main thread;
     * rows tapped before delivery still index the old list.
     */
    public void RefreshData() {
        selposition = 0;
        selpositionpre = 0;
        selindex = 0;
        Observable.create(new ObservableOnSubscribe<ArrayList<grouplensdata>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<grouplensdata>> e) throws Exception {
                // Picks the double or single group set from lensType.
                if (lensType.equalsIgnoreCase("doubleframe")) {
                    mGroupLensdata =BooDataBase.getDBInstence(mContext).getDoubleGroupLens();
                }else{
                    mGroupLensdata =BooDataBase.getDBInstence(mContext).getSingleGroupLens();
                }
                LogUtil.e("BottomLensFragment",""+mGroupLensdata.size());
                if (mGroupLensdata != null) {
                    int coll = mGroupLensdata.size();
                }
                // Runs on the io thread before emission, marking the first lens of every group
                // issel 0 and all others -1.
                selCancelData();
                e.onNext(mGroupLensdata);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ArrayList<grouplensdata>>() {
            @Override
            public void onNext(ArrayList<grouplensdata> value) {
                // An empty or null result only logs, leaving both adapters as they were.
                if (value != null && value.size() != 0) {
                    // Single mode shows every group as a tab and the first group's lenses in the
                    // menu; selindex is 0 here after the reset above.
                    if (!lensType.equalsIgnoreCase("doubleframe")) {
                        mBottomTabAdapter.setselindex(selindex);
                        mBottomTabAdapter.setList(value);
                        mBottomMenuAdapter.setList(value.get(0).arraylens);
                    } else {
                        // Doubleframe mode shows only group 0, with no tab list. Its first lens is
                        // taken out and put back at index 0 after filtering, so the "no lens"
                        // entry stays first. If the group is empty, a new lens object takes that
                        // slot.
                        mLnes = value.get(0).arraylens;
                        lens item=new lens();
                        if(mLnes.size()>0) {
                            item = mLnes.get(0);
                            mLnes.remove(0);
                        }
                        List<lens> list = new ArrayList<>();
                        // With lensList ids ["b"], lenses [none, a(extra "0"), b(extra "3")]
                        // become [none, b, a]: matches come first in lensList order, then
                        // extra_info "", "0" or "2"; a null extra_info is left out.
                        if(friendType==0){
                            if(lensList.size()>0){
                                for (int i = 0; i < lensList.size(); i++) {
                                    String lensId=lensList.get(i);
                                    LogUtil.e("BottomLensFragmentlensId:",lensId);
                                    for (int j = 0; j < mLnes.size(); j++) {
                                        if(lensId.equalsIgnoreCase(mLnes.get(j).res_id)){
                                            list.add(mLnes.get(j));
                                        }
                                    }
                                }
                            }
                            for (int i = 0; i < mLnes.size(); i++) {
                                if(mLnes.get(i).extra_info!=null&&("".equalsIgnoreCase(mLnes.get(i).extra_info)||mLnes.get(i).extra_info.equals("0")||mLnes.get(i).extra_info.equals("2"))){
                                    list.add(mLnes.get(i));
                                }
                            }
                        }else if(friendType==1){
                            for (int i = 0; i < mLnes.size(); i++) {
                                if(mLnes.get(i).extra_info!=null&&("".equalsIgnoreCase(mLnes.get(i).extra_info)||mLnes.get(i).extra_info.equals("0")||mLnes.get(i).extra_info.equals("2"))){
                                    list.add(mLnes.get(i));
                                }
                            }
                        }else if(friendType==2){
                            // For friendType 2, lenses [none, a("0"), b("3"), c(null)] become
                            // [none, b, a]: extra_info "3" first, then the default set.
                            for (int i = 0; i < mLnes.size(); i++) {
                                if(mLnes.get(i).extra_info!=null&&mLnes.get(i).extra_info.equals("3")){
                                    list.add(mLnes.get(i));
                                }
                            }
                            for (int i = 0; i < mLnes.size(); i++) {
                                if(mLnes.get(i).extra_info!=null&&("".equalsIgnoreCase(mLnes.get(i).extra_info)||mLnes.get(i).extra_info.equals("0")||mLnes.get(i).extra_info.equals("2"))){
                                    list.add(mLnes.get(i));
                                }
                            }
                        }
                        list.add(0,item);
                        // Clearing and refilling the list in place keeps
                        // mGroupLensdata.get(0).arraylens aligned with the menu positions that
                        // onItemClick indexes.
                        mLnes.clear();
                        mLnes.addAll(list);
                        mBottomMenuAdapter.setList(mLnes);
                    }
                } else {
                    LogUtil.e("BottomLensFragment", "lensDataBase is null");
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
     * Rebinds the menu from the current flags without reading the database.
     */
    public void RefreshDatanew() {
        mBottomMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Sets issel -1 for every lens, so no row (not even the first) is marked. The positions are
     * reset, and the delayed message clears mIsSelButton again after 500 ms.
     */
    public void cancelLens() {
        loveMessageHandler.sendEmptyMessageDelayed(3, 500);
        if (sdvsel != null)
            sdvsel.setVisibility(View.INVISIBLE);
        cancelselData();
        mBottomMenuAdapter.notifyDataSetChanged();
        selpositionpre=0;
        selposition = 0;
        UtilCameraClass.mIsSelButton = false;
    }

    /**
     * Same steps as cancelLens.
     */
    public void cancelLensdata() {
        loveMessageHandler.sendEmptyMessageDelayed(3, 500);
        if (sdvsel != null)
            sdvsel.setVisibility(View.INVISIBLE);
        cancelselData();
        mBottomMenuAdapter.notifyDataSetChanged();
        selpositionpre=0;
        selposition = 0;
        UtilCameraClass.mIsSelButton = false;
    }
    /**
     * Only moves the tab index back to 0; neither adapter is rebound here.
     */
    public void cancelLenstab() {
        selindex=0;
    }
    private void initView() {
        mMenuLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvMenu.setLayoutManager(mMenuLayoutManager);
        mBottomMenuAdapter = new BottomLensMenuAdapter();
        rvMenu.setAdapter(mBottomMenuAdapter);
        // Kept so getMenuView and the click handlers can find laid-out rows by adapter position.
        layoutManager = rvMenu.getLayoutManager();
        mTabLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvTab.setLayoutManager(mTabLayoutManager);
        mBottomTabAdapter = new BottomLensTabAdapter();
        rvTab.setAdapter(mBottomTabAdapter);
        rbRecorder.setOnClickListener(this);
        rbRecorder.setOnLongClickListener(this);
        // Both rows forward their touch state so the host can stop its pager from moving during a
        // horizontal scroll.
        rvMenu.addBackChangeListener(new MyRecyclerView.IMyRecyclerViewListener() {
            @Override
            public void ontouch(boolean isTouch) {
                if (mIBottomLensFragmentListener != null) {
                    mIBottomLensFragmentListener.closeViewPageMove(isTouch);
                }
            }
        });
        rvTab.addBackChangeListener(new MyRecyclerView.IMyRecyclerViewListener() {
            @Override
            public void ontouch(boolean isTouch) {
                if (mIBottomLensFragmentListener != null) {
                    mIBottomLensFragmentListener.closeViewPageMove(isTouch);
                }
            }
        });
        mBottomMenuAdapter.setOnItemClickListener(new BottomLensMenuAdapter.OnItemClickListener() {
            @Override
            public void selView(ImageView selectedView) {
                sdvsel = selectedView;
                sdvsel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClick(final lens len, final int postion, final View view) {
                LogUtil.e("setOnItemClickListener", "setOnItemClickListener");
                // Locked lenses (islock 1) ignore taps entirely.
                if(mGroupLensdata.get(selindex).arraylens.get(postion).islock==1)return;
                int tbpostion = selindex;
                // Position 0 is the "no lens" entry. It hides the old marker and the old row's
                // spinner, re-marks each group's first lens, and tells the host with empty
                // arguments. That call has no null check, so the listener must be set first.
                if (postion == 0) {
                    setButtonEnable();
                    if (sdvsel != null) {
                        sdvsel.setVisibility(View.INVISIBLE);
                    }
                    View view1 = getMenuView(selLensid, selindex);
                    if (view1 != null) {
                        view1.findViewById(R.id.sdv_loading).setVisibility(View.INVISIBLE);
                    }
                    sdvsel = view.findViewById(R.id.sdv_sel);
                    sdvsel.setVisibility(View.VISIBLE);
                    selCancelData();
                    mIBottomLensFragmentListener.onClick("",null,"");
                    selposition = 0;
                    selpositionpre = 0;
                    selLensid = "";
                    UtilCameraClass.mIsSelButton = false;
                    UtilCameraClass.isLoadLens = false;
                    return;
                }

                // isdownload 0 means never fetched and 2 means the last attempt failed. A failed
                // one first deletes its zip, so with base path "/a/b/" and effectname "fire" the
                // file "/a/b/fire.zip" is removed before downloading again.
                if (len.isdownload == 0||len.isdownload == 2) {
                    LogUtil.e("setOnItemClickListener", "setOnItemClickListener 10");
                    if(len.isdownload == 2){
                        String unitypath = FileManage.getInstance(mContext).getSourceBasePath();
                        String localgame = FileManage.getInstance(mContext).getSourceBasePath();
                        localgame = unitypath.substring(0, unitypath.length() - 1) + "/" + mGroupLensdata.get(selindex).arraylens.get(postion).effectname + ".zip";
                        File file=new File(localgame);
                        if(file.exists()){
                            file.delete();
                        }
                    }
                    setButtonEnable();
                    loveMessageHandler.sendEmptyMessageDelayed(3,200);
                    downloadLens(view, postion, tbpostion);

                } else {
                    // A downloaded lens needs its unpacked folder, such as "/a/b/fire" for the
                    // example above. If the folder is gone, the zip is deleted and the lens is
                    // fetched again.
                    if (mGroupLensdata.get(selindex).arraylens.get(postion).isdownload == 1) {
                        String unitypath = FileManage.getInstance(mContext).getSourceBasePath();
                        String localgameZip = FileManage.getInstance(mContext).getSourceBasePath();
                        localgameZip = unitypath.substring(0, unitypath.length() - 1) + "/" + mGroupLensdata.get(selindex).arraylens.get(postion).effectname + ".zip";
                        unitypath = unitypath.substring(0, unitypath.length() - 1) + "/" + mGroupLensdata.get(selindex).arraylens.get(postion).effectname;
                        File file = new File(unitypath);
                        if (!file.exists()) {
                            file = new File(localgameZip);
                            if (file.exists()) {
                                file.delete();
                            }
                            downloadLens(view, postion, tbpostion);
                        } else {
                            LogUtil.e("setOnItemClickListener", "setOnItemClickListener 1");
                            selposition = postion;
                            // A different lens becomes selected. LoadLensSucess still sees the old
                            // selLensid and hides that row's spinner, then selData marks the new
                            // lens issel 0, sets selLensid, and the host gets the folder path.
                            if (!selLensid.equals(mGroupLensdata.get(selindex).arraylens.get(postion).lenid)) {
                                LogUtil.e("setOnItemClickListener", "setOnItemClickListener 2");
                                setButtonEnable();
                                if (sdvsel != null) {
                                    sdvsel.setVisibility(View.INVISIBLE);
                                }
                                LogUtil.e("setOnItemClickListener", "setOnItemClickListener 3");
                                sdvsel = view.findViewById(R.id.sdv_sel);
                                sdvsel.setVisibility(View.VISIBLE);
                                LoadLensSucess();
                                selData(mGroupLensdata.get(selindex).arraylens.get(postion).lenid);
                                selpositionpre = selposition;
                                if (mIBottomLensFragmentListener != null) {
                                    mIBottomLensFragmentListener.onClick(unitypath, mGroupLensdata.get(selindex).arraylens.get(postion),mGroupLensdata.get(selindex).group.localicon);
                                }
                                LogUtil.e("setOnItemClickListener", "setOnItemClickListener 4");
                            } else {
                                // The same lens tapped again turns it off. It clears selLensid and
                                // the flags, tells the host with empty arguments, and moves the
                                // marker to row 0 when that row is laid out.
                                LogUtil.e("setOnItemClickListener", "setOnItemClickListener 1 postion:" + selposition);
                                if (sdvsel != null) {
                                    sdvsel.setVisibility(View.INVISIBLE);
                                }
                                LoadLensSucess();
                                selCancelData();
                                mIBottomLensFragmentListener.onClick("",null,"");
                                selpositionpre = 0;
                                selposition = 0;
                                UtilCameraClass.mIsSelButton = false;
                                selLensid = "";
                                UtilCameraClass.isLoadLens = false;
                                View viewFame = layoutManager.findViewByPosition(0);
                                if (viewFame != null) {
                                    sdvsel = viewFame.findViewById(R.id.sdv_sel);
                                    sdvsel.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        });
        mBottomTabAdapter.setOnItemClickListener(new BottomLensTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(grouplensdata len, int postion) {
                selindex = postion;
                boolean ishaveSel=false;
                for (int i = 0; i < mGroupLensdata.get(selindex).arraylens.size(); i++) {
                    if(mGroupLensdata.get(selindex).arraylens.get(i).issel>-1){
                        ishaveSel=true;
                        rvMenu.scrollToPosition(i);
                        selposition=i;
                        selpositionpre=i;
                        break;
                    }
                }
                if(!ishaveSel){
                    sdvsel=null;
                    rvMenu.scrollToPosition(0);
                    mBottomMenuAdapter.setInitView();
                    if(selposition==0){
                        len.arraylens.get(0).issel=1;
                    }
                }
                mBottomMenuAdapter.setList(len.arraylens);
            }
        });
    }

    /**
     * isload stays true while a lens is queued or downloading, so repeated taps on it do nothing.
     * Offline, the lens is marked failed in memory and the row shows the error badge without
     * queueing. Online, it is queued, dimmed to 0.4 with a spinner, flagged isload, and the
     * database call runs before any result arrives.
     */
    private void downloadLens(View view, int postion, int tbpostion) {
        if (!mGroupLensdata.get(tbpostion).arraylens.get(postion).isload) {
            InterfaceManagement mInterfaceManagement = new InterfaceManagement();
            view.findViewById(R.id.sdv_new).setVisibility(View.GONE);
            if (!mInterfaceManagement.isNetworkConnected(mContext)) {
                ToastUtil.showNoNetworkToast(mContext, mContext.getResources().getString(R.string.s_common_network_disconnected));
                updateData(false, mGroupLensdata.get(tbpostion).arraylens.get(postion).lenid);
                view.findViewById(R.id.sdv_error).setVisibility(View.VISIBLE);
                view.findViewById(R.id.sdv_download).setVisibility(View.GONE);
                view.findViewById(R.id.sdv_loading).setVisibility(View.GONE);
                view.findViewById(R.id.sdv_menu).setAlpha(1f);
                return;
            }
            addLoad(view, postion, tbpostion);
            view.findViewById(R.id.sdv_error).setVisibility(View.GONE);
            view.findViewById(R.id.sdv_download).setVisibility(View.GONE);
            view.findViewById(R.id.sdv_menu).setAlpha(0.4f);
            view.findViewById(R.id.sdv_loading).setVisibility(View.VISIBLE);
            updateDataload(mGroupLensdata.get(tbpostion).arraylens.get(postion).lenid);
            BooDataBase.getDBInstence(mContext).updatelensdownerror(mGroupLensdata.get(tbpostion).arraylens.get(postion).lenid);

        }
    }

    /**
     * The download starts only if the queue was empty before this entry is added. Tapping A then B
     * starts A with queue [A, B]; A's result removes it and starts B.
     */
    private void addLoad(View view, int postion, int tbpostion) {
        downloadclass mdownloadclass = new downloadclass();
        mdownloadclass.postion = postion;
        mdownloadclass.view = view;
        mdownloadclass.tabpostion = tbpostion;
        mdownloadclass.lensid = mGroupLensdata.get(tbpostion).arraylens.get(postion).lenid;
        mdownloadclass.lensname = mGroupLensdata.get(tbpostion).arraylens.get(postion).effectname;
        if (arrdownloadclass.size() == 0) {
            download(mdownloadclass.view, mdownloadclass.postion, mdownloadclass.tabpostion);
        }
        arrdownloadclass.add(mdownloadclass);
    }

    @OnClick({R.id.btn_ar_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ar_cancel:
                if (mIBottomLensFragmentListener != null) {
                    mIBottomLensFragmentListener.back();
                }
                break;
            default:

                break;
        }
    }

    /**
     * Queue entry: tabpostion and postion index mGroupLensdata, lensname is matched against the
     * success name, and view is the row seen at tap time.
     */
    class downloadclass {
        public int postion;
        public int tabpostion;
        public View view;
        public String lensid = "";
        public String lensname = "";
    }

    public void setButtonEnable() {
    }

    /**
     * A new DownloadGame serves each item. Its success and failure callbacks only post messages,
     * so list and view changes always happen in loveMessageHandler; progress reports are ignored.
     */
    private void download(final View itemView, final int slide_index, final int tbpostion) {
        DownloadGame mDownloadGame = new DownloadGame(mContext);
        mDownloadGame.addChangeListener(new DownloadGame.IDownloadGameChangedListener() {
            @Override
            public void scuess(View view, int position, String name) {
                LogUtil.e("setOnItemClickListener", "setOnItemClickListener" + "nnd scuess name :" + name);
                Message message = new Message();
                message.obj = name;
                message.arg1 = position;
                message.what = 0;
                loveMessageHandler.sendMessage(message);
            }

            @Override
            public void fail(View view, int position) {
                LogUtil.e("setOnItemClickListener", "setOnItemClickListener" + "nnd false name :" + "false");
                Message message = new Message();
                message.obj = view;
                message.arg1 = position;
                message.what = 1;
                loveMessageHandler.sendMessage(message);
            }

            @Override
            public void process(View view, int position, int percent, String name) {

            }
        });
        String effectname = mGroupLensdata.get(tbpostion).arraylens.get(slide_index).effectname;
        String data = mGroupLensdata.get(tbpostion).arraylens.get(slide_index).data;
        LogUtil.e("setOnItemClickListener", "setOnItemClickListener" + "nnd false name :" + effectname);
        mDownloadGame.getZipPage(slide_index, itemView, data, effectname);
    }

    /**
     * Every lens in every group with a matching lenid is updated. Success sets isdownload 1 and
     * failure 2; both clear isnew and isload.
     */
    private void updateData(boolean issuccess, String id) {
        for (int i = 0; i < mGroupLensdata.size(); i++) {
            int laycoll = mGroupLensdata.get(i).arraylens.size();
            for (int j = 0; j < laycoll; j++) {
                if (mGroupLensdata.get(i).arraylens.get(j).lenid.equals(id)) {
                    if (issuccess) {
                        mGroupLensdata.get(i).arraylens.get(j).isdownload = 1;
                        mGroupLensdata.get(i).arraylens.get(j).isnew = 0;
                        mGroupLensdata.get(i).arraylens.get(j).isload = false;
                    } else {
                        mGroupLensdata.get(i).arraylens.get(j).isdownload = 2;
                        mGroupLensdata.get(i).arraylens.get(j).isnew = 0;
                        mGroupLensdata.get(i).arraylens.get(j).isload = false;
                    }
                }
            }
        }
    }

    /**
     * Marks the matching lens issel 0 and every other lens in all groups -1, so at most one id is
     * selected across tabs; selLensid is set only if a match exists.
     */
    private void selData(String id) {
        for (int i = 0; i < mGroupLensdata.size(); i++) {
            int laycoll = mGroupLensdata.get(i).arraylens.size();
            for (int j = 0; j < laycoll; j++) {
                if (mGroupLensdata.get(i).arraylens.get(j).lenid.equals(id)) {
                    mGroupLensdata.get(i).arraylens.get(j).issel = 0;
                    selLensid = id;
                } else {
                    mGroupLensdata.get(i).arraylens.get(j).issel = -1;
                }
            }
        }
    }

    /**
     * Like selData but marks the match issel 1.
     */
    private void selloadlensscuess(String id) {
        for (int i = 0; i < mGroupLensdata.size(); i++) {
            int laycoll = mGroupLensdata.get(i).arraylens.size();
            for (int j = 0; j < laycoll; j++) {
                if (mGroupLensdata.get(i).arraylens.get(j).lenid.equals(id)) {
                    mGroupLensdata.get(i).arraylens.get(j).issel = 1;
                    selLensid = id;
                } else {
                    mGroupLensdata.get(i).arraylens.get(j).issel = -1;
                }
            }
        }
    }

    /**
     * Puts each group back to "no lens": its first entry gets issel 0 and the rest -1.
     */
    private void selCancelData() {
        for (int i = 0; i < mGroupLensdata.size(); i++) {
            int laycoll = mGroupLensdata.get(i).arraylens.size();
            for (int j = 0; j < laycoll; j++) {
                if (j == 0) {
                    mGroupLensdata.get(i).arraylens.get(j).issel = 0;
                } else {
                    mGroupLensdata.get(i).arraylens.get(j).issel = -1;
                }
            }
        }
    }

    /**
     * Clears every lens in every group to issel -1.
     */
    private void cancelselData() {
        for (int i = 0; i < mGroupLensdata.size(); i++) {
            int laycoll = mGroupLensdata.get(i).arraylens.size();
            for (int j = 0; j < laycoll; j++) {
                mGroupLensdata.get(i).arraylens.get(j).issel = -1;
            }
        }
    }

    /**
     * Flags the lens as in progress and no longer new; updateData clears isload when the result
     * comes.
     */
    private void updateDataload(String id) {
        for (int i = 0; i < mGroupLensdata.size(); i++) {
            int laycoll = mGroupLensdata.get(i).arraylens.size();
            for (int j = 0; j < laycoll; j++) {
                if (mGroupLensdata.get(i).arraylens.get(j).lenid.equals(id)) {
                    mGroupLensdata.get(i).arraylens.get(j).isload = true;
                    mGroupLensdata.get(i).arraylens.get(j).isnew = 0;
                }
            }
        }
    }

    @Override
    public void onLongClick() {

    }

    /**
     * Record-button callbacks are passed straight to the host when one is set; onNoMinRecord drops
     * currentTime.
     */
    @Override
    public void onRecorStartListener() {
        if (mIBottomLensFragmentListener != null) {
            mIBottomLensFragmentListener.recordBtnLongClickStart();
        }
    }

    @Override
    public void onNoMinRecord(int currentTime) {
        if (mIBottomLensFragmentListener != null) {
            mIBottomLensFragmentListener.recordBtnMinClick();
        }
    }

    @Override
    public void onRecordFinishedListener() {
        if (mIBottomLensFragmentListener != null) {
            mIBottomLensFragmentListener.recordBtnLongClickFinish();
        }
    }

    @Override
    public void onClick() {
        if (mIBottomLensFragmentListener != null) {
            mIBottomLensFragmentListener.recordBtnClick();
        }
    }

    /**
     * Shows the cancel, lens, tab and menu controls; the record button is not touched.
     */
    public void showCameraBtnView(){
        btnArCancel.setVisibility(VISIBLE);
        btnLens.setVisibility(VISIBLE);
        rvTab.setVisibility(VISIBLE);
        rvMenu.setVisibility(VISIBLE);

    }
    public void hideCameraBtnView(){
        btnArCancel.setVisibility(GONE);
        btnLens.setVisibility(GONE);
        rvTab.setVisibility(GONE);
        rvMenu.setVisibility(GONE);
    }



    /**
     * notifyDataSetChanged only schedules a rebind, so the issel 1 set on the current tab's first
     * lens after it is still picked up.
     */
    public void cancelSelLens() {
        cancelselData();
        if (mBottomMenuAdapter != null)
            mBottomMenuAdapter.notifyDataSetChanged();
        if (mGroupLensdata.size() > 0)
            mGroupLensdata.get(selindex).arraylens.get(0).issel = 1;
        selposition = 0;
        selpositionpre = 0;
    }

    /**
     * Forgets the applied lens so the next tap on it applies it instead of turning it off.
     */
    public void resume() {
        selLensid = "";
        UtilCameraClass.mIsSelButton = false;
    }

    /**
     * Stores one listener and replaces any earlier one.
     */
    public void addBackChangeListener(IBottomLensFragmentListener listener) {
        this.mIBottomLensFragmentListener = listener;
    }

    /**
     * Call once. A second call would unregister a receiver that is no longer registered, which
     * Context reports with an IllegalArgumentException.
     */
    public void onDestroyView() {
        mContext.unregisterReceiver(netWorkStateReceiver);
        unbinder.unbind();
    }

    /**
     * A row is returned only when tbpostion is the current tab, the id is in that tab and the row
     * is laid out. For example, an id at position 7 with rows 0–4 on screen gives null, and a
     * different tab returns null on the first loop pass.
     */
    private View getMenuView(String id, int tbpostion) {
        int selViewPostion = -1;
        for (int i = 0; i < mGroupLensdata.get(tbpostion).arraylens.size(); i++) {
            if (selindex == tbpostion) {
                if (id.equals(mGroupLensdata.get(tbpostion).arraylens.get(i).lenid)) {
                    selViewPostion = i;
                    break;
                }
            } else {
                return null;
            }
        }
        LogUtil.e("getMenuView", "getMenuView:" + id + " selViewPostion:" + selViewPostion);
        if (selindex == tbpostion) {
            if (selViewPostion != -1) {
                return layoutManager.findViewByPosition(selViewPostion);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Hides the spinner on the applied lens's row if visible, then marks that lens issel 1 and
     * every other lens -1.
     */
    public void LoadLensSucess() {
        View menuView = getMenuView(selLensid, selindex);
        if (menuView != null) {
            menuView.findViewById(R.id.sdv_loading).setVisibility(View.GONE);
        }
        selloadlensscuess(selLensid);
    }

    @OnClick(R.id.btn_lens)
    public void onViewClicked() {
        if (isShow) {
            CloseView();
        } else {
            startView();
        }
    }

    /**
     * Shrinks and raises the record button, raises btnLens and slides bottomRcy up over 250 ms (70
     * dp in doubleframe, otherwise its own height, which is 0 before layout). With no lens chosen,
     * row 0 gets the marker if laid out.
     */
    public void startView() {
        recorderShrinkAnim.start();
        lensButtonUpAnim.start();
        isShow = true;
        rvLay.setVisibility(VISIBLE);
        ObjectAnimator animator;
        if (lensType.equalsIgnoreCase("doubleframe")) {
            animator = ObjectAnimator.ofFloat(bottomRcy, "translationY", 0, -DevUtil.dip2px(BooMojiApplication.getAppContext(), 70));
        } else {
            animator = ObjectAnimator.ofFloat(bottomRcy, "translationY", 0, -bottomRcy.getHeight());
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250);
        animator.start();
        btnLens.setBackgroundResource(R.drawable.btn_camera_lens_hide_click);
        if(layoutManager!=null){
            if(selposition==0){
                View view=layoutManager.findViewByPosition(0);
                if(view!=null){
                    sdvsel=view.findViewById(R.id.sdv_sel);
                    sdvsel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Plays the restore animations and slides bottomRcy back to 0 over 200 ms, starting from the
     * same offset startView used; btnLens is null-checked since ButterKnife clears it on unbind.
     */
    public void CloseView() {
        recorderRestoreAnim.start();
        lensButtonDownAnim.start();
        isShow = false;
        ObjectAnimator animator;
        if (lensType.equalsIgnoreCase("doubleframe")) {
            animator = ObjectAnimator.ofFloat(bottomRcy, "translationY", -DevUtil.dip2px(BooMojiApplication.getAppContext(), 70), 0);
        } else {
            animator = ObjectAnimator.ofFloat(bottomRcy, "translationY", -bottomRcy.getHeight(), 0);
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.start();
        if(btnLens!=null)btnLens.setBackgroundResource(R.drawable.btn_camera_lens_click);
    }

    private void initRecordBtnAnimation() {
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.75f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.75f);
        PropertyValuesHolder pvh3;
        if (lensType.equalsIgnoreCase("doubleframe")) {
            // The record button shrinks to 0.75 and rises 15 dp (doubleframe) or 55 dp; lensButtonUpAnim
            // moves btnLens by the same holder so both stay aligned.
            pvh3 = PropertyValuesHolder.ofFloat("translationY", -DevUtil.dip2px(BooMojiApplication.getAppContext(), 15));
        } else {
            pvh3 = PropertyValuesHolder.ofFloat("translationY", -DevUtil.dip2px(BooMojiApplication.getAppContext(), 55));
        }
        recorderShrinkAnim = ObjectAnimator.ofPropertyValuesHolder(rbRecorder, pvh1, pvh2, pvh3);
        lensButtonUpAnim = ObjectAnimator.ofPropertyValuesHolder(btnLens, pvh3);
        recorderShrinkAnim.setDuration(200);
        recorderShrinkAnim.setInterpolator(new LinearInterpolator());
        lensButtonUpAnim.setDuration(200);
        lensButtonUpAnim.setInterpolator(new LinearInterpolator());
        // The restore animators go from scale 0.75 back to 1 and translationY to 0. A single-value
        // holder animates from the view's current value, so both views return from wherever they
        // are.
        PropertyValuesHolder pvh4 = PropertyValuesHolder.ofFloat("scaleX", 0.75f, 1.0f);
        PropertyValuesHolder pvh5 = PropertyValuesHolder.ofFloat("scaleY", 0.75f, 1.0f);
        PropertyValuesHolder pvh6;
        if (lensType.equalsIgnoreCase("doubleframe")) {
            pvh6 = PropertyValuesHolder.ofFloat("translationY", DevUtil.dip2px(BooMojiApplication.getAppContext(), 0));
        } else {
            pvh6 = PropertyValuesHolder.ofFloat("translationY", DevUtil.dip2px(BooMojiApplication.getAppContext(), 0));
        }
        recorderRestoreAnim = ObjectAnimator.ofPropertyValuesHolder(rbRecorder, pvh4, pvh5, pvh6);
        lensButtonDownAnim = ObjectAnimator.ofPropertyValuesHolder(btnLens, pvh6);
        recorderRestoreAnim.setDuration(200);
        recorderRestoreAnim.setInterpolator(new LinearInterpolator());
        lensButtonDownAnim.setDuration(200);
        lensButtonDownAnim.setInterpolator(new LinearInterpolator());
    }
    /**
     * Passes through to the record button's own reset.
     */
    public void initRbBtn(){
        rbRecorder.setInit();
    }
}
