/*
 * A Realm-persisted, Parcelable story category with a base title and description plus a list of
 * per-language translations. It is built from the JSON model StoryCategoryData, whose translation
 * map is turned into list entries tagged with their language code, from a Parcel, or from plain
 * values. getTitle and getDescription pick the entry whose language code matches and fall back to
 * the base text. writeToParcel and the Parcel constructor must keep the same order: id, title,
 * description, translation list.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_StoryCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

@RealmClass
public class StoryCategory implements RealmModel, IDataId, IHolderItem,
        com_gardatra_data_model_StoryCategoryRealmProxyInterface {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * JSON key "translation" maps onto this list; may be null after the three-value constructor.
     */
    @SerializedName("translation")
    private RealmList<StoryCategoryTranslation> translations;

    @SuppressWarnings("unused")
    public StoryCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts with an empty list so the lookup methods and writeToParcel find a list rather
        // than null.
        realmSet$translations(new RealmList<>());
    }

    /**
     * Sets no translations, leaving the list null; the lookups treat null as no translations.
     */
    public StoryCategory(int id, String title, String description) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$title(title);
        realmSet$description(description);
    }

    /**
     * Reads in writeToParcel order; the translations are rebuilt through
     * StoryCategoryTranslation.CREATOR and added to a fresh RealmList.
     */
    public StoryCategory(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$title(in.readString());
        realmSet$description(in.readString());
        realmSet$translations(new RealmList<>());
        // addAll needs a non-null list here, which writeToParcel guarantees by never writing a
        // null list.
        getTranslations().addAll(in.createTypedArrayList(StoryCategoryTranslation.CREATOR));
    }

    /**
     * Each map key becomes the language code of a new translation entry; for example, an entry
     * keyed "de" produces a translation whose language code is "de" with the value's id, title and
     * description. A null map gives an empty list.
     */
    public StoryCategory(StoryCategoryData data) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(data.getId());
        realmSet$title(data.getTitle());
        realmSet$description(data.getDescription());
        RealmList<StoryCategoryTranslation> newTranslations = new RealmList<>();
        if (data.getTranslations() != null) {
            for (Map.Entry<String, StoryCategoryTranslation> entry : data.getTranslations().entrySet()) {
                newTranslations.add(new StoryCategoryTranslation(entry.getValue().getId(),
                        entry.getValue().getTitle(), entry.getValue().getDescription(), entry.getKey()));
            }
        }
        realmSet$translations(newTranslations);
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public int getId() {
        return realmGet$id();
    }

    @SuppressWarnings("unused")
    public String getTitle(String languageCode) {
        if (getTranslations() == null || getTranslations().isEmpty() || languageCode == null) {
            return realmGet$title();
        }
        for (StoryCategoryTranslation translation : getTranslations()) {
            if (translation.getLangCode().equals(languageCode)) {
                return translation.getTitle();
            }
        }
        return realmGet$title();
    }

    /**
     * Same lookup as getTitle, but returns the description.
     */
    public String getDescription(String languageCode) {
        if (getTranslations() == null || getTranslations().isEmpty() || languageCode == null) {
            return realmGet$description();
        }
        for (StoryCategoryTranslation translation : getTranslations()) {
            if (translation.getLangCode().equals(languageCode)) {
                return translation.getDescription();
            }
        }
        return realmGet$description();
    }

    public RealmList<StoryCategoryTranslation> getTranslations() {
        return realmGet$translations();
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$description());
        // Replaces a null list with an empty one before writing. A null typed list would be read
        // back as null, and the Parcel constructor's addAll would then fail. This also changes the
        // object's own state.
        if (getTranslations() == null) {
            realmSet$translations(new RealmList<>());
        }
        dest.writeTypedList(getTranslations());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public RealmList<StoryCategoryTranslation> realmGet$translations() {
        return translations;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$translations(RealmList<StoryCategoryTranslation> translations) {
        this.translations = translations;
    }

    public static final Parcelable.Creator<StoryCategory> CREATOR = new Parcelable.Creator<StoryCategory>() {
        @Override
        public StoryCategory createFromParcel(Parcel in) {
            return new StoryCategory(in);
        }

        @Override
        public StoryCategory[] newArray(int size) {
            return new StoryCategory[size];
        }
    };
}
