/*
 * Abstract binding base for the subscription product row layout
 * item_coin_product_subscription_item. It keeps the eight views passed by a subclass constructor,
 * the bindable view-binder model, and static inflate and bind factories. The factories without a
 * component argument supply DataBindingUtil.getDefaultComponent() and defer to the deprecated
 * variants, which pass the layout id to ViewDataBinding. Filling these views from the model is
 * left to a subclass's setViewBinderModel.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.NoAdView;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.topup.R;
import com.melralin.topup.viewbinder.ProductItemViewBinder;

public abstract class ItemCoinProductSubscriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView coinProductPrice;

  /**
   * coinProductPrice uses the regular text view type and coinProductPrice1 the bold one; they are
   * two separate views in the layout.
   */
  @NonNull
  public final SilapakonTextViewBold coinProductPrice1;

  @NonNull
  public final SilapakonTextViewBold coinProductPriceOrigin;

  @NonNull
  public final NoAdView noAd;

  @NonNull
  public final SilapakonTextView productContent;

  @NonNull
  public final SilapakonTextView productExtraDescription;

  @NonNull
  public final SilapakonTextViewBold productName;

  @NonNull
  public final SilapakonTextView productRc;

  /**
   * Null until a subclass sets it; getViewBinderModel returns it unchanged.
   */
  @Bindable
  protected ProductItemViewBinder.ViewBinderModel mViewBinderModel;

  protected ItemCoinProductSubscriptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SilapakonTextView coinProductPrice,
      SilapakonTextViewBold coinProductPrice1, SilapakonTextViewBold coinProductPriceOrigin,
      NoAdView noAd, SilapakonTextView productContent,
      SilapakonTextView productExtraDescription, SilapakonTextViewBold productName,
      SilapakonTextView productRc) {
    // Views are assigned after the base constructor, are final, and stay as the subclass passed
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinProductPrice = coinProductPrice;
    this.coinProductPrice1 = coinProductPrice1;
    this.coinProductPriceOrigin = coinProductPriceOrigin;
    this.noAd = noAd;
    this.productContent = productContent;
    this.productExtraDescription = productExtraDescription;
    this.productName = productName;
    this.productRc = productRc;
  }

  /**
   * Subclasses decide how the stored model reaches the views.
   */
  public abstract void setViewBinderModel(@Nullable ProductItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public ProductItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static ItemCoinProductSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, and the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinProductSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinProductSubscriptionItemBinding>inflateInternal(inflater, R.layout.item_coin_product_subscription_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinProductSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinProductSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view to a
    // container.
    return ViewDataBinding.<ItemCoinProductSubscriptionItemBinding>inflateInternal(inflater, R.layout.item_coin_product_subscription_item, null, false, component);
  }

  public static ItemCoinProductSubscriptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinProductSubscriptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an item_coin_product_subscription_item layout.
    return (ItemCoinProductSubscriptionItemBinding)bind(component, view, R.layout.item_coin_product_subscription_item);
  }
}
