/*
 * Holds one listed file as an immutable pair: a display name and a playable url.
 */
package com.ixtavel.kaoshi.level.oss;

/**
 * A file of an OSS folder: its name without folder and extension, and the url it plays from.
 */
public class OssFile {
    private final String baseName;
    private final String url;

    public OssFile(String baseName, String url) {
        this.baseName = baseName;
        this.url = url;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getUrl() {
        return url;
    }
}
