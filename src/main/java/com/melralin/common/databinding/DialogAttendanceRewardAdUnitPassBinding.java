/*
 * Holds direct references to the thumbnail image and seven text views of the
 * dialog_attendance_reward_ad_unit_pass layout, and offers static factories that inflate or bind
 * that layout. Each inflate overload without a component forwards to the matching overload that
 * takes one, supplying DataBindingUtil's default component. The overloads with a component pass
 * the layout id to ViewDataBinding.inflateInternal, which returns the concrete subclass for that
 * layout. The bind overloads work the same way on a view that is already inflated. The constructor
 * is protected, so instances come only from these factories or from the subclass that locates the
 * views.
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
 * Abstract because a subclass locates the views; this class only stores them and exposes them to
 * callers.
 */
public abstract class DialogAttendanceRewardAdUnitPassBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked NonNull, so the constructor sets it once and callers can
   * use it without a null check.
   */
  @NonNull
  public final AppCompatImageView imgAttendanceRewardPassThumbnail;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardPassClose;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardPassDescription;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardPassExpiredDate;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardPassRewardCoin;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardPassSubject;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardPassTitle;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardPassWatchAd;

  /**
   * Takes the views in field order, not in the slot order the subclass uses, and passes the
   * component, root and observable field count to ViewDataBinding.
   */
  protected DialogAttendanceRewardAdUnitPassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgAttendanceRewardPassThumbnail,
      SilapakonTextView txtAttendanceRewardPassClose,
      SilapakonTextView txtAttendanceRewardPassDescription,
      SilapakonTextView txtAttendanceRewardPassExpiredDate,
      SilapakonTextView txtAttendanceRewardPassRewardCoin,
      SilapakonTextView txtAttendanceRewardPassSubject,
      SilapakonTextView txtAttendanceRewardPassTitle,
      SilapakonTextView txtAttendanceRewardPassWatchAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAttendanceRewardPassThumbnail = imgAttendanceRewardPassThumbnail;
    this.txtAttendanceRewardPassClose = txtAttendanceRewardPassClose;
    this.txtAttendanceRewardPassDescription = txtAttendanceRewardPassDescription;
    this.txtAttendanceRewardPassExpiredDate = txtAttendanceRewardPassExpiredDate;
    this.txtAttendanceRewardPassRewardCoin = txtAttendanceRewardPassRewardCoin;
    this.txtAttendanceRewardPassSubject = txtAttendanceRewardPassSubject;
    this.txtAttendanceRewardPassTitle = txtAttendanceRewardPassTitle;
    this.txtAttendanceRewardPassWatchAd = txtAttendanceRewardPassWatchAd;
  }

  /**
   * Fills in the default component, so a component installed through DataBindingUtil is also used
   * here.
   */
  @NonNull
  public static DialogAttendanceRewardAdUnitPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_attendance_reward_ad_unit_pass, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogAttendanceRewardAdUnitPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAttendanceRewardAdUnitPassBinding>inflateInternal(inflater, R.layout.dialog_attendance_reward_ad_unit_pass, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * container or dialog itself.
   */
  @NonNull
  public static DialogAttendanceRewardAdUnitPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_attendance_reward_ad_unit_pass, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogAttendanceRewardAdUnitPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAttendanceRewardAdUnitPassBinding>inflateInternal(inflater, R.layout.dialog_attendance_reward_ad_unit_pass, null, false, component);
  }

  /**
   * Wraps a view already inflated from this same layout, again using the default component.
   */
  public static DialogAttendanceRewardAdUnitPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogAttendanceRewardAdUnitPassBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogAttendanceRewardAdUnitPassBinding)bind(component, view, R.layout.dialog_attendance_reward_ad_unit_pass);
  }
}
