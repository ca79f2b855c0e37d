/*
 * Holds one stored record with only getters and setters. Extending LitePalSupport lets each
 * instance be saved, updated and deleted through LitePal, which maps its fields to table columns.
 * With just the implicit no-arg constructor, every field starts at 0 or null until set.
 */
package com.ixtavel.kaoshi.level.entity;

import org.litepal.crud.LitePalSupport;

public class WrongModel extends LitePalSupport {
    private int questiontype;         //题目的类型
    private String inputtiem;         //录入时间
    private String note;              //笔记
    private int isfar;
    /**
     * selectcheck is free text and selecttype an int; neither is checked against the other.
     */
    private String selectcheck;            //当前选择的答案
    private int selecttype;             //是正确还是不正确
    /**
     * Both ids are plain ints. Nothing checks that they refer to existing rows, and 0 is also the
     * unset value.
     */
    private int questioninfo_id;          //题目id
    private int jsonbasemodel_id;              //题目的种类id

    public int getQuestiontype() {
        return questiontype;
    }

    public int getJsonbasemodel_id() {
        return jsonbasemodel_id;
    }

    public int getQuestioninfo_id() {
        return questioninfo_id;
    }

    public int getIsfar() {
        return isfar;
    }

    public int getSelecttype() {
        return selecttype;
    }

    public String getSelectcheck() {
        return selectcheck;
    }

    public String getInputtiem() {
        return inputtiem;
    }

    public String getNote() {
        return note;
    }

    public void setInputtiem(String inputtiem) {
        this.inputtiem = inputtiem;
    }

    public void setIsfar(int isfar) {
        this.isfar = isfar;
    }

    public void setQuestioninfo_id(int questioninfo_id) {
        this.questioninfo_id = questioninfo_id;
    }

    public void setJsonbasemodel_id(int jsonbasemodel_id) {
        this.jsonbasemodel_id = jsonbasemodel_id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setQuestiontype(int questiontype) {
        this.questiontype = questiontype;
    }

    public void setSelecttype(int selecttype) {
        this.selecttype = selecttype;
    }

    public void setSelectcheck(String selectcheck) {
        this.selectcheck = selectcheck;
    }
}
