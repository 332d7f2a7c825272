/*
 * Gives BooRepository its base URL from Constant.BaseURL, and builds FriendApi proxies from the
 * Retrofit instance that baseRetrofit() returns.
 */
package com.telmetia.boomoji.friend.service;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;

public class FriendService extends BooRepository {
    private static final String URL = Constant.BaseURL;

    public FriendService() {

    }

    @Override
    protected String getBaseUrl() {
        return URL;
    }

    public FriendApi getFriendApi() {
        return baseRetrofit().create(FriendApi.class);
    }
}
