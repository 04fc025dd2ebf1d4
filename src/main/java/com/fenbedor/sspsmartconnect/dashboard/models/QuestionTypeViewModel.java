/*
 * Immutable display row for question types. The constructor fixes the label, whether the row is a
 * group heading, the type id and a sort position, and only getters follow.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

public class QuestionTypeViewModel {

    private String text;

    private boolean isGroupTitle;

    private int typeId;

    private int sortOrder;

    public QuestionTypeViewModel(String text, boolean isGroupTitle, int typeId, int sortOrder) {
        this.text = text;
        this.isGroupTitle = isGroupTitle;
        this.typeId = typeId;
        this.sortOrder = sortOrder;
    }

    public String getText() {
        return text;
    }

    public boolean isGroupTitle() {
        return isGroupTitle;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
