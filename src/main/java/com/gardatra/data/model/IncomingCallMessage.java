/*
 * Realm record of a scripted incoming call, keyed by its action-script id (serialized as id in
 * JSON), tying it to a story, an optional episode and whether the call was accepted. It can also
 * be sent through a Parcel, where the three ints come first and the two flags follow as single
 * bytes. isEpisode is derived only in the field constructor; a Parcel restores the stored flag as
 * it is.
 */
package com.gardatra.data.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class IncomingCallMessage implements RealmModel, IHolderItem, IDataId {

    /**
     * getId returns this field, so the primary key, the JSON id and IDataId all refer to the same
     * value.
     */
    @SerializedName("id")
    @PrimaryKey
    private int actionScriptId;

    private int storyId;
    private int episodeId;
    private boolean isEpisode;
    private boolean wasCallReceived; //true if user accepted incoming call

    /**
     * Default constructor required by Realm.
     */
    public IncomingCallMessage() {
    }

    public IncomingCallMessage(int id, int storyId, int episodeId, boolean wasCallReceived) {
        this.actionScriptId = id;
        this.storyId = storyId;
        this.episodeId = episodeId;
        // Example: episodeId 7 gives isEpisode true, while -1 gives false.
        this.isEpisode = episodeId != -1; //-1 means there is no episode
        this.wasCallReceived = wasCallReceived;
    }

    public int getId() {
        return actionScriptId;
    }

    public int getStoryId() {
        return storyId;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public boolean isEpisode() {
        return isEpisode;
    }

    public boolean wasCallReceived() {
        return wasCallReceived;
    }

    public static final Creator<IncomingCallMessage> CREATOR = new Creator<IncomingCallMessage>() {
        @Override
        public IncomingCallMessage createFromParcel(Parcel source) {
            return new IncomingCallMessage(source);
        }

        @Override
        public IncomingCallMessage[] newArray(int size) {
            return new IncomingCallMessage[size];
        }
    };

    private IncomingCallMessage(Parcel in) {
        actionScriptId = in.readInt();
        storyId = in.readInt();
        episodeId = in.readInt();
        // The flags are read wasCallReceived first, then isEpisode, mirroring writeToParcel;
        // changing the order on one side only would swap the two values.
        wasCallReceived = in.readByte() != 0;
        isEpisode = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(actionScriptId);
        parcel.writeInt(storyId);
        parcel.writeInt(episodeId);
        parcel.writeByte((byte) (wasCallReceived ? 1 : 0));
        parcel.writeByte((byte) (isEpisode ? 1 : 0));
    }
}
