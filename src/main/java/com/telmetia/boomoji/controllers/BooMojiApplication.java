/*
 * Initializes analytics, ads, databases, networking, logging and the keyboard subsystems when the
 * process starts, then hands them out through static getters. The static accessors cast a
 * context's application context to BooMojiApplication, so they work only in a process whose
 * Application is this class, and only after onCreate has filled the fields. The ObjectBox store
 * lives in a static field, so every Application instance created in one process shares a single
 * store. Crash handling installs a print-only handler and, if a preference enables it, wraps it in
 * the Chewbacca handler. Foreground and background changes arrive through the Foreback listener
 * callbacks.
 */
package com.telmetia.boomoji.controllers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.anysoftkeyboard.AnySoftKeyboard;
import com.anysoftkeyboard.base.utils.Logger;
import com.anysoftkeyboard.base.utils.NullLogProvider;
import com.anysoftkeyboard.devicespecific.DeviceSpecific;
import com.anysoftkeyboard.devicespecific.DeviceSpecificLowest;
import com.anysoftkeyboard.devicespecific.DeviceSpecificV11;
import com.anysoftkeyboard.devicespecific.DeviceSpecificV14;
import com.anysoftkeyboard.devicespecific.DeviceSpecificV16;
import com.anysoftkeyboard.devicespecific.DeviceSpecificV19;
import com.anysoftkeyboard.devicespecific.DeviceSpecificV24;
import com.anysoftkeyboard.keyboards.KeyboardFactory;
import com.anysoftkeyboard.prefs.RxSharedPrefs;
import com.anysoftkeyboard.quicktextkeys.QuickTextKeyFactory;
import com.anysoftkeyboard.theme.KeyboardThemeFactory;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.telmetia.boomoji.MyObjectBox;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.management.utils.Foreback;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.dbutils.MySQLiteOpenHelper;
import com.telmetia.boomoji.sticker.newsticker.info.DaoMaster;
import com.telmetia.boomoji.sticker.newsticker.info.DaoSession;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.ChannelUtils;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.flurry.android.FlurryAgent;
import com.forjrking.preferences.kt.PreferenceHolder;
import com.forjrking.preferences.serialize.GsonSerializer;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.menny.android.anysoftkeyboard.ChewbaccaUncaughtExceptionHandler;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

import io.branch.referral.Branch;
import io.objectbox.BoxStore;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.greendao.database.Database;

import per.goweii.burred.Blurred;

public class BooMojiApplication extends Application implements Foreback.Listener{
    /**
     * Volatile, so a write from one thread is visible to reads on any other thread.
     */
    public static volatile boolean isRunning = false; //是否在最前端
    private BoxStore mBoxStore;
    /**
     * One store for the process: many classes keep a Box of it in a static field, so an
     * Application created again in the same process (one per Robolectric test) keeps it.
     */
    private static BoxStore sBoxStore;

    /**
     * Assigned only in onCreate, so reading it before then gives null despite the annotation.
     */
    @NonNull
    private KeyboardFactory mKeyboardFactory;
    @NonNull
    private KeyboardThemeFactory mKeyboardThemeFactory;
    @NonNull
    private QuickTextKeyFactory mQuickTextKeyFactory;
    /**
     * Static and chosen once per onCreate from the running SDK level; getDeviceSpecific returns
     * null before that.
     */
    @NonNull
    private static DeviceSpecific msDeviceSpecific;
    private RxSharedPrefs mRxSharedPrefs;

    static public DeviceSpecific getDeviceSpecific() {
        return msDeviceSpecific;
    }

    /**
     * Throws ClassCastException if the application context is some other Application class.
     */
    @NonNull
    static public KeyboardFactory getKeyboardFactory(@NonNull Context context) {
        return ((BooMojiApplication) context.getApplicationContext()).mKeyboardFactory;
    }

    @NonNull
    static public KeyboardThemeFactory getKeyboardThemeFactory(@NonNull Context context) {
        return ((BooMojiApplication) context.getApplicationContext()).mKeyboardThemeFactory;
    }

    @NonNull
    static public QuickTextKeyFactory getQuickTextKeyFactory(@NonNull Context context) {
        return ((BooMojiApplication) context.getApplicationContext()).mQuickTextKeyFactory;
    }

