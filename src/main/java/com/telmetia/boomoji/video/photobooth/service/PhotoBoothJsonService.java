/*
 * Repository that points the shared Retrofit setup at a fixed sticker host and hands out
 * PhotoBoothApi proxies for it.
 */
package com.telmetia.boomoji.video.photobooth.service;

import com.telmetia.boomoji.management.net.BooRepository;

public class PhotoBoothJsonService extends BooRepository {
    private static  final  String URL ="https://api.sticker-host.example/";
    @Override
    protected String getBaseUrl() {
        return URL;
    }

    /**
     * Builds a new proxy on every call instead of caching one.
     */
    public   PhotoBoothApi getPhotoBoothJsonServiceApi(){
        return baseRetrofit().create(PhotoBoothApi.class);
    }
}
