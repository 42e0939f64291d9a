/*
 * Declares the typed binding for the fragment_web_novel_week layout. It exposes its refresh layout
 * and its RecyclerView, stored as rvWebComicWeek, and holds a bindable WebNovelWeekViewModel with
 * an abstract setter and a getter. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this type.
 * The two-argument forms default the DataBindingComponent.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentWebNovelWeekBinding extends ViewDataBinding {
  /**
   * Stores the two views found by the subclass; _localFieldCount is its number of observed fields.
   */
  protected FragmentWebNovelWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerRefreshLayout recyclerRefreshWebNovelWeek, RecyclerView rvWebComicWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRefreshWebNovelWeek = recyclerRefreshWebNovelWeek;
    this.rvWebComicWeek = rvWebComicWeek;
  }

  /**
   * Returned by the getter; written only by the subclass's setter.
   */
  @Bindable
  protected WebNovelWeekViewModel mWebNovelWeek;

  public abstract void setWebNovelWeek(@Nullable WebNovelWeekViewModel WebNovelWeek);

  @Nullable
  public WebNovelWeekViewModel getWebNovelWeek() {
    return mWebNovelWeek;
  }

  @NonNull
  public final RecyclerRefreshLayout recyclerRefreshWebNovelWeek;

  @NonNull
  public final RecyclerView rvWebComicWeek;

  @NonNull
  public static FragmentWebNovelWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot controls whether the new root joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id picks the layout, and the result is typed as this binding.
    return ViewDataBinding.<FragmentWebNovelWeekBinding>inflateInternal(inflater, R.layout.fragment_web_novel_week, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWebNovelWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the caller places the root view.
    return ViewDataBinding.<FragmentWebNovelWeekBinding>inflateInternal(inflater, R.layout.fragment_web_novel_week, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentWebNovelWeekBinding bind(@NonNull View view) {
    // The view must be the inflated root of fragment_web_novel_week, since that id is passed on
    // and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelWeekBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentWebNovelWeekBinding)bind(bindingComponent, view, R.layout.fragment_web_novel_week);
  }
}
