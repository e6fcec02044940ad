/*
 * Turns a story chat record into the message object a ChatKit list displays, and lets that object
 * travel between Android components as a Parcel. The record constructor places the content into
 * one holder: plain text, image, video, audio, or a Narrator when the author id is "0". Setters
 * add flags and extras such as a call or the next episode. getContentType reads these holders in a
 * fixed priority order and combines the winner with its position string to produce one byte code,
 * which decides the view used for the row. Each nested holder is Parcelable, and every Parcel
 * constructor must read fields in exactly the order its writeToParcel wrote them.
 */
package com.gardatra.loverys.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardatra.data.enums.MessagePosition;
import com.gardatra.data.model.StoryChatMedia;
import com.gardatra.data.model.StoryChatMessage;
import com.gardatra.data.model.StoryEpisode;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

/**
 * Nothing is cached: getContentType recomputes its result from the fields on every call, so a
 * setter such as setPremium or setNextEpisode changes the reported view type immediately.
 */
public class ChatMessage implements IMessage, MessageContentType, Parcelable {

    /**
     * The only value equals compares, so it defines message identity.
     */
    private String id;
    private ChatUser user;
    private Date created;
    /**
     * Set to null on the narrator path, so getText returns null and the text branches of
     * getContentType are skipped for narrator messages.
     */
    private Text text;
    private Image image;
    private Video video;
    private Audio audio;
    private Call call;
    /**
     * Set by the record constructor only when the author id is "0" and usable text or a first
     * media item exists; it can also be restored from a Parcel.
     */
    private Narrator narrator;
    /**
     * Within this class it is assigned only by the Parcel constructor. When non-null, it decides
     * the type before the premium, back and call flags are checked.
     */
    private ActionMedia actionMedia;
    private boolean premium;
    private boolean loadingDots;
    private boolean backToEpisodes;
    private boolean backToMain;
    private boolean breakForCoins;
    private boolean isEpisode;
    /**
     * When non-null, this outranks every other field in getContentType.
     */
    private StoryEpisode nextEpisode;
    private boolean isTalkAvatarHidden;

    /**
     * Raw type string from the record; the is...Type methods compare it with "media", "text",
     * "talk" and "actionscript".
     */
    private String type;

    /**
     * Talk codes are returned only for text whose type is "talk", with RIGHT selecting the
     * outgoing code.
     */
    public static final byte CONTENT_TYPE_OUTCOMING_TALK = 97;
    public static final byte CONTENT_TYPE_INCOMING_TALK = 98;

    /**
     * Returned first whenever nextEpisode is set, whatever content the message also carries.
     */
    public static final byte CONTENT_TYPE_NEXT_EPISODE = 99;
    public static final byte CONTENT_TYPE_CALL = 100;
    public static final byte CONTENT_TYPE_INCOMING_TEXT = 101; // ktoś wysyła do ciebie wiadomość
    public static final byte CONTENT_TYPE_INCOMING_AUDIO = 102;
    public static final byte CONTENT_TYPE_INCOMING_IMAGE = 103;
    public static final byte CONTENT_TYPE_INCOMING_VIDEO = 104;
    public static final byte CONTENT_TYPE_OUTCOMING_TEXT = 105; // twoja wiadomość w rozmowie
    public static final byte CONTENT_TYPE_OUTCOMING_AUDIO = 106;
    public static final byte CONTENT_TYPE_OUTCOMING_IMAGE = 107;
    public static final byte CONTENT_TYPE_OUTCOMING_VIDEO = 108;

    //narrator
    public static final byte CONTENT_TYPE_NARRATOR_CENTER_TEXT = 109; // narrator mówi
    /**
     * Narrator codes come in center, incoming and outgoing triples, chosen from the narrator
     * position and from which narrator field is non-null.
     */
    public static final byte CONTENT_TYPE_NARRATOR_CENTER_AUDIO = 110;
    public static final byte CONTENT_TYPE_NARRATOR_CENTER_IMAGE = 111;
    public static final byte CONTENT_TYPE_NARRATOR_CENTER_VIDEO = 112;

