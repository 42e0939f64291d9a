/*
 * Typed binding for the fragment_web_comic_completed layout: public handles to its refresh layout
 * and RecyclerView, plus a bindable WebComicCompletedViewModel slot. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The shorter
 * overloads supply DataBindingUtil's default component. The concrete subclass supplies
 * setWebComicCompleted and the rebinding logic.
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
import com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentWebComicCompletedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout recyclerRefreshWebComicCompleted;

  @NonNull
  public final RecyclerView rvWebComicCompleted;

  /**
   * Holds the model last given to setWebComicCompleted. The subclass reads it when rebinding and
   * when a refresh fires.
   */
  @Bindable
  protected WebComicCompletedViewModel mWebComicCompleted;

  /**
   * _localFieldCount tells the base class how many observable model fields the subclass will
   * register.
   */
  protected FragmentWebComicCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerRefreshLayout recyclerRefreshWebComicCompleted,
      RecyclerView rvWebComicCompleted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRefreshWebComicCompleted = recyclerRefreshWebComicCompleted;
    this.rvWebComicCompleted = rvWebComicCompleted;
  }

  /**
   * FragmentWebComicCompletedBindingImpl stores the model in mWebComicCompleted, raises a dirty
   * bit and schedules a rebind.
   */
  public abstract void setWebComicCompleted(WebComicCompletedViewModel webComicCompleted);

  public WebComicCompletedViewModel getWebComicCompleted() {
    return mWebComicCompleted;
  }

  @NonNull
  public static FragmentWebComicCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads take the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebComicCompletedBinding>inflateInternal(inflater, R.layout.fragment_web_comic_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebComicCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and no
    // parent layout params are applied.
    return ViewDataBinding.<FragmentWebComicCompletedBinding>inflateInternal(inflater, R.layout.fragment_web_comic_completed, null, false, component);
  }

  public static FragmentWebComicCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebComicCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view against the fragment_web_comic_completed
    // layout id and casts it to this type.
    return (FragmentWebComicCompletedBinding)bind(component, view, R.layout.fragment_web_comic_completed);
  }
}
