/*
 * Puts the same spacing on every side of each RecyclerView item, read once from a dimension
 * resource as pixels.
 */
package com.gardatra.loverys.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemOffset;

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this.itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every side gets the full offset, so neighbouring items end up twice the offset apart,
        // while the list edges get it once.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
