/*
 * Abstract callback that OssManager invokes once per listing, always on the main thread.
 */
package com.ixtavel.kaoshi.level.oss;

/**
 * Receives a listing on the main thread: an ArrayList of OssFile, empty when the listing failed.
 */
public abstract class ListCallback {
    public abstract void onResult(Object result);
}
