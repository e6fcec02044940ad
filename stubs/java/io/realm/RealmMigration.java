// Stand-in for Realm's RealmMigration (Realm not runnable on the JVM), written from the app's calls: upgrades a store of an older schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
