/*
 * Binds the text view of a ChatMessageCallHolder and sends clicks on it to the holder's onClick.
 * Unbind removes the listener and drops every reference, so neither the holder nor the view keeps
 * the other alive through this binding.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageCallHolder_ViewBinding implements Unbinder {
  private ChatMessageCallHolder target;

  /**
   * Kept apart from target.text so unbind can still reach the view to detach its listener after
   * the holder field is nulled.
   */
  private View viewText;

  public ChatMessageCallHolder_ViewBinding(final ChatMessageCallHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", AppCompatTextView.class);
    viewText = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick burst of clicks produces one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatMessageCallHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    viewText.setOnClickListener(null);
    viewText = null;
  }
}
