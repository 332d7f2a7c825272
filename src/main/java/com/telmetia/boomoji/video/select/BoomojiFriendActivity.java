/*
 * Lets the user pick one Boomoji, either a friend or their own avatar, and hands it back to the
 * caller as JSON. onCreate reads the slot position and the already chosen Boomojis from the
 * intent. initRecycle fills the friend list from shared preferences and marks chosen entries;
 * initView shows the own-avatar row, disabled when the user is already chosen. A pick arrives as a
 * crush or friend event on the main-thread EventBus, or as a tap on that row. Each path builds a
 * RESULT_OK intent with SELECT_NEW_FRIEND and SELECT_NEW_CRUSH_POSITION and closes. The isonclick
 * flag, cleared by mHandler, admits one pick per CLICK_TIME.
 */
package com.telmetia.boomoji.video.select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.service.model.BoomojiFriendInfo;
import com.telmetia.boomoji.friend.util.EaseUserUtils;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.video.select.adapter.BoomojiCrushAdapter;
import com.telmetia.boomoji.video.select.adapter.BoomojiFriendAdapter;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;
import com.telmetia.boomoji.video.vrfilm.event.BoomojiCrushEvent;
import com.telmetia.boomoji.video.vrfilm.event.BoomojiFriendEvent;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * app-Boomoji 选择moji--好友列表
 */
