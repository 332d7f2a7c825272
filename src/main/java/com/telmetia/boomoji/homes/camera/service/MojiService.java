/*
 * Points the shared repository at the base address in Constant.UnityBaseURL. It builds a
 * MojiInfoApi client from the Retrofit instance that the repository provides.
 */
package com.telmetia.boomoji.homes.camera.service;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;

public class MojiService extends BooRepository {
    private static final String URL = Constant.UnityBaseURL;

    @Override
    protected String getBaseUrl() {
        return URL;
    }

    public MojiInfoApi getMoji() {
        return baseRetrofit().create(MojiInfoApi.class);
    }
}
