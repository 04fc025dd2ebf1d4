/*
 * Declares the Retrofit calls for comments on a checklist item question: list them, remove one,
 * post one with a file as a multipart form, and mark one read. Each method returns an unexecuted
 * Call, and the caller chooses whether to run it synchronously or enqueue it.
 */
package com.fenbedor.sspsmartconnect.checklist.services;

import com.fenbedor.sspsmartconnect.checklist.models.CommentModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CheckListCommentService {

    @Headers("Content-Type: application/json")
    @GET("/serviceApi/ScpService/GetComments/{itemQuestionId}")
    Call<CommentModel.CommentParseResponseModel> getComments(@Path("itemQuestionId") long itemQuestionId);

    @Headers("Content-Type: application/json")
    @POST("/serviceApi/ScpService/RemoveComment/{commentId}")
    Call<ResponseBody> removeComment(@Path("commentId") long commentId);

    /**
     * Sent as a multipart form, so the Content and ItemQuestionID text parts travel beside the
     * file part. The unnamed file part must carry its own part headers.
     */
    @Multipart
    @Headers("Accept:application/json")
    @POST("/serviceApi/ScpService/PostComment")
    Call<CommentModel.CommentSummitParseResponseModel> postComment(@Part("Content") RequestBody comment,
                                                                   @Part("ItemQuestionID") RequestBody itemQuestionId,
                                                                   @Part MultipartBody.Part file);


    /**
     * Both ids travel in the query string rather than the body, even though this is a POST.
     */
    @Headers("Content-Type: application/json")
    @POST("/serviceApi/ScpService/MarkReadComment")
    Call<ResponseBody> markReadComment(@Query("CommentID") long commentId, @Query("ItemQuestionID") long itemQuestionId);

}
