/*
 * Realm-stored record marking a story as favourite, keyed by the story id, which can also be
 * written to and rebuilt from an Android Parcel. The Parcel form holds just the id, so
 * writeToParcel and the Parcel constructor must keep writing and reading that single int in step.
 */
package com.gardatra.data.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class FavouriteStoryData implements RealmModel, IHolderItem, IDataId {
    @PrimaryKey
    @SerializedName("id")
    private int id; //story id

    /**
     * Default constructor required by Realm.
     */
    public FavouriteStoryData() {
        //default constructor
    }

    public FavouriteStoryData(int id, long timestamp) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static final Creator<FavouriteStoryData> CREATOR = new Creator<FavouriteStoryData>() {
        @Override
        public FavouriteStoryData createFromParcel(Parcel source) {
            return new FavouriteStoryData(source);
        }

        @Override
        public FavouriteStoryData[] newArray(int size) {
            return new FavouriteStoryData[size];
        }
    };

    /**
     * Reads the one int written by writeToParcel; any field added to the Parcel form must be read
     * here in the same order it is written.
     */
    private FavouriteStoryData(Parcel in) {
        id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
    }
}
