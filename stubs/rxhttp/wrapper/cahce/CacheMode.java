// Stand-in for RxHttp's CacheMode (not served): the one cache mode the app uses.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /**
     * RxHttp's enum has other modes too.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
