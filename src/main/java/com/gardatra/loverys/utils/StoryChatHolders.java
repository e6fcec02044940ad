/*
 * Builds the ChatKit MessageHolders setup for the story chat and decides which row type each
 * message gets. getMessageHolders creates one checker bound to a sender id, registers each custom
 * byte type with a holder class and layout, and gives date headers the holder_empty layout.
 * hasContentFor then tells, for one message and one type byte, whether the message belongs to that
 * type. It tests the message kind, whether the content is present and non-empty, and the side: by
 * sender id when one is given, otherwise by the position stored on the content. Narrator rows take
 * their side from the narrator's position, and premium, call and navigation rows depend only on
 * their own fields.
 */
package com.gardatra.loverys.utils;

import com.gardatra.data.enums.MessagePosition;
import com.gardatra.loverys.R;
import com.gardatra.loverys.adapter.holder.ChatMessageBackToEpisodesHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageBackToMainHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageCallHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageIncomingAudioHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageIncomingImageHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageIncomingTalkHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageIncomingTextHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageIncomingVideoHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageNarratorAudioHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageNarratorImageHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageNarratorTextHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageNarratorVideoHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageNextEpisodeHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageOutcomingAudioHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageOutcomingImageHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageOutcomingTalkHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageOutcomingTextHolder;
import com.gardatra.loverys.adapter.holder.ChatMessageOutcomingVideoHolder;
import com.gardatra.loverys.adapter.holder.ChatMessagePremiumHolder;
import com.gardatra.loverys.chat.ChatMessage;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessageHolders;

/**
 * Serves as the ContentChecker for every type registered in getMessageHolders; the library passes
 * a message and a registered type byte to hasContentFor, which answers whether that message fits
 * that type.
 */
public class StoryChatHolders implements MessageHolders.ContentChecker {
    /**
     * Type bytes run from 97 up to 127, the largest value a Java byte can hold, so this sequence
     * has no room left above it. A new type needs a value no other constant uses, because these
     * exact values serve both as the registration keys and as switch labels in hasContentFor,
     * where two equal labels would not compile.
     */
    private static final byte WRAPPED_OUTCOMING_TEXT_TALK_MESSAGE = 97;
    private static final byte WRAPPED_INCOMING_TEXT_TALK_MESSAGE = 98;
    private static final byte WRAPPED_NEXT_EPISODE_MESSAGE = 99;
    private static final byte WRAPPED_CALL_MESSAGE = 100;
    private static final byte WRAPPED_INCOMING_TEXT_MESSAGE = 101;
    private static final byte WRAPPED_INCOMING_AUDIO_MESSAGE = 102;
    private static final byte WRAPPED_INCOMING_PHOTO_MESSAGE = 103;
    private static final byte WRAPPED_INCOMING_VIDEO_MESSAGE = 104;
    private static final byte WRAPPED_OUTCOMING_TEXT_MESSAGE = 105;
    private static final byte WRAPPED_OUTCOMING_AUDIO_MESSAGE = 106;
    private static final byte WRAPPED_OUTCOMING_PHOTO_MESSAGE = 107;
    private static final byte WRAPPED_OUTCOMING_VIDEO_MESSAGE = 108;
    private static final byte WRAPPED_NARRATOR_CENTER_TEXT_MESSAGE = 109;
    private static final byte WRAPPED_NARRATOR_CENTER_AUDIO_MESSAGE = 110;
    private static final byte WRAPPED_NARRATOR_CENTER_PHOTO_MESSAGE = 111;
    private static final byte WRAPPED_NARRATOR_CENTER_VIDEO_MESSAGE = 112;
    private static final byte WRAPPED_INCOMING_NARRATOR_TEXT_MESSAGE = 113;
    private static final byte WRAPPED_INCOMING_NARRATOR_AUDIO_MESSAGE = 114;
    private static final byte WRAPPED_INCOMING_NARRATOR_PHOTO_MESSAGE = 115;
    private static final byte WRAPPED_INCOMING_NARRATOR_VIDEO_MESSAGE = 116;
    private static final byte WRAPPED_OUTCOMING_NARRATOR_TEXT_MESSAGE = 117;
    private static final byte WRAPPED_OUTCOMING_NARRATOR_AUDIO_MESSAGE = 118;
    private static final byte WRAPPED_OUTCOMING_NARRATOR_PHOTO_MESSAGE = 119;
    private static final byte WRAPPED_OUTCOMING_NARRATOR_VIDEO_MESSAGE = 120;
    private static final byte WRAPPED_PREMIUM_MESSAGE = 121;
    private static final byte LOADING_CONTENT = 122;
    private static final byte ACTION_SCRIPT_MEDIA_AUDIO = 123;
    private static final byte ACTION_SCRIPT_MEDIA_IMAGE = 124;
    private static final byte ACTION_SCRIPT_MEDIA_VIDEO = 125;
    private static final byte WRAPPED_BACK_TO_EPISODES_MESSAGE = 126;
    private static final byte WRAPPED_BACK_TO_MAIN_MESSAGE = 127;

