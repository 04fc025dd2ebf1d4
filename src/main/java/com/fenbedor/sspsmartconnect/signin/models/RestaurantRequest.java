/*
 * Wraps the list of RestaurantCode items that Gson reads from a JSON key named data; it is plain
 * Serializable, not a Realm object.
 */
package com.fenbedor.sspsmartconnect.signin.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.RestaurantCode;

import java.io.Serializable;
import java.util.List;

public class RestaurantRequest implements Serializable {

    /**
     * Stays null if the JSON has no data key; getListRestaurantCode returns that null unchanged.
     */
    @SerializedName("data")
    private List<RestaurantCode> listRestaurantCode;

    public List<RestaurantCode> getListRestaurantCode() {
        return listRestaurantCode;
    }

    public void setListRestaurantCode(List<RestaurantCode> listRestaurantCode) {
        this.listRestaurantCode = listRestaurantCode;
    }
}
