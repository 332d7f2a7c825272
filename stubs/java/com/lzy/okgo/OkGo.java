// Stand-in for OkGo 2.x (com.lzy.okgo, not served), on OkHttp 3: the client settings the app
// makes at start and GET requests that download into a FileCallback.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static Application context;
    private static OkGo instance;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    /**
     * Gives null before init here, where OkGo throws IllegalStateException.
     */
    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** Logs each request and its answer, and failed calls when logException is set, at level under tag. */
    public OkGo debug(String tag, final Level level, final boolean logException) {
        final Logger logger = Logger.getLogger(tag);
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            logger.log(level, "--> " + request.method() + " " + request.url());
            try {
                Response response = chain.proceed(request);
                logger.log(level, "<-- " + response.code() + " " + request.url());
                return response;
            } catch (IOException e) {
                if (logException) {
                    logger.log(level, "<-- failed " + request.url(), e);
                }
                throw e;
            }
        });
        return this;
    }

    public OkGo setConnectTimeout(long milliseconds) {
        builder.connectTimeout(milliseconds, TimeUnit.MILLISECONDS);
        return this;
    }

    public OkGo setReadTimeOut(long milliseconds) {
        builder.readTimeout(milliseconds, TimeUnit.MILLISECONDS);
        return this;
    }

    public OkGo setWriteTimeOut(long milliseconds) {
        builder.writeTimeout(milliseconds, TimeUnit.MILLISECONDS);
        return this;
    }

    /** Nothing is cached: NO_CACHE is the only mode the app asks for. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** Nothing is cached, so there is no cache time to keep. */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    public OkGo setCookieStore(CookieJar cookieStore) {
        builder.cookieJar(cookieStore);
        return this;
    }

    synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = builder.build();
        }
        return client;
    }

    /** A GET request; its callback hears on the main thread. */
    public static class GetRequest {
        private final String url;
        private Object tag;

        GetRequest(String url) {
            this.url = url;
        }

        public GetRequest tag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Unlike OkGo, no onBefore or onAfter call surrounds the request here: the callback hears
         * only progress, then onSuccess or onError.
         */
        public void execute(final FileCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            final Call call;
            try {
                call = getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).tag(tag).build());
            } catch (IllegalArgumentException e) {
                main.post(() -> callback.onError(null, null, e));
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, null, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        File file = callback.convertSuccess(response);
                        main.post(() -> callback.onSuccess(file, call, response));
                    } catch (IOException e) {
                        main.post(() -> callback.onError(call, response, e));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
