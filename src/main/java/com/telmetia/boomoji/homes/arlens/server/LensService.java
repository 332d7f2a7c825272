/*
 * Wraps LensApi calls and unwraps the server's reply, where a code of 200 means success and the
 * payload sits under data. The two list requests turn any other code, or a reply with no entries,
 * into an Observable error. That error carries the server's errmsg or a fixed no-data text.
 * checkVersion yields an empty object instead of an error. Every request sends the fixed channel
 * and app_type values defined at the end of the class.
 */
package com.telmetia.boomoji.homes.arlens.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.homes.arlens.model.LensModel;
import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.util.generalutils.DevUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LensService extends BooRepository {

    /**
     * Created once per LensService from the inherited baseRetrofit().
     */
    private LensApi mApi = baseRetrofit().create(LensApi.class);


    /**
     * 状态码为200时返回 data，否则返回空对象
     *
     * @param res_version 本地资源版本号
     */
    public Observable<JSONObject> checkVersion(int res_version) {
        return mApi.checkVersion(res_version, PLATFORM, APP_TYPE).map(new Function<JSONObject, JSONObject>() {
            @Override
            public JSONObject apply(JSONObject data) throws Exception {
            // Example: {"code":200,"data":{...}} yields the inner data object, and any other code
            // yields an empty JSONObject, so subscribers see no error for a rejected request.
            if (data.getIntValue("code") == 200) {
                return  data.getJSONObject("data");
            }

            return new JSONObject();
            }
        });

    }
    /**
     * 获取 lens 分组列表（去重后）
     */
    public Observable<List<TypeModel>> getLensTypes(int gender) {

        return mApi.getLensTypes(gender, PLATFORM, APP_TYPE).flatMap(new Function<JSONObject, ObservableSource<List<TypeModel>>>() {
            @Override
            public ObservableSource<List<TypeModel>> apply(JSONObject data) throws Exception {

            if (data.getIntValue("code") == 200) {

                // Expects data.info to hold an array of group objects. These are parsed into
                // TypeModel and passed through DevUtil.removeDuplicteData before being emitted.
                JSONArray array=    data.getJSONObject("data").getJSONArray("info");
                if(array!=null&&array.size()>0)
                {

                    ArrayList<TypeModel>  list=(ArrayList<TypeModel>) JSON.parseArray(array.toJSONString(),TypeModel.class);
                    return Observable.just(DevUtil.removeDuplicteData(list));


                }
              return  Observable.error(new Exception("http response info no data"));

            }
           return  Observable.error(new Exception(data.getString("errmsg")));
            }
        });
    }


    /**
     * 获取某个分组下的 lens 列表
     */
    public Observable<List<LensModel>> getLensByTypes(int gender, String type) {

        return mApi.getLensByTypes(gender, PLATFORM, APP_TYPE,type).flatMap(new Function<JSONObject, ObservableSource<List<LensModel>>>() {
            @Override
            public ObservableSource<List<LensModel>> apply(JSONObject data) throws Exception {
            if(data.getIntValue("code")==200){

                // Here data itself is an array whose entries each hold an info array, and these
                // are joined in order: [{info:[a,b]},{info:[]},{info:[c]}] emits [a,b,c]. Entries
                // without info are skipped, so the list can be empty even when data was not.
                JSONArray array=    data.getJSONArray("data");

                if(array!=null&&array.size()>0)
                {
                    List<LensModel> list=new ArrayList<LensModel>();

                    for(int i=0;i<array.size();i++)
                    {
                        JSONArray array2=array.getJSONObject(i).getJSONArray("info");
                        if(array2!=null&&array2.size()>0)
                        {
                            list.addAll(JSON.parseArray(array2.toJSONString(),LensModel.class));
                        }
                    }
                    return Observable.just(list);
                }
                return  Observable.error(new Exception("http response info no data"));
            }
            else

           return Observable.error(new Exception(data.getString("errmsg")));
            }
        });
    }






    /**
     * Sent as the channel and app_type query values on every request.
     */
    private static final String PLATFORM = "android";
    private static final String APP_TYPE = "boomoji";
    @Override
    protected String getBaseUrl() {
        return Constant.UnityBaseURL;
    }
}
