/*
 * Realm record tracking how far a chat in a story, or in one of its episodes, has been read, as
 * the index of the last seen message plus a timestamp. The index only moves forward through
 * setLastSeenIndex, while the timestamp can be set freely. isEpisode is derived from episodeId in
 * the field constructor and copied as stored when read from a Parcel, whose field order
 * writeToParcel and the Parcel constructor must share.
 */
package com.gardatra.data.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class LastSeenChatMessage implements RealmModel, IHolderItem, IDataId {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    private int storyId;
    private int episodeId;
    private boolean isEpisode;
    private int lastSeenIndex; //last seen message index
    private long timestamp;

    /**
     * Default constructor required by Realm.
     */
    public LastSeenChatMessage() {
    }

    public LastSeenChatMessage(int id, int storyId, int episodeId, int lastSeenIndex, long timestamp) {
        this.id = id;
        this.storyId = storyId;
        this.episodeId = episodeId;
        // Example: episodeId 3 yields isEpisode true, and -1 yields false.
        this.isEpisode = episodeId != -1; //-1 means there is no episode
        this.lastSeenIndex = lastSeenIndex;
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public int getStoryId() {
        return storyId;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public int getLastSeenIndex() {
        return lastSeenIndex;
    }

    /**
     * Example: with 5 stored, a call with 3 leaves 5, a call with 8 stores 8, and a call with 5
     * writes the same value again; the field constructor sets the index directly without this
     * check.
     */
    public void setLastSeenIndex(int lastSeenIndex) {
        //an index lower than the stored one is ignored
        if (lastSeenIndex < this.lastSeenIndex) {
            return;
        }

        this.lastSeenIndex = lastSeenIndex;
    }

    public boolean isEpisode() {
        return isEpisode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static final Creator<LastSeenChatMessage> CREATOR = new Creator<LastSeenChatMessage>() {
        @Override
        public LastSeenChatMessage createFromParcel(Parcel source) {
            return new LastSeenChatMessage(source);
        }

        @Override
        public LastSeenChatMessage[] newArray(int size) {
            return new LastSeenChatMessage[size];
        }
    };

    private LastSeenChatMessage(Parcel in) {
        id = in.readInt();
        storyId = in.readInt();
        episodeId = in.readInt();
        // lastSeenIndex is read before the isEpisode byte and the timestamp, the order
        // writeToParcel uses.
        lastSeenIndex = in.readInt();
        isEpisode = in.readByte() != 0;
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(storyId);
        parcel.writeInt(episodeId);
        parcel.writeInt(lastSeenIndex);
        parcel.writeByte((byte) (isEpisode ? 1 : 0));
        parcel.writeLong(timestamp);
    }
}
