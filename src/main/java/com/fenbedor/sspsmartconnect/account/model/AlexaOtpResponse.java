/*
 * Gson model of a response that carries an OTP string under the JSON key "OTP" and an integer
 * under "TimeExpired". Each field stays null when its key is absent.
 */
package com.fenbedor.sspsmartconnect.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlexaOtpResponse {

    @SerializedName("OTP")
    @Expose
    private String otp;

    @SerializedName("TimeExpired")
    @Expose
    private Integer timeExpired;

    /**
     * The accessors use the upper-case OTP spelling, but Gson maps by field and annotation, so the
     * getter name does not affect parsing.
     */
    public String getOTP() {
        return otp;
    }

    public void setOTP(String otp) {
        this.otp = otp;
    }

    public Integer getTimeExpired() {
        return timeExpired;
    }

    public void setTimeExpired(Integer timeExpired) {
        this.timeExpired = timeExpired;
    }
}
