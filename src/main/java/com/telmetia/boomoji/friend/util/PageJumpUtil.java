/*
 * Starts the app's screens from one place. Each method builds an explicit Intent for one Activity,
 * copies its arguments into string-keyed extras and starts it, with or without a request code and
 * sometimes with a custom transition. The receiving screens must read the same extra keys, and
 * keys are case-sensitive, so "photo_from_Type" and "photo_from_type" are different extras.
 * Methods that take a Context cast it to Activity, so they throw ClassCastException when given any
 * other Context, such as the application. Results return to the calling Activity's
 * onActivityResult under each method's request code.
 */
package com.telmetia.boomoji.friend.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.camera.album.AlbumActivity;
import com.telmetia.boomoji.homes.camera.album.AlbumModel;
import com.telmetia.boomoji.homes.camera.crop.CropActivity;
import com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity;
import com.telmetia.boomoji.me.BemojiSettingActivity;
import com.telmetia.boomoji.photo.creat.BemojiPhotoDetailActivity;
import com.telmetia.boomoji.photo.edit.BemojiEditPhotoActivity;
import com.telmetia.boomoji.photo.edit.activity.BemojiPhotoBgActivity;
import com.telmetia.boomoji.photo.edit.activity.album.AlbumPhotoActivity;
import com.telmetia.boomoji.photo.edit.share.BemojiPhotoScreenActivity;
import com.telmetia.boomoji.photo.edit.share.BemojiSharePhotoActivity;
import com.telmetia.boomoji.photo.edit.share.BemojiShareSubPhotoActivity;
import com.telmetia.boomoji.photo.select.BemojiSelectPhotoActivity;
import com.telmetia.boomoji.sticker.newsticker.search.SearchStickerActivity;
import com.telmetia.boomoji.subscription.abtest.SubscriptionAbTestAActivity;
import com.telmetia.boomoji.subscription.splash.SplashSubActivity;

public class PageJumpUtil {

    public static long mLastClickTime;
    public static int CLICK_TIME = 400;
    /**
     * Extra key that jumpSelectActivity uses to pass the title to the clothing selection screen.
     */
    public static final String BEMOJI_SELECT = "bemoji_select_cloth";
    public static final String OPEN_TYPE_PROFILSHOW = "open_profile_show";

    public static void jumpAppDetailSetting(Context context) {
        Intent localIntent = new Intent();
        // Opens the system's application details page for this package, addressed with the
        // "package:" scheme and the app's package name. Its return is delivered under request code
        // 400.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + context.getPackageName()));
        ((Activity) context).startActivityForResult(localIntent, 400);
    }

    /**
     * <p> 相册主页 </p>
     */
    public static void jumpAlbumActivity(Activity context, String fromMediaType, int faceSex, String faceType) {
        // jumpCropActivity passes the same three extras and adds the selected AlbumModel under
        // img_uri.
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("from", fromMediaType);
        intent.putExtra("from_face_sex",faceSex);
        intent.putExtra("from_face_type",faceType);
        // Started without a request code, so no result comes back to the caller.
        context.startActivity(intent);
    }

    /**
     * <p> 裁剪页面 </p>
     */
    public static void jumpCropActivity(Activity context, AlbumModel model, String fromMediaType, int faceSex, String faceType) {
        Intent intent = new Intent(context, CropActivity.class);
        // putExtra accepts the AlbumModel only as a Parcelable or Serializable value.
        intent.putExtra("img_uri", model);
        intent.putExtra("from", fromMediaType);
        intent.putExtra("from_face_sex",faceSex);
        intent.putExtra("from_face_type",faceType);
        context.startActivity(intent);
    }
    /**
     * <p> 跳转订阅页面</p>
     */
    public static void jumpSubActivity(Context content,String SubscribeFrom,String subName){
        // This method and jumpSplashSubActivity both use request code 1009, so the caller cannot
        // tell from the code alone which screen returned.
        Intent mIntent = new Intent(content, SubscriptionAbTestAActivity.class);
        mIntent.putExtra("subscribe_from",SubscribeFrom);
        mIntent.putExtra("sub_name",subName);
        ((Activity) content).startActivityForResult(mIntent, 1009);
    }
    public static void jumpSplashSubActivity(Context content){
        Intent mIntent = new Intent(content, SplashSubActivity.class);
        ((Activity) content).startActivityForResult(mIntent, 1009);
    }

