/*
 * Binds an audio player row laid out in a ConstraintLayout: a play button with a loading
 * ProgressBar, current and total time labels, and a SeekBar. The inflate overloads produce the
 * root and delegate to bind. bind fetches the five children by ID in declaration order, then
 * either returns a fully populated binding or throws naming the first ID it could not find, so
 * callers never receive a binding with a null field.
 */
package com.gardatra.loverys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardatra.loverys.R;

public final class ViewCustomAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioButton;

  @NonNull
  public final ProgressBar audioButtonLoading;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView durationTime;

  @NonNull
  public final SeekBar seekBar;

  private ViewCustomAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioButton, @NonNull ProgressBar audioButtonLoading,
      @NonNull AppCompatTextView currentTime, @NonNull AppCompatTextView durationTime,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.audioButtonLoading = audioButtonLoading;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_button;
      AppCompatImageView audioButton = rootView.findViewById(id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.audio_button_loading;
      ProgressBar audioButtonLoading = rootView.findViewById(id);
      if (audioButtonLoading == null) {
        break missingId;
      }

      id = R.id.current_time;
      AppCompatTextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.duration_time;
      AppCompatTextView durationTime = rootView.findViewById(id);
      if (durationTime == null) {
        break missingId;
      }

      // The lookup order matters for the error message: if both duration_time and seekBar were
      // absent, only duration_time would be reported, because the block is left at the first miss.
      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; a root of another type throws
      // ClassCastException even after all five children were found.
      return new ViewCustomAudioBinding((ConstraintLayout) rootView, audioButton,
          audioButtonLoading, currentTime, durationTime, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
