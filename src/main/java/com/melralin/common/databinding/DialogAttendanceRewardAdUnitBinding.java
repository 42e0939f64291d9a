/*
 * Declares the typed view fields and factory methods for the dialog_attendance_reward_ad_unit
 * layout, and the implementation subclass in this document fills the fields from views found by
 * id. Each factory ends in ViewDataBinding.inflateInternal or the static ViewDataBinding.bind,
 * which resolve the layout id through the mapper and check the root tag. The returned object is
 * therefore the implementation class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.SilapakonTextView;

public abstract class DialogAttendanceRewardAdUnitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgAttendanceRewardThumbnail;

  @NonNull
  public final LinearLayout linearAttendanceRewardWatchAd;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardBonus;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardCoin;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardDefault;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardDescription;

  @NonNull
  public final SilapakonTextView txtAttendanceRewardTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0, so it tracks none.
   */
  protected DialogAttendanceRewardAdUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgAttendanceRewardThumbnail,
      LinearLayout linearAttendanceRewardWatchAd, SilapakonTextView txtAttendanceRewardBonus,
      SilapakonTextView txtAttendanceRewardCoin, SilapakonTextView txtAttendanceRewardDefault,
      SilapakonTextView txtAttendanceRewardDescription, SilapakonTextView txtAttendanceRewardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAttendanceRewardThumbnail = imgAttendanceRewardThumbnail;
    this.linearAttendanceRewardWatchAd = linearAttendanceRewardWatchAd;
    this.txtAttendanceRewardBonus = txtAttendanceRewardBonus;
    this.txtAttendanceRewardCoin = txtAttendanceRewardCoin;
    this.txtAttendanceRewardDefault = txtAttendanceRewardDefault;
    this.txtAttendanceRewardDescription = txtAttendanceRewardDescription;
    this.txtAttendanceRewardTitle = txtAttendanceRewardTitle;
  }

  @NonNull
  public static DialogAttendanceRewardAdUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object rather than DataBindingComponent and is passed on unchanged to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DialogAttendanceRewardAdUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAttendanceRewardAdUnitBinding>inflateInternal(inflater, R.layout.dialog_attendance_reward_ad_unit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAttendanceRewardAdUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAttendanceRewardAdUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and the root's layout params from a
    // parent are not applied.
    return ViewDataBinding.<DialogAttendanceRewardAdUnitBinding>inflateInternal(inflater, R.layout.dialog_attendance_reward_ad_unit, null, false, component);
  }

  @NonNull
  public static DialogAttendanceRewardAdUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttendanceRewardAdUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind, which goes through DataBinderMapperImpl.getDataBinder.
    // There a view whose tag is not layout/dialog_attendance_reward_ad_unit_0 throws
    // IllegalArgumentException, and the cast expects this layout's binding.
    return (DialogAttendanceRewardAdUnitBinding)bind(component, view, R.layout.dialog_attendance_reward_ad_unit);
  }
}
