/*
 * Declares Retrofit endpoints that return raw response bodies as RxJava Observables. There is an
 * upload GET taking sign and date parameters, and a POST whose sign and date are fixed in its
 * path. The third is a POST whose last path segment is supplied by the caller.
 */
package com.telmetia.boomoji.homes.camera.service;

import com.telmetia.boomoji.homes.camera.bean.CameraBean;
import com.telmetia.boomoji.homes.camera.bean.UploadBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CameraApi {
    @GET("upload")
    Observable<String> getCamera(@Query("sign") String sign, @Query("date") int date);

    @POST("upload?sign=MmMxMjY1MWI3ZjRjOTMyZGVhMjJlMWU0ZGRmZDgzOGU5YzIwNDI1MTM4ZTcwYWFmNTk1ZGJlNGEy\n" +
            "NmYyYzE2NA==&date=659259781")
    Observable<String> getCameraJson(@Body CameraBean cameraBean);

    // Retrofit 请求下载模型资源接口
    @POST("api/p2a/{download}")
    Observable<String> getDownJson(@Path("download") String imgPath, @Query("sign") String sign, @Body UploadBean cameraBean);
}
