/*
 * Pairs a name with a list of name_moedl items. The only constructor requires both values, and the
 * list is kept by reference, so changes to the caller's list show through getModel.
 */
package com.ixtavel.kaoshi.level.entity;

import java.util.ArrayList;

public class TmsModel {
    private String name;
    private ArrayList<name_moedl> model;

    public TmsModel(String name, ArrayList<name_moedl> model) {
        this.name = name;
        this.model = model;
    }

    public void setModel(ArrayList<name_moedl> model) {
        this.model = model;
    }

    public ArrayList<name_moedl> getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
