/*
 * Holds one story record that is stored in Realm, filled from JSON through Gson field names, and
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order. Every other method reaches the data only through the
 * realmGet$/realmSet$ accessors, which a Realm proxy subclass can override to read managed
 * storage. The query helpers (keywords, categories, languages, episodes, coins, break) build their
 * answers from those accessors, and two comparators sort lists by creation or visit time.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_StoryDataSimpleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Two stories are equal when their ids match, so sets and list lookups treat a fresh copy from
 * JSON or a Parcel as the same item as a stored one with that id.
 */
@RealmClass
public class StoryDataSimple implements RealmModel, IHolderItem, IDataId,
        com_gardatra_data_model_StoryDataSimpleRealmProxyInterface {

    /**
     * Rebuilds stories from a Parcel by calling the protected Parcel constructor.
     */
    public static final Parcelable.Creator<StoryDataSimple> CREATOR = new Parcelable.Creator<StoryDataSimple>() {

        @Override
        public StoryDataSimple[] newArray(int size) {
            return new StoryDataSimple[size];
        }

        @Override
        public StoryDataSimple createFromParcel(Parcel source) {
            return new StoryDataSimple(source);
        }
    };

    /**
     * Sorts newest first, because the arguments are swapped: for lhs created at 200 and rhs at
     * 100, Long.compare(100, 200) is -1, so lhs comes before rhs.
     */
    public static final Comparator<StoryDataSimple> COMPARATOR = (lhs, rhs) -> Long.compare(rhs.realmGet$createTimestamp(),
            lhs.realmGet$createTimestamp());

    /**
     * Uses the same swapped order on visitTimestamp, so the most recently visited story comes
     * first, and stories never given a visit time (0) go last.
     */
    public static final Comparator<StoryDataSimple> COMPARATOR_VISIT = (lhs, rhs) -> Long.compare(rhs.realmGet$visitTimestamp(),
            lhs.realmGet$visitTimestamp());

    /**
     * The primary key, and the only field that equals and hashCode use.
     */
    @SerializedName("id")
    @PrimaryKey private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("cover")
    private String cover;

    @SerializedName("description")
    private String description;

    @SerializedName("episodes")
    private RealmList<StoryEpisodeSimple> episodes;

    @SerializedName("categories")
    private RealmList<StoryCategorySimple> categories;

    @SerializedName("language")
    private StoryLanguage storyLanguage;

    @SerializedName("keywords")
    private String keywords;

    @SerializedName("status")
    private String status;

    @SerializedName("crdate")
    private long createTimestamp;

    @SerializedName("coins")
    private int coins;

    /**
     * A boxed Boolean, so it can be null when the JSON leaves it out.
     */
    @SerializedName("show_title")
    private Boolean showTitle;

    @SerializedName("publishDate")
    private long publishDate;

    @SerializedName("break")
    private StoryBreak storyBreak;

    /**
     * Has no serialized name and is set only through setVisitTimestamp; the Parcel methods still
     * carry it.
     */
    private long visitTimestamp;

    public StoryDataSimple(){
        // A Realm proxy needs its object context injected before any accessor runs. A plain
        // instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving any one read shifts
     * every value after it.
     */
    protected StoryDataSimple(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$title(in.readString());
        realmSet$cover(in.readString());
        realmSet$description(in.readString());
        realmSet$storyBreak((StoryBreak) in.readSerializable());
        // The lists are rebuilt as new unmanaged RealmLists and filled from the typed arrays, so a
        // story read back from a Parcel is not tied to any Realm.
        realmSet$episodes(new RealmList<>());
        realmGet$episodes().addAll(in.createTypedArrayList(StoryEpisodeSimple.CREATOR));
        realmSet$categories(new RealmList<>());
        realmGet$categories().addAll(in.createTypedArrayList(StoryCategorySimple.CREATOR));
        realmSet$storyLanguage(in.readParcelable(StoryLanguage.class.getClassLoader()));
        realmSet$keywords(in.readString());
        realmSet$status(in.readString());
        realmSet$createTimestamp(in.readLong());
        realmSet$coins(in.readInt());
        // Any nonzero byte means true. Because a null showTitle is written as 1, it comes back as
        // true, not null.
        realmSet$showTitle(in.readByte() != 0);
        realmSet$publishDate(in.readLong());
        realmSet$visitTimestamp(in.readLong());
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getCoverUrl() {
        return realmGet$cover();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$title());
        parcel.writeString(realmGet$cover());
        parcel.writeString(realmGet$description());
        parcel.writeSerializable(realmGet$storyBreak());
        // Swaps a null list for an empty one before writing. This changes the object's own field,
        // and it makes the read side always find a list to turn into a typed array.
        if(realmGet$episodes() == null) {
            realmSet$episodes(new RealmList<>());
        }
        parcel.writeTypedList(realmGet$episodes());
        if(realmGet$categories() == null) {
            realmSet$categories(new RealmList<>());
        }
        parcel.writeTypedList(realmGet$categories());
        parcel.writeParcelable(realmGet$storyLanguage(), flags);
        parcel.writeString(realmGet$keywords());
        parcel.writeString(realmGet$status());
        parcel.writeLong(realmGet$createTimestamp());
        parcel.writeInt(realmGet$coins());
        // Writes 1 when showTitle is null or true, so a title shows by default once the object
        // passes through a Parcel.
        parcel.writeByte((byte) (realmGet$showTitle() == null || realmGet$showTitle() ? 1 : 0));
        parcel.writeLong(realmGet$publishDate());
        parcel.writeLong(realmGet$visitTimestamp());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test already fails on null, so this branch only makes the null case
        // explicit.
        if(obj == null) {
            return false;
        }
        else {
            return obj instanceof StoryDataSimple && ((StoryDataSimple) obj).getId() == getId();
        }
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, matching equals.
        return getId();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public long getCreateTimestamp() {
        return realmGet$createTimestamp();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public RealmList<StoryEpisodeSimple> getEpisodes() {
        return realmGet$episodes();
    }

    public StoryBreak getStoryBreak() {
        return realmGet$storyBreak();
    }

    public RealmList<StoryCategorySimple> getCategories() {
        return realmGet$categories();
    }

    public boolean hasKeyword(String keyword) {
        // Only the stored keywords are lowercased. The argument is searched for as given, so a
        // caller must pass it in lowercase to match; "Sea" never matches the keywords "sea, ship",
        // while "sea" does. The keywords field must not be null.
        return realmGet$keywords().toLowerCase().contains(keyword);
    }

    public boolean hasCategory(int categoryId) {
        // A null or empty category list means no match and skips the loop.
        if(realmGet$categories() == null || realmGet$categories().isEmpty()) {
            return false;
        }
        else {
            for(StoryCategorySimple category : realmGet$categories()) {
                if(category.getId() == categoryId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Items that are not StoryLanguage are skipped. A language counts only when its id equals this
     * story's language id and it is checked, so an empty list, or one with the matching language
     * unchecked, gives false.
     */
    public boolean hasLanguage(ArrayList<IHolderItem> languages) {
        if(realmGet$storyLanguage() == null) {
            return false;
        }
        else {
            for(IHolderItem language : languages) {
                if(language instanceof StoryLanguage && (realmGet$storyLanguage().getId() == ((StoryLanguage) language).getId()) &&
                        ((StoryLanguage) language).isChecked()) {
                    return true;
                }
            }
            return false;
        }
    }

    public StoryLanguage getStoryLanguage() {
        return realmGet$storyLanguage();
    }

    public boolean isNew() {
        // True only when the categories contain the category with id 65.
        return hasCategory(65);
    }

    public boolean hasEpisodes() {
        return realmGet$episodes() != null && !realmGet$episodes().isEmpty();
    }

    public boolean isActive() {
        // The match ignores case, so "Active" and "ACTIVE" both count. The status field must not
        // be null.
        return realmGet$status().toLowerCase().equals("active");
    }

    public boolean isForCoinsOnly() {
        // Any positive coin price makes the whole story coins-only. Zero or a negative value means
        // it is not.
        return realmGet$coins() > 0;
    }

    public int getCoins() {
        return realmGet$coins();
    }

    public boolean hasAtLeastOneEpisodeForCoins() {
        // Returns at the first episode that reports itself coins-only. With no episodes the answer
        // is false.
        if(!hasEpisodes()) {
            return false;
        }
        else {
            for(StoryEpisodeSimple episode : realmGet$episodes()) {
                if(episode.isForCoinsOnly()) {
                    return true;
                }
            }
            return false;
        }
    }

    public Boolean hasToShowTitle() {
        // Returns the raw Boolean, which can be null, unlike the byte-backed value after a Parcel
        // round trip.
        return realmGet$showTitle();
    }

    public long getPublishDate() {
        return realmGet$publishDate();
    }

    public void setVisitTimestamp(long visitTimestamp) {
        realmSet$visitTimestamp(visitTimestamp);
    }

    public long getVisitTimestamp() {
        return realmGet$visitTimestamp();
    }

    public boolean isStoryFree() {
        // With no break, or with a break whose episode id and message id are both 0, the story
        // counts as free. A break with episodeId 3 and messageId 0 makes it not free.
        return realmGet$storyBreak() == null || (realmGet$storyBreak().getEpisodeId() == 0 && realmGet$storyBreak().getMessageId() == 0);
    }

    //<editor-fold desc="Getter / Setter">

    @Override
    public int realmGet$id() {
        // These accessors read and write the plain fields directly. On a Realm proxy they are
        // overridden, which is why the rest of the class avoids touching the fields itself.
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
    public String realmGet$cover() {
        return cover;
    }

    @Override
    public void realmSet$cover(String cover) {
        this.cover = cover;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public RealmList<StoryEpisodeSimple> realmGet$episodes() {
        return episodes;
    }

    @Override
    public void realmSet$episodes(RealmList<StoryEpisodeSimple> episodes) {
        this.episodes = episodes;
    }

    @Override
    public RealmList<StoryCategorySimple> realmGet$categories() {
        return categories;
    }

    @Override
    public void realmSet$categories(RealmList<StoryCategorySimple> categories) {
        this.categories = categories;
    }

    @Override
    public StoryLanguage realmGet$storyLanguage() {
        return storyLanguage;
    }

    @Override
    public void realmSet$storyLanguage(StoryLanguage storyLanguage) {
        this.storyLanguage = storyLanguage;
    }

    @Override
    public String realmGet$keywords() {
        return keywords;
    }

    @Override
    public void realmSet$keywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public long realmGet$createTimestamp() {
        return createTimestamp;
    }

    @Override
    public void realmSet$createTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    @Override
    public int realmGet$coins() {
        return coins;
    }

    @Override
    public void realmSet$coins(int coins) {
        this.coins = coins;
    }

    @Override
    public Boolean realmGet$showTitle() {
        return showTitle;
    }

    @Override
    public void realmSet$showTitle(Boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public long realmGet$publishDate() {
        return publishDate;
    }

    @Override
    public void realmSet$publishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    @Override
    public StoryBreak realmGet$storyBreak() {
        return storyBreak;
    }

    @Override
    public void realmSet$storyBreak(StoryBreak storyBreak) {
        this.storyBreak = storyBreak;
    }

    @Override
    public long realmGet$visitTimestamp() {
        return visitTimestamp;
    }

    @Override
    public void realmSet$visitTimestamp(long visitTimestamp) {
        // Setting this on a managed object must happen inside a Realm write transaction, like any
        // other realmSet$ call.
        this.visitTimestamp = visitTimestamp;
    }
    //</editor-fold>
}
