/*
 * Exposes typed references to the views of popup_event_coin_layout, together with the static
 * inflate and bind entry points that produce a filled binding. The inflate overloads inflate that
 * layout through ViewDataBinding.inflateInternal. The bind overloads attach to a tree that has
 * already been inflated. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(), so most callers only need inflate(inflater),
 * inflate(inflater, parent, attach) or bind(view).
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

public abstract class PopupEventCoinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonButton btDismiss;

  @NonNull
  public final SilapakonTextView expireDate;

  @NonNull
  public final ImageView gachaCloseBtn;

  @NonNull
  public final SilapakonTextViewBold giftNumber;

  @NonNull
  public final SilapakonTextView giftText;

  @NonNull
  public final ImageView imgGift;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AutofitTextViewBold tvGiftPopUpTitle;

  /**
   * Keeps the views that the subclass has located. A _localFieldCount of 0, as the subclass
   * passes, means no observable fields are watched.
   */
  protected PopupEventCoinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonButton btDismiss, SilapakonTextView expireDate, ImageView gachaCloseBtn,
      SilapakonTextViewBold giftNumber, SilapakonTextView giftText, ImageView imgGift, View line,
      AutofitTextViewBold tvGiftPopUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDismiss = btDismiss;
    this.expireDate = expireDate;
    this.gachaCloseBtn = gachaCloseBtn;
    this.giftNumber = giftNumber;
    this.giftText = giftText;
    this.imgGift = imgGift;
    this.line = line;
    this.tvGiftPopUpTitle = tvGiftPopUpTitle;
  }

  @NonNull
  public static PopupEventCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root supplies only layout parameters; when
    // attachToRoot is true, the new view is also added as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEventCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupEventCoinLayoutBinding>inflateInternal(inflater, R.layout.popup_event_coin_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupEventCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEventCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout attributes stay unresolved
    // until the caller places the view.
    return ViewDataBinding.<PopupEventCoinLayoutBinding>inflateInternal(inflater, R.layout.popup_event_coin_layout, null, false, component);
  }

  public static PopupEventCoinLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupEventCoinLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on the view if there is one; otherwise it builds one for
    // popup_event_coin_layout and casts it to this type.
    return (PopupEventCoinLayoutBinding)bind(component, view, R.layout.popup_event_coin_layout);
  }
}
