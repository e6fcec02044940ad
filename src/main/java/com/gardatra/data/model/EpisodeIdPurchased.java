/*
 * A purchased episode, keyed by its id and carrying its story id, that Realm stores, Gson maps and
 * an Android Parcel can carry. Equality and hash use only the id, so two records with the same id
 * but different story ids count as equal.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class EpisodeIdPurchased extends RealmObject implements IHolderItem, IDataId {

    @SerializedName("id")
    @PrimaryKey
    private Integer id;
    @SerializedName("storyId")
    private Integer storyId;

    protected EpisodeIdPurchased(Parcel in) {
        // Reads in the order writeToParcel writes: the id as a plain int, then storyId through
        // readValue so a null storyId survives.
        id = in.readInt();
        storyId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public EpisodeIdPurchased(int id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeValue(storyId);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Example: id 5 gives 17*7+5 = 124, and a null id gives 119.
        hash = 17 * hash + (this.id != null ? this.id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EpisodeIdPurchased && ((EpisodeIdPurchased) obj).id.intValue() == this.id.intValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EpisodeIdPurchased> CREATOR = new Parcelable.Creator<EpisodeIdPurchased>() {
        @Override
        public EpisodeIdPurchased createFromParcel(Parcel in) {
            return new EpisodeIdPurchased(in);
        }

        @Override
        public EpisodeIdPurchased[] newArray(int size) {
            return new EpisodeIdPurchased[size];
        }
    };
}
