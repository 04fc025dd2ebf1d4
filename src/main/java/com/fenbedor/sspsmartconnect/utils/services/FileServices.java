/*
 * Retrofit endpoint that sends a GET request to a full URL supplied with each call and returns the
 * raw response body.
 */
package com.fenbedor.sspsmartconnect.utils.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileServices {

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
