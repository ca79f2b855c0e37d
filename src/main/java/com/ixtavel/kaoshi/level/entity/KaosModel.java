/*
 * Holds one news row as four strings, set once through the constructor and only read afterwards.
 */
package com.ixtavel.kaoshi.level.entity;

/**
 * One scraped news row: title, image path, subtitle (shown as the time line) and link.
 */
public class KaosModel {
    private String title;
    private String image;
    /**
     * Holds the subtitle; the row shows it on its time line through getTime.
     */
    private String time;
    private String intenturl;

    public KaosModel(String title, String image, String time, String intenturl) {
        this.title = title;
        this.image = image;
        this.time = time;
        this.intenturl = intenturl;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public String getIntenturl() {
        return intenturl;
    }
}
