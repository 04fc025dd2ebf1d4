/*
 * Declares the paired realmGet$ and realmSet$ accessors through which Realm reads and writes each
 * field of a stored MasterSchedule permissions object: a long id and three int values.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface {
    public long realmGet$masterScheduleId();
    public void realmSet$masterScheduleId(long value);
    public int realmGet$viewMasterSchedule();
    public void realmSet$viewMasterSchedule(int value);
    public int realmGet$editMasterSchedule();
    public void realmSet$editMasterSchedule(int value);
    public int realmGet$viewStarRating();
    public void realmSet$viewStarRating(int value);
}
