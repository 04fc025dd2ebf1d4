/*
 * Carries one int read from the SendToAll key, stored in Realm under the fixed primary key 4, so
 * only one Messaging row exists. A missing key leaves 0.
 */
package com.fenbedor.sspsmartconnect.signin.models.permissions;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Messaging extends RealmObject implements java.io.Serializable {

    @SerializedName("SendToAll")
    private int sendToAll;

    @PrimaryKey
    private long messagingId;

    /**
     * The constant key makes each saved instance replace or collide with the previous one rather
     * than add a row.
     */
    public Messaging() {
        messagingId = 4;
    }

    public long getMessagingId() {
        return messagingId;
    }

    public void setMessagingId(long messagingId) {
        this.messagingId = messagingId;
    }

    public int getSendToAll() {
        return sendToAll;
    }

    public void setSendToAll(int sendToAll) {
        this.sendToAll = sendToAll;
    }
}
