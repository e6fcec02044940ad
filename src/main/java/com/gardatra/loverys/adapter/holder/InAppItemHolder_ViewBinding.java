/*
 * Binds the four views of an in-app purchase row into an InAppItemHolder and clears them on
 * unbind. The four are the most-popular label, the name, the price and the border layout.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class InAppItemHolder_ViewBinding implements Unbinder {
    private InAppItemHolder target;

    public InAppItemHolder_ViewBinding(InAppItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another view type, so the layout must
        // contain all four.
        target.mostPopularLabelLayout = Utils.findRequiredViewAsType(source, R.id.most_popular_label_layout, "field 'mostPopularLabelLayout'", ConstraintLayout.class);
        target.inAppName = Utils.findRequiredViewAsType(source, R.id.in_app_name, "field 'inAppName'", AppCompatTextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
        target.borderLayout = Utils.findRequiredViewAsType(source, R.id.border_layout, "field 'borderLayout'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        InAppItemHolder target = this.target;
        // Clearing the target before the fields makes a repeated unbind throw
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the row's views.
        target.mostPopularLabelLayout = null;
        target.inAppName = null;
        target.price = null;
        target.borderLayout = null;
    }
}
