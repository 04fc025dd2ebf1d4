/*
 * Holds one user's account as a Realm object that Gson can also fill from JSON, where each
 * @SerializedName key maps to a field. Public getters and setters go through realmGet$/realmSet$
 * methods, which on this class read and write the plain fields; on an instance that is a
 * RealmObjectProxy, Realm can answer those calls instead. systemPermissions and itemTimeZone are
 * @Ignore, so they bypass that route and Realm does not store them.
 */
package com.fenbedor.sspsmartconnect.realm;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.signin.models.ItemTimeZone;
import com.fenbedor.sspsmartconnect.signin.models.MenuBottom;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SystemPermissions;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fenbedor_sspsmartconnect_realm_AccountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Account extends RealmObject implements Serializable,
        com_fenbedor_sspsmartconnect_realm_AccountRealmProxyInterface {
    /**
     * Primary key: Realm keeps at most one stored Account per userId.
     */
    @PrimaryKey
    @SerializedName("UserId")
    private int userId;

    @SerializedName("Email")
    private String email;

    @SerializedName("PassWord")
    private String password;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("Token")
    private String accessToken;

    @SerializedName("Menu")
    private MenuBottom menuBottom;

    @SerializedName("RestId")
    private long restId;

    @SerializedName("RestCode")
    private String restCode;

    @SerializedName("RestName")
    private String restName;

    @SerializedName("Avatar")
    private String avatar;

    @SerializedName("FullName")
    private String fullName;

    private boolean isCurrentAccountLogin; // default = false

    @Ignore
    @SerializedName("Permission")
    private SystemPermissions systemPermissions;

    @SerializedName("ItemTimeZone")
    @Ignore
    private ItemTimeZone itemTimeZone;

    /**
     * A Realm proxy subclass gets its object context injected here; for a plain new Account the
     * check is false and nothing happens.
     */
    public Account() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$userId instead of the field so a proxy subclass can supply the value.
     */
    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public void setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
    }

    public long getRestId() {
        return realmGet$restId();
    }

    public void setRestId(long restId) {
        realmSet$restId(restId);
    }

    public String getRestCode() {
        return realmGet$restCode();
    }

    public void setRestCode(String restCode) {
        realmSet$restCode(restCode);
    }

    public String getRestName() {
        return realmGet$restName();
    }

    public void setRestName(String restName) {
        realmSet$restName(restName);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getFullName() {
        return realmGet$fullName();
    }

    public void setFullName(String fullName) {
        realmSet$fullName(fullName);
    }

    public boolean isCurrentAccountLogin() {
        return realmGet$isCurrentAccountLogin();
    }

    public void setCurrentAccountLogin(boolean currentAccountLogin) {
        realmSet$isCurrentAccountLogin(currentAccountLogin);
    }

    public SystemPermissions getSystemPermissions() {
        return systemPermissions;
    }

    public void setSystemPermissions(SystemPermissions systemPermissions) {
        this.systemPermissions = systemPermissions;
    }

    public ItemTimeZone getItemTimeZone() {
        return itemTimeZone;
    }

    public void setItemTimeZone(ItemTimeZone itemTimeZone) {
        this.itemTimeZone = itemTimeZone;
    }

    public MenuBottom getMenuBottom() {
        return realmGet$menuBottom();
    }

    public void setMenuBottom(MenuBottom menuBottom) {
        realmSet$menuBottom(menuBottom);
    }

    /**
     * These interface methods are the base-class side of each accessor: they return the Java
     * field, which is the value for an unmanaged Account.
     */
    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public boolean realmGet$isCurrentAccountLogin() {
        return isCurrentAccountLogin;
    }

    @Override
    public MenuBottom realmGet$menuBottom() {
        return menuBottom;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$restCode() {
        return restCode;
    }

    @Override
    public long realmGet$restId() {
        return restId;
    }

    @Override
    public String realmGet$restName() {
        return restName;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    /**
     * The setters mirror the getters: on a plain Account they only assign the field, with no null
     * check or validation.
     */
    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$fullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public void realmSet$isCurrentAccountLogin(boolean isCurrentAccountLogin) {
        this.isCurrentAccountLogin = isCurrentAccountLogin;
    }

    @Override
    public void realmSet$menuBottom(MenuBottom menuBottom) {
        this.menuBottom = menuBottom;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$restCode(String restCode) {
        this.restCode = restCode;
    }

    @Override
    public void realmSet$restId(long restId) {
        this.restId = restId;
    }

    @Override
    public void realmSet$restName(String restName) {
        this.restName = restName;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
