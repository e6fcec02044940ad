/*
 * Represents a story language that Gson fills from JSON (id, title and ISO code), that Realm can
 * persist and that Android can pass through Parcels. It also keeps a local checked flag, which
 * callers toggle with setChecked and read back with isChecked. The Parcel round trip carries that
 * flag alongside the other fields. All field access goes through the realmGet$/realmSet$
 * accessors, so a Realm proxy subclass can take over.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_StoryLanguageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class StoryLanguage implements RealmModel, IDataId, IHolderItem,
        com_gardatra_data_model_StoryLanguageRealmProxyInterface {

    public static final Parcelable.Creator<StoryLanguage> CREATOR = new Parcelable.Creator<StoryLanguage>() {

        @Override
        public StoryLanguage[] newArray(int size) {
            return new StoryLanguage[size];
        }

        @Override
        public StoryLanguage createFromParcel(Parcel source) {
            return new StoryLanguage(source);
        }
    };

    @SerializedName("id")
    @PrimaryKey private int id;

    @SerializedName("title")
    private String title;

    /**
     * The JSON key is spelled languageIsocode with a lower-case c, while the field uses IsoCode;
     * this annotation is what links the two.
     */
    @SerializedName("languageIsocode")
    private String languageIsoCode;

    private boolean isChecked;

    public StoryLanguage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets id, title and code but not isChecked, so the new instance starts unchecked.
     */
    public StoryLanguage(int id, String title, String languageIsoCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$title(title);
        realmSet$languageIsoCode(languageIsoCode);
    }

    public StoryLanguage(final Parcel source) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(source.readInt());
        realmSet$title(source.readString());
        realmSet$languageIsoCode(source.readString());
        // The flag travels as a byte: writeToParcel puts 1 for true and 0 for false, and any
        // non-zero byte reads back as true. This read must stay last to match the write order.
        realmSet$isChecked(source.readByte() != 0);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$title());
        parcel.writeString(realmGet$languageIsoCode());
        parcel.writeByte((byte) (realmGet$isChecked() ? 1 : 0));
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getLanguageIsoCode() {
        return realmGet$languageIsoCode();
    }

    public void setChecked(final boolean checked) {
        realmSet$isChecked(checked);
    }

    public boolean isChecked() {
        return realmGet$isChecked();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //<editor-fold desc="Getter / Setter">

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$languageIsoCode() {
        return languageIsoCode;
    }

    @Override
    public void realmSet$languageIsoCode(String languageIsoCode) {
        this.languageIsoCode = languageIsoCode;
    }

    @Override
    public boolean realmGet$isChecked() {
        return isChecked;
    }

    @Override
    public void realmSet$isChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
    //</editor-fold>
}
