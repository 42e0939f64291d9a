/*
 * Base binding for the fragment_empty_popup layout. It declares no variables and exposes no views,
 * so the binding only provides inflation and attachment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind with
 * R.layout.fragment_empty_popup.
 */
package com.melralin.popups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.popups.R;

public abstract class FragmentEmptyPopupBinding extends ViewDataBinding {
  protected FragmentEmptyPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEmptyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, as a fragment's onCreateView
    // expects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmptyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptyPopupBinding>inflateInternal(inflater, R.layout.fragment_empty_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmptyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmptyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptyPopupBinding>inflateInternal(inflater, R.layout.fragment_empty_popup, null, false, component);
  }

  public static FragmentEmptyPopupBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_empty_popup layout, since the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptyPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmptyPopupBinding)bind(component, view, R.layout.fragment_empty_popup);
  }
}
