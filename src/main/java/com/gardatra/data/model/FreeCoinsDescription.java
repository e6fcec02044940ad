/*
 * Holds one description value as an int and carries it through an Android Parcel as a single int,
 * so the Parcel constructor and writeToParcel stay symmetric.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeCoinsDescription implements IHolderItem {

    /**
     * Kept as an int rather than text; the code here only stores and returns it.
     */
    private int description;

    public FreeCoinsDescription(int description) {
        this.description = description;
    }

    public int getDescription() {
        return description;
    }

    /**
     * FreeCoinsItem passes this creator to createTypedArrayList to rebuild its description list
     * from a Parcel.
     */
    public static final Parcelable.Creator<FreeCoinsDescription> CREATOR = new Parcelable.Creator<FreeCoinsDescription>() {
        @Override
        public FreeCoinsDescription createFromParcel(Parcel source) {
            return new FreeCoinsDescription(source);
        }

        @Override
        public FreeCoinsDescription[] newArray(int size) {
            return new FreeCoinsDescription[size];
        }
    };

    public FreeCoinsDescription(Parcel in) {
        description = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(description);
    }
}
