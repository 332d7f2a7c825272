/*
 * Shows a film scene in a shared Unity player, lets the user fill a fixed number of character
 * slots with friends, loads each friend's profile into the scene, then records a video and opens a
 * share screen. onCreate reads the VrFilmModel, builds one slot per user count, attaches the
 * player and, after 300 ms, registers Unity callbacks and sends the film path. Slot taps arrive as
 * EventBus events and open a friend picker (request 101); its result starts a presenter download,
 * whose success posts the slot's file path to Unity. Unity status and progress callbacks post
 * codes to mHandler, which marks slots loaded or failed, starts the next waiting download and
 * enables Create. mList, mSelectListInfos and the adapter's list are parallel per-slot lists
 * indexed by slot, with positionCount and position naming the slot in work. isSelectClick lets
 * only one profile download run at a time.
 */
package com.telmetia.boomoji.video.vrfilm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.service.model.BoomojiFriendInfo;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.management.utils.GsonUtil;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.unity.unitysticker;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.select.BoomojiFriendActivity;
import com.telmetia.boomoji.video.share.BoomojiShareActivity;
import com.telmetia.boomoji.video.share.BoomojiShareSubActivity;
import com.telmetia.boomoji.video.vrfilm.adapter.BoomojiVrFilmAdapter;
import com.telmetia.boomoji.video.vrfilm.event.SelectVideoInfo;
import com.telmetia.boomoji.video.vrfilm.event.VirFileEvent;
import com.telmetia.boomoji.video.vrfilm.event.VirFilePositionEvent;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: BoomojiFriendPresenter is built with this activity and calls back
 * into the show* methods below.
 */
public class BoomojiVirfilmActivity extends BaseActivityLogin implements BoomojiFriendContract.View {
    @BindView(R.id.fl_vrflim_unity)
    RelativeLayout flVrflimunity;
    @BindView(R.id.rv_whall_recycler_view)
    RecyclerView rvWhallRecyclerView;
    @BindView(R.id.unitytouchview)
    RelativeLayout unitytouchview;
    @BindView(R.id.rl_loading_view)
    RelativeLayout rl_loading_view;
    @BindView(R.id.ll_profile_show)
    LinearLayout llProfileShow;
    @BindView(R.id.rel_text_button)
    TextView relTextButton;
    @BindView(R.id.rel_text_des)
    TextView relTextDes;
    @BindView(R.id.nac_btn_back)
    ImageView nacBtnBack;
    /**
     * Single instance from MyUnityPlayer.getInstance, moved into flVrflimunity in initUnity and
     * restored to full parent size in backActivity.
     */
    protected MyUnityPlayer mUnityPlayer;
    /**
     * Parent height divided by width, computed once in the layout listener to pick the 9:16 sizing
     * branch.
     */
    private float screenbl = (float) 0.0;
    private VrFilmModel vrFilmModel;
    private BoomojiVrFilmAdapter mVirFilmAdapter;
    private BoomojiFriendPresenter mPresenter;
    /**
     * Set only by backActivity; while true, onPause and onResume leave the player and the Create
     * label alone.
     */
    private boolean isback = false;
    /**
     * Becomes true when Unity reports the "Film" scene loaded; onResume resumes the player only
     * after that.
     */
    private boolean isunity = false;
    /**
     * Slot count from the film model's user count; stays 0 without a model, so no slots are built.
     */
    private int countMax = 0;
    private int countFriend = 1;
    private KProgressHUD hud;
    private String mstrVrFilmPath = "";
    private String mstrVrFilmId = "";
    private String mstrVrFilmName = "";
    /**
     * Debounce flag for slot taps, Create and back; set true, then cleared by handler message 0
     * after CLICK_TIME ms.
     */
    private boolean isonclick = false;
    /**
     * Debounce window in milliseconds used with message 0.
     */
    private final int CLICK_TIME = 1000;
    private String unityStatus;
    private String unityPath;
    /**
     * True while no profile download is running; set false when one starts and back to true on
     * UnityDownStatus or showLoadFail.
     */
    private boolean isSelectClick = true;
    /**
     * Slot index of the profile most recently loaded or failed; the handler cases use it to index
     * mSelectListInfos, mList and the adapter list.
     */
    private int positionCount;
    /**
     * One entry per slot; its video status becomes "true" once Unity reports that slot's character
     * loaded, and 1009 and 1010 scan these statuses.
     */
    private List<SelectVideoInfo> mSelectListInfos = new ArrayList<>();
    /**
     * Percentage from Unity's fractional progress string, for example "0.42" gives 42; message
     * 9090 treats exactly 100 as done.
     */
    private int downloadProgress;
    /**
     * Last friend chosen in the picker; null until the first pick, so failure handling in 1011 and
     * showLoadFail is skipped before that.
     */
    private BoomojiFriendInfo mBoomojiInfo;
    /**
     * Slot list passed to the adapter; cases 1008 and 1009 replace it with the adapter's own list.
     */
    private List<BoomojiFriendInfo> mList;

