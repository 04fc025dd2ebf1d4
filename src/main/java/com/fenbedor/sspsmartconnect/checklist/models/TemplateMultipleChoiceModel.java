/*
 * Holds one option of a multiple-choice question: sortOrder and itemValue come from JSON, while
 * isSelected and isReadonly have no JSON key.
 */
package com.fenbedor.sspsmartconnect.checklist.models;

import com.google.gson.annotations.SerializedName;

public class TemplateMultipleChoiceModel {

    @SerializedName("SortOrder")
    private int sortOrder;

    @SerializedName("ItemValue")
    private String itemValue;

    /**
     * TmpMultiSelectionAdapter reads this to check the box on bind and writes it on each toggle.
     */
    private boolean isSelected;

    /**
     * TmpMultiSelectionAdapter disables the checkbox when this is true.
     */
    private boolean isReadonly;

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isReadonly() {
        return isReadonly;
    }

    public void setReadonly(boolean readonly) {
        isReadonly = readonly;
    }
}
