/*
 * Base binding type for the fragment_web_comic_top50 layout. It exposes the included filter
 * layout's own binding, an empty-state container, the result container and the list, plus the
 * Top50SharedViewModel slot. A subclass supplies setViewModel. Every static inflate and bind
 * method routes to ViewDataBinding with fragment_web_comic_top50, and uses DataBindingUtil's
 * default component when none is passed.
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

public abstract class FragmentWebComicTop50Binding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, so its views are reached through layoutFilter's own
   * fields rather than directly here.
   */
  @NonNull
  public final LayoutTop50FilterBinding layoutFilter;

  @NonNull
  public final LinearLayoutCompat linearWebComicEmpty;

  @NonNull
  public final LinearLayout linearWebComicResult;

  @NonNull
  public final RecyclerView rvWebComicTop50;

  @Bindable
  protected Top50SharedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass will use for this layout's
   * observables.
   */
  protected FragmentWebComicTop50Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTop50FilterBinding layoutFilter,
      LinearLayoutCompat linearWebComicEmpty, LinearLayout linearWebComicResult,
      RecyclerView rvWebComicTop50) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFilter = layoutFilter;
    this.linearWebComicEmpty = linearWebComicEmpty;
    this.linearWebComicResult = linearWebComicResult;
    this.rvWebComicTop50 = rvWebComicTop50;
  }

  public abstract void setViewModel(@Nullable Top50SharedViewModel viewModel);

  @Nullable
  public Top50SharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebComicTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default component; attachToRoot decides whether the
    // tree is added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebComicTop50Binding>inflateInternal(inflater, R.layout.fragment_web_comic_top50, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebComicTop50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the resulting tree is detached.
    return ViewDataBinding.<FragmentWebComicTop50Binding>inflateInternal(inflater, R.layout.fragment_web_comic_top50, null, false, component);
  }

  public static FragmentWebComicTop50Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebComicTop50Binding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view already inflated from fragment_web_comic_top50 to its binding, then casts the
    // result to this type.
    return (FragmentWebComicTop50Binding)bind(component, view, R.layout.fragment_web_comic_top50);
  }
}
