/*
 * Declares the three GET endpoints for lens data as Retrofit methods returning RxJava Observables
 * of raw fastjson objects, leaving LensService to unwrap the code and data envelope. Each one
 * sends channel and app_type as query values.
 */
package com.telmetia.boomoji.homes.arlens.server;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LensApi {

    /**
     * Sends the local resource version as res_version; LensService reads the data object of the
     * reply.
     */
    @GET("v1/get_lens_version_check")
    Observable<JSONObject> checkVersion(@Query("res_version") int res_version,
                                                        @Query("channel") String channel,
                                                        @Query("app_type") String app_type);

    @GET("v1/get_lens_type_info")

    Observable<JSONObject> getLensTypes(@Query("sex") int sex,
                                                        @Query("channel") String channel,
                                                        @Query("app_type") String app_type);

    /**
     * type is a group's type string, which LensNetWork takes from the group's localicon field.
     */
    @GET("v1/get_lens_info")

    Observable<JSONObject> getLensByTypes(
                                                          @Query("sex") int sex,
                                                          @Query("channel") String channel,
                                                          @Query("app_type") String app_type,
                                                          @Query("type") String type);
}
