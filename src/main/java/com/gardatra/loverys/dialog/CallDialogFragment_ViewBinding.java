/*
 * Binds the call dialog's views and two click handlers onto a CallDialogFragment, and releases
 * them on unbind. The constructor lets the base binding run first. It then fills each view field
 * from the source layout and wires the accept and decline images to the fragment's handlers. Both
 * handler views are kept in fields so unbind can detach their listeners. unbind may run only once
 * per binding, and afterwards the fragment's view fields are null.
 */
package com.gardatra.loverys.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.gardatra.loverys.R;

public class CallDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; null means the binding was already released.
     */
    private CallDialogFragment target;

    /**
     * Kept only so unbind can remove the accept listener; view7f090165 does the same for the
     * decline view.
     */
    private View view7f090163;
    private View view7f090165;

    public CallDialogFragment_ViewBinding(final CallDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the message names the field.
        target.layoutAccept = Utils.findRequiredViewAsType(source, R.id.layout_accept, "field 'layoutAccept'", RelativeLayout.class);
        target.layoutDecline = Utils.findRequiredViewAsType(source, R.id.layout_decline, "field 'layoutDecline'", RelativeLayout.class);
        target.layoutUserProfile = Utils.findRequiredViewAsType(source, R.id.layout_user_profile, "field 'layoutUserProfile'", ConstraintLayout.class);
        target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", RelativeLayout.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'avatar'", AppCompatImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", AppCompatTextView.class);
        target.declineInfo = Utils.findRequiredViewAsType(source, R.id.decline_info, "field 'declineInfo'", AppCompatTextView.class);
        target.audioDisabled = Utils.findRequiredViewAsType(source, R.id.audio_disabled, "field 'audioDisabled'", AppCompatTextView.class);
        target.callButtons = Utils.findRequiredViewAsType(source, R.id.call_buttons, "field 'callButtons'", AppCompatImageView.class);

        view = Utils.findRequiredView(source, R.id.image_accept_call, "method 'onAcceptCallClick'");
        view7f090163 = view;
        // The debouncing listener ignores taps that follow too closely on one already being
        // handled, so a quick double tap calls accept once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptCallClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_decline_call, "method 'onDeclineCallClick'");
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeclineCallClick();
            }
        });
    }

    @Override
    public void unbind() {
        CallDialogFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutAccept = null;
        target.layoutDecline = null;
        target.layoutUserProfile = null;
        target.layoutUserInfo = null;
        target.playerView = null;
        target.avatar = null;
        target.title = null;
        target.description = null;
        target.timer = null;
        target.declineInfo = null;
        target.audioDisabled = null;
        target.callButtons = null;

        // Removing the listeners stops taps from calling into the fragment once it has let go of
        // its views.
        view7f090163.setOnClickListener(null);
        view7f090163 = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;

        // The base binding is released last, after this subclass has cleared its own fields.
        super.unbind();
    }
}
