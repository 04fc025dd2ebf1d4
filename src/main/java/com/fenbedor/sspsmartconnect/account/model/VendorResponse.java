package com.fenbedor.sspsmartconnect.account.model;

import com.fenbedor.sspsmartconnect.order.models.VendorPleacedModel;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every vendor of the restaurant; the list is modifiable (the upload form puts a blank first).
 */
public class VendorResponse extends BaseResponseParseDataModel {

    @SerializedName("Vendors")
    private List<VendorPleacedModel> vendors;

    public List<VendorPleacedModel> getVendors() {
        return vendors;
    }
}
