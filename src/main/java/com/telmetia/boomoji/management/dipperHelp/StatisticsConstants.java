/*
 * Gathers, in one place, the fixed strings that the statistics code names: event names, parameter
 * keys and parameter values, grouped roughly by feature. Each member is a public static final
 * String set from a constant expression, so the compiler copies the literal into every class that
 * reads it. A changed value therefore reaches a caller only after that caller is recompiled as
 * well. The class has no state and no methods. Most of the early strings follow a tap_/use_
 * template with _invite, _free, _ads and _sub endings. After that come single words, funnel and
 * permission identifiers, and subscription-test strings that must be copied exactly.
 */
package com.telmetia.boomoji.management.dipperHelp;

/**
 * Only static fields are declared and no constructor is written, so Java supplies a public
 * no-argument one. An instance carries nothing, and every value is reached through the class name.
 */
public class StatisticsConstants {
    /**
     * Key-like strings such as this one, GENDER and STICKER_TAG sit beside the value-like strings
     * SINGLE, DOUBLE and DEFAULT. Nothing in the class ties a key to its allowed values, so each
     * caller has to pair them itself.
     */
    public static final String STICKER_SEARCH_TYPE = "type";
    public static final String SINGLE = "single";
    public static final String DOUBLE = "double";
    public static final String DEFAULT = "default";
    public static final String GENDER = "gender";
    /**
     * The string held here is "content", not anything taken from the constant's name, so code that
     * searches for the recorded text has to look for "content".
     */
    public static final String STICKER_NO_RESULT = "content";
    public static final String STICKER_TAG = "tag";
    public static final String STICKER_TAG_USE="sticker_tag_use";

    /**
     * A one-character string. Identical string literals are interned, so this is the same String
     * object as any other "e" literal in the program.
     */
    public static final String STATISTICS_NORMAL_EVENT_KEY = "e";
    /**
     * Built from STICKER_SEARCH_TYPE rather than from a literal, but it is still a compile-time
     * constant. Both fields are therefore the same interned "type", and editing
     * STICKER_SEARCH_TYPE changes both. BEMOJI_NEW_PHOTYO_TYPE also equals "type" but would not
     * follow such an edit.
     */
    public static final String BEMOJI_STICKER_TYPE = STICKER_SEARCH_TYPE;
    /**
     * This differs from STICKER_NO_RESULT ("sticker_tag_no_result" against "content"), so the two
     * are not interchangeable even though their names overlap.
     */
    public static final String BEMOJI_STICKER_NO_RESULT = "sticker_tag_no_result";
    /**
     * "name" is also the value of BEMOJI_NEW_PHOTO_NAME. The two are equal strings, so the
     * recorded text alone cannot show which constant supplied it.
     */
    public static final String BEMOJI_STICKER_RES_NAME = "name";

    public static final String BEMOJI_NEW_PHOTO = "home_share";
    public static final String BEMOJI_NEW_PHOTO_NAME = "name";
    public static final String BEMOJI_NEW_PHOTYO_TYPE = "type";
    /**
     * The tap_ and use_ sets that follow come in groups of four, one string for each ending:
     * _invite, _free, _ads and _sub. For example, tap_s_video_free is paired with
     * use_s_video_free, and a new kind of content keeps this shape.
     */
    public static final String BEMOJI_TAP_STICKER_INVITE = "tap_s_sticker_invite";
    public static final String BEMOJI_TAP_STICKER_FREE = "tap_s_sticker_free";
    public static final String BEMOJI_TAP_STICKER_ADS = "tap_s_sticker_ads";
    public static final String BEMOJI_TAP_STICKER_SUB = "tap_s_sticker_sub";

    public static final String BEMOJI_USE_STICKER_INVITE = "use_s_sticker_invite";
    public static final String BEMOJI_USE_STICKER_FREE = "use_s_sticker_free";
    public static final String BEMOJI_USE_STICKER_ADS = "use_s_sticker_ads";
    public static final String BEMOJI_USE_STICKER_SUB = "use_s_sticker_sub";

