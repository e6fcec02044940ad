/*
 * Upgrades the stored Realm schema when the database version rises, applying the one step defined
 * for version 1 data.
 */
package com.gardatra.data.db;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import javax.annotation.Nonnull;

public class SchemaMigration implements RealmMigration {

    private final String TAG = SchemaMigration.class.getSimpleName();

    @Override
    public void migrate(@Nonnull DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // Logging happens only on an upgrade; equal or lower versions still fall through to the
        // checks below.
        if (oldVersion < newVersion) {
            Log.d(TAG, String.format("Migration from v%d to v%d", oldVersion, newVersion));
        }

        // Only data starting at version 1 is changed; a jump such as 1 to 3 runs just this step,
        // and any other old version leaves the schema as is.
        if (oldVersion == 1) {
            RealmObjectSchema bookSchema = schema.get("StoryData");
            if (bookSchema != null) bookSchema.addField("isTalkAvatarHidden", boolean.class);

            RealmObjectSchema callObjectSchema = schema.get("IncomingCallObject");
            // Renaming keeps existing rows, and the added names match the connectionType and
            // buttonVisibility fields of CallObject.
            if (callObjectSchema != null) {
                callObjectSchema.setClassName("CallObject")
                        .addField("connectionType", String.class)
                        .addRealmListField("buttonVisibility", String.class);
            }
        }
    }
}
