/*
 * Declares two Retrofit GET endpoints, emitted as RxJava Observables, that fetch sticker detail
 * and sticker version JSON relative to the caller's base URL.
 */
package com.telmetia.boomoji.homes.unity.service;

import com.telmetia.boomoji.homes.unity.model.StickerNewDetail;
import com.telmetia.boomoji.homes.unity.model.StickerVersionModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface HomeUnityApi {
    @GET("android_api.json")
    Observable<StickerNewDetail> getStickerDetail();

    @GET("android_version.json")
    Observable<StickerVersionModel> getStickerVersion();
}
