/*
 * Defines how callers inflate or attach an item_filter_section_publisher binding, and holds the
 * itemPublisher variable that the subclass binds. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which pass the layout
 * id to ViewDataBinding.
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
import com.melralin.comic_novel.comic.viewbinder.ItemEComicFilterPublisherViewBinder;

/**
 * Abstract binding for the item_filter_section_publisher layout. It holds one bindable variable, itemPublisher, and the
 * concrete subclass writes that value into the views.
 */
public abstract class ItemFilterSectionPublisherBinding extends ViewDataBinding {
  /**
   * Last value passed to setItemPublisher. It stays null until a value is set, and
   * getItemPublisher returns it as is.
   */
  @Bindable
  protected ItemEComicFilterPublisherViewBinder.ItemPublisher mItemPublisher;

  protected ItemFilterSectionPublisherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemPublisher(@Nullable ItemEComicFilterPublisherViewBinder.ItemPublisher itemPublisher);

  @Nullable
  public ItemEComicFilterPublisherViewBinder.ItemPublisher getItemPublisher() {
    return mItemPublisher;
  }

  @NonNull
  public static ItemFilterSectionPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSectionPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. Either way, the returned binding
    // wraps the inflated layout's root.
    return ViewDataBinding.<ItemFilterSectionPublisherBinding>inflateInternal(inflater, R.layout.item_filter_section_publisher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterSectionPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSectionPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ItemFilterSectionPublisherBinding>inflateInternal(inflater, R.layout.item_filter_section_publisher, null, false, component);
  }

  public static ItemFilterSectionPublisherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSectionPublisherBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view is the root of an item_filter_section_publisher layout, otherwise the cast
    // cannot hold.
    return (ItemFilterSectionPublisherBinding)bind(component, view, R.layout.item_filter_section_publisher);
  }
}
