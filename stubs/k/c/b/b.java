// Stand-in for RxHttp's CacheMode (not served): the one cache mode the app uses.
package k.c.b;

public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
