/*
 * Record that Gson fills from JSON and Realm stores, pairing a restaurant code with its display
 * name: the JSON "Value" field maps to the code and "Text" maps to the name.
 */
package com.fenbedor.sspsmartconnect.utils.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class RestaurantCode extends RealmObject implements Serializable {

    /**
     * As the primary key, the code identifies a single stored row, so two stored objects cannot
     * share the same code.
     */
    @SerializedName("Value")
    @PrimaryKey
    private String restCode;

    @SerializedName("Text")
    private String restName;

    public String getRestName() {
        return restName;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public String getRestCode() {
        return restCode;
    }

    public void setRestCode(String restCode) {
        this.restCode = restCode;
    }
}