    /**
     * Id of the user whose messages count as outgoing. It may be null, and then hasContentFor
     * picks the side from each content object's stored position instead.
     */
    private final String senderId;
    /**
     * Private, so instances come only from getMessageHolders, which shares one instance as the
     * checker for all registrations.
     */
    private StoryChatHolders(String senderId){
        this.senderId = senderId;
    }

    /**
     * Builds a fresh MessageHolders on each call, with nothing cached. The senderId given here
     * stays fixed in the checker for the life of the returned object.
     */
    public static MessageHolders getMessageHolders(String senderId){
        // One checker instance serves every registration below, so all of them see the same
        // senderId.
        final var checker = new StoryChatHolders(senderId);
        final var holders = new MessageHolders();

        // In every registration both layout arguments are the same resource, so a row looks the
        // same in either of the library's incoming or outgoing slots. The incoming/outgoing split
        // is made instead by registering separate type bytes with separate layouts.
        holders.registerContentType(
                WRAPPED_INCOMING_TEXT_MESSAGE,
                ChatMessageIncomingTextHolder.class,
                R.layout.holder_chat_message_incoming_text_item,
                R.layout.holder_chat_message_incoming_text_item,
                checker);

        holders.registerContentType(
                WRAPPED_OUTCOMING_TEXT_MESSAGE,
                ChatMessageOutcomingTextHolder.class,
                R.layout.holder_chat_message_outcoming_text_item,
                R.layout.holder_chat_message_outcoming_text_item,
                checker);

        // Talk messages get their own pair of types. hasContentFor tells them apart from plain
        // text through isTalkType rather than isTextType, and applies the same non-empty text rule
        // and the same side rules.
        holders.registerContentType(
                WRAPPED_INCOMING_TEXT_TALK_MESSAGE,
                ChatMessageIncomingTalkHolder.class,
                R.layout.holder_chat_message_incoming_talk_item,
                R.layout.holder_chat_message_incoming_talk_item,
                checker);

        holders.registerContentType(
                WRAPPED_OUTCOMING_TEXT_TALK_MESSAGE,
                ChatMessageOutcomingTalkHolder.class,
                R.layout.holder_chat_message_outcoming_talk_item,
                R.layout.holder_chat_message_outcoming_talk_item,
                checker);

        // Audio, image and video each get an incoming and an outgoing type, matched in
        // hasContentFor on a non-empty URL of that media kind.
        holders.registerContentType(
                WRAPPED_INCOMING_AUDIO_MESSAGE,
                ChatMessageIncomingAudioHolder.class,
                R.layout.holder_chat_message_incoming_audio_item,
                R.layout.holder_chat_message_incoming_audio_item,
                checker);

        holders.registerContentType(
                WRAPPED_OUTCOMING_AUDIO_MESSAGE,
                ChatMessageOutcomingAudioHolder.class,
                R.layout.holder_chat_message_outcoming_audio_item,
                R.layout.holder_chat_message_outcoming_audio_item,
                checker);

        holders.registerContentType(
                WRAPPED_INCOMING_PHOTO_MESSAGE,
                ChatMessageIncomingImageHolder.class,
                R.layout.holder_chat_message_incoming_image_item,
                R.layout.holder_chat_message_incoming_image_item,
                checker);

        holders.registerContentType(
                WRAPPED_OUTCOMING_PHOTO_MESSAGE,
                ChatMessageOutcomingImageHolder.class,
                R.layout.holder_chat_message_outcoming_image_item,
                R.layout.holder_chat_message_outcoming_image_item,
                checker);

        holders.registerContentType(
                WRAPPED_INCOMING_VIDEO_MESSAGE,
                ChatMessageIncomingVideoHolder.class,
                R.layout.holder_chat_message_incoming_video_item,
                R.layout.holder_chat_message_incoming_video_item,
                checker);

        holders.registerContentType(
                WRAPPED_OUTCOMING_VIDEO_MESSAGE,
                ChatMessageOutcomingVideoHolder.class,
                R.layout.holder_chat_message_outcoming_video_item,
                R.layout.holder_chat_message_outcoming_video_item,
                checker);

        // Narrator rows reuse one holder class per media kind (text, image, video, audio) across
        // three types each: center, incoming and outgoing. Only the layout differs, so a change to
        // a narrator holder class affects all three placements.
        holders.registerContentType(
                WRAPPED_NARRATOR_CENTER_TEXT_MESSAGE,
                ChatMessageNarratorTextHolder.class,
                R.layout.holder_chat_message_narrator_center_text_item,
                R.layout.holder_chat_message_narrator_center_text_item,
                checker);

        holders.registerContentType(
                WRAPPED_NARRATOR_CENTER_PHOTO_MESSAGE,
                ChatMessageNarratorImageHolder.class,
                R.layout.holder_chat_message_narrator_center_image_item,
                R.layout.holder_chat_message_narrator_center_image_item,
                checker);

        holders.registerContentType(
                WRAPPED_NARRATOR_CENTER_VIDEO_MESSAGE,
                ChatMessageNarratorVideoHolder.class,
                R.layout.holder_chat_message_narrator_center_video_item,
                R.layout.holder_chat_message_narrator_center_video_item,
                checker);

        holders.registerContentType(
                WRAPPED_NARRATOR_CENTER_AUDIO_MESSAGE,
                ChatMessageNarratorAudioHolder.class,
                R.layout.holder_chat_message_narrator_center_audio_item,
                R.layout.holder_chat_message_narrator_center_audio_item,
                checker);

        // These incoming narrator layouts go with a LEFT narrator position in hasContentFor.
        holders.registerContentType(
                WRAPPED_INCOMING_NARRATOR_TEXT_MESSAGE,
                ChatMessageNarratorTextHolder.class,
                R.layout.holder_chat_message_incoming_narrator_text_item,
                R.layout.holder_chat_message_incoming_narrator_text_item,
                checker);
        holders.registerContentType(
                WRAPPED_INCOMING_NARRATOR_PHOTO_MESSAGE,
                ChatMessageNarratorImageHolder.class,
                R.layout.holder_chat_message_incoming_narrator_image_item,
                R.layout.holder_chat_message_incoming_narrator_image_item,
                checker);
        holders.registerContentType(
                WRAPPED_INCOMING_NARRATOR_VIDEO_MESSAGE,
                ChatMessageNarratorVideoHolder.class,
                R.layout.holder_chat_message_incoming_narrator_video_item,
                R.layout.holder_chat_message_incoming_narrator_video_item,
                checker);
        holders.registerContentType(
                WRAPPED_INCOMING_NARRATOR_AUDIO_MESSAGE,
                ChatMessageNarratorAudioHolder.class,
                R.layout.holder_chat_message_incoming_narrator_audio_item,
                R.layout.holder_chat_message_incoming_narrator_audio_item,
                checker);
        // These outgoing narrator layouts go with a RIGHT narrator position in hasContentFor.
        holders.registerContentType(
                WRAPPED_OUTCOMING_NARRATOR_TEXT_MESSAGE,
                ChatMessageNarratorTextHolder.class,
                R.layout.holder_chat_message_outcoming_narrator_text_item,
                R.layout.holder_chat_message_outcoming_narrator_text_item,
                checker);
        holders.registerContentType(
                WRAPPED_OUTCOMING_NARRATOR_PHOTO_MESSAGE,
                ChatMessageNarratorImageHolder.class,
                R.layout.holder_chat_message_outcoming_narrator_image_item,
                R.layout.holder_chat_message_outcoming_narrator_image_item,
                checker);
        holders.registerContentType(
                WRAPPED_OUTCOMING_NARRATOR_VIDEO_MESSAGE,
                ChatMessageNarratorVideoHolder.class,
                R.layout.holder_chat_message_outcoming_narrator_video_item,
                R.layout.holder_chat_message_outcoming_narrator_video_item,
                checker);
        holders.registerContentType(
                WRAPPED_OUTCOMING_NARRATOR_AUDIO_MESSAGE,
                ChatMessageNarratorAudioHolder.class,
                R.layout.holder_chat_message_outcoming_narrator_audio_item,
                R.layout.holder_chat_message_outcoming_narrator_audio_item,
                checker);

        // Premium, navigation, call and next-episode rows are chosen by a flag or a non-null
        // object on the message, with no side test, so they render the same whoever sent the
        // message.
        holders.registerContentType(
                WRAPPED_PREMIUM_MESSAGE,
                ChatMessagePremiumHolder.class,
                R.layout.holder_chat_message_premium_item,
                R.layout.holder_chat_message_premium_item,
                checker);

        holders.registerContentType(
                WRAPPED_BACK_TO_EPISODES_MESSAGE,
                ChatMessageBackToEpisodesHolder.class,
                R.layout.holder_chat_message_back_to_episodes_small_item,
                R.layout.holder_chat_message_back_to_episodes_small_item,
                checker);
        holders.registerContentType(
                WRAPPED_BACK_TO_MAIN_MESSAGE,
                ChatMessageBackToMainHolder.class,
                R.layout.holder_chat_message_back_to_main_small_item,
                R.layout.holder_chat_message_back_to_main_small_item,
                checker);

        holders.registerContentType(
                WRAPPED_CALL_MESSAGE,
                ChatMessageCallHolder.class,
                R.layout.holder_chat_message_call_item,
                R.layout.holder_chat_message_call_item,
                checker);

        holders.registerContentType(
                WRAPPED_NEXT_EPISODE_MESSAGE,
                ChatMessageNextEpisodeHolder.class,
                R.layout.holder_chat_message_next_episode_item,
                R.layout.holder_chat_message_next_episode_item,
                checker);


        // Date header rows use holder_empty in place of the library's default header layout.
        holders.setDateHeaderLayout(R.layout.holder_empty);

        return holders;
    }

