/*
 * Client for the system photo booth endpoints on the Unity base URL. The constructor builds one
 * PhotoBoothApi proxy that both calls share. checkSysVersion unwraps the version payload.
 * getSysPhoteBooth flattens the grouped sticker response into a single PhotoBoothModel list.
 * Channel "android" and app_type "boomoji" are sent with every request that takes them.
 */
package com.telmetia.boomoji.video.photobooth.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PhoteBoothSysService extends BooRepository {
    private PhotoBoothApi mApi;
    private static final String PLATFORM = "android";
    private static final String APP_TYPE = "boomoji";

    /**
     * Creates mApi once per service instance from the repository's Retrofit setup. Both request
     * methods reuse it.
     */
    public PhoteBoothSysService() {
        mApi = baseRetrofit().create(PhotoBoothApi.class);
    }


    /**
     * Returns the data object when code is 200. Any other code yields an empty JSONObject rather
     * than an error, so subscribers must treat missing keys as "no version info".
     */
    public Observable<JSONObject> checkSysVersion(int resVersion) {
        return mApi.checkSysVersion(resVersion, PLATFORM, APP_TYPE).map(new Function<JSONObject, JSONObject>() {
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

    // 系统 贴纸  ，自定义返回
    public Observable<List<PhotoBoothModel>> getSysPhoteBooth(int type) {
        // flatMap is used instead of map so the function can emit either a list or an error
        // Observable.
        return mApi.getPhotoSysByTypes(APP_TYPE, type).flatMap(new Function<JSONObject, ObservableSource<List<PhotoBoothModel>>>() {
            @Override
            public ObservableSource<List<PhotoBoothModel>> apply(JSONObject photoList) throws Exception {
                if (photoList.getIntValue("code") == 200) {
                    JSONArray data = photoList.getJSONArray("data");
                    // Here data is an array of groups, and each group carries its own info array
                    // of stickers.
                    if (data != null && data.size() > 0) {
                        List<PhotoBoothModel> stickers = new ArrayList<>();
                        // Groups are concatenated in server order. For example, groups holding 2
                        // and 3 stickers give one list of 5.
                        for (int i = 0; i <data.size() ; i++) {
                            JSONArray info = data.getJSONObject(i).getJSONArray("info");
                            // Groups with a missing or empty info array are skipped without
                            // failing the request.
                            if(info !=null && !info.isEmpty())
                            {
                                List<PhotoBoothModel> photoBoothModels =   JSON.parseArray(info.toJSONString(),PhotoBoothModel.class);
                                for (PhotoBoothModel photoBoothModel :photoBoothModels) {
                                    // Every sticker from this endpoint is tagged type "1",
                                    // overwriting any type parsed from the JSON.
                                    photoBoothModel.setType("1");
                                    stickers.add(photoBoothModel);
                                }
                            }
                        }
                        return Observable.just(stickers);
                    } else {
                        Observable.error(new Exception("http response info no data"));
                    }
                }
                // A non-200 response ends here, with the server's errmsg as the exception message.
                return Observable.error(new Exception(photoList.getString("errmsg")));
            }
        });
    }

    /**
     * baseRetrofit builds against this URL, so this service talks to the Unity host.
     */
    @Override
    protected String getBaseUrl() {
        return Constant.UnityBaseURL;
    }
}