public class BoomojiFriendActivity extends BaseActivityLogin {

    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.boomoji_me)
    TextView boomojiMe;
    @BindView(R.id.image_me_avater)
    ImageView imageMeAvater;
    @BindView(R.id.text_me_name)
    TextView textMeName;
    @BindView(R.id.crush_recycleview)
    RecyclerView crushRecycleview;
    @BindView(R.id.friend_recycleview)
    RecyclerView friendRecycleview;
    @BindView(R.id.rel_me_boomoji)
    RelativeLayout relMeBoomoji;
    @BindView(R.id.text_no_friend)
    TextView textNoFriend;
    @BindView(R.id.text_icon)
    TextView textIcon;
    @BindView(R.id.text_have_fun)
    TextView textHaveFun;
    @BindView(R.id.nest_view)
    NestedScrollView nestView;

    /**
     * Slot index taken from the VIRFILM_CONTACT_ACTICITY extra, 0 when absent. It is echoed back
     * unchanged under SELECT_NEW_CRUSH_POSITION so the caller knows which slot the pick fills.
     */
    private int position;
    private BoomojiFriendAdapter mFriendAdapter;
    private BoomojiCrushAdapter mCrushAdapter;
    /**
     * Boomojis the caller has already chosen, parsed from the VIRFILM_SELECTION_FRIEND extra.
     * initView and initRecycle compare against this list to grey out the user and to mark friends.
     */
    private List<BoomojiFriendInfo> mBoomojiListInfo;
    /**
     * Keys under which the result intent carries the slot position and the chosen Boomoji's JSON;
     * the caller reads the result with these same keys.
     */
    public static String SELECT_NEW_CRUSH_POSITION = "select_position";
    public static String SELECT_NEW_FRIEND = "select_new_boomoji_friend";
    private Handler mHandler;
    /**
     * Set by any pick and cleared only by the CLICK_CONTINUESLY message, so while it is true every
     * further pick is ignored.
     */
    private boolean isonclick = false;
    /**
     * Milliseconds the pick lock stays on. A second pick 400 ms after the first is dropped; one
     * that arrives after the unlock message has run passes.
     */
    private final int CLICK_TIME = 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout uses it.
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_boomoji_friends);
        ButterKnife.bind(this);
        showStatusBar(Color.argb(50, 0, 0, 0));
        setSwipeBackEnable(false);

        // Keeps the same activity from being added twice to CacheActivity's list.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }

        Intent intent = getIntent();
        position = intent.getIntExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_ACTICITY, 0);
        String selectionfriendjson = intent.getStringExtra(BoomojiVirfilmActivity.VIRFILM_SELECTION_FRIEND);
        // Only a non-empty extra is parsed, as a JSON array of BoomojiFriendInfo.
        if (selectionfriendjson != null && !selectionfriendjson.equals(""))
            mBoomojiListInfo = JSONUtils.fromJson(selectionfriendjson, new TypeToken<ArrayList<BoomojiFriendInfo>>() {
            });

        // initRecycle runs before initView and both read mBoomojiListInfo. initRecycle posts to
        // mHandler, which the instance initializer below has already created.
        initRecycle();
        initView();
    }

    private void initView() {

        textMeName.setText(getResources().getString(R.string.s_my_avatar));
        LocalUserUtils localUserUtils = LocalUserUtils.newInstance(BooMojiApplication.getAppContext());
        String localusid = localUserUtils.getUserId();
        BoomojiFileManager mBoomojiFileManage = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext());
        // The avatar is looked up as sticker dir + userId + /head_pose/<first entry>/1.png. For
        // example, if the first entry is named p, the path ends in head_pose/p/1.png.
        String fileheadPath = mBoomojiFileManage.getstickerPicPath() + localusid
                + "/head_pose";
        String photopath = "";

        if (new File(fileheadPath).isDirectory() && new File(fileheadPath).length() > 0) {
            File file = new File(fileheadPath);
            // The first entry is whatever listFiles returns first; File.listFiles gives no order
            // guarantee.
            List<File> photoList = Arrays.asList(file.listFiles());
            if (!photoList.isEmpty()) {
                photopath = photoList.get(0).getAbsolutePath();

                photopath = photopath + File.separator + "1" + ".png";
            }
        }
        // When no such file exists on disk, the bundled boomoji_me_avatar drawable is shown
        // instead.
        if (new File(photopath).exists()) {
            EaseUserUtils.setInviteUserAvatar(this, photopath, imageMeAvater);
        } else {
            imageMeAvater.setImageResource(R.drawable.boomoji_me_avatar);
        }

        boolean result = false;
        // result turns true when any chosen Boomoji has the registered booid, which means the user
        // already fills a slot. The loop keeps going after a match, but that does not change the
        // result.
        for (int i = 0; i < mBoomojiListInfo.size(); i++) {
            if (mBoomojiListInfo.get(i).getBooid()
                    .equals(PreferenceManager.getInstance().getRegisterBooId())) {
                result = true;
            }
        }

        // An already chosen user gets a disabled row, a grey name and 60% avatar alpha, so the row
        // cannot be tapped to pick the user again.
        if (result) {
            relMeBoomoji.setEnabled(false);
            textMeName.setTextColor(getResources().getColor(R.color.m929292));
            relMeBoomoji.setBackgroundColor(getResources().getColor(R.color.white));
            imageMeAvater.setAlpha((float) 0.6);
        } else {
            relMeBoomoji.setEnabled(true);
            imageMeAvater.setAlpha((float) 1);
        }
    }

    private void initRecycle() {

        LinearLayoutManager mCrushLinearLayoutManager = new LinearLayoutManager(this);
        crushRecycleview.setLayoutManager(mCrushLinearLayoutManager);
        mCrushAdapter = new BoomojiCrushAdapter(this);
        crushRecycleview.setAdapter(mCrushAdapter);
        // Nested scrolling is turned off so this list does not handle scroll gestures itself;
        // setFocusable(false) keeps it from taking focus.
        crushRecycleview.setHasFixedSize(true);
        crushRecycleview.setNestedScrollingEnabled(false);
        crushRecycleview.setFocusable(false);

        LinearLayoutManager mFriendLinearLayoutManager = new LinearLayoutManager(this);
        friendRecycleview.setLayoutManager(mFriendLinearLayoutManager);
        mFriendAdapter = new BoomojiFriendAdapter(this);
        friendRecycleview.setAdapter(mFriendAdapter);
        friendRecycleview.setHasFixedSize(true);
        friendRecycleview.setNestedScrollingEnabled(false);
        friendRecycleview.setFocusable(false);

        // The friend list comes from the select_f_list JSON string in shared preferences, not from
        // the intent.
        List<BoomojiFriendInfo> friendList = JSONUtils.fromJson(SharedPreferencesUtil.share().getString("select_f_list"),
                new TypeToken<ArrayList<BoomojiFriendInfo>>() {
                });

        if (friendList != null && friendList.size() > 0) {
            for (int i = 0; i < friendList.size(); i++) {
                friendsCount = friendList.size() + friendsCount;
                // Each friend is reset to not new. It is marked FRIEND_LIST (1) selected only when
                // both its avatar and its booid match an already chosen Boomoji; a booid match
                // alone is not enough.
                friendList.get(i).setNewFriend(0);
                for (int j = 0; j < mBoomojiListInfo.size(); j++) {
                    if (mBoomojiListInfo.get(j).getAvatar().equals(friendList.get(i).getAvatar())
                            && mBoomojiListInfo.get(j).getBooid().equals(friendList.get(i).getBooid())) {
                        friendList.get(i).setIsSelected(FRIEND_LIST);
                    }
                }
            }
            mFriendAdapter.setData(friendList);
            // The friend adapter's clicks are enabled 500 ms after its data is set, through the
            // ENABLE_FRIENDADAPTER message.
            mHandler.sendEmptyMessageDelayed(ENABLE_FRIENDADAPTER, 500);
            friendRecycleview.setVisibility(View.VISIBLE);
        } else {
            // A null or empty stored list hides the friend list entirely.
            friendRecycleview.setVisibility(View.GONE);

        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Passing 0 as the enter animation and slide_out_from_top as the exit makes this screen
        // slide away. The call must follow finish to apply to this close.
        overridePendingTransition(0, R.anim.slide_out_from_top);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check prevents a second registration when onStart runs again; EventBus
        // rejects a second registration with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCrushEvent(BoomojiCrushEvent event) {

        // Shares the isonclick lock with onFriendEvent and the own-avatar tap, so the first of
        // them in each second wins and the rest are dropped.
        if (isonclick) {
            return;
        }
        isonclick = true;
        mHandler.sendEmptyMessageDelayed(CLICK_CONTINUESLY, CLICK_TIME);
        BoomojiFriendInfo crushinfo = event.getLocalContactsInfo();
        String jsonstring = JSON.toJSONString(crushinfo);
        Intent intent = new Intent();
        // The chosen Boomoji travels as fastjson text, which the caller must parse back into a
        // BoomojiFriendInfo.
        intent.putExtra(SELECT_NEW_FRIEND, jsonstring);
        intent.putExtra(SELECT_NEW_CRUSH_POSITION, position);
        setResult(Activity.RESULT_OK, intent);
        closeActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendEvent(BoomojiFriendEvent event) {
        if (isonclick) {
            return;
        }
        isonclick = true;
        mHandler.sendEmptyMessageDelayed(CLICK_CONTINUESLY, CLICK_TIME);
        BoomojiFriendInfo friendinfo = event.getLocalContactsInfo();
        String jsonstring = JSON.toJSONString(friendinfo);
        Intent intent = new Intent();
        intent.putExtra(SELECT_NEW_CRUSH_POSITION, position);
        intent.putExtra(SELECT_NEW_FRIEND, jsonstring);
        setResult(Activity.RESULT_OK, intent);
        closeActivity();

    }

    @OnClick({R.id.image_cancel, R.id.rel_me_boomoji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_cancel:
                finish();
                overridePendingTransition(0, R.anim.slide_out_from_top);
                break;
            case R.id.rel_me_boomoji:
                if (isonclick) {
                    return;
                }
                isonclick = true;
                mHandler.sendEmptyMessageDelayed(CLICK_CONTINUESLY, CLICK_TIME);

                // Builds a BoomojiFriendInfo for the user from local data. It holds the registered
                // booid, the localized my-avatar name, the head-pose image path found as in
                // initView (or an empty avatar), and the user's Character.json path.
                BoomojiFriendInfo mContactsInfo = new BoomojiFriendInfo();
                String mMestring = getResources().getString(R.string.s_my_avatar);
                mContactsInfo.setBooid(PreferenceManager.getInstance().getRegisterBooId());
                mContactsInfo.setBooname(mMestring);
                LocalUserUtils localUserUtils = LocalUserUtils.newInstance(BooMojiApplication.getAppContext());
                String localusid = localUserUtils.getUserId();
                BoomojiFileManager mBoomojiFileManage = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext());
                String fileheadPath = mBoomojiFileManage.getstickerPicPath() + localusid
                        + "/head_pose";
                String photopath = "";
                if (new File(fileheadPath).isDirectory() && new File(fileheadPath).length() > 0) {
                    File file = new File(fileheadPath);
                    List<File> photoList = Arrays.asList(file.listFiles());
                    if (!photoList.isEmpty()) {
                        photopath = photoList.get(0).getAbsolutePath();

                        photopath = photopath + File.separator + "1" + ".png";
                    }
                }
                BooMojiApplication.getLocalData().getString(
                        PreferenceManager.getInstance().getRegisterBooId());

                if (new File(photopath).exists()) {
                    mContactsInfo.setAvatar(photopath);
                } else {
                    mContactsInfo.setAvatar("");
                }
                mContactsInfo.setJson(new BundlePathManager().getUserInfoJsonPath(localusid) + "/Character.json");
                String jsonstring = JSON.toJSONString(mContactsInfo);
                Intent intent = new Intent();
                intent.putExtra(SELECT_NEW_CRUSH_POSITION, position);
                intent.putExtra(SELECT_NEW_FRIEND, jsonstring);
                setResult(Activity.RESULT_OK, intent);
                // Unlike the event paths, this path closes with finish and the slide-out
                // animation, the same way onBackPressed does.
                finish();
                overridePendingTransition(0, R.anim.slide_out_from_top);

                break;
            default:
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in onStop means crush and friend events are received only while the
        // activity is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private int friendsCount = 0;

    private final static int CLICK_CONTINUESLY = 0;
    private final static int CRUSH_ADAPTER = 9090;
    private final static int ENABLE_FRIENDADAPTER = 9091;
    private final static int FRIEND_LIST = 1;
    {

        // Built in an instance initializer, so mHandler exists before onCreate. It runs on the
        // main looper, where the main-thread event handlers and the clicks also run, so isonclick
        // is only touched on that thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case CLICK_CONTINUESLY:
                        isonclick = false;
                        break;
                    case CRUSH_ADAPTER:
                        mCrushAdapter.setEnableClick(true);
                        break;
                    case ENABLE_FRIENDADAPTER:
                        mFriendAdapter.setEnableClick(true);
                        break;
                }
            }
        };
    }
}
