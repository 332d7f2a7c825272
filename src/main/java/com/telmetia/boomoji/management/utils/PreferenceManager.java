/*
 * Keeps the app's small persistent settings (flags, tokens, file paths, version counters,
 * registration fields and JSON text) as key/value pairs in one private SharedPreferences file,
 * reached through a process-wide singleton. init must run once with a Context before getInstance,
 * which otherwise throws. The first Context wins, and later init calls change nothing. Each setter
 * writes through one shared static Editor and commits at once. Getters other than
 * getSubcriptionBtn read the shared SharedPreferences and fall back to a fixed default when the
 * key is absent, a few of them chaining defaults through other getters or adding a caller-supplied
 * suffix to the key.
 */
package com.telmetia.boomoji.management.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.Nullable;

public class PreferenceManager {
    /**
     * These strings are the keys inside the PREFERENCE_NAME file; changing a value makes data
     * already saved under the old string unreachable through this class.
     */
    public static final String APP_VERSION_NAME = "AppVersionName";
    public static final String CONNECTION_CONFLICT_STATE = "isConnectionConflict";
    public static final String APP_VERSION_ANONYMOUS = "AppVersionName_anonymous";
    /**
     * BOOMOJI_SUB_PURCHASE holds a boolean, while BOOMOJI_SUB_PURCHASE_ID holds the product id
     * string written by setBoomojiProductID.
     */
    public static final String BOOMOJI_SUB_PURCHASE = "my_bmoji_purchase";
    public static final String BOOMOJI_SUB_PURCHASE_ID = "my_bmoji_purchase_id";

    public static final String BEMOJI_SUB_PURCHASE_FIRST = "my_be_bmoji_first";
    /**
     * Despite the _ID suffix, setBemojiSubPurchase stores a boolean under this key, so it must be
     * read with getBoolean, never getString.
     */
    public static final String BEMOJI_SUB_PURCHASE_ID = "my_be_bmoji_purchase_id";
    public static final String BOOMOJI_QR_CODE_GIF = "my_boomoji_code_gif";
    public static final String LOCAL_CATACTS_NAME = "local_contacts_info";
    /**
     * File name passed to getSharedPreferences; a different value would open a separate, initially
     * empty store.
     */
    public static final String PREFERENCE_NAME = "bemoji_pre_info";
    public static final String NEW_BOOMOJI_ANONYMOUS = "new_boomoji_contact";
    public static final String USER_SCHOOL_GRAND_YEAR = "user_school_grader_year";
    public static final String LOCAL_SHIP_PHONENUMBER = "boomoji_is_skip_phonenumber";
    public static final String LOCAL_KILL_BOOMOJI = "boomoji_is_kill";

    public static final String LOCAL_STICKER_BOUND_PATH = "stickerBundlePath";
    public static final String LOCAL_STICKER_PIC_PATH = "stickerPicPath";
    public static final String LOCAL_BOOMOJI_BOO = "boomoji_from_boo";
    public static final String LOCAL_SHIP_UPDATE = "boomoji_is_update";
    public static final String LOCAL_STICKER_GIF_PATH = "stickerGifPath";
    public static final String LOCAL_BOOMOJI_BOUND_PATH = "boomojiBundlePath";

    public static final String HAS_OPEN_BEMOJI = "open_bemoji_sub";
    public static final String BEMOJI_SUIT_FIRST = "suit_be_bmoji_first";

    public static final String HAS_SUBSCRIPTION = "has_subscription";
    public static final String BEMOJI_SPLASH_POILY = "bemoji_splash_policy";

    public static final String ACCESS_TOKEN = "my_access_token";
    public static final String ACCESS_REG_TIME = "my_access_reg_time";
    public static final String ACCESS_IMTOKEN = "my_access_imtoken";
    public static final String IMID = "my_imid";
    public static final String IS_230 = "is_230";
    public static final String GAME_ROOMID = "game_roomid";

    public static final String REGISTER_SEX = "my_register_sex";
    public static final String ACCESS_REG_TIME_FRIENDS_NUMBER_LAST = "my_access_reg_time_friends_number_last";
    public static final String MCC_SHORT_NAME = "my_mcc_short_name";
    public static final String MCC_THIS_NAME = "my_mcc_this_name";
    public static final String MCC_THIS_MCC = "my_mcc_this_mcc";
    public static final String MCC_DEFAULT_NAME = "my_mcc_default_name";
    public static final String MCC_DEFAULT_MCC = "my_mcc_default_mcc";
    public static final String LOGIN_STATE = "my_boomoji_login_state";
    public static final String REGISTER_PHONE = "my_register_phone";
    public static final String REGISTER_EMAIL = "my_register_email";
    public static final String REGISTER_INPUT_PHONE = "my_register_input_phone";
    public static final String REGISTER_INPUT_FACEBOOK = "my_register_input_facebook";
    public static final String REGISTER_INPUT_EMAIL = "my_register_input_email";
    public static final String REGISTER_CODE = "my_register_code";
    public static final String REGISTER_USERNAME = "my_register_username";
    public static final String LOGIN_INPUT_USERNAME = "my_login_input_username";
    public static final String REGISTER_BOOID = "my_register_booid";
    public static final String REGISTER_NICKNAME = "my_register_nickname";

