/*
 * Maps a LitePal table row holding one answer option's letter and HTML content, both exposed
 * read-only.
 */
package com.ixtavel.kaoshi.level.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One answer option of a question: its letter and its HTML text. Rows belong to a QuestionInfo
 * through their questioninfo_id column.
 */
public class OptionsMOdel extends LitePalSupport {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
