/*
 * Binds one subscription offer to a purchase list row: price, a period label and description
 * chosen by product name, a most-popular label and a border drawable, with the row's selected
 * state taken from the item's checked flag. The first tap on an unchecked row checks it, widens
 * the label if the item is most popular, and posts SelectedPurchaseItemEvent. A tap on a row that
 * is already checked posts PurchaseItemClickEvent with the product name instead. Width animations
 * run inside borderLayout.post so the border's width is read after layout.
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

import com.gardatra.data.model.PurchaseItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.PurchaseItemClickEvent;
import com.gardatra.loverys.event.SelectedPurchaseItemEvent;
import com.gardatra.loverys.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class PurchaseItemHolder extends BaseViewHolder<PurchaseItem> implements View.OnClickListener {
    @BindView(R.id.most_popular_label_layout)
    ConstraintLayout mostPopularLabelLayout;
    @BindView(R.id.subscription_time)
    AppCompatTextView subscriptionTime;
    @BindView(R.id.price_per_month)
    AppCompatTextView pricePerMonth;
    @BindView(R.id.price)
    AppCompatTextView price;
    @BindView(R.id.discount)
    AppCompatTextView discount;
    @BindView(R.id.description)
    AppCompatTextView description;
    @BindView(R.id.border_layout)
    RelativeLayout borderLayout;

    /**
     * Last bound item; onClick changes its checked flag directly, so that state lives in the model
     * object rather than in the holder.
     */
    private PurchaseItem purchaseItem;

    PurchaseItemHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(PurchaseItem purchaseItem) {
        this.purchaseItem = purchaseItem;

        // Posted so it runs after layout, when getWidth returns the measured border width rather
        // than 0 for a freshly bound row.
        borderLayout.post(() -> {
            int currentWidth = borderLayout.getWidth();
            // The collapse applies only to a most-popular item that is unchecked and flagged to
            // collapse; it shrinks the label from the full border width down to 100 dp.
            if (purchaseItem.isMostPopular() &&
                    !purchaseItem.isChecked() &&
                    purchaseItem.hasToCollapseMostPopularItem()) {
                float viewWidthInDp = 100;
                int viewWidthInPixels = (int) Utils.convertDpToPixel(viewWidthInDp, itemView.getContext());

                ValueAnimator widthChanger = ValueAnimator.ofInt(currentWidth, viewWidthInPixels);

                widthChanger.addUpdateListener(valueAnimator -> {
                    // Each frame writes the animated width into the label's layout params and
                    // requests layout, since changing the params alone does not re-measure the
                    // view.
                    mostPopularLabelLayout.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();
                    mostPopularLabelLayout.requestLayout();
                });

                widthChanger.start();
            }
        });

        // INVISIBLE rather than GONE keeps the label's space in the layout.
        mostPopularLabelLayout.setVisibility(purchaseItem.isMostPopular() ?
                View.VISIBLE :
                View.INVISIBLE);
        price.setText(purchaseItem.getPrice());

        // Month and year rows build the period from a count and a period string, for example 12
        // followed by the period_months text. Product names outside the three cases leave
        // subscriptionTime and description as a recycled row last showed them.
        switch (purchaseItem.getProductName()) {
            case "week_subscription":
                subscriptionTime.setText(itemView.getContext().getString(R.string.premium_week_time));
                description.setText(itemView.getContext().getString(R.string.premium_week_description));
                break;
            case "month_subscription":
                subscriptionTime.setText(String.format("%s %s",
                        1,
                        itemView.getContext().getString(R.string.period_month))
                );
                // A null discount becomes an empty string, so a recycled row's old description is
                // cleared.
                description.setText(purchaseItem.getDiscount() != null ?
                        purchaseItem.getDiscount() :
                        "");
                break;
            case "year_subscription":
                subscriptionTime.setText(String.format("%s %s",
                        12,
                        itemView.getContext().getString(R.string.period_months))
                );
                description.setText(purchaseItem.getDiscount() != null ?
                        purchaseItem.getDiscount() :
                        "");
                break;
        }

        // Mirrors the checked flag into the view's selected state, which state-list backgrounds
        // read.
        itemView.setSelected(purchaseItem.isChecked());

        borderLayout.setBackground(
                ContextCompat.getDrawable(
                        itemView.getContext(),
                        purchaseItem.isMostPopular() ?
                                R.drawable.selector_blue_rounded_two_corners :
                                R.drawable.selector_blue_rounded
                )
        );
    }

    @Override
    public void onClick(View view) {
        // A tap on a checked row posts the product name instead of toggling, so a tap here never
        // unchecks a row.
        if (purchaseItem.isChecked()) {
            EventBus.getDefault().post(new PurchaseItemClickEvent(purchaseItem.getProductName()));
            return;
        }

        // Reached only for an unchecked item, so the flag becomes true and the block below always
        // runs.
        purchaseItem.setChecked(!purchaseItem.isChecked());

        itemView.setSelected(purchaseItem.isChecked());

        if (purchaseItem.isChecked()) {
            if (purchaseItem.isMostPopular()) {
                borderLayout.post(() -> {
                    int currentWidth = borderLayout.getWidth();
                    float viewWidthInDp = 100;
                    int viewWidthInPixels = (int) Utils.convertDpToPixel(viewWidthInDp, itemView.getContext());

                    // Reverse of the collapse done at bind time: the label grows from 100 dp back
                    // to the border's measured width.
                    ValueAnimator widthChanger = ValueAnimator.ofInt(viewWidthInPixels, currentWidth);

                    widthChanger.addUpdateListener(valueAnimator -> {
                        mostPopularLabelLayout.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();
                        mostPopularLabelLayout.requestLayout();
                    });

                    widthChanger.start();
                });
            }

            // Posted after the local state changes, so subscribers receive the item already
            // checked.
            EventBus.getDefault().post(new SelectedPurchaseItemEvent(purchaseItem));
        }
    }

    @Override
    public void animate() {
        // Fades the row in from fully transparent over 150 ms; with factor 2 the accelerate curve
        // is t to the fourth power, so at 75 ms alpha is only about 0.06.
        AlphaAnimation alphaFadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaFadeInAnimation.setDuration(150);
        alphaFadeInAnimation.setInterpolator(new AccelerateInterpolator(2.0f));

        itemView.startAnimation(alphaFadeInAnimation);
    }
}
