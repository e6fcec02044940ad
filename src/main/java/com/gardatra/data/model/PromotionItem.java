/*
 * A Realm-persisted, Parcelable list entry whose only state is an integer primary key. It can be
 * passed between Android components through a Parcel, which carries just that key.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_PromotionItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class PromotionItem implements RealmModel, IHolderItem, IDataId,
        com_gardatra_data_model_PromotionItemRealmProxyInterface {

    @PrimaryKey
    private int id;

    @SuppressWarnings("unused")
    public PromotionItem() {
        // Realm's generated proxy subclasses need their object context injected before any
        // accessor runs; a plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every instance built with this constructor starts with primary key 1, so all such
        // instances share one key until it is changed.
        realmSet$id(1);
    }

    protected PromotionItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The single int read here is the one int that writeToParcel writes.
        realmSet$id(in.readInt());
    }

    public static final Parcelable.Creator<PromotionItem> CREATOR = new Parcelable.Creator<PromotionItem>() {
        @Override
        public PromotionItem createFromParcel(Parcel in) {
            return new PromotionItem(in);
        }

        @Override
        public PromotionItem[] newArray(int size) {
            return new PromotionItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public int getId() {
        return realmGet$id();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
