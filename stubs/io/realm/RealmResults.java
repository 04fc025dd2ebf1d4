// Stand-in for Realm's io.realm.RealmResults (the real one needs Realm's Android-only native library).
// The rows a query matched, taken when the query ran. The elements are the stored rows themselves.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<E> mRows;

    RealmResults(List<E> rows) {
        mRows = rows;
    }

    @Override
    public E get(int index) {
        return mRows.get(index);
    }

    @Override
    public int size() {
        return mRows.size();
    }

    public E first() {
        if (mRows.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return mRows.get(0);
    }

    /** Removes these rows from the store; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        boolean any = !mRows.isEmpty();
        synchronized (Realm.LOCK) {
            Realm.remove(mRows);
        }
        mRows.clear();
        return any;
    }
}