    /**
     * <p> 跳转设置页</p>
     */
    public static void jumpSettingActivity(Activity content){
        Intent mIntent = new Intent(content, BemojiSettingActivity.class);
        content.startActivity(mIntent);
        // overridePendingTransition must come after startActivity to apply to this transition. The
        // new screen slides up from the bottom while the current one uses alpha_normal.
        content.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.alpha_normal);
    }
    /**
     * <p> 跳转选择页</p>
     */
    public static void jumpSelectActivity(Context content,String fromTitle){
        Intent mIntent = new Intent(content, BemojiSelectClothrActivity.class);
        mIntent.putExtra(BEMOJI_SELECT,fromTitle);
        ((Activity) content).startActivityForResult(mIntent, 1011);
    }
    /**
     * <p> 跳转搜索页</p>
     */
    public static void jumpSearchActivity(Context content){
        // Request code 1012 is shared with jumpPhotoDetailActivity and jumpPhotoEditActivity, so a
        // handler for 1012 receives results from all three screens.
        Intent mIntent = new Intent(content, SearchStickerActivity.class);
        ((Activity) content).startActivityForResult(mIntent, 1012);
    }
    /**
     * <p> 跳转creat详请页</p>
     */
    public static void jumpPhotoDetailActivity(Context content,String fromTitle){
        Intent mIntent = new Intent(content, BemojiPhotoDetailActivity.class);
        mIntent.putExtra("photo_from_title",fromTitle);
        ((Activity) content).startActivityForResult(mIntent, 1012);
    }
    /**
     * <p> 跳转photo选择页</p>
     */
    public static void jumpPhotoSelectActivity(Activity content,String fromTitle,String fromType){
        // This method and jumpPhotoMemberActivity open the same BemojiSelectPhotoActivity under
        // request code 1022. Only the member variant adds photo_avater, so getStringExtra returns
        // null for it when this method started the screen.
        Intent mIntent = new Intent(content, BemojiSelectPhotoActivity.class);
        mIntent.putExtra("photo_from_detail",fromTitle);
        mIntent.putExtra("photo_from_Type",fromType);
        content.startActivityForResult(mIntent, 1022);
        content.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.alpha_normal);

    }
    /**
     * <p> 跳转photo menber选择页</p>
     */
    public static void jumpPhotoMemberActivity(Activity content,String fromTitle,String fromType,String avaterJson){
        Intent mIntent = new Intent(content, BemojiSelectPhotoActivity.class);
        mIntent.putExtra("photo_from_detail",fromTitle);
        mIntent.putExtra("photo_from_Type",fromType);
        mIntent.putExtra("photo_avater",avaterJson);
        content.startActivityForResult(mIntent, 1022);
        content.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.alpha_normal);
    }
    /**
     * <p> 跳转photo编辑页</p>
     */
    public static void jumpPhotoEditActivity(Context content,String fromTitle,String unityJson,String avaterJson,String photoType){
        Intent mIntent = new Intent(content, BemojiEditPhotoActivity.class);
        mIntent.putExtra("photo_from_edit",fromTitle);
        mIntent.putExtra("photo_unity_json",unityJson);
        mIntent.putExtra("photo_avater_json",avaterJson);
        // This key is camel case, unlike the snake-case type keys used by the other photo screens.
        mIntent.putExtra("photoFromType",photoType);
        ((Activity) content).startActivityForResult(mIntent, 1012);
    }
    /**
     * <p> 跳转photo Bgl选择页</p>
     */
    public static void jumpPhotoBgActivity(Activity content, String typeTitle,String photoJson){
        Intent mIntent = new Intent(content, BemojiPhotoBgActivity.class);
        mIntent.putExtra("photo_from_type",typeTitle);
        mIntent.putExtra("photo_detail_info",photoJson);
        // Among the methods here, request code 1014 is used only by this background screen.
        content.startActivityForResult(mIntent, 1014);
        content.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.alpha_normal);
    }
    /**
     * <p> 跳转photo Album 选择页</p>
     */
    public static void jumpPhotoAlbumActivity(Activity content){
        Intent mIntent = new Intent(content, AlbumPhotoActivity.class);
        // Request code 1015 is shared by this album picker and the three share and screen methods
        // below, so all their results arrive under one code.
        content.startActivityForResult(mIntent, 1015);
    }
    /**
     * <p> 跳转photo Album share子页</p>
     */
    public static void jumpPhotoSubShareActivity(Activity content, String mediaPath, String photoJson){
        Intent mIntent = new Intent(content, BemojiShareSubPhotoActivity.class);
        // Here and in the two methods below, the media path key is the
        // BemojiShareSubPhotoActivity.MEDIA_PATH constant, so BemojiSharePhotoActivity and
        // BemojiPhotoScreenActivity must read that same constant.
        mIntent.putExtra(BemojiShareSubPhotoActivity.MEDIA_PATH,mediaPath);
        mIntent.putExtra("photoDbDetailInfo",photoJson);
        content.startActivityForResult(mIntent, 1015);
    }
    /**
     * <p> 跳转photo share页</p>
     */
    public static void jumpPhotoShareActivity(Activity content, String mediaPath, String photoJson){
        Intent mIntent = new Intent(content, BemojiSharePhotoActivity.class);
        mIntent.putExtra(BemojiShareSubPhotoActivity.MEDIA_PATH,mediaPath);
        mIntent.putExtra("photoDbDetailInfo",photoJson);
        content.startActivityForResult(mIntent, 1015);
    }
    /**
     * <p> 跳转photo screen页</p>
     */
    public static void jumpPhotoScreenActivity(Activity content, String mediaPath, String photoJson){
        Intent mIntent = new Intent(content, BemojiPhotoScreenActivity.class);
        mIntent.putExtra(BemojiShareSubPhotoActivity.MEDIA_PATH,mediaPath);
        mIntent.putExtra("photoDbDetailInfo",photoJson);
        content.startActivityForResult(mIntent, 1015);
        // Passing 0 for both animations turns off the enter and exit transitions for this screen.
        content.overridePendingTransition(0, 0);
    }
}
