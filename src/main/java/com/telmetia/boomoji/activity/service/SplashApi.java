/*
 * Retrofit declarations; each call returns a cold Observable, so nothing is sent until it is
 * subscribed.
 */
package com.telmetia.boomoji.activity.service;

import com.telmetia.boomoji.subscription.info.SubSucessInfo;
import com.telmetia.boomoji.subscription.info.SubUpdateInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Calls of the splash and the settings page, relative to SplashService's base URL.
 */
public interface SplashApi {

    /**
     * Registers the device's Google ads id, which goes in the gaid header of every request.
     */
    @POST("api/ads_id")
    Observable<String> uplodGoogleAdsID();

    /**
     * Sends the subscription details as the request body and maps the reply to SubSucessInfo.
     */
    @POST("sub/v1/check")
    Observable<SubSucessInfo> update_check(@Body SubUpdateInfo info);
}
