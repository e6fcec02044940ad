/*
 * Describes one entry of a phone settings list as a Realm object that can also be passed as a
 * Parcelable. Each item pairs an int id and an int title with a raw action type string.
 * getPhoneSettingsActionType turns that string into a VIBRATION, DARKEN or SOUND value.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_PhoneSettingsItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class PhoneSettingsItem implements IHolderItem, IDataId, RealmModel,
        com_gardatra_data_model_PhoneSettingsItemRealmProxyInterface {

    /**
     * Rebuilds items through the Parcel constructor, which reads id, title and action type in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<PhoneSettingsItem> CREATOR = new Parcelable.Creator<PhoneSettingsItem>() {
        @Override
        public PhoneSettingsItem createFromParcel(final Parcel source) {
            return new PhoneSettingsItem(source);
        }

        @Override
        public PhoneSettingsItem[] newArray(final int size) {
            return new PhoneSettingsItem[size];
        }
    };

    @PrimaryKey
    private int id;

    /**
     * Stored and parcelled as an int, not as text; getTitle returns the number unchanged.
     */
    private int title;

    /**
     * Kept as the raw string and mapped to the enum only on request, so Realm stores the string
     * form.
     */
    private String phoneSettingsActionType;

    public PhoneSettingsItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public PhoneSettingsItem(final int id, final int title, final String phoneSettingsActionType) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$title(title);
        realmSet$phoneSettingsActionType(phoneSettingsActionType);
    }

    /**
     * Field order must match writeToParcel: id and title as ints, then the action type string.
     */
    public PhoneSettingsItem(final Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$title(in.readInt());
        realmSet$phoneSettingsActionType(in.readString());
    }

    public int getTitle() {
        return realmGet$title();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt(realmGet$id());
        parcel.writeInt(realmGet$title());
        parcel.writeString(realmGet$phoneSettingsActionType());
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    /**
     * Matches exact lowercase strings: "vibration" gives VIBRATION and "darken" gives DARKEN. Any
     * other string, such as "sound" or "Vibration", gives SOUND.
     */
    public PhoneSettingsActionType getPhoneSettingsActionType() {
        switch (realmGet$phoneSettingsActionType()) {
            case "vibration":
                return PhoneSettingsActionType.VIBRATION;
            case "darken":
                return PhoneSettingsActionType.DARKEN;
            default:
                return PhoneSettingsActionType.SOUND;
        }
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$phoneSettingsActionType() {
        return phoneSettingsActionType;
    }

    @Override
    public int realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$id(final int id) {
        this.id = id;
    }

    @Override
    public void realmSet$phoneSettingsActionType(final String phoneSettingsActionType) {
        this.phoneSettingsActionType = phoneSettingsActionType;
    }

    @Override
    public void realmSet$title(final int title) {
        this.title = title;
    }

    /**
     * SOUND is also the fallback for any action type string that is not recognised.
     */
    public enum PhoneSettingsActionType {
        VIBRATION, DARKEN, SOUND
    }
}
