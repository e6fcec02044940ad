/*
 * Realm record holding a saved progress value for one bubble's media source, also mapped by Gson.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@NoArgsConstructor
@RealmClass
public class BubbleMediaProgress implements RealmModel {

    /**
     * Each constant equals its field name and is also the JSON key, so a rename must change both.
     */
    public static final String STORY_ID_FIELD = "storyId";
    public static final String EPISODE_ID_FIELD = "episodeId";
    public static final String BUBBLE_ID_FIELD = "bubbleId";
    public static final String SRC_FIELD = "src";

    @SerializedName(STORY_ID_FIELD)
    private int storyId;
    @SerializedName(EPISODE_ID_FIELD)
    private int episodeId;
    /**
     * As primary key, bubbleId allows only one progress row per bubble.
     */
    @SerializedName(BUBBLE_ID_FIELD)
    @PrimaryKey
    private String bubbleId;
    @SerializedName(SRC_FIELD)
    private String src;
    /**
     * Only progress has a setter; the other fields stay fixed after construction.
     */
    @Setter
    private long progress;

    public BubbleMediaProgress(int storyId, int episodeId, String bubbleId, String src, long progress) {
        this.storyId = storyId;
        this.episodeId = episodeId;
        this.bubbleId = bubbleId;
        this.src = src;
        this.progress = progress;
    }
}
