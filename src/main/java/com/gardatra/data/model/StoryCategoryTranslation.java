/*
 * Holds one language's title and description for a story category, stored in Realm under an
 * integer id and able to travel through an Android Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: id, title, description, langCode. CREATOR sends
 * unparceling to that constructor. The class offers only getters, so values come from the
 * constructors or from Realm.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class StoryCategoryTranslation implements RealmModel, IDataId, IHolderItem {

    /**
     * Realm stores at most one object per id value, so translations in different languages need
     * distinct ids.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String description;
    private String langCode;

    public static final Parcelable.Creator<StoryCategoryTranslation> CREATOR = new Parcelable.Creator<StoryCategoryTranslation>() {
        @Override
        public StoryCategoryTranslation createFromParcel(Parcel in) {
            return new StoryCategoryTranslation(in);
        }

        @Override
        public StoryCategoryTranslation[] newArray(int size) {
            return new StoryCategoryTranslation[size];
        }
    };

    /**
     * Realm needs this no-argument constructor to create model objects when it reads them.
     */
    public StoryCategoryTranslation() {
    }

    public StoryCategoryTranslation(int id, String title, String description, String langCode) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.langCode = langCode;
    }

    /**
     * The read order must match writeToParcel; swapping either side puts, for example, description
     * into title.
     */
    public StoryCategoryTranslation(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();
        langCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(langCode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLangCode() {
        return langCode;
    }
}
