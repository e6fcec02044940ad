/*
 * A header row that inflates its own layout (an icon, a title and a divider) into itself and lets
 * callers set the text, colors and icon. Every constructor ends in init, so the bound fields are
 * ready once construction returns. The setters act on those child views and never on the header's
 * own background. The two setImageTint overloads differ only in whether the icon keeps a tint or
 * has it cleared.
 */
package com.gardatra.loverys.view.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatra.loverys.R;

public class CustomHeader extends ConstraintLayout {

    /**
     * Filled by ButterKnife.bind in init from the ids in view_custom_header; they stay null until
     * binding has run.
     */
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.title)
    AppCompatTextView  title;
    @BindView(R.id.divider)
    FrameLayout divider;

    public CustomHeader(final Context context) {
        super(context);
        init();
    }

    public CustomHeader(final Context context,
                        final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomHeader(final Context context,
                        final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomHeader(final Context context,
                        final AttributeSet attrs,
                        final int defStyleAttr,
                        final int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflate with this as root and attachToRoot true before binding, because bind finds the ids
     * among the children the inflate just added.
     */
    private void init() {
        LayoutInflater.from(getContext())
                      .inflate(R.layout.view_custom_header, this, true);

        ButterKnife.bind(this);
    }

    public String getTitle() {
        return title.getText()
                    .toString();
    }

    public void setTitle(final int title) {
        this.title.setText(getContext().getString(title));
    }

    public void setTitle(final String title) {
        this.title.setText(title);
    }

    /**
     * Takes a theme attribute id, not a color resource; resolveAttribute follows references, and
     * typedValue.data is then used directly as the ARGB color int.
     */
    public void setTitleColor(int attribute) {
        TypedValue typedValue = new TypedValue();
        getContext().getTheme()
                    .resolveAttribute(attribute, typedValue, true);
        int color = typedValue.data;
        title.setTextColor(color);
    }

    public void setImage(final int icon) {
        image.setImageDrawable(ContextCompat.getDrawable(getContext(), icon));
    }

    /**
     * Both arguments are color resource ids. The circle is recolored only when the icon's
     * background is a GradientDrawable; otherwise that step is skipped, but the icon tint still
     * applies.
     */
    public void setImageTint(final int circleColor, final int iconColor) {
        Drawable background = image.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable shapeDrawable = (GradientDrawable) background;
            shapeDrawable.setColor(ContextCompat.getColor(getContext(), circleColor));
        }
        ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(ContextCompat.getColor(getContext(), iconColor)));
    }

    public void setImageTint(final int circleColor) {
        Drawable background = image.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable shapeDrawable = (GradientDrawable) background;
            shapeDrawable.setColor(ContextCompat.getColor(getContext(), circleColor));
        }
        // Clears any earlier tint so the icon is drawn in its own colors.
        ImageViewCompat.setImageTintList(image, null);
    }

    /**
     * Resolves a theme attribute the same way as setTitleColor, but paints only the title's
     * background.
     */
    public void setStyle(int attribute) {
        TypedValue typedValue = new TypedValue();
        getContext().getTheme()
                    .resolveAttribute(attribute, typedValue, true);
        int color = typedValue.data;
        title.setBackgroundColor(color);
    }

    public void showDivider(boolean show) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
        divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setAllCaps(boolean show) {
        title.setAllCaps(show);
    }
}
