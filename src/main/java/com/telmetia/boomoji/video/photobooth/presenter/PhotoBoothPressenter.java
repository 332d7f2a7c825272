/*
 * Implements the photo booth presenter on top of PhotoBoothJsonService: each method starts one
 * network request on the io scheduler, parses the JSON reply and calls back the single View given
 * to the constructor. Every reply is read the same way, as an outer data object whose code must be
 * 200; the list requests also read an inner data array of strings. All subscriptions go into one
 * CompositeDisposable, so destroy cancels every pending request at once. Any request started after
 * destroy is disposed as soon as it is added and never reports.
 */
package com.telmetia.boomoji.video.photobooth.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.photobooth.service.DoublePhotoJsonReq;
import com.telmetia.boomoji.video.photobooth.service.PhotoBoothJsonService;
import com.telmetia.boomoji.video.photobooth.service.UserPhotoJsonReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PhotoBoothPressenter extends PhotoBoothJsonManager.Presenter {
    private final PhotoBoothJsonManager.View view;
    private CompositeDisposable compositeDisposable;
    private PhotoBoothJsonService photoBoothJsonService;

    public PhotoBoothPressenter(PhotoBoothJsonManager.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
        photoBoothJsonService = new PhotoBoothJsonService();
    }

    /**
     * Call this when the view goes away, so that no in-flight reply reaches it. A disposed
     * CompositeDisposable also disposes anything added later, so this presenter cannot be reused
     * afterwards.
     */
    public void destroy() {
        compositeDisposable.dispose();
    }

    @Override
    public void getSelfJsonList() {
        // observeOn moves the reply to the main thread, so the View callbacks below run there.
        compositeDisposable.add(photoBoothJsonService.getPhotoBoothJsonServiceApi()
                .getSelfPhotoBoothList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject object) throws Exception {
                        LogUtil.d("#########Photo Booth self list" + JSON.toJSONString(object));
                        // A reply with no outer data key, a code other than 200 or no inner array
                        // ends here with no View callback at all, neither list nor error.
                        // getIntValue yields 0 when code is missing, which also falls through.
                        if(object.containsKey("data")){
                            JSONObject dataObj = object.getJSONObject("data");
                            if(dataObj.getIntValue("code")==200){
                                JSONArray json = dataObj.getJSONArray("data");
                                if(json!=null){
                                    // An empty array still reaches showSelfJsonList, as an empty
                                    // list. Example: {"data":{"code":200,"data":["a","b"]}} gives
                                    // the list [a, b].
                                    List<String> jsonList = new ArrayList<>();
                                    for(int i=0;i<json.size();i++){
                                        // A non-string element makes this cast throw inside
                                        // accept. RxJava then routes the exception to the error
                                        // consumer below, so the view gets showPhotoBoothJsonError
                                        // instead of a partial list.
                                        jsonList.add((String) json.get(i));
                                    }
                                    view.showSelfJsonList(jsonList);
                                }
                            }
                        }

                    }
                },new BooException(){
                    @Override
                    protected void handleException(Throwable e) {
                        view.showPhotoBoothJsonError();
                    }
                }));
    }

    /**
     * Parses the reply the same way as getSelfJsonList, but fetches the list shared with the
     * friend whose id is passed. The result also arrives through showSelfJsonList, so the view
     * cannot tell the two lists apart by callback.
     */
    @Override
    public void getDoubleJsonList(String friedId) {
        compositeDisposable.add(photoBoothJsonService.getPhotoBoothJsonServiceApi()
                .getPhotoBoothList(friedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject object) throws Exception {
                        LogUtil.d("#########Photo Booth self list" + JSON.toJSONString(object));
                        if(object.containsKey("data")){
                            JSONObject dataObj = object.getJSONObject("data");
                            if(dataObj.getIntValue("code")==200){
                                JSONArray json = dataObj.getJSONArray("data");
                                if(json!=null){
                                    List<String> jsonList = new ArrayList<>();
                                    for(int i=0;i<json.size();i++){
                                        jsonList.add((String) json.get(i));
                                    }
                                    view.showSelfJsonList(jsonList);
                                }
                            }
                        }

                    }
                },new BooException(){
                    @Override
                    protected void handleException(Throwable e) {
                        view.showPhotoBoothJsonError();
                    }
                }));
    }

    @Override
    public void saveSelfPhoto(String json) {
        UserPhotoJsonReq userPhotoJsonReq = new UserPhotoJsonReq();
        userPhotoJsonReq.setKey(json);
        // There is no observeOn here, so uploadSuccess and uploadError are not switched to the
        // main thread. They run on whichever thread delivers the reply, and a view that touches UI
        // in them must post to the main thread itself.
        compositeDisposable.add(photoBoothJsonService.getPhotoBoothJsonServiceApi()
                .saveSelfPhotoBooth(userPhotoJsonReq)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject object) throws Exception {
                        LogUtil.d("#########Photo Booth result:" + JSON.toJSONString(object));
                        // Unlike the list methods, a code other than 200 is reported as
                        // uploadError. Only a reply that lacks the outer data key gives no
                        // callback.
                        if (object.containsKey("data")) {
                            JSONObject dataObj = object.getJSONObject("data");
                            if (dataObj.getIntValue("code") == 200) {
                                LogUtil.e("#########Photo Booth result: 上传成功");
                                view.uploadSuccess();
                            } else {
                                view.uploadError();
                            }
                        }

                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        view.uploadError();
                        LogUtil.d("AAAAA========90----222222 上传失败");
                    }
                }));

    }

    @Override
    public void saveDoublePhoto(String json, String friedId) {
        DoublePhotoJsonReq userPhotoJsonReq = new DoublePhotoJsonReq();
        userPhotoJsonReq.setKey(json);
        userPhotoJsonReq.setFriend_booid(friedId);
        compositeDisposable.add(photoBoothJsonService.getPhotoBoothJsonServiceApi()
                .savePhotoBooth(userPhotoJsonReq)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject object) throws Exception {
                        LogUtil.d("#########Photo Booth result:" + JSON.toJSONString(object));
                        if (object.containsKey("data")) {
                            JSONObject dataObj = object.getJSONObject("data");
                            if (dataObj.getIntValue("code") == 200) {
                                LogUtil.e("#########Photo Booth result: 上传成功");
                                view.uploadSuccess();
                            } else {
                                view.uploadError();
                            }
                        }

                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        view.uploadError();
                        LogUtil.d("AAAAA========90----222222 上传失败");
                    }
                }));
    }

    @Override
    public void deleteSelfPhoto(String json) {
        UserPhotoJsonReq userPhotoJsonReq = new UserPhotoJsonReq();
        userPhotoJsonReq.setKey(json);
        compositeDisposable.add(photoBoothJsonService.getPhotoBoothJsonServiceApi()
                .delSelfPhotoBooth(userPhotoJsonReq)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject object) throws Exception {
                        LogUtil.d("#########Photo Booth result:" + JSON.toJSONString(object));
                        if (object.containsKey("data")) {
                            JSONObject dataObj = object.getJSONObject("data");
                            if (dataObj.getIntValue("code") == 200) {
                                LogUtil.e("#########Photo Booth result:  删除成功");
                                view.deleteSuccess();
                            } else {
                                view.deleteError();
                            }
                        }
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        view.deleteError();
                        LogUtil.d("AAAAA========90----222222 删除失败");
                    }
                }));
    }

    @Override
    public void deleteDoublePhoto(String json, String friedId) {
        DoublePhotoJsonReq userPhotoJsonReq = new DoublePhotoJsonReq();
        userPhotoJsonReq.setKey(json);
        userPhotoJsonReq.setFriend_booid(friedId);
        compositeDisposable.add(photoBoothJsonService.getPhotoBoothJsonServiceApi()
                .delPhotoBooth(userPhotoJsonReq)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject object) throws Exception {
                        LogUtil.d("#########Photo Booth result:" + JSON.toJSONString(object));
                        if (object.containsKey("data")) {
                            JSONObject dataObj = object.getJSONObject("data");
                            if (dataObj.getIntValue("code") == 200) {
                                LogUtil.e("#########Photo Booth result:  删除成功");
                                view.deleteSuccess();
                            } else {
                                view.deleteError();
                            }
                        }
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        view.deleteError();
                        LogUtil.d("AAAAA========90----222222 删除失败");
                    }
                }));
    }
}