    /**
     * Each case is one chain of && tests evaluated left to right, so a null check placed earlier
     * keeps the later getter calls on that object from running when it is absent.
     */
    @Override
    public boolean hasContentFor(final IMessage message, final byte type) {
        // Messages that are not a ChatMessage become null here, and every case starts with
        // chatMessage != null, so such messages match no type.
        final ChatMessage chatMessage = message instanceof ChatMessage ? (ChatMessage)message : null;

        // Outgoing means sent by senderId; without a senderId the RIGHT position marks outgoing messages.
        switch (type) {
            // Matches a text-type message with non-empty getText() whose side is incoming; the
            // null test comes before isEmpty so a null text yields false and not an exception.
            // Example: with senderId "u1", a message from user "u2" matches here. With senderId
            // null, RIGHT.equals is called on the constant, so a null result from
            // getMessagePosition counts as incoming.
            case WRAPPED_INCOMING_TEXT_MESSAGE:
                return chatMessage != null && chatMessage.isTextType() &&
                        chatMessage.getText() != null && !chatMessage.getText().isEmpty() &&
                        ((senderId != null && !chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && !MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getTextObject().getPosition()))));

            // Mirror of the incoming text case, with the same kind and content tests and the side
            // test negated. For a given senderId, a text message that passes those tests matches
            // exactly one of these two cases.
            case WRAPPED_OUTCOMING_TEXT_MESSAGE:
                return chatMessage != null && chatMessage.isTextType() &&
                        chatMessage.getText() != null && !chatMessage.getText().isEmpty() &&
                        ((senderId != null && chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getTextObject().getPosition()))));

            // Same as the incoming text case but gated by isTalkType; when senderId is null, the
            // side still comes from the position of getTextObject().
            case WRAPPED_INCOMING_TEXT_TALK_MESSAGE:
                return chatMessage != null && chatMessage.isTalkType() &&
                        chatMessage.getText() != null && !chatMessage.getText().isEmpty() &&
                        ((senderId != null && !chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && !MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getTextObject().getPosition()))));

            case WRAPPED_OUTCOMING_TEXT_TALK_MESSAGE:
                return chatMessage != null && chatMessage.isTalkType() &&
                        chatMessage.getText() != null && !chatMessage.getText().isEmpty() &&
                        ((senderId != null && chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getTextObject().getPosition()))));


            // Audio, photo and video cases each require isMediaType and a non-empty URL of their
            // own kind. When senderId is null they take the side from that media object's own
            // position (getAudio, getImage or getVideo). A media message carrying both an audio
            // URL and an image URL passes both the audio check and the photo check for its side.
            case WRAPPED_INCOMING_AUDIO_MESSAGE:
                return chatMessage != null && chatMessage.isMediaType() &&
                        chatMessage.getAudioUrl() != null && !chatMessage.getAudioUrl().isEmpty() &&
                        ((senderId != null && !chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && !MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getAudio().getPosition()))));

            case WRAPPED_OUTCOMING_AUDIO_MESSAGE:
                return chatMessage != null && chatMessage.isMediaType() &&
                        chatMessage.getAudioUrl() != null && !chatMessage.getAudioUrl().isEmpty() &&
                        ((senderId != null && chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getAudio().getPosition()))));

            // Same pattern as audio, keyed on the image URL and the image object's position.
            case WRAPPED_INCOMING_PHOTO_MESSAGE:
                return chatMessage != null && chatMessage.isMediaType() &&
                        chatMessage.getImageUrl() != null && !chatMessage.getImageUrl().isEmpty() &&
                        ((senderId != null && !chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && !MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getImage().getPosition()))));

            case WRAPPED_OUTCOMING_PHOTO_MESSAGE:
                return chatMessage != null && chatMessage.isMediaType() &&
                        chatMessage.getImageUrl() != null && !chatMessage.getImageUrl().isEmpty() &&
                        ((senderId != null && chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getImage().getPosition()))));


            // Same pattern as audio, keyed on the video URL and the video object's position.
            case WRAPPED_INCOMING_VIDEO_MESSAGE:
                return chatMessage != null && chatMessage.isMediaType() &&
                        chatMessage.getVideoUrl() != null && !chatMessage.getVideoUrl().isEmpty() &&
                        ((senderId != null && !chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && !MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getVideo().getPosition()))));

            case WRAPPED_OUTCOMING_VIDEO_MESSAGE:
                return chatMessage != null && chatMessage.isMediaType() &&
                        chatMessage.getVideoUrl() != null && !chatMessage.getVideoUrl().isEmpty() &&
                        ((senderId != null && chatMessage.getUser().getId().equals(senderId)) ||
                        (senderId == null && MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getVideo().getPosition()))));


            // Narrator cases ignore senderId and the message's user; only the narrator's position
            // decides between CENTER, LEFT and RIGHT. Narrator text rows need non-empty narrator
            // text. A text-type message whose getText() and narrator text are both non-empty
            // passes this check as well as one of the plain text checks.
            case WRAPPED_NARRATOR_CENTER_TEXT_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isTextType() &&
                        chatMessage.getNarrator().getText() != null && !chatMessage.getNarrator().getText().isEmpty() &&
                        MessagePosition.CENTER.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            // Unlike the plain photo case, no URL is tested here; only the presence of the
            // narrator's image object counts, and the same holds for the video and audio narrator
            // cases.
            case WRAPPED_NARRATOR_CENTER_PHOTO_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isMediaType() &&
                        chatMessage.getNarrator().getImage() != null &&
                        MessagePosition.CENTER.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            case WRAPPED_NARRATOR_CENTER_VIDEO_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isMediaType() &&
                        chatMessage.getNarrator().getVideo() != null &&
                        MessagePosition.CENTER.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            case WRAPPED_NARRATOR_CENTER_AUDIO_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isMediaType() &&
                        chatMessage.getNarrator().getAudio() != null &&
                        MessagePosition.CENTER.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));


            // Example: a text-type message whose narrator has non-empty text and a position
            // mapping to LEFT matches here. It fails the CENTER and RIGHT narrator text checks,
            // since one position value can equal only one of the three constants.
            case WRAPPED_INCOMING_NARRATOR_TEXT_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isTextType() &&
                        chatMessage.getNarrator().getText() != null && !chatMessage.getNarrator().getText().isEmpty() &&
                        MessagePosition.LEFT.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            case WRAPPED_INCOMING_NARRATOR_PHOTO_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isMediaType() &&
                        chatMessage.getNarrator().getImage() != null &&
                        MessagePosition.LEFT.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            case WRAPPED_INCOMING_NARRATOR_VIDEO_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isMediaType() &&
                        chatMessage.getNarrator().getVideo() != null &&
                        MessagePosition.LEFT.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            case WRAPPED_INCOMING_NARRATOR_AUDIO_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isMediaType() &&
                        chatMessage.getNarrator().getAudio() != null &&
                        MessagePosition.LEFT.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));


            // A RIGHT narrator position selects the outgoing narrator layouts, whoever the
            // message's user is.
            case WRAPPED_OUTCOMING_NARRATOR_TEXT_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isTextType() &&
                        chatMessage.getNarrator().getText() != null && !chatMessage.getNarrator().getText().isEmpty() &&
                        MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            case WRAPPED_OUTCOMING_NARRATOR_PHOTO_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isMediaType() &&
                        chatMessage.getNarrator().getImage() != null &&
                        MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            case WRAPPED_OUTCOMING_NARRATOR_VIDEO_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isMediaType() &&
                        chatMessage.getNarrator().getVideo() != null &&
                        MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            case WRAPPED_OUTCOMING_NARRATOR_AUDIO_MESSAGE:
                return chatMessage != null && chatMessage.getNarrator() != null && chatMessage.isMediaType() &&
                        chatMessage.getNarrator().getAudio() != null &&
                        MessagePosition.RIGHT.equals(MessagePosition.getMessagePosition(chatMessage.getNarrator().getPosition()));

            // Flag-only types depend on a single boolean from the message, so a message with
            // several of these flags raised passes several of these checks.
            case WRAPPED_PREMIUM_MESSAGE:
                return chatMessage != null && chatMessage.isPremium();

            case LOADING_CONTENT:
                return chatMessage != null && chatMessage.isLoadingDots();

            // The action-media object is null-checked first so its getters run only when it
            // exists; then the message must be an action-script type, and finally the specific
            // media object must be present.
            case ACTION_SCRIPT_MEDIA_AUDIO:
                return chatMessage != null && chatMessage.getActionMedia() != null && chatMessage.isActionScriptType() &&
                        chatMessage.getActionMedia().getAudio() != null;
            case ACTION_SCRIPT_MEDIA_IMAGE:
                return chatMessage != null && chatMessage.getActionMedia() != null && chatMessage.isActionScriptType() &&
                        chatMessage.getActionMedia().getImage() != null;
            case ACTION_SCRIPT_MEDIA_VIDEO:
                return chatMessage != null && chatMessage.getActionMedia() != null && chatMessage.isActionScriptType() &&
                        chatMessage.getActionMedia().getVideo() != null;

            case WRAPPED_BACK_TO_EPISODES_MESSAGE:
                return chatMessage != null && chatMessage.isBackToEpisodes();

            case WRAPPED_BACK_TO_MAIN_MESSAGE:
                return chatMessage != null && chatMessage.isBackToMain();

            // Call and next-episode rows need only a non-null object, with no kind or side test,
            // so such a message can also pass any of the kind-based checks above.
            case WRAPPED_CALL_MESSAGE:
                return chatMessage != null && chatMessage.getCall() != null;

            case WRAPPED_NEXT_EPISODE_MESSAGE:
                return chatMessage != null && chatMessage.getNextEpisode() != null;

            // Any other type byte, including values not declared in this class, is rejected.
            default:
                return false;

        }
    }

}
