/*
 * A settings row type that adds no state to SettingsStandardItem, so it is built and parceled
 * exactly like its parent but keeps its own type after unparceling.
 */
package com.gardatra.data.model.settings;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A settings row that leads to a purchase; it is shown with the standard settings row.
 */
public class SettingsPurchaseItem extends SettingsStandardItem {

    public SettingsPurchaseItem(int drawableId, int title, Class<? extends Activity> activityClass, boolean hasArrow) {
        super(drawableId, title, activityClass, hasArrow);
    }

    public SettingsPurchaseItem(Parcel in) {
        super(in);
    }

    /**
     * Hides the parent's CREATOR so a parcel holding this class is read back as a
     * SettingsPurchaseItem instead of a plain standard item.
     */
    public static final Parcelable.Creator<SettingsPurchaseItem> CREATOR = new Creator<SettingsPurchaseItem>() {
        @Override
        public SettingsPurchaseItem createFromParcel(Parcel source) {
            return new SettingsPurchaseItem(source);
        }

        @Override
        public SettingsPurchaseItem[] newArray(int size) {
            return new SettingsPurchaseItem[size];
        }
    };
}
