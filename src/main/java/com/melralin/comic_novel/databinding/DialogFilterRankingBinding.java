/*
 * Declares the typed handle for the dialog_filter_ranking layout. It exposes the header text,
 * close icon and RecyclerView as final fields and keeps the FilterRankingViewModel bound to them.
 * Every static inflate and bind method ends in ViewDataBinding with that layout id, and the result
 * is cast to this type. The view model setter is abstract, so the subclass can mark its state
 * dirty and schedule a rebind.
 */
package com.melralin.comic_novel.databinding;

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

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public abstract class DialogFilterRankingBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextViewBold dialogFilterFilterHeader;

  @NonNull
  public final AppCompatImageView imgFilterRankingClose;

  @NonNull
  public final RecyclerView rvFilterRanking;

  /**
   * The bound view model, read by the subclass when it rebinds. It is null until a setter call
   * stores one.
   */
  @Bindable
  protected FilterRankingViewModel mFilterRankingViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding. The three views arrive already resolved and are only stored.
   */
  protected DialogFilterRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextViewBold dialogFilterFilterHeader, AppCompatImageView imgFilterRankingClose,
      RecyclerView rvFilterRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFilterFilterHeader = dialogFilterFilterHeader;
    this.imgFilterRankingClose = imgFilterRankingClose;
    this.rvFilterRanking = rvFilterRanking;
  }

  /**
   * The implementation shown stores the model in mFilterRankingViewModel, sets a dirty flag,
   * notifies callbacks and requests a rebind. Null is accepted.
   */
  public abstract void setFilterRankingViewModel(@Nullable FilterRankingViewModel filterRankingViewModel);

  @Nullable
  public FilterRankingViewModel getFilterRankingViewModel() {
    return mFilterRankingViewModel;
  }

  @NonNull
  public static DialogFilterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogFilterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterRankingBinding>inflateInternal(inflater, R.layout.dialog_filter_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static DialogFilterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false. The root comes back detached, and no
    // layout params from a parent are applied.
    return ViewDataBinding.<DialogFilterRankingBinding>inflateInternal(inflater, R.layout.dialog_filter_ranking, null, false, component);
  }

  public static DialogFilterRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static DialogFilterRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_filter_ranking layout, and the result of the generic
    // bind is cast to this type.
    return (DialogFilterRankingBinding)bind(component, view, R.layout.dialog_filter_ranking);
  }
}