    /**
     * MultiDex.install needs the base context attached by super, and it must run before onCreate
     * so that classes in secondary dex files can be loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //在这里进行MultiDex的注入和启动
        MultiDex.install(this);
    }

    private DaoSession daoSession;
    public static Context mContext;
    private static BooMojiApplication INSTANCE;
    private static LocalData mLocalData;
    /**
     * ConcurrentHashMap lets threads put and get without extra locking, but it rejects null keys
     * and values, so putStickers or getStickers with a null url throws NullPointerException.
     */
    public  static Map<String, List<Object>> stickerMap = new ConcurrentHashMap<String,List<Object>>();  //存入sticker集合
    public static boolean isCameraActivity = false; //是否相机相册  录制页面

    public void putStickers(String url, List<Object> list){
        stickerMap.put(url, list);
    }

    /**
     * Returns null for a url that was never stored.
     */
    public List<Object> getStickers(String url){
        return stickerMap.get(url);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("BooMojiApplication", "BooMojiApplication");
        // Set first because later steps such as Fresco.initialize and Blurred.init read mContext,
        // and the static getters depend on these fields.
        mContext=  this;
        INSTANCE = this;

        AppUtil.init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // withContinueSessionMillis(10000) makes a return to the app within 10 seconds continue
        // the same Flurry session.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000)
                .withLogLevel(Log.VERBOSE)
                .build(this, Constant.FlURRY_KEY);

        MobileAds.initialize(this);


        //初始化facebook 和 DataBase
        initFacebook();
        // Opens the greenDAO "sticker_new_db" database for writing on the calling thread;
        // getDaoSession hands out the resulting session.
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(this, "sticker_new_db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

        mLocalData = new LocalData(getApplicationContext());

        //初始化偏好设置
        PreferenceManager.init(this);

        // PreferenceHolder needs both the context and the serializer set before any holder is
        // read.
        PreferenceHolder.Companion.setContext(this);
        PreferenceHolder.Companion.setSerializer(new GsonSerializer(new Gson()));

        initOkGo();
        // 配置Logger
        initLogger();

        // Branch object
        Branch.getAutoInstance(this);

        // 配置ObjectBox 第一次初始化
        if (sBoxStore == null) {
            // Only the first onCreate in a process builds the store; maxReaders(300) caps how many
            // read transactions can be open at once.
            sBoxStore = MyObjectBox.builder()
                    .androidContext(this)
                    .debugFlags(12)
                    .maxReaders(300)
                    .build();
        }
        mBoxStore = sBoxStore;
        // Foreback must be initialized before this registers itself, so the enter-foreground and
        // enter-background callbacks below fire.
        Foreback.init(this);
        Foreback.registerListener(this);

        //初始化 键盘
        SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);

        // Installed before the factories are built, so failures in later init steps reach these
        // handlers.
        setupCrashHandler(prefs);


        msDeviceSpecific = createDeviceSpecificImplementation(Build.VERSION.SDK_INT);

        // Wraps the same default SharedPreferences that setupCrashHandler just read.
        mRxSharedPrefs = new RxSharedPrefs(this, prefs);

        // Built through protected create methods so a subclass can supply its own factories.
        mKeyboardFactory = createKeyboardFactory();
        mKeyboardThemeFactory = createKeyboardThemeFactory();
        mQuickTextKeyFactory = createQuickTextKeyFactory();

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> map) {
                // Only non-empty conversion data is forwarded to ChannelUtils; the failure and
                // open-attribution callbacks deliberately do nothing.
                if (map != null && !map.isEmpty()) {
                    ChannelUtils.doWithChannel(map);
                }
            }

