/*
 * Base binding for the fragment_new_gift layout. It holds no data and exposes one FrameLayout,
 * vgNewGift, which the subclass fills from its view mapping. The inflate and bind overloads all
 * resolve to R.layout.fragment_new_gift, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralin.popups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.popups.R;

public abstract class FragmentNewGiftBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vgNewGift;

  protected FragmentNewGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vgNewGift) {
    // The subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.vgNewGift = vgNewGift;
  }

  @NonNull
  public static FragmentNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewGiftBinding>inflateInternal(inflater, R.layout.fragment_new_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewGiftBinding>inflateInternal(inflater, R.layout.fragment_new_gift, null, false, component);
  }

  public static FragmentNewGiftBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_new_gift layout, or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewGiftBinding)bind(component, view, R.layout.fragment_new_gift);
  }
}
