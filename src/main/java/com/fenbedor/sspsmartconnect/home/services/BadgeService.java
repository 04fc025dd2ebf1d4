/*
 * Retrofit endpoint definition: a GET for the number of messages matching a read flag, sent as the
 * readFlag query parameter and parsed into BadgeResponse.
 */
package com.fenbedor.sspsmartconnect.home.services;

import com.fenbedor.sspsmartconnect.home.models.BadgeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface BadgeService {
    @GET("serviceApi/MessageService/GetCountMessageByReadFlag")
    @Headers("Content-Type: application/json")
    Call<BadgeResponse> getCountMessageByReadFlag(@Query("readFlag") int readFlag);
}
