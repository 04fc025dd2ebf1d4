/*
 * Maps one template question to and from JSON through Gson, using the @SerializedName key on each
 * field, and also holds the request and response bodies for deleting and saving questions plus the
 * parsed shapes of a question's content. The Content field arrives as a plain string. Once the
 * object is filled, extractContent reads itemTypeID and parses that string into the employee list,
 * the multiple-choice list or the measurement object, which the matching getters then return.
 * Fields have getters only, so after parsing only the three content fields written by
 * extractContent change.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import java.util.List;

public class TemplateQuestionModel {

    /**
     * Item type IDs compared against itemTypeID. Only 4, 5 and 11 have content parsing in
     * extractContent, so a question of type 12, 13, 17 or 18 keeps all three parsed content fields
     * unset.
     */
    public static final int QUESTION_TYPE_ID_EMPLOYEE = 4;
    public static final int QUESTION_TYPE_ID_MULTIPLE_CHOICE = 5;
    public static final int QUESTION_TYPE_ID_MEASUREMENT = 11;

    public static final int QUESTION_TYPE_ID_RATE_5 = 12;
    public static final int QUESTION_TYPE_ID_RATE_10 = 13;
    public static final int QUESTION_TYPE_INSTRUCTIONS = 17;
    public static final int QUESTION_TYPE_SECTION_TITLE = 18;

    @Expose
    @SerializedName("ItemQuestionID")
    private int itemQuestionID;
    @Expose
    @SerializedName("TenantID")
    private int tenantID;
    @Expose
    @SerializedName("TemplateID")
    private int templateID;
    @Expose
    @SerializedName("SortOrder")
    private int sortOrder;
    @Expose
    @SerializedName("ItemQuestion")
    private String itemQuestion;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("ItemTypeName")
    private String itemTypeName;
    /**
     * The shape of this raw string depends on itemTypeID. For types 4, 5 and 11, extractContent
     * parses it as JSON; for other types it is only returned by getContent.
     */
    @Expose
    @SerializedName("Content")
    private String content;
    @Expose
    @SerializedName("IsRequired")
    private boolean isRequired;
    @Expose
    @SerializedName("IsRunningTotal")
    private boolean isRunningTotal;

    @Expose
    @SerializedName("CompletedPoint")
    private int completedPoint;

    @Expose
    @SerializedName("DeletedFlg")
    private boolean deletedFlg;
    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;
    @Expose
    @SerializedName("CreatedUserID")
    private int createdUserID;
    @Expose
    @SerializedName("UpdatedDate")
    private String updatedDate;
    @Expose
    @SerializedName("UpdatedUserID")
    private int updatedUserID;

    private List<ContentEmployeeModel> employeeModels;
    private List<ContentMultipleChoiceModel> multipleChoiceModels;

    private ContentMeasurementModel measurementModel;

    /*
     * Data Request Models
     * --------------
     * */
    public static class DeleteItemQuestionOnTemplateRequest {

        /**
         * These keys are camelCase, unlike the PascalCase keys in the other models here, so
         * renaming the annotations changes the JSON that is sent.
         */
        @Expose
        @SerializedName("templateId")
        int templateId;

        @Expose
        @SerializedName("itemQuestionIDs")
        String itemQuestionIDs;


        /**
         * IDsDelete is stored and sent as one string, not a list, so any joining of several IDs
         * happens before this constructor.
         */
        public DeleteItemQuestionOnTemplateRequest(int templateId, String IDsDelete) {
            this.templateId = templateId;
            this.itemQuestionIDs = IDsDelete;
        }
    }

    public static class SaveChangeItemQuestionRequest {

        @Expose
        @SerializedName("ItemQuestionID")
        int itemQuestionID;

        @Expose
        @SerializedName("ItemQuestion")
        String itemQuestion;

        @Expose
        @SerializedName("CompletedPoint")
        int completedPoint;

        @Expose
        @SerializedName("ItemTypeID")
        int itemTypeID;

        @Expose
        @SerializedName("SortOrder")
        int sortOrder;

        @Expose
        @SerializedName("TemplateID")
        int templateID;

        @Expose
        @SerializedName("Content")
        String content;

        /**
         * The Java field is named required but still maps to the IsRequired key, the same key the
         * question model reads.
         */
        @Expose
        @SerializedName("IsRequired")
        boolean required;

        @Expose
        @SerializedName("IsRunningTotal")
        boolean isRunningTotal;

        /**
         * Parameter order differs from field order: isRequired comes fifth, between itemTypeID and
         * sortOrder. completedPoint, itemTypeID, sortOrder and templateID are all int, so swapping
         * them at a call site compiles and sends wrong values. content is sent as given; no parsed
         * content model is turned back into it here.
         */
        public SaveChangeItemQuestionRequest(int itemQuestionID, String itemQuestion, int completedPoint, int itemTypeID, boolean isRequired, int sortOrder, int templateID, String content, boolean isRunningTotal) {
            this.itemQuestionID = itemQuestionID;
            this.itemQuestion = itemQuestion;
            this.completedPoint = completedPoint;
            this.itemTypeID = itemTypeID;
            this.sortOrder = sortOrder;
            this.templateID = templateID;
            this.content = content;
            this.required = isRequired;
            this.isRunningTotal = isRunningTotal;
        }
    }

    /*
     * Data Response Models
     * --------------
     * */
    public class DeleteItemQuestionOnTemplateResponse extends BaseResponseParseDataModel {

        /**
         * Reads the Data key as a boolean; when Data is absent the field keeps Java's default
         * false.
         */
        @Expose
        @SerializedName("Data")
        boolean success;

        public boolean isSuccess() {
            return success;
        }
    }

    public class SaveChangeItemQuestionResponse extends BaseResponseParseDataModel {

        /**
         * Here the same Data key is read as an int and returned by getQuestionId; when it is
         * missing the value stays 0.
         */
        @Expose
        @SerializedName("Data")
        int questionId;

        public int getQuestionId() {
            return questionId;
        }
    }

    public int getItemQuestionID() {
        return itemQuestionID;
    }

    public int getTenantID() {
        return tenantID;
    }

    public int getTemplateID() {
        return templateID;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getItemQuestion() {
        return itemQuestion;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public String getContent() {
        return content;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isRunningTotal() {
        return isRunningTotal;
    }

    public int getCompletedPoint() {
        return completedPoint;
    }

    public boolean isDeletedFlg() {
        return deletedFlg;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getCreatedUserID() {
        return createdUserID;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public int getUpdatedUserID() {
        return updatedUserID;
    }

    public ContentMeasurementModel getMeasurementModel() {
        return measurementModel;
    }

    public List<ContentEmployeeModel> getEmployeeModels() {
        return employeeModels;
    }

    public List<ContentMultipleChoiceModel> getMultipleChoiceModels() {
        return multipleChoiceModels;
    }

    /**
     * Must run after itemTypeID and content are filled. For itemTypeID 5 with content
     * [{"ItemValue":"Yes","SortOrder":1}], it sets multipleChoiceModels to one entry with
     * itemValue Yes and sortOrder 1. Any type other than 4, 5 or 11 does nothing. A repeated call
     * replaces only the field for the current type and leaves the other two as they were.
     */
    public void extractContent() {
        switch (itemTypeID) {
            case QUESTION_TYPE_ID_EMPLOYEE:
                extractEmployeeContent();
                break;
            case QUESTION_TYPE_ID_MULTIPLE_CHOICE:
                extractMultipleChoiceContent();
                break;
            case QUESTION_TYPE_ID_MEASUREMENT:
                extractMeasurementContent();
                break;
        }
    }

    private void extractEmployeeContent() {
        // Parses content as a JSON array of ContentEmployeeModel through GsonUtils.toList and
        // replaces the whole list.
        employeeModels = GsonUtils.toList(content, ContentEmployeeModel[].class);
    }

    private void extractMultipleChoiceContent() {
        multipleChoiceModels = GsonUtils.toList(content, ContentMultipleChoiceModel[].class);
    }

    private void extractMeasurementContent() {
        // Unlike the other two helpers, parses content as a single JSON object rather than an
        // array.
        measurementModel = GsonUtils.toObject(content, ContentMeasurementModel.class);
    }

    /*
     * Sub Models
     * ---------
     * */
    public static class ContentEmployeeModel {

        /**
         * The ItemValue key maps to name here, while ContentMultipleChoiceModel maps the same key
         * to itemValue.
         */
        @Expose
        @SerializedName("ItemValue")
        private String name;

        @Expose
        @SerializedName("Id")
        private int id;

        @Expose
        @SerializedName("SortOrder")
        private int sortOrder;

        public ContentEmployeeModel(String name, int id, int sortOrder) {
            this.name = name;
            this.id = id;
            this.sortOrder = sortOrder;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getSortOrder() {
            return sortOrder;
        }
    }

    public static class ContentMultipleChoiceModel {

        @Expose
        @SerializedName("ItemValue")
        private String itemValue;

        @Expose
        @SerializedName("SortOrder")
        private int sortOrder;

        public ContentMultipleChoiceModel(String itemValue, int sortOrder) {
            this.itemValue = itemValue;
            this.sortOrder = sortOrder;
        }

        public String getItemValue() {
            return itemValue;
        }

        public int getSortOrder() {
            return sortOrder;
        }
    }

    public static class ContentMeasurementModel {

        @Expose
        @SerializedName("MeasurementUnit")
        private String unit;

        @Expose
        @SerializedName("MeasurementMessage")
        private String message;

        @Expose
        @SerializedName("RangeMin")
        private int rangeMin;

        @Expose
        @SerializedName("RangeMax")
        private int rangeMax;

        /**
         * Values are stored as given; nothing here checks that rangeMin is at most rangeMax.
         */
        public ContentMeasurementModel(String unit, String message, int rangeMin, int rangeMax) {
            this.unit = unit;
            this.message = message;
            this.rangeMin = rangeMin;
            this.rangeMax = rangeMax;
        }

        public String getUnit() {
            return unit;
        }

        public String getMessage() {
            return message;
        }

        public int getRangeMin() {
            return rangeMin;
        }

        public int getRangeMax() {
            return rangeMax;
        }
    }

    /**
     * A read-only question type record from JSON. Its ItemTypeID uses the same key as a question's
     * itemTypeID, and it adds a group name that questions do not carry.
     */
    public class QuestionTypeModel {

        @Expose
        @SerializedName("ItemTypeID")
        private int itemTypeID;
        @Expose
        @SerializedName("SortOrder")
        private int sortOrder;
        @Expose
        @SerializedName("ItemTypeName")
        private String itemTypeName;
        @Expose
        @SerializedName("GroupTypeName")
        private String groupTypeName;

        public String getItemTypeName() {
            return itemTypeName;
        }

        public String getGroupTypeName() {
            return groupTypeName;
        }

        public int getItemTypeID() {
            return itemTypeID;
        }

        public int getSortOrder() {
            return sortOrder;
        }
    }
}
