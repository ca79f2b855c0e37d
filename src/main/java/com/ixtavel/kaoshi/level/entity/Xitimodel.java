/*
 * Pairs a display name with the id that selects the questions of one topic or paper.
 */
package com.ixtavel.kaoshi.level.entity;

/**
 * A topic or past paper: its title and the jsonbasemodel_id of its questions.
 */
public class Xitimodel {
    private String name;
    private int id;

    public Xitimodel(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
