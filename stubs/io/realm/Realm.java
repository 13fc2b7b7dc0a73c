// Stand-in for Realm's database: an in-memory store, since Realm's native library can't run on the JVM.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

/**
 * One open handle on an in-memory store. Every Realm opened with configurations of the same path
 * (files directory plus file name) shares one store, which keeps objects per class in insertion
 * order. Writes must happen between beginTransaction() and commitTransaction(); they take effect at once, and
 * nothing is rolled back if a write fails part way.
 */
public class Realm {
    /** Stores by configuration path; each store maps a model class to its objects. */
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();

    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<Object>> store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    /**
     * Opens a new handle on the store named by the configuration, creating the store on first use.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            Map<Class<?>, List<Object>> store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new HashMap<>();
                STORES.put(configuration.getPath(), store);
            }
            return new Realm(store);
        }
    }

    /**
     * Sets the default configuration.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            defaultConfiguration = configuration;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        return new RealmQuery<>(this, type);
    }

    /**
     * Begins a write.
     */
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    /**
     * Commits the current write.
     */
    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
    }

    /**
     * Stores a copy of obj and returns it. An object that is already stored (the
     * same instance) is left in place and returned as it is.
     */
    public <E extends RealmObject> E copyToRealm(E obj) {
        return store(obj, false);
    }

    /**
     * Like copyToRealm, but when the class has a @PrimaryKey field, the stored object
     * whose key equals obj's is replaced in its place by the copy; only when none matches is the
     * copy added.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E obj) {
        return store(obj, true);
    }

    /**
     * Runs the transaction at once on this thread inside a write, then posts onSuccess to this
     * thread's looper. If the transaction throws, the write is ended, the exception propagates and
     * onSuccess is never called; anything stored before the throw stays stored.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Asynchronous transactions need a thread with a Looper");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            if (!closed) {
                inTransaction = false;
            }
        }
        if (onSuccess != null) {
            final Transaction.OnSuccess callback = onSuccess;
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /**
     * Closes this handle only; the store and other handles on it are unaffected.
     */
    public void close() {
        inTransaction = false;
        closed = true;
    }

    /**
     * The stored objects of one class, in insertion order, as a new list.
     */
    @SuppressWarnings("unchecked")
    <E> List<E> objectsOf(Class<E> type) {
        checkOpen();
        synchronized (store) {
            List<Object> objects = store.get(type);
            return objects == null ? new ArrayList<E>() : new ArrayList<>((List<E>) objects);
        }
    }

    private <E extends RealmObject> E store(E obj, boolean update) {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        if (obj == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store) {
            List<Object> objects = store.get(obj.getClass());
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(obj.getClass(), objects);
            }
            for (Object stored : objects) {
                if (stored == obj) {
                    return obj;
                }
            }
            E copy = copyOf(obj);
            Field key = update ? primaryKey(obj.getClass()) : null;
            if (key != null) {
                try {
                    for (int i = 0; i < objects.size(); i++) {
                        if (Objects.equals(key.get(objects.get(i)), key.get(obj))) {
                            objects.set(i, copy);
                            return copy;
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not read the primary key of " + obj.getClass().getName(), e);
                }
            }
            objects.add(copy);
            return copy;
        }
    }

    /**
     * A new instance of the same class with every non-static field copied (shallow), from the class
     * itself up to, but not including, RealmObject.
     */
    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E source) {
        Class<?> type = source.getClass();
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, field.get(source));
                }
            }
            return (E) copy;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not copy " + type.getName(), e);
        }
    }

    /** The class's @PrimaryKey field, made accessible, or null when it has none. */
    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }
}
