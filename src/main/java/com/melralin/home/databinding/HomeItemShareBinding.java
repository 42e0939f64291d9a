/*
 * Holds typed references to the share row's seven child views (six image views and one text view)
 * plus the bindable model, and offers static factories that inflate or bind the home_item_share
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * both bind overloads go through the library bind with the same id, so callers get a concrete
 * subclass without naming it. Overloads that lack a component argument fill it from
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. The setter is
 * abstract, so change tracking is left to the subclass, while the getter reads the protected field
 * that subclass writes.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.home.R;
import com.melralin.home.viewbinder.share.HomeShareViewBinder;

public abstract class HomeItemShareBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once from the constructor arguments, and the subclass decides
   * which slot of its view array fills which field.
   */
  @NonNull
  public final AppCompatImageView homeShareBlueSky;

  @NonNull
  public final SilapakonTextView homeShareDeepLink;

  @NonNull
  public final AppCompatImageView homeShareFacebook;

  @NonNull
  public final AppCompatImageView homeShareInsta;

  @NonNull
  public final AppCompatImageView homeShareTiktok;

  @NonNull
  public final AppCompatImageView homeShareTw;

  @NonNull
  public final AppCompatImageView homeShareYoutube;

  /**
   * Written only by the subclass setter; getViewBinderModel returns whatever was last stored, or
   * null before any set.
   */
  @Bindable
  protected HomeShareViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView homeShareBlueSky, SilapakonTextView homeShareDeepLink,
      AppCompatImageView homeShareFacebook, AppCompatImageView homeShareInsta,
      AppCompatImageView homeShareTiktok, AppCompatImageView homeShareTw,
      AppCompatImageView homeShareYoutube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeShareBlueSky = homeShareBlueSky;
    this.homeShareDeepLink = homeShareDeepLink;
    this.homeShareFacebook = homeShareFacebook;
    this.homeShareInsta = homeShareInsta;
    this.homeShareTiktok = homeShareTiktok;
    this.homeShareTw = homeShareTw;
    this.homeShareYoutube = homeShareYoutube;
  }

  public abstract void setViewBinderModel(@Nullable HomeShareViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeShareViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here so the caller never has to pass one to the
    // deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemShareBinding>inflateInternal(inflater, R.layout.home_item_share, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root comes back detached for the caller to
    // add somewhere.
    return ViewDataBinding.<HomeItemShareBinding>inflateInternal(inflater, R.layout.home_item_share, null, false, component);
  }

  public static HomeItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from home_item_share, since the library looks
    // the binding up by that layout id.
    return (HomeItemShareBinding)bind(component, view, R.layout.home_item_share);
  }
}
