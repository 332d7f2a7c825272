/*
 * Points the shared repository setup at the subscription server.
 */
package com.telmetia.boomoji.activity.service;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;

/**
 * SplashApi on the subscription server.
 */
public class SplashService extends BooRepository {

    @Override
    protected String getBaseUrl() {
        return Constant.SUB_PURCHASE_URL;
    }

    public SplashApi getSubApi() {
        // Creates a new Retrofit proxy on every call.
        return baseRetrofit().create(SplashApi.class);
    }
}
