/*
 * Abstract data-binding class for the fragment_event_menu layout. It exposes the menu RecyclerView
 * as a public field and holds an EventViewModel variable whose setter a concrete subclass
 * supplies. The static inflate and bind methods resolve the layout through ViewDataBinding,
 * passing either an explicit binding component or the app-wide default one. Callers pick a
 * factory, then set the view model so the subclass can fill the list.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.R;

public abstract class FragmentEventMenuBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEventMenu;

  /**
   * Stores the view model only; the subclass setter writes it and schedules a rebind. The getter
   * returns null until a view model has been set.
   */
  @Bindable
  protected com.melralin.home.views.event.EventViewModel mViewModel;

  /**
   * The local field count tells the base class how many observed values the subclass tracks, and
   * the RecyclerView comes from the subclass's mapped views.
   */
  protected FragmentEventMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvEventMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEventMenu = rvEventMenu;
  }

  public abstract void setViewModel(@Nullable com.melralin.home.views.event.EventViewModel viewModel);

  @Nullable
  public com.melralin.home.views.event.EventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which is null unless the app registered one, and
    // otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so with a parent and false the parent's
    // layout params are applied but the view is not added.
    return ViewDataBinding.<FragmentEventMenuBinding>inflateInternal(inflater, R.layout.fragment_event_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root has no
    // parent-derived layout params.
    return ViewDataBinding.<FragmentEventMenuBinding>inflateInternal(inflater, R.layout.fragment_event_menu, null, false, component);
  }

  public static FragmentEventMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and fixed layout id to the base bind and casts the result, so the view must
    // come from fragment_event_menu for the cast to hold.
    return (FragmentEventMenuBinding)bind(component, view, R.layout.fragment_event_menu);
  }
}
