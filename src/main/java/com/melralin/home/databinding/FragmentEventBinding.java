/*
 * Declares the data-binding holder for the fragment_event layout, exposing the event list
 * RecyclerView, its pull-to-refresh wrapper and a bindable EventViewModel. All inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with the fragment_event layout id.
 * The returned concrete subclass implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.home.R;
import com.melralin.home.views.event.EventViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentEventBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final RecyclerRefreshLayout swipeRefreshEvent;

  /**
   * Read through getViewModel; it may be null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected EventViewModel mViewModel;

  protected FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvEvent, RecyclerRefreshLayout swipeRefreshEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEvent = rvEvent;
    this.swipeRefreshEvent = swipeRefreshEvent;
  }

  public abstract void setViewModel(@Nullable EventViewModel viewModel);

  @Nullable
  public EventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component supply DataBindingUtil.getDefaultComponent() before delegating
    // to the deprecated versions that take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot true, the inflated
    // tree is added to root.
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, null, false, component);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_event layout for the lookup by layout id to
    // return this binding type.
    return (FragmentEventBinding)bind(component, view, R.layout.fragment_event);
  }
}
