/*
 * Typed handle on the popups container layout: two FrameLayout fields, one for fragments and one
 * for a progress overlay. The static inflate and bind overloads add the default component where
 * none is given and end in ViewDataBinding with fragment_popups, which returns the concrete
 * binding.
 */
package com.melralin.popups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.popups.R;

public abstract class FragmentPopupsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final FrameLayout vgFragment;

  /**
   * Subclasses pass progressLayout first and vgFragment second, the same order as the fields.
   */
  protected FragmentPopupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progressLayout, FrameLayout vgFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
    this.vgFragment = vgFragment;
  }

  @NonNull
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentPopupsBinding>inflateInternal(inflater, R.layout.fragment_popups, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentPopupsBinding>inflateInternal(inflater, R.layout.fragment_popups, null, false, component);
  }

  public static FragmentPopupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopupsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_popups for the cast to hold.
    return (FragmentPopupsBinding)bind(component, view, R.layout.fragment_popups);
  }
}
