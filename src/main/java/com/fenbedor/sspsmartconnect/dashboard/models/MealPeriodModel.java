package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Meal period of the tenant, read from "MealPeriodList" of the template info reply. The id is
 * boxed: callers compare it with a list of Integer and unbox it with intValue().
 */
public class MealPeriodModel {

    @Expose
    @SerializedName("MealPeriodID")
    private Integer mealPeriodID;

    @Expose
    @SerializedName("MealPeriodName")
    private String mealPeriodName;

    public Integer getMealPeriodID() {
        return mealPeriodID;
    }

    public String getMealPeriodName() {
        return mealPeriodName;
    }
}
