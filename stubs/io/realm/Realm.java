// Stand-in for Realm's io.realm.Realm (the real one needs Realm's Android-only native library).
// An in-memory object store written for this app: one table (list of rows) per model class, kept
// for the life of the process. Rows are the stored model instances themselves, so setters on a row
// returned by a query change the store; copyFromRealm hands out detached deep copies.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm implements Closeable {

    /** Guards every table; held for a whole transaction. */
    static final Object LOCK = new Object();
    private static final Map<Class<?>, List<Object>> sTables = new HashMap<>();
    /** Every stored row, by identity: a row is "managed" while it sits in its table. */
    private static final Set<Object> sManaged = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();
    private static Context sContext;
    private static RealmConfiguration sDefaultConfiguration;

    private boolean mClosed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * Called by the Application. A different application context means a new install of the
     * app, so the store starts empty.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (sContext != app) {
                sTables.clear();
                sManaged.clear();
            }
            sContext = app;
        }
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    /** Recorded only: the in-memory store has nothing to configure. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @Override
    public void close() {
        mClosed = true;
    }

    public boolean isClosed() {
        return mClosed;
    }

    /** Runs the transaction under the store lock; if it throws, the store is put back and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            Map<Object, Object[]> rows = snapshot();
            Map<Class<?>, List<Object>> tables = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : sTables.entrySet()) {
                tables.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                restore(tables, rows);
                throw e;
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * The transaction runs at once with its own Realm; the outcome is posted to the calling
     * thread's looper (the main looper on a thread without one), as the real callbacks arrive later.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Throwable failure = null;
        try (Realm background = new Realm()) {
            background.executeTransaction(transaction);
        } catch (RuntimeException | Error e) {
            failure = e;
        }
        final Throwable error = failure;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            if (error == null) {
                if (onSuccess != null) onSuccess.onSuccess();
            } else if (onError != null) {
                onError.onError(error);
            } else {
                throw new RuntimeException("Async transaction failed", error);
            }
        });
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Stores a copy of the object (and of the objects it links to); a row with the same primary key is overwritten. */
    public void insertOrUpdate(RealmModel object) {
        synchronized (LOCK) {
            store(object);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        synchronized (LOCK) {
            for (RealmModel object : objects) {
                store(object);
            }
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (LOCK) {
            List<Object> table = sTables.remove(clazz);
            if (table != null) {
                for (Object row : table) sManaged.remove(row);
            }
        }
    }

    /** A detached deep copy: later changes to it do not reach the store. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (LOCK) {
            return copy(object);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        synchronized (LOCK) {
            for (E object : objects) copies.add(copy(object));
        }
        return copies;
    }

    // ---- store internals (callers hold LOCK) ----

    /** The rows of one model class, in insertion order. */
    static List<Object> table(Class<?> clazz) {
        List<Object> table = sTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            sTables.put(clazz, table);
        }
        return table;
    }

    static void remove(Collection<?> rows) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(rows);
        sManaged.removeAll(gone);
        for (List<Object> table : sTables.values()) table.removeIf(gone::contains);
    }

    /** Persisted fields: declared in the model classes, neither static, transient nor @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (sFields) {
            List<Field> fields = sFields.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int mod = f.getModifiers();
                        if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                                || f.isAnnotationPresent(Ignore.class)) continue;
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
                sFields.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Model " + clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    /** Returns the stored row for src: src itself when already stored, else a row filled with copies of its values. */
    private static Object store(Object src) {
        if (sManaged.contains(src)) return src;
        Class<?> clazz = src.getClass();
        List<Object> table = table(clazz);
        Object row = null;
        for (Field f : fields(clazz)) {
            if (!f.isAnnotationPresent(PrimaryKey.class)) continue;
            Object key = get(f, src);
            for (Object r : table) {
                if (Objects.equals(get(f, r), key)) {
                    row = r;
                    break;
                }
            }
        }
        if (row == null) {
            row = newInstance(clazz);
            table.add(row);
            sManaged.add(row);
        }
        for (Field f : fields(clazz)) {
            Object value = get(f, src);
            if (value instanceof RealmModel) {
                value = store(value);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) value) list.add(e instanceof RealmModel ? store(e) : e);
                value = list;
            }
            set(f, row, value);
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E src) {
        E copy = (E) newInstance(src.getClass());
        for (Field f : fields(src.getClass())) {
            Object value = get(f, src);
            if (value instanceof RealmModel) {
                value = copy(value);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) value) list.add(e instanceof RealmModel ? copy(e) : e);
                value = list;
            }
            set(f, copy, value);
        }
        return copy;
    }

    /** Field values of every stored row, lists copied, so a failed transaction can be undone. */
    private static Map<Object, Object[]> snapshot() {
        Map<Object, Object[]> rows = new IdentityHashMap<>();
        for (Object row : sManaged) {
            List<Field> fields = fields(row.getClass());
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                Object value = get(fields.get(i), row);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    list.addAll((RealmList<?>) value);
                    value = list;
                }
                values[i] = value;
            }
            rows.put(row, values);
        }
        return rows;
    }

    private static void restore(Map<Class<?>, List<Object>> tables, Map<Object, Object[]> rows) {
        sTables.clear();
        sTables.putAll(tables);
        sManaged.clear();
        sManaged.addAll(rows.keySet());
        for (Map.Entry<Object, Object[]> e : rows.entrySet()) {
            List<Field> fields = fields(e.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) set(fields.get(i), e.getKey(), e.getValue()[i]);
        }
    }
}
