/*
 * Represents one episode of a story as Gson-mapped JSON, a Realm record keyed by id and a
 * Parcelable, with every field reached through the realmGet$/realmSet$ accessors of its Realm
 * proxy interface. An episode can also be built from a StoryEpisodeSimple, which copies only its
 * summary fields. StoryData filters episodes with isActive and orders them with COMPARATOR, and
 * message queries are handed to DataUtils. The parcel constructor and writeToParcel share one
 * field order.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardatra.data.utils.DataUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_StoryEpisodeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Comparator;

@RealmClass
public class StoryEpisode implements RealmModel, IHolderItem, IDataId,
        com_gardatra_data_model_StoryEpisodeRealmProxyInterface {

    /**
     * Factory used when episodes are unparceled, including by StoryData's parcel constructor
     * through createTypedArrayList.
     */
    public static final Parcelable.Creator<StoryEpisode> CREATOR = new Parcelable.Creator<StoryEpisode>() {

        @Override
        public StoryEpisode[] newArray(int size) {
            return new StoryEpisode[size];
        }

        @Override
        public StoryEpisode createFromParcel(Parcel source) {
            return new StoryEpisode(source);
        }
    };

    /**
     * Orders episodes by sorting, ascending; Integer.compare gives the sign without subtracting,
     * so values far apart cannot overflow. Sorting 2 against 5 gives a negative result, putting 2
     * first.
     */
    public static final Comparator<StoryEpisode> COMPARATOR = (lhs, rhs) -> Integer.compare(lhs.realmGet$sorting(),
            rhs.realmGet$sorting());

    /**
     * Realm primary key and the only field equals compares.
     */
    @SerializedName("id")
    @PrimaryKey private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("cover")
    private String cover;

    /**
     * Position used by COMPARATOR; lower values come first in StoryData's active episode list.
     */
    @SerializedName("sorting")
    private int sorting;

    /**
     * isActive compares this case-insensitively with "active", so "Active" and "ACTIVE" both
     * count.
     */
    @SerializedName("status")
    private String status;

    private boolean hasBreak;

    /**
     * Any value above 0 makes isForCoinsOnly true.
     */
    @SerializedName("coins")
    private int coins;

    private boolean isForSubscriptionsOnly;

    private boolean isPurchasedForCoinsByUser;

    @SerializedName("messages")
    private RealmList<StoryChatMessage> messages;

    public StoryEpisode() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies id, title, sorting, status and coins; cover stays null, the three flags stay false
     * and messages stays null until set.
     */
    public StoryEpisode(StoryEpisodeSimple storyEpisodeSimple) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(storyEpisodeSimple.getId());
        realmSet$title(storyEpisodeSimple.getTitle());
        realmSet$sorting(storyEpisodeSimple.getSorting());
        realmSet$status(storyEpisodeSimple.getStatus());
        realmSet$coins(storyEpisodeSimple.getCoins());
    }

    /**
     * Reads fields in the order writeToParcel writes them; moving one in either method shifts
     * every later value.
     */
    protected StoryEpisode(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$title(in.readString());
        realmSet$cover(in.readString());
        realmSet$sorting(in.readInt());
        realmSet$status(in.readString());
        // Booleans arrive as one byte each; any nonzero byte is true.
        realmSet$hasBreak(in.readByte() != 0);
        realmSet$coins(in.readInt());
        realmSet$isForSubscriptionsOnly(in.readByte() != 0);
        realmSet$isPurchasedForCoinsByUser(in.readByte() != 0);
        // Messages are rebuilt as a fresh unmanaged RealmList; writeToParcel never writes a null
        // list, so the restored episode always has one.
        realmSet$messages(new RealmList<>());
        realmGet$messages().addAll(in.createTypedArrayList(StoryChatMessage.CREATOR));
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getCover() {
        return realmGet$cover();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$title());
        parcel.writeString(realmGet$cover());
        parcel.writeInt(realmGet$sorting());
        parcel.writeString(realmGet$status());
        parcel.writeByte((byte) (realmGet$hasBreak() ? 1 : 0));
        parcel.writeInt(realmGet$coins());
        parcel.writeByte((byte) (realmGet$isForSubscriptionsOnly() ? 1 : 0));
        parcel.writeByte((byte) (realmGet$isPurchasedForCoinsByUser() ? 1 : 0));
        // A null messages list is replaced on this episode by an empty one before writing, so
        // parceling leaves it with an empty list.
        if(realmGet$messages() == null) {
            realmSet$messages(new RealmList<>());
        }
        parcel.writeTypedList(realmGet$messages());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality rests on the id alone; null or a non-StoryEpisode argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }
        else {
            return obj instanceof StoryEpisode && ((StoryEpisode) obj).getId() == getId();
        }
    }

    /**
     * Lowercases the status and compares it with "active"; status must be non-null when this is
     * called, since toLowerCase is invoked on it directly.
     */
    public boolean isActive() {
        return realmGet$status().toLowerCase().equals("active");
    }

    public int getCoins() {
        return realmGet$coins();
    }

    /**
     * Same rule as StoryData: coins 3 gives true, coins 0 gives false.
     */
    public boolean isForCoinsOnly() {
        return realmGet$coins() > 0;
    }

    public boolean hasBreak() {
        return realmGet$hasBreak();
    }

    public void setBreak(boolean hasBreak) {
        realmSet$hasBreak(hasBreak);
    }

    public boolean isForSubscriptionsOnly() {
        return realmGet$isForSubscriptionsOnly();
    }

    public void setForSubscriptionsOnly(boolean isForSubscriptionsOnly) {
        realmSet$isForSubscriptionsOnly(isForSubscriptionsOnly);
    }

    public boolean isPurchasedForCoinsByUser() {
        return realmGet$isPurchasedForCoinsByUser();
    }

    public void setPurchasedForCoinsByUser(boolean isPurchasedForCoinsByUser) {
        realmSet$isPurchasedForCoinsByUser(isPurchasedForCoinsByUser);
    }

    public RealmList<StoryChatMessage> getMessages() {
        return realmGet$messages();
    }

    public void setMessages(RealmList<StoryChatMessage> messages) {
        realmSet$messages(messages);
    }

    /**
     * New filtered list from DataUtils; stored messages stay as they are and null yields an empty
     * list.
     */
    public RealmList<StoryChatMessage> getNonEmptyMessages() {
        return DataUtils.getNonEmptyMessages(realmGet$messages());
    }

    /**
     * First non-narrator user id on the RIGHT side of this episode's messages, or -1.
     */
    public int getSenderIdFromMessages() {
        return DataUtils.getSenderIdFromMessages(realmGet$messages());
    }

    /**
     * True once any message in this episode is a sound message; false for null or none.
     */
    public boolean isStoryUsingSound() {
        return DataUtils.isUsingSound(realmGet$messages());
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
    public String realmGet$cover() {
        return cover;
    }

    @Override
    public void realmSet$cover(String cover) {
        this.cover = cover;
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
    public boolean realmGet$hasBreak() {
        return hasBreak;
    }

    @Override
    public void realmSet$hasBreak(boolean hasBreak) {
        this.hasBreak = hasBreak;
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
    public boolean realmGet$isForSubscriptionsOnly() {
        return isForSubscriptionsOnly;
    }

    @Override
    public void realmSet$isForSubscriptionsOnly(boolean isForSubscriptionsOnly) {
        this.isForSubscriptionsOnly = isForSubscriptionsOnly;
    }

    @Override
    public boolean realmGet$isPurchasedForCoinsByUser() {
        return isPurchasedForCoinsByUser;
    }

    @Override
    public void realmSet$isPurchasedForCoinsByUser(boolean isPurchasedForCoinsByUser) {
        this.isPurchasedForCoinsByUser = isPurchasedForCoinsByUser;
    }

    @Override
    public RealmList<StoryChatMessage> realmGet$messages() {
        return messages;
    }

    @Override
    public void realmSet$messages(RealmList<StoryChatMessage> messages) {
        this.messages = messages;
    }
    //</editor-fold>
}