    public static final String LOGIN_PAGER_PHONE = "login_pager_phone";
    public static final String LOGIN_PAGER_EMAIL = "login_pager_email";
    public static final String FORGOT_PHONE_OR_EMAIL = "forgot_phone_or_email";
    public static final String IS_FIRST_INTO_DAYS = "is_first_into_days";
    public static final String ENTRE_FIRST_TIME = "splash_first_id";
    public static final String PUBNUB_LOGIN_TIME = "pubnub_login_time";

    /**
     * These two keys carry no prefix, yet they share the same file namespace as every other key
     * here.
     */
    public static final String COOKIEVDID = "vdid";
    public static final String COOKIETAGS = "tags";

    public static final String PHONE_NETWORD_IP = "phone_network_ip";
    public static final String PHONE_NETWORD_COUTRY_SX = "phone_network_coutry_sx";
    /**
     * These four keys are instance fields rather than static constants, so only code inside this
     * class can use them; the single instance keeps them fixed in practice.
     */
    private String MY_PHONE_IDENTIFIER = "my_phone_Identifier";
    private String MY_PHONE_GAID = "my_phone_gaid";
    private String LOGIN_TIME = "my_login_time";
    private String MY_CONTACT_LOADING_OVER = "my_contact_loading_over";
    public static final String MARK_LOGIN_HISTORY_TIME = "mark_login_time_get_history";
    public static final String SEND_SMS_STATE = "send_sms_state";

    public static final String BEMOJI_KEYBOARD_TYPE = "bemoji_keyboard_type";
    public static final String BEMOJI_USER_LIST = "bemoji_user_list";
    public static final String BEMOJI_USER_LIST_UPLOAD = "bemoji_user_list_upload";
    public static final String BEMOJI_SUB_CHANNEL = "bemoji_sub_channel";
    /**
     * BEMOJI_START_DIPP_TIME below has the same string, so getFirstStartDippTime("") and
     * getBemojiFirstRateUs read and write one entry.
     */
    public static final String BEMOJI_BEMOJI_OPEN_RATE_US = "bemoji_first_open_rate_us";
    public static final String BEMOJI_END_DIPP_TIME = "bemoji_first_end_rate_us";
    /**
     * Used only as a prefix: the Dipp methods append a caller-supplied suffix to form the actual
     * key.
     */
    public static final String BEMOJI_START_DIPP_TIME = "bemoji_first_open_rate_us";

    public static final String BEMOJI_FIRST_SHARE_RATE = "bemoji_first_share_rate";
    public static final String BEMOJI_KEYBOARD_EDITTEXT = "bemoji_keyboard_edittext_fourcus";
    public static final String BEMOJI_SPLASH_OPEN_SUB = "bemoji_subcription_open_sub";
    public static final String BEMOJI_SUBCRIPTION_BTN = "bemoji_subcription_interface_test";
    public static final String BEMOJI_SUIT_CAMERA = "bmoji_open_camera_first";
    public static final String BEMOJI_HOME_NIGHT_ORDAY = "bemoji_home_night_orday";

    public static final String BEMOJI_FILTER_CAMERA = "bemoji_filter_camera";
    public static final String FONTS_GOOGLE_ID = "fonts_google_adsID";
    public static final String BEMOJI_APPFLYERUID = "bemoji_AppsFlyerUI";
    public static final String BEMOJI_OPEN_AUTH_SHOW = "bemoji_invite_video_auth";
    public static final String BEMOJI_INVITE_VIDEO = "bemoji_invite_video";
    public static final String BEMOJI_PHOTO_FRAME_SELECT = "bemoji_photo_frame";
    public static final String BEMOJI_PHOTO_FILTER_SELECT = "bemoji_photo_filter";
    public static final String BEMOJI_PHOTO_BACKGROUND_SELECT = "bemoji_photo_background";
    public static final String BEMOJI_PHOTO_TAG_VERSION = "bemoji_photo_tag_version";
    public static final String BEMOJI_STICKER_TAG_VERSION = "bemoji_sticker_tag_version";
    public static final String BEMOJI_NIGHT_OR_DAY = "bemoji_night_orday";
    public static final String BEMOJI_ACTION_MALE_JSON = "bemoji_action_male_json";
    public static final String BEMOJI_ACTION_FEMALE_JSON = "bemoji_action_female_json";
    public static final String BEMOJI_ACTION_VERSION = "bemoji_action_version";
    /**
     * Set by the constructor to whatever Context the first init call received; later init calls do
     * not replace it.
     */
    public static Context mContext;
    /**
     * Created only by init; getInstance refuses to run until this is non-null.
     */
    private static PreferenceManager mPreferencemManager;
    /**
     * Static and shared by all getters; populated once by the constructor.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * One Editor reused for every write, so a commit also flushes any puts another caller queued
     * on it but had not yet committed.
     */
    private static SharedPreferences.Editor editor;

    @SuppressLint("WrongConstant")
    private PreferenceManager(Context context) {
        // Storing the Context statically lets the static fields below be built from it once for
        // the whole process.
        mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app's uid.
        mSharedPreferences = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Created once and reused; each setter calls commit on it instead of obtaining a fresh
        // Editor.
        editor = mSharedPreferences.edit();
    }

    /**
     * Synchronized so two threads calling init together cannot both build an instance and replace
     * the static fields twice.
     */
    public static synchronized void init(Context context) {
        // Guard makes init idempotent: a second call with another Context is silently ignored.
        if (mPreferencemManager == null) {
            mPreferencemManager = new PreferenceManager(context);
        }
    }

