/*
 * Shows one tab of a three-column sticker grid: it loads the tab's rows from the local sticker
 * database off the main thread and handles unlocking and sharing when a sticker is tapped.
 * getStickerData is the single loading path. It runs when the tab becomes visible, on EventBus
 * events for task start, subscription change and finished GIF work, and after an ad or invite
 * unlock, and each run replaces mList and rebinds the adapter. Type 1 rows become full-width
 * titles, and type 0 stickers are queued for PNG then GIF rendering when the home screen is at
 * position 1. mStickerDbInfo carries the tapped sticker from the ad or invite dialog to the
 * callbacks that unlock it.
 */
package com.telmetia.boomoji.sticker.newsticker;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.homes.task.UiGifDoneBus;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.StickerContract;
import com.telmetia.boomoji.sticker.StickerShareActivity;
import com.telmetia.boomoji.sticker.event.StickerUIChangeEvent;
import com.telmetia.boomoji.sticker.event.TaskStartEvent;
import com.telmetia.boomoji.sticker.model.UserStickerModel;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.dialog.StickerShareFragment;
import com.telmetia.boomoji.sticker.newsticker.event.BemojStickerEvent;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiGifEvent;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.itemviewbinder.BemojiStickerItemViewBinder;
import com.telmetia.boomoji.sticker.newsticker.itemviewbinder.StickerTitleBinder;
import com.telmetia.boomoji.sticker.newsticker.model.StickerTitleModel;
import com.telmetia.boomoji.sticker.newsticker.tools.BemojiStickerPngTask;
import com.telmetia.boomoji.sticker.newsticker.tools.BemojiStickerTask;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.viewutils.GlideCacheUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the tap listeners of both item binders and the callbacks of the ads and invite
 * dialogs, so every tap and unlock step comes back to this fragment.
 */
public class StickerTabNewFragment extends Fragment implements StickerContract.View, BemojiStickerItemViewBinder.StickerClickListener, StickerTitleBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms {
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_POSITION = "position";
    private static final String PARAM_SEX = "sex";
    /**
     * The same unit is passed to RewardAdLoader.createAD and to every loadRewardAds call, so
     * changing it here changes both ad creation and loading.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private final int FINFISH_APP = 1000;
    /**
     * Category key from the arguments. It filters the database rows and keys the list cached in
     * BooMojiApplication.
     */
    private String mType;
    /**
     * Read once in onCreate. onUiGifDoneBus reloads only when this value is not "0".
     */
    private String sex;
    private int mSex;
    private int mPosition;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;
    private BemojiStickerItemViewBinder mStickerItemViewBinder;
    private StickerTitleBinder titleBinder;

    Unbinder unbinder;
    private View mView;
    private OpenAdsDialog openAdsDialog;
    /**
     * The sticker last handed to the ads or invite dialog. openSub, playComplete, openInvite and
     * inviteStickerClose all read it, so openAds(StickerDbInfo) or openInviteFriend must run
     * before those callbacks.
     */
    private StickerDbInfo mStickerDbInfo;
    /**
     * Stays null for subscribers because createAndLoadRewardedAd returns early. openAds(int) then
     * loads no ad.
     */
    private RewardAdLoader rewardedAd;
    private OpenInviteDialog openInviteDialog;

    public StickerTabNewFragment() {

    }

    /**
     * Puts the type and character index in the arguments bundle, which the framework keeps when it
     * re-creates the fragment.
     */
    public static StickerTabNewFragment newInstance(@NonNull String type, int characterIndex) {
        StickerTabNewFragment fragment = new StickerTabNewFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_TYPE, type);
        args.putInt(PARAM_POSITION, characterIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, mType stays null and mPosition stays 0, and the database query later
        // runs with a null category.
        if (arguments != null) {
            mType = arguments.getString(PARAM_TYPE);
            mSex = arguments.getInt(PARAM_SEX);
            mPosition = arguments.getInt(PARAM_POSITION);
        }

        // Read after the arguments. This preference value, not mSex, is the one the rest of the
        // fragment compares and logs.
        sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        LogUtil.d("title==mType  " + mType);
        // Clears the friend id and sets the registered booid on the shared singleton model, so
        // sticker work started from this tab uses the registered user's id.
        UserStickerModel.getInstance().setFriendid("");
        UserStickerModel.getInstance().setBooid(PreferenceManager.getInstance().getRegisterBooId());


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d("==boomoji==00000 " + mType + " onCreateView");
        // When a view from an earlier onCreateView exists, removes it from the container's parent
        // before a fresh view is inflated and bound.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        mView = inflater.inflate(R.layout.fragment_sticker_tab, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Guarded because onCreateView can run again on the same instance, and EventBus throws
        // when a subscriber is registered twice. The matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return mView;
    }

