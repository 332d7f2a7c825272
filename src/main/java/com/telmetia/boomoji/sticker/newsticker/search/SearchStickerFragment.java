/*
 * Provides a sticker search panel as a FrameLayout that inflates its own layout, opens the soft
 * keyboard and lists all sticker tags until the user types. Each text change asks BemojiDbManager
 * for matching tags, which are shown in a horizontal title strip, and calls refresh. refresh loads
 * matching stickers on an io thread and shows them in a three-column grid on the main thread, and
 * a sequence counter drops stale results. Picking a tag swaps the typed text for a span and locks
 * the field until it is touched again. Sticker taps, keyboard-sub events and the cancel button
 * reach the host through SearchfragmentListener, set via setSearchListen; while it is null those
 * listener calls are skipped.
 */
package com.telmetia.boomoji.sticker.newsticker.search;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.boomojikeyboard.KeyBoardUtils;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiKeyboardSubEvent;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTag;
import com.telmetia.boomoji.sticker.newsticker.model.StickerTitleModel;
import com.telmetia.boomoji.sticker.newsticker.search.adapter.BemojiStickerTagAdapter;
import com.telmetia.boomoji.sticker.newsticker.search.adapter.BemojiStickerTitleAdapter;
import com.telmetia.boomoji.sticker.newsticker.search.adapter.SearchStickerItemViewBinder;
import com.telmetia.boomoji.sticker.newsticker.search.widget.StickerSearchEditText;
import com.telmetia.boomoji.sticker.newsticker.tools.BemojiStickerPngTask;
import com.telmetia.boomoji.sticker.newsticker.tools.BemojiStickerTask;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.viewutils.GlideCacheUtil;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the binder's click callback so SearchStickerItemViewBinder can report sticker taps
 * back to onStickClick.
 */
public class SearchStickerFragment extends FrameLayout implements SearchStickerItemViewBinder.StickerClickListener {

