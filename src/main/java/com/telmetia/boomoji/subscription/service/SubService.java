/*
 * Points the inherited BooRepository networking at Constant.SUB_PURCHASE_URL through getBaseUrl
 * and hands out SubApi proxies built from baseRetrofit.
 */
package com.telmetia.boomoji.subscription.service;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;

public class SubService extends BooRepository {

    private static final String URL = Constant.SUB_PURCHASE_URL;

    @Override
    protected String getBaseUrl() {
        return URL;
    }

    public SubApi getSubApi() {
        // Retrofit.create returns a new proxy on each call.
        return baseRetrofit().create(SubApi.class);
    }
}
