// Stand-in for Realm's io.realm.RealmObject (the real one needs Realm's Android-only native library).
// Base class of the stored models; it has no fields of its own, so the models stay plain objects.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
