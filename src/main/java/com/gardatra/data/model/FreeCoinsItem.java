/*
 * Expandable list entry with an id, an int title and a list of FreeCoinsDescription children,
 * which it writes into a Parcel after the base class's own state. The Parcel constructor reads in
 * the exact order writeToParcel writes: base-class data first, then id, title and the typed list.
 * Those three sections must therefore change together on both sides.
 */
package com.gardatra.data.model;

import android.os.Parcel;

import io.realm.RealmList;

import java.util.List;

public class FreeCoinsItem extends BaseExpandableItem implements IDataId {

    private int id;
    private int title;
    private RealmList<FreeCoinsDescription> descriptionsList;

    public FreeCoinsItem(int id, int title, RealmList<FreeCoinsDescription> descriptionsList) {
        this.id = id;
        this.title = title;
        this.descriptionsList = descriptionsList;
    }

    public int getTitle() {
        return title;
    }

    public static final Creator<FreeCoinsItem> CREATOR = new Creator<FreeCoinsItem>() {
        @Override
        public FreeCoinsItem createFromParcel(Parcel source) {
            return new FreeCoinsItem(source);
        }

        @Override
        public FreeCoinsItem[] newArray(int size) {
            return new FreeCoinsItem[size];
        }
    };

    /**
     * super(in) has to run first so the base class reads its part of the Parcel before id and
     * title are read.
     */
    public FreeCoinsItem(Parcel in) {
        super(in);
        id = in.readInt();
        title = in.readInt();
        // The typed list is read into a newly created RealmList rather than used directly.
        descriptionsList = new RealmList<>();
        descriptionsList.addAll(in.createTypedArrayList(FreeCoinsDescription.CREATOR));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(id);
        parcel.writeInt(title);
        // A null list is replaced by an empty one, and the field keeps that replacement, so
        // writeTypedList writes a zero length and the reading side gets an empty list instead of
        // null.
        if (descriptionsList == null) {
            descriptionsList = new RealmList<>();
        }
        parcel.writeTypedList(descriptionsList);
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Returns the stored RealmList itself, which can still be null for an item built with a null
     * list and never written to a Parcel.
     */
    public List<FreeCoinsDescription> getDescriptionsList() {
        return descriptionsList;
    }
}
