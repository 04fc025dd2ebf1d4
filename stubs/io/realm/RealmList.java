// Stand-in for Realm's io.realm.RealmList (the real one needs Realm's Android-only native library).
// A plain list of model objects; Gson fills it through the public no-argument constructor.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
