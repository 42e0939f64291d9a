/*
 * Declares the bound views and the view model slot for the web novel genre result layout. It also
 * offers static factories that either inflate that layout or bind an already inflated root view. A
 * subclass constructor hands in the three views, which stay final, and must implement
 * setViewModel. getViewModel returns whatever mViewModel currently holds.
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

public abstract class FragmentWebNovelGenreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearWebNovelResult;

  @NonNull
  public final RecyclerView rvWebNovelGenre;

  @NonNull
  public final SilapakonTextView txtFilterResult;

  /**
   * Marked bindable so that notifyPropertyChanged(BR.viewModel) reaches listeners of getViewModel.
   */
  @Bindable
  protected GenreSharedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register for change
   * tracking.
   */
  protected FragmentWebNovelGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearWebNovelResult, RecyclerView rvWebNovelGenre,
      SilapakonTextView txtFilterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearWebNovelResult = linearWebNovelResult;
    this.rvWebNovelGenre = rvWebNovelGenre;
    this.txtFilterResult = txtFilterResult;
  }

  public abstract void setViewModel(@Nullable GenreSharedViewModel viewModel);

  @Nullable
  public GenreSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebNovelGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, the returned root has not yet
    // been added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNovelGenreBinding>inflateInternal(inflater, R.layout.fragment_web_novel_genre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebNovelGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's own root layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNovelGenreBinding>inflateInternal(inflater, R.layout.fragment_web_novel_genre, null, false, component);
  }

  public static FragmentWebNovelGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebNovelGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_web_novel_genre layout for this cast to hold.
    return (FragmentWebNovelGenreBinding)bind(component, view, R.layout.fragment_web_novel_genre);
  }
}
