/*
 * Wraps the novel fragment layout, whose root is itself the FrameLayout frameNovel, so rootView
 * and frameNovel are the same object. inflate always inflates detached, adds the root to the
 * parent itself when asked, and hands the root to bind.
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

public final class FragmentNovelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameNovel;

  private FragmentNovelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameNovel) {
    this.rootView = rootView;
    this.frameNovel = frameNovel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout's own root. With attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelBinding bind(@NonNull View rootView) {
    // Fails fast, naming the parameter, when a null gets past the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    FrameLayout frameNovel = (FrameLayout) rootView;

    return new FragmentNovelBinding((FrameLayout) rootView, frameNovel);
  }
}
