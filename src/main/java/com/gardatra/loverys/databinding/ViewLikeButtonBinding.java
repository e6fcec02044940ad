/*
 * Binds the like-button children, a heart image, a circle view and a dots view, inside a parent
 * supplied by the caller rather than under a root the layout creates. inflate puts the layout's
 * content straight into that parent and then binds against the parent. As a result, getRoot
 * returns the caller's own container. bind accepts any view type as the root and needs no cast.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.like.CircleView;
import com.gardatra.loverys.view.custom.like.DotsView;

public final class ViewLikeButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final CircleView vCircle;

  @NonNull
  public final DotsView vDotsView;

  private ViewLikeButtonBinding(@NonNull View rootView, @NonNull ImageView ivHeart,
      @NonNull CircleView vCircle, @NonNull DotsView vDotsView) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.vCircle = vCircle;
    this.vDotsView = vDotsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException labelled "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root, the two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.view_like_button, parent);
    // Binding runs on parent, so each findViewById searches the whole parent subtree, including
    // views it held before. The first match for each id wins.
    return bind(parent);
  }

  @NonNull
  public static ViewLikeButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.vCircle;
      CircleView vCircle = rootView.findViewById(id);
      if (vCircle == null) {
        break missingId;
      }

      id = R.id.vDotsView;
      DotsView vDotsView = rootView.findViewById(id);
      if (vDotsView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast can fail here.
      return new ViewLikeButtonBinding(rootView, ivHeart, vCircle, vDotsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
