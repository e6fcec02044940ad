/*
 * Represents a story in three forms at once: the JSON shape Gson maps by the SerializedName keys,
 * a Realm record keyed by id, and a Parcelable passed between Android components. Every read and
 * write goes through the realmGet$/realmSet$ accessors of the Realm proxy interface, so a managed
 * Realm proxy can take over storage while a plain instance uses the fields declared here. The
 * parcel constructor and writeToParcel must keep one field order. Derived queries walk the users
 * and episodes lists here and hand message filtering and sender lookup to DataUtils.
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
import io.realm.com_gardatra_data_model_StoryDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;

@RealmClass
public class StoryData implements RealmModel, IHolderItem, IDataId,
        com_gardatra_data_model_StoryDataRealmProxyInterface {

    /**
     * Factory Android uses to unparcel a StoryData through the protected parcel constructor;
     * newArray only sizes the typed array.
     */
    public static final Parcelable.Creator<StoryData> CREATOR = new Parcelable.Creator<StoryData>() {

        @Override
        public StoryData[] newArray(int size) {
            return new StoryData[size];
        }

        @Override
        public StoryData createFromParcel(Parcel source) {
            return new StoryData(source);
        }
    };

    /**
     * Realm primary key, and the only field equals and hashCode look at, so two stories with the
     * same id are equal even if their other fields differ.
     */
    @SerializedName("id")
    @PrimaryKey private int id;

    @SerializedName("cover")
    private String cover;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("keywords")
    private String keywords;

    @SerializedName("status")
    private String status;

    /**
     * Copied to and from the parcel, but the hasEpisodes() method below ignores it and checks the
     * episodes list instead.
     */
    @SerializedName("hasEpisodes")
    private boolean hasEpisodes;

    @SerializedName("isTalkAvatarHidden")
    private boolean isTalkAvatarHidden;

    @SerializedName("textToSpeech")
    private boolean textToSpeech;

    /**
     * isForCoinsOnly reads this as a price: any value above 0 makes the story coins-only, while 0
     * or a negative value does not.
     */
    @SerializedName("coins")
    private int coins;

    @SerializedName("language")
    private StoryLanguage storyLanguage;

    /**
     * Parceled with writeSerializable, not as a Parcelable, so StoryBreak has to remain
     * Serializable.
     */
    @SerializedName("break")
    private StoryBreak storyBreak;

    @SerializedName("users")
    private RealmList<StoryChatUser> users;

    @SerializedName("categories")
    private RealmList<StoryCategory> categories;

    @SerializedName("messages")
    private RealmList<StoryChatMessage> messages;

    @SerializedName("episodes")
    private RealmList<StoryEpisode> episodes;

    /**
     * No-argument constructor for Realm and Gson; when the instance is a Realm proxy its object
     * context is injected before anything else runs.
     */
    public StoryData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field in
     * one method without the other shifts every later value.
     */
    protected StoryData(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$cover(in.readString());
        realmSet$title(in.readString());
        realmSet$description(in.readString());
        realmSet$keywords(in.readString());
        realmSet$status(in.readString());
        // Each boolean arrives as one byte; any nonzero byte is read as true.
        realmSet$hasEpisodes(in.readByte() != 0);
        realmSet$isTalkAvatarHidden(in.readByte() != 0);
        realmSet$textToSpeech(in.readByte() != 0);
        realmSet$coins(in.readInt());
        // Uses StoryLanguage's class loader so the parcel can find that Parcelable class when it
        // unmarshals it.
        realmSet$storyLanguage(in.readParcelable(StoryLanguage.class.getClassLoader()));
        realmSet$storyBreak((StoryBreak) in.readSerializable());
        // Each list is created fresh as an unmanaged RealmList and filled from the typed list;
        // writeToParcel never writes a null list, so createTypedArrayList has a list to add and
        // the restored story has no null lists.
        realmSet$users(new RealmList<>());
        realmGet$users().addAll(in.createTypedArrayList(StoryChatUser.CREATOR));
        realmSet$categories(new RealmList<>());
        realmGet$categories().addAll(in.createTypedArrayList(StoryCategory.CREATOR));
        realmSet$messages(new RealmList<>());
        realmGet$messages().addAll(in.createTypedArrayList(StoryChatMessage.CREATOR));
        realmSet$episodes(new RealmList<>());
        realmGet$episodes().addAll(in.createTypedArrayList(StoryEpisode.CREATOR));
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
        parcel.writeString(realmGet$cover());
        parcel.writeString(realmGet$title());
        parcel.writeString(realmGet$description());
        parcel.writeString(realmGet$keywords());
        parcel.writeString(realmGet$status());
        parcel.writeByte((byte) (realmGet$hasEpisodes() ? 1 : 0));
        parcel.writeByte((byte) (realmGet$isTalkAvatarHidden() ? 1 : 0));
        parcel.writeByte((byte) (realmGet$textToSpeech() ? 1 : 0));
        parcel.writeInt(realmGet$coins());
        parcel.writeParcelable(realmGet$storyLanguage(), flags);
        parcel.writeSerializable(realmGet$storyBreak());
        // A null list is replaced on this object by an empty one before writing, so parceling a
        // story also leaves it with empty lists where it had null ones.
        if(realmGet$users() == null) {
            realmSet$users(new RealmList<>());
        }
        parcel.writeTypedList(realmGet$users());
        if(realmGet$categories() == null) {
            realmSet$categories(new RealmList<>());
        }
        parcel.writeTypedList(realmGet$categories());
        if(realmGet$messages() == null) {
            realmSet$messages(new RealmList<>());
        }
        parcel.writeTypedList(realmGet$messages());
        if(realmGet$episodes() == null) {
            realmSet$episodes(new RealmList<>());
        }
        parcel.writeTypedList(realmGet$episodes());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality rests on the id alone; null or any object that is not a StoryData gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }
        else {
            return obj instanceof StoryData && ((StoryData) obj).getId() == getId();
        }
    }

    /**
     * Returns the id, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return getId();
    }

    public StoryLanguage getStoryLanguage() {
        return realmGet$storyLanguage();
    }

    public StoryBreak getStoryBreak() {
        return realmGet$storyBreak();
    }

    public boolean isTalkAvatarHidden() {
        return realmGet$isTalkAvatarHidden();
    }

    public boolean isTextToSpeechEnabled() {
        return realmGet$textToSpeech();
    }

    /**
     * Coins 5 gives true; coins 0 gives false.
     */
    public boolean isForCoinsOnly() {
        return realmGet$coins() > 0;
    }

    /**
     * Decided by the episodes list, not by the stored hasEpisodes flag: null or empty gives false.
     */
    public boolean hasEpisodes() {
        return realmGet$episodes() != null && !realmGet$episodes().isEmpty();
    }

    public RealmList<StoryEpisode> getEpisodes() {
        return realmGet$episodes();
    }

    public void setEpisodes(RealmList<StoryEpisode> episodes) {
        realmSet$episodes(episodes);
    }

    /**
     * Collects episodes whose isActive is true into a new unmanaged list, then sorts that list by
     * sorting ascending; active episodes with sorting 3, 1, 2 come back as 1, 2, 3. The stored
     * list keeps its order, and null gives an empty list.
     */
    public RealmList<StoryEpisode> getActiveEpisodes() {
        RealmList<StoryEpisode> activeEpisodes = new RealmList<>();
        if(realmGet$episodes() != null) {
            for(StoryEpisode episode : realmGet$episodes()) {
                if(episode.isActive()) {
                    activeEpisodes.add(episode);
                }
            }
        }
        Collections.sort(activeEpisodes, StoryEpisode.COMPARATOR);
        return activeEpisodes;
    }

    public RealmList<StoryChatMessage> getMessages() {
        return realmGet$messages();
    }

    public void setMessages(RealmList<StoryChatMessage> messages) {
        realmSet$messages(messages);
    }

    /**
     * Returns a new filtered list from DataUtils; the stored messages are not changed, and a null
     * list gives an empty result.
     */
    public RealmList<StoryChatMessage> getNonEmptyMessages() {
        return DataUtils.getNonEmptyMessages(realmGet$messages());
    }

    public RealmList<StoryChatUser> getUsers() {
        return realmGet$users();
    }

    /**
     * Linear search returning the first user with the given id, or null when none matches or the
     * users list is null.
     */
    public StoryChatUser getStoryChatUserById(int userId) {
        if(realmGet$users() != null) {
            for(StoryChatUser user : realmGet$users()) {
                if(user.getId() == userId) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Counts users whose id is not 0, id 0 being the narrator as in DataUtils; users with ids 0, 4
     * and 7 give 2.
     */
    public int returnNumberOfUsersWithoutNarrator() {
        int count = 0;
        if(realmGet$users() != null) {
            for(StoryChatUser user : realmGet$users()) {
                if(user.getId() != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Id of the first user flagged as sender, or -1 when none is or the list is null, the same
     * not-found value the message-based lookup returns.
     */
    public int getSenderIdFromUsers() {
        if(realmGet$users() != null) {
            for(StoryChatUser user : realmGet$users()) {
                if(user.isSender()) {
                    return user.getId();
                }
            }
        }
        return -1;
    }

    /**
     * Looks for the first message on the RIGHT side from a user other than 0, via DataUtils; -1
     * when there is none.
     */
    public int getSenderIdFromMessages() {
        return DataUtils.getSenderIdFromMessages(realmGet$messages());
    }

    /**
     * True as soon as one message reports itself a sound message; false for a null or empty list.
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
    public String realmGet$cover() {
        return cover;
    }

    @Override
    public void realmSet$cover(String cover) {
        this.cover = cover;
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
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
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
    public boolean realmGet$hasEpisodes() {
        return hasEpisodes;
    }

    @Override
    public void realmSet$hasEpisodes(boolean hasEpisodes) {
        this.hasEpisodes = hasEpisodes;
    }

    @Override
    public boolean realmGet$isTalkAvatarHidden() {
        return isTalkAvatarHidden;
    }

    @Override
    public void realmSet$isTalkAvatarHidden(boolean isTalkAvatarHidden) {
        this.isTalkAvatarHidden = isTalkAvatarHidden;
    }

    @Override
    public boolean realmGet$textToSpeech() {
        return textToSpeech;
    }

    @Override
    public void realmSet$textToSpeech(boolean textToSpeech) {
        this.textToSpeech = textToSpeech;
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
    public StoryLanguage realmGet$storyLanguage() {
        return storyLanguage;
    }

    @Override
    public void realmSet$storyLanguage(StoryLanguage storyLanguage) {
        this.storyLanguage = storyLanguage;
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
    public RealmList<StoryChatUser> realmGet$users() {
        return users;
    }

    @Override
    public void realmSet$users(RealmList<StoryChatUser> users) {
        this.users = users;
    }

    @Override
    public RealmList<StoryCategory> realmGet$categories() {
        return categories;
    }

    @Override
    public void realmSet$categories(RealmList<StoryCategory> categories) {
        this.categories = categories;
    }

    @Override
    public RealmList<StoryChatMessage> realmGet$messages() {
        return messages;
    }

    @Override
    public void realmSet$messages(RealmList<StoryChatMessage> messages) {
        this.messages = messages;
    }

    @Override
    public RealmList<StoryEpisode> realmGet$episodes() {
        return episodes;
    }

    @Override
    public void realmSet$episodes(RealmList<StoryEpisode> episodes) {
        this.episodes = episodes;
    }
    //</editor-fold>
}
