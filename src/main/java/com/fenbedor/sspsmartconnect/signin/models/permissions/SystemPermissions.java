/*
 * Holds one user's permission data in two forms. Gson fills the manager flag and four section
 * objects from the sign-in JSON. Realm stores the user id, the manager flag and four lists. The
 * section fields are @Ignore, so the sign-in presenter copies each section into a one-element list
 * before inserting. Each persisted value is reached only through a realmGet$/realmSet$ pair, and
 * the public getters and setters call those pairs rather than the fields.
 */
package com.fenbedor.sspsmartconnect.signin.models.permissions;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * userId is the primary key, so insertOrUpdate with the same id replaces the stored record instead
 * of adding a second one; the presenter sets it from the account's user id before inserting.
 */
public class SystemPermissions extends RealmObject implements Serializable,
        com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface {

    // -- essential

    @PrimaryKey
    private long userId;

    /**
     * Persisted alongside userId; Gson reads it from the "Manager" key, and nothing in this class
     * interprets its value.
     */
    @SerializedName("Manager")
    private int manager;

    // -- ignore

    @Ignore
    @SerializedName("Menu")
    private MenuNavigation menuNavigation;

    /**
     * Like the menu section above it, this field is skipped by Realm, so its value lives only on
     * this instance until it is copied into realmListMasterSchedule.
     */
    @Ignore
    @SerializedName("MasterSchedule")
    private MasterSchedule masterSchedule;

    @Ignore
    @SerializedName("Schedule")
    private Schedule schedule;

    @Ignore
    @SerializedName("Messaging")
    private Messaging messaging;

    public RealmList<MenuNavigation> realmListMenuNavigation;
    public RealmList<MasterSchedule> realmListMasterSchedule;
    public RealmList<Schedule> realmListSchedule;
    public RealmList<Messaging> realmListMessaging;

    /**
     * Realm needs a public no-argument constructor; when the instance is a RealmObjectProxy, it is
     * first bound to its Realm object context.
     */
    public SystemPermissions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Getter & Setter
    public long getUserId() {
        // Reads through realmGet$userId rather than the field, so a subclass that overrides that
        // method supplies the value.
        return realmGet$userId();
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    public int getManager() {
        return realmGet$manager();
    }

    public void setManager(int manager) {
        realmSet$manager(manager);
    }

    /**
     * Returns whatever Gson or a caller set; Realm does not store this field, so it is not
     * restored when the object is read back.
     */
    public MenuNavigation getMenuNavigation() {
        return menuNavigation;
    }

    public void setMenuNavigation(MenuNavigation menuNavigation) {
        this.menuNavigation = menuNavigation;
    }

    public MasterSchedule getMasterSchedule() {
        return masterSchedule;
    }

    public void setMasterSchedule(MasterSchedule masterSchedule) {
        this.masterSchedule = masterSchedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public Messaging getMessaging() {
        return messaging;
    }

    public void setMessaging(Messaging messaging) {
        this.messaging = messaging;
    }

    /**
     * Persisted counterpart of getMenuNavigation; the presenter fills it with a one-element list
     * built from that field.
     */
    public RealmList<MenuNavigation> getRealmListMenuNavigation() {
        return realmGet$realmListMenuNavigation();
    }

    public void setRealmListMenuNavigation(RealmList<MenuNavigation> realmListMenuNavigation) {
        realmSet$realmListMenuNavigation(realmListMenuNavigation);
    }

    public RealmList<MasterSchedule> getRealmListMasterSchedule() {
        return realmGet$realmListMasterSchedule();
    }

    public void setRealmListMasterSchedule(RealmList<MasterSchedule> realmListMasterSchedule) {
        realmSet$realmListMasterSchedule(realmListMasterSchedule);
    }

    public RealmList<Schedule> getRealmListSchedule() {
        return realmGet$realmListSchedule();
    }

    public void setRealmListSchedule(RealmList<Schedule> realmListSchedule) {
        realmSet$realmListSchedule(realmListSchedule);
    }

    public RealmList<Messaging> getRealmListMessaging() {
        return realmGet$realmListMessaging();
    }

    public void setRealmListMessaging(RealmList<Messaging> realmListMessaging) {
        realmSet$realmListMessaging(realmListMessaging);
    }

    /**
     * At this level these are plain field reads and writes; every public accessor above calls
     * them, so a persisted value has a single read path and a single write path.
     */
    @Override
    public int realmGet$manager() {
        return manager;
    }

    @Override
    public RealmList realmGet$realmListMasterSchedule() {
        return realmListMasterSchedule;
    }

    @Override
    public RealmList realmGet$realmListMenuNavigation() {
        return realmListMenuNavigation;
    }

    @Override
    public RealmList realmGet$realmListMessaging() {
        return realmListMessaging;
    }

    @Override
    public RealmList realmGet$realmListSchedule() {
        return realmListSchedule;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$manager(int manager) {
        this.manager = manager;
    }

    @Override
    public void realmSet$realmListMasterSchedule(RealmList realmListMasterSchedule) {
        this.realmListMasterSchedule = realmListMasterSchedule;
    }

    @Override
    public void realmSet$realmListMenuNavigation(RealmList realmListMenuNavigation) {
        this.realmListMenuNavigation = realmListMenuNavigation;
    }

    @Override
    public void realmSet$realmListMessaging(RealmList realmListMessaging) {
        this.realmListMessaging = realmListMessaging;
    }

    @Override
    public void realmSet$realmListSchedule(RealmList realmListSchedule) {
        this.realmListSchedule = realmListSchedule;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }
}
