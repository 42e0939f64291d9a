/*
 * Holds the typed root view reference and the bindable genre item for the item_genre layout, and
 * offers static inflate and bind entry points that all end in the base ViewDataBinding helpers
 * with that layout id. Callers inflate or bind first, then hand a GenreItem to the abstract
 * setter, which a subclass implements to store the item and schedule the view refresh.
 * getGenreItem only reads back the stored field.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.R;
import com.melralin.search_filter.models.GenreItem;

public abstract class ItemGenreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeSearchGenRootItem;

  /**
   * Written by the implementing subclass's setter; it is null until an item is set, and
   * getGenreItem returns it as is.
   */
  @Bindable
  protected GenreItem mGenreItem;

  protected ItemGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeSearchGenRootItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSearchGenRootItem = homeSearchGenRootItem;
  }

  public abstract void setGenreItem(@Nullable GenreItem genreItem);

  @Nullable
  public GenreItem getGenreItem() {
    return mGenreItem;
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGenreBinding>inflateInternal(inflater, R.layout.item_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.<ItemGenreBinding>inflateInternal(inflater, R.layout.item_genre, null, false, component);
  }

  public static ItemGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_genre layout; the component is passed
    // through unchanged.
    return (ItemGenreBinding)bind(component, view, R.layout.item_genre);
  }
}