    /**
     * Synchronized on the class like init, so a thread sees an instance created by another
     * thread's init.
     */
    public static synchronized PreferenceManager getInstance() {
        if (mPreferencemManager == null) {
            // Thrown whenever init has not yet run in this process, for example when a component
            // calls this before the application has initialised the store.
            throw new RuntimeException("please init first!");
        }
        return mPreferencemManager;
    }

    public void setOpenAuthShow(boolean open) {
        // commit writes synchronously, so the value is persisted before the method returns, at the
        // cost of disk I/O on the calling thread.
        editor.putBoolean(BEMOJI_OPEN_AUTH_SHOW, open);
        editor.commit();
    }
    public boolean getOpenAuthShow(){
        return mSharedPreferences.getBoolean(BEMOJI_OPEN_AUTH_SHOW, false);
    }

    public int getVideoInvite(String isSelect) {
        // The key is the prefix plus the suffix, e.g. isSelect "2" reads "bemoji_invite_video2"; a
        // null suffix becomes the literal text "null" through string concatenation. Unset keys
        // give 0.
        return mSharedPreferences.getInt(BEMOJI_INVITE_VIDEO+isSelect, 0);
    }
    public void setVideoInvite(String isSelect, int num) {
        // Must use the same suffix as getVideoInvite, or the counter lands under a different key.
        editor.putInt(BEMOJI_INVITE_VIDEO+isSelect, num);
        editor.commit();
    }

    public String getPhotoBackground() {
        // The empty string means no selection has been saved; callers must treat "" as none.
        return mSharedPreferences.getString(BEMOJI_PHOTO_BACKGROUND_SELECT, "");
    }
    public void setPhotoBackground(String data) {
        editor.putString(BEMOJI_PHOTO_BACKGROUND_SELECT, data);
        editor.commit();
    }
    public String getPhotoFilter(){
        return mSharedPreferences.getString(BEMOJI_PHOTO_FILTER_SELECT, "");
    }
    public void setPhotoFilter(String data) {
        editor.putString(BEMOJI_PHOTO_FILTER_SELECT, data);
        editor.commit();
    }

    public String getPhotoFrame(){
        return mSharedPreferences.getString(BEMOJI_PHOTO_FRAME_SELECT, "");
    }
    public void setPhotoFrame(String data) {
        editor.putString(BEMOJI_PHOTO_FRAME_SELECT, data);
        editor.commit();
    }

    public void setPhotoVersion(int data) {
        // Paired with getPhotoVersion, which returns 0 until a version has been stored.
        editor.putInt(BEMOJI_PHOTO_TAG_VERSION, data);
        editor.commit();
    }
    public int getPhotoVersion() {
        return mSharedPreferences.getInt(BEMOJI_PHOTO_TAG_VERSION, 0);
    }

    public boolean getFirstStartDippTime(String isSelect) {
        // Suffixed like the invite counter; with an empty suffix this is the same entry as the
        // rate-us flag because both constants share one string.
        return mSharedPreferences.getBoolean(BEMOJI_START_DIPP_TIME + isSelect, false);
    }

    public void setFirstStartDippTime(boolean data,String isSelect) {
        editor.putBoolean(BEMOJI_START_DIPP_TIME + isSelect, data);
        editor.commit();
    }

    public boolean getFirstEndDippTime(String isSelect) {
        // BEMOJI_END_DIPP_TIME plus the suffix, e.g. "x" gives "bemoji_first_end_rate_usx"; false
        // when never set.
        return mSharedPreferences.getBoolean(BEMOJI_END_DIPP_TIME+ isSelect, false);
    }

    public void setFirstEndtDippTime(boolean data,String isSelect) {
        editor.putBoolean(BEMOJI_END_DIPP_TIME+isSelect, data);
        editor.commit();
    }

    public boolean getBemojiFirstRateUs() {
        // Reads the entry that setFirstStartDippTime(..., "") also writes.
        return mSharedPreferences.getBoolean(BEMOJI_BEMOJI_OPEN_RATE_US, false);
    }

    public void setBemojiFirstRateUs(boolean data) {
        editor.putBoolean(BEMOJI_BEMOJI_OPEN_RATE_US, data);
        editor.commit();
    }

    public boolean getKeyboardEdittext() {
        return mSharedPreferences.getBoolean(BEMOJI_KEYBOARD_EDITTEXT, false);
    }

    public void setKeyboardEdittext(boolean data) {
        editor.putBoolean(BEMOJI_KEYBOARD_EDITTEXT, data);
        editor.commit();
    }

    public void setStickerVersion(int data) {
        // Sticker tag version, kept separate from the photo tag version and from the sticker
        // resource version under BEMOJI_ACTION_VERSION.
        editor.putInt(BEMOJI_STICKER_TAG_VERSION, data);
        editor.commit();
    }
    public int getStickerVersion() {
        return mSharedPreferences.getInt(BEMOJI_STICKER_TAG_VERSION, 0);
    }

    public String getAppsFlyerUID() {
        return mSharedPreferences.getString(BEMOJI_APPFLYERUID, "");
    }

    public void setAppsFlyerUID(String data) {
        editor.putString(BEMOJI_APPFLYERUID, data);
        editor.commit();
    }

