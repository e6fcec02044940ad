/*
 * Lazily creates one shared holder whose init sets Realm's default configuration (database name,
 * schema version, migration) and opens the default Realm into it. getInstance must run before
 * init, because init writes into the shared instance.
 */
package com.gardatra.data.db;

import android.content.Context;

import com.gardatra.data.BuildConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmDb {

    /**
     * Realm compares this with the stored schema on open, so raising it needs SchemaMigration to
     * handle the step.
     */
    private static final int SCHEMA_VERSION = 2;
    private static RealmDb instance;

    private Realm database;

    public static RealmDb getInstance() {
        if (instance == null) {
            instance = new RealmDb();
        }
        return instance;
    }

    public void init(final Context context) {
        Realm.init(context);

        //Set the default realm instance with default configurations
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .migration(new SchemaMigration())
                .name(BuildConfig.DATABASE_NAME)
                .build();

        Realm.setDefaultConfiguration(realmConfiguration);
        instance.database = Realm.getDefaultInstance();
    }
}
