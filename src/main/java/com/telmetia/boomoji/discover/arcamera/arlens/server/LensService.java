/*
 * Wraps LensApi calls in RxJava Observables that unwrap the server's JSON envelope of "code",
 * "data" and "errmsg". Each method sends the client type along with fixed platform and app-type
 * values. A code of 200 yields the parsed payload. In getLensByTypes and getLensTypes any other
 * code becomes an Observable error carrying errmsg. Lens and type lists are parsed with fastjson
 * into LensModel and TypeModel objects.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.homes.arlens.model.LensModel;
import com.telmetia.boomoji.homes.arlens.server.LensApi;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.util.generalutils.DevUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LensService extends BooRepository {
        private LensApi mApi;
        /**
         * Sent with every request as the platform and app-type parameters.
         */
        private final static String PLATFORM = "android";
        private final static String APP_TYPE = "boomoji";

        /**
         * Creates the LensApi from the Retrofit instance returned by BooRepository's
         * baseRetrofit().
         */
        public LensService() {
            mApi = baseRetrofit().create(LensApi.class);
        }

        /**
         * Emits the "data" object on code 200 and an empty JSONObject for any other code, so a
         * failed check does not end in an error.
         */
        public Observable<JSONObject> checkVersion(int clientType) {
            return mApi.checkVersion(clientType, PLATFORM, APP_TYPE)
                       .map(new Function<JSONObject, JSONObject>() {
                           @Override
                           public JSONObject apply(JSONObject response) throws Exception {
                               int code = response.getIntValue("code");
                               if (code == 200) {
                                   return response.getJSONObject("data");
                               } else {
                                   return new JSONObject();
                               }
                           }
                       });
        }


        /**
         * Here "data" is an array of objects, each with an "info" array; all info arrays are
         * parsed and joined in order, e.g. two entries with 2 and 3 items give one list of 5.
         * Entries without info are skipped, so the list can be empty, while a missing or empty
         * data array is an error.
         */
        public Observable<List<LensModel>> getLensByTypes(int clientType, String type) {
            return mApi.getLensByTypes(clientType, PLATFORM, APP_TYPE, type)
                       .flatMap(new Function<JSONObject, ObservableSource<List<LensModel>>>() {
                           @Override
                           public ObservableSource<List<LensModel>> apply(JSONObject response) throws Exception {
                               int code = response.getIntValue("code");
                               if (code == 200) {
                                   JSONArray dataArray = response.getJSONArray("data");
                                   if (dataArray != null && dataArray.size() > 0) {
                                       List<LensModel> mLensTypes = new ArrayList<>();
                                       for (int m = 0; m < dataArray.size(); m++) {
                                           JSONObject typeObject = dataArray.getJSONObject(m);
                                           JSONArray infoArray = typeObject.getJSONArray("info");
                                           if (infoArray != null && infoArray.size() > 0) {
                                               List<LensModel> lens = JSON
                                                       .parseArray(infoArray.toJSONString(), LensModel.class);
                                               mLensTypes.addAll(lens);
                                           }
                                       }
                                       return Observable.just(mLensTypes);
                                   }
                                   return Observable.error(new Exception("http response info no data"));
                               }
                               return Observable.error(new Exception(response.getString("errmsg")));
                           }
                       });
        }

        /**
         * Here "data" is a single object whose "info" array holds the types; a missing or empty
         * info array is an error.
         */
        public Observable<List<TypeModel>> getLensTypes(int clientType) {
            return mApi.getLensTypes(clientType, PLATFORM, APP_TYPE)
                       .flatMap(new Function<JSONObject, ObservableSource<List<TypeModel>>>() {
                           @Override
                           public ObservableSource<List<TypeModel>> apply(JSONObject response) throws Exception {
                               int code = response.getIntValue("code");
                               if (code == 200) {
                                   JSONObject dataObject = response.getJSONObject("data");
                                   // If "data" is absent, dataObject is null and this line throws;
                                   // RxJava delivers an exception thrown in apply as an error on
                                   // the returned Observable.
                                   JSONArray infoArray = dataObject.getJSONArray("info");
                                   if (infoArray != null && infoArray.size() > 0) {
                                       List<TypeModel> lenCategories = JSON
                                               .parseArray(infoArray.toJSONString(), TypeModel.class);
                                       // removeDuplicteData takes an ArrayList, so the parsed list
                                       // is cast to one.
                                       lenCategories = DevUtil.removeDuplicteData((ArrayList<TypeModel>) lenCategories);
                                       return Observable.just(lenCategories);
                                   }
                                   return Observable.error(new Exception("http response info no data"));
                               }
                               return Observable.error(new Exception(response.getString("errmsg")));
                           }
                       });
        }

        @Override
        protected String getBaseUrl() {
            return Constant.UnityBaseURL;
        }

}
