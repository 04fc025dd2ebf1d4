// Stand-in for Realm's io.realm.internal.RealmObjectProxy (the real library needs Realm's
// Android-only native library). The stand-in store makes no proxy classes, so no model implements
// this and the models' "instanceof RealmObjectProxy" checks are false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
