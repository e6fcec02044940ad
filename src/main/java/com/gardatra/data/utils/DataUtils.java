package com.gardatra.data.utils;

import com.gardatra.data.model.IDataId;

import io.realm.Realm;
import io.realm.RealmModel;

public class DataUtils {

    /**
     * Returns the next free primary key of a Realm model: the highest stored id plus one (1 for an empty table).
     */
    public static <T extends RealmModel> int getNextAvailableId(Class<T> clazz) {
        Number maxId = Realm.getDefaultInstance().where(clazz).max(IDataId.ID);
        return maxId == null ? 1 : maxId.intValue() + 1;
    }
}
