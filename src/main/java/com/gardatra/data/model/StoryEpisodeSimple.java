/*
 * Holds one story episode as a Realm-storable record that Gson fills from JSON, that Android can
 * copy across Parcels, and that can be ordered by its sorting value. The public getters and the
 * Parcel code never touch the fields directly; they go through the realmGet$/realmSet$ accessors,
 * so a Realm proxy subclass can override those accessors. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_StoryEpisodeSimpleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Comparator;

@RealmClass
public class StoryEpisodeSimple implements RealmModel, IHolderItem, IDataId,
        com_gardatra_data_model_StoryEpisodeSimpleRealmProxyInterface {

    /**
     * Rebuilds episodes by calling the Parcel constructor, so it depends on that constructor
     * reading fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<StoryEpisodeSimple> CREATOR = new Parcelable.Creator<StoryEpisodeSimple>() {

        @Override
        public StoryEpisodeSimple[] newArray(int size) {
            return new StoryEpisodeSimple[size];
        }

        @Override
        public StoryEpisodeSimple createFromParcel(Parcel source) {
            return new StoryEpisodeSimple(source);
        }
    };

    /**
     * Orders ascending by sorting: an episode with sorting 3 compares below one with sorting 5 and
     * comes first. Integer.compare also avoids the overflow a plain subtraction could hit with
     * extreme values.
     */
    public static final Comparator<StoryEpisodeSimple> COMPARATOR = (lhs, rhs) -> Integer.compare(lhs.realmGet$sorting(),
            rhs.realmGet$sorting());

    @SerializedName("id")
    @PrimaryKey private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("sorting")
    private int sorting;

    @SerializedName("status")
    private String status;

    @SerializedName("coins")
    private int coins;

    private int storyId;

    public StoryEpisodeSimple() {
        // When this instance is a Realm proxy subclass, its object context is injected before any
        // accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected StoryEpisodeSimple(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads id, title, sorting, status, coins and storyId in exactly the order writeToParcel
        // writes them. Swapping two reads would put values into the wrong fields or misalign the
        // ints and strings.
        realmSet$id(in.readInt());
        realmSet$title(in.readString());
        realmSet$sorting(in.readInt());
        realmSet$status(in.readString());
        realmSet$coins(in.readInt());
        realmSet$storyId(in.readInt());
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public int getSorting() {
        return realmGet$sorting();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$title());
        parcel.writeInt(realmGet$sorting());
        parcel.writeString(realmGet$status());
        parcel.writeInt(realmGet$coins());
        parcel.writeInt(realmGet$storyId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStatus() {
        return realmGet$status();
    }

    public int getCoins() {
        return realmGet$coins();
    }

    /**
     * Any positive price counts: coins 10 gives true, while 0 or a negative value gives false.
     */
    public boolean isForCoinsOnly() {
        return realmGet$coins() > 0;
    }

    public int getStoryId() {
        return realmGet$storyId();
    }

    public void setStoryId(int storyId) {
        realmSet$storyId(storyId);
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
    public int realmGet$sorting() {
        return sorting;
    }

    @Override
    public void realmSet$sorting(int sorting) {
        this.sorting = sorting;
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
    public int realmGet$coins() {
        return coins;
    }

    @Override
    public void realmSet$coins(int coins) {
        this.coins = coins;
    }

    @Override
    public int realmGet$storyId() {
        return storyId;
    }

    @Override
    public void realmSet$storyId(int storyId) {
        this.storyId = storyId;
    }
    //</editor-fold>
}
