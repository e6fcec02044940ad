/*
 * Draws a settings section header: the item's icon, tinted by a colour resource when one is given,
 * on a background filled with gray when that background is a GradientDrawable, plus a title read
 * from a string resource.
 */
package com.gardatra.loverys.adapter.holder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;

import com.gardatra.data.model.settings.SettingsHeaderItem;
import com.gardatra.loverys.R;

public class SettingsHeaderItemHolder extends BaseViewHolder<SettingsHeaderItem> {
    @BindView(R.id.image)
    protected AppCompatImageView image;
    @BindView(R.id.title)
    protected AppCompatTextView title;

    SettingsHeaderItemHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final SettingsHeaderItem data) {
        image.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), data.getDrawableId()));

        // A value of -1 means no tint colour; the else branch clears the tint list so a recycled
        // header does not keep a colour from an earlier item.
        if (data.getForegroundIconColorId() != -1) {
            ImageViewCompat.setImageTintList(
                    image,
                    ColorStateList.valueOf(
                            ContextCompat.getColor(itemView.getContext(), data.getForegroundIconColorId())
                    )
            );
        } else {

            ImageViewCompat.setImageTintList(
                    image,
                    null
            );
        }

        Drawable background = image.getBackground();
        // The fill is applied only to gradient shapes, and other background types are left as
        // drawn; the same gray is set on every bind.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background)
                    .setColor(ContextCompat.getColor(
                            itemView.getContext(),
                            R.color.colorGray90)
                    );
        }

        title.setText(itemView.getContext().getResources().getString(data.getTitle()));
    }
}
