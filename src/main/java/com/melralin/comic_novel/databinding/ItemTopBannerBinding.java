/*
 * Declares the view holder for item_top_banner, carrying one bindable Banner variable and no
 * id-exposed views. A subclass implements setBanner. The component-free inflate and bind overloads
 * supply DataBindingUtil.getDefaultComponent, and every path resolves through inflateInternal or
 * bind with this layout id before casting the result to this type.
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
import com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder;

public abstract class ItemTopBannerBinding extends ViewDataBinding {
  /**
   * Holds the Banner last passed to setBanner, or null if none has been set. getBanner returns it
   * as is.
   */
  @Bindable
  protected TopBannerViewBinder.Banner mBanner;

  /**
   * No views are passed up because the layout exposes none by id. The shown subclass passes 0 for
   * _localFieldCount.
   */
  protected ItemTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBanner(@Nullable TopBannerViewBinder.Banner banner);

  @Nullable
  public TopBannerViewBinder.Banner getBanner() {
    return mBanner;
  }

  @NonNull
  public static ItemTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the layout is added to root, which must then be non-null.
    return ViewDataBinding.<ItemTopBannerBinding>inflateInternal(inflater, R.layout.item_top_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopBannerBinding>inflateInternal(inflater, R.layout.item_top_banner, null, false, component);
  }

  @NonNull
  public static ItemTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_top_banner layout.
    return (ItemTopBannerBinding)bind(component, view, R.layout.item_top_banner);
  }
}
