/*
 * Retrofit interface with a single GET that fetches an Alexa one-time code, parsed into an
 * AlexaOtpResponse.
 */
package com.fenbedor.sspsmartconnect.account.services;

import com.fenbedor.sspsmartconnect.account.model.AlexaOtpResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface AlexaService {
    @Headers({"Content-Type: application/json"})
    @GET("/serviceApi/ScpService/GetAlexaOTP")
    Call<AlexaOtpResponse> getAlexaOTP();
}
