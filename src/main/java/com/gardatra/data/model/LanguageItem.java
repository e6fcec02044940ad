/*
 * Selectable language entry pairing an int title with a language code, plus selected and
 * onboarding flags set after construction. It is not a Realm class and travels through Parcels,
 * written as id, title, code and then the two flags as bytes. The Parcel constructor reads them
 * back in that same order.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LanguageItem implements IHolderItem, IDataId {

    private int id;
    private int title;
    private boolean isSelected;
    private String langCode;
    /**
     * Not set by the field constructor, so it stays false until setOnboarding is called.
     */
    private boolean isOnboarding;

    public LanguageItem(int id, int title, String code) {
        this.id = id;
        this.title = title;
        this.langCode = code;
        // A new item starts unselected; selection changes only through setSelected.
        isSelected = false;
    }

    public int getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(title);
        // writeString also accepts a null code, which readString then returns as null.
        parcel.writeString(langCode);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (isOnboarding ? 1 : 0));
    }

    @Override
    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setOnboarding(boolean onboarding) {
        isOnboarding = onboarding;
    }

    public boolean isOnboarding() {
        return isOnboarding;
    }

    public static final Parcelable.Creator<LanguageItem> CREATOR = new Creator<LanguageItem>() {
        @Override
        public LanguageItem createFromParcel(Parcel source) {
            return new LanguageItem(source);
        }

        @Override
        public LanguageItem[] newArray(int size) {
            return new LanguageItem[size];
        }
    };

    public LanguageItem(Parcel in) {
        id = in.readInt();
        title = in.readInt();
        langCode = in.readString();
        isSelected = in.readByte() != 0;
        isOnboarding = in.readByte() != 0;
    }
}
