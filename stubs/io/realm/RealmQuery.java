// Stand-in for Realm's query: filters the in-memory store, since Realm's native library can't run on the JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A query over one model class. Conditions are checked when findAll() or findFirst() runs, against the objects
 * stored at that moment.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> type;
    private final List<Field> fields = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    /**
     * Keeps only objects whose String field fieldName equals value. The field is looked
     * up by its declared name, so a wrong name fails here, at run time.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = findField(fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + type.getName() + " is not a String");
        }
        field.setAccessible(true);
        fields.add(field);
        values.add(value);
        return this;
    }

    /**
     * All matching objects: the stored objects themselves, in insertion order.
     */
    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E obj : realm.objectsOf(type)) {
            if (matches(obj)) {
                matches.add(obj);
            }
        }
        return new RealmResults<>(matches);
    }

    /**
     * The first matching object, or null when none matches.
     */
    public E findFirst() {
        for (E obj : realm.objectsOf(type)) {
            if (matches(obj)) {
                return obj;
            }
        }
        return null;
    }

    private boolean matches(E obj) {
        for (int n = 0; n < fields.size(); n++) {
            Object actual;
            try {
                actual = fields.get(n).get(obj);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Could not read field " + fields.get(n).getName(), e);
            }
            String expected = values.get(n);
            if (expected == null ? actual != null : !expected.equals(actual)) {
                return false;
            }
        }
        return true;
    }

    private Field findField(String fieldName) {
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // try the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + type.getName());
    }
}
