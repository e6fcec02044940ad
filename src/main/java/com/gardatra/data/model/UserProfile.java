/*
 * Holds one user's purchased stories and episodes as lists of id holders plus a subscription
 * timestamp, filled by Gson from the profile response and stored in Realm keyed by the user
 * string.
 */
package com.gardatra.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class UserProfile implements RealmModel {

    @SerializedName("user")
    @PrimaryKey
    private String user;

    @SerializedName("stories")
    private RealmList<StoryIdPurchased> stories;

    @SerializedName("episodes")
    private RealmList<EpisodeIdPurchased> episodes;

    /**
     * Stays 0 when the JSON has no such key.
     */
    @SerializedName("subscriptionTimestamp")
    private long subscriptionTimestamp;

    public UserProfile() {
        // Realm Object creation
    }

    public void setUser(String user) {
        this.user = user;
    }

    public RealmList<StoryIdPurchased> getStories() {
        return stories;
    }

    public RealmList<EpisodeIdPurchased> getEpisodes() {
        return episodes;
    }

    public long getSubscriptionTimestamp() {
        return subscriptionTimestamp;
    }
}
