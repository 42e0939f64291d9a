/*
 * Typed handle for the home_latest_layout: it keeps final references to the content container, the
 * "more" container, the tab layout, the bold title and the looping pager, plus the bindable
 * ViewBinderModel. The static inflate and bind overloads all end in ViewDataBinding with that
 * layout id, and the forms without a component supply DataBindingUtil.getDefaultComponent(). The
 * model setter is abstract; the subclass implementation also marks the binding dirty, and
 * getViewBinderModel reads back the same protected field.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.viewbinder.latest.HomeLatestViewBinder;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeLatestLayoutBinding extends ViewDataBinding {
  /**
   * Each field is assigned once from the constructor argument; the subclass fills
   * homeLatestContent from the root slot of its view array.
   */
  @NonNull
  public final LinearLayout homeLatestContent;

  @NonNull
  public final LinearLayout homeLatestMore;

  @NonNull
  public final TabLayout tlMainLatest;

  @NonNull
  public final SilapakonTextViewBold txtTitle;

  @NonNull
  public final LoopingViewPager vpMainLatest;

  /**
   * Null until set; getViewBinderModel returns it as is.
   */
  @Bindable
  protected HomeLatestViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeLatestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeLatestContent, LinearLayout homeLatestMore, TabLayout tlMainLatest,
      SilapakonTextViewBold txtTitle, LoopingViewPager vpMainLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLatestContent = homeLatestContent;
    this.homeLatestMore = homeLatestMore;
    this.tlMainLatest = tlMainLatest;
    this.txtTitle = txtTitle;
    this.vpMainLatest = vpMainLatest;
  }

  public abstract void setViewBinderModel(@Nullable HomeLatestViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeLatestViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding the library builds.
    return ViewDataBinding.<HomeLatestLayoutBinding>inflateInternal(inflater, R.layout.home_latest_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLatestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent, and the root is not attached.
    return ViewDataBinding.<HomeLatestLayoutBinding>inflateInternal(inflater, R.layout.home_latest_layout, null, false, component);
  }

  public static HomeLatestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLatestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from home_latest_layout.
    return (HomeLatestLayoutBinding)bind(component, view, R.layout.home_latest_layout);
  }
}
