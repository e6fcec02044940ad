/*
 * Forwards debounced clicks on the required R.id.title view to the holder's onClick. No holder
 * field is bound, so unbind only clears the listener.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageNextEpisodeHolder_ViewBinding implements Unbinder {
    private ChatMessageNextEpisodeHolder target;

    private View viewTitle;

    @UiThread
    public ChatMessageNextEpisodeHolder_ViewBinding(final ChatMessageNextEpisodeHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks R.id.title.
        view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTitle.setOnClickListener(null);
        viewTitle = null;
    }
}
