/*
 * Runs home-screen startup work and registers the push token. initStickersData starts several data
 * fetches through singleton delegates, sets a profile-upload flag and posts events on the default
 * EventBus. updateFcmToken sends the Firebase messaging token and the device country to a
 * subscription API. That call runs on an io thread, delivers on the main thread, and its
 * subscription is held in the CompositeDisposable.
 */
package com.telmetia.boomoji.homes;

import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.homes.arlens.server.StoreLensDelegate;
import com.telmetia.boomoji.homes.task.HomeTask;
import com.telmetia.boomoji.homes.task.UiGifDoneBus;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.sticker.event.StickerChangeTypeEvent;
import com.telmetia.boomoji.sticker.event.TaskStartEvent;
import com.telmetia.boomoji.subscription.info.FcmInfo;
import com.telmetia.boomoji.subscription.info.FcmSucessInfo;
import com.telmetia.boomoji.subscription.service.SubService;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.viewutils.TextUtil;
import com.telmetia.boomoji.video.photobooth.service.PhototBoothDelegate;
import com.telmetia.boomoji.video.vrfilm.server.VrFilmDataDelegate;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter  {

    private final HomeView homeView;
    private HomeTask mHomeTask;
    /**
     * Collects the Rx subscriptions created by updateFcmToken.
     */
    private final CompositeDisposable compositeDisposable;

    /**
     * Limits StickerChangeTypeEvent to the first initStickersData call on each presenter instance.
     */
    private boolean isFirst=true;
    public HomePresenter(HomeView homeView) {
        this.homeView = homeView;
        compositeDisposable = new CompositeDisposable();
    }

    public void initStickersData(String gender){
        LogUtil.d("==home task == sticker  initStickersData");
        if(isFirst) {
            EventBus.getDefault().post(new StickerChangeTypeEvent());
            isFirst=false;
        }
        // Data fetches start in order: photo booth, edit bundles, store lenses, then VR film. Each
        // delegate is obtained from the application context.
        PhototBoothDelegate.instance(BooMojiApplication.getAppContext()).fetchDatas(null);
        PhototBoothDelegate.instance(BooMojiApplication.getAppContext()).fetchEditBundleDatas(null);
        StoreLensDelegate.instance(BooMojiApplication.getAppContext()).fetchDatas(3, null);
        VrFilmDataDelegate.instance(BooMojiApplication.getAppContext()).fetchDatas(null);
        // The profile-upload flag is set to true unconditionally, before the events below are
        // posted.
        BooMojiApplication.getLocalData().setBoolean(Constant.IS_PROFILE_UPLOAD_SUCCESS, true);
        // These events are posted right after the fetches are started, without waiting for any
        // fetch to finish.
        EventBus.getDefault().post(new UiGifDoneBus());
        EventBus.getDefault().post(new TaskStartEvent(true));
        LogUtil.e("boomojiSticker==", "initHomeTask ----获取sticker数据");
        LogUtil.d("onTaskStartEvent 开始刷新数据发送消息");
    }



    public void updateFcmToken(){
        LogUtil.e("updateFcmToken:== ");
        // The method proceeds only when TextUtil.isNull rejects the current token. The token can
        // be unavailable before Firebase finishes registering, and in that case nothing is sent.
        if (!TextUtil.isNull(FirebaseInstanceId.getInstance().getToken())) {
            FcmInfo fcmInfo =new FcmInfo();

            String fcm_token = FirebaseInstanceId.getInstance().getToken();
            // The country code comes from the default locale, for example "US" for en_US, and it
            // is empty when the locale has no country.
            String country=Locale.getDefault().getCountry();

            fcmInfo.setCountry(country);
            fcmInfo.setFcm_token(fcm_token);
            LogUtil.e("updateFcmToken:当前token== ");
            LogUtil.e("updateFcmToken:当前国家== "+country);
            SubService subService=new SubService();
            // The request runs on the io scheduler and its result is delivered on the main thread.
            // Both success and failure are only logged, and the disposable is added to
            // compositeDisposable.
            compositeDisposable.add(subService.getSubApi().updatFcm(fcmInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FcmSucessInfo>() {
                        @Override
                        public void accept(FcmSucessInfo fcmSucessInfo) throws Exception {
                            LogUtil.e("updateFcmToken:token上传成功");
                        }
                    }, new BooException(){
                        @Override
                        protected void handleException(Throwable e) {
                            LogUtil.e("updateFcmToken:token上传失败");
                        }
                    })
            );

        }
    }


    public void stop() {

    }
}
