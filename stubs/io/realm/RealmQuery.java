// Stand-in for Realm's io.realm.RealmQuery (the real one needs Realm's Android-only native library).
// Conditions read the model's fields by name. and() binds tighter than or(): each or() starts a
// new chain of and-ed conditions, and a row matches when any chain matches all its conditions.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Class<E> mClass;
    private final List<List<Predicate<Object>>> mChains = new ArrayList<>();
    private String mDistinctField;

    /**
     * The query keeps no Realm instance, so it still runs after its Realm is closed or on another
     * thread, where Realm throws IllegalStateException.
     */
    RealmQuery(Class<E> clazz) {
        mClass = clazz;
        mChains.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = Realm.field(mClass, fieldName);
        mChains.get(mChains.size() - 1).add(row -> test.test(Realm.get(field, row)));
        return this;
    }

    /** Numbers compare by value whatever their boxed type; dates and strings by their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    /** A null on either side matches only a null on the other. */
    static boolean same(Object value, Object wanted, Case casing) {
        if (value == null || wanted == null) return value == wanted;
        if (value instanceof Number && wanted instanceof Number) return compare(value, wanted) == 0;
        if (casing == Case.INSENSITIVE && value instanceof String) return ((String) value).equalsIgnoreCase((String) wanted);
        return value.equals(wanted);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return add(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return add(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    /** An empty value matches every row; otherwise a null field never matches. */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, v -> value.isEmpty() || v != null && (casing == Case.INSENSITIVE
                ? v.toString().toLowerCase().contains(value.toLowerCase()) : v.toString().contains(value)));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        mChains.add(new ArrayList<>());
        return this;
    }

    /** Applied after the conditions wherever it is placed: keeps the first matching row per value. */
    public RealmQuery<E> distinct(String fieldName) {
        Realm.field(mClass, fieldName);
        mDistinctField = fieldName;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // The matching rows are gathered into a plain list once, under the lock, so later inserts
        // and deletes do not change which rows the results hold, unlike Realm's live,
        // auto-updating RealmResults.
        List<E> rows = new ArrayList<>();
        synchronized (Realm.LOCK) {
            for (Object row : Realm.table(mClass)) {
                for (List<Predicate<Object>> chain : mChains) {
                    if (chain.stream().allMatch(p -> p.test(row))) {
                        rows.add((E) row);
                        break;
                    }
                }
            }
        }
        if (mDistinctField != null) {
            Field field = Realm.field(mClass, mDistinctField);
            Set<Object> seen = new HashSet<>();
            rows.removeIf(row -> !seen.add(Realm.get(field, row)));
        }
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
