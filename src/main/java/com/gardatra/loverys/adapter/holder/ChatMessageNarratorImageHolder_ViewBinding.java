/*
 * Connects ChatMessageNarratorImageHolder to its layout. The constructor finds the required
 * R.id.image view, stores it as an AppCompatImageView in target.image and routes debounced clicks
 * to imageClick, and unbind undoes all of it.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class ChatMessageNarratorImageHolder_ViewBinding implements Unbinder {
    private ChatMessageNarratorImageHolder target;

    private View viewImage;

    @UiThread
    public ChatMessageNarratorImageHolder_ViewBinding(final ChatMessageNarratorImageHolder target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field and method if the layout lacks R.id.image.
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'imageClick'");
        target.image = Utils.castView(view, R.id.image, "field 'image'", AppCompatImageView.class);
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatMessageNarratorImageHolder target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;

        // Removing the listener drops the view's reference to the holder.
        viewImage.setOnClickListener(null);
        viewImage = null;
    }
}
