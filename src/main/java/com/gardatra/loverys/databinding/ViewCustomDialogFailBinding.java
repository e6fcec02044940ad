/*
 * Binds a failure dialog laid out in a RelativeLayout and exposes a title, top and bottom message
 * text views, a circular image, an inner ConstraintLayout and two buttons. Inflation yields a
 * detached root unless the caller asks to attach it. bind then confirms seven child IDs in a fixed
 * order before the private constructor stores them. A missing ID produces a NullPointerException
 * whose message carries the resource name.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

/**
 * Instances are created only through bind, which checks each lookup before calling the
 * constructor, so every public field is non-null and, being final, stays that way.
 */
public final class ViewCustomDialogFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonFirst;

  @NonNull
  public final AppCompatButton buttonSecond;

  @NonNull
  public final AppCompatImageView imageCircle;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView messageBottom;

  @NonNull
  public final AppCompatTextView messageTop;

  @NonNull
  public final AppCompatTextView title;

  private ViewCustomDialogFailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonFirst, @NonNull AppCompatButton buttonSecond,
      @NonNull AppCompatImageView imageCircle, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView messageBottom, @NonNull AppCompatTextView messageTop,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.imageCircle = imageCircle;
    this.layout = layout;
    this.messageBottom = messageBottom;
    this.messageTop = messageTop;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDialogFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDialogFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to build layout params for the root; with attachToParent true
    // the root is added afterwards, so a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.view_custom_dialog_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDialogFailBinding bind(@NonNull View rootView) {
    // The labeled block lets each miss jump to one shared error path; id is set before each search
    // so that path knows which view failed, e.g. a layout with message_bottom but no message_top
    // reports message_top.
    int id;
    missingId: {
      id = R.id.button_first;
      AppCompatButton buttonFirst = rootView.findViewById(id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.button_second;
      AppCompatButton buttonSecond = rootView.findViewById(id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.image_circle;
      AppCompatImageView imageCircle = rootView.findViewById(id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.message_bottom;
      AppCompatTextView messageBottom = rootView.findViewById(id);
      if (messageBottom == null) {
        break missingId;
      }

      id = R.id.message_top;
      AppCompatTextView messageTop = rootView.findViewById(id);
      if (messageTop == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast to RelativeLayout requires the root
      // of the bound tree to be that type.
      return new ViewCustomDialogFailBinding((RelativeLayout) rootView, buttonFirst, buttonSecond,
          imageCircle, layout, messageBottom, messageTop, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
