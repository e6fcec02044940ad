/*
 * Describes a text row of the settings list by an int title, an int color and an action string,
 * carried through a parcel in that order. The action is a free string, so unlike the enum-based
 * rows any value, null included, survives a round trip without a lookup.
 */
package com.gardatra.data.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardatra.data.model.IHolderItem;

public class SettingsTextItem implements IHolderItem {

    private int title;
    private int color;
    private String action;

    public SettingsTextItem(int title, int color, String action) {
        this.title = title;
        this.color = color;
        this.action = action;
    }

    /**
     * Reads title, color and action in writeToParcel's order; a null action comes back as null.
     */
    public SettingsTextItem(Parcel in) {
        title = in.readInt();
        color = in.readInt();
        action = in.readString();
    }

    public int getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(title);
        parcel.writeInt(color);
        parcel.writeString(action);
    }

    public static final Parcelable.Creator<SettingsTextItem> CREATOR = new Creator<SettingsTextItem>() {
        @Override
        public SettingsTextItem createFromParcel(Parcel source) {
            return new SettingsTextItem(source);
        }

        @Override
        public SettingsTextItem[] newArray(int size) {
            return new SettingsTextItem[size];
        }
    };
}
