/*
 * Declares the data-binding contract for the item_header_main layout: fourteen non-null view
 * references that a subclass constructor passes in, two bindable variables (an ItemType and an
 * ItemTypeListener) whose setters are left abstract, and static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_header_main, and every bind overload
 * ends in ViewDataBinding.bind with the same layout id, so callers get a subclass instance whose
 * setters decide how the variables reach the views. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.main.R;
import com.melralin.main.views.HomeSwitch;
import com.melralin.main.views.ItemTypeListener;
import com.melralin.navigation.main.ItemType;

public abstract class ItemHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerPlus;

  @NonNull
  public final HomeSwitch plusSwitch;

  @NonNull
  public final SilapakonTextViewBold titleHeaderE;

  @NonNull
  public final SilapakonTextViewBold titleHeaderSALE;

  @NonNull
  public final SilapakonTextViewBold titleHeaderW;

  @NonNull
  public final SilapakonTextViewBold tvBookShelfTitle;

  @NonNull
  public final FrameLayout vgHeaderBookShelf;

  @NonNull
  public final LinearLayout vgHeaderComicNovel;

  @NonNull
  public final FrameLayout vgHeaderHome;

  @NonNull
  public final FrameLayout vgHeaderSearch;

  @NonNull
  public final FrameLayout vgHome;

  @NonNull
  public final LinearLayout vgSearch;

  @NonNull
  public final LinearLayout vgWallet;

  @NonNull
  public final View viewNewGift;

  @Bindable
  protected ItemType mItemType;

  @Bindable
  protected ItemTypeListener mListener;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks for this binding;
   * the view arguments are stored as given, so the subclass must pass them in exactly this
   * parameter order.
   */
  protected ItemHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerPlus, HomeSwitch plusSwitch, SilapakonTextViewBold titleHeaderE,
      SilapakonTextViewBold titleHeaderSALE, SilapakonTextViewBold titleHeaderW,
      SilapakonTextViewBold tvBookShelfTitle, FrameLayout vgHeaderBookShelf,
      LinearLayout vgHeaderComicNovel, FrameLayout vgHeaderHome, FrameLayout vgHeaderSearch,
      FrameLayout vgHome, LinearLayout vgSearch, LinearLayout vgWallet, View viewNewGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerPlus = headerPlus;
    this.plusSwitch = plusSwitch;
    this.titleHeaderE = titleHeaderE;
    this.titleHeaderSALE = titleHeaderSALE;
    this.titleHeaderW = titleHeaderW;
    this.tvBookShelfTitle = tvBookShelfTitle;
    this.vgHeaderBookShelf = vgHeaderBookShelf;
    this.vgHeaderComicNovel = vgHeaderComicNovel;
    this.vgHeaderHome = vgHeaderHome;
    this.vgHeaderSearch = vgHeaderSearch;
    this.vgHome = vgHome;
    this.vgSearch = vgSearch;
    this.vgWallet = vgWallet;
    this.viewNewGift = viewNewGift;
  }

  /**
   * Abstract so the subclass can store the value and schedule the views to refresh; null is
   * accepted.
   */
  public abstract void setItemType(@Nullable ItemType itemType);

  @Nullable
  public ItemType getItemType() {
    return mItemType;
  }

  public abstract void setListener(@Nullable ItemTypeListener listener);

  @Nullable
  public ItemTypeListener getListener() {
    return mListener;
  }

  /**
   * When attachToParent is true, the root is added to parent; when it is false, parent only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderMainBinding>inflateInternal(inflater, R.layout.item_header_main, parent, attachToParent, component);
  }

  /**
   * Uses no parent and does not attach, so the returned root is detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderMainBinding>inflateInternal(inflater, R.layout.item_header_main, null, false, component);
  }

  /**
   * Expects a view already inflated from item_header_main; the layout id is passed along so the
   * matching binding class is chosen for it.
   */
  public static ItemHeaderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeaderMainBinding)bind(component, view, R.layout.item_header_main);
  }
}
