/*
 * Declares the delete-account screen's views as public final fields, with static factories for the
 * binding. The views are a back image, a checkbox, a content text, a top bar and a delete button.
 * inflate runs inflateInternal on R.layout.fragment_profile_delete_account, and bind wraps a view
 * inflated from that layout. The non-deprecated overloads forward DataBindingUtil's default
 * component to the deprecated ones, which do the work.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.profile.R;

public abstract class FragmentProfileDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnProfileDetailInfoBack;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout llTopInfo;

  /**
   * A framework Button, unlike the custom text views used by the other bindings in this package.
   */
  @NonNull
  public final Button txtProfileDeleteAccount;

  /**
   * Protected, so only a subclass creates an instance; each argument must already be the matching
   * view from the inflated tree.
   */
  protected FragmentProfileDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnProfileDetailInfoBack, CheckBox checkbox,
      TextView content, RelativeLayout llTopInfo, Button txtProfileDeleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfileDetailInfoBack = btnProfileDetailInfoBack;
    this.checkbox = checkbox;
    this.content = content;
    this.llTopInfo = llTopInfo;
    this.txtProfileDeleteAccount = txtProfileDeleteAccount;
  }

  @NonNull
  public static FragmentProfileDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_profile_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so the caller adds it to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_profile_delete_account, null, false, component);
  }

  public static FragmentProfileDeleteAccountBinding bind(@NonNull View view) {
    // Uses the default component; the cast in the overload below assumes that view is this
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileDeleteAccountBinding)bind(component, view, R.layout.fragment_profile_delete_account);
  }
}
