/*
 * Pairs an int Realm primary key with a language ISO code string and carries that pair through
 * Android Parcels. It has no Gson annotations, so instances come from the two-argument
 * constructor, a Parcel or Realm rather than from named JSON keys. All field access goes through
 * the realmGet$/realmSet$ accessors, which a Realm proxy subclass can override.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_StoryLanguageSelectedRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class StoryLanguageSelected implements RealmModel, IDataId, IHolderItem,
        com_gardatra_data_model_StoryLanguageSelectedRealmProxyInterface {

    public static final Parcelable.Creator<StoryLanguageSelected> CREATOR = new Parcelable.Creator<StoryLanguageSelected>() {

        @Override
        public StoryLanguageSelected[] newArray(int size) {
            return new StoryLanguageSelected[size];
        }

        @Override
        public StoryLanguageSelected createFromParcel(Parcel source) {
            return new StoryLanguageSelected(source);
        }
    };

    /**
     * Primary key, so Realm holds at most one stored row per id.
     */
    @PrimaryKey private int id;

    private String languageIsoCode;

    public StoryLanguageSelected() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Apart from the Parcel constructor, this is the only way in this class to give an instance
     * its values.
     */
    public StoryLanguageSelected(int id, String languageIsoCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$languageIsoCode(languageIsoCode);
    }

    public StoryLanguageSelected(final Parcel source) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads the id and then the code, the same order writeToParcel writes them. Reversing
        // either side would break the round trip.
        realmSet$id(source.readInt());
        realmSet$languageIsoCode(source.readString());
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$languageIsoCode());
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public String getLanguageIsoCode() {
        return realmGet$languageIsoCode();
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
    public String realmGet$languageIsoCode() {
        return languageIsoCode;
    }

    @Override
    public void realmSet$languageIsoCode(String languageIsoCode) {
        this.languageIsoCode = languageIsoCode;
    }
    //</editor-fold>
}
