/*
 * Binds the custom_video_chapter_view layout, a RelativeLayout root with seven required children:
 * full-mode and play images, a duration row, a panel, a seek bar and current and duration texts.
 * bind looks each child up in a fixed order and builds the binding only when all are found;
 * otherwise it throws NullPointerException naming the id. inflate always goes through bind, so
 * inflated and existing views get the same checks.
 */
package com.melralin.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.stories.R;

public final class CustomVideoChapterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgVideoChapterFullMode;

  @NonNull
  public final AppCompatImageView imgVideoChapterPlay;

  @NonNull
  public final LinearLayout linearVideoChapterDuration;

  @NonNull
  public final View panel;

  @NonNull
  public final AppCompatSeekBar sbVideoChapter;

  @NonNull
  public final SilapakonTextView txtVideoChapterCurrent;

  @NonNull
  public final SilapakonTextView txtVideoChapterDuration;

  private CustomVideoChapterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgVideoChapterFullMode,
      @NonNull AppCompatImageView imgVideoChapterPlay,
      @NonNull LinearLayout linearVideoChapterDuration, @NonNull View panel,
      @NonNull AppCompatSeekBar sbVideoChapter,
      @NonNull SilapakonTextView txtVideoChapterCurrent,
      @NonNull SilapakonTextView txtVideoChapterDuration) {
    this.rootView = rootView;
    this.imgVideoChapterFullMode = imgVideoChapterFullMode;
    this.imgVideoChapterPlay = imgVideoChapterPlay;
    this.linearVideoChapterDuration = linearVideoChapterDuration;
    this.panel = panel;
    this.sbVideoChapter = sbVideoChapter;
    this.txtVideoChapterCurrent = txtVideoChapterCurrent;
    this.txtVideoChapterDuration = txtVideoChapterDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoChapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoChapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent decides whether addView attaches
    // the root afterward.
    View root = inflater.inflate(R.layout.custom_video_chapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoChapterViewBinding bind(@NonNull View rootView) {
    // The first missing required child is reported by its resource name.
    int id;
    missingId: {
      // Checks run as full-mode image, play image, duration row, panel, seek bar, current text,
      // duration text; that order decides which id the error names when several are missing.
      id = R.id.imgVideoChapterFullMode;
      // Each lookup searches below rootView; a view with the right id but a different class fails
      // the typed assignment with ClassCastException.
      AppCompatImageView imgVideoChapterFullMode = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoChapterFullMode == null) {
        break missingId;
      }

      id = R.id.imgVideoChapterPlay;
      AppCompatImageView imgVideoChapterPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoChapterPlay == null) {
        break missingId;
      }

      id = R.id.linearVideoChapterDuration;
      LinearLayout linearVideoChapterDuration = ViewBindings.findChildViewById(rootView, id);
      if (linearVideoChapterDuration == null) {
        break missingId;
      }

      id = R.id.panel;
      // panel is typed as plain View, so any view class with this id is accepted.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.sbVideoChapter;
      AppCompatSeekBar sbVideoChapter = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoChapter == null) {
        break missingId;
      }

      id = R.id.txtVideoChapterCurrent;
      SilapakonTextView txtVideoChapterCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoChapterCurrent == null) {
        break missingId;
      }

      id = R.id.txtVideoChapterDuration;
      SilapakonTextView txtVideoChapterDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoChapterDuration == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes last, after every child lookup has succeeded.
      return new CustomVideoChapterViewBinding((RelativeLayout) rootView,
          imgVideoChapterFullMode, imgVideoChapterPlay, linearVideoChapterDuration, panel,
          sbVideoChapter, txtVideoChapterCurrent, txtVideoChapterDuration);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
