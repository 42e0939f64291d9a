/*
 * Declares the abstract binding for the activity_login layout. It exposes one final, non-null
 * field per view that has an id, together with the bindable LoginViewModel. The concrete subclass
 * passes in the views it found in the inflated tree and implements setViewModel. The static
 * inflate and bind methods hand the layout id to the data binding library. The library then looks
 * up the mapper for that id, and this module's mapper returns an ActivityLoginBindingImpl.
 */
package com.melralin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.login.R;
import com.melralin.login.views.LoginViewModel;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

/**
 * Every view field is assigned exactly once, in the constructor, so the references stay fixed for
 * the life of the binding.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox allowCb;

  @NonNull
  public final LinearLayout bottomItems;

  @NonNull
  public final AppCompatImageView btnLoginApple;

  @NonNull
  public final AppCompatImageView btnLoginApple1;

  @NonNull
  public final AppCompatImageView btnLoginClose;

  @NonNull
  public final AppCompatImageView btnLoginFacebook;

  /**
   * This field holds the Facebook SDK LoginButton, kept as its own view next to the
   * btnLoginFacebook image view above.
   */
  @NonNull
  public final LoginButton btnLoginFacebookLib;

  @NonNull
  public final AppCompatImageView btnLoginGoogle;

  /**
   * This field holds the Google Play services SignInButton, kept as its own view next to the
   * btnLoginGoogle image view above.
   */
  @NonNull
  public final SignInButton btnLoginGoogleLib;

  @NonNull
  public final SilapakonTextViewBold btnLoginGuest;

  @NonNull
  public final AppCompatImageView btnLoginLine;

  @NonNull
  public final SilapakonTextView btnLoginPrivacy;

  @NonNull
  public final SilapakonTextView btnLoginTerms;

  @NonNull
  public final AppCompatImageView btnLoginTw;

  @NonNull
  public final Group groupLoginSNS;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout layoutGgLineTw;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It stays null until a
   * view model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the binding tracks;
   * ActivityLoginBindingImpl passes 1. The view arguments arrive in the parameter order shown, and
   * each is stored in the field of the same name.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox allowCb, LinearLayout bottomItems, AppCompatImageView btnLoginApple,
      AppCompatImageView btnLoginApple1, AppCompatImageView btnLoginClose,
      AppCompatImageView btnLoginFacebook, LoginButton btnLoginFacebookLib,
      AppCompatImageView btnLoginGoogle, SignInButton btnLoginGoogleLib,
      SilapakonTextViewBold btnLoginGuest, AppCompatImageView btnLoginLine,
      SilapakonTextView btnLoginPrivacy, SilapakonTextView btnLoginTerms,
      AppCompatImageView btnLoginTw, Group groupLoginSNS, Guideline guideline,
      LinearLayout layoutGgLineTw, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowCb = allowCb;
    this.bottomItems = bottomItems;
    this.btnLoginApple = btnLoginApple;
    this.btnLoginApple1 = btnLoginApple1;
    this.btnLoginClose = btnLoginClose;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginFacebookLib = btnLoginFacebookLib;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnLoginGoogleLib = btnLoginGoogleLib;
    this.btnLoginGuest = btnLoginGuest;
    this.btnLoginLine = btnLoginLine;
    this.btnLoginPrivacy = btnLoginPrivacy;
    this.btnLoginTerms = btnLoginTerms;
    this.btnLoginTw = btnLoginTw;
    this.groupLoginSNS = groupLoginSNS;
    this.guideline = guideline;
    this.layoutGgLineTw = layoutGgLineTw;
    this.linearLayout = linearLayout;
  }

  /**
   * The implementation stores the model, marks the binding dirty, notifies BR.viewModel and
   * requests a rebind.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the component currently set as the default on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_login into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment. Because of that, the layout parameters on the
    // layout's root element get no parent to be resolved against.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_login. This module's mapper throws if its
    // tag is missing or is not "layout/activity_login_0".
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, Object component) {
    // The result is cast to ActivityLoginBinding, so it relies on the mapper returning an
    // ActivityLoginBindingImpl for this layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
