/*
 * Hosts an embedded Unity player where the user builds a photo booth composition, with native
 * tabs, sliders and buttons around it. initData reads panel categories from ObjectBox on an io
 * thread and filters them by creation type and stored sex; initView and initTabLayout then build
 * one pager fragment and one tab per category. On OK, Unity is asked to save and answers through
 * PhotoBoothSaveConfig with a JSON file path. Creation type "1" stores a Base64 PhotoBoothModel
 * locally. Creation type "2" hands the encoded JSON to the presenter, whose uploadSuccess or
 * uploadError ends the wait. The OK and back buttons and the back key stay locked until Unity
 * reports the PhotoBooth scene loaded.
 */
package com.telmetia.boomoji.video.photobooth;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.appUpdataControllers.InterfaceManagement;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.widget.TabItemView;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.unity.unitysticker;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.fileutils.DigestUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.RxUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.video.photobooth.adapter.PhotoBoothFragmentPagerAdapter;
import com.telmetia.boomoji.video.photobooth.event.PhotoBoothCreateEvent;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel_;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothJson;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothTypeModel;
import com.telmetia.boomoji.video.photobooth.presenter.PhotoBoothJsonManager;
import com.telmetia.boomoji.video.photobooth.presenter.PhotoBoothPressenter;
import com.telmetia.boomoji.video.photobooth.service.PhotoBoothJsonService;
import com.telmetia.boomoji.video.photobooth.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: Photo Booth创建页
 */
public class PhotoBoothCreatActivity extends BaseActivityLogin implements PhotoBoothJsonManager.View {

    /**
     * Values for Message.what on mMainHandler; handleMessage acts on 10001 and 10000 only.
     */
    private static final int UNITY_CAN_BACK = 10001;
    private static final int UNITY_CANNOT_LOAD_MORE_STICKER = 10000;
    private static final int UNITY_WANT_BACK = 100;
    private static final int UNITY_SHOW_RECORDBTN = 200;
    private static final int UNITY_REMOVE_RECORDBTN = 300;
    private static final int UNITY_SETUPCOMPLETE = 390;
    @BindView(R.id.sb_rotate)
    SeekBar sbRotate;
    @BindView(R.id.sb_distance)
    SeekBar sbDistance;
    @BindView(R.id.rl_photo_creat_unity)
    RelativeLayout rlPhotoCreatUnity;
    @BindView(R.id.ll_photo_booth_title)
    LinearLayout llPhotoBoothTitle;
    @BindView(R.id.ll_unity_heigh_view)
    RelativeLayout llUnityHeighView;
    @BindView(R.id.m_creat_tab_layout)
    TabLayout mCreatTabLayout;
    @BindView(R.id.iv_tab_line)
    View ivTabLine;
    @BindView(R.id.m_creat_view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.unity_reset)
    ImageView unityRest;
    @BindView(R.id.ll_native_view)
    LinearLayout llNativeView;
    @BindView(R.id.nac_btn_back)
    ImageView nacBtnBack;
    @BindView(R.id.nac_btn_ok)
    ImageView nacBtnOk;
    @BindView(R.id.rl_loading_unity)
    RelativeLayout rlLoadingUnity;
    @BindView(R.id.ll_load_view)
    RelativeLayout ll_load_view;
    /**
     * Evaluated while the activity object is constructed, before onCreate runs, through
     * getInnerSDCardPath.
     */
    String sdPath = getInnerSDCardPath();
    private MyUnityPlayer mUnityPlayer;
    private static final String BOOMOJI_BASE_PATH = "/.boomojifile/";

