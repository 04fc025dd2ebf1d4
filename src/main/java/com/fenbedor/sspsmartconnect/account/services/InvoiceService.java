/*
 * Retrofit interface for invoice image work: uploading images for a vendor and date, listing
 * vendors, searching the upload log by date range, fetching one logged image's detail and the
 * upload flag, and updating a log entry's note or processed state. Each method returns an
 * unexecuted Call, so the caller chooses between execute and enqueue.
 */
package com.fenbedor.sspsmartconnect.account.services;

import com.fenbedor.sspsmartconnect.account.model.ImagePathResponse;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogImage;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogNoteRequest;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogProcessedRequest;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogUploadFlag;
import com.fenbedor.sspsmartconnect.account.model.InvoiceResponse;
import com.fenbedor.sspsmartconnect.account.model.VendorResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface InvoiceService {
    /**
     * All images go as an array of parts in one request. vendorId, date, invoiceNo and the merge
     * flag travel as URL query parameters, not form fields, and Retrofit drops a query parameter
     * whose value is null.
     */
    @POST("/serviceApi/ScpService/UploadInvoiceImageByDate")
    @Headers("Accept: application/json")
    @Multipart
    Call<InvoiceResponse> uploadInvoice(@Query("vendorId") long vendorId, @Query("date") String date, @Query("IsMergeToPdf") boolean IsMergeToPdf, @Query("invoiceNo") String invoiceNo, @Part MultipartBody.Part[] droidBlogImage);

    @Headers({"Content-Type: application/json"})
    @GET("/serviceApi/ScpService/GetAllVendor")
    Call<VendorResponse> getAllVendor();

    /**
     * A null invoiceNo is left out of the URL, so the search runs on the date range alone.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/serviceApi/ScpService/GetInvoiceUploadByDateRange")
    Call<InvoiceLogImage.InvoiceLogImageResponse> getInvoiceLogImageByDateRange(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("invoiceNo") String invoiceNo);

    @Headers({"Content-Type: application/json"})
    @GET("/serviceApi/ScpService/GetInvoiceLogImageDetail")
    Call<ImagePathResponse> getInvoiceLogImageDetail(@Query("imageName") String imageName);

    @Headers({"Content-Type: application/json"})
    @GET("/serviceApi/ScpService/GetInvoiceLogUploadFlag")
    Call<InvoiceLogUploadFlag> getInvoiceLogUploadFlag();

    /**
     * The request object becomes the JSON body through the converter the Retrofit instance is
     * built with.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/serviceApi/ScpService/UpdateNoteInvoiceLogImage")
    Call<InvoiceResponse> updateNoteInvoiceLogImage(@Body InvoiceLogNoteRequest noteRequest);

    @Headers({"Content-Type: application/json"})
    @POST("/serviceApi/ScpService/UpdateInvoiceLogImageIsProcessed")
    Call<InvoiceResponse> updateInvoiceLogImageIsProcessed(@Body InvoiceLogProcessedRequest processedRequest);
}