    /**
     * Created in initView but attached to the RecyclerView only after the first load finishes,
     * together with its span lookup.
     */
    GridLayoutManager mLayoutManager;

    /**
     * Backing list of the adapter, holding StickerTitleModel and StickerDbInfo items in display
     * order. Each load replaces the whole list; event handlers replace single items in place.
     */
    private List<Object> mList = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only recorded here. Elsewhere it is just logged in onTaskStartEvent.
        mIsViewCreadted = true;
    }

    /**
     * Registers one binder per item class, so every element of mList must be a StickerDbInfo or a
     * StickerTitleModel. Starts the rewarded-ad load before the list is set up.
     */
    private void initView() {
        createAndLoadRewardedAd();
        mRecyclerView.setNestedScrollingEnabled(false);//禁止滑动
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        mAdapter = new MultiTypeAdapter();
        mStickerItemViewBinder = new BemojiStickerItemViewBinder(this);
        titleBinder = new StickerTitleBinder(this);
        // Three columns, matching the span size of 3 that the lookup later gives title rows.
        mLayoutManager = new GridLayoutManager(getActivity(), 3);

        mAdapter.register(StickerDbInfo.class, mStickerItemViewBinder);
        mAdapter.register(StickerTitleModel.class, titleBinder);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


    }


    /**
     * mIsViewCreadted is set in onActivityCreated. mIsVisibleToUser is set by setUserVisibleHint
     * and gates onTaskStartEvent. mIsStart is copied from each TaskStartEvent.
     */
    boolean mIsViewCreadted = false;
    boolean mIsVisibleToUser = false;
    boolean mIsStart = false;

    /**
     * Timer that delays the start of rendering. startDownloadSticker cancels any earlier one, so
     * only the latest list gets queued.
     */
    private Timer mTimerLongnew = null;

    /**
     * Every load sets this to true in its background step, and onUiGifDoneBus returns while it is
     * true. Nothing resets it, so a GIF-done event can trigger a reload only before the first load
     * has run.
     */
    private boolean isDownSticker = false;

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {

        mIsVisibleToUser = isVisibleToUser;
        LogUtil.d("updateOrInsert", "isVisibleToUser==  " + isVisibleToUser);
        LogUtil.d("updateOrInsert", "mIsViewCreadted " + getUserVisibleHint());
        if (isVisibleToUser) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("title==mType  " + mType);
                    getStickerData(mType);
                }
            }, 300);

        }
    }

    /**
     * Builds the display list on the io scheduler and applies it on the main thread. It first asks
     * GlideCacheUtil to clear all image caches. The returned Disposable is not kept, which is what
     * the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    private void getStickerData(String mType) {

        GlideCacheUtil.getInstance().clearImageAllCache(BooMojiApplication.getAppContext());
        LogUtil.d("updateOrInsert", "mSex====getStickerData===加载当前的sticker " + sex);
        Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> e) {

                // This local list shadows the field. The field is only replaced later, on the main
                // thread, in accept.
                List<Object> mList = new ArrayList<>();

                // Rows are filtered by the sex preference read again here, not by the sex field,
                // and by the category passed in.
                List<Object> mStickerListModelList = new ArrayList<>(BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerAppList(SharedPreferencesUtil.share().getString(Constant.getSex()), mType));

                LogUtil.d("加载广告，====onRewardedAdFailedToShow" + mStickerListModelList.size());
                isDownSticker = true;
                List<Object> mStickerNewList = DevUtil.removeSticker(mStickerListModelList);
                // Non-StickerDbInfo entries are dropped by the instanceof test. For example, rows
                // [type 1 A, type 0 B, type 0 C] become [title with A's icon, B, C].
                for (Object object : mStickerNewList) {
                    if (object instanceof StickerDbInfo) {
                        StickerDbInfo stickerDbInfo = (StickerDbInfo) object;
                        if (stickerDbInfo.getType() == 1) {
                            // type 1 entries become section titles
                            StickerTitleModel boomojiStickerTitleModel = new StickerTitleModel();
                            boomojiStickerTitleModel.setIcon_url(stickerDbInfo.getIcon_url());
                            mList.add(boomojiStickerTitleModel);
                        } else {
                            mList.add(object);
                        }
                    }
                }


                // Caches the built list per category in the application object before it is
                // emitted.
                BooMojiApplication.getInstance().putStickers(mType, mList);
                e.onNext(mList);

                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(List<Object> list) throws Exception {
                        // The field is swapped before setItems, so the span lookup below, which
                        // reads mList, sees the same items the adapter shows.
                        mList = list;
                        mAdapter.setItems(StickerTabNewFragment.this.mList);
                        mAdapter.notifyDataSetChanged();

                        // Constant.isShowSticker is a global one-shot flag. The first load scrolls
                        // to the top and sets it, onStickClick also sets it, and later loads keep
                        // the scroll position.
                        if (!Constant.isShowSticker) {
                            mRecyclerView.smoothScrollToPosition(0);
                            Constant.isShowSticker = true;
                        }

                        LogUtil.d("==updateOrInsert==" + " setUserVisibleHint mType=" + mType);
                        // Title rows fill the whole row. With [title, s1, s2, s3, s4], position 0
                        // takes all 3 spans, s1 to s3 share the next row, and s4 starts a third
                        // row.
                        GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (mList.get(position) instanceof StickerTitleModel) {
                                    return 3;
                                }
                                return 1;

                            }
                        };
                        mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
                        mRecyclerView.setLayoutManager(mLayoutManager);

                        // Only type 0 stickers go on to rendering. Type 1 rows are already
                        // StickerTitleModel and fail the instanceof test, and other types stay in
                        // the grid but are not rendered.
                        List<Object> mStickerOnlylist = new ArrayList<>();
                        for (Object object : list) {
                            if (object instanceof StickerDbInfo) {
                                StickerDbInfo stickerInfo = (StickerDbInfo) object;
                                if (stickerInfo.getType() == 0) {
                                    mStickerOnlylist.add(object);
                                }
                            }

                        }
                        // HomeActivity.sticker_downloadUrl is a static hand-off. When it names a
                        // sticker in this list, it is cleared and the ad dialog opens for that
                        // sticker, so the request is served once.
                        if (HomeActivity.sticker_downloadUrl != null && !HomeActivity.sticker_downloadUrl.equalsIgnoreCase("")) {


                            for (Object object : mStickerOnlylist) {
                                if (object instanceof StickerDbInfo) {
                                    StickerDbInfo stickerInfo = (StickerDbInfo) object;
                                    if (stickerInfo.getDownload_url().equalsIgnoreCase(HomeActivity.sticker_downloadUrl)) {
                                        HomeActivity.sticker_downloadUrl = "";

                                        openAds(stickerInfo);
                                    }
                                }
                            }


                        }
                        // Rendering starts only when the home screen is at position 1, the Unity
                        // player is on, and HomeActivity is the top activity. The cast assumes the
                        // host is HomeActivity.
                        if (((HomeActivity) getActivity()).getCurrentPosition() == 1) {
                            if (MyUnityPlayer.getInstance(getActivity()).isUnityOn()) {

                                //渲染指定的Gif
                                if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                                    startDownloadSticker(mStickerOnlylist);
                                }
                                LogUtil.d("渲染指定的Gif ====Video=====9999999999");
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.d("==boomoji==" + " setUserVisibleHint mType=" + mType + "获取boomoji sticker 失败");
                    }
                });
    }


    /**
     * Replaces the first item whose download URL equals the rendered sticker's and redraws only
     * that position, passing the model as payload. Nothing happens while search is open
     * (STICKER_OPEN_SEARCH not 0), and items with a null URL never match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGifEvent(BemojiGifEvent messageEvent) {
        StickerDbInfo mBemojiStickerModel = messageEvent.getBoomojiStickerModel();
        if (mList != null) {

            if (Constant.STICKER_OPEN_SEARCH == 0) {
                if (mList.size() > 0) {
                    if (mBemojiStickerModel != null) {
                        int index = -1;
                        for (Object model : mList) {
                            if (model instanceof StickerDbInfo) {
                                StickerDbInfo oldModel = (StickerDbInfo) model;

                                if (oldModel.getDownload_url() != null && mBemojiStickerModel.getDownload_url() != null) {
                                    if (oldModel.getDownload_url().equals(mBemojiStickerModel.getDownload_url())) {
                                        index = mList.indexOf(oldModel);
                                        if (index != -1 && index < mList.size()) {
                                            mList.set(index, mBemojiStickerModel);
                                            mAdapter.notifyItemChanged(index, mBemojiStickerModel);
                                            Log.d("lock_type:", "gifPath==" + "gi的路径path=gif_path=" + mBemojiStickerModel.getLocalGifPath() + "刷新当前位置" + index + "静态帧" + mBemojiStickerModel.getFirstSequencePath());
                                        }
                                        break;
                                    }
                                }

                            }
                        }
                    }
                }

            }

        }

    }

    /**
     * Clears both rendered paths on every sticker item and then rebinds all rows, so no item keeps
     * a frame or GIF path. Title items are untouched, and nothing changes while search is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickerUIChangeEvent(StickerUIChangeEvent messageEvent) {
        LogUtil.d("onStickerUIChangeEvent=");
        if (mList.size() > 0) {
            if (Constant.STICKER_OPEN_SEARCH == 0) {
                for (int i = 0; i < mList.size(); i++) {
                    Object item = mList.get(i);
                    if (item instanceof StickerDbInfo) {
                        StickerDbInfo stickerInfo = (StickerDbInfo) item;
                        stickerInfo.setFirstSequencePath(null);
                        stickerInfo.setLocalGifPath(null);
                        mList.set(i, stickerInfo);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskStartEvent(TaskStartEvent messageEvent) {
        LogUtil.d("updateOrInsert" + " 开始刷新数据" + mType);
        LogUtil.d("updateOrInsert" + " 开始刷新数据" + " mIsViewCreadted" + mIsViewCreadted);

        LogUtil.d("updateOrInsert" + " 开始刷新数据" + " mIsVisibleToUser" + mIsVisibleToUser);


        mIsStart = messageEvent.isStart();

        if (mIsVisibleToUser) {
            if (Constant.STICKER_OPEN_SEARCH == 0) {
                if (DevUtil.isFastClick()) {

                    LogUtil.d("updateOrInsert", "mSex===getStickerData===33333333 " + sex);

                    if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                        getStickerData(mType);
                    }
                }
            }

        }
    }


    /**
     * Copies only StickerDbInfo items into a typed list that the timer task captures. Stops Unity
     * GIF recording and clears the task queue first, so rendering restarts from this list.
     */
    private void startDownloadSticker(List<Object> mList) {
        List<StickerDbInfo> mStickerDbInfoList = new ArrayList<>();
        for (Object object : mList) {
            if (object instanceof StickerDbInfo) {
                mStickerDbInfoList.add((StickerDbInfo) object);
            }
        }

        unityclass.getMunityclass().stopRecordingGif();
        BoomojiTaskManager.getInstance().clearAllTask();
        if (mTimerLongnew != null) {
            mTimerLongnew.cancel();
            mTimerLongnew = null;
        }
        mTimerLongnew = new Timer();
        // Runs 200 ms later on the timer's own thread. It cancels its own timer on the first run,
        // so the long period never repeats. It queues a PNG task, and that task's finish listener
        // queues a GIF task for the same list, so PNG always comes before GIF.
        mTimerLongnew.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mTimerLongnew != null) {
                    mTimerLongnew.cancel();
                    mTimerLongnew = null;
                }
                LogUtil.d("updateOrInsert", "mSex====getStickerData===currentSceneName " + HomeActivity.currentSceneName);

                BemojiStickerPngTask mBoomojiStickerPngTask = new BemojiStickerPngTask(mStickerDbInfoList);
                BoomojiTaskManager.getInstance().addTask(mBoomojiStickerPngTask);
                mBoomojiStickerPngTask.addTaskFinishListener(new BemojiStickerPngTask.TaskFinishListener() {
                    @Override
                    public void onFinish() {
                        LogUtil.d("==boomoji==" + " sticker   gif合成完毕 png 合成 OKOKOKOKOKOKOK----------------");

                        BemojiStickerTask mBemojiStickerTask = new BemojiStickerTask(mStickerDbInfoList);
                        BoomojiTaskManager.getInstance().addTask(mBemojiStickerTask);
                    }
                });
            }
        }, 200, 2000000);

    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView. Events posted after this do not reach the
        // fragment until the next onCreateView registers it again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    public void onStickClick(View view, StickerDbInfo boomojiStickerModel, boolean isLock) {
        LogUtil.d("stickerPath--:" + "类型" + boomojiStickerModel.getLock_type());


        if (Constant.STICKER_OPEN_SEARCH == 1) {

            return;
        }


        if (getActivity() == null) {
            return;
        }
        if (boomojiStickerModel.getLock_type() == 4) {
            DipperStatisticsHelper.enterClickSticker(boomojiStickerModel.getRes_name(), "tap_s_sticker_sub", boomojiStickerModel.getStickerType());
        } else if (boomojiStickerModel.getLock_type() == 3 || boomojiStickerModel.getLock_type() == 6) {
            DipperStatisticsHelper.enterClickSticker(boomojiStickerModel.getRes_name(), "tap_s_sticker_ads", boomojiStickerModel.getStickerType());

        } else if (boomojiStickerModel.getLock_type() == 1 || boomojiStickerModel.getLock_type() == 7) {
            DipperStatisticsHelper.enterClickSearchSticker(boomojiStickerModel.getRes_name(), "tap_s_sticker_invite", boomojiStickerModel.getStickerType());

        } else {
            DipperStatisticsHelper.enterClickSticker(boomojiStickerModel.getRes_name(), "tap_s_sticker_free", boomojiStickerModel.getStickerType());

        }
        Constant.isShowSticker = true;

        Animation tapAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.set_anim_sacle);
        view.startAnimation(tapAnimation);
        tapAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // For an unlocked tap, the home screen's GIF task is stopped and its share-dialog
                // flag is set as soon as the animation starts.
                if (!isLock) {
                    ((HomeActivity) getActivity()).stopGifTask();
                    ((HomeActivity) getActivity()).isShareDialogShow = true;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                LogUtil.d("stickerPath--:" + boomojiStickerModel.getLocalGifPath() + "类型" + boomojiStickerModel.getLock_type());

                // Locked taps do nothing more. Type 4 shares for subscribers and opens the
                // subscription page for others. Types 3 and 1 send non-subscribers to the ad or
                // invite dialog unless the status is 6. Every other case, including types 6 and 7
                // set after an unlock, shares.
                if (!isLock) {
                    if (boomojiStickerModel.getLock_type() == 4) {
                        if (PreferenceManager.getInstance().getSubPurchase()) {
                            StickerShareFragment.newInstance(boomojiStickerModel, "", 3, 3);
                            StickerShareActivity.Companion.startActivity(getActivity());
                            // KEY_SHARE_COUNT counts shares up to 3. A stored 1 becomes 2 and
                            // posts a Runnable after one second; a stored 3 is left as it is.
                            int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                            if (shareCount < 3) {
                                int newShareCount = shareCount + 1;
                                BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, newShareCount);
                                if (newShareCount == 2) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getActivity();
                                        }
                                    }, 1000);
                                }
                            }


                        } else {
                            PageJumpUtil.jumpSubActivity(getActivity(), "sticker", boomojiStickerModel.getRes_name() + "(" + boomojiStickerModel.getType() + ")");

                        }

                    } else if (boomojiStickerModel.getLock_type() == 3 && !PreferenceManager.getInstance().getSubPurchase() && boomojiStickerModel.getStatus() != 6) {
                        openAds(boomojiStickerModel);

                    } else if (boomojiStickerModel.getLock_type() == 1 && !PreferenceManager.getInstance().getSubPurchase() && boomojiStickerModel.getStatus() != 6) {
                        openInviteFriend(boomojiStickerModel);

                    } else {
                        // Same share path and counter as a subscribed type 4 tap.
                        StickerShareFragment.newInstance(boomojiStickerModel, "", 3, 3);
                        StickerShareActivity.Companion.startActivity(getActivity());
                        int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                        if (shareCount < 3) {
                            int newShareCount = shareCount + 1;
                            BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, newShareCount);
                            if (newShareCount == 2) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getActivity();
                                    }
                                }, 1000);
                            }
                        }
                    }


                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnity_Sub(SubChangeEvent messageEvent) {


        if (DevUtil.isFastClick()) {

            LogUtil.d("updateOrInsert", "mSex===getStickerData===4444444 " + sex);

            getStickerData(mType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        // Stops Unity GIF recording and drops every queued render task, so pending PNG or GIF work
        // is abandoned on pause. Rendering restarts only through a later load.
        super.onPause();
        LogUtil.d("渲染指定的Gif ====stopRecordingGif====444444444");
        unityclass.getMunityclass().stopRecordingGif();
        BoomojiTaskManager.getInstance().clearAllTask();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiGifDoneBus(UiGifDoneBus messageEvent) {
        LogUtil.d("updateOrInsert", "mSex===getStickerData===5555555555=====isDownSticker " + isDownSticker);

        if (((HomeActivity) getActivity()).getCurrentPosition() == 1) {
            if (Constant.STICKER_OPEN_SEARCH == 0) {
                if (isDownSticker) {
                    return;
                }
                if (!sex.equalsIgnoreCase("0")) {
                    LogUtil.d("updateOrInsert", "mSex===getStickerData===5555555555 " + sex);
                    isDownSticker = true;
                    if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                        getStickerData(mType);
                    }
                }
            }

        }


    }


    /**
     * Stores the sticker for the dialog callbacks, then shows the ad dialog with this fragment as
     * the callback target. It overloads the openAds(int) callback below.
     */
    private void openAds(StickerDbInfo mStickerDbInfo) {
        this.mStickerDbInfo = mStickerDbInfo;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        openAdsDialog.show(getFragmentManager(), "OK");

    }

    /**
     * Stores the sticker for openInvite and inviteStickerClose, then shows the invite dialog with
     * this fragment as its callback.
     */
    private void openInviteFriend(StickerDbInfo mStickerDbInfo) {
        this.mStickerDbInfo = mStickerDbInfo;
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.setActionCallBlack(this);
        openInviteDialog.show(getFragmentManager(), "OK");

    }

    /**
     * Skipped for subscribers. Otherwise it creates the ad for the unit and a new loader. It runs
     * again after every ad closes, so a fresh loader is ready for the next unlock.
     */
    public void createAndLoadRewardedAd() {
        if (PreferenceManager.getInstance().getSubPurchase()) {
            return;
        }
        RewardAdLoader.Companion.createAD(ADMOB_AD_UNIT_ID);
        rewardedAd = new RewardAdLoader(getActivity());


    }

    @Override
    public void openSub(int type) {
        PageJumpUtil.jumpSubActivity(getActivity(), "sticker", mStickerDbInfo.getRes_name() + "(" + mStickerDbInfo.getType() + ")");
    }

    @Override
    public void openAds(int type) {

        openAdsDialog.setOpenAdsFail();
        if (rewardedAd != null) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {

                @Override
                public void onRewardedAdOpened() {
                    LogUtil.d("加载广告，====onRewardedAdOpened");
                    openAdsDialog.setDismiss();
                    DipperStatisticsHelper.clickP2AFirstApp("V8_bemoji_reward_ad_show");
                }

                @Override
                public void onRewardedAdClosed() {
                    LogUtil.d("加载广告，====onRewardedAdClosed");
                    createAndLoadRewardedAd();

                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    LogUtil.d("加载广告，====onUserEarnedReward");
                    playComplete();

                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {

                    LogUtil.d("加载广告，====onRewardedAdFailedToShow" + errorCode);
                }
            };
            rewardedAd.loadRewardAds(ADMOB_AD_UNIT_ID, adCallback);
        }
    }

    /**
     * Sets lock type 6 on every database row that shares the stored sticker's res id, so later
     * taps share it. It then swaps the stored model into mList for an immediate redraw and reloads
     * from the database when HomeActivity is on top.
     */
    private void playComplete() {
        List<StickerDbInfo> mStickerIDList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerIDInfo(mStickerDbInfo.getRes_id());
        for (StickerDbInfo mStickerDbInfo1 : mStickerIDList) {
            mStickerDbInfo1.setLock_type(6);
            BemojiDbManager.newInstance(getActivity()).updateStickerInfo(mStickerDbInfo1);
        }
        if (mList != null) {

            if (mList.size() > 0) {
                if (mStickerDbInfo != null) {
                    int index = -1;
                    for (Object model : mList) {
                        if (model instanceof StickerDbInfo) {
                            StickerDbInfo oldModel = (StickerDbInfo) model;

                            if (oldModel.getDownload_url() != null && mStickerDbInfo.getDownload_url() != null) {
                                if (oldModel.getDownload_url().equals(mStickerDbInfo.getDownload_url())) {
                                    index = mList.indexOf(oldModel);
                                    if (index != -1 && index < mList.size()) {
                                        mList.set(index, mStickerDbInfo);
                                        mAdapter.notifyItemChanged(index, mStickerDbInfo);
                                        Log.d("lock_type:", "gifPath==" + "gi的路径path=gif_path=" + mStickerDbInfo.getLocalGifPath() + "刷新当前位置" + index + "静态帧" + mStickerDbInfo.getFirstSequencePath());
                                    }
                                    break;
                                }
                            }

                        }
                    }
                }
            }

        }
        if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
            getStickerData(mType);
        }
    }

    @Override
    public void openInvite(int type) {
        int stickerCount = PreferenceManager.getInstance().getVideoInvite(mStickerDbInfo.getRes_id());
        stickerCount = stickerCount + 1;
        PreferenceManager.getInstance().setVideoInvite(mStickerDbInfo.getRes_id(), stickerCount);
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", getResources().getString(R.string.s_tellfriend));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivityForResult(intent, 1021);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inviteStickerClose(BemojStickerEvent messageEvent) {
        LogUtil.d("updateOrInsert", "mSex===getStickerData===5555555555=====isDownSticker " + isDownSticker);

        // Every tab gets the event; only the one that opened the invite has a sticker to unlock.
        if (mStickerDbInfo == null) {
            return;
        }
        int video = PreferenceManager.getInstance().getVideoInvite(mStickerDbInfo.getRes_id());
        if (video >= 2) {
            List<StickerDbInfo> mStickerIDList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerIDInfo(mStickerDbInfo.getRes_id());
            for (StickerDbInfo mStickerDbInfo1 : mStickerIDList) {
                mStickerDbInfo1.setLock_type(7);
                BemojiDbManager.newInstance(getActivity()).updateStickerInfo(mStickerDbInfo1);
            }
            if (mList != null) {

                if (mList.size() > 0) {
                    if (mStickerDbInfo != null) {
                        int index = -1;
                        for (Object model : mList) {
                            if (model instanceof StickerDbInfo) {
                                StickerDbInfo oldModel = (StickerDbInfo) model;

                                if (oldModel.getDownload_url() != null && mStickerDbInfo.getDownload_url() != null) {
                                    if (oldModel.getDownload_url().equals(mStickerDbInfo.getDownload_url())) {
                                        index = mList.indexOf(oldModel);
                                        if (index != -1 && index < mList.size()) {
                                            mList.set(index, mStickerDbInfo);
                                            mAdapter.notifyItemChanged(index, mStickerDbInfo);
                                            Log.d("lock_type:", "gifPath==" + "gi的路径path=gif_path=" + mStickerDbInfo.getLocalGifPath() + "刷新当前位置" + index + "静态帧" + mStickerDbInfo.getFirstSequencePath());
                                        }
                                        break;
                                    }
                                }

                            }
                        }
                    }
                }

            }
            if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.homes.HomeActivity")) {
                getStickerData(mType);
            }
        }


    }

    /**
     * Left empty, so banner taps routed to this fragment have no effect.
     */
    @Override
    public void openBanner(View view) {

    }


}
