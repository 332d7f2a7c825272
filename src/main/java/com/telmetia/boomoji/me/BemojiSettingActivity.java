/*
 * Runs the settings screen, where users toggle the sticker watermark and dark mode, open the terms
 * and privacy pages, rate, share, send feedback mail and restore purchases. ButterKnife binds the
 * views and routes their clicks into one onClick switch, and each resume re-reads the subscription
 * flag and dark-mode preference from PreferenceManager so the banner and switches match stored
 * state. The watermark choice is written in three places together: the switch, the unitysticker
 * status and the LocalData WATERMASKSTATUS string. A restore goes through a BillingManager whose
 * listener passes the found purchases to the presenter, and the result comes back through
 * checkSubResult as a SubChangeEvent broadcast.
 */
package com.telmetia.boomoji.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.homes.term.WebActivity;
import com.telmetia.boomoji.homes.utils.HomeFeatureUtil;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.subscription.dialog.BemojiRateDialog;
import com.telmetia.boomoji.subscription.event.HomeDarkEvent;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.subscription.event.info.SubSkuBean;
import com.telmetia.boomoji.unity.unitysticker;
import com.telmetia.boomoji.util.generalutils.BooMojiUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.PrefUtils;
import com.nixi.subscription.billing.BillingManager;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View so the presenter built in onCreate can report the restore check
 * back through checkSubResult and onError.
 */
public class BemojiSettingActivity extends BaseActivityLogin implements BemojiSettingsContract.View {

