// Stand-in for RxHttp's RxHttpPlugins, its cache setup (not served): keeps the response cache, its mode and the ignored cache keys.
package rxhttp;

import java.io.File;

import okhttp3.Cache;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {

    private static Cache cache;
    private static CacheMode cacheMode;
    private static String[] excludeCacheKeys;

    /** Keeps an okhttp Cache for dir and maxSize, and the cache mode. */
    public static void setCache(File dir, long maxSize, CacheMode mode) {
        // Nothing reads these fields, so responses are never cached, unlike RxHttp.
        cache = new Cache(dir, maxSize);
        cacheMode = mode;
    }

    /** Keeps the request parameter names left out of cache keys. */
    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = keys;
    }
}
