// Stand-in for Realm's io.realm.internal.SyncObjectServerFacade (the real library needs Realm's
// Android-only native library). Gives the application context that Realm.init received.
package io.realm.internal;

import android.content.Context;

import io.realm.Realm;

public class SyncObjectServerFacade {

    public static Context getApplicationContext() {
        return Realm.getApplicationContext();
    }
}
