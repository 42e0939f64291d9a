/*
 * Ties the item_filter_publisher layout to an ItemPublisher. The static inflate and bind methods
 * forward to ViewDataBinding with R.layout.item_filter_publisher. They fill in
 * DataBindingUtil.getDefaultComponent() when no component is passed. The class exposes no views,
 * only the publisher slot, which a subclass stores and applies to the layout through setPublisher.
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

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.ItemFilterPublisherViewBinder;

public abstract class ItemFilterPublisherBinding extends ViewDataBinding {
  @Bindable
  protected ItemFilterPublisherViewBinder.ItemPublisher mPublisher;

  protected ItemFilterPublisherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass must store the value in mPublisher and schedule a rebind so the layout reflects
   * it.
   */
  public abstract void setPublisher(@Nullable ItemFilterPublisherViewBinder.ItemPublisher publisher);

  @Nullable
  public ItemFilterPublisherViewBinder.ItemPublisher getPublisher() {
    return mPublisher;
  }

  @NonNull
  public static ItemFilterPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterPublisherBinding>inflateInternal(inflater, R.layout.item_filter_publisher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated view is detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<ItemFilterPublisherBinding>inflateInternal(inflater, R.layout.item_filter_publisher, null, false, component);
  }

  public static ItemFilterPublisherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterPublisherBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; the cast assumes it was inflated from
    // item_filter_publisher.
    return (ItemFilterPublisherBinding)bind(component, view, R.layout.item_filter_publisher);
  }
}
