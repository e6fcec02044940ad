/*
 * Holds a news notification, stored in Realm and passed as a Parcelable, with titles and messages
 * per language. It is built from the Gson-parsed NotificationNewsData, whose translations arrive
 * as a map. Here that map becomes a Realm list, and each entry takes its map key as langCode.
 * getTitle and getMessage then pick the entry for a requested language and fall back to the base
 * text. The wasSeen flag is local state, set through setWasSeen and carried through the Parcel.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_NotificationNewsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

@RealmClass
public class NotificationNews implements RealmModel, IDataId, IHolderItem,
        com_gardatra_data_model_NotificationNewsRealmProxyInterface {
    public static final Parcelable.Creator<NotificationNews> CREATOR = new Parcelable.Creator<NotificationNews>() {
        @Override
        public NotificationNews createFromParcel(final Parcel source) {
            return new NotificationNews(source);
        }

        @Override
        public NotificationNews[] newArray(final int size) {
            return new NotificationNews[size];
        }
    };

    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("tstamp")
    private long timestamp;

    /**
     * All three constructors assign a list here, which is empty when there is nothing to add.
     */
    @SerializedName("translation")
    private RealmList<NotificationNewsTranslation> translations;

    /**
     * Written by setWasSeen and carried through the Parcel; the data constructor leaves it false.
     */
    private boolean wasSeen;

    public NotificationNews() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$translations(new RealmList<>());
    }

    /**
     * Copies the scalar fields and rebuilds each translation from its map value, using the map key
     * as its langCode. For example, an entry "de" with id 7 and title "Hallo" becomes a
     * translation with id 7, title "Hallo" and langCode "de". A null map gives an empty list. The
     * list follows the map's iteration order.
     */
    public NotificationNews(final NotificationNewsData data) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(data.getId());
        realmSet$title(data.getTitle());
        realmSet$message(data.getMessage());
        realmSet$timestamp(data.getTimestamp());
        final RealmList<NotificationNewsTranslation> nnTranslations = new RealmList<>();
        if (data.getTranslations() != null) {
            for (final Map.Entry<String, NotificationNewsTranslation> entry : data.getTranslations().entrySet()) {
                nnTranslations.add(new NotificationNewsTranslation(entry.getValue().getId(), entry.getValue().getTitle(), entry.getValue().getDescription(), entry.getKey()));
            }
        }
        realmSet$translations(nnTranslations);
    }

    /**
     * Reads fields in the order writeToParcel writes them; the translations are read with the
     * translation CREATOR and appended to a new list.
     */
    public NotificationNews(final Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$title(in.readString());
        realmSet$message(in.readString());
        realmSet$timestamp(in.readLong());
        realmSet$translations(new RealmList<>());
        realmGet$translations().addAll(in.createTypedArrayList(NotificationNewsTranslation.CREATOR));
        realmSet$wasSeen(in.readByte() != 0);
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
        parcel.writeLong(realmGet$timestamp());
        // A null list is replaced with an empty one, which also changes this object, so the Parcel
        // constructor always reads a list to append.
        if (realmGet$translations() == null) {
            realmSet$translations(new RealmList<>());
        }
        parcel.writeTypedList(realmGet$translations());
        parcel.writeByte(realmGet$wasSeen() ? (byte) 1 : (byte) 0);
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    /**
     * Returns the title of the first translation whose langCode exactly equals the requested code.
     * With no translations, or no match, the base title is used: with translations for "de" and
     * "fr", getTitle("en") returns the base title.
     */
    public String getTitle(final String langCode) {

        if (getTranslations() != null && !getTranslations().isEmpty()) {
            for (final NotificationNewsTranslation nnTranslation : getTranslations()) {
                if (nnTranslation.getLangCode().equals(langCode)) {
                    return nnTranslation.getTitle();
                }
            }
            return realmGet$title();
        } else {
            return realmGet$title();
        }


    }

    /**
     * Same lookup as getTitle, but returns the translation's description, which holds its message.
     */
    public String getMessage(final String langCode) {
        if (getTranslations() != null && !getTranslations().isEmpty()) {
            for (final NotificationNewsTranslation nnTranslation : getTranslations()) {
                if (nnTranslation.getLangCode().equals(langCode)) {
                    return nnTranslation.getDescription();
                }
            }
            return realmGet$message();
        } else {
            return realmGet$message();
        }
    }

    public RealmList<NotificationNewsTranslation> getTranslations() {
        return realmGet$translations();
    }

    public boolean wasSeen() {
        return realmGet$wasSeen();
    }

    public void setWasSeen(final boolean wasSeenFlag) {
        realmSet$wasSeen(wasSeenFlag);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public RealmList<NotificationNewsTranslation> realmGet$translations() {
        return translations;
    }

    @Override
    public boolean realmGet$wasSeen() {
        return wasSeen;
    }

    @Override
    public void realmSet$id(final int id) {
        this.id = id;
    }

    @Override
    public void realmSet$message(final String message) {
        this.message = message;
    }

    @Override
    public void realmSet$timestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$title(final String title) {
        this.title = title;
    }

    @Override
    public void realmSet$translations(final RealmList<NotificationNewsTranslation> translations) {
        this.translations = translations;
    }

    @Override
    public void realmSet$wasSeen(final boolean wasSeen) {
        this.wasSeen = wasSeen;
    }
}
