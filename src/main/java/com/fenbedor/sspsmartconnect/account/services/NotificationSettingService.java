/*
 * Retrofit interface that reads and sets the user's notification flag. Both calls return the raw
 * ResponseBody, which the caller must parse and close.
 */
package com.fenbedor.sspsmartconnect.account.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NotificationSettingService {
    /**
     * The flag is sent as a query parameter, so this POST carries no body.
     */
    @Headers("Content-Type: application/json")
    @POST("/serviceApi/ScpService/ChangeNotificationSettingFlg")
    Call<ResponseBody> changeNotificationSettingFlg(@Query("NotificationFlg") boolean NotificationFlg);
    @Headers("Content-Type: application/json")
    @GET("/serviceApi/ScpService/GetNotificationSettingFlg")
    Call<ResponseBody> getNotificationSettingFlg();
}
