/*
 * Shows one tab of a sticker grid. Arguments from newInstance set the tab type. Once the view
 * exists and the tab becomes visible, getStickerData queries stickers of that type on an IO
 * thread, marks the ones already opened through an ad, and publishes the list on the main thread
 * to a three-column MultiTypeAdapter. EventBus events registered in onCreateView update single
 * cells, clear cached previews, or trigger a reload. Taps lead to sharing, the subscription page,
 * or a rewarded-ad dialog, depending on the sticker's lock type and whether the user is
 * subscribed.
 */
package com.telmetia.boomoji.sticker;

import android.app.Fragment;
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
import com.telmetia.boomoji.discover.share.BemojiAdsBean;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.homes.task.UiGifDoneBus;
import com.telmetia.boomoji.homes.utils.HomeFeatureUtil;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.event.GifEvent;
import com.telmetia.boomoji.sticker.event.StickerUIChangeEvent;
import com.telmetia.boomoji.sticker.event.TaskStartEvent;
import com.telmetia.boomoji.sticker.itemviewbinder.AdsViewBinder;
import com.telmetia.boomoji.sticker.itemviewbinder.StickerItemViewBinder;
import com.telmetia.boomoji.sticker.model.AdsModel;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.model.UserStickerModel;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.sticker.widget.StickerShareFragment;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.viewutils.GlideCacheUtil;
import com.telmetia.boomoji.video.ads.BemojiVideoManager;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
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

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own item click listener for both view binders and as the callback for the ad dialog
 * it opens.
 */
public class StickerTabFragment extends Fragment implements StickerContract.View, StickerItemViewBinder.StickerClickListener, AdsViewBinder.StickerClickListener, OpenAdsDialog.ActionCallBlack {
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_SEX = "sex";
    private static final String PARAM_POSITION = "position";
    private final int FINFISH_APP = 1000;
    Unbinder unbinder;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    private View mView;
    private int mPosition;

    private String mType;
    private int mSex;
    private GridLayoutManager mLayoutManager;
    private MultiTypeAdapter mAdapter;
    /**
     * Holds the list the adapter shows and the span lookup indexes. Each load replaces it with the
     * emitted list, and events replace elements in place.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * The sticker last sent to the ad dialog, which openSub and the reward callback read later.
     */
    private StickerModel mStickerModel;
    /**
     * Set only after initView, so visibility changes before onActivityCreated never start a load
     * against a null adapter.
     */
    private boolean mIsViewCreadted = false;
    private boolean mIsVisibleToUser = false;
    private boolean mIsStart = false;
    private Timer mTimerLongnew = null;
    private StickerItemViewBinder mStickerItemViewBinder;
    private AdsViewBinder mAdsViewBinder;
    private RewardAdLoader mRewardAdLoader;
    /**
     * Becomes true once a query returns stickers, or when onUiGifDoneBus starts a load itself.
     * This keeps that event handler from reloading again.
     */
    private boolean isDownSticker = false;
    private OpenAdsDialog openAdsDialog;

    public static StickerTabFragment newInstance(String tabType, int position) {
        Bundle args = new Bundle();
        args.putString(PARAM_TYPE, tabType);
        args.putInt(PARAM_POSITION, position);
        StickerTabFragment fragment = new StickerTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // newInstance never stores a sex argument, so mSex starts at 0 here until getStickerData
        // reads it from preferences.
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getString(PARAM_TYPE);
            mSex = args.getInt(PARAM_SEX);
            mPosition = args.getInt(PARAM_POSITION);
        }

