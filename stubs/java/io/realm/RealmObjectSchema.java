// Stand-in for Realm's RealmObjectSchema (Realm not runnable on the JVM), written from the app's calls: the name and fields of one stored class.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final RealmSchema schema;
    private String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(RealmSchema schema, String className) {
        this.schema = schema;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema setClassName(String className) {
        if (schema.get(className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        String oldName = this.className;
        this.className = className;
        schema.rename(oldName, this);
        return this;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        checkNewField(fieldName);
        fields.put(fieldName, fieldType);
        return this;
    }

    /**
     * The element type is dropped and only RealmList is recorded, unlike the library, which links
     * the list to that class's schema.
     */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> elementType) {
        checkNewField(fieldName);
        fields.put(fieldName, RealmList.class);
        return this;
    }

    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }
}
