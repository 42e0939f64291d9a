/*
 * Declares the two views of the inactive-account layout, a close button and a content text, as
 * public final fields, and gives static ways to obtain a binding. The inflate overloads inflate
 * R.layout.fragment_inactive_all_account through inflateInternal, and the bind overloads wrap a
 * view already inflated from that layout. The variants without a component pass DataBindingUtil's
 * default one.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.profile.R;

public abstract class FragmentInactiveAllAccountBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView btnInactiveAllAccountClose;

  @NonNull
  public final SilapakonTextView txtFirstLinkAccountContent;

  /**
   * Protected, so only a subclass creates an instance, passing the views it found by id;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentInactiveAllAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SilapakonTextView btnInactiveAllAccountClose,
      SilapakonTextView txtFirstLinkAccountContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInactiveAllAccountClose = btnInactiveAllAccountClose;
    this.txtFirstLinkAccountContent = txtFirstLinkAccountContent;
  }

  @NonNull
  public static FragmentInactiveAllAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInactiveAllAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInactiveAllAccountBinding>inflateInternal(inflater, R.layout.fragment_inactive_all_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInactiveAllAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInactiveAllAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply and the caller attaches the
    // returned root itself.
    return ViewDataBinding.<FragmentInactiveAllAccountBinding>inflateInternal(inflater, R.layout.fragment_inactive_all_account, null, false, component);
  }

  public static FragmentInactiveAllAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInactiveAllAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of this layout.
    return (FragmentInactiveAllAccountBinding)bind(component, view, R.layout.fragment_inactive_all_account);
  }
}
