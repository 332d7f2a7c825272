/*
 * Builds VrFilmApi on BooRepository's base Retrofit, pointed at Constant.UnityBaseURL, and unwraps
 * the server envelope. Each response carries a code and, on code 200, a data object. Both calls
 * send the fixed android platform and boomoji app type.
 */
package com.telmetia.boomoji.video.vrfilm.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class VrfilmService extends BooRepository {
    private VrFilmApi mApi;
    private static final String APP_TYPE = "boomoji";
    private static final String PLATFORM = "android";

    @Override
    protected String getBaseUrl() {
        return Constant.UnityBaseURL;
    }

    public VrfilmService() {
        mApi = baseRetrofit().create(VrFilmApi.class);
    }

    /**
     * On code 200 this emits the data object, otherwise an empty JSONObject, so the check itself
     * never errors. With fastjson, getIntValue("res_version") on that empty object yields 0.
     */
    public Observable<JSONObject> checkVersion(int version) {

        return mApi.checkVersion(version, PLATFORM, APP_TYPE)
                .map(new io.reactivex.functions.Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            return jsonObject.getJSONObject("data");
                        }
                        return new JSONObject();
                    }
                });
    }

    /**
     * Emits one list parsed from data.info. When the code is not 200 or info is absent, it emits
     * an error carrying the response's errmsg, which reaches the delegate's error handler.
     */
    public Observable<List<VrFilmModel>> getVrFilmList() {
        return mApi.getVrFilmDataList(PLATFORM, APP_TYPE)
                .flatMap(new io.reactivex.functions.Function<JSONObject, ObservableSource<List<VrFilmModel>>>() {
                    @Override
                    public ObservableSource<List<VrFilmModel>> apply(JSONObject jsonObject) throws Exception {
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            JSONArray array = dataObj.getJSONArray("info");
                            if (array != null) {
                                // A fresh ArrayList is built because VrFilmDataDelegate casts the
                                // emitted list to ArrayList.
                                List<VrFilmModel> vrFilmModelList = new ArrayList<>();
                                vrFilmModelList.addAll(JSON.parseArray(array.toJSONString(), VrFilmModel.class));
                                return Observable.just(vrFilmModelList);
                            }
                        }
                        return Observable.error(new Exception(jsonObject.getString("errmsg")));
                    }
                });
    }



}