        UserStickerModel.getInstance().setFriendid("");
        UserStickerModel.getInstance().setBooid(PreferenceManager.getInstance().getRegisterBooId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d("==boomoji==00000 " + mType + " onCreateView");
        // Each call inflates a fresh view; a view kept from an earlier call is first removed from
        // the container's parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        mView = inflater.inflate(R.layout.fragment_sticker_tab, container, false);
        unbinder = ButterKnife.bind(this, mView);

        // The isRegistered guard keeps a re-created view from registering this fragment twice;
        // onDestroyView unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.mIsVisibleToUser = isVisibleToUser;
        LogUtil.d("==boomoji==00000 " + mType + " onCreateViewisVisibleToUser=" + isVisibleToUser);
        // Loads only when the tab is both visible and initialized. A hint that arrives before
        // onActivityCreated is dropped, and the load waits for a later hint or event.
        if (isVisibleToUser && mIsViewCreadted) {
            LogUtil.d("updateOrInsert", "mSex===getStickerData===00000 " + mSex);
            getStickerData(mType);
            int gifCount = BooMojiApplication.getLocalData().getInt("gifcount");
            boolean keyboardShown = BooMojiApplication.getLocalData().getBoolean(Constant.HASSHOWKEYBOARD);
            // For example, a gif count of 11 on a non-"recommend" tab, with the keyboard flag
            // unset, opens the keyboard prompt. A count of 10 does not.
            if (gifCount > 10 && !keyboardShown && !mType.equalsIgnoreCase("recommend")&&getActivity() != null) {
                HomeFeatureUtil.newInstance(getActivity()).getOpenkeyboard(getActivity());
            }
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogUtil.d("==boomoji==00000 " + mType + " onCreateViewmIsViewCreadted=" + mIsViewCreadted);
        initView();

        mIsViewCreadted = true;
    }

    private void initView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MultiTypeAdapter();
        mStickerItemViewBinder = new StickerItemViewBinder(this);
        mAdsViewBinder = new AdsViewBinder(this);
        // The layout manager is only built here. It is attached to the RecyclerView after the
        // first data arrives, together with its span lookup.
        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mAdapter.register(StickerModel.class, mStickerItemViewBinder);
        mAdapter.register(AdsModel.class, mAdsViewBinder);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getStickerData(final String type) {
        final String id = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
        // Clears every Glide image cache before each load, so thumbnails are decoded again.
        GlideCacheUtil.getInstance().clearImageAllCache(BooMojiApplication.getAppContext());

        String storedSex = SharedPreferencesUtil.share().getString(Constant.getSex());
        // An empty stored value falls back to 2; any other value must parse as an int, or parseInt
        // throws here on the calling thread.
        if (storedSex.equalsIgnoreCase("")) {
            mSex = 2;
        } else {
            mSex = Integer.parseInt(storedSex);
        }
        LogUtil.d("updateOrInsert", "mSex====getStickerData===加载当前的sticker " + mSex);
        Observable.create((ObservableOnSubscribe<List<Object>>) e -> {
            List<Object> totalList = new ArrayList<>();
            StickerProviderDelegate delegate = new StickerProviderDelegate();
            LogUtil.d("耗时操作" + System.currentTimeMillis());
            List<StickerModel> list = delegate.queryStickersByType(BooMojiApplication.getAppContext(), mType, String.valueOf(mSex), id);
            // For example, with 7 stickers and no subscription, the list becomes 8 items: the ad
            // header at index 0 spanning one row, then rows of 3, 3 and 1 stickers.
            if (list.size() > 0) {
                List<BemojiAdsBean> bemojiOpenAds = BemojiVideoManager.newInstance(BooMojiApplication.getAppContext()).getBemojiOpenAds();
                if (bemojiOpenAds != null && bemojiOpenAds.size() > 0) {
                    for (StickerModel model : list) {
                        for (BemojiAdsBean adsBean : bemojiOpenAds) {
                            // A sticker whose resource name matches a stored ad record gets lock
                            // type 5 and status 6. onStickClick treats status 6 as already
                            // unlocked.
                            if (adsBean.getBemoji_resname().equals(model.getResName())) {
                                model.setLock_type(5);
                                model.setStatus(6);
                            }
                        }
                    }
                }
                if (!PreferenceManager.getInstance().getSubPurchase()) {
                    totalList.add(new AdsModel());
                }
                isDownSticker = true;
                totalList.addAll(list);
                // The list is cached in the application under the tab type, so a later empty query
                // can still show it.
                BooMojiApplication.getInstance().putStickers(mType, totalList);
                e.onNext(totalList);
                e.onComplete();
            } else {
                List<Object> stickers = BooMojiApplication.getInstance().getStickers(mType);
                List<BemojiAdsBean> bemojiOpenAds = BemojiVideoManager.newInstance(BooMojiApplication.getAppContext()).getBemojiOpenAds();
                if (bemojiOpenAds != null && bemojiOpenAds.size() > 0) {
                    for (StickerModel model : list) {
                        for (BemojiAdsBean adsBean : bemojiOpenAds) {
                            if (adsBean.getBemoji_resname().equals(model.getResName())) {
                                model.setLock_type(5);
                                model.setStatus(6);
                            }
                        }
                    }
                }
                // With no cached list, the emitter neither emits nor completes, so the grid keeps
                // whatever it showed before.
                if (stickers == null) {
                    return;
                } else {
                    e.onNext(stickers);
                    e.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(List<Object> list) {
                        // The adapter and the span lookup both read mList, so it is swapped before
                        // notifying.
                        mList = list;
                        mAdapter.setItems(mList);
                        mAdapter.notifyDataSetChanged();

                        LogUtil.d("==boomoji== setUserVisibleHint WopConstant.isShowSticker=" + Constant.isShowSticker);

                        // Scrolls to the top only while the flag is false, then sets it.
                        // onStickClick also sets it, so after a tap no later load jumps back to
                        // the top.
                        if (!Constant.isShowSticker) {
                            mRecyclerView.smoothScrollToPosition(0);
                            Constant.isShowSticker = true;
                        }

                        LogUtil.d("==boomoji== setUserVisibleHint mType=" + mType + " 数据刷新成功");
                        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                Object obj = mList.get(position);
                                if (obj instanceof AdsModel) {
                                    // An AdsModel takes all three columns; each sticker takes one.
                                    return 3;
                                } else {
                                    return 1;
                                }
                            }
                        };
                        mLayoutManager.setSpanSizeLookup(spanSizeLookup);
                        mRecyclerView.setLayoutManager(mLayoutManager);

                        // Assumes the host is HomeActivity. Downloading continues only on its page
                        // index 1 and while the Unity player is on.
                        if (mIsStart || BooMojiApplication.getLocalData().getBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS)) {
                            if (((HomeActivity) getActivity()).getCurrentPosition() != 1||!MyUnityPlayer.getInstance(getActivity()).isUnityOn()){
                                return;
                            }
                            LogUtil.d("渲染指定的Gif ====Video=====9999999999");
                            startDownloadSticker(list);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        throwable.printStackTrace();

                        LogUtil.d("==boomoji== setUserVisibleHint mType=" + mType + "获取boomoji sticker 失败");
                    }
                });
    }

    private void startDownloadSticker(List<Object> list) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGifEvent(GifEvent event) {
        StickerModel item = event.getBoomojiStickerModel();
        // Matches the event sticker to a cell by download URL. It replaces the first match with
        // the event's object and redraws only that position, with the item as payload.
        if (mList != null && mList.size() > 0 && item != null) {
            for (Object obj : mList) {
                if (obj instanceof StickerModel) {
                    StickerModel model = (StickerModel) obj;
                    if (model.getDownloadUrl() != null && item.getDownloadUrl() != null
                            && model.getDownloadUrl().equals(item.getDownloadUrl())) {
                        int position = mList.indexOf(model);
                        if (position != -1 && position < mList.size()) {
                            mList.set(position, item);
                            mAdapter.notifyItemChanged(position, item);
                            Log.d("lock_type:", "gifPath==gi的路径path=gif_path=" + item.getLocalGifPath() + "刷新当前位置" + position + "静态帧" + item.getFirstSequencePath());
                        }
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickerUIChangeEvent(StickerUIChangeEvent event) {
        LogUtil.d("onStickerUIChangeEvent=");
        // Drops the first-frame and gif paths from every sticker, then redraws the whole grid.
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                Object obj = mList.get(i);
                if (obj instanceof StickerModel) {
                    StickerModel stickerModel = (StickerModel) obj;
                    stickerModel.setFirstSequencePath(null);
                    stickerModel.setLocalGifPath(null);
                    mList.set(i, stickerModel);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskStartEvent(TaskStartEvent event) {
        LogUtil.d("onTaskStartEvent 开始刷新数据" + mType);
        this.mIsStart = event.isStart();
        // Reloads only when the tab is visible and initialized, and DevUtil.isFastClick() returns
        // true.
        if (mIsVisibleToUser && mIsViewCreadted && DevUtil.isFastClick()) {
            LogUtil.d("updateOrInsert", "mSex===getStickerData===33333333 " + mSex);
            getStickerData(mType);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }


    @Override
    public void onStickClick(View view, StickerModel stickerModel, boolean isGuest) {
        LogUtil.d("stickerPath--:类型" + stickerModel.getLock_type());
        // Nothing happens once the fragment is detached, because every branch below needs the
        // activity.
        if (getActivity() == null) {
            return;
        }
        Constant.isShowSticker = true;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.set_anim_sacle);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // For a non-guest, stops the host's gif task and marks its share dialog as showing
                // as soon as the scale animation starts.
                if (!isGuest) {
                    ((HomeActivity) getActivity()).stopGifTask();
                    ((HomeActivity) getActivity()).isShareDialogShow = true;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.d("stickerPath--:" + stickerModel.getLocalGifPath() + "类型" + stickerModel.getLock_type());
                if (!isGuest) {
                    // Lock type 4: a subscriber goes to sharing, and anyone else goes to the
                    // subscription page with the name and type as the source label.
                    if (stickerModel.getLock_type() == 4) {
                        if (PreferenceManager.getInstance().getSubPurchase()) {
                            StickerShareFragment.newInstance(stickerModel, "", 3, 3);
                            StickerShareActivity.Companion.startLegacyActivity(getActivity());
                            int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                            // Counts shares up to 3 and stops there. For example, a stored 1
                            // becomes 2 and posts a task delayed by 1000 ms; a stored 3 is left
                            // unchanged.
                            if (shareCount < 3) {
                                shareCount++;
                                BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, shareCount);
                                if (shareCount == 2) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getActivity();
                                        }
                                    }, 1000);
                                }
                            }
                        } else {
                            PageJumpUtil.jumpSubActivity(getActivity(), "sticker", stickerModel.getResName() + "(" + stickerModel.getType() + ")");
                        }
                    } else if (stickerModel.getLock_type() == 3 && !PreferenceManager.getInstance().getSubPurchase()&&stickerModel.getStatus()!=6) {
                        openAds(stickerModel);
                    } else {
                        StickerShareFragment.newInstance(stickerModel, "", 3, 3);
                        StickerShareActivity.Companion.startLegacyActivity(getActivity());
                        int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                        if (shareCount < 3) {
                            shareCount++;
                            BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, shareCount);
                            if (shareCount == 2) {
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

    @Override
    public void openBanner(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnity_Sub(SubChangeEvent unity) {
        if (DevUtil.isFastClick()) {
            LogUtil.d("updateOrInsert", "mSex===getStickerData===4444444 " + mSex);
            getStickerData(mType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. A loader is only created while the user is not subscribed, so
        // openAds may find it null.
        createAndLoadRewardedAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("渲染指定的Gif ====stopRecordingGif====444444444");
        // Leaving the tab stops Unity gif recording and clears all queued Boomoji tasks.
        unityclass.getMunityclass().stopRecordingGif();
        BoomojiTaskManager.getInstance().clearAllTask();
    }


    private void openAds(StickerModel item) {
        // The sticker is stored before the dialog opens, because the dialog's callbacks only pass
        // a position.
        mStickerModel = item;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        openAdsDialog.show(getFragmentManager(), "OK");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiGifDoneBus(UiGifDoneBus event) {
        LogUtil.d("updateOrInsert", "mSex===getStickerData===5555555555=====isDownSticker " + isDownSticker);
        // Assumes the host is HomeActivity and acts only on its page index 1. mSex != 0 means
        // getStickerData has run at least once, since that is where mSex gets a nonzero value.
        if (((HomeActivity) getActivity()).getCurrentPosition() == 1) {
            if (!isDownSticker && mSex != 0) {
                LogUtil.d("updateOrInsert", "mSex===getStickerData===5555555555 " + mSex);
                // The flag is set before loading, so further gif-done events do not start another
                // load.
                isDownSticker = true;
                getStickerData(mType);
            }
        }
    }
    @Override
    public void openSub(int postion) {
        // Uses the sticker stored by openAds(StickerModel).
        PageJumpUtil.jumpSubActivity(getActivity(),"sticker",mStickerModel.getResName()+"("+mStickerModel.getType()+")");
    }

    public void createAndLoadRewardedAd() {
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            RewardAdLoader.Companion.createAD("ca-app-pub-0000000000000000/0000000000");
            mRewardAdLoader = new RewardAdLoader(getActivity());
        }
    }

    @Override
    public void openAds(int postion) {
        // Does nothing more when no reward loader was created in onResume.
        openAdsDialog.setOpenAdsFail();
        if (mRewardAdLoader != null) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    LogUtil.d("加载广告，====onRewardedAdOpened");
                    openAdsDialog.setDismiss();
                }

                @Override
                public void onRewardedAdClosed() {
                    LogUtil.d("加载广告，====onRewardedAdClosed");
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    LogUtil.d("加载广告，====onUserEarnedReward");
                    // Records the unlock as an ad record with lock type 5 under the sticker's
                    // resource name. On the next load, getStickerData matches that name and sets
                    // status 6, which sends taps straight to sharing.
                    BemojiAdsBean adsBean = new BemojiAdsBean();
                    adsBean.setRes_type("sticker");
                    adsBean.setBemoji_res_id(mStickerModel.getStickerId());
                    adsBean.setBemoji_lock_type(5);
                    adsBean.setBemoji_is_open_ads(1);
                    adsBean.setBemoji_resname(mStickerModel.getResName());
                    BemojiVideoManager.newInstance(getActivity()).insertAds(adsBean);
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow" + errorCode);
                }
            };
            mRewardAdLoader.loadRewardAds("ca-app-pub-0000000000000000/0000000000", adCallback);
        }
    }
    private void updateAdsSticker(StickerModel item) {
        if (mList != null && mList.size() > 0 && item != null) {
            for (Object obj : mList) {
                if (obj instanceof StickerModel) {
                    StickerModel model = (StickerModel) obj;
                    if (model.getDownloadUrl() != null && item.getDownloadUrl() != null
                            && model.getDownloadUrl().equals(item.getDownloadUrl())) {
                        int position = mList.indexOf(model);
                        if (position != -1 && position < mList.size()) {
                            mList.set(position, item);
                            mAdapter.notifyItemChanged(position, item);
                            Log.d("lock_type:", "gifPath==gi的路径path=gif_path=" + item.getLocalGifPath() + "刷新当前位置" + position + "静态帧" + item.getFirstSequencePath());
                        }
                        break;
                    }
                }
            }
        }
    }
}