            @Override
            public void onInstallConversionFailure(String error) { }
            @Override
            public void onAttributionFailure(String error) { }
            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) { }
        };

        // init must precede startTracking so the conversion listener is in place before tracking
        // begins.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);

        //初始化 毛玻璃
        Blurred.init(mContext);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
    private void initFacebook() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        Fresco.initialize(mContext);
    }

    @NonNull
    protected QuickTextKeyFactory createQuickTextKeyFactory() {
        return new QuickTextKeyFactory(this);
    }

    @NonNull
    protected KeyboardThemeFactory createKeyboardThemeFactory() {
        return new KeyboardThemeFactory(this);
    }

    @NonNull
    protected KeyboardFactory createKeyboardFactory() {
        return new KeyboardFactory(this);
    }


    /**
     * Picks the implementation for the highest threshold the SDK reaches; for example SDK 21 fails
     * every check below 19 but passes < 24, giving DeviceSpecificV19, while 24 and above gives
     * DeviceSpecificV24.
     */
    private static DeviceSpecific createDeviceSpecificImplementation(int sdkVersion) {
        if (sdkVersion < 11)
        {
            return new DeviceSpecificLowest();
        } else if (sdkVersion < 14)
        {
            return new DeviceSpecificV11();
        } else if (sdkVersion < 16)
        {
            return new DeviceSpecificV14();
        }
        else if (sdkVersion < 19)
        {
            return new DeviceSpecificV16();
        }
        else if (sdkVersion < 24)
        {
            return new DeviceSpecificV19();
        }
        else
        {
            return new DeviceSpecificV24();
        }
    }

    /**
     * Subclasses must call super. The print-only handler is installed for both RxJava and threads
     * first. When the resource-keyed preference is on, a Chewbacca handler wrapping it replaces
     * both.
     */
    @CallSuper
    protected void setupCrashHandler(final SharedPreferences prefs) {
        JustPrintExceptionHandler justPrintMe = new JustPrintExceptionHandler();
        RxJavaPlugins.setErrorHandler(justPrintMe);
        Thread.setDefaultUncaughtExceptionHandler(justPrintMe);
        final Resources res = getResources();
        final boolean showChewbacca = prefs.getBoolean(
                res.getString(R.string.settings_key_show_chewbacca),
                res.getBoolean(R.bool.settings_default_show_chewbacca));
        if (showChewbacca)
        {
            ChewbaccaUncaughtExceptionHandler realCatchMe = new ChewbaccaUncaughtExceptionHandler(this, justPrintMe);
            Thread.setDefaultUncaughtExceptionHandler(realCatchMe);
            RxJavaPlugins.setErrorHandler(realCatchMe);
        }
        Logger.setLogProvider(new NullLogProvider());
    }
    /**
     * Same cast rule as the factory getters; returns null before onCreate.
     */
    public static RxSharedPrefs prefs(@NonNull Context context) {
        return ((BooMojiApplication) context.getApplicationContext()).mRxSharedPrefs;
    }

    /**
     * Returns a new empty list on each call.
     */
    public List<Drawable> getInitialWatermarksList() {
        return new ArrayList<>();
    }

    public static BooMojiApplication getInstance() {
        return INSTANCE;
    }

    public BoxStore getBoxStore() { return mBoxStore; }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // (Optional) Whether to show thread info or not. Default true
                .methodCount(2)         // (Optional) How many method line to show. Default 2
                .tag("BooMoji")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build();
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }


    public static Context getAppContext() {
        return mContext;
    }


    public static LocalData getLocalData() {
        return mLocalData;
    }

    /**
     * OkGo.init must run before getInstance is configured. Connect timeout is 10 s and read and
     * write timeouts are 60 s. An exception thrown during configuration is printed and startup
     * continues.
     */
    private void initOkGo() {
        OkGo.init(this);
        try {
            // 使用系统默认的证书校验
            OkGo.getInstance()
                    .debug("OkGo", Level.WARNING, true)
                    .setConnectTimeout(10000)
                    .setReadTimeOut(60000)
                    .setWriteTimeOut(60000)
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1)
                    .setCookieStore(new PersistentCookieStore());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApplicationEnterForeground(Activity activity) {//前台进入回调
        Log.e("wop", "onApplicationEnterForeground app==Boomoji进入前台回调 ");
    }

    @Override
    public void onApplicationEnterBackground(Activity activity) {//后台退出回调
        Log.e("wop", "onApplicationEnterForeground app==Boomoji进入后台回调 ");
    }

    public void onPackageChanged(Intent intent, final AnySoftKeyboard anysoftkeyboard) {

    }

    /**
     * One object serves as both the RxJava error consumer and the default uncaught-exception
     * handler; it only prints the stack trace and passes the error on to nothing else.
     */
    private static class JustPrintExceptionHandler implements
            Consumer<Throwable>,
            Thread.UncaughtExceptionHandler {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to AppsFlyerLib.init in onCreate.
     */
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
}
