/*
 * Adds lookups to chatkit's MessagesListAdapter by walking its wrapper list, which can hold
 * entries other than messages. Only entries that implement IMessage are considered, and each of
 * them is cast to ChatMessage.
 */
package com.gardatra.loverys.adapter;

import com.gardatra.loverys.chat.ChatMessage;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.ArrayList;

public class ChatMessagesListAdapter extends MessagesListAdapter<ChatMessage> {

    public ChatMessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        super(senderId, holders, imageLoader);
    }

    public ArrayList<ChatMessage> getAllMessages() {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        for (Wrapper wrapper : items) {
            if (wrapper.item instanceof IMessage) {
                messages.add((ChatMessage) wrapper.item);
            }
        }
        return messages;
    }

    public ChatMessage getChatMessage(int messageId) {
        for (Wrapper wrapper : items) {
            // The integer id is compared with the string id as text, so 42 matches only "42"; the
            // first match wins, and null means no match.
            if (wrapper.item instanceof IMessage && ((IMessage) wrapper.item).getId().equals(String.valueOf(messageId))) {
                return (ChatMessage) wrapper.item;
            }
        }
        return null;
    }

    public int getChatMessageIndex(int messageId) {
        // The index counts every wrapper, non-message ones included, so it is an adapter position
        // rather than a message count; -1 means not found.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item instanceof IMessage && ((IMessage) items.get(i).item).getId().equals(String.valueOf(messageId))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(final int position) {
        return super.getItemViewType(position);
    }
}
