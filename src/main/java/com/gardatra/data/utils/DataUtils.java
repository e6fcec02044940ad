package com.gardatra.data.utils;

import com.gardatra.data.model.IDataId;
import com.gardatra.data.model.StoryChatMessage;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

public class DataUtils {

    /**
     * Returns the next free primary key of a Realm model: the highest stored id plus one (1 for an empty table).
     */
    public static <T extends RealmModel> int getNextAvailableId(Class<T> clazz) {
        Realm realm = Realm.getDefaultInstance();
        Number maxId = realm.where(clazz).max(IDataId.ID);
        realm.close();
        return maxId == null ? 1 : maxId.intValue() + 1;
    }

    /**
     * The messages of a story or episode without those that would show nothing: a text or talk without text,
     * a media message without media, an action-script message without scripts.
     */
    public static RealmList<StoryChatMessage> getNonEmptyMessages(RealmList<StoryChatMessage> messages) {
        RealmList<StoryChatMessage> nonEmptyMessages = new RealmList<>();
        if(messages != null) {
            for(StoryChatMessage message : messages) {
                if((message.isTextType() || message.isTalkType()) && (message.getText() == null || message.getText().isEmpty())) {
                    continue;
                }
                if(message.isMediaType() && (message.getMedia() == null || message.getMedia().isEmpty())) {
                    continue;
                }
                if(message.isActionScriptType() && (message.getActionScripts() == null || message.getActionScripts().isEmpty())) {
                    continue;
                }
                nonEmptyMessages.add(message);
            }
        }
        return nonEmptyMessages;
    }

    /** The user of the first right-side message that is not the narrator's (id 0), -1 when there is none. */
    public static int getSenderIdFromMessages(RealmList<StoryChatMessage> messages) {
        if(messages != null) {
            for(StoryChatMessage message : messages) {
                if(message.getUserId() != 0 && "RIGHT".equals(message.getStringPosition())) {
                    return message.getUserId();
                }
            }
        }
        return -1;
    }

    public static boolean isUsingSound(RealmList<StoryChatMessage> messages) {
        if(messages != null) {
            for(StoryChatMessage message : messages) {
                if(message.isSoundMessage()) {
                    return true;
                }
            }
        }
        return false;
    }
}
