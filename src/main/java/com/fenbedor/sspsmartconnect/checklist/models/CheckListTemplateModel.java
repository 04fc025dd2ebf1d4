/*
 * Holds one checklist template as assigned to a user, filled by Gson from JSON whose keys are
 * given in the @SerializedName annotations. Progress comes as two separate counts, and every date
 * or expiry value stays as the server's text, with no parsing or checking here. The nested wrapper
 * reads a response whose "CheckList" array becomes a list of these models. The isSelected flag is
 * the only field with no JSON key.
 */
package com.fenbedor.sspsmartconnect.checklist.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields are package-private, so classes in the models package can read them without the
 * accessors.
 */
public class CheckListTemplateModel {
    @SerializedName("TemplateId")
    int templateId;

    @SerializedName("TemplateName")
    String templateName;

    @SerializedName("CheckListForUserID")
    long checkListForUserId;

    /**
     * Stored as received; nothing here keeps completedQuestion at or below totalQuestion, so a
     * caller showing progress such as 4 of 10 must guard against a total of 0 itself.
     */
    @SerializedName("TotalQuestion")
    int totalQuestion;

    @SerializedName("CompletedQuestion")
    int completedQuestion;

    @SerializedName("CreatedDate")
    String createdDate;

    @SerializedName("CreateDateFormat")
    String createDateFormat;

    /**
     * timeExpired, timeExpiredUtc and timeExpiredFormat are independent strings, and setting one
     * does not update the others.
     */
    @SerializedName("TimeExpired")
    String timeExpired;

    @SerializedName("TimeExpiredUtc")
    String timeExpiredUtc;


    @SerializedName("TimeExpiredFormat")
    String timeExpiredFormat;

    /**
     * Read from the IsExpired key as given; nothing here derives it from the expiry strings.
     */
    @SerializedName("IsExpired")
    boolean isExpired;

    @SerializedName("CompletedDate")
    String completedDate;

    /**
     * Kept as text even though the name reads as a flag, so callers compare string values rather
     * than test a boolean.
     */
    @SerializedName("IsPushNotification")
    String isPushNotification;

    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public long getCheckListForUserId() {
        return checkListForUserId;
    }

    public void setCheckListForUserId(long checkListForUserId) {
        this.checkListForUserId = checkListForUserId;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public int getCompletedQuestion() {
        return completedQuestion;
    }

    public void setCompletedQuestion(int completedQuestion) {
        this.completedQuestion = completedQuestion;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreateDateFormat() {
        return createDateFormat;
    }

    public void setCreateDateFormat(String createDateFormat) {
        this.createDateFormat = createDateFormat;
    }

    public String getTimeExpired() {
        return timeExpired;
    }

    public void setTimeExpired(String timeExpired) {
        this.timeExpired = timeExpired;
    }

    public String getTimeExpiredFormat() {
        return timeExpiredFormat;
    }

    public void setTimeExpiredFormat(String timeExpiredFormat) {
        this.timeExpiredFormat = timeExpiredFormat;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getIsPushNotification() {
        return isPushNotification;
    }

    public void setIsPushNotification(String isPushNotification) {
        this.isPushNotification = isPushNotification;
    }

    public String getTimeExpiredUtc() {
        return timeExpiredUtc;
    }

    public void setTimeExpiredUtc(String timeExpiredUtc) {
        this.timeExpiredUtc = timeExpiredUtc;
    }

    /**
     * Not static, so building one by hand needs an enclosing CheckListTemplateModel instance; its
     * list stays null until it is set or filled from a "CheckList" key.
     */
    public class CheckListParseDataModel {

        @SerializedName("CheckList")
        List<CheckListTemplateModel> checkListTemplateModels;


        public List<CheckListTemplateModel> getCheckListTemplateModels() {
            return checkListTemplateModels;
        }

        public void setCheckListTemplateModels(List<CheckListTemplateModel> checkListTemplateModels) {
            this.checkListTemplateModels = checkListTemplateModels;
        }
    }
}
