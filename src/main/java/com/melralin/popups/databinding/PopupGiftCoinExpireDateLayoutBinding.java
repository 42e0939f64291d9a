/*
 * Holds typed references to the views of popup_gift_coin_expire_date_layout and provides static
 * factories that return a filled binding. inflate creates the view tree from that layout via
 * ViewDataBinding.inflateInternal, while bind wraps a tree that already exists. Overloads without
 * a component forward DataBindingUtil.getDefaultComponent() to the deprecated component-taking
 * versions. The concrete subclass that these calls yield has already assigned every field.
 */
package com.melralin.popups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.AutofitTextViewBold;
import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.popups.R;

public abstract class PopupGiftCoinExpireDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonButton btCheck;

  @NonNull
  public final SilapakonButton btClose;

  @NonNull
  public final ImageView gachaCloseBtn;

  @NonNull
  public final SilapakonTextView giftNumber;

  @NonNull
  public final ImageView imgGift;

  /**
   * A plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AutofitTextViewBold tvGiftPopUpTitle;

  /**
   * Stores the views that the subclass has looked up; _localFieldCount sizes the base class's
   * tracking of observable fields.
   */
  protected PopupGiftCoinExpireDateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SilapakonButton btCheck, SilapakonButton btClose,
      ImageView gachaCloseBtn, SilapakonTextView giftNumber, ImageView imgGift, View line,
      AutofitTextViewBold tvGiftPopUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheck = btCheck;
    this.btClose = btClose;
    this.gachaCloseBtn = gachaCloseBtn;
    this.giftNumber = giftNumber;
    this.imgGift = imgGift;
    this.line = line;
    this.tvGiftPopUpTitle = tvGiftPopUpTitle;
  }

  @NonNull
  public static PopupGiftCoinExpireDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters; the view becomes its child only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGiftCoinExpireDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupGiftCoinExpireDateLayoutBinding>inflateInternal(inflater, R.layout.popup_gift_coin_expire_date_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupGiftCoinExpireDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGiftCoinExpireDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes on the root are not applied against one until the
    // caller adds the view.
    return ViewDataBinding.<PopupGiftCoinExpireDateLayoutBinding>inflateInternal(inflater, R.layout.popup_gift_coin_expire_date_layout, null, false, component);
  }

  public static PopupGiftCoinExpireDateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGiftCoinExpireDateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a binding already attached to the view, or otherwise creates one for
    // popup_gift_coin_expire_date_layout, then casts the result to this type.
    return (PopupGiftCoinExpireDateLayoutBinding)bind(component, view, R.layout.popup_gift_coin_expire_date_layout);
  }
}
