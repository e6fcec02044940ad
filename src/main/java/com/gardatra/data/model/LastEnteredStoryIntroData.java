/*
 * Realm record keeping, per story id, a timestamp of the last entry into that story's intro, and
 * able to pass through a Parcel. Since storyId is the primary key, each story has one such record,
 * and setTimestamp changes the time stored on it.
 */
package com.gardatra.data.model;

import android.os.Parcel;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class LastEnteredStoryIntroData implements RealmModel, IHolderItem, IDataId {

    @PrimaryKey
    private int storyId;
    private long timestamp;

    /**
     * Default constructor required by Realm.
     */
    public LastEnteredStoryIntroData() {
        //default constructor
    }

    public LastEnteredStoryIntroData(int storyId, long timestamp) {
        this.storyId = storyId;
        this.timestamp = timestamp;
    }

    /**
     * Returns storyId, so IDataId lookups on this class use the story id as the key.
     */
    public int getId() {
        return storyId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static final Creator<LastEnteredStoryIntroData> CREATOR = new Creator<LastEnteredStoryIntroData>() {
        @Override
        public LastEnteredStoryIntroData createFromParcel(Parcel source) {
            return new LastEnteredStoryIntroData(source);
        }

        @Override
        public LastEnteredStoryIntroData[] newArray(int size) {
            return new LastEnteredStoryIntroData[size];
        }
    };

    private LastEnteredStoryIntroData(Parcel in) {
        storyId = in.readInt();
        // readLong is needed here to match the eight bytes that writeToParcel writes with
        // writeLong.
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(storyId);
        parcel.writeLong(timestamp);
    }
}
