/*
 * Inflates or binds the sheet_invite layout and holds its LinearLayout root plus one button and
 * four text views as final fields, so callers reach them without further lookups. Both inflate
 * overloads end in bind, which can also be called on a view that is already inflated. bind looks
 * the ids up in a fixed order and throws on the first one it cannot find, so a constructed
 * instance has every field set.
 */
package com.melralin.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.coupon.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class SheetInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SilapakonButton couponBtnInviteCancel;

  @NonNull
  public final SilapakonTextView couponBtnShareEtc;

  @NonNull
  public final SilapakonTextView couponBtnShareFb;

  @NonNull
  public final SilapakonTextView couponBtnShareLine;

  @NonNull
  public final SilapakonTextView couponBtnShareTw;

  private SheetInviteBinding(@NonNull LinearLayout rootView,
      @NonNull SilapakonButton couponBtnInviteCancel, @NonNull SilapakonTextView couponBtnShareEtc,
      @NonNull SilapakonTextView couponBtnShareFb, @NonNull SilapakonTextView couponBtnShareLine,
      @NonNull SilapakonTextView couponBtnShareTw) {
    this.rootView = rootView;
    this.couponBtnInviteCancel = couponBtnInviteCancel;
    this.couponBtnShareEtc = couponBtnShareEtc;
    this.couponBtnShareFb = couponBtnShareFb;
    this.couponBtnShareLine = couponBtnShareLine;
    this.couponBtnShareTw = couponBtnShareTw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's XML layout params against, so
    // the caller must attach the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand: when attaching,
    // inflate returns the parent instead of the layout root, and bind needs the LinearLayout root.
    View root = inflater.inflate(R.layout.sheet_invite, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetInviteBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still holding the id that failed, and the
    // code after the block turns that id into a resource name for the message.
    missingId: {
      id = R.id.coupon_btn_invite_cancel;
      SilapakonButton couponBtnInviteCancel = ViewBindings.findChildViewById(rootView, id);
      if (couponBtnInviteCancel == null) {
        break missingId;
      }

      id = R.id.coupon_btn_share_etc;
      SilapakonTextView couponBtnShareEtc = ViewBindings.findChildViewById(rootView, id);
      if (couponBtnShareEtc == null) {
        break missingId;
      }

      id = R.id.coupon_btn_share_fb;
      SilapakonTextView couponBtnShareFb = ViewBindings.findChildViewById(rootView, id);
      if (couponBtnShareFb == null) {
        break missingId;
      }

      id = R.id.coupon_btn_share_line;
      SilapakonTextView couponBtnShareLine = ViewBindings.findChildViewById(rootView, id);
      if (couponBtnShareLine == null) {
        break missingId;
      }

      id = R.id.coupon_btn_share_tw;
      SilapakonTextView couponBtnShareTw = ViewBindings.findChildViewById(rootView, id);
      if (couponBtnShareTw == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SheetInviteBinding((LinearLayout) rootView, couponBtnInviteCancel,
          couponBtnShareEtc, couponBtnShareFb, couponBtnShareLine, couponBtnShareTw);
    }
    // Example: if coupon_btn_share_fb is absent, the first two lookups succeed, id ends as that
    // id, and the message ends with its package:id/coupon_btn_share_fb resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
