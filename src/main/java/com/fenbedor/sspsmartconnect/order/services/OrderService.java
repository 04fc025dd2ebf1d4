/*
 * Declares the ordering endpoints of the service API as a Retrofit interface. Each method returns
 * a Call that the caller must enqueue or execute; parameters marked @Query are appended to the
 * URL. The paths begin with a slash, so Retrofit resolves them against the host root of the base
 * URL and drops any path segment the base URL carries. Every method sends a JSON Content-Type
 * header, even the GET requests that carry no body.
 */
package com.fenbedor.sspsmartconnect.order.services;

import com.fenbedor.sspsmartconnect.order.models.InventoryDateModel;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.order.models.PurchaseOrderModel;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderService {
    /**
     * Fetches one page of orders for the given relatedTo value within a date range; pageIndex and
     * pageSize are passed through unchanged for the server to page the results.
     */
    @Headers("Content-Type: application/json")
    @GET("/serviceApi/ScpService/GetOrderListByDateRange")
    Call<OrderModel.OrderResponseData> getAllOrder(@Query("relatedTo") String relatedTo,
                                                   @Query("startDate") String startDate,
                                                   @Query("endDate") String endDate,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize);


    /**
     * Loads the products of one order, filtered by the order date and inventory date strings.
     */
    @Headers("Content-Type: application/json")
    @GET("/serviceApi/ScpService/GetProductByOrderId")
    Call<OrderProductModel.OrderProductResponseData> getProductByOrderId(@Query("relatedTo") String relatedTo,
                                                                         @Query("orderId") long orderId,
                                                                         @Query("dateOfOrder") String dateOfOrder,
                                                                         @Query("inventoryDate") String inventoryDate);


    /**
     * Returns the inventory dates known for a relatedTo value, parsed into InventoryDateModel's
     * response type.
     */
    @Headers("Content-Type: application/json")
    @GET("/serviceApi/ScpService/GetInventoryDateByRelatedTo")
    Call<InventoryDateModel.InventoryDateParseResponse> getInventoryDateByRelatedTo(@Query("relatedTo") String relatedTo);


    /**
     * Only the product list is serialized as the JSON body. The order metadata, including name,
     * dates and comment, travels as query parameters, so a null value drops that parameter from
     * the URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/serviceApi/ScpService/SaveChangeOrder")
    Call<BaseResponseParseDataModel> saveChangeOrder(@Query("relatedTo") String relatedTo,
                                                     @Query("orderId") long orderId,
                                                     @Query("orderName") String orderName,
                                                     @Query("dateOfOrder") String dateOfOrder,
                                                     @Query("deliveryDate") String deliveryDate,
                                                     @Query("inventoryDate") String inventoryDate,
                                                     @Query("commentItem") String commentItem,
                                                     @Body List<ProductModel> products);

    /**
     * Used by the purchase order screen with the adapter's start and end dates as dateFrom and
     * dateTo.
     */
    @Headers("Content-Type: application/json")
    @GET("/serviceApi/ScpService/GetOrderDetailById")
    Call<PurchaseOrderModel.OrderDetailResponse> getOrderDetailById(@Query("orderId") long orderId, @Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);

    /**
     * A POST with no body: the order, the vendor and the sendSMS flag are all sent in the query
     * string.
     */
    @Headers("Content-Type: application/json")
    @POST("/serviceApi/ScpService/UpdateOrderPlaced")
    Call<BaseResponseParseDataModel> updateOrderPlaced(@Query("orderId") long orderId, @Query("vendorId") long vendorId,@Query("sendSMS") boolean sendSMS);

}
