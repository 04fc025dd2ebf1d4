/*
 * Retrofit declaration of a single GET request that fetches every restaurant code for a product
 * key.
 */
package com.fenbedor.sspsmartconnect.launcher.services;

import com.fenbedor.sspsmartconnect.signin.models.RestaurantRequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The restaurant codes the sign-in form offers.
 */
public interface RestaurantCodeAPI {
    /**
     * The key goes out as the productKey query parameter, and the JSON reply is parsed into a
     * RestaurantRequest.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/serviceApi/ScpService/GetAllRestaurantCode")
    Call<RestaurantRequest> getAllRestaurantCode(@Query("productKey") String key);
}