    public static final byte CONTENT_TYPE_NARRATOR_INCOMING_TEXT = 113; // ktoś wysyła do ciebie wiadomość
    public static final byte CONTENT_TYPE_NARRATOR_INCOMING_AUDIO = 114;
    public static final byte CONTENT_TYPE_NARRATOR_INCOMING_IMAGE = 115;
    public static final byte CONTENT_TYPE_NARRATOR_INCOMING_VIDEO = 116;

    public static final byte CONTENT_TYPE_NARRATOR_OUTCOMING_TEXT = 117; // twoja wiadomość w rozmowie
    public static final byte CONTENT_TYPE_NARRATOR_OUTCOMING_AUDIO = 118;
    public static final byte CONTENT_TYPE_NARRATOR_OUTCOMING_IMAGE = 119;
    public static final byte CONTENT_TYPE_NARRATOR_OUTCOMING_VIDEO = 120;

    /**
     * Returned only when both narrator and actionMedia are null and premium is true.
     */
    public static final byte CONTENT_TYPE_PREMIUM = 121;

    public static final byte CONTENT_TYPE_ACTION_LOADING_DOTS = 122;
    /**
     * Chosen by which ActionMedia field is non-null, checked in the order audio, video, image.
     */
    public static final byte CONTENT_TYPE_ACTION_AUDIO = 123;
    public static final byte CONTENT_TYPE_ACTION_IMAGE = 124;
    public static final byte CONTENT_TYPE_ACTION_VIDEO = 125;

    public static final byte CONTENT_TYPE_BACK_TO_EPISODES = 126;

    /**
     * The codes are Java bytes, which stop at 127, and this code is already at that limit. Any new
     * code must reuse a lower value or the return type must be widened.
     */
    public static final byte CONTENT_TYPE_BACK_TO_MAIN = 127;

    /**
     * Builds a bare message with no content holder. getContentType returns
     * CONTENT_TYPE_INCOMING_TEXT for it until a setter such as setCall, setPremium or
     * setNextEpisode adds something.
     */
    public ChatMessage(String id, ChatUser user, Date created) {
        this.id = id;
        this.user = user;
        this.created = created;
    }

