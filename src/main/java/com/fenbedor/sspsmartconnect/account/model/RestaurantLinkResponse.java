package com.fenbedor.sspsmartconnect.account.model;

import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The other restaurants' accounts linked to the signed-in user, one Account each.
 */
public class RestaurantLinkResponse extends BaseResponseParseDataModel {

    @SerializedName("Data")
    private List<Account> data;

    public List<Account> getData() {
        return data;
    }
}
