/*
 * Holds one media attachment with its source, MIME type, extension and optional playtime; Gson
 * fills it from JSON keys and Realm stores it with id as primary key. It also supports Android
 * parcelling. The Parcel constructor and writeToParcel must handle the fields in the same order.
 * getMediaType turns the stored MIME string into one of three coarse kinds.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class StoryChatMedia implements RealmModel, IHolderItem, IDataId {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("src")
    private String src;
    @SerializedName("mime")
    private String mime;
    @SerializedName("ext")
    private String ext;
    @SerializedName("playtime")
    private Double playtime;

    public StoryChatMedia() {
    }

    public StoryChatMedia(String src, String mime) {
        this.src = src;
        this.mime = mime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, src, mime, ext, then
     * playtime. Reordering either side shifts every later read.
     */
    protected StoryChatMedia(Parcel in) {
        this.id = in.readInt();
        this.src = in.readString();
        this.mime = in.readString();
        this.ext = in.readString();
        // readValue pairs with writeValue, which records the value's type, so a null boxed
        // playtime comes back as null rather than failing.
        this.playtime = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<StoryChatMedia> CREATOR = new Parcelable.Creator<StoryChatMedia>() {
        @Override
        public StoryChatMedia createFromParcel(Parcel in) {
            return new StoryChatMedia(in);
        }

        @Override
        public StoryChatMedia[] newArray(int size) {
            return new StoryChatMedia[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(src);
        dest.writeString(mime);
        dest.writeString(ext);
        dest.writeValue(playtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public Double getPlaytime() {
        return playtime;
    }

    /**
     * Matches MIME strings exactly and case-sensitively. Anything unlisted, such as "video/mp4" or
     * "IMAGE/PNG", falls through to VIDEO. mime must be non-null here, because a null mime makes
     * the first equals call throw NullPointerException.
     */
    public MEDIA_TYPE getMediaType() {
        // Generic "application/octet-stream" is treated as audio, not as unknown.
        if (mime.equals("audio/mpeg") || mime.equals("application/octet-stream")) {
            return MEDIA_TYPE.AUDIO;
        } else if (mime.equals("image/jpeg") || mime.equals("image/png")) {
            return MEDIA_TYPE.IMAGE;
        } else {
            return MEDIA_TYPE.VIDEO;
        }
    }


    public enum MEDIA_TYPE {
        AUDIO,
        IMAGE,
        VIDEO
    }
}
