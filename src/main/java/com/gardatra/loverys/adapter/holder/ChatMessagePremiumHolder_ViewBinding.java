/*
 * Assigns the premium holder's button from its source view and clears it again on unbind.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessagePremiumHolder_ViewBinding implements Unbinder {
    private ChatMessagePremiumHolder target;

    public ChatMessagePremiumHolder_ViewBinding(ChatMessagePremiumHolder target, View source) {
        this.target = target;

        // Throws if premium_button is absent or not an AppCompatButton; the quoted field name
        // appears in that error.
        target.premiumButton = Utils.findRequiredViewAsType(source, R.id.premium_button, "field 'premiumButton'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ChatMessagePremiumHolder target = this.target;
        // Clearing the target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.premiumButton = null;
    }
}
