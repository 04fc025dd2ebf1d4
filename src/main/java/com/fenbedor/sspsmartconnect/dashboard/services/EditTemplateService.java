/*
 * Declares the Retrofit endpoints used while editing one checklist template: reading its data,
 * assignment, repetition and questions, and posting changes back. Methods only build Calls, and
 * nothing is sent until enqueue or execute runs. Ids go into the path through @Path and replace
 * the matching braces. Filters go into the query string, and changes go as converted bodies.
 */
package com.fenbedor.sspsmartconnect.dashboard.services;

import com.fenbedor.sspsmartconnect.dashboard.models.AssignModel;
import com.fenbedor.sspsmartconnect.dashboard.models.AssignTypeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateQuestionModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateRepetitionModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EditTemplateService {

    @GET("/serviceApi/ScpService/GetAssignedDataByTemplateID/{id}")
    Call<AssignModel> getAssignedDataByTemplateID (@Path("id") int id);

    @GET("/serviceApi/ScpService/GetCheckListTemplateByID/{templateId}")
    Call<TemplateModel.TemplateInfoResponseData> getCheckListTemplateByID(@Path("templateId") int templateID);

    @GET("/serviceApi/ScpService/GetCheckListTemplateInfo/{templateId}")
    Call<TemplateModel.TemplateInfosResponseData> getCheckListTemplateInfo(@Path("templateId") int templateID);

    /**
     * PositionIds and StationIds are plain strings, so any list encoding is built by the caller. A
     * null string drops its parameter, while both int ids are always sent.
     */
    @GET("/serviceApi/ScpService/GetUserScheduleByAssignTo")
    Call<AssignModel.GetUserScheduleByAssignToResponse> getUserScheduleByAssignTo(@Query("ScheduleDate") String ScheduleDate,
                                                                                  @Query("PositionIds") String PositionIds,
                                                                                  @Query("StationIds") String StationIds,
                                                                                  @Query("AssignTypeId") int AssignTypeId,
                                                                                  @Query("MealPeriodId") int MealPeriodId);

    @GET("/serviceApi/ScpService/GetAssignType")
    Call<List<AssignTypeModel>> getAssignType();

    /**
     * A lookup that uses POST, so its filter goes in the request body instead of the query string.
     */
    @POST("/serviceApi/ScpService/GetEmployeeActiveByTenantId")
    Call<EmployeeModel.GetEmployeeActiveByTenantIdResponse> getEmployeeActiveByTenantId(@Body EmployeeModel.GetEmployeeActiveByTenantIdRequest body);

    /**
     * The int id is inserted into the path, for example 7 gives GetRepetitionById/7.
     */
    @GET("/serviceApi/ScpService/GetRepetitionById/{id}")
    Call<TemplateRepetitionModel> getRepetitionById(@Path("id") int repetitionId);

    @GET("/serviceApi/ScpService/GetAllItemType")
    Call<List<TemplateQuestionModel.QuestionTypeModel>> getAllQuestionType();

    @GET("/serviceApi/ScpService/GetItemQuestionById/{questionId}")
    Call<TemplateQuestionModel> getItemQuestionById(@Path("questionId") int itemQuestionId);

    /**
     * Posts the repetition changes in the body and decodes the reply as
     * TemplatePostChangeRepetitionResponseBody.
     */
    @POST("/serviceApi/ScpService/PostSaveChangeRepetition")
    Call<TemplateModel.TemplatePostChangeRepetitionResponseBody> postSaveChangeRepetition(@Body TemplateModel.TemplatePostChangeRepetitionRequest body);

    @POST("/serviceApi/ScpService/SaveChangeCheckListTemplate")
    Call<TemplateModel.SaveChangeChecklistTemplateResponse> saveChangeCheckListTemplate(@Body TemplateModel.SaveChangeChecklistTemplateRequest body);

    @POST("/serviceApi/ScpService/SaveChangeItemQuestion")
    Call<TemplateQuestionModel.SaveChangeItemQuestionResponse> saveChangeItemQuestion(@Body TemplateQuestionModel.SaveChangeItemQuestionRequest body);

    /**
     * Removal is sent as a POST with a request body, not as an HTTP DELETE.
     */
    @POST("/serviceApi/ScpService/DeleteItemQuestionOnTemplate")
    Call<TemplateQuestionModel.DeleteItemQuestionOnTemplateResponse> deleteItemQuestionOnTemplate(@Body TemplateQuestionModel.DeleteItemQuestionOnTemplateRequest body);
}
