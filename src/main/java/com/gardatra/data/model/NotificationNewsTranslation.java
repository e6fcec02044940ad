/*
 * Stores one language version of a news notification's title and message as a Realm object that
 * can also be passed as a Parcelable. NotificationNews creates instances from its data map, taking
 * langCode from the map key. It also rebuilds them from a Parcel, and it matches langCode exactly
 * to choose which translation's title and description to show.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_NotificationNewsTranslationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class NotificationNewsTranslation implements RealmModel, IDataId, IHolderItem,
        com_gardatra_data_model_NotificationNewsTranslationRealmProxyInterface {

    public static final Parcelable.Creator<NotificationNewsTranslation> CREATOR = new Parcelable.Creator<NotificationNewsTranslation>() {
        @Override
        public NotificationNewsTranslation createFromParcel(final Parcel source) {
            return new NotificationNewsTranslation(source);
        }

        @Override
        public NotificationNewsTranslation[] newArray(final int size) {
            return new NotificationNewsTranslation[size];
        }
    };

    /**
     * Primary key; its value comes from the incoming translation's id, not from langCode.
     */
    @PrimaryKey
    private int id;

    private String title;

    /**
     * Holds the translated body text, which is read through getDescription since there is no
     * getMessage method.
     */
    private String message;

    /**
     * Set through the four-argument constructor or the Parcel. NotificationNews compares it with
     * equals, so case and format must match the requested code exactly.
     */
    private String langCode;

    public NotificationNewsTranslation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public NotificationNewsTranslation(final int id, final String title, final String message, final String langCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$title(title);
        realmSet$message(message);
        realmSet$langCode(langCode);
    }

    /**
     * Reads id, title, message and langCode in the same order writeToParcel writes them; changing
     * either side alone shifts every field that follows.
     */
    public NotificationNewsTranslation(final Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$title(in.readString());
        realmSet$message(in.readString());
        realmSet$langCode(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$title());
        parcel.writeString(realmGet$message());
        parcel.writeString(realmGet$langCode());
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Returns the message field, which NotificationNews uses as the translated message text.
     */
    public String getDescription() {
        return realmGet$message();
    }

    public String getLangCode() {
        return realmGet$langCode();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$langCode() {
        return langCode;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$id(final int id) {
        this.id = id;
    }

    @Override
    public void realmSet$langCode(final String langCode) {
        this.langCode = langCode;
    }

    @Override
    public void realmSet$message(final String message) {
        this.message = message;
    }

    @Override
    public void realmSet$title(final String title) {
        this.title = title;
    }
}
