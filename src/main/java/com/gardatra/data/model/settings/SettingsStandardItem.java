/*
 * Describes a settings row by icon and title ints, a foreground color, an optional Activity class,
 * an optional event bus class, an optional action and an arrow flag, all carried through a parcel.
 * The public constructor sets the color to -1 and leaves eventBusClass and action null; nothing
 * here sets those two outside the parcel constructor.
 */
package com.gardatra.data.model.settings;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.gardatra.data.model.IHolderItem;

public class SettingsStandardItem implements IHolderItem {

    /**
     * Parceled by constant name, so renaming a constant makes valueOf throw when an older name is
     * read back.
     */
    public enum StandardItemAction {
        LOGIN
    }

    private int drawableId;
    private int title;
    private int foregroundIconColorId;
    private Class<? extends Activity> activityClass;
    private Class<?> eventBusClass;
    private StandardItemAction action;
    private boolean hasArrow;

    public SettingsStandardItem(int drawableId, int title, Class<? extends Activity> activityClass, boolean hasArrow) {
        this.drawableId = drawableId;
        this.title = title;
        this.foregroundIconColorId = -1;
        this.activityClass = activityClass;
        this.hasArrow = hasArrow;
    }

    /**
     * The cast back to Class<? extends Activity> cannot be checked at run time, hence the
     * suppressed warning.
     */
    @SuppressWarnings("unchecked")
    public SettingsStandardItem(Parcel in) {
        drawableId = in.readInt();
        title = in.readInt();
        foregroundIconColorId = in.readInt();
        // Class objects are Serializable, so both classes travel with writeSerializable and a null
        // class comes back as null.
        activityClass = (Class<? extends Activity>) in.readSerializable();
        eventBusClass = (Class<?>) in.readSerializable();
        // Null is written when there is no action, and it is mapped back to null instead of being
        // passed to valueOf.
        String actionName = in.readString();
        action = actionName == null ? null : StandardItemAction.valueOf(actionName);
        hasArrow = in.readByte() != 0;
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

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public Class<?> getEventBusClass() {
        return eventBusClass;
    }

    public StandardItemAction getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the parcel constructor's order: three ints, two classes, the action name, then
     * the arrow byte.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(drawableId);
        parcel.writeInt(title);
        parcel.writeInt(foregroundIconColorId);
        parcel.writeSerializable(activityClass);
        parcel.writeSerializable(eventBusClass);
        parcel.writeString(action == null ? null : action.name());
        parcel.writeByte((byte) (hasArrow ? 1 : 0));
    }

    public static final Parcelable.Creator<SettingsStandardItem> CREATOR = new Creator<SettingsStandardItem>() {
        @Override
        public SettingsStandardItem createFromParcel(Parcel source) {
            return new SettingsStandardItem(source);
        }

        @Override
        public SettingsStandardItem[] newArray(int size) {
            return new SettingsStandardItem[size];
        }
    };
}
