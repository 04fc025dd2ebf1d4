/*
 * Declares the Realm accessor pairs for a stored SystemPermissions object. It ties a long userId
 * and an int manager value to four RealmList collections, holding Schedule, MenuNavigation,
 * MasterSchedule and Messaging objects from the permissions models package.
 */
package io.realm;

import com.fenbedor.sspsmartconnect.signin.models.permissions.MasterSchedule;
import com.fenbedor.sspsmartconnect.signin.models.permissions.MenuNavigation;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Messaging;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Schedule;

public interface com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface {
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public int realmGet$manager();
    public void realmSet$manager(int value);
    /**
     * The list accessors take and return RealmList rather than plain Java lists, so Realm can keep
     * the linked objects as a managed relation.
     */
    public RealmList<Schedule> realmGet$realmListSchedule();
    public void realmSet$realmListSchedule(RealmList<Schedule> value);
    public RealmList<MenuNavigation> realmGet$realmListMenuNavigation();
    public void realmSet$realmListMenuNavigation(RealmList<MenuNavigation> value);
    public RealmList<MasterSchedule> realmGet$realmListMasterSchedule();
    public void realmSet$realmListMasterSchedule(RealmList<MasterSchedule> value);
    public RealmList<Messaging> realmGet$realmListMessaging();
    public void realmSet$realmListMessaging(RealmList<Messaging> value);
}
