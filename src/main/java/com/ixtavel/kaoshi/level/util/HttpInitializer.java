/*
 * Configures RxHttp once at app start-up and must run before any RxHttp request. It builds an
 * OkHttpClient that keeps cookies in the external cache directory and uses 10-second timeouts,
 * then makes it RxHttp's client. It also enables debug logging and sets up a response cache that
 * is read only when the network request fails.
 */
package com.ixtavel.kaoshi.level.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpInitializer {

    public static void init(Application app) {
        // Cookie持久化
        File cookieCache = new File(app.getExternalCacheDir(), "RxHttpCookie");
        // okhttp全局配置
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .cookieJar(new CookieStore(cookieCache))
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build();


        // 使用上面的OkHttpClient初始化
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        // 设置缓存目录、缓存大小和缓存模式
        RxHttpPlugins.setCache(new File(app.getExternalCacheDir(), "RxHttpCache"),
                100 * 1000,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Leaves the "time" parameter out of cache keys, so requests that differ only in that
        // parameter share one cached response.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
