/*
 * Holds direct references to the views of the fragment_topup layout and to the PaymentViewModel
 * they display, so fragment code can reach views without lookups. The inflate overloads build the
 * view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. Overloads without a component argument forward DataBindingUtil's default
 * component to the versions that take one. The concrete subclass assigns the view fields through
 * the constructor and implements setViewModel, which drives every later refresh.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.topup.R;
import com.melralin.topup.viewmodel.PaymentViewModel;

public abstract class FragmentTopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final SilapakonTextView coinActivityOptionListVat;

  @NonNull
  public final SilapakonTextView coinDescriptionTextView;

  @NonNull
  public final RecyclerView paymentTypeRecyclerView;

  @NonNull
  public final FrameLayout productContainer;

  @NonNull
  public final SilapakonTextViewBold purchaseButton;

  /**
   * Binding objects for the included header and footer layouts rather than raw views, so the views
   * inside those includes are reached through these.
   */
  @NonNull
  public final ViewSubscriptionFooterBinding subscrptionFooter;

  @NonNull
  public final ViewSubscriptionHeaderBinding subscrptionHeader;

  /**
   * Assigned by the subclass's setViewModel, which also marks the binding dirty and requests a
   * rebind; writing this field alone refreshes no view.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  protected FragmentTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImage, SilapakonTextView coinActivityOptionListVat,
      SilapakonTextView coinDescriptionTextView, RecyclerView paymentTypeRecyclerView,
      FrameLayout productContainer, SilapakonTextViewBold purchaseButton,
      ViewSubscriptionFooterBinding subscrptionFooter,
      ViewSubscriptionHeaderBinding subscrptionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.coinActivityOptionListVat = coinActivityOptionListVat;
    this.coinDescriptionTextView = coinDescriptionTextView;
    this.paymentTypeRecyclerView = paymentTypeRecyclerView;
    this.productContainer = productContainer;
    this.purchaseButton = purchaseButton;
    this.subscrptionFooter = subscrptionFooter;
    this.subscrptionHeader = subscrptionHeader;
  }

  /**
   * Abstract, so that the concrete binding can record the model and flag its views for refresh in
   * a single call.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<FragmentTopupBinding>inflateInternal(inflater, R.layout.fragment_topup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated standalone and the caller must add
    // the root view to a hierarchy itself.
    return ViewDataBinding.<FragmentTopupBinding>inflateInternal(inflater, R.layout.fragment_topup, null, false, component);
  }

  public static FragmentTopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated fragment_topup view through the base class and
    // casts the result to this type.
    return (FragmentTopupBinding)bind(component, view, R.layout.fragment_topup);
  }
}