    /**
     * Content goes to at most one path: a Narrator for author "0", otherwise an image, video or
     * audio holder for media records. The Text holder is kept unless the narrator path takes over.
     */
    public ChatMessage(StoryChatMessage message, boolean isTalkAvatarHidden) {
        this.id = String.valueOf(message.getId());
        this.user = new ChatUser(message.getUser());
        // The record timestamp is multiplied by 1000 before it becomes a Date, which counts
        // milliseconds; a timestamp of 2 becomes 2000.
        this.created = new Date(message.getTimestamp() * 1000);
        // Text is always built first, even for media records. Media records keep it, but
        // getContentType checks media before text, so the media code wins.
        this.text = new Text(message.getText(), message.getStringPosition());
        this.type = message.getType();
        this.isTalkAvatarHidden = isTalkAvatarHidden;

        // An author id of "0" sends the content into a Narrator instead of the normal holders.
        if(this.user != null && this.user.getId().equals("0")){
            // Empty text does not create a narrator. The message keeps its Text holder, and a
            // "text" record with "" reports 101 or 105 depending on position.
            if(message.isTextType() && !message.getText().isEmpty()){
               this.narrator = new Narrator(message.getText(), message.getStringPosition());
               this.text = null;
            }else if(message.getMedia() != null && !message.getMedia().isEmpty() && message.isMediaType()){
                // Only the first media item is used; any later items are ignored.
                StoryChatMedia media = message.getMedia().first();
                // Returning here also skips the ordinary media block. The message keeps its Text
                // holder, and with type "media" getContentType falls through to the default
                // CONTENT_TYPE_INCOMING_TEXT.
                if(media == null){
                    return;
                }
                // Text is cleared after the narrator is built, so the narrator branch of
                // getContentType is reached instead of the text branches.
                this.narrator = new Narrator(media, message.getStringPosition());
                this.text = null;
            }
        }

        // Runs only when no narrator was made, so this constructor never sets both a narrator and
        // an image, video or audio holder.
        if(narrator == null && message.isMediaType() && message.getMedia() != null && !message.getMedia().isEmpty()){

            StoryChatMedia media = message.getMedia().first();
            if(media != null){
                // The switch has no default. Any other media type leaves every media holder null,
                // and the message is then classified by its text and type.
                switch (media.getMediaType()){
                    case IMAGE:
                        this.image = new Image(media.getSrc(), message.getStringPosition());
                        this.narrator = null;
                        break;
                    case VIDEO:

                        this.video = new Video(media.getSrc(), message.getStringPosition());
                        this.narrator = null;
                        break;
                    case AUDIO:

                        this.audio = new Audio(media.getSrc(), message.getStringPosition(), media.getPlaytime());
                        this.narrator = null;
                        break;
                }
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side alone
     * shifts every later read. ChatUser arrives through Java serialization, which the cast relies
     * on.
     */
    public ChatMessage(Parcel in) {
        this.id = in.readString();
        this.user = (ChatUser) in.readSerializable();
        this.created = (Date) in.readSerializable();
        this.text = in.readParcelable(Text.class.getClassLoader());
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.audio = in.readParcelable(Audio.class.getClassLoader());
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.call = in.readParcelable(Call.class.getClassLoader());
        this.narrator = in.readParcelable(Narrator.class.getClassLoader());
        this.actionMedia = in.readParcelable(ActionMedia.class.getClassLoader());
        this.premium = in.readByte() != 0;
        this.loadingDots = in.readByte() != 0;
        this.backToEpisodes = in.readByte() != 0;
        this.backToMain = in.readByte() != 0;
        this.breakForCoins = in.readByte() != 0;
        this.isEpisode = in.readByte() != 0;
        this.nextEpisode = in.readParcelable(StoryEpisode.class.getClassLoader());
        this.type = in.readString();
        this.isTalkAvatarHidden = in.readByte() != 0;
    }

    /**
     * The static CREATOR field is required by the Android Parcelable contract so a ChatMessage can
     * be rebuilt from a Parcel or Bundle.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        // Returns null for narrator messages and for bare messages from the three-argument
        // constructor, because both have no Text holder.
        return text != null ? text.getText() : null;
    }

    /**
     * Does nothing when there is no Text holder, so narrator and bare messages silently drop the
     * new text instead of gaining a holder.
     */
    public void setText(final String text) {
        if(this.text != null){
            this.text.setText(text);
        }
    }

    /**
     * Null-safe: a null type makes all four type checks return false.
     */
    public boolean isMediaType() {
        return type != null && type.equals("media");
    }

    public boolean isTextType() {
        return type != null && type.equals("text");
    }

    public boolean isTalkType(){
        return type != null && type.equals("talk");
    }

    public boolean isActionScriptType(){
        return type != null && type.equals("actionscript");
    }

    public Text getTextObject() {
        return text;
    }

    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        return created;
    }

    public Audio getAudio() {
        return audio;
    }

    /**
     * Boxed Double, so an unknown play time stays null instead of becoming 0; also returns null
     * when there is no audio holder.
     */
    public Double getAudioPlayTime() {
        if (audio == null) {
            return null;
        }
        return audio.playTime;
    }


    public Image getImage() {
        return image;
    }

    /**
     * A non-null image url makes getContentType report an image code, unless nextEpisode or audio
     * is present, since those are checked earlier.
     */
    public void setImage(final Image image) {
        this.image = image;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * getContentType uses these null-checked url accessors to test for each media kind, so a
     * holder with a null url counts as absent.
     */
    public String getAudioUrl() {
        return audio == null ? null : audio.url;
    }

    public String getImageUrl() {
        return image == null ? null : image.url;
    }

    public String getVideoUrl() {
        return video == null ? null : video.videoUrl;
    }

    public Narrator getNarrator() {
        return narrator;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(final boolean premium) {
        this.premium = premium;
    }

    public boolean isBreakForCoins() {
        return breakForCoins;
    }

    public void setBreakForCoins(final boolean breakForCoins) {
        this.breakForCoins = breakForCoins;
    }

    public void setIsEpisode(final boolean episode) {
        isEpisode = episode;
    }

    public boolean isEpisode(){
        return isEpisode;
    }

    public boolean isLoadingDots() {
        return loadingDots;
    }

    public boolean isBackToEpisodes() {
        return backToEpisodes;
    }

    public void setBackToEpisodes(final boolean backToEpisodes) {
        this.backToEpisodes = backToEpisodes;
    }

    public boolean isBackToMain() {
        return backToMain;
    }

    public void setBackToMain(final boolean backToMain) {
        this.backToMain = backToMain;
    }

    public Call getCall() {
        return call;
    }

    /**
     * A call yields CONTENT_TYPE_CALL only when nextEpisode, media, text or talk, narrator,
     * actionMedia, premium and both back flags are all absent.
     */
    public void setCall(final Call call) {
        this.call = call;
    }

    public ActionMedia getActionMedia() {
        return actionMedia;
    }

    /**
     * The checks run top to bottom and the first match wins. For example, audio at RIGHT gives
     * 106, "text" at LEFT gives 101, and a narrator image at LEFT gives 115; anything that matches
     * nothing gives 101.
     */
    public byte getContentType() {

        // Next episode comes first, so a message with an episode attached never shows its own
        // content view.
        if(getNextEpisode() != null){
            return CONTENT_TYPE_NEXT_EPISODE;
        }else if(getAudioUrl() != null){
            MessagePosition position = MessagePosition.getMessagePosition(getAudio().getPosition());
            return position == MessagePosition.RIGHT ? CONTENT_TYPE_OUTCOMING_AUDIO : CONTENT_TYPE_INCOMING_AUDIO;
        }else if(getImageUrl() != null){
            MessagePosition position = MessagePosition.getMessagePosition(getImage().getPosition());
            return position == MessagePosition.RIGHT ? CONTENT_TYPE_OUTCOMING_IMAGE : CONTENT_TYPE_INCOMING_IMAGE;
        }else if(getVideoUrl() != null){
            MessagePosition position = MessagePosition.getMessagePosition(getVideo().getPosition());
            return position == MessagePosition.RIGHT ? CONTENT_TYPE_OUTCOMING_VIDEO : CONTENT_TYPE_INCOMING_VIDEO;
        }else if(getText() != null && this.isTextType()){
            MessagePosition position = MessagePosition.getMessagePosition(getTextObject().getPosition());
            return position == MessagePosition.RIGHT ? CONTENT_TYPE_OUTCOMING_TEXT : CONTENT_TYPE_INCOMING_TEXT;
        }else if(getText() != null && this.isTalkType()){
            MessagePosition position = MessagePosition.getMessagePosition(getTextObject().getPosition());
            return position == MessagePosition.RIGHT ? CONTENT_TYPE_OUTCOMING_TALK : CONTENT_TYPE_INCOMING_TALK;
        }else if(getNarrator() != null){

            if(getNarrator().text != null){
                MessagePosition position = MessagePosition.getMessagePosition(getNarrator().getPosition());
                switch (position){
                    case CENTER:
                        return CONTENT_TYPE_NARRATOR_CENTER_TEXT;
                    case LEFT:
                        return CONTENT_TYPE_NARRATOR_INCOMING_TEXT;
                    default:
                        return CONTENT_TYPE_NARRATOR_OUTCOMING_TEXT;
                }
            }else if(getNarrator().audio != null){
                MessagePosition position = MessagePosition.getMessagePosition(getNarrator().getPosition());
                switch (position){
                    case CENTER:
                        return CONTENT_TYPE_NARRATOR_CENTER_AUDIO;
                    case LEFT:
                        return CONTENT_TYPE_NARRATOR_INCOMING_AUDIO;
                    default:
                        return CONTENT_TYPE_NARRATOR_OUTCOMING_AUDIO;
                }
            }else if (getNarrator().image != null){
                MessagePosition position = MessagePosition.getMessagePosition(getNarrator().getPosition());
                switch (position){
                    case CENTER:
                        return CONTENT_TYPE_NARRATOR_CENTER_IMAGE;
                    case LEFT:
                        return CONTENT_TYPE_NARRATOR_INCOMING_IMAGE;
                    default:
                        return CONTENT_TYPE_NARRATOR_OUTCOMING_IMAGE;
                }
            }else if(getNarrator().video != null){
                MessagePosition position = MessagePosition.getMessagePosition(getNarrator().getPosition());
                switch (position){
                    case CENTER:
                        return CONTENT_TYPE_NARRATOR_CENTER_VIDEO;
                    case LEFT:
                        return CONTENT_TYPE_NARRATOR_INCOMING_VIDEO;
                    default:
                        return CONTENT_TYPE_NARRATOR_OUTCOMING_VIDEO;
                }
            }
        }else if(getActionMedia() != null){
            if(getActionMedia().audio != null){
                return CONTENT_TYPE_ACTION_AUDIO;
            }else if(getActionMedia().video != null){
                return CONTENT_TYPE_ACTION_VIDEO;
            }else if(getActionMedia().image != null){
                return CONTENT_TYPE_ACTION_IMAGE;
            }
        } else {

            // Premium, back to episodes, back to main and call are checked in that order; the
            // first true one wins.
            if(isPremium()){
                return CONTENT_TYPE_PREMIUM;
            }else if(isBackToEpisodes()){
                return CONTENT_TYPE_BACK_TO_EPISODES;
            }else if(isBackToMain()){
                return CONTENT_TYPE_BACK_TO_MAIN;
            }else if(getCall() != null){
                return CONTENT_TYPE_CALL;
            }
        }
        // The fallback for everything unmatched, including bare messages and a narrator or
        // ActionMedia whose fields are all null.
        return CONTENT_TYPE_INCOMING_TEXT;
    }

    /**
     * Calls getContentType up to three times and recomputes the whole chain each time; returns
     * true only for the three narrator audio codes.
     */
    public boolean isNarratorAudioType(){
        return getContentType() == CONTENT_TYPE_NARRATOR_CENTER_AUDIO
                || getContentType() == CONTENT_TYPE_NARRATOR_INCOMING_AUDIO
                || getContentType() == CONTENT_TYPE_NARRATOR_OUTCOMING_AUDIO;
    }

    /**
     * Compares ids only, so two messages with the same id but different content are equal.
     */
    @Override
    public boolean equals(final Object obj) {
        if(obj instanceof ChatMessage){
            return ((ChatMessage) obj).getId().equals(id);
        }
        return false;
    }

    public StoryEpisode getNextEpisode() {
        return nextEpisode;
    }

    public void setNextEpisode(final StoryEpisode nextEpisode) {
        this.nextEpisode = nextEpisode;
    }

    public boolean isTalkAvatarHidden() {
        return isTalkAvatarHidden;
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        // The user and the date go through Java serialization rather than Parcelable.
        dest.writeSerializable(this.user);
        dest.writeSerializable(this.created);
        dest.writeParcelable(this.text, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.audio, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeParcelable(this.call, flags);
        dest.writeParcelable(this.narrator, flags);
        dest.writeParcelable(this.actionMedia, flags);
        dest.writeByte((byte) (this.premium ? 1 : 0));
        dest.writeByte((byte) (this.loadingDots ? 1 : 0));
        dest.writeByte((byte) (this.backToEpisodes ? 1 : 0));
        dest.writeByte((byte) (this.backToMain ? 1 : 0));
        dest.writeByte((byte) (this.breakForCoins ? 1 : 0));
        dest.writeByte((byte) (this.isEpisode ? 1 : 0));
        dest.writeParcelable(this.nextEpisode, flags);
        dest.writeString(this.type);
        dest.writeByte((byte) (this.isTalkAvatarHidden ? 1 : 0));
    }

    /**
     * Holds an audio url, the position string getContentType maps to incoming or outgoing, and an
     * optional play time.
     */
    public static class Audio implements Parcelable {

        private String url;
        private String position;
        private Double playTime;

        /**
         * Private, so only code inside ChatMessage creates new audio holders; other code gets them
         * from a Parcel or an accessor.
         */
        private Audio(String url, String position, Double playTime) {
            this.url = url;
            this.position = position;
            this.playTime = playTime;
        }

        protected Audio(Parcel in) {
            this.url = in.readString();
            this.position = in.readString();
            // readValue and writeValue keep a null play time null across a Parcel round trip,
            // which a plain double could not.
            this.playTime = (Double) in.readValue(Double.class.getClassLoader());
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(this.url);
            dest.writeString(this.position);
            dest.writeValue(this.playTime);
        }

        public static final Creator<Audio> CREATOR = new Creator<Audio>() {
            @Override
            public Audio createFromParcel(Parcel in) {
                return new Audio(in);
            }

            @Override
            public Audio[] newArray(int size) {
                return new Audio[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public String getPosition() {
            return position;
        }

        public Double getPlayTime() {
            return playTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds an image url and the position string getContentType reads to choose between the
     * incoming and outgoing image codes.
     */
    public static class Image implements Parcelable {

        private String url;
        private String position;

        private Image(String url, String position) {
            this.url = url;
            this.position = position;
        }

        protected Image(Parcel in) {
            this.url = in.readString();
            this.position = in.readString();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(this.url);
            dest.writeString(this.position);
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public String getPosition() {
            return position;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Only the wording can change, through setText; the position string is fixed when the holder
     * is built.
     */
    public static class Text implements Parcelable {

        private String text;
        private String position;

        private Text(String text, String position) {
            this.text = text;
            this.position = position;
        }

        protected Text(Parcel in) {
            this.text = in.readString();
            this.position = in.readString();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(this.text);
            dest.writeString(this.position);
        }

        public static final Creator<Text> CREATOR = new Creator<Text>() {
            @Override
            public Text createFromParcel(Parcel in) {
                return new Text(in);
            }

            @Override
            public Text[] newArray(int size) {
                return new Text[size];
            }
        };

        public String getText() {
            return text;
        }

        public void setText(final String text) {
            this.text = text;
        }

        public String getPosition() {
            return position;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds a video url and the position getContentType reads; its url accessor is named
     * getVideoUrl, unlike the other holders.
     */
    public static class Video implements Parcelable {

        private String videoUrl;
        private String position;

        private Video(String videoUrl, String position) {
            this.videoUrl = videoUrl;
            this.position = position;
        }

        protected Video(Parcel in) {
            this.videoUrl = in.readString();
            this.position = in.readString();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(this.videoUrl);
            dest.writeString(this.position);
        }

        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel in) {
                return new Video(in);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getPosition() {
            return position;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Its only constructor reads from a Parcel. getContentType checks audio, then video, then
     * image, and returns the default code when all three are null.
     */
    public static class ActionMedia implements Parcelable {

        private Image image;
        private Audio audio;
        private Video video;

        protected ActionMedia(Parcel in) {
            this.image = in.readParcelable(Image.class.getClassLoader());
            this.audio = in.readParcelable(Audio.class.getClassLoader());
            this.video = in.readParcelable(Video.class.getClassLoader());
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeParcelable(this.image, flags);
            dest.writeParcelable(this.audio, flags);
            dest.writeParcelable(this.video, flags);
        }

        public static final Creator<ActionMedia> CREATOR = new Creator<ActionMedia>() {
            @Override
            public ActionMedia createFromParcel(Parcel in) {
                return new ActionMedia(in);
            }

            @Override
            public ActionMedia[] newArray(int size) {
                return new ActionMedia[size];
            }
        };

        public Audio getAudio() {
            return audio;
        }

        public Video getVideo() {
            return video;
        }

        public Image getImage() {
            return image;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * The regular constructors set exactly one of text, image, audio or video, and all share one
     * position string. getContentType finds the non-null one by checking text, audio, image, then
     * video.
     */
    public static class Narrator implements Parcelable {

        private String text;
        private Image image;
        private Audio audio;
        private Video video;
        private String position;
        private Double playTime;

        /**
         * Text-only narrator: the three media holders are set to null explicitly, so
         * getContentType's first narrator check picks the text code.
         */
        private Narrator(String text, String position) {
            this.text = text;
            this.audio = null;
            this.video = null;
            this.image = null;
            this.position = position;
        }

        /**
         * Image and audio map to their own holders, and any other media type becomes a Video. The
         * nested holder copies the narrator's position.
         */
        private Narrator(StoryChatMedia media, String position) {
            this.text = null;
            this.position = position;
            switch (media.getMediaType()){
                case IMAGE:
                    this.audio = null;
                    this.video = null;
                    this.image = new Image(media.getSrc(), position);
                    break;
                case AUDIO:
                    this.video = null;
                    this.image = null;
                    // The play time is stored on the nested Audio holder, not on the narrator's
                    // own playTime field.
                    this.audio = new Audio(media.getSrc(), position, media.getPlaytime());
                    break;
                default:
                    this.audio = null;
                    this.image = null;
                    this.video = new Video(media.getSrc(), position);
                    break;
            }
        }

        protected Narrator(Parcel in) {
            this.text = in.readString();
            this.image = in.readParcelable(Image.class.getClassLoader());
            this.audio = in.readParcelable(Audio.class.getClassLoader());
            this.video = in.readParcelable(Video.class.getClassLoader());
            this.position = in.readString();
            // readDouble never returns null, so a narrator whose playTime was null comes back
            // holding 0.0 after a Parcel round trip.
            this.playTime = in.readDouble();
        }

        /**
         * Order here matches the Parcel constructor: text, image, audio, video, position, then the
         * play time written as a primitive double.
         */
        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(this.text);
            dest.writeParcelable(this.image, flags);
            dest.writeParcelable(this.audio, flags);
            dest.writeParcelable(this.video, flags);
            dest.writeString(this.position);
            // playTime is never set by the regular constructors
            dest.writeDouble(this.playTime != null ? this.playTime : 0);
        }

        public static final Creator<Narrator> CREATOR = new Creator<Narrator>() {
            @Override
            public Narrator createFromParcel(Parcel in) {
                return new Narrator(in);
            }

            @Override
            public Narrator[] newArray(int size) {
                return new Narrator[size];
            }
        };

        public String getText() {
            return text;
        }

        public Audio getAudio() {
            return audio;
        }

        public Video getVideo() {
            return video;
        }

        public Image getImage() {
            return image;
        }

        public String getPosition() {
            return position;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds a message id, an action script id and an accepted flag; any non-null Call can yield
     * CONTENT_TYPE_CALL once the earlier checks fail.
     */
    public static class Call implements Parcelable {

        private int messageId;
        private int actionScriptId;
        private boolean wasCallAccepted;

        public Call(int messageId, int actionScriptId, boolean wasCallAccepted) {
            this.messageId = messageId;
            this.actionScriptId = actionScriptId;
            this.wasCallAccepted = wasCallAccepted;
        }

        /**
         * Reads two ints and then one byte, in the same order writeToParcel writes them.
         */
        protected Call(Parcel in) {
            this.messageId = in.readInt();
            this.actionScriptId = in.readInt();
            this.wasCallAccepted = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(this.messageId);
            dest.writeInt(this.actionScriptId);
            dest.writeByte((byte) (this.wasCallAccepted ? 1 : 0));
        }

        public static final Creator<Call> CREATOR = new Creator<Call>() {
            @Override
            public Call createFromParcel(Parcel in) {
                return new Call(in);
            }

            @Override
            public Call[] newArray(int size) {
                return new Call[size];
            }
        };

        public int getMessageId() {
            return messageId;
        }

        public int getActionScriptId() {
            return actionScriptId;
        }

        public boolean wasCallAccepted() {
            return wasCallAccepted;
        }

        /**
         * The only mutable field. Changing it does not change the content type, because
         * getContentType only checks that a call exists.
         */
        public void setWasCallAccepted(final boolean wasCallAccepted) {
            this.wasCallAccepted = wasCallAccepted;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