    @BindView(R.id.btn_banner)
    ImageView btnBanner;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.rl_water_mark)
    RelativeLayout rlWaterMark;
    @BindView(R.id.image_water_mark)
    ImageView relWaterMark;
    @BindView(R.id.rl_dark)
    RelativeLayout rlDark;
    @BindView(R.id.image_dark)
    ImageView imageDark;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl_term)
    LinearLayout rlTerm;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.rl_privacy)
    LinearLayout rlPrivacy;
    @BindView(R.id.rl_purchase)
    LinearLayout rlPurchase;
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;
    /**
     * Token and SKU of a restored purchase, rewritten for each purchase in onPurchasesUpdated;
     * since the list is sorted newest first, after the loop they hold the oldest one.
     */
    private String mPurchaseToken;
    private String mSku;
    /**
     * A new manager is made on each restore tap, and the listener destroys it once purchases
     * arrive or the connection fails.
     */
    private BillingManager mBillingManager;
    /**
     * Presenter bound to this activity; it receives the restored SKU list and answers through the
     * View callbacks.
     */
    private BemojiSettingsPresent fontsSettingsPresent;
    @BindView(R.id.water_switch_button)
    SwitchButton waterSwitchButton;
    @BindView(R.id.dark_switch_button)
    SwitchButton darkSwitchButton;
    /**
     * Version name of the installed package, filled by initData for the version label.
     */
    private String versionNum ;
    /**
     * Clickable view that takes the taps the dark switch itself ignores; its click runs the same
     * toggle as the rl_dark row.
     */
    @BindView(R.id.image_dark_view)
    View imageDarkView;
    /**
     * Clickable view that takes the taps the watermark switch ignores; its click runs the same
     * toggle as the rl_water_mark row.
     */
    @BindView(R.id.water_switch_view)
    View waterSwitchView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView; before it the layout is not inflated and the
        // @BindView fields could not be found.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        fontsSettingsPresent = new BemojiSettingsPresent(BemojiSettingActivity.this);
        // Registered here and unregistered in onDestroy, so HomeDarkEvent is only delivered while
        // this activity exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Returning true consumes every touch, so the switch never flips by itself; its state
        // changes only through the click handlers and setBtnBanner, which keep it in step with the
        // stored watermark status.
        waterSwitchButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Same for dark mode: the switch changes only through setDark, the click handlers and
        // sendJson_unity.
        darkSwitchButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        initData();
    }

    private void initData() {
        try {
            PackageManager packageManager = getPackageManager();
            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo   packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionNum = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The label is only set when the name is non-empty, e.g. name "3.4.0" gives "<app_name> V
        // 3.4.0".
        if (!versionNum.equals("")) {
            textVersion.setText(getResources().getString(R.string.app_name) + " V " + versionNum);
        }
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, e.g. back from the subscription page, so a
        // purchase made there hides the banner and restores the saved watermark choice.
        super.onResume();
        setBtnBanner();
        setDark();
    }
    /**
     * Copies the stored dark-mode preference onto the switch and writes the same value back.
     */
    public  void setDark() {
        if (PreferenceManager.getInstance().getHomeDarkMode()) {
            darkSwitchButton.setChecked(true);
            PreferenceManager.getInstance().setHomeDarkMode(true);
        }else{
            darkSwitchButton.setChecked(false);
            PreferenceManager.getInstance().setHomeDarkMode(false);
        }
    }
    /**
     * Most branches act only when DevUtil.isFastClick() returns true; the statistics events, the
     * terms and privacy flag resets, the banner jump and both toggles run on every click.
     */
    @OnClick({R.id.rl_privacy, R.id.rl_term, R.id.ll_rate, R.id.ll_feedback, R.id.ll_share,  R.id.btn_banner,
            R.id.nac_btn_back, R.id.rl_purchase, R.id.rl_water_mark, R.id.rl_dark,R.id.image_dark_view,R.id.water_switch_view,R.id.ll_keyboard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_keyboard:
                if (DevUtil.isFastClick()) {
                    // ISSHOWKEYBOARF is set to false before HomeFeatureUtil opens the keyboard
                    // flow.
                    PrefUtils.setBoolean(this, Constant.ISSHOWKEYBOARF,false);
                    HomeFeatureUtil.newInstance(this).getOpenkeyboard(this);
                }
                // Logged outside the guard, so every tap is counted.
                DipperStatisticsHelper.eventBemojiKeyboard();
                break;
            case R.id.water_switch_view:
                LogUtil.d("购买成功请求接口失败" + PreferenceManager.getInstance().getSubPurchase());
                // Only subscribers may toggle; e.g. subscribed with the switch on gives switch
                // off, unity status "0" and LocalData "0". Others go to the subscription page with
                // source "watermark".
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    if (waterSwitchButton.isChecked()) {
                        waterSwitchButton.setChecked(false);
                        LogUtil.d("mefragment watermaskstatus: " + "000");
                        unitysticker.getInstance().SetWaterMaskStatus("0");
                        BooMojiApplication.getLocalData().setString(LocalData.WATERMASKSTATUS, "0");
                    } else {
                        waterSwitchButton.setChecked(true);
                        LogUtil.d("mefragment watermaskstatus: " + "1111");
                        unitysticker.getInstance().SetWaterMaskStatus("1");
                        BooMojiApplication.getLocalData().setString(LocalData.WATERMASKSTATUS, "1");
                    }
                } else {
                    if (DevUtil.isFastClick()) {
                        PageJumpUtil.jumpSubActivity(BemojiSettingActivity.this, "watermark", "");
                    }
                }

                break;
            // Dark mode has no subscription check; it logs a statistics event, flips the switch
            // and stores the new value.
            case R.id.image_dark_view:

                DipperStatisticsHelper.activityBemojiDark("setting_darkmode");
                if (darkSwitchButton.isChecked()) {
                    darkSwitchButton.setChecked(false);
                    PreferenceManager.getInstance().setHomeDarkMode(false);
                } else {
                    darkSwitchButton.setChecked(true);
                    PreferenceManager.getInstance().setHomeDarkMode(true);
                }
                break;
            case R.id.btn_banner:
                // Opens the subscription page with source "banner", without the click guard.
                PageJumpUtil.jumpSubActivity(BemojiSettingActivity.this, "banner", "");
                break;
            case R.id.ll_feedback:
                if (DevUtil.isFastClick()) {
                    // Recipient comes from a string resource, the subject is a fixed string and
                    // the body starts with a resource text; sendFeedback appends device details.
                    String[] tos = {getResources().getString(R.string.s_bmail)};
                    sendFeedback(tos, "Feedback from Bemoji! V3.4.0", getString(R.string.s_bm_idea_1_2_3));
                }
                break;
            case R.id.ll_rate:
                if (DevUtil.isFastClick()) {
                    // LocalData's share count is set to 5 before the rate dialog is shown.
                    BooMojiApplication.getLocalData().setInt(LocalData.KEY_SHARE_COUNT, 5);
                    BemojiRateDialog dialog = BemojiRateDialog.newInstance("rate us");
                    dialog.show(getFragmentManager(), "OK");
                }
                break;
            case R.id.ll_share:
                if (DevUtil.isFastClick()) {
                    DipperStatisticsHelper.eventBemojiShare();
                    // Shares a link with the menu and tell-a-friend texts, passing
                    // Constant.FROMSETTING as the source.
                    BooMojiUtils.shareLink(BemojiSettingActivity.this, "text/html", String.format(getString(R.string.s_menu_friend)), "", String.format(getString(R.string.s_tellfriend)), Constant.FROMSETTING);
                }
                break;
            case R.id.rl_term:
                // Cleared before the guard, so it is reset even when the page open is skipped.
                PreferenceManager.getInstance().setBoomojiFromBoo(false);
                if (DevUtil.isFastClick()) {
                    Intent intent = new Intent(this, WebActivity.class);
                    // WebActivity picks the page from this extra; the key and the TERMS and PRIACY
                    // values must stay exactly as written here.
                    intent.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.TERMS");
                    startActivity(intent);
                }
                break;
            case R.id.rl_privacy:
                PreferenceManager.getInstance().setBoomojiFromBoo(false);
                if (DevUtil.isFastClick()) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("com.telmetia.user.terms.TYPE", "com.telmetia.user.terms.PRIACY");
                    startActivity(intent);
                }
                break;
            case R.id.rl_purchase:
                if (DevUtil.isFastClick()) {
                    // Restore only creates the manager; its results reach mBillingUpdatesListener.
                    resetSub();
                }
                break;
            case R.id.nac_btn_back:
                finish();
                // Enter animation 0 and exit slide_out_from_top, the same as onBackPressed.
                overridePendingTransition(0, R.anim.slide_out_from_top);
                break;
            case R.id.rl_water_mark:
                // Same logic as the water_switch_view branch; change both together.
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    if (waterSwitchButton.isChecked()) {
                        waterSwitchButton.setChecked(false);
                        LogUtil.d("mefragment watermaskstatus: " + "000");
                        unitysticker.getInstance().SetWaterMaskStatus("0");
                        BooMojiApplication.getLocalData().setString(LocalData.WATERMASKSTATUS, "0");
                    } else {
                        waterSwitchButton.setChecked(true);
                        LogUtil.d("mefragment watermaskstatus: " + "1111");
                        unitysticker.getInstance().SetWaterMaskStatus("1");
                        BooMojiApplication.getLocalData().setString(LocalData.WATERMASKSTATUS, "1");
                    }
                } else {
                    if (DevUtil.isFastClick()) {
                        PageJumpUtil.jumpSubActivity(BemojiSettingActivity.this, "watermark", "");
                    }
                }

                break;
            case R.id.rl_dark:
                // Same toggle as image_dark_view, with an extra debug log of the subscription
                // flag.
                LogUtil.d("购买成功是否已经订阅" + PreferenceManager.getInstance().getSubPurchase());
                DipperStatisticsHelper.activityBemojiDark("setting_darkmode");
                if (darkSwitchButton.isChecked()) {
                    darkSwitchButton.setChecked(false);
                    PreferenceManager.getInstance().setHomeDarkMode(false);
                } else {
                    darkSwitchButton.setChecked(true);
                    PreferenceManager.getInstance().setHomeDarkMode(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_from_top);
    }

    private void resetSub() {
        mBillingManager = new BillingManager(this, mBillingUpdatesListener);

    }


    /**
     * Receives the results of the manager made in resetSub and turns them into a subscription
     * check or a reset.
     */
    private BillingManager.BillingUpdatesListener mBillingUpdatesListener = new BillingManager.BillingUpdatesListener() {
        @Override
        public void onBillingClientSetupFinished() {
            LogUtil.d("BillingUpdatesListener", "onBillingClientSetupFinished");
        }

        @Override
        public void onConsumeFinished(String token, int result) {
            LogUtil.d("BillingUpdatesListener", "onConsumeFinished, result: " + result);
        }

        @Override
        public void onPurchasesCancelled() {
            // A cancelled purchase flow only shows a toast.
            ToastUtil.showSuccessToast(BemojiSettingActivity.this, getResources().getString(R.string.s_cancel_p));

        }
        @Override
        public void onBillingConnectedFailed(int errCode) {
            // The manager is released first; only errCode 3 shows a toast, other codes end
            // silently.
            if (mBillingManager!=null){
                mBillingManager.destroy();
            }
            if (errCode==3){
                ToastUtil.showSuccessToast(BemojiSettingActivity.this, getResources().getString(R.string.s_retore_failed));
            }
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            LogUtil.d("BillingUpdatesListener", "onPurchasesUpdated, Purchase==000: " + purchases.size());
            LogUtil.d("BillingUpdatesListener", "当前单位=" + purchases.size());
            // The manager is destroyed once purchases arrive, so each restore tap uses a fresh
            // one.
            if (mBillingManager!=null){
                mBillingManager.destroy();
            }
            List<Purchase> _purchases = new ArrayList<>();
            _purchases.clear();
            if (purchases != null && purchases.size() > 0) {
                // Sorts newest first: a newer o1 returns -1 and moves ahead, e.g. purchase times
                // 100 and 200 become [200, 100].
                Collections.sort(purchases, new Comparator<Purchase>() {
                    @Override
                    public int compare(Purchase o1, Purchase o2) {
                        if (o1 == null || o2 == null) {
                            return 0;
                        }
                        return o1.getPurchaseTime() < o2.getPurchaseTime() ? 1 : -1;
                    }
                });
                // Each purchase becomes a SubSkuBean with its token and SKU, kept in sorted order,
                // and the list goes to the presenter with 0 as the second argument.
                List<SubSkuBean> lastProductType = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    mSku = purchase.getSku();
                    mPurchaseToken = purchase.getPurchaseToken();
                    SubSkuBean subSkuBean=new SubSkuBean();
                    subSkuBean.setmPurchaseToken(purchase.getPurchaseToken());
                    subSkuBean.setmSku(purchase.getSku());
                    lastProductType.add(subSkuBean);
                }
                fontsSettingsPresent.setCheckMoreSub(lastProductType,0);
            } else {
                LogUtil.d("goToNextActivity", "purchases.size(): " + purchases.size());
                // With no purchases the subscription flag is cleared, a toast shown,
                // SubChangeEvent(false) posted for other listeners, and setBtnBanner shows the
                // banner and turns the watermark off.
                PreferenceManager.getInstance().setSubPurchase(false);
                ToastUtil.showSuccessToast(BemojiSettingActivity.this, getResources().getString(R.string.s_not_restore));
                SubChangeEvent subChangeEvent = new SubChangeEvent();
                subChangeEvent.setAvatarPath(false);
                EventBus.getDefault().post(subChangeEvent);
                setBtnBanner();
            }
        }
    };
    /**
     * Opens a mail chooser prefilled with recipient, subject and content followed by device lines,
     * e.g. "\nDevice:<model>\nAndroid:12\nLocale:Europe/Paris\nVersion:68\nNetwork:WIFI\nCurrent
     * Space:3906MB\nCurrent Power:80".
     */
    private void sendFeedback(String[] emailTo, String subject, String content) {
        String phoneModel = android.os.Build.MODEL; // 手机型号
        String androidVersion = Build.VERSION.RELEASE;// 版本
        String timeZoneId = TimeZone.getDefault().getID();// 时区
        String netWork = getNetworkState(this);//网络类型
        String sdCardSpace = readSDCard();//剩余储存空间大小
        String currentPower = "";
        // 使用BatteryManager类获取当前电池信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
            currentPower = String.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // MIME type is "plain/text"; the chooser offers the apps that accept it.
        intent.setType("plain/text");
        // The Locale line carries the time zone ID, not a locale.
        String recommendation_info = "\nDevice:" + phoneModel + "\nAndroid:" + androidVersion
                + "\nLocale:" + timeZoneId + "\nVersion:68" + "\nNetwork:"+netWork;
        recommendation_info += "\nCurrent Space" + ":" + sdCardSpace;
        recommendation_info += "\nCurrent Power:" + currentPower;
        intent.putExtra(Intent.EXTRA_EMAIL, emailTo);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        intent.putExtra(Intent.EXTRA_TEXT, content + recommendation_info);
        startActivity(Intent.createChooser(intent, "Welcome to Mail"));
        // Slides in from the right after the chooser starts.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);

    }
    /**
     * Labels the connection for the feedback mail; it is static, so it needs only a Context and no
     * activity state.
     */
    public static String getNetworkState(Context context) {

        String netType = "";

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // An empty string means no connectivity service; the same holds for no active or no
        // available network below.
        if (connectivityManager == null) {
            return netType;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return netType;
        }

        // wifi
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi that is connected or connecting wins before the mobile network is checked.
        if (wifiInfo != null) {
            NetworkInfo.State state = wifiInfo.getState();
            if (state != null) {
                if (state == NetworkInfo.State.CONNECTED
                        || state == NetworkInfo.State.CONNECTING) {
                    netType = "WIFI";
                    return netType;
                }
            }
        }
        // 移动网络
        NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (gprsInfo != null) {
            NetworkInfo.State state = gprsInfo.getState();
            String strSubTypeName = gprsInfo.getSubtypeName();
            if (state != null) {
                if (state == NetworkInfo.State.CONNECTED
                        || state == NetworkInfo.State.CONNECTING) {
                    // The switch reads the active network's subtype, while the default branch
                    // below reads the mobile network's subtype name.
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            netType = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netType = "3G";
                            break;
                        // LTE is the only subtype labelled "4G".
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = "4G";
                            break;
                        default:
                            // Unknown subtypes are judged by name, e.g. "WCDMA" gives "3G", and
                            // any other name is labelled "WIFI".
                            if (strSubTypeName.equalsIgnoreCase("TD-SCDMA") ||
                                    strSubTypeName.equalsIgnoreCase("WCDMA") ||
                                    strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                                netType = "3G";
                            } else {
                                netType = "WIFI";
                            }
                            break;
                    }
                }
            }
        }
        // If neither Wi-Fi nor mobile is connected or connecting, the empty string is returned.
        return netType;
    }
    /**
     * Returns the free external storage in whole megabytes, or an empty string when storage is not
     * mounted.
     */
    private String readSDCard() {

        String sdStatus = Environment.getExternalStorageState();
        // Any state other than MEDIA_MOUNTED, such as removed or shared, returns an empty string.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return "";
        } else {

            File pathFile = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(pathFile.getPath());

            //Retrieve file system block size
            long nBlockSize = statfs.getBlockSize();
            //Retrieve total number of blocks in file system
            long nTotalBlocks = statfs.getBlockCount();
            //Retrieve number of available blocks in file system
            long nAvailableBlocks = statfs.getAvailableBlocks();

            //Free space (available blocks multiplied by block size) / 1024/1024->MB
            long nSDFreeSize = (nAvailableBlocks * nBlockSize / 1024 / 1024);
            // Sizes are held as long so the product cannot overflow an int, e.g. 1,000,000 blocks
            // of 4096 bytes is 4,096,000,000 bytes, divided by 1024 twice gives 3906 after integer
            // division, so "3906MB".
            return (nSDFreeSize + "MB");
        }
    }
    @Override
    public void onError() {
    }

    /**
     * View callback for the restore check: true posts SubChangeEvent(true) with a restored toast,
     * false posts SubChangeEvent(false) with an expired toast.
     */
    @Override
    public void checkSubResult(boolean checkSubResult) {
        if (checkSubResult) {
            SubChangeEvent subChangeEvent = new SubChangeEvent();
            subChangeEvent.setAvatarPath(true);
            EventBus.getDefault().post(subChangeEvent);
            ToastUtil.showSuccessToast(BemojiSettingActivity.this, getResources().getString(R.string.s_restore_p));
        } else {
            SubChangeEvent subChangeEvent = new SubChangeEvent();
            subChangeEvent.setAvatarPath(false);
            EventBus.getDefault().post(subChangeEvent);
            ToastUtil.showSuccessToast(BemojiSettingActivity.this, getResources().getString(R.string.s_sub_expired_title));
        }
        // Refreshes the banner and watermark switch after either outcome.
        setBtnBanner();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops HomeDarkEvent delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Keeps the banner and watermark in step with the subscription flag and writes the watermark
     * status to the switch, unitysticker and LocalData together.
     */
    private  void setBtnBanner() {
        if (PreferenceManager.getInstance().getSubPurchase()){
            btnBanner.setVisibility(View.GONE);
            // A subscriber keeps the saved choice: "1" turns the watermark on, and any other value
            // turns it off and stores "0".
            if (BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS).equals("1")){
                waterSwitchButton.setChecked(true);
                unitysticker.getInstance().SetWaterMaskStatus("1");
                BooMojiApplication.getLocalData().setString(LocalData.WATERMASKSTATUS,"1");
            }else{
                waterSwitchButton.setChecked(false);
                unitysticker.getInstance().SetWaterMaskStatus("0");
                BooMojiApplication.getLocalData().setString(LocalData.WATERMASKSTATUS,"0");
            }

        }else{
            // A non-subscriber always sees the banner, and the watermark is forced to "0" in all
            // three places.
            btnBanner.setVisibility(View.VISIBLE);

            waterSwitchButton.setChecked(false);
            unitysticker.getInstance().SetWaterMaskStatus("0");
            BooMojiApplication.getLocalData().setString(LocalData.WATERMASKSTATUS,"0");
        }
    }
    /**
     * Delivered on the main thread because it touches the switch; when another screen posts
     * HomeDarkEvent, the switch re-syncs with the stored preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void sendJson_unity(HomeDarkEvent event) {
        if (PreferenceManager.getInstance().getHomeDarkMode()) {
            darkSwitchButton.setChecked(true);
            PreferenceManager.getInstance().setHomeDarkMode(true);
        }else{
            darkSwitchButton.setChecked(false);
            PreferenceManager.getInstance().setHomeDarkMode(false);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1091: returning from the share flow
        if (requestCode==1091){
            // The tell-a-friend rate dialog appears only once: the flag set after showing it stops
            // later returns from showing it again.
            if (!PreferenceManager.getInstance().getFirstShareRate()){
                BemojiRateDialog dialog = BemojiRateDialog.newInstance("tell_a_friend");
                dialog.show(getFragmentManager(), "OK");
                PreferenceManager.getInstance().setFirstShareRate(true);
            }
        }
    }
}
