// Stand-in for RxHttp's cache setup (not served): keeps the response cache, its mode and the ignored cache keys.
package k;

import java.io.File;

import okhttp3.Cache;

public class b {

    private static Cache cache;
    private static k.c.b.b cacheMode;
    private static String[] excludeCacheKeys;

    /** Keeps an okhttp Cache for dir and maxSize, and the cache mode. */
    public static void a(File dir, long maxSize, k.c.b.b mode) {
        cache = new Cache(dir, maxSize);
        cacheMode = mode;
    }

    /** Keeps the request parameter names left out of cache keys. */
    public static void c(String... keys) {
        excludeCacheKeys = keys;
    }
}
