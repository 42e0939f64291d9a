/*
 * Data binding class for the item_footer_subscription layout, exposing its one text view as a
 * field. Every factory funnels into either ViewDataBinding.inflateInternal or bind with that
 * layout id, and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.pridalio.comico.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.R;

public abstract class ItemFooterSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView txtSubscriptionGuildTop1;

  protected ItemFooterSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView txtSubscriptionGuildTop1) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass constructor from the mapped view, so it is the same view for the
    // binding's whole life.
    this.txtSubscriptionGuildTop1 = txtSubscriptionGuildTop1;
  }

  @NonNull
  public static ItemFooterSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFooterSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the returned object is the concrete subclass
    // registered for that layout.
    return ViewDataBinding.<ItemFooterSubscriptionBinding>inflateInternal(inflater, R.layout.item_footer_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFooterSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemFooterSubscriptionBinding>inflateInternal(inflater, R.layout.item_footer_subscription, null, false, component);
  }

  public static ItemFooterSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ItemFooterSubscriptionBinding)bind(component, view, R.layout.item_footer_subscription);
  }
}
