/*
 * Retrofit interface for the sign-in flow: listing restaurant links, authenticating a device and
 * removing a device token at sign-out. Each method returns an unexecuted Call, so nothing reaches
 * the server until the caller executes or enqueues it.
 */
package com.fenbedor.sspsmartconnect.signin.services;

import com.fenbedor.sspsmartconnect.account.model.RestaurantLinkResponse;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.models.DevicesToken;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SignOutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SignInService {
    @Headers({"Content-Type: application/json"})
    @GET("/serviceApi/ScpService/getAllRestaurantLinkForSCP")
    Call<RestaurantLinkResponse> getAllRestaurantLink();

    /**
     * The Authorization header is sent exactly as passed, and the JSON response is mapped to an
     * Account.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/authenticateSmartConnect")
    Call<Account>  getAuthorization (@Header("Authorization") String authorizationHeader, @Body DevicesToken body);

    @Headers({"Content-Type: application/json"})
    @POST("/serviceApi/ScpService/RemoveDeviceToken")
    Call<SignOutResponse>  signOut (@Query("userID") long userID, @Query("deviceToken") String deviceToken);


}