    /**
     * Parent width and height caught on the first layout; screenwidth 0 means not yet measured.
     */
    private int screenwidth = 0;
    private int screenheight = 0;

    /**
     * Size forced on the player so it keeps a 9:16 shape while covering the parent.
     */
    int viewheight = 0;
    int viewwidth = 0;
    /**
     * Overwritten in onCreate by the "filmtype" extra, which may be absent and leave null.
     */
    private String theaterType = "1";
    private int failType = 0;
    /**
     * Slot index from the picker result or a retry event; -1 until then, and case 9090 skips its
     * list update while it is -1.
     */
    private int position = -1;
    /**
     * Set after the share screen returns OK; lets initVideo reopen sharing without re-recording
     * when no slot changed.
     */
    private boolean isFromShare = false;
    /**
     * Incremented on each pick and stored as the slot's comparePosition, so it records the order
     * in which slots were filled.
     */
    private int count = 0;
    /**
     * Path of the last recorded video, reused by initVideo when it reopens the share screen.
     */
    private String videPath;
    /**
     * Intent extra keys shared with the friend picker and share screens; VIRFILM_CONTACT_ACTICITY
     * carries the tapped slot index.
     */
    public static String VIRFILM_CONTACT_ACTICITY = "com.telmetia.boomoji.discover.vrfilm.BoomojiVirfilmActivity";
    public static String VIRFILM_CONTACT_PATH = "com.telmetia.boomoji.discover.vrfilm.BoomojiVirfilmActivity.path";
    public static String VIRFILM_CONTACT_ID = "com.telmetia.boomoji.discover.vrfilm.BoomojiVirfilmActivity.id";
    public static String VIRFILM_CONTACT_NAME = "com.telmetia.boomoji.discover.vrfilm.BoomojiVirfilmActivity.name";
    public static String VIRFILM_SELECTION_FRIEND = "com.telmetia.boomoji.discover.vrfilm.friend";
    public static String VIRFILM_TYPE = "com.telmetia.boomoji.discover.vrfilm.BoomojiVirfilmActivity.type";
    /**
     * Snapshot of the slot list taken when a recording finishes; initVideo compares booids against
     * it.
     */
    List<BoomojiFriendInfo> mVideList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before initFriends and initRecycle touch them, and the model is read
        // before initRecycle so countMax is known when slots are built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boomoji_vrfilm);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        setStatusBarColor(Color.argb(0, 0, 0, 0));
        // Created before initView, which calls getAnonymousList on it.
        mPresenter = new BoomojiFriendPresenter(this);
        // Guarded so a repeated onCreate does not register the activity in the cache list twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        Intent intent = getIntent();
        // When "filmdata" is absent the path, name and id stay empty and countMax stays 0.
        vrFilmModel = (VrFilmModel) intent.getSerializableExtra("filmdata");
        theaterType = intent.getStringExtra("filmtype");
        if (vrFilmModel != null) {
            LogUtil.e("film data :" + vrFilmModel.getShowName());
            mstrVrFilmPath = vrFilmModel.getLocalZipPath();
            mstrVrFilmName = vrFilmModel.getShowName();
            mstrVrFilmId = vrFilmModel.getResId();
            countMax = vrFilmModel.getUserCount();
        }
        initFriends();
        initRecycle();
        initView();
        initUnity();
        // The HUD is built here but shown only when recording starts; it cannot be cancelled, so
        // the user cannot dismiss it while recording.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getResources().getString(R.string.s_create_not_leave));
        hud.setCancellable(false);

    }

    /**
     * Starts the Create button disabled with the idle background; it is enabled only by messages
     * 1008, 1009 or a share result.
     */
    private void initFriends() {
        relTextButton.setText(getResources().getString(R.string.s_create));
        relTextButton.setVisibility(View.VISIBLE);
        relTextButton.setEnabled(false);
        relTextButton.setBackground(getDrawable(R.drawable.crush_add_normal_bg));
    }

    /**
     * The player is a single shared view, so it is detached from any previous parent first; adding
     * a view that already has a parent makes addView throw IllegalStateException.
     */
    private void initUnity() {
        mUnityPlayer = MyUnityPlayer.getInstance(this);
        flVrflimunity.removeAllViews();
        if (mUnityPlayer != null) {
            ViewGroup parent = (ViewGroup) mUnityPlayer.getParent();
            if (parent != null) {
                parent.removeView(mUnityPlayer);
            }
        }
        flVrflimunity.addView(mUnityPlayer);
        // Kept invisible until Unity reports the Film scene loaded, when message 1005 shows it and
        // hides the loading view.
        flVrflimunity.setVisibility(View.INVISIBLE);
        flVrflimunity.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The screenwidth == 0 guard limits sizing to the first layout pass that measures
                // the parent; later layouts change nothing.
                if (screenwidth == 0) {
                    if (screenwidth != ((View) flVrflimunity.getParent()).getHeight()) {
                        screenwidth = ((View) flVrflimunity.getParent()).getWidth();
                        screenheight = ((View) flVrflimunity.getParent()).getHeight();
                        screenbl = (float) screenheight / screenwidth;
                        // Worked cases: parent 1080x1800 gives ratio 1.67, below 16/9, so the
                        // player is 1080x1920 with topMargin -(1920-1800)/2 = -60, cropped evenly
                        // top and bottom. Parent 1080x2340 takes the else branch: width 2340*9/16
                        // = 1316, leftMargin -(1316-1080)/2 = -118.
                        if (screenbl < 1.7777778f) {
                            RelativeLayout.LayoutParams params;
                            viewheight = (int) (screenwidth * 16 / 9.0f);
                            viewwidth = screenwidth;
                            params = new RelativeLayout.LayoutParams(viewwidth, viewheight);
                            params.topMargin = -(viewheight - screenheight) / 2;
                            mUnityPlayer.setLayoutParams(params);
                        } else {
                            viewwidth = (int) (screenheight * 9.0 / 16);
                            viewheight = screenheight;
                            RelativeLayout.LayoutParams params;
                            params = new RelativeLayout.LayoutParams(viewwidth, viewheight);
                            params.leftMargin =  -(viewwidth - screenwidth) / 2;
                            mUnityPlayer.setLayoutParams(params);
                        }
                    }
                }
            }
        });

        // After 300 ms the listeners are registered before SendParamToUnity, so the load callbacks
        // that follow the film request find them in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mUnityPlayer.requestFocus();
                UnityInterface();
                SendParamToUnity();
            }
        }, 300);
    }

    /**
     * Stores the film's zip path on unitysticker, then asks a new unityclass bound to this player
     * to SetVrFilm, which starts the scene load reported back through loadSceneAssetsComplete.
     */
    private void SendParamToUnity() {
        unitysticker.getInstance().SetFilmPath(mstrVrFilmPath);
        new unityclass(this, mUnityPlayer).SetVrFilm();
    }

    /**
     * Registers one listener for film events and one for character download events on the
     * BooMojiUnityPlus singleton; UI changes go through mHandler messages so they run on the main
     * looper.
     */
    private void UnityInterface() {
        BooMojiUnityPlus.getInstance().addVrFlimChangeListener(new BooMojiUnityPlus.IunityVrFlimChangedListener() {
            @Override
            public void VrFilmRecordDoneCallback(String path) {
                // The comparison uses the fully qualified class name, so a recording callback that
                // arrives while another screen is on top does nothing here.
                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity")) {
                    LogUtil.d("=====#############user详情=完成录制视频:" + path);
                    // Message 1008 re-enables Create even when the path turns out empty and the
                    // method returns early.
                    mHandler.sendEmptyMessageDelayed(1008, 50);
                    if (null != path && (path.length() == 0 || path.trim().equals(""))) {
                        return;
                    }
                    // The path and a snapshot of the slots are kept so initVideo can reshare this
                    // video if no slot changes.
                    videPath = path;
                    initSavePath(path);
                    // The subscription flag picks which share screen opens; both get the same
                    // extras and request code 102, handled in onActivityResult.
                    if (PreferenceManager.getInstance().getSubPurchase()) {
                        Intent shareit = new Intent(BoomojiVirfilmActivity.this, BoomojiShareSubActivity.class);
                        shareit.putExtra(VIRFILM_CONTACT_PATH, path);
                        shareit.putExtra(VIRFILM_CONTACT_ID, mstrVrFilmId);
                        shareit.putExtra(VIRFILM_CONTACT_NAME, mstrVrFilmName);
                        shareit.putExtra(VIRFILM_TYPE, theaterType);
                        shareit.putExtra("vrfilmData", vrFilmModel);
                        startActivityForResult(shareit, 102);
                    } else {
                        Intent shareit = new Intent(BoomojiVirfilmActivity.this, BoomojiShareActivity.class);
                        shareit.putExtra(VIRFILM_CONTACT_PATH, path);
                        shareit.putExtra(VIRFILM_CONTACT_ID, mstrVrFilmId);
                        shareit.putExtra(VIRFILM_CONTACT_NAME, mstrVrFilmName);
                        shareit.putExtra(VIRFILM_TYPE, theaterType);
                        shareit.putExtra("vrfilmData", vrFilmModel);
                        startActivityForResult(shareit, 102);
                    }

                    hud.dismiss();
                }
            }

            @Override
            public void FilmAllCharaterLoadDoneCallback() {
                LogUtil.d("=====#############user详情=开始录制视频");
                // Message 1009 enables Create only if every slot status is "true".
                mHandler.sendEmptyMessageDelayed(1009, 100);
            }

            @Override
            public void loadSceneAssetsComplete(String name) {
                Log.d("loadSceneAssetsComplete", "=====#############user详情=开始录制视频" + name);

                // Only the "Film" scene counts; the player is revealed 1 s later through message
                // 1005.
                if (name.equals("Film")) {
                    isunity = true;
                    mHandler.sendEmptyMessageDelayed(1005, 1000);
                }

            }
        });

        BooMojiUnityPlus.getInstance().addVrChangeListener(new BooMojiUnityPlus.IunityPlusVrChangedListener() {
            @Override
            public void UnityDownStatus(String name) {
                Log.e("positionCount", "positionCount:" + positionCount);
                LogUtil.d("=====#############user详情===status=" + name);
                isSelectClick = true;
                if (name.equals("true")) {
                    // positionCount must already hold the slot set by showLoadSuccess or
                    // showLoadMeSuccess; 1010 then starts the next waiting slot.
                    mSelectListInfos.get(positionCount).setVideoStatus(name);
                    mHandler.sendEmptyMessageDelayed(1010, 0);
                } else {
                    mHandler.sendEmptyMessageDelayed(1011, 50);
                }
            }

            @Override
            public void UnityDownloadingProcess(String name) {
                LogUtil.d("=====#############user详情===process=" + name);
                // Float.parseFloat throws NumberFormatException on non-numeric text; "0.5" becomes
                // 50.
                float process = Float.parseFloat(name) * 100;
                downloadProgress = (int) process;
                LogUtil.d("=====#############user详情===processName=" + downloadProgress);
                mHandler.sendEmptyMessageDelayed(9090, 0);
            }
        });


    }

    /**
     * Builds a new list holding the adapter's current slot objects; the path argument is not read
     * here.
     */
    private void initSavePath(String path) {
        List<BoomojiFriendInfo> data = mVirFilmAdapter.getData();
        mVideList = new ArrayList<>();
        mVideList.clear();
        mVideList.addAll(data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards focus changes to the player, which is null only if getInstance returned null.
        if (mUnityPlayer != null) {
            mUnityPlayer.windowFocusChanged(hasFocus);
        }
    }

    private void initView() {
        // The overlay swallows every touch while the scene loads; message 1005 hides it, and
        // backActivity refuses to leave while it is visible.
        unitytouchview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View voew, MotionEvent event) {
                return true;
            }
        });
        mPresenter.getAnonymousList();

    }

    /**
     * Lays the slots out horizontally and builds one empty BoomojiFriendInfo and one
     * SelectVideoInfo per slot, so index i names the same slot in mList, mSelectListInfos and the
     * adapter. With countMax 0 the adapter gets no list.
     */
    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWhallRecyclerView.setLayoutManager(manager);
        mVirFilmAdapter = new BoomojiVrFilmAdapter(this);
        rvWhallRecyclerView.setAdapter(mVirFilmAdapter);

        mList = new ArrayList<>();
        for (int i = 0; i < countMax; i++) {
            BoomojiFriendInfo info = new BoomojiFriendInfo();
            mList.add(info);
            SelectVideoInfo videoInfo = new SelectVideoInfo();
            videoInfo.setPisition(i);
            mSelectListInfos.add(videoInfo);
        }
        if (mList.size() > 0) {
            mVirFilmAdapter.setDataList(mList);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so slot and retry events reach this
        // activity only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactNoMore(VirFileEvent event) {
        // Debounced with isonclick; the whole slot list goes to the picker as JSON together with
        // the tapped index.
        if (isonclick) {
            return;
        }
        isonclick = true;
        mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
        int position = event.getPosition();
        String jsonfriend = JSON.toJSONString(mVirFilmAdapter.getData());
        Intent friend = new Intent(this, BoomojiFriendActivity.class);
        friend.putExtra(VIRFILM_CONTACT_ACTICITY, position);
        friend.putExtra(VIRFILM_SELECTION_FRIEND, jsonfriend);
        startActivityForResult(friend, 101);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_from_top);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReteyJson(VirFilePositionEvent mRetryJsonEvent) {
        LogUtil.d("count == mRetryJsonEvent====0000");
        position = mRetryJsonEvent.getPosition();
        if (isNetworkUnavailable()) {
            LogUtil.d("count == mRetryJsonEvent====user详情==");
            List<BoomojiFriendInfo> data = mVirFilmAdapter.getData();
            String booId = data.get(mRetryJsonEvent.getPosition()).getBooid();
            String json = data.get(mRetryJsonEvent.getPosition()).getJson();
            mPresenter.downProfile(json, booId, mRetryJsonEvent.getPosition());
        } else {
            ToastUtil.showNoNetworkToast(BoomojiVirfilmActivity.this, getResources().getString(R.string.s_common_network_disconnected));
            mList.get(position).setScaleType(2);
        }

    }

    /**
     * Runs on the main looper. Codes: 0 clears the debounce flag, 1005 reveals the player, 9090
     * shows progress, 1010 handles a loaded slot and starts the next, 1011 marks a failure, 1008
     * handles a finished recording, 1009 checks that every slot is loaded.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1005:
                    flVrflimunity.setVisibility(View.VISIBLE);
                    rl_loading_view.setVisibility(View.GONE);
                    unitytouchview.setVisibility(View.GONE);
                    break;
                case 0:
                    isonclick = false;
                    break;
                case 9090:
                    // At 100 percent the adapter's entry for positionCount is copied into mList
                    // and that slot is refreshed; below 100 only the slot's progress is updated.
                    if (downloadProgress == 100) {
                        if (position != -1) {
                            List<BoomojiFriendInfo> data = mVirFilmAdapter.getData();
                            LogUtil.d("AAAAAAAAA+===000000" + GsonUtil.get().toJson(data));
                            mList.set(positionCount, data.get(positionCount));
                            mVirFilmAdapter.setData(mList, positionCount);
                        }
                    } else {
                        LogUtil.d("=====#############user详情====" + downloadProgress);
                        mVirFilmAdapter.setLoadingType(positionCount, downloadProgress);
                    }

                    break;
                case 1011:
                    // A failure is applied only after a friend was picked and only if the slot is
                    // not already "true"; it then becomes scaleType 2 and status "false".
                    if (mBoomojiInfo != null) {
                        List<BoomojiFriendInfo> data = mVirFilmAdapter.getData();
                        LogUtil.d("AAAAAAAAA+===222222222" + GsonUtil.get().toJson(data));
                        if (mSelectListInfos.size() > 0) {
                            if (!(mSelectListInfos.get(positionCount).getVideoStatus()).equals("true")) {
                                data.get(positionCount).setScaleType(2);
                                mList.set(positionCount, data.get(positionCount));
                                mVirFilmAdapter.setData(mList, positionCount);
                                failType = 1;
                                mSelectListInfos.get(positionCount).setVideoStatus("false");

                            }
                        }
                    }
                    break;
                case 1010:
                    List<BoomojiFriendInfo> data = mVirFilmAdapter.getData();

                    LogUtil.d("AAAAAAAAA+===111111" + GsonUtil.get().toJson(data));
                    // The loaded slot's scaleType goes to 0. If no download is running, the scan
                    // starts the first slot whose status is not "true" and that has a json path,
                    // then stops, so downloads run one at a time. Example: statuses "true", "", ""
                    // with a path only on slot 1 start slot 1 and set isSelectClick false.
                    data.get(positionCount).setScaleType(0);
                    if (isSelectClick) {
                        for (int i = 0; i < mSelectListInfos.size(); i++) {
                            if (!(mSelectListInfos.get(i).getVideoStatus()).equals("true")) {
                                if (isSelectClick && mSelectListInfos.get(i).getJsonPath() != null) {
                                    if (isNetworkUnavailable()) {
                                        data.get(i).setScaleType(1);
                                        mVirFilmAdapter.setLoadingType(position, 0);
                                        mPresenter.downProfile(mSelectListInfos.get(i).getJsonPath(), mSelectListInfos.get(i).getBooid(), mSelectListInfos.get(i).getPisition());
                                        LogUtil.d("#############user详情=---downProfileSuccess");
                                        isSelectClick = false;
                                        break;

                                    } else {
                                        // Without network the scan stops after marking the slot at
                                        // position failed and showing a toast.
                                        mList.get(position).setScaleType(2);
                                        ToastUtil.showNoNetworkToast(BoomojiVirfilmActivity.this, getResources().getString(R.string.s_common_network_disconnected));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // positionCount's slot is refreshed whether or not another download started.
                    mVirFilmAdapter.setData(data, positionCount);
                    break;
                case 1008://录制完成
                    // Create becomes usable again, and mList now points at the adapter's list, so
                    // later slot edits go to that list.
                    relTextButton.setEnabled(true);
                    relTextButton.setText(getResources().getString(R.string.s_create));
                    relTextButton.setTextColor(getResources().getColor(R.color.white));
                    relTextButton.setBackground(getDrawable(R.drawable.btn_download_boo_click));
                    mList = mVirFilmAdapter.getData();
                    break;

                case 1009://开始录制
                    // isOk stays true only if every status is "true"; with no slots it also stays
                    // true.
                    boolean isOk = true;
                    for (int i = 0; i < mSelectListInfos.size(); i++) {
                        if (!(mSelectListInfos.get(i).getVideoStatus()).equals("true")) {
                            isOk = false;
                        }
                    }
                    if (isOk) {
                        relTextButton.setEnabled(true);
                        relTextButton.setTextColor(getResources().getColor(R.color.white));
                        relTextButton.setBackground(getDrawable(R.drawable.btn_download_boo_click));
                        mList = mVirFilmAdapter.getData();
                    }
                    break;

            }
        }
    };

    @Override
    public void showFriendCount(int count) {
        LogUtil.d("count == " + count);
        LogUtil.d("count ==countMax== " + countMax);
        // Only positive counts are added onto countFriend, which starts at 1.
        if ((count > 0)) {
            countFriend = count + countFriend;
        }

        LogUtil.d("count == countFriend==" + countFriend);
        relTextButton.setText(getResources().getString(R.string.s_create));
        relTextButton.setVisibility(View.VISIBLE);
        // Slot taps in the adapter and the Create button are both disabled whenever a count
        // arrives.
        mVirFilmAdapter.setEnable(false);
        relTextButton.setEnabled(false);
        relTextButton.setBackground(getDrawable(R.drawable.crush_add_normal_bg));
    }

    @Override
    public void showBoomojiFriend(List<BoomojiFriendInfo> mfriendinfo) {

    }

    @Override
    public void showCrushBoomojiFriend(List<BoomojiFriendInfo> mallbooid) {

    }

    @Override
    public void showLoadFail(int position) {

        // The slot is marked failed only after a friend has been picked; otherwise just
        // positionCount changes and the download queue is re-opened.
        positionCount = position;
        isSelectClick = true;
        if (mBoomojiInfo != null) {
            List<BoomojiFriendInfo> data = mVirFilmAdapter.getData();
            LogUtil.d("AAAAAAAAA+===5555555" + GsonUtil.get().toJson(data));
            // scaleType 2 marks the slot failed in both the adapter list and mList, and its status
            // "false" keeps 1009 from enabling Create.
            data.get(positionCount).setScaleType(2);
            mList.set(positionCount, data.get(positionCount));
            mVirFilmAdapter.setData(mList, positionCount);
            failType = 1;
            if (mSelectListInfos.size() > 0) {
                for (int i = 0; i < mSelectListInfos.size(); i++) {
                    if (i == position) {
                        mSelectListInfos.get(i).setVideoStatus("false");
                    }
                }
            }
        }
    }

    @Override
    public void showLoadSuccess(File mfile, int position) {
        // The slot file is passed on only when isNetworkUnavailable() returns true; otherwise only
        // a toast shows and Unity receives nothing.
        if (isNetworkUnavailable()) {
            LogUtil.d("=====#############user详情===0000" + mfile.getAbsolutePath());
            unityPath = mfile.getAbsolutePath();
            positionCount = position;
            // Each load overwrites the single "friendjson" entry, so it keeps only the latest
            // slot's path.
            BooMojiApplication.getLocalData().setString("friendjson", mfile.getAbsolutePath());
            JSONObject slotJson = new JSONObject();
            LogUtil.d("=====#############user详情=position==" + (positionCount + 1));
            // Unity gets a 1-based slot number: position 0 sends {"r":"1","p":path} to
            // FilmComponent.addCharaterWithIndex, and Unity then reports the result through
            // UnityDownStatus.
            slotJson.put("r", "" + (positionCount + 1));
            slotJson.put("p", mfile.getAbsolutePath());
            Log.e("nndpath", "nndpath:" + slotJson.toJSONString());
            MyUnityPlayer.UnitySendMessage("FilmComponent", "addCharaterWithIndex", slotJson.toJSONString());
            if (mSelectListInfos.size() > 0) {
                // Only the entry at index position gets the path; a position outside the list
                // changes nothing.
                for (int i = 0; i < mSelectListInfos.size(); i++) {
                    if (i == position) {
                        mSelectListInfos.get(i).setVideoPath(mfile.getAbsolutePath());
                    }
                }
            }
        } else {
            ToastUtil.showNoNetworkToast(BoomojiVirfilmActivity.this, getResources().getString(R.string.s_common_network_disconnected));
        }

    }

    /**
     * 展示新的boomoji 路径
     *
     * @param mfile
     * @param position
     */
    @Override
    public void showLoadMeSuccess(String mfile, int position, String boomojiId) {
        // Sends the same 1-based slot message as showLoadSuccess, but takes the path as a string
        // and skips the network check.
        LogUtil.d("=====#############user详情===0000" + mfile);
        positionCount = position;
        BooMojiApplication.getLocalData().setString("friendjson", mfile);
        JSONObject slotJson = new JSONObject();
        LogUtil.d("=====#############user详情=position==" + (positionCount + 1));
        slotJson.put("r", "" + (positionCount + 1));
        slotJson.put("p", mfile);
        Log.e("nndpath", "nndpath:" + slotJson.toJSONString());
        MyUnityPlayer.UnitySendMessage("FilmComponent", "addCharaterWithIndex", slotJson.toJSONString());
        if (mSelectListInfos.size() > 0) {
            for (int i = 0; i < mSelectListInfos.size(); i++) {
                if (i == position) {
                    mSelectListInfos.get(i).setVideoPath(mfile);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked friend replaces the slot. If no download is running it loads now with scaleType
        // 1; otherwise it gets scaleType 3 and waits for the scan in message 1010.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String friendJson = data.getExtras().getString(BoomojiFriendActivity.SELECT_NEW_FRIEND);
            position = data.getExtras().getInt(BoomojiFriendActivity.SELECT_NEW_CRUSH_POSITION);
            mBoomojiInfo = JSONUtils.fromJson(friendJson, new TypeToken<BoomojiFriendInfo>() {
            });
            if (isSelectClick) {
                mBoomojiInfo.setScaleType(1);
            } else {
                mBoomojiInfo.setScaleType(3);
            }

            mList.set(position, mBoomojiInfo);
            LogUtil.d("Boomoji 选中的好友===position : " + position);
            LogUtil.d("Boomoji 选中的好友===data1 : " + friendJson);
            // count only grows, so comparePosition orders the slots by when they were filled.
            count++;
            mSelectListInfos.get(position).setBooid(mBoomojiInfo.getBooid());
            mSelectListInfos.get(position).setPisition(position);
            mSelectListInfos.get(position).setJsonPath(mBoomojiInfo.getJson());
            mSelectListInfos.get(position).setLoadingType(0);
            mSelectListInfos.get(position).setRequestType(0);
            mSelectListInfos.get(position).setComparePosition(count);
            mSelectListInfos.get(position).setVideoPath("");
            // An empty status counts as not loaded, so 1009 keeps Create disabled and 1010 may
            // pick this slot up later.
            mSelectListInfos.get(position).setVideoStatus("");

            if (isSelectClick) {
                PreferenceManager.getInstance().getRegisterBooId();
                if (isNetworkUnavailable()) {
                    mList.get(position).setScaleType(1);
                    mVirFilmAdapter.setLoadingType(position, 0);
                    mPresenter.downProfile(mBoomojiInfo.getJson(), mBoomojiInfo.getBooid(), position);
                } else {
                    mList.get(position).setScaleType(2);
                    ToastUtil.showNoNetworkToast(BoomojiVirfilmActivity.this, getResources().getString(R.string.s_common_network_disconnected));
                }

                // Set false even when the network branch did not start a download.
                isSelectClick = false;
            }
            mVirFilmAdapter.setData(mList, position);
            // Any new pick disables Create until every slot reports loaded again.
            relTextButton.setEnabled(false);
            relTextButton.setText(getResources().getString(R.string.s_create));
            relTextButton.setTextColor(getResources().getColor(R.color.white));
            relTextButton.setBackground(getDrawable(R.drawable.crush_add_normal_bg));

        }
        // On a share result OK, Create is enabled, isFromShare is set and every slot's scaleType
        // goes back to 0 before mList is handed to the adapter again. A 105 result leaves the film
        // screen.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                relTextButton.setEnabled(true);
                relTextButton.setBackground(getDrawable(R.drawable.btn_download_boo_click));
                relTextButton.setText(getResources().getString(R.string.s_create));
                isFromShare = true;
                List<BoomojiFriendInfo> slots = mVirFilmAdapter.getData();
                LogUtil.d("AAAAAAAAA+===000000" + GsonUtil.get().toJson(slots));
                for (int i = 0; i < slots.size(); i++) {
                    slots.get(i).setScaleType(0);
                }
                mVirFilmAdapter.setDataList(mList);
            }
            if (resultCode == 105) {
                backActivity();
            }
        }
    }

    @OnClick({R.id.rel_text_button, R.id.rel_text_des, R.id.nac_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nac_btn_back:
                backActivity();
                break;
            case R.id.rel_text_des:
                break;
            case R.id.rel_text_button:
                if (isonclick) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
                initVideo();
                setStatusBarFit();
                break;
        }

    }

    /**
     * After a share, with the same slot count as the snapshot, booids are compared index by index:
     * any difference starts a new recording, while no difference reopens sharing with videPath and
     * without the film model extra. In every other case a new recording starts, and its result
     * arrives in VrFilmRecordDoneCallback.
     */
    private void initVideo() {
        List<BoomojiFriendInfo> data = mVirFilmAdapter.getData();
        if (data != null && mVideList != null && data.size() == mVideList.size() && isFromShare) {
            boolean isStart = false;
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).getBooid().equals(mVideList.get(i).getBooid())) {
                    isStart = true;
                }
            }
            if (isStart) {
                unityclass.getMunityclass().startRecordVrFilm();
                hud.show();
                setStatusBarColor(Color.argb(0, 0, 0, 0));
                relTextButton.setText(getResources().getString(R.string.s_creating));
            } else {
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    Intent shareit = new Intent(BoomojiVirfilmActivity.this, BoomojiShareSubActivity.class);
                    shareit.putExtra(VIRFILM_CONTACT_PATH, videPath);
                    shareit.putExtra(VIRFILM_CONTACT_ID, mstrVrFilmId);
                    shareit.putExtra(VIRFILM_CONTACT_NAME, mstrVrFilmName);
                    shareit.putExtra(VIRFILM_TYPE, theaterType);
                    startActivityForResult(shareit, 102);
                } else {
                    Intent shareit = new Intent(BoomojiVirfilmActivity.this, BoomojiShareActivity.class);
                    shareit.putExtra(VIRFILM_CONTACT_PATH, videPath);
                    shareit.putExtra(VIRFILM_CONTACT_ID, mstrVrFilmId);
                    shareit.putExtra(VIRFILM_CONTACT_NAME, mstrVrFilmName);
                    shareit.putExtra(VIRFILM_TYPE, theaterType);
                    startActivityForResult(shareit, 102);
                }
            }
        } else {
            unityclass.getMunityclass().startRecordVrFilm();
            hud.show();
            setStatusBarColor(Color.argb(0, 0, 0, 0));
            relTextButton.setText(getResources().getString(R.string.s_creating));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause stops recording and sends StopFilm("0"); unless the screen is being left,
        // the HUD is dismissed and the label reset so an interrupted recording leaves Create idle.
        unityclass.getMunityclass().stopRecordVrFilm();
        unityclass.getMunityclass().StopFilm("0");
        if (mUnityPlayer != null && !isback) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 150);
            hud.dismiss();
            relTextButton.setText(getResources().getString(R.string.s_create));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only after the Film scene loaded and while not leaving, then sends
        // StopFilm("1").
        if ((mUnityPlayer != null) && isunity && !isback) {
            mUnityPlayer.resume();
            unityclass.getMunityclass().StopFilm("1");
        }
        setStatusBarFit();
    }

    @Override
    public void onBackPressed() {
        // Back goes through backActivity, so it is ignored during the debounce window or while the
        // loading overlay is up.
        backActivity();
    }

    private void backActivity() {
        if (unitytouchview != null && (isonclick || unitytouchview.getVisibility() == View.VISIBLE)) {
            return;
        }
        RelativeLayout.LayoutParams params;
        // The shared player is returned to the full parent size with zero margins before the Home
        // scene loads, so the 9:16 crop is not kept.
        params = new RelativeLayout.LayoutParams(screenwidth,screenheight);
        params.topMargin =  0;
        params.leftMargin =  0;
        mUnityPlayer.setLayoutParams(params);
        // isback stops onPause and onResume from touching the player, and isonclick blocks
        // repeated taps while the activity closes.
        isback = true;
        isonclick = true;
        mHandler.sendEmptyMessageDelayed(0, CLICK_TIME);
        unityclass.getMunityclass().clearVrfilm();
        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        mUnityPlayer.resume();
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus again on destroy, after onStop has already done so.
        EventBus.getDefault().unregister(this);
    }
}
