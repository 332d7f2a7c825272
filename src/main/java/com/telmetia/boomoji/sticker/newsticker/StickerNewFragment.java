/*
 * Shows the sticker home screen: a tab strip and pager with one page per sticker type read from
 * the local database for the stored sex, a search overlay, and the unlock flows for locked
 * stickers. onActivityCreated, onStickerSucess and the first StickerChangeTypeEvent call
 * fetchTypes, which queries on an io thread and then builds the pager and tabs on the main thread
 * or shows the retry panel when no types come back. EventBus events from sticker pages drive the
 * search overlay and the unlock dialogs. mStickerDbInfo holds the sticker picked for unlocking,
 * and the dialog callbacks later read it to unlock every row that shares its resource id.
 */
package com.telmetia.boomoji.sticker.newsticker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.InsertAdLoader;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.app.BaseFragment;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.StickerShareActivity;
import com.telmetia.boomoji.sticker.event.StickerChangeTypeEvent;
import com.telmetia.boomoji.sticker.event.TaskStartEvent;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.dialog.StickerShareFragment;
import com.telmetia.boomoji.sticker.newsticker.event.BemojStickerSearchEvent;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiGifEvent;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiKeyboardSubEvent;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfo;
import com.telmetia.boomoji.sticker.newsticker.search.SearchStickerFragment;
import com.telmetia.boomoji.sticker.widget.TabItemView;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickerNewFragment extends BaseFragment implements OpenAdsDialog.ActionCallBlack, HomeStickerConstract.View, OpenInviteDialog.OpenInviteSms {
    private static final String PARAM_SEX = "sex";
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.et_search)
    RelativeLayout etSearch;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.iv_tab_line)
    ImageView ivTabLine;
    /**
     * Static, together with sticker_search, so that the static closeSearchSticker can tear the
     * overlay down without an instance; both are shared by every instance of this fragment.
     */
    private static SearchStickerFragment searchStickerFragment;
    private String mSex;
    @BindView(R.id.iv_loading_failure)
    ImageView ivLoadingFailure;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.rl_loading_retry)
    RelativeLayout rlLoadingRetry;
    private HomeStickerPresent homeStickerPresent;
    private StickerNewPagerAdapter madapter;
    @BindView(R.id.sdv_photoloading)
    SimpleDraweeView sdv_loading;
    /**
     * Container that hosts the search view; it is assigned in onCreateView, so closeSearchSticker
     * needs a created view first.
     */
    private static RelativeLayout sticker_search;
    private OpenAdsDialog openAdsDialog;
    private OpenInviteDialog openInviteDialog;
    private RewardAdLoader rewardedAd;
    /**
     * Sticker the user chose to unlock, set by getAdsSticker and inviteSticker; openSub, openAds
     * via playComplete, openInvite and inviteStickerClose all read it.
     */
    private StickerDbInfo mStickerDbInfo;
    private InsertAdLoader insertAdLoader;

    /**
     * The sex is passed as an argument, but onActivityCreated, onStickerChangeTypeEvent and
     * onStickerSucess overwrite mSex with the value stored in shared preferences before any query
     * runs.
     */
    public static StickerNewFragment newInstance(String sex) {
        final Bundle args = new Bundle();
        args.putString(PARAM_SEX, sex);
        StickerNewFragment fragment = new StickerNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSex = bundle.getString(PARAM_SEX);
        }
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception; onCreateView repeats the check because onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        homeStickerPresent = new HomeStickerPresent(this);
        insertAdLoader = new InsertAdLoader(getActivity());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_sticker, container, false);
        ButterKnife.bind(this, rootView);
        sticker_search = rootView.findViewById(R.id.sticker_search);
        // Registers again when the view is recreated after onDestroyView, while onCreate has not
        // run again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Uri uri = Uri.parse("res://" + BooMojiApplication.getAppContext().getPackageName() + "/" + R.raw.loading_common);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).
                setAutoPlayAnimations(true).build();
        sdv_loading.setController(controller);
        sdv_loading.setVisibility(View.INVISIBLE);
        // Prepares the rewarded ad early so openAds has a loader ready when a locked sticker is
        // chosen.
        createAndLoadRewardedAd();
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a non-empty stored sex starts the type query; otherwise the screen stays empty
        // until a StickerChangeTypeEvent or a successful presenter callback arrives.
        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        if (sex != null && !sex.equalsIgnoreCase("")) {
            mSex = sex;
            LogUtil.d("updateOrInsert", "mSex==  " + mSex);
            fetchTypes(sex);
        }
    }


    /**
     * Set once the pager has been built; onStickerChangeTypeEvent checks it so a later change
     * event does not build a second adapter.
     */
    private boolean isInit = false;

    /**
     * Adds one StickerTabNewFragment per type, and the local count gives each page its index (0,
     * 1, 2 for three types). The mSex check passes for each type here because every caller of
     * fetchTypes stores a non-empty sex first.
     */
    private void initStickerView(List<StickerDbTypeInfo> types) {
        isInit = true;
        LogUtil.d("StickerFragment initView");
        madapter = new StickerNewPagerAdapter(getChildFragmentManager());
        int count = 0;
        for (StickerDbTypeInfo type : types) {
            if ((!"".equalsIgnoreCase(mSex) && mSex != null)) {
                madapter.addFragment(StickerTabNewFragment.newInstance(type.getType(), count));
                count++;
            }
        }
        // An offscreen limit equal to the type count keeps every page alive, so swiping back does
        // not recreate a tab's fragment.
        mViewPager.setOffscreenPageLimit(types.size());
        mViewPager.setAdapter(madapter);
        initStickerTabLayout(types);
    }

    /**
     * Page-selection counter for the interstitial ad, kept across selections; it is a field,
     * unlike the local count inside initStickerView.
     */
    private int count = 0;
    private int keyboardCount = 0;

    /**
     * setupWithViewPager must run first: it creates one tab per adapter page, and the getTabAt(i)
     * calls below rely on those tabs existing.
     */
    private void initStickerTabLayout(List<StickerDbTypeInfo> types) {
        mTabLayout.setupWithViewPager(mViewPager);
        //获取选中键盘的位置
        if (!Constant.HOME_KEYBOARD_STICKER.equalsIgnoreCase("")) {//跳转界面传来的值_
            // Finds the type whose name matches the value left by the screen that opened this one,
            // ignoring case, and clears that value so it is used once. For types [a, b, c] and a
            // value of c, keyboardCount becomes 2 and page 2 opens.
            for (int i = 0; i < types.size(); i++) {
                if (Constant.HOME_KEYBOARD_STICKER.equalsIgnoreCase(types.get(i).getType())) {
                    keyboardCount = i;
                    Constant.HOME_KEYBOARD_STICKER = "";
                }
            }
        }
        // When nothing matches, keyboardCount stays 0 and the pager opens on its first page. The
        // jump happens before the listener below is added, so it does not count toward the ad
        // counter.
        if (keyboardCount != 0) {
            mViewPager.setCurrentItem(keyboardCount);
        }
        for (int i = 0; i < types.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(createTab(types.get(i)));
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // show an interstitial ad every fourth page change
                count++;
                // For example, the first three selections raise count to 1, 2 and 3; the fourth
                // reaches 4, resets it to 0 and requests the interstitial. The completion callback
                // does nothing.
                if (count >= 4) {
                    count = 0;
                    insertAdLoader.loadInsertAds("ca-app-pub-XXXXXXXXXXXXXXXX/INSERT_AD_UNIT_ID", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickerChangeTypeEvent(StickerChangeTypeEvent stickerChangeTypeEvent) {
        LogUtil.e("onStickerChangeTypeEvent-------");
        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        if (sex != null && !sex.equalsIgnoreCase("")) {
            mSex = sex;
            LogUtil.d("updateOrInsert", "mSex==  " + mSex + "isInit==  " + isInit);
            // Types are fetched only if the pager has not been built yet; once isInit is true, a
            // later change only updates mSex.
            if (isInit == false) {
                fetchTypes(sex);
            }
        }
    }

    //设置Tab
    private TabItemView createTab(StickerDbTypeInfo type) {
        // The tab shows the pressed icon when selected and the normal icon otherwise. Its layout
        // params are forced to fill the tab, and new params are created when the view has none.
        TabItemView mTab = new TabItemView(getActivity(), "sticker");
        mTab.setImageUrl(type.getPressed_icon(), type.getNormal_icon());
        ViewGroup.LayoutParams layoutParams = mTab.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mTab.setLayoutParams(layoutParams);
        return mTab;
    }

    private void fetchTypes(String sex) {
        // The database read runs on an io thread, and the result is handled on the main thread
        // because it touches views.
        Observable.create(new ObservableOnSubscribe<List<StickerDbTypeInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<StickerDbTypeInfo>> e) throws Exception {
                List<StickerDbTypeInfo> typeList = BemojiDbManager.newInstance(getActivity()).getAllStickerType(sex);
                e.onNext(typeList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StickerDbTypeInfo>>() {
                    @Override
                    public void accept(List<StickerDbTypeInfo> stickerDbTypeInfos) throws Exception {
                        List<StickerDbTypeInfo> types = new ArrayList<>();
                        // A non-empty list hides the retry panel and the loader, shows the tabs,
                        // pager and search bar, and builds the pager. An empty list shows only the
                        // retry panel.
                        if (stickerDbTypeInfos.size() > 0) {
                            rlLoadingRetry.setVisibility(View.GONE);
                            mTabLayout.setVisibility(View.VISIBLE);
                            mViewPager.setVisibility(View.VISIBLE);
                            etSearch.setVisibility(View.VISIBLE);
                            sdv_loading.setVisibility(View.GONE);
                            types.add(stickerDbTypeInfos.get(0));
                            initStickerView(stickerDbTypeInfos);
                        } else {
                            sdv_loading.setVisibility(View.GONE);
                            rlLoadingRetry.setVisibility(View.VISIBLE);
                            mTabLayout.setVisibility(View.GONE);
                            mViewPager.setVisibility(View.GONE);
                            etSearch.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreate and onCreateView, so events are not delivered to a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("渲染指定的Gif ====stopRecordingGif====22222222");
        // Leaving the screen closes the search keyboard if the overlay is open, stops any GIF
        // being recorded and clears queued tasks.
        if (Constant.STICKER_OPEN_SEARCH == 1 && searchStickerFragment != null) {
            searchStickerFragment.colseKeyboard();
        }
        unityclass.getMunityclass().stopRecordingGif();
        BoomojiTaskManager.getInstance().clearAllTask();
    }

    /**
     * 广告
     * @param stickerDbInfo
     */
    private void getAdsSticker(StickerDbInfo stickerDbInfo) {
        // Keeps the sticker for the dialog callbacks: openSub uses it for the subscription label,
        // and openAds leads to playComplete, which unlocks it.
        mStickerDbInfo = stickerDbInfo;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        openAdsDialog.show(getFragmentManager(), "OK");
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGifEvent(BemojiGifEvent bemojiGifEvent) {
        StickerDbInfo stickerDbInfo = bemojiGifEvent.getBoomojiStickerModel();
        // GIF results are forwarded only while the search overlay is open, flagged by
        // STICKER_OPEN_SEARCH == 1, so the overlay can refresh that sticker.
        if (Constant.STICKER_OPEN_SEARCH == 1 && searchStickerFragment != null) {
            searchStickerFragment.updateSticker(stickerDbInfo);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskStartEvent(TaskStartEvent taskStartEvent) {
        // A task-start event makes the open search overlay reload its results; closing the overlay
        // itself posts this event.
        if (Constant.STICKER_OPEN_SEARCH == 1 && searchStickerFragment != null) {
            searchStickerFragment.getSearchSticker();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(BemojiKeyboardSubEvent bemojiKeyboardSubEvent) {
        StickerDbInfo stickerDbInfo = bemojiKeyboardSubEvent.getBoomojiStickerModel();
        if (Constant.STICKER_OPEN_SEARCH == 1 && searchStickerFragment != null) {
            searchStickerFragment.colseKeyboard();
        }
        // Lock type 4 opens the subscription page with a label built from name and type, for
        // example name "Cat" and type "fun" give "Cat(fun)". Lock type 3 opens the reward-ad
        // dialog, and any other lock type does nothing.
        if (stickerDbInfo.getLock_type() == 4) {
            PageJumpUtil.jumpSubActivity(getActivity(), "sticker", stickerDbInfo.getRes_name() + "(" + stickerDbInfo.getType() + ")");
        } else if (stickerDbInfo.getLock_type() == 3) {
            getAdsSticker(stickerDbInfo);
        }

    }


    /**
     * Does the same teardown as the overlay's backClose, minus restoring the host's sticker bar.
     * Resetting the flag to 0 lets the search bar open the overlay again.
     */
    public static void closeSearchSticker() {
        Constant.STICKER_OPEN_SEARCH = 0;
        sticker_search.removeAllViews();
        sticker_search.setVisibility(View.GONE);
        searchStickerFragment = null;
        EventBus.getDefault().post(new TaskStartEvent(true));
    }

    public void createAndLoadRewardedAd() {
        // Subscribers get no ad loader, so rewardedAd stays null and openAds loads nothing.
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            RewardAdLoader.Companion.createAD("ca-app-pub-XXXXXXXXXXXXXXXX/REWARD_AD_UNIT_ID");
            rewardedAd = new RewardAdLoader(getActivity());
        }
    }

    @Override
    public void openSub(int pos) {
        PageJumpUtil.jumpSubActivity(getActivity(), "sticker", mStickerDbInfo.getRes_name() + "(" + mStickerDbInfo.getType() + ")");
    }

    @Override
    public void openAds(int pos) {
        // The dialog is switched to its failure state before loading. If the ad opens, the
        // callback dismisses the dialog and records a statistics event; otherwise the dialog keeps
        // that state.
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
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    LogUtil.d("加载广告，====onUserEarnedReward");
                    // Only an earned reward unlocks the sticker; closing the ad or failing to show
                    // it just logs.
                    playComplete();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow" + errorCode);
                }
            };
            rewardedAd.loadRewardAds("ca-app-pub-XXXXXXXXXXXXXXXX/REWARD_AD_UNIT_ID", adCallback);
        }
    }


    /**
     * Every database row sharing the chosen sticker's resource id gets lock type 6, the value set
     * after a watched ad; the invite path uses 7. The open search overlay is then refreshed with
     * that sticker.
     */
    private void playComplete() {
        List<StickerDbInfo> mStickerList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerIDInfo(mStickerDbInfo.getRes_id());
        for (StickerDbInfo stickerDbInfo : mStickerList) {
            stickerDbInfo.setLock_type(6);
            BemojiDbManager.newInstance(getActivity()).updateStickerInfo(stickerDbInfo);
        }
        if (Constant.STICKER_OPEN_SEARCH == 1 && searchStickerFragment != null) {
            searchStickerFragment.updateSticker(mStickerDbInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inviteStickerClose(BemojStickerSearchEvent bemojiSFIDEvent) {
        // Unlocks only while the search overlay is open and a sticker was chosen. For example, if
        // openInvite raised that resource's invite count from 1 to 2, it passes the threshold of 2
        // and its rows get lock type 7.
        if (Constant.STICKER_OPEN_SEARCH == 1 && mStickerDbInfo != null) {
            if (PreferenceManager.getInstance().getVideoInvite(mStickerDbInfo.getRes_id()) >= 2) {
                List<StickerDbInfo> mStickerList = BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).getStickerIDInfo(mStickerDbInfo.getRes_id());
                for (StickerDbInfo stickerDbInfo : mStickerList) {
                    stickerDbInfo.setLock_type(7);
                    BemojiDbManager.newInstance(getActivity()).updateStickerInfo(stickerDbInfo);
                }
                if (searchStickerFragment != null) {
                    searchStickerFragment.updateSticker(mStickerDbInfo);
                }
            }
        }
    }


    @OnClick({R.id.et_search, R.id.rl_loading_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // Recording and queued tasks are stopped before the open check, so they stop on
                // every tap even when the overlay is already showing.
                unityclass.getMunityclass().stopRecordingGif();
                BoomojiTaskManager.getInstance().clearAllTask();
                // The flag keeps a second SearchStickerFragment from being added on top of an open
                // one.
                if (Constant.STICKER_OPEN_SEARCH == 1) {
                    return;
                }
                Constant.STICKER_OPEN_SEARCH = 1;
                ((HomeActivity) getActivity()).setStickerHide();
                sticker_search.setVisibility(View.VISIBLE);
                // The host must be HomeActivity because of the casts here and in backClose. The
                // overlay reports back through the listener below: closing, an ad or invite
                // unlock, or sharing.
                searchStickerFragment = new SearchStickerFragment(getActivity());
                sticker_search.addView(searchStickerFragment);
                searchStickerFragment.setSearchListen(new SearchStickerFragment.SearchfragmentListener() {
                    @Override
                    public void backClose() {
                        Constant.STICKER_OPEN_SEARCH = 0;
                        ((HomeActivity) getActivity()).setStickerShow();
                        sticker_search.removeAllViews();
                        sticker_search.setVisibility(View.GONE);
                        searchStickerFragment = null;
                        EventBus.getDefault().post(new TaskStartEvent(true));
                    }

                    @Override
                    public void openAdsDialog(StickerDbInfo stickerDbInfo) {
                        getAdsSticker(stickerDbInfo);
                    }

                    @Override
                    public void openInviteDialog(StickerDbInfo stickerDbInfo) {
                        inviteSticker(stickerDbInfo);
                    }

                    @Override
                    public void openShareDialog(StickerDbInfo stickerDbInfo) {
                        // Recording and queued tasks stop before the share activity starts.
                        unityclass.getMunityclass().stopRecordingGif();
                        BoomojiTaskManager.getInstance().clearAllTask();
                        StickerShareFragment.newInstance(stickerDbInfo, "", 3, 4);
                        StickerShareActivity.Companion.startActivity(getActivity());
                    }
                });
                break;
            case R.id.rl_loading_retry: {
                // When isNetworkUnavailable returns true, the loader is shown and the presenter
                // checks the version; success leads to onStickerSucess, failure to onStickerError.
                // Otherwise the retry panel stays and a disconnected toast appears.
                if (isNetworkUnavailable()) {
                    sdv_loading.setVisibility(View.VISIBLE);
                    rlLoadingRetry.setVisibility(View.GONE);
                    homeStickerPresent.getCheckVersion();
                } else {
                    rlLoadingRetry.setVisibility(View.VISIBLE);
                    ToastUtil.showNoNetworkToast(getActivity(), getActivity().getResources().getString(R.string.s_common_network_disconnected));
                }
            }
            break;
        }
    }

    /**
     * 邀请好友
     * @param stickerDbInfo
     */
    private void inviteSticker(StickerDbInfo stickerDbInfo) {
        // Keeps the sticker so openInvite counts the invite against its resource id and
        // inviteStickerClose can unlock it later.
        mStickerDbInfo = stickerDbInfo;
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.setActionCallBlack(this);
        openInviteDialog.show(getFragmentManager(), "OK");
    }

    @Override
    public void onStickerError() {
        // The presenter may call back off the main thread, so the view changes are posted to the
        // UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdv_loading.setVisibility(View.GONE);
                rlLoadingRetry.setVisibility(View.VISIBLE);
                ToastUtil.showNoNetworkToast(getActivity(), getActivity().getResources().getString(R.string.s_common_unable_refresh));
            }
        });
    }

    @Override
    public void onStickerSucess() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdv_loading.setVisibility(View.GONE);
                rlLoadingRetry.setVisibility(View.GONE);
                // After a successful refresh, types are fetched again for the stored sex;
                // fetchTypes rebuilds the pager even if it was built before.
                String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
                if (sex != null && !sex.equalsIgnoreCase("")) {
                    mSex = sex;
                    LogUtil.d("updateOrInsert", "mSex==  " + mSex);
                    fetchTypes(sex);
                }
            }
        });
    }

    @Override
    public void openInvite(int pos) {
        // The count is raised before the messaging app opens, so it grows even if the message is
        // never sent. inviteStickerClose unlocks the sticker once the count reaches 2.
        int invite = PreferenceManager.getInstance().getVideoInvite(mStickerDbInfo.getRes_id()); //表情所在资源ID
        PreferenceManager.getInstance().setVideoInvite(mStickerDbInfo.getRes_id(), invite + 1);
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        String smsBody = getResources().getString(R.string.s_tellfriend);
        i.putExtra("sms_body", smsBody);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting it through the activity sends the result with request code 1031 to the
        // activity's onActivityResult, not to this fragment.
        getActivity().startActivityForResult(i, 1031);
    }
}
