/*
 * Binds four views of a CategoryRecyclerHolder's item: a heart image, a title, a 'more' text view
 * and a nested RecyclerView. Unbind sets all four back to null. Every lookup searches the given
 * source view, so it must be the inflated item layout that holds all four ids.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;

public class CategoryRecyclerHolder_ViewBinding implements Unbinder {
  private CategoryRecyclerHolder target;

  public CategoryRecyclerHolder_ViewBinding(CategoryRecyclerHolder target, View source) {
    this.target = target;

    // Lookups run in the order listed, and the first missing or wrongly typed view stops
    // construction with an IllegalStateException naming that field.
    target.imageHeart = Utils.findRequiredViewAsType(source, R.id.image_heart, "field 'imageHeart'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryRecyclerHolder target = this.target;
    // Throws on a second unbind; each binding may be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHeart = null;
    target.title = null;
    target.more = null;
    target.recyclerView = null;
  }
}
