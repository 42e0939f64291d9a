/*
 * Abstract base for the hashtag layout, holding four child views and a bindable isShow flag that
 * subclasses set. All creation routes pass through ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_hashtag. The methods without a component supply
 * DataBindingUtil.getDefaultComponent(). Within the document, LayoutHashtagBindingImpl is the
 * subclass that fills these fields and implements setIsShow.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonMaterialSpinner;
import com.melralin.search_filter.R;

public abstract class LayoutHashtagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView searchHomeImgFavorite;

  @NonNull
  public final RecyclerView searchHomeRecyclerHashtag;

  @NonNull
  public final SilapakonMaterialSpinner searchHomeSpinnerAge;

  @NonNull
  public final SilapakonMaterialSpinner searchHomeSpinnerGenre;

  /**
   * Protected so the subclass setter can write it; getIsShow returns whatever was last stored.
   */
  @Bindable
  protected boolean mIsShow;

  /**
   * The subclass passes its mapped views in this order, and _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected LayoutHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView searchHomeImgFavorite, RecyclerView searchHomeRecyclerHashtag,
      SilapakonMaterialSpinner searchHomeSpinnerAge,
      SilapakonMaterialSpinner searchHomeSpinnerGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHomeImgFavorite = searchHomeImgFavorite;
    this.searchHomeRecyclerHashtag = searchHomeRecyclerHashtag;
    this.searchHomeSpinnerAge = searchHomeSpinnerAge;
    this.searchHomeSpinnerGenre = searchHomeSpinnerGenre;
  }

  /**
   * Subclasses decide what setting the flag does beyond storing it.
   */
  public abstract void setIsShow(boolean isShow);

  public boolean getIsShow() {
    return mIsShow;
  }

  @NonNull
  public static LayoutHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only. Prefer the other inflate
   * methods.
   */
  @Deprecated
  @NonNull
  public static LayoutHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type comes from the layout id R.layout.layout_hashtag, and the cast assumes that
    // layout maps to this class.
    return ViewDataBinding.<LayoutHashtagBinding>inflateInternal(inflater, R.layout.layout_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only. Prefer the other inflate
   * methods.
   */
  @Deprecated
  @NonNull
  public static LayoutHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHashtagBinding>inflateInternal(inflater, R.layout.layout_hashtag, null, false, component);
  }

  @NonNull
  public static LayoutHashtagBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only. Prefer the other bind
   * method.
   */
  @Deprecated
  @NonNull
  public static LayoutHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.layout_hashtag.
    return (LayoutHashtagBinding)bind(component, view, R.layout.layout_hashtag);
  }
}
