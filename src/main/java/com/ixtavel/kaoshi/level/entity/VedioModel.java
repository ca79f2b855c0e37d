/*
 * Holds a video path, an image path and a title as three Strings, set together by the only
 * constructor and changeable later through setters.
 */
package com.ixtavel.kaoshi.level.entity;

public class VedioModel {
    private String vediopath, imagepath,title;

    /**
     * All three parameters are String, so passing them in the wrong order compiles and is stored
     * without any error.
     */
    public VedioModel(String vediopath, String imagepath,String title) {
        this.vediopath = vediopath;
        this.imagepath = imagepath;
        this.title=title;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getTitle() {
        return title;
    }

    public String getVediopath() {
        return vediopath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVediopath(String vediopath) {
        this.vediopath = vediopath;
    }
}
