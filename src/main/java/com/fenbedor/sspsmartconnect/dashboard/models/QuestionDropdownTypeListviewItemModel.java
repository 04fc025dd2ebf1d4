package com.fenbedor.sspsmartconnect.dashboard.models;

/**
 * One row of the employee or multiple-choice list in the question dialog. The id is the employee
 * id for an employee row and 0 for a choice. toString gives the text, which is what the
 * ArrayAdapter shows.
 */
public class QuestionDropdownTypeListviewItemModel {
    private String mText;
    private int mId;

    public QuestionDropdownTypeListviewItemModel(String text, int id) {
        this.mText = text;
        this.mId = id;
    }

    public String getText() {
        return mText;
    }

    public int getId() {
        return mId;
    }

    @Override
    public String toString() {
        return mText;
    }
}
