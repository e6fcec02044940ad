// Stand-in for ChatKit's MessageHolders (library not served by a registry): the registry of content
// types the chat adapter draws from. Each registered type has a holder class, an incoming and an
// outcoming layout (the app's own R.layout ids) and a ContentChecker that says which messages it
// shows. Messages that no registered type claims get a plain text row; date headers use the layout
// set with setDateHeaderLayout, or a centred TextView built here when none is set.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.lang.reflect.Constructor;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageHolders {

    // View types outside the byte range of the registered content types (incoming > 0, outcoming < 0).
    static final int VIEW_TYPE_DATE_HEADER = 130;
    static final int VIEW_TYPE_DEFAULT_TEXT = 131;

    private final List<ContentType> contentTypes = new ArrayList<>();
    private int dateHeaderLayout;

    public MessageHolders registerContentType(byte type,
            Class<? extends BaseMessageViewHolder<?>> holder,
            int incomingLayout, int outcomingLayout, ContentChecker contentChecker) {
        if (type == 0) {
            throw new IllegalArgumentException("content type must not be 0");
        }
        contentTypes.add(new ContentType(type, holder, incomingLayout, outcomingLayout, contentChecker));
        return this;
    }

    public MessageHolders setDateHeaderLayout(int layout) {
        this.dateHeaderLayout = layout;
        return this;
    }

    int getViewType(Object item, String senderId) {
        if (item instanceof Date || item == null) {
            return VIEW_TYPE_DATE_HEADER;
        }
        final IMessage message = (IMessage) item;
        final boolean outcoming = message.getUser() != null && message.getUser().getId() != null
                && message.getUser().getId().equals(senderId);
        int type = VIEW_TYPE_DEFAULT_TEXT;
        if (message instanceof MessageContentType) {
            for (ContentType contentType : contentTypes) {
                if (contentType.checker.hasContentFor(message, contentType.type)) {
                    type = contentType.type;
                    break;
                }
            }
        }
        return outcoming ? -type : type;
    }

    RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType, ImageLoader imageLoader) {
        final Context context = parent.getContext();
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            final View view = dateHeaderLayout != 0
                    ? LayoutInflater.from(context).inflate(dateHeaderLayout, parent, false)
                    : createTextRow(context);
            if (dateHeaderLayout == 0) {
                ((TextView) view).setGravity(Gravity.CENTER);
            }
            return new DefaultDateHeaderViewHolder(view);
        }
        final int type = Math.abs(viewType);
        if (type == VIEW_TYPE_DEFAULT_TEXT) {
            return new DefaultTextMessageViewHolder(createTextRow(context), viewType < 0);
        }
        for (ContentType contentType : contentTypes) {
            if (contentType.type == type) {
                final int layout = viewType > 0 ? contentType.incomingLayout : contentType.outcomingLayout;
                final View view = LayoutInflater.from(context).inflate(layout, parent, false);
                final BaseMessageViewHolder<?> holder = newHolder(contentType.holder, view);
                holder.imageLoader = imageLoader;
                return holder;
            }
        }
        throw new IllegalStateException("no holder registered for view type " + viewType);
    }

    @SuppressWarnings("unchecked")
    void bind(RecyclerView.ViewHolder holder, Object item) {
        ((BaseMessageViewHolder<Object>) holder).onBind(item);
    }

    private static BaseMessageViewHolder<?> newHolder(Class<? extends BaseMessageViewHolder<?>> holderClass, View view) {
        try {
            try {
                final Constructor<? extends BaseMessageViewHolder<?>> withPayload =
                        holderClass.getDeclaredConstructor(View.class, Object.class);
                withPayload.setAccessible(true);
                return withPayload.newInstance(view, null);
            } catch (NoSuchMethodException e) {
                final Constructor<? extends BaseMessageViewHolder<?>> plain =
                        holderClass.getDeclaredConstructor(View.class);
                plain.setAccessible(true);
                return plain.newInstance(view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create holder " + holderClass.getName(), e);
        }
    }

    private static TextView createTextRow(Context context) {
        final TextView view = new TextView(context);
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public interface ContentChecker {
        boolean hasContentFor(IMessage message, byte type);
    }

    private static final class ContentType {
        final byte type;
        final Class<? extends BaseMessageViewHolder<?>> holder;
        final int incomingLayout;
        final int outcomingLayout;
        final ContentChecker checker;

        ContentType(byte type, Class<? extends BaseMessageViewHolder<?>> holder, int incomingLayout,
                int outcomingLayout, ContentChecker checker) {
            this.type = type;
            this.holder = holder;
            this.incomingLayout = incomingLayout;
            this.outcomingLayout = outcomingLayout;
            this.checker = checker;
        }
    }

    /** Base of every holder the adapter creates: binds one item of the list. */
    public abstract static class BaseMessageViewHolder<DATA> extends RecyclerView.ViewHolder {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(DATA data);
    }

    /** Holder of a message from another user; the subclass binds its own views. */
    public abstract static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage>
            extends BaseMessageViewHolder<MESSAGE> {

        public BaseIncomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            // The row's own views (avatar, name, content) are bound by the subclass.
        }
    }

    /** Holder of a message from the sender; the subclass binds its own views. */
    public abstract static class BaseOutcomingMessageViewHolder<MESSAGE extends IMessage>
            extends BaseMessageViewHolder<MESSAGE> {

        public BaseOutcomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(MESSAGE message) {
            // The row's own views (avatar, name, content) are bound by the subclass.
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage>
            extends BaseIncomingMessageViewHolder<MESSAGE> {

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage>
            extends BaseOutcomingMessageViewHolder<MESSAGE> {

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    /** Date header: shows the day when its layout is a TextView (an empty layout hides the dates). */
    public static class DefaultDateHeaderViewHolder extends BaseMessageViewHolder<Date> {

        public DefaultDateHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Date date) {
            if (itemView instanceof TextView) {
                ((TextView) itemView).setText(date == null ? "" : DateFormat.getDateInstance(DateFormat.LONG).format(date));
            }
        }
    }

    /** Row for a message that no registered content type claims: its text, on its side. */
    static class DefaultTextMessageViewHolder extends BaseMessageViewHolder<IMessage> {
        private final boolean outcoming;

        DefaultTextMessageViewHolder(TextView itemView, boolean outcoming) {
            super(itemView);
            this.outcoming = outcoming;
        }

        @Override
        public void onBind(IMessage message) {
            final TextView text = (TextView) itemView;
            text.setGravity(outcoming ? Gravity.END : Gravity.START);
            text.setText(message.getText());
            text.setVisibility(message.getText() == null || message.getText().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
