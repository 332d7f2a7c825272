/*
 * Retrofit endpoints that return raw response bodies as RxJava Observable<String>: a GET for
 * stars, and a POST that sends UserinfoReq as the request body.
 */
package com.telmetia.boomoji.friend.service;

import com.telmetia.boomoji.friend.service.model.UserinfoReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FriendApi {
    @GET("/v1/boomoji/stars")
    Observable<String> getBoomojiStars();

    @POST("/v2/boomoji/userinfo")
    Observable<String> boomojiUserinfo(@Body UserinfoReq body);
}
