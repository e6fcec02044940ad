/*
 * Describes a header row of the settings list by three ints, drawable, title and foreground icon
 * color, and carries them through a parcel. The public constructor fixes the color at -1 and
 * nothing here changes it, so every header built in code reports -1 as its color, and a parceled
 * copy keeps that value.
 */
package com.gardatra.data.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardatra.data.model.IHolderItem;

public class SettingsHeaderItem implements IHolderItem {

    private int drawableId;
    private int title;
    private int foregroundIconColorId;

    public SettingsHeaderItem(int drawableId, int title) {
        this.drawableId = drawableId;
        this.title = title;
        this.foregroundIconColorId = -1;
    }

    /**
     * Reads the three ints in the same order writeToParcel writes them.
     */
    public SettingsHeaderItem(Parcel in) {
        drawableId = in.readInt();
        title = in.readInt();
        foregroundIconColorId = in.readInt();
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getTitle() {
        return title;
    }

    public int getForegroundIconColorId() {
        return foregroundIconColorId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(drawableId);
        parcel.writeInt(title);
        parcel.writeInt(foregroundIconColorId);
    }

    /**
     * Parcelable factory that rebuilds a header through the parcel constructor.
     */
    public static final Parcelable.Creator<SettingsHeaderItem> CREATOR = new Creator<SettingsHeaderItem>() {
        @Override
        public SettingsHeaderItem createFromParcel(Parcel source) {
            return new SettingsHeaderItem(source);
        }

        @Override
        public SettingsHeaderItem[] newArray(int size) {
            return new SettingsHeaderItem[size];
        }
    };
}
