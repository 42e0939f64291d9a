/*
 * View binding for the fragment_comic layout, whose root FrameLayout is also exposed as
 * frameComic. inflate always inflates unattached and adds the root to the parent itself when
 * asked, then bind wraps that root.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.comic_novel.R;

public final class FragmentComicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameComic;

  private FragmentComicBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameComic) {
    this.rootView = rootView;
    this.frameComic = frameComic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is frameComic, so both fields hold the same FrameLayout.
    FrameLayout frameComic = (FrameLayout) rootView;

    return new FragmentComicBinding((FrameLayout) rootView, frameComic);
  }
}
