/*
 * Declares the Realm accessor pairs for a stored Messaging object's long id and its int sendToAll
 * value.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxyInterface {
    public long realmGet$messagingId();
    public void realmSet$messagingId(long value);
    public int realmGet$sendToAll();
    public void realmSet$sendToAll(int value);
}
