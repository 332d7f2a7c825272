/*
 * Shows one tab of photo-booth resources in a four-column grid. Items for the tab's type are read
 * from the ObjectBox store on an io thread and published on the main thread. Each load first
 * queues a bundle download for all emoji and pose items through the shared BoomojiTaskManager, and
 * for other types also queues a picture download for the shown list. PhotoBoothBundleEvent posts
 * then swap matching grid items, but only while misrun is true. A tap sends a JSON resource
 * description to the hosting PhotoBoothCreatActivity, opens the subscription page, or opens an ad
 * dialog whose rewarded-ad callbacks record an unlock and reload the tab.
 */
package com.telmetia.boomoji.video.photobooth;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.telmetia.boomoji.discover.share.BemojiAdsBean;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.ads.BemojiPhotoAdsManage;
import com.telmetia.boomoji.video.photobooth.event.PhotoBoothBundleEvent;
import com.telmetia.boomoji.video.photobooth.itemviewbinder.PhotoBoothCreatItemViewBinder;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel_;
import com.telmetia.boomoji.video.photobooth.tools.PhotoBoothBundleTask;
import com.telmetia.boomoji.video.photobooth.tools.PhotoBoothPicTask;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoBoothFragment extends Fragment implements PhotoBoothCreatItemViewBinder.PhotoBoothClickListener, OpenAdsDialog.ActionCallBlack {

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    private View mView;
    private final static String PARAM_TYPE = "type";
    private static final String PARAM_SEX = "sex";
    private static final String PARAM_POSITION = "position";
    private static final String PARAM_CREAT_TYPE = "param_creat_type";
    private static final String PARAM_CREAT_JSON = "param_creat_json";
    private static final String PARAM_CREAT_FRIENDID = "param_creat_friendid";
    private MultiTypeAdapter mAdapter;
    private PhotoBoothCreatItemViewBinder mPhotoBoothCreatItemViewBinder;
    /**
     * Holds the items the adapter shows. It is replaced after every successful load and patched in
     * place by onPhotoBoothBundleEvent, so it always matches the adapter's positions.
     */
    private List<PhotoBoothItemModel> mList = new ArrayList<>();
    private int mSex;
    private String mType;
    private String mCreatType;
    private String mCreatJson;
    private String mFriendBooId;
    private int mPosition;
    //播放gif gridview多列支持
    private GridLayoutManager mLayoutManager;
    //判定是否初始化完毕
    private boolean mIsViewCreadted = false;
    //fragment是否用户可见
    private boolean mIsVisibleToUser = false;
    /**
     * Lets onResume skip the first resume, because the initial load comes from the delayed handler
     * or from setUserVisibleHint.
     */
    private boolean mIsFirst = true;
    private PhotoBoothPicTask mPhotoBoothPicTask;
    /**
     * Gates onPhotoBoothBundleEvent. It is false while tasks are being cleared and during the
     * one-second delay before a bundle task is queued, so events arriving in that window are
     * dropped.
     */
    private boolean misrun = false;
    /**
     * Holds the item whose ad dialog is open, so openSub and the reward callback can read it after
     * the dialog answers.
     */
    private PhotoBoothItemModel mPhotoBoothItemModel;

    /**
     * Static field, so it is resolved once, when the class loads, from the application's BoxStore
     * and is shared by every tab instance.
     */
    private static final Box<PhotoBoothItemModel> boomojiBox = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothItemModel.class);
    private RewardAdLoader rewardedAd;
    private OpenAdsDialog openAdsDialog;

    /**
     * Packs the tab type, tab index, creation mode ("1" or "2" are the modes the queries handle),
     * creation JSON and friend id into the arguments that onCreate reads back.
     */
    public static PhotoBoothFragment newInstance(String type, int pos, String creat_type, String creat_json, String friendId) {
        Bundle args = new Bundle();
        args.putString(PARAM_TYPE, type);
        args.putInt(PARAM_POSITION, pos);
        args.putString(PARAM_CREAT_TYPE, creat_type);
        args.putString(PARAM_CREAT_JSON, creat_json);
        args.putString(PARAM_CREAT_FRIENDID, friendId);
        PhotoBoothFragment fragment = new PhotoBoothFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getString(PARAM_TYPE);
            mCreatType = args.getString(PARAM_CREAT_TYPE);
            mCreatJson = args.getString(PARAM_CREAT_JSON);
            mFriendBooId = args.getString(PARAM_CREAT_FRIENDID);
            LogUtil.d("==boomoji photo booth mType=" + mType);
            // No sex value is put by newInstance, so this reads 0; getPhotoBoothItemData and
            // getMojiPoseData overwrite mSex from preferences before any query uses it.
            mSex = args.getInt(PARAM_SEX);
            //判断是第几个Fragment 第一个Fragment延时执行 其他正常执行
            mPosition = args.getInt(PARAM_POSITION);
            // Only the tab at index 0 loads by itself, 800 ms after creation; the other tabs wait
            // until setUserVisibleHint reports them visible once their view exists.
            if (mPosition == 0) {
                Handler handler = new Handler();
                //延时处理某个方法
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentBundleType = mType;
                        getPhotoBoothItemData(mType);
                    }
                }, 800);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        mView = inflater.inflate(R.layout.fragment_photo_booth_tab, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The guard avoids a second registration when onCreateView runs again for the same
        // instance; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A rewarded ad is prepared only for users without a subscription purchase, which leaves
        // rewardedAd null for subscribers.
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            createAndLoadRewardedAd();
        }
        return mView;
    }

    /**
     * Builds a new RewardAdLoader bound to the current activity. It is also called from
     * onRewardedAdClosed, so a fresh ad is ready for the next tap.
     */
    public void createAndLoadRewardedAd() {
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            RewardAdLoader.Companion.createAD("ca-app-pub-0000000000000000/0000000000");
            rewardedAd = new RewardAdLoader(getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mIsVisibleToUser = isVisibleToUser;
        LogUtil.d("==boomoji photo booth setUserVisibleHint mType=" + mType + "isVisibleToUser=" + isVisibleToUser);
        //每次滑动新的tab清空所有正在下载的任务
        BoomojiTaskManager.getInstance().clearAllTask();
        // Data loads only after onActivityCreated has set mIsViewCreadted; a visibility hint that
        // arrives earlier is ignored for loading.
        if (mIsVisibleToUser && mIsViewCreadted) {
            if (mType != null) {
                getPhotoBoothItemData(mType);
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        mIsViewCreadted = true;
    }

    /**
     * Creates the adapter with a single binder that reports taps back to this fragment. The
     * four-column layout manager is attached only when data first arrives in
     * getPhotoBoothItemData.
     */
    private void initView() {
        mAdapter = new MultiTypeAdapter();
        mPhotoBoothCreatItemViewBinder = new PhotoBoothCreatItemViewBinder(this);
        mLayoutManager = new GridLayoutManager(getActivity(), 4);
        mAdapter.register(PhotoBoothItemModel.class, mPhotoBoothCreatItemViewBinder);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    private int position;

    /**
     * Assumes the host activity is a PhotoBoothCreatActivity; any other host throws
     * ClassCastException on the cast.
     */
    private int getTabPosition() {
        position = ((PhotoBoothCreatActivity) getActivity()).getTabPosition();
        return position;
    }

    /**
     * Starts two independent asynchronous loads. getMojiPoseData queues the emoji/pose bundle
     * download, and the query below fills the grid for the given type.
     */
    private void getPhotoBoothItemData(String type) {
        LogUtil.d("==boomoji photo booth == setUserVisibleHint mType=" + type + " get data");
        getMojiPoseData();

        final String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        // An empty preference falls back to 2; for example "1" becomes 1. A non-numeric value
        // throws NumberFormatException on the calling thread, before any query runs.
        mSex = sex.equalsIgnoreCase("") ? 2 : Integer.parseInt(sex);

        final String finalType = type;
        Observable.create(new ObservableOnSubscribe<List<PhotoBoothItemModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PhotoBoothItemModel>> emitter) {
                List<PhotoBoothItemModel> result = new ArrayList<>();
                LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
                // Mode "1" filters emoji types by the user's sex and every other type by sex 3;
                // mode "2" uses sex 3 for all types. Any other mode leaves the result empty, so
                // nothing is emitted. A null mCreatType throws here; Observable.create routes that
                // to the error consumer, which only prints it.
                if (mCreatType.equalsIgnoreCase("1")) {
                    if (finalType.contains("emoji")) {
                        Query<PhotoBoothItemModel> query = boomojiBox.query()
                                .equal(PhotoBoothItemModel_.type, finalType)
                                .equal(PhotoBoothItemModel_.sex, mSex).orderDesc(PhotoBoothItemModel_.order).build();
                        result = query.find();
                        query.close();
                    } else {
                        Query<PhotoBoothItemModel> query = boomojiBox.query()
                                .equal(PhotoBoothItemModel_.type, finalType)
                                .equal(PhotoBoothItemModel_.sex, 3).orderDesc(PhotoBoothItemModel_.order).build();
                        result = query.find();
                        query.close();
                    }

                } else if (mCreatType.equalsIgnoreCase("2")) {
                    Query<PhotoBoothItemModel> query = boomojiBox.query()
                            .equal(PhotoBoothItemModel_.type, finalType)
                            .equal(PhotoBoothItemModel_.sex, 3).orderDesc(PhotoBoothItemModel_.order).build();
                    result = query.find();
                    query.close();
                }

                // Items whose resName matches a stored ad-unlock record get lock_type 5 and status
                // 6. onPhotoBoothClick treats lock_type 5 as usable without a subscription.
                List<BemojiAdsBean> bemojiOpenAds = BemojiPhotoAdsManage.newInstance(BooMojiApplication.getAppContext()).getBemojiOpenAds();
                if (bemojiOpenAds != null && bemojiOpenAds.size() > 0) {
                    for (BemojiAdsBean bemojiAdsBean : bemojiOpenAds) {
                        for (PhotoBoothItemModel boomojiProfileModel : result) {
                            if (bemojiAdsBean.getBemoji_resname().equals(boomojiProfileModel.getResName())) {
                                boomojiProfileModel.setLock_type(5);
                                boomojiProfileModel.setStatus(6);
                            }
                        }
                    }
                }


                // An empty result emits nothing and never completes, so the grid keeps whatever it
                // showed before.
                if (result.size() > 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PhotoBoothItemModel>>() {
            @Override
            public void accept(List<PhotoBoothItemModel> profileModelList) {
                // mRecyclerView is set to null by the view binding's unbind in onDestroyView, so a
                // result that arrives after the view is gone is dropped.
                if (mRecyclerView == null) {
                    return;
                }
                // The deduplicated list becomes mList, so later event lookups and adapter
                // positions refer to this same list.
                mList = DevUtil.removeDuplicteDatass((ArrayList<PhotoBoothItemModel>) profileModelList);
                mAdapter.setItems(mList);
                mAdapter.notifyDataSetChanged();
                if (mLayoutManager != null) mRecyclerView.setLayoutManager(mLayoutManager);
                LogUtil.d("==boomoji photo booth == setUserVisibleHint mType=" + finalType + " 数据刷新成功");
                //fragment数据加载完成之后 记录显示的type
                mCurrentBundleType = finalType;
                // Emoji and pose types get no picture download here, because their bundles come
                // from getMojiPoseData; every other type starts the picture task for the shown
                // list.
                if (finalType.contains("pose") || finalType.contains("emoji")) {
                    MyUnityPlayer.getInstance(getActivity()).isUnityOn();
                } else {
                    startDownloadPhotoPic(mList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

    }


    /**
     * Fetches emoji items for the user's sex and pose items for sex 3, regardless of this tab's
     * type. It appends the pose items after the emoji items and hands the combined list to the
     * bundle download.
     */
    private void getMojiPoseData() {
        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        LogUtil.d("photo booth creat sex ---------:" + sex);
        mSex = sex.equalsIgnoreCase("") ? 2 : Integer.parseInt(sex);
        Observable.create(new ObservableOnSubscribe<List<PhotoBoothItemModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PhotoBoothItemModel>> emitter) {

                List<PhotoBoothItemModel> resultPose = new ArrayList<>();
                List<PhotoBoothItemModel> result = new ArrayList<>();
                LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();

                Query<PhotoBoothItemModel> query = boomojiBox.query()
                        .equal(PhotoBoothItemModel_.type, "emoji")
                        .equal(PhotoBoothItemModel_.sex, mSex).orderDesc(PhotoBoothItemModel_.order).build();
                result = query.find();
                query.close();

                Query<PhotoBoothItemModel> queryPose = boomojiBox.query()
                        .equal(PhotoBoothItemModel_.type, "pose")
                        .equal(PhotoBoothItemModel_.sex, 3).orderDesc(PhotoBoothItemModel_.order).build();
                resultPose = queryPose.find();
                queryPose.close();
                // If both queries are empty, nothing is emitted and no bundle task is queued.
                result.addAll(resultPose);
                if (result.size() > 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PhotoBoothItemModel>>() {
            @Override
            public void accept(List<PhotoBoothItemModel> profileModelList) {
                LogUtil.d("==boomoji photo booth == setUserVisibleHint mType=" + mType + " 数据刷新成功");
                startDownloadPhotoBundle(profileModelList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

    }

    /**
     * Clears every queued task and drops events at once, then after one second on an io thread
     * re-enables events and queues one PhotoBoothBundleTask. Only mode "2" passes the creation
     * JSON and friend id. Errors, including a null mCreatType, go to the error handler and are
     * ignored.
     */
    private void startDownloadPhotoBundle(List<PhotoBoothItemModel> list) {
        misrun = false;
        BoomojiTaskManager.getInstance().clearAllTask();
        //开始执行无依赖任务
        Observable.just("").subscribeOn(Schedulers.io()).
                delaySubscription(1, TimeUnit.SECONDS)
                .subscribe(ss -> {
            misrun = true;
                    //开启下载 电子照相馆外围动图数据
                    if (mCreatType.equalsIgnoreCase("1")) {
                        PhotoBoothBundleTask mPhotoBoothBundleTask = new PhotoBoothBundleTask("", "", list);
                        BoomojiTaskManager.getInstance().addTask(mPhotoBoothBundleTask);
                    } else if (mCreatType.equalsIgnoreCase("2")) {
                        PhotoBoothBundleTask mPhotoBoothBundleTask = new PhotoBoothBundleTask(mCreatJson, mFriendBooId, list);
                        BoomojiTaskManager.getInstance().addTask(mPhotoBoothBundleTask);
                    } else {
                        PhotoBoothBundleTask mPhotoBoothBundleTask = new PhotoBoothBundleTask("", "", list);
                        BoomojiTaskManager.getInstance().addTask(mPhotoBoothBundleTask);
                    }

        }, e -> {
            //忽略错误
        });


    }

    /**
     * A previous picture task exists once this fragment has loaded a non-emoji/pose tab, and then
     * every task in the manager is cleared, not only that one. The flag is set true right after
     * queuing, so its events are accepted at once.
     */
    private void startDownloadPhotoPic(List<PhotoBoothItemModel> list) {
        //下载当前tab的动图数据
        if (mPhotoBoothPicTask != null) {
            BoomojiTaskManager.getInstance().clearAllTask();
            misrun = false;
        }
        mPhotoBoothPicTask = new PhotoBoothPicTask(list);
        BoomojiTaskManager.getInstance().addTask(mPhotoBoothPicTask);
        misrun = true;
    }

    /**
     * Receives per-item download results on the main thread and re-applies the ad-unlock marks
     * before merging the item into the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoBoothBundleEvent(PhotoBoothBundleEvent photoBoothBundleEvent) {
        if (!misrun) {
            return;
        }
        PhotoBoothItemModel boomojiProfileModel = photoBoothBundleEvent.getItemModel();

        List<BemojiAdsBean> bemojiOpenAds = BemojiPhotoAdsManage.newInstance(BooMojiApplication.getAppContext()).getBemojiOpenAds();

        if (bemojiOpenAds != null && bemojiOpenAds.size() > 0) {
            for (BemojiAdsBean bemojiAdsBean : bemojiOpenAds) {
                if (bemojiAdsBean.getBemoji_resname().equals(boomojiProfileModel.getResName())) {
                    boomojiProfileModel.setLock_type(5);
                    boomojiProfileModel.setStatus(6);
                }
            }
        }

        // An empty or null list, or a null item, leaves the grid untouched.
        if (mList == null || mList.size() <= 0 || boomojiProfileModel == null) {
            return;
        }
        for (Object item : mList) {
            if (item instanceof PhotoBoothItemModel) {
                PhotoBoothItemModel listedModel = (PhotoBoothItemModel) item;
                // Items are matched by download URL. Only the first match is replaced, and the
                // loop returns right after it.
                if (listedModel.getDownloadUrl().equals(boomojiProfileModel.getDownloadUrl())) {
                    int pos = mList.indexOf(listedModel);
                    //更换数据 老数据替换新数据 并刷新ui
                    if (pos != -1 && pos < mList.size()) {
                        // The item is passed as the payload so the adapter can rebind just this
                        // cell instead of the whole grid.
                        mList.set(pos, boomojiProfileModel);
                        mAdapter.notifyItemChanged(pos, boomojiProfileModel);
                    }
                    return;
                }
            }
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the guarded registration in onCreateView. unbind clears
        // mRecyclerView, which is what the null check in the load callback relies on.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * The type most recently loaded into the grid. It is set by the delayed first load and after
     * each successful load, and onResume reloads it.
     */
    private String mCurrentBundleType;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first reloads the last shown type, but only while the tab is
        // visible and after a type has been loaded.
        if (mIsFirst) {
            mIsFirst = false;
        } else {
            if (mIsVisibleToUser) {
                //执行数据刷新
                LogUtil.e("photo fragment----- mList------:" + mCurrentBundleType);
                if (mCurrentBundleType != null) {
                    getPhotoBoothItemData(mCurrentBundleType);
                }
            }
        }
    }

    @Override
    public void onPhotoBoothClick(View view, PhotoBoothItemModel boomojiProfileModel, boolean isTag) {

        LogUtil.e("photo fragment :" + boomojiProfileModel.getShowName());

        //埋点 电子照相馆埋点
        if (boomojiProfileModel.getLock_type() == 4) {
            // Lock type 4 is logged as subscription, 3 or 5 as ads and anything else as free,
            // before the subscription status is checked.
            DipperStatisticsHelper.enterClickDiyPhoto(boomojiProfileModel.getResName(), "tap_diyphoto_sub", boomojiProfileModel.getType());
        } else if (boomojiProfileModel.getLock_type() == 3 || boomojiProfileModel.getLock_type() == 5) {
            DipperStatisticsHelper.enterClickDiyPhoto(boomojiProfileModel.getResName(), "tap_diyphoto_ads", boomojiProfileModel.getType());
        } else {
            DipperStatisticsHelper.enterClickDiyPhoto(boomojiProfileModel.getResName(), "tap_diyphoto_free", boomojiProfileModel.getType());
        }

        // Subscribers get every item sent to Unity no matter its lock type. The type becomes a
        // code by the first match in order: "emoji" gives 1, "pose" 2, "background" 3, anything
        // else 4. A type containing both "emoji" and "pose" therefore gives 1.
        if (PreferenceManager.getInstance().getSubPurchase()) {
            String resType = "3";
            if(boomojiProfileModel.getType().contains("emoji")){
                resType = "1";
            }else if (boomojiProfileModel.getType().contains("pose")){
                resType = "2";
            }else if(boomojiProfileModel.getType().contains("background")){
                resType = "3";
            }else {
                resType = "4";
            }
            JSONObject json_sub_info_reslist = new JSONObject();
            try {
                json_sub_info_reslist.put("resPath",  boomojiProfileModel.getLocalZipPath());
                json_sub_info_reslist.put("type",  resType);
                json_sub_info_reslist.put("resName",  boomojiProfileModel.getResName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.e("photo booth  item  json:"+json_sub_info_reslist.toString());
            // A JSONException only skips the remaining fields, and the partial JSON is still sent.
            if (getActivity() != null) {
                ((PhotoBoothCreatActivity) getActivity()).sendBundlePathToUnity(json_sub_info_reslist.toString());
            }
        } else {
            // Without a subscription, lock type 4 opens the subscription page, throttled by
            // isFastClick, and lock type 3 opens the ad dialog. Every other lock type, including 5
            // set after an ad reward, is sent to Unity the same way as for subscribers.
            if (boomojiProfileModel.getLock_type() == 4) {
                //点击sub页面跳转的位置
                if (DevUtil.isFastClick()){
                    PageJumpUtil.jumpSubActivity(getActivity(), "photo_resource", boomojiProfileModel.getResName() + "(" + boomojiProfileModel.getType() + ")");
                }
            } else if (boomojiProfileModel.getLock_type() == 3) {
                openAds(boomojiProfileModel);
            } else {
                String resType = "3";
                if(boomojiProfileModel.getType().contains("emoji")){
                    resType = "1";
                }else if (boomojiProfileModel.getType().contains("pose")){
                    resType = "2";
                }else if(boomojiProfileModel.getType().contains("background")){
                    resType = "3";
                }else {
                    resType = "4";
                }
                JSONObject json_sub_info_reslist = new JSONObject();
                try {
                    json_sub_info_reslist.put("resPath",  boomojiProfileModel.getLocalZipPath());
                    json_sub_info_reslist.put("type",  resType);
                    json_sub_info_reslist.put("resName",  boomojiProfileModel.getResName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.e("photo booth  item  json:"+json_sub_info_reslist.toString());
                if (getActivity() != null) {
                    ((PhotoBoothCreatActivity) getActivity()).sendBundlePathToUnity(json_sub_info_reslist.toString());
                }
            }
        }
    }

    /**
     * Remembers the tapped item and shows the ad dialog with this fragment as its callback, so
     * openSub or openAds(int) answer for that item.
     */
    private void openAds(PhotoBoothItemModel boomojiProfileModel) {
        Constant.HOME_OHOTO_BOOTH_DIALOG = 0;
        mPhotoBoothItemModel = boomojiProfileModel;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        openAdsDialog.show(getFragmentManager(), "OK");

    }

    /**
     * A subscription change reloads the current tab so the lock states and tap handling follow the
     * new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnity_Sub(SubChangeEvent subChangeEvent) {
        //订阅完成之后重新获取数据
        if (mType != null) {
            getPhotoBoothItemData(mType);
        }
    }

    /**
     * Relies on openAds(PhotoBoothItemModel) having stored mPhotoBoothItemModel before the dialog
     * could call back.
     */
    @Override
    public void openSub(int index) {
        //点击sub页面跳转的位置
        if (DevUtil.isFastClick()){
            PageJumpUtil.jumpSubActivity(getActivity(), "photo_resource", mPhotoBoothItemModel.getResName() + "(" + mPhotoBoothItemModel.getType() + ")");
        }
    }

    @Override
    public void openAds(int index) {

        // The dialog is switched to its failure state before loading starts; onRewardedAdOpened
        // later dismisses it. With no loader, because the user is subscribed, it just stays in
        // that state.
        openAdsDialog.setOpenAdsFail();

        if (rewardedAd != null) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    openAdsDialog.setDismiss();
                    LogUtil.d("加载广告，====onRewardedAdOpened");
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Prepares a new loader after the ad closes, so a later tap has an ad to show.
                    LogUtil.d("加载广告，====onRewardedAdClosed");
                    // Ad closed.
                    createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    LogUtil.d("加载广告，====onUserEarnedReward");
                    // Stores an unlock record keyed by the item's resName. The reload then marks
                    // that item lock_type 5 and status 6, which makes it usable without a
                    // subscription.
                    BemojiAdsBean bemojiAdsBean = new BemojiAdsBean();
                    bemojiAdsBean.setRes_type("photobooth");
                    bemojiAdsBean.setBemoji_res_id(mPhotoBoothItemModel.getResId());
                    bemojiAdsBean.setBemoji_lock_type(1);
                    bemojiAdsBean.setBemoji_is_open_ads(1);
                    bemojiAdsBean.setBemoji_resname(mPhotoBoothItemModel.getResName());
                    BemojiPhotoAdsManage.newInstance(getActivity()).insertAds(bemojiAdsBean);
                    getPhotoBoothItemData(mType);
                    // User earned reward.
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow");
                    // Ad failed to display
                }
            };
            rewardedAd.loadRewardAds("ca-app-pub-0000000000000000/0000000000",adCallback);
        }
    }
}
