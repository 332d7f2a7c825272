/*
 * Builds the Retrofit instances of the app's REST services on one shared OkHttpClient. A subclass
 * supplies getBaseUrl and calls baseRetrofit. Each call to baseRetrofit builds a new Retrofit,
 * while the client, its timeouts and its interceptor are shared by all of them. serverUrl rewrites
 * a URL's origin from a system property, once when the base URL is set and again on every request
 * inside the interceptor.
 */
package com.telmetia.boomoji.management.net;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.telmetia.boomoji.management.utils.PreferenceManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Base of the REST services. Subclasses name their base URL; baseRetrofit builds a Retrofit on it
 * whose calls return RxJava 2 Observables. String results come back as the raw body, everything
 * else (fastjson JSONObject, beans, request bodies) goes through fastjson. Every request carries
 * the device id and the Google ads id in the did and gaid headers.
 * When the system property boomoji.server is set (for example http://127.0.0.1:8080), its scheme,
 * host and port replace those of every base URL; the path stays.
 */
public abstract class BooRepository {
    public static final String SERVER_PROPERTY = "boomoji.server";

    /**
     * Sharing one client lets all services use one connection pool; connecting waits up to 10 s,
     * and reads and writes up to 60 s each.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The server setting is read again for each request: a service made before it
                    // changed (a singleton's) reaches the server it names now.
                    Request.Builder request = chain.request().newBuilder()
                            .url(serverUrl(chain.request().url().toString()));
                    // Before PreferenceManager has a context, the request goes out without the did
                    // and gaid headers instead of failing.
                    if (PreferenceManager.mContext != null) {
                        request.header("did", PreferenceManager.getInstance().getMyIdentifier())
                                .header("gaid", PreferenceManager.getInstance().getGooglePlayadsID());
                    }
                    return chain.proceed(request.build());
                }
            })
            .build();

    protected abstract String getBaseUrl();

    protected Retrofit baseRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(serverUrl(getBaseUrl()))
                .client(CLIENT)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(Retrofit2ConverterFactory.create()
                        // the reply beans keep their fields private, with getters only
                        .setParserFeatures(new Feature[]{Feature.SupportNonPublicField}))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * url with the scheme, host and port of the boomoji.server property, or url itself when the
     * property is not set.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server.trim());
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }
}
