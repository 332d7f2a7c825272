/*
 * Wraps three GET calls of the sticker server and turns each reply's envelope into plain results.
 * The version check falls back to an empty object, while the two list calls fail with errmsg on a
 * non-200 code. Each method builds its Observable from the StickerApi proxy held in mApi, and
 * nothing is cached between calls.
 */
package com.telmetia.boomoji.sticker.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.model.TypeModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The older sticker catalogue (sticker types and their stickers, read by StoreStickerDelegate into
 * the sticker provider). Same server and envelope as the lens catalogue: code, data and errmsg,
 * code 200 meaning success.
 */
public class StickerService extends BooRepository {

    /**
     * Sent as the channel parameter of every call, alongside APP_TYPE as app_type.
     */
    private static final String PLATFORM = "android";
    private static final String APP_TYPE = "boomoji";

    /**
     * Built once per service instance while it is constructed; every call goes through this one
     * proxy.
     */
    private final StickerApi mApi = baseRetrofit().create(StickerApi.class);

    /**
     * data, holding res_version, or an empty object when the code is not 200.
     */
    public Observable<JSONObject> checkVersion(int resVersion) {
        // A non-200 reply is not an error here: subscribers get an empty object, so a failed check
        // still completes normally, only with no res_version in it.
        return mApi.checkVersion(resVersion, PLATFORM, APP_TYPE).map(data ->
                data.getIntValue("code") == 200 ? data.getJSONObject("data") : new JSONObject());
    }

    /**
     * The sticker types of data.info.
     */
    public Observable<List<TypeModel>> getStickerTypes(int gender) {
        return mApi.getStickerTypes(gender, PLATFORM, APP_TYPE).flatMap(data -> {
            if (data.getIntValue("code") != 200) {
                // A non-200 code fails the stream with the server's errmsg as the exception
                // message, which is null when the reply has none.
                return Observable.error(new Exception(data.getString("errmsg")));
            }
            JSONArray info = data.getJSONObject("data").getJSONArray("info");
            // A missing info array yields an empty list rather than an error; otherwise the array
            // is serialised back to text and parsed into TypeModel objects.
            return Observable.just(info == null ? new ArrayList<TypeModel>() : JSON.parseArray(info.toJSONString(), TypeModel.class));
        });
    }

    /**
     * The stickers of the given types ("a,b,c"): the info arrays of data, joined in order.
     */
    public Observable<List<StickerModel>> getStickersByType(int gender, String types) {
        return mApi.getStickersByType(gender, PLATFORM, APP_TYPE, types).flatMap(data -> {
            if (data.getIntValue("code") != 200) {
                return Observable.error(new Exception(data.getString("errmsg")));
            }
            List<StickerModel> list = new ArrayList<>();
            // data holds one group per requested type, and each group's info list is appended in
            // the server's order; groups {info:[a,b]} and {info:[c]} give [a, b, c]. A missing
            // data array or info list adds nothing.
            JSONArray groups = data.getJSONArray("data");
            for (int i = 0; groups != null && i < groups.size(); i++) {
                JSONArray info = groups.getJSONObject(i).getJSONArray("info");
                if (info != null) {
                    list.addAll(JSON.parseArray(info.toJSONString(), StickerModel.class));
                }
            }
            return Observable.just(list);
        });
    }

    @Override
    protected String getBaseUrl() {
        // Returns a static value, so it does not depend on any field of this object.
        return Constant.UnityBaseURL;
    }

    /**
     * Paths are relative to the base URL; gender travels as sex and the comma-separated types as
     * the single query value type.
     */
    interface StickerApi {
        @GET("v1/get_sticker_version_check")
        Observable<JSONObject> checkVersion(@Query("res_version") int resVersion, @Query("channel") String channel, @Query("app_type") String appType);

        @GET("v1/get_sticker_type_info")
        Observable<JSONObject> getStickerTypes(@Query("sex") int sex, @Query("channel") String channel, @Query("app_type") String appType);

        @GET("v1/get_sticker_info")
        Observable<JSONObject> getStickersByType(@Query("sex") int sex, @Query("channel") String channel, @Query("app_type") String appType, @Query("type") String type);
    }
}
