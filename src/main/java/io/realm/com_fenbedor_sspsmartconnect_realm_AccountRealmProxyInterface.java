/*
 * Declares the getter and setter pair that Realm uses to read and write each persisted Account
 * field on a managed object. Each pair uses the field's own type: userId is an int, while restId
 * is a long.
 */
package io.realm;

import com.fenbedor.sspsmartconnect.signin.models.MenuBottom;

/**
 * Realm accessors for Account, one pair per persisted field. The permissions and time zone are
 * @Ignore fields and have no pair here.
 */
public interface com_fenbedor_sspsmartconnect_realm_AccountRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$accessToken();
    public void realmSet$accessToken(String value);
    /**
     * MenuBottom is a custom type, so on a Realm object this field links to another Realm object
     * rather than holding a plain value.
     */
    public MenuBottom realmGet$menuBottom();
    public void realmSet$menuBottom(MenuBottom value);
    public long realmGet$restId();
    public void realmSet$restId(long value);
    public String realmGet$restCode();
    public void realmSet$restCode(String value);
    public String realmGet$restName();
    public void realmSet$restName(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public boolean realmGet$isCurrentAccountLogin();
    public void realmSet$isCurrentAccountLogin(boolean value);
}
