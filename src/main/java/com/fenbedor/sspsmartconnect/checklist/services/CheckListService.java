/*
 * Declares the Retrofit calls for checklist templates and their item questions. They cover a paged
 * template list, the questions of one template, a bulk update of those questions sent as a JSON
 * body, a single-question update with a file sent as a multipart form, and a fetch of an answer
 * photo. Each returns an unexecuted Call for the caller to run.
 */
package com.fenbedor.sspsmartconnect.checklist.services;

import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel;
import com.fenbedor.sspsmartconnect.checklist.models.ItemQuestionModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CheckListService {

    /**
     * pageIndex and pageSize select one page of templates, and filterCompleted is passed through
     * as text. Retrofit leaves out a query parameter whose value is null.
     */
    @Headers("Content-Type: application/json")
    @GET("/serviceApi/ScpService/getAllCheckListTemplate")
    Call<CheckListTemplateModel.CheckListParseDataModel> getAllCheckListTemplate(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("filterCompleted") String filterCompleted);

    @Headers("Content-Type: application/json")
    @GET("/serviceApi/ScpService/getItemQuestionByTemplateId")
    Call<ItemQuestionModel.ItemQuestionParseData> getItemQuestionByTemplateId(@Query("templateId") long templateId);

    /**
     * templateId goes in the query string, while the list of submitted answers is serialized as
     * the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("/serviceApi/ScpService/updateItemQuestionByTemplateId")
    Call<ItemQuestionModel.ItemQuestionParseData> updateItemQuestionByTemplateId(@Query("templateId") long templateId, @Body List<ItemQuestionModel.ItemQuestionSubmitModel> listItemQuestionSubmitModel);

    /**
     * The text parts and the file part travel together as one multipart form, and the file part
     * must carry its own part headers.
     */
    @Multipart
    @Headers("Accept:application/json")
    @POST("/serviceApi/ScpService/UpdateItemQuestionByID")
    Call<ItemQuestionModel.ItemQuestionSubmitParseData> updateItemQuestionByID(@Part("TemplateID") RequestBody templateId, @Part("ItemQuestionID") RequestBody itemQuestionId, @Part("Answer") RequestBody comment, @Part MultipartBody.Part file);

    /**
     * The response is declared as a String rather than a model, so the configured converter must
     * be able to produce one.
     */
    @Headers("Content-Type: application/json")
    @GET("/serviceApi/ScpService/GetAnswerPhotoByID")
    Call<String> getAnswerPhotoByID(@Query("itemQuestionID") long itemQuestionId, @Query("isThumbnail") boolean isThumbnail);

}
