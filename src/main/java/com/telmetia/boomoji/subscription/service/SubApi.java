/*
 * Retrofit declaration of five POST endpoints of the subscription backend. Each method sends its
 * argument as the request body, encoded by the converter configured on the Retrofit instance, and
 * returns an RxJava Observable that emits the parsed response.
 */
package com.telmetia.boomoji.subscription.service;

import com.telmetia.boomoji.subscription.info.FcmInfo;
import com.telmetia.boomoji.subscription.info.FcmSucessInfo;
import com.telmetia.boomoji.subscription.info.QuerySubInfo;
import com.telmetia.boomoji.subscription.info.SubAppInfo;
import com.telmetia.boomoji.subscription.info.SubInfoSucess;
import com.telmetia.boomoji.subscription.info.SubPurchaseInfo;
import com.telmetia.boomoji.subscription.info.SubSucessInfo;
import com.telmetia.boomoji.subscription.info.SubUpdateInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubApi {

    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the base URL from
     * SubService and keeps any path segment that URL already has.
     */
    @POST("api/app_check")
    Observable<SubInfoSucess> getAppStatus(@Body SubAppInfo info);

    @POST("sub/v1/sub/get")
    Observable<SubSucessInfo> query_sub(@Body QuerySubInfo info);

    @POST("sub/v1/sub/set")
    Observable<SubSucessInfo> purchase_sub(@Body SubPurchaseInfo info);

    @POST("sub/v1/check")
    Observable<SubSucessInfo> update_check(@Body SubUpdateInfo info);

    @POST("api/fcm_sync")
    Observable<FcmSucessInfo> updatFcm(@Body FcmInfo info);
}
