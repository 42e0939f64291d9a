/*
 * Gives item_decoration_view its binding type, with no fields and no variables. The inflate and
 * bind entry points pass R.layout.item_decoration_view to ViewDataBinding, and its registered
 * mappers build the concrete binding.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;

/**
 * Binding for item_decoration_view, a divider row with no views exposed and no variables.
 */
public abstract class ItemDecorationViewBinding extends ViewDataBinding {
  /**
   * The count passes straight to ViewDataBinding; the concrete class passes 0.
   */
  protected ItemDecorationViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDecorationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDecorationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has its LayoutInflater meaning: when it is true, the root is added to the given
    // parent.
    return ViewDataBinding.<ItemDecorationViewBinding>inflateInternal(inflater, R.layout.item_decoration_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDecorationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDecorationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes produce no LayoutParams until the root is added
    // somewhere.
    return ViewDataBinding.<ItemDecorationViewBinding>inflateInternal(inflater, R.layout.item_decoration_view, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout and wraps it.
   */
  public static ItemDecorationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDecorationViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDecorationViewBinding)bind(component, view, R.layout.item_decoration_view);
  }
}
