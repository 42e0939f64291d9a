/*
 * Abstract binding base for the coin product row layout. It holds the nine views passed in by a
 * subclass constructor, the bindable view-binder model, and static factories that inflate or bind
 * that layout. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and defers to its deprecated twin, which passes
 * R.layout.item_coin_product_item to ViewDataBinding. The subclass maps the views and fills them
 * from the model in setViewBinderModel.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.NoAdView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.topup.R;
import com.melralin.topup.viewbinder.ProductItemViewBinder;

public abstract class ItemCoinProductItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkBtn;

  @NonNull
  public final SilapakonTextViewBold coinProductPrice;

  @NonNull
  public final SilapakonTextViewBold coinProductPriceOrigin;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final NoAdView noAd;

  @NonNull
  public final SilapakonTextViewBold productContent;

  @NonNull
  public final SilapakonTextViewBold promotionItemFlag;

  @NonNull
  public final SilapakonTextViewBold recommendFlag;

  @NonNull
  public final LinearLayout vgPrice;

  /**
   * This is written only by the subclass's setViewBinderModel. getViewBinderModel returns it
   * unchanged, so it is null before the first set.
   */
  @Bindable
  protected ProductItemViewBinder.ViewBinderModel mViewBinderModel;

  protected ItemCoinProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkBtn, SilapakonTextViewBold coinProductPrice,
      SilapakonTextViewBold coinProductPriceOrigin, LinearLayout descriptionLayout,
      NoAdView noAd, SilapakonTextViewBold productContent,
      SilapakonTextViewBold promotionItemFlag, SilapakonTextViewBold recommendFlag,
      LinearLayout vgPrice) {
    // The local field count is the number of observable fields the subclass tracks;
    // ItemCoinProductItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBtn = checkBtn;
    this.coinProductPrice = coinProductPrice;
    this.coinProductPriceOrigin = coinProductPriceOrigin;
    this.descriptionLayout = descriptionLayout;
    this.noAd = noAd;
    this.productContent = productContent;
    this.promotionItemFlag = promotionItemFlag;
    this.recommendFlag = recommendFlag;
    this.vgPrice = vgPrice;
  }

  /**
   * ItemCoinProductItemBindingImpl stores the model here, sets its dirty bit and queues a rebind.
   */
  public abstract void setViewBinderModel(@Nullable ProductItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public ProductItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static ItemCoinProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinProductItemBinding>inflateInternal(inflater, R.layout.item_coin_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemCoinProductItemBinding>inflateInternal(inflater, R.layout.item_coin_product_item, null, false, component);
  }

  public static ItemCoinProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_coin_product_item layout.
    return (ItemCoinProductItemBinding)bind(component, view, R.layout.item_coin_product_item);
  }
}
