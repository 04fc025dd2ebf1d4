package com.fenbedor.sspsmartconnect.signin.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-in call: this device's push registration token.
 */
public class DevicesToken {

    @SerializedName("DeviceToken")
    private String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
