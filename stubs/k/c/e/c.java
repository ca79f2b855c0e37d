// Stand-in for RxHttp's HTTP sender setup (not served): keeps the global OkHttpClient and the log flags.
package k.c.e;

import okhttp3.OkHttpClient;

public class c {

    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    /** Keeps the client as the global one. */
    public static void a(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Keeps the debug-log and segmented-print flags. */
    public static void b(boolean isDebug, boolean isSegmentPrint) {
        debug = isDebug;
        segmentPrint = isSegmentPrint;
    }
}