    public boolean getFirstShareRate() {
        return mSharedPreferences.getBoolean(BEMOJI_FIRST_SHARE_RATE, false);
    }

    public void setFirstShareRate(boolean data) {
        editor.putBoolean(BEMOJI_FIRST_SHARE_RATE, data);
        editor.commit();
    }

    public boolean getSplashOpenSub() {
        // Defaults to false until setSplashOpenSub stores a value.
        return mSharedPreferences.getBoolean(BEMOJI_SPLASH_OPEN_SUB, false);
    }

    public void setSplashOpenSub(boolean data) {
        editor.putBoolean(BEMOJI_SPLASH_OPEN_SUB, data);
        editor.commit();
    }

    /* splash_test
     */

    public String getSplashPoily() {
        // Unlike most string getters here, the default is "1", not an empty string.
        return mSharedPreferences.getString(BEMOJI_SPLASH_POILY, "1");
    }

    public void setSplashPoily(String data) {
        editor.putString(BEMOJI_SPLASH_POILY, data);
        editor.commit();
    }

    /* subcription_test */
    public void setSubcriptionBtn(String data) {
        editor.putString(BEMOJI_SUBCRIPTION_BTN, data);
        editor.commit();
    }
    // The stored value is ignored; always returns "A"
    public String getSubcriptionBtn() {
        return "A";
    }

    public boolean getOpenCamera() {
        // false on first run; a caller sets it once the camera step has happened.
        return mSharedPreferences.getBoolean(BEMOJI_SUIT_CAMERA, false);
    }

    public void setOpenCamera(boolean data) {
        editor.putBoolean(BEMOJI_SUIT_CAMERA, data);
        editor.commit();
    }

    public void setHomeDarkMode(boolean data) {
        // Key BEMOJI_HOME_NIGHT_ORDAY is separate from BEMOJI_NIGHT_OR_DAY used by setDarkMode, so
        // the two modes are stored independently.
        editor.putBoolean(BEMOJI_HOME_NIGHT_ORDAY, data);
        editor.commit();
    }
    public boolean getHomeDarkMode() {
        // Defaults to true, whereas getDarkMode defaults to false.
        return mSharedPreferences.getBoolean(BEMOJI_HOME_NIGHT_ORDAY, true);
    }

    public void setMaleStickerJson(String data) {
        // Stored as raw JSON text; the getter returns "" when absent, which a JSON parser would
        // reject, so callers must check for empty first.
        editor.putString(BEMOJI_ACTION_MALE_JSON, data);
        editor.commit();
    }

    public String getMaleStickerJson() {
        return mSharedPreferences.getString(BEMOJI_ACTION_MALE_JSON, "");
    }

    public void setFemaleStickerJson(String data) {
        editor.putString(BEMOJI_ACTION_FEMALE_JSON, data);
        editor.commit();
    }

    public String getFemaleStickerJson() {
        return mSharedPreferences.getString(BEMOJI_ACTION_FEMALE_JSON, "");
    }

    public void setStickerResVersion(int data) {
        // Version for the male/female action JSON, written under BEMOJI_ACTION_VERSION; 0 until
        // set.
        editor.putInt(BEMOJI_ACTION_VERSION, data);
        editor.commit();
    }
    public int getStickerResVersion() {
        return mSharedPreferences.getInt(BEMOJI_ACTION_VERSION, 0);
    }

    public void setDarkMode(boolean data) {
        editor.putBoolean(BEMOJI_NIGHT_OR_DAY, data);
        editor.commit();
    }
    public boolean getDarkMode() {
        return mSharedPreferences.getBoolean(BEMOJI_NIGHT_OR_DAY, false);
    }

    public void setCameraFilter(String data) {
        editor.putString(BEMOJI_FILTER_CAMERA, data);
        editor.commit();
    }

    public String getCameraFilter() {
        return mSharedPreferences.getString(BEMOJI_FILTER_CAMERA, "");
    }

    public void setGooglePlayadsID(String data) {
        // Written under FONTS_GOOGLE_ID, a different key from MY_PHONE_GAID used by setGAID, so
        // the two values are never synchronised.
        editor.putString(FONTS_GOOGLE_ID, data);
        editor.commit();
    }
    public String getGooglePlayadsID() {
        return mSharedPreferences.getString(FONTS_GOOGLE_ID, "");
    }

    public boolean getOpenBemojFirst() {
        return mSharedPreferences.getBoolean(HAS_OPEN_BEMOJI, false);
    }

    public void setOpenBemojFirst(boolean data) {
        // Key HAS_OPEN_BEMOJI; false until set.
        editor.putBoolean(HAS_OPEN_BEMOJI, data);
        editor.commit();
    }


    public boolean getBemojSuitFirst() {
        return mSharedPreferences.getBoolean(BEMOJI_SUIT_FIRST, false);
    }

    public void setBemojSuitFirst(boolean data) {
        editor.putBoolean(BEMOJI_SUIT_FIRST, data);
        editor.commit();
    }

    public void setSubPurchase(boolean data) {
        // Boolean purchase flag, distinct from the product id string under
        // BOOMOJI_SUB_PURCHASE_ID.
        editor.putBoolean(BOOMOJI_SUB_PURCHASE, data);
        editor.commit();
    }
    public boolean getSubPurchase(){
        return mSharedPreferences.getBoolean(BOOMOJI_SUB_PURCHASE, false);
    }

