/*
 * A Realm-persisted, Parcelable category reference that carries only a category id under the
 * primary key. It can be built empty, from an id, or from a Parcel. writeToParcel writes that
 * single int, and the Parcel constructor reads it back in the same order.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_StoryCategorySimpleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class StoryCategorySimple implements RealmModel, IDataId, IHolderItem,
        com_gardatra_data_model_StoryCategorySimpleRealmProxyInterface {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    /**
     * Used by Realm; the id stays 0 until set.
     */
    public StoryCategorySimple() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StoryCategorySimple(int id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
    }

    /**
     * Reads the single int written by writeToParcel.
     */
    public StoryCategorySimple(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
    }

    /**
     * Reads through the accessor so a Realm proxy subclass can return the stored id.
     */
    @Override
    public int getId() {
        return realmGet$id();
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    /**
     * Android's Parcelable lookup uses this CREATOR; each entry is rebuilt through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StoryCategorySimple> CREATOR = new Parcelable.Creator<StoryCategorySimple>() {
        @Override
        public StoryCategorySimple createFromParcel(Parcel in) {
            return new StoryCategorySimple(in);
        }

        @Override
        public StoryCategorySimple[] newArray(int size) {
            return new StoryCategorySimple[size];
        }
    };
}
