/*
 * The static fields are set in order when the class is first used. The URL fields copy BuildConfig
 * values, the path fields call AppUtil.getFileOrDir, and videoUrls builds nine file paths. Most
 * members are final keys. The non-final static ints and flags are state that all screens in the
 * process share, and it is lost when the process ends.
 */
package com.telmetia.boomoji.controllers.localDataControllers;

import com.telmetia.boomoji.BuildConfig;
import com.telmetia.boomoji.util.AppUtil;

/**
 * App-wide constants: server base URLs (from BuildConfig), storage paths, keys of LocalData and
 * PrefUtils values, and a few static flags that screens use to pass state to each other.
 * The paths need AppUtil.init to have run, so the class must first be used after the application
 * has started.
 */
public class Constant {

    /**
     * Server base URLs. BuildConfig's photo and sticker bases carry a leading space, trimmed here.
     */
    public static final String BaseURL = BuildConfig.BaseURL;
    public static final String UnityBaseURL = BuildConfig.UnityBaseURL;
    public static final String UnityURL = BuildConfig.SetUnityUrl;
    public static final String SUB_PURCHASE_URL = BuildConfig.subPurchaseUrl;
    /**
     * trim also removes trailing spaces; the other bases are used exactly as BuildConfig holds
     * them.
     */
    public static final String STICKER_BASE_URL = BuildConfig.sticker_base.trim();
    public static final String STICKER_NEW_BASE = BuildConfig.sticker_new_base.trim();
    public static final String PHOTO_NEW_BASE = BuildConfig.photo_new_base.trim();

    public static final String FlURRY_KEY = "FLURRY_API_KEY_PLACEHOLDER";

    /**
     * Package name sent to the subscription server and compared with the keyboard's host app.
     */
    public static final String APP_NAME = BuildConfig.APPLICATION_ID;
    /**
     * Input method id of the app's keyboard service, as the system lists it.
     */
    public static final String KEYBOARDID = BuildConfig.APPLICATION_ID + "/com.menny.android.anysoftkeyboard.SoftKeyboard";

    /**
     * Request codes of a share started from the app's share screens or from the settings page.
     * The screens answer this result (1091) with the one-time rate prompt.
     */
    public static final int APP = 1091;
    /**
     * It has the same value as APP, so a result handler cannot tell the two sources apart by
     * request code.
     */
    public static final int FROMSETTING = 1091;

    /**
     * Files left by older versions: the head-pose image folder, removed once on the first start
     * of this version, and the single-user Character.json, moved into the user's folder once.
     */
    public static String CharacterBasePath = AppUtil.getFileOrDir("HeadPose/");
    /**
     * Both paths are fixed when the class loads and do not follow later changes in AppUtil.
     */
    public static String CharacterPath = AppUtil.getFileOrDir("Character.json");

    /**
     * The subscription feature videos that the splash copies out of res/raw, in page order.
     */
    public static String[][] videoUrls = {featureVideos()};

    /**
     * LocalData keys.
     */
    public static final String SCREEN_WIDTH = "screen_width";
    /**
     * Each value is the name of stored data, so renaming it leaves earlier saved values unread.
     */
    public static final String SCREEN_HEIGH = "screen_height";
    public static final String HASCREATAvate = "has_create_avatar";
    public static final String HASCREATBOOMOJI = "has_create_boomoji";
    public static final String HASSHOWKEYBOARD = "has_show_keyboard";
    public static final String IS_PROFILE_UPLOAD_SUCCESS = "is_profile_upload_success";
    public static final String USERAVART = "user_avatar";
    public static final String STICKER_TIME_UPDATE = "sticker_time_update";
    public static final String PUSHTYPE = "push_type";
    public static final String LENSID = "lens_id";
    public static final String LENSNAME = "lens_name";
    /**
     * Also the intent extra that names the lens type when the AR camera opens.
     */
    public static final String LENSTYPE = "lens_type";
    public static final String LENSUSERID = "lens_user_id";
    public static final String LENSISSTAR = "lens_is_star";
    public static final String LENSISCRUSH = "lens_is_crush";

    /**
     * PrefUtils keys.
     */
    public static final String ISACTIVEKEYBOARF = "is_active_keyboard";
    /**
     * The same applies here: changing a value loses what was saved under the old key.
     */
    public static final String ISSHOWKEYBOARF = "is_show_keyboard";

    /**
     * State handed between screens; 0, false and "" mean unset.
     */
    public static String HOME_KEYBOARD_STICKER = "";
    /**
     * Static, so these survive moving between screens but go back to their defaults when the
     * process is recreated.
     */
    public static int STICKER_OPEN_ADS = 0;
    public static int STICKER_OPEN_SEARCH = 0;
    public static int HOME_UNITY_LOADING = 0;
    public static int HOME_PHOTO_CAMERA_DIALOG = 0;
    public static int HOME_OHOTO_BOOTH_DIALOG = 0;
    public static int HOME_SHARE_RATE_US = 0;
    public static int SELECT_UNITY_ACTION = 0;
    public static int SELECT_UNITY_SCREE = 0;
    public static boolean isShowSticker = false;

    /**
     * SharedPreferencesUtil key of the current avatar's sex: "1" male, "2" female.
     */
    public static String getSex() {
        // Returns the preference key, not the sex itself.
        return "bemoji_user_sex";
    }

    /**
     * The same folder as BoomojiFileManager.getRawVideoPath().
     */
    private static String[] featureVideos() {
        // For a base folder B, the paths run from
        // B/.bemojifile/raw_video_sub/subscription_feature01.mp4 to subscription_feature09.mp4.
        String dir = AppUtil.getFileOrDir("bemoji") + "/.bemojifile/raw_video_sub/";
        // The fixed "0" before i + 1 suits single digits only; a tenth entry would be named
        // subscription_feature010.mp4.
        String[] videos = new String[9];
        for (int i = 0; i < videos.length; i++) {
            videos[i] = dir + "subscription_feature0" + (i + 1) + ".mp4";
        }
        return videos;
    }
}