    public void setBemojiFirst(boolean data) {
        editor.putBoolean(BEMOJI_SUB_PURCHASE_FIRST, data);
        editor.commit();
    }
    public boolean getBemojiFirst(){
        return mSharedPreferences.getBoolean(BEMOJI_SUB_PURCHASE_FIRST, false);
    }

    public void setBemojiSubPurchase(boolean data) {
        // Stored as a boolean under BEMOJI_SUB_PURCHASE_ID.
        editor.putBoolean(BEMOJI_SUB_PURCHASE_ID, data);
        editor.commit();
    }

    public boolean getBemojiSubPurchase(){
        return mSharedPreferences.getBoolean(BEMOJI_SUB_PURCHASE_ID, false);
    }

    /**
     * 购买的产品id
     */
    public void setBoomojiProductID(String data) {
        // Shares the BOOMOJI_SUB_PURCHASE_ID key only with getBoomojiProductID, which returns ""
        // when nothing is stored.
        editor.putString(BOOMOJI_SUB_PURCHASE_ID, data);
        editor.commit();
    }

    public String getBoomojiProductID() {
        return mSharedPreferences.getString(BOOMOJI_SUB_PURCHASE_ID, "");
    }

    /**
     * 本地保存的bollmojiGif 数据
     */
    public void setBoomojiQrCodeGif(String data) {
        // The GIF data is kept as a string value, so large content lives in the preferences file
        // itself.
        editor.putString(BOOMOJI_QR_CODE_GIF, data);
        editor.commit();
    }
    public String getBoomojiQrCodeGif() {
        return mSharedPreferences.getString(BOOMOJI_QR_CODE_GIF, "");
    }

    /**
     * 当前用户昵称
     */
    public void setRegisterNickname(String data) {
        // Stored under REGISTER_NICKNAME; getter gives "" when absent.
        editor.putString(REGISTER_NICKNAME, data);
        editor.commit();
    }
    public String getRegisterNickname() {
        return mSharedPreferences.getString(REGISTER_NICKNAME, "");
    }

    public boolean getBoomojiContact() {
        return mSharedPreferences.getBoolean(NEW_BOOMOJI_ANONYMOUS, false);
    }
    public void setBoomojiContatct(boolean contact) {
        // Written under NEW_BOOMOJI_ANONYMOUS.
        editor.putBoolean(NEW_BOOMOJI_ANONYMOUS, contact);
        editor.commit();
    }

    public boolean getAnonyContact() {
        return mSharedPreferences.getBoolean(APP_VERSION_ANONYMOUS, false);
    }
    public void setAnonyContatct(boolean contact) {
        // Boolean stored under APP_VERSION_ANONYMOUS, a key separate from the APP_VERSION_NAME
        // string.
        editor.putBoolean(APP_VERSION_ANONYMOUS, contact);
        editor.commit();
    }


    public void setupdateBoomiji(boolean cache) {
        // Boolean under LOCAL_SHIP_UPDATE; getupdateBoomiji returns false until set.
        editor.putBoolean(LOCAL_SHIP_UPDATE, cache);
        editor.commit();
    }

    public boolean getupdateBoomiji() {
        return mSharedPreferences.getBoolean(LOCAL_SHIP_UPDATE, false);
    }

    /**
     * skip phonenumber select mcc number
     */
    public String getSkipPhoneNumber() {
        // A string value stored under LOCAL_SHIP_PHONENUMBER, despite the flag-like key name; ""
        // when absent.
        return mSharedPreferences.getString(LOCAL_SHIP_PHONENUMBER, "");
    }
    public void setSkipPhoneNumber(String mcc) {
        editor.putString(LOCAL_SHIP_PHONENUMBER, mcc);
        editor.commit();
    }

    public void setKillBoomoji(boolean data) {
        // Persisted with commit so the flag survives even if the process ends right after this
        // call.
        editor.putBoolean(LOCAL_KILL_BOOMOJI, data);
        editor.commit();
    }
    public boolean getKillBoomoji() {
        return mSharedPreferences.getBoolean(LOCAL_KILL_BOOMOJI, false);
    }
    public void setAppVersionName(String data) {
        // Plain string; comparing it with the running version is up to callers, and "" means none
        // stored.
        editor.putString(APP_VERSION_NAME, data);
        editor.commit();
    }
    public String getAppVersionName() {
        return mSharedPreferences.getString(APP_VERSION_NAME, "");
    }

    public boolean getBoomojiFromBoo(){
        return mSharedPreferences.getBoolean(LOCAL_BOOMOJI_BOO, false);
    }

    public void setBoomojiFromBoo(boolean data) {
        editor.putBoolean(LOCAL_BOOMOJI_BOO, data);
        editor.commit();
    }

    public String getLocalStickerBoundPath() {
        // File paths are stored as given; "" means no path has been saved, and nothing here checks
        // that the file exists.
        return mSharedPreferences.getString(LOCAL_STICKER_BOUND_PATH, "");
    }
    public void setLocalStickerBoundPath(String path) {
        editor.putString(LOCAL_STICKER_BOUND_PATH, path);
        editor.commit();
    }
    public String getLocalStickerPICPath() {
        return mSharedPreferences.getString(LOCAL_STICKER_PIC_PATH, "");
    }
    public void setLocalStickerPicPath(String path) {
        editor.putString(LOCAL_STICKER_PIC_PATH, path);
        editor.commit();
    }

