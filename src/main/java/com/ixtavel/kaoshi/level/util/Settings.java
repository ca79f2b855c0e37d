/*
 * Resolves named outside-service settings to strings. System properties are read on every call, so
 * a value set or cleared at runtime applies to the next lookup. The two site keys fall back to
 * fixed addresses, and every other key falls back to an empty string.
 */
package com.ixtavel.kaoshi.level.util;

/**
 * Addresses of the outside services, read from system properties so that runs and tests can point
 * the app elsewhere (for example at the stand-ins in stubs/). Each key has the address the app
 * names as its default.
 */
public final class Settings {
    /** The exam site the home lists, shortcut lists, articles and row images come from. */
    public static final String EXAM_SITE = "site.exam";
    /** The site of YongcActivity's certificate article. */
    public static final String ARTICLE_SITE = "site.article";
    public static final String OSS_ENDPOINT = "oss.endpoint";
    public static final String OSS_BUCKET = "oss.bucket";
    public static final String OSS_KEY_ID = "oss.accessKeyId";
    public static final String OSS_KEY_SECRET = "oss.accessKeySecret";

    /**
     * Unknown keys take the default branch as well, so this never returns null.
     */
    public static String get(String key) {
        switch (key) {
            case EXAM_SITE:
                return System.getProperty(key, "https://kaoshi.china.com/");
            case ARTICLE_SITE:
                return System.getProperty(key, "http://m.soxsok.com/");
            default:
                return System.getProperty(key, "");
        }
    }
}
