/*
 * Inflates the heart layout into itself and keeps its heart image; setChecked marks that image
 * selected or not and tints it red or grey to match.
 */
package com.gardatra.loverys.view.custom.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.gardatra.loverys.R;

/**
 * Favourite heart shown on a story card
 */
public class LikeButtonView extends FrameLayout {

    private ImageView ivHeart;

    public LikeButtonView(final Context context) {
        super(context);
        init();
    }

    public LikeButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeButtonView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot true adds the layout's views directly to this frame, so the findViewById
        // just after finds the heart among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_like_button, this, true);
        ivHeart = findViewById(R.id.ivHeart);
        // Starts every instance unchecked, in the grey tint, whichever constructor ran.
        setChecked(false);
    }

    public ImageView getIvHeart() {
        return ivHeart;
    }

    public void setChecked(final boolean checked) {
        ivHeart.setSelected(checked);
        ivHeart.setColorFilter(ContextCompat.getColor(getContext(), checked ? R.color.colorMainRed : R.color.colorGray80));
    }

    public void setClickEnabled(final boolean enabled) {
        setClickable(enabled);
    }
}
