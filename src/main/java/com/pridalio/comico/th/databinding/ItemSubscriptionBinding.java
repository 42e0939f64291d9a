/*
 * Data binding class for the item_subscription layout: it exposes the row's checkbox, expiry
 * container and four text views as fields and holds one bindable SubscriptionItem. Callers set the
 * item through setItemSubscription, and the subclass later writes the item's values into these
 * views. The static factories either inflate the layout through ViewDataBinding.inflateInternal or
 * bind an already inflated view, all with R.layout.item_subscription, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.pridalio.comico.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.subscription.SubscriptionItem;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSubscription;

  @NonNull
  public final LinearLayout layoutSubscriptionExpired;

  @NonNull
  public final SilapakonTextViewBold txtSubscriptionName;

  @NonNull
  public final SilapakonTextView txtSubscriptionPrice;

  @NonNull
  public final SilapakonTextView txtSubscriptionTimeExpired;

  @NonNull
  public final SilapakonTextView txtSubscriptionType;

  /**
   * The item the views show; ItemSubscriptionBindingImpl reads it when it runs its bindings, and
   * it stays null until a setter call.
   */
  @Bindable
  protected SubscriptionItem mItemSubscription;

  /**
   * Each view argument comes from the view array that the subclass builds, in the order the
   * subclass passes them.
   */
  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSubscription, LinearLayout layoutSubscriptionExpired,
      SilapakonTextViewBold txtSubscriptionName, SilapakonTextView txtSubscriptionPrice,
      SilapakonTextView txtSubscriptionTimeExpired, SilapakonTextView txtSubscriptionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSubscription = cbSubscription;
    this.layoutSubscriptionExpired = layoutSubscriptionExpired;
    this.txtSubscriptionName = txtSubscriptionName;
    this.txtSubscriptionPrice = txtSubscriptionPrice;
    this.txtSubscriptionTimeExpired = txtSubscriptionTimeExpired;
    this.txtSubscriptionType = txtSubscriptionType;
  }

  /**
   * Abstract so the generated subclass can store the item and also mark the binding dirty; setting
   * this field directly would skip the rebind.
   */
  public abstract void setItemSubscription(@Nullable SubscriptionItem itemSubscription);

  @Nullable
  public SubscriptionItem getItemSubscription() {
    // Returns the last item passed to the setter, or null before any call.
    return mItemSubscription;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_subscription and returns the subclass registered for it.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, null, false, component);
  }

  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from item_subscription rather than creating new ones.
    return (ItemSubscriptionBinding)bind(component, view, R.layout.item_subscription);
  }
}
