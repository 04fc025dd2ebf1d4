// Stand-in for Realm's io.realm.RealmModel (the real one needs Realm's Android-only native library).
// Marks a class whose instances the in-memory store keeps.
package io.realm;

public interface RealmModel {
}
