/*
 * The Gson form of a story category as it arrives in JSON, with translations keyed by a string.
 * StoryCategory's converting constructor uses each key as the language code of a stored
 * translation.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;

import java.util.Map;

public class StoryCategoryData implements IDataId {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Map key is the JSON object key for each translation; it may be null when the JSON has no
     * "translation" field.
     */
    @SerializedName("translation")
    private Map<String, StoryCategoryTranslation> translations;

    /**
     * Getters return the deserialised fields directly, including the map itself.
     */
    @Override
    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, StoryCategoryTranslation> getTranslations() {
        return translations;
    }
}
