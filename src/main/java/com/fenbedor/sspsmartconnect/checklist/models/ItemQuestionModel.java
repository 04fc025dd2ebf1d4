/*
 * Models one checklist question with its answer, filled by Gson from the JSON keys in the
 * @SerializedName annotations, together with the wrappers used when loading and submitting
 * questions. A load response maps to ItemQuestionParseData, which carries the question list, a
 * status flag, a message and the checklist's template info. A single answer goes out as an
 * ItemQuestionSubmitModel, and the reply to it maps to ItemQuestionSubmitParseData holding one
 * question. The flags isAnswered, isReset and isUpdatingUi have no JSON key, and none of the
 * accessors validate or derive anything.
 */
package com.fenbedor.sspsmartconnect.checklist.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemQuestionModel {
    /**
     * Kept as one string for every item type; nothing in this class interprets it.
     */
    @SerializedName("Answer")
    private String answer;

    @SerializedName("Content")
    private String content;

    @SerializedName("ItemQuestion")
    private String itemQuestion;

    @SerializedName("CompletedPoint")
    private int completedPoint;

    @SerializedName("CheckListForUserId")
    private long checkListForUserId;

    /**
     * A long here, while CheckListTemplateModel holds its template id as an int, so passing that
     * id in widens it without loss.
     */
    @SerializedName("TemplateId")
    private long templateId;

    @SerializedName("TemplateName")
    private String templateName;

    @SerializedName("ItemQuestionID")
    private long itemQuestionId;

    /**
     * itemTypeId and itemTypeName arrive under separate keys and are not kept in step by this
     * class.
     */
    @SerializedName("ItemTypeId")
    private int itemTypeId;

    @SerializedName("SortOrder")
    private int sortOrder;

    @SerializedName("IsRequired")
    private boolean isRequired;

    @SerializedName("IsReadonly")
    private boolean isReadonly;

    @SerializedName("ItemTypeName")
    private String itemTypeName;

    /**
     * isAnswered and isReset have no JSON key and change only through setIsAnswered and setReset
     * in this class.
     */
    private boolean isAnswered;

    private boolean isReset;

    @SerializedName("LastUpdatedText")
    private String lastUpdatedText;

    @SerializedName("LockAnswerText")
    private String lockAnswerText;

    /**
     * measurementComment, commentCount, markReadComment and unreadCommentCount are stored as
     * received; nothing here keeps the unread count at or below the total.
     */
    @SerializedName("MeasurementComment")
    private String measurementComment;

    @SerializedName("CommentCount")
    private int commentCount;

    @SerializedName("MarkReadComment")
    private boolean markReadComment;

    @SerializedName("UnreadCommentCount")
    private int unreadCommentCount;

    @SerializedName("IsRunningTotal")
    private boolean isRunningTotal;

    /**
     * Stored as sent and not added up from other questions here; isRunningTotal is a separate
     * flag.
     */
    @SerializedName("RunningTotalPoint")
    private int runningTotalPoint;

    @SerializedName("ImagePath")
    private String imagePath;

    /**
     * No JSON key; it is read and written only through isUpdatingUi and setUpdatingUi.
     */
    private boolean isUpdatingUi;

    public boolean isUpdatingUi() {
        return isUpdatingUi;
    }

    public void setUpdatingUi(boolean updatingUi) {
        isUpdatingUi = updatingUi;
    }

    private Context mContext;

    /**
     * Builds a question from just its id and answer, leaving every other field at its Java
     * default, such as 0 for sortOrder and null for content.
     */
    public ItemQuestionModel(long itemQuestionId, String answer) {
        this.itemQuestionId = itemQuestionId;
        this.answer = answer;
    }

    /**
     * Sets only the context; the id, the answer and all other fields stay at their defaults until
     * the setters run.
     */
    public ItemQuestionModel(Context mContext) {
        this.mContext = mContext;
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItemQuestion() {
        return itemQuestion;
    }

    public void setItemQuestion(String itemQuestion) {
        this.itemQuestion = itemQuestion;
    }

    public int getCompletedPoint() {
        return completedPoint;
    }

    public void setCompletedPoint(int completedPoint) {
        this.completedPoint = completedPoint;
    }

    public long getCheckListForUserId() {
        return checkListForUserId;
    }

    public void setCheckListForUserId(long checkListForUserId) {
        this.checkListForUserId = checkListForUserId;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public long getItemQuestionId() {
        return itemQuestionId;
    }

    public void setItemQuestionId(long itemQuestionId) {
        this.itemQuestionId = itemQuestionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public boolean isReadonly() {
        return isReadonly;
    }

    public void setReadonly(boolean readonly) {
        isReadonly = readonly;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setIsAnswered(boolean answered) {
        isAnswered = answered;
    }

    public boolean isReset() {
        return isReset;
    }

    public void setReset(boolean reset) {
        isReset = reset;
    }

    public String getLastUpdatedText() {
        return lastUpdatedText;
    }

    public void setLastUpdatedText(String lastUpdatedText) {
        this.lastUpdatedText = lastUpdatedText;
    }

    public String getLockAnswerText() {
        return lockAnswerText;
    }

    public void setLockAnswerText(String lockAnswerText) {
        this.lockAnswerText = lockAnswerText;
    }

    public String getMeasurementComment() {
        return measurementComment;
    }

    public void setMeasurementComment(String measurementComment) {
        this.measurementComment = measurementComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isMarkReadComment() {
        return markReadComment;
    }

    public void setMarkReadComment(boolean markReadComment) {
        this.markReadComment = markReadComment;
    }

    public int getUnreadCommentCount() {
        return unreadCommentCount;
    }

    public void setUnreadCommentCount(int unreadCommentCount) {
        this.unreadCommentCount = unreadCommentCount;
    }

    public boolean isRunningTotal() {
        return isRunningTotal;
    }

    public void setRunningTotal(boolean runningTotal) {
        isRunningTotal = runningTotal;
    }

    public int getRunningTotalPoint() {
        return runningTotalPoint;
    }

    public void setRunningTotalPoint(int runningTotalPoint) {
        this.runningTotalPoint = runningTotalPoint;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Static, so it can be built without a question instance; the arguments go in the order
     * templateId, id, answer, which differs from the field order.
     */
    public static class ItemQuestionSubmitModel {
        @SerializedName("ItemQuestionID")
        private long id;
        @SerializedName("Answer")
        private String answer;
        /**
         * Serialised under "TemplateID", while ItemQuestionModel reads "TemplateId"; JSON keys are
         * case-sensitive, so the two spellings are distinct keys.
         */
        @SerializedName("TemplateID")
        private long templateId;

        public ItemQuestionSubmitModel(long templateId, long id, String answer) {
            this.templateId = templateId;
            this.id = id;
            this.answer = answer;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public long getTemplateId() {
            return templateId;
        }

        public void setTemplateId(long templateId) {
            this.templateId = templateId;
        }
    }

    /**
     * Not static, so building one by hand needs an enclosing ItemQuestionModel; Gson fills it from
     * a response whose "ItemQuestion" value is an array.
     */
    public class ItemQuestionParseData {

        @SerializedName("ItemQuestion")
        List<ItemQuestionModel> itemQuestionModels;

        /**
         * status and message stay false and null when their keys are absent.
         */
        @SerializedName("Status")
        boolean status;

        @SerializedName("Message")
        String message;

        /**
         * Read from the "CheckListInfo" key and mapped with CheckListTemplateModel's own
         * annotations.
         */
        @SerializedName("CheckListInfo")
        CheckListTemplateModel checkListTemplateModel;

        public List<ItemQuestionModel> getItemQuestionModels() {
            return itemQuestionModels;
        }

        public void setItemQuestionModels(List<ItemQuestionModel> itemQuestionModels) {
            this.itemQuestionModels = itemQuestionModels;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public CheckListTemplateModel getCheckListTemplateModel() {
            return checkListTemplateModel;
        }

        public void setCheckListTemplateModel(CheckListTemplateModel checkListTemplateModel) {
            this.checkListTemplateModel = checkListTemplateModel;
        }
    }

    /**
     * Uses the same key names as ItemQuestionParseData, but here "ItemQuestion" maps to one
     * object, so the reply must carry a single question rather than an array.
     */
    public class ItemQuestionSubmitParseData {

        @SerializedName("ItemQuestion")
        ItemQuestionModel itemQuestionModels;

        @SerializedName("Status")
        boolean status;

        @SerializedName("Message")
        String message;

        public ItemQuestionModel getItemQuestionModels() {
            return itemQuestionModels;
        }

        public void setItemQuestionModels(ItemQuestionModel itemQuestionModels) {
            this.itemQuestionModels = itemQuestionModels;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
