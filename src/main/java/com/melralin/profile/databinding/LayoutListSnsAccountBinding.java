/*
 * Defines the binding type for the layout_list_sns_account layout. It exposes that layout's
 * Facebook LoginButton, Google SignInButton, the provider image views and the per-provider link
 * rows as final fields. It also holds two bindable variables, a LinkAccountEntity and a nullable
 * Boolean, whose setters are left to the concrete class. The static inflate and bind overloads
 * pass the layout id to ViewDataBinding and fall back to the default binding component when none
 * is given.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.domain.entities.user.LinkAccountEntity;
import com.melralin.profile.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

public abstract class LayoutListSnsAccountBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never reassigned; the parent fragment
   * binding reaches them through its layoutSNSAccount field.
   */
  public final LoginButton btnProfileLoginFacebook;

  public final SignInButton btnProfileLoginGoogle;

  public final AppCompatImageView imgProfileApple;

  public final AppCompatImageView imgProfileFacebook;

  public final AppCompatImageView imgProfileGoogle;

  public final AppCompatImageView imgProfileLine;

  public final AppCompatImageView imgProfileLinkApple;

  public final AppCompatImageView imgProfileLinkFaceBook;

  public final AppCompatImageView imgProfileLinkGoogle;

  public final AppCompatImageView imgProfileLinkLine;

  public final AppCompatImageView imgProfileLinkTwitter;

  public final AppCompatImageView imgProfileTwitter;

  public final RelativeLayout layoutLinkApple;

  public final RelativeLayout layoutLinkFacebook;

  public final RelativeLayout layoutLinkGoogle;

  public final RelativeLayout layoutLinkLine;

  public final RelativeLayout layoutLinkTwitter;

  /**
   * Read by the concrete class when it binds; changed only through setLinkAccountData.
   */
  @Bindable
  protected LinkAccountEntity mLinkAccountData;

  /**
   * A Boolean rather than a boolean, so it can be null when no value has been set.
   */
  @Bindable
  protected Boolean mHidenIfNotLinked;

  /**
   * The concrete class passes the views in exactly this parameter order; swapping two arguments of
   * the same type would silently wire the wrong view.
   */
  protected LayoutListSnsAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginButton btnProfileLoginFacebook, SignInButton btnProfileLoginGoogle,
      AppCompatImageView imgProfileApple, AppCompatImageView imgProfileFacebook,
      AppCompatImageView imgProfileGoogle, AppCompatImageView imgProfileLine,
      AppCompatImageView imgProfileLinkApple, AppCompatImageView imgProfileLinkFaceBook,
      AppCompatImageView imgProfileLinkGoogle, AppCompatImageView imgProfileLinkLine,
      AppCompatImageView imgProfileLinkTwitter, AppCompatImageView imgProfileTwitter,
      RelativeLayout layoutLinkApple, RelativeLayout layoutLinkFacebook,
      RelativeLayout layoutLinkGoogle, RelativeLayout layoutLinkLine,
      RelativeLayout layoutLinkTwitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfileLoginFacebook = btnProfileLoginFacebook;
    this.btnProfileLoginGoogle = btnProfileLoginGoogle;
    this.imgProfileApple = imgProfileApple;
    this.imgProfileFacebook = imgProfileFacebook;
    this.imgProfileGoogle = imgProfileGoogle;
    this.imgProfileLine = imgProfileLine;
    this.imgProfileLinkApple = imgProfileLinkApple;
    this.imgProfileLinkFaceBook = imgProfileLinkFaceBook;
    this.imgProfileLinkGoogle = imgProfileLinkGoogle;
    this.imgProfileLinkLine = imgProfileLinkLine;
    this.imgProfileLinkTwitter = imgProfileLinkTwitter;
    this.imgProfileTwitter = imgProfileTwitter;
    this.layoutLinkApple = layoutLinkApple;
    this.layoutLinkFacebook = layoutLinkFacebook;
    this.layoutLinkGoogle = layoutLinkGoogle;
    this.layoutLinkLine = layoutLinkLine;
    this.layoutLinkTwitter = layoutLinkTwitter;
  }

  public abstract void setLinkAccountData(@Nullable LinkAccountEntity linkAccountData);

  @Nullable
  public LinkAccountEntity getLinkAccountData() {
    return mLinkAccountData;
  }

  public abstract void setHidenIfNotLinked(@Nullable Boolean hidenIfNotLinked);

  @Nullable
  public Boolean getHidenIfNotLinked() {
    return mHidenIfNotLinked;
  }

  @NonNull
  public static LayoutListSnsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListSnsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to the given parent; the returned
    // binding covers the layout's own root either way.
    return ViewDataBinding.<LayoutListSnsAccountBinding>inflateInternal(inflater, R.layout.layout_list_sns_account, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListSnsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListSnsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and without attaching; the caller adds the view
    // itself.
    return ViewDataBinding.<LayoutListSnsAccountBinding>inflateInternal(inflater, R.layout.layout_list_sns_account, null, false, component);
  }

  public static LayoutListSnsAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListSnsAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_list_sns_account.
    return (LayoutListSnsAccountBinding)bind(component, view, R.layout.layout_list_sns_account);
  }
}
