/*
 * Realm-stored record that pairs a user id with an integer order-system type. Because userId is
 * the primary key, a Realm can hold at most one record per user id.
 */
package com.fenbedor.sspsmartconnect.account.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AccountSwitchRestaurant extends RealmObject {

    private int typeOrderSystem;

    @PrimaryKey
    private int userId;

    public int getTypeOrderSystem() {
        return typeOrderSystem;
    }

    public void setTypeOrderSystem(int typeOrderSystem) {
        this.typeOrderSystem = typeOrderSystem;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public AccountSwitchRestaurant(int userId, int typeOrderSystem) {
        this.userId = userId;
        this.typeOrderSystem = typeOrderSystem;
    }

    /**
     * Realm needs this no-argument constructor to build instances when it reads records back.
     */
    public AccountSwitchRestaurant() {
    }
}