    /**
     * Unlike the sticker, AR lens, video and s_photo strings, the character, suit, diyphoto and
     * photo strings have no s_ segment after tap_ or use_. No single template therefore produces
     * every value by inserting a content word.
     */
    public static final String BEMOJI_TAP_CHARACTER_INVITE = "tap_character_invite";
    public static final String BEMOJI_TAP_CHARACTER_FREE = "tap_character_free";
    public static final String BEMOJI_TAP_CHARACTER_ADS = "tap_character_ads";
    public static final String BEMOJI_TAP_CHARACTER_SUB = "tap_character_sub";

    public static final String BEMOJI_USE_CHARACTER_INVITE = "use_character_invite";
    public static final String BEMOJI_USE_CHARACTER_FREE = "use_character_free";
    public static final String BEMOJI_USE_CHARACTER_ADS = "use_character_ads";
    public static final String BEMOJI_USE_CHARACTER_SUB = "use_character_sub";

    /**
     * AR lens strings put the two-word kind as ar_lens between s_ and the ending, for example
     * tap_s_ar_lens_ads. Any code that splits on underscores sees more segments here than for
     * s_video.
     */
    public static final String BEMOJI_TAP_AR_LENS_INVITE = "tap_s_ar_lens_invite";
    public static final String BEMOJI_TAP_AR_LENS_FREE = "tap_s_ar_lens_free";
    public static final String BEMOJI_TAP_AR_LENS_ADS = "tap_s_ar_lens_ads";
    public static final String BEMOJI_TAP_AR_LENS_SUB = "tap_s_ar_lens_sub";

    public static final String BEMOJI_USE_AR_LENS_INVITE = "use_s_ar_lens_invite";
    public static final String BEMOJI_USE_AR_LENS_FREE = "use_s_ar_lens_free";
    public static final String BEMOJI_USE_AR_LENS_ADS = "use_s_ar_lens_ads";
    public static final String BEMOJI_USE_AR_LENS_SUB = "use_s_ar_lens_sub";

    public static final String BEMOJI_TAP_SUIT_INVITE = "tap_suit_invite";
    public static final String BEMOJI_TAP_SUIT_FREE = "tap_suit_free";
    public static final String BEMOJI_TAP_SUIT_ADS = "tap_suit_ads";
    public static final String BEMOJI_TAP_SUIT_SUB = "tap_suit_sub";

    public static final String BEMOJI_USE_SUIT_INVITE = "use_suit_invite";
    public static final String BEMOJI_USE_SUIT_FREE = "use_suit_free";
    public static final String BEMOJI_USE_SUIT_ADS = "use_suit_ads";
    public static final String BEMOJI_USE_SUIT_SUB = "use_suit_sub";

    public static final String BEMOJI_TAP_VIDEO_INVITE = "tap_s_video_invite";
    public static final String BEMOJI_TAP_VIDEO_FREE = "tap_s_video_free";
    public static final String BEMOJI_TAP_VIDEO_ADS = "tap_s_video_ads";
    public static final String BEMOJI_TAP_VIDEO_SUB = "tap_s_video_sub";

    public static final String BEMOJI_USE_VIDEO_INVITE = "use_s_video_invite";
    public static final String BEMOJI_USE_VIDEO_FREE = "use_s_video_free";
    public static final String BEMOJI_USE_VIDEO_ADS = "use_s_video_ads";
    public static final String BEMOJI_USE_VIDEO_SUB = "use_s_video_sub";

    /**
     * The s_photo tap and use sets, and the diyphoto sets further down, have only three members
     * and no _invite string. Code that picks a constant by its ending has to handle invite
     * separately for these kinds.
     */
    public static final String BEMOJI_TAP_S_PHOTO_FREE = "tap_s_photo_free";
    public static final String BEMOJI_TAP_S_PHOTO_ADS = "tap_s_photo_ads";
    public static final String BEMOJI_TAP_S_PHOTO_SUB = "tap_s_photo_sub";

