// Stand-in for Realm's RealmQuery (Realm not runnable on the JVM), written from the app's calls: filters the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<Field> distinctFields = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        final Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> {
            Object fieldValue = Realm.read(field, row);
            for (Integer value : values) {
                if (Realm.sameValue(fieldValue, value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        final Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> {
            Object fieldValue = Realm.read(field, row);
            return fieldValue instanceof Number && Realm.compare((Number) fieldValue, value) > 0;
        });
        return this;
    }

    /** Keeps only the first object for each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        distinctFields.add(Realm.field(clazz, fieldName));
        return this;
    }

    public RealmResults<E> findAll() {
        // These results are fixed to the objects matched at this call, unlike Realm's
        // RealmResults, which is a live view that updates as the stored objects change; later
        // writes to the store never show up in what this returns.
        return new RealmResults<>(clazz, select());
    }

    public E findFirst() {
        List<E> rows = select();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of a numeric field, or null when nothing matches. */
    public Number max(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Number max = null;
        for (E row : select()) {
            Object value = Realm.read(field, row);
            if (value instanceof Number && (max == null || Realm.compare((Number) value, max) > 0)) {
                max = (Number) value;
            }
        }
        if (max == null || max instanceof Double || max instanceof Float) {
            return max;
        }
        return max.longValue();
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        final Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> Realm.sameValue(Realm.read(field, row), value));
        return this;
    }

    private List<E> select() {
        Realm.LOCK.lock();
        try {
            return selectLocked();
        } finally {
            Realm.LOCK.unlock();
        }
    }

    private List<E> selectLocked() {
        List<E> matched = new ArrayList<>();
        Set<List<Object>> seen = new HashSet<>();
        for (E row : Realm.rows(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(row)) {
                    matches = false;
                    break;
                }
            }
            if (matches && !distinctFields.isEmpty()) {
                List<Object> key = new ArrayList<>();
                for (Field field : distinctFields) {
                    key.add(Realm.keyOf(Realm.read(field, row)));
                }
                matches = seen.add(key);
            }
            if (matches) {
                matched.add(row);
            }
        }
        return matched;
    }
}
