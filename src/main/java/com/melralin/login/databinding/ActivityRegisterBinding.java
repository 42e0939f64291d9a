/*
 * Declares the typed view fields and the view model slot for the registration layout, together
 * with static factories that inflate or bind that layout. A subclass supplies setViewModel and the
 * actual bindings. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its twin, so every path ends in inflateInternal or bind
 * with R.layout.activity_register.
 */
package com.melralin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonButtonBold;
import com.melralin.common.ui.common.view.SilapakonEditText;
import com.melralin.common.ui.common.view.SilapakonMaterialSpinner;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.login.R;
import com.melralin.login.views.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonButtonBold registerBtnConfirm;

  @NonNull
  public final SilapakonEditText registerEditBirthday;

  @NonNull
  public final SilapakonMaterialSpinner registerEditGender;

  @NonNull
  public final SilapakonEditText registerEditNickName;

  @NonNull
  public final SilapakonTextView tvNickname;

  /**
   * Null until setViewModel stores a model; getViewModel returns the field as it is.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The subclass passes the mapped views in this order, and each one is stored in its public final
   * field once, here.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonButtonBold registerBtnConfirm,
      SilapakonEditText registerEditBirthday,
      SilapakonMaterialSpinner registerEditGender,
      SilapakonEditText registerEditNickName,
      SilapakonTextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerBtnConfirm = registerBtnConfirm;
    this.registerEditBirthday = registerEditBirthday;
    this.registerEditGender = registerEditGender;
    this.registerEditNickName = registerEditNickName;
    this.tvNickname = tvNickname;
  }

  /**
   * Abstract so that the implementation can mark its bindings dirty and schedule a rebind when the
   * model is replaced.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new view tree has no parent until the caller
    // adds it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_register layout; the result is cast to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
