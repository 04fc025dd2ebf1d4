/*
 * Retrofit interface that uploads one image part as the user's new profile picture and expects a
 * JSON response.
 */
package com.fenbedor.sspsmartconnect.account.services;

import com.fenbedor.sspsmartconnect.account.model.UploadAvatarResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AccountService {
    @POST("/serviceApi/ScpService/ChangeProfilePicture")
    @Headers("Accept: application/json")
    @Multipart
    Call<UploadAvatarResponse> uploadAvatar(@Part MultipartBody.Part droidBlogImage);
}
