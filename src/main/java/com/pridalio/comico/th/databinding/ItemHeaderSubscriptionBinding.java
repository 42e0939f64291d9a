/*
 * Data binding class for the item_header_subscription layout, exposing its two text views as
 * fields. Every factory funnels into either ViewDataBinding.inflateInternal or bind with that
 * layout id; the overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * Inflating creates new views, while bind wraps a view already inflated from this layout.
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

public abstract class ItemHeaderSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView txtSubscriptionEmail;

  @NonNull
  public final SilapakonTextView txtSubscriptionGuildBottom;

  protected ItemHeaderSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SilapakonTextView txtSubscriptionEmail,
      SilapakonTextView txtSubscriptionGuildBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSubscriptionEmail = txtSubscriptionEmail;
    // Both fields are final and set only here, so they keep pointing at the views found when the
    // binding was built.
    this.txtSubscriptionGuildBottom = txtSubscriptionGuildBottom;
  }

  @NonNull
  public static ItemHeaderSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views become children of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated; the cast-free generic call returns the subclass
    // registered for this layout.
    return ViewDataBinding.<ItemHeaderSubscriptionBinding>inflateInternal(inflater, R.layout.item_header_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false leaves the root view unattached and lets the caller place
    // it.
    return ViewDataBinding.<ItemHeaderSubscriptionBinding>inflateInternal(inflater, R.layout.item_header_subscription, null, false, component);
  }

  public static ItemHeaderSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of this layout instead of inflating a new one.
    return (ItemHeaderSubscriptionBinding)bind(component, view, R.layout.item_header_subscription);
  }
}
