/*
 * Describes one scripted action in a story chat, such as media playback, vibration, darkening or a
 * call. It is parsed from JSON by Gson, stored by Realm and passed between Android components as a
 * Parcelable. The copy constructor prepares the runtime state: it extends upTo for background
 * scripts, records the original upTo in startingUpTo and decides whether the action lasts until
 * the story ends. upTo then counts down through decreaseUpTo. getActionScriptType turns the raw
 * type string into an enum, which isImageActionScriptType branches on.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_gardatra_data_model_MessageActionScriptRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class MessageActionScript implements IDataId, RealmModel, IHolderItem,
        com_gardatra_data_model_MessageActionScriptRealmProxyInterface {

    /**
     * Rebuilds instances through the protected Parcel constructor, which must read fields in the
     * same order writeToParcel writes them.
     */
    public static final Parcelable.Creator<MessageActionScript> CREATOR = new Parcelable.Creator<MessageActionScript>() {
        @Override
        public MessageActionScript createFromParcel(final Parcel source) {
            return new MessageActionScript(source);
        }

        @Override
        public MessageActionScript[] newArray(final int size) {
            return new MessageActionScript[size];
        }
    };
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("typ")
    private String type;
    @SerializedName("duration")
    private int duration;
    @SerializedName("delay")
    private int delay;
    @SerializedName("media")
    private StoryChatMedia media;
    /**
     * Zero is handled apart by the copy constructor: it is never extended, and for looping media
     * and images it sets lengthTillStoryEnd.
     */
    @SerializedName("upto")
    private int upTo;
    @SerializedName("isBackground")
    private boolean isBackground;
    @SerializedName("loop")
    private boolean isLooping;
    @SerializedName("call")
    private CallObject call;

    /**
     * This field and startingUpTo are derived by the copy constructor rather than renamed from a
     * JSON key, and both travel with the object through the Parcel.
     */
    private boolean lengthTillStoryEnd;

    private int startingUpTo;

    public MessageActionScript() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean arrives as one
     * byte, and any non-zero byte means true.
     */
    protected MessageActionScript(final Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$type(in.readString());
        realmSet$duration(in.readInt());
        realmSet$delay(in.readInt());
        realmSet$media(in.readParcelable(StoryChatMedia.class.getClassLoader()));
        realmSet$upTo(in.readInt());
        realmSet$isBackground(in.readByte() != 0);
        realmSet$isLooping(in.readByte() != 0);
        realmSet$call(in.readParcelable(CallObject.class.getClassLoader()));
        realmSet$lengthTillStoryEnd(in.readByte() != 0);
        realmSet$startingUpTo(in.readInt());
    }

    /**
     * Prepares a fresh copy of a script for playback. A null source returns early and leaves every
     * field at its Java default of 0, null or false. The media and call values the source returns
     * are stored as they are, not rebuilt.
     */
    public MessageActionScript(final MessageActionScript ms) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (ms == null) {
            return;
        }
        realmSet$id(ms.getId());
        realmSet$type(ms.getType());
        realmSet$duration(ms.getDuration());
        realmSet$delay(ms.getDelay());
        realmSet$media(ms.getMedia());
        // In either branch, zero stays zero and any other value gains 2 only for a background
        // script. For example, upTo 3 with isBackground true becomes 5, and with isBackground
        // false it stays 3.
        if (isImageActionScriptType(ms)) {
            //persistent images keep an "upTo" of 0
            if (ms.getUpTo() == 0) {
                realmSet$upTo(0);
            } else {
                realmSet$upTo(ms.isBackground() ? ms.getUpTo() + 2 : ms.getUpTo());
            }
        } else {
            //a finite "upTo" of a background script is extended by 2
            if (ms.getUpTo() == 0) {
                realmSet$upTo(ms.getUpTo());
            } else {
                realmSet$upTo(ms.isBackground() ? ms.getUpTo() + 2 : ms.getUpTo());
            }
        }
        realmSet$isBackground(ms.isBackground());
        realmSet$isLooping(ms.isLooping());
        realmSet$call(ms.getCall());
        //looping media and images without an "upTo" last until the story ends
        realmSet$lengthTillStoryEnd(ms.getUpTo() == 0 && (isLooping() || isImageActionScriptType(ms)));
        // startingUpTo keeps the source's upTo from before the +2 extension, so a background
        // script with upTo 3 stores upTo 5 but startingUpTo 3.
        realmSet$startingUpTo(ms.getUpTo());
    }

    /**
     * True only for a MEDIA script whose media is present and of image type; a script with no
     * media is never an image script.
     */
    public static boolean isImageActionScriptType(final MessageActionScript as) {
        return as.getActionScriptType() == ActionScriptType.MEDIA && as.getMedia() != null && as.getMedia().getMediaType() == StoryChatMedia.MEDIA_TYPE.IMAGE;
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public boolean isLengthTillStoryEnd() {
        return realmGet$lengthTillStoryEnd();
    }

    public boolean isLooping() {
        return realmGet$isLooping();
    }

    public int getStartingUpTo() {
        return realmGet$startingUpTo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the Parcel format and must match the Parcel constructor; media and
     * call are written as nested Parcelables with the same flags.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$type());
        parcel.writeInt(realmGet$duration());
        parcel.writeInt(realmGet$delay());
        parcel.writeParcelable(realmGet$media(), i);
        parcel.writeInt(realmGet$upTo());
        parcel.writeByte(realmGet$isBackground() ? (byte) 1 : 0);
        parcel.writeByte(realmGet$isLooping() ? (byte) 1 : 0);
        parcel.writeParcelable(realmGet$call(), i);
        parcel.writeByte(realmGet$lengthTillStoryEnd() ? (byte) 1 : 0);
        parcel.writeInt(realmGet$startingUpTo());
    }

    public String getType() {
        return realmGet$type();
    }

    public StoryChatMedia getMedia() {
        return realmGet$media();
    }

    public int getDelay() {
        return realmGet$delay();
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public int getUpTo() {
        return realmGet$upTo();
    }

    public boolean isBackground() {
        return realmGet$isBackground();
    }

    /**
     * Lowers upTo by one with no lower bound, so calls made once it reaches zero make it negative.
     */
    public void decreaseUpTo() {
        realmSet$upTo(getUpTo() - 1);
    }

    public CallObject getCall() {
        return realmGet$call();
    }

    /**
     * Maps the raw type string to an enum. A null string, or any string that differs even in case,
     * such as "Media", yields LOADING.
     */
    public ActionScriptType getActionScriptType() {
        if (getType() == null) {
            return ActionScriptType.LOADING;
        }
        switch (getType()) {
            case "media":
                return ActionScriptType.MEDIA;
            case "vibration":
                return ActionScriptType.VIBRATION;
            case "darken":
                return ActionScriptType.DARKEN;
            case "call":
                return ActionScriptType.CALL;
            default:
                return ActionScriptType.LOADING;
        }
    }

    @Override
    public String toString() {
        return "MessageActionScript{"
                + "id=" + realmGet$id()
                + ", type='" + realmGet$type() + '\''
                + ", duration=" + realmGet$duration()
                + ", delay=" + realmGet$delay()
                + ", media=" + realmGet$media()
                + ", upTo=" + realmGet$upTo()
                + ", isBackground=" + realmGet$isBackground()
                + ", isLooping=" + realmGet$isLooping()
                + ", call=" + realmGet$call()
                + ", lengthTillStoryEnd=" + realmGet$lengthTillStoryEnd()
                + ", startingUpTo=" + realmGet$startingUpTo()
                + '}';
    }

    @Override
    public CallObject realmGet$call() {
        return call;
    }

    @Override
    public int realmGet$delay() {
        return delay;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isBackground() {
        return isBackground;
    }

    @Override
    public boolean realmGet$isLooping() {
        return isLooping;
    }

    @Override
    public boolean realmGet$lengthTillStoryEnd() {
        return lengthTillStoryEnd;
    }

    @Override
    public StoryChatMedia realmGet$media() {
        return media;
    }

    @Override
    public int realmGet$startingUpTo() {
        return startingUpTo;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$upTo() {
        return upTo;
    }

    @Override
    public void realmSet$call(final CallObject call) {
        this.call = call;
    }

    @Override
    public void realmSet$delay(final int delay) {
        this.delay = delay;
    }

    @Override
    public void realmSet$duration(final int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$id(final int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isBackground(final boolean isBackground) {
        this.isBackground = isBackground;
    }

    @Override
    public void realmSet$isLooping(final boolean isLooping) {
        this.isLooping = isLooping;
    }

    @Override
    public void realmSet$lengthTillStoryEnd(final boolean lengthTillStoryEnd) {
        this.lengthTillStoryEnd = lengthTillStoryEnd;
    }

    @Override
    public void realmSet$media(final StoryChatMedia media) {
        this.media = media;
    }

    @Override
    public void realmSet$startingUpTo(final int startingUpTo) {
        this.startingUpTo = startingUpTo;
    }

    @Override
    public void realmSet$type(final String type) {
        this.type = type;
    }

    @Override
    public void realmSet$upTo(final int upTo) {
        this.upTo = upTo;
    }

    /**
     * LOADING doubles as the fallback for a missing or unknown type string.
     */
    public enum ActionScriptType {
        VIBRATION, DARKEN, MEDIA, LOADING, CALL
    }
}
