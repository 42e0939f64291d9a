/*
 * Base binding whose static inflate and bind methods all pass the fragment_web_comic_genre layout
 * id to ViewDataBinding, which creates the concrete subclass and maps the views into the final
 * fields. The overloads without a component argument use DataBindingUtil's default component. The
 * view model lives in a protected field that the subclass writes in setViewModel and getViewModel
 * reads back.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search_filter.R;
import com.melralin.search_filter.views.genre.GenreSharedViewModel;

/**
 * Base binding for fragment_web_comic_genre. It exposes the three views with ids and the bound
 * GenreSharedViewModel, while the subclass does the observing and view updates.
 */
public abstract class FragmentWebComicGenreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearWebComicResult;

  @NonNull
  public final RecyclerView rvWebComicGenre;

  @NonNull
  public final SilapakonTextView txtFilterResult;

  @Bindable
  protected GenreSharedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views passed in stay
   * fixed for the binding's life.
   */
  protected FragmentWebComicGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearWebComicResult, RecyclerView rvWebComicGenre,
      SilapakonTextView txtFilterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearWebComicResult = linearWebComicResult;
    this.rvWebComicGenre = rvWebComicGenre;
    this.txtFilterResult = txtFilterResult;
  }

  public abstract void setViewModel(@Nullable GenreSharedViewModel viewModel);

  @Nullable
  public GenreSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebComicGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create. The cast holds only for
    // fragment_web_comic_genre.
    return ViewDataBinding.<FragmentWebComicGenreBinding>inflateInternal(inflater, R.layout.fragment_web_comic_genre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebComicGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and the root is not attached, so the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebComicGenreBinding>inflateInternal(inflater, R.layout.fragment_web_comic_genre, null, false, component);
  }

  public static FragmentWebComicGenreBinding bind(@NonNull View view) {
    // The view must already be the inflated root of this layout; bind wraps it and inflates
    // nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebComicGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_web_comic_genre for this cast to hold.
    return (FragmentWebComicGenreBinding)bind(component, view, R.layout.fragment_web_comic_genre);
  }
}
