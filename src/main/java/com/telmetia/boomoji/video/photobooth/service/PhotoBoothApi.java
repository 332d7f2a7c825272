/*
 * Retrofit interface for the photo booth HTTP endpoints. Each endpoint returns the raw fastjson
 * JSONObject wrapped in an RxJava Observable. GET calls pass their arguments as query parameters
 * such as res_version, channel, app_type, sex, type and friend_booid. POST calls send a
 * DoublePhotoJsonReq or UserPhotoJsonReq as the request body. The v1 paths cover resource
 * versions, categories and sticker lists, and the v2 boomoji paths cover the pair and single saved
 * stickers.
 */
package com.telmetia.boomoji.video.photobooth.service;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The interface holds no state. Each service creates its own proxy through baseRetrofit, and that
 * service's base URL decides which host answers. The type parameter of getPhotoBoothByTypes is a
 * string, so one request can name several categories joined by commas.
 */
public interface PhotoBoothApi {
    // 检查版本
    @GET("v1/get_photo_booth_version")
    Observable<JSONObject> checkVersion(@Query("res_version") int version, @Query("channel") String channel,
                                        @Query("app_type") String app_type);
    // 检查系统版本
    @GET("v1/get_photo_booth_sys_version")
    Observable<JSONObject> checkSysVersion(@Query("res_version") int version, @Query("channel") String channel,
                                        @Query("app_type") String app_type);

    //获取camera分类信息
    @GET("v1/get_photo_booth_type")
    Observable<JSONObject> getPhotoBoothTypes(@Query("sex") int sex, @Query("channel") String channel, @Query("app_type") String appType);

    //获取分类对应的贴纸
    @GET("v1/get_photo_booth_info")
    Observable<JSONObject> getPhotoBoothByTypes(@Query("sex") int sex, @Query("channel") String channel, @Query("app_type") String appType, @Query("type") String type);


    // 系统 贴纸  ，自定义返回
    @GET("v1/get_photo_booth_sys_info")
    Observable<JSONObject> getPhotoSysByTypes( @Query("app_type") String appType, @Query("type") int type);


    //添加到双人
    @POST("v2/boomoji/save_photo_booth")
    Observable<JSONObject> savePhotoBooth(@Body DoublePhotoJsonReq req);

    //双人删除
    @POST("v2/boomoji/del_photo_booth")
    Observable<JSONObject> delPhotoBooth(@Body DoublePhotoJsonReq req);

    //双人列表
    @GET("v2/boomoji/get_photo_booth_list")
    Observable<JSONObject> getPhotoBoothList(@Query("friend_booid") String friend_booid);


    //系统分类
    @GET("v1/get_photo_booth_sys_type")
    Observable<JSONObject> getPhotoSysTypes(@Query("sex") int sex, @Query("channel") String channel, @Query("app_type") String appType);

    //自定义贴纸保存
    @POST("v2/boomoji/save_self_photo_booth")
     Observable<JSONObject> saveSelfPhotoBooth(@Body UserPhotoJsonReq req);

    //单人贴纸删除
    @POST("v2/boomoji/del_self_photo_booth")
     Observable<JSONObject> delSelfPhotoBooth(@Body UserPhotoJsonReq req);

    //单人贴纸列表
    @GET("v2/boomoji/get_self_photo_booth_list")
     Observable<JSONObject> getSelfPhotoBoothList();
}
