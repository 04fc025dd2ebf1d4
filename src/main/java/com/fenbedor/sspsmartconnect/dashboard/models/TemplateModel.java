/*
 * Gson-mapped data classes for checklist templates. TemplateModel holds one template as parsed
 * from JSON, and its nested classes are the request bodies sent and the response wrappers received
 * for template operations: create, save, repetition change, deactivate, activate, delete, clone
 * and copy. Each field's JSON key comes from @SerializedName, so the Java field name can change
 * freely, but the annotation string must match the key exactly, including case. Response wrappers
 * extend BaseResponseParseDataModel and read their payload from a "Data" key, which may be an id,
 * a flag, one TemplateModel, a list of them or a repetition object. Request bodies have no
 * setters, so their values are fixed by their constructors.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import java.util.List;

/**
 * One template as received from the server. Gson writes only the fields whose keys appear, so a
 * missing key leaves an int at 0, a boolean at false and a String at null.
 */
public class TemplateModel {
    @SerializedName("TemplateID")
    @Expose
    private int templateId;
    @SerializedName("TenantID")
    @Expose
    private int tenantID;
    @SerializedName("TemplateName")
    @Expose
    private String templateName;
    /**
     * CompletedQuestion and TotalQuestion are stored as raw counts, and no ratio or percentage is
     * derived from them in this class.
     */
    @SerializedName("CompletedQuestion")
    @Expose
    private int completedQuestion;
    @SerializedName("TotalQuestion")
    @Expose
    private int totalQuestion;
    /**
     * The value is read from the StatusFormat key, not from a Status key. Renaming the annotation
     * to match the field name would leave this field null after parsing.
     */
    @SerializedName("StatusFormat")
    @Expose
    private String status;
    @SerializedName("MaxCompletedPoint")
    @Expose
    private int maxCompletedPoint;
    @SerializedName("Deadline")
    @Expose
    private String deadline;
    /**
     * TimeExpired, TimeExpiredFormat and TimeExpiredUTC are three independent strings, and none is
     * computed from another here. Calling setTimeExpired changes only this one.
     */
    @SerializedName("TimeExpired")
    @Expose
    private String timeExpired;
    @SerializedName("TimeExpiredFormat")
    @Expose
    private String timeExpiredFormat;
    /**
     * The DeletedFlg key is mapped onto the boolean read by isDeleted.
     */
    @SerializedName("DeletedFlg")
    @Expose
    private boolean deleted;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("CreatedUserID")
    @Expose
    private int createdUserID;
    @SerializedName("UpdatedDate")
    @Expose
    private String updatedDate;
    @SerializedName("UpdatedUserID")
    @Expose
    private int updatedUserID;
    @SerializedName("TimeExpiredUTC")
    @Expose
    private String timeExpiredUTC;
    @SerializedName("RepetitionID")
    @Expose
    private int repetitionID;
    @SerializedName("RepetitionInActive")
    @Expose
    private boolean repetitionInActive;
    @SerializedName("CompletedDate")
    @Expose
    private String completedDate;
    @SerializedName("CreatedDateFormat")
    @Expose
    private String createdDateFormat;
    @SerializedName("CompletedDateFormat")
    @Expose
    private String completedDateFormat;
    @SerializedName("RepetitionInfo")
    @Expose
    private String repetitionInfo;
    /**
     * TextAllowed arrives as an int, not a boolean, and is returned unchanged by getTextAllowed.
     */
    @SerializedName("TextAllowed")
    @Expose
    private int textAllowed;
    @SerializedName("RestCode")
    @Expose
    private String restCode;
    @SerializedName("RestName")
    @Expose
    private String restName;
    @SerializedName("AssignTypeID")
    @Expose
    private int assignTypeID;
    @SerializedName("ScheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("ScheduleDateFormat")
    @Expose
    private String scheduleDateFormat;
    /**
     * Departments, Positions, Stations and Employees each arrive as one string rather than a list.
     * This class does not split or parse their contents.
     */
    @SerializedName("Departments")
    @Expose
    private String departments;
    @SerializedName("Positions")
    @Expose
    private String positions;
    @SerializedName("Stations")
    @Expose
    private String stations;
    @SerializedName("Employees")
    @Expose
    private String employees;

    public int getTemplateId() {
        return templateId;
    }

    public int getTenantID() {
        return tenantID;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getMaxCompletedPoint() {
        return maxCompletedPoint;
    }

    public String getTimeExpired() {
        return timeExpired;
    }

    public String getTimeExpiredFormat() {
        return timeExpiredFormat;
    }

    /**
     * setTimeExpired, setRepetitionID and setRepetitionInActive are the only mutators in
     * TemplateModel. These are therefore the only fields that can differ from the parsed JSON
     * after construction.
     */
    public void setTimeExpired(String timeExpired) {
        this.timeExpired = timeExpired;
    }

    public boolean isDeleted() {
        return deleted;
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

    public String getTimeExpiredUTC() {
        return timeExpiredUTC;
    }

    public int getRepetitionID() {
        return repetitionID;
    }

    /**
     * Updates only the id, so getRepetitionInfo still returns the text received with the original
     * repetition.
     */
    public void setRepetitionID(int repetitionID) {
        this.repetitionID = repetitionID;
    }

    public boolean isRepetitionInActive() {
        return repetitionInActive;
    }

    public void setRepetitionInActive(boolean repetitionInActive) {
        this.repetitionInActive = repetitionInActive;
    }

    public int getTotalQuestion() {
        return totalQuestion;
    }

    public int getCompletedQuestion() {
        return completedQuestion;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public String getCreatedDateFormat() {
        return createdDateFormat;
    }

    public String getCompletedDateFormat() {
        return completedDateFormat;
    }

    public String getRepetitionInfo() {
        return repetitionInfo;
    }

    public int getTextAllowed() {
        return textAllowed;
    }

    public String getRestCode() {
        return restCode;
    }

    public String getRestName() {
        return restName;
    }

    public int getAssignTypeID() {
        return assignTypeID;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleDateFormat() {
        return scheduleDateFormat;
    }

    public String getDepartments() {
        return departments;
    }

    public String getPositions() {
        return positions;
    }

    public String getStations() {
        return stations;
    }

    public String getEmployees() {
        return employees;
    }

    public String getStatus() {
        return status;
    }

    public String getDeadline() {
        return deadline;
    }

    // region Response Model
    public class TemplateInfosResponseData extends BaseResponseParseDataModel {
        /**
         * Eight lists returned together for a template's info request. Any list whose key is
         * absent stays null, so each one needs a null check before it is iterated.
         */
        @SerializedName("MealPeriodList")
        @Expose
        private List<MealPeriodModel> listMealPeriod;
        @SerializedName("StationList")
        @Expose
        private List<StationModel> listStation;
        @SerializedName("PositionList")
        @Expose
        private List<PositionModel> listPosition;
        @SerializedName("DepartmentList")
        @Expose
        private List<DepartmentModel> listDepartment;
        @SerializedName("EmployeeList")
        @Expose
        private List<EmployeeModel> listEmployee;
        @SerializedName("AssignList")
        @Expose
        private List<AssignModel> listAssign;
        /**
         * The ItemQuestionList key maps to listQuestion, which getListQuestion returns.
         */
        @SerializedName("ItemQuestionList")
        @Expose
        private List<TemplateQuestionModel> listQuestion;
        /**
         * ShareList is parsed into ShareModel entries, while SaveChangeChecklistTemplateRequest
         * sends ShareModel.SharePostModel entries.
         */
        @SerializedName("ShareList")
        @Expose
        private List<ShareModel> listShare;

        public List<TemplateQuestionModel> getListQuestion() {
            return listQuestion;
        }

        public List<AssignModel> getListAssign() {
            return listAssign;
        }

        public List<DepartmentModel> getListDepartment() {
            return listDepartment;
        }

        public List<PositionModel> getListPosition() {
            return listPosition;
        }

        public List<EmployeeModel> getListEmployee() {
            return listEmployee;
        }

        public List<StationModel> getListStation() {
            return listStation;
        }

        public List<MealPeriodModel> getListMealPeriod() {
            return listMealPeriod;
        }

        public List<ShareModel> getListShare() {
            return listShare;
        }
    }

    public class TemplateCreateNewResponseData extends BaseResponseParseDataModel {
        /**
         * Here Data is a bare integer template id. It reads as 0 if Data is missing.
         */
        @SerializedName("Data")
        @Expose
        private int templateId;

        public int getTemplateId() {
            return templateId;
        }
    }

    public class TemplateInfoResponseData extends BaseResponseParseDataModel {
        /**
         * Here Data is a whole template object, which is parsed with the same key mappings as the
         * outer TemplateModel.
         */
        @SerializedName("Data")
        @Expose
        private TemplateModel templateModel;

        public TemplateModel getTemplateModel() {
            return templateModel;
        }
    }

    public class DashboardResponseData extends BaseResponseParseDataModel {
        /**
         * Here Data is a JSON array of templates. An absent key leaves the list null, not empty.
         */
        @SerializedName("Data")
        @Expose
        private List<TemplateModel> templateModels;

        public List<TemplateModel> getTemplateModels() {
            return templateModels;
        }
    }
    // endregion

    // region Request and Response Model
    public static class TemplateCreateNewRequestBody {
        /**
         * The only value sent when creating a template.
         */
        @SerializedName("TemplateName")
        @Expose
        private String mTemplateName;

        public TemplateCreateNewRequestBody(String templateName) {
            mTemplateName = templateName;
        }
    }

    /**
     * Body for saving a template's settings. Unlike TemplateModel, it carries a MealPeriodID and a
     * share list, and it has no Departments or Employees strings.
     */
    public static class SaveChangeChecklistTemplateRequest {
        @SerializedName("TemplateId")
        @Expose
        private int templateId;
        @SerializedName("TemplateName")
        @Expose
        private String templateName;
        @SerializedName("AssignTypeID")
        @Expose
        private int assignTypeID;
        @SerializedName("MaxCompletedPoint")
        @Expose
        private int maxCompletedPoint;
        @SerializedName("ScheduleDate")
        @Expose
        private String scheduleDate;
        @SerializedName("Stations")
        @Expose
        private String stations;
        @SerializedName("Positions")
        @Expose
        private String positions;
        @SerializedName("MealPeriodID")
        @Expose
        private int mealPeriodID;
        @SerializedName("RepetitionInActive")
        @Expose
        private boolean repetitionInActive;
        /**
         * The caller's list is stored by reference, so changing that list before the body is
         * serialised changes what is sent.
         */
        @SerializedName("ShareEmployeeList")
        @Expose
        private List<ShareModel.SharePostModel> shareEmployeeList;

        /**
         * The parameters take positions before stations, the reverse of the field order, and each
         * one is assigned by name. Swapping those two string arguments at a call site would send
         * each value under the other key.
         */
        public SaveChangeChecklistTemplateRequest(int templateId, String templateName, int assignTypeID, int maxCompletedPoint, String scheduleDate, String positions, String stations, int mealPeriodID, boolean repetitionInActive, List<ShareModel.SharePostModel> shareEmployeeList) {
            this.templateId = templateId;
            this.templateName = templateName;
            this.assignTypeID = assignTypeID;
            this.maxCompletedPoint = maxCompletedPoint;
            this.scheduleDate = scheduleDate;
            this.stations = stations;
            this.positions = positions;
            this.mealPeriodID = mealPeriodID;
            this.repetitionInActive = repetitionInActive;
            this.shareEmployeeList = shareEmployeeList;
        }
    }

    public static class SaveChangeChecklistTemplateResponse extends BaseResponseParseDataModel {
        /**
         * The field is package-private rather than private, but Gson still maps it from the
         * integer in Data.
         */
        @SerializedName("Data")
        @Expose
        int templateId;

        public int getTemplateId() {
            return templateId;
        }
    }

    /**
     * Body for changing one template's repetition schedule. Both day selectors and the repeat time
     * are strings passed through without being parsed here, and deadlineLastAt is an int.
     */
    public static class TemplatePostChangeRepetitionRequest {
        @SerializedName("TemplateId")
        @Expose
        int templateId;
        @SerializedName("RepetitionId")
        @Expose
        int repetitionId;
        /**
         * The request keys here use Id casing (TemplateId, RepetitionId), which differs from
         * TemplateModel's TemplateID and RepetitionID, so each annotation has to keep its own
         * spelling.
         */
        @SerializedName("DayOfTheWeek")
        @Expose
        String dayOfTheWeek;
        @SerializedName("DayOfTheMonth")
        @Expose
        String dayOfTheMonth;
        @SerializedName("RepeatTime")
        @Expose
        String repeatTime;
        @SerializedName("DeadlineLastAt")
        @Expose
        int deadlineLastAt;
        @SerializedName("TimeExpired")
        @Expose
        String timeExpired;
        @SerializedName("InActive")
        @Expose
        boolean inActive;

        public TemplatePostChangeRepetitionRequest(int templateId, int repetitionId, String dayOfTheWeek, String dayOfTheMonth, String repeatTime, int deadlineLastAt, String timeExpired, boolean inActive) {
            this.templateId = templateId;
            this.repetitionId = repetitionId;
            this.dayOfTheWeek = dayOfTheWeek;
            this.dayOfTheMonth = dayOfTheMonth;
            this.repeatTime = repeatTime;
            this.deadlineLastAt = deadlineLastAt;
            this.timeExpired = timeExpired;
            this.inActive = inActive;
        }
    }

    public class TemplatePostChangeRepetitionResponseBody extends BaseResponseParseDataModel {
        /**
         * Here Data is an object rather than a scalar, and it is parsed into
         * TemplatePostChangeRepetitionResponseModel.
         */
        @SerializedName("Data")
        @Expose
        private TemplatePostChangeRepetitionResponseModel responseModel;

        public TemplatePostChangeRepetitionResponseModel getResponseModel() {
            return responseModel;
        }
    }

    /**
     * Repetition settings as returned by the server. They mirror the request fields, but add
     * RepeatTimeUTC and DeadlineString and omit TemplateId and TimeExpired.
     */
    public class TemplatePostChangeRepetitionResponseModel {
        /**
         * The response uses the key RepetitionID, while the request sends RepetitionId. Gson
         * matches keys case-sensitively, so changing either annotation to the other's casing would
         * break that side.
         */
        @SerializedName("RepetitionID")
        @Expose
        private int repetitionId;
        @SerializedName("DayOfTheWeek")
        @Expose
        private String dayOfTheWeek;
        @SerializedName("DayOfTheMonth")
        @Expose
        private String dayOfTheMonth;
        @SerializedName("RepeatTime")
        @Expose
        private String repeatTime;
        @SerializedName("RepeatTimeUTC")
        @Expose
        private String repeatTimeUTC;
        @SerializedName("DeadlineLastAt")
        @Expose
        private int deadlineLastAt;
        @SerializedName("InActive")
        @Expose
        private boolean inActive;
        @SerializedName("DeadlineString")
        @Expose
        private String deadlineString;

        public int getRepetitionId() {
            return repetitionId;
        }

        public String getDayOfTheWeek() {
            return dayOfTheWeek;
        }

        public String getDayOfTheMonth() {
            return dayOfTheMonth;
        }

        public String getRepeatTime() {
            return repeatTime;
        }

        public String getRepeatTimeUTC() {
            return repeatTimeUTC;
        }

        public int getDeadlineLastAt() {
            return deadlineLastAt;
        }

        public boolean isInActive() {
            return inActive;
        }

        public String getDeadlineString() {
            return deadlineString;
        }
    }

    /**
     * Sends a single template id, unlike the activate and delete bodies, which send a list of ids.
     */
    public static class InActiveChecklistTemplateRequest {

        @SerializedName("TemplateId")
        @Expose
        private int templateId;

        public InActiveChecklistTemplateRequest(int templateId) {
            this.templateId = templateId;
        }
    }

    public class InActiveChecklistTemplateResponse extends BaseResponseParseDataModel {
        /**
         * A missing Data key also yields false, so false does not distinguish a refused request
         * from an absent payload.
         */
        @SerializedName("Data")
        @Expose
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }

    public static class ActiveMultipleChecklistTemplateRequest {

        /**
         * The ids are sent as a JSON array under TemplateIds. This body has the same shape as
         * DeleteMultipleChecklistTemplateRequest, and only the class differs.
         */
        @SerializedName("TemplateIds")
        @Expose
        private List<Integer> templateIds;

        /**
         * The list is kept by reference and is not copied.
         */
        public ActiveMultipleChecklistTemplateRequest(List<Integer> templateIds) {
            this.templateIds = templateIds;
        }
    }

    public class ActiveMultipleChecklistTemplateResponse extends BaseResponseParseDataModel {

        @SerializedName("Data")
        @Expose
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }

    public static class DeleteMultipleChecklistTemplateRequest {

        /**
         * The ids are sent as a JSON array under TemplateIds, and the list passed in is stored as
         * is.
         */
        @SerializedName("TemplateIds")
        @Expose
        private List<Integer> templateIds;

        public DeleteMultipleChecklistTemplateRequest(List<Integer> templateIds) {
            this.templateIds = templateIds;
        }
    }

    public class DeleteMultipleChecklistTemplateResponse extends BaseResponseParseDataModel {
        /**
         * Data is read as a boolean success flag, which is false when Data is absent.
         */
        @SerializedName("Data")
        @Expose
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }

    public static class CloneCheckListTemplateRequest {

        /**
         * Holds the id of the template to clone and the name to give the result. The resulting id
         * comes back as an int in CloneCheckListTemplateResponse.
         */
        @SerializedName("TemplateId")
        @Expose
        private int templateId;

        @SerializedName("TemplateName")
        @Expose
        private String templateName;

        public CloneCheckListTemplateRequest(int templateId, String templateName) {
            this.templateId = templateId;
            this.templateName = templateName;
        }
    }

    public class CloneCheckListTemplateResponse extends BaseResponseParseDataModel {
        @SerializedName("Data")
        @Expose
        private int templateId;

        public int getTemplateId() {
            return templateId;
        }
    }

    public static class CopyCheckListTemplateRequest {

        /**
         * The UserName, Password and RestCode fields are sent in the body together with the
         * template id, exactly as passed to the constructor.
         */
        @SerializedName("UserName")
        @Expose
        private String username;

        @SerializedName("Password")
        @Expose
        private String password;

        @SerializedName("RestCode")
        @Expose
        private String restCode;

        @SerializedName("TemplateId")
        @Expose
        private int templateId;

        public CopyCheckListTemplateRequest(String username, String password, String restCode, int templateId) {
            this.username = username;
            this.password = password;
            this.restCode = restCode;
            this.templateId = templateId;
        }
    }

    public class CopyCheckListTemplateResponse extends BaseResponseParseDataModel {

        /**
         * Data is read as an int template id, which is 0 if Data is absent.
         */
        @SerializedName("Data")
        @Expose
        private int templateId;

        public int getTemplateId() {
            return templateId;
        }
    }
    // endregion
}
