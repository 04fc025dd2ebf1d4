/*
 * Declares a Retrofit GET for the item locations of one inventory, filtered by relatedTo,
 * itemDate, categoryID and itemName, all sent as query parameters. Retrofit leaves out a query
 * parameter whose value is null, so passing null drops that filter from the URL.
 */
package com.fenbedor.sspsmartconnect.inventory.services;

import com.fenbedor.sspsmartconnect.inventory.models.InventoryIndexModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface InventoryItemLocationService {

    @GET("/serviceApi/ScpService/GetAllLocationByInventory")
    @Headers({"Content-Type: application/json"})
    Call<InventoryIndexModel.InventoryIndexParseResponseModel> getAllLocationByInventory(@Query("relatedTo") String relatedTo,
                                                                     @Query("itemDate") String itemDate,
                                                                     @Query("categoryID") String categoryID,
                                                                     @Query("itemName") String itemName);
}
