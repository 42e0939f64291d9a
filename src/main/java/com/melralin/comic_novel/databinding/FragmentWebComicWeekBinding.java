/*
 * Declares the binding for the weekly web-comic layout: the public refresh layout and recycler
 * view, the WebComicWeekViewModel variable and factory methods that inflate or bind
 * R.layout.fragment_web_comic_week. The concrete subclass supplies setWebComicWeek and the binding
 * logic.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel;

public abstract class FragmentWebComicWeekBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Written through the subclass's setWebComicWeek; getWebComicWeek returns it as stored, which is
   * null until it is set.
   */
  @Bindable
  protected WebComicWeekViewModel mWebComicWeek;
  // views
  public final com.dinuscxj.refresh.RecyclerRefreshLayout recyclerRefreshWebComic;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWebComicWeek;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the two
   * views come from the subclass's mapped array.
   */
  protected FragmentWebComicWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.dinuscxj.refresh.RecyclerRefreshLayout recyclerRefreshWebComic
      , androidx.recyclerview.widget.RecyclerView rvWebComicWeek
      ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.recyclerRefreshWebComic = recyclerRefreshWebComic;
    this.rvWebComicWeek = rvWebComicWeek;
  }
  /**
   * Implementations store the model and schedule a rebind, so the views follow the new model.
   */
  public abstract void setWebComicWeek(@Nullable WebComicWeekViewModel webComicWeek);
  @Nullable
  public WebComicWeekViewModel getWebComicWeek() {
    return mWebComicWeek;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the new hierarchy is added to
   * root.
   */
  @NonNull
  public static FragmentWebComicWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentWebComicWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebComicWeekBinding>inflateInternal(inflater, R.layout.fragment_web_comic_week, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentWebComicWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentWebComicWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebComicWeekBinding>inflateInternal(inflater, R.layout.fragment_web_comic_week, null, false, component);
  }
  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  @NonNull
  public static FragmentWebComicWeekBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Looks up the binding by layout id; the cast expects the view to have been inflated from
   * fragment_web_comic_week.
   */
  @NonNull
  @Deprecated
  public static FragmentWebComicWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebComicWeekBinding) bind(component, view, R.layout.fragment_web_comic_week);
  }
}
