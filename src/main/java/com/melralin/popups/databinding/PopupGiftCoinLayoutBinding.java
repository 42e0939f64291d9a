/*
 * Provides typed handles for the views of popup_gift_coin_layout and the static entry points that
 * return a filled binding. inflate builds the tree from the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to one already inflated. The variants without
 * a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The
 * returned object is the concrete subclass, so every field is set on return.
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
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.popups.R;

public abstract class PopupGiftCoinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonButton btCheck;

  @NonNull
  public final SilapakonTextView expireDate;

  @NonNull
  public final ImageView gachaCloseBtn;

  @NonNull
  public final SilapakonTextViewBold giftNumber;

  @NonNull
  public final ImageView imgGift;

  /**
   * Typed as View, so only View methods are available without casting.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AutofitTextViewBold tvGiftPopUpTitle;

  /**
   * Keeps the views that the subclass resolved; a _localFieldCount of 0 means no observable fields
   * are tracked.
   */
  protected PopupGiftCoinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonButton btCheck, SilapakonTextView expireDate, ImageView gachaCloseBtn,
      SilapakonTextViewBold giftNumber, ImageView imgGift, View line,
      AutofitTextViewBold tvGiftPopUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheck = btCheck;
    this.expireDate = expireDate;
    this.gachaCloseBtn = gachaCloseBtn;
    this.giftNumber = giftNumber;
    this.imgGift = imgGift;
    this.line = line;
    this.tvGiftPopUpTitle = tvGiftPopUpTitle;
  }

  @NonNull
  public static PopupGiftCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent supplies layout parameters only; with true, the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGiftCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupGiftCoinLayoutBinding>inflateInternal(inflater, R.layout.popup_gift_coin_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupGiftCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGiftCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout attributes unresolved until the caller attaches the
    // view.
    return ViewDataBinding.<PopupGiftCoinLayoutBinding>inflateInternal(inflater, R.layout.popup_gift_coin_layout, null, false, component);
  }

  public static PopupGiftCoinLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGiftCoinLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns any binding already set on the view; otherwise it creates one for
    // popup_gift_coin_layout and casts it.
    return (PopupGiftCoinLayoutBinding)bind(component, view, R.layout.popup_gift_coin_layout);
  }
}
