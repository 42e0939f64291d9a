/*
 * Declares the binding for the completed web-novel layout: the public refresh layout and recycler
 * view, the WebNovelCompletedViewModel variable and factory methods that inflate or bind
 * R.layout.fragment_web_novel_completed. A concrete subclass implements setWebNovelCompleted and
 * the binding logic.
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
import com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel;

public abstract class FragmentWebNovelCompletedBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Written only through the subclass's setWebNovelCompleted; it is null until then and returned
   * as stored by the getter.
   */
  @Bindable
  protected WebNovelCompletedViewModel mWebNovelCompleted;
  // views
  public final com.dinuscxj.refresh.RecyclerRefreshLayout recyclerRefreshWebNovelCompleted;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWebNovelCompleted;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the two views come
   * from its mapped array.
   */
  protected FragmentWebNovelCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.dinuscxj.refresh.RecyclerRefreshLayout recyclerRefreshWebNovelCompleted
      , androidx.recyclerview.widget.RecyclerView rvWebNovelCompleted
      ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.recyclerRefreshWebNovelCompleted = recyclerRefreshWebNovelCompleted;
    this.rvWebNovelCompleted = rvWebNovelCompleted;
  }
  /**
   * Implementations are expected to store the model and request a rebind so the views follow it.
   */
  public abstract void setWebNovelCompleted(@Nullable WebNovelCompletedViewModel webNovelCompleted);
  @Nullable
  public WebNovelCompletedViewModel getWebNovelCompleted() {
    return mWebNovelCompleted;
  }

  /**
   * Delegates with the default binding component; attachToRoot decides whether the new hierarchy
   * joins root.
   */
  @NonNull
  public static FragmentWebNovelCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentWebNovelCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNovelCompletedBinding>inflateInternal(inflater, R.layout.fragment_web_novel_completed, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and does not attach, so the caller places the returned root.
   */
  @NonNull
  public static FragmentWebNovelCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentWebNovelCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNovelCompletedBinding>inflateInternal(inflater, R.layout.fragment_web_novel_completed, null, false, component);
  }
  /**
   * Wraps a view that is already inflated rather than creating a new hierarchy.
   */
  @NonNull
  public static FragmentWebNovelCompletedBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Looks up the binding by layout id; the cast expects a view inflated from
   * fragment_web_novel_completed.
   */
  @NonNull
  @Deprecated
  public static FragmentWebNovelCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebNovelCompletedBinding) bind(component, view, R.layout.fragment_web_novel_completed);
  }
}
