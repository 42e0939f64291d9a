/*
 * Declares the four views of the link-account notice layout as public final fields: cancel and
 * confirm buttons, a divider and an autofit content text. Static entry points produce a binding
 * for the layout. The inflate overloads go through inflateInternal with
 * R.layout.fragment_notice_link_account, and bind wraps an existing view of that layout. Overloads
 * without a component delegate to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.AutofitTextView;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.profile.R;

public abstract class FragmentNoticeLinkAccountBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView btnFirstLinkAccountCancel;

  @NonNull
  public final SilapakonTextViewBold btnFirstLinkAccountConfirm;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AutofitTextView txtFirstLinkAccountContent;

  /**
   * Protected, so only a subclass can create an instance; it must supply each view already found
   * in the inflated tree.
   */
  protected FragmentNoticeLinkAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SilapakonTextView btnFirstLinkAccountCancel,
      SilapakonTextViewBold btnFirstLinkAccountConfirm, View divider,
      AutofitTextView txtFirstLinkAccountContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirstLinkAccountCancel = btnFirstLinkAccountCancel;
    this.btnFirstLinkAccountConfirm = btnFirstLinkAccountConfirm;
    this.divider = divider;
    this.txtFirstLinkAccountContent = txtFirstLinkAccountContent;
  }

  @NonNull
  public static FragmentNoticeLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root
    // still supplies the layout params for the new view.
    return ViewDataBinding.<FragmentNoticeLinkAccountBinding>inflateInternal(inflater, R.layout.fragment_notice_link_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeLinkAccountBinding>inflateInternal(inflater, R.layout.fragment_notice_link_account, null, false, component);
  }

  public static FragmentNoticeLinkAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeLinkAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout, then casts it to
    // this type.
    return (FragmentNoticeLinkAccountBinding)bind(component, view, R.layout.fragment_notice_link_account);
  }
}
