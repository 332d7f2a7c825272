/*
 * Supplies Constant.PHOTO_NEW_BASE as the base URL through getBaseUrl, and builds PhotoNewApi
 * proxies from the inherited baseRetrofit().
 */
package com.telmetia.boomoji.photo.service;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;

public class PhotoNewService extends BooRepository {
    private static final String URL = Constant.PHOTO_NEW_BASE;

    @Override
    protected String getBaseUrl() {
        return URL;
    }

    public PhotoNewApi getPhotoApi() {
        // Calls create on every invocation instead of keeping one proxy.
        return baseRetrofit().create(PhotoNewApi.class);
    }


}
