/*
 * Gives typed access to the activity_video_chapter layout, whose single exposed view,
 * frameVideoChapter, is the root FrameLayout itself. Inflation always ends in bind, so a view
 * obtained either way is checked and cast the same way.
 */
package com.melralin.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.stories.R;

public final class ActivityVideoChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameVideoChapter;

  private ActivityVideoChapterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameVideoChapter) {
    this.rootView = rootView;
    this.frameVideoChapter = frameVideoChapter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only supplies layout params here because attachment is passed as false; addView
    // below attaches the root when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_video_chapter, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChapterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameVideoChapter and rootView refer to the same object, so getRoot and the field are
    // interchangeable; a root that is not a FrameLayout throws ClassCastException.
    FrameLayout frameVideoChapter = (FrameLayout) rootView;

    return new ActivityVideoChapterBinding((FrameLayout) rootView, frameVideoChapter);
  }
}
