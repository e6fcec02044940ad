/*
 * Plain Gson target for a news notification as received, which NotificationNews copies into its
 * Realm form.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;

import java.util.Map;

public class NotificationNewsData implements IDataId {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("tstamp")
    private long timestamp;

    /**
     * Each key becomes the langCode of the translation that NotificationNews builds from its
     * value.
     */
    @SerializedName("translation")
    private Map<String, NotificationNewsTranslation> translations;

    @Override
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, NotificationNewsTranslation> getTranslations() {
        return translations;
    }
}
