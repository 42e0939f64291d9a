/*
 * Base binding for the fragment_popup_banner layout. It declares no variables and exposes seven
 * views so fragment code can reach them directly, without findViewById. Each field is final and
 * set once in the constructor from the views the subclass maps. The inflate and bind overloads all
 * resolve to R.layout.fragment_popup_banner, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralin.popups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.popups.R;

public abstract class FragmentPopupBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonArea;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final SilapakonTextView closeButton;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final SilapakonButton linkBtn;

  @NonNull
  public final LinearLayout notShowLayout;

  /**
   * Exposed as a field, so a RelativeLayout inside the layout carries this id, not necessarily the
   * root.
   */
  @NonNull
  public final RelativeLayout popupRoot;

  /**
   * The views must be passed in exactly this parameter order, which is alphabetical by field name.
   * Swapping the two LinearLayouts, buttonArea and notShowLayout, would still compile but store
   * each view under the other's name.
   */
  protected FragmentPopupBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonArea, View clickArea, SilapakonTextView closeButton, ImageView imageBanner,
      SilapakonButton linkBtn, LinearLayout notShowLayout, RelativeLayout popupRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonArea = buttonArea;
    this.clickArea = clickArea;
    this.closeButton = closeButton;
    this.imageBanner = imageBanner;
    this.linkBtn = linkBtn;
    this.notShowLayout = notShowLayout;
    this.popupRoot = popupRoot;
  }

  @NonNull
  public static FragmentPopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopupBannerBinding>inflateInternal(inflater, R.layout.fragment_popup_banner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPopupBannerBinding>inflateInternal(inflater, R.layout.fragment_popup_banner, null, false, component);
  }

  public static FragmentPopupBannerBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_popup_banner layout, since the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopupBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPopupBannerBinding)bind(component, view, R.layout.fragment_popup_banner);
  }
}
