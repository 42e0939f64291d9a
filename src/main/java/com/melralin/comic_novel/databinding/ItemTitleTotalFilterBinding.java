/*
 * Declares the view holder for item_title_total_filter. It exposes three views by id and a
 * bindable Filter variable whose setter a subclass must implement. The static inflate and bind
 * methods without a component argument fill in DataBindingUtil.getDefaultComponent. Every path
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, and each of those returns
 * the concrete subclass instance cast to this type.
 */
package com.melralin.comic_novel.databinding;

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

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.TitleTotalFilterViewBinder;

public abstract class ItemTitleTotalFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgComicFilter;

  @NonNull
  public final AppCompatImageView imgTitleTooltip;

  @NonNull
  public final RelativeLayout rltComicFilter;

  /**
   * Holds the value last given to setFilter, and stays null until that setter runs. getFilter
   * returns it unchanged.
   */
  @Bindable
  protected TitleTotalFilterViewBinder.Filter mFilter;

  /**
   * The subclass supplies the three id-tagged views already resolved from the inflated tree.
   * _localFieldCount is the number of observable fields it tracks, which the shown implementation
   * passes as 0.
   */
  protected ItemTitleTotalFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgComicFilter, AppCompatImageView imgTitleTooltip,
      RelativeLayout rltComicFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgComicFilter = imgComicFilter;
    this.imgTitleTooltip = imgTitleTooltip;
    this.rltComicFilter = rltComicFilter;
  }

  public abstract void setFilter(@Nullable TitleTotalFilterViewBinder.Filter filter);

  @Nullable
  public TitleTotalFilterViewBinder.Filter getFilter() {
    return mFilter;
  }

  @NonNull
  public static ItemTitleTotalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleTotalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ItemTitleTotalFilterBinding>inflateInternal(inflater, R.layout.item_title_total_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleTotalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleTotalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTitleTotalFilterBinding>inflateInternal(inflater, R.layout.item_title_total_filter, null, false, component);
  }

  @NonNull
  public static ItemTitleTotalFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleTotalFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an inflated item_title_total_filter layout.
    return (ItemTitleTotalFilterBinding)bind(component, view, R.layout.item_title_total_filter);
  }
}
