/*
 * Gives typed access to the activity_story layout, whose root FrameLayout doubles as frameStories.
 * Both inflate overloads funnel into bind, which does the null check and the cast.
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

public final class ActivityStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameStories;

  private ActivityStoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameStories) {
    this.rootView = rootView;
    this.frameStories = frameStories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it; attaching happens below, and only when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_story, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: frameStories is the root itself, and a root that is not a
    // FrameLayout fails here with ClassCastException.
    FrameLayout frameStories = (FrameLayout) rootView;

    return new ActivityStoryBinding((FrameLayout) rootView, frameStories);
  }
}
