/*
 * Gives direct access to the views of one item_coin_payment_type row and to the
 * PaymentItemViewBinder.ViewBinderModel bound to it. Instances come from the inflate overloads,
 * which build the row through ViewDataBinding.inflateInternal, or from bind on a row already
 * inflated; overloads without a component use DataBindingUtil's default one. The constructor
 * stores the five views a subclass passes in, and the subclass implements setViewBinderModel.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.topup.R;
import com.melralin.topup.viewbinder.PaymentItemViewBinder;

public abstract class ItemCoinPaymentTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkBtn;

  @NonNull
  public final TextView coinProductItemDescription;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final SilapakonTextViewBold productContent;

  @NonNull
  public final LinearLayout promotionProductFlag;

  /**
   * Meant to be assigned through setViewBinderModel so the row refreshes with it;
   * getViewBinderModel returns the stored value, null until one is set.
   */
  @Bindable
  protected PaymentItemViewBinder.ViewBinderModel mViewBinderModel;

  protected ItemCoinPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkBtn, TextView coinProductItemDescription,
      LinearLayout descriptionLayout, SilapakonTextViewBold productContent,
      LinearLayout promotionProductFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBtn = checkBtn;
    this.coinProductItemDescription = coinProductItemDescription;
    this.descriptionLayout = descriptionLayout;
    this.productContent = productContent;
    this.promotionProductFlag = promotionProductFlag;
  }

  public abstract void setViewBinderModel(@Nullable PaymentItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public PaymentItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static ItemCoinPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row takes layout parameters from root but is not added to it,
    // leaving insertion to the caller.
    return ViewDataBinding.<ItemCoinPaymentTypeBinding>inflateInternal(inflater, R.layout.item_coin_payment_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoinPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root has no parent layout parameters until a container
    // supplies them.
    return ViewDataBinding.<ItemCoinPaymentTypeBinding>inflateInternal(inflater, R.layout.item_coin_payment_type, null, false, component);
  }

  public static ItemCoinPaymentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoinPaymentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a row view already inflated from item_coin_payment_type through the
    // base class and casts it.
    return (ItemCoinPaymentTypeBinding)bind(component, view, R.layout.item_coin_payment_type);
  }
}
