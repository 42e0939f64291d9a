/*
 * Gives typed access to the item_recent_search layout, which holds a single text view, and to the
 * RecentSearch shown in it. Instances come from the inflate overloads or from bind, all of which
 * resolve R.layout.item_recent_search. Callers then pass the entry to setRecentSearch, and the
 * concrete subclass displays it.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.R;
import com.melralin.search.models.RecentSearch;

public abstract class ItemRecentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtRecentSearchKey;

  /**
   * Holds the last RecentSearch given to setRecentSearch. It is null until set and is read by the
   * subclass on rebind.
   */
  @Bindable
  protected RecentSearch mRecentSearch;

  protected ItemRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtRecentSearchKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtRecentSearchKey = txtRecentSearchKey;
  }

  /**
   * Implementations record the value and schedule a rebind; the text view is updated later, not
   * during this call.
   */
  public abstract void setRecentSearch(@Nullable RecentSearch recentSearch);

  @Nullable
  public RecentSearch getRecentSearch() {
    return mRecentSearch;
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, and attachToRoot decides whether the inflated root
    // joins the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecentSearchBinding>inflateInternal(inflater, R.layout.item_recent_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving it to the caller to add the root to a
   * container.
   */
  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecentSearchBinding>inflateInternal(inflater, R.layout.item_recent_search, null, false, component);
  }

  /**
   * Binds to an existing view, which must be the root of item_recent_search, using the default
   * component.
   */
  public static ItemRecentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecentSearchBinding)bind(component, view, R.layout.item_recent_search);
  }
}