    public String getLocalStickerGifPath() {
        return mSharedPreferences.getString(LOCAL_STICKER_GIF_PATH, "");
    }
    public void setLocalStickerGifPath(String path) {
        editor.putString(LOCAL_STICKER_GIF_PATH, path);
        editor.commit();
    }

    public String getLocalBoomojiBoundPath() {
        return mSharedPreferences.getString(LOCAL_BOOMOJI_BOUND_PATH, "");
    }
    public void setLocalBoomojiBoundPath(String path) {
        editor.putString(LOCAL_BOOMOJI_BOUND_PATH, path);
        editor.commit();
    }


    public void setAccessToken(String accessToken) {
        // A null token is passed to putString, which removes the entry, after which getAccessToken
        // returns "".
        editor.putString(ACCESS_TOKEN, accessToken);
        editor.commit();
    }

    public String getAccessToken() {
        return mSharedPreferences.getString(ACCESS_TOKEN, "");
    }

    public void setPubnubLoginTime(long loginTime) {
        // Stored as a long; getPubnubLoginTime returns 0 when absent.
        editor.putLong(PUBNUB_LOGIN_TIME, loginTime);
        editor.commit();
    }

    public long getPubnubLoginTime() {
        return mSharedPreferences.getLong(PUBNUB_LOGIN_TIME, 0);
    }


    public void setAccessRegTime(String regtime) {
        editor.putString(ACCESS_REG_TIME, regtime);
        editor.commit();
    }
    public String getAccessRegTime() {
        // Defaults to "0" rather than "", so a numeric parse of the unset value yields zero
        // instead of throwing NumberFormatException.
        return mSharedPreferences.getString(ACCESS_REG_TIME, "0");
    }


    public void setAccessIMToken(String imtoken) {
        // Kept apart from ACCESS_TOKEN; the two tokens are set and cleared independently.
        editor.putString(ACCESS_IMTOKEN, imtoken);
        editor.commit();
    }
    public String getAccessIMToken() {
        return mSharedPreferences.getString(ACCESS_IMTOKEN, "");
    }


    public void setImid(String imid) {
        // String under IMID; "" when unset.
        editor.putString(IMID, imid);
        editor.commit();
    }
    public String getImid() {
        return mSharedPreferences.getString(IMID, "");
    }



    /**
     * 手机的唯一标识
     */
    public void setMyIdentifier(String identifier) {
        // Uses the private instance key MY_PHONE_IDENTIFIER.
        editor.putString(MY_PHONE_IDENTIFIER, identifier);
        editor.commit();
    }

    public String getMyIdentifier() {
        return mSharedPreferences.getString(MY_PHONE_IDENTIFIER, "");
    }

    /**
     * 手机的唯一标识 GAID
     */
    public String getGAID() {
        return mSharedPreferences.getString(MY_PHONE_GAID,"");
    }
    public void setGAID(String googleId) {
        // Written under MY_PHONE_GAID, not FONTS_GOOGLE_ID.
        editor.putString(MY_PHONE_GAID, googleId);
        editor.commit();
    }

    public void setLoginTime(long loginTime) {
        // Long under the private LOGIN_TIME key; 0 when unset.
        editor.putLong(LOGIN_TIME, loginTime);
        editor.commit();
    }

    public long getLoginTime() {
        return mSharedPreferences.getLong(LOGIN_TIME, 0);
    }

    /**
     * register sex
     */
    public String getRegisterSEX() {
        // Reads REGISTER_SEX with an empty default.
        return mSharedPreferences.getString(REGISTER_SEX,"");
    }

    public void setForgotPhoneEmail(boolean isEmail){
        // Stores the caller's isEmail flag as given; getForgotPhoneEmail returns false when it was
        // never set.
        editor.putBoolean(FORGOT_PHONE_OR_EMAIL,isEmail);
        editor.commit();
    }

    public void setLoginState(boolean loginState){
        // Boolean under LOGIN_STATE; getLoginState returns false until set.
        editor.putBoolean(LOGIN_STATE,loginState);
        editor.commit();
    }

    public boolean getLoginState(){
        return mSharedPreferences.getBoolean(LOGIN_STATE,false);
    }

    public void setConnectionConflict(boolean connectionConflict){
        // Boolean under CONNECTION_CONFLICT_STATE; isConnectionConflict defaults to false.
        editor.putBoolean(CONNECTION_CONFLICT_STATE,connectionConflict);
        editor.commit();
    }

    public boolean isConnectionConflict(){
        return mSharedPreferences.getBoolean(CONNECTION_CONFLICT_STATE,false);
    }


    public boolean getForgotPhoneEmail(){
        return mSharedPreferences.getBoolean(FORGOT_PHONE_OR_EMAIL,false);
    }

    public void setContactLoadingOver(boolean over) {
        // Written under the private MY_CONTACT_LOADING_OVER key.
        editor.putBoolean(MY_CONTACT_LOADING_OVER, over);
        editor.commit();
    }

    public void setMccThisName(String mccThisName) {
        editor.putString(MCC_THIS_NAME, mccThisName);
        editor.commit();

    }

