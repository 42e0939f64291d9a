/*
 * Holds typed handles to the genre screen's toolbar include, tab layout and view pager, plus
 * static helpers that inflate fragment_genre or bind an existing view. It declares no view-model
 * variable, so the subclass has nothing to observe or bind.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralin.search_filter.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGenreBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarGenreBinding layoutToolbar;

  @NonNull
  public final TabLayout tlGenre;

  @NonNull
  public final ViewPager vpGenre;

  /**
   * FragmentGenreBindingImpl passes 0 for _localFieldCount and hands over the toolbar binding, the
   * tabs and the pager in this order.
   */
  protected FragmentGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarGenreBinding layoutToolbar, TabLayout tlGenre, ViewPager vpGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.tlGenre = tlGenre;
    this.vpGenre = vpGenre;
  }

  @NonNull
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_genre through the given component, adding it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentGenreBinding>inflateInternal(inflater, R.layout.fragment_genre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentGenreBinding>inflateInternal(inflater, R.layout.fragment_genre, null, false, component);
  }

  @NonNull
  public static FragmentGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root inflated from fragment_genre, since bind looks up the
    // binding for that layout id.
    return (FragmentGenreBinding)bind(component, view, R.layout.fragment_genre);
  }
}
