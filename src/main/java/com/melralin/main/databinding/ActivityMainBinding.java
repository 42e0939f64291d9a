/*
 * Abstract data binding for activity_main that exposes the layout's views by id, including an
 * ItemHeaderMainBinding for the included header. Its inflate and bind factories all go through
 * ViewDataBinding, which resolves the concrete class through the registered mappers; for this
 * layout that class is ActivityMainBindingImpl. The overloads without a component pass
 * DataBindingUtil's default component. bind casts the result, so the view must be a tagged root
 * inflated from activity_main.
 */
package com.melralin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.melralin.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View curtainEffectMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final FragmentContainerView framePopups;

  @NonNull
  public final ItemHeaderMainBinding headerMenu;

  @NonNull
  public final LinearLayout linearTabLayout;

  @NonNull
  public final NavigationView nv;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final FrameLayout vgProfileDrawer;

  /**
   * _localFieldCount sets how many observable fields the superclass tracks;
   * ActivityMainBindingImpl passes 1, for the header binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View curtainEffectMain, DrawerLayout drawerLayout, FrameLayout frameMain,
      FragmentContainerView framePopups, ItemHeaderMainBinding headerMenu,
      LinearLayout linearTabLayout, NavigationView nv, TabLayout tlMain,
      FrameLayout vgProfileDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.curtainEffectMain = curtainEffectMain;
    this.drawerLayout = drawerLayout;
    this.frameMain = frameMain;
    this.framePopups = framePopups;
    this.headerMenu = headerMenu;
    this.linearTabLayout = linearTabLayout;
    this.nv = nv;
    this.tlMain = tlMain;
    this.vgProfileDrawer = vgProfileDrawer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which mapper entry is used, so a concrete ActivityMainBindingImpl comes
    // back and the cast is sound.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The lookup runs through the mappers, where DataBinderMapperImpl.getDataBinder throws for a
   * missing tag or a tag from another layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning an ActivityMainBinding subclass for
    // R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