    @BindView(R.id.iv_search_txt_close)
    ImageView ivSearchTxtClose;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_result)
    RelativeLayout relNoResult;
    @BindView(R.id.image_result)
    ImageView imageResult;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.et_search_txt)
    StickerSearchEditText etSearchTxt;
    @BindView(R.id.sticker_recyclerview)
    RecyclerView stickerRecyclerview;
    @BindView(R.id.text_tag)
    TextView textTag;
    @BindView(R.id.tag_recyclerview)
    RecyclerView tagRecyclerview;
    @BindView(R.id.iv_search_txt_icon)
    ImageView ivSearchTxtIcon;
    @BindView(R.id.rel_title_view)
    LinearLayout relTitleView;
    @BindView(R.id.tab_title_recycle)
    RecyclerView tabTitleRecycle;

    private Context mContext = null;
    private Activity activityContext = null;
    private View mView = null;
    /**
     * Typed text saved when a tag replaces it, so a later touch on the field can restore it; reset
     * to "" on every touch.
     */
    private String searchText = "";
    /**
     * True while the field shows a chosen tag span instead of typed text; the text watcher then
     * hides the suggestion strip instead of filling it.
     */
    private boolean isTagEditText = false;

    Unbinder unbinder;
    /**
     * Items currently in the sticker grid; the span lookup and updateSticker both index into this
     * list, so it must stay the same list the adapter holds.
     */
    private List<Object> mList = new ArrayList<>();
    private boolean isRecentNumber = false;
    /**
     * Incremented by every refresh call; a result is applied only if the counter still equals the
     * value captured when that call started.
     */
    private int refreshSeq = 0;
    private BemojiStickerTagAdapter bemojiStickerTagAdapter;
    private BemojiStickerTitleAdapter bemojiStickerTitleAdapter;
    private MultiTypeAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private SearchStickerItemViewBinder mStickerItemViewBinder;
    private List<StickerDbTag> stickerDbInfoList;
    /**
     * Last non-empty result handed to startDownloadSticker; cleared when a search finds nothing.
     */
    private List<Object> mSearchList = new ArrayList<>();
    /**
     * Pending timer that starts sticker generation; each startDownloadSticker cancels the previous
     * one before scheduling its own.
     */
    private Timer mTimerLongnew = null;

    private OpenAdsDialog openAdsDialog;

    /**
     * Takes an Activity because both context fields are filled from it; loadView runs inside the
     * constructor, so all bound views and adapters exist before any public method can be called.
     */
    public SearchStickerFragment(@NonNull Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        this.activityContext = mContext;
        loadView();
    }


    private void loadView() {
        // Inflated with no parent and then added to this FrameLayout, so ButterKnife binds against
        // mView and the panel shows through this view.
        mView = View.inflate(mContext, R.layout.fragment_sticker_search, null);
        unbinder = ButterKnife.bind(this, mView);
        this.addView(mView);
        //打开键盘
        KeyBoardUtils.openKeybord(etSearchTxt, mContext);
        // After 300 ms the field is focused again and cleared; the clear goes through the text
        // watcher's empty branch, leaving the panel in its starting state with the tag list
        // visible.
        new Handler().postDelayed(() -> {
            etSearchTxt.requestFocus();
            etSearchTxt.setFocusable(true);
            etSearchTxt.setFocusableInTouchMode(true);
            etSearchTxt.setCursorVisible(true);
            etSearchTxt.setText("");
            etSearchTxt.setSelection(etSearchTxt.getText().toString().length());
        }, 300);
        // initView installs the text watcher only after its own setText(""), so that first clear
        // fires no callback; initRecycle then creates the adapters the watcher uses.
        initView();
        initRecycle();
    }

    private void initRecycle() {
        // Returning true consumes every editor action: DONE closes the keyboard and any other
        // action is swallowed without effect.
        etSearchTxt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyBoardUtils.closeKeybord(etSearchTxt, mContext);
            }
            return true;
        });

        stickerRecyclerview.setNestedScrollingEnabled(false);
        stickerRecyclerview.setHasFixedSize(true);
        stickerRecyclerview.setFocusable(false);
        mAdapter = new MultiTypeAdapter();
        mStickerItemViewBinder = new SearchStickerItemViewBinder(this);
        // Three columns, matching the span size 3 that the lookup in refresh gives full-width
        // rows; this manager is attached to the grid only when a search returns results.
        mLayoutManager = new GridLayoutManager(mContext, 3);
        mAdapter.register(StickerDbInfo.class, mStickerItemViewBinder);
        stickerRecyclerview.setAdapter(mAdapter);
        // Any scroll state change in the result grid closes the keyboard so it does not cover the
        // results.
        stickerRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyBoardUtils.closeKeybord(etSearchTxt, mContext);
            }
        });

        tagRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyBoardUtils.closeKeybord(etSearchTxt, mContext);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tagRecyclerview.setLayoutManager(linearLayoutManager);
        bemojiStickerTagAdapter = new BemojiStickerTagAdapter(mContext);
        tagRecyclerview.setAdapter(bemojiStickerTagAdapter);
        // Tag click: saves the typed text, clears the field, then adds the tag as a coloured span
        // and makes the field unfocusable. isTagEditText is set before the text changes, so the
        // watcher hides the suggestion strip. It then hides the keyboard.
        bemojiStickerTagAdapter.setAddAvaterClick(new BemojiStickerTagAdapter.TagCallBlack() {
            @Override
            public void onClickTag(StickerDbTag tag) {
                searchText = etSearchTxt.getText().toString();
                isTagEditText = true;
                etSearchTxt.setText("");
                tabTitleRecycle.setVisibility(GONE);
                etSearchTxt.setSelection(etSearchTxt.length());
                etSearchTxt.addSpan(tag.getTag(), tag.getColor());
                etSearchTxt.setFocusable(false);
                etSearchTxt.setFocusableInTouchMode(false);
                etSearchTxt.setCursorVisible(false);
                DipperStatisticsHelper.enterSearchTagResult(tag.getTag());
                KeyBoardUtils.closeKeybord(etSearchTxt, mContext);
            }
        });
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(mContext);
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabTitleRecycle.setLayoutManager(titleLayoutManager);
        bemojiStickerTitleAdapter = new BemojiStickerTitleAdapter(mContext);
        tabTitleRecycle.setAdapter(bemojiStickerTitleAdapter);
        // Same flow as the tag list click, for a tag picked from the horizontal suggestion strip
        // shown while typing.
        bemojiStickerTitleAdapter.setStickerTagClick(new BemojiStickerTitleAdapter.StickerTagClick() {
            @Override
            public void onClickStickerTag(StickerDbTag tag) {
                searchText = etSearchTxt.getText().toString();
                etSearchTxt.setText("");
                isTagEditText = true;
                tabTitleRecycle.setVisibility(GONE);
                etSearchTxt.setSelection(etSearchTxt.length());
                etSearchTxt.addSpan(tag.getTag(), tag.getColor());
                etSearchTxt.setFocusable(false);
                etSearchTxt.setFocusableInTouchMode(false);
                etSearchTxt.setCursorVisible(false);
                DipperStatisticsHelper.enterSearchTagResult(tag.getTag());
                KeyBoardUtils.closeKeybord(etSearchTxt, mContext);
            }
        });
        initUserList();
    }

    /**
     * Fills the vertical tag list shown under textTag before anything is typed, using every tag
     * BemojiDbManager returns.
     */
    private void initUserList() {
        stickerDbInfoList = BemojiDbManager.newInstance(mContext).getStickerTagList();
        bemojiStickerTagAdapter.setData(stickerDbInfoList);
    }

    private void initView() {

        etSearchTxt.setText("");
        etSearchTxt.setSelection(etSearchTxt.getText().toString().length());
        etSearchTxt.setFocusable(true);
        etSearchTxt.setFocusableInTouchMode(true);
        etSearchTxt.setCursorVisible(true);
        KeyBoardUtils.openKeybord(etSearchTxt, mContext);
        initEditText();

        // Returns false so the EditText still handles the touch normally. Leaving tag mode
        // restores the saved text; for example, typing "ca" and then picking tag "cat" saves "ca",
        // and a touch puts "ca" back and shows suggestions again, while blank saved text leaves
        // the strip hidden.
        etSearchTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isTagEditText) {
                    etSearchTxt.setText(searchText);
                    etSearchTxt.setSelection(etSearchTxt.length());
                    if (searchText.trim().length() > 0) {
                        tabTitleRecycle.setVisibility(VISIBLE);
                    }
                }
                etSearchTxt.setFocusable(true);
                etSearchTxt.setFocusableInTouchMode(true);
                etSearchTxt.setCursorVisible(true);
                isTagEditText = false;
                searchText = "";

                return false;
            }
        });
    }

    private void initEditText() {
        etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length is measured after trim, so whitespace-only input takes the empty branch
                // and restores the starting tag list.
                int textLength = editable.toString().trim().length();
                if (textLength > 0) {
                    LogUtil.d("输入框点击选择人偶后");
                    // With exactly one character, a synthetic "Recent" tag with colour "7067FD" is
                    // put first in the suggestions; typing "h" shows Recent and then the tags
                    // matching "h". Longer input shows only the database matches.
                    if (textLength == 1) {
                        stickerDbInfoList = BemojiDbManager.newInstance(mContext).getSerarchTagList(editable.toString());
                        StickerDbTag stickerDbTag = new StickerDbTag();
                        stickerDbTag.setTag("Recent");
                        stickerDbTag.setColor("7067FD");
                        // In tag mode the suggestions are loaded but not shown, and the Recent
                        // entry is not added.
                        if (!isTagEditText) {
                            tabTitleRecycle.setVisibility(VISIBLE);
                            stickerDbInfoList.add(0, stickerDbTag);
                            bemojiStickerTitleAdapter.setData(stickerDbInfoList);
                        } else {
                            tabTitleRecycle.setVisibility(GONE);

                        }

                    } else {
                        stickerDbInfoList = BemojiDbManager.newInstance(mContext).getSerarchTagList(editable.toString());
                        if (!isTagEditText) {
                            tabTitleRecycle.setVisibility(VISIBLE);
                            bemojiStickerTitleAdapter.setData(stickerDbInfoList);
                        } else {
                            tabTitleRecycle.setVisibility(GONE);
                        }
                    }

                    ivSearchTxtClose.setVisibility(VISIBLE);
                    LogUtil.d("字符个数输出后大于1");
                    //出现关联的sticker
                    refresh(editable.toString(), true);
                } else {
                    // Empty or blank text hides results, suggestions and the no-result view and
                    // shows the tag list again.
                    stickerRecyclerview.setVisibility(GONE);
                    textTag.setVisibility(VISIBLE);
                    tagRecyclerview.setVisibility(VISIBLE);
                    relNoResult.setVisibility(GONE);
                    tabTitleRecycle.setVisibility(GONE);
                    ivSearchTxtClose.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Captures the stored sex preference and a new sequence number on the calling thread, then
     * queries off the main thread. For example, typing "ca" then "cat" quickly gives seq 1 and 2;
     * if the "ca" result arrives last, refreshSeq is already 2 and it is dropped.
     */
    private void refresh(String keyword, boolean isSticker) {
        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        final int seq = ++refreshSeq;
        GlideCacheUtil.getInstance().clearImageAllCache(BooMojiApplication.getAppContext());
        Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> e) {
                List<Object> list = new ArrayList<>();
                List<StickerDbInfo> stickerSearchInfoList = new ArrayList<>();
                List<StickerDbInfo> homeStickerList = new ArrayList<>();
                // A keyword of "recent" in any letter case reads the recent list; anything else
                // searches by sex and keyword.
                if (keyword.trim().equalsIgnoreCase("recent") || keyword.trim().equalsIgnoreCase("Recent")) {
                    stickerSearchInfoList = BemojiDbManager.newInstance(mContext).getStickerRecentList(sex);
                    // isRecentNumber records whether the latest query read the recent list.
                    isRecentNumber = true;
                } else {
                    stickerSearchInfoList = BemojiDbManager.newInstance(mContext).getStickerSearchInfoList(sex, keyword);
                    isRecentNumber = false;
                }

                // Results pass through DevUtil.removeSticker, then only StickerDbInfo entries with
                // type 0 go into the emitted list.
                List<StickerDbInfo> mStickerSearchInfoList = DevUtil.removeSticker(stickerSearchInfoList);
                List<StickerDbInfo> mHomeStickerList = new ArrayList<>();
                for (Object mObject : mStickerSearchInfoList) {
                    if (mObject instanceof StickerDbInfo) {
                        int type = ((StickerDbInfo) mObject).getType();
                        if (type == 0) {
                            list.add(mObject);
                        }
                    }
                }
                // Emits exactly one list, possibly empty, then completes.
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Object>>() {
            @Override
            public void accept(List<Object> stickerDbInfoList) {
                // Drops results from an older query so a slow reply cannot overwrite a newer
                // search.
                if (seq != refreshSeq) {
                    return;
                }
                if (stickerDbInfoList.size() > 0) {
                    stickerRecyclerview.setVisibility(VISIBLE);
                    textTag.setVisibility(GONE);
                    tagRecyclerview.setVisibility(GONE);
                    relNoResult.setVisibility(GONE);
                    mList = stickerDbInfoList;
                    mAdapter.setItems(mList);
                    mAdapter.notifyDataSetChanged();
                    // Only typing-driven searches scroll to the top; getSearchSticker passes false
                    // so the user's scroll position is kept.
                    if (isSticker) {
                        stickerRecyclerview.smoothScrollToPosition(0);
                    }
                    // Reads mList at layout time: StickerTitleModel rows take all 3 columns and
                    // every other item one column.
                    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (mList.get(position) instanceof StickerTitleModel) {
                                return 3;
                            } else {
                                return 1;
                            }

                        }
                    };
                    mLayoutManager.setSpanSizeLookup(spanSizeLookup);
                    stickerRecyclerview.setLayoutManager(mLayoutManager);

                    // Sticker generation starts only while MyUnityPlayer reports isUnityOn, 100 ms
                    // after the grid is filled.
                    if (MyUnityPlayer.getInstance(mContext).isUnityOn()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSearchList = stickerDbInfoList;
                                startDownloadSticker(stickerDbInfoList);
                            }
                        }, 100);

                    }

                } else {
                    // No results: the suggestion strip, tag list and grid are hidden and the
                    // no-result view shows a message chosen from string resources.
                    tabTitleRecycle.setVisibility(GONE);

                    mSearchList.clear();
                    textTag.setVisibility(GONE);
                    tagRecyclerview.setVisibility(GONE);
                    stickerRecyclerview.setVisibility(GONE);
                    relNoResult.setVisibility(VISIBLE);
                    if (sex.trim().equalsIgnoreCase("recent")) {
                        tvNoData.setText(getResources().getString(R.string.s_stkr_rctnotfind));
                    } else {
                        DipperStatisticsHelper.enterSearchNoResult(sex);
                        tvNoData.setText(getResources().getString(R.string.s_stkr_stknotfind));
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Query errors are only printed; the views keep whatever they showed before.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Collects the StickerDbInfo items from the result, stops the current GIF recording and clears
     * all queued tasks before scheduling new work, so only the latest search is generated.
     */
    private void startDownloadSticker(final List<Object> stickerDbInfo) {
        final List<StickerDbInfo> mHomeStickerList = new ArrayList<>();
        for (Object mStickerDbInfo : stickerDbInfo) {
            if (mStickerDbInfo instanceof StickerDbInfo) {
                mHomeStickerList.add((StickerDbInfo) mStickerDbInfo);
            }
        }
        //结束正在合成的sticker
        unityclass.getMunityclass().stopRecordingGif();
        //结束下载任务
        BoomojiTaskManager.getInstance().clearAllTask();
        //结束正在合成的任务
        if (mTimerLongnew != null) {
            mTimerLongnew.cancel();
            mTimerLongnew = null;
        }
        mTimerLongnew = new Timer();
        // The task cancels its own timer on its first run, 200 ms later, so the long period never
        // repeats. A PNG task is queued first, and a GIF task for the same stickers is queued only
        // when the PNG task reports it has finished.
        mTimerLongnew.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mTimerLongnew != null) {
                    mTimerLongnew.cancel();
                    mTimerLongnew = null;
                }
                LogUtil.d("updateOrInsert", "mSex====getStickerData===currentSceneName " + HomeActivity.currentSceneName);
                BemojiStickerPngTask pngTask = new BemojiStickerPngTask(mHomeStickerList);
                BoomojiTaskManager.getInstance().addTask(pngTask);
                pngTask.addTaskFinishListener(new BemojiStickerPngTask.TaskFinishListener() {
                    @Override
                    public void onFinish() {
                        LogUtil.d("==boomoji== sticker   gif合成完毕 png 合成 OKOKOKOKOKOKOK----------------");
                        BemojiStickerTask gifTask = new BemojiStickerTask(mHomeStickerList);
                        BoomojiTaskManager.getInstance().addTask(gifTask);
                    }
                });
            }
        }, 200, 2000000L);
    }

    /**
     * Cancel closes the keyboard and asks the host to close the panel; the clear icon leaves tag
     * mode and empties the field, which the watcher turns back into the starting tag list.
     */
    @OnClick({R.id.iv_search_txt_close, R.id.search_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_cancel:
                KeyBoardUtils.closeKeybord(etSearchTxt, mContext);
                if (searchfragmentListener != null) {
                    searchfragmentListener.backClose();
                }
                break;
            case R.id.iv_search_txt_close:
                isTagEditText = false;
                etSearchTxt.setText("");
                break;
        }
    }


    @Override
    public void onStickClick(View view, final StickerDbInfo stickerModel, final boolean isLock) {
        LogUtil.d("stickerPath--:类型" + stickerModel.getLock_type());

        etSearchTxt.setFocusable(false);
        etSearchTxt.setFocusableInTouchMode(false);
        etSearchTxt.setCursorVisible(false);
        KeyBoardUtils.closeKeybord(etSearchTxt, mContext);

        if (stickerModel.getLock_type() == 4) {
            DipperStatisticsHelper.enterClickSearchSticker(stickerModel.getRes_name(), "tap_s_sticker_sub", stickerModel.getStickerType());
        } else if (stickerModel.getLock_type() == 3 || stickerModel.getLock_type() == 6) {
            DipperStatisticsHelper.enterClickSearchSticker(stickerModel.getRes_name(), "tap_s_sticker_ads", stickerModel.getStickerType());
        } else if (stickerModel.getLock_type() == 1 || stickerModel.getLock_type() == 7) {
            DipperStatisticsHelper.enterClickSearchSticker(stickerModel.getRes_name(), "tap_s_sticker_invite", stickerModel.getStickerType());
        } else {
            DipperStatisticsHelper.enterClickSearchSticker(stickerModel.getRes_name(), "tap_s_sticker_free", stickerModel.getStickerType());
        }

        Constant.isShowSticker = true;
        //增加点击缩放动画
        Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.set_anim_sacle);
        view.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.d("stickerPath--:" + stickerModel.getLocalGifPath() + "类型" + stickerModel.getLock_type());

                // Stickers bound as locked do nothing after the animation.
                if (!isLock) {
                    // Lock type 4 shares only with a subscription purchase and otherwise opens the
                    // subscription page. Types 3 and 1 also share when status is 6, or else open
                    // the ads or invite dialog. Any other type, including 6 and 7, shares
                    // directly.
                    if (stickerModel.getLock_type() == 4) {
                        //订阅跳转
                        if (PreferenceManager.getInstance().getSubPurchase()) {
                            if (searchfragmentListener != null) {
                                searchfragmentListener.openShareDialog(stickerModel);
                            }
                            // Every share path raises KEY_SHARE_COUNT by one up to 3; a count of 2
                            // becomes 3 and then stays at 3.
                            int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                            if (shareCount < 3) {
                                BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, shareCount + 1);

                            }

                        } else {
                            PageJumpUtil.jumpSubActivity(mContext, "sticker", stickerModel.getRes_name() + "(" + stickerModel.getType() + ")");
                        }
                    } else if (stickerModel.getLock_type() == 3) {
                        //广告
                        if (PreferenceManager.getInstance().getSubPurchase() || stickerModel.getStatus() == 6) {
                            if (searchfragmentListener != null) {
                                searchfragmentListener.openShareDialog(stickerModel);
                            }
                            int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                            if (shareCount < 3) {
                                BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, shareCount + 1);

                            }

                        } else {
                            openStickerAds(stickerModel);

                        }
                    } else if (stickerModel.getLock_type() == 1) {
                        if (PreferenceManager.getInstance().getSubPurchase() || stickerModel.getStatus() == 6) {
                            if (searchfragmentListener != null) {
                                searchfragmentListener.openShareDialog(stickerModel);
                            }
                            int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                            if (shareCount < 3) {
                                BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, shareCount + 1);

                            }

                        } else {
                            openInviteFriend(stickerModel);
                        }

                    } else {
                        if (searchfragmentListener != null) {
                            searchfragmentListener.openShareDialog(stickerModel);

                        }
                        int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                        if (shareCount < 3) {
                            BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, shareCount + 1);

                        }

                    }
                }

            }


            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // 按 download_url 找到位置后局部刷新
    public void updateSticker(StickerDbInfo updated) {
        if (mList != null && mList.size() > 0) {
            if (updated != null) {
                for (Object mObj : mList) {
                    if (mObj instanceof StickerDbInfo) {
                        StickerDbInfo mTemplate = (StickerDbInfo) mObj;
                        if (mTemplate.getDownload_url() != null && updated.getDownload_url() != null && mTemplate.getDownload_url().equals(updated.getDownload_url())) {
                            int currentPosition = mList.indexOf(mTemplate);
                            if (currentPosition != -1 && currentPosition < mList.size()) {
                                mList.set(currentPosition, updated);

                                mAdapter.notifyItemChanged(currentPosition, updated);
                                Log.d("lock_type:", "gifPath==gi的路径path=gif_path=" + updated.getLocalGifPath() + "刷新当前位置" + currentPosition + "静态帧"+updated.getFirstSequencePath());
                            }
                            // Stops after the first matching URL, so later duplicates keep their
                            // old data.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Lock type 4 opens the subscription page and 3 asks the host
     * for the ads dialog; other lock types only close the keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(BemojiKeyboardSubEvent bemojiBean) {
        StickerDbInfo boomojiStickerModel = bemojiBean.getBoomojiStickerModel();
        KeyBoardUtils.closeKeybord(etSearchTxt, mContext);
        if (boomojiStickerModel.getLock_type() == 4) {
            PageJumpUtil.jumpSubActivity(mContext, "sticker", boomojiStickerModel.getRes_name() + "(" + boomojiStickerModel.getType() + ")");
        } else if (boomojiStickerModel.getLock_type() == 3) {
            openStickerAds(boomojiStickerModel);
        }
    }

    private void openInviteFriend(StickerDbInfo boomojiSticker) {
        if (searchfragmentListener != null) {
            searchfragmentListener.openInviteDialog(boomojiSticker);
        }

    }


    private void openStickerAds(StickerDbInfo boomojiSticker) {
        if (searchfragmentListener != null) {
            searchfragmentListener.openAdsDialog(boomojiSticker);

        }

    }

    /**
     * Host callbacks; null until setSearchListen is called.
     */
    private SearchfragmentListener searchfragmentListener = null;


    public void setSearchListen(SearchfragmentListener mSearchfragmentListener) {
        this.searchfragmentListener = mSearchfragmentListener;
    }


    /**
     * Implemented by the host to show share, invite and ads dialogs for a sticker and to close
     * this panel.
     */
    public interface SearchfragmentListener {
        void openShareDialog(StickerDbInfo stickerModel);

        void openInviteDialog(StickerDbInfo stickerModel);

        void openAdsDialog(StickerDbInfo stickerModel);

        void backClose();

    }

    /**
     * Lets the host hide the keyboard attached to the search field.
     */
    public void colseKeyboard() {
        KeyBoardUtils.closeKeybord(etSearchTxt, mContext);

    }

    /**
     * Reruns the current text as a query without scrolling the grid; empty text is skipped, but
     * whitespace-only text still runs a search.
     */
    public void getSearchSticker() {
        LogUtil.d("搜索stocker  前后台替换");
        if (!etSearchTxt.getText().toString().equalsIgnoreCase("")) {
            refresh(etSearchTxt.getText().toString(), false);
        }
    }

}
