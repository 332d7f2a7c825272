/*
 * Declares the Retrofit GET endpoints for the video resource server: a version check that sends
 * the client's stored resource version, and a fetch of the full video list. Both emit the raw JSON
 * response as an RxJava Observable.
 */
package com.telmetia.boomoji.video.vrfilm.server;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VrFilmApi {

    /**
     * 检查版本
     * 返回 data.res_version
     */
    @GET("v1/get_ar_video_version_check")
    Observable<JSONObject> checkVersion(@Query("res_version") int resVersion, @Query("channel") String channel, @Query("app_type") String app_type);

    /**
     * 获取全部数据
     * 返回 data.info
     */
    @GET("v1/get_ar_video_info")
    Observable<JSONObject> getVrFilmDataList(@Query("channel") String channel, @Query("app_type") String app_type);
}
