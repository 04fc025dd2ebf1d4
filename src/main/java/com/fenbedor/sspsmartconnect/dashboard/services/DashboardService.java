/*
 * Declares the Retrofit HTTP endpoints for checklist templates, their notification settings and an
 * employee lookup, and Retrofit generates the implementation when create is called with this
 * interface, as NotificationUtils does with the master Retrofit instance. Each method only builds
 * a Call, so no request goes out until the caller runs enqueue or execute, and a Call can run only
 * once. Paths start with a slash, so Retrofit resolves them against the host of the base URL and
 * drops any path that URL holds. Bodies and responses go through the converter set on that
 * Retrofit instance.
 */
package com.fenbedor.sspsmartconnect.dashboard.services;

import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.NotificationModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateNotificationModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DashboardService {

    @POST("/serviceApi/ScpService/CloneCheckListTemplate")
    Call<TemplateModel.CloneCheckListTemplateResponse> cloneCheckListTemplate(@Body TemplateModel.CloneCheckListTemplateRequest body);

    @POST("/serviceApi/ScpService/CopyCheckListTemplate")
    Call<TemplateModel.CopyCheckListTemplateResponse> copyCheckListTemplate(@Body TemplateModel.CopyCheckListTemplateRequest body);

    @POST("/serviceApi/ScpService/AddCheckListTemplate")
    Call<TemplateModel.TemplateCreateNewResponseData> addCheckListTemplate(@Body TemplateModel.TemplateCreateNewRequestBody body);

    /**
     * Both paging values are primitive ints, so they always appear in the query string, including
     * 0.
     */
    @GET("/serviceApi/ScpService/GetCheckListTemplateDeleted")
    Call<TemplateModel.DashboardResponseData> getCheckListTemplateDeleted(@Query("PageIndex") int PageIndex,
                                                                          @Query("PageSize") int PageSize);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null FilterDateStr or
     * TemplateName removes that filter from the URL. The three int values are always sent.
     */
    @GET("/serviceApi/ScpService/GetAllCheckListTemplateByTenantID")
    Call<TemplateModel.DashboardResponseData> getAllDashboardTemplate(@Query("FilterDate") String FilterDateStr,
                                                                      @Query("TemplateName") String TemplateName,
                                                                      @Query("CheckListType") int CheckListType,
                                                                      @Query("PageIndex") int PageIndex,
                                                                      @Query("PageSize") int PageSize);

    @POST("/serviceApi/ScpService/DeleteMultipleCheckListTemplate")

    Call<TemplateModel.DeleteMultipleChecklistTemplateResponse> deleteMultipleCheckListTemplate(@Body TemplateModel.DeleteMultipleChecklistTemplateRequest body);

    @POST("/serviceApi/ScpService/ActiveMultipleCheckListTemplate")

    Call<TemplateModel.ActiveMultipleChecklistTemplateResponse> activeMultipleCheckListTemplate(@Body TemplateModel.ActiveMultipleChecklistTemplateRequest body);


    @POST("/serviceApi/ScpService/InActiveCheckListTemplate")

    Call<TemplateModel.InActiveChecklistTemplateResponse> inActiveCheckListTemplate(@Body TemplateModel.InActiveChecklistTemplateRequest body);


    /**
     * Takes no arguments and decodes the response body as a list of NotificationModel.
     */
    @GET("/serviceApi/ScpService/GetSettingNotificationByTenantID")
    Call<List<NotificationModel>> getSettingNotificationByTenantID();

    /**
     * The body is a List, so it is serialized as an array rather than a single object.
     */
    @POST("/serviceApi/ScpService/SaveChangeNotificationSettingForChecklist")
    Call<NotificationModel.SaveChangeNotificationSettingForChecklistResponse> saveChangeNotificationSettingForChecklist(@Body List<NotificationModel.PostNotificationModel> body);

    /**
     * The templateId value replaces {templateId} in the path, for example 42 gives
     * SaveChangeNotificationSetting/42, and the list travels as the body.
     */
    @POST("/serviceApi/ScpService/SaveChangeNotificationSetting/{templateId}")
     Call<TemplateNotificationModel.SaveChangeNotificationSettingResponse> saveChangeNotificationSetting(@Path("templateId")int templateId,
                                                                                                         @Body List<TemplateNotificationModel.SaveChangeNotificationSettingRequestModel> body);

    @POST("/serviceApi/ScpService/PushNotificationAfterCreateNew/{templateId}")
     Call<TemplateNotificationModel.PushNotificationAfterCreateNewResponse> pushNotificationAfterCreateNew(@Path("templateId")int templateId);

    @GET("/serviceApi/ScpService/GetNotificationSettingByTemplateID/{templateId}")
     Call<List<TemplateNotificationModel>> getNotificationSettingByTemplateID(@Path("templateId")int templateId);

    @GET("/serviceApi/ScpService/GetEmpExistsRoleNameManager")
    Call<List<EmployeeModel>> getEmpExistsRoleNameManager();

}
