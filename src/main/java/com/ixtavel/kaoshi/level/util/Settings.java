package com.ixtavel.kaoshi.level.util;

/**
 * Addresses of the outside services, read from system properties so that runs and tests can point
 * the app elsewhere (for example at the stand-ins in stubs/).
 */
public final class Settings {
    public static final String OSS_ENDPOINT = "oss.endpoint";
    public static final String OSS_BUCKET = "oss.bucket";
    public static final String OSS_KEY_ID = "oss.accessKeyId";
    public static final String OSS_KEY_SECRET = "oss.accessKeySecret";

    public static String get(String key) {
        return System.getProperty(key, "");
    }
}