    public static final String BEMOJI_USE_S_PHOTO_FREE = "use_s_photo_free";
    public static final String BEMOJI_USE_S_PHOTO_ADS = "use_s_photo_ads";
    public static final String BEMOJI_USE_S_PHOTO_SUB = "use_s_photo_sub";

    public static final String BEMOJI_TAP_DIY_PHOTO_FREE = "tap_diyphoto_free";
    public static final String BEMOJI_TAP_DIY_PHOTO_ADS = "tap_diyphoto_ads";
    public static final String BEMOJI_TAP_DIY_PHOTO_SUB = "tap_diyphoto_sub";


    public static final String BEMOJI_USE_DIY_PHOTO_FREE = "use_diyphoto_free";
    public static final String BEMOJI_USE_DIY_PHOTO_ADS = "use_diyphoto_ads";
    public static final String BEMOJI_USE_DIY_PHOTO_SUB = "use_diyphoto_sub";

    /**
     * These tap_photo and use_photo strings differ from the s_photo ones only by the s_ segment,
     * so dropping or adding that one segment in a value moves it into the other family.
     */
    public static final String BEMOJI_TAP_NEW_PHOTO_INVITE = "tap_photo_invite";
    public static final String BEMOJI_TAP_NEW_PHOTO_FREE = "tap_photo_free";
    public static final String BEMOJI_TAP_NEW_PHOTO_ADS = "tap_photo_ads";
    public static final String BEMOJI_TAP_NEW_PHOTO_SUB = "tap_photo_sub";

    public static final String BEMOJI_USE_NEW_PHOTO_INVITE = "use_photo_invite";
    public static final String BEMOJI_USE_NEW_PHOTO_FREE = "use_photo_free";
    public static final String BEMOJI_USE_NEW_PHOTO_ADS = "use_photo_ads";
    public static final String BEMOJI_USE_NEW_PHOTO_SUB = "use_photo_sub";

//  自拍 新UI 美图编辑页统计

    public static final String BEMOJI_USE_NEW_PHOTO_BG_FREE = "photo_background_free";
    /**
     * These edit-page strings have no tap_ or use_ prefix. Each is photo_, then a part name
     * (background, filter or frame), then one of the four endings. The USE in the constant names
     * does not appear in the text.
     */
    public static final String BEMOJI_USE_NEW_PHOTO_BG_ADS = "photo_background_ads";
    public static final String BEMOJI_USE_NEW_PHOTO_BG_SUB = "photo_background_sub";
    public static final String BEMOJI_USE_NEW_PHOTO_BG_INVITE = "photo_background_invite";


    public static final String BEMOJI_USE_NEW_PHOTO_FILTER_FREE = "photo_filter_free";
    public static final String BEMOJI_USE_NEW_PHOTO_FILTER_ADS = "photo_filter_ads";
    public static final String BEMOJI_USE_NEW_PHOTO_FILTER_SUB = "photo_filter_sub";
    public static final String BEMOJI_USE_NEW_PHOTO_FILTER_INVITE = "photo_filter_invite";

    public static final String BEMOJI_USE_NEW_PHOTO_FRAME_FREE = "photo_frame_free";
    public static final String BEMOJI_USE_NEW_PHOTO_FRAME_ADS = "photo_frame_ads";
    public static final String BEMOJI_USE_NEW_PHOTO_FRAME_SUB = "photo_frame_sub";
    public static final String BEMOJI_USE_NEW_PHOTO_FRAME_INVITE = "photo_frame_invite";

