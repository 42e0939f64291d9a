/*
 * Declares the binding type for the fragment_e_comic_section layout: it exposes the refresh layout
 * and the RecyclerView and holds the bindable EComicSectionViewModel, whose setter a subclass must
 * supply. Every static inflate and bind overload resolves the layout through
 * R.layout.fragment_e_comic_section, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentEComicSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout recyclerRefreshEComicSection;

  @NonNull
  public final RecyclerView rvEComicSection;

  /**
   * getEComicSection returns this field; it is assigned only through the abstract setter.
   */
  @Bindable
  protected EComicSectionViewModel mEComicSection;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register;
   * the implementation in this document passes 2.
   */
  protected FragmentEComicSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerRefreshLayout recyclerRefreshEComicSection, RecyclerView rvEComicSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRefreshEComicSection = recyclerRefreshEComicSection;
    this.rvEComicSection = rvEComicSection;
  }

  public abstract void setEComicSection(@Nullable EComicSectionViewModel eComicSection);

  @Nullable
  public EComicSectionViewModel getEComicSection() {
    return mEComicSection;
  }

  @NonNull
  public static FragmentEComicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEComicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEComicSectionBinding>inflateInternal(inflater, R.layout.fragment_e_comic_section, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEComicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and attachToRoot false, so the caller must attach the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEComicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEComicSectionBinding>inflateInternal(inflater, R.layout.fragment_e_comic_section, null, false, component);
  }

  public static FragmentEComicSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEComicSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the result is cast to this
    // type.
    return (FragmentEComicSectionBinding)bind(component, view, R.layout.fragment_e_comic_section);
  }
}
