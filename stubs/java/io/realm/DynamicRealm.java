// Stand-in for Realm's DynamicRealm (Realm not runnable on the JVM), written from the app's calls: the store as seen by a migration.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
