/*
 * Combines a connectivity check with a single update request. getupgrade calls onStart first, then
 * either fails at once when offline or waits for the request's outcome. The request runs on the io
 * scheduler, and its result or error is delivered on the main thread.
 */
package com.telmetia.boomoji.controllers.appUpdataControllers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;

/**
 * Network state and the app update check.
 */
public class InterfaceManagement {

    /**
     * onStart and the offline onFailure run on the caller's thread; the request's own callbacks
     * run on the main thread.
     */
    public interface OnUpgradeListener {
        void onStart();

        void onSuccess(String response);

        void onFailure(String error);
    }

    /**
     * GET api/app_upgrade under Constant.BaseURL; the body is the update JSON,
     * {data:{version, link, title, btitle, content, must, upgrade}}.
     */
    interface UpgradeApi {
        @GET("api/app_upgrade")
        Observable<String> getupgrade();
    }

    /**
     * A new service and Retrofit proxy are made for every check.
     */
    private static class UpgradeService extends BooRepository {
        @Override
        protected String getBaseUrl() {
            return Constant.BaseURL;
        }

        UpgradeApi getApi() {
            return baseRetrofit().create(UpgradeApi.class);
        }
    }

    /**
     * Fetches the update JSON and hands its text to onSuccess on the main thread. Without a network,
     * or when the request fails, onFailure gets the reason instead.
     */
    public void getupgrade(Context context, final OnUpgradeListener listener) {
        // Called before the network check, so an offline attempt still gets onStart followed by
        // onFailure.
        listener.onStart();
        if (!isNetworkConnected(context)) {
            listener.onFailure("network unavailable");
            return;
        }
        new UpgradeService().getApi().getupgrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // String.valueOf turns a null message into the text "null", so onFailure
                        // never receives null.
                        listener.onFailure(String.valueOf(throwable.getMessage()));
                    }
                });
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