    public void setMccShortName(String mccShortName) {
        // MCC_SHORT_NAME is also the key read by getMccDefaultShortName, so this setter changes
        // both values.
        editor.putString(MCC_SHORT_NAME, mccShortName);
        editor.commit();
    }
    public String getMccShortName() {
        // The fallback reads the same key with default "", so the result is the stored short name
        // or "".
        return mSharedPreferences.getString(MCC_SHORT_NAME, getMccDefaultShortName());
    }

    public String getMccThisName() {
        // Falls back to getMccDefaultName; Java evaluates that call on every read, even when
        // MCC_THIS_NAME is present.
        return mSharedPreferences.getString(MCC_THIS_NAME, getMccDefaultName());
    }

    public void setMccThisMcc(String mccThisMcc) {
        editor.putString(MCC_THIS_MCC, mccThisMcc);
        editor.commit();
    }
    public String getMccThisMcc() {
        // Default chain: with nothing stored this returns "86"; after setMccDefaultMcc("1") and no
        // setMccThisMcc, it returns "1"; once setMccThisMcc runs, that value wins.
        return mSharedPreferences.getString(MCC_THIS_MCC, getMccDefaultMcc());
    }

    public void setMccDefaultName(String mccDefaultName) {
        editor.putString(MCC_DEFAULT_NAME, mccDefaultName);
        editor.commit();
    }

    public String getMccDefaultName() {
        // Last link in the name chain used by getMccThisName; "" when unset.
        return mSharedPreferences.getString(MCC_DEFAULT_NAME, "");
    }
    public String getMccDefaultShortName() {
        // Reads MCC_SHORT_NAME, not a dedicated default key, so its value always equals what
        // setMccShortName last stored.
        return mSharedPreferences.getString(MCC_SHORT_NAME, "");
    }



    public void setMccDefaultMcc(String mccDefaultMcc) {
        // Changes the value getMccThisMcc falls back to when MCC_THIS_MCC is absent.
        editor.putString(MCC_DEFAULT_MCC, mccDefaultMcc);
        editor.commit();
    }

    public String getMccDefaultMcc() {
        // Returns "86" when no default has been stored, ending the chain used by getMccThisMcc.
        return mSharedPreferences.getString(MCC_DEFAULT_MCC, "86");
    }



    /**
     * 注册数据
     */
    public void setRegisterPhone(String phone) {
        // Registration fields from here to getRegisterBooId are independent string entries with ""
        // as their default.
        editor.putString(REGISTER_PHONE, phone);
        editor.commit();
    }
    public String getRegisterPhone() {
        return mSharedPreferences.getString(REGISTER_PHONE, "");
    }

    public void setRegisterEmail(String email) {
        editor.putString(REGISTER_EMAIL, email);
        editor.commit();
    }
    public String getRegisterEmail() {
        return mSharedPreferences.getString(REGISTER_EMAIL, "");
    }

    public void setRegisterInputPhone(String phone) {
        editor.putString(REGISTER_INPUT_PHONE, phone);
        editor.commit();
    }

    public String getRegisterInputPhone() {
        return mSharedPreferences.getString(REGISTER_INPUT_PHONE, "");
    }

    public void setLoginInputUsername(String username) {
        // Key LOGIN_INPUT_USERNAME is separate from REGISTER_USERNAME.
        editor.putString(LOGIN_INPUT_USERNAME, username);
        editor.commit();
    }
    public String getRegisterInputFacebook() {
        // Reads REGISTER_INPUT_FACEBOOK with an empty default.
        return mSharedPreferences.getString(REGISTER_INPUT_FACEBOOK, "");
    }


    public void setRegisterInputEmail(String email) {
        editor.putString(REGISTER_INPUT_EMAIL, email);
        editor.commit();
    }

    public String getRegisterInputEmail() {
        return mSharedPreferences.getString(REGISTER_INPUT_EMAIL, "");
    }

    public void setRegisterCode(String code) {
        // Plain string stored as given.
        editor.putString(REGISTER_CODE, code);
        editor.commit();
    }
    public String getRegisterCode() {
        return mSharedPreferences.getString(REGISTER_CODE, "");
    }


    public void setRegisterUsername(String username) {
        editor.putString(REGISTER_USERNAME, username);
        editor.commit();
    }
    public String getRegisterUsername() {
        return mSharedPreferences.getString(REGISTER_USERNAME, "");
    }

    public void setRegisterBooId(String booId) {
        // String under REGISTER_BOOID; "" when absent.
        editor.putString(REGISTER_BOOID, booId);
        editor.commit();
    }

    public String getRegisterBooId() {
        return mSharedPreferences.getString(REGISTER_BOOID, "");
    }



    /**
     * 注册数据 end
     */

    public void setLoginFogotPagerPhone(String phone) {
        // Separate keys for the phone and email forgot-password pages, each defaulting to "".
        editor.putString(LOGIN_PAGER_PHONE, phone);
        editor.commit();
    }
    public String getLoginFogotPagerPhone() {
        return mSharedPreferences.getString(LOGIN_PAGER_PHONE, "");
    }

    public void setLoginFogotPagerEmail(String email) {
        editor.putString(LOGIN_PAGER_EMAIL, email);
        editor.commit();
    }
    public String getLoginFogotPagerEmail() {
        return mSharedPreferences.getString(LOGIN_PAGER_EMAIL, "");
    }

