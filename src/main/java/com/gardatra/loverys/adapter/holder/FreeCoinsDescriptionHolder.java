/*
 * Displays a free-coins description row by copying the item's description text into a single text
 * view.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gardatra.data.model.FreeCoinsDescription;
import com.gardatra.loverys.R;

public class FreeCoinsDescriptionHolder extends BaseViewHolder<FreeCoinsDescription> {

    @BindView(R.id.description)
    protected AppCompatTextView description;

    public FreeCoinsDescriptionHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final FreeCoinsDescription data) {
        // Expects the description view to be bound already and the data to be non-null.
        description.setText(data.getDescription());
    }
}
