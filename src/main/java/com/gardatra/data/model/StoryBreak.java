/*
 * An embedded Realm record, with no primary key, marking a break point as an episode id and a
 * message id. It also implements Serializable, so it can be passed through Java serialisation, and
 * Gson fills it from the JSON keys "episode" and "text".
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_StoryBreakRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

@RealmClass
public class StoryBreak implements RealmModel, Serializable, com_gardatra_data_model_StoryBreakRealmProxyInterface {

    /**
     * JSON key "episode" fills episodeId.
     */
    @SerializedName("episode")
    private int episodeId;

    /**
     * The JSON key "text" carries an int, which is stored as the message id.
     */
    @SerializedName("text")
    private int messageId;

    /**
     * Only constructor; both ids stay 0 until Gson or Realm sets them.
     */
    public StoryBreak() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters call the realmGet$ accessors so a Realm proxy subclass can return stored values.
     */
    public int getEpisodeId() {
        return realmGet$episodeId();
    }

    public int getMessageId() {
        return realmGet$messageId();
    }

    @Override
    public int realmGet$episodeId() {
        return episodeId;
    }

    @Override
    public int realmGet$messageId() {
        return messageId;
    }

    @Override
    public void realmSet$episodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    @Override
    public void realmSet$messageId(int messageId) {
        this.messageId = messageId;
    }
}
