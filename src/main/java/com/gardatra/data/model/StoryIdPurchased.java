/*
 * Stores the id of a purchased story as a Realm object keyed by that id, with Parcel support.
 * Equality is by id, so two instances with the same id count as the same entry in hashed
 * collections. It extends RealmObject rather than implementing RealmModel, and like the other
 * models it reads and writes the id only through the realmGet$/realmSet$ accessors.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_gardatra_data_model_StoryIdPurchasedRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StoryIdPurchased extends RealmObject implements IHolderItem, IDataId,
        com_gardatra_data_model_StoryIdPurchasedRealmProxyInterface {

    public static final Parcelable.Creator<StoryIdPurchased> CREATOR = new Parcelable.Creator<StoryIdPurchased>() {

        @Override
        public StoryIdPurchased[] newArray(int size) {
            return new StoryIdPurchased[size];
        }

        @Override
        public StoryIdPurchased createFromParcel(Parcel source) {
            return new StoryIdPurchased(source);
        }
    };

    @SerializedName("id")
    @PrimaryKey private Integer id;

    public StoryIdPurchased() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StoryIdPurchased(Parcel source) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(source.readInt());
    }

    /**
     * Builds an entry directly from an id, without JSON or a Parcel.
     */
    public StoryIdPurchased(int id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the unboxed int ids, which keeps it consistent with hashCode because both
        // derive from the same id.
        return obj instanceof StoryIdPurchased && (((StoryIdPurchased) obj).realmGet$id().intValue() == realmGet$id().intValue());
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // With the seed 7 the result is 119 plus the id's hash: id 5 gives 17 * 7 + 5 = 124, and a
        // null id gives 119.
        hash = 17 * hash + (realmGet$id() != null ? realmGet$id().hashCode() : 0);
        return hash;
    }

    //<editor-fold desc="Getter / Setter">

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    //</editor-fold>
}
