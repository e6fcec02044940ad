/*
 * A toolbar that inflates its own layout of an image, a title and an inner toolbar, then binds
 * them and offers helpers for placing and switching between them. setMarginToView and
 * removeImageMargins replace a child's layout params with new wrap-content, centered params.
 * Gravity or margins set earlier, for instance by setLogoOnLeftSide, are lost after either call.
 * setLogoOnLeftSide instead edits the image's existing params in place.
 */
package com.gardatra.loverys.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatra.loverys.R;
import com.gardatra.loverys.utils.Utils;

public class CustomToolbar extends Toolbar {

    @BindView(R.id.image)
    ImageView           image;
    @BindView(R.id.title)
    protected AppCompatTextView title;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    public CustomToolbar(final Context context) {
        super(context);
        init();
    }

    public CustomToolbar(final Context context,
                         final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomToolbar(final Context context,
                         final AttributeSet attrs,
                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_custom_toolbar, this, true);

        // Binding must follow the inflate so the ids can be found among the added children.
        ButterKnife.bind(this);
    }

    public void setImageMargin(boolean toRight, int dp) {
        setMarginToView(toRight, dp, image);
    }

    public void setTitleMargin(boolean toRight, int dp) {
        setMarginToView(toRight, dp, title);
    }


    /**
     * dp is converted to pixels and truncated by the int cast, and only one side gets a margin.
     * For example, toRight true with dp 16 sets marginEnd to 16dp in pixels and leaves marginStart
     * at 0.
     */
    private void setMarginToView(boolean toRight, int dp, View view) {
        Toolbar.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (toRight) {
            layoutParams.setMarginEnd((int) Utils.convertDpToPixel(dp, getContext()));
        } else {
            layoutParams.setMarginStart((int) Utils.convertDpToPixel(dp, getContext()));
        }
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Takes a String, so it overloads Toolbar's setTitle(CharSequence) and does not override it.
     * It shows the title and hides the image, so only one is visible.
     */
    public void setTitle(String text) {
        image.setVisibility(GONE);
        title.setVisibility(VISIBLE);
        title.setText(text);
    }

    public void setLogoOnLeftSide() {
        // The cast needs the image's current params to already be Toolbar.LayoutParams.
        Toolbar.LayoutParams layoutParams = (LayoutParams) image.getLayoutParams();
        layoutParams.gravity = Gravity.START;
        image.setLayoutParams(layoutParams);
        // Gives 12dp of padding top and bottom and resets left and right padding to 0.
        image.setPadding(0, (int) Utils.convertDpToPixel(12, getContext()), 0, (int) Utils.convertDpToPixel(12, getContext()));
    }

    public void removeImageMargins() {
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd((int) Utils.convertDpToPixel(0, getContext()));
        layoutParams.setMarginStart((int) Utils.convertDpToPixel(0, getContext()));
        layoutParams.gravity = Gravity.CENTER;
        image.setLayoutParams(layoutParams);
    }

    /**
     * Changes the inner toolbar's background, not this view's; the expected range is 0 (clear) to
     * 255 (opaque). Nothing happens when there is no background.
     */
    public void setBackgroundAlpha(int alphaValue) {
        if (toolbar.getBackground() != null) {
            toolbar.getBackground().setAlpha(alphaValue);
        }
    }
}
