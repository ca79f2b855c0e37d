/*
 * Lists the files under a folder prefix of one bucket and hands them to a ListCallback on the main
 * thread. A lazily built singleton reads the endpoint, bucket and keys from Settings. It is
 * rebuilt whenever the endpoint setting differs from the one it was built with. Each object key
 * becomes an OssFile named by baseName and paired with a public url from the SDK. Success, failure
 * and the case with no client all end in exactly one deliver call.
 */
package com.ixtavel.kaoshi.level.oss;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.ixtavel.kaoshi.level.App;
import com.ixtavel.kaoshi.level.util.Settings;

import java.util.ArrayList;

/**
 * Lists the files of a bucket folder through the OSS SDK. Endpoint, bucket and keys are settings.
 */
public class OssManager {
    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static OssManager instance;
    private final OSS oss;
    private final String bucket;
    private final String endpoint;

    private OssManager() {
        bucket = Settings.get(Settings.OSS_BUCKET);
        endpoint = Settings.get(Settings.OSS_ENDPOINT);
        // With no endpoint set there is no client: listFiles then delivers an empty list.
        oss = endpoint.isEmpty() ? null : new OSSClient(App.getInstance(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(Settings.get(Settings.OSS_KEY_ID),
                        Settings.get(Settings.OSS_KEY_SECRET)));
    }

    public static synchronized OssManager getInstance() {
        // Made anew when the endpoint setting has changed since, so a later setting takes effect.
        if (instance == null || !instance.endpoint.equals(Settings.get(Settings.OSS_ENDPOINT))) {
            instance = new OssManager();
        }
        return instance;
    }

    /**
     * Returns at once; the result always comes later through deliver, even when there is no
     * client, so callers see the same asynchronous order on every path.
     */
    public void listFiles(String prefix, final ListCallback callback) {
        if (oss == null) {
            deliver(callback, new ArrayList<OssFile>());
            return;
        }
        ListObjectsRequest request = new ListObjectsRequest(bucket);
        // The prefix limits the listing to keys that start with it, for example a folder name
        // followed by "/".
        request.setPrefix(prefix);
        oss.asyncListObjects(request, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                ArrayList<OssFile> files = new ArrayList<>();
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    String key = summary.getKey();
                    // The folder itself is listed as a key ending in "/".
                    if (!key.endsWith("/")) {
                        // presignPublicObjectURL builds the url from the bucket and key.
                        files.add(new OssFile(baseName(key), oss.presignPublicObjectURL(bucket, key)));
                    }
                }
                deliver(callback, files);
            }

            @Override
            public void onFailure(ListObjectsRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // A client or service failure gives an empty list instead of an error, so callers
                // cannot tell a failure from an empty folder.
                deliver(callback, new ArrayList<OssFile>());
            }
        });
    }

    private static String baseName(String key) {
        // Keeps the part after the last "/" and then drops the last extension; for example
        // "videos/lesson1.mp4" gives "lesson1", and "a/b" gives "b".
        String name = key.substring(key.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // A dot at index 0, as in ".mp4", is not treated as an extension, so the name stays whole
        // and never becomes empty.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static void deliver(final ListCallback callback, final ArrayList<OssFile> files) {
        // Posting to the main looper lets the callback touch views directly, whichever thread the
        // SDK completed on.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(files));
    }
}
