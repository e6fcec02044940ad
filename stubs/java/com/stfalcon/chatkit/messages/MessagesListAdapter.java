// Stand-in for ChatKit's MessagesListAdapter (library not served by a registry): the RecyclerView
// adapter of the chat. Its list is newest first (position 0 is the bottom row of a MessagesList in
// reverse layout): addToStart puts a new message there, addToEnd appends older ones. A date header
// closes each day's group of messages. Each message is bound by the holder of the content type
// that MessageHolders chooses for it; a tap on a row goes to the OnMessageClickListener.
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<Wrapper> items = new ArrayList<>();

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private RecyclerView recyclerView;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holders.getHolder(parent, viewType, imageLoader);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Object item = items.get(position).item;
        holders.bind(holder, item);
        if (item instanceof IMessage) {
            holder.itemView.setOnClickListener(onMessageClickListener == null ? null
                    : view -> onMessageClickListener.onMessageClick((MESSAGE) item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position).item, senderId);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /** Adds a new message at the bottom (position 0), with a date header when a new day starts. */
    public void addToStart(MESSAGE message, boolean scroll) {
        final Date date = message.getCreatedAt();
        final boolean newDay = items.isEmpty()
                ? date != null
                : date != null && !isSameDay(date, newestDate());
        if (newDay) {
            items.add(0, new Wrapper(date));
        }
        items.add(0, new Wrapper(message));
        notifyItemRangeInserted(0, newDay ? 2 : 1);
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Adds older messages above the ones shown. With reverse set the list is taken as oldest
     * first (the order of the conversation) and turned newest first.
     */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        final List<MESSAGE> older = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(older);
        }
        final int oldSize = items.size();
        // The header that closes the oldest group moves above the messages added to that group.
        if (!items.isEmpty() && !(items.get(items.size() - 1).item instanceof IMessage)) {
            items.remove(items.size() - 1);
        }
        for (MESSAGE message : older) {
            final Date previous = oldestDate();
            if (previous != null && message.getCreatedAt() != null && !isSameDay(previous, message.getCreatedAt())) {
                items.add(new Wrapper(previous));
            }
            items.add(new Wrapper(message));
        }
        final Date oldest = oldestDate();
        if (oldest != null) {
            items.add(new Wrapper(oldest));
        }
        if (items.size() >= oldSize && oldSize > 0) {
            notifyItemChanged(oldSize - 1);
            notifyItemRangeInserted(oldSize, items.size() - oldSize);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }

    private Date newestDate() {
        for (Wrapper wrapper : items) {
            if (wrapper.item instanceof IMessage) {
                return ((IMessage) wrapper.item).getCreatedAt();
            }
        }
        return null;
    }

    private Date oldestDate() {
        if (!items.isEmpty() && items.get(items.size() - 1).item instanceof IMessage) {
            return ((IMessage) items.get(items.size() - 1).item).getCreatedAt();
        }
        return null;
    }

    private static boolean isSameDay(Date first, Date second) {
        final Calendar a = Calendar.getInstance();
        a.setTime(first);
        final Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    /** One row of the list: a message or the date of a header. */
    public static class Wrapper {
        public final Object item;

        public Wrapper(Object item) {
            this.item = item;
        }
    }
}
