/*
 * Declares the typed binding for the e-novel section layout. It exposes public references to the
 * layout's refresh layout and list, a bindable view model field, and static ways to create or
 * attach the binding. Every inflate and bind overload funnels into the ViewDataBinding helpers
 * with R.layout.fragment_e_novel_section. Those helpers return the concrete binding that
 * implements setENovelSection.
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
import com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentENovelSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout recyclerRefreshENovelSection;

  @NonNull
  public final RecyclerView rvENovelSection;

  /**
   * The subclass stores the view model here in setENovelSection, and getENovelSection returns it
   * as is, or null if none was set.
   */
  @Bindable
  protected ENovelSectionViewModel mENovelSection;

  protected FragmentENovelSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerRefreshLayout recyclerRefreshENovelSection, RecyclerView rvENovelSection) {
    // _localFieldCount is the number of observable slots the subclass registers changes through.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRefreshENovelSection = recyclerRefreshENovelSection;
    this.rvENovelSection = rvENovelSection;
  }

  public abstract void setENovelSection(@Nullable ENovelSectionViewModel eNovelSection);

  @Nullable
  public ENovelSectionViewModel getENovelSection() {
    return mENovelSection;
  }

  @NonNull
  public static FragmentENovelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentENovelSectionBinding>inflateInternal(inflater, R.layout.fragment_e_novel_section, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentENovelSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentENovelSectionBinding>inflateInternal(inflater, R.layout.fragment_e_novel_section, null, false, component);
  }

  @NonNull
  public static FragmentENovelSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as this layout and casts the result to this type.
    return (FragmentENovelSectionBinding)bind(component, view, R.layout.fragment_e_novel_section);
  }
}
