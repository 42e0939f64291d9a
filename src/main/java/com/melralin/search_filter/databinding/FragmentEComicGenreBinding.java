/*
 * Declares the typed views and the bindable view model slot for the fragment_e_comic_genre layout,
 * leaving how the view model is applied to a concrete subclass through the abstract setViewModel.
 * All its static inflate and bind methods resolve to the data binding library for this layout id;
 * the overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class FragmentEComicGenreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearEComicResult;

  @NonNull
  public final RecyclerView rvEComicGenre;

  @NonNull
  public final SilapakonTextView txtFilterResult;

  /**
   * Stays null until a view model is stored, so getViewModel may return null.
   */
  @Bindable
  protected GenreSharedViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the concrete binding may watch; the
   * three views arrive already found and are only stored.
   */
  protected FragmentEComicGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearEComicResult, RecyclerView rvEComicGenre,
      SilapakonTextView txtFilterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearEComicResult = linearEComicResult;
    this.rvEComicGenre = rvEComicGenre;
    this.txtFilterResult = txtFilterResult;
  }

  public abstract void setViewModel(@Nullable GenreSharedViewModel viewModel);

  @Nullable
  public GenreSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEComicGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEComicGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag go straight to the library's inflation, which does any attaching
    // itself.
    return ViewDataBinding.<FragmentEComicGenreBinding>inflateInternal(inflater, R.layout.fragment_e_comic_genre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEComicGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEComicGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the tree comes back detached.
    return ViewDataBinding.<FragmentEComicGenreBinding>inflateInternal(inflater, R.layout.fragment_e_comic_genre, null, false, component);
  }

  public static FragmentEComicGenreBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_e_comic_genre tree, since the lookup below is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEComicGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base binding type, hence the cast.
    return (FragmentEComicGenreBinding)bind(component, view, R.layout.fragment_e_comic_genre);
  }
}
