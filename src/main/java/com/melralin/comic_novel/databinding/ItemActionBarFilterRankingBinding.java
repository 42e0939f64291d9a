/*
 * Declares the two buttons of item_action_bar_filter_ranking and the static entry points that
 * inflate or bind that layout. Every entry point hands the layout id to ViewDataBinding, whose
 * registered mappers choose the concrete class. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;
import com.melralin.common.ui.common.view.SilapakonTextView;

/**
 * Binding for item_action_bar_filter_ranking, the cancel and save row of the ranking filter. It
 * has no variables; the view binder sets the click listeners on the two exposed views.
 */
public abstract class ItemActionBarFilterRankingBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView btnFilterRankingCancel;

  @NonNull
  public final SilapakonTextView btnFilterRankingSave;

  /**
   * _localFieldCount is the number of observable slots the concrete class needs;
   * ItemActionBarFilterRankingBindingImpl passes 0.
   */
  protected ItemActionBarFilterRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SilapakonTextView btnFilterRankingCancel,
      SilapakonTextView btnFilterRankingSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilterRankingCancel = btnFilterRankingCancel;
    this.btnFilterRankingSave = btnFilterRankingSave;
  }

  @NonNull
  public static ItemActionBarFilterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionBarFilterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object's type depends on which mapper knows
    // R.layout.item_action_bar_filter_ranking, not on this class.
    return ViewDataBinding.<ItemActionBarFilterRankingBinding>inflateInternal(inflater, R.layout.item_action_bar_filter_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionBarFilterRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater builds no LayoutParams from the root's layout attributes,
    // so whoever adds the root later supplies them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActionBarFilterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActionBarFilterRankingBinding>inflateInternal(inflater, R.layout.item_action_bar_filter_ranking, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ItemActionBarFilterRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionBarFilterRankingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemActionBarFilterRankingBinding)bind(component, view, R.layout.item_action_bar_filter_ranking);
  }
}
