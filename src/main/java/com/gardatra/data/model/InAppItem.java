/*
 * Realm-persisted purchase option with price and description text, a most-popular flag and two UI
 * state flags, which can also be sent through a Parcel. The Parcel constructor reads the seven
 * fields in the same order writeToParcel writes them, with booleans encoded as one byte each, so
 * both methods must change together. COMPARATOR orders items by the length of their product names.
 */
package com.gardatra.data.model;

import android.os.Parcel;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Comparator;

@RealmClass
public class InAppItem implements RealmModel, IHolderItem, IDataId {

    @PrimaryKey
    private int id;
    private boolean isMostPopular;
    private String price;
    private String description;

    /**
     * isChecked and hasToCollapseMostPopularItem are set by neither the Realm nor the field
     * constructor; they start false unless restored from a Parcel, and otherwise change only
     * through their setters.
     */
    private boolean isChecked;
    private boolean hasToCollapseMostPopularItem;

    private String productName;

    /**
     * Subtracting the lengths puts shorter product names first: for names of length 4 and 6 the
     * result is -2, so the first item sorts before the second, and equal lengths compare as equal.
     */
    public static final Comparator<InAppItem> COMPARATOR = (InAppItem o1, InAppItem o2) -> o1.getProductName().length() - o2.getProductName().length();

    public InAppItem() {
        // empty for Realm
    }

    public InAppItem(int id, boolean isMostPopular, String price, String description, String prodName) {
        this.id = id;
        this.isMostPopular = isMostPopular;
        this.price = price;
        this.description = description;
        this.productName = prodName;
    }

    public static final Creator<InAppItem> CREATOR = new Creator<InAppItem>() {
        @Override
        public InAppItem createFromParcel(Parcel in) {
            return new InAppItem(in);
        }

        @Override
        public InAppItem[] newArray(int size) {
            return new InAppItem[size];
        }
    };

    protected InAppItem(Parcel in) {
        this.id = in.readInt();
        // A byte of 0 becomes false and any other value true, matching the 1 or 0 written by
        // writeToParcel.
        this.isMostPopular = in.readByte() != 0;
        this.price = in.readString();
        this.description = in.readString();
        this.isChecked = in.readByte() != 0;
        this.hasToCollapseMostPopularItem = in.readByte() != 0;
        this.productName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeByte((byte) (isMostPopular ? 1 : 0));
        parcel.writeString(price);
        parcel.writeString(description);
        parcel.writeByte((byte) (isChecked ? 1 : 0));
        parcel.writeByte((byte) (hasToCollapseMostPopularItem ? 1 : 0));
        parcel.writeString(productName);
    }

    public int getId() {
        return id;
    }

    public boolean isMostPopular() {
        return isMostPopular;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean hasToCollapseMostPopularItem() {
        return hasToCollapseMostPopularItem;
    }

    public void setHasToCollapseMostPopularItem(boolean hasToCollapseMostPopularItem) {
        this.hasToCollapseMostPopularItem = hasToCollapseMostPopularItem;
    }

    public String getProductName() {
        return productName;
    }
}