    /**
     * From here on the strings follow no shared template, so each has to be matched character for
     * character rather than derived from a pattern.
     */
    public static final String BEMOJI_AVATER_CREAT = "avatar_create";
    public static final String BEMOJI_GENDER_SELECT = "gender_selected";
    public static final String BEMOJI_ENTER_HOME="enter_home";
    /**
     * Holds the same text as BEMOJI_NEW_PHOTO, so either constant yields the identical recorded
     * string.
     */
    public static final String BEMOJI_HOME_SHARE="home_share";
    public static final String BEMOJI_RATE_REVIEW = "from";
    public static final String BEMOJI_RATE_CLOSE = "result";

    public static final String BEMOJI_SPLASH = "policy";
    public static final String BEMOJI_TELL_FRIEND ="tell_a_friend";
    /**
     * DARK and LIGHT form a two-value pair. Nothing here stops a caller from passing some other
     * string where one of them is expected.
     */
    public static final String BEMOJI_HOME_DARK ="dark";
    public static final String BEMOJI_HOME_LIGHT ="light";
    public static final String BEMOJI_ENTER_STICKER ="enter_sticker";
    public static final String BEMOJI_ENTER_PB ="enter_pb";
    public static final String BEMOJI_ENTER_RES_NAME ="res_name";
    public static final String BEMOJI_ENTER_CAMERA ="enter_camera";
    public static final String BEMOJI_ENTER_VRFILM ="enter_vr_film";

    /**
     * Strings built from underscored segments, like this one, are treated as opaque here. Nothing
     * in the class parses or assembles them, so a new variant is written as a whole literal and is
     * not derived from another.
     */
    public static final String BEMOJI_SUB_ABTEST_D_0_CONTINUE ="y_0d_9999_s0_d_continue" ;
    public static final String BEMOJI_SUB_ABTEST_D_0_SUCESS ="y_0d_9999_s0_d_sucess" ;
    public static final String BEMOJI_FUNNEL_HOME ="funnel_home" ;
    public static final String BEMOJI_FUNNEL_SPLASH="funnel_splash";
    public static final String BEMOJI_HOME_DARKMODE ="home_darkmode";
    public static final String BEMOJI_SETTING_DARKMODE="setting_darkmode";
    /**
     * share_action is followed by its action_ strings for save, save_gif, save_video, sms, more,
     * the ins variants and live wallpaper. Each of them starts with action_, not share_.
     */
    public static final String BEMOJI_SHARE_ACTION ="share_action";
    public static final String BEMOJI_SHARE_ACTION_SAVE ="action_save";
    public static final String BEMOJI_SHARE_ACTION_SAVE_GIF ="action_save_gif";
    public static final String BEMOJI_SHARE_ACTION_SAVE_VIDEO ="action_save_video";
    public static final String BEMOJI_SHARE_ACTION_SMS ="action_sms";
    public static final String BEMOJI_SHARE_ACTION_MORE ="action_more";
    public static final String BEMOJI_SHARE_INS_STORY ="action_ins_story";
    public static final String BEMOJI_SHARE_INS ="action_ins";
    public static final String BEMOJI_SHARE_INS_POST="action_ins_post";
    public static final String BEMOJI_SHARE_ACTION_LIVE_WALLPAPAR ="action_livewallpapar";
    public static final String BEMOJI_RES_ID ="id";
    public static final String BEMOJI_KEYBOASRD = "keyboard_active";
    /**
     * Many subscription strings form triples that share everything before the last segment. For
     * example, y_3d_5999_s1_a_show, y_3d_5999_s1_a_success and y_3d_5999_s1_a_continue differ only
     * in their final word.
     */
    public static final String BEMOJI_ENTER_SPLASH_SUB_SHOW = "y_3d_5999_s1_a_show";
    public static final String BEMOJI_ENTER_SUB_SPLASH_SUCESS = "y_3d_5999_s1_a_success";
    public static final String BEMOJI_ENTER_SUB_SPLASH_CONTINUE = "y_3d_5999_s1_a_continue";
    public static final String BEMOJI_ENTER_SUB_SHOW = "y_3d_5999_s0_a_show";
    public static final String BEMOJI_ENTER_SUB_YEAR_SUCESS = "y_3d_5999_s0_a_success";
    public static final String BEMOJI_ENTER_SUB_YESR_CONTINUE = "y_3d_5999_s0_a_continue";
    public static final String BEMOJI_ENTER_SUB_UNITY_SHOW = "y_3d_5999_s0_a_show";
    public static final String BEMOJI_ENTER_SUB_YEAR_UNITY_SUCESS = "y_3d_5999_s2_a_success";
    public static final String BEMOJI_ENTER_SUB_YESR_UNITY_CONTINUE = "y_3d_5999_s2_a_continue";
    public static final String BEMOJI_ENTER_SUB_MONTH_SUCESS = "w_0d_999_s0_a_success";
    public static final String BEMOJI_ENTER_SUB_MONTH_CONTINUE = "w_0d_999_s0_a_continue";

