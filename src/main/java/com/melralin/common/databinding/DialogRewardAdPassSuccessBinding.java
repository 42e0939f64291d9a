/*
 * Exposes the thumbnail image and six text views of the dialog_reward_ad_pass_success layout as
 * final fields, and provides static factories that create the binding. Overloads without a
 * component fill in DataBindingUtil's default and delegate to the overload that takes one. That
 * overload passes the layout id to ViewDataBinding.inflateInternal or bind. The result is typed as
 * this abstract class, whose concrete subclass locates the views.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.SilapakonTextView;

/**
 * Subclasses must pass views of the declared types; a view of another type in the layout fails
 * with a ClassCastException in the subclass, not here.
 */
public abstract class DialogRewardAdPassSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgRewardPassThumbnail;

  @NonNull
  public final SilapakonTextView txtRewardPassClose;

  @NonNull
  public final SilapakonTextView txtRewardPassCoin;

  @NonNull
  public final SilapakonTextView txtRewardPassDescription;

  @NonNull
  public final SilapakonTextView txtRewardPassExpiredDate;

  @NonNull
  public final SilapakonTextView txtRewardPassSubject;

  @NonNull
  public final SilapakonTextView txtRewardPassTitle;

  /**
   * Parameters and assignments are in alphabetical order by view name, which differs from the slot
   * order the subclass uses.
   */
  protected DialogRewardAdPassSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgRewardPassThumbnail,
      SilapakonTextView txtRewardPassClose, SilapakonTextView txtRewardPassCoin,
      SilapakonTextView txtRewardPassDescription, SilapakonTextView txtRewardPassExpiredDate,
      SilapakonTextView txtRewardPassSubject, SilapakonTextView txtRewardPassTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRewardPassThumbnail = imgRewardPassThumbnail;
    this.txtRewardPassClose = txtRewardPassClose;
    this.txtRewardPassCoin = txtRewardPassCoin;
    this.txtRewardPassDescription = txtRewardPassDescription;
    this.txtRewardPassExpiredDate = txtRewardPassExpiredDate;
    this.txtRewardPassSubject = txtRewardPassSubject;
    this.txtRewardPassTitle = txtRewardPassTitle;
  }

  /**
   * Fills in the default component and otherwise behaves like the four-argument overload.
   */
  @NonNull
  public static DialogRewardAdPassSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_reward_ad_pass_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogRewardAdPassSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardAdPassSuccessBinding>inflateInternal(inflater, R.layout.dialog_reward_ad_pass_success, root, attachToRoot, component);
  }

  /**
   * Parent is null and attach is false, so layout parameters declared on the layout's root are not
   * applied until the caller adds the view to a parent.
   */
  @NonNull
  public static DialogRewardAdPassSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_reward_ad_pass_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogRewardAdPassSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardAdPassSuccessBinding>inflateInternal(inflater, R.layout.dialog_reward_ad_pass_success, null, false, component);
  }

  /**
   * Use this when the view already exists; the default component is used.
   */
  public static DialogRewardAdPassSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogRewardAdPassSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogRewardAdPassSuccessBinding)bind(component, view, R.layout.dialog_reward_ad_pass_success);
  }
}
