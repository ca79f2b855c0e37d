package com.ixtavel.kaoshi.level.entity;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * One question. Type 1 is single choice, any other type multiple choice; answers are letters such
 * as "A" or "A,C". The options are filled by an eager query.
 */
public class QuestionInfo extends LitePalSupport {
    private int id;
    private String content;
    private String answers;
    private String textAnalysis;
    private int questionType;
    /**
     * Groups questions under a topic or paper; screens select by it with a query string such as
     * "jsonbasemodel_id = 1".
     */
    private int jsonbasemodel_id;
    /**
     * Starts as an empty list, so code that loads a question without the eager flag still finds an
     * empty list here.
     */
    private List<OptionsMOdel> options = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAnswers() {
        return answers;
    }

    public String getTextAnalysis() {
        return textAnalysis;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getJsonbasemodel_id() {
        return jsonbasemodel_id;
    }

    public List<OptionsMOdel> getOptions() {
        return options;
    }

    public String getQuestionTypeStr(int type) {
        // Reads the argument, not the questionType field: 1 gives the single-choice label and any
        // other value gives the multiple-choice one.
        return type == 1 ? "单选题" : "多选题";
    }
}
