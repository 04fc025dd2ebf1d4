/*
 * Declares the realmGet$ and realmSet$ accessor pairs through which Realm reads and writes a
 * stored MenuNavigation object: a long id plus one int value for each menu section.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxyInterface {
    public long realmGet$menuNavigationId();
    public void realmSet$menuNavigationId(long value);
    /**
     * Each int field from here on follows the same shape, a getter returning int and a setter
     * taking int, both named after the field.
     */
    public int realmGet$schedule();
    public void realmSet$schedule(int value);
    public int realmGet$employee();
    public void realmSet$employee(int value);
    public int realmGet$profile();
    public void realmSet$profile(int value);
    public int realmGet$masterSchedule();
    public void realmSet$masterSchedule(int value);
    public int realmGet$openShift();
    public void realmSet$openShift(int value);
    public int realmGet$messaging();
    public void realmSet$messaging(int value);
    public int realmGet$requestLog();
    public void realmSet$requestLog(int value);
}
