/*
 * Keeps the int values for six bottom-menu entries, read by Gson from the JSON keys named in each
 * @SerializedName and saved by Realm as one row per userId. Values are stored as received and
 * never interpreted here; a key missing from the JSON leaves its field at Java's default of 0.
 * Getters and setters are the whole interface, and userId must be set by the caller because no
 * annotated key supplies it.
 */
package com.fenbedor.sspsmartconnect.signin.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MenuBottom extends RealmObject implements java.io.Serializable {

    /**
     * These six fields are package-private rather than private, so classes in this package can
     * read them without the getters.
     */
    @SerializedName("Profile")
    int profile;

    @SerializedName("CheckList")
    int checkList;

    /**
     * The Java name differs from the JSON key: Gson fills this from CheckListDashboard, and
     * getDashboard returns it.
     */
    @SerializedName("CheckListDashboard")
    int dashboard;

    @SerializedName("Inventory")
    int inventory;

    @SerializedName("Order")
    int order;

    @SerializedName("SwitchRestaurant")
    int switchRestaurant;

    /**
     * Primary key, so a second MenuBottom saved with the same userId targets the same Realm row.
     */
    @PrimaryKey
    private long userId;

    public MenuBottom() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public int getCheckList() {
        return checkList;
    }

    public void setCheckList(int checkList) {
        this.checkList = checkList;
    }

    public int getDashboard() {
        return dashboard;
    }

    public void setDashboard(int dashboard) {
        this.dashboard = dashboard;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getSwitchRestaurant() {
        return switchRestaurant;
    }

    public void setSwitchRestaurant(int switchRestaurant) {
        this.switchRestaurant = switchRestaurant;
    }
}
