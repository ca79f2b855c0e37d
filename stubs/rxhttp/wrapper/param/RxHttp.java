// Stand-in for RxHttp's RxHttp class, its HTTP sender setup (not served): keeps the global OkHttpClient and the log flags.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public class RxHttp {

    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    /** Keeps the client as the global one. */
    public static void init(OkHttpClient okHttpClient) {
        // Stored only; RxHttp's class also sends requests with it.
        client = okHttpClient;
    }

    /** Keeps the debug-log and segmented-print flags. */
    public static void setDebug(boolean isDebug, boolean isSegmentPrint) {
        debug = isDebug;
        segmentPrint = isSegmentPrint;
    }
}
