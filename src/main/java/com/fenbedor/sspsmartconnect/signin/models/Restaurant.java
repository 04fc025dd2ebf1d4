/*
 * Pairs a restaurant name and code, read by Gson from RestName and RestCode, with a userId that
 * Realm uses as primary key. Both strings are kept as received, and the caller must set userId
 * before saving.
 */
package com.fenbedor.sspsmartconnect.signin.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Restaurant extends RealmObject implements java.io.Serializable{

    @SerializedName("RestName")
    private String restName;

    @SerializedName("RestCode")
    private String restCode;

    /**
     * Being the primary key, userId allows one stored restaurant per user.
     */
    @PrimaryKey
    private long userId;

    public Restaurant() {}

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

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
