/*
 * A plain Gson-serialisable copy of one stats event, carrying story id, event id and message id
 * without any Realm machinery.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

public class SimpleStatsEventData {

    @SerializedName("storyId")
    protected int storyId;

    @SerializedName("eventId")
    protected String eventId;

    @SerializedName("messageId")
    protected String messageId;

    @SuppressWarnings("unused")
    public SimpleStatsEventData() {

    }

    /**
     * Copies the three serialised fields from a stored event through its Realm accessors and
     * leaves out its primary key.
     */
    public SimpleStatsEventData(StatsEventData source) {
        this.storyId = source.realmGet$storyId();
        this.eventId = source.realmGet$eventId();
        this.messageId = source.realmGet$messageId();
    }
}
