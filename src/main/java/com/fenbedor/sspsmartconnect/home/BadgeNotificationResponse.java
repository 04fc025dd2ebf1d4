package com.fenbedor.sspsmartconnect.home;

import com.google.gson.annotations.SerializedName;

/**
 * The number of checklists not completed yet, shown on the checklist tab's badge.
 */
public class BadgeNotificationResponse {

    @SerializedName("Total")
    private int total;

    public int getTotal() {
        return total;
    }
}
