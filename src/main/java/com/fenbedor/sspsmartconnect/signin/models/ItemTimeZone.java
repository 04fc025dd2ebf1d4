/*
 * Holds one time zone description that Gson fills from JSON, matching each field to the
 * capitalized key in its @SerializedName, and that Realm stores as one row keyed by userId. The
 * offset and the three names stay exactly as the strings received; nothing here parses or checks
 * them. Getters and setters are the only behaviour, so the caller sets userId itself before
 * writing the object to Realm.
 */
package com.fenbedor.sspsmartconnect.signin.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ItemTimeZone  extends RealmObject implements java.io.Serializable {

    @SerializedName("BaseUtcOffset")
    private String baseUtcOffset;

    @SerializedName("DaylightName")
    private String daylightName;

    @SerializedName("DisplayName")
    private String displayName;

    @SerializedName("Id")
    private String id;

    @SerializedName("StandardName")
    private String standardName;

    @PrimaryKey
    private long userId;

    public ItemTimeZone() {}

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBaseUtcOffset() {
        return baseUtcOffset;
    }

    public void setBaseUtcOffset(String baseUtcOffset) {
        this.baseUtcOffset = baseUtcOffset;
    }

    public String getDaylightName() {
        return daylightName;
    }

    public void setDaylightName(String daylightName) {
        this.daylightName = daylightName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }
}
