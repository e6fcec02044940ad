/*
 * Describes a settings toggle row by icon, title and foreground color ints plus a SwitchItemType
 * that tells the toggles apart, and carries it through a parcel. Unlike the header and standard
 * rows, the color comes from the caller instead of being fixed at -1.
 */
package com.gardatra.data.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardatra.data.model.IHolderItem;

public class SettingsSwitchItem implements IHolderItem {

    /**
     * Parceled by constant name; valueOf throws IllegalArgumentException for a name not in this
     * enum.
     */
    public enum SwitchItemType {
        NIGHT_MODE,
        NOTIFICATIONS,
        SHOW_ACTIVE_STORIES
    }

    private int drawableId;
    private int title;
    private int foregroundIconColorId;
    private SwitchItemType type;

    public SettingsSwitchItem(int drawableId, int title, int foregroundIconColorId, SwitchItemType type) {
        this.drawableId = drawableId;
        this.title = title;
        this.foregroundIconColorId = foregroundIconColorId;
        this.type = type;
    }

    public SettingsSwitchItem(Parcel in) {
        drawableId = in.readInt();
        title = in.readInt();
        foregroundIconColorId = in.readInt();
        // writeToParcel calls type.name(), so type must be non-null before parceling and the name
        // read here is never null.
        type = SwitchItemType.valueOf(in.readString());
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

    public SwitchItemType getType() {
        return type;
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
        parcel.writeString(type.name());
    }

    /**
     * Parcelable factory rebuilding the row through the parcel constructor.
     */
    public static final Parcelable.Creator<SettingsSwitchItem> CREATOR = new Creator<SettingsSwitchItem>() {
        @Override
        public SettingsSwitchItem createFromParcel(Parcel source) {
            return new SettingsSwitchItem(source);
        }

        @Override
        public SettingsSwitchItem[] newArray(int size) {
            return new SettingsSwitchItem[size];
        }
    };
}