    public static final String BEMOJI_ENTER_SUB_MONTH_UNITY_SUCESS = "w_0d_999_s2_a_success";
    public static final String BEMOJI_ENTER_SUB_MONTH_UNITY_CONTINUE = "w_0d_999_s2_a_continue";
    /**
     * Each funnel string is funnel_ followed by a feature word. BEMOJI_FUNNEL_AVATER_FAIL holds
     * funnel_more_avatar, so the text and the constant name do not share the word fail.
     */
    public static final String BEMOJI_FUNNEL_PHOTO = "funnel_photo";
    public static final String BEMOJI_FUNNEL_VIDEO = "funnel_video";
    public static final String BEMOJI_FUNNEL_AR = "funnel_ar";
    public static final String BEMOJI_FUNNEL_STICKER = "funnel_sticker";
    public static final String BEMOJI_FUNNEL_CHARACTER = "funnel_character";
    public static final String BEMOJI_FUNNEL_AVATER_FAIL = "funnel_more_avatar";
    public static final String BEMOJI_FUNNEL_SUIT = "funnel_suit";
    public static final String BEMOJI_FUNNEL_CREATE_AVATER = "funnel_create_avatar";
    public static final String BEMOJI_FUNNEL_PTA = "funnel_pta";
    /**
     * The P2A group mixes three text prefixes: auth_, p2a_ and camera_. Grouping these by text
     * prefix would split strings that the constant names put together.
     */
    public static final String BEMOJI_P2A_PREMISSION_SHOW = "auth_page_show";
    public static final String BEMOJI_P2A_AUTH_SHOW = "auth_page_show";
    public static final String BEMOJI_P2A_CAMEERA_SHOW = "auth_camera_tap";
    public static final String BEMOJI_P2A_CAMEERA_OPEN = "auth_camera_got";
    public static final String BEMOJI_P2A_PGOYO_GET = "p2a_photo_get";
    public static final String BEMOJI_P2A_ALBUM_SELECT = "p2a_album_select";
    public static final String BEMOJI_P2A_GENDEER_SELECT = "p2a_gender_select";
    public static final String BEMOJI_P2A_FACE_SCAN = "p2a_face_scan";
    public static final String BEMOJI_P2A_GET_AVATER = "p2a_get_avatar";
    public static final String BEMOJI_P2A_SELF_EDIT = "p2a_self_edit";
    public static final String BEMOJI_P2A_SUB_CLOSE = "p2a_sub_close";
    public static final String BEMOJI_P2A_SPLASH_CLOSE = "splash_sub_close";
    /**
     * The settings strings end in _open, _show or _cancel. The auth_files settings set has one
     * string of each, written as three separate constants.
     */
    public static final String BEMOJI_P2A_CAMERA_SETTINGS_openL =  "camera_page_settings_open";
    public static final String BEMOJI_P2A_CAMERA_SETTINGS_SHOW = "camera_page_settings_show";
    public static final String BEMOJI_P2A_CAMERA_Setting_cancel = "camera_files_setting_cancel";
    public static final String BEMOJI_P2A_AUTH_FILES_Setting_cancel = "auth_files_setting_cancel";
    public static final String BEMOJI_P2A_AUTH_FILES_Setting_open = "auth_files_setting_open";
    public static final String BEMOJI_P2A_AUTH_FILES_Setting_show = "auth_files_setting_show";
    public static final String BEMOJI_auth_files_tap = "auth_files_tap";
    public static final String BEMOJI_P2A_AUTH_FILES = "auth_files_got";
    public static final String BEMOJI_P2A_DIALOG_TAP = "p2a_dialog_tap";
    public static final String BEMOJI_P2A_CAMERA_SHOOT = "p2a_camera_shoot";

