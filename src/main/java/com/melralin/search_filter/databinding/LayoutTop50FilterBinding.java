/*
 * Declares the data-binding type for the top 50 filter bar: an image view, a text view and two
 * bindable variables, a title count and a filtered flag. The setters are abstract; the concrete
 * subclass stores each value and schedules a rebind, and the getters read the protected fields
 * back. The static inflate and bind overloads pass either the default binding component or the
 * caller's one to ViewDataBinding, which builds or attaches the view tree and returns the matching
 * subclass instance.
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

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search_filter.R;

public abstract class LayoutTop50FilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final SilapakonTextView txtFilterResult;

  /**
   * Count formatted into txtFilterResult on the next rebind; it stays 0 until setTitleCount is
   * called.
   */
  @Bindable
  protected int mTitleCount;

  /**
   * Passed to the filter image on rebind; it stays false until setIsFiltered is called.
   */
  @Bindable
  protected boolean mIsFiltered;

  protected LayoutTop50FilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFilter, SilapakonTextView txtFilterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFilter = imgFilter;
    this.txtFilterResult = txtFilterResult;
  }

  public abstract void setTitleCount(int titleCount);

  public int getTitleCount() {
    return mTitleCount;
  }

  public abstract void setIsFiltered(boolean isFiltered);

  public boolean getIsFiltered() {
    return mIsFiltered;
  }

  @NonNull
  public static LayoutTop50FilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTop50FilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_top50_filter with the same root and attachToRoot meaning as
    // LayoutInflater.inflate and returns the binding created for that layout.
    return ViewDataBinding.<LayoutTop50FilterBinding>inflateInternal(inflater, R.layout.layout_top50_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTop50FilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTop50FilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no root and attach false gives a detached view tree without parent layout
    // params.
    return ViewDataBinding.<LayoutTop50FilterBinding>inflateInternal(inflater, R.layout.layout_top50_filter, null, false, component);
  }

  @NonNull
  public static LayoutTop50FilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTop50FilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind; the cast holds only when the view was inflated from
    // layout_top50_filter.
    return (LayoutTop50FilterBinding)bind(component, view, R.layout.layout_top50_filter);
  }
}
