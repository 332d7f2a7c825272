/*
 * Runs the two network steps of avatar creation as RxJava chains on the io scheduler and reports
 * each outcome to the view on the main thread. uploadPhoto encodes and posts the photo, and on a
 * usable analysis it calls getMojiInfo, which fetches the parts as a JSON string. Both chains go
 * into one CompositeDisposable, so destory cancels whichever step is still running.
 */
package com.telmetia.boomoji.homes.camera;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.homes.camera.bean.CameraBean;
import com.telmetia.boomoji.homes.camera.bean.CameraJsonBean;
import com.telmetia.boomoji.homes.camera.service.CameraService;
import com.telmetia.boomoji.homes.camera.service.MojiInfoApi;
import com.telmetia.boomoji.homes.camera.service.MojiService;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okio.BufferedSource;
import okio.Okio;

/**
 * Photo to avatar: uploads the photo for face analysis (CameraApi), then asks for the avatar parts
 * that match the analysed face (MojiInfoApi, female or male parts by the gender). The parts are
 * the avatar's Character.json.
 */
public class BemojiCameraPresenter {

    private static final int CODE_OK = 200;
    private final BemojiCameraContract.View mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BemojiCameraPresenter(BemojiCameraContract.View view) {
        this.mView = view;
    }

    /**
     * sex: 0 male, 1 female. stamp comes back with every result.
     */
    public void uploadPhoto(String path, int sex, long stamp) {
        // fromCallable defers the file read until subscription, so with subscribeOn(io) the read,
        // the encoding and the request all run off the main thread. A missing file ends in the
        // error branch with code 0.
        compositeDisposable.add(Observable.fromCallable(() -> {
            CameraBean cameraBean = new CameraBean();
            try (BufferedSource photo = Okio.buffer(Okio.source(new File(path)))) {
                cameraBean.setImage(Base64.encodeToString(photo.readByteArray(), Base64.NO_WRAP));
            }
            cameraBean.setGender(sex);
            return cameraBean;
        }).flatMap(cameraBean -> new CameraService().getCamera().getCameraJson(cameraBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    CameraJsonBean cameraJsonBean = JSON.parseObject(json, CameraJsonBean.class);
                    // A non-200 code or a missing data field means the request completed without a
                    // usable face. It is reported as code 1 with the server's message.
                    if (cameraJsonBean.getCode() != CODE_OK || cameraJsonBean.getData() == null) {
                        mView.showUploadError(1, cameraJsonBean.getMessage(), "upload", stamp);
                        return;
                    }
                    mView.showUploadSucess(json);
                    // The gender sent with the photo is copied onto the parsed analysis, and
                    // getMojiInfo uses it to pick the parts endpoint.
                    cameraJsonBean.setGender(sex);
                    getMojiInfo(cameraJsonBean, stamp);
                }, e -> {
                    LogUtil.e("upload photo failed " + e);
                    mView.showUploadError(0, e.getMessage(), "upload", stamp);
                }));
    }

    private void getMojiInfo(CameraJsonBean cameraJsonBean, long stamp) {
        MojiInfoApi moji = new MojiService().getMoji();
        // Gender 1 uses getDownJson and any other value uses the male endpoint; parts reduces
        // either result to a JSON string.
        Observable<String> parts = cameraJsonBean.getGender() == 1
                ? moji.getDownJson(cameraJsonBean).map(bean -> parts(bean.getCode(), bean.getData()))
                : moji.getDownMaleJson(cameraJsonBean).map(bean -> parts(bean.getCode(), bean.getData()));
        compositeDisposable.add(parts.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    if (json.isEmpty()) {
                        mView.getMojiError(1, "no avatar parts");
                    } else {
                        mView.showDownLoadSucess(json, stamp);
                    }
                }, e -> mView.getMojiError(0, String.valueOf(e.getMessage()))));
    }

    /**
     * The parts as JSON, "" when the server has none.
     */
    private static String parts(int code, Object data) {
        // Example: code 200 with a data object gives that object as JSON text. Code 500, or 200
        // with null data, gives "", which leads to getMojiError with code 1.
        return code == CODE_OK && data != null ? JSON.toJSONString(data) : "";
    }

    /**
     * clear disposes every pending chain, so no callback reaches a finished view, and it leaves
     * the container usable for later uploads.
     */
    public void destory() {
        compositeDisposable.clear();
    }
}