    public static final String BEMOJI_ABT_STYLE = "btn_style";

    public static final String BEMOJI_TAB_SUBCRIPTION_ABT = "subscription_abt_tap";
    public static final String BEMOJI_TAB_SUBCRIPTION_ABT_SUCESS = "subscription_abt_success";
    public static final String BEMOJI_TAB_HOME_CAMERA = "tab_home_camera";
    public static final String BEMOJI_USE_HOME_CAMERA = "use_home_camera";
    public static final String BEMOJI_SPLASH_SUB = "splash_sub";
    public static final String BEMOJI_SPLASH_FUNNEL = "funnel";
    public static final String BEMOJI_SPLASH_ABTEST = "splash_abt";
    /**
     * FROM and BEMOJI_RATE_REVIEW both hold "from" and compile to the same interned object, so
     * using either one gives identical text.
     */
    public static final String FROM = "from";
    /**
     * Each ABTEST string carries its group letter, a to e, as the next-to-last segment. The letter
     * matches the one in the constant name: BEMOJI_SUB_ABTEST_C_WEEKLY_SHOW ends in _c_show, and
     * the sub_dialog_ strings place the letter the same way.
     */
    public static final String BEMOJI_SUB_ABTEST_C_WEEKLY_SHOW ="m_3d_1999_s0_c_show" ;
    public static final String BEMOJI_SUB_ABTEST_C_WEEKLY_SUCESS ="m_3d_1999_s0_c_sucess" ;
    public static final String BEMOJI_SUB_ABTEST_C_WEEKLY_CONTINUE ="m_3d_1999_s0_c_continue" ;
    public static final String BEMOJI_SUB_ABTEST_C_DIALOG_SHOW ="sub_dialog_c_show" ;
    public static final String BEMOJI_SUB_ABTEST_C_DIALOG_SUCESS ="sub_dialog_c_sucess" ;
    public static final String BEMOJI_SUB_ABTEST_C_DIALOG_CONTINUE ="sub_dialog_c_continue" ;
    public static final String BEMOJI_SUB_ABTEST_B_WEEKLY_SHOW  = "m_3d_1999_s0_b_show";
    public static final String BEMOJI_SUB_ABTEST_B_WEEKLY_SUCESS = "m_3d_1999_s0_b_sucess";
    public static final String BEMOJI_SUB_ABTEST_B_WEEKLY_CONTINUE = "m_3d_1999_s0_b_continue";
    public static final String BEMOJI_SUB_ABTEST_B_DIALOG_SHOW = "sub_dialog_b_show";
    public static final String BEMOJI_SUB_ABTEST_B_DIALOG_SUCESS = "sub_dialog_b_sucess";
    public static final String BEMOJI_SUB_ABTEST_B_DIALOG_CONTINUE = "sub_dialog_b_continue";

