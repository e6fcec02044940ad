/*
 * Holds one chat message of a story, keyed in Realm by id and filled from JSON by Gson. It carries
 * text, ordered media, action scripts and display position. The type string decides which of the
 * is*Type checks is true, and isSoundMessage combines that type with the kinds of the action
 * scripts. The message also moves between components as a Parcel, whose read and write sequences
 * must stay in step. COMPARATOR sorts messages by their order field.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gardatra.data.enums.MessagePosition;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Comparator;

@RealmClass
public class StoryChatMessage implements IDataId, RealmModel, IHolderItem {

    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("type")
    private String type;
    @SerializedName("text")
    private String text;
    @SerializedName("userId")
    private int userId;
    @SerializedName("order")
    private int order;
    @SerializedName("media")
    private RealmList<StoryChatMedia> media;
    @SerializedName("crdate")
    private long timestamp;
    @SerializedName("position")
    private String position;
    private boolean wasSeen;
    private int storyId;
    @SerializedName("actionscript")
    private RealmList<MessageActionScript> actionScripts;
    private StoryChatUser user;

    public StoryChatMessage() {
    }

    /**
     * Mirrors writeToParcel field for field: id, type, text, userId, order, timestamp, media,
     * position, actionScripts, wasSeen, storyId, user. Changing one side without the other
     * corrupts every field after the change.
     */
    protected StoryChatMessage(Parcel in) {
        id = in.readInt();
        type = in.readString();
        text = in.readString();
        userId = in.readInt();
        order = in.readInt();
        timestamp = in.readLong();
        // Both lists are rebuilt as new RealmLists. writeToParcel always writes a list, at worst
        // an empty one, so the typed-list reads have data to consume.
        media = new RealmList<>();
        media.addAll(in.createTypedArrayList(StoryChatMedia.CREATOR));
        position = in.readString();
        actionScripts = new RealmList<>();
        actionScripts.addAll(in.createTypedArrayList(MessageActionScript.CREATOR));
        // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        wasSeen = in.readByte() != 0;
        storyId = in.readInt();
        user = in.readParcelable(StoryChatUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<StoryChatMessage> CREATOR = new Parcelable.Creator<StoryChatMessage>() {
        @Override
        public StoryChatMessage createFromParcel(Parcel in) {
            return new StoryChatMessage(in);
        }

        @Override
        public StoryChatMessage[] newArray(int size) {
            return new StoryChatMessage[size];
        }
    };

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(text);
        dest.writeInt(userId);
        dest.writeInt(order);
        dest.writeLong(timestamp);
        // A null list is replaced by an empty one and kept in the field. The Parcel therefore
        // always holds a list, and after parcelling this object holds an empty list instead of
        // null.
        if (media == null) {
            media = new RealmList<>();
        }
        dest.writeTypedList(media);
        dest.writeString(position);
        if (actionScripts == null) {
            actionScripts = new RealmList<>();
        }
        dest.writeTypedList(actionScripts);
        dest.writeByte((byte) (wasSeen ? 1 : 0));
        dest.writeInt(storyId);
        dest.writeParcelable(user, flags);
    }

    public int getOrder() {
        return order;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public RealmList<StoryChatMedia> getMedia() {
        return media;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWasSeen(boolean wasSeen) {
        this.wasSeen = wasSeen;
    }

    public boolean wasSeen() {
        return wasSeen;
    }

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    /**
     * The four type checks compare exactly and case-sensitively, and a null type makes all of them
     * false.
     */
    public boolean isMediaType() {
        return type != null && type.equals("media");
    }

    public boolean isTextType() {
        return type != null && type.equals("text");
    }

    public boolean isTalkType() {
        return type != null && type.equals("talk");
    }

    public boolean isActionScriptType() {
        return type != null && type.equals("actionscript");
    }

    public RealmList<MessageActionScript> getActionScripts() {
        return actionScripts;
    }

    /**
     * The loop assigns only at the final index, so the result is the last action script. It is
     * null when the list is null or empty; for three scripts it returns the one at index 2.
     */
    public MessageActionScript getLastActionScript() {
        MessageActionScript lastActionScript = null;
        if (actionScripts != null && !actionScripts.isEmpty()) {
            for (int i = 0; i < actionScripts.size(); i++) {
                if (i == actionScripts.size() - 1) {
                    lastActionScript = actionScripts.get(i);
                }
            }
        }

        return lastActionScript;
    }

    public String getStringPosition() {
        return position;
    }

    /**
     * Only the exact string "RIGHT" gives RIGHT. Null, "right" and every other value give LEFT.
     */
    public MessagePosition getPosition() {
        return "RIGHT".equals(position) ? MessagePosition.RIGHT : MessagePosition.LEFT;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public StoryChatUser getUser() {
        return user;
    }

    public void setUser(StoryChatUser user) {
        this.user = user;
    }

    /**
     * Returns true only for an "actionscript" message that has at least one script that is a CALL,
     * or a MEDIA script whose media is VIDEO or AUDIO. A single MEDIA script with "image/png"
     * gives false, as does any message of another type.
     */
    public boolean isSoundMessage() {
        if (actionScripts != null && !actionScripts.isEmpty()) {
            if (isActionScriptType() && actionScripts != null && !actionScripts.isEmpty()) {
                for (MessageActionScript actionScript : actionScripts) {
                    if (
                            (actionScript.getActionScriptType() == MessageActionScript.ActionScriptType.MEDIA &&
                                    actionScript.getMedia() != null &&
                                    (actionScript.getMedia().getMediaType() == StoryChatMedia.MEDIA_TYPE.VIDEO ||
                                            actionScript.getMedia().getMediaType() == StoryChatMedia.MEDIA_TYPE.AUDIO)
                            ) ||
                                    actionScript.getActionScriptType() == MessageActionScript.ActionScriptType.CALL) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sorts ascending by order. Integer.compare is used rather than subtraction, because
     * subtraction would overflow for values such as Integer.MIN_VALUE against 1 and flip the
     * result.
     */
    public static final Comparator<StoryChatMessage> COMPARATOR = (object1, object2) -> Integer.compare(object1.order, object2.order);
}
