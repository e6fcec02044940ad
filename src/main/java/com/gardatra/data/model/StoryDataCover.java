/*
 * Stores a story record in Realm, built from a StoryDataSimple or rebuilt from a Parcel, with its
 * title, cover, description, break, episodes, categories, language, status, coin price and two
 * timestamps. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, or values land in the wrong fields. The helper methods answer filter questions from this
 * state: category membership, whether the story's language is among the checked languages, and
 * coin pricing for the story or its episodes. Equality and hashing use only the id, and COMPARATOR
 * sorts newest first.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.Comparator;

@RealmClass
public class StoryDataCover implements RealmModel, IHolderItem, IDataId {

    @PrimaryKey
    private int id;

    private String title;

    private String cover;

    private String description;

    private StoryBreak storyBreak;

    private RealmList<StoryEpisodeSimple> episodes;

    private RealmList<StoryCategorySimple> categories;

    private StoryLanguage storyLanguage;

    private long createTimestamp;

    private String status;

    private int coins;

    private long publishDate;

    public StoryDataCover() {
        // Realm Object creation
    }

    /**
     * Each field is taken from the matching StoryDataSimple getter, with getCoverUrl feeding
     * cover; the episode and category lists are assigned as returned, not rebuilt here.
     */
    public StoryDataCover(final StoryDataSimple storyDataSimple) {
        id = storyDataSimple.getId();
        title = storyDataSimple.getTitle();
        cover = storyDataSimple.getCoverUrl();
        description = storyDataSimple.getDescription();
        storyBreak = storyDataSimple.getStoryBreak();
        episodes = storyDataSimple.getEpisodes();
        categories = storyDataSimple.getCategories();
        storyLanguage = storyDataSimple.getStoryLanguage();
        status = storyDataSimple.getStatus();
        createTimestamp = storyDataSimple.getCreateTimestamp();
        coins = storyDataSimple.getCoins();
        publishDate = storyDataSimple.getPublishDate();
    }

    /**
     * Reads in the same order writeToParcel writes: id, title, cover, description, break,
     * episodes, categories, language, status, createTimestamp, coins, publishDate. Both lists are
     * always created fresh, so an object read back never holds null lists.
     */
    protected StoryDataCover(Parcel in) {
        id = in.readInt();
        title = in.readString();
        cover = in.readString();
        description = in.readString();
        storyBreak = (StoryBreak) in.readSerializable();
        episodes = new RealmList<>();
        episodes.addAll(in.createTypedArrayList(StoryEpisodeSimple.CREATOR));
        categories = new RealmList<>();
        categories.addAll(in.createTypedArrayList(StoryCategorySimple.CREATOR));
        storyLanguage = in.readParcelable(StoryLanguage.class.getClassLoader());
        status = in.readString();
        createTimestamp = in.readLong();
        coins = in.readInt();
        publishDate = in.readLong();
    }

    public static final Parcelable.Creator<StoryDataCover> CREATOR = new Parcelable.Creator<StoryDataCover>() {
        @Override
        public StoryDataCover createFromParcel(Parcel in) {
            return new StoryDataCover(in);
        }

        @Override
        public StoryDataCover[] newArray(int size) {
            return new StoryDataCover[size];
        }
    };

    @Override
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return cover;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(cover);
        parcel.writeString(description);
        parcel.writeSerializable(storyBreak);
        if(episodes == null) {
            episodes = new RealmList<>();
        }
        parcel.writeTypedList(episodes);
        if(categories == null) {
            categories = new RealmList<>();
        }
        parcel.writeTypedList(categories);
        parcel.writeParcelable(storyLanguage, i);
        parcel.writeString(status);
        parcel.writeLong(createTimestamp);
        parcel.writeInt(coins);
        parcel.writeLong(publishDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }

        if (!(obj instanceof StoryDataCover)) {
            return false;
        }

        if(((StoryDataCover) obj).getId() != getId()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return getId();
    }

    public String getDescription() {
        return description;
    }

    public RealmList<StoryEpisodeSimple> getEpisodes() {
        return episodes;
    }

    public StoryBreak getStoryBreak() {
        return storyBreak;
    }

    public RealmList<StoryCategorySimple> getCategories() {
        return categories;
    }

    /**
     * Linear scan over categories by id; returns false at once for a null or empty list.
     */
    public boolean hasCategory(int categoryID) {
        if(categories == null || categories.isEmpty()) {
            return false;
        }
        for (StoryCategorySimple cat : categories) {
            if(cat.getId() == categoryID) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when some entry is a StoryLanguage with the same id as this story's language and
     * is checked. Entries of other types are skipped, and a story with no language never matches.
     */
    public boolean hasLanguage(ArrayList<IHolderItem> languages) {
        if(storyLanguage == null) {
            return false;
        }
        for(final IHolderItem h : languages) {
            if((h instanceof StoryLanguage) && storyLanguage.getId() == ((StoryLanguage)h).getId()) {
                if(((StoryLanguage)h).isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    public StoryLanguage getStoryLanguage() {
        return storyLanguage;
    }

    /**
     * Delegates to hasCategory with category id 65, so the result depends only on whether that id
     * is in categories.
     */
    public boolean isNew() {
        if(hasCategory(65)) {
            return true;
        }
        return false;
    }

    public boolean hasEpisodes() {
        return episodes != null && !episodes.isEmpty();
    }

    /**
     * Comparison is case-insensitive through toLowerCase, so "Active" and "ACTIVE" both return
     * true.
     */
    public boolean isActive() {
        if(this.status.toLowerCase().equals("active")) {
            return true;
        }
        return false;
    }

    /**
     * Any positive coin count counts as paid; 0 returns false.
     */
    public boolean isForCoinsOnly() {
        return coins>0;
    }

    public int getCoins() {
        return coins;
    }

    /**
     * Stops at the first episode whose own isForCoinsOnly is true; with no episodes it returns
     * false without looping.
     */
    public boolean hasAtLeastOneEpisodeForCoins() {
        if(!hasEpisodes()) return false;

        for (StoryEpisodeSimple storyEpisodeSimple : episodes) {
            if(storyEpisodeSimple.isForCoinsOnly()) return true;
        }
        return false;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Sorts by createTimestamp in descending order, since m2 is compared against m1: timestamps
     * 100 and 200 sort as 200, then 100.
     */
    public static final Comparator<StoryDataCover> COMPARATOR = new Comparator<StoryDataCover>() {
        public int compare(final StoryDataCover m1, final StoryDataCover m2) {
            return Long.compare(m2.createTimestamp, m1.createTimestamp);
        }
    };
}