    public void setEntreFirstTime(boolean data) {
        // Key is "splash_first_id"; false until set.
        editor.putBoolean(ENTRE_FIRST_TIME, data);
        editor.commit();
    }
    public boolean getEntreFirstTime() {
        return mSharedPreferences.getBoolean(ENTRE_FIRST_TIME, false);
    }

    /**
     * 获取vdid cookie
     */

    public void issertCookievdid(String vdid) {
        // Stored under the plain key "vdid"; getCookievdid returns "" when unset.
        editor.putString(COOKIEVDID, vdid);
        editor.commit();
    }

    /**
     * 是否是第一次进入boomoji
     */
    public void setIsFirstIntoBoomoji(boolean first) {
        editor.putBoolean(IS_FIRST_INTO_DAYS, first);
        // Key IS_FIRST_INTO_DAYS; isFirstIntoBoomoji returns false until this is called.
        editor.commit();
    }
    public boolean isFirstIntoBoomoji() {
        return mSharedPreferences.getBoolean(IS_FIRST_INTO_DAYS,false);
    }

    public String getCookievdid() {
        return mSharedPreferences.getString(COOKIEVDID, "");
    }

    /**
     * 获取cookietag
     */
    public void issertCookietags(String data) {
        // Stored under the plain key "tags".
        editor.putString(COOKIETAGS, data);
        editor.commit();
    }
    public String getCookietags() {
        return mSharedPreferences.getString(COOKIETAGS, "");
    }

    /**
     * 获取phone network cookie
     */
    public void setPhoneNetwordCoutrySx(String data) {
        // String under PHONE_NETWORD_COUTRY_SX; "" when absent.
        editor.putString(PHONE_NETWORD_COUTRY_SX, data);
        editor.commit();
    }
    public String getPhoneNetwordCoutrySx() {
        return mSharedPreferences.getString(PHONE_NETWORD_COUTRY_SX, "");
    }

    public void setPhoneNetwordIp(String data) {
        editor.putString(PHONE_NETWORD_IP, data);
        editor.commit();
    }

    public void setIS230(String data) {
        // Stored as a string, not a boolean; getIs230 returns "" when unset.
        editor.putString(IS_230, data);
        editor.commit();
    }

    public String getIs230(){
        return mSharedPreferences.getString(IS_230, "");
    }


    public String getPhoneNetwordIp() {
        return mSharedPreferences.getString(PHONE_NETWORD_IP, "");
    }

    /**
     *  local contacts list
     */
    public String getLocalCatacts() {
        // The whole contact list is kept as one string value; "" when nothing is saved.
        return mSharedPreferences.getString(LOCAL_CATACTS_NAME, "");
    }

    /**
     * local contacts list
     * @param sListLocal
     */
    public void setLocalCatacts(String sListLocal) {
        editor.putString(LOCAL_CATACTS_NAME, sListLocal);
        editor.commit();
    }


    /**
     * mark user_school_grand_year
     */
    public void setUserSchoolGrandYear(String data) {
        // Stored as given; "" when unset.
        editor.putString(USER_SCHOOL_GRAND_YEAR, data);
        editor.commit();
    }


    public String getUserSchoolGrandYear() {
        return mSharedPreferences.getString(USER_SCHOOL_GRAND_YEAR, "");
    }



    public void setMarkLoginHistoryTime(long markTime) {
        // Long under MARK_LOGIN_HISTORY_TIME; getMarkLoginHistoryTime returns 0 when absent.
        editor.putLong(MARK_LOGIN_HISTORY_TIME, markTime);
        editor.commit();
    }

    public long getMarkLoginHistoryTime() {
        return mSharedPreferences.getLong(MARK_LOGIN_HISTORY_TIME, 0);
    }


    /**
     * 键盘类型
     **/
    public void setkeyboardType(long type) {
        // Stored as a long, and getkeyboardType returns 0 when no type has been saved.
        editor.putLong(BEMOJI_KEYBOARD_TYPE, type);
        editor.commit();
    }
    public long getkeyboardType() {
        return mSharedPreferences.getLong(BEMOJI_KEYBOARD_TYPE, 0);
    }

    /**
     * user_list
     * @param data
     */
    public void setUserList(String data) {
        // List kept as a single string; callers serialise and parse it, and "" means none saved.
        editor.putString(BEMOJI_USER_LIST, data);
        editor.commit();
    }

    public String getUserList() {
        return mSharedPreferences.getString(BEMOJI_USER_LIST, "");
    }

    /**
     * user_list uploaded
     * @param open
     */
    public void setUserUpload(boolean open) {
        // Boolean under BEMOJI_USER_LIST_UPLOAD; getUserUpload returns false until set.
        editor.putBoolean(BEMOJI_USER_LIST_UPLOAD, open);
        editor.commit();
    }
    public boolean getUserUpload(){
        return mSharedPreferences.getBoolean(BEMOJI_USER_LIST_UPLOAD, false);
    }

    public void putSubChannel(@Nullable String channel){
        // Passing null removes the entry, since putString with a null value acts as remove, so
        // getSubChannel afterwards falls back to "Organic".
        editor.putString(BEMOJI_SUB_CHANNEL, channel);
        editor.commit();
    }

    public String getSubChannel(){
        // "Organic" is returned both before any channel is stored and after a null channel clears
        // it.
        return mSharedPreferences.getString(BEMOJI_SUB_CHANNEL, "Organic");
    }
}
