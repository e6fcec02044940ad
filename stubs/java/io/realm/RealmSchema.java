// Stand-in for Realm's RealmSchema (Realm not runnable on the JVM), written from the app's calls: the classes held by the store, by name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema() {
    }

    void add(RealmObjectSchema objectSchema) {
        classes.put(objectSchema.getClassName(), objectSchema);
    }

    void rename(String oldName, RealmObjectSchema objectSchema) {
        classes.remove(oldName);
        classes.put(objectSchema.getClassName(), objectSchema);
    }

    /** The schema of the class of that name, or null when the store holds no such class. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
