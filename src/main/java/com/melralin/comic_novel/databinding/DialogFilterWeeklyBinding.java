/*
 * Declares the typed handle for the dialog_filter_weekly layout, exposing its close icon, action
 * row, RecyclerView and clear and save labels as final fields and holding the bound
 * FilterWeeklyViewModel. Creation goes either through inflate, which builds the views from
 * dialog_filter_weekly, or through bind on a view already inflated from it. In both cases
 * ViewDataBinding produces the object, which is cast to this type. Updating the view model is
 * abstract and left to a subclass.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel;
import com.melralin.common.ui.common.view.SilapakonTextView;

public abstract class DialogFilterWeeklyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgFilterWeeklyClose;

  @NonNull
  public final LinearLayout linearAction;

  @NonNull
  public final RecyclerView rvFilterWeekly;

  @NonNull
  public final SilapakonTextView txtFilterWeeklyClear;

  @NonNull
  public final SilapakonTextView txtFilterWeeklySave;

  /**
   * Read back unchanged by getFilterWeeklyViewModel; null until a subclass setter assigns it.
   */
  @Bindable
  protected FilterWeeklyViewModel mFilterWeeklyViewModel;

  /**
   * Stores the five resolved views. _localFieldCount, the number of observable fields a subclass
   * will watch, goes to ViewDataBinding.
   */
  protected DialogFilterWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFilterWeeklyClose, LinearLayout linearAction,
      RecyclerView rvFilterWeekly, SilapakonTextView txtFilterWeeklyClear,
      SilapakonTextView txtFilterWeeklySave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFilterWeeklyClose = imgFilterWeeklyClose;
    this.linearAction = linearAction;
    this.rvFilterWeekly = rvFilterWeekly;
    this.txtFilterWeeklyClear = txtFilterWeeklyClear;
    this.txtFilterWeeklySave = txtFilterWeeklySave;
  }

  /**
   * Takes a nullable model; the subclass decides how the change reaches the views.
   */
  public abstract void setFilterWeeklyViewModel(@Nullable
      FilterWeeklyViewModel filterWeeklyViewModel);

  @Nullable
  public FilterWeeklyViewModel getFilterWeeklyViewModel() {
    return mFilterWeeklyViewModel;
  }

  @NonNull
  public static DialogFilterWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogFilterWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterWeeklyBinding>inflateInternal(inflater, R.layout.dialog_filter_weekly, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component to the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogFilterWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the root is returned detached, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<DialogFilterWeeklyBinding>inflateInternal(inflater, R.layout.dialog_filter_weekly, null, false, component);
  }

  public static DialogFilterWeeklyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DialogFilterWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_filter_weekly; the result of the generic bind is cast to this
    // type.
    return (DialogFilterWeeklyBinding)bind(component, view, R.layout.dialog_filter_weekly);
  }
}
