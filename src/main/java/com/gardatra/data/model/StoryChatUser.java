/*
 * Describes one participant in a story chat: id, name, avatar, whether they are the sender, and
 * gender. Gson fills the fields from the JSON keys in the SerializedName annotations, and Realm
 * stores them with id as primary key. The Parcel constructor and writeToParcel must stay in the
 * same field order, with the boolean carried as one byte. isFemale derives a yes/no answer from
 * the gender string.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class StoryChatUser implements RealmModel, IHolderItem, IDataId {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    /**
     * The JSON key is "sender", but the field and its getter use isSender.
     */
    @SerializedName("sender")
    private boolean isSender;

    @SerializedName("gender")
    private String gender;

    public StoryChatUser() {
    }

    /**
     * Leaves name, avatar and gender null and isSender false, so isFemale returns false for such
     * an object.
     */
    public StoryChatUser(int id) {
        this.id = id;
    }

    protected StoryChatUser(Parcel in) {
        id = in.readInt();
        name = in.readString();
        avatar = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isSender = in.readByte() != 0;
        gender = in.readString();
    }

    public static final Parcelable.Creator<StoryChatUser> CREATOR = new Parcelable.Creator<StoryChatUser>() {
        @Override
        public StoryChatUser createFromParcel(Parcel in) {
            return new StoryChatUser(in);
        }

        @Override
        public StoryChatUser[] newArray(int size) {
            return new StoryChatUser[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeByte((byte) (isSender ? 1 : 0));
        dest.writeString(gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public boolean isSender() {
        return isSender;
    }

    /**
     * Substring test, case-sensitive: "female" gives true, "Female", "male" and null give false.
     */
    public boolean isFemale() {
        return gender != null && gender.contains("female");
    }
}
