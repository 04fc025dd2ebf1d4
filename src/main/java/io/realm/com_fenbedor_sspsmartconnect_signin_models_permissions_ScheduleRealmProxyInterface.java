/*
 * Declares the realmGet$ and realmSet$ pairs through which Realm reads and writes a stored
 * Schedule permissions object: a long id and five int values.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxyInterface {
    public long realmGet$scheduleId();
    public void realmSet$scheduleId(long value);
    public int realmGet$viewSchedule();
    public void realmSet$viewSchedule(int value);
    public int realmGet$approveSchedule();
    public void realmSet$approveSchedule(int value);
    public int realmGet$modifySchedule();
    public void realmSet$modifySchedule(int value);
    public int realmGet$approveAllSchedule();
    public void realmSet$approveAllSchedule(int value);
    /**
     * viewStarRating also appears on MasterSchedule, with the same int type.
     */
    public int realmGet$viewStarRating();
    public void realmSet$viewStarRating(int value);
}
