package com.fenbedor.sspsmartconnect.home.models;

import com.google.gson.annotations.SerializedName;

/**
 * The "payload" of a push message: the checklist template it is about, the text to show, and
 * whether to show a notification at all.
 */
public class PayLoadMessageModel {

    @SerializedName("TemplateId")
    private long templateId;

    @SerializedName("Header")
    private String header;

    @SerializedName("Content")
    private String content;

    @SerializedName("NotificationFlg")
    private boolean notificationFlg;

    public long getTemplateId() {
        return templateId;
    }

    public String getHeader() {
        return header;
    }

    public String getContent() {
        return content;
    }

    public boolean isNotificationFlg() {
        return notificationFlg;
    }
}