    /**
     * These boxes are static, so they are opened once, when the class is first loaded;
     * BooMojiApplication.getInstance() must already have its BoxStore at that point. initData
     * reads this box to build the tabs.
     */
    private static final Box<PhotoBoothTypeModel> boomojiBox = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothTypeModel.class);//photo booth面板类型
    /**
     * uploadPhotoJsonToService puts the finished single-type composition here.
     */
    private static final Box<PhotoBoothModel> boomojiPhotoBox = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothModel.class);//创建的photo booth
    /**
     * Queried by type and resName during a single-type save, only to read lock_type for
     * statistics.
     */
    private static final Box<PhotoBoothItemModel> boomojiPhotoboothBox = BooMojiApplication.getInstance().getBoxStore().boxFor(PhotoBoothItemModel.class);//所有的photo booth背景图/装饰品/字/表情/动作资源配置

    private PhotoBoothFragmentPagerAdapter madapter;
    private String currentSceneName = "";
    /**
     * onCreate overwrites these three with intent extras, so the empty defaults hold only before
     * that; creatType is dereferenced in initData, initSeekbarView and the save callback, so
     * callers must supply the extra.
     */
    private String creatType = "";//Photo Booth创建类型：1-单Boo,2-双Boo
    private String creatJson = "";//photo booth模板文件
    /**
     * Passed to every fragment and, for creation type "2", to saveDoublePhoto.
     */
    private String booId = "";//photo booth模板boo id

    private boolean isArScene;
    private boolean isBackIndex;
    private Context mContext;
    private InterfaceManagement mInterfaceManagement;
    /**
     * Refreshed on each OK tap; only that tap reads it.
     */
    private boolean isnet = true;
    private Handler mMainHandler;
    /**
     * Stays false until Unity reports the PhotoBooth scene loaded; onKeyDown swallows the back key
     * while it is false.
     */
    private boolean canBack = false;
    private PhotoBoothPressenter mPhotoBoothPressenter;
    private PhotoBoothJsonService photoBoothJsonService;
    /**
     * Holds the Base64 text of the last saved JSON; both save paths overwrite it.
     */
    private String baseJson = "";
    /**
     * Shown only from the OK tap; dismissed when the save finishes, on an upload result, in
     * onPause or in onDestroy.
     */
    private KProgressHUD hud;//弹框
    private CompositeDisposable compositeDisposable;

    /**
     * Last value parsed from preferences in initData; only 1 and 2 filter anything.
     */
    private int sex;
    /**
     * Changes only when a tab is reselected, so it is 0 until the first reselect.
     */
    private int tabPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before use, the intent extras are read before
        // initSeekbarView and initData, which both read creatType, and the handler exists before
        // Unity is attached in onResume.
        super.onCreate(savedInstanceState);
        mContext = this;
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_photo_booth_creat);
        ButterKnife.bind(this);
        showStatusBar(Color.argb(50, 0, 0, 0));
        // Both buttons stay disabled until UNITY_CAN_BACK arrives, so the user can neither save
        // nor leave before the scene has loaded.
        nacBtnOk.setEnabled(false);
        nacBtnBack.setEnabled(false);
        setSwipeBackEnable(false);
        Intent intent = getIntent();
        creatType = intent.getStringExtra("creatphototype");
        creatJson = intent.getStringExtra("creatphotojson");
        booId = intent.getStringExtra("creatphotobooid");
        mPhotoBoothPressenter = new PhotoBoothPressenter(this);
        mInterfaceManagement = new InterfaceManagement();
        // The Unity callbacks registered later post to this handler, so it must exist before
        // onResume runs initUnity.
        initMainHandler();
        // The Unity area is made square from the stored screen width, for example 1080 gives 1080
        // by 1080 pixels, with a 23dp top margin.
        int screen_width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screen_width, screen_width);
        params.setMargins(0, DevUtil.dip2px(mContext, 23F), 0, 0);
        llUnityHeighView.setLayoutParams(params);
        // Attaching even an empty listener makes the view clickable, so it consumes taps on its
        // area instead of letting them fall through to views beneath.
        llNativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        initSeekbarView();
        initData();


        // Created but not shown here; it cannot be cancelled by the user, so it stays up until
        // code dismisses it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setCancellable(false);
        if (hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * Builds the category list on an io thread and delivers it to initView on the main thread. The
     * SubChangeEvent handler runs this again, and each run builds a new adapter and tabs.
     */
    private void initData() {
        //获取面板的数据
        Observable.create(new ObservableOnSubscribe<List<PhotoBoothTypeModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PhotoBoothTypeModel>> emitter) throws Exception {
                // The query is closed right after find, because only the loaded list is used
                // afterwards.
                Query<PhotoBoothTypeModel> query = boomojiBox.query().build();
                List<PhotoBoothTypeModel> boomojiSex = query.find();
                query.close();
                List<PhotoBoothTypeModel> data = new ArrayList<>();
                for (PhotoBoothTypeModel sexBean : boomojiSex) {
                    // Creation type "1" drops double_pose and double_emoji; every other creatType
                    // value takes the else branch, which drops emoji and pose.
                    if (creatType.equalsIgnoreCase("1")) {
                        if (!sexBean.getType().equalsIgnoreCase("double_pose") && !sexBean.getType().equalsIgnoreCase("double_emoji")) {
                            // Stored sex 1 drops items whose sex is 2; stored sex 2 drops items
                            // whose sex is 1; any other number, or a missing or empty value, keeps
                            // every item. For example, stored "1" keeps items of sex 0 and 1. A
                            // non-numeric value makes parseInt throw, which ends in the empty
                            // error consumer.
                            if (SharedPreferencesUtil.share().getString(Constant.getSex()) != null && !"".equals(SharedPreferencesUtil.share().getString(Constant.getSex()))) {
                                sex = Integer.parseInt(SharedPreferencesUtil.share().getString(Constant.getSex()));
                                if (sex == 1) {//男性，如果查询出来的是女性则不进行添加
                                    if (sexBean.getSex() != 2) {
                                        data.add(sexBean);
                                    }
                                } else {
                                    if (sex == 2) {//女性，如果查询出来的是男性则不进行添加
                                        if (sexBean.getSex() != 1) {
                                            data.add(sexBean);
                                        }
                                    } else {
                                        data.add(sexBean);
                                    }
                                }
                            } else {
                                data.add(sexBean);
                            }

                        }
                    } else {
                        // Same sex filter as the single-type branch, applied after the double-type
                        // filter.
                        if (!sexBean.getType().equalsIgnoreCase("emoji") && !sexBean.getType().equalsIgnoreCase("pose")) {
                            if (SharedPreferencesUtil.share().getString(Constant.getSex()) != null && !"".equals(SharedPreferencesUtil.share().getString(Constant.getSex()))) {
                                sex = Integer.parseInt(SharedPreferencesUtil.share().getString(Constant.getSex()));
                                if (sex == 1) {//男性，如果查询出来的是女性则不进行添加
                                    if (sexBean.getSex() != 2) {
                                        data.add(sexBean);
                                    }
                                } else {
                                    if (sex == 2) {//女性，如果查询出来的是男性则不进行添加
                                        if (sexBean.getSex() != 1) {
                                            data.add(sexBean);
                                        }
                                    } else {
                                        data.add(sexBean);
                                    }
                                }
                            } else {
                                data.add(sexBean);
                            }

                        }
                    }
                }
                // When nothing passes the filters, nothing is emitted and the stream does not
                // complete, so initView never runs and the pager stays empty.
                if (data.size() > 0) {
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PhotoBoothTypeModel>>() {
                    @Override
                    public void accept(List<PhotoBoothTypeModel> pList) throws Exception {
                        new ArrayList<>().add(pList.get(0));
                        initView(pList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable pThrowable) throws Exception {

                    }
                });
    }

    /**
     * Each fragment receives its category type and its list index, plus the creation type,
     * template JSON and boo id from the intent.
     */
    private void initView(List<PhotoBoothTypeModel> models) {
        madapter = new PhotoBoothFragmentPagerAdapter(getFragmentManager());
        int i = 0;
        for (PhotoBoothTypeModel itemModel : models) {
            madapter.addFragment(PhotoBoothFragment.newInstance(itemModel.getType(), i, creatType, creatJson, booId));
            i++;
        }
        // The offscreen limit equals the page count, so every fragment is kept alive; with
        // scrolling turned off, pages change only through tab selection.
        mViewPager.setOffscreenPageLimit(models.size());
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(madapter);
        initTabLayout(models);
    }

    /**
     * setupWithViewPager makes one tab per adapter page, so getTabAt(i) exists for every index
     * below models.size().
     */
    private void initTabLayout(List<PhotoBoothTypeModel> models) {
        // This must come after mViewPager.setAdapter in initView, or no tabs would exist to
        // customise.
        mCreatTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < models.size(); i++) {
            PhotoBoothTypeModel photoBoothTypeModel = models.get(i);
            mCreatTabLayout.getTabAt(i).setCustomView(createTab(photoBoothTypeModel));
            TabLayout.Tab tab = mCreatTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                // The parent of the custom view is the tab's own view; tagging it with the index
                // lets the shared click listener find the matching tab.
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(i);
                tabView.setOnClickListener(mTabOnClickListener);
            }
        }
        mCreatTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Only a reselect updates tabPosition; selecting a different tab leaves it unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.d("tab==" + tab.getPosition());
                tabPosition = tab.getPosition();

            }
        });
    }

    /**
     * Returns the index stored on the last reselect, or 0 if no reselect has happened.
     */
    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * Replaces the default tab-view click, so a tap selects its tab only when
     * DevUtil.isFastClick() returns true; otherwise the tap is ignored.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (DevUtil.isFastClick()) {
                LogUtil.e("tabitemclick  sbDistance:");
                int index = (int) v.getTag();
                TabLayout.Tab tab = mCreatTabLayout.getTabAt(index);
                if (tab != null) {
                    tab.select();
                }
            }
        }
    };

    /**
     * Each tab shows pressed and normal image URLs and is forced to 44 by 44 dp, with existing
     * layout params reused when present.
     */
    private TabItemView createTab(PhotoBoothTypeModel tabModel) {
        TabItemView tabItemView = new TabItemView(mContext, "photobooth");
        tabItemView.setImageUrl(tabModel.getPressImgUrl(), tabModel.getNormalImgUrl());
        ViewGroup.LayoutParams params = tabItemView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(DevUtil.dip2px(BooMojiApplication.getAppContext(), 44F), DevUtil.dip2px(BooMojiApplication.getAppContext(), 44F));
        } else {
            params.width = DevUtil.dip2px(BooMojiApplication.getAppContext(), 44F);
            params.height = DevUtil.dip2px(BooMojiApplication.getAppContext(), 44F);
        }
        tabItemView.setLayoutParams(params);
        return tabItemView;
    }

    /**
     * Forwards a path to Unity's PhotoBoothComponent; mUnityPlayer is assigned in onResume, so
     * this must not run before then.
     */
    public void sendBundlePathToUnity(String bundlepath) {
        mUnityPlayer.UnitySendMessage("PhotoBoothComponent", "ChangePhotoBoothWhatWithJson", bundlepath);
    }

    /**
     * The initial distance, 20 for single and 30 for double, matches resetPhotoBoothPerson. It is
     * set before the listener is attached, so no scale message goes to Unity here.
     */
    private void initSeekbarView() {
        if (creatType.equalsIgnoreCase("1")) {
            sbDistance.setProgress(20);
        } else if (creatType.equalsIgnoreCase("2")) {
            sbDistance.setProgress(30);
        }
        sbRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Progress is sent to Unity as a fraction string: 50 becomes "0.5", 100 becomes
                // "1.0".
                String str = progress * 1.0f / 100 + "";
                LogUtil.e("seekbar  sbDistance:" + "value" + str);
                mUnityPlayer.UnitySendMessage("PhotoBoothComponent", "NativeChangeRotate", str);
            }
        });
        sbDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                LogUtil.e("seekbar  sbDistance:" + progress);
                // Same conversion as rotate, for example 30 becomes "0.3"; it also fires when the
                // progress is changed from code.
                String str = progress * 1.0f / 100 + "";
                mUnityPlayer.UnitySendMessage("PhotoBoothComponent", "NativeChangeScale", str);
            }
        });
    }

    @OnClick({R.id.nac_btn_back, R.id.nac_btn_ok, R.id.unity_reset})
    public void onViewClicked(View view) {
        // Each action passes the DevUtil.isFastClick gate; OK also needs a connection before Unity
        // is asked to save.
        switch (view.getId()) {
            case R.id.nac_btn_ok:
                // Without a connection only a toast appears, and Unity is not asked to save.
                isnet = mInterfaceManagement.isNetworkConnected(mContext);
                if (isnet) {
                    if (DevUtil.isFastClick()) {
                        // The hud stays up while Unity saves; PhotoBoothSaveConfig then ends the
                        // wait through the single-type store or the presenter callbacks.
                        hud.show();
                        //save json
                        mUnityPlayer.UnitySendMessage("PhotoBoothComponent", "NativeSavePhotoData", "");
                    }
                } else {
                    ToastUtil.showNoNetworkToast(mContext, getResources().getString(R.string.s_common_network_disconnected));
                }
                break;
            case R.id.nac_btn_back:
                if (DevUtil.isFastClick()) {
                    finish();
                }
                break;
            case R.id.unity_reset:
                if (DevUtil.isFastClick()) {
                    resetPhotoBoothPerson();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the composition locally; no network request is made here. Steps: read and parse the
     * JSON file, send one statistics event per recognised item, Base64-encode the text, derive an
     * id from its MD5, put the model, post PhotoBoothCreateEvent, then close the screen.
     */
    private void uploadPhotoJsonToService(String bundlepath) {
        String fileContent = DevUtil.getFileContent(new File(bundlepath));
        LogUtil.d("#########要保存的Photo Booth json:" + fileContent);
        PhotoBoothJson photoBoothJson = JSONUtils.fromJson(fileContent, new TypeToken<PhotoBoothJson>() {
        });
        // An empty background name means no background, so no statistics event is sent for it.
        if (!photoBoothJson.getCharacter_bg().equalsIgnoreCase("")) {
            List<PhotoBoothItemModel> photoBoothItemModels = new ArrayList<>();
            // Only the highest-order match decides the label: lock_type 4 gives
            // "use_diyphoto_sub", 3 or 5 gives "use_diyphoto_ads", and anything else gives
            // "use_diyphoto_free". No match means no event. Every branch below uses the same
            // mapping.
            Query<PhotoBoothItemModel> query = boomojiPhotoboothBox.query().equal(PhotoBoothItemModel_.type, "background").
                    equal(PhotoBoothItemModel_.resName, photoBoothJson.getCharacter_bg()).orderDesc(PhotoBoothItemModel_.order).build();
            photoBoothItemModels = query.find();
            query.close();
            if (photoBoothItemModels.size() > 0) {
                if (photoBoothItemModels.get(0).getLock_type() == 4) {
                    DipperStatisticsHelper.enterShareDiyPhoto(photoBoothJson.getCharacter_bg(), "use_diyphoto_sub", "background");
                } else {
                    if (photoBoothItemModels.get(0).getLock_type() == 3
                            || photoBoothItemModels.get(0).getLock_type() == 5
                            ) {
                        DipperStatisticsHelper.enterShareDiyPhoto(photoBoothJson.getCharacter_bg(), "use_diyphoto_ads", "background");
                    } else {
                        DipperStatisticsHelper.enterShareDiyPhoto(photoBoothJson.getCharacter_bg(), "use_diyphoto_free", "background");
                    }
                }
            }
        }
        if (photoBoothJson.getSticker_config() != null && photoBoothJson.getSticker_config().size() > 0) {
            for (PhotoBoothJson.StickerConfigBean stickerConfigBean : photoBoothJson.getSticker_config()) {
                // The kind is read from substrings of res; "text" is tested first, so a name
                // containing both "text" and "dec" counts as text, and a name containing neither
                // is skipped.
                if (stickerConfigBean.getRes().contains("text")) {
                    List<PhotoBoothItemModel> photoBoothItemModels = new ArrayList<>();
                    Query<PhotoBoothItemModel> query = boomojiPhotoboothBox.query().equal(PhotoBoothItemModel_.type, "text").
                            equal(PhotoBoothItemModel_.resName, stickerConfigBean.getRes()).orderDesc(PhotoBoothItemModel_.order).build();
                    photoBoothItemModels = query.find();
                    query.close();
                    if (photoBoothItemModels.size() > 0) {
                        if (photoBoothItemModels.get(0).getLock_type() == 4) {
                            DipperStatisticsHelper.enterShareDiyPhoto(stickerConfigBean.getRes(), "use_diyphoto_sub", "text");
                        } else {
                            if (photoBoothItemModels.get(0).getLock_type() == 3
                                    || photoBoothItemModels.get(0).getLock_type() == 5) {
                                DipperStatisticsHelper.enterShareDiyPhoto(stickerConfigBean.getRes(), "use_diyphoto_ads", "text");
                            } else {
                                DipperStatisticsHelper.enterShareDiyPhoto(stickerConfigBean.getRes(), "use_diyphoto_free", "text");
                            }
                        }
                    }
                } else if(stickerConfigBean.getRes().contains("dec")){
                    List<PhotoBoothItemModel> photoBoothItemModels = new ArrayList<>();
                    // Unlike the other lookups, this query filters on resName only, not on type.
                    Query<PhotoBoothItemModel> query = boomojiPhotoboothBox.query().
                            equal(PhotoBoothItemModel_.resName, stickerConfigBean.getRes()).orderDesc(PhotoBoothItemModel_.order).build();

                    photoBoothItemModels = query.find();
                    query.close();
                    if (photoBoothItemModels.size() > 0) {
                        if (photoBoothItemModels.get(0).getLock_type() == 4) {
                            DipperStatisticsHelper.enterShareDiyPhoto(stickerConfigBean.getRes(), "use_diyphoto_sub", "dec");
                        } else {
                            if (photoBoothItemModels.get(0).getLock_type() == 3
                                    || photoBoothItemModels.get(0).getLock_type() == 5) {
                                DipperStatisticsHelper.enterShareDiyPhoto(stickerConfigBean.getRes(), "use_diyphoto_ads", "dec");
                            } else {
                                DipperStatisticsHelper.enterShareDiyPhoto(stickerConfigBean.getRes(), "use_diyphoto_free", "dec");
                            }
                        }
                    }
                }
            }
        }
        if (photoBoothJson.getCharater_config() != null && photoBoothJson.getCharater_config().size() > 0) {
            for (PhotoBoothJson.CharaterConfigBean charaterConfigBean : photoBoothJson.getCharater_config()) {
                // "emoji" is tested before "pose"; characters whose res contains neither send no
                // event.
                if (charaterConfigBean.getRes().contains("emoji")) {
                    List<PhotoBoothItemModel> photoBoothItemModels = new ArrayList<>();
                    Query<PhotoBoothItemModel> query = boomojiPhotoboothBox.query().equal(PhotoBoothItemModel_.type, "emoji").
                            equal(PhotoBoothItemModel_.resName, charaterConfigBean.getRes()).orderDesc(PhotoBoothItemModel_.order).build();
                    photoBoothItemModels = query.find();
                    query.close();
                    if (photoBoothItemModels.size() > 0) {
                        if (photoBoothItemModels.get(0).getLock_type() == 4) {
                            DipperStatisticsHelper.enterShareDiyPhoto(charaterConfigBean.getRes(), "use_diyphoto_sub", "emoji");
                        } else {
                            if (photoBoothItemModels.get(0).getLock_type() == 3
                                    || photoBoothItemModels.get(0).getLock_type() == 5) {
                                DipperStatisticsHelper.enterShareDiyPhoto(charaterConfigBean.getRes(), "use_diyphoto_ads", "emoji");
                            } else {
                                DipperStatisticsHelper.enterShareDiyPhoto(charaterConfigBean.getRes(), "use_diyphoto_free", "emoji");
                            }
                        }
                    }
                } else if (charaterConfigBean.getRes().contains("pose")) {
                    List<PhotoBoothItemModel> photoBoothItemModels = new ArrayList<>();
                    Query<PhotoBoothItemModel> query = boomojiPhotoboothBox.query().equal(PhotoBoothItemModel_.type, "pose").
                            equal(PhotoBoothItemModel_.resName, charaterConfigBean.getRes()).orderDesc(PhotoBoothItemModel_.order).build();
                    photoBoothItemModels = query.find();
                    query.close();
                    if (photoBoothItemModels.size() > 0) {
                        if (photoBoothItemModels.get(0).getLock_type() == 4) {
                            DipperStatisticsHelper.enterShareDiyPhoto(charaterConfigBean.getRes(), "use_diyphoto_sub", "pose");
                        } else {
                            if (photoBoothItemModels.get(0).getLock_type() == 3
                                    || photoBoothItemModels.get(0).getLock_type() == 5) {
                                DipperStatisticsHelper.enterShareDiyPhoto(charaterConfigBean.getRes(), "use_diyphoto_ads", "pose");
                            } else {
                                DipperStatisticsHelper.enterShareDiyPhoto(charaterConfigBean.getRes(), "use_diyphoto_free", "pose");
                            }
                        }
                    }
                }
            }
        }
        try {
            // getBytes uses the platform default charset. UTF-8 must exist on every Java platform,
            // so the catch does not run in practice; if it did, baseJson would keep its previous
            // value.
            byte[] bytes = fileContent.getBytes();
            baseJson = new String(Base64.encode(bytes, Base64.NO_WRAP), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        PhotoBoothModel newBooPhotoBoothModel = new PhotoBoothModel();
        // The id is the last 10 characters of the digest of the Base64 text; for a 32-character
        // digest that is substring(22, 32), so identical JSON always produces the same id.
        String md5 = DigestUtils.getMD5String(baseJson);
        String resultFileName = md5.substring(md5.length() - 10, md5.length());
        String boomojiid = PreferenceManager.getInstance().getRegisterBooId();
        newBooPhotoBoothModel.setId(resultFileName);//自己json的md5值的后10位
        // The PreferenceManager boo id is stored in type, not a category.
        newBooPhotoBoothModel.setType(boomojiid);//此处的type 存的是boo的id
        newBooPhotoBoothModel.setConfigFile(baseJson);
        newBooPhotoBoothModel.setTemp1("can delete");//表示可删除
        // temp3 starts empty and takes create_date only when present. org.json returns "null" as
        // text for a JSON null, hence the check below, and a missing key throws JSONException,
        // which leaves temp3 empty.
        newBooPhotoBoothModel.setTemp3("");
        newBooPhotoBoothModel.setShowName("user creat" + resultFileName);
        newBooPhotoBoothModel.setUser_id(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId());
        try {
            JSONObject jsonObject = new JSONObject(fileContent);
            String creattime = jsonObject.getString("create_date");
            // Both a JSON null and an empty date are ignored.
            if (!"null".equalsIgnoreCase(creattime) && !"".equalsIgnoreCase(creattime)) {
                newBooPhotoBoothModel.setTemp3(creattime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The model is stored before the event is posted, so subscribers that reload from the box
        // see the new entry.
        boomojiPhotoBox.put(newBooPhotoBoothModel);
        PhotoBoothCreateEvent photoBoothCreateEvent = new PhotoBoothCreateEvent();
        EventBus.getDefault().post(photoBoothCreateEvent);
        hud.dismiss();
        finish();

    }

    /**
     * Clears pending tasks and sends Unity back to its Home scene before closing; this relies on
     * mUnityPlayer having been set in onResume.
     */
    @Override
    public void finish() {
        BoomojiTaskManager.getInstance().clearAllTask();
        mUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        super.finish();
    }

    /**
     * The double-type path: the presenter receives the Base64 JSON and booId, and the hud stays up
     * until uploadSuccess or uploadError.
     */
    private void uploadDoublePhotoJsonToService(String bundlepath, String booId) {
        String fileContent = DevUtil.getFileContent(new File(bundlepath));
        LogUtil.d("#########要保存的Photo Booth json:" + fileContent);
        try {
            byte[] bytes = fileContent.getBytes();
            baseJson = new String(Base64.encode(bytes, Base64.NO_WRAP), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mPhotoBoothPressenter.saveDoublePhoto(baseJson, booId);
    }

    /**
     * Runs on every onResume. The player may still sit in another container, and a view can have
     * only one parent, so it is detached first. Focus, callback registration and parameters follow
     * 300 ms later.
     */
    private void initUnity() {
        mUnityPlayer = MyUnityPlayer.getInstance(this);
        rlPhotoCreatUnity.removeAllViews();
        if (mUnityPlayer != null) {
            // Without this removal, addView would throw because the player already has a parent.
            ViewParent vp = mUnityPlayer.getParent();
            if (vp != null) {
                ViewGroup viewGroup = (ViewGroup) mUnityPlayer.getParent();
                viewGroup.removeView(mUnityPlayer);
            }
        }
        rlPhotoCreatUnity.addView(mUnityPlayer);

        // The delayed runnable registers the callbacks, so mMainHandler from onCreate must already
        // exist.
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
     * 描述： 向unity发送参数
     */
    private void SendParamToUnity() {
        // creatJson and booId are only logged here; they reach the fragments through initView.
        new unityclass(this, mUnityPlayer).SetPhotoBooth();
        LogUtil.e("photo booth记载" + creatJson + "booid:" + booId);
        unitysticker.getInstance().SetPhotoBoothOtherJson("");
    }

    /**
     * Description: 注册unity的photo booth回调
     */
    private void UnityInterface() {
        // Callbacks do UI work only by posting to mMainHandler, apart from the save path, which
        // calls straight into the upload methods.
        BooMojiUnityPlus.getInstance().addPhotoBoothChangeListener(new BooMojiUnityPlus.IunityPhotoBoothChangedListener() {

            @Override
            public void loadSceneAssetsComplete(final String asstename) {
                LogUtil.e("photo booth reder stop------" + asstename);
                // Only the PhotoBooth scene unlocks the buttons and the back key; other scene
                // names are only logged.
                if ("PhotoBooth".equalsIgnoreCase(asstename)) {
                    mMainHandler.sendEmptyMessage(UNITY_CAN_BACK);
                }
            }

            @Override
            public void unityCanNotAddSticker(final String function) {
                mMainHandler.sendEmptyMessage(UNITY_CANNOT_LOAD_MORE_STICKER);
            }

            @Override
            public void PhotoBoothSaveConfig(String bundlepath) {
                LogUtil.e("load_scene_complete   photot  save json :" + bundlepath);
                LogUtil.e("load_scene_complete   photot  save json string:" + DevUtil.getFileContent(new File(bundlepath)));
                //uplod json file
                if (creatType.equalsIgnoreCase("1")) {
                    uploadPhotoJsonToService(bundlepath);
                } else if (creatType.equalsIgnoreCase("2")) {
                    uploadDoublePhotoJsonToService(bundlepath, booId);
                }

            }

            @Override
            public void unityFeatureItemTapEvent(String json) {
                LogUtil.e("photo booth reder 任务json-" + json);
            }

            @Override
            public void unityFeatureChangeEvent(String json) {
                LogUtil.e("photo booth reder 任务json 变更-" + json);

            }

            @Override
            public void unityStopPhotoBoothRenderSucces(String mesag) {
                LogUtil.e("photo booth reder stop------");
            }

            @Override
            public void unityCallNativeShowSubDialog(String str) {

            }

            @Override
            public void unityMyCharacterPhotoSaveDone(String characterPath) {

            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops Unity's photo booth texture render and releases the presenter before the base class is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        BoomojiTaskManager.getInstance().clearAllTask();
        mUnityPlayer.UnitySendMessage("PhotoBoothRender", "StopPhotoBoothTextueRender", "");
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        mPhotoBoothPressenter.destroy();
        super.onDestroy();
    }

    /**
     * If the hud is showing, or Constant.HOME_OHOTO_BOOTH_DIALOG is not 1, the hud is dismissed
     * and Unity keeps running; Unity is paused only when the hud is hidden and the flag equals 1.
     */
    @Override
    protected void onPause() {
        // Pause Unity
        BoomojiTaskManager.getInstance().clearAllTask();
        if (hud.isShowing() || Constant.HOME_OHOTO_BOOTH_DIALOG != 1) {
            hud.dismiss();
        } else {
            mUnityPlayer.pause();
        }
        super.onPause();
    }

    /**
     * initUnity attaches the player before resume is called; this also runs right after onCreate
     * on first launch.
     */
    @Override
    protected void onResume() {
        // Resume Unity
        initUnity();
        mUnityPlayer.resume();
        super.onResume();
    }

    //Low Memory Unity
    @Override
    public void onLowMemory() {
        // Forwarded so Unity can free memory as well.
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical level is forwarded; lower trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Unity needs configuration and focus changes forwarded to handle them itself.
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * This is reached only after canBack is set, because onKeyDown swallows the back key before
     * that.
     */
    @Override
    public void onBackPressed() {
        backActivity();

    }

    /**
     * 描述：unity切回home场景后关闭页面
     */
    private void backActivity() {
        // Unity is switched to Home and resumed before the activity closes.
        mUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        mUnityPlayer.resume();
        closeActivity();
    }

    /**
     * Presenter callback for a double-type save; the work is moved to the main thread before the
     * hud and the activity are touched.
     */
    @Override
    public void uploadSuccess() {
        LogUtil.e("-------ssss" + Thread.currentThread().getName());
        LogUtil.e("#########Photo Booth result:  上传成功");
        RxUtil.doOnMain(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
                finish();
            }
        });
    }

    /**
     * On failure, a network toast is shown and the hud is removed, but the screen stays open so OK
     * can be tapped again.
     */
    @Override
    public void uploadError() {
        RxUtil.doOnMain(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("#########Photo Booth result:  上传失败");
                ToastUtil.showFailToast(mContext, getResources().getString(R.string.s_common_network_disconnected));
                hud.dismiss();
            }
        });
    }

    /**
     * Presenter callbacks for deletes, which this screen does not act on.
     */
    @Override
    public void deleteSuccess() {

    }

    @Override
    public void deleteError() {

    }

    /**
     * 还原boo的位置
     */
    private void resetPhotoBoothPerson() {
        // SeekBar calls its listener only when the value actually changes, so Unity may get new
        // scale and rotate messages, for example rotate 50 as "0.5", before NativeResetCharacter.
        if (creatType.equalsIgnoreCase("1")) {
            sbDistance.setProgress(20);
        } else if (creatType.equalsIgnoreCase("2")) {
            sbDistance.setProgress(30);
        }
        sbRotate.setProgress(50);
        mUnityPlayer.UnitySendMessage("PhotoBoothComponent", "NativeResetCharacter", "");
    }

    /**
     * Tied to the main looper, so the view changes below run on the UI thread whatever thread the
     * Unity callback came from.
     */
    private void initMainHandler() {
        //主线程
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The toast reuses the string shown when the item limit is reached.
                    case UNITY_CANNOT_LOAD_MORE_STICKER:
                        ToastUtil.showFailToast(mContext, getResources().getString(R.string.s_10_itmes_most));
                        break;
                    // Unlocks saving and leaving, and hides the loading overlay.
                    case UNITY_CAN_BACK:
                        nacBtnOk.setEnabled(true);
                        nacBtnBack.setEnabled(true);
                        canBack = true;
                        LogUtil.e("photo booth reder stop------s" + canBack);
                        ll_load_view.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Returning true without calling super consumes the back key, so it has no effect until
     * canBack is set; all other keys pass through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.e("photo booth", "onKeyDown--: " + canBack);
            if (canBack) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 获取内置sd路径
     */
    private String getInnerSDCardPath() {
        // Base folder from AppUtil; sdPath and copyJson build their paths from it.
        return AppUtil.getFileOrDir("");
    }

    /**
     * 将json文件拷贝到sd卡中
     * filePath 资源路径
     */
    private void copyJson(String filePath) {
        // Stores the Base64 form of a JSON file in the SYSTEMPHOTOBOOTH folder under the base
        // path; if encoding failed, an empty file is written.
        File file = new File(filePath);
        //注意编码
        String fileContent = DevUtil.getFileContent(file);
        LogUtil.d("#########要保存的Photo Booth json:" + fileContent);
        String encodedJson;
        try {
            byte[] bytes = fileContent.getBytes();
            encodedJson = new String(Base64.encode(bytes, Base64.NO_WRAP), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedJson = "";
        }
        String dirPath = getInnerSDCardPath() + "/.boomojifile/SYSTEMPHOTOBOOTH/";
        File dir = new File(dirPath);
        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        WriteStringToFile(dirPath, encodedJson);
    }

    /**
     * 将字符串写入到文本文件中,sd卡中
     */
    private void WriteStringToFile(String path, String str) {
        // The file is named by the current time, with a "Double" prefix for type "2". For any
        // other creatType the name stays empty, the target is the folder itself, and the resulting
        // open failure is caught and printed.
        String fieName = "";
        if (creatType.equalsIgnoreCase("1")) {
            fieName =  TimeUtil.getCurrentTime() + ".txt";
        } else if(creatType.equalsIgnoreCase("2")){
            fieName =  "Double" + TimeUtil.getCurrentTime() + ".txt";
        }
        File file = new File(path, fieName);
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            outStream.write(str.getBytes());
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View callbacks from PhotoBoothJsonManager that this screen leaves empty.
     */
    @Override
    public void showSelfJsonList(List<String> bundlePaths) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showPhotoBoothJsonError() {

    }

    /**
     * Delivered on the main thread; rerunning initData rebuilds the categories, pager and tabs
     * from the box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnity_Sub(SubChangeEvent event) {
        initData();
    }

}
