/*
 * Retrofit declarations for the three catalog JSON files. Each call returns an Observable that
 * performs the GET when it is subscribed.
 */
package com.telmetia.boomoji.sticker.newsticker.stickerservice;

import com.telmetia.boomoji.sticker.newsticker.model.StickerNewDetailBean;
import com.telmetia.boomoji.sticker.newsticker.model.StickerTagJson;
import com.telmetia.boomoji.sticker.newsticker.model.StickerVersionBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The sticker catalog, relative to StickerNewService's base URL: its version, its tags and its
 * stickers grouped by type.
 */
public interface StickerNewApi {
    @GET("sticker_version.json")
    Observable<StickerVersionBean> getNewStickerVersion();

    @GET("sticker_tag.json")
    Observable<StickerTagJson> getStickerTag();

    @GET("sticker_android_detail.json")
    Observable<StickerNewDetailBean> getStickerDetail();
}
