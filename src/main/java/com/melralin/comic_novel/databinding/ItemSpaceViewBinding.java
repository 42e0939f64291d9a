/*
 * Declares the binding for a spacer item. It keeps the bindable ItemSpace model and provides
 * static factories that inflate R.layout.item_space_view or bind an existing view, leaving
 * setItemSpace to the concrete class. Overloads without a component route through
 * DataBindingUtil's default component.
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
import com.melralin.comic_novel.comic.viewbinder.ItemSpaceViewBinder;

public abstract class ItemSpaceViewBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setItemSpace; it is null until then and is read by
   * executeBindings.
   */
  @Bindable
  protected ItemSpaceViewBinder.ItemSpace mItemSpace;

  protected ItemSpaceViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemSpace(@Nullable ItemSpaceViewBinder.ItemSpace itemSpace);

  @Nullable
  public ItemSpaceViewBinder.ItemSpace getItemSpace() {
    return mItemSpace;
  }

  @NonNull
  public static ItemSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot true adds the new view to root.
    return ViewDataBinding.<ItemSpaceViewBinding>inflateInternal(inflater, R.layout.item_space_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view detached, with no parent to supply its layout
    // parameters.
    return ViewDataBinding.<ItemSpaceViewBinding>inflateInternal(inflater, R.layout.item_space_view, null, false, component);
  }

  public static ItemSpaceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ItemSpaceViewBinding)bind(component, view, R.layout.item_space_view);
  }
}
