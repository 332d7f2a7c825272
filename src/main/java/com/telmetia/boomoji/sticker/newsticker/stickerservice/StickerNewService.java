/*
 * Gives BooRepository the sticker catalog base URL and builds StickerNewApi from the Retrofit
 * instance it returns.
 */
package com.telmetia.boomoji.sticker.newsticker.stickerservice;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.net.BooRepository;

/**
 * StickerNewApi on the sticker catalog server.
 */
public class StickerNewService extends BooRepository {
    private static final String URL = Constant.STICKER_NEW_BASE;

    @Override
    protected String getBaseUrl() {
        return URL;
    }

    public StickerNewApi getStickerApi() {
        // Builds a new proxy on every call, so a caller may keep one and reuse it.
        return baseRetrofit().create(StickerNewApi.class);
    }
}
