/*
 * Declares the Retrofit calls behind the inventory list screen. One GET pages through the
 * inventories for a relatedTo between two dates. One POST creates an inventory for a date. Each
 * method returns an unsent Call.
 */
package com.fenbedor.sspsmartconnect.inventory.services;

import com.fenbedor.sspsmartconnect.inventory.models.InventoryModel;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InventoryService {

    /**
     * The ints are written as their decimal text, so pageIndex 2 and pageSize 20 add
     * pageIndex=2&pageSize=20 to the URL next to the two date strings.
     */
    @GET("/serviceApi/ScpService/getAllInventory")
    @Headers({"Content-Type: application/json"})
    Call<InventoryModel.InventoryParseDataModel> getAllInventory(@Query("relatedTo") String relatedTo,
                                                  @Query("startDate") String startDate,
                                                  @Query("endDate") String endDate,
                                                  @Query("pageIndex") int pageIndex,
                                                  @Query("pageSize") int pageSize);

    @POST("/serviceApi/ScpService/addNewInventory")
    @Headers({"Content-Type: application/json"})
    Call<BaseResponseParseDataModel> addNewInventory(@Query("relatedTo") String relatedTo,
                                                     @Query("itemDate") String itemDate,
                                                     @Query("cogs") int coGS,
                                                     @Query("order") int order);

}
