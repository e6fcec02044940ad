/*
 * ButterKnife.bind uses this binding class for ChatMessageNarratorTextHolder: it fills
 * narratorText from the row view and clears it on unbind.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageNarratorTextHolder_ViewBinding implements Unbinder {
    private ChatMessageNarratorTextHolder target;

    @UiThread
    public ChatMessageNarratorTextHolder_ViewBinding(ChatMessageNarratorTextHolder target, View source) {
        this.target = target;

        // Throws, naming the field in the error, when the layout lacks narratorText or that view
        // is not an AppCompatTextView.
        target.narratorText = Utils.findRequiredViewAsType(source, R.id.narratorText, "field 'narratorText'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatMessageNarratorTextHolder target = this.target;
        // Unbinding twice throws; target is nulled first so the binding stops referencing the
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.narratorText = null;
    }
}
