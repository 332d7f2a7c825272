/*
 * Drives a sticker search screen. Each edit of the search box queries the local sticker database
 * on an IO thread, shows matching tag suggestions, and fills a three-column grid with the results;
 * an empty box shows the full tag list instead. Picking a tag replaces the typed text with a
 * styled tag and freezes the box until it is touched again. Shown results are passed to a shared
 * Unity player through queued PNG and sticker tasks. Finished items return as EventBus events,
 * which replace grid entries by download URL. Tapping a sticker opens sharing, or gates locked
 * stickers behind a subscription page or a rewarded ad.
 */
package com.telmetia.boomoji.sticker.newsticker.search;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.boomojikeyboard.KeyBoardUtils;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.utils.KeyboardManagement;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.StickerShareActivity;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.dialog.StickerShareFragment;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiGifEvent;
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
 * Acts as the grid item click listener, the unlock dialog callback and the search box
 * editor-action listener, so those components call straight back into this activity.
 */
public class SearchStickerActivity extends BaseActivityLogin implements SearchStickerItemViewBinder.StickerClickListener,OpenAdsDialog.ActionCallBlack, TextView.OnEditorActionListener {

    private Context mContext;

    @BindView(R.id.et_search_txt)
    StickerSearchEditText etSearchTxt;
    @BindView(R.id.iv_search_txt_close)
    ImageView ivSearchTxtClose;

    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.sticker_recyclerview)
    RecyclerView stickerRecyclerview;

    @BindView(R.id.text_tag)
    TextView textTag;

    @BindView(R.id.tag_recyclerview)
    RecyclerView tagRecyclerview;

    @BindView(R.id.iv_search_txt_icon)
    ImageView ivSearchTxtIcon;


    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.rel_no_result)
    RelativeLayout relNoResult;

    @BindView(R.id.tab_title_recycle)
    RecyclerView tabTitleRecycle;
    @BindView(R.id.rel_title_view)
    LinearLayout relTitleView;

    /**
     * Holds the text that was typed before a tag was picked, so that touching the box again can
     * restore it. It is reset to empty on every touch.
     */
    private String searchText = "";

    /**
     * True while the box shows a picked tag rather than typed text. While it is set, text changes
     * hide the suggestion bar instead of showing it.
     */
    private boolean isTagEditText = false;

    private BemojiStickerTagAdapter bemojiStickerTagAdapter;
    private BemojiStickerTitleAdapter bemojiStickerTitleAdapter;

    private MultiTypeAdapter mAdapter;
    private GridLayoutManager mLayoutManager;

    private SearchStickerItemViewBinder mStickerItemViewBinder;

    /**
     * Backing list of the grid adapter. It is replaced wholesale by each accepted search result,
     * and single entries are swapped in place when a sticker is updated.
     */
    private List<Object> mList = new ArrayList<>();

    /**
     * Written on the IO thread inside refresh: true when the last query read the recent list
     * rather than searching by keyword.
     */
    private boolean isRecentNumber = false;
    /**
     * Increases by one per refresh call. A result is shown only if its captured number still
     * equals this field, so slower, older queries are dropped.
     */
    private int refreshSeq = 0;

    /**
     * Reused for two things: the full tag list shown when the box is empty, and the suggestion
     * list built while typing.
     */
    private List<StickerDbTag> stickerDbInfoList;

    @BindView(R.id.rl_sticker_unity_view)
    RelativeLayout rlStickerUnityView;
    private MyUnityPlayer mUnityPlayer;
    /**
     * Last non-empty search result handed to the download pipeline. onResume restarts the pipeline
     * from it, and an empty result clears it.
     */
    private List<Object> mSearchList = new ArrayList<>();
    /**
     * One-shot timer that delays the start of the download tasks. A newer call cancels it before
     * it fires, so only the latest result list is processed.
     */
    private Timer mTimerLongnew = null;
    private boolean mIsStart = false;
    private OpenAdsDialog openAdsDialog;
    private RewardAdLoader rewardedAd;
    /**
     * Sticker waiting to be unlocked through the ad dialog. openSub and playComplete read it after
     * the dialog calls back.
     */
    private StickerDbInfo mStickerDbInfo;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before any of them is touched, and initUnity must
        // run before onResume, because onResume and onPause call the Unity player unguarded.
        super.onCreate(savedInstanceState);
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_sticker_search);
        ButterKnife.bind(this);
        showStatusBar(Color.argb(50, 0, 0, 0));
        setSwipeBackEnable(false);
        mContext = SearchStickerActivity.this;
        ivSearchTxtClose.setVisibility(View.GONE);
        tabTitleRecycle.setVisibility(View.GONE);
        initUnity();
        // Stops any GIF recording and drops queued tasks left from a previous screen, so the
        // shared player starts idle here.
        unityclass.getMunityclass().stopRecordingGif();
        BoomojiTaskManager.getInstance().clearAllTask();
        // Registration is paired with the unregister call in onDestroy; the two @Subscribe methods
        // only receive events between these two calls.
        EventBus.getDefault().register(this);
        initView();
        initRecycle();
    }

    private void initRecycle() {
        etSearchTxt.setOnEditorActionListener(this);
        // Preloads a rewarded ad before any locked sticker can be tapped. The method does nothing
        // for subscribed users.
        createAndLoadRewardedAd();
        stickerRecyclerview.setNestedScrollingEnabled(false);
        // The layout manager is not attached here. refresh sets it together with its span lookup
        // the first time results arrive.
        stickerRecyclerview.setHasFixedSize(true);
        stickerRecyclerview.setFocusable(false);
        mAdapter = new MultiTypeAdapter();
        mStickerItemViewBinder = new SearchStickerItemViewBinder(this);
        mLayoutManager = new GridLayoutManager(SearchStickerActivity.this,3);
        mAdapter.register(StickerDbInfo.class, mStickerItemViewBinder);
        stickerRecyclerview.setAdapter(mAdapter);
        stickerRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll of the results hides the soft keyboard so that it does not cover the
                // grid.
                KeyBoardUtils.closeKeybord(etSearchTxt,SearchStickerActivity.this );
            }
        });
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(this);
        tagLayoutManager.setOrientation(RecyclerView.VERTICAL);
        tagRecyclerview.setLayoutManager(tagLayoutManager);
        bemojiStickerTagAdapter = new BemojiStickerTagAdapter(this);
        tagRecyclerview.setAdapter(bemojiStickerTagAdapter);
        bemojiStickerTagAdapter.setAddAvaterClick(new BemojiStickerTagAdapter.TagCallBlack() {

            @Override
            public void onClickTag(StickerDbTag stickerTag) {

                // Saves the typed text before clearing it. Clearing fires afterTextChanged with
                // empty text, which hides the results and shows the tag list, before the span is
                // added.
                searchText = etSearchTxt.getText().toString();
                isTagEditText = true;
                etSearchTxt.setText("");
                tabTitleRecycle.setVisibility(View.GONE);
                etSearchTxt.setSelection(etSearchTxt.length());
                etSearchTxt.addSpan(stickerTag.getTag(),stickerTag.getColor());
                // Turning off focus and the cursor keeps the user from editing around the tag
                // span. The touch listener in initView turns them back on.
                etSearchTxt.setFocusable(false);
                etSearchTxt.setFocusableInTouchMode(false);
                etSearchTxt.setCursorVisible(false);
                KeyBoardUtils.closeKeybord(etSearchTxt, SearchStickerActivity.this);

            }
        });

        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(this);
        titleLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tabTitleRecycle.setLayoutManager(titleLayoutManager);
        bemojiStickerTitleAdapter = new BemojiStickerTitleAdapter(this);
        tabTitleRecycle.setAdapter(bemojiStickerTitleAdapter);

        // Same handling as a tag picked from the full list, but reached from the horizontal
        // suggestion bar shown while typing.
        bemojiStickerTitleAdapter.setStickerTagClick(new BemojiStickerTitleAdapter.StickerTagClick() {
            @Override
            public void onClickStickerTag(StickerDbTag stickerTag) {
                searchText = etSearchTxt.getText().toString();
                etSearchTxt.setText("");
                isTagEditText = true;

                tabTitleRecycle.setVisibility(View.GONE);
                etSearchTxt.setSelection(etSearchTxt.length());
                etSearchTxt.addSpan(stickerTag.getTag(),stickerTag.getColor());
                etSearchTxt.setFocusable(false);
                etSearchTxt.setFocusableInTouchMode(false);
                etSearchTxt.setCursorVisible(false);
                KeyBoardUtils.closeKeybord(etSearchTxt, SearchStickerActivity.this);
            }
        });


        initUserList();

    }

    private void initUserList() {
        // Loads every tag from the database for the list shown when the search box is empty.
        stickerDbInfoList = BemojiDbManager.newInstance(this).getStickerTagList();
        bemojiStickerTagAdapter.setData(stickerDbInfoList);
    }

    /**
     * 获取输入框焦点，并弹出键盘
     */
    private void initView() {
        //获取焦点
        etSearchTxt.setText("");
        // Puts the cursor at the end of the text, which after the clear above is position 0.
        etSearchTxt.setSelection(etSearchTxt.getText().toString().length());
        etSearchTxt.setFocusable(true);
        etSearchTxt.setFocusableInTouchMode(true);
        etSearchTxt.setCursorVisible(true);
        KeyBoardUtils.openKeybord(etSearchTxt,this);
        //输入框内容监听
        initEditText();
        // The first touch after a tag was picked puts the saved text back, and shows suggestions
        // again if that text is not blank. Every touch then re-enables editing and forgets the
        // saved text.
        etSearchTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isTagEditText){
                    etSearchTxt.setText(searchText);
                    etSearchTxt.setSelection(etSearchTxt.length());
                    if (searchText.trim().length() > 0){
                        tabTitleRecycle.setVisibility(View.VISIBLE);
                    }
                }

                etSearchTxt.setFocusable(true);
                etSearchTxt.setFocusableInTouchMode(true);
                etSearchTxt.setCursorVisible(true);
                isTagEditText = false;
                searchText = "";
                // Returning false lets the EditText run its normal touch handling, so the touch
                // still places the cursor and can open the keyboard.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        // The player is resumed before super.onResume. The pipeline is then restarted, because
        // onPause cleared all queued tasks.
        mUnityPlayer.resume();
        super.onResume();

        if (mSearchList != null && mSearchList.size() > 0){
            startDownloadSticker(mSearchList);


        }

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
                // Blanks are trimmed before length is counted, so text of only spaces counts as
                // empty and shows the tag list. Example: "  " gives 0; " a" gives 1.
                final int textLength = editable.toString().trim().length();
                if (textLength > 0) {
                    LogUtil.d("输入框点击选择人偶后");
                    // With exactly one visible character, a synthetic "Recent" tag is put first in
                    // the suggestions so that the recent list can be picked from there. Longer
                    // text shows only the database matches.
                    if (textLength == 1) {
                        stickerDbInfoList = BemojiDbManager.newInstance(SearchStickerActivity.this).getSerarchTagList(editable.toString());
                        StickerDbTag dbTag = new StickerDbTag();
                        dbTag.setTag("Recent");
                        dbTag.setColor("7067FD");

                        if (!isTagEditText){
                            tabTitleRecycle.setVisibility(View.VISIBLE);
                            // The Recent entry is inserted only when the suggestions are actually
                            // shown, so the list held while a tag is active has no Recent entry.
                            stickerDbInfoList.add(0,dbTag);
                            bemojiStickerTitleAdapter.setData(stickerDbInfoList);
                        }else {
                            tabTitleRecycle.setVisibility(View.GONE);
                        }



                    } else {
                        stickerDbInfoList = BemojiDbManager.newInstance(SearchStickerActivity.this).getSerarchTagList(editable.toString());
                        if (!isTagEditText){
                            tabTitleRecycle.setVisibility(View.VISIBLE);
                            bemojiStickerTitleAdapter.setData(stickerDbInfoList);
                        }else {
                            tabTitleRecycle.setVisibility(View.GONE);
                        }
                    }
                    ivSearchTxtClose.setVisibility(View.VISIBLE);
                    LogUtil.d("字符个数输出后大于1");
                    // The search gets the untrimmed text. The trimming above only decides between
                    // search mode and empty mode.
                    refresh(editable.toString());
                } else {

                    // Empty text puts the screen back in browse mode: the full tag list is
                    // visible, and the results, the no-result panel, the suggestions and the clear
                    // icon are hidden.
                    stickerRecyclerview.setVisibility(View.GONE);
                    textTag.setVisibility(View.VISIBLE);
                    tagRecyclerview.setVisibility(View.VISIBLE);
                    relNoResult.setVisibility(View.GONE);
                    tabTitleRecycle.setVisibility(View.GONE);
                    ivSearchTxtClose.setVisibility(View.GONE);



                }
            }
        });
    }


    private void refresh(String keyword) {
        // Reads the gender and the sequence number on the calling main thread, so that each query
        // is tied to the state at the time it was typed.
        final String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        final int seq = ++refreshSeq;
        // Clears Glide's whole image cache on every search, memory and disk, so grid thumbnails
        // load fresh for the new result list.
        GlideCacheUtil.getInstance().clearImageAllCache(BooMojiApplication.getAppContext());
        Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) throws Exception {
                List<Object> stickerDbInfos = new ArrayList<>();
                List<StickerDbInfo> list = new ArrayList();
                // The second comparison is already covered by the first, since equalsIgnoreCase
                // ignores case. A keyword of "recent" in any case loads the recent list instead of
                // a search. isRecentNumber records whether the latest query read the recent list.
                if (keyword.trim().equalsIgnoreCase("recent") || keyword.trim().equalsIgnoreCase("Recent")){
                    list  = BemojiDbManager.newInstance(SearchStickerActivity.this).getStickerRecentList(sex);
                    isRecentNumber = true;
                }else {
                    list  = BemojiDbManager.newInstance(SearchStickerActivity.this).getStickerSearchInfoList(sex, keyword);
                    isRecentNumber = false;
                }
                // After the database query, only entries of type 0 are kept for the grid. Other
                // types are dropped, as is any list element that is not a StickerDbInfo.
                list = DevUtil.removeSticker(list);
                for (Object mBemojiSticker : list){
                    if (mBemojiSticker instanceof StickerDbInfo){
                        if (((StickerDbInfo) mBemojiSticker).getType() == 0){
                            stickerDbInfos.add(mBemojiSticker);
                        }
                    }
                }
                emitter.onNext(stickerDbInfos);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(final List<Object> infoList) throws Exception {
                        // Stale result guard. Example: typing "c", "ca", "cat" starts sequences 1,
                        // 2 and 3. If result 2 arrives after "cat" was typed, 2 != 3 and it is
                        // ignored.
                        if (seq != refreshSeq) {
                            return;
                        }

                        if (infoList.size() > 0) {
                            stickerRecyclerview.setVisibility(View.VISIBLE);
                            textTag.setVisibility(View.GONE);
                            tagRecyclerview.setVisibility(View.GONE);
                            relNoResult.setVisibility(View.GONE);
                            mList = infoList;
                            mAdapter.setItems(mList);
                            mAdapter.notifyDataSetChanged();
                            // StickerTitleModel rows span all 3 columns as a full-width header;
                            // every other item takes one cell, so stickers show three per row.
                            GridLayoutManager.SpanSizeLookup mSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {

                                    if ( mList.get(position) instanceof StickerTitleModel){
                                        return 3;
                                    }else {
                                        return 1;
                                    }


                                }
                            };
                            mLayoutManager.setSpanSizeLookup(mSizeLookup);
                            stickerRecyclerview.setLayoutManager(mLayoutManager);

                            // The download pipeline starts only after a profile upload has
                            // succeeded or mIsStart is set, and only when the shared Unity player
                            // reports that it is running.
                            if (mIsStart || BooMojiApplication.getLocalData().getBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS)){
                                if (MyUnityPlayer.getInstance(SearchStickerActivity.this).isUnityOn()){
                                    // Waits 100 ms on the main thread before the list is recorded
                                    // for onResume and the tasks start.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            //execute the task
                                            mSearchList = infoList;
                                            startDownloadSticker(infoList);

                                        }
                                    }, 100);

                                }
                            }

                        } else {

                            // No match shows the no-result panel. The message depends on whether
                            // the keyword was "recent", compared ignoring case and surrounding
                            // blanks.
                            tabTitleRecycle.setVisibility(View.GONE);
                            mSearchList.clear();
                            textTag.setVisibility(View.GONE);
                            tagRecyclerview.setVisibility(View.GONE);
                            stickerRecyclerview.setVisibility(View.GONE);
                            relNoResult.setVisibility(View.VISIBLE);
                            // Matches the recent check above, so an empty recent list gets its own
                            // message instead of the generic not-found one.
                            if (keyword.trim().equalsIgnoreCase("recent")){
                                tv_no_data.setText(getResources().getString(R.string.s_stkr_rctnotfind));
                            }else {
                                tv_no_data.setText(getResources().getString(R.string.s_stkr_stknotfind));
                            }

                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * Builds one render pipeline for a result list. Non-sticker items are filtered out, in-flight
     * work is stopped, and after 200 ms a PNG task is queued whose completion queues the sticker
     * task for the same stickers.
     */
    private void startDownloadSticker(List<Object> stickerList){
        List<StickerDbInfo> stickerDbInfos = new ArrayList<>();
        for (Object mBemojiSticker : stickerList){
            if (mBemojiSticker instanceof StickerDbInfo){
                stickerDbInfos.add(((StickerDbInfo) mBemojiSticker));

            }
        }
        // Cancels recording and all queued tasks first, so that a new search never renders on top
        // of the previous search's work.
        unityclass.getMunityclass().stopRecordingGif();
        BoomojiTaskManager.getInstance().clearAllTask();
        if(mTimerLongnew != null){
            mTimerLongnew.cancel();
            mTimerLongnew = null;
        }
        mTimerLongnew = new Timer();
        // The period is very long, and the task cancels its own timer on its first run, so in
        // effect it runs once, 200 ms after scheduling.
        mTimerLongnew.schedule(new TimerTask()
        {
            @Override
            public void run()
            {

                // This runs on the Timer's background thread and clears the shared field that
                // startDownloadSticker also writes from the main thread.
                if(mTimerLongnew != null){
                    mTimerLongnew.cancel();
                    mTimerLongnew = null;
                }

                LogUtil.d("updateOrInsert","mSex====getStickerData===currentSceneName "+ HomeActivity.currentSceneName);
                BemojiStickerPngTask bemojiStickerPngTask = new BemojiStickerPngTask(stickerDbInfos);
                BoomojiTaskManager.getInstance().addTask(bemojiStickerPngTask);
                // The second task is queued only from the PNG task's finish callback, so sticker
                // rendering always follows PNG generation for the same list.
                bemojiStickerPngTask.addTaskFinishListener(new BemojiStickerPngTask.TaskFinishListener() {
                    @Override
                    public void onFinish() {
                        LogUtil.d("==boomoji== sticker   gif合成完毕 png 合成 OKOKOKOKOKOKOK----------------");
                        BemojiStickerTask bemojiStickerTask = new BemojiStickerTask(stickerDbInfos);
                        BoomojiTaskManager.getInstance().addTask(bemojiStickerTask);
                    }
                });
            }
        }, 200, 2000000);

    }

    /**
     * Clear resets the box, which fires afterTextChanged with empty text and returns to the tag
     * list. Cancel hides the keyboard and leaves the screen.
     */
    @OnClick({R.id.iv_search_txt_close, R.id.search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_txt_close:
                isTagEditText = false;
                etSearchTxt.setText("");

                break;
            case R.id.search_cancel:
                isTagEditText = false;
                KeyboardManagement.closeKeyboard(this, etSearchTxt);
                closeActivity();
                break;
        }
    }




    @Override
    public void onStickClick(View view, final StickerDbInfo stickerModel, final boolean isLock) {
        LogUtil.d("stickerPath--:"+"类型"+stickerModel.getLock_type());
        // Freezes the box and hides the keyboard before the click animation, so the keyboard does
        // not reopen over the share screen.
        etSearchTxt.setFocusable(false);
        etSearchTxt.setFocusableInTouchMode(false);
        etSearchTxt.setCursorVisible(false);
        KeyBoardUtils.closeKeybord(etSearchTxt, SearchStickerActivity.this);
        // Sets a static flag before the share screen opens. It is set even when the sticker turns
        // out to be locked.
        Constant.isShowSticker = true;
        Animation clickBtnAnimation = AnimationUtils.loadAnimation(this, R.anim.set_anim_sacle);
        view.startAnimation(clickBtnAnimation);

        clickBtnAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                LogUtil.d("stickerPath--:" + stickerModel.getLocalGifPath()+"类型"+stickerModel.getLock_type());
                // Runs only after the click animation ends. A sticker the binder reports as locked
                // does nothing here; otherwise lock_type 4 needs a subscription, lock_type 3 needs
                // an ad or subscription, and any other type shares directly.
                if (!isLock) {
                    if (stickerModel.getLock_type() == 4) {
                        if (PreferenceManager.getInstance().getSubPurchase()){
                            StickerShareFragment.newInstance(stickerModel, "", 3, 4);
                            StickerShareActivity.Companion.startActivity(SearchStickerActivity.this);
                            // The share counter saturates at 3: a stored 2 becomes 3, and a stored
                            // 3 stays 3. Each successful share path repeats this step.
                            int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                            if (shareCount < 3) {
                                shareCount++;
                                BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, shareCount);
                            }
                        }else {
                            // Without a subscription, the subscription page gets the source tag
                            // "sticker" and a label of the resource name plus the type, e.g.
                            // "cat(0)".
                            PageJumpUtil.jumpSubActivity(SearchStickerActivity.this,"sticker", stickerModel.getRes_name()+"("+stickerModel.getType()+")");
                        }

                    }else if (stickerModel.getLock_type() == 3){

                        // A type 3 sticker is shared directly when the user is subscribed or its
                        // status is 6; otherwise the ad/subscription dialog opens.
                        if (!PreferenceManager.getInstance().getSubPurchase() && stickerModel.getStatus() != 6){

                            openAds(stickerModel);

                        }else {
                            StickerShareFragment.newInstance(stickerModel, "", 3, 4);
                            StickerShareActivity.Companion.startActivity(SearchStickerActivity.this);
                            int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                            if (shareCount < 3) {
                                shareCount++;
                                BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, shareCount);
                            }
                        }

                    }else {
                        StickerShareFragment.newInstance(stickerModel, "", 3, 4);
                        StickerShareActivity.Companion.startActivity(SearchStickerActivity.this);
                        int shareCount = BooMojiApplication.getLocalData().getInt(LocalData.KEY_SHARE_COUNT);
                        if (shareCount < 3) {
                            shareCount++;
                            BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, shareCount);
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
    public void onPause() {
        // Stops rendering and drops queued tasks while the screen is hidden. onResume restarts
        // them from mSearchList.
        unityclass.getMunityclass().stopRecordingGif();
        BoomojiTaskManager.getInstance().clearAllTask();
        mUnityPlayer.pause();
        super.onPause();
        KeyBoardUtils.closeKeybord(etSearchTxt,this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGifEvent(BemojiGifEvent bemojiGifEvent){
        StickerDbInfo boomojiStickerModel = bemojiGifEvent.getBoomojiStickerModel();
        // The update is ignored when nothing is shown or the event carries no sticker.
        if (mList == null || mList.size() <=0 || boomojiStickerModel == null)return;
        for (Object object : mList){
            if (object instanceof StickerDbInfo){
                StickerDbInfo entry = ((StickerDbInfo) object);

                // Matches by download URL, since the event carries a new object rather than the
                // one held in the grid. Entries with a null URL never match.
                if (entry.getDownload_url() != null && boomojiStickerModel.getDownload_url() != null
                        && entry.getDownload_url().equals(boomojiStickerModel.getDownload_url())){
                    int position = mList.indexOf(entry);
                    if (position == -1 || position >= mList.size())return;
                    // Swaps in the updated object and refreshes only that cell, passing the
                    // sticker as the payload. It stops at the first match.
                    mList.set(position,boomojiStickerModel);
                    mAdapter.notifyItemChanged(position,boomojiStickerModel);
                    Log.d("lock_type:","gifPath==gi的路径path=gif_path="+ boomojiStickerModel.getLocalGifPath()+"刷新当前位置"+position+"静态帧"+boomojiStickerModel.getFirstSequencePath());

                    return;
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(BemojiKeyboardSubEvent bemojiGifEvent) {
        StickerDbInfo boomojiStickerModel = bemojiGifEvent.getBoomojiStickerModel();
        KeyBoardUtils.closeKeybord(etSearchTxt, SearchStickerActivity.this);
        if (boomojiStickerModel.getLock_type() == 4) {
            PageJumpUtil.jumpSubActivity(this, "sticker", boomojiStickerModel.getRes_name() + "(" + boomojiStickerModel.getType() + ")");
            finish();
        } else if (boomojiStickerModel.getLock_type() == 3){

            openAds(boomojiStickerModel);
        }

    }

    public void initUnity(){
        // The Unity player is shared, and a view may have only one parent, so it is detached from
        // any previous container before being added here.
        rlStickerUnityView.removeAllViews();
        mUnityPlayer = MyUnityPlayer.getInstance(SearchStickerActivity.this);
        if (mUnityPlayer != null) {
            ViewParent vp = mUnityPlayer.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(mUnityPlayer);
            }
        }
        // The container is kept invisible, so the player renders stickers off-screen while staying
        // attached to this window.
        rlStickerUnityView.setVisibility(View.INVISIBLE);
        rlStickerUnityView.addView(mUnityPlayer);
        // Tells the Unity side to load its "Home" scene through the "home" object. Messages are
        // sent the same way as in UnitySendMessage.
        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        mUnityPlayer.requestFocus();
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded to Unity as low memory; milder trim levels
        // are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Null-checked because the framework can report window focus changes outside the
        // create/resume order that other callbacks rely on.
        if (mUnityPlayer != null){
            mUnityPlayer.windowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        unityclass.getMunityclass().stopRecordingGif();
        // The player is not paused or released here; onPause already paused it, and the shared
        // instance stays alive for other screens.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void createAndLoadRewardedAd() {

        // Subscribers never get a loader, which leaves rewardedAd null, so the ad path in
        // openAds(int) does nothing for them.
        if(!PreferenceManager.getInstance().getSubPurchase()){
            RewardAdLoader.Companion.createAD("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            rewardedAd = new RewardAdLoader(this);
        }


    }

    /**
     * Shows the dialog that offers an ad or a subscription to unlock the sticker.
     */
    private void openAds(StickerDbInfo mStickerDbInfo) {
        // Remembers which sticker the dialog is for, because the dialog callbacks get only a
        // position and no sticker.
        this.mStickerDbInfo = mStickerDbInfo;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        openAdsDialog.show(getFragmentManager(), "OK");

    }

    @Override
    public void openSub(int pos) {
        // Opens the subscription page with the same "sticker" source and "name(type)" label that
        // the grid click uses.
        PageJumpUtil.jumpSubActivity(this, "sticker", mStickerDbInfo.getRes_name() + "(" + mStickerDbInfo.getType() + ")");

    }

    @Override
    public void openAds(int pos) {

        // The dialog is switched to its fail state before the ad is requested. onRewardedAdOpened
        // dismisses it once the ad actually shows. The position argument is not used.
        openAdsDialog.setOpenAdsFail();
        if (rewardedAd != null){
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    LogUtil.d("加载广告，"+"====onRewardedAdOpened");

                    openAdsDialog.setDismiss();
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    LogUtil.d("加载广告，"+"====onRewardedAdClosed");
                    // Preloads the next ad as soon as this one closes, so another locked sticker
                    // can be unlocked without waiting.
                    createAndLoadRewardedAd();
                    // Ad closed.
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // User earned reward.
                    LogUtil.d("加载广告，"+"====onUserEarnedReward");

                    // Unlocks the pending sticker only when the reward is earned; closing the ad
                    // early leaves the sticker locked.
                    playComplete();

                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display
                    LogUtil.d("加载广告，"+"====onRewardedAdFailedToShow" + errorCode);
                }
            };
            rewardedAd.loadRewardAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adCallback);
        }

    }

    /**
     *更新锁
     */

    private void playComplete() {
        // Marks the pending sticker unlocked with lock_type 6 and saves it to the database before
        // the grid is refreshed.
        mStickerDbInfo.setLock_type(6);
        BemojiDbManager.newInstance(this).updateStickerInfo(mStickerDbInfo);

        if (mList == null || mList.size() <=0 || mStickerDbInfo == null)return;
        for (Object object : mList){
            if (object instanceof StickerDbInfo){
                StickerDbInfo entry = ((StickerDbInfo) object);

                if (entry.getDownload_url() != null && this.mStickerDbInfo.getDownload_url() != null
                        && entry.getDownload_url().equals(this.mStickerDbInfo.getDownload_url())){
                    int position = mList.indexOf(entry);
                    if (position == -1 || position >= mList.size())return;
                    mList.set(position,this.mStickerDbInfo);
                    mAdapter.notifyItemChanged(position,this.mStickerDbInfo);
                    Log.d("lock_type:","gifPath==gi的路径path=gif_path="+ this.mStickerDbInfo.getLocalGifPath()+"刷新当前位置"+position+"静态帧"+this.mStickerDbInfo.getFirstSequencePath());

                    return;
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the Done action hides the keyboard. Returning true consumes every editor action, so
        // the box never runs its default handling of the action.
        if (i == EditorInfo.IME_ACTION_DONE){

            KeyBoardUtils.closeKeybord(etSearchTxt, SearchStickerActivity.this);
        }
        return true;
    }
}
