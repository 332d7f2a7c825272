/*
 * Points the inherited BooRepository Retrofit setup at the sticker base URL and builds
 * HomeUnityApi clients from it.
 */
package com.telmetia.boomoji.homes.unity.service;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;

public class HomeUnityService extends BooRepository {
    private static final String URL = Constant.STICKER_BASE_URL;
    @Override
    protected String getBaseUrl() {
        return URL;
    }

    public HomeUnityApi getStickerApi(){
        // Retrofit's create returns a new proxy on each call, so callers may keep the returned
        // client.
        return baseRetrofit().create(HomeUnityApi.class);
    }
}
