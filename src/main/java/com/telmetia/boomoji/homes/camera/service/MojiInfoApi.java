/*
 * Declares two POSTs to the same endpoint with the same request body. They differ only in the bean
 * type that Retrofit deserialises the response into, so the caller picks the expected shape.
 */
package com.telmetia.boomoji.homes.camera.service;

import com.telmetia.boomoji.homes.camera.bean.CameraJsonBean;
import com.telmetia.boomoji.homes.camera.bean.UnityJsonBean;
import com.telmetia.boomoji.homes.camera.bean.UnityMaleeJsonBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MojiInfoApi {

    // Retrofit 请求下载模型资源接口
    @POST("v1/get_moji_info")
    Observable<UnityJsonBean> getDownJson(@Body CameraJsonBean cameraBean);

    // Retrofit 请求下载模型资源接口
    @POST("v1/get_moji_info")
    Observable<UnityMaleeJsonBean> getDownMaleJson(@Body CameraJsonBean cameraBean);
}
