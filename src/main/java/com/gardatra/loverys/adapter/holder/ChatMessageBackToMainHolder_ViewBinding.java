/*
 * ButterKnife binding for ChatMessageBackToMainHolder: it finds the required title view and gives
 * it a debouncing click listener that calls the holder's onClick. unbind removes the listener and
 * drops the references.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageBackToMainHolder_ViewBinding implements Unbinder {
    private ChatMessageBackToMainHolder target;

    private View view;

    public ChatMessageBackToMainHolder_ViewBinding(final ChatMessageBackToMainHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the title view is missing; the text names the bound method in the error
        // message.
        view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
        this.view = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a burst of taps posts
        // one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view.setOnClickListener(null);
        view = null;
    }
}
