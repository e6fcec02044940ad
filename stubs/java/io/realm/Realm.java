// Stand-in for Realm's Realm (Realm not runnable on the JVM), written from the app's calls: an in-memory object store.
// Each model class has its own table, rows in insertion order, one row per primary key. Stored objects are
// plain model instances: queries hand out the stored instances themselves, copyToRealmOrUpdate stores deep
// copies (nested models into their own tables) and copyFromRealm hands out deep copies. Transactions run one
// after the other on the calling thread; the callbacks of the async ones are posted to the main looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps every table in static maps guarded by one fair lock, so all instances share one store;
 * writes go through store and storeValue, reads through rows, and runTransaction snapshots the
 * tables so it can roll back on an exception. Unlike the library, an instance may be used from any
 * thread, close releases nothing, writes need no open transaction, and an async transaction runs
 * on the calling thread and returns nothing rather than a RealmAsyncTask.
 */
public class Realm {

    private static final String TAG = "Realm";

    /** Guards the store; held for the whole of a transaction, so transactions run one after the other. */
    static final ReentrantLock LOCK = new ReentrantLock(true);

    private static final Map<Class<?>, Table> TABLES = new LinkedHashMap<>();
    private static final Set<Object> MANAGED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();
    /** Async transactions started inside a transaction wait here until the running one has ended. */
    private static final ThreadLocal<ArrayDeque<Runnable>> PENDING = ThreadLocal.withInitial(ArrayDeque::new);
    private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);

    private static RealmConfiguration defaultConfiguration;
    /** The application whose files hold the store: a new one (a reinstalled app) starts with an empty store. */
    private static Context owner;
    /** Schema version of the store, -1 while it has not been opened. */
    private static long storedSchemaVersion = -1;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm() {
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        LOCK.lock();
        try {
            Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (owner != null && owner != application) {
                TABLES.clear();
                MANAGED.clear();
                storedSchemaVersion = -1;
            }
            owner = application;
        } finally {
            LOCK.unlock();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (Realm.class) {
            defaultConfiguration = configuration;
        }
    }

    /** Opens the store; usable before {@link #init}. Runs the configured migration when the store is older. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration != null) {
            LOCK.lock();
            try {
                long newVersion = configuration.getSchemaVersion();
                // A configured version lower than the stored one is ignored here, and a higher one
                // with no migration is simply recorded; the library throws in both cases, a
                // migration-needed error in the latter.
                if (storedSchemaVersion >= 0 && storedSchemaVersion < newVersion && configuration.getMigration() != null) {
                    // The schema handed to the migration lists the current Java fields of the
                    // classes that have tables, not the layout the store was written with, unlike
                    // the library, which reads the schema from its file.
                    configuration.getMigration().migrate(new DynamicRealm(schema()), storedSchemaVersion, newVersion);
                }
                if (storedSchemaVersion < newVersion) {
                    storedSchemaVersion = newVersion;
                }
            } finally {
                LOCK.unlock();
            }
        }
        return new Realm();
    }

    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Nesting is allowed here: an inner call joins the outer transaction and only the outermost
     * one rolls back, where the library throws because a write transaction is already open.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        runTransaction(transaction, this);
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Runnable job = () -> {
            Throwable failure = null;
            try {
                runTransaction(transaction, new Realm());
            } catch (Throwable e) {
                failure = e;
            }
            final Throwable error = failure;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            if (error == null) {
                if (onSuccess != null) {
                    mainHandler.post(onSuccess::onSuccess);
                }
            } else if (onError != null) {
                mainHandler.post(() -> onError.onError(error));
            } else {
                Log.e(TAG, "Async transaction failed", error);
                mainHandler.post(() -> {
                    throw new IllegalStateException("Async transaction failed", error);
                });
            }
        };
        // Called inside a transaction, the job waits in PENDING and runs on this same thread after
        // the outermost transaction has ended; the library runs async transactions on a background
        // thread instead.
        if (DEPTH.get()[0] > 0) {
            PENDING.get().add(job);
        } else {
            job.run();
        }
    }

    /**
     * Works without an open transaction, unlike the library, which throws an IllegalStateException
     * when data is changed outside one.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        requirePrimaryKey(object);
        LOCK.lock();
        try {
            return store(object, new IdentityHashMap<>());
        } finally {
            LOCK.unlock();
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        LOCK.lock();
        try {
            Map<Object, Object> copies = new IdentityHashMap<>();
            for (E object : objects) {
                if (object == null) {
                    throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
                }
                requirePrimaryKey(object);
                stored.add(store(object, copies));
            }
        } finally {
            LOCK.unlock();
        }
        return stored;
    }

    /**
     * Any object is copied, stored or not, unlike the library, which throws an
     * IllegalArgumentException for an object that is not a valid managed one.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        LOCK.lock();
        try {
            return detach(object, new IdentityHashMap<>());
        } finally {
            LOCK.unlock();
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        if (objects == null) {
            return copies;
        }
        LOCK.lock();
        try {
            Map<Object, Object> done = new IdentityHashMap<>();
            for (E object : objects) {
                copies.add(detach(object, done));
            }
        } finally {
            LOCK.unlock();
        }
        return copies;
    }

    // ---------------------------------------------------------------- transactions

    private static void runTransaction(Transaction transaction, Realm realm) {
        int[] depth = DEPTH.get();
        LOCK.lock();
        Map<Class<?>, Table> tablesBefore = null;
        Set<Object> managedBefore = null;
        if (depth[0] == 0) {
            tablesBefore = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, Table> entry : TABLES.entrySet()) {
                tablesBefore.put(entry.getKey(), entry.getValue().copy());
            }
            managedBefore = Collections.newSetFromMap(new IdentityHashMap<>());
            managedBefore.addAll(MANAGED);
        }
        depth[0]++;
        try {
            transaction.execute(realm);
        } catch (RuntimeException | Error e) {
            if (tablesBefore != null) {
                // Cancel: the store holds the rows it had before the transaction.
                TABLES.clear();
                TABLES.putAll(tablesBefore);
                MANAGED.clear();
                MANAGED.addAll(managedBefore);
            }
            throw e;
        } finally {
            depth[0]--;
            LOCK.unlock();
        }
        if (depth[0] == 0) {
            ArrayDeque<Runnable> pending = PENDING.get();
            while (!pending.isEmpty()) {
                pending.poll().run();
            }
        }
    }

    // ---------------------------------------------------------------- store

    private static final class Table {
        final List<Object> rows = new ArrayList<>();
        final Map<Object, Object> byKey = new HashMap<>();

        Table copy() {
            Table copy = new Table();
            copy.rows.addAll(rows);
            copy.byKey.putAll(byKey);
            return copy;
        }
    }

    /** Reflection data of a model class: its stored fields (not static, not transient) and primary key. */
    private static final class Model {
        final Constructor<?> constructor;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        /** Fields that link to other models: the field and the linked class. */
        final Map<Field, Class<?>> links = new LinkedHashMap<>();
        Field primaryKey;

        Model(Class<?> clazz) {
            try {
                constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(clazz.getName() + " has no constructor without arguments", e);
            }
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    byName.putIfAbsent(field.getName(), field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                    Class<?> linked = linkedClass(field);
                    if (linked != null) {
                        links.put(field, linked);
                    }
                }
            }
        }

        Object newInstance() {
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create " + constructor.getDeclaringClass().getName(), e);
            }
        }

        private static Class<?> linkedClass(Field field) {
            if (RealmModel.class.isAssignableFrom(field.getType())) {
                return field.getType();
            }
            if (RealmList.class.isAssignableFrom(field.getType()) && field.getGenericType() instanceof ParameterizedType) {
                Type element = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                if (element instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) element)) {
                    return (Class<?>) element;
                }
            }
            return null;
        }
    }

    private static Model model(Class<?> clazz) {
        return MODELS.computeIfAbsent(clazz, Model::new);
    }

    private static Table table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new Table());
    }

    static Field field(Class<?> clazz, String fieldName) {
        Field field = model(clazz).byName.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Key of a primary key or distinct value: numbers compare by value whatever their boxed type. */
    static Object keyOf(Object value) {
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value;
    }

    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare((Number) a, (Number) b) == 0;
        }
        return Objects.equals(a, b);
    }

    static int compare(Number a, Number b) {
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return Double.compare(a.doubleValue(), b.doubleValue());
        }
        return Long.compare(a.longValue(), b.longValue());
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> rows(Class<E> clazz) {
        LOCK.lock();
        try {
            Table table = TABLES.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table.rows);
        } finally {
            LOCK.unlock();
        }
    }

    private static void requirePrimaryKey(Object object) {
        if (!MANAGED.contains(object) && model(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
    }

    /** Stores a copy of the object (or updates the stored object with the same primary key), nested models included. */
    @SuppressWarnings("unchecked")
    private static <E> E store(E object, Map<Object, Object> copies) {
        if (MANAGED.contains(object)) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Model model = model(object.getClass());
        Table table = table(object.getClass());
        Object key = null;
        Object target = null;
        if (model.primaryKey != null) {
            key = keyOf(read(model.primaryKey, object));
            target = table.byKey.get(key);
        }
        boolean isNew = target == null;
        if (isNew) {
            target = model.newInstance();
        }
        copies.put(object, target);
        for (Field field : model.fields) {
            write(field, target, storeValue(read(field, object), read(field, target), copies));
        }
        if (isNew) {
            table.rows.add(target);
            if (model.primaryKey != null) {
                table.byKey.put(key, target);
            }
            MANAGED.add(target);
        }
        return (E) target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object storeValue(Object value, Object current, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return store(value, copies);
        }
        if (value instanceof RealmList) {
            List<Object> elements = new ArrayList<>();
            for (Object element : (RealmList<?>) value) {
                elements.add(element instanceof RealmModel ? store(element, copies) : element);
            }
            RealmList list = current instanceof RealmList && current != value ? (RealmList) current : new RealmList();
            list.clear();
            list.addAll(elements);
            return list;
        }
        return value;
    }

    /** A deep copy that the store does not know. */
    @SuppressWarnings("unchecked")
    private static <E> E detach(E object, Map<Object, Object> copies) {
        if (object == null) {
            return null;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Model model = model(object.getClass());
        Object copy = model.newInstance();
        copies.put(object, copy);
        for (Field field : model.fields) {
            write(field, copy, detachValue(read(field, object), copies));
        }
        return (E) copy;
    }

    private static Object detachValue(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return detach(value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(element instanceof RealmModel ? detach(element, copies) : element);
            }
            return list;
        }
        return value;
    }

    /** Removes the objects from their table; links to them from other stored objects are cleared. */
    static void deleteRows(Class<?> clazz, Collection<?> objects) {
        LOCK.lock();
        try {
            Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object object : objects) {
                if (MANAGED.contains(object)) {
                    deleted.add(object);
                }
            }
            if (deleted.isEmpty()) {
                return;
            }
            Table table = table(clazz);
            table.rows.removeIf(deleted::contains);
            table.byKey.values().removeIf(deleted::contains);
            MANAGED.removeAll(deleted);
            for (Map.Entry<Class<?>, Table> entry : TABLES.entrySet()) {
                Model model = model(entry.getKey());
                for (Map.Entry<Field, Class<?>> link : model.links.entrySet()) {
                    if (!link.getValue().isAssignableFrom(clazz)) {
                        continue;
                    }
                    Field field = link.getKey();
                    for (Object row : entry.getValue().rows) {
                        Object value = read(field, row);
                        if (value instanceof RealmList) {
                            ((RealmList<?>) value).removeIf(deleted::contains);
                        } else if (value != null && deleted.contains(value)) {
                            write(field, row, null);
                        }
                    }
                }
            }
        } finally {
            LOCK.unlock();
        }
    }

    /** The classes the store holds, for a migration. */
    private static RealmSchema schema() {
        RealmSchema schema = new RealmSchema();
        for (Class<?> clazz : TABLES.keySet()) {
            RealmObjectSchema objectSchema = new RealmObjectSchema(schema, clazz.getSimpleName());
            for (Field field : model(clazz).fields) {
                objectSchema.addField(field.getName(), field.getType());
            }
            schema.add(objectSchema);
        }
        return schema;
    }
}
