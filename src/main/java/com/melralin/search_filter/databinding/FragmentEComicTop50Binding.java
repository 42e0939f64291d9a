/*
 * Declares the typed holder for the top-50 e-comic layout. Its public final fields are the
 * included filter binding, the empty-state container, the result container and the list, and a
 * bindable view model is set by subclasses. Every static inflate and bind helper resolves
 * R.layout.fragment_e_comic_top50 through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.search_filter.R;
import com.melralin.search_filter.views.top50.Top50SharedViewModel;

public abstract class FragmentEComicTop50Binding extends ViewDataBinding {
  @NonNull
  public final LayoutTop50FilterBinding layoutFilter;

  @NonNull
  public final LinearLayoutCompat linearEComicEmpty;

  @NonNull
  public final LinearLayout linearEComicResult;

  @NonNull
  public final RecyclerView rvEComicTop50;

  /**
   * Protected so the implementing subclass can store it in setViewModel; getViewModel returns it.
   */
  @Bindable
  protected Top50SharedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks by local field id.
   */
  protected FragmentEComicTop50Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTop50FilterBinding layoutFilter, LinearLayoutCompat linearEComicEmpty,
      LinearLayout linearEComicResult, RecyclerView rvEComicTop50) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFilter = layoutFilter;
    this.linearEComicEmpty = linearEComicEmpty;
    this.linearEComicResult = linearEComicResult;
    this.rvEComicTop50 = rvEComicTop50;
  }

  public abstract void setViewModel(@Nullable Top50SharedViewModel viewModel);

  @Nullable
  public Top50SharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEComicTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEComicTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEComicTop50Binding>inflateInternal(inflater, R.layout.fragment_e_comic_top50, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEComicTop50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEComicTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a parent.
    return ViewDataBinding.<FragmentEComicTop50Binding>inflateInternal(inflater, R.layout.fragment_e_comic_top50, null, false, component);
  }

  @NonNull
  public static FragmentEComicTop50Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEComicTop50Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists, looked up against this layout id.
    return (FragmentEComicTop50Binding)bind(component, view, R.layout.fragment_e_comic_top50);
  }
}
