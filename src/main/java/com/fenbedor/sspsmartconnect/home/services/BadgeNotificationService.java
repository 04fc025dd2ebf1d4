/*
 * Retrofit endpoint definition: a parameterless GET for the count of checklists not yet completed,
 * parsed into BadgeNotificationResponse.
 */
package com.fenbedor.sspsmartconnect.home.services;

import com.fenbedor.sspsmartconnect.home.BadgeNotificationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface BadgeNotificationService {
    @GET("/serviceApi/ScpService/GetCountCheckListNotCompleted")
    @Headers("Content-Type: application/json")
    Call<BadgeNotificationResponse> getCountCheckListNotCompleted();
}
