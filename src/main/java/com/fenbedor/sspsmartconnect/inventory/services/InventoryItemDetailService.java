/*
 * Declares the Retrofit calls for the inventory item detail screen. One POST sends a JSON list of
 * item rows to update for a relatedTo and itemDate pair. The other POST asks whether an inventory
 * already exists for that same pair. Each method returns an unsent Call that the caller must
 * enqueue or execute.
 */
package com.fenbedor.sspsmartconnect.inventory.services;

import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridSyncUpdateModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InventoryItemDetailService {

    /**
     * Only the rows in lstNeedToUpdate go in the body; relatedTo and itemDate travel in the query
     * string.
     */
    @POST("/serviceApi/ScpService/UpdateInventoryItem")
    @Headers({"Content-Type: application/json"})
    Call<InventoryItemGridSyncUpdateModel.InvSyncUpdateParseResponseModel> updateInventoryItem(@Query("relatedTo") String relatedTo,
                                                      @Query("itemDate") String itemDate,
                                                      @Body List<InventoryItemGridSyncUpdateModel> lstNeedToUpdate);

    @POST("/serviceApi/ScpService/CheckExistInventory")
    @Headers({"Content-Type: application/json"})
    Call<InventoryItemGridSyncUpdateModel.CheckExistInventoryResponse> checkExistInventory(@Query("relatedTo") String relatedTo,
                                                          @Query("itemDate") String itemDate);
}
