/*
 * Declares the typed holder for the e-novel genre layout. Its public final fields are the result
 * container, the list and the result-count text, and a bindable GenreSharedViewModel is set by
 * subclasses. Every static inflate and bind helper resolves R.layout.fragment_e_novel_genre
 * through ViewDataBinding, and the overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class FragmentENovelGenreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearENovelResult;

  @NonNull
  public final RecyclerView rvENovelGenre;

  @NonNull
  public final SilapakonTextView txtFilterResult;

  /**
   * Protected so the implementing subclass can store it in setViewModel; getViewModel returns it.
   */
  @Bindable
  protected GenreSharedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks.
   */
  protected FragmentENovelGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearENovelResult, RecyclerView rvENovelGenre, SilapakonTextView txtFilterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearENovelResult = linearENovelResult;
    this.rvENovelGenre = rvENovelGenre;
    this.txtFilterResult = txtFilterResult;
  }

  public abstract void setViewModel(@Nullable GenreSharedViewModel viewModel);

  @Nullable
  public GenreSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentENovelGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentENovelGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentENovelGenreBinding>inflateInternal(inflater, R.layout.fragment_e_novel_genre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentENovelGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentENovelGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a parent.
    return ViewDataBinding.<FragmentENovelGenreBinding>inflateInternal(inflater, R.layout.fragment_e_novel_genre, null, false, component);
  }

  @NonNull
  public static FragmentENovelGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentENovelGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists, looked up against this layout id.
    return (FragmentENovelGenreBinding)bind(component, view, R.layout.fragment_e_novel_genre);
  }
}
