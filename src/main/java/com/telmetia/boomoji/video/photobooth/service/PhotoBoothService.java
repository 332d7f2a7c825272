/*
 * Client for the photo booth category and sticker endpoints on the Unity base URL. It turns
 * fastjson responses into PhotoBoothTypeModel and PhotoBoothItemModel lists. getAllStickers chains
 * two requests: it fetches the categories, joins their type values with extractTypes, then asks
 * for the stickers of all of them at once. extractStickers flattens the grouped sticker responses
 * and tags each item with its group's type. Only getPhotoBoothByType and getAllStickers subscribe
 * on the IO scheduler; the other calls run wherever the caller subscribes.
 */
package com.telmetia.boomoji.video.photobooth.service;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothTypeModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PhotoBoothService extends BooRepository {
    private PhotoBoothApi mApi;
    private static final String PLATFORM = "android";
    private static final String APP_TYPE = "boomoji";

    public PhotoBoothService() {
        mApi = baseRetrofit().create(PhotoBoothApi.class);
    }


    /**
     * On code 200 this returns the data object; any other code gives an empty JSONObject rather
     * than an error.
     */
    public Observable<JSONObject> checkVersion(int resVersion) {
        return mApi.checkVersion(resVersion, PLATFORM, APP_TYPE).map(new Function<JSONObject, JSONObject>() {
            @Override
            public JSONObject apply(JSONObject jsonObject) throws Exception {
                if (jsonObject.getIntValue("code") == 200) {
                    return jsonObject.getJSONObject("data");
                } else {
                    return new JSONObject();
                }
            }
        });

    }

    //获取type
    public Observable<List<PhotoBoothTypeModel>> getPhotoBoothTypes(int sex) {
        return mApi.getPhotoBoothTypes(sex, PLATFORM, APP_TYPE).flatMap(new Function<JSONObject, ObservableSource<List<PhotoBoothTypeModel>>>() {
            @Override
            public ObservableSource<List<PhotoBoothTypeModel>> apply(JSONObject jsonObject) throws Exception {
                if (jsonObject.getIntValue("code") == 200) {
                    // If data is absent, the call here throws, and flatMap delivers that as
                    // onError.
                    JSONArray info = jsonObject.getJSONObject("data").getJSONArray("info");
                    if (info != null && info.size() > 0) {
                        // The info entries are parsed directly into type models in server order.
                        return Observable.just( JSON.parseArray(info.toJSONString(), PhotoBoothTypeModel.class));
                    } else {
                        Observable.error(new Exception("http response info no data"));
                    }
                }
                return Observable.error(new Exception(jsonObject.getString("errmsg")));
            }
        });
    }

    //获取图片
    public Observable<List<PhotoBoothItemModel>> getPhotoBoothByType(int sex, String type) {
        // Failure surfaces differently here than in getPhotoBoothTypes. A non-200 or empty
        // response comes back as an empty list from extractStickers, not as an error.
        return mApi.getPhotoBoothByTypes(sex, PLATFORM, APP_TYPE,type).map(new Function<JSONObject, List<PhotoBoothItemModel>>() {
            @Override
            public List<PhotoBoothItemModel> apply(JSONObject response) throws Exception {
                return extractStickers(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    //一次性获取所有图片
    public Observable<List<PhotoBoothItemModel>> getAllStickers(int sex) {
        // Two requests run in sequence. The second starts only after the category list arrives,
        // and it reuses the same sex, channel and app type.
        return mApi.getPhotoBoothTypes(sex, PLATFORM, APP_TYPE).flatMap(new Function<JSONObject, ObservableSource<JSONObject>>() {
            @Override
            public ObservableSource<JSONObject> apply(JSONObject jsonObject) throws Exception {
                String types = extractTypes(jsonObject);
                // TextUtils.isEmpty treats null as empty. When extractTypes finds no categories,
                // the chain fails with "no data" instead of requesting stickers without a type.
                if (TextUtils.isEmpty(types)) {
                    return Observable.error(new Exception("no data"));
                } else {
                    return mApi.getPhotoBoothByTypes(sex, PLATFORM, APP_TYPE, types);
                }
            }
        }).map(new Function<JSONObject, List<PhotoBoothItemModel>>() {
            @Override
            public List<PhotoBoothItemModel> apply(JSONObject response) throws Exception {
                return extractStickers(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    protected String getBaseUrl() {
        return Constant.UnityBaseURL;
    }


    /**
     * Joins the type value of each info entry with commas. For example, [{type:"a"},{type:"b"}]
     * builds "a,b," and then returns "a,b". An entry without a type key contributes the text
     * "null". It returns null on a missing or non-200 code or an empty info array.
     */
    private String extractTypes(JSONObject object) {
        if (object.containsKey("code") && object.getIntValue("code") == 200) {
            JSONArray info = object.getJSONObject("data").getJSONArray("info");
            if (info != null && info.size() > 0) {
                List<ArrayMap> types = JSON.parseArray(info.toJSONString(), ArrayMap.class);
                StringBuilder typeList = new StringBuilder();
                for (ArrayMap type : types) {
                    typeList.append(type.get("type"));
                    typeList.append(",");
                }
                // info is known to be non-empty here, so at least one comma exists and lastIndexOf
                // never returns -1.
                return typeList.deleteCharAt(typeList.lastIndexOf(",")).toString().trim();
            }
        }
        return null;
    }

    /**
     * Returns data.info only on code 200; otherwise it returns null.
     */
    private JSONArray extractTypeArr(JSONObject object) {
        if (object.containsKey("code") && object.getIntValue("code") == 200) {
            return object.getJSONObject("data").getJSONArray("info");

        }
        return null;
    }

    /**
     * Never returns null. A missing code, a non-200 code or empty data all yield an empty list.
     * Each item takes its group's type: group {type:"3", info:[x,y]} gives two items typed "3".
     */
    private List<PhotoBoothItemModel> extractStickers(JSONObject object) {
        List<PhotoBoothItemModel> stickers = new ArrayList<>();
        if (object.containsKey("code")) {
            int code = object.getIntValue("code");
            LogUtil.d("code==="+code);
            if (code == 200) {
                // In this response data is an array of groups, not the object holding info that
                // the category endpoint returns.
                JSONArray data = object.getJSONArray("data");
                if(data !=null && !data.isEmpty())
                {
                    for (int i  = 0 ;i<data.size() ;i++){
                        JSONObject obj = data.getJSONObject(i);
                        String type = obj.getString("type");
                        JSONArray info = obj.getJSONArray("info");
                        if(info !=null && !info.isEmpty())
                        {
                            List<PhotoBoothItemModel> photoBoothItemModels =   JSON.parseArray(info.toJSONString(),PhotoBoothItemModel.class);
                            for (PhotoBoothItemModel photoBoothItemModel :photoBoothItemModels) {
                                photoBoothItemModel.setType(type);
                                stickers.add(photoBoothItemModel);
                            }
                        }
                    }

                }
            }
        }
        return stickers;
    }
}