    /**
     * Within group A, the weekly and year strings share the _a_ letter. Only their leading
     * segments tell them apart.
     */
    public static final String BEMOJI_SUB_ABTEST_A_WEEKLY_SHOW = "w_0d_999_s0_a_show";
    public static final String BEMOJI_SUB_ABTEST_A_WEEKLY_SUCESS = "w_0d_999_s0_a_sucess";
    public static final String BEMOJI_SUB_ABTEST_A_WEEKLY_CONTINUE = "w_0d_999_s0_a_continue";
    public static final String BEMOJI_SUB_ABTEST_A_YEAR_SUCESS = "y_0d_5999_s0_a_sucess";
    public static final String BEMOJI_SUB_ABTEST_E_DIALOG_SUCESS = "sub_dialog_e_sucess";
    public static final String BEMOJI_SUB_ABTEST_E_DIALOG_CONTINUE = "sub_dialog_e_continue";

    public static final String BEMOJI_SUB_ABTEST_E_WEEKLY_SHOW = "y_3d_5999_s0_e_show";
    public static final String BEMOJI_SUB_ABTEST_E_WEEKLY_SUCESS = "w_0d_999_s0_e_sucess";
    public static final String BEMOJI_SUB_ABTEST_E_WEEKLY_CONTINUE = "w_0d_999_s0_e_continue";
    public static final String BEMOJI_SUB_ABTEST_A_YEAR_CONTINUE = "y_0d_5999_s0_a_continue";

    public static final String BEMOJI_SUB_ABTEST_A_DIALOG_SHOW = "sub_dialog_a_show";
    public static final String BEMOJI_SUB_ABTEST_A_DIALOG_SUCESS = "sub_dialog_a_sucess";
    public static final String BEMOJI_SUB_ABTEST_A_DIALOG_CONTINUE = "sub_dialog_a_continue";

    public static final String BEMOJI_SUB_ABTEST_E_YEAR_SUCESS = "y_3d_5999_s0_e_sucess";
    public static final String BEMOJI_SUB_ABTEST_E_DIALOG_SHOW = "sub_dialog_e_show";
    public static final String BEMOJI_SUB_ABTEST_E_YEAR_CONTINUE = "y_3d_5999_s0_e_continue";

    public static final String BEMOJI_SUB_ABTEST_D_WEEKLY_SHOW = " y_3d_9999_s0_d_show";
    public static final String BEMOJI_SUB_ABTEST_D_YEAR_CONTINUE = "y_3d_9999_s0_d_continue";
    public static final String BEMOJI_SUB_ABTEST_D_YEAR_SUCESS = "y_3d_9999_s0_d_sucess";
    public static final String BEMOJI_SUB_ABTEST_D_DIALOG_SHOW = "sub_dialog_d_show";
    public static final String BEMOJI_SUB_ABTEST_D_DIALOG_SUCESS = "sub_dialog_d_sucess";
    public static final String BEMOJI_SUB_ABTEST_D_DIALOG_CONTINUE = "sub_dialog_d_continue";

    /**
     * The short strings after subscribe_from (character, suit, ar, sticker, subcription,
     * subscription_abt and p2a) are plain words. None of these seven equals any other value in the
     * class.
     */
    public static final String BEMOJI_SUBSCRIBE ="subscribe_from" ;
    public static final String BEMOJI_SPlASH_CHARACTER = "character";
    public static final String BEMOJI_SPlASH_SUIT ="suit" ;
    public static final String BEMOJI_SPlASH_AR ="ar" ;
    public static final String BEMOJI_SPlASH_STICKER ="sticker" ;
    public static final String BEMOJI_SPlASH_SUBCRIPTION = "subcription";
    public static final String BEMOJI_SPlASH_SUBCRIPTION_ABT = "subscription_abt";
    public static final String BEMOJI_SPlASH_P2A="p2a" ;
    /**
     * Ends the list. A new field needs only a fresh literal, because nothing in the class
     * enumerates, orders or indexes its members.
     */
    public static final String BEMOJI_SPlASH_ACTION ="splash_action" ;

}
