/*
 * Retrofit interface with four parameterless GET requests. Each returns an RxJava Observable that
 * emits the named JSON file parsed into its bean. The relative paths resolve against the base URL
 * of the Retrofit instance that creates the proxy.
 */
package com.telmetia.boomoji.photo.service;

import com.telmetia.boomoji.photo.select.bean.PhotoEditTypeBean;
import com.telmetia.boomoji.photo.select.bean.PhotoRecommendBean;
import com.telmetia.boomoji.photo.select.bean.PhotoTypeBean;
import com.telmetia.boomoji.sticker.newsticker.model.StickerVersionBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface PhotoNewApi {
    @GET("photo_version.json")
    Observable<StickerVersionBean> getPhotoVersion();

    @GET("photo_recomend.json")
    Observable<PhotoRecommendBean> getphotoRecomend();

    @GET("photo_android_types.json")
    Observable<PhotoTypeBean> getPhotoDetail();

    @GET("photo_edit_types.json")
    Observable<PhotoEditTypeBean> getPhotoEditType();
}
