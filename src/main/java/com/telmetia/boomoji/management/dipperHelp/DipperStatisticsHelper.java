/*
 * Turns app actions into analytics events. Most methods fill a new String map and pass it to
 * FlurryAgent.logEvent. Four methods instead fill an Object map and send it through
 * AppsFlyerLib.trackEvent, using the application context from BooMojiApplication. In most payloads
 * the key "e" repeats the event name, joined by up to two more keys such as "from", "name", "type"
 * or a key chosen by the caller. Each method writes its map to LogUtil.d before sending and keeps
 * no state between calls. Two start/end pairs depend on call order: a timed Flurry event begun
 * with logEvent(..., true) is closed by endTimedEvent under the same name.
 */
package com.telmetia.boomoji.management.dipperHelp;

import com.appsflyer.AppsFlyerLib;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.bean.AppsFlyerSubInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class DipperStatisticsHelper {


    /**
     * Event name is fixed, and the payload holds only "e", so Flurry receives {e=tell_a_friend}
     * under the name tell_a_friend.
     */
    public static void eventBemojiShare() {
        Map<String, String> bemojiShare = new HashMap<String, String>();
        bemojiShare.put("e", "tell_a_friend");
        LogUtil.d("DipperStatisticsHelper==", "eventBemojiShare=" + bemojiShare.toString());
        FlurryAgent.logEvent("tell_a_friend", bemojiShare);
    }

    /**
     * bemoji keyboard active
     */
    public static void eventBemojiKeyboard() {
        // Same shape as the share event: a fixed name, echoed under "e", with no caller data.
        Map<String, String> keyboardEvent = new HashMap<String, String>();
        keyboardEvent.put("e", "keyboard_active");
        LogUtil.d("DipperStatisticsHelper==", "eventBemojiKeyboard=" + keyboardEvent.toString());
        FlurryAgent.logEvent("keyboard_active", keyboardEvent);
    }

    /**
     * bemojiGenderEvent
     */
    public static void eventBemojiGender(String type) {
        // The caller's type goes under "from"; a null type is stored as a null value because
        // HashMap accepts null values.
        Map<String, String> genderEvent = new HashMap<String, String>();
        genderEvent.put("e", "gender_selected");
        genderEvent.put("from", type);
        LogUtil.d("DipperStatisticsHelper==", "eventBemojiGender=" + genderEvent.toString());
        FlurryAgent.logEvent("gender_selected", genderEvent);
    }

    /**
     * Weekly AppsFlyer subscribe success
     */
    public static void WeeklyAppsFlyerSucess(AppsFlyerSubInfo info, String even) {

        // The event name sent to AppsFlyer is the caller's even argument, while the payload is one
        // fixed entry whose key and value are both "af_subscribe"; unlike the other methods there
        // is no "e" key here.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_subscribe", "af_subscribe");
        LogUtil.d("DipperStatisticsHelper==", "WeeklyAppsFlyerSucess=" + eventValue.toString());
        // AppsFlyer needs a Context, so this reads the application-wide one from
        // BooMojiApplication rather than taking one from the caller.
        AppsFlyerLib.getInstance().trackEvent(BooMojiApplication.getAppContext(), even, eventValue);
    }

    /**
     * apps flyer
     */
    public static void eventEnterAppsSubscribe(String viewName, String even) {
        // Typed as HashMap<String, Object> because trackEvent takes Object values. The same even
        // string is both the AppsFlyer event name and the "e" entry, and viewName goes under
        // "from".
        HashMap<String, Object> value = new HashMap<String, Object>();
        value.put("e", even);
        value.put("from", viewName);
        LogUtil.d("DipperStatisticsHelper==", "eventEnterAppsSubscribe=" + value.toString());
        AppsFlyerLib.getInstance().trackEvent(BooMojiApplication.getAppContext(), even, value);
    }

    /**
     * apps continus flyer
     */
    public static void eventMonthContinnueAppsSubscribe(String from) {
        // The fixed name w_0d_999_s0_a_continue is written twice, once as "e" and once as the
        // trackEvent name, so changing one without the other makes the payload disagree with the
        // event name.
        HashMap<String, Object> value = new HashMap<String, Object>();
        value.put("e", "w_0d_999_s0_a_continue");
        value.put("from", from);
        LogUtil.d("DipperStatisticsHelper==", "eventMonthContinnueAppsSubscribe=" + value.toString());
        AppsFlyerLib.getInstance().trackEvent(BooMojiApplication.getAppContext(), "w_0d_999_s0_a_continue", value);
    }

    /**
     * year continus flyer
     */
    public static void eventYeearContinnueAppsSubscribe(String from, String even) {
        // Same structure as eventEnterAppsSubscribe but with the arguments in the opposite order:
        // from comes first and even second, so a caller that swaps them sends the view name as the
        // event name.
        HashMap<String, Object> value = new HashMap<String, Object>();
        value.put("e", even);
        value.put("from", from);
        LogUtil.d("DipperStatisticsHelper==", "eventYeearContinnueAppsSubscribe=" + value.toString());
        AppsFlyerLib.getInstance().trackEvent(BooMojiApplication.getAppContext(), even, value);
    }

    public static void activityBemojiDark(String event) {
        // The caller's event string is both the Flurry event name and the "e" value; no other
        // parameters are sent.
        Map<String, String> activityBemoji = new HashMap<String, String>();
        activityBemoji.put("e", event);
        LogUtil.d("DipperStatisticsHelper==", "activityBemojiDark=" + activityBemoji.toString());
        FlurryAgent.logEvent(event, activityBemoji);
    }

    /**
     * enterPage
     */
    public static void enterPage(String event) {
        // Same behaviour as activityBemojiDark: one event named by the caller, carrying only the
        // "e" entry, and differing only in the debug log label.
        Map<String, String> activityBemoji = new HashMap<String, String>();
        activityBemoji.put("e", event);
        LogUtil.d("DipperStatisticsHelper==", "enterPage=" + activityBemoji.toString());
        FlurryAgent.logEvent(event, activityBemoji);
    }

    /**
     * enterMonth Event
     */
    public static void enterMonth_SubEvent(String type, String even) {
        // Parameter order is (type, even): type becomes "from" and even becomes the event name, so
        // ("home", "m_show") sends event m_show with {e=m_show, from=home}.
        Map<String, String> MonthSubEven = new HashMap<String, String>();
        MonthSubEven.put("e", even);
        MonthSubEven.put("from", type);
        LogUtil.d("DipperStatisticsHelper==", "enterMonth_SubEvent=" + MonthSubEven.toString());
        FlurryAgent.logEvent(even, MonthSubEven);
    }

    /**
     * enterMonth&ResEvent
     */
    public static void enterMonth_SubResEvent(String type, String res_name, String even) {
        // Adds "res_name" to the month-subscription payload, so the event carries three entries:
        // e, from and res_name.
        Map<String, String> MonthSubResEven = new HashMap<String, String>();
        MonthSubResEven.put("e", even);
        MonthSubResEven.put("from", type);
        MonthSubResEven.put("res_name", res_name);
        LogUtil.d("DipperStatisticsHelper==", "enterMonth_SubResEvent=" + MonthSubResEven.toString());
        FlurryAgent.logEvent(even, MonthSubResEven);
    }

    /**
     * enterMonthContinueEvent
     */
    public static void enterMonthContinueEvent(String type, String even) {
        // Builds the same two-entry payload as enterMonth_SubEvent; the event name comes entirely
        // from even, so only that string tells the two calls apart in Flurry.
        Map<String, String> SubResEvent = new HashMap<String, String>();
        SubResEvent.put("e", even);
        SubResEvent.put("from", type);
        LogUtil.d("DipperStatisticsHelper==", "enterMonthContinueEvent=" + SubResEvent.toString());
        FlurryAgent.logEvent(even, SubResEvent);
    }

    /**
     * enterMonthContinueResEvent
     */
    public static void enterMonthContinueResEvent(String type, String res_name, String even) {
        // Three-entry payload like enterMonth_SubResEvent; the "from" and "res_name" values pass
        // through unchanged from the caller.
        Map<String, String> SubResEvent = new HashMap<String, String>();
        SubResEvent.put("e", even);
        SubResEvent.put("from", type);
        SubResEvent.put("res_name", res_name);
        LogUtil.d("DipperStatisticsHelper==", "enterMonthContinueResEvent=" + SubResEvent.toString());
        FlurryAgent.logEvent(even, SubResEvent);
    }

    /**
     * enterMonthSucessEvent
     */
    public static void enterMonthSucessEvent(String type, String even) {
        // Same e/from payload as the other month methods; the caller's even decides which Flurry
        // event is counted.
        Map<String, String> PemiumSucessEven = new HashMap<String, String>();
        PemiumSucessEven.put("e", even);
        PemiumSucessEven.put("from", type);
        LogUtil.d("DipperStatisticsHelper==", "enterMonthSucessEvent=" + PemiumSucessEven.toString());
        FlurryAgent.logEvent(even, PemiumSucessEven);
    }

    /**
     * splash_abt
     */
    public static void enterSplashSubSucess(String policy) {
        // Sends the same event name and payload shape as splashAbtPolicy, so Flurry cannot tell
        // which of the two methods produced an event.
        Map<String, String> enterSplashAction = new HashMap<String, String>();
        enterSplashAction.put("e", "splash_abt");
        enterSplashAction.put("policy", policy);
        LogUtil.d("DipperStatisticsHelper==", "enterSplashSubSucess=" + enterSplashAction.toString());
        FlurryAgent.logEvent("splash_abt", enterSplashAction);
    }

    /**
     * subscription_abt_tap
     */
    public static void enterSubAbTestTab(String name) {
        // The string "subscription_abt_tap" is both the event name and the parameter key that
        // holds name, so name "B" gives {e=subscription_abt_tap, subscription_abt_tap=B}.
        Map<String, String> enterSplashAction = new HashMap<String, String>();
        enterSplashAction.put("e", "subscription_abt_tap");
        enterSplashAction.put("subscription_abt_tap", name);
        LogUtil.d("DipperStatisticsHelper==", "enterSubAbTestTab=" + enterSplashAction.toString());
        FlurryAgent.logEvent("subscription_abt_tap", enterSplashAction);
    }

    /**
     * subscription_abt_success
     */
    public static void enterSubAbTestSucess(String name) {
        // Mirrors enterSubAbTestTab, with subscription_abt_success as both the event name and the
        // key for name.
        Map<String, String> enterSplashAction = new HashMap<String, String>();
        enterSplashAction.put("e", "subscription_abt_success");
        enterSplashAction.put("subscription_abt_success", name);
        LogUtil.d("DipperStatisticsHelper==", "enterSubAbTestSucess=" + enterSplashAction.toString());
        FlurryAgent.logEvent("subscription_abt_success", enterSplashAction);
    }

    /**
     * enterMonthSucess&ResEvent
     */
    public static void enterMonthSucessResEvent(String type, String res_name, String even) {
        // Same three-entry layout as enterMonthContinueResEvent; e, from and res_name are the only
        // keys sent.
        Map<String, String> PemiumSucessEven = new HashMap<String, String>();
        PemiumSucessEven.put("e", even);
        PemiumSucessEven.put("from", type);
        PemiumSucessEven.put("res_name", res_name);
        LogUtil.d("DipperStatisticsHelper==", "enterMonthCSucessResEvent=" + PemiumSucessEven.toString());
        FlurryAgent.logEvent(even, PemiumSucessEven);
    }

    /**
     * splash_sub
     */
    public static void enterSplashAction(String funnel) {
        // Fixed splash_sub event; the caller's funnel string is the only value that varies.
        Map<String, String> enterSplashAction = new HashMap<String, String>();
        enterSplashAction.put("e", "splash_sub");
        enterSplashAction.put("funnel", funnel);
        LogUtil.d("DipperStatisticsHelper==", "enterSplashAction=" + enterSplashAction.toString());
        FlurryAgent.logEvent("splash_sub", enterSplashAction);
    }

    /**
     * enterClickSticker
     */
    public static void enterClickSticker(String from, String even, String type) {
        // The from argument is stored under "name", not "from", so ("smile", "sticker_click",
        // "gif") gives {e=sticker_click, name=smile, type=gif}.
        Map<String, String> clickStickerEvent = new HashMap<String, String>();
        clickStickerEvent.put("e", even);
        clickStickerEvent.put("name", from);
        clickStickerEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "enterClickSticker=" + clickStickerEvent.toString());
        FlurryAgent.logEvent(even, clickStickerEvent);
    }

    /**
     * enterClickSearch Sticker
     */
    public static void enterClickSearchSticker(String from, String even, String type) {
        // The event name comes from even, and from is stored under "name", as in
        // enterClickSticker.
        Map<String, String> clickSearchStickerEvent = new HashMap<String, String>();
        clickSearchStickerEvent.put("e", even);
        clickSearchStickerEvent.put("name", from);
        clickSearchStickerEvent.put("type", type);
        // HashMap.put replaces the value of an existing key, so this overrides the earlier "type"
        // entry and the sent payload always has type=search.
        clickSearchStickerEvent.put("type", "search");
        LogUtil.d("DipperStatisticsHelper==", "enterClickSearchSticker=" + clickSearchStickerEvent.toString());
        FlurryAgent.logEvent(even, clickSearchStickerEvent);
    }

    /**
     * enterShareSticker
     */
    public static void enterShareSticker(String from, String even, String type, String action) {
        // The caller's action string becomes a parameter key holding from. Keys are written in the
        // order e, action, type, so an action of "type" is overwritten by type, and an action of
        // "e" replaces the event name entry with from.
        Map<String, String> shareStickerEvent = new HashMap<String, String>();
        shareStickerEvent.put("e", even);
        shareStickerEvent.put(action, from);
        shareStickerEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "enterShareSticker=" + shareStickerEvent.toString());
        FlurryAgent.logEvent(even, shareStickerEvent);
    }

    /**
     * enterShareSearchSticker
     */
    public static void enterShareSearchSticker(String from, String even, String type, String action) {
        // As in enterShareSticker, action is a key chosen by the caller and holds from.
        Map<String, String> shareSearchStickerEvent = new HashMap<String, String>();
        shareSearchStickerEvent.put("e", even);
        shareSearchStickerEvent.put(action, from);
        shareSearchStickerEvent.put("type", type);
        // This second "type" put replaces the first, so the payload's type is always search, and
        // an action of "type" is overwritten too.
        shareSearchStickerEvent.put("type", "search");
        LogUtil.d("DipperStatisticsHelper==", "enterShareSearchSticker=" + shareSearchStickerEvent.toString());
        FlurryAgent.logEvent(even, shareSearchStickerEvent);
    }


    /**
     * enterClick video
     */
    public static void enterClickVideo(String from, String even, String type) {
        // Same three-entry layout as enterClickSticker: e, name holding from, and type.
        Map<String, String> clickVideoEvent = new HashMap<String, String>();
        clickVideoEvent.put("e", even);
        clickVideoEvent.put("name", from);
        clickVideoEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "enterClickVideo=" + clickVideoEvent.toString());
        FlurryAgent.logEvent(even, clickVideoEvent);
    }

    /**
     * enterShare Video
     */
    public static void enterShareVideo(String from, String even, String type, String action) {
        // Same keys as enterShareSticker; action names the key under which from is stored.
        Map<String, String> shareVideoEvent = new HashMap<String, String>();
        shareVideoEvent.put("e", even);
        shareVideoEvent.put(action, from);
        shareVideoEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "enterShareVideo=" + shareVideoEvent.toString());
        FlurryAgent.logEvent(even, shareVideoEvent);
    }

    /**
     * enterclick arlens
     */
    public static void enterClickArlens(String from, String even, String type) {
        Map<String, String> clickArlensEvent = new HashMap<String, String>();
        clickArlensEvent.put("e", even);
        clickArlensEvent.put("name", from);
        clickArlensEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "enterClickArlens=" + clickArlensEvent.toString());
        FlurryAgent.logEvent(even, clickArlensEvent);
    }

    /**
     * enterShare arlens
     */
    public static void enterShareArlens(String from, String even, String type, String action) {
        // action names the key that holds from, written after "e", so an action of "e" replaces
        // the event name entry.
        Map<String, String> shareArlensEvent = new HashMap<String, String>();
        shareArlensEvent.put("e", even);
        shareArlensEvent.put(action, from);
        // The type entry is fixed to video for this event, so every call sends type=video.
        shareArlensEvent.put("type", "video");
        LogUtil.d("DipperStatisticsHelper==", "enterShareArlens=" + shareArlensEvent.toString());
        FlurryAgent.logEvent(even, shareArlensEvent);
    }

    /**
     * enterClick PhotoBooth
     */
    public static void enterClickPhotoBooth(String from, String even) {
        // The from argument is stored under "id" here, unlike the click methods that use "name".
        Map<String, String> clickPhotoBoothEvent = new HashMap<String, String>();
        clickPhotoBoothEvent.put("e", even);
        clickPhotoBoothEvent.put("id", from);
        LogUtil.d("DipperStatisticsHelper==", "enterClickPhotoBooth=" + clickPhotoBoothEvent.toString());
        FlurryAgent.logEvent(even, clickPhotoBoothEvent);
    }

    /**
     * enterShare PhotoBooth
     */
    public static void enterSharePhotobooth(String from, String even, String action) {
        // Two entries only: e, and the caller's action key holding from; an action of "e" would
        // replace the event name entry.
        Map<String, String> sharePhotoboothEvent = new HashMap<String, String>();
        sharePhotoboothEvent.put("e", even);
        sharePhotoboothEvent.put(action, from);
        LogUtil.d("DipperStatisticsHelper==", "enterSharePhotobooth=" + sharePhotoboothEvent.toString());
        FlurryAgent.logEvent(even, sharePhotoboothEvent);
    }

    /**
     * enterClick DIY Photo
     */
    public static void enterClickDiyPhoto(String from, String even, String type) {
        // e, name and type, with from stored under "name".
        Map<String, String> clickDiy_photoEvent = new HashMap<String, String>();
        clickDiy_photoEvent.put("e", even);
        clickDiy_photoEvent.put("name", from);
        clickDiy_photoEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "enterClickDiyPhoto=" + clickDiy_photoEvent.toString());
        FlurryAgent.logEvent(even, clickDiy_photoEvent);
    }

    /**
     * enterShare DIY Photo
     */
    public static void enterShareDiyPhoto(String from, String even, String type) {
        // Unlike most share methods, this one stores from under the fixed key "name" rather than
        // under a key chosen by the caller.
        Map<String, String> shareDiyPhotoEvent = new HashMap<String, String>();
        shareDiyPhotoEvent.put("e", even);
        shareDiyPhotoEvent.put("name", from);
        shareDiyPhotoEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "enterShareDiyPhoto=" + shareDiyPhotoEvent.toString());
        FlurryAgent.logEvent(even, shareDiyPhotoEvent);
    }

    /**
     * enterClickSuit
     */
    public static void enterClickSuit(String from, String even, String type) {
        // Same e/name/type payload as the other click methods.
        Map<String, String> clickSuitEvent = new HashMap<String, String>();
        clickSuitEvent.put("e", even);
        clickSuitEvent.put("name", from);
        clickSuitEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "enterClickSuit=" + clickSuitEvent.toString());
        FlurryAgent.logEvent(even, clickSuitEvent);
    }

    /**
     * enterClickCharacter
     */
    public static void enterClickCharacter(String from, String even, String action) {
        // The parameter key is the caller's action, so the payload shape depends on what is
        // passed; ("hero", "char_click", "pick") gives {e=char_click, pick=hero}.
        Map<String, String> clickCharacter = new HashMap<String, String>();
        clickCharacter.put("e", even);
        clickCharacter.put(action, from);
        LogUtil.d("DipperStatisticsHelper==", "enterClickCharacter=" + clickCharacter.toString());
        FlurryAgent.logEvent(even, clickCharacter);
    }

    /**
     * enterShareCharacter
     */
    public static void enterShareCharacter(String from, String even, String action) {
        // Same two-entry shape as enterClickCharacter, keyed by action.
        Map<String, String> shareCharacterEvent = new HashMap<String, String>();
        shareCharacterEvent.put("e", even);
        shareCharacterEvent.put(action, from);
        LogUtil.d("DipperStatisticsHelper==", "enterShareCharacter=" + shareCharacterEvent.toString());
        FlurryAgent.logEvent(even, shareCharacterEvent);
    }

    /**
     * enterShareSuit
     */
    public static void enterShareSuit(String from, String even, String type) {
        // e, name and type, with from stored under "name".
        Map<String, String> shareSuitEvent = new HashMap<String, String>();
        shareSuitEvent.put("e", even);
        shareSuitEvent.put("name", from);
        shareSuitEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "enterShareSuit=" + shareSuitEvent.toString());
        FlurryAgent.logEvent(even, shareSuitEvent);
    }

    /**
     * Splash subscription page shown, logged as a timed event
     */
    public static void enterSplashSubEvent(String type) {
        // Starts a timed event under the fixed name y_3d_5999_s1_a_show because the third logEvent
        // argument is true; its duration runs until enterSplashEndEvent ends the same name.
        Map<String, String> enterSplashSubEvent = new HashMap<String, String>();
        enterSplashSubEvent.put("e", "y_3d_5999_s1_a_show");
        enterSplashSubEvent.put("from", type);
        LogUtil.d("DipperStatisticsHelper==", "enterSplashSubEvent=" + enterSplashSubEvent.toString());
        // The name here must match the one passed to endTimedEvent in enterSplashEndEvent exactly,
        // or that call will not close this event.
        FlurryAgent.logEvent("y_3d_5999_s1_a_show", enterSplashSubEvent, true);
    }

    /**
     * Call only after enterSplashSubEvent; the map below is built for the debug log alone and is
     * not passed to Flurry, since endTimedEvent takes just the event name.
     */
    public static void enterSplashEndEvent( ) {
        Map<String, String> enterSplashSubEvent = new HashMap<String, String>();
        enterSplashSubEvent.put("e", "y_3d_5999_s1_a_show");
        LogUtil.d("DipperStatisticsHelper==", "enterSplashSubEvent=" + enterSplashSubEvent.toString());
        FlurryAgent.endTimedEvent("y_3d_5999_s1_a_show");
    }

    /**
     * splashAbtPolicy
     */
    public static void splashAbtPolicy(String type) {
        // Same event as enterSplashSubSucess: name splash_abt, with the argument under "policy".
        Map<String, String> splashAbtPolicy = new HashMap<String, String>();
        splashAbtPolicy.put("e", "splash_abt");
        splashAbtPolicy.put("policy", type);
        LogUtil.d("DipperStatisticsHelper==", "splashAbtPolicy=" + splashAbtPolicy.toString());
        FlurryAgent.logEvent("splash_abt", splashAbtPolicy);
    }

    /**
     * splashSubAbt
     */
    public static void splashSubAbt(String type) {
        // The argument goes under "btn_style" in a subscription_abt event, a separate name from
        // the subscription_abt_tap and subscription_abt_success events.
        Map<String, String> splashAbtPolicy = new HashMap<String, String>();
        splashAbtPolicy.put("e", "subscription_abt");
        splashAbtPolicy.put("btn_style", type);
        LogUtil.d("DipperStatisticsHelper==", "splashSubAbt=" + splashAbtPolicy.toString());
        FlurryAgent.logEvent("subscription_abt", splashAbtPolicy);
    }

    /**
     * analytics
     *
     */
    public static void eventShareHomeCamera(String type, String policy) {
        // The first argument goes under "share_action" and the second under "type", so ("save",
        // "front") sends {e=use_home_camera, share_action=save, type=front}.
        Map<String, String> cameraPolicy = new HashMap<String, String>();
        cameraPolicy.put("e", "use_home_camera");
        cameraPolicy.put("share_action", type);
        cameraPolicy.put("type", policy);
        LogUtil.d("DipperStatisticsHelper==", "eventShareHomeCamera=" + cameraPolicy.toString());
        FlurryAgent.logEvent("use_home_camera", cameraPolicy);
    }

    /**
     * ArlensShare
     *
     */
    public static void enterShareArlensPhoto(String from, String even, String type, String action) {
        // Photo counterpart of enterShareArlens: action is the key holding from, and the type
        // entry is fixed to photo.
        Map<String, String> shareArlensPhotoEvent = new HashMap<String, String>();
        shareArlensPhotoEvent.put("e", even);
        shareArlensPhotoEvent.put(action, from);
        shareArlensPhotoEvent.put("type", "photo");
        LogUtil.d("DipperStatisticsHelper==", "enterShareArlensPhoto=" + shareArlensPhotoEvent.toString());
        FlurryAgent.logEvent(even, shareArlensPhotoEvent);
    }

    /**
     * eventBemojiRateReview
     *
     */
    public static void eventBemojiRateReview(String from, String type) {
        // Both values come from the caller: from goes under "from" and type is stored under
        // "result".
        Map<String, String> rate = new HashMap<String, String>();
        rate.put("e", "rate_review");
        rate.put("from", from);
        rate.put("result", type);
        LogUtil.d("DipperStatisticsHelper==", "eventBemojiRateReview=" + rate.toString());
        FlurryAgent.logEvent("rate_review", rate);
    }

    /**
     * eventShareHome
     *
     */
    public static void enterShareHomeUnity(String type, String action_type) {
        // The type argument is the event name and the "e" value, while action_type goes under
        // "share_action".
        Map<String, String> shareEvent = new HashMap<String, String>();
        shareEvent.put("e", type);
        shareEvent.put("share_action", action_type);
        LogUtil.d("DipperStatisticsHelper==", "enterShareHomeUnity=" + shareEvent.toString());
        FlurryAgent.logEvent(type, shareEvent);
    }

    /**
     * enterSearchNoResult
     *
     */
    public static void enterSearchNoResult(String type) {
        // The search text passed in is sent under "content" in the fixed sticker_tag_no_result
        // event.
        Map<String, String> tag = new HashMap<String, String>();
        tag.put("e", "sticker_tag_no_result");
        tag.put("content", type);
        LogUtil.d("DipperStatisticsHelper==", "enterSearchNoResult=" + tag.toString());
        FlurryAgent.logEvent("sticker_tag_no_result", tag);
    }

    /**
     * enterSearchTag
     *
     */
    public static void enterSearchTagResult(String type) {
        // Sends the chosen tag under "tag" in the fixed sticker_tag_use event.
        Map<String, String> tag = new HashMap<String, String>();
        tag.put("e", "sticker_tag_use");
        tag.put("tag", type);
        LogUtil.d("DipperStatisticsHelper==", "enterSearchTagResult=" + tag.toString());
        FlurryAgent.logEvent("sticker_tag_use", tag);
    }

    /**
     * enterBemojiNewPhotoClcik
     *
     */
    public static void bemojiNewPhotoClck(String from, String even, String type) {
        // e, name holding from, and type, matching the other click methods.
        Map<String, String> ps = new HashMap<String, String>();
        ps.put("e", even);
        ps.put("name", from);
        ps.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "bemojiNewPhotoClck=" + ps.toString());
        FlurryAgent.logEvent(even, ps);
    }

    /**
     * enterBemojiNewPhotoShare
     *
     */
    public static void bemojiNewPhotoShare(String from, String even, String type, String action) {
        // action is a key chosen by the caller and holds from, followed by type; an action of
        // "type" is overwritten by type.
        Map<String, String> sharePhotoEvent = new HashMap<String, String>();
        sharePhotoEvent.put("e", even);
        sharePhotoEvent.put(action, from);
        sharePhotoEvent.put("type", type);
        LogUtil.d("DipperStatisticsHelper==", "bemojiNewPhotoShare=" + sharePhotoEvent.toString());
        FlurryAgent.logEvent(even, sharePhotoEvent);
    }

    /**
     * enterBemoji NewPhotoBg Share
     *
     */
    public static void bemojiNewPhotoBgShare(String from, String even, String action) {
        // Two entries only: e and the action key holding from.
        Map<String, String> sharePhotoBgEvent = new HashMap<String, String>();
        sharePhotoBgEvent.put("e", even);
        sharePhotoBgEvent.put(action, from);
        LogUtil.d("DipperStatisticsHelper==", "bemojiNewPhotoBgShare=" + sharePhotoBgEvent.toString());
        FlurryAgent.logEvent(even, sharePhotoBgEvent);
    }

    /**
     * enterFunnelEvent
     *
     */
    public static void enterFunnelEvent(String event) {
        // Starts a timed Flurry event named by the argument; enterFunnelEndEvent with the same
        // string ends it, so each start should be paired with an end under an identical name.
        Map<String, String> clickEvent = new HashMap<String, String>();
        clickEvent.put("e", event);
        LogUtil.d("DipperStatisticsHelper==", "enterFunnelEvent=" + clickEvent.toString());
        FlurryAgent.logEvent(event, clickEvent, true);
    }

    /**
     * enterFunnelEndEvent
     *
     */
    public static void enterFunnelEndEvent(String event) {
        // The map is built for the debug log only; Flurry receives just the event name, which must
        // equal the one given to enterFunnelEvent.
        Map<String, String> clickEvent = new HashMap<String, String>();
        clickEvent.put("e", event);
        LogUtil.d("DipperStatisticsHelper==", "enterFunnelEndEvent=" + clickEvent.toString());
        FlurryAgent.endTimedEvent(event);
    }

    /**
     * unitySubEvent
     *
     */
    public static void enterUnitySubEvent(String from, String event) {
        // Plain, untimed event with e and from.
        Map<String, String> clickEvent = new HashMap<String, String>();
        clickEvent.put("e", event);
        clickEvent.put("from", from);
        LogUtil.d("DipperStatisticsHelper==", "enterUnitySubEvent=" + clickEvent.toString());
        FlurryAgent.logEvent(event, clickEvent);
    }

    /**
     * unityContinueSubEvent
     *
     */
    public static void enterUnityContinueSubEvent(String from, String event) {
        // Same e/from payload as enterUnitySubEvent; only the caller's event string separates the
        // two in Flurry.
        Map<String, String> clickEvent = new HashMap<String, String>();
        clickEvent.put("e", event);
        clickEvent.put("from", from);
        LogUtil.d("DipperStatisticsHelper==", "enterUnityContinueSubEvent=" + clickEvent.toString());
        FlurryAgent.logEvent(event, clickEvent);

    }

    /**
     * unitySucessSubEvent
     *
     */
    public static void enterUnitySucessSubEvent(String event) {

        // Only the "e" entry is sent, under the caller's event name.
        Map<String, String> clickEvent = new HashMap<String, String>();
        clickEvent.put("e", event);
        LogUtil.d("DipperStatisticsHelper==", "enterUnityContinueSubEvent=" + clickEvent.toString());
        FlurryAgent.logEvent(event, clickEvent);
    }

    public static void clickP2AFirstApp(String event) {

        // Sends a single-entry payload {e=event} under the caller's event name, like enterPage.
        Map<String, String> clickEvent = new HashMap<String, String>();
        clickEvent.put("e", event);
        LogUtil.d("DipperStatisticsHelper==", "clickP2AFirstApp=" + clickEvent.toString());
        FlurryAgent.logEvent(event, clickEvent);
    }

}
