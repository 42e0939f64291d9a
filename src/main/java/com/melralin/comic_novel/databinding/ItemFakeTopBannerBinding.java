/*
 * Gives typed access to the item_fake_top_banner layout, which has no variables and no exposed
 * views. The static inflate and bind methods forward to ViewDataBinding with
 * R.layout.item_fake_top_banner and return the binding for that layout. They substitute
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
 * Declares no fields or bindable variables; its use is the typed factory methods below.
 */
public abstract class ItemFakeTopBannerBinding extends ViewDataBinding {
  protected ItemFakeTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFakeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFakeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFakeTopBannerBinding>inflateInternal(inflater, R.layout.item_fake_top_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFakeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFakeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned view itself.
    return ViewDataBinding.<ItemFakeTopBannerBinding>inflateInternal(inflater, R.layout.item_fake_top_banner, null, false, component);
  }

  public static ItemFakeTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFakeTopBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes it was inflated from item_fake_top_banner.
    return (ItemFakeTopBannerBinding)bind(component, view, R.layout.item_fake_top_banner);
  }
}
