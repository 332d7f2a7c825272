/*
 * Gives the shared repository a fixed base address and builds a CameraApi client from the Retrofit
 * instance that the repository provides.
 */
package com.telmetia.boomoji.homes.camera.service;

import com.telmetia.boomoji.management.net.BooRepository;

public class CameraService extends BooRepository {

    @Override
    protected String getBaseUrl() {
        return URL;
    }

    private static final String URL = "http://sandbox-auth.example/";

    public CameraApi getCamera() {
        return baseRetrofit().create(CameraApi.class);
    }
}
