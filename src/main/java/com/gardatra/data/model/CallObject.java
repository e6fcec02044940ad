/*
 * Call description parsed from JSON by Gson, stored by Realm with actionScriptId as primary key,
 * and passed between components as a Parcel. Raw strings are kept for type, ring type and
 * connection type, and getters turn them into enums with fixed fallbacks. The parcel constructor
 * and writeToParcel share one field order that must stay in step.
 */
package com.gardatra.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@NoArgsConstructor
@RealmClass
public class CallObject implements IDataId, RealmModel,  IHolderItem {

    @SerializedName("actionscriptId")
    @PrimaryKey
    @Setter
    private int actionScriptId;
    @SerializedName("callerName")
    @Setter
    private String callerName;
    @SerializedName("resource")
    @Setter
    private String resourceUrl;
    @SerializedName("avatar")
    @Setter
    private String avatar;
    @SerializedName("subtitle")
    @Setter
    private String subtitle;
    @SerializedName("type")
    private String type;
    @SerializedName("ring_type")
    private String ringType;
    @SerializedName("backgroundVibration")
    private boolean backgroundVibration;
    @SerializedName("switchOffByUser")
    private boolean switchOffByUser;
    @SerializedName("buttonVisibility")
    private RealmList<String> buttonVisibility;
    /**
     * No plain getter is generated; callers read it through getCallConnectionType.
     */
    @SerializedName("connectionType")
    @Getter(AccessLevel.NONE)
    private String connectionType;

    /**
     * Reads fields in the exact order writeToParcel writes them; adding a field means changing
     * both at the same position.
     */
    protected CallObject(final Parcel in) {
        actionScriptId = in.readInt();
        callerName = in.readString();
        subtitle = in.readString();
        avatar = in.readString();
        type = in.readString();
        resourceUrl = in.readString();
        ringType = in.readString();
        backgroundVibration = in.readByte() != 0;
        switchOffByUser = in.readByte() != 0;
        connectionType = in.readString();
        // A leading flag tells a missing list from an empty one, so a null list stays null after
        // the round trip.
        boolean hasArray = in.readInt() > 0;
        if (hasArray) {
            int size = in.readInt();
            buttonVisibility = new RealmList<>();
            for (int i = 0; i < size; i++) {
                buttonVisibility.add(in.readString());
            }
        }
    }

    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt(actionScriptId);
        parcel.writeString(callerName);
        parcel.writeString(subtitle);
        parcel.writeString(avatar);
        parcel.writeString(type);
        parcel.writeString(resourceUrl);
        parcel.writeString(ringType);
        parcel.writeByte((byte) (backgroundVibration ? 1 : 0));
        parcel.writeByte((byte) (switchOffByUser ? 1 : 0));
        parcel.writeString(connectionType);
        // Writes 1 then the size and items, or only 0 when the list is null.
        parcel.writeInt(buttonVisibility != null ? 1 : 0);
        if (buttonVisibility != null) {
            parcel.writeInt(buttonVisibility.size());
            for (String item : buttonVisibility) {
                parcel.writeString(item);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel factory that rebuilds instances through the protected parcel constructor.
     */
    public static final Parcelable.Creator<CallObject> CREATOR = new Parcelable.Creator<CallObject>() {
        public CallObject createFromParcel(final Parcel parcel) {
            return new CallObject(parcel);
        }

        public CallObject[] newArray(final int size) {
            return new CallObject[size];
        }
    };

    /**
     * Ring sounds chosen by getRingType from the stored string.
     */
    public enum IncomingCallRingType {
        OLD_PHONE, IPHONE, SKYPE
    }

    public enum CallType {
        AUDIO, VIDEO, NONE
    }

    public enum ButtonType {
        ACCEPT, REJECT, NONE
    }

    public enum CallConnectionType {
        INCOMING, OUTGOING
    }

    /**
     * The primary key serves as the item id.
     */
    @Override
    public int getId() {
        return actionScriptId;
    }

    public String getStringType() {
        return type;
    }

    /**
     * Only the exact lowercase "video" gives VIDEO; null and any other text, including "Video",
     * give AUDIO, so NONE is never returned here.
     */
    public CallType getType() {
        return type != null && type.equals("video") ? CallType.VIDEO : CallType.AUDIO;
    }

    public void setStringType(String type) {
        this.type = type;
    }

    public String getStringRingType() {
        return ringType;
    }

    /**
     * Unlike the button check, matching is case sensitive: "iPhone" gives IPHONE but "iphone"
     * falls back to OLD_PHONE, as does null.
     */
    public IncomingCallRingType getRingType() {
        if (ringType == null) return IncomingCallRingType.OLD_PHONE;
        switch (ringType) {
            case "skype":
                return IncomingCallRingType.SKYPE;
            case "iPhone":
                return IncomingCallRingType.IPHONE;
            default:
                return IncomingCallRingType.OLD_PHONE;
        }
    }

    public void setStringRingType(String ringType) {
        this.ringType = ringType;
    }

    /**
     * Uses only its argument, not instance state; matching ignores case, so "Accept" gives ACCEPT,
     * and null or unknown text gives NONE.
     */
    public ButtonType getButtonType(String type) {
        if (type == null) {
            return ButtonType.NONE;
        }
        switch (type.toLowerCase()) {
            case "accept":
                return ButtonType.ACCEPT;
            case "reject":
                return ButtonType.REJECT;
            default:
                return ButtonType.NONE;
        }
    }

    /**
     * A null or unrecognised value counts as incoming; only exact "outgoing" gives OUTGOING.
     */
    public CallConnectionType getCallConnectionType() {
        return connectionType != null && connectionType.equals("outgoing") ? CallConnectionType.OUTGOING : CallConnectionType.INCOMING;
    }

}
