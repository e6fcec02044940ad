/*
 * Stateless placeholder item that reports id -1 and carries no data through a Parcel.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyPurchaseItem implements IHolderItem, IDataId {

    public EmptyPurchaseItem() {
    }

    @Override
    public int getId() {
        return -1;
    }

    protected EmptyPurchaseItem(Parcel in) {
    }

    /**
     * Nothing is written, so the parcel constructor reads nothing and every instance is
     * equivalent.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator builds a fresh empty item each time, consuming no bytes from the parcel.
     */
    public static final Parcelable.Creator<EmptyPurchaseItem> CREATOR = new Parcelable.Creator<EmptyPurchaseItem>() {
        @Override
        public EmptyPurchaseItem createFromParcel(Parcel in) {
            return new EmptyPurchaseItem(in);
        }

        @Override
        public EmptyPurchaseItem[] newArray(int size) {
            return new EmptyPurchaseItem[size];
        }
    };
}
