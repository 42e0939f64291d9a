/*
 * Gives typed access to the image and four text views of the dialog_reward_ad_success layout, and
 * static ways to obtain that binding. The short inflate and bind forms supply DataBindingUtil's
 * default component and delegate to the forms that accept a component. Those forms call
 * ViewDataBinding.inflateInternal or bind with this layout's id and return the concrete subclass,
 * typed as this class.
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
 * Only the views a subclass passes in are reachable here; the root is available through
 * ViewDataBinding's getRoot.
 */
public abstract class DialogRewardAdSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgRewardAddSuccessThumbnail;

  @NonNull
  public final SilapakonTextView txtRewardAddSuccessClose;

  @NonNull
  public final SilapakonTextView txtRewardAddSuccessDescription;

  @NonNull
  public final SilapakonTextView txtRewardAddSuccessRewardCoin;

  @NonNull
  public final SilapakonTextView txtRewardAddSuccessTitle;

  /**
   * The three leading parameters go to ViewDataBinding; each remaining view is stored in its
   * matching public field.
   */
  protected DialogRewardAdSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgRewardAddSuccessThumbnail,
      SilapakonTextView txtRewardAddSuccessClose,
      SilapakonTextView txtRewardAddSuccessDescription,
      SilapakonTextView txtRewardAddSuccessRewardCoin,
      SilapakonTextView txtRewardAddSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRewardAddSuccessThumbnail = imgRewardAddSuccessThumbnail;
    this.txtRewardAddSuccessClose = txtRewardAddSuccessClose;
    this.txtRewardAddSuccessDescription = txtRewardAddSuccessDescription;
    this.txtRewardAddSuccessRewardCoin = txtRewardAddSuccessRewardCoin;
    this.txtRewardAddSuccessTitle = txtRewardAddSuccessTitle;
  }

  /**
   * Inflates the layout, adds it to root when attachToRoot is true, and fills in the default
   * component.
   */
  @NonNull
  public static DialogRewardAdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_reward_ad_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogRewardAdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardAdSuccessBinding>inflateInternal(inflater, R.layout.dialog_reward_ad_success, root, attachToRoot, component);
  }

  /**
   * Creates a detached view tree with the default component; the caller places getRoot() where it
   * will be shown.
   */
  @NonNull
  public static DialogRewardAdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_reward_ad_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogRewardAdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRewardAdSuccessBinding>inflateInternal(inflater, R.layout.dialog_reward_ad_success, null, false, component);
  }

  /**
   * Attaches a binding to an existing view from this layout, using the default component.
   */
  public static DialogRewardAdSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogRewardAdSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogRewardAdSuccessBinding)bind(component, view, R.layout.dialog_reward_ad_success);
  }
}
