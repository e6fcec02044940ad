/*
 * Shows one purchasable item in a list and drives a two-step choice. The first tap marks the item
 * checked and posts SelectedInAppItemEvent, and a tap on an already checked item posts
 * PurchaseItemClickEvent with its product name. The checked flag lives on the InAppItem itself,
 * which bindView reads to set the selection state, the background and the width of the
 * most-popular label.
 */
package com.gardatra.loverys.adapter.holder;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gardatra.data.model.InAppItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.PurchaseItemClickEvent;
import com.gardatra.loverys.event.SelectedInAppItemEvent;
import com.gardatra.loverys.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class InAppItemHolder extends BaseViewHolder<InAppItem> implements View.OnClickListener {

    @BindView(R.id.most_popular_label_layout)
    ConstraintLayout mostPopularLabelLayout;
    @BindView(R.id.in_app_name)
    AppCompatTextView inAppName;
    @BindView(R.id.price)
    AppCompatTextView price;
    @BindView(R.id.border_layout)
    RelativeLayout borderLayout;


    /**
     * The last bound item; onClick changes its checked flag in place, so anyone holding the same
     * InAppItem sees the change.
     */
    private InAppItem inAppItem;

    InAppItemHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(InAppItem inAppItem) {
        this.inAppItem = inAppItem;

        // Posted so that getWidth reads the laid-out width; read during bind, it may still be
        // zero.
        borderLayout.post(() -> {

            int width = borderLayout.getWidth();

            if(inAppItem.isMostPopular() && !inAppItem.isChecked() && inAppItem.hasToCollapseMostPopularItem()) {

                // Shrinks the label from the full border width to 100dp, with each frame writing
                // the width into the label's layout params. For example, a 320px border at density
                // 2 animates from 320 to 200 pixels.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(width, (int) Utils.convertDpToPixel(100.0F, itemView.getContext()));
                valueAnimator.addUpdateListener(animation -> {
                    mostPopularLabelLayout.getLayoutParams().width = (int) animation.getAnimatedValue();
                    mostPopularLabelLayout.requestLayout();
                });
                valueAnimator.start();
            }
        });

        // INVISIBLE keeps the label's space in the layout for items that are not most popular.
        mostPopularLabelLayout.setVisibility(inAppItem.isMostPopular() ? View.VISIBLE : View.INVISIBLE);

        price.setText(inAppItem.getPrice());
        inAppName.setText(inAppItem.getDescription());
        itemView.setSelected(inAppItem.isChecked());
        borderLayout.setBackground(ContextCompat.getDrawable(itemView.getContext(), inAppItem.isMostPopular() ? R.drawable.selector_blue_rounded_two_corners : R.drawable.selector_blue_rounded));

    }

    @Override
    public void onClick(View v) {

        // A tap on a checked item is a purchase request; only an unchecked item gets selected
        // here.
        if(this.inAppItem.isChecked()) {

            EventBus.getDefault().post(new PurchaseItemClickEvent(this.inAppItem.getProductName()));

        } else {
            // Reached only when the item is unchecked, so this sets checked to true and the test
            // below passes.
            this.inAppItem.setChecked(!this.inAppItem.isChecked());
            itemView.setSelected(this.inAppItem.isChecked());

            if (this.inAppItem.isChecked()) {

                if (this.inAppItem.isMostPopular()) {

                    borderLayout.post(() -> {

                        int width = borderLayout.getWidth();

                        // The reverse of the collapse in bindView: grows the label from 100dp back
                        // to the border's current width.
                        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) Utils.convertDpToPixel(100.0F, itemView.getContext()), width);
                        valueAnimator.addUpdateListener(animation -> {
                            mostPopularLabelLayout.getLayoutParams().width = (int) animation.getAnimatedValue();
                            mostPopularLabelLayout.requestLayout();
                        });

                        valueAnimator.start();
                    });
                }

                EventBus.getDefault().post(new SelectedInAppItemEvent(inAppItem));
            }
        }
    }

    @Override
    public void animate() {
        // Fades the row in from transparent over 150 ms; the factor 2.0 makes it start slowly and
        // speed up.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(150);
        animation.setInterpolator(new AccelerateInterpolator(2.0f));
        itemView.startAnimation(animation);
    }
}
